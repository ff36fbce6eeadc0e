/*
 * Orders MusciInfoBean objects by their time label in descending string order by comparing the
 * second argument to the first; BY_TIME is the shared instance.
 */
package app.clean2;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.util.Comparator;

public final class MusicTimeComparator implements Comparator {
    public static final MusicTimeComparator BY_TIME = new MusicTimeComparator();

    @Override
    public final int compare(Object o, Object o2) {
        MusciInfoBean bean = (MusciInfoBean) o;
        return ((MusciInfoBean) o2).time.compareTo(bean.time);
    }
}

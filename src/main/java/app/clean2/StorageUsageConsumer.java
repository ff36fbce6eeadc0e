/*
 * Shows used storage as text and animates a ring to the used percentage. s[1] minus s[0] is shown
 * as used, so s[0] is read as free space and s[1] as the total, in GB: {"20", "64"} shows
 * 44.0GB/64.0GB in the default locale. The calculator argument is not kept.
 */
package app.clean2;

import android.widget.TextView;

import app.clean.SizeFormatter;
import com.solroto.clean.widget.CircleProgressView;

import io.reactivex.functions.Consumer;

public class StorageUsageConsumer implements Consumer<String[]> {
    public final TextView sdTotal;
    public final CircleProgressView progressView;

    public StorageUsageConsumer(CacheSizeCalculator cacheSizeCalculator, TextView sdTotal, CircleProgressView progressView) {
        this.sdTotal = sdTotal;
        this.progressView = progressView;
    }

    @Override
    public void accept(String[] s) throws Exception {
        sdTotal.setText("已用：" + String.format("%.1f", Double.valueOf(s[1])-Double.valueOf(s[0])) + "GB/"+String.format("%.1f",Double.valueOf(s[1])) + "GB");


        int per =(int) (100 * (SizeFormatter.parseSize(s[1])-SizeFormatter.parseSize(s[0])) / SizeFormatter.parseSize(s[1]));
        progressView.animateProgress(per,700);
    }
}

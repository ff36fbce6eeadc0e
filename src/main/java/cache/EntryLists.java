package cache;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;

public class EntryLists<T> {

    public EntryLists(AbstractDao<T, ?> dao) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

}

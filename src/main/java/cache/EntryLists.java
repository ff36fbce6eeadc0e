package cache;

import java.util.ArrayList;

public class EntryLists<T> {

    public EntryLists(id.a_2<T, ?> key) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

}

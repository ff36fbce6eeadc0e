package db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.clean.StringDecoder;

import java.io.Serializable;

@Entity
public final class TrackEvent implements Serializable{

    @PrimaryKey(autoGenerate = true)
    public final long trackId;

    public final String action;

    public final String category;

    public final String label;

    public final Long value;

    public final String extra;

    public TrackEvent(long trackId, String action, String category, String label, Long value, String extra) {
        this.trackId = trackId;
        this.action = action;
        this.category = category;
        this.label = label;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackEvent)) return false;
        TrackEvent that = (TrackEvent) o;
        return trackId == that.trackId &&
                kotlin.jvm.internal.Intrinsics.areEqual(action, that.action) &&
                kotlin.jvm.internal.Intrinsics.areEqual(category, that.category) &&
                kotlin.jvm.internal.Intrinsics.areEqual(label, that.label) &&
                kotlin.jvm.internal.Intrinsics.areEqual(value, that.value) &&
                kotlin.jvm.internal.Intrinsics.areEqual(extra, that.extra);
    }

    @Override
    public int hashCode() {
        int r = (int) (trackId ^ (trackId >>> 32));
        r = 31 * r + (action == null ? 0 : action.hashCode());
        r = 31 * r + (category == null ? 0 : category.hashCode());
        r = 31 * r + (label == null ? 0 : label.hashCode());
        r = 31 * r + (value == null ? 0 : value.hashCode());
        r = 31 * r + (extra == null ? 0 : extra.hashCode());
        return r;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + trackId
                + StringDecoder.decode("")
                + action
                + StringDecoder.decode("")
                + category
                + StringDecoder.decode("")
                + label
                + StringDecoder.decode("")
                + value + StringDecoder.decode("") + extra
                + ')';
    }

}

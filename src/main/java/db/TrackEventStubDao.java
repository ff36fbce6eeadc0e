/*
 * A queue of stored analytics events: read a batch, count them, add one, delete sent ones.
 */
package db;

import java.util.List;

/** Stored analytics events, oldest first. */
public interface TrackEventStubDao {
    List<TrackEvent> take(int count);

    int count();

    void insert(TrackEvent event);

    int deleteList(List<TrackEvent> events);

    void deleteById(long trackId);
}

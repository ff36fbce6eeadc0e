package store;

import app.recommend.RecommendItem;

/**
 * A source of recommendation cards for the finish screen: refresh() restarts the walk, nextItem()
 * gives the next card still worth offering, or null when none is left.
 */
public interface ItemDataStore {
    void refresh();

    RecommendItem nextItem();
}

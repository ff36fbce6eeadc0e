/*
 * Declares a Room DAO for HomeRecommend that has no query methods.
 */
package app.db;

import androidx.room.Dao;

@Dao
public interface HomeRecommendDao {
}

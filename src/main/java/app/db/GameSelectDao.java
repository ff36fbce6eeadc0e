/*
 * Declares Room operations on the GameSelect table: a batch insert, a read of every row and a
 * delete of every row, with no filtering by any column.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import java.util.List;

@Dao
public interface GameSelectDao {

    @Insert
    void insertAll(List<GameSelectEntity> entities);

    @Query("SELECT * FROM GameSelect")
    List<GameSelectEntity> getAll();

    @Query("DELETE FROM GameSelect")
    void deleteAll();

}

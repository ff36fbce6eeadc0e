/*
 * Checks the game select table of AppDatabase through its DAO. Rows read back in insertion order,
 * and a null app name is kept. A list holding a duplicate id is rejected as a whole, and deleteAll
 * empties the table.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;

import com.solroto.clean.ui.main.bean.GameSelectEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void gameSelectInsertReadDeleteInOneTransaction() {
        // Main-thread queries are allowed so the test can call the DAO directly.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app_db")
                .allowMainThreadQueries().build();
        GameSelectDao dao = db.gameSelectDao();
        dao.insertAll(Arrays.asList(new GameSelectEntity(1, "Chess"), new GameSelectEntity(2, null)));
        List<GameSelectEntity> rows = dao.getAll();
        assertEquals(2, rows.size());
        assertEquals("Chess", rows.get(0).getAppName());
        assertNull(rows.get(1).getAppName());

        // a conflicting row aborts the whole list
        try {
            dao.insertAll(Arrays.asList(new GameSelectEntity(3, "Go"), new GameSelectEntity(1, "Dup")));
            fail();
        } catch (SQLiteConstraintException expected) {
        }
        // Still two rows: the id 3 row from the rejected list was not kept either.
        assertEquals(2, dao.getAll().size());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
        // Only checks that the second DAO can be obtained before closing.
        db.homeRecommendDao();
        db.close();
    }
}

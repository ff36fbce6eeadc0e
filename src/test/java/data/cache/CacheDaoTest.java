/*
 * Runs both cache DAOs against a real SQLite database. CacheDao saves into table il, updating a
 * row whose id already exists, and removes rows by id. CacheAllDao writes il_all and must choose
 * between insert and update by looking at il_all alone. Both tests reach the DAOs through static
 * singletons, which fresh() clears first.
 */
package data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import model.CacheItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheDaoTest {

    /**
     * Nulling the three singletons makes getInstance build new ones for this test's application,
     * instead of reusing instances made in an earlier test.
     */
    @Before
    public void fresh() {
        CacheManager.instance = null;
        CacheDao.instance = null;
        CacheAllDao.allInstance = null;
    }

    private static CacheItem item(String id, String value) {
        CacheItem item = new CacheItem();
        item.id = id;
        item.value = value;
        // Every item gets the same time, so rows differ only in id and value.
        item.time = 1000L;
        return item;
    }

    @Test
    public void saveUpdatesExistingRowAndRemoveDeletesIt() {
        CacheDao dao = CacheDao.getInstance(CacheManager.getInstance(RuntimeEnvironment.getApplication()));
        // The assertions read save's result this way: positive for a first insert, and exactly 1
        // when an existing id is updated.
        assertTrue(dao.save(item("k", "one")) > 0);
        assertEquals(1, dao.save(item("k", "two")));
        assertTrue(dao.exists("k"));
        // Reading the table directly confirms the stored value became "two", rather than only
        // trusting the return code.
        Cursor c = dao.getReadableDb().rawQuery("SELECT value FROM il WHERE id = ?", new String[]{"k"});
        assertTrue(c.moveToFirst());
        assertEquals("two", c.getString(0));
        c.close();

        // Only the id matters for removal; 1 is the number of rows deleted, and a null item gives
        // -1.
        assertEquals(1, dao.remove(item("k", null)));
        assertFalse(dao.exists("k"));
        assertEquals(-1, dao.remove(null));
    }

    @Test
    public void allDaoDecidesUpdateOnItsOwnTable() {
        CacheManager manager = CacheManager.getInstance(RuntimeEnvironment.getApplication());
        CacheAllDao all = CacheAllDao.getInstance(manager);
        // a row only in il_all is updated, not inserted a second time
        assertTrue(all.save(item("a", "one")) > 0);
        assertEquals(1, all.save(item("a", "two")));
        // a row only in il is inserted into il_all, not "updated" with no row
        CacheDao.getInstance(manager).save(item("b", "x"));
        assertTrue(all.save(item("b", "y")) > 0);
        // A count of 2 proves "a" was not inserted twice and "b" was inserted. Ordering by id puts
        // "a" first, so its value must be "two".
        Cursor c = all.getReadableDb().rawQuery("SELECT id, value FROM il_all ORDER BY id", null);
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("two", c.getString(1));
        c.close();
    }
}

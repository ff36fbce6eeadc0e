/*
 * Checks LongHashMap with 100 keys that are multiples of 31. put returns the previous value or
 * null, and remove returns the value and lowers size.
 */
package app.db2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LongHashMapTest {
    @Test
    public void putGetRemoveAcrossResize() {
        LongHashMap<String> map = new LongHashMap<>();
        for (long key = 0; key < 100; key++) {
            assertNull(map.put(key * 31, "v" + key));
        }
        assertEquals(100, map.size);
        assertEquals("v7", map.get(7 * 31));
        // Replacing the value at key 217 returns the old value and does not change size, which
        // drops only to 99 after the removal.
        assertEquals("v7", map.put(7 * 31, "new"));
        assertEquals("new", map.remove(7 * 31));
        assertNull(map.get(7 * 31));
        assertEquals(99, map.size);
    }
}

/*
 * Exercises a one-slot pool made by FactoryPools.create with a factory. Acquiring from an empty
 * pool builds a new object, release keeps the object and flags it recycled, and acquire hands it
 * back and clears the flag.
 */
package app.util.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's FactoryPools example.
 */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        /**
         * The pool reaches this flag only through getStateHolder.
         */
        final StateHolder.DefaultStateHolder state = new StateHolder.DefaultStateHolder();

        @Override
        public StateHolder getStateHolder() {
            return state;
        }
    }

    @Test
    public void acquireClearsAndReleaseSetsTheRecycledFlag() {
        Pools.Pool<Item> pool = FactoryPools.create(1, Item::new);
        Item item = pool.acquire();           // the pool is empty: a new Item
        assertTrue(pool.release(item));       // kept, and marked recycled
        assertTrue(item.state.isRecycled);
        assertSame(item, pool.acquire());     // the same Item again
        assertFalse(item.state.isRecycled);

        Item other = pool.acquire();          // the pool is empty again: a new Item
        // Refilling the single slot with item is what makes the next release fail.
        pool.release(item);
        assertFalse(pool.release(other));     // a full pool refuses it
    }
}

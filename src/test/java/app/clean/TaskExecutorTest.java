/*
 * Checks that TaskExecutor.execute runs a task on a pool thread whose name starts with
 * "AsyncTaskUtils #". The test waits on a latch for up to 5 s for the task to finish.
 */
package app.clean;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @Test
    public void runsTaskOnPoolThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> name = new AtomicReference<>();
        TaskExecutor.execute(() -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        // Awaiting the latch orders the worker's write before this read, so the name checked next
        // is the one the task set.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(name.get().startsWith("AsyncTaskUtils #"));
    }
}

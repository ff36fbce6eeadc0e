/*
 * Runs background work on one shared, bounded thread pool created in a static block. It has max(2,
 * 2 × CPU count) named threads and a queue of 128 tasks. execute hands a task to the pool and
 * logs, rather than throws, if the pool refuses it.
 */
package app.clean;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    public static Executor executor;
    public static final BlockingQueue<Runnable> taskQueue;
    static {
        new Handler(Looper.getMainLooper());
        executor = null;
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // For example, 4 processors give 8 threads, and a single processor still gives 2.
        final int maximumPoolSize = Math.max(2, cpuCount * 2);
        ThreadFactory threadFactory = new ThreadFactory() {
            public final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                StringBuilder threadName = new StringBuilder("AsyncTaskUtils #");
                threadName.append(threadNumber.getAndIncrement());
                return new Thread(runnable, threadName.toString());
            }
        };
        taskQueue = new LinkedBlockingQueue<>(128);
        // Core and maximum size are equal, so the pool never grows past that count. Extra tasks
        // wait in taskQueue, and once it holds 128 they are rejected.
        ThreadPoolExecutor threadPoolExecutorPlus = new ThreadPoolExecutor(maximumPoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS, taskQueue, threadFactory);
        // Idle threads, including core ones, end after 30 seconds and are created again on demand.
        threadPoolExecutorPlus.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutorPlus;
    }

    public static void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}

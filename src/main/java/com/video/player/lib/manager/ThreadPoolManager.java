/*
 * Keeps one process-wide instance that lazily builds a single-thread executor and runs submitted
 * tasks on it one at a time, in submission order. stop shuts the executor down but keeps the
 * reference; reset also clears it, so the next run builds a new executor.
 */
package com.video.player.lib.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//异步线程管理器
public class ThreadPoolManager {
    private static ThreadPoolManager mInstance;

    /**
     * Both locks are on the same class object, so the check-and-create runs under one lock and
     * only one instance is ever made.
     */
    public static ThreadPoolManager getInstance() {
        synchronized (ThreadPoolManager.class) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    private ExecutorService mCachedThreadPool;

    public void run(Runnable r) {
        if (mCachedThreadPool == null) {
            mCachedThreadPool = Executors.newSingleThreadExecutor();
        }
        mCachedThreadPool.execute(r);
    }

    /**
     * 结束线程
     */
    public void stop() {
        try {
            if (null != mCachedThreadPool) {
                mCachedThreadPool.shutdown();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
    /**
     * 结束线程
     */
    public void reset() {
        try {
            if (null != mCachedThreadPool) {
                // shutdown lets already-queued tasks finish but accepts no new ones.
                mCachedThreadPool.shutdown();
                // Clearing the field makes the next run create a fresh executor.
                mCachedThreadPool = null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

}

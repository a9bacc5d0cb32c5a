package com.xuhao.didi.socket.common.interfaces.basic;

/**
 * Stand-in for OkSocket's loop thread (the library is not served), written from this project's
 * callers: beforeLoop once, then runInLoopThread until stopped or until it throws, then
 * loopFinish with the first exception (null on a plain stop).
 */
public abstract class AbsLoopThread implements Runnable {
    protected volatile Thread thread;
    protected final String threadName;
    private volatile boolean isStop = true;
    private Exception ioException;

    public AbsLoopThread() {
        this("AbsLoopThread");
    }

    public AbsLoopThread(String name) {
        threadName = name;
    }

    public synchronized void start() {
        if (!isStop) {
            return;
        }
        isStop = false;
        ioException = null;
        thread = new Thread(this, threadName);
        thread.start();
    }

    @Override
    public final void run() {
        try {
            beforeLoop();
            while (!isStop) {
                runInLoopThread();
            }
        } catch (Exception e) {
            if (ioException == null) {
                ioException = e;
            }
        } finally {
            isStop = true;
            loopFinish(ioException);
        }
    }

    protected void beforeLoop() throws Exception {
    }

    protected abstract void runInLoopThread() throws Exception;

    protected abstract void loopFinish(Exception e);

    /** Ends the loop and interrupts a thread that waits or sleeps in it. */
    public synchronized void shutdown() {
        isStop = true;
        Thread t = thread;
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
        }
        thread = null;
    }

    /** Ends the loop after the current pass, without interrupting it. */
    public void setStop() {
        isStop = true;
    }

    public boolean isShutdown() {
        return isStop;
    }
}

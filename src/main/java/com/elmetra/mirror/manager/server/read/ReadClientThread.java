/*
 * Loop thread that drives an IReader against a connection whose liveness subclasses define through
 * isConnected. Each pass reads once when data is available, or otherwise reports
 * "action_available_empty" to the IStateSender. The start and end of the loop are broadcast as
 * well, and the end carries the exception that stopped it. Any failure in a pass becomes an
 * IOException, which ends the loop.
 */
package com.elmetra.mirror.manager.server.read;

import com.xuhao.didi.core.iocore.interfaces.IReader;
import com.xuhao.didi.core.iocore.interfaces.IStateSender;
import com.xuhao.didi.socket.common.interfaces.basic.AbsLoopThread;

import java.io.IOException;

public abstract class ReadClientThread extends AbsLoopThread {

    private IReader mReader;
    private final IStateSender mClientStateSender;

    public ReadClientThread(IReader reader, IStateSender stateSender) {
        super("ReadClientThread");
        mClientStateSender = stateSender;
        this.mReader = reader;
    }
    @Override
    protected void beforeLoop() {
        mClientStateSender.sendBroadcast("action_read_thread_start", null);
    }

    @Override
    protected void runInLoopThread() throws IOException {
        // After shutdown() has nulled mReader, a pass that still runs fails here instead of
        // dereferencing null.
        if (mReader == null || !isConnected()) {
            throw new IOException("socket disconnected checked in ReadClientThread");
        }
        // Read errors are printed and rethrown as IOException, which ends the loop like the
        // connection check above.
        try {
            if (mReader.isAvailable()) {
                mReader.read();
            } else {
                // No wait is made on an empty poll; the state sender decides what repeated empty
                // polls mean.
                mClientStateSender.sendBroadcast("action_available_empty", null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
    public abstract boolean isConnected();

    @Override
    public synchronized void shutdown() {
        setStop();
        if (mReader != null) {
            mReader.close();
            mReader = null;
        }
        super.shutdown();
    }

    @Override
    protected void loopFinish(Exception e) {
        mClientStateSender.sendBroadcast("action_read_thread_shutdown", e);
    }
}

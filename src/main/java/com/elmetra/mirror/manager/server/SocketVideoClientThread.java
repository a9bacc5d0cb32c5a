/*
 * Sends video frames to a remote host through a SocketProxy, in a loop run by AbsLoopThread.
 * Producers call putVideoPack, which queues frames in a TempBufferList of capacity 300. On each
 * pass, if the list is not empty, the loop takes lastValue(), wraps it with
 * DataPackList.Companion.buildVideoPack and ByteObjectOutputStream.buildProtocol, and sends it.
 * beforeLoop must connect first. When the loop finishes, exit() stops it, clears the queue and
 * closes the proxy.
 */
package com.elmetra.mirror.manager.server;

import com.xuhao.didi.socket.common.interfaces.basic.AbsLoopThread;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.eshare.SocketProxy;
import com.elmetra.mirror.manager.io.ByteObjectOutputStream;
import com.elmetra.mirror.manager.io.Writable;
import com.elmetra.mirror.manager.util.BufferList;
import com.elmetra.mirror.manager.util.TempBufferList;
import com.elmetra.mirror.view.interfaces.ISocketListener;

import java.nio.ByteBuffer;

/**
 * 发送Video数据的线程
 */
public class SocketVideoClientThread extends AbsLoopThread {

    private static final String TAG = "SocketVideoClientThread";
    private DataPackList dataPackList = new DataPackList();
    //待发送的视频数据
    private BufferList<Writable> bufferListVideo = new TempBufferList<>(300);
    private final SocketProxy sockProxy;

    public SocketVideoClientThread(String host, int port) {
        sockProxy = new SocketProxy(host, port);
    }

    public void setSocketListener(ISocketListener socketListener) {
        this.sockProxy.addCallback(socketListener);
    }


    public DataPackList getDataPackList() {
        return dataPackList;
    }

    @Override
    protected void runInLoopThread() throws Exception {
        if (bufferListVideo.size() > 0) {
            LogUtil.d(TAG, bufferListVideo.size() + " videoSize");
            Writable videoPack = bufferListVideo.lastValue();
            // The send uses the whole backing array of the ByteBuffer as the frame length, not its
            // position or limit.
            ByteBuffer videoBuffer = ByteObjectOutputStream.buildProtocol(DataPackList.Companion.buildVideoPack(videoPack));
            sockProxy.send(videoBuffer.array(), videoBuffer.array().length);
        }
    }

    @Override
    protected void beforeLoop() throws Exception {
        if (!sockProxy.connect()) {
            // If the connection fails, this exception aborts the loop before any frame is sent.
            throw new IllegalStateException("socket don't connect");
        }
    }

    @Override
    protected void loopFinish(Exception e) {
        exit();
    }

    /**
     * 放入视频数据
     */
    public void putVideoPack(Writable videoData) {
        bufferListVideo.push(videoData);
    }

    public void exit() {
        LogUtil.d(TAG, "SocketVideoClientThread exit");
        shutdown();
        bufferListVideo.clear();
        sockProxy.close();
    }

}

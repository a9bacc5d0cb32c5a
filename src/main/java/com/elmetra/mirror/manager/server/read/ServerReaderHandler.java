/*
 * Reads framed data from an accepted socket on a ReadClientThread and passes each complete read to
 * the subclass's readComplete. The handler is its own IStateSender: the ReaderImpl and the thread
 * report events to sendBroadcast. sendBroadcast times reads, resets the idle counter on each
 * finished read, and probes the peer after 500 consecutive empty polls. It also tears everything
 * down when the loop ended with an exception. readToPrint starts the thread; exit stops it and
 * closes the socket, and can be reached from the thread itself through these callbacks. type
 * chooses how a failed probe is handled.
 */
package com.elmetra.mirror.manager.server.read;

import com.xuhao.didi.core.iocore.ReaderImpl;
import com.xuhao.didi.core.iocore.interfaces.IStateSender;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.utils.SLog;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.server.DataPackList;
import com.elmetra.mirror.manager.server.OkServerOptions;
import com.elmetra.mirror.manager.server.SocketLogUtil;
import com.elmetra.mirror.manager.util.CloseUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;

public abstract class ServerReaderHandler implements IStateSender, IReaderHandler {

    private final ReadClientThread readClientThread;
    private long readStart;
    private Socket socket;
    String type;
    private int count = 0;
    private final DataPackList dataPackList;
    int urgentNoResponse = 0;

    public ServerReaderHandler(Socket socket, DataPackList dataPackList, String type) {
        this.dataPackList = dataPackList;
        this.socket = socket;
        this.type = type;
        SLog.setIsDebug(false);
        ReaderImpl mReader = new ReaderImpl();

        try {
            // An IOException from getInputStream is only printed, so the handler and its thread
            // are still built.
            mReader.initialize(socket.getInputStream(), this);
            mReader.setOption(OkServerOptions.getDefault());
        } catch (IOException e) {
            e.printStackTrace();
        }
        readClientThread =
                  new ReadClientThread(mReader, this) {
                    @Override
                    public boolean isConnected() {
                        // Liveness is read from the socket itself, so once exit() closes it the
                        // next pass throws and the loop ends.
                        return socket != null && socket.isConnected() && !socket.isClosed();
                    }
                };
    }


    @Override
    public void readToPrint() {
        readClientThread.start();
    }


    @Override
    public void exit() {
        LogUtil.d("exit", "ServerReaderHandler exit");
        readClientThread.shutdown();
        if (socket != null) {
            CloseUtils.close(socket);
            socket = null;
        }
    }


    @Override
    public void sendBroadcast(String action, Serializable data) {
        switch (action) {
            case "action_read_complete":
                // Resetting here means only consecutive empty polls count toward the 500 that
                // trigger a probe.
                count = 0;
                OriginalData originalData = (OriginalData) data;
                // Elapsed time since the last "action_read_start_in_looping" event.
                LogUtil.d("sendBroadcast", "read complete:" + (System.currentTimeMillis() - readStart) + " length:" + originalData.getBodyBytes().length);
                readComplete(data);
                break;
            case "action_read_start_in_looping":
                readStart = System.currentTimeMillis();
                break;
            case "action_available_empty":

                sendPulseIfTryMax();

                break;
            case "action_read_thread_shutdown":

                Throwable e = (Throwable) data;
                // Only a loop that ended with an exception triggers exit(); a normal shutdown with
                // null data just logs.
                if (e != null) {
                    e.printStackTrace();
                    exit();
                }
                SocketLogUtil.d("ACTION_READ_THREAD_SHUTDOWN count:" + count);
                break;
        }
    }


    private void sendPulseIfTryMax() {
        count++;
        // Example: the 500th consecutive empty poll resets count to 0 and sends one TCP urgent
        // byte. An IOException from that send is taken as a peer that no longer answers.
        if (count >= 500) {
            count = 0;

            try {
                socket.sendUrgentData(255);
            } catch (IOException e) {
                if (type.equals("Video")) {
                    SocketLogUtil.d("sendPulseIfTryMax stopPlayer urgentNoResponse:" + urgentNoResponse);
                    urgentNoResponse++;
                    // For "Video", the first failed probe only raises urgentNoResponse to 1, and
                    // the second one closes the handler and stops the player. A successful probe
                    // does not reset the counter, so the failures need not be consecutive. Other
                    // types exit on the first failure.
                    if (urgentNoResponse > 1) {
                        urgentNoResponse = 0;
                        exit();
                        MirrorManager.stopPlayer();
                    }
                } else {
                    exit();
                }
            }

        }
    }

    /**
     * Receives the OriginalData carried by "action_read_complete".
     */
    protected abstract void readComplete(Object data);

    @Override
    public void sendBroadcast(String action) {

    }
}

/*
 * Receives UDP datagrams on one port on a thread raised to urgent-audio priority, and passes each
 * received buffer to a DataPackList. The constructor binds the socket. setDataPackList must be
 * called before start(), because run() uses dataPackList for every datagram. exit() sets the flag
 * and closes the socket, so a blocked receive() throws and both loops end.
 */
package com.elmetra.mirror.manager.server;

import com.elmetra.base.utils.LogUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * 接收客户端UDP Audio数据的线程
 */
public class SocketUDPAudioServerThread extends Thread {

    final String TAG = SocketUDPAudioServerThread.class.getName();
    private DataPackList dataPackList;

    /**
     * Per instance, so each receiver owns the socket bound to its own port.
     */
    private DatagramSocket mSocket;
    int port;
    private int count = 0;
    volatile boolean exit;
    boolean exitInput;
    /**
     * Receive buffer of 5120 bytes. DatagramPacket drops the part of any longer datagram that does
     * not fit, and this same array is handed to putDataPack on every pass.
     */
    byte[] receiveData = new byte[1024 * 5];

    public SocketUDPAudioServerThread(int port) {
        this.port = port;
        try {
            // If binding fails, for example because the port is taken, mSocket stays null and
            // run() returns at once without receiving anything.
            mSocket = new DatagramSocket(port);
            mSocket.setReceiveBufferSize(1024 * 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setDataPackList(DataPackList dataPackList) {
        this.dataPackList = dataPackList;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        if (mSocket == null) return;
        while (!exit) {


            // Any failure inside the inner loop lands here, including the SocketException raised
            // when exit() closes the socket. The outer loop then checks exit again, so only after
            // exit() does the thread leave and reach close().
            try {
                while (!exitInput) {
                    DatagramPacket inputPack = new DatagramPacket(receiveData, receiveData.length);

                    mSocket.receive(inputPack);
                    int length = inputPack.getLength();
                    receiveData = inputPack.getData();
                    LogUtil.d("putDataPack", "has udp receive VoicePack size:" + dataPackList.getAudioPackList().size() + ",length:" + length);
                    dataPackList.putDataPack(receiveData);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // the socket stays open for the next datagram; close() after the loop ends it
                LogUtil.d("Media", "client has disconnect");

            }

        }
        // By this point exit() has usually closed the socket already; closing a DatagramSocket a
        // second time has no effect.
        close();
    }


    private void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.d(TAG, "退出完成");
    }

    public void exit() {
        LogUtil.d(TAG, "退出中");
        exit = true;
        // a thread blocked in receive() only wakes when the socket closes
        close();
        super.interrupt();
    }
}

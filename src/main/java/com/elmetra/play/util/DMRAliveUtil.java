/*
 * Listens on the SSDP multicast group for an announcement from one device. It returns true once a
 * datagram carrying ssdp:alive, a LOCATION header and the device's UUID arrives, and false if
 * creating the socket or receiving fails. checkDmrAlive owns the socket and the receive loop,
 * while checkResult only inspects the text of each datagram. The static exit flag is reset on
 * entry and set again on return.
 */
package com.elmetra.play.util;

import android.util.Log;

import com.elmetra.dlna.cling.bean.DeviceInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

public class DMRAliveUtil {
    private static final String TAG = "DlnaDaemon";
    // string
    private final static String LOCATION = "LOCATION";
    private final static String ALIVE_FLAG = "ssdp:alive";
    // upnp standard
    private final static String HOST = "239.255.255.250";
    private final static int PORT = 1900;
    // receive message length
    private final static int RECEIVE_LENGTH = 512;
    // thread global
    private static boolean mExitFlag = false;

    public static boolean checkDmrAlive(DeviceInfo currDevice) {
        boolean ret = false;
        mExitFlag = false;
        MulticastSocket multicastSocket;
        try (MulticastSocket multicastSocket1 = new MulticastSocket(1900)) {
            Log.d("checkResult", "1900--239.255.255.250");
            multicastSocket = multicastSocket1;
            multicastSocket.joinGroup(InetAddress.getByName("239.255.255.250"));
            multicastSocket.setLoopbackMode(false);
            byte data[] = new byte[RECEIVE_LENGTH];
            //loop flag
            while (!mExitFlag) {
                // A fresh packet on each pass restores the full 512-byte capacity, because
                // receive() shrinks a packet's length to the size of the last datagram. Bytes past
                // 512 in a longer datagram are dropped, so headers beyond that point are never
                // seen.
                DatagramPacket p = new DatagramPacket(data, data.length);
                multicastSocket.receive(p);
                String reception = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                if (checkResult(reception, currDevice.getUUID())) {
                    ret = true;
                    break;
                }
            }
        } catch (IOException e) {
            Log.d(TAG, "getDlnaUrl failed");
        }
        mExitFlag = true;
        return ret;
    }

    private static boolean checkResult(String s, String UUID) {
        boolean ret = false;
        Log.d("checkResult", s);
        if (s == null) {
            return false;
        }
        if (s.contains(ALIVE_FLAG) && s.contains(LOCATION) && s.contains(UUID)) {
            String[] locationStr = s.split("\n");
            String dlnaUrl = null;
            for (int i = 0; i < locationStr.length; i++) {
                if (locationStr[i].contains(LOCATION)) {
                    dlnaUrl = locationStr[i];
                    break;
                }
            }

            if (dlnaUrl != null) {
                int start = dlnaUrl.indexOf("http:");
                int end = dlnaUrl.lastIndexOf('/');
                if (start >= 0 && end > 0) {
                    ret = true;
                }
            }
        }
        return ret;
    }
}

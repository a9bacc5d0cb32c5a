package com.elmetra.mirror.manager.util;

/**
 * Byte helpers for the frame header.
 */
public class CombinValue {

    /** 4 bytes, little-endian, as ByteObjectOutputStream.buildProtocol writes a length. */
    public static byte[] intToByte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}

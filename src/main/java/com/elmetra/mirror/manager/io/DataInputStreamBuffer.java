package com.elmetra.mirror.manager.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Big-endian reader over a byte array: the counterpart of DataOutputStreamBuffer.
 */
public class DataInputStreamBuffer extends DataInputStream {

    public DataInputStreamBuffer(byte[] data) {
        super(new ByteArrayInputStream(data));
    }
}

package com.elmetra.mirror.manager.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Big-endian writer into a growing byte array; toByteArray gives what was written.
 */
public class DataOutputStreamBuffer extends DataOutputStream {

    public DataOutputStreamBuffer() {
        super(new ByteArrayOutputStream());
    }

    public byte[] toByteArray() {
        return ((ByteArrayOutputStream) out).toByteArray();
    }
}

/*
 * Sends each payload as a length-prefixed frame through an 8 KB buffered wrapper around the given
 * stream, flushing after every frame. The newVersion flag is fixed to true, so frames normally
 * come from buildProtocol's little-endian layout. The other branch writes a prefix from
 * CombinValue.intToByte instead. close nulls both stream references, so writeObject and reset must
 * not be called after it.
 */
package com.elmetra.mirror.manager.io;

import com.elmetra.mirror.manager.util.CombinValue;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ByteObjectOutputStream {
    private boolean newVersion = true;
	OutputStream outputStream;
	BufferedOutputStream bufferedOutputStream;
    byte breaking;

    public ByteObjectOutputStream(OutputStream outputStream, byte breaking) {
        this.breaking = breaking;
        this.outputStream = outputStream;
        this.bufferedOutputStream = new BufferedOutputStream(
                outputStream, 8192);
    }

    public ByteObjectOutputStream(OutputStream outputStream) {
        // The single-argument constructor stores 0x8f as the breaking byte.
        this(outputStream, (byte) 0x8f);
    }

	public void writeObject(byte[] b) throws IOException {
		writeObject(b, 0, b.length);
	}
	public void writeObject(byte[] b, int offset, int len) throws IOException {
        if(!newVersion){
            byte[] out = new byte[4 + len];
            System.arraycopy(CombinValue.intToByte(len), 0, out, 0, 4);
            System.arraycopy(b, offset, out, 4, len);
            bufferedOutputStream.write(out);
        }else{
            // Copies only the offset..offset+len slice, so the frame's length prefix equals len.
            ByteBuffer temp = buildProtocol(Arrays.copyOfRange(b, offset, offset + len));
            bufferedOutputStream.write(temp.array());
        }
        // Flushing here pushes the whole frame out at once instead of leaving part of it in the 8
        // KB buffer.
        bufferedOutputStream.flush();
    }

    // Frame layout: 4-byte little-endian length followed by the payload.
    public static ByteBuffer buildProtocol(byte[] srcData){
        // Example: a 3-byte payload gives a 7-byte buffer whose first four bytes are 03 00 00 00.
        // Its position ends at the limit, so callers read it through array().
        ByteBuffer buffer = ByteBuffer.allocate(srcData.length + 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(srcData.length);
        buffer.put(srcData);
        return buffer;
    }

	public void close() throws IOException {
		if (bufferedOutputStream != null) {
			bufferedOutputStream.close();
		}
		bufferedOutputStream = null;
		outputStream = null;
	}

	public void reset() throws IOException {
		outputStream.flush();
	}
}

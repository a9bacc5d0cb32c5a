package com.elmetra.mirror.manager.server;

import com.xuhao.didi.core.iocore.interfaces.IIOCoreOptions;
import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Read options of the mirror receiver: a 4-byte little-endian length header, as every sender
 * (ByteObjectOutputStream.buildProtocol, the video senders) writes it, then the pack.
 */
public class OkServerOptions implements IIOCoreOptions {
    private static final int MAX_READ_DATA_MB = 10;

    private final IReaderProtocol readerProtocol = new IReaderProtocol() {
        @Override
        public int getHeaderLength() {
            return 4;
        }

        @Override
        public int getBodyLength(byte[] header, ByteOrder byteOrder) {
            return ByteBuffer.wrap(header).order(byteOrder).getInt();
        }
    };

    public static OkServerOptions getDefault() {
        return new OkServerOptions();
    }

    @Override
    public ByteOrder getReadByteOrder() {
        return ByteOrder.LITTLE_ENDIAN;
    }

    @Override
    public IReaderProtocol getReaderProtocol() {
        return readerProtocol;
    }

    @Override
    public int getMaxReadDataMB() {
        return MAX_READ_DATA_MB;
    }
}

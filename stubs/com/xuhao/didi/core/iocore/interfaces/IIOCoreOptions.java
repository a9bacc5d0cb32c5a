package com.xuhao.didi.core.iocore.interfaces;

import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteOrder;

/**
 * Stand-in for OkSocket's I/O options (the library is not served): what the reader needs.
 */
public interface IIOCoreOptions {
    ByteOrder getReadByteOrder();

    IReaderProtocol getReaderProtocol();

    /** Largest body accepted, in MB. */
    int getMaxReadDataMB();
}

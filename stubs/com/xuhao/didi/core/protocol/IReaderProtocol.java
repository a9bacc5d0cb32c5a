package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

/**
 * Stand-in for OkSocket's frame protocol (the library is not served): a fixed-size header that
 * tells the body length.
 */
public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}

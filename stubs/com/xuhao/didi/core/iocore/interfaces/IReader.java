package com.xuhao.didi.core.iocore.interfaces;

import java.io.InputStream;

/**
 * Stand-in for OkSocket's reader interface (the library is not served), with the isAvailable
 * poll that this project's read loop uses.
 */
public interface IReader<T extends IIOCoreOptions> {
    void initialize(InputStream inputStream, IStateSender stateSender);

    /** True when bytes wait to be read; false after a short idle wait. */
    boolean isAvailable();

    /** Reads one whole header + body frame and reports it as action_read_complete. */
    void read() throws Exception;

    void setOption(T option);

    void close();
}

package com.xuhao.didi.core.iocore;

import com.xuhao.didi.core.iocore.interfaces.IIOCoreOptions;
import com.xuhao.didi.core.iocore.interfaces.IReader;
import com.xuhao.didi.core.iocore.interfaces.IStateSender;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.protocol.IReaderProtocol;
import com.xuhao.didi.core.utils.SLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for OkSocket's frame reader (the library is not served), on a plain InputStream:
 * reads the header that the options' protocol names, then the body it announces, and reports
 * the frame as "action_read_complete" with an OriginalData.
 */
public class ReaderImpl implements IReader<IIOCoreOptions> {
    private static final long IDLE_WAIT_MS = 5;
    private DataInputStream mInputStream;
    private IStateSender mStateSender;
    private IIOCoreOptions mOkOptions;

    @Override
    public void initialize(InputStream inputStream, IStateSender stateSender) {
        mInputStream = new DataInputStream(inputStream);
        mStateSender = stateSender;
    }

    @Override
    public void setOption(IIOCoreOptions option) {
        mOkOptions = option;
    }

    @Override
    public boolean isAvailable() {
        try {
            if (mInputStream != null && mInputStream.available() > 0) {
                return true;
            }
            // an idle poll waits a little, so a caller's poll loop does not spin
            Thread.sleep(IDLE_WAIT_MS);
        } catch (IOException | InterruptedException e) {
            SLog.e("isAvailable: " + e);
        }
        return false;
    }

    @Override
    public void read() throws Exception {
        mStateSender.sendBroadcast("action_read_start_in_looping", null);
        IReaderProtocol protocol = mOkOptions.getReaderProtocol();
        byte[] head = new byte[protocol.getHeaderLength()];
        mInputStream.readFully(head);
        int bodyLength = protocol.getBodyLength(head, mOkOptions.getReadByteOrder());
        if (bodyLength < 0 || bodyLength > mOkOptions.getMaxReadDataMB() * 1024 * 1024) {
            throw new IOException("body length " + bodyLength + " out of range");
        }
        byte[] body = new byte[bodyLength];
        mInputStream.readFully(body);
        OriginalData data = new OriginalData();
        data.setHeadBytes(head);
        data.setBodyBytes(body);
        mStateSender.sendBroadcast("action_read_complete", data);
    }

    @Override
    public void close() {
        mInputStream = null;
    }
}

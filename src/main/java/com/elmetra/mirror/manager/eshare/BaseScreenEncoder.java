/*
 * Abstract screen encoder that starts and exits its encoding thread, reports status, takes an
 * EncodeCallback, and changes resolution and bit rate.
 */
package com.elmetra.mirror.manager.eshare;

public abstract class BaseScreenEncoder {
    public abstract int getStatus();
    public abstract void encodeScreenThreadExit();
    public abstract void startScreenThread();
    public abstract void setEncodeCallback(EncodeCallback mEncodeCallback);
    public abstract void changeConfig(int screenWidth, int screenHeight, int bitRate);
}

/*
 * Groups three int values for a remote mode (name, description and a res value). The constructor
 * sets all three together, and setters can replace each one on its own.
 */
package com.elmetra.play.modal;

public class RemoteModeInfo {
    private int modeName;
    private int modeDes;
    private int modeRes;

    public RemoteModeInfo(int modeName, int modeDes, int modeRes) {
        this.modeName = modeName;
        this.modeDes = modeDes;
        this.modeRes = modeRes;
    }

    public int getModeName() {
        return modeName;
    }

    public void setModeName(int modeName) {
        this.modeName = modeName;
    }

    public int getModeDes() {
        return modeDes;
    }

    public void setModeDes(int modeDes) {
        this.modeDes = modeDes;
    }

    public int getModeRes() {
        return modeRes;
    }

    public void setModeRes(int modeRes) {
        this.modeRes = modeRes;
    }
}

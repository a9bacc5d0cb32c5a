/*
 * Holds one process-wide MediaProjection and an ok flag behind a lazily created singleton built
 * with double-checked locking.
 */
package com.elmetra.mirror.manager.eshare;

import android.media.projection.MediaProjection;

public class MediaProjectCtrl {
    private static MediaProjectCtrl ins = null;
    /**
     * Static, so setMediaProject, which writes it through this, and stop() act on the one
     * projection for the whole process.
     */
    private static MediaProjection mp;
    /**
     * Starts true; only setUp changes it.
     */
    private boolean ok = true ;

    private MediaProjectCtrl() {

    }

    public static MediaProjectCtrl getIns() {
        if (ins == null) {
            synchronized (MediaProjectCtrl.class) {
                if (ins == null) {
                    ins = new MediaProjectCtrl();
                }
            }
        }
        return ins;
    }

    public MediaProjection getMediaPro() {
        return mp;
    }

    public void setMediaProject(MediaProjection mp) {
        this.mp = mp;
    }

    public void setUp(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
    public boolean isNull() {
        // Returns true when a projection is stored.
        return mp != null;
    }

    public void stop(){
        // Stops the projection and clears it, so getMediaPro then returns null; it does nothing
        // when none is held.
        if (mp != null) {
            mp.stop();
            mp = null;
        }
    }

}

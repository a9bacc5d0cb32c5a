/*
 * Callbacks from a mirror session: the socket disconnected, or an encoder Surface is available.
 */
package com.elmetra.mirror.view.interfaces;

import android.view.Surface;

public interface IVideoMirrorCallback {
    void socketDisconnected();

    void onSurface(Surface encodeSurface);
}

/*
 * Contract shared by Encoder and Encoder2: input surface, start, quit and release.
 */
package com.elmetra.mirror.manager.media;

import android.view.Surface;

public interface IEncoder {
	
	Surface getSurface();
	
	void startEncode();

	void quit();
	
	void releaseMediaCodec();
}

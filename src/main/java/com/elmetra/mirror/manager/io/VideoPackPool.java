/*
 * Keeps up to 200 VideoPack objects for reuse. acquire takes the oldest pooled pack and
 * re-initializes it with the new data, or constructs a fresh one when the pool is empty. recycle
 * releases a pack and appends it to the pool. All three methods lock the class, so the shared list
 * is never touched by two threads at once.
 */
package com.elmetra.mirror.manager.io;

import java.io.IOException;
import java.util.LinkedList;

public class VideoPackPool {
	private static final LinkedList<VideoPack> pool = new LinkedList<>();

	private static final int MAX_POOL_SIZE = 200;

	public static synchronized VideoPack acquire(byte[] b) throws IOException {
		if (!pool.isEmpty()) {
			VideoPack videoPack = pool.removeFirst();
			videoPack.init(b);
			return videoPack;
		}
		return new VideoPack(b);
	}

	public static synchronized VideoPack acquire(byte[] b, int videoWidth, int videoHeight,
										  int videoBitrate, int videoFrameRate, int framestype, long presentationTimeUs, int rotation, int mirror) {
		if (!pool.isEmpty()) {
			VideoPack videoPack = pool.removeFirst();
			videoPack.init(b, videoWidth, videoHeight, videoBitrate, videoFrameRate, framestype, presentationTimeUs, rotation, mirror);
			return videoPack;
		}
		return new VideoPack(b, videoWidth, videoHeight, videoBitrate, videoFrameRate, framestype, presentationTimeUs, rotation, mirror);

	}

	public static synchronized void recycle(VideoPack videoPack) {
		if (videoPack != null) {
			// When 200 packs are already held, the extra pack is neither released nor kept, and is
			// simply dropped.
			if (pool.size() < MAX_POOL_SIZE) {
				videoPack.release();
				pool.addLast(videoPack);
			}
		}
	}
}

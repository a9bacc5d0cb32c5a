/*
 * Keeps up to 200 VoicePack objects for reuse. acquire removes the oldest pooled pack and
 * re-initializes it, or builds a new one when the pool is empty. recycle releases a pack before
 * returning it to the pool. All three methods are synchronized on the class, which serializes
 * every access to the shared list.
 */
package com.elmetra.mirror.manager.io;

import java.io.IOException;
import java.util.LinkedList;

public class VoicePackPool {
	private static final LinkedList<VoicePack> pool = new LinkedList<>();

	private static final int MAX_POOL_SIZE = 200;

	public static synchronized VoicePack acquire(byte[] b) throws IOException {
		if (!pool.isEmpty()) {
			VoicePack voicePack = pool.removeFirst();
			voicePack.init(b);
			return voicePack;
		}
		return new VoicePack(b);
	}

	public static synchronized VoicePack acquire(int voiceType, int ChannelMode, int EncodeFormat, int ChannelCount,
			int ByteRate, int SampleRate, long presentationTimeUs, byte[] b) {
		if (!pool.isEmpty()) {
			VoicePack voicePack = pool.removeFirst();
			voicePack.init(voiceType, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, presentationTimeUs,
					b);
			return voicePack;
		}
		return new VoicePack(voiceType, ChannelMode, EncodeFormat, ChannelCount, ByteRate, SampleRate, presentationTimeUs,
				b);

	}

	public static synchronized void recycle(VoicePack voicePack) {
		if (voicePack != null) {
			// A full pool ignores the pack, leaving it unreleased.
			if (pool.size() < MAX_POOL_SIZE) {
				voicePack.release();
				pool.addLast(voicePack);
			}
		}
	}
}

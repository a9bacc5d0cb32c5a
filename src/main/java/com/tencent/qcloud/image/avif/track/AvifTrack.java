/*
 * Hands out one shared AvifTrack, built on the first getInstance call through a nested holder
 * class with the AVIF label and the init context from AvifInitProvider.
 */
package com.tencent.qcloud.image.avif.track;

import com.tencent.qcloud.image.avif.AvifInitProvider;
import com.tencent.qcloud.image.decoder.track.BaseBeaconService;

public class AvifTrack extends BaseBeaconService {

    private AvifTrack() {
        super("AVIF", AvifInitProvider.getInitContext(), false, "1.1.3", 10103);
    }

    public static AvifTrack getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * The JVM initializes this holder once, on first access, so concurrent first calls all receive
     * the same instance.
     */
    private static class SingletonLoader {
        private static final AvifTrack INSTANCE = new AvifTrack();
    }
}

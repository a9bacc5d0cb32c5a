/*
 * Keeps one running bitrate that starts at BASE_BITRATE and moves it toward 80% of the given speed
 * on each calculateBitrate call. It rises by at most 10% per call, drops straight to the target,
 * and is always clamped to MIN_BITRATE..MAX_BITRATE.
 */
package com.elmetra.mirror.manager.media

class BitrateCalculator {
    var currentBitrate = BASE_BITRATE

    /**
     * 根据网速计算码率（Mbps）
     */
    fun calculateBitrate(speedMbps: Double): Int {
        // A speed of 10 gives a target of 8,388,608, so from the 5,242,880 start one call yields
        // 5,767,168.
        val targetKb = (speedMbps * 1024 * 1024 * THRESHOLD_PERCENTAGE).toInt()

        if (currentBitrate <targetKb) {
            // 增加码率 (10%增幅)
            val newBitrate = (currentBitrate * INCREASE_FACTOR).toInt()
            currentBitrate = newBitrate.coerceAtMost(targetKb)
        } else if (currentBitrate > targetKb) {
            // 降低码率
            val newBitrate = targetKb
            currentBitrate = newBitrate.coerceAtLeast(MIN_BITRATE)
        }

        currentBitrate = currentBitrate.coerceIn(MIN_BITRATE, MAX_BITRATE)

        return currentBitrate
    }

    companion object {
        const val MIN_BITRATE = 1_536 * 1024       // 最小1.5Mbps
        const val MAX_BITRATE = 20 * 1024 * 1024       // 最大20Mbps
        const val BASE_BITRATE = 5 * 1024 * 1024       // 初始码率
        const val INCREASE_FACTOR = 1.1    // 增加10%
        const val THRESHOLD_PERCENTAGE = 0.8  // 80%阈值
    }

}

package com.elmetra.mirror.manager.server

/**
 * 解码后的音频包，用于保存解码后的音频数据和实际 PTS
 * @param audioBytes 解码后的音频数据
 * @param pts 实际的 PTS
 */
data class DecodedAudioPack(
    val audioBytes: ByteArray,
    val pts: Long
)

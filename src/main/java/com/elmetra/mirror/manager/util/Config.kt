/*
 * Holds the mirror send settings. Video size, bitrate, frame rate and version can change and are
 * saved in a private SharedPreferences file; the audio capture values are fixed. getConfig builds
 * a fresh Config and overwrites each of the five saved fields. Any key never written falls back to
 * the default set here. saveConfig writes the same five keys back.
 */
package com.elmetra.mirror.manager.util

import android.content.Context
import android.media.AudioFormat

/**
 * Mirror send settings, kept in SharedPreferences so that what setMirrorConfig saves is read back
 * by startSendServer.
 */
class Config {
    var width: Int = 720
    var height: Int = 1280
    /**
     * 1024 * 1024 * 5 = 5,242,880.
     */
    var videoBitrate: Int = 1024 * 1024 * 5
    var videoFrameRate: Int = 60
    var mirrorVersion: Int = 1

    val channelMode: Int = AudioFormat.CHANNEL_IN_STEREO
    val encodeFormat: Int = AudioFormat.ENCODING_PCM_16BIT
    /**
     * This must match channelMode: CHANNEL_IN_STEREO has two channels. Changing one of them means
     * changing the other.
     */
    val channelCount: Int = 2
    val voiceByteRate: Int = 128000
    val voiceSampleRate: Int = 44100

    override fun toString(): String {
        return "Config(width=$width, height=$height, videoBitrate=$videoBitrate, videoFrameRate=$videoFrameRate, " +
                "mirrorVersion=$mirrorVersion, channelMode=$channelMode, encodeFormat=$encodeFormat, " +
                "channelCount=$channelCount, voiceByteRate=$voiceByteRate, voiceSampleRate=$voiceSampleRate)"
    }

    companion object {
        private const val PREFS = "mirror_config"

        fun getConfig(context: Context): Config {
            val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val config = Config()
            config.width = sp.getInt("width", config.width)
            config.height = sp.getInt("height", config.height)
            config.videoBitrate = sp.getInt("videoBitrate", config.videoBitrate)
            config.videoFrameRate = sp.getInt("videoFrameRate", config.videoFrameRate)
            config.mirrorVersion = sp.getInt("mirrorVersion", config.mirrorVersion)
            return config
        }

        fun saveConfig(context: Context, config: Config) {
            // commit() finishes the write before it returns, unlike apply(). It therefore blocks
            // the calling thread for the disk write.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("width", config.width)
                .putInt("height", config.height)
                .putInt("videoBitrate", config.videoBitrate)
                .putInt("videoFrameRate", config.videoFrameRate)
                .putInt("mirrorVersion", config.mirrorVersion)
                .commit()
        }
    }
}

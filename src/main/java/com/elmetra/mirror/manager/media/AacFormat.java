package com.elmetra.mirror.manager.media;

public class AacFormat {
    // 采样率 Hz
    public static final int SampleRate44100 = 44100;
    public static final int SampleRate48000 = 48000;
    // 声道输出 双声道两轨
    public static final int ChannleOutOne = 1;         // 单声道
    public static final int ChannleOutTwo = 2;         // 双声道
    //声音质量-码率 bps
    public static final int ByteRate64Kbs = 64000;   //声道输出为双声道下 64kbps
    public static final int ByteRate128Kbs = 128000; //声道输出为双声道下 128kbps
    public static final int ByteRate256Kbs = 256000; //声道输出为双声道下 256kbps
    public static final int ByteRate384Kbs = 384000; //声道输出为双声道下 384kbps
}

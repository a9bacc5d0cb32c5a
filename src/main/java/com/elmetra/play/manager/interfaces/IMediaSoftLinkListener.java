package com.elmetra.play.manager.interfaces;

/**
 * Receives one callback per linked file; audio adds duration and author, both as strings.
 */
public interface IMediaSoftLinkListener {
    /**
     * 视频与图片软链接
     * @param dir
     * @param localPath
     * @param fileName
     * @param folderName
     * @param extra duration (video, audio), modified date (document) or ""
     */
    void onMediaSoftLink(String dir, String localPath, String fileName, String folderName, String extra);

    /**
     * 音频软链接
     * @param dir
     * @param localPath
     * @param webPath
     * @param fileName
     * @param folderName
     * @param duration
     * @param author
     */
    void onAudioSoftLink(String dir, String localPath, String webPath, String fileName,
                         String folderName, String duration,String author);
}

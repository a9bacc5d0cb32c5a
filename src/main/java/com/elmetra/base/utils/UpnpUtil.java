/*
 * Keeps DLNA object-class names and extension lists for each media kind, with a check for whether
 * a path ends in one of a given set of extensions.
 */
package com.elmetra.base.utils;

public class UpnpUtil {
    private static final String DLNA_OBJECTCLASS_MUSICID = "object.item.audioItem"; //音樂
    private static final String DLNA_OBJECTCLASS_PHOTOID = "object.item.imageItem"; //圖片
    private static final String DLNA_OBJECTCLASS_VIDEOID = "object.item.videoItem"; //視頻
    private static final String DLNA_OBJECTCLASS_DOCUID = "object.item";            //文件



    //音頻格式
    private static final String [] MUSIC_EXTENSION = new String []{
            ".mp3",".mp2",".wav",  ".wma", ".ra",
            ".aac", ".m4a",".ogg", ".rm",  ".flac",
            ".ape", ".dts",".ac3",};

    //視頻格式
    private static final String[] VIDEO_EXTENSION = new String[]{
            ".avi",".asf",  ".wmv", ".m2t", ".m2ts",
            ".mts", ".ts",  ".tp",  ".trp" ,".mpg",
            ".mpeg",".m2p", ".mp4", ".flv", ".vob",
            ".mkv", ".mov", ".3gp", ".dat", ".f4v",
            ".m4v", ".webm",};

    //圖片格式
    private static final String [] IMAGE_EXTENSION = new String[]{
            ".png", ".gif", ".jpg",".jpeg",".webp",".bmp"
    };
    //文檔格式
    private static final String[] DOCUMENT_EXTENSION = new String[]{
            ".txt", ".pdf", ".doc",".docx",".xls",".ppt"
    };

    /**
     * Lowercases the whole path before each endsWith, so "Song.MP3" matches ".mp3", but an
     * uppercase entry in exn never matches. A null path or an empty array gives false, and
     * anything after the extension, such as "a.mp3?x=1", fails the match.
     */
    public static boolean checkExtension(final String fileUri,final String [] exn){
        if(fileUri==null){
            return  false;
        }
        for(String extension : exn){
            if(fileUri.toLowerCase().endsWith(extension)){
                return true;
            }
        }
        return false;
    }
}

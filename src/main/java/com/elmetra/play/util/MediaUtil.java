/*
 * Formats millisecond durations as clock strings, converts HH:mm:ss text back through the same
 * formatter, and reads a media file's embedded cover picture.
 */
package com.elmetra.play.util;

import android.media.MediaMetadataRetriever;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class MediaUtil {


    public static String stringForTime(long timeMs,boolean isShowFull) {
        if (timeMs <= 0) {
            timeMs = 0;
        }
        long totalSeconds = timeMs / 1000;
        // Example: 3,725,000 ms is 3725 s, which is 1 h 2 min 5 s, giving "01:02:05". The short
        // form drops the hour only when it is 0, so 125,000 ms gives "02:05". Negative input is
        // clamped to 0, and hours are not wrapped at 24.
        int seconds = (int) totalSeconds % 60;
        int minutes = (int) (totalSeconds / 60) % 60;
        int hours = (int) totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // Formatter localizes %d, so digits follow the default locale's zero digit.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if(isShowFull){
            return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            if (hours > 0) {
                return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }


    }

    public static String stringForTime1(long timeMs) {

        // Zero, negative and 24-hour-or-longer durations all collapse to "00:00:00". Otherwise
        // each field is zero-padded by hand, e.g. 59,999 ms gives "00:00:59".
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00:00";
        }
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter formatter = new Formatter(stringBuilder);
        return (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    public static String stringForTime(String timeMs) {
        if (timeMs == null || timeMs.isEmpty()) {
            return stringForTime(0,false);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // Parsing in UTC makes getTime() the milliseconds since midnight, so "01:02:05" becomes
        // 3,725,000 and formats back as "01:02:05". Empty or unparseable text gives "00:00".
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = dateFormat.parse(timeMs);
            if (date != null) {
                return stringForTime(date.getTime(),false);
            } else {
                return stringForTime(0,false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return stringForTime(0,false);
    }

    public static byte[] getAlbumArt(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Starts as an empty array, so a failure before getEmbeddedPicture returns no bytes.
        // getEmbeddedPicture itself may return null when the file has no picture.
        byte[] albumArt = new byte[0];
        try {
            if (path != null)
                retriever.setDataSource(path);
            albumArt = retriever.getEmbeddedPicture();
        } catch (Exception exception) {
        } finally {
            // release() runs in every case so the retriever's native resources are freed.
            try {
                retriever.release();
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }

        return albumArt;
    }
}

/*
 * Wraps the Tiny library to shrink image files, and manages a scratch folder named tiny under
 * external storage. init must run first: it configures Tiny, sets the static path that getPath and
 * clear read, and empties that folder. compressAsFile decides from size and extension whether to
 * compress and picks a quality from the size. It then reports the output path, or the untouched
 * input path, through CompressCallback.
 */
package com.elmetra.play.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elmetra.base.utils.LogUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;

public class ImageCompressUtil {

    private static String path;

    public static void init(Application application, boolean debug){
       Tiny.getInstance().debug(debug).init(application);
       path = Environment.getExternalStorageDirectory() +"/tiny"+File.separator;
       clear();
    }


    public static  String getPath(){
        LogUtil.e("PicCompressUtil","path:"+path);
        File file = new File(path);
        // mkdirs() returns false when the folder already exists, so the path is returned either
        // way.
        if(file.mkdirs()){
            return path;
        }
        return path;
    }

    public static void clear(){
        FileHelper.deleteDirectory(path);
    }
    /**
     * 压缩文件
     *
     * @param path     文件路径
     * @param callback 回调
     */
    public static void compressAsFile(String path,String outfile, CompressCallback callback) {
        try {
            File input = new File(path);
            compressAsFile(Bitmap.Config.ARGB_8888, input, outfile,callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩文件
     *
     * @param config   图片压缩配置
     * @param input    输入文件
     * @param callback 回调
     */
    public static void compressAsFile(Bitmap.Config config, final File input, String outfile, final CompressCallback callback) {
        try {
            FileInputStream fis = new FileInputStream(input);
            // For a file stream, available() gives the bytes left to read. Nothing has been read
            // yet, so this is the file size.
            long size = fis.available();
            fis.close();
            // Integer division sets the window: compression runs for sizes from 201 KB (205,824
            // bytes) up to just under 101 MB. It never runs for GIF, TIFF or HEIC files, which are
            // matched by lowercase extension.
            if (size/1024>200 && size/1024/1024<=100
                    && !input.getAbsolutePath().toLowerCase().endsWith(".gif")
                    && !input.getAbsolutePath().toLowerCase().endsWith(".tif")
                    && !input.getAbsolutePath().toLowerCase().endsWith(".tiff")
                    && !input.getAbsolutePath().toLowerCase().endsWith(".heic")
            ) {
                LogUtil.e("PicCompressUtil", "压缩图片：" + input.getAbsolutePath() + "--开始压缩:" + System.currentTimeMillis());
                Tiny.FileCompressOptions file_opts = new Tiny.FileCompressOptions();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                int quality = 80;
                // Tiers use whole megabytes, so a 1.9 MB file counts as 1 and gets 80, a 3.5 MB
                // file counts as 3 and gets 70, a 40 MB file gets 60, and anything from 61 MB up
                // gets 40.
                if(size/1024/1024<=1){
                    quality = 80;
                } else if(size/1024/1024<=5){
                    quality = 70;
                } else if(size/1024/1024<=60){
                    quality = 60;
                } else {
                    quality = 40;
                }
                file_opts.quality = quality;
                file_opts.config = config;
                file_opts.outfile = outfile;
                // The result arrives through FileCallback rather than as a return value of this
                // method.
                Tiny.getInstance().source(input).asFile().withOptions(file_opts).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (callback != null) {
                            if (isSuccess) {
                                LogUtil.e("PicCompressUtil", "压缩图片：压缩完成:" + System.currentTimeMillis());
                                callback.callback(true, outfile);
                                // The original is only scheduled for deletion when the VM exits,
                                // after the callback has been given the compressed path.
                                input.deleteOnExit();
                            } else {
                                callback.callback(false, input.getAbsolutePath());
                            }
                        }

                    }
                });
            } else {
                // Files outside the window are reported as a success with their own path, so
                // callers can handle both branches alike.
                callback.callback(true, input.getAbsolutePath());
                LogUtil.e("PicCompressUtil", "小于200K、>150M、gif、heic，使用原图");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.callback(false, input.getAbsolutePath());
        }
    }


    /**
     * 压缩图片
     */
    public interface CompressCallback {
        /**
         * 压缩回调
         *
         * @param isSuccess 是否成功
         * @param fileName   压缩文件
         */
        void callback(boolean isSuccess, String fileName);
    }
}

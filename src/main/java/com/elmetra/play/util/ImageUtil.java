/*
 * Resolves image Uris to files, checks a file's size against a megabyte limit, and compresses
 * images through the Tiny library. getFileByUri handles only file and content Uris and looks the
 * path up in MediaStore's DATA column. compressAsFile applies a fixed quality of 80 to any input.
 * Results are reported through ImageUtil.CompressCallback, a type separate from
 * ImageCompressUtil.CompressCallback, so the two are not interchangeable.
 */
package com.elmetra.play.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.elmetra.base.utils.LogUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;

public class ImageUtil {

    public static File getFileByUri(Context context, Uri imageUriStr) {
        String path = null;
        if ("file".equals(imageUriStr.getScheme())) {
            path = imageUriStr.getEncodedPath();
            if (path != null) {
                // getEncodedPath keeps percent escapes, so decoding turns /sdcard/a%20b.jpg into
                // /sdcard/a b.jpg before it is compared with the DATA column.
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // With several matching rows the last one wins. With none, the decoded path is
                // kept, so a File is still returned for files MediaStore does not index.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.Media.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // The content Uri built from the row id is only printed, not returned.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(imageUriStr.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(imageUriStr, proj, null, null, null);
            // Only the first row is read. An empty result leaves path null, and the method then
            // returns null.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();

            if (path != null) {
                return new File(path);
            }
        } else {
            Log.i("TAG", "Uri Scheme:" + imageUriStr.getScheme());
        }

        return null;
    }


    /**
     * 图片效验
     *
     * @param path  路径
     * @param limit 文件限制
     */
    public static boolean isImageSizeAboveLimit(String path, int limit) {
        try {
            FileInputStream fis = new FileInputStream(path);
            long size = fis.available();
            fis.close();
            // The size is compared in whole megabytes: with limit 5, a 5.9 MB file gives 5 > 5,
            // which is false, and a 6 MB file gives true. A failure to open the file also yields
            // false.
            return size / 1024 / 1024 > limit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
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
            // Unlike ImageCompressUtil, no size or extension check is made here; every input is
            // sent to Tiny with quality 80.
            Tiny.FileCompressOptions file_opts = new Tiny.FileCompressOptions();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            file_opts.quality = 80;
            file_opts.config = config;
            file_opts.outfile = outfile;
            Tiny.getInstance().source(input).asFile().withOptions(file_opts).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (callback != null) {
                        if (isSuccess) {
                            LogUtil.e("PicCompressUtil", "压缩图片：压缩完成:" + System.currentTimeMillis());
                            callback.callback(true, outfile);
                            // On success the original is scheduled for deletion only when the VM
                            // exits.
                            input.deleteOnExit();
                        } else {
                            callback.callback(false, input.getAbsolutePath());
                        }
                    }

                }
            });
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

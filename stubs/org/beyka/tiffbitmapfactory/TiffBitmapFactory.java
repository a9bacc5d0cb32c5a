/*
 * Stand-in for TiffBitmapFactory (org.beyka.tiffbitmapfactory, a native libtiff wrapper), which no
 * registry here serves: decodes baseline uncompressed TIFF in Java (first image, chunky strips;
 * bilevel, 4/8-bit grey or palette, 8-bit RGB or RGBA). Gives null for anything else.
 */
package org.beyka.tiffbitmapfactory;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads the first image of a TIFF file in plain Java: Tiff reads the byte order and the offset of
 * the first IFD, then looks up each tag on demand, and decode checks the layout, seeks to each
 * kept row's strip and turns every kept pixel into an ARGB int. Any failure is logged and gives
 * null. Only the first image of the file is ever read, whereas the native library can also read
 * other images in the same file.
 */
public class TiffBitmapFactory {

    private static final String TAG = "TiffBitmapFactory";

    public static class Options {
        /** Only fill outWidth/outHeight and return null. */
        public boolean inJustDecodeBounds;
        /** Keep every inSampleSize-th pixel of every inSampleSize-th row. */
        public int inSampleSize = 1;
        /** Bytes the decoded ARGB bitmap may take; 0 for no limit. */
        public long inAvailableMemory;
        public int outWidth = -1;
        public int outHeight = -1;
    }

    public static Bitmap decodeFile(File file, Options options) {
        if (options == null) {
            options = new Options();
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return decode(new Tiff(in), options);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot decode " + file + ": " + e);
            return null;
        }
    }

    private static Bitmap decode(Tiff tiff, Options options) throws IOException {
        int width = (int) tiff.tag(256, 0);
        int height = (int) tiff.tag(257, 0);
        options.outWidth = width;
        options.outHeight = height;
        if (options.inJustDecodeBounds || width <= 0 || height <= 0) {
            return null;
        }
        int samples = (int) tiff.tag(277, 1);
        int bits = (int) tiff.tag(258, 1);
        int photometric = (int) tiff.tag(262, -1);
        // Any compressed file fails this check and ends as null from decodeFile. The real library
        // hands decoding to libtiff, which also reads common compressed TIFFs.
        if (tiff.tag(259, 1) != 1 || tiff.tag(284, 1) != 1 || photometric < 0 || photometric > 3
                || (photometric == 2 ? bits != 8 || samples < 3 : samples != 1 || (bits != 1 && bits != 4 && bits != 8))) {
            throw new IOException("not a baseline uncompressed TIFF");
        }
        long[] colorMap = photometric == 3 ? tiff.array(320) : null;
        boolean alpha = photometric == 2 && samples >= 4 && tiff.tag(338, 0) != 0;
        int sample = Math.max(1, options.inSampleSize);
        int outW = (width + sample - 1) / sample;
        int outH = (height + sample - 1) / sample;
        if (options.inAvailableMemory > 0 && (long) outW * outH * 4 > options.inAvailableMemory) {
            throw new IOException("needs more than inAvailableMemory");
        }
        long[] stripOffsets = tiff.array(273);
        long rowsPerStrip = Math.min(tiff.tag(278, height), height);
        int rowBytes = (width * samples * bits + 7) / 8;
        byte[] row = new byte[rowBytes];
        int[] pixels = new int[outW * outH];
        for (int oy = 0; oy < outH; oy++) {
            int y = oy * sample;
            int strip = (int) (y / rowsPerStrip);
            tiff.file.seek(stripOffsets[strip] + (y % rowsPerStrip) * rowBytes);
            tiff.file.readFully(row);
            for (int ox = 0; ox < outW; ox++) {
                int x = ox * sample;
                int color;
                if (photometric == 2) {
                    int i = x * samples;
                    int a = alpha ? row[i + 3] & 0xff : 0xff;
                    color = a << 24 | (row[i] & 0xff) << 16 | (row[i + 1] & 0xff) << 8 | (row[i + 2] & 0xff);
                } else {
                    int bit = x * bits;
                    int v = ((row[bit / 8] & 0xff) >> (8 - bits - bit % 8)) & ((1 << bits) - 1);
                    if (photometric == 3) {
                        int n = 1 << bits;
                        color = 0xff000000 | (int) (colorMap[v] >> 8) << 16
                                | (int) (colorMap[n + v] >> 8) << 8 | (int) (colorMap[2 * n + v] >> 8);
                    } else {
                        int grey = v * 255 / ((1 << bits) - 1);
                        if (photometric == 0) {
                            grey = 255 - grey;
                        }
                        color = 0xff000000 | grey << 16 | grey << 8 | grey;
                    }
                }
                pixels[oy * outW + ox] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, outW, 0, 0, outW, outH);
        return bitmap;
    }

    /** The header and first IFD of a TIFF file. */
    private static class Tiff {
        final RandomAccessFile file;
        final boolean littleEndian;
        final long ifd;

        Tiff(RandomAccessFile file) throws IOException {
            this.file = file;
            int order = file.readUnsignedShort();
            if (order != 0x4949 && order != 0x4D4D) {
                throw new IOException("not a TIFF file");
            }
            littleEndian = order == 0x4949;
            if (u16() != 42) {
                throw new IOException("not a TIFF file");
            }
            ifd = u32();
        }

        int u16() throws IOException {
            int v = file.readUnsignedShort();
            return littleEndian ? Integer.reverseBytes(v) >>> 16 : v;
        }

        long u32() throws IOException {
            int v = file.readInt();
            return (littleEndian ? Integer.reverseBytes(v) : v) & 0xffffffffL;
        }

        /** The values of a tag, or null when the IFD has no such tag. */
        long[] array(int wanted) throws IOException {
            file.seek(ifd);
            int entries = u16();
            for (int i = 0; i < entries; i++) {
                file.seek(ifd + 2 + 12L * i);
                int tag = u16();
                int type = u16();
                long count = u32();
                if (tag != wanted) {
                    continue;
                }
                int size = type == 3 ? 2 : type == 4 ? 4 : type == 1 ? 1 : -1;
                if (size < 0 || count > Integer.MAX_VALUE / 4) {
                    throw new IOException("unsupported type " + type + " of tag " + tag);
                }
                if (size * count > 4) {
                    file.seek(u32());
                }
                long[] values = new long[(int) count];
                for (int k = 0; k < count; k++) {
                    values[k] = size == 2 ? u16() : size == 4 ? u32() : file.readUnsignedByte();
                }
                return values;
            }
            return null;
        }

        long tag(int tag, long defaultValue) throws IOException {
            long[] values = array(tag);
            return values == null || values.length == 0 ? defaultValue : values[0];
        }
    }
}

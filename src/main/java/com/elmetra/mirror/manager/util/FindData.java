/*
 * Brute-force search for the first occurrence of a byte pattern within a window of an array.
 */
package com.elmetra.mirror.manager.util;

public class FindData {

    /**
     * 从byte[]中查找关键字所在位置
     */
    public static int findBytesData(byte[] data, int offset, int size, byte[] bytes) {
        int pos = -1;
        int tmppos = 0;
        // The result is relative to offset, or -1: data {1,2,3,4}, offset 1, size 3, pattern {3,4}
        // gives 1.
        for (int i = 0; i <= size - bytes.length; i++) {
            for (int j = 0; j < bytes.length; j++) {
                if (data[offset + i + j] != bytes[j]) {
                    tmppos = 0;
                    break;
                }
                tmppos++;
                if (tmppos == bytes.length) {
                    pos = i;
                    return pos;
                }
            }
        }
        return pos;
    }
}

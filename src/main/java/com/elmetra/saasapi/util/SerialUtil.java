/*
 * Produces a device identifier, preferring the eMMC flash CID and falling back to a hash of the
 * Android serial number. loadFlashId lists /sys/bus/mmc/devices through a shell command and cats
 * each entry's cid file. When the listing is denied or a cat prints nothing, it reads a fixed set
 * of cid paths directly, and when that also gives nothing it can return loadSerialNo's MD5 hex
 * digest. The path table in the static config field is created on first use and then reused.
 */
package com.elmetra.saasapi.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SerialUtil {

    /**
     * Sentinel returned as the only element of getFlashDir's result when the shell reports a
     * permission error.
     */
    private static final String STATUS_NO_PERMISSION = "STATUS_NO_PERMISSION";

    /**
     * pathCmd runs as given, while path gets a device directory name and "/cid" appended for each
     * device.
     */
    private static final String pathCmd = "ls /sys/bus/mmc/devices/";
    private static final String path = "cat /sys/bus/mmc/devices/";

    static SerialFileConfig config;
    static String TAG = "SN_SerialUtil";

    public static String loadFlashId() {
        return loadFlashId(true);
    }

    /**
     * readSnFromFile controls only the final fallback: when it is false, an empty string is
     * returned instead of the hashed serial number.
     */
    public static String loadFlashId(boolean readSnFromFile) {
        Log.d(TAG, "loadFlashId...");
        String flashId = "";
        // A null result, from an empty listing with no permission error, skips all reads and
        // returns "".
        String[] dirs = getFlashDir();
        if (dirs != null && dirs.length >= 1) {
            if (STATUS_NO_PERMISSION.equals(dirs[0])) {
                flashId = loadFlashIdWithFile();
                if (TextUtils.isEmpty(flashId) && readSnFromFile) {
                    return loadSerialNo();
                }
            }
            // The first directory whose cid prints any output wins. After a cat that prints
            // nothing, the loop moves on to the next directory only when the file fallback found
            // an ID or readSnFromFile is false.
            for (String fileName : dirs) {
                String cmd = path + fileName + "/cid";
                Log.d(TAG, "catCmd " + cmd);
                ShellUtils.CommandResult commandResult = ShellUtils.execCommand(cmd, false);
                if (!TextUtils.isEmpty(commandResult.successMsg)) {
                    return commandResult.successMsg;
                } else {
                    flashId = loadFlashIdWithFile();
                    if (TextUtils.isEmpty(flashId) && readSnFromFile) {
                        return loadSerialNo();
                    }
                }
            }

        }
        // Holds the file-based ID from the last fallback, or "" when nothing was tried.
        return flashId;
    }

    private static String[] getFlashDir() {
        String[] dirs = null;
        Log.d(TAG, "getFlashDir...");
        String[] temp = {pathCmd};
        ShellUtils.CommandResult commandResult = ShellUtils.execCommandlist(temp, false, true);
        if (!TextUtils.isEmpty(commandResult.successMsg)) {
            // The listing output is split on "_", and a single piece is returned as a one-element
            // array, just as several pieces are.
            String[] cids = commandResult.successMsg.split("_");
            Log.d(TAG, "commandResult.successMsg " + cids.length);
            if (cids.length > 1) {
                return cids;
            }
            dirs = cids;

        } else if (!TextUtils.isEmpty(commandResult.errorMsg)) {
            Log.d(TAG, "commandResult.errorMsg " + commandResult.errorMsg);
            // The match ignores case; any other error gives null.
            if (commandResult.errorMsg.toLowerCase().contains("permission denied")) {
                return new String[]{STATUS_NO_PERMISSION};
            }
        }
        return dirs;
    }

    /**
     * Tries the fixed cid paths in order and returns the first line of the first file that opens.
     * A file that opens but whose first line is empty yields "" at once, without trying the later
     * paths.
     */
    private static String loadFlashIdWithFile() {
        Log.d(TAG, "loadFlashIdWithFile...");

        if (config == null) {
            config = new SerialFileConfig();
        }


        String[] paths = config.path;
        for (String pathName : paths) {
            File file = new File(pathName);
            Log.d(TAG, "file.exists() ? " + pathName + " " + file.exists() + " " + file.length());
            try {
                FileReader fileReader = new FileReader(pathName);
                BufferedReader bufReader = new BufferedReader(fileReader, 8192);
                String line = null;
                line = bufReader.readLine();
                bufReader.close();
                return TextUtils.isEmpty(line) ? "" : line;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Returns true only for a null or empty serial number, and false for any other value.
     */
    public static boolean verifySn(String sn) {
        boolean result = true;
        if (TextUtils.isEmpty(sn)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /*
     * path config
     */
    static class SerialFileConfig {
        static final String flash_path_E = "/sys/bus/mmc/devices/emmc:0001/cid";
        static final String flash_path_0 = "/sys/bus/mmc/devices/mmc0:0001/cid";
        static final String flash_path_1 = "/sys/bus/mmc/devices/mmc1:0001/cid";
        static final String flash_path_2 = "/sys/bus/mmc/devices/mmc2:0001/cid";
        static final String flash_path_3 = "/sys/bus/mmc/devices/mmc3:0001/cid";
        static final String flash_path_4 = "/sys/bus/mmc/devices/mmc4:0001/cid";

         String[] path = {flash_path_E, flash_path_0, flash_path_1, flash_path_2, flash_path_3, flash_path_4};
    }


    public static String loadSerialNo() {
        Log.d(TAG, "loadSerialNo...");
        // API 26 and later read Build.getSerial, which needs the phone-state permission; older
        // releases read the ro.serialno property.
        if (Build.VERSION.SDK_INT >= 26) {
            return md5(Build.getSerial());
        } else {
            return md5(SystemPropUtil.get("ro.serialno", ""));//get serialNo
        }
    }

    /**
     * Returns 32 lowercase hex characters, or "" for empty input or when no MD5 provider exists.
     * The text is encoded with the platform default charset.
     */
    private static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            //Returns a MessageDigest object that implements the specified digest algorithm.
            MessageDigest digester = MessageDigest.getInstance("MD5");
            //Hashes the bytes of the text.
            byte[] digest = digester.digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            //Hex-encodes each byte, zero-padded to two digits
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes positive: -1 becomes 255 and prints "ff"
                // instead of "ffffffff".
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}

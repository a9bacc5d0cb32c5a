/*
 * Carries one scanned media item: its directory, local and web paths, file and folder names,
 * duration, author, album, a soft-link flag, a uuid and a compressed-copy path and name. It
 * crosses Android component boundaries as a Parcelable. writeToParcel writes eight strings and
 * then one byte, and both the Parcel constructor and readFromParcel read them back in that same
 * order. The compress fields and uuid are not parceled. On a rebuilt copy the two compress getters
 * therefore return "" and getUuid returns null.
 */
package com.elmetra.play.manager.modal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMediaInfo implements Parcelable {
    /**
     * Unlike the other strings, these two are normalized: setters store "" for null, and getters
     * return "" if the field is still null.
     */
    private String localCompressPath;
    private String compressFileName;
    private String dir;
    private String localPath;
    private String webPath;
    private String fileName;
    private String folderName;
    private String duration;
    private String author;
    private String album;
    /**
     * Defaults to false and travels in parcels as one byte, 1 for true and 0 for false.
     */
    private boolean isSoftlinkSuccess = false;
    private String uuid;

    public LocalMediaInfo() {
    }

    public String getCompressFileName() {
        return (this.compressFileName == null) ? "" : this.compressFileName;
    }

    public void setCompressFileName(String compressFileName) {
        this.compressFileName = compressFileName == null ? "" : compressFileName;
    }

    public String getLocalCompressPath() {
        return (this.localCompressPath == null) ? "" : this.localCompressPath;
    }

    public void setLocalCompressPath(String localCompressPath) {
        this.localCompressPath = localCompressPath == null ? "" : localCompressPath;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Stored as text, so null or "" gives 0 and "4200" gives 4200L. Non-numeric text such as "4.2"
     * makes Long.parseLong throw NumberFormatException.
     */
    public long getDuration() {
        if (TextUtils.isEmpty(duration)) {
            return 0;
        } else {
            return Long.parseLong(duration);
        }
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isSoftlinkSuccess() {
        return isSoftlinkSuccess;
    }

    public void setSoftlinkSuccess(boolean softlinkSuccess) {
        isSoftlinkSuccess = softlinkSuccess;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Used by CREATOR. A Parcel has no field names, so this read order must mirror writeToParcel
     * exactly, or every later value shifts.
     */
    protected LocalMediaInfo(Parcel in) {
        dir = in.readString();
        localPath = in.readString();
        webPath = in.readString();
        fileName = in.readString();
        folderName = in.readString();
        duration = in.readString();
        author = in.readString();
        album = in.readString();
        // Any nonzero byte reads as true.
        isSoftlinkSuccess = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "LocalMediaInfo{" +
                "dir='" + dir + '\'' +
                ", localPath='" + localPath + '\'' +
                ", webPath='" + webPath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", folderName='" + folderName + '\'' +
                ", duration='" + duration + '\'' +
                ", author='" + author + '\'' +
                ", album='" + album + '\'' +
                ", isSoftlinkSuccess=" + isSoftlinkSuccess +
                '}';
    }

    /**
     * Leaves author, album, uuid and the compress fields null and the soft-link flag false.
     */
    public LocalMediaInfo(String dir, String localPath, String webPath, String fileName, String folderName, String duration) {
        this.dir = dir;
        this.localPath = localPath;
        this.webPath = webPath;
        this.fileName = fileName;
        this.folderName = folderName;
        this.duration = duration;
    }


    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dir);
        dest.writeString(localPath);
        dest.writeString(webPath);
        dest.writeString(fileName);
        dest.writeString(folderName);
        dest.writeString(duration);
        dest.writeString(author);
        dest.writeString(album);
        dest.writeByte(isSoftlinkSuccess ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this instance in place, using the same read sequence as the Parcel constructor.
     * The compress fields and uuid keep whatever they held before.
     */
    public void readFromParcel(Parcel source) {
        dir = source.readString();
        localPath = source.readString();
        webPath = source.readString();
        fileName = source.readString();
        folderName = source.readString();
        duration = source.readString();
        author = source.readString();
        album = source.readString();
        isSoftlinkSuccess = source.readByte() != 0;
    }

    /**
     * Android reads this static field to rebuild instances from a parcel and to allocate typed
     * arrays.
     */
    public static final Creator<LocalMediaInfo> CREATOR = new Creator<LocalMediaInfo>() {
        @Override
        public LocalMediaInfo createFromParcel(Parcel source) {
            return new LocalMediaInfo(source);
        }

        @Override
        public LocalMediaInfo[] newArray(int size) {
            return new LocalMediaInfo[size];
        }
    };

}

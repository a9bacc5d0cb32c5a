package com.elmetra.play.modal;

import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder (or document kind) of scanned media: its name, how many files it holds and the
 * files themselves.
 */
public class ImageFolderInfo {
    private String folderName;
    private int size;
    private List<LocalMediaInfo> listTmp = new ArrayList<>();

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<LocalMediaInfo> getListTmp() {
        return listTmp;
    }

    public void setListTmp(List<LocalMediaInfo> listTmp) {
        this.listTmp = listTmp;
    }
}

/*
 * Signals that a scan started, then delivers a directory with its scanned media list.
 */
package com.elmetra.play.manager.interfaces;

import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.util.List;

/**
 * 扫描文件监听
 */
public interface IScanResult {

    void onScanStart();

    void onScanSuccess(String dir, List<LocalMediaInfo> infos);

}

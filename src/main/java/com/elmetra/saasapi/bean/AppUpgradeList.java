/*
 * Describes one entry in an app upgrade list. It pairs the current version (vsId, versionNum) with
 * the offered one (newVsId, newVersionNum) and adds display data: name, icon, brief description,
 * download count, package name, listing status, a Deeplink and apk size. It is a plain
 * Serializable holder with no logic. Comparing versionNum with newVersionNum, or acting on
 * resourceStatus, happens in the callers.
 */
package com.elmetra.saasapi.bean;

import java.io.Serializable;

// 升级列表辅助类
public class AppUpgradeList implements Serializable {


    /**
     * serialVersionUID：类的序列化ID
     */
    private static final long serialVersionUID = 2916550816377481133L;

    /**
     * 介绍
     */
    private String briefDesc;

    public String getVsId() {
        return vsId;
    }

    public void setVsId(String vsId) {
        this.vsId = vsId;
    }

    /**
     * The field sits below its accessors, but field position does not affect behavior. Java
     * serialization matches fields by name, not by order.
     */
    private String vsId;

    /**
     * 协议列表
     */
    private Deeplink deeplink;
    /**
     * 下载量
     */
    private String downloads;
    /**
     * App图标
     */
    private String icon;
    /**
     * App名称
     */
    private String name;
    /**
     * 当前app 版本号
     */
    private int versionNum;
    /**
     * 新版本号
     */
    private int newVersionNum;
    /**
     * App版本标识
     */
    private String newVsId;
    /**
     * 包名
     */
    private String pkg;
    /**
     * app上下架状态标识
     */
    private int resourceStatus;

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public Deeplink getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(Deeplink deeplink) {
        this.deeplink = deeplink;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when never set, which is the int default. Callers cannot tell that apart from a
     * real version 0.
     */
    public int getNewVersionNum() {
        return newVersionNum;
    }

    public void setNewVersionNum(int newVersionNum) {
        this.newVersionNum = newVersionNum;
    }

    public String getNewVsId() {
        return newVsId;
    }

    public void setNewVsId(String newVsId) {
        this.newVsId = newVsId;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * resourceStatus is an int code that defaults to 0. This class does not define what its values
     * mean.
     */
    public int getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(int resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public double getApkSize() {
        return apkSize;
    }

    public void setApkSize(double apkSize) {
        this.apkSize = apkSize;
    }

    /**
     * Stored as a double, so fractional sizes are kept exactly as set.
     */
    private double apkSize;//app apk

    /**
     * vsId comes first. String fields are wrapped in single quotes, while numbers and the deeplink
     * are printed as they are, so a null deeplink shows as null and a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "AppUpgradeList{" +
                "vsId='" + vsId + '\'' +
                ", briefDesc='" + briefDesc + '\'' +
                ", deeplink=" + deeplink +
                ", downloads='" + downloads + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", newVersionNum=" + newVersionNum +
                ", newVsId='" + newVsId + '\'' +
                ", pkg='" + pkg + '\'' +
                ", resourceStatus=" + resourceStatus +
                ", versionNum=" + versionNum +
                '}';
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}

/*
 * Carries one record built from two int codes (type and matchType), a text matchRule, two int
 * source version numbers, a dvrId string and three AppInfo references for the app, its version
 * entry and a target version entry. The outer class and the nested AppInfo only store values: no
 * method reads one field to compute another, so any matching or version check happens in callers.
 * Both classes implement Serializable with fixed serialVersionUID values, so the AppInfo objects
 * are written and read along with the outer object.
 */
package com.elmetra.saasapi.bean;

import java.io.Serializable;

public class AppSilent implements Serializable {

    /**
     * Kept fixed so instances serialized by earlier builds still read back; changing it makes
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2187272112997764684L;

    private int type;
    private int matchType;
    /**
     * appInfo, appVsInfo and targetAppVsInfo share the AppInfo type, each starts null, and nothing
     * here links or compares them.
     */
    private AppInfo appInfo;
    private AppInfo appVsInfo;
    private String matchRule;
    /**
     * Both source version numbers are ints that default to 0, and no setter enforces any order
     * between sourceVersionNum and sourceVersionNumMin.
     */
    private int sourceVersionNum;
    private int sourceVersionNumMin;
    private AppInfo targetAppVsInfo;
    private String dvrId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppVsInfo() {
        return appVsInfo;
    }

    public void setAppVsInfo(AppInfo appVsInfo) {
        this.appVsInfo = appVsInfo;
    }

    public int getSourceVersionNum() {
        return sourceVersionNum;
    }

    public void setSourceVersionNum(int sourceVersionNum) {
        this.sourceVersionNum = sourceVersionNum;
    }

    public int getSourceVersionNumMin() {
        return sourceVersionNumMin;
    }

    public void setSourceVersionNumMin(int sourceVersionNumMin) {
        this.sourceVersionNumMin = sourceVersionNumMin;
    }

    public AppInfo getTargetAppVsInfo() {
        return targetAppVsInfo;
    }

    public void setTargetAppVsInfo(AppInfo targetAppVsInfo) {
        this.targetAppVsInfo = targetAppVsInfo;
    }

    public String getDvrId() {
        return dvrId;
    }

    public void setDvrId(String dvrId) {
        this.dvrId = dvrId;
    }

    /**
     * A static nested class, so an AppInfo exists without an AppSilent. Its versionNum is a
     * String, unlike the int version numbers of the outer class.
     */
    public static class AppInfo implements Serializable {
        private static final long serialVersionUID = -8462364955357632505L;

        private String vsId;
        private String pkg;
        private String versionNum;
        private String id;
        private String appName;
        private int appType;

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVsId() {
            return vsId;
        }

        public void setVsId(String vsId) {
            this.vsId = vsId;
        }

        public String getPkg() {
            return pkg;
        }

        public void setPkg(String pkg) {
            this.pkg = pkg;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }
    }

    public String getMatchRule() {
        return matchRule;
    }

    public void setMatchRule(String matchRule) {
        this.matchRule = matchRule;
    }

    /**
     * AppInfo defines no toString, so the three AppInfo fields print as class name plus hash code,
     * or null. Only dvrId is wrapped in quotes.
     */
    @Override
    public String toString() {
        return "AppSilent{" +
                "type=" + type +
                ", matchType=" + matchType +
                ", appInfo=" + appInfo +
                ", appVsInfo=" + appVsInfo +
                ", matchRule=" + matchRule +
                ", sourceVersionNum=" + sourceVersionNum +
                ", sourceVersionNumMin=" + sourceVersionNumMin +
                ", targetAppVsInfo=" + targetAppVsInfo +
                ", dvrId='" + dvrId + '\'' +
                '}';
    }
}

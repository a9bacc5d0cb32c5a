/*
 * Holds one update record: ids for the record, product and channel, the client package name and
 * size, a version number and name, three int flags for rollback, forced update and pulling down
 * the status bar, and a download URL. isOnUse, ruleId and updateDesc are typed Object, so they
 * accept a value of any type, and callers must check the runtime type before casting. Beyond
 * accessors and toString there is no logic. The class implements Serializable with a fixed
 * serialVersionUID.
 */
package com.elmetra.saasapi.bean;

import java.io.Serializable;

public class ProductUpdateModel implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5478731221708768748L;

    /**
     * The three int ids default to 0 when unset, and nothing here validates them.
     */
    private int id;


    //产品
    private int productId;

    //渠道
    private int channelId;


    /**
     * 包名
     */

    private String clientPackageName;
    /**
     * 客户端大小
     */

    private int clientSize;

    /**
     * 固件版本号
     */

    private int versionNum;
    /**
     * 固件版本名
     */

    private String versionName;
    /**
     * 是否降级更新
     */

    private int isRollback;
    /**
     * 是否强制更新
     */

    private int isForceUpdate;
    /**
     * 拉下状态栏
     */

    private int isPull;

    /**
     * 是否上线
     */

    private Object isOnUse;

    /**
     * 升级规则ID
     */
    private Object ruleId;

    /**
     * 下载地址
     */

    private String downloadUrl;

    /**
     * 更新描述
     */

    private Object updateDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }

    public void setClientPackageName(String clientPackageName) {
        this.clientPackageName = clientPackageName;
    }

    public int getClientSize() {
        return clientSize;
    }

    public void setClientSize(int clientSize) {
        this.clientSize = clientSize;
    }

    /**
     * versionNum is an int, so it compares numerically. versionName is free text, and nothing here
     * ties the two together.
     */
    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Under JavaBeans rules, a getIsX getter gives the bean property isRollback, which matches the
     * field name. The same holds for isForceUpdate and isPull.
     */
    public int getIsRollback() {
        return isRollback;
    }

    public void setIsRollback(int isRollback) {
        this.isRollback = isRollback;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public int getIsPull() {
        return isPull;
    }

    public void setIsPull(int isPull) {
        this.isPull = isPull;
    }

    /**
     * Returns Object, so the stored value can be of any type or null. Check it with instanceof
     * before casting.
     */
    public Object getIsOnUse() {
        return isOnUse;
    }

    public void setIsOnUse(Object isOnUse) {
        this.isOnUse = isOnUse;
    }

    /**
     * ruleId is also typed Object. A numeric id and a string id are both accepted, and neither is
     * converted.
     */
    public Object getRuleId() {
        return ruleId;
    }

    public void setRuleId(Object ruleId) {
        this.ruleId = ruleId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Object getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(Object updateDesc) {
        this.updateDesc = updateDesc;
    }

    /**
     * Only the String fields are quoted. The three Object fields print through their own toString,
     * or as null.
     */
    @Override
    public String toString() {
        return "ProductUpdateModel{" +
                "id=" + id +
                ", productId=" + productId +
                ", channelId=" + channelId +
                ", clientPackageName='" + clientPackageName + '\'' +
                ", clientSize=" + clientSize +
                ", versionNum=" + versionNum +
                ", versionName='" + versionName + '\'' +
                ", isRollback=" + isRollback +
                ", isForceUpdate=" + isForceUpdate +
                ", isPull=" + isPull +
                ", isOnUse=" + isOnUse +
                ", ruleId=" + ruleId +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", updateDesc=" + updateDesc +
                '}';
    }
}

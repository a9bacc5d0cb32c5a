/*
 * Records one behavior event: strings for action, resource type, data value and description, a
 * long time value and a boolean flag. It is a Serializable holder with no logic, and callers fill
 * each field through the setters.
 */
package com.elmetra.saasapi.bean;

import java.io.Serializable;

public class Behavior implements Serializable {

    /**
     * Kept fixed so events serialized by earlier builds still read back.
     */
    private static final long serialVersionUID = -8422819725130518895L;

    /**
     * 行为类型
     */
    private String action;
    /**
     * 对象资源类型
     */
    private String resourceType;
    /**
     * 数据值
     */
    private String dataValue;
    /**
     * 事件发生的时间
     */
    private long time;
    /**
     * 数据描述
     */
    private String dataDesc;
    /**
     * 是否Zeasn 设备的行为数据
     */
    private boolean isElmetraData;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getDataValue() {
        return dataValue;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }

    /**
     * Returns 0 for an event whose time was never set.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDataDesc() {
        return dataDesc;
    }

    public void setDataDesc(String dataDesc) {
        this.dataDesc = dataDesc;
    }

    /**
     * JavaBeans naming turns isElmetraData/setElmetraData into a property named "elmetraData".
     * Bean-based mappers use that name, not the field name.
     */
    public boolean isElmetraData() {
        return isElmetraData;
    }

    /**
     * The field keeps the is prefix while the setter drops it. This matches the getter above, so
     * both name the same bean property.
     */
    public void setElmetraData(boolean elmetraData) {
        isElmetraData = elmetraData;
    }
}

/*
 * Holds one discovered renderer together with the text fields taken from its description. Every
 * string field is turned into an empty string when it is missing, and the device object is kept
 * exactly as it was passed in.
 */
package com.elmetra.dlna.cling.bean;

import org.jupnp.model.meta.Device;

/**
 * 发现到的一台渲染设备（电视）：UPnP 设备本身，以及从描述中取出的名称、IP、UUID、版本描述和系统类型。
 * Getters never return null, so callers may compare the values directly.
 */
public class DeviceInfo {
    /**
     * The jUPnP device is stored as given; only the string fields are normalised.
     */
    private final Device device;
    private final String name;
    /**
     * These four fields stay "" until a setter fills them after construction, and each setter
     * stores null as "".
     */
    private String ip = "";
    private String UUID = "";
    private String modelDescription = "";
    private String deviceType = "";

    /**
     * The friendly name is fixed at construction: a null becomes "", and it can't be changed
     * later.
     */
    public DeviceInfo(Device device, String friendlyName) {
        this.device = device;
        this.name = friendlyName == null ? "" : friendlyName;
    }

    public Device getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip == null ? "" : ip;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID == null ? "" : UUID;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription == null ? "" : modelDescription;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType == null ? "" : deviceType;
    }

    @Override
    public String toString() {
        // Prints the five string fields for logging but not the device object.
        return "DeviceInfo{name='" + name + "', ip='" + ip + "', UUID='" + UUID + "', deviceType='" + deviceType
                + "', modelDescription='" + modelDescription + "'}";
    }
}

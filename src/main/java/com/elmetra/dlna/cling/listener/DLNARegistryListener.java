/*
 * Turns jUPnP registry events into app-level callbacks. When a remote device appears or leaves, it
 * rebuilds a filtered list from every device in the registry, passes it to the abstract
 * onDeviceChanged, and then calls the overridable onDeviceAdded or onDeviceRemoved hook. Local
 * device events reach only those hooks. The filter keeps devices that contain a MediaRenderer and
 * whose friendly or model name contains "whale". Each match becomes a DeviceInfo holding its name,
 * descriptor host, UDN identifier, model description and a platform label. The other registry
 * events are ignored.
 */
package com.elmetra.dlna.cling.listener;

import android.text.TextUtils;
import android.util.Log;

import com.elmetra.dlna.cling.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.types.DeviceType;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.registry.Registry;
import org.jupnp.registry.RegistryListener;

public abstract class DLNARegistryListener implements RegistryListener {
    private static final String TAG = "DLNARegistryListener";
    /**
     * UPnP device type used to detect renderers; findDevices checks a device and its embedded
     * devices against it.
     */
    private final DeviceType DMR_DEVICE_TYPE = new UDADeviceType("MediaRenderer");

    @Override
    public void remoteDeviceDiscoveryStarted(final Registry registry, RemoteDevice remoteDevice) {
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception e) {
    }

    @Override
    public void remoteDeviceAdded(final Registry registry, final RemoteDevice remoteDevice) {
        Log.d(TAG, "remoteDeviceAdded RemoteDevice:" + remoteDevice.getRoot().getDetails().getBaseURL());
        // The list is rebuilt from all devices the registry currently holds, not just the new one,
        // and is delivered before the per-device hook.
        onDeviceChanged(build(registry.getDevices()));
        onDeviceAdded(registry, remoteDevice);
    }

    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice remoteDevice) {
    }

    @Override
    public void remoteDeviceRemoved(final Registry registry, final RemoteDevice remoteDevice) {
        Log.d(TAG, "remoteDeviceRemoved RemoteDevice:" + remoteDevice.getDisplayString());
        // Same full rebuild as on add, again sent before the per-device hook.
        onDeviceChanged(build(registry.getDevices()));
        onDeviceRemoved(registry, remoteDevice);
    }

    @Override
    public void localDeviceAdded(final Registry registry, LocalDevice localDevice) {
        Log.d(TAG, "localDeviceAdded RemoteDevice:" + localDevice.getDisplayString());
        // Local devices skip the list rebuild, so onDeviceChanged receives updates only from
        // remote add and remove events.
        onDeviceAdded(registry, localDevice);
    }

    @Override
    public void localDeviceRemoved(final Registry registry, final LocalDevice localDevice) {
        Log.d(TAG, "localDeviceRemoved LocalDevice:" + localDevice.getDisplayString());
        onDeviceRemoved(registry, localDevice);
    }

    @Override
    public void beforeShutdown(Registry registry) {
    }

    @Override
    public void afterShutdown() {
    }

    //自定义实现
    public void onDeviceAdded(Registry registry, Device device) {
    }

    public void onDeviceRemoved(Registry registry, Device device) {

    }

    /**
     * Lets a caller push any device collection through the same filter; Java picks this overload
     * for a Collection<Device> argument and the result goes to the abstract List<DeviceInfo>
     * overload.
     */
    public void onDeviceChanged(Collection<Device> deviceList) {
        onDeviceChanged(build(deviceList));
    }

    // Keeps only media renderers whose friendly name or model name contains "whale"
    private List<DeviceInfo> build(Collection<Device> deviceList) {
        List<DeviceInfo> deviceInfoList = new ArrayList<>();
        for (Device device : deviceList) {
            // Only devices that are, or embed, a MediaRenderer get past this check.
            if (device.findDevices(DMR_DEVICE_TYPE).length > 0) {
                // Matching is case-insensitive by lowercasing with Locale.ROOT, so it does not
                // depend on the default locale; a null or empty name fails its half of the test.
                // Each helper call logs, so one device produces several log lines.
                if ((!TextUtils.isEmpty(getDeviceName(device)) && getDeviceName(device).toLowerCase(Locale.ROOT).contains("whale") || (!TextUtils.isEmpty(getModelName(device)) && getModelName(device).toLowerCase(Locale.ROOT).contains("whale")))) {
                    String friendlyName = getDeviceName(device);
                    String ip = getDeviceIp(device);
                    // A null model name becomes empty so the contains check for the platform label
                    // cannot fail on null.
                    String modelName = TextUtils.isEmpty(getModelName(device)) ? "" : getModelName(device).toLowerCase(Locale.ROOT);
                    DeviceInfo deviceInfo = new DeviceInfo(device, friendlyName);
                    deviceInfo.setIp(ip);
                    deviceInfo.setUUID(getDeviceUUID(device));
                    deviceInfo.setModelDescription(getModelDescription(device));
                    // The label depends on the model name only: friendly name "Whale Room" with
                    // model "X1" gives "Android", while model "Whale-2" gives "Linux".
                    deviceInfo.setDeviceType(modelName.contains("whale") ? "Linux" : "Android");
                    Log.d(TAG, "getFriendlyName:" + friendlyName + "," + "ip:" + ip + ",modelName:" + modelName);
                    deviceInfoList.add(deviceInfo);
                }
            }
        }
        return deviceInfoList;
    }

    /**
     * Receives the filtered DeviceInfo list, which may be empty; it is called on each remote add
     * or remove and from the Collection overload.
     */
    public abstract void onDeviceChanged(List<DeviceInfo> deviceList);

    private String getDeviceName(Device device) {
        String friendlyName = "";
        // Falls back to the display string when details or the friendly name are missing.
        if (device.getDetails() != null && device.getDetails().getFriendlyName() != null)
            friendlyName = device.getDetails().getFriendlyName();
        else
            friendlyName = device.getDisplayString();
        Log.d(TAG, "getFriendlyName:" + friendlyName + "," + "getUdn:" + device.getIdentity().getUdn()
                + "," + "getUdn:" + device.getIdentity().getUdn().toString()
                + "," + "getIdentity:" + ((RemoteDeviceIdentity) device.getIdentity()).getDescriptorURL()
                + "," + "getModelDescription:" + getModelDescription(device));
        return friendlyName;
    }

    private String getModelName(Device device) {
        String modelName = "";
        // Falls back to the display string only when details or model details are missing; present
        // model details with no name yield null.
        if (device.getDetails() != null && device.getDetails().getModelDetails() != null) {
            modelName = device.getDetails().getModelDetails().getModelName();
        } else {
            modelName = device.getDisplayString();
        }
        Log.d(TAG, "getModelName:" + modelName + "\n" + "getModelDescription:"
                + getModelDescription(device));
        return modelName;
    }

    private String getModelDescription(Device device) {
        String modelDescription = "";
        if (device.getDetails() != null && device.getDetails().getModelDetails() != null)
            modelDescription = device.getDetails().getModelDetails().getModelDescription();
        else
            modelDescription = device.getDisplayString();
        Log.d(TAG, "getModelDescription:" + modelDescription);
        return modelDescription;
    }
    private String getDeviceIp(Device device) {
        String ip = "";
        // Only a RemoteDeviceIdentity carries a descriptor URL, and the IP is its host part; other
        // identities leave the empty string.
        if (device.getIdentity() != null && device.getIdentity() instanceof RemoteDeviceIdentity)
            ip = ((RemoteDeviceIdentity) device.getIdentity()).getDescriptorURL().getHost();
        return ip;
    }

    private String getDeviceUUID(Device device) {
        String getDeviceUUID = "";
        if (device.getDetails() != null && device.getIdentity() != null) {
            Log.d(TAG, "\n" +
                    "getFriendlyName:" + device.getDetails().getFriendlyName() + "," + "\n" +
                    "getUdn:" + device.getIdentity().getUdn() + "," + "\n" +
                    "getManufacturer:" + device.getDetails().getManufacturerDetails().getManufacturer() + "," + "\n" +
                    "getSerialNumber:" + device.getDetails().getSerialNumber() + "," + "\n" +
                    "getManufacturerURI:" + device.getDetails().getManufacturerDetails().getManufacturerURI() + "," + "\n" +
                    "getIdentifierString:" + device.getIdentity().getUdn().getIdentifierString() + "," + "\n" +
                    "getIdentity:" + ((RemoteDeviceIdentity) device.getIdentity()).getDescriptorURL()

            );
            // The UUID is the UDN identifier string; it stays empty when details or identity are
            // null.
            getDeviceUUID = device.getIdentity().getUdn().getIdentifierString();
        }
        return getDeviceUUID;
    }
}

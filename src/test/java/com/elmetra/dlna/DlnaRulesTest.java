/*
 * Checks the registry listener's filter and classification without a network: a Proxy stands in
 * for the jupnp Registry and answers only getDevices. Five devices go in, and the expected list
 * keeps three renderers, tells Linux from Android by model name, and takes the IP from the
 * description URL and the UUID from the UDN.
 */
package com.elmetra.dlna;

import static org.junit.Assert.assertEquals;

import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.listener.DLNARegistryListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.registry.Registry;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Which discovered devices the registry listener hands on, and as what kind of TV. */
@RunWith(RobolectricTestRunner.class)
public class DlnaRulesTest {

    /**
     * Builds a remote device whose UDN is "uuid-" plus host and whose description URL sits at
     * 10.77.0.host, so each expected row can be traced back to its number.
     */
    private static RemoteDevice device(String type, String friendlyName, String modelName, int host) throws Exception {
        return new RemoteDevice(
                new RemoteDeviceIdentity(new UDN("uuid-" + host), 1800, new URL("http://10.77.0." + host + ":8080/d.xml"), null, null),
                new UDADeviceType(type, 1),
                new DeviceDetails(friendlyName, new ManufacturerDetails("Elmetra"), new ModelDetails(modelName, "{}", "1")),
                (RemoteService[]) null);
    }

    @Test
    public void keepsOnlyRenderersNamedWhaleAndTellsLinuxFromAndroidByTheModelName() throws Exception {
        // The speaker lacks the matching name, the NAS is a MediaServer, and the last renderer has
        // a null model name; only the speaker and the NAS are missing from the expected list.
        List<Device> devices = Arrays.asList(
                device("MediaRenderer", "Whale TV_Living Room", "AndroidTV X1", 2),
                device("MediaRenderer", "Bedroom", "WHALE Linux TV", 3),
                device("MediaRenderer", "Kitchen speaker", "Speaker S1", 4),
                device("MediaServer", "Whale NAS", "NAS 2", 5),
                device("MediaRenderer", "Whale TV_Study", null, 6));
        // Every method except getDevices returns null, so the listener must get its device list
        // from getDevices.
        Registry registry = (Registry) Proxy.newProxyInstance(Registry.class.getClassLoader(), new Class<?>[]{Registry.class},
                (proxy, method, args) -> method.getName().equals("getDevices") ? devices : null);
        List<DeviceInfo> kept = new ArrayList<>();
        new DLNARegistryListener() {
            @Override
            public void onDeviceChanged(List<DeviceInfo> deviceList) {
                kept.addAll(deviceList);
            }
        }.remoteDeviceAdded(registry, (RemoteDevice) devices.get(0));

        // The second row's model name is in capitals yet reads Linux, and the null model name
        // falls to Android.
        assertEquals(Arrays.asList("Whale TV_Living Room|Android|10.77.0.2|uuid-2", "Bedroom|Linux|10.77.0.3|uuid-3",
                        "Whale TV_Study|Android|10.77.0.6|uuid-6"),
                kept.stream().map(d -> d.getName() + "|" + d.getDeviceType() + "|" + d.getIp() + "|" + d.getUUID())
                        .collect(Collectors.toList()));
    }
}

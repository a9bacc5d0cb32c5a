/*
 * ViewModel exposing LiveData for a device-list signal, two device lists, the connected device and
 * an app list.
 */
package com.elmetra.play.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elmetra.dlna.cling.bean.DeviceInfo
import com.elmetra.play.modal.AppInfo

class SharedViewModel : ViewModel() {
    /**
     * Typed Void, this can only carry null, so it works purely as a signal.
     */
    val showDeviceListMsg: MutableLiveData<Void> = MutableLiveData()
    /**
     * The list LiveData start as empty lists, so reading value before any update gives no null.
     */
    val deviceList: MutableLiveData<List<DeviceInfo>> = MutableLiveData<List<DeviceInfo>>().apply { value = ArrayList() }
    val allDeviceList: MutableLiveData<List<DeviceInfo>> = MutableLiveData<List<DeviceInfo>>().apply { value = ArrayList() }
    val connectedDevice: MutableLiveData<DeviceInfo> = MutableLiveData()
    val appList: MutableLiveData<List<AppInfo>> = MutableLiveData<List<AppInfo>>().apply { value = ArrayList() }
}

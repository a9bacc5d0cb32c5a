/*
 * Process-wide registry of IEventListener objects: getInstance lazily creates one shared
 * BaseManager under the class lock, registerEvent adds a listener at most once and ignores null,
 * removeEvent drops it, and handleMessage passes an int key to each registered listener in
 * registration order.
 */
package com.elmetra.base;

import com.elmetra.base.interfaces.IEventListener;

import java.util.ArrayList;
import java.util.List;

public class BaseManager {

    private static BaseManager mInstance;

    private List<IEventListener> list;

    private BaseManager() {
        list = new ArrayList<>();
    }

    public static synchronized BaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new BaseManager();
        }
        return mInstance;
    }

    public void registerEvent(IEventListener eventListener) {
        if (eventListener != null && !list.contains(eventListener)) {
            list.add(eventListener);
        }
    }

    public void removeEvent(IEventListener eventListener) {
        if (eventListener != null && list.contains(eventListener)) {
            list.remove(eventListener);
        }
    }

    public void handleMessage(int key) {
        for (IEventListener listener : list) {
            listener.dispatchMessage(key);
        }
    }
}

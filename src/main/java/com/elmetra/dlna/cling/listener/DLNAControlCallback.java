package com.elmetra.dlna.cling.listener;

import org.jupnp.model.action.ActionInvocation;

/**
 * Result of one AVTransport or RenderingControl action, delivered on the main thread after the
 * call returns: onSuccess for a plain action, onReceived with the value of a query, onFailure
 * with the UPnP error code (or the HTTP status) and its message.
 */
public interface DLNAControlCallback {
    void onSuccess(ActionInvocation invocation);

    void onReceived(ActionInvocation invocation, Object... results);

    void onFailure(ActionInvocation invocation, int errorCode, String msg);
}

/*
 * Callbacks for reporting one service item being added and another lost by its name.
 */
package com.elmetra.mirror.view.interfaces

import com.elmetra.mirror.view.modal.NsdServiceItem

interface NsdServiceInfoListener {
    fun nsdAdd(nsdServiceItem: NsdServiceItem)

    fun nsdLost(name: String)
}

/*
 * Mutable holder for a service's name, host address, port and a map of string attributes.
 */
package com.elmetra.mirror.view.modal

import java.util.HashMap

class NsdServiceItem {
    lateinit var serviceName: String
    lateinit var hostAddress: String
    lateinit var port: String
    lateinit var arrMap: HashMap<String, String>
    /**
     * All four fields are lateinit, so calling toString before each is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun toString(): String {
        return "NsdServiceItem(serviceName='$serviceName', hostAddress='$hostAddress', port='$port', arrMap=$arrMap)"
    }


}

/*
 * Lifecycle contract for a connection reader: readToPrint starts reading and exit stops it.
 */
package com.elmetra.mirror.manager.server.read;

public interface IReaderHandler {

    void readToPrint();

    void exit();
}

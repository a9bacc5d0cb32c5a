/*
 * Contract for objects that write their fields to a DataOutput and rebuild them from a DataInput.
 */
package com.elmetra.mirror.manager.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Writable {

    void readFields(DataInput in) throws IOException;

    void write(DataOutput out) throws IOException;
}

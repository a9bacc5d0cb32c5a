package com.elmetra.mirror.manager.util

class AtomicBoolean(initialValue: Boolean) :
    java.util.concurrent.atomic.AtomicBoolean(initialValue) {
    /**
     * Retries compareAndSet only while the value still equals expect, so it returns false once the
     * value differs.
     */
    @Synchronized
    override fun weakCompareAndSet(expect: Boolean, update: Boolean): Boolean {
        var result : Boolean
        do {
            result = compareAndSet(expect, update)
        } while (!result && get() == expect)
        return result
    }
}

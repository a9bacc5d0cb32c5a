package com.elmetra.mirror.manager.util

class AtomicBoolean(initialValue: Boolean) :
    java.util.concurrent.atomic.AtomicBoolean(initialValue) {
    /**
     * Retries compareAndSet until it succeeds, so this never returns false and keeps looping while
     * the value differs from expect.
     */
    @Synchronized
    override fun weakCompareAndSet(expect: Boolean, update: Boolean): Boolean {
        var result : Boolean
        do {
            result = compareAndSet(expect, update)
        } while (!result)
        return result
    }
}

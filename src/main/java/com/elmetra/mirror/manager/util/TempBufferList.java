/*
 * Drop-oldest FIFO buffer on an unbounded ConcurrentLinkedQueue: push trims the oldest entries
 * once the queue reaches three quarters of maxLength, then appends. The length field is set to the
 * queue size by push, decremented by pop and zeroed by clear.
 */
package com.elmetra.mirror.manager.util;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 出入队列
 * @param <T>
 */
public class TempBufferList<T> extends BufferList<T> {
    private boolean clearWhenFull=false;
    private static long clearTime;

    AtomicBoolean atomicBoolean=new AtomicBoolean(false);

    protected ConcurrentLinkedQueue<T> queue;

    public void setLock(){
        atomicBoolean.weakCompareAndSet(false,true);
    }

    public void unLock(){
        atomicBoolean.set(false);
    }

    public TempBufferList(int i) {
        super(i);
        queue = new ConcurrentLinkedQueue<T>();
    }

    public void setClearWhenFull(boolean clearWhenFull){
        this.clearWhenFull=clearWhenFull;
    }

    @Override
    public void push(T value) {
        setLock();
        // E.g. maxLength 100: at 75 entries, 10 are dropped, leaving 65 before the add; with
        // maxLength 5 the threshold is 3.75, so at 4 entries the minimum of one is dropped. The
        // isEmpty check ends the loop when maxLength is 0.
        while (!queue.isEmpty() && queue.size() >= maxLength * 0.75f) {//超过75%的最大容量则自动清除10%的容量
            for (int i = 0; i < Math.max(1, maxLength / 10); i++) {
                queue.poll();
            }
        }
        queue.offer(value);
        length = queue.size();
        unLock();
    }

    @Override
    public T pop() {
        setLock();
        // Emptiness is judged by length, not by the queue itself.
        if(length>0){
            T t= queue.poll();
            length--;
            unLock();
            return t;
        }else{
            unLock();
            return null;
        }
    }

    @Override
    public T peek() {
        return queue.peek();
    }

    @Override
    public T lastValue() {
        setLock();
        if(!queue.isEmpty()) {
            unLock();
            return queue.poll();
        }else {
            unLock();
            return null;
        }
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public T[] getAll(T[] tmp) {
        return null;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void clear() {
        setLock();
        queue.clear();
        this.length = 0;
        unLock();
    }

    @Override
    public int getMaxLength() {
        return maxLength;
    }
}

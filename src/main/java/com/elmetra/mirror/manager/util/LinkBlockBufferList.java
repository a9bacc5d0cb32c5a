/*
 * Bounded FIFO buffer on a LinkedBlockingQueue sized by the constructor argument; push never
 * blocks, while lastValue waits for an element.
 */
package com.elmetra.mirror.manager.util;

import com.elmetra.base.utils.LogUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class LinkBlockBufferList<T> extends BufferList<T> {

    LinkedBlockingQueue queue;

    public LinkBlockBufferList(int i) {
        super(i);
        queue = new LinkedBlockingQueue(i);
    }

    @Override
    public void push(T value) {
        // When the queue is full, every buffered element is discarded and the new value is not
        // added either.
        if (!queue.offer(value)) {
            queue.clear();//队列满则清空
            LogUtil.d("LinkBlockBufferList", "push find full queue");
        }
    }

    @Override
    public T pop() {
        // Non-blocking; returns null when the queue is empty.
        return (T) queue.poll();
    }

    @Override
    public T peek() {
        return (T) queue.peek();
    }

    @Override
    public T lastValue() {
        try {
            // Blocks until an element arrives; an interrupt ends the wait and returns null.
            return (T) queue.take();
        } catch (InterruptedException e) {
        }
        return null;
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
        queue.clear();
        this.length = 0;
    }

    @Override
    public int getMaxLength() {
        return maxLength;
    }
}

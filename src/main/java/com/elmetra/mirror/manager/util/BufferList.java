/*
 * Declares a bounded buffer of typed items: subclasses implement storage and retrieval, while this
 * base only records the capacity given to the constructor and an item count.
 */
package com.elmetra.mirror.manager.util;

abstract public class BufferList<T>{

    protected int length;
    protected int maxLength;

    public BufferList(int length){
        this.maxLength = length;
    }

    public abstract void push(T Data); //添加数据

    public abstract T[] getAll(T[] clazz);  //获取所有数据

    public abstract T pop();  //获取所有数据并清空

    public abstract T peek();  //获取所有数据不清空

    public abstract T lastValue();  //获取最后数据

    public abstract void clear();
    public abstract int size();
    public abstract int getMaxLength();

}

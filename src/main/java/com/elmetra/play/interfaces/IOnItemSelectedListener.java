package com.elmetra.play.interfaces;

/**
 * A list row was tapped: the row's item and its position in the adapter's data.
 */
public interface IOnItemSelectedListener {
    void onSelected(Object item, int position);
}

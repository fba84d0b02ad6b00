/*
 * Callback with no arguments; ResourceHelper calls it once fetched strings are stored.
 */
package com.lordaria.listener;

public interface ChangeListener {
    void onChange();
}

/*
 * Callback that UBaseList calls for each selection or double-click event it sends out.
 */
package com.fenterix.util.swingx;

public interface UBaseListChangeListener
{
    public void listChanged(UBaseListChangeEvent event);
}

/*
 * Single-method callback that receives an int count through selectCountChange.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

public interface SelectedCountChangeListener {
    public void selectCountChange(final int aCount);
}

/*
 * Single-method callback that passes the selected item as a plain Object.
 */
package com.fenterix.inms.upm.client.tca;

public interface SelectionChangeListener {

    void selectionChanged(Object selected);
}

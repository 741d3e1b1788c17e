/*
 * Callback interface that receives an OutlookBarSelectionEvent when the selected tab or item
 * changes.
 */
package com.fenterix.util.swingx.outlookbar;

import java.util.EventListener;

public interface OutlookBarSelectionListener extends EventListener{
	public void valueChanged(OutlookBarSelectionEvent anEvent);
}

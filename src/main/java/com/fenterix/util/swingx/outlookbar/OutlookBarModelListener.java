/*
 * Callback interface that receives an OutlookBarModelEvent each time a model it is registered with
 * fires a change.
 */
package com.fenterix.util.swingx.outlookbar;

import java.util.EventListener;

public interface OutlookBarModelListener extends EventListener
{
	public void outlookBarChanged(OutlookBarModelEvent anEvent);
}

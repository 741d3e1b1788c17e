/*
 * Callback that receives UBaseTableChangeEvent, in either its selection form or its column form.
 */
package com.fenterix.util.swingx;

public interface UBaseTableChangeListener
{
    public void tableChanged(UBaseTableChangeEvent event);

}

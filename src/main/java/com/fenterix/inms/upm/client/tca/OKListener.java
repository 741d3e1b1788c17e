/*
 * Single-method callback that hands the implementer an untyped wrapper object.
 */
package com.fenterix.inms.upm.client.tca;

public interface OKListener {
    public void okBtnPressed(Object wrapper);
}

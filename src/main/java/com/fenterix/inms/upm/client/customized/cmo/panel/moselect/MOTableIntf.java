package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

/**
 * A panel where measurement objects are typed in as table rows rather than picked from a tree.
 */
public interface MOTableIntf
{
}

/*
 * Marker type with no members, used as the port argument of profile assign and fetch calls.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

public abstract interface ICommonPortModel
{
}

/*
 * Merges port-binding, profile-database and saved-query operations into one remote type that
 * clients look up.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

public abstract interface IAllProfileOperation extends IBindLogicalPortManager, IProfileDBManager, IQueryManager
{
}

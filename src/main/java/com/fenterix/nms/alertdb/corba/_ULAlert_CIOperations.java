/*
 * Declares an empty interface with no operations for implementers to supply.
 */
package com.fenterix.nms.alertdb.corba;

public interface _ULAlert_CIOperations
{

}

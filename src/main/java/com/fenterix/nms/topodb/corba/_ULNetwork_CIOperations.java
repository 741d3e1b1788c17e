/*
 * Declares no operations, so implementing it adds no methods to a class.
 */
package com.fenterix.nms.topodb.corba;

public interface _ULNetwork_CIOperations {
}

/*
 * Declares two lookups that return a property's value as a String, keyed either by instance ID or
 * by neId and neType.
 */
package com.fenterix.common.inventory.client;

public interface MEPropertyTransferIntf
{
	public String tansferValue(Object meInstanceId, String propertyName);
	public String tansferValueByNeType(String neId, String neType, String propertyName);
}

/*
 * Receives info and error text for display and can clear a callback.
 */
package com.fenterix.nfms.client;

public interface IMsgPrinter
{
	void printInfo(String info);

	void printError(String err);

	void clearCallBack();
}

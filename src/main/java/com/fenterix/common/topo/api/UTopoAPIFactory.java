/*
 * Static holder: setAPI stores the UTopoAPI that getAPI returns, null until set.
 */
package com.fenterix.common.topo.api;

public class UTopoAPIFactory
{

	private static UTopoAPI thetopoapi;

	public static UTopoAPI getAPI()
	{
		return thetopoapi;
	}

	public static void setAPI(UTopoAPI api)
	{
		thetopoapi = api;
	}
}

/*
 * Static holder: setAPI stores the UMapAPI that getAPI returns, null until set.
 */
package com.fenterix.common.topo.api;

public class UMapAPIFactory
{

	private static UMapAPI themapapi;

	public static UMapAPI getAPI()
	{
		return themapapi;
	}

	public static void setAPI(UMapAPI api)
	{
		themapapi = api;
	}
}

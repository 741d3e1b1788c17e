/*
 * Reuses the network-element filter form and its checks under a server-NE ID.
 */
package com.fenterix.common.inventory.client.pane;

public class FilterUI4ServerNE extends FilterUI4NE {
	public String getID() {
		return "inv_type_serverne";
	}

}

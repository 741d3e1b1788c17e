/*
 * A zoom policy whose logical zoom follows the physical zoom, so both report the stored factor.
 */
package com.fenterix.tgcl.network.zoom;

import com.fenterix.tgcl.network.UNetwork;

public class PhysicalZoomPolicy extends AbstractZoomPolicy {

	public PhysicalZoomPolicy(UNetwork nw) {
		super(nw);
	}

	public double getLogicalZoom() {
		return getPhysicalZoom();
	}

}

/*
 * A zoom policy whose logical zoom is fixed at 1.0, so only the physical zoom changes.
 */
package com.fenterix.tgcl.network.zoom;

import com.fenterix.tgcl.network.UNetwork;

public class LogicalZoomPolicy extends AbstractZoomPolicy {

	public LogicalZoomPolicy(UNetwork nw) {
		super(nw);
	}

	public double getLogicalZoom() {
		return 1.0;
	}
}

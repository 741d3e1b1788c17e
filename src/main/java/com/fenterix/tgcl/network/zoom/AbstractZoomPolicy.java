/*
 * Holds the positive zoom factor that zoom policies share; the physical zoom returns it, while the
 * logical zoom stays 1.0 unless a subclass overrides it.
 */
package com.fenterix.tgcl.network.zoom;

import com.fenterix.tgcl.network.UNetwork;

public abstract class AbstractZoomPolicy implements ZoomPolicy {

	public AbstractZoomPolicy(UNetwork network) {
		this.network = network;
	}

	public double getPhysicalZoom() {
		return zoom;
	}

	public double getLogicalZoom() {
		return 1.0;
	}

	public void setZoom(double zoom, boolean computeCanvasBounds) {
		if (zoom <= 0.0)
			throw new IllegalArgumentException("zoom must be greater than 0");
		this.zoom = zoom;
		// Passing false leaves the canvas bounds stale, as computeDifference does while probing
		// zoom values.
		if (computeCanvasBounds)
			network.computeCanvasBounds();
	}

	protected double zoom = 1.0;
	protected UNetwork network;
}

/*
 * The contract for reading the physical and logical zoom and for setting the zoom factor.
 */
package com.fenterix.tgcl.network.zoom;

public interface ZoomPolicy {
	double getPhysicalZoom();
	double getLogicalZoom();
	void setZoom(double zoom, boolean computeCanvasBounds);
}

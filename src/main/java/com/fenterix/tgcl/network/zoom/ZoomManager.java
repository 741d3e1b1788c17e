/*
 * Static zoom commands for a network. zoomIn, zoomOut, zoomReset and zoomToOverview go through
 * setZoom, which drops out-of-range factors, can record the prior state in the per-subnetwork
 * history, and applies the zoom with bounds recomputed. The best-fit search probes zoom values by
 * setting the policy without recomputing bounds and measuring the resulting logical canvas bounds.
 */
package com.fenterix.tgcl.network.zoom;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ZoomManager {

	/**
	 * Passed to setLogicalZoomedCenter whenever a zoom center is given.
	 */
	public static boolean shouldRevalidateFirst = false;

	private static double ZOOM_MAX = 4096.0;
	private static double ZOOM_MIN = 0.0001;

	public static void zoomIn(UNetwork nw) {
		Point2D p = nw.getLogicalZoomedCenter();
		setZoom(nw, nw.getZoomPolicy().getPhysicalZoom() *
						UIParams.getDouble(UIConstants.NETWORK_ZOOM_DELTA),
				p, true);
	}

	public static void zoomOut(UNetwork nw) {
		Point2D p = nw.getLogicalZoomedCenter();
		setZoom(nw, nw.getZoomPolicy().getPhysicalZoom() /
						UIParams.getDouble(UIConstants.NETWORK_ZOOM_DELTA),
				p, true);
	}

	public static void zoomReset(UNetwork nw) {
		setZoom(nw, 1.0, null, true);
		nw.moveToLogicalZero(true);
	}

	/**
	 * Sets the zoom and viewport directly, skipping setZoom's range check, so stepping back pushes
	 * no new entry. An empty stack falls back to zoomReset, which does record one.
	 */
	public static void zoomBack(UNetwork nw) {
		ZoomHistory.Entry et = nw.getZoomHistory().restore();
		if (et != null) {
			nw.getZoomPolicy().setZoom(et.getZoom(), true);
			nw.getCanvasScrollPane().getViewport().setViewPosition(et.getViewPosition());
			nw.getRenderer().revalidateAndRepaintAll();
		} else
			zoomReset(nw);
	}

	public static void zoomPolicyChanged(UNetwork nw) {
		nw.getZoomHistory().clear();
		nw.moveToLogicalZero(true);
	}

	public static void zoomToOverview(UNetwork nw) {
		// The state is saved here, not in setZoom, because the search below changes the zoom first
		// and a saved entry would hold a probed value.
		nw.getZoomHistory().save(new ZoomHistory.Entry(
		nw.getZoomPolicy().getPhysicalZoom(),
		nw.getCanvasScrollPane().getViewport().getViewPosition()));

		setZoom(nw, computeBestFitZoom(nw), null, false);
		nw.moveToPhysicalZero();
	}

	private static double computeBestFitZoom(UNetwork nw) {
		Dimension dim = nw.getCanvasScrollPane().getViewport().getSize();

		if (isBoundedCompletedly(nw, dim, 1.0))
			// no need to auto adjust the zoom
			return 1.0;
		else if (!isBoundedCompletedly(nw, dim, ZOOM_MIN))
			// even zoom=MIN cannot bound completely
			return 1.0;

		// Bisects between ZOOM_MIN and 1.0: a negative difference means the canvas does not fit,
		// so the upper bound drops; a positive one raises the lower bound and keeps the smallest
		// slack. For example, the first probe is (0.0001+1)/2 = 0.50005, and if that fits the next
		// probe is 0.750025.
		double z0 = ZOOM_MIN, z1 = 1.0;
		double zPrev = 0.0, zCurr = (z0 + z1) / 2, zBest = 1.0;
		double sBest = Double.MAX_VALUE;
		double precision =
				UIParams.getDouble(UIConstants.ZOOM_TO_OVERVIEW_PRECISION);
		while (Math.abs(zCurr - zPrev) > precision) {
			zPrev = zCurr;
			double s = computeDifference(nw, dim, zCurr);

			if (s == 0.0)
				return zCurr;
			else if (s < 0.0)
				z1 = zCurr;
			else {
				z0 = zCurr;
				// we want the smallest positive difference
				if (s < sBest) {
					sBest = s;
					zBest = zCurr;
				} else if (s == sBest)
					// there is no way a smaller positive difference
					return zBest;
			}
			zCurr = (z0 + z1) / 2;
		}

		return zBest;
	}

	private static boolean isBoundedCompletedly(
			UNetwork nw, Dimension dim, double zoom) {
		double s = computeDifference(nw, dim, zoom);
		return s >= 0.0;
	}

	/**
	 * Returns the spare width plus spare height when the bounds are strictly smaller in both
	 * directions, otherwise -1.0; for example, an 800x600 viewport with 700x500 bounds gives 200.
	 * The policy is left at the probed zoom.
	 */
	private static double computeDifference(
			UNetwork nw, Dimension dim, double zoom) {
		nw.getZoomPolicy().setZoom(zoom, false);
		Rectangle2D.Double rt =
				nw.computeCanvasLogicalBounds(null).computedCanvasLogicalBounds;
		if (rt.getWidth() < dim.getWidth() &&
		rt.getHeight() < dim.getHeight()) {
			// 'dim' minus 'rt' larger than 0 is what we want
			return dim.getWidth() - rt.getWidth() + dim.getHeight() - rt.getHeight();
		} else
			return -1.0;
	}

	private static void setZoom(UNetwork nw,
			double zoom, Point2D zoomCenter, boolean saveHistory) {
		// Out-of-range requests are ignored and save no history entry.
		if (zoom > ZOOM_MAX || zoom < ZOOM_MIN)
			return;

		ZoomPolicy zp = nw.getZoomPolicy();
		if (saveHistory)
			nw.getZoomHistory().save(new ZoomHistory.Entry(
					zp.getPhysicalZoom(), nw.getCanvasScrollPane().
					getViewport().getViewPosition()));

		nw.getZoomPolicy().setZoom(zoom, true);
		if (zoomCenter != null)
			nw.setLogicalZoomedCenter(zoomCenter, shouldRevalidateFirst);
	}
}

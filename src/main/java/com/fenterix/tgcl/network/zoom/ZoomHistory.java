/*
 * Keeps a separate undo stack of zoom and view-position entries for each subnetwork, keyed by
 * whatever subnetwork the network reports as current at the time of the call. save pushes onto
 * that stack but skips an entry equal to the top one. restore pops the top entry, or returns null
 * when nothing is saved, and clear drops every stack.
 */
package com.fenterix.tgcl.network.zoom;

import com.fenterix.tgcl.model.SubNetwork;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class ZoomHistory {
	public static class Entry {
		public Entry(double zoom, Point viewPosition) {
			this.zoom = zoom;
			this.viewPosition = viewPosition;
		}

		public double getZoom() {
			return zoom;
		}

		public Point getViewPosition() {
			return viewPosition;
		}

		/**
		 * Zoom is compared with exact double equality, so only identical zoom and position count
		 * as a duplicate.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof Entry) {
				Entry et = (Entry)obj;
				return et.getZoom() == zoom
						&& et.getViewPosition().equals(viewPosition);
			}
			return false;
		}

		private double zoom;
		private Point viewPosition;
	}

	public ZoomHistory(UNetwork nw) {
		this.nw = nw;
	}

	public void save(Entry et) {
		Stack<Entry> st =
				htSubNetwork2HistoryStack.get(nw.getCurrentSubNetwork());
		if (st == null) {
			st = new Stack<Entry>();
			htSubNetwork2HistoryStack.put(nw.getCurrentSubNetwork(), st);
		}

		if (st.isEmpty() || !st.peek().equals(et))
			st.push(et);
	}

	public Entry restore() {
		Stack<Entry> st =
				htSubNetwork2HistoryStack.get(nw.getCurrentSubNetwork());
		if (st != null && !st.empty())
			return st.pop();
		return null;
	}

	public void clear() {
		htSubNetwork2HistoryStack.clear();
	}

	private Map<SubNetwork, Stack<Entry>> htSubNetwork2HistoryStack =
			new HashMap<SubNetwork, Stack<Entry>>();
	private UNetwork nw;
}

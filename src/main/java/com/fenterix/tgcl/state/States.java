/*
 * Shared state instances, each a DefaultIconState loaded once at class initialization from a
 * packaged image path.
 */
package com.fenterix.tgcl.state;

public class States {
	
	public final static State UNREACHABLE = new DefaultIconState("/com/fenterix/tgcl/state/unreachable.png");
	public final static State PLANNING = new DefaultIconState("/com/fenterix/tgcl/state/planning.png");
	public final static State MAINTENANCE = new DefaultIconState("/com/fenterix/tgcl/state/maintenance.png");

}

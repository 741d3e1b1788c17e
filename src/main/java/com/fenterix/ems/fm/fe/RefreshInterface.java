/*
 * Declares a single no-argument, no-result callback that implementers must provide.
 */
package com.fenterix.ems.fm.fe;

public interface RefreshInterface {

	public void refreshAPI();
}

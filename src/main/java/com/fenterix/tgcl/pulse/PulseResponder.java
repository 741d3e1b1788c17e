/*
 * A callback that receives the scheduler's tick counter and pulse id on every pulse.
 */
package com.fenterix.tgcl.pulse;

public interface PulseResponder {	
	void runOnPulse(long counter, int pulseId);
}

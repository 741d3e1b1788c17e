/*
 * Defines a single-method contract for a unit of work started through execute().
 */
package com.fenterix.inms.upm.server.collector;

public interface PMProcess {

    /**
     * Takes no arguments and returns nothing, so any outcome comes through side effects.
     */
    public void execute();
}

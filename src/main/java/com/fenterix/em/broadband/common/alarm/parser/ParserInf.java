/*
 * Trap parser contract: processTrap turns a raw trap and its TrapData into a result, and init
 * prepares the parser.
 */
package com.fenterix.em.broadband.common.alarm.parser;

import com.fenterix.em.broadband.common.alarm.util.TrapData;

//Trap Parser Interface
public interface ParserInf {
    Object processTrap(Object trapObject, TrapData trapInfo);

    /** 
     * init
     */
    public void init();
}

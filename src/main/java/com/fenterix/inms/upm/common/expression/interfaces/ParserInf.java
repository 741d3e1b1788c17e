/*
 * Contract for turning an expression string into a ParseResult through parseExpressin.
 */
package com.fenterix.inms.upm.common.expression.interfaces;

import com.fenterix.inms.upm.common.expression.entities.ParseResult;

/**
 * parser inf
 */
public interface ParserInf{
    public ParseResult parseExpressin(String expr);   
    
}

/*
 * Result of parsing an expression: the three ErrorInfo fields plus a raw token List. The copying
 * constructor and setErrorInfo both copy code, location and object from the given ErrorInfo, so it
 * must be non-null. The list is kept by reference and stays null until setTokenList runs.
 */
package com.fenterix.inms.upm.common.expression.entities;

import java.util.List;

public class ParseResult extends ErrorInfo{
    public ParseResult() {
    }
    
    public ParseResult(ErrorInfo info) {
        setErrorCode(info.getErrorCode());
        setErrorLoc(info.getErrorLoc());
        setErrorObject(info.getErrorObject()); 
    }
    
    public void setErrorInfo(ErrorInfo info) {
        setErrorCode(info.getErrorCode());
        setErrorLoc(info.getErrorLoc());
        setErrorObject(info.getErrorObject()); 
    }
    
    public List getTokenList() {
        return tokenList;
    }
    
    public void setTokenList(List list) {
        tokenList = list;
    }
    
    public String toString() {
        // No separator is added before "tokens:", so it follows the error object text directly.
        return super.toString() + "tokens:" + tokenList;    
    }
    
    private List tokenList;  
    
    
}

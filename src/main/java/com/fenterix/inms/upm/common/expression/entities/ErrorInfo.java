/*
 * Carries one error as a numeric code, a location and an offending text, with code and location
 * starting at 0; toString joins them as "Code:3; Loc:12; Object:x".
 */
package com.fenterix.inms.upm.common.expression.entities;

public class ErrorInfo {
    public ErrorInfo() {
    }
    
    public int getErrorCode() {
        return errorCode;
    }
    
    public void setErrorCode(int code) {
        errorCode = code;
    }
    
    public int getErrorLoc() {
        return errorLoc;   
    }
    
    public void setErrorLoc(int loc) {
        errorLoc = loc;   
    }
    
    public String getErrorObject() {
        return errorObject;
    }
    
    public void setErrorObject(String object) {
        errorObject = object;
    }
    
    public String toString() {
         return "Code:" + errorCode + "; Loc:" +errorLoc + "; Object:" + errorObject;
    }
    
    private int errorCode = 0;
    private int errorLoc = 0;
    private String errorObject = "";
}

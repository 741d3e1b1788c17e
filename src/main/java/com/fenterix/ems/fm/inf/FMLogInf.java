/*
 * Logs a message with its source at error, debug or warning level.
 */
package com.fenterix.ems.fm.inf;

public interface FMLogInf
{
    public void error(String src,String msg);

    public void debug(String src,String msg);

    public void warning(String src,String msg);
}

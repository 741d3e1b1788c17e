package com.fenterix.inms.upm.client.util;

/**
 * Wraps a message, an exception or a void result handed back to a calling thread.
 */
public class NONE
{

    /**
     * Each constructor sets only its own field; the others stay null or false.
     */
    String str = null;
    Exception ex = null;
    boolean isVoid = false;

    /**

     * @param arg the message to wrap
     */
    public NONE(String arg)
    {
        str = arg;
    }


    /**

     * @param exp the exception to wrap
     */
    public NONE(Exception exp)
    {
        ex = exp;
    }


    /**

     * @param f whether the result is void
     */
    public NONE(boolean f)
    {
        isVoid = f;
    }

    public String getStr()
    {
        return str;
    }

    public void setStr(String str)
    {
        this.str = str;
    }

    public Exception getEx()
    {
        return ex;
    }

    public void setEx(Exception ex)
    {
        this.ex = ex;
    }

    public boolean isVoid()
    {
        return isVoid;
    }

    public void setVoid(boolean aVoid)
    {
        isVoid = aVoid;
    }
}

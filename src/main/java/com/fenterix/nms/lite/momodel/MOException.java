/*
 * Exception for managed-object model errors; each constructor passes its argument on to
 * MITException.
 */
package com.fenterix.nms.lite.momodel;

import com.fenterix.nms.lite.mit.MITException;

public class MOException extends MITException
{
    public MOException()                  { }
    public MOException(final Throwable t) { super(t); }
    public MOException(final String msg)  { super(msg); }
}

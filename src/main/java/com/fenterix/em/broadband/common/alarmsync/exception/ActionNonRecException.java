/*
 * ActionException whose error code is fixed to NONREC_ERROR (1).
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public class ActionNonRecException extends ActionException
{
  public ActionNonRecException(String nodeName, int syncType, String message)
  {
    super(message);
    setErrorCode(NONREC_ERROR);
    setSyncType(syncType);
    setNodeName(nodeName);
  }
}

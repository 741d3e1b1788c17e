/*
 * ActionException whose error code is fixed to REC_ERROR (2).
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public class ActionRecException extends ActionException
{
  public ActionRecException(String nodeName,int syncType, String message)
  {
    super(message);
    setErrorCode(REC_ERROR);
    setSyncType(syncType);
    setNodeName(nodeName);
  }
}

/*
 * Checked exception naming the full queue.
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public class QueueFullException extends Exception
{

  /**
   * No message is passed to the superclass, so getMessage returns null. The text comes only from
   * toString.
   */
  public QueueFullException(String queueName)
  {
    this.queueName = queueName;
  }

  public String toString()
  {
    return "Exception: Queue "+ queueName + " is full.";
  }

  private String queueName;
}

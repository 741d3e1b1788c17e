/*
 * Holds one trap log entry as a plain BaseLog bean: a numeric ID, log time, level, node, severity
 * text and message. Each value is read and written through its own getter and setter, with no
 * checks.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class TrapLog
  implements BaseLog
{
  private int m_ID;
  private Date m_LogTime;
  private int m_Level;
  private String m_Node;
  private String m_Severity;
  private String m_Message;

  public TrapLog()
  {
  }

  /**
   * Sets only the descriptive fields. The ID stays 0 and the log time stays null until setID and
   * setTime, or the six-argument constructor, supply them.
   */
  public TrapLog( int level, String node, String severity, String message )
  {
    this.m_Level = level;
    this.m_Node = node;
    this.m_Severity = severity;
    this.m_Message = message;
  }

  public TrapLog( int id, Date logtime, int level, String node,
                  String severity, String message )
  {
    this.m_ID = id;
    this.m_LogTime = logtime;
    this.m_Level = level;
    this.m_Node = node;
    this.m_Severity = severity;
    this.m_Message = message;
  }

  public int getID()
  {
    return this.m_ID;
  }

  public void setID( int id )
  {
    this.m_ID = id;
  }

  public int getLevel()
  {
    return this.m_Level;
  }

  public void setLevel( int level )
  {
    this.m_Level = level;
  }

  public Date getTime()
  {
    // Returns the stored Date reference itself, so a caller who changes that Date also changes
    // this entry.
    return this.m_LogTime;
  }

  public void setTime( Date logtime )
  {
    this.m_LogTime = logtime;
  }

  public String getNode()
  {
    return this.m_Node;
  }

  public void setNode( String node )
  {
    this.m_Node = node;
  }

  public String getSeverity()
  {
    return this.m_Severity;
  }

  public void setSeverity( String severity )
  {
    this.m_Severity = severity;
  }

  public String getMessage()
  {
    return this.m_Message;
  }

  public void setMessage( String message )
  {
    this.m_Message = message;
  }
}

/*
 * Serializable record of one command log entry: id, time, level, operator id, network source and
 * message, with plain getters and setters.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class CmdLog
   implements BaseLog
{

   /**
    * Leaves id at 0 and time null, for callers that fill the fields through setters.
    */
   public CmdLog()
   {
   }

   /**
    * Sets no id or time; netsource comes before message in the argument list, so swapping the two
    * strings still compiles.
    */
   public CmdLog(int level, int operID, String netsource, String message)
   {
       m_Level = level;
       m_OperID = operID;
       m_Message = message;
       m_NetSource = netsource;
   }

   /**
    * The full form, with id and timestamp, sets every field.
    */
   public CmdLog(int id, Date logtime, int level, int operID, String netsource, String message)
   {
       m_ID = id;
       m_LogTime = logtime;
       m_Level = level;
       m_OperID = operID;
       m_Message = message;
       m_NetSource = netsource;
   }

   public int getID()
   {
       return m_ID;
   }

   public void setID(int id)
   {
       m_ID = id;
   }

   public int getLevel()
   {
       return m_Level;
   }

   public void setLevel(int level)
   {
       m_Level = level;
   }

   public Date getTime()
   {
       return m_LogTime;
   }

   public void setTime(Date logtime)
   {
       m_LogTime = logtime;
   }

   public int getOperID()
   {
       return m_OperID;
   }

   public void setOperID(int operid)
   {
       m_OperID = operid;
   }

   public String getNetSource()
   {
       return m_NetSource;
   }

   public void setNetSource(String netsource)
   {
       m_NetSource = netsource;
   }

   public String getMessage()
   {
       return m_Message;
   }

   public void setMessage(String message)
   {
       m_Message = message;
   }

   private int m_ID;
   private Date m_LogTime;
   private int m_Level;
   private int m_OperID;
   private String m_NetSource;
   private String m_Message;
}

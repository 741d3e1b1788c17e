/*
 * Serializable record of one database access entry: id, time, level, operator id, an integer
 * operation code and the statement text, with plain getters and setters.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class DBAccessLog implements BaseLog
{

   public DBAccessLog()
   {
   }

   /**
    * Leaves id at 0 and time null, for an entry not yet stored; the setters or the full
    * constructor supply them.
    */
   public DBAccessLog(int level, int operid, int operation, String statement)
   {
       m_Level = level;
       m_OperID = operid;
       // The operation is an int here, where CmdLog holds a network source string; DBAccessLogMgr
       // also filters on an int operation.
       m_Operation = operation;
       m_Statement = statement;
   }

   public DBAccessLog(int id, Date logtime, int level, int operid, int operation, String statement)
   {
       m_ID = id;
       m_LogTime = logtime;
       m_Level = level;
       m_OperID = operid;
       m_Operation = operation;
       m_Statement = statement;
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

   public int getOperation()
   {
       return m_Operation;
   }

   public void setOperation(int operation)
   {
       m_Operation = operation;
   }

   public String getStatement()
   {
       return m_Statement;
   }

   public void setStatement(String statement)
   {
       m_Statement = statement;
   }

   private int m_ID;
   private Date m_LogTime;
   private int m_Level;
   private int m_OperID;
   private int m_Operation;
   private String m_Statement;
}

/*
 * Background daemon that drains a Vector of UserOPLog entries, handed in at construction, every 15
 * seconds. It routes each entry by the user-operation log filter for its level: to an INSERT into
 * the UserOPLog table, to a line through the manager's user-op log file writer, or to neither.
 * Entries with reference content also get a text file named after their time and id. All inserts
 * of a batch run as one transaction, and the file writer is flushed afterwards. flush() runs the
 * same drain on the caller's thread, and threadStop() ends the loop after one last drain.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.util.LogdbConstant;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

class LogDemonThread extends Thread implements PBDefinition, LogdbConstant {
   /**
    * Seconds between drains; threadSleep multiplies the value by 1000.
    */
   private int m_Interval = 15;
   private Vector m_logQueue;
   /**
    * Set to false by start and to true by threadStop; run checks it once per sleep-and-drain
    * cycle.
    */
   private boolean m_threadDone;
   private LogMgrBEImpl m_logMgr;
   public static String LOGFORMAT;
   private LogFilter m_logFilter;
   protected ULogger logger;

   LogDemonThread(Vector v, LogMgrBEImpl logMgr) {
      this.m_logQueue = null;
      this.m_logMgr = null;
      this.m_logFilter = null;
      this.logger = ULoggerUtil.getLogger("LogManager");
      this.m_logMgr = logMgr;
      this.m_logQueue = v;
      this.setName("LogDaemonThread");
   }

   public void run() {
      // An exception from one cycle is logged and the loop continues, so a failing batch does not
      // end the thread.
      while(!this.m_threadDone) {
         try {
            this.threadSleep();
            this.processLogging();
         } catch (Exception ex) {
            ex.printStackTrace();
            this.logger.error("LogDemaonThread exception:" + ex.toString());
         }
      }

   }

   public void start() {
      this.m_threadDone = false;
      // This call has to come before super.start(), because setDaemon throws once the thread is
      // alive. As a daemon, the thread does not keep the JVM running.
      this.setDaemon(true);
      super.start();
   }

   /**
    * Runs on the caller's thread rather than the daemon's, so whatever is queued now is written
    * without waiting for the next wake-up.
    */
   public void flush() {
      this.logger.debug("flush the queue !");
      this.processLogging();
   }

   public void threadStop() {
      this.m_threadDone = true;
      // The interrupt wakes threadSleep, which swallows InterruptedException, so run still makes
      // one processLogging pass before it sees m_threadDone. join then waits for that final drain
      // to finish.
      this.interrupt();

      try {
         this.join();
      } catch (InterruptedException ex) {
         this.logger.debug("Stop thread error:" + ex.getMessage());
      }

   }

   private void threadSleep() {
      try {
         Thread.sleep((long)(this.m_Interval * 1000));
      } catch (InterruptedException ex) {
         ex.printStackTrace();
         this.logger.error("LogDemonThread sleep meet error:" + ex.toString());
      }

   }

   private void processLogging() {
      this.logger.debug("in process log !");
      if (!this.m_logQueue.isEmpty()) {
         Vector toLogs = null;
         // Cloning and clearing under the Vector's own lock, the same lock its add methods use,
         // means each entry lands in this batch or the next and is never lost between the two
         // steps. The rest of the method works on the copy without holding the lock.
         synchronized(this.m_logQueue) {
            toLogs = (Vector)this.m_logQueue.clone();
            this.m_logQueue.removeAllElements();
         }

         if (!toLogs.isEmpty()) {
            try {
               this.m_logFilter = this.m_logMgr.getLogFilterMgrAPI().getUserOPLogFilter();
            } catch (Exception e) {
               this.logger.error("Get log filter error:" + e.toString());
               // Returning here drops the drained batch, because its entries have already been
               // removed from the queue.
               return;
            }

            // Ids continue from the table maximum, one per batch position. For example, a maximum
            // of 41 with three entries gives 42, 43 and 44. Entries that go only to file also use
            // up a number, so stored ids can have gaps.
            int id = this.getUerOPLogMaxID();
            ++id;
            int size = toLogs.size();
            List list = new ArrayList();
            String[] sql = new String[0];
            this.logger.info("Start to process log queue...");

            for(int i = 0; i < size; ++i) {
               UserOPLog useroplog = (UserOPLog)toLogs.elementAt(i);
               int level = useroplog.getLevel();

               FilterUnit filterunit = this.m_logFilter.getFilter(level);
               StringBuffer sb = new StringBuffer(256);
               // no filter for this level means the log goes to the database
               if (filterunit == null || filterunit.getDestination().equalsIgnoreCase("DATABASE")) {
                  sb.append("INSERT INTO ");
                  sb.append("UserOPLog");
                  sb.append("(");
                  sb.append("id");
                  sb.append(",");
                  sb.append("logtime");
                  sb.append(",");
                  sb.append("levels");
                  sb.append(",");
                  sb.append("ip");
                  sb.append(",");
                  sb.append("hostname");
                  sb.append(",");
                  sb.append("username");
                  sb.append(",");
                  sb.append("operateobject");
                  sb.append(",");
                  sb.append("operation");
                  sb.append(",");
                  sb.append("Success");
                  sb.append(",");
                  sb.append("objid");
                  sb.append(",");
                  sb.append("notation");
                  sb.append(") VALUES(");
                  sb.append(id + i);
                  sb.append(",");
                  sb.append(useroplog.getTime().getTime());
                  sb.append(",");
                  sb.append(useroplog.getLevel());
                  sb.append(",'");
                  // Text columns pass through doStoreConvert and then quoteLiteral. Id, time in
                  // epoch milliseconds, level and status are written unquoted.
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getIP())));
                  sb.append("'");
                  sb.append(",'");
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getHostName())));
                  sb.append("'");
                  sb.append(",'");
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getUserName())));
                  sb.append("'");
                  sb.append(",'");
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getOperateObj())));
                  sb.append("'");
                  sb.append(",'");
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getOperation())));
                  sb.append("'");
                  sb.append(",");
                  sb.append(useroplog.getLogStatus());
                  sb.append(",'");
                  // The object id is quoted but not store-converted, unlike the other text
                  // columns.
                  sb.append(quoteLiteral(useroplog.getObjID()));
                  sb.append("'");
                  sb.append(",'");
                  sb.append(quoteLiteral(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(useroplog.getNotation())));
                  sb.append("')");
                  String statement = sb.toString();
                  list.add(statement.trim());
               }

               String fRefContent = useroplog.getRefFileContent();
               // A reference file is written whatever the destination is, and its name reuses the
               // row id, for example <logtime millis>_42.txt.
               if (fRefContent != null && fRefContent.trim().length() > 0) {
                  String logFile = useroplog.getTime().getTime() + "_" + (id + i) + ".txt";
                  File dir = new File(Log_RefFile_Dir);
                  if (!dir.exists()) {
                     // mkdir creates only the last directory level. If that fails, the FileWriter
                     // below throws and this entry's file is skipped.
                     dir.mkdir();
                  }

                  FileWriter fw = null;

                  try {
                     String filename = Log_RefFile_Dir + File.separator + logFile;
                     fw = new FileWriter(filename);
                     fRefContent = InfFactoryAPI.getInstance().getEnvAdaptorClass().doFileStoreConvert(fRefContent);
                     this.logger.debug("The logged file content is : " + fRefContent + ".The length is : " + fRefContent.length());
                     fw.write(fRefContent, 0, fRefContent.length());
                     fw.close();
                  } catch (Exception e) {
                     e.printStackTrace();
                     System.err.println("Log File reference error!");
                     if (fw != null) {
                        try {
                           fw.close();
                        } catch (IOException e1) {
                           e1.printStackTrace();
                        }
                     }
                  }
               }

               if (filterunit != null && filterunit.getDestination().equalsIgnoreCase("FILE")) {
                  // The file line uses the current time rather than the entry's time, and
                  // display-converted text. A destination other than DATABASE or FILE matches
                  // neither branch.
                  String filesql = this.getFileInfo(new Date(System.currentTimeMillis()), useroplog.getLevel(), useroplog.getIP(), useroplog.getHostName(), useroplog.getUserName(), InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(useroplog.getOperateObj()), InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(useroplog.getOperation()), InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(useroplog.getNotation()), useroplog.getLogStatus());
                  this.m_logMgr.getUserOPLogFileWriter().log(filesql);
               }
            }

            // toArray with the empty array returns a String[] sized to the list. It stays empty
            // when every entry went to file, and is still passed on.
            sql = ((String[])list.toArray(sql));

            try {
               // A SQLException is only printed, and the batch is not requeued.
               PooledRelationalAPI.executeTransaction(sql);
            } catch (SQLException e) {
               e.printStackTrace();
            }

            if (this.m_logMgr.getUserOPLogFileWriter() != null) {
               this.logger.debug("flush the log file!");
               this.m_logMgr.getUserOPLogFileWriter().flush();
            }

            // The count printed is the live queue's size after the drain, meaning the entries that
            // arrived during this batch.
            this.logger.info("End of processing log queue:" + this.m_logQueue.size() + "records is logged.");
         }
      }
   }

   /**
    * Builds the date text, then LOGFORMAT, then comma-separated key=value pairs. A result of 1
    * maps to the Success resource text, and any other value, such as 0 or 2, maps to Failure.
    */
   protected String getFileInfo(Date date, int level, String ip, String hostname, String username, String operateobj, String operation, String notation, int result) {
      String fileinfo = LogUtil.date2String(date) + LOGFORMAT;
      fileinfo = fileinfo + "Level=" + level + ",IP=" + ip + ",HostName=" + hostname + ",UserName=" + username + ",OperateObj=" + operateobj + ",Operation=" + operation + ",Notation=" + notation;
      if (result == 1) {
         fileinfo = fileinfo + ",result=" + LogdbProperties.getResourceString("Success");
      } else {
         fileinfo = fileinfo + ",result=" + LogdbProperties.getResourceString("Failure");
      }

      return fileinfo;
   }

   /**
    * Doubles each single quote so the value stays inside the SQL literal, for example O'Neil
    * becomes O''Neil. A null value becomes the text null.
    */
   private static String quoteLiteral(Object value) {
      return String.valueOf(value).replaceAll("'", "''");
   }

   /**
    * Returns 0 when the table is empty, because MAX yields SQL NULL and getInt reads that as 0. It
    * also returns 0 when the query fails, so numbering then starts at 1.
    */
   private int getUerOPLogMaxID() {
      int id = 0;
      String statement = "SELECT MAX(id) FROM UserOPLog";

      try {
         CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
         if (crs.next()) {
            id = crs.getInt(1);
         }

         crs.close();
      } catch (Exception e) {
         this.logger.error("Get max number of table useroplog error!");
      }

      return id;
   }

   static {
      // Separator placed between the date and the fields in getFileInfo. It is public and
      // non-final, so any reassignment changes every later file line.
      LOGFORMAT = " -------- ";
   }
}

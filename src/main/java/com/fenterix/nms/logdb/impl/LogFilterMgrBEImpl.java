/*
 * Holds the per-type log filters (system, trap, user-operation, command and database access) read
 * from LogFilter elements under the log manager's root XML node. Each filter maps a numeric level
 * to a FilterUnit destination. Getters hand out the in-memory filters. Each setter replaces one
 * filter, writes its destinations back into the XML element it was read from, and has LogMgrBEImpl
 * save the document. The setters edit the XML nodes kept by initial(), so only the constructor
 * taking the manager prepares them.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.filter.CmdLogFilter;
import com.fenterix.nms.logdb.filter.DBAccessLogFilter;
import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.TrapLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;

import java.rmi.RemoteException;
import java.util.Vector;

public class LogFilterMgrBEImpl implements LogFilterMgr, PBDefinition {
   private LogMgrBEImpl theLogMgr;
   private ULXMLNode theLogXMLNode;
   private ULXMLNode theCmdLogFilterXML;
   private ULXMLNode theDBAccessLogFilterXML;
   private ULXMLNode theTrapLogFilterXML;
   private ULXMLNode theSysLogFilterXML;
   private ULXMLNode theUserOPLogFilterXML;
   private CmdLogFilter theCmdLogFilter;
   private DBAccessLogFilter theDBAccessLogFilter;
   private TrapLogFilter theTrapLogFilter;
   private SysLogFilter theSysLogFilter;
   private UserOPLogFilter theUserOPLogFilter;

   /**
    * Leaves every field null, so getters return null and setters fail in saveXMLNode because no
    * XML node is known.
    */
   public LogFilterMgrBEImpl() throws RemoteException {
   }

   /**
    * Any failure while parsing the filter XML, such as a level that is not numeric, propagates out
    * of the constructor.
    */
   public LogFilterMgrBEImpl(LogMgrBEImpl logmgr) throws RemoteException, Exception {
      this.theLogMgr = logmgr;
      this.theLogXMLNode = logmgr.getRootXMLNode();
      this.initial();
   }

   private boolean initial() throws Exception {
      // Only direct children named LogFilter, in any case, are read; other elements are skipped.
      Vector childnodes = this.theLogXMLNode.getChildNodes();

      for(int i = 0; i < childnodes.size(); ++i) {
         ULXMLNode xmlnode = (ULXMLNode)childnodes.elementAt(i);
         if (!xmlnode.getNodeName().equalsIgnoreCase("LogFilter")) {
            continue;
         }

         // The name is matched case-insensitively against the known types, and unknown names are
         // ignored. A missing name makes equalsIgnoreCase throw NullPointerException. A repeated
         // name replaces the earlier filter and XML node, so the last element wins.
         String filtername = (String)xmlnode.getAttribute("name");
         if (filtername.equalsIgnoreCase("SysLog")) {
            this.theSysLogFilterXML = xmlnode;
            this.theSysLogFilter = new SysLogFilter();
            // Every child of a LogFilter element is treated as a level entry. Its level must parse
            // as an int, or initialisation fails with NumberFormatException.
            Vector loglevels = xmlnode.getChildNodes();

            for(int j = 0; j < loglevels.size(); ++j) {
               ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
               String destination = (String)levelnode.getAttribute("destination");
               String level = (String)levelnode.getAttribute("level");
               FilterUnit filterunit = new FilterUnit();
               filterunit.setDestination(destination);
               filterunit.setLevel(Integer.parseInt(level));
               this.theSysLogFilter.addFilter(filterunit);
            }
         }

         FilterUnit filterunit;
         if (filtername.equalsIgnoreCase("TrapLog")) {
            this.theTrapLogFilterXML = xmlnode;
            this.theTrapLogFilter = new TrapLogFilter();
            Vector loglevels = xmlnode.getChildNodes();

            for(int j = 0; j < loglevels.size(); ++j) {
               ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
               String destination = (String)levelnode.getAttribute("destination");
               String level = (String)levelnode.getAttribute("level");
               filterunit = new FilterUnit();
               filterunit.setDestination(destination);
               filterunit.setLevel(Integer.parseInt(level));
               this.theTrapLogFilter.addFilter(filterunit);
            }
         }

         if (filtername.equalsIgnoreCase("UserOPLog")) {
            this.theUserOPLogFilterXML = xmlnode;
            this.theUserOPLogFilter = new UserOPLogFilter();
            Vector loglevels = xmlnode.getChildNodes();

            for(int j = 0; j < loglevels.size(); ++j) {
               ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
               String destination = (String)levelnode.getAttribute("destination");
               String level = (String)levelnode.getAttribute("level");
               filterunit = new FilterUnit();
               filterunit.setDestination(destination);
               filterunit.setLevel(Integer.parseInt(level));
               this.theUserOPLogFilter.addFilter(filterunit);
            }
         }

         if (filtername.equalsIgnoreCase("CmdLog")) {
            this.theCmdLogFilterXML = xmlnode;
            this.theCmdLogFilter = new CmdLogFilter();
            Vector loglevels = xmlnode.getChildNodes();

            for(int j = 0; j < loglevels.size(); ++j) {
               ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
               String destination = (String)levelnode.getAttribute("destination");
               String level = (String)levelnode.getAttribute("level");
               FilterUnit cmdFilterUnit = new FilterUnit();
               cmdFilterUnit.setDestination(destination);
               cmdFilterUnit.setLevel(Integer.parseInt(level));
               this.theCmdLogFilter.addFilter(cmdFilterUnit);
            }
         }

         if (filtername.equalsIgnoreCase("DBAccessLog")) {
            this.theDBAccessLogFilterXML = xmlnode;
            this.theDBAccessLogFilter = new DBAccessLogFilter();
            Vector loglevels = xmlnode.getChildNodes();

            for(int j = 0; j < loglevels.size(); ++j) {
               ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
               String destination = (String)levelnode.getAttribute("destination");
               String level = (String)levelnode.getAttribute("level");
               FilterUnit dbAccessFilterUnit = new FilterUnit();
               dbAccessFilterUnit.setDestination(destination);
               dbAccessFilterUnit.setLevel(Integer.parseInt(level));
               this.theDBAccessLogFilter.addFilter(dbAccessFilterUnit);
            }
         }
      }

      // Always true; the constructor ignores the value.
      return true;
   }

   /**
    * Hands out the held filter. Changes to it are written to XML only when it is passed back
    * through a setter.
    */
   public CmdLogFilter getCmdLogFilter() throws RemoteException {
      return this.theCmdLogFilter;
   }

   public DBAccessLogFilter getDBAccessLogFilter() throws RemoteException {
      return this.theDBAccessLogFilter;
   }

   public TrapLogFilter getTrapLogFilter() throws RemoteException {
      return this.theTrapLogFilter;
   }

   public UserOPLogFilter getUserOPLogFilter() throws RemoteException {
      return this.theUserOPLogFilter;
   }

   public SysLogFilter getSysLogFilter() throws RemoteException {
      return this.theSysLogFilter;
   }

   public void setCmdLogFilter(CmdLogFilter cmdlogfilter) throws RemoteException {
      this.theCmdLogFilter = cmdlogfilter;
      // The field is replaced before saving, so the new filter is in force even if writing the XML
      // fails.
      this.saveXMLNode(this.theCmdLogFilterXML, cmdlogfilter);
   }

   public void setUserOPLogFilter(UserOPLogFilter useroplogfilter) throws RemoteException {
      this.theUserOPLogFilter = useroplogfilter;
      this.saveXMLNode(this.theUserOPLogFilterXML, useroplogfilter);
   }

   public void setTrapLogFilter(TrapLogFilter traplogfilter) throws RemoteException {
      this.theTrapLogFilter = traplogfilter;
      this.saveXMLNode(this.theTrapLogFilterXML, traplogfilter);
   }

   public void setSysLogFilter(SysLogFilter syslogfilter) throws RemoteException {
      this.theSysLogFilter = syslogfilter;
      this.saveXMLNode(this.theSysLogFilterXML, syslogfilter);
   }

   public void setDBAccessLogFilter(DBAccessLogFilter dbaccesslogfilter) throws RemoteException {
      this.theDBAccessLogFilter = dbaccesslogfilter;
      this.saveXMLNode(this.theDBAccessLogFilterXML, dbaccesslogfilter);
   }

   /**
    * The stored XML element decides which levels are written. For each level child, the method
    * looks up that level in the new filter and copies its destination. A level present only in the
    * new filter stays in memory but is not saved.
    */
   private void saveXMLNode(ULXMLNode xmlnode, LogFilter logfilter) {
      Vector loglevels = xmlnode.getChildNodes();

      for(int j = 0; j < loglevels.size(); ++j) {
         ULXMLNode levelnode = (ULXMLNode)loglevels.elementAt(j);
         String level = (String)levelnode.getAttribute("level");
         FilterUnit filterunit = logfilter.getFilter(Integer.parseInt(level));
         levelnode.setAttribute("destination", filterunit.getDestination());
      }

      // The edited nodes belong to the document returned by getRootXMLNode, so the manager's
      // saveXMLDoc persists the change.
      this.theLogMgr.saveXMLDoc();
   }
}

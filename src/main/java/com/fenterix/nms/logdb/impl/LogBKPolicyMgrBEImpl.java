/*
 * Loads the backup policies for five log kinds (a retention day count and a maximum record count)
 * from the "LogBKPolicy" children of the log manager's root XML node. It serves them through
 * getters and writes any change back into the same XML elements before asking the log manager to
 * save its document. The constructor taking a LogMgrBEImpl fills both the policy objects and their
 * matching XML element references in one pass, and the setters depend on those references. It also
 * builds a timestamped backup directory path under the users directory, with dots and spaces
 * removed and separators normalised.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.backuppolicy.CmdLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.DBAccessLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.TrapLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Vector;

public class LogBKPolicyMgrBEImpl implements LogBKPolicyMgr {
    /**
     * Supplies the root XML node at construction and is asked to save the whole XML document after
     * every policy change.
     */
    private LogMgrBEImpl theLogMgr;
    private SysLogBKPolicy theSysLogBKPolicy;
    private UserOPLogBKPolicy theUserOPLogBKPolicy;
    private TrapLogBKPolicy theTrapLogBKPolicy;
    private DBAccessLogBKPolicy theDBAccessLogBKPolicy;
    private CmdLogBKPolicy theCmdLogBKPolicy;

    // xml save
    private ULXMLNode theLogXMLNode;
    /**
     * Each of these holds the element its policy was read from, so the setter for that log kind
     * rewrites that element in place; a field stays null if the document has no element with that
     * name.
     */
    private ULXMLNode theSysLogBKPolicyXML;
    private ULXMLNode theTrapLogBKPolicyXML;
    private ULXMLNode theDBAccessLogBKPolicyXML;
    private ULXMLNode theUserOPLogBKPolicyXML;
    private ULXMLNode theCmdLogBKPolicyXML;

    /**
     * Leaves every field null, so getters return null and setters reach a null XML node.
     */
    public LogBKPolicyMgrBEImpl() throws RemoteException {
        super();
    }

    public LogBKPolicyMgrBEImpl(LogMgrBEImpl logmgr) throws Exception {
        super();
        theLogMgr = logmgr;
        theLogXMLNode = logmgr.getRootXMLNode();
        // Must run after the root node is stored, because it walks that node's children.
        initial();
    }

    /**
     * Only direct children named LogBKPolicy (case-insensitive) are read, and their name attribute
     * picks which policy is built; unknown names are skipped, a later element with the same name
     * replaces an earlier one, and a missing or non-numeric days or maxrecordnum makes
     * Integer.parseInt throw out of the constructor; always returns true otherwise.
     */
    private boolean initial() throws Exception {
        boolean flag = true;
        ULXMLNode xmlnode;
        Vector childnodes = theLogXMLNode.getChildNodes();
        for (int i = 0; i < childnodes.size(); i++) {
            xmlnode = (ULXMLNode) childnodes.elementAt(i);
            if (xmlnode.getNodeName().equalsIgnoreCase("LogBKPolicy")) {
                String bktype = (String) xmlnode.getAttribute("name");
                String days = (String) xmlnode.getAttribute("days");
                String recordnum = (String) xmlnode.getAttribute("maxrecordnum");
                // For example, name="TrapLogBKPolicy" days="30" maxrecordnum="10000" matches only
                // the trap branch below and yields a TrapLogBKPolicy with days 30 and record
                // number 10000.
                if (bktype.equalsIgnoreCase("SysLogBKPolicy")) {
                    theSysLogBKPolicyXML = xmlnode;
                    theSysLogBKPolicy = new SysLogBKPolicy();
                    theSysLogBKPolicy.setDays(Integer.parseInt(days));
                    theSysLogBKPolicy.setRecordNum(Integer.parseInt(recordnum));
                }
                if (bktype.equalsIgnoreCase("CmdLogBKPolicy")) {
                    theCmdLogBKPolicyXML = xmlnode;
                    theCmdLogBKPolicy = new CmdLogBKPolicy();
                    theCmdLogBKPolicy.setDays(Integer.parseInt(days));
                    theCmdLogBKPolicy.setRecordNum(Integer.parseInt(recordnum));
                }
                if (bktype.equalsIgnoreCase("TrapLogBKPolicy")) {
                    theTrapLogBKPolicyXML = xmlnode;
                    theTrapLogBKPolicy = new TrapLogBKPolicy();
                    theTrapLogBKPolicy.setDays(Integer.parseInt(days));
                    theTrapLogBKPolicy.setRecordNum(Integer.parseInt(recordnum));
                }
                if (bktype.equalsIgnoreCase("UserOPLogBKPolicy")) {
                    theUserOPLogBKPolicyXML = xmlnode;
                    theUserOPLogBKPolicy = new UserOPLogBKPolicy();
                    theUserOPLogBKPolicy.setDays(Integer.parseInt(days));
                    theUserOPLogBKPolicy.setRecordNum(Integer.parseInt(recordnum));
                }
                if (bktype.equalsIgnoreCase("DBAccessLogBKPolicy")) {
                    theDBAccessLogBKPolicyXML = xmlnode;
                    theDBAccessLogBKPolicy = new DBAccessLogBKPolicy();
                    theDBAccessLogBKPolicy.setDays(Integer.parseInt(days));
                    theDBAccessLogBKPolicy.setRecordNum(Integer.parseInt(recordnum));
                }
            }
        }
        return flag;
    }

    @Override
    public SysLogBKPolicy getSysLogBKPolicy() throws RemoteException {
        return theSysLogBKPolicy;
    }

    @Override
    public UserOPLogBKPolicy getUserOPLogBKPolicy() throws RemoteException {
        return theUserOPLogBKPolicy;
    }

    @Override
    public TrapLogBKPolicy getTrapLogBKPolicy() throws RemoteException {
        return theTrapLogBKPolicy;
    }

    @Override
    public DBAccessLogBKPolicy getDBAccessLogBKPolicy() throws RemoteException {
        return theDBAccessLogBKPolicy;
    }

    @Override
    public CmdLogBKPolicy getCmdLogBKPolicy() throws RemoteException {
        return theCmdLogBKPolicy;
    }

    @Override
    public void setSysLogBKPolicy(SysLogBKPolicy syslogbkpolicy) throws RemoteException {
        // The field is replaced before the XML write, so the getter returns the new object even if
        // saving then throws.
        theSysLogBKPolicy = syslogbkpolicy;
        saveLogBKPolicy(theSysLogBKPolicyXML, syslogbkpolicy);
    }

    @Override
    public void setUserOPLogBKPolicy(UserOPLogBKPolicy useroplogbkpolicy) throws RemoteException {
        theUserOPLogBKPolicy = useroplogbkpolicy;
        saveLogBKPolicy(theUserOPLogBKPolicyXML, useroplogbkpolicy);
    }

    @Override
    public void setTrapLogBKPolicy(TrapLogBKPolicy traplogbkpolicy) throws RemoteException {
        theTrapLogBKPolicy = traplogbkpolicy;
        saveLogBKPolicy(theTrapLogBKPolicyXML, traplogbkpolicy);
    }

    @Override
    public void setDBAccessLogBKPolicy(DBAccessLogBKPolicy dbaccesslogbkpolicy)
            throws RemoteException {
        theDBAccessLogBKPolicy = dbaccesslogbkpolicy;
        saveLogBKPolicy(theDBAccessLogBKPolicyXML, dbaccesslogbkpolicy);
    }

    @Override
    public void setCmdLogBKPolicy(CmdLogBKPolicy cmdlogbkpolicy) throws RemoteException {
        theCmdLogBKPolicy = cmdlogbkpolicy;
        saveLogBKPolicy(theCmdLogBKPolicyXML, cmdlogbkpolicy);
    }

    /**
     * Writes only days and record count onto the element, as decimal strings (30 becomes "30"),
     * leaving its name attribute untouched, then has the log manager persist the whole document.
     */
    private void saveLogBKPolicy(ULXMLNode xmlnode, LogBKPolicy logbkpolicy) {
        xmlnode.setAttribute("days", new Integer(logbkpolicy.getDays()).toString());
        xmlnode.setAttribute("maxrecordnum", new Integer(logbkpolicy.getRecordNum()).toString());
        theLogMgr.saveXMLDoc();
    }

    @Override
    public String getLogBackDir() throws RemoteException {
        // Joins the users directory, "logs", a separator and the current time formatted for file
        // names.
        String dir = ULPureUtils.usersDir + "logs" + File.separator + LogUtil.getCurrentTime_File();
        char[] dirs = dir.toCharArray();
        StringBuffer buf = new StringBuffer();
        // First pass removes every '.' and ' ' anywhere in the path, including the users directory
        // part, and maps both '\\' and '/' to the platform separator.
        for (int i = 0; (dirs != null) && (i < dirs.length); i++) {
            char tmp = dirs[i];
            if ((tmp != '.') && (tmp != ' ')) {
                if ((tmp == '\\') || (tmp == '/')) {
                    tmp = File.separatorChar;
                }
                buf.append(tmp);
            }
        }
        char[] tmps = buf.toString().toCharArray();
        StringBuffer ret = new StringBuffer();
        // Second pass collapses runs of separators into one: on Windows "C:\nms\.\logs\t 1"
        // becomes "C:\nms\\logs\t1" after the first pass and "C:\nms\logs\t1" after this one.
        for (int i = 0; (tmps != null) && (i < tmps.length); i++) {
            char c1 = tmps[i];
            if (i > 0) {
                char c2 = tmps[i - 1];
                if ((c1 == File.separatorChar) && (c2 == File.separatorChar)) {
                    continue;
                }
            }
            ret.append(c1);
        }
        return ret.toString();
    }
}

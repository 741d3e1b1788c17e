/*
 * Builds and publishes the server side of the log database. Construction reads a profile of file
 * names and limits, creates five LogFileWriter instances (command, system, user-operation,
 * DB-access, trap), parses an XML document, then creates the sub-managers and exports each of them
 * and this object over RMI. Sub-managers receive this object and can reach shared state back
 * through it: writers through the getXxxLogFileWriter methods, and the parsed XML tree through
 * getRootXMLNode, which saveXMLDoc writes back. Public static fields expose the managers
 * process-wide, and each new instance overwrites them. Locale settings in LogdbProperties are also
 * set globally from the environment.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.common.ProfileInfo;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLDataWriter;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogFileWriter;
import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.LoginLogMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysLogMgr;
import com.fenterix.nms.logdb.TrapLogMgr;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class LogMgrBEImpl
        implements LogMgr, PBDefinition
{

    /**
     * Runs initialAPI before initResource, so a failure in setup skips the locale step. Any
     * exception is printed and rethrown as a RemoteException that carries only the message,
     * without the cause.
     */
    public LogMgrBEImpl()
            throws RemoteException
    {
        logger = ULoggerUtil.getLogger("LogManager");
        try
        {
            initialAPI();
            initResource();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            throw new RemoteException(exception.getMessage());
        }
    }

    private void initResource()
    {
        // The choice writes static LogdbProperties fields, so it changes language and country for
        // the whole process, not just this instance.
        boolean useChinese = InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese();
        if (useChinese)
        {
            LogdbProperties.language = "zh";
            LogdbProperties.country = "CN";
        }
        else
        {
            LogdbProperties.language = "en";
            LogdbProperties.country = "US";
        }
    }

    /**
     * Returns true whenever it finishes; every failure, such as a bad profile value or unreadable
     * XML, surfaces as an exception instead.
     */
    private boolean initialAPI()
            throws Exception
    {
        // All five log writers share this one directory and differ only in their file name and
        // limits.
        String curdir = ULPureUtils.rootDir + "/logs";
        theLogProfileName = ULPureUtils.rootDir + "conf/ngnms/log/logapi.xml";
        theLogXMLFile = ULPureUtils.rootDir + "conf/ngnms/log/log.xml";
        ProfileInfo profileinfo = new ProfileInfo(theLogProfileName);
        theCmdLogFileDir = curdir;
        theCmdLogFileName = profileinfo.getValue("LogFile", "CmdLogFileName");
        // Integer.parseInt throws NumberFormatException for a non-numeric value, which the
        // constructor turns into a RemoteException.
        m_iCmdLogMaxFileNum = Integer.parseInt(profileinfo.getValue("LogFile", "CmdLogMaxFileNum"));
        m_iCmdLogMaxLineNum = Integer.parseInt(profileinfo.getValue("LogFile", "CmdLogMaxLineNum"));
        // The last two arguments, 1000 and false, are the same fixed values for all five writers;
        // only the directory, name, file count and line count come from the profile.
        theCmdLogFileWriter = new LogFileWriter(theCmdLogFileDir, theCmdLogFileName, m_iCmdLogMaxFileNum, m_iCmdLogMaxLineNum, 1000, false);
        theSysLogFileDir = curdir;
        theSysLogFileName = profileinfo.getValue("LogFile", "SysLogFileName");
        m_iSysLogMaxFileNum = Integer.parseInt(profileinfo.getValue("LogFile", "SysLogMaxFileNum"));
        m_iSysLogMaxLineNum = Integer.parseInt(profileinfo.getValue("LogFile", "SysLogMaxLineNum"));
        theSysLogFileWriter = new LogFileWriter(theSysLogFileDir, theSysLogFileName, m_iSysLogMaxFileNum, m_iSysLogMaxLineNum, 1000, false);
        theUserOPLogFileDir = curdir;
        theUserOPLogFileName = profileinfo.getValue("LogFile", "UserOPLogFileName");
        m_iUserOPLogMaxFileNum = Integer.parseInt(profileinfo.getValue("LogFile", "UserOPLogMaxFileNum"));
        m_iUserOPLogMaxLineNum = Integer.parseInt(profileinfo.getValue("LogFile", "UserOPLogMaxLineNum"));
        theUserOPLogFileWriter = new LogFileWriter(theUserOPLogFileDir, theUserOPLogFileName, m_iUserOPLogMaxFileNum, m_iUserOPLogMaxLineNum, 1000, false);
        theDBAccessLogFileDir = curdir;
        theDBAccessLogFileName = profileinfo.getValue("LogFile", "DBAccessLogFileName");
        m_iDBAccessLogMaxFileNum = Integer.parseInt(profileinfo.getValue("LogFile", "DBAccessLogMaxFileNum"));
        m_iDBAccessLogMaxLineNum = Integer.parseInt(profileinfo.getValue("LogFile", "DBAccessLogMaxLineNum"));
        theDBAccessLogFileWriter = new LogFileWriter(theDBAccessLogFileDir, theDBAccessLogFileName, m_iDBAccessLogMaxFileNum, m_iDBAccessLogMaxLineNum, 1000, false);
        theTrapLogFileDir = curdir;
        theTrapLogFileName = profileinfo.getValue("LogFile", "TrapLogFileName");
        m_iTrapLogMaxFileNum = Integer.parseInt(profileinfo.getValue("LogFile", "TrapLogMaxFileNum"));
        m_iTrapLogMaxLineNum = Integer.parseInt(profileinfo.getValue("LogFile", "TrapLogMaxLineNum"));
        theTrapLogFileWriter = new LogFileWriter(theTrapLogFileDir, theTrapLogFileName, m_iTrapLogMaxFileNum, m_iTrapLogMaxLineNum, 1000, false);
        // The XML tree is read once here and then held in memory; changes made through
        // getRootXMLNode reach the file only when saveXMLDoc runs.
        ULXMLDataReader xmldatareader = new ULXMLDataReader(theLogXMLFile, false, true);
        theRootXMLNode = xmldatareader.getRootNode();
        // Sub-managers get this object before any export, so they can call back for writers and
        // the XML root; LoginLogMgrBEImpl is the one created without it.
        theTrapLogMgr = new TrapLogMgrBEImpl(this);
        theDBAccessLogMgr = new DBAccessLogMgrBEImpl(this);
        theUserOPLogMgr = new UserOPLogMgrBEImpl(this);
        theCmdLogMgr = new CmdLogMgrBEImpl(this);
        theSysLogMgr = new SysLogMgrBEImpl(this);
        theLoginLogMgr = new LoginLogMgrBEImpl();
        theLogFilterMgr = new LogFilterMgrBEImpl(this);
        theLogBKPolicyMgr = new LogBKPolicyMgrBEImpl(this);
        theLogBackupMgr = new LogBackupMgrBEImpl(this);
        theLogMgr = this;
        // Three managers use the one-argument export and the rest pass port 0; both forms export
        // on an anonymous port.
        UnicastRemoteObject.exportObject(theTrapLogMgr);
        UnicastRemoteObject.exportObject(theDBAccessLogMgr, 0);
        UnicastRemoteObject.exportObject(theUserOPLogMgr);
        UnicastRemoteObject.exportObject(theCmdLogMgr, 0);
        UnicastRemoteObject.exportObject(theSysLogMgr, 0);
        UnicastRemoteObject.exportObject(theLoginLogMgr, 0);
        UnicastRemoteObject.exportObject(theLogBackupMgr);
        UnicastRemoteObject.exportObject(theLogFilterMgr, 0);
        UnicastRemoteObject.exportObject(theLogBKPolicyMgr, 0);
        // This object is exported last, after all the static manager fields are set, so a remote
        // caller of any getXxxMgrAPI method gets a non-null manager.
        UnicastRemoteObject.exportObject(this, 0);
        return true;
    }

    public LogFileWriter getCmdLogFileWriter()
    {
        return theCmdLogFileWriter;
    }

    public LogFileWriter getSysLogFileWriter()
    {
        return theSysLogFileWriter;
    }

    public LogFileWriter getUserOPLogFileWriter()
    {
        return theUserOPLogFileWriter;
    }

    public LogFileWriter getDBAccessLogFileWriter()
    {
        return theDBAccessLogFileWriter;
    }

    public LogFileWriter getTrapLogFileWriter()
    {
        return theTrapLogFileWriter;
    }

    public TrapLogMgr getTrapLogMgrAPI()
            throws RemoteException
    {
        // Returns the local object; when this is called remotely, RMI replaces the exported object
        // with its stub in the reply.
        return theTrapLogMgr;
    }

    public DBAccessLogMgr getDBAccessLogMgrAPI()
            throws RemoteException
    {
        return theDBAccessLogMgr;
    }

    public SysLogMgr getSysLogMgrAPI()
            throws RemoteException
    {
        return theSysLogMgr;
    }

    public LoginLogMgr getLoginLogMgrAPI()
            throws RemoteException
    {
        return theLoginLogMgr;
    }

    public CmdLogMgr getCmdLogMgrAPI()
            throws RemoteException
    {
        return theCmdLogMgr;
    }

    public UserOPLogMgr getUserOPLogMgrAPI()
            throws RemoteException
    {
        return theUserOPLogMgr;
    }

    public LogFilterMgr getLogFilterMgrAPI()
            throws RemoteException
    {
        return theLogFilterMgr;
    }

    public LogBKPolicyMgr getLogBKPolicyMgrAPI()
            throws RemoteException
    {
        return theLogBKPolicyMgr;
    }

    public LogBackupMgr getLogBackupMgrAPI()
            throws RemoteException
    {
        return theLogBackupMgr;
    }

    public ULXMLNode getRootXMLNode()
    {
        return theRootXMLNode;
    }

    /**
     * The writer is built from the XML file path and the current root node and is not kept; any
     * output happens in its constructor.
     */
    public void saveXMLDoc()
    {
        new ULXMLDataWriter(theLogXMLFile, theRootXMLNode);
    }

    ULogger logger;
    /**
     * Both paths are set in initialAPI and are static, so they are shared by all instances.
     */
    private static String theLogProfileName;
    private static String theLogXMLFile;
    /**
     * These public static references are set during construction, so each new instance replaces
     * them for the whole process.
     */
    public static TrapLogMgr theTrapLogMgr;
    public static DBAccessLogMgr theDBAccessLogMgr;
    public static SysLogMgr theSysLogMgr;
    public static LoginLogMgr theLoginLogMgr;
    public static CmdLogMgr theCmdLogMgr;
    public static UserOPLogMgr theUserOPLogMgr;
    public static LogFilterMgr theLogFilterMgr;
    public static LogBKPolicyMgr theLogBKPolicyMgr;
    public static LogBackupMgr theLogBackupMgr;
    public static LogMgr theLogMgr;
    /**
     * The parsed log.xml root node, shared with the sub-managers through getRootXMLNode.
     */
    private ULXMLNode theRootXMLNode;
    private String theCmdLogFileDir;
    private String theCmdLogFileName;
    private int m_iCmdLogMaxFileNum;
    private int m_iCmdLogMaxLineNum;
    private String theSysLogFileDir;
    private String theSysLogFileName;
    private int m_iSysLogMaxFileNum;
    private int m_iSysLogMaxLineNum;
    private String theUserOPLogFileDir;
    private String theUserOPLogFileName;
    private int m_iUserOPLogMaxFileNum;
    private int m_iUserOPLogMaxLineNum;
    private String theDBAccessLogFileDir;
    private String theDBAccessLogFileName;
    private int m_iDBAccessLogMaxFileNum;
    private int m_iDBAccessLogMaxLineNum;
    private String theTrapLogFileDir;
    private String theTrapLogFileName;
    private int m_iTrapLogMaxFileNum;
    private int m_iTrapLogMaxLineNum;
    /**
     * Each writer is created once in initialAPI and handed out by its getter to the sub-manager
     * that logs to that file.
     */
    private LogFileWriter theCmdLogFileWriter;
    private LogFileWriter theSysLogFileWriter;
    private LogFileWriter theDBAccessLogFileWriter;
    private LogFileWriter theUserOPLogFileWriter;
    private LogFileWriter theTrapLogFileWriter;

}

/*
 * Loads the security manager's module settings from an XML file into static fields, and hands out
 * implementation class names, view flags, home screen titles and domain types. getInstance builds
 * the file URL from the root directory and calls readConf. readConf gets the parsed tree through
 * readXMLFile, then walks each top-level section and, for each entry, picks the class whose SysID
 * matches the current system id, falling back to a "default" entry. Most getters re-run readConf
 * while their field is still null, so every caller shares the same static state. setSupportEMS has
 * to be called before a read for home screen filtering to use it, and reload makes the next
 * getInstance read the file again.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class UNMS_SMModuleConf {
    /**
     * Shared by all static methods; getInstance creates it again through ULoggerUtil if it is
     * null.
     */
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    /**
     * SysID value that marks a fallback entry, used only when no class has been chosen yet for
     * that setting.
     */
    static final String DEFAULT_SYS_ID = "default";

    /**
     * System id that readConf compares each entry's SysID against. It starts as "Lite" and is
     * replaced by the SysID in the SupportSystem section or by setSysID.
     */
    private static String theSysID = "Lite";

    /**
     * Relative path; getInstance turns it into "file:" + root directory + path the first time it
     * runs.
     */
    private static String fileName = "conf/ngnms/UNMS_SMModule.xml";

    /**
     * Handle returned by getInstance. The settings themselves live in static fields, so this
     * object carries no state of its own.
     */
    private static UNMS_SMModuleConf unms_smmoduleconf = null;

    /**
     * Parsed XML tree, cached by readXMLFile and cleared by reload; every readConf walks this
     * tree.
     */
    private static ULXMLNode rootNode = null;

    /**
     * Maps a home screen scrID to "displayName|engdpname|HomeScreenType|HomeScreen"; the home
     * screen getters pick fields by their position in that string.
     */
    private static Hashtable HomeScrTitle = null;

    /**
     * Types from the DomainMOType section. It stays null until a read keeps at least one entry.
     */
    private static String domainSupportTypes[] = null;
    /**
     * Holds "SysID|class" for every NESourceInterfaces entry that has a class attribute, whichever
     * system or view type it names.
     */
    private static Vector NeSourceImpl = null;

    /**
     * Like the other section Vectors, this one collects "SysID|class" strings and is replaced with
     * an empty Vector at the start of each readConf.
     */
    private static Vector theLogAPIs = null;
    /**
     * "SysID|class" strings from the NESourceTreeIntf section, returned by getNeSourceTreeImpl.
     */
    private static Vector NeSourceTreeImpl = null;

    private static Vector thelLoginFailedEventInterfaces = null;

    private static Vector theClientMODPanelClasses = null;

    private static Vector theTopoApiClasses = null;

    private static Vector theEnvAdaptorClasses = null;

    private static Vector theMapTreeClasses = null;

    private static Vector theSessionNotifyClasses = null;

    private static Vector theDBConnectClasses = null;

    private static Vector theEventHandleClasses = null;

    /**
     * "SysID|class" strings from InitPrivilegeData, returned as they are by getInitPrivilegeImpl.
     */
    private static Vector InitPrivilegeImpl = null;
    /**
     * EMS ids of this site. The HomeScreenTag filter matches each home screen's "system" tokens
     * against it. While it is null, every home screen that names specific systems is dropped.
     */
    private static Vector supportEmsID = null;
    
    /**
     * 
     * <methodName>setSupportEMS</methodName>
     * <description>Set current EMS list of this site.</description>
     * <input>
     * 
     * @param ems Vector
     *            </input>
     * @return void
     * @exception n/a void setSupportEMS (Vector ems)
     * 
     */
    public static void setSupportEMS(Vector ems)
    {
        System.err.println("DEBUG--GETEMS1:" + ems);
        // The caller's Vector is stored itself, so later changes to it show up in the next
        // readConf. Home screens already filtered are not filtered again until a read runs.
        supportEmsID = ems;
    }

    /**
     * Login-failed class chosen by readConf and returned by getEventApiClassName. readConf does
     * not clear this or the other chosen names below, so a name picked in one read stays unless a
     * later entry replaces it.
     */
    private static String theLogFaliedClassName = null;

    private static String theClientMODPanelClassName = null;

    private static String theTopoApiClassName = null;

    private static String theEnvAdaptorClassName = null;

    private static String theMapTreeClassName = null;

    private static String theSessionNotifyClassName = null;

    private static String theDBConnectName = null;

    private static String theEventHandleClassName = null;

    private static String theNESourceImplClassName = null;

    private static String theNeSourceTreeImplClassName = null;

    private static String logapiclass = null;

    /**
     * Class that initPriv instantiates and runs.
     */
    private static String theInitPrivilgeClassName = null;

    /**
     * Class of the last NESourceInterfaces entry whose ViewType is LOGICAL, whatever its SysID.
     */
    private static String theNESourceImplClassNameForLogical = null;

    /**
     * Set to true by any LOGICAL entry and never set back to false.
     */
    private static boolean isLogicalView =  false;
    
    /**
     * Class of the last NESourceInterfaces entry whose ViewType is not LOGICAL, whatever its
     * SysID.
     */
    private static String theNESourceImplClassNameForPhysical = null;
    
    private static boolean isPhysicalView = false;
    
    /**
     * Gets "LOGICAL" and "PHYSICAL" at most once each. It is never cleared, so it keeps every view
     * type seen across all reads.
     */
    private static List<String> lsViewTypes = new ArrayList<String>();
    
    /**
     * 
     * <methodName>UNMS_SMModuleConf</methodName>
     * <description>To prevent from application creating the object directly.
     * </description>
     * <input>
     * </input>
     * @return
     * @exception n/a UNMS_SMModuleConf UNMS_SMModuleConf ()
     * 
     */
    private UNMS_SMModuleConf()
    {

    }

    /**
     * 
     * <methodName>getInstance</methodName>
     * <description>Obtain the instance of the modules.</description>
     * <input>
     * </input>
     * @return UNMS_SMModuleConf
     * @exception n/a UNMS_SMModuleConf getInstance ()
     * 
     */
    public static synchronized UNMS_SMModuleConf getInstance()
    {
        // The class lock keeps two threads from both building the instance and reading the file at
        // the same time.
        if (unms_smmoduleconf == null)
        {
            if (logger == null)
            {
                ULoggerUtil.init(ULPureUtils.rootDir);
                logger = ULoggerUtil.getLogger("SecurityManager");
            }

            // The prefix check keeps a second run after reload from prefixing the path twice.
            if (!fileName.startsWith("file:"))
                fileName = "file:" + ULPureUtils.rootDir + fileName;
            logger.debug("SM Module NMS root dir is :" + ULPureUtils.rootDir);

            unms_smmoduleconf = new UNMS_SMModuleConf();
            // The instance is assigned before the read, so a failure inside readConf still leaves
            // a non-null instance that later calls return without reading again.
            initData();
        }

        return unms_smmoduleconf;
    }

    /**
     * 
     * setSysID
     * <methodName>setSysID</methodName>
     * <description>Set NMS_SystemID.</description>
     * <input>
     * @param id String -- NMS system id.
     * </input>
     * @return void
     * @exception n/a void setSysID (String id)
     * 
     */
    public void setSysID(String id)
    {
        // Only later reads use the new id; class names already chosen stay as they are. A
        // SupportSystem section in the file overwrites this value on the next readConf.
        theSysID = id;
    }

    /**
     * 
     * getSysID
     * <methodName>getSysID</methodName>
     * <description>Obtain the NMS_SystemID.</description>
     * <input>
     * </input>
     * @return String -- The system id.
     * @exception n/a String getSysID ()
     * 
     */
    public String getSysID()
    {
        return theSysID;
    }

    /**
     * 
     * <methodName>initPriv</methodName>
     * <description>To initialise the privilege data through the configured class.</description>
     * <input>
     * </input>
     * @return void
     * @exception n/a void initPriv ()
     * 
     */
    public static void initPriv()
    {
        logger.debug("UNMS_SMModuleConf initPriv is called!");
        // The name is null until a read has seen an InitPrivilegeData entry that matches or is
        // "default".
        if (theInitPrivilgeClassName == null)
        {
            readConf();
        }
        if (theInitPrivilgeClassName != null)
        {
            logger.info("The init privilege class name is :"
                    + theInitPrivilgeClassName);
            // className2Object returns null when loading or constructing the class fails, which
            // the null check below handles.
            InitPrivilegeInterface priclass = (InitPrivilegeInterface) className2Object(theInitPrivilgeClassName);
            if (priclass != null)
            {
                priclass.initPrivilege();
            }
        }
    }

    private static void initData()
    {
        readConf();
    }

    /**
     * getInitPrivilegeImpl
     * 
     * @return
     */
    public static Vector getInitPrivilegeImpl()
    {
        // A null field means no read has happened yet. After the first read this is an empty or
        // filled Vector, so the file is not read again here.
        if (InitPrivilegeImpl == null)
        {
            readConf();
        }
        return InitPrivilegeImpl;
    }

    /**
     * 
     * <methodName>getDomainSupportTypes</methodName>
     * <description>Obtain the domain types.</description>
     * <input>
     * </input>
     * @return String[]
     * @exception n/a String[] getDomainSupportTypes ()
     * 
     */
    public String[] getDomainSupportTypes()
    {
        // This stays null when the DomainMOType section keeps no entries, so each call then runs
        // readConf over the cached tree again.
        if (domainSupportTypes == null)
        {
            readConf();
        }

        return domainSupportTypes;
    }

    /**
     * 
     * getHomeScrTitle
     * <methodName>getHomeScrTitle</methodName>
     * <description>Obtain the home screen title.</description>
     * <input>
     * </input>
     * @return Hashtable -- All the Titles of all screens.
     * @exception n/a Hashtable getHomeScrTitle ()
     * 
     */
    public Hashtable getHomeScrTitle()
    {
        // The Hashtable is created by every readConf, so once a read has run this never triggers
        // another read.
        if (HomeScrTitle == null)
        {
            readConf();
        }

        return HomeScrTitle;
    }

    /**
     * 
     * getHomeScreenDisplayName
     * <methodName>getHomeScreenDisplayName</methodName>
     * <description>Obtian the title of the specified screen.</description>
     * <input>
     * @param Homescrid String -- The id of specified home screen.
     * </input>
     * @return String -- The title of home screen with Homescrid.
     * @exception n/a String getHomeScreenDisplayName (String Homescrid)
     * 
     */
    public String getHomeScreenDisplayName(String Homescrid)
    {
        // The map is used as it is, with no read first. An id that is not in it gives null, and
        // StringTokenizer throws on a null string.
        StringTokenizer stoken = new StringTokenizer((String) HomeScrTitle
                .get(Homescrid), "|");
        // Field one is the display name and field two the English name. For "DN|EN|map|home.xml"
        // this gives DN when isUseChinese is true and EN otherwise. StringTokenizer drops empty
        // fields, so an empty attribute moves the later fields one place forward.
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isUseChinese())
            stoken.nextToken();
        String ret = stoken.nextToken();
        logger.debug("Get home screen display name is : " + ret);
        return ret;
    }

    /**
     * 
     * getHomeScreenType
     * <methodName>getHomeScreenType</methodName>
     * <description>Obtain the type of the specified screen.</description>
     * <input>
     * @param Homescrid String -- The id of specified home screen.
     * </input>
     * @return String
     * @exception n/a String getHomeScreenType (String Homescrid)
     * 
     */
    public String getHomeScreenType(String Homescrid)
    {
        StringTokenizer stoken = new StringTokenizer((String) HomeScrTitle
                .get(Homescrid), "|");
        // The type is the third field, so for "DN|EN|map|home.xml" this returns "map".
        stoken.nextToken();
        stoken.nextToken();
        return stoken.nextToken();

    }

    /**
     * 
     * getHomeScreen
     * <methodName>getHomeScreen</methodName>
     * <description>Get home screen tree files.</description>
     * <input>
     * @param Homescrid String
     * </input>
     * @return String
     * @exception n/a String getHomeScreen (String Homescrid)
     * 
     */
    public String getHomeScreen(String Homescrid)
    {
        String ret = "";
        try
        {
            // The fourth field is the home screen tree file. An unknown id or a string with fewer
            // fields is caught below, and the method returns "".
            StringTokenizer stoken = new StringTokenizer((String) HomeScrTitle
                    .get(Homescrid), "|");
            stoken.nextToken();
            stoken.nextToken();
            stoken.nextToken();
            ret = stoken.nextToken();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 
     * getNeSourceImpl
     * <methodName>getNeSourceImpl</methodName>
     * <description>Get the ClassName of NESourceIntf's implement.</description>
     * <input>
     * </input>
     * @return Vector -- All implement class names.
     * @exception n/a Vector getNeSourceImpl ()
     * 
     */
    public Vector getNeSourceImpl()
    {
        // Like the other lazy getters, this runs readConf only while the field is null. readConf
        // walks the cached tree, not the file, unless reload has cleared the tree.
        if (NeSourceImpl == null)
        {
            readConf();
        }
        return NeSourceImpl;
    }

    /**
     * 
     * getNeSourceTreeImpl
     * <methodName>getNeSourceTreeImpl</methodName>
     * <description>To obtain the implementation class names of
     * NESourceTreeIntf.</description>
     * <input>
     * </input>
     * @return Vector -- Implementation class names.
     * @exception n/a Vector getNeSourceTreeImpl ()
     * 
     */
    public Vector getNeSourceTreeImpl()
    {
        if (NeSourceTreeImpl == null)
        {
            readConf();
        }
        return NeSourceTreeImpl;
    }

    /**
     * 
     * getEventApiClassName
     * <methodName>getEventApiClassName</methodName>
     * <description>To obtain the API class names of EventAPI.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getEventApiClassName ()
     * 
     */
    public String getEventApiClassName()
    {
        // Returns the class chosen from the LoginFailedEventInterfaces section.
        if (theLogFaliedClassName == null)
        {
            readConf();
        }
        return theLogFaliedClassName;
    }

    /**
     * 
     * getClientMODPanelClassName
     * <methodName>getClientMODPanelClassName</methodName>
     * <description>Get the class names of ClientMODPanel.</description>
     * <input>
     *  </input>
     * @return String
     * @exception n/a String getClientMODPanelClassName ()
     * 
     */
    public String getClientMODPanelClassName()
    {
        // Chosen from InitClientMODPanel; it stays null when that section has no entry for the
        // current id or "default".
        if (theClientMODPanelClassName == null)
        {
            readConf();
        }
        return theClientMODPanelClassName;
    }

    /**
     * 
     * getTopoApiClassName
     * <methodName>getTopoApiClassName</methodName>
     * <description>To obtain the class name of TopoAPI.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getTopoApiClassName ()
     * 
     */
    public String getTopoApiClassName()
    {
        // Chosen from TopoApiClass with the same SysID-then-default rule.
        if (theTopoApiClassName == null)
        {
            readConf();
        }
        return theTopoApiClassName;
    }

    /**
     * 
     * getLogApiClassName
     * <methodName>getLogApiClassName</methodName>
     * <description>Obtain the class names of its LogApi.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getLogApiClassName ()
     * 
     */
    public String getLogApiClassName()
    {
        // Chosen from LogOperationInterfaces.
        if (logapiclass == null)
        {
            readConf();
        }
        logger.debug("The log API class name is : " + logapiclass);
        return logapiclass;
    }

    /**
     * 
     * getNeSourceClassName
     * <methodName>getNeSourceClassName</methodName>
     * <description>To obtain class names of NESourceIntf.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getNeSourceClassName ()
     * 
     */
    public String getNeSourceClassName()
    {
        // This is the SysID-selected NE source class, which is separate from the view-specific
        // names below.
        if (theNESourceImplClassName == null)
        {
            readConf();
        }
        return theNESourceImplClassName;
    }

    /**
     * check if current client is production logical view
     * 
     * @return
     */
    public boolean isLogicalView()
    {
        // When no LOGICAL entry exists, every call runs readConf over the tree again and still
        // returns false.
        if(!isLogicalView){
            //It maybe not read configuration file now. 
            readConf();
        }
        return isLogicalView;
    }
    
    /**
     * get implement of NESourceInterface for Logical view.
     * 
     * @return
     */
    public String getNesourceClassNameForLogicalView()
    {
        // The last LOGICAL entry in the file decides this name.
        if (theNESourceImplClassNameForLogical == null)
        {
            readConf();
        }
        return theNESourceImplClassNameForLogical;
    }
    
    /**
     * check if current client is production physical view
     * 
     * @return
     */
    public boolean isPhysicalView()
    {
        // Any entry without ViewType LOGICAL counts as physical, so with no such entries every
        // call runs readConf again.
        if(!isPhysicalView){
            //It maybe not read configuration file now. 
            readConf();
        }
        return isPhysicalView;
    }
    
    /**
     * get implement of NESourceInterface for physical view.
     * 
     * @return
     */
    public String getNesourceClassNameForPhysicalView()
    {
        // The last non-LOGICAL entry in the file decides this name.
        if (theNESourceImplClassNameForPhysical == null)
        {
            readConf();
        }
        return theNESourceImplClassNameForPhysical;
    }
    
    /**
     * 
     * getEnvAdaptorClassName
     * <methodName>getEnvAdaptorClassName</methodName>
     * <description>Get class names of EnvAdaptor.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getEnvAdaptorClassName ()
     * 
     */
    public String getEnvAdaptorClassName()
    {
        // Chosen from the EnvAdaptor section.
        if (theEnvAdaptorClassName == null)
        {
            readConf();
        }
        return theEnvAdaptorClassName;
    }

    /**
     * 
     * getMapTreeClassName
     * <methodName>getMapTreeClassName</methodName>
     * <description>Obtain classes names of MapTree.</description>
     * 
     * <input>
     * </input>
     * 
     * @return String
     * @exception n/a String getMapTreeClassName ()
     * 
     */
    public String getMapTreeClassName()
    {
        // Chosen from the HomeMapTree section.
        if (theMapTreeClassName == null)
        {
            readConf();
        }
        return theMapTreeClassName;
    }

    /**
     * 
     * getSessionNotifyClassName
     * <methodName>getSessionNotifyClassName</methodName>
     * <description>To obtain the class name of SessionNotify.</description>
     * <input>
     *  </input>
     * @return String
     * @exception n/a String getSessionNotifyClassName ()
     * 
     */
    public String getSessionNotifyClassName()
    {
        // Chosen from the SessionNotifyClassName section, named SessionChangeNotification in the
        // file.
        if (theSessionNotifyClassName == null)
        {
            readConf();
        }
        return theSessionNotifyClassName;
    }

    /**
     * 
     * getDBConnectClassName
     * <methodName>getDBConnectClassName</methodName>
     * <description>Obtain the class name of DBConnect.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getDBConnectClassName ()
     * 
     */
    public String getDBConnectClassName()
    {
        // Chosen from the DBConnect section.
        if (theDBConnectName == null)
        {
            readConf();
        }
        return theDBConnectName;
    }

    /**
     * 
     * getOutsideEventHandleClassName
     * <methodName>getOutsideEventHandleClassName</methodName>
     * <description>Obtain the class name of EventHandle.</description>
     * <input>
     * </input>
     * @return String
     * @exception n/a String getOutsideEventHandleClassName ()
     * 
     */
    public String getOutsideEventHandleClassName()
    {
        // Chosen from the EventHandle section.
        if (theEventHandleClassName == null)
        {
            readConf();
        }
        return theEventHandleClassName;
    }

    /**
     * Rebuilds all settings from the cached tree. Sections are handled in file order, and each
     * section's entries are handled in order, which decides which class wins.
     */
    private static void readConf()
    {
        logger.info("Read SM configure file...");
        // Loads the tree only when none is cached, so repeated calls here cost a tree walk but no
        // file read.
        readXMLFile();
        Enumeration children = rootNode.children();

        // Only the collections are replaced. The chosen class names, the two view flags and
        // lsViewTypes keep their values from earlier reads.
        HomeScrTitle = new Hashtable();
        NeSourceImpl = new Vector();
        InitPrivilegeImpl = new Vector();
        theLogAPIs = new Vector();
        thelLoginFailedEventInterfaces = new Vector();

        NeSourceTreeImpl = new Vector();
        theClientMODPanelClasses = new Vector();
        theTopoApiClasses = new Vector();
        theEnvAdaptorClasses = new Vector();
        theMapTreeClasses = new Vector();
        theSessionNotifyClasses = new Vector();
        theDBConnectClasses = new Vector();
        theEventHandleClasses = new Vector();

        while (children != null && children.hasMoreElements())
        {
            ULXMLNode typeNode = (ULXMLNode) children.nextElement();
            String nodeName = typeNode.getNodeName();
            if (nodeName == null)
                continue;
            // Only the first child's SysID is used. Because sections are handled in file order,
            // this section has to come before the others to steer their choice within the same
            // read.
            if (nodeName.compareTo("SupportSystem") == 0)
            {
                Enumeration typeNodes = typeNode.children();
				if(typeNodes.hasMoreElements())
				{
					ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
					String sysid = (String) aNode
							.getAttribute("SysID");
					if (sysid != null)
						theSysID = sysid;
				}
                logger.info("The supported NMS System id is : " + theSysID);
            }

            // Selection rule shared by the sections that follow. With theSysID "Lite" and entries
            // default:A then Lite:B, A is taken first and then replaced by B. With Lite:B then
            // default:A, B stays because the default only fills a null name. Among several
            // matching entries, the last one wins.
            if (nodeName.compareTo("LoginFailedEventInterfaces") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theLogFaliedClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theLogFaliedClassName == null)
                            theLogFaliedClassName = implClassName;
                        // Every entry is recorded, chosen or not, as "SysID|class".
                        thelLoginFailedEventInterfaces
                                .addElement(implSysID + "|" + implClassName);
                    }
                }
                logger.info("The login failed class name is "
                        + theLogFaliedClassName);
            }

            // Same SysID-then-default choice, feeding getClientMODPanelClassName.
            if (nodeName.compareTo("InitClientMODPanel") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theClientMODPanelClassName = implClassName;
                        }

                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theClientMODPanelClassName == null)
                            theClientMODPanelClassName = implClassName;
                        theClientMODPanelClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init MOD Panel class name is "
                        + theClientMODPanelClassName);
            }

            // Same choice, feeding getTopoApiClassName.
            if (nodeName.compareTo("TopoApiClass") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theTopoApiClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theTopoApiClassName == null)
                            theTopoApiClassName = implClassName;
                        theTopoApiClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init Topo API class name is "
                        + theTopoApiClassName);
            }

            // Same choice, feeding getEnvAdaptorClassName.
            if (nodeName.compareTo("EnvAdaptor") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theEnvAdaptorClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theEnvAdaptorClassName == null)
                            theEnvAdaptorClassName = implClassName;
                        theEnvAdaptorClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init Env adaptor class name is "
                        + theEnvAdaptorClassName);

            }

            // Same choice, feeding getMapTreeClassName.
            if (nodeName.compareTo("HomeMapTree") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theMapTreeClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theMapTreeClassName == null)
                            theMapTreeClassName = implClassName;
                        theMapTreeClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init Map tree class name is "
                        + theMapTreeClassName);

            }

            // Same choice, feeding getSessionNotifyClassName.
            if (nodeName.compareTo("SessionChangeNotification") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theSessionNotifyClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theSessionNotifyClassName == null)
                            theSessionNotifyClassName = implClassName;
                        theSessionNotifyClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init session notify class name is "
                        + theSessionNotifyClassName);
            }

            // Same choice, feeding getDBConnectClassName.
            if (nodeName.compareTo("DBConnect") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theDBConnectName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theDBConnectName == null)
                            theDBConnectName = implClassName;
                        theDBConnectClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init DB connect class name is "
                        + theDBConnectName);
            }

            // Same choice, feeding getOutsideEventHandleClassName.
            if (nodeName.compareTo("EventHandle") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theEventHandleClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theEventHandleClassName == null)
                            theEventHandleClassName = implClassName;
                        theEventHandleClasses.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The init event handle class name is "
                        + theEventHandleClassName);
            }

            // Same choice, feeding getLogApiClassName.
            if (nodeName.compareTo("LogOperationInterfaces") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements()) //find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            logapiclass = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && logapiclass == null)
                            logapiclass = implClassName;
                        theLogAPIs.addElement(implSysID + "|" + implClassName);
                    }
                }
                logger.info("The log operation class name is " + logapiclass);
            }

            // Same choice. The chosen name is only logged here, and getNeSourceTreeImpl returns
            // the full list.
            if (nodeName.compareTo("NESourceTreeIntf") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theNeSourceTreeImplClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theNeSourceTreeImplClassName == null)
                            theNeSourceTreeImplClassName = implClassName;
                        NeSourceTreeImpl.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The NESourceTreeIntf class name is "
                        + theNeSourceTreeImplClassName);

            }

            // Same choice, feeding initPriv.
            if (nodeName.compareTo("InitPrivilegeData") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theInitPrivilgeClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theInitPrivilgeClassName == null)
                            theInitPrivilgeClassName = implClassName;
                        InitPrivilegeImpl.addElement(implSysID + "|"
                                + implClassName);
                    }
                }
                logger.info("The InitPrivilegeData class name is "
                        + theInitPrivilgeClassName);

            }

            // Besides the SysID choice, every entry here is also sorted into the logical or
            // physical view by its ViewType attribute.
            if (nodeName.compareTo("NESourceInterfaces") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())//find the most wanted class
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String implClassName = (String) aNode
                            .getAttribute("class");
                    String implSysID = (String) aNode.getAttribute("SysID");
                    String viewType = (String)aNode.getAttribute("ViewType");
                    if (implClassName != null)
                    {
                        if (implSysID.equals(theSysID))
                        {
                            theNESourceImplClassName = implClassName;
                        }
                        if (implSysID.equals(DEFAULT_SYS_ID)
                                && theNESourceImplClassName == null)
                            theNESourceImplClassName = implClassName;
                        // The comparison ignores case, so "logical" counts. A missing ViewType or
                        // any other value goes to the physical branch.
                        if(viewType != null && viewType.equalsIgnoreCase("LOGICAL"))
                        {
                            isLogicalView = true;
                            // The contains check stops repeated reads from adding the same view
                            // type again.
                            if(!lsViewTypes.contains("LOGICAL")){
                                lsViewTypes.add("LOGICAL");
                            }
                            theNESourceImplClassNameForLogical = implClassName;
                            logger.info("The NESourceInterfaces for logical view class name is "
                                    + theNESourceImplClassNameForLogical);
                            System.out.println("The NESourceInterfaces for logical view class name is "
                                    + theNESourceImplClassNameForLogical);
                        }else
                        {
                            isPhysicalView = true;
                            if(!lsViewTypes.contains("PHYSICAL")){
                                lsViewTypes.add("PHYSICAL");
                            }
                            theNESourceImplClassNameForPhysical = implClassName;
                            logger.info("The NESourceInterfaces for physical view class name is "
                                    + theNESourceImplClassNameForPhysical);
                            System.out.println("The NESourceInterfaces for physical view class name is "
                                    + theNESourceImplClassNameForPhysical);
                        }
                        
                        NeSourceImpl
                                .addElement(implSysID + "|" + implClassName);
                        
                    }
                }
                System.out.println("The NESourceInterfaces class name is "
                        + theNESourceImplClassName);
            }

            // Home screens are kept only if this site supports them; the kept ones fill
            // HomeScrTitle for the home screen getters.
            if (nodeName.compareTo("HomeScreenTag") == 0)
            {
                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String HomeScreenID = (String) aNode.getAttribute("scrID");
                    String displayName = (String) aNode
                            .getAttribute("displayName");
                    String engdpname = (String) aNode.getAttribute("engdpname");
                    String HomeScreenType = (String) aNode
                            .getAttribute("HomeScreenType");
                    String HomeScreen = (String) aNode
                            .getAttribute("HomeScreen");
                    
                    // To check if this home screen is supported by current NMS or not.
                    String emslist= (String) aNode
                            .getAttribute("system");
                    // A missing "system" attribute or "all" keeps the entry without any check.
                    // Otherwise the entry needs at least one of its ";"-separated ids to be in
                    // supportEmsID.
                    if( (emslist!=null) && (!emslist.equalsIgnoreCase("all")) )
                    {
                        boolean isContain  = false;
                        try
                        {
                            Vector ve1 = new Vector();
                            // For system="A;B" this builds [A, B]; with supportEmsID [B] the entry
                            // is kept, and with [C] it is dropped.
                            StringTokenizer st = new StringTokenizer(emslist,";");
                            while( st.hasMoreTokens() )
                            {
                                ve1.add(st.nextToken());
                            }
                            System.err.println("DEBUG:SYStem="+ ve1);
                            // The inner break ends the scan over the entry's ids, and the outer
                            // check below ends the scan over supportEmsID once a match is found.
                            for(int i=0; (supportEmsID!=null) && (i<supportEmsID.size()); i++)
                            {
                                for(int j=0; (ve1!=null) && (j <ve1.size()); j++)
                                {
                                    if( supportEmsID.elementAt(i).equals(ve1.elementAt(j)) )
                                    {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if(isContain)
                                {
                                    break;
                                }
                            }    
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        // When nothing matches, including when supportEmsID is null, the entry is
                        // skipped and never reaches the map.
                        if(!isContain)
                            continue;
                    }// end of home screen filter
                    
                    // Both names are required. A missing type or tree attribute is concatenated as
                    // the text "null", and a repeated scrID replaces the earlier entry.
                    if ((displayName != null) && (engdpname != null))
                        HomeScrTitle.put(HomeScreenID, displayName + "|"
                                + engdpname + "|" + HomeScreenType + "|"
                                + HomeScreen);
                }
            }

            // Collects the domain types that pass the filter into a fixed buffer and then copies
            // the used part into domainSupportTypes.
            if (nodeName.compareTo("DomainMOType") == 0)
            {
                String types[] = new String[100];
                int index = 0;

                Enumeration typeNodes = typeNode.children();
                while (typeNodes.hasMoreElements())
                {
                    ULXMLNode aNode = (ULXMLNode) typeNodes.nextElement();
                    String aType = (String) aNode.getAttribute("type");
                    String ems = (String) aNode.getAttribute("system");
                    String version = (String) aNode.getAttribute("version");

                    // Unlike HomeScreenTag, this filter does not compare against supportEmsID. An
                    // entry with a "system" value is kept if it has at least one ";"-separated
                    // token, so "X" is kept and ";" is skipped.
                    if (ems != null && ems.compareToIgnoreCase("all") != 0)
                    {
                    	boolean isSupperEMS = false;
                    	StringTokenizer token = new StringTokenizer(ems, ";");

                    	if (token.hasMoreTokens())
                    	{
                    		isSupperEMS = true;
                    	}

                    	if (!isSupperEMS)
                    	{
                    		continue;
                    	}
                    }

                    // The buffer holds 100 types, and the 101st kept entry throws
                    // ArrayIndexOutOfBoundsException. A missing "type" attribute is stored as
                    // null.
                    types[index++] = aType;
                }

                // When nothing is kept, domainSupportTypes keeps its earlier value, which is null
                // on a first read.
                if (index > 0)
                {
                    domainSupportTypes = new String[index];
                    System.arraycopy(types, 0, domainSupportTypes, 0, index);
                }
            }
        }
    }

    private static void readXMLFile()
    {
        // The parsed tree is cached until reload clears it, so later reads reuse the tree rather
        // than the file. If the reader gives no root, rootNode stays null and the next call tries
        // again.
        if (rootNode == null)
        {
            // initPriv and getInitPrivilegeImpl are static and can reach this point before
            // getInstance has added "file:" and the root directory to fileName.
            ULXMLDataReader reader = new ULXMLDataReader(fileName);
            if (reader != null)
                rootNode = reader.getRootNode();
        }
    }

    /**
     * 
     * reload
     * <methodName>reload</methodName>
     * 
     * @description Drop the current instance so that the next getInstance creates a new one.
     * <input>
     * </input>
     * @return
     * @exception n/a void reload ()
     * 
     */
    public static void reload()
    {
        // The instance and the cached tree are dropped. Static settings stay, and the next
        // getInstance reads the file again.
        rootNode = null;
        unms_smmoduleconf = null;
    }

    /**
     * Creates an instance through reflection, which needs a loadable class with an accessible
     * no-argument constructor. Any Throwable, such as a missing class or a linkage error, is
     * printed and turned into null.
     */
    private static Object className2Object(String clsName)
    {
        if (clsName == null)
            return null;

        try
        {
            return Class.forName(clsName).newInstance();
        } catch (Throwable ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * @return lsViewTypes
     */
    public static List<String> getViewTypes()
    {
        // Returns the list itself, so callers see later additions from readConf, and any change
        // they make affects this class.
        return lsViewTypes;
    }
    
    
}

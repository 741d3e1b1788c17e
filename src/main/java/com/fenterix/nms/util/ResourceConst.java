package com.fenterix.nms.util;

public class ResourceConst {

  /**
   * The default is null, not an empty string, so callers must null-check rather than test for
   * length.
   */
  public static final String DEFAULT_STRING = null;

  // Resource package
  static final String RESOURCE_PACKAGE = "com.fenterix.nms.resources";

  // Start index of string
  static final int STARTNUM = 0;

  // Step of string
  static final int STEP = 30000;

  // Define module values
   /**
   * Module Value for general
   */
  public static final int MODULE_GENERAL           =    0;
  /**
   * Module Value for system administration
   */
  public static final int MODULE_SYSTEMADMIN       =    1;
  /**
   * Module Value for map
   */
  public static final int MODULE_MAP               =    2;
  /**
   * Module Value for log
   */
  public static final int MODULE_LOG               =    3;
  /**
   * Module Value for security
   */
  public static final int MODULE_SECURITY          =    4;
  /**
   * Module Value for fault
   */
  public static final int MODULE_FAULT             =    5;
  /**
   * Module Value for performance
   */
  public static final int MODULE_PERFORMANCE       =    6;
  /**
   * Module Value for error messages
   */
  public static final int MODULE_ERRORMSG          =    7;
  /**
   * Module Value for page resources
   */
  public static final int MODULE_PAGE              =    8;
  /**
   * Module Value for L2 LAN Switch
   */
  public static final int MODULE_LANSWITCH         =    10;
  /**
   * Module Value for some unknown module
   */
  public static final int MODULE_UNKNOWN           =    20;

   // base id value of each modules
   /**
   * Base Id Value for general module
   */
  public static int GENERAL_BASEID = 0;
  /**
   * Base Id Value for system administration module
   */
  public static int SYSTEMADMIN_BASEID = 30000;
  /**
   * Base Id Value for map module
   */
  public static int MAP_BASEID = 60000;
  /**
   * Base Id Value for log module
   */
  public static int LOG_BASEID = 90000;
  /**
   * Base Id Value for security module
   */
  public static int SECURITY_BASEID = 120000;
  /**
   * Base Id Value for fault module
   */
  public static int FAULT_BASEID = 150000;
  /**
   * Base Id Value for performance module
   */
  public static int PERFORMANCE_BASEID = 180000;
  /**
   * Base Id Value for error message module
   */
  public static int ERRORMSG_BASEID = 210000;
  /**
   * Base Id Value for L2 LAN Switch module
   */
  public static int LANSWITCH_BASEID = 300000;
  /**
   * Base Id value for Page module
   */
  public static int PAGE_BASEID = 240000;

  /**
   * This replaces the built-in bases, which are multiples of 30000, with the first IDs found for
   * each module. The module names must match the ones getResourceFile produces.
   */
  static void initBaseResourceIDs()
  {
    GENERAL_BASEID = MessageResourceAPI.getFirstIdOfModule("general");
    SYSTEMADMIN_BASEID = MessageResourceAPI.getFirstIdOfModule("systemadmin");
    MAP_BASEID = MessageResourceAPI.getFirstIdOfModule("map");
    LOG_BASEID = MessageResourceAPI.getFirstIdOfModule("log");
    SECURITY_BASEID = MessageResourceAPI.getFirstIdOfModule("security");
    FAULT_BASEID = MessageResourceAPI.getFirstIdOfModule("fault");
    PERFORMANCE_BASEID = MessageResourceAPI.getFirstIdOfModule("performance");
    ERRORMSG_BASEID = MessageResourceAPI.getFirstIdOfModule("errormsg");
    LANSWITCH_BASEID = MessageResourceAPI.getFirstIdOfModule("lanswitch");
    PAGE_BASEID = MessageResourceAPI.getFirstIdOfModule("page");
  }

  /**
   * Any module ID not listed, including MODULE_UNKNOWN (20), maps to the "unknown" bundle instead
   * of failing. For example, 10 gives "com.fenterix.nms.resources.lanswitch".
   */
  static public String getResourceFile(int moduleId) {
    String sRtn = "";

    if (moduleId == MODULE_GENERAL)
      sRtn = "general";
    else if (moduleId == MODULE_SYSTEMADMIN)
      sRtn = "systemadmin";
    else if (moduleId == MODULE_MAP)
      sRtn = "map";
    else if (moduleId == MODULE_LOG)
      sRtn = "log";
    else if (moduleId == MODULE_SECURITY)
      sRtn = "security";
    else if (moduleId == MODULE_FAULT)
      sRtn = "fault";
    else if (moduleId == MODULE_PERFORMANCE)
      sRtn = "performance";
    else if (moduleId == MODULE_PAGE)
      sRtn = "page";
    else if (moduleId == MODULE_ERRORMSG)
      sRtn = "errormsg";
    else if (moduleId == MODULE_LANSWITCH)
      sRtn = "lanswitch";
    else
      sRtn = "unknown";

    sRtn = RESOURCE_PACKAGE + "." + sRtn;
    return sRtn;
  }

  /**
   * This uses the fixed STEP and not the bases loaded by initBaseResourceIDs. For example, 65000
   * gives 2 (map), 240000 gives 8 (page) and 300000 gives 10 (lanswitch). A negative ID from -1 to
   * -29999 truncates to 0.
   */
  static int getModuleIdByResourceId(int resourceId){
    return (resourceId-STARTNUM) / STEP ;
  }

 }  // End of class definition

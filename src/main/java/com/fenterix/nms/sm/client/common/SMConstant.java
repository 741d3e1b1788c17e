/*
 * Constants shared by the security manager client. They cover the names of the two server
 * managers, the node-selection event name, tree node types and labels, button size, help topic
 * ids, the global domain id, NE source strings and domain type codes.
 */
package com.fenterix.nms.sm.client.common;

/**
 *
 * This is SM Constant.
 * It lists all constant of SM being used.
 */


public interface SMConstant
{
 /**
  * Names of the security manager and authentication manager on the server side.
  */
 static  final  String SMSERVER_NAME  = "SMMgr";
 static  final  String AUTH_SERVER_NAME  = "AuthMgr" ;

 static  final  String  NODE_SELECTION_CHANGE = "NODE_SELECTION_CHANGE";
 /**
  * The root type is 0 and the leaf type is 1; the string constants below are the labels for the
  * root and the four category nodes.
  */
 static  final  int TREETYPE_ROOT = 0;
 static  final  int TREETYPE_LEAF = 1;
 static  final  String ROOT_NODE = "Security Manager";
 static  final  String USER_NODE = "User";
 static  final  String ROLE_NODE = "Role";
 static  final  String MOD_NODE = "MOD";
 static  final  String SESSION_NODE = "Session";

 /**
  * Standard button size in pixels: 100 wide by 24 high.
  */
 static  final  int BUTTON_HEIGHT = 24;
 static  final  int BUTTON_WIDTH = 100;

 static  final  String HELP_SECURITY_ID = "system";
 static  final  String HELP_USER_MGR_ID = "user";
 static  final  String HELP_ROLE_MGR_ID = "role";
 static  final  String HELP_DOMAIN_MGR_ID = "domain_introduction";
 static  final  String HELP_SESSION_MGR_ID = "user_sessionmanage";

 static final int SM_GLOBE_DOMAIN = 1;

 static final String NE_SOURCE_PHYSICAL = "PHYSICAL";
 static final String NE_SOURCE_LOGICAL = "LOGICAL";

 /**
  * Three domain kinds coded 0 to 2, from global through physical to logical.
  */
 static final int DOMAIN_GLOBE_TYPE = 0;
 static final int DOMAIN_PHYSICAL_TYPE = 1;
 static final int DOMAIN_LOGICAL_TYPE = 2;



}

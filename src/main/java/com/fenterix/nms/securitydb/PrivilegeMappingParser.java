/*
 * Builds, once per process, a table that maps each privilege-type id to a tree of PrivilegeMapping
 * nodes read from XML files under the conf/ngnms directory of the root dir. The first getInstance
 * call creates the singleton and the table, then loadAllConf reads one file per supported EMS id
 * and finally the default PriviledgeMap.xml. readConf merges PrivilegeType elements that share an
 * id under one root and builds three nested levels beneath it. getPriviegeMapping only looks up
 * the table, so getInstance must run before it.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.jsp.util.PageMappingAPI;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrivilegeMappingParser {
    static ULogger logger = ULoggerUtil.getLogger("SecurityManager");
    private static String fileName = "conf/ngnms/PriviledgeMap.xml";
    private static PrivilegeMappingParser privilegeMappingParser = null;
    /**
     * Carries a "file:" prefix: readConf receives the prefixed path, while loadAllConf strips the
     * prefix again to test whether the file exists on disk.
     */
    private static String filePath = "file:" + ULPureUtils.rootDir + "conf"+File.separator+"ngnms"+File.separator;
    /**
     * Keyed by the id attribute of each PrivilegeType element, with the shared root
     * PrivilegeMapping of that type as the value; stays null until getInstance runs.
     */
    private static Hashtable privilegeTable = null;

    public static PrivilegeMappingParser getInstance(){
        if (privilegeMappingParser==null){
            fileName = "file:" + ULPureUtils.rootDir+fileName;
            logger.debug("The privilegeMapping file  is :"+fileName);

            privilegeMappingParser= new PrivilegeMappingParser();
            // The table must exist before loadAllConf, because readConf writes into it.
            privilegeTable = new Hashtable();
            loadAllConf();
        }
        return privilegeMappingParser;
    }

    private static void loadAllConf(){
        Vector emsidList = InfFactoryAPI.getInstance().getEnvAdaptorClass().getSupportedEMS();
        // A null list, from no supported EMS ids, skips the loop so that only the default file is
        // read.
        Vector fileList = getNeededConfFileList(emsidList, "PriviledgeMap.xml");

        for (int i = 0; fileList != null && i < fileList.size(); i++) {
            String file = (String) fileList.get(i);
            file = filePath + file;
            logger.debug("The load file name is :"+file);
            // Strips "file:" so that File sees a plain path.
            File tmp = new File(file.substring("file:".length()));

            // A missing per-EMS file is logged and skipped; after the loop the default file is
            // read without this existence check.
            if (tmp.exists()){
                readConf(file);
            }else{
                logger.error("The privilegeMap file can not be found :"+file);
            }
        }
        //For default file
        readConf(filePath + "PriviledgeMap.xml");
    }

    /**
     * Builds one file name per EMS id by inserting "_" plus the id before the extension, e.g. base
     * "PriviledgeMap.xml" and id "E1" give "PriviledgeMap_E1.xml"; the order follows the input
     * list.
     */
    private static Vector getNeededConfFileList(Vector allSupportedEMSIdList, String confFileBase) {
        // Returns null, not an empty Vector, for a null or empty id list; callers must check for
        // null.
        if (allSupportedEMSIdList == null || allSupportedEMSIdList.size() == 0) {
            return null;
        }

        Vector vRtn = null;
        vRtn = new Vector();

        int pos = 0;
        int len = confFileBase.length();
        // Scans from the end so that the split happens at the last '.', keeping any earlier dots
        // in the left part.
        for (int i = len - 1; i >= 0; i--) {
            char oneChar = confFileBase.charAt(i);
            if (oneChar == '.') {
                pos = i;
                break;
            }
        }
        String theLeft = confFileBase.substring(0, pos);
        String theSuffix = confFileBase.substring(pos + 1);

        for (int i = 0; i < allSupportedEMSIdList.size(); i++) {
            String sOne = theLeft + "_" + (String) allSupportedEMSIdList.elementAt(i) + "." + theSuffix;
            vRtn.addElement(sOne);
        }

        return vRtn;
    }

    /**
     * Only root children named PrivilegeType are used; under each, exactly three levels (L0, L1,
     * L2) become nodes, and anything deeper is ignored. Every file builds fresh child nodes, so an
     * L0 id that appears in two files is added twice under the same root.
     */
    private static void readConf(String fileName){
        logger.debug("Read configure file..."+fileName);
        ULXMLNode rootNode = null;

        ULXMLDataReader reader = new ULXMLDataReader(fileName);
        if (reader != null) {
            rootNode = reader.getRootNode();
        }

        // An unreadable or empty document leaves the table unchanged.
        if (rootNode == null) return;
        Enumeration children = rootNode.children();
        while (children != null && children.hasMoreElements()) {
            ULXMLNode typeNode = (ULXMLNode) children.nextElement();

            String nodeName = typeNode.getNodeName();
            logger.debug("The node name is :"+nodeName);
            //The node is "PrivilegeType"
            if (nodeName!=null && nodeName.compareTo("PrivilegeType")==0){
                String id =(String)typeNode.getAttribute("id");
                PrivilegeMapping root=null;

                // Reusing an existing root lets later files append their children to a type that
                // an earlier file already defined; a new root has no parent.
                if (privilegeTable.containsKey(id)){
                    root = (PrivilegeMapping)privilegeTable.get(id);
                }else{
                    root = new PrivilegeMapping();
                    root.setParentNode(null);
                    privilegeTable.put(id,root);
                }
                Enumeration privilegeTypeChildren = typeNode.children();
                while (privilegeTypeChildren!=null &&privilegeTypeChildren.hasMoreElements()){
                    ULXMLNode node_L0 = (ULXMLNode)privilegeTypeChildren.nextElement();
                    String privilege_L0_id =(String) node_L0.getAttribute("id");

                    PrivilegeMapping privlege_L0 = new PrivilegeMapping();
                    // Each node keeps the raw id as its value and, as its name, the label that
                    // getOperatingIdForLog returns for that id.
                    privlege_L0.setNodeValue(privilege_L0_id);

		    			PageMappingAPI.getInstance();
                    String privlege_L0_Name = PageMappingAPI.getOperatingIdForLog(privilege_L0_id);
                    privlege_L0.setNodeName(privlege_L0_Name);
                    logger.debug("The privilege L0  id is set :"+privlege_L0.getNodeValue());
                    logger.debug("The privilege L0  name is set :"+privlege_L0.getNodeName());

                    Enumeration privilegeL0Children = node_L0.children();
                    while (privilegeL0Children!=null && privilegeL0Children.hasMoreElements()){
                        ULXMLNode node_L1 = (ULXMLNode)privilegeL0Children.nextElement();
                        String privilege_L1_id =(String) node_L1.getAttribute("id");

                        PrivilegeMapping privlege_L1 = new PrivilegeMapping();
                        privlege_L1.setNodeValue(privilege_L1_id);

			   			PageMappingAPI.getInstance();
                        String privlege_L1_Name = PageMappingAPI.getOperatingIdForLog(privilege_L1_id);
                        privlege_L1.setNodeName(privlege_L1_Name);
                        logger.debug("The privilege L1  id is set :"+privlege_L1.getNodeValue());
                        logger.debug("The privilege L1  name is set :"+privlege_L1.getNodeName());

                        Enumeration privilegeL1Children = node_L1.children();
                        while (privilegeL1Children!=null && privilegeL1Children.hasMoreElements()){
                            ULXMLNode node_L2 = (ULXMLNode)privilegeL1Children.nextElement();
                            String privilege_L2_id =(String) node_L2.getAttribute("id");

                            PrivilegeMapping privlege_L2 = new PrivilegeMapping();
                            privlege_L2.setNodeValue(privilege_L2_id);

				   			PageMappingAPI.getInstance();
                            String privlege_L2_Name = PageMappingAPI.getOperatingIdForLog(privilege_L2_id);
                            privlege_L2.setNodeName(privlege_L2_Name);
                            logger.debug("The privilege L2  id is set :"+privlege_L2.getNodeValue());
                            logger.debug("The privilege L2  name is set :"+privlege_L2.getNodeName());

                            // Links run both ways: the child records its parent and the parent
                            // adds the child, the same at each level.
                            privlege_L2.setParentNode(privlege_L1);
                            privlege_L1.addChildNode(privlege_L2);

                        }
                        privlege_L1.setParentNode(privlege_L0);
                        privlege_L0.addChildNode(privlege_L1);

                    }
                    // An L0 node is attached to the root only after its whole L1/L2 subtree is
                    // built.
                    privlege_L0.setParentNode(root);
                    root.addChildNode(privlege_L0);

                }



            }

        }
    }

    /**
     * Returns null when the table has not been built yet or the type id is unknown; this never
     * triggers loading.
     */
    public static PrivilegeMapping getPriviegeMapping(String privilegeType){
        if (privilegeTable==null){
            return null;
        }

        if (privilegeTable.containsKey(privilegeType)){
            return (PrivilegeMapping)privilegeTable.get(privilegeType);
        }else{
            return null;
        }
    }

    /**
     * Logs node values depth-first in preorder at debug level; the node passed in is not logged,
     * only its descendants.
     */
    public static void printNodeValue(PrivilegeMapping parent){
        if (parent == null){
            return;
        }

        Enumeration children = parent.children();
        while (children!=null && children.hasMoreElements()){
            PrivilegeMapping privlige =(PrivilegeMapping)children.nextElement();
            logger.debug("The node value is :"+privlige.getNodeValue());
            printNodeValue(privlige);
        }
    }

}

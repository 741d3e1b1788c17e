/*
 * Loads a privilege configuration XML file once into static lists shared by every caller.
 * getInstance turns fileName into a file URL under ULPureUtils.rootDir and parses the file before
 * creating the single instance. It then reads NeedUpdateFlag nodes into updateflag and
 * PrivilegeGroup nodes into two vectors of pipe-joined strings. The getters return those static
 * vectors directly, and reload only drops the instance reference.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.util.Enumeration;
import java.util.Vector;

public class UNMS_InitPrivilegeConf
{

    private static String fileName = "conf/ngnms/UNMS_InitPrivilege.xml";

    private static UNMS_InitPrivilegeConf unms_initprivilegeconf = null;

    private static ULXMLNode rootNode = null;

    private static Vector pritypelist = null;

    private static Vector prilist = null;

    private static boolean updateflag = false;

    public static UNMS_InitPrivilegeConf getInstance()
    {
        if ( null == unms_initprivilegeconf )
        {
            // fileName is rewritten in place. With rootDir "/opt/nms/" it becomes
            // "file:/opt/nms/conf/ngnms/UNMS_InitPrivilege.xml".
            fileName = "file:" + ULPureUtils.rootDir + fileName;
            System.out.println("SM Privilege NMS root dir is :" + 
                               ULPureUtils.rootDir );
            // The lists are built before the instance exists, so the first caller already sees
            // filled vectors.
            initData();
            unms_initprivilegeconf = new UNMS_InitPrivilegeConf();
        }
        return unms_initprivilegeconf;
    }

    public Vector getUNMSPrivilegeType()
    {
        return pritypelist;
    }

    public Vector getUNMSPrivilege()
    {
        return prilist;
    }

    private static void initData()
    {
        readConf();
    }

    public boolean isNeedUpdate()
    {
        return updateflag;
    }

    private static void readConf()
    {
        String nodeName;
        String nodeproptype;
        String nodeproplabel;

        String implId;
        String implLabel;
        String implDesc;

        readXMLFile();

        Enumeration children = null;
        // If parsing gives no root node, children stays null, the loop is skipped, and both
        // vectors stay empty.
        if ( rootNode != null )
        {
            children = rootNode.children();
        }
        // Each read replaces both vectors with new ones. A caller still holding an earlier Vector
        // keeps its old contents.
        pritypelist = new Vector();
        prilist = new Vector();
        while ( children != null && children.hasMoreElements() )
        {
            ULXMLNode typeNode = (ULXMLNode)children.nextElement();

            nodeName = typeNode.getNodeName();
            nodeproptype = (String)typeNode.getAttribute( "type" );
            nodeproplabel = (String)typeNode.getAttribute( "displaylabel" );

            if (nodeName != null && nodeName.compareTo( "NeedUpdateFlag" ) == 0)
            {
                String tmpupdateflag = (String)typeNode.getAttribute( "switch" );
                // Only a case-insensitive "ON" sets the flag. Nothing in this class sets it back
                // to false.
                if ( tmpupdateflag != null &&
                     tmpupdateflag.equalsIgnoreCase( "ON" ) )
                {
                    updateflag = true;
                }
            }
            else if ( nodeName != null &&
                 nodeName.compareTo( "PrivilegeGroup" ) == 0 )
            {
                // A group entry is "type|displaylabel", for example "A|Admin". A missing attribute
                // becomes "null" in the string. A repeated group is listed once, but the children
                // of every copy are still added.
                if ( !pritypelist.contains( nodeproptype + "|" + nodeproplabel ) )
                {
                    pritypelist.addElement( nodeproptype + "|" + nodeproplabel );
                }
                Enumeration typeNodes = typeNode.children();
                while ( typeNodes != null && typeNodes.hasMoreElements() )
                {
                    ULXMLNode aNode = (ULXMLNode)typeNodes.nextElement();
                    implId = (String)aNode.getAttribute( "id" );
                    implLabel = (String)aNode.getAttribute( "label" );
                    implDesc = (String)aNode.getAttribute( "desc" );
                    // Children without an id are skipped. For example, id "1" with label "L" and
                    // no desc yields "A|1|L|null".
                    if ( implId != null )
                    {
                        prilist.addElement( nodeproptype + "|" + implId + "|" +
                                            implLabel + "|" + implDesc );
                    }
                }

            }

        }

    }

    private static void readXMLFile()
    {
        // The file is parsed only once. Later reads reuse the cached rootNode.
        if ( rootNode == null )
        {
            ULXMLDataReader reader = new ULXMLDataReader( fileName );
            rootNode = reader.getRootNode();
        }
    }
    
    public void reload()
    {
        // The next getInstance call runs readConf again, which rebuilds both vectors from the
        // cached rootNode rather than re-parsing the file.
        unms_initprivilegeconf = null;
    }
}

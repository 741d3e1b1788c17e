/*
 * Contract for element creators: isForNEType lets NECreatorMgr pick an implementation by type,
 * createNE builds elements from properties, and syncNE rebuilds one element by name.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.topodb.ULNode;

import java.util.Properties;
import java.util.Vector;

public interface INeCreator
{
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_LABEL = "userLabel";
    public static final String KEY_IPADDRESS = "ipAddress";



    public boolean isForNEType(String neType);


    public Vector createNE(Properties pros) throws Exception;

    public ULNode syncNE(String neName) throws Exception;

}

package com.fenterix.ems.fm.inf;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 *
 * <p>Description: The Interface to topology, get NE's name, id, address
 * information</p>
 *
 */
public interface Fault2TopoInf
{
    /**
     * Gets the name of a ne by its id
     *
     * @param id the id of the ne
     * @return the name of the ne
     */
    String getNeName(String id);

    /**
     * Gets the id of a ne by its name
     *
     * @param name the name of the ne
     * @return the id of the ne
     */
    String getNeId(String name);

    /**
     * Gets the id of a ne by its address
     *
     * @param address the address of the ne
     * @return the id of the ne
     */
    String getNeIdByIp(String address);

    /**
     * Gets the Name of a ne by its address
     *
     * @param address the address of the ne
     * @return the name of the ne
     */
    String getNeNameByIp(String address);

    /**
     * Gets the address of a ne by its id
     *
     * @param id the id of the ne
     * @return the address of the ne
     */
    String getIpByNeId(String id);

    /**
     * Gets the names of all nes
     *
     * @return A vector containing all the names of all the nes or empty
     * vector if there are no nes
     */
    Vector getAllNeNames();

    /**
     * Gets the names of all nes of the given type
     *
     * @param type is the type of the nes
     * @return A vector (of strings) containing all the names of all the nes with
     * type type or empty vector if there are no nes of this type
     */
    Vector getAllNeNames(String type);

    /**
     * Gets the ids of all nes
     *
     * @return A vector containing all the ids of all the nes or empty
     * vector if there are no nes
     */
    Vector getAllNes();

    /**
     * Gets the ids of all nes of the given type
     *
     * @param type is the type of the nes
     * @return A vector containing all the ids of all the nes with
     * type type or empty vector if there are no nes of this type
     */
    Vector getAllNes(String type);

    /**
     * Get SnmpParameter of one device
     *
     * @param device the name of the specific device
     */
    java.util.Properties getSnmpPara(String device);

    /**
     * Gets all the nes name by type
     * @param type the required ne type
     * @return Vector
     */
    Vector getNeNameByType(String type);

    /**
     * To get the ne type
     * @param neName the ne's name
     * @return String the ne's type name
     */
    String getTypeByNeName(String neName);

    /**
     * To check if the ne exists.
     * @param neName the ne's name
     * @return boolean true if exists
     */
    boolean doesNeExists(String neName);

    /**
     * To get all the ne ipaddress
     * @return Vector all the ne's ip address
     */
    Vector getAllNeIpAddress();

    /**
     * To get all the nes's Id.
     * @return Vector
     */
    Vector getAllNeIds();

    /**
     * @param group Vector
     * @param mode String
     * @return Hashtable Hashtable
     */
    Hashtable getGroupNEs(Vector group, String mode);

    /**
     * To check if a node belong to a given group
     * @param nodeName the node's name
     * @param group the given group, can not be vlan
     * @return ture if is the member of this logical group
     */
    boolean doesNeMatchGroup(String nodeName, String group);

    /**
     * To generate the sql's criteria of the group
     * @param group the group's name
     * @return the sql's criteria of the group
     */
    String getGroupQuerySQLCriteria(String group);
}

/*
 * Discovers and creates generic devices for the NE type "GenericDev", matched case-insensitively,
 * in the topology. processSearch rejects an address already held by any ME and otherwise labels
 * the node. processDiscovery turns a discovered node into properties and hands them to createNE.
 * createNE builds a ManagedElement named type@address, pings it to set its communication and
 * operational states, and adds it to the topology. syncNE does nothing and returns null.
 */
package com.fenterix.nms.discovery;

import com.fenterix.common.topo.discovery.api.DiscoveryIntf;
import com.fenterix.common.topo.discovery.model.DiscoveryNode;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULNode;
import com.fenterix.nms.util.ULPing;

import java.util.Properties;
import java.util.Vector;

public class GenericDevCreator implements INeCreator, DiscoveryIntf{

    public boolean isForNEType(String neType) {
        return "GenericDev".equalsIgnoreCase(neType);
    }

    public DiscoveryNode processSearch(DiscoveryNode requestNode) throws Exception {
        String address = requestNode.getIpAddress();
        // Returning null drops an address already in the topology; because a lookup error counts
        // as unused, such a node is still offered.
        if(isAddressUsed(address)){
            return null;
        }else{
            requestNode.setVersion("1.0.0");
            requestNode.setUserLabel("Generic_" + address);
            return requestNode;
        }
    }

    public Vector processDiscovery(DiscoveryNode theNode) throws Exception {
        Properties properties = new Properties();
        properties.setProperty("ipAddress", theNode.getIpAddress());
        properties.setProperty("type", theNode.getNEType());
        properties.setProperty("userLabel", "Generic_" + theNode.getIpAddress());

        return createNE(properties);
    }

    public Vector createNE(Properties neProp) throws Exception {
        Vector nodes = new Vector();

        String type = neProp.getProperty("type");
        String address = neProp.getProperty("ipAddress");
        String label = neProp.getProperty("userLabel");

        ManagedElement me = new ManagedElement();
        me.setIpAddress(address);
        me.setType(type);
        // The MO name is the uniqueness key checked below; type GenericDev and address A give
        // GenericDev@A.
        me.setMOName(type + "@" + address);
        me.setUserLabel(label);
        if(isNameExists(me.getMOName())){
            throw new Exception("Create Node " + address + " failed, reason is the address exists");
        }else{
            me.setSwVersion("1.0.0");
            me.setManaged(false);
            me.setProperties(neProp);

            // The ping decides both states: a reachable node becomes managed, and an unreachable
            // one becomes unmanaged.
            if(ULPing.ping(address)){
                me.setCommunicationState(ManagedElement.USAGE_REACHABLE);
                me.setOperationalState(ManagedElement.OPSTATE_MANAGED);
            }else{
                me.setCommunicationState(ManagedElement.USAGE_UNREACHABLE);
                me.setOperationalState(ManagedElement.OPSTATE_UNMANAGED);
            }

            // If addMO fails, the error is only printed and an empty Vector is returned, so
            // callers see no node instead of an exception.
            try{
                APIUtil.getTopoAPI().addMO(me);
                nodes.add(me);
            }catch(Exception ex){
                ex.printStackTrace();
            }

            return nodes;
        }
    }

    public ULNode syncNE(String moName) throws Exception {
        return null;
    }

    private boolean isAddressUsed(String address){
        try{
            return !APIUtil.getTopoAPI().getMEListByAddress(address).isEmpty();
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Lookup errors count as "not found", which lets createNE proceed.
     */
    private boolean isNameExists(String name){
        try{
            return APIUtil.getTopoAPI().getMEByMoName(name) != null;
        }catch(Exception ex){
            ex.printStackTrace();
            return false;
        }
    }
}

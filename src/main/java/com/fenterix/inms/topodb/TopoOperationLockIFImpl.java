/*
 * Keeps an in-memory registry of operation locks on managed objects. createLock records each
 * accepted request's properties in a list keyed "ipAddress|type". A delete request (operation type
 * 3) also marks the MO name in the delete cache. getState reports 3 for a marked name, or for an
 * address/type key whose list holds an entry with a marked "name" property. removeLock clears the
 * mark and drops the matching entries from that key's list. getInstance creates one shared
 * instance and exports it for RMI on an anonymous port.
 */
package com.fenterix.inms.topodb;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class TopoOperationLockIFImpl implements TopoOperationLockIF{
    private Hashtable ht_DeleteCache = new Hashtable();
    /**
     * Maps "ipAddress|type" to a Vector of request Properties; entries from non-delete requests
     * are recorded too, but they never change a state on their own.
     */
    private Hashtable ht_prop = new Hashtable();
    private static TopoOperationLockIF theImpl;

    /**
     * An export failure is printed, and the unexported instance is still kept and returned.
     */
    public synchronized static TopoOperationLockIF getInstance() {
        if (theImpl == null) {
            theImpl = new TopoOperationLockIFImpl();
            try {
                UnicastRemoteObject.exportObject(theImpl, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return theImpl;
    }

    /**
     * Returns 0 when the request is accepted, or when moName or prop is null, in which case
     * nothing is recorded; otherwise returns the current state, 3, without recording. Example: two
     * delete requests for "a" with ipAddress X and type T: the first stores "a", appends to "X|T"
     * and returns 0; the second returns 3.
     */
    public synchronized int createLock(String moName, int operType,Properties prop) throws RemoteException {
        if(moName == null) return 0;
        if(prop == null) return 0;
        int iState = getState(moName);
        if(iState == 0){
            //cache this entry; operation type 3 is a delete
            if(operType == 3){
                ht_DeleteCache.put(moName, prop);
            }
            String ipAddress = prop.getProperty("ipAddress");
            String moType = prop.getProperty("type");
            Vector ve = (Vector)ht_prop.get(ipAddress + "|" +moType);
            if(ve == null){
                ve = new Vector();

            }
            ve.addElement(prop);
            ht_prop.put(ipAddress+"|"+moType, ve);
            return 0;
        }else{
            return iState;
        }
    }

    public int getState(String moName) throws RemoteException{
        if(moName == null) return 0;
        Properties prop = (Properties)ht_DeleteCache.get(moName);
        if(prop == null) return 0;
        // 3: MO is locked for deletion
        return 3;

    }
    /**
     * Only entries whose "name" property is a key of the delete cache count; an entry without a
     * name makes the lookup print an exception and move on.
     */
    public int getState(String ipAddress, String moType) throws RemoteException{
        int iState = 0;
        Vector ve = (Vector)ht_prop.get(ipAddress + "|" +moType);
        if(ve==null || ve.size() == 0)
        {
            return iState;
        }
        for(int i=0; ve!=null && i<ve.size();i++){
            try{
                Properties prop = (Properties)ve.elementAt(i);
                String name = prop.getProperty("name");
                Properties deleteProp = (Properties)ht_DeleteCache.get(name);
                if(deleteProp == null){
                    continue;
                }else{
                    return 3;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return iState;
    }

    public Vector getLockedMO(String ipAddress, String moType) throws RemoteException{
        return (Vector)ht_prop.get(ipAddress + "|" +moType);
    }

    /**
     * Returns false when moName has no delete mark; entries under the mark's address/type key are
     * removed by comparing their "name" property with moName.
     */
    public synchronized boolean removeLock(String moName) throws RemoteException{
        //check if this MO is of delete state or not
        int iState = getState(moName);
        if(iState == 0){
            return false;
        }
        Properties prop = (Properties)ht_DeleteCache.get(moName);
        if(prop != null){
            String ipAddress = prop.getProperty("ipAddress");
            String moType = prop.getProperty("type");
            Vector ve = (Vector)ht_prop.get(ipAddress + "|" +moType);
            for(int i=0; ve!=null && i<ve.size();i++){
                try{
                    Properties tmpProp = (Properties)ve.elementAt(i);
                    String name = tmpProp.getProperty("name");
                    if(name.compareTo(moName) == 0){
                        ve.remove(tmpProp);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        ht_DeleteCache.remove(moName);
        return true;
    }

    public Hashtable getDeleteHt4Test(){
        return ht_DeleteCache;
    }

    public  Hashtable getHt4Test(){
        return ht_prop;
    }
}

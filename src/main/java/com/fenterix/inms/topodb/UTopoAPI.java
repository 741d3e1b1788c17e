/*
 * Presents the older ULManagedObject-style topology calls on top of the current topology service
 * (APIUtil.getTopoAPI()) and the MIT object store. Write operations first ask isConfigedNodeObject
 * whether the MO's type is a configured model. Configured types are converted by ModelBridge.mo2me
 * and handled as ManagedElements; other types are stored as ULManagedObjects directly. Lookups by
 * name try the ManagedElement first and fall back to the MIT "ULManagedObject" name index, so both
 * stores are searched. getAPI hands out one shared handle, local on the backend side and a proxy
 * elsewhere; many failures are printed and turned into null, false or empty results.
 */
package com.fenterix.inms.topodb;

import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.mit.MITShadowModel;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.modelbridge.ModelBridge;
import com.fenterix.nms.lite.modelbridge.ParserNotReadyException;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoException;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULNetwork;
import com.fenterix.nms.topodb.ULNode;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * This is a Java wrapper class which makes Java user to call to
 * UWrapperOfTopoAPI follow the similar invocations used by old TopoAPI calls.
 */
public class UTopoAPI extends UnicastRemoteObject implements UWrapperOfTopoAPI{
    /**
     * Shared handle returned by getAPI; the constructor also stores itself here, so each
     * construction replaces it.
     */
    private static UWrapperOfTopoAPI theAPIHandle = null;
    /**
     * Private so that instances come from getAPI; the UnicastRemoteObject superclass constructor
     * exports the object for RMI as it is built.
     */
    private UTopoAPI() throws Exception {

        try{
            theAPIHandle = this;
        }catch(Exception exx){exx.printStackTrace();}
    }
    /** Use this API to get model UTopoAPI interface */
    public static UWrapperOfTopoAPI getAPI(){
        // The backend side builds a local instance and other sides ask BEAPIProxy; if that fails,
        // the error is printed, null is returned and the next call tries again.
        try{
            if(theAPIHandle == null){
                if(BEFEContext.isBESide()){
                    theAPIHandle = new UTopoAPI();
                }else{
                    theAPIHandle = BEAPIProxy.getBEUTTopoAPI();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return theAPIHandle;
    }

    /**
     * Any exception is printed as its message and becomes null, so callers treat a failed lookup
     * the same as a missing element.
     */
    protected static ManagedElement getMEByMoName(String aMoName){
        try{
            return APIUtil.getTopoAPI().getMEByMoName(aMoName);
        }catch(Exception e){
            System.out.println(e.getMessage());
            return null;
        }
    }

    /**
     * Consults only ManagedElements; a name with no ManagedElement comes back unchanged as its own
     * display name.
     */
    public static String getDisplayName(String moName){
        ManagedElement Me = getMEByMoName(moName);
        if(Me == null) return moName;
        return Me.getUserLabel();
    }

    public static boolean isDisplayNameExists(String objLabel){
        // True when the topology query for the userLabel condition returns at least one MO; a
        // failed query leaves the result false.
        boolean myRet = false;
        Rule a = new Condition("userLabel", objLabel, 3);
        try{
            if(APIUtil.getTopoAPI().getMOListByRule(a).size() == 0 ){
                myRet = false;
            }else{
                myRet = true;
            }
        }catch(Exception e){e.printStackTrace();}
        return myRet;
    }

    /**
     * Any other MOIntf, and null, yields null.
     */
    public static String getMoName(MOIntf mo){
        if(mo instanceof ULManagedObject){
            return ((ULManagedObject)mo).getName();
        }else if(mo instanceof ManagedElement){
            return ((ManagedElement)mo).getMOName();
        }
        return null;
    }


    /** get MO by MO's name (a.k.a model's primary key)
     * @param moName the model's name
     */
    public ULManagedObject getByName(String moName) throws java.rmi.RemoteException{
        // A ManagedElement is converted with me2mo; otherwise the MIT copy found by name is
        // returned. Any failure, including a conversion error, gives null.
        try{
            ManagedElement Me = getMEByMoName(moName);
            if(Me == null){
                ULManagedObject mo = getMObyName(moName);
                if(mo == null) return null;
                return mo;
            }
            return ModelBridge.me2mo(Me);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /** get node by MO's name (a.k.a model's primary key)
     * @param moName the model's name
     */
    public  ULNode getNode(String moName)throws java.rmi.RemoteException{
        // A found object that is not a ULNode raises ClassCastException, which is not caught here;
        // null passes through.
        return (ULNode)getByName(moName);
    }

   /** add MO */
    public  boolean addObject(ULManagedObject mo) throws java.rmi.RemoteException {
        try{
            // Returns false for a name that already exists and true once added. For unconfigured
            // types the duplicate check looks only at the MIT, while configured types use
            // isManagedObjectPresent, which checks both stores.
            if(! isConfigedNodeObject(mo))
            {
                if(getMObyName(mo.getName()) != null) return false;
                // A null or blank parent key adds the MO at the top level; for example, a
                // parentKey of "  " trims to length 0. Otherwise the parent is looked up as a
                // ManagedElement, then in the MIT, and the MO is added under the parent's DN.
                if(mo.getParentKey() == null || mo.getParentKey().trim().length() == 0 ){
                    APIUtil.getTopoAPI().addMO(mo);
                }else{
                    MOIntf parent = (MOIntf) APIUtil.getTopoAPI().getMEByMoName(mo.getParentKey());
                    if(parent == null){
                        parent = getMObyName(mo.getParentKey());
                    }
                    if(parent == null){
                        // A missing parent, like any other failure in this method, reaches the
                        // caller as a RemoteException carrying the message.
                        throw new Exception("Could not find the parent mo: " +mo.getParentKey());
                    }
                    APIUtil.getTopoAPI().addMO(mo, parent.getDN());
                }
            }else{
                if(isManagedObjectPresent(mo.getName())) return false;
                ManagedElement aME = ModelBridge.mo2me(mo);
                if(mo.getParentKey() == null || mo.getParentKey().trim().length() == 0){
                    APIUtil.getTopoAPI().addMO(aME);
                }else{
                    MOIntf parent = (MOIntf) APIUtil.getTopoAPI().getMEByMoName(mo.getParentKey());
                    if(parent == null){
                        parent = getMObyName(mo.getParentKey());
                    }
                    if(parent == null){
                        throw new Exception("Could not find the parent mo: " +mo.getParentKey());
                    }
                    APIUtil.getTopoAPI().addMO(aME, parent.getDN());
                }
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }

    /** add MO; the extra flags are ignored */
    public String addObject( ULManagedObject mo, boolean overRideSeed,
                            boolean discoveryflag) throws java.rmi.RemoteException{
        // The boolean from addObject is dropped, so a duplicate that was not added still gets this
        // success string; exceptions do propagate.
        addObject(mo);
        return "Object Be Added Successfully";
    }

    /** update MO, or add it if it has no DN yet */
    public boolean updateObject(ULManagedObject mo) throws java.rmi.RemoteException{
        // An incoming object without a DN takes the DN and parent DN of the stored object with the
        // same name, so updateMO hits that record. If neither has a DN, the object is added
        // instead.
        try{
            if(!isConfigedNodeObject(mo))
            {
                ULManagedObject oldmo = getMObyName(mo.getName());
                if(oldmo!=null&&mo.getDN()==null){
                    mo.setDN(oldmo.getDN());
                    mo.setParentDN(oldmo.getParentDN());
                }
                if(mo.getDN() == null){
                    APIUtil.getTopoAPI().addMO(mo);
                }else{
                    APIUtil.getTopoAPI().updateMO(mo);
                }
            }else{
                ManagedElement newMe = ModelBridge.mo2me(mo);
                ManagedElement oldMe = getMEByMoName(mo.getName());
                if(oldMe != null && newMe.getDN() == null){
                    newMe.setDN(oldMe.getDN());
                    newMe.setParentDN(oldMe.getParentDN());
                }
                if(newMe.getDN() == null){
                    APIUtil.getTopoAPI().addMO(newMe);
                }else{
                    APIUtil.getTopoAPI().updateMO(newMe);
                }
            }
            return true;
        }catch(Exception e){
            e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }

    /** update MO; the extra flags are ignored */
    public boolean updateObject(ULManagedObject mo, boolean retainUserProperties,
                                boolean dealWithLocks) throws java.rmi.RemoteException{
        return updateObject(mo);
    }

    /** delete MO */
    public boolean deleteObject(ULManagedObject obj) throws java.rmi.RemoteException{
        // Deletion uses the DN of the stored copy found by name, not the DN carried by obj;
        // returns false when no stored copy exists.
        try{
            if(!isConfigedNodeObject(obj))
            {
                ULManagedObject mo = getMObyName(obj.getName());
                if(mo == null) return false;
                APIUtil.getTopoAPI().deleteMO(mo.getDN());
            }else{
                ManagedElement Me = getMEByMoName(obj.getName());
                if(Me == null) return false;
                APIUtil.getTopoAPI().deleteMO(Me.getDN());
            }

            return true;
        }catch(Exception e){
            e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }
    /** delete MO; the extra flags are ignored */
    public boolean deleteObject( ULManagedObject obj, boolean deleteSubElements,
                                boolean dealWithLocks) throws java.rmi.RemoteException{
        return deleteObject(obj);
    }

    /** get properties of MO */
    public Properties getPropertiesOfObject(String moName) throws java.rmi.RemoteException{
        // Goes through getByName, so both the ManagedElement and MIT stores are searched; returns
        // null when the name is unknown.
        ULManagedObject ulMO = getByName(moName);
        if(ulMO == null) return null;
        return ulMO.getProperties();
    }

    /** check if mo is present */
    public boolean isManagedObjectPresent(String moName) throws java.rmi.RemoteException{
        if(getByName(moName) == null)
        {
            return false;
        }
        return true;
    }

    /** get names of MOs whose properties match all of the given ones */
    public Vector getObjectNamesWithProps(Properties p) throws java.rmi.RemoteException{
        return getObjectNamesWithProps(p, false);
    }
    /** get names of MOs whose properties match all (or, if perfromOR, any) of the given ones */
    public Vector getObjectNamesWithProps(Properties p, boolean perfromOR) throws java.rmi.RemoteException{
        // Candidates are the MIT "ULMO" list plus every ManagedElement that me2mo can convert. In
        // AND mode every key of p must equal the MO's value; in OR mode one equal key is enough.
        // For example, p {a=1, b=2} against MO properties {a=1, b=3} matches in OR mode only. An
        // empty p matches every MO in AND mode and none in OR mode.
        Vector vNames = new Vector();
        try {
            Vector allMOes = getCompleteList();
            List MEs = APIUtil.getTopoAPI().getAllMEList();
            for(int i=0;i<MEs.size();i++){
                ManagedElement me = (ManagedElement)MEs.get(i);
                try {
                    ULManagedObject mo = ModelBridge.me2mo(me);
                    if(mo == null) continue;
                    allMOes.add(mo);
                } catch (ParserNotReadyException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < allMOes.size(); i++) {
              ULManagedObject mo = (ULManagedObject)allMOes.get(i);
              Properties properties = mo.getProperties();

              if(perfromOR){//"OR" property matching
                Enumeration en = p.keys();
                while(en.hasMoreElements()){
                    String key = (String)en.nextElement();
                    if(p.getProperty(key).equals(properties.getProperty(key))){
                        vNames.add(mo.getName());
                        break;
                    }
                }
              }else{//"AND" property matching
                boolean bMatched = true;
                Enumeration en = p.keys();
                while(en.hasMoreElements()){
                    String key = (String)en.nextElement();
                    if(!p.getProperty(key).equals(properties.getProperty(key))){
                        bMatched = false;
                        break;
                    }
                }
                if(bMatched) vNames.add(mo.getName());
              }
            }


          }
          catch (Exception e) {
            // An exception stops the scan and returns the names collected up to that point.
            e.printStackTrace();
          }
        return vNames;
    }
    /**
     * get a network if any.
     */
    public  ULNetwork getNet(String ipAddr) throws java.rmi.RemoteException{
        // Always a fresh empty ULNetwork; ipAddr is not used.
        ULNetwork network = new ULNetwork();
        return network; //no network defined
    }

    /**
     * add a network; not supported, always returns true
     * @param network the CIDR address
     * @param netmask the netmask in CIDR
     */
    public  boolean addNetwork(String network, String netmask) throws java.rmi.RemoteException{
        //Not support network addition here.
        return true;
    }
    /**
     * this API is no implementation.
     * @param classname
     * @param criteria
     */
    public void deleteObjects(String classname, Properties criteria)throws java.rmi.RemoteException{
        //to be implemented.
    }
    /*
     * get the objects of the given class whose properties equal all of the
     * given ones
     */
    public Vector getObjects( String classname, Properties match) throws java.rmi.RemoteException{
        // Searches only ManagedElements, not the MIT list; classname must match exactly, and an
        // empty match returns every object of that class. Elements that me2mo can't convert are
        // skipped.
        Vector retVec = new Vector();
        List MEs = null;
        try {
            MEs = APIUtil.getTopoAPI().getAllMEList();
        } catch (TopoException e1) {
            e1.printStackTrace();
        }
        for(int i=0;i<MEs.size();i++){
            ManagedElement me = (ManagedElement)MEs.get(i);
            ULManagedObject mo = null;
            try {
                mo = ModelBridge.me2mo(me);
            } catch (ParserNotReadyException e) {
                e.printStackTrace();
                continue;
            }
            String name =mo.getClassname();
            if(name.equals(classname)){
                boolean isMatch = true;
                Enumeration en = match.keys();
                while(en.hasMoreElements()){
                    String key = (String)en.nextElement();
                    if(!match.getProperty(key).equals(mo.getProperties().getProperty(key))){
                        isMatch = false;
                        break;
                    }
                }
                if(isMatch) {
                    retVec.add(mo);
                }

            }
        }
        return retVec;

    }
    /**
     * not supported; all arguments are ignored.
     * @return boolean always true
     */
    public boolean setAddressRangeToDiscover
        (String startIP,String endIP,String network,String netmask) throws java.rmi.RemoteException{
        //not support.
        return true;
    }
    /**
     * no implementation; returns an empty vector
     * @return vec
     */
    public Vector getNetworks() throws java.rmi.RemoteException{
        return new Vector();

    }

    /**
     * get the whole list of topo
     * @return vec
     */

    public Vector getCompleteList() throws java.rmi.RemoteException{
        try{
            // Copied into a new Vector so the caller may add to it, as getObjectNamesWithProps
            // does; a failing query returns an empty Vector.
            return new Vector(MITImpl.getInstance().getMOListByCategory("ULMO"));
        }catch(Exception e){
            e.printStackTrace();
            return new Vector();
        }
    }
    public Vector getNodesOfNetwork(String net) throws java.rmi.RemoteException{
        // Always empty; net is ignored.
        return new Vector();

    }
     /**
     * get the keys of all nodes
     * @return vec
     */

    public Vector getNodes() throws java.rmi.RemoteException{
        // Keys come from ManagedElements only; a conversion failure skips that element, and a
        // topology failure returns the keys gathered so far.
        Vector ret = new Vector();
        try {
            List MEs = APIUtil.getTopoAPI().getAllMEList();
            for(int i=0;i<MEs.size();i++){
                try {
                    ManagedElement me = (ManagedElement)MEs.get(i);
                    ULManagedObject mo = ModelBridge.me2mo(me);
                    ret.add(mo.getKey());
                } catch (ParserNotReadyException e) {
                    e.printStackTrace();
                }
            }
        } catch (TopoException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public int getNumNodes() throws com.fenterix.nms.lite.topo.TopoException,RemoteException{
        // Delegated to the topology service; its TopoException passes straight to the caller.
        return com.fenterix.nms.lite.util.APIUtil.getTopoAPI().getNumNodes();

    }
    public String getUDisplayName(String moName) throws  java.rmi.RemoteException{
        //to check the MIT
        ULManagedObject mo = getByName(moName);
        if(mo == null){
            return moName;
        }
        String displayName = mo.getDisplayName();
        if(displayName==null){
            displayName = moName;
        }
        return displayName;
    }
    public void setMOStatus(String moName, int moStatus) throws java.rmi.RemoteException{
        // A missing MO is reported on stderr and ignored, and an unchanged status skips the write;
        // otherwise the change is stored through updateObject. Errors are printed, not thrown.
        try{
            ULManagedObject mo = getByName(moName);
            if(mo==null){
                System.err.println("[UTopoAPI.setMOStatus]::No matched MO for:"+moName);
                return;
            }
            if(mo.getStatus() == moStatus){//there is no need to do updates.
                return;
            }
            mo.setStatus(moStatus);
            this.updateObject(mo);
        }catch(Exception exx){exx.printStackTrace();}
    }

    public int getMOStatus(String moName) throws java.rmi.RemoteException{
        ULManagedObject mo = getByName(moName);
        // Unlike setMOStatus, an unknown name is an error here rather than being ignored.
        if(mo == null) throw new java.rmi.RemoteException("No matched MO for:"+moName);
        return mo.getStatus();
    }

    public String getNodeNameByIP(String ip)throws java.rmi.RemoteException{
        // Returns the MO name of the first ManagedElement whose IP address equals ip, ignoring
        // case. Returns null for an empty list, no match or a topology error.
        try {
            List MEs = APIUtil.getTopoAPI().getAllMEList();
            if(MEs == null || MEs.size() <= 0){
				return null;
            }
			for(int i=0;i<MEs.size();i++){
				ManagedElement me = (ManagedElement)MEs.get(i);
				if(me.getIpAddress().equalsIgnoreCase(ip)){
					return me.getMOName();
				}
			}
		} catch (TopoException e) {
			e.printStackTrace();
		}
        return null;
    }

    private boolean isConfigedNodeObject(ULManagedObject mo){
       // Chooses between the ManagedElement path and the plain ULManagedObject path from the MO's
       // type alone.
       return MITShadowModel.getInstance().isConfigedModel(mo.getType());
    }

    private ULManagedObject getMObyName(String name){
        try{
            // Takes the first hit of the MIT "name" index on the "ULManagedObject" model; no hit
            // or any exception gives null.
            List moes = MITImpl.getInstance().getMOesByModelNameAndIndex("ULManagedObject","name",name);
            if( moes == null || moes.size()==0) return null;
            return (ULManagedObject)moes.get(0);
        }catch(Exception e){
            return null;
        }
    }

    public boolean deleteObjectAndSubElements ( String moName ) throws java.rmi.RemoteException{
        // The ManagedElement is tried first, then the MIT copy, and either is deleted by its DN.
        // Returns false when neither exists or the topology call throws TopoException.
        ManagedElement me = getMEByMoName(moName);
        try{
            if(me != null){
                APIUtil.getTopoAPI().deleteMO( me.getDN() );
            }else{
                ULManagedObject mo = getMObyName(moName);
                if(mo == null) return false;
                APIUtil.getTopoAPI().deleteMO(mo.getDN());
            }
            return true;
        }catch(TopoException e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean updateStatus( String moName, int status ) throws java.rmi.RemoteException{
        // Sets the status only on the object returned by getByName; no update or add call follows,
        // unlike setMOStatus.
        ULManagedObject mo = getByName(moName);
        if(mo == null) return false;
        mo.setStatus(status);
        return true;
    }

    public Properties getNodeProperties( String moName ) throws java.rmi.RemoteException{
        // Same lookup and result as getPropertiesOfObject.
        ULManagedObject mo = getByName(moName);
        if(mo == null) return null;
        return mo.getProperties();
    }
}

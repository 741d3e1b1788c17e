/*
 * Registers discovery and NE-creation implementations, but only on the back-end side. It reads
 * entries from conf/inms/EMS_Discovery_Impl_RegistryConf.xml, instantiates the classes named for
 * AddBulkNE or CreateNE, and adds them to DiscoveryMgr or NECreatorMgr. Each CreateNE
 * implementation is wrapped: createNE runs only when a "type" property is present, and a
 * successful syncNE is followed by inventory and alarm sync. Inventory sync goes to the back-end
 * service, either directly or through the RMI registry.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.common.topo.discovery.api.DiscoveryIntf;
import com.fenterix.common.topo.discovery.api.DiscoveryMgr;
import com.fenterix.em.standard.gui.util.InstanceCreator;
import com.fenterix.em.standard.resource.DocumentLoader;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgr;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.discovery.INeCreator;
import com.fenterix.nms.discovery.NECreatorMgr;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.topodb.ULNode;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

/**
 * Process registering the configured discovery and NE creation implementations
 */
public class BroadbandCommonProcessFE implements ULRunProcessInterface
{   
    private boolean fInitialized;
    private static final String ADD_BULK_NE = "AddBulkNE";
    private static final String CREATE_NE = "CreateNE";    
    
    public void callMain(String[] aStrings) {
        // Registration happens only on the back-end side; the process reports itself initialized
        // on either side.
        if (BEFEContext.isBESide()) {
            registerDiscoveryImpl();
        }
        fInitialized = true;
    }
    
    public boolean isInitialized() {
        return fInitialized;
    }

    public void shutDown () {
    }
    
    private void registerDiscoveryImpl() {
        try {
            // Null means the file has no root or no ImplEntryGroup elements; nothing is registered
            // then.
            List<Element> entryList = readDiscoveryReg();
            if (entryList == null) {
                return;
            }
            for(Element entryElement:entryList)
            {
                if (entryElement == null) {
                    continue;
                }
                String function = entryElement.getAttributeValue("function");
                String className = entryElement.getAttributeValue("class");
                Object classInstance = null;
                // Entries with any other function are never instantiated, so classInstance stays
                // null and the entry is skipped.
                if(ADD_BULK_NE.equals(function)|| CREATE_NE.equals(function))
                {
                    try {
                        classInstance = InstanceCreator.instantiateObject(className);
                    } catch (Exception ex) {
                        ex.printStackTrace(System.err);
                    }
                }
                if (null != classInstance) {                    
                    // An AddBulkNE class that does not implement DiscoveryIntf is created but not
                    // registered.
                    if(ADD_BULK_NE.equals(function) && classInstance instanceof DiscoveryIntf)
                    {
                        try {
                            DiscoveryMgr.getInstance().registDiscoveryImpl((DiscoveryIntf)classInstance);
                        } catch (Exception ex) {
                            ex.printStackTrace(System.err);                            
                        }                        
                    }
                    if (CREATE_NE.equals(function)) {
                        // A CreateNE class that is not an INeCreator gets a null wrapper and is
                        // not registered.
                        INeCreator wrapper = createWraper(classInstance);
                        if (null != wrapper) {
                            try {
                                NECreatorMgr.getInstance().addCreateNEImpl(wrapper);
                            } catch (Exception ex) {
                                ex.printStackTrace(System.err); 
                            }
                        }
                    }
                }
            }                       
        } catch (Exception ex) {
            ex.printStackTrace(System.err);          
        }
    }      
    
    private INeCreator createWraper(Object classInstance) {
        if (classInstance instanceof INeCreator) {
            return new CreateNEWrapper((INeCreator) classInstance);
        }
        return null;
    }
    
    /**
     * Collects the ImplEntry children of every ImplEntryGroup under the root. The relative path is
     * resolved against the process's working directory. It returns null when there is no root or
     * no group, and an empty list when the groups have no entries.
     */
    private List<Element> readDiscoveryReg() throws MalformedURLException {
        List<Element> entryList = new ArrayList<Element>();
        Element root =
                DocumentLoader.buildDocument(
                        (new File("conf/inms/EMS_Discovery_Impl_RegistryConf.xml")).toURI().toURL());
        if (root == null) {
            return null;
        }
        List<Element> groupList = root.getChildren("ImplEntryGroup");
        if(groupList == null || groupList.size() == 0)
        {            
            return null;
        }
        int groupCount = groupList.size();
        for(int i=0;i<groupCount;i++)
        {
            Element groupElement = groupList.get(i);
            entryList.addAll(groupElement.getChildren("ImplEntry"));
        }        
        return entryList;
    }

    /**
     * Only checks that a "type" property exists; its value is not examined. Without it the wrapper
     * returns an empty Vector instead of calling the wrapped creator.
     */
    private boolean beforeCreate(Properties aProperties) throws Exception {
        String type = aProperties.getProperty("type");
        if(type == null)
            return false;
        
        return true;       
    }


    /**
     * A non-static inner class, so it can reach the enclosing process's beforeCreate and
     * syncInventory.
     */
    private class CreateNEWrapper implements INeCreator {
        public INeCreator fWrapee;

        public CreateNEWrapper(INeCreator aWrapee) {
            fWrapee = aWrapee;
        }

        public boolean isForNEType(String aNEType) {
            return fWrapee.isForNEType(aNEType);
        }

        public Vector createNE(Properties aProperties) throws Exception {
            if (beforeCreate(aProperties)) {
                return fWrapee.createNE(aProperties);
            }
            return new Vector();
        }

        public ULNode syncNE(String aMOName) throws Exception {

            // Exceptions from the wrapped syncNE propagate to the caller. The follow-up syncs run
            // only for a non-null result, and each has its own try, so a failed inventory sync
            // does not prevent alarm sync.
            ULNode result = fWrapee.syncNE(aMOName);
            if (result != null)
            {
              try {
                 syncInventory(result);
              }catch (Exception ex)
              {
                 ex.printStackTrace();
              }     
              
              try {
                  // Alarm sync is queued by the MO name passed in, with sync type 1.
                  AlarmSyncMgr.getInstance().addSyncData(aMOName, 1);
              }catch (Exception ex)
              {
                 ex.printStackTrace();
              }                
            }
            
            return result;
        }
    }
    
    /**
     * Objects that are null or whose status is not 1 are ignored. Errors are printed, not thrown.
     */
    private void syncInventory(ULManagedObject aManagedObject)
    {        
        if (null == aManagedObject) {
            return;
        }
        try{
            if(aManagedObject.getStatus() == 1)
            {
                BroadbandCommonServiceBE seviceAPI;
                if(BEFEContext.isBESide()) {
                    // On the back-end side this blocks until BroadbandCommonProcessBE has finished
                    // callMain.
                    seviceAPI = BroadbandCommonProcessBE.getInstance();
                } else {
                    // Elsewhere the service is looked up by API_NAME, under which the back-end
                    // process binds itself.
                    seviceAPI = (BroadbandCommonServiceBE) LiteContext.getBackendRepository().lookupObjectInRegistry(BroadbandCommonServiceBE.API_NAME);
                }
                if (null != seviceAPI) {
                    seviceAPI.syncInventory(aManagedObject);
                }                
            }            
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }            
    }
}

package com.fenterix.nms.taskapi.start;

import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;
import com.fenterix.nms.taskapi.UTaskUtils;
import com.fenterix.nms.taskmgr.common.DefaultArchvServiceProxyStart;

import java.io.File;
import java.util.Vector;

/**
 * Entry class of the task API.
 * init(Vector) has to be called before the task API is used.
 */
public class TaskAPIStart {

    private static boolean isInitialized = false;
    protected static UTaskAPIImpl theAPIInstance = null;
    
    private static DefaultArchvServiceProxyStart defaultArchvServiceProxyStart;

    /**
     * constructor
     */
    protected TaskAPIStart() {
        isInitialized = false;
    }

    /**
     * initialize the single instance,
     * make sure to call this method before UTaskAPI is used
     *
     * @param vec
     * A filter vector, containing EIDs of EMSs which are managed by U management facility
     */
    public static void init(Vector vec) {
        // These static fields are assigned before UTaskAPIImpl.getInstance() is called.
        UTaskAPIImpl.theEMSIdFilter = vec;
        UTaskUtils.debugMsg("UTaskAPIImpl.theEMSIdFilter =" + UTaskAPIImpl.theEMSIdFilter);
        // Resolved under the working directory, e.g. user.dir /opt/nms gives
        // /opt/nms/conf/ngnms/UTaskAPIConfig.xml.
        UTaskAPIImpl.API_CONFIG_DOCUMENT = getRootDir() + "conf" + File.separator + "ngnms" + File.separator + "UTaskAPIConfig.xml";
        theAPIInstance = UTaskAPIImpl.getInstance();
        
        // Called only to create the persistence helper; the returned instance is not kept.
        UTaskPersistenceHelper.getInstance();
        
        defaultArchvServiceProxyStart = new DefaultArchvServiceProxyStart();
        defaultArchvServiceProxyStart.init();
        
        
        isInitialized = true;
    }

    /**
     * Indicates if this class has been initialized or not
     *
     * @return
     * boolean
     */
    public boolean isInitialized() {
        return isInitialized ;
    }

    /**
     * called when U management facility is going to be shut down;
     * shuts down the task API and the archive service proxy
     */
    public void shutDown() {
        try {
            // If this throws, the archive proxy shutdown is skipped; the exception is printed, not
            // rethrown.
            theAPIInstance.shutdown();
            
            defaultArchvServiceProxyStart.shutDown();
        } catch(Exception exx) {
            exx.printStackTrace();
        }
        isInitialized = true ;
    }

	private static String getRootDir() {
		String rootDir = null;
		
		rootDir = System.getProperty("user.dir");
		// The result always ends in a separator, so file names can be appended directly.
		rootDir = rootDir + File.separator;
		
		return rootDir;
	}
}

package com.fenterix.nfms.core;

import com.fenterix.nfms.epi.neinfo.INeFileStructureBrowser;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

/**
 * Supplies the file names configured for an NE, matched by its type and version.
 */
public class CommonNeFileStructureBrowserImpl implements INeFileStructureBrowser {

    /**
     * Constructor of CommonNeFileStructureBrowserImpl
     */
    public CommonNeFileStructureBrowserImpl() {
    }

    /**
     * Get file list for the ne information
     * @param ni     INeInfo
     * @return String[] The file name array in ne
     */
    public String[] discover(INeInfo ni) {
        Logger.log("Get file list:ni.getType()="+ni.getType()+",ni.getVersion()="+ni.getVersion());
        // An empty array, never null, means no ConfigFile entry matched this type and version.
        String[] arr = NfmsCore.getCore().getConfigFile(ni.getType(),ni.getVersion());
        if(arr.length==0) Logger.log("Can not get file structure with ne type="+ni.getType()+",version="+ni.getVersion());
        return arr;
    }
}

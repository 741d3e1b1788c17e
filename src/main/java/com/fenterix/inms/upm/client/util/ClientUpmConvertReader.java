/*
 * Loads mappings from system names to unified names out of XML files that the server serves over
 * HTTP, and answers lookups against them. The single instance is built when the class loads. Its
 * constructor gets the server host, HTTP port and valid configuration directories through the RMI
 * API, then parses the default file and one file per directory. A nested parser records each
 * SpecificNameValue element as an IndexInfo, tagged with the NEType and ObjectType seen most
 * recently.
 */
package com.fenterix.inms.upm.client.util;

import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.util.XMLBasicParser;

import java.io.InputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Read the index from the client side.
 * 
 */
public class ClientUpmConvertReader {
    private ClientUpmConvertReader() {
        initialize();
    }

    /**
     * Created eagerly during class initialization, so the first use of the class runs initialize,
     * remote calls included.
     */
    private static ClientUpmConvertReader reader = new ClientUpmConvertReader();
    private static final String TARGET_FILE_NAME = "upmconvertConf";
    private static final String TARGET_FILE_SUFFIX = ".xml";

    public static ClientUpmConvertReader getInstance() {
        if (reader == null) {
            reader = new ClientUpmConvertReader();
        }
        return reader;
    }

    private void initialize() {

        try {
            // add default conf as the first conf file

            confFiles.add("inms/upm/upmconvertConf.xml");
ServerInfoAPI serverApi = ScoaAPI.getApiFactory().getServerInfoAPI();
            List allEMSNames = serverApi.getAllValidConfDirs();          
            if (allEMSNames != null && allEMSNames.size() > 0) {
                for (int i = 0; i < allEMSNames.size(); i++) {
                    // For a directory named abc, this adds inms/upm/upmconvertConf_abc.xml after
                    // the default file.
                    confFiles.add("inms/upm" + "/" + TARGET_FILE_NAME + "_" + allEMSNames.get(i)
                            + TARGET_FILE_SUFFIX);
                }
            }

            String host = serverApi.getServerHost();
            String httpPort = serverApi.getServerHttpPort();
            // Files are parsed in list order, so entries from the default file come first and win
            // in getUpmName when keys repeat.
            for (int i = 0; i < confFiles.size(); i++) {
                String file = "conf/" + confFiles.get(i);
                InputStream is = getStream(host, httpPort, file);
                if (is == null) // skip files that could not be opened
                {
                    continue;
                }
                FileParse parse = new FileParse(is);
                parse.doLoad();
            }

        } catch (RemoteException e) {
            // A remote failure ends loading, but entries parsed before it stay available.
            e.printStackTrace();
        }
    }

    /**
     * Any failure prints its message to standard error and returns null, which initialize treats
     * as a file to skip.
     */
    public static InputStream getStream(String host, String httpPort, String sRelativePath) {
        try {
            String sUrlPath = "http://" + host + ":" + httpPort + "/" + sRelativePath;
            return new URL(sUrlPath).openStream();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            return null;
        }
    }

    class FileParse extends XMLBasicParser {
        public FileParse(InputStream is) {
            super(is);
        }

        /**
         * NEType and ObjectType set context fields on the outer reader, and those fields keep
         * their values across elements and across files. Each SpecificNameValue is therefore
         * tagged with whatever context was set last, so element order decides the tagging.
         */
        protected boolean handleData(String sNodeName, String sNodeVal, Hashtable htAttr,
                                     boolean isLeaf) {
            if (sNodeName.equalsIgnoreCase("NEType")) {
                currentNeType = (String) htAttr.get("value");
            }
            if (sNodeName.equalsIgnoreCase("ObjectType")) {
                currentObjectType = (String) htAttr.get("value");
            }
            if (sNodeName.equalsIgnoreCase("SpecificNameValue")) {
                IndexInfo info = new IndexInfo();
                info.setNeType(currentNeType);
                info.setObjetType(currentObjectType);
                info.setSysName((String) htAttr.get("sysNameValue"));
                info.setUpmName((String) htAttr.get("upmNameValue"));
                indexsInfos.add(info);
            }
            return true;
        }

    }

    /**
     * Get convert index according to neType, objetType, sysName.
     * 
     * @param netType
     * @param objetType
     * @param sysName
     * @return unified Name.
     */
    public String getUpmName(String netType, String objetType, String sysName) {
        // Starts from sysName, so a lookup with no match returns the input unchanged. All three
        // keys are compared without regard to case, and the first matching entry wins.
        String upmName = sysName;
        IndexInfo info = null;

        for (int i = 0; i < indexsInfos.size(); i++) {
            info = indexsInfos.get(i);
            if (info.getNeType().equalsIgnoreCase(netType)
                    && info.getObjetType().equalsIgnoreCase(objetType)
                    && info.getSysName().equalsIgnoreCase(sysName)) {
                upmName = info.getUpmName();
                break;
            }
        }
        return upmName;
    }

    /**
     * Instance initializers run before the constructor body, so these lists already exist when
     * initialize runs.
     */
    private List<String> confFiles = new ArrayList<String>();

    private String currentNeType;

    private String currentObjectType;

    private List<IndexInfo> indexsInfos = new ArrayList<IndexInfo>();

    /**
     * Each item is for specific neType, objectType.
     */
    class IndexInfo {
        private String neType;

        private String objetType;

        private String sysName;

        private String upmName;

        public String getNeType() {
            return neType;
        }

        public void setNeType(String neType) {
            this.neType = neType;
        }

        public String getObjetType() {
            return objetType;
        }

        public void setObjetType(String objetType) {
            this.objetType = objetType;
        }

        public String getSysName() {
            return sysName;
        }

        public void setSysName(String sysName) {
            this.sysName = sysName;
        }

        public String getUpmName() {
            return upmName;
        }

        public void setUpmName(String upmName) {
            this.upmName = upmName;
        }
    }
}

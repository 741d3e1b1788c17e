/*
 * Singleton that lazily builds the shared services other code reaches through getCore(): the
 * Configuration read from nfms.xml, the EP factory and worker manager built from that
 * configuration, the OSFileSystem built from nfms_dir_profile.xml, a job map keyed by task name,
 * and a cached list of per-NE-type config file entries parsed from NEConfigFile.xml. All three XML
 * files are resolved under <user.dir>/conf/ngnms. getEPFactory and getWorkerManager both call
 * getConfig, so they depend on nfms.xml loading successfully. Jobs are stored with putJob, read
 * with getJob, and removed by finishOneJob once the task's stopping flag has been reset.
 */
package com.fenterix.nfms.core;

import com.fenterix.nfms.conf.Configuration;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.worker.IWorkerManager;
import com.fenterix.nfms.core.worker.impl.WorkerManager;
import com.fenterix.nfms.epi.EPFactory;
import com.fenterix.nfms.epi.IEPFactory;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nfms.server.impl.NfmsCoreServiceBE;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;

import java.io.File;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("unchecked")
public class NfmsCore {

    /**
     * A ConfigFile entry whose version attribute is "*" matches every requested version of its
     * type.
     */
    private static final String ALL = "*";
    public static final String CONFIGFILE_TAG = "ConfigFile";
    public static final String TYPE_TAG = "type";
    public static final String VERSION_TAG = "version";

    public static final String FILE_TAG = "File";
    public static final String NAME_TAG = "name";

    private static final String CONFIG_FILE="nfms.xml";
    private static final String NECONFIGFILEINFO="NEConfigFile.xml";
    private static final String DIR_PROFILE="nfms_dir_profile.xml";
    private static NfmsCore core = null;
    private Configuration config = null;
    private IEPFactory epFactory = null;
    private OSFileSystem fs = null;
    private IWorkerManager workerManager = null;
    /**
     * Filled on the first getConfigFile call; while it is still empty, each call parses the XML
     * again, so a failed or entry-less parse is retried next time.
     */
    private List<NEConfigFileInfo> cfgFileInfos = new ArrayList<NEConfigFileInfo>();
    /**
     * Maps task name to Job; created on first use by getJobs.
     */
    private Map mapJobPool=null;

    private NfmsCore() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NfmsCore getCore() {
        if(core == null) {
            core = new NfmsCore();
        }
        return core;
    }

    public synchronized IEPFactory getEPFactory() {
        if(epFactory == null) {
            // Receives whatever getConfig returns, which is null if reading nfms.xml threw.
            epFactory = new EPFactory(this.getConfig());
        }
        return epFactory;
    }

    public synchronized OSFileSystem getFS() {
        if(fs == null) {
            fs = new OSFileSystem(getProfileURL());
        }
        return fs;
    }

    /**
     * On the first call, builds Configuration from the nfms.xml URL; if that throws, the error is
     * logged, null is returned and the next call tries again.
     */
    public Configuration getConfig() {
        if(config == null) {
            try {
                config = new Configuration(getConfigURL());
            }
            catch(Exception e) {
                Logger.writeDebugLog(e);
            }
        }
        return config;
    }

    /**
     * Matches an NE type and version against the cached entries; XML tag names are compared
     * without case, but type and version values are compared exactly. For example, with entries
     * (A, "*") then (A, "2.0"), a request for (A, "2.0") returns the first entry's files, because
     * the first match in document order wins.
     */
    public synchronized String[] getConfigFile(String type, String version) {
        if ( cfgFileInfos.size() == 0 ) {
            FileInputStream is = null;
            Node ndRoot = null;
            try {
                is = new FileInputStream(getNEConfigFilePath());
                DocumentBuilderFactory documentbuilderfactory = DocumentBuilderFactory
                    .newInstance();
                DocumentBuilder documentbuilder = documentbuilderfactory
                    .newDocumentBuilder();
                Document doc = documentbuilder.parse(is);
                ndRoot = doc.getDocumentElement();
            }
            catch(Exception e) {
                e.printStackTrace();
                // A read or parse failure yields an empty array and leaves the cache empty.
                return new String[0];
            }
            finally {
                if(is != null) {
                    try {
                        is.close();
                    }catch(Exception e) {
                    }
                }
            }
            // Only direct children of the root are examined; whitespace text nodes fail the
            // tag-name test and are skipped.
            NodeList nlConfigFile = ndRoot.getChildNodes();
            for ( int i=0; i<nlConfigFile.getLength(); i++ ) {
                Node ndConfigFile = nlConfigFile.item(i);
                if ( ndConfigFile.getNodeName().equalsIgnoreCase(CONFIGFILE_TAG) ) {
                    // Every ConfigFile element must carry type and version attributes, since
                    // getNodeValue is called directly on the result of getNamedItem.
                    String netype = ndConfigFile.getAttributes().getNamedItem(TYPE_TAG).getNodeValue();
                    String neversion = ndConfigFile.getAttributes().getNamedItem(VERSION_TAG).getNodeValue();
                    NEConfigFileInfo config = new NEConfigFileInfo();
                    config.setType(netype);
                    config.setVersion(neversion);

                    NodeList nlFile = ndConfigFile.getChildNodes();
                    for ( int j=0; j<nlFile.getLength(); j++ ) {
                        Node ndFile = nlFile.item(j);
                        if ( ndFile.getNodeName().equalsIgnoreCase(FILE_TAG) ) {
                            // Each File child must carry a name attribute for the same reason.
                            String name = ndFile.getAttributes().getNamedItem(NAME_TAG).getNodeValue();
                            config.getFiles().add(name);
                        }
                    }
                    cfgFileInfos.add(config);
                }
            }
        }

        for ( int i=0; i<cfgFileInfos.size(); i++ ) {
            NEConfigFileInfo config = cfgFileInfos.get(i);
            if ( type.equals(config.getType()) ) {
                if ( ALL.equals(config.getVersion()) || version.equals(config.getVersion()) ) {
                    // Copies the names into a new array, so callers cannot change the cached list
                    // through the result.
                    String[] arr = new String[config.getFiles().size()];
                    config.getFiles().toArray(arr);
                    return arr;
                }
            }
        }

        // Reached when no entry has this type, or none of its entries has "*" or the requested
        // version.
        return new String[0];
    }
    private URL getProfileURL() {
        try {
            File file = new File(getProfilePath());
            return file.toURL();
        } catch (MalformedURLException e) {
            Logger.writeDebugLog(e);
            return null;
        }
    }

    private URL getConfigURL() {
        try {
            File file = new File(getConfigPath());
            return file.toURL();
        } catch (MalformedURLException e) {
            Logger.writeDebugLog(e);
            return null;
        }
    }

    private String getProfilePath() {
        return new StringBuilder(getConfigRoot()).append(File.separator).append(DIR_PROFILE).toString();
    }

    private String getConfigPath() {
        return new StringBuilder(getConfigRoot()).append(File.separator).append(CONFIG_FILE).toString();
    }

    private String getNEConfigFilePath() {

        return new StringBuilder(getConfigRoot()).append(File.separator).append(NECONFIGFILEINFO).toString();
    }
    /**
     * For example, user.dir /opt/app gives /opt/app/conf/ngnms, and the config path becomes
     * /opt/app/conf/ngnms/nfms.xml.
     */
    private String getConfigRoot() {
        StringBuffer buffer = new StringBuffer(System.getProperty("user.dir"));
        buffer.append(File.separatorChar)
        	.append("conf").append(File.separatorChar)
        	.append("ngnms");
        return buffer.toString();
    }
    public IWorkerManager getWorkerManager()
    {
        if (workerManager == null)
        {
            workerManager = new WorkerManager();
            // The thread cap comes from the configuration's thread pool size, so this call needs a
            // loaded Configuration.
            workerManager.setMaxThreads(getConfig().getSizeofThreadPool());
        }
        return workerManager;
    }

    private Map getJobs() {
        if(mapJobPool==null) {
            mapJobPool=new HashMap();
        }
        return mapJobPool;
    }

    /**
     * A second job with the same task name replaces the first.
     */
    public synchronized void putJob(String taskName,Job job) {
        getJobs().put(taskName,job);
    }

    public Job getJob(String taskName) {
        return (Job)getJobs().get(taskName);
    }

    public synchronized void finishOneJob(String taskName) {
    	// Clear the task's stopping flag and notify the task API of the change before dropping the job
    	try {
    		INfmsCoreService nfms = new NfmsCoreServiceBE();
			ITaskManager tm = nfms.getTaskManager();
			UTask task = tm.getTask(taskName);
			task.getTaskParameters().setProperty("stopping", "false");
			UTaskAPIImpl.getInstance();
			UTaskAPIImpl.addTaskChangeMsg(85, task);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        // The job is removed even when the task lookup or notification above throws.
        getJobs().remove(taskName);        
    }   
}

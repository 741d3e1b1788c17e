/*
 * Runs a remote performance-data collector: the constructor loads CollectorConfig.properties,
 * checks the data directories, blocks until a collector manager's heartbeat object answers, writes
 * the database and release files it sends, and then binds this object as "Collector" in its own
 * RMI registry. Remote calls such as assignNode, addJob, maintainJob and syncMO fill three shared
 * static maps: the assigned nodes, the per-NE data collectors and the per-NE job lists, all keyed
 * or matched by NE name. The loop in run, started by startCollector, wakes at each collection time
 * and asks every assigned node's collector for data with that node's jobs. Sync requests go onto
 * syncQueue as SyncWrapper items, and createThread starts at most five SyncThread workers.
 */
package com.fenterix.inms.upm.server.collector;

import com.fenterix.inms.upm.common.collector.exceptions.NoSuchMeasurementObjectException;
import com.fenterix.inms.upm.common.collector.exceptions.NodeLimitExceededException;
import com.fenterix.inms.upm.common.collector.interfaces.CollectorInt;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.utils.CommonProperties;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.util.UPMFtpWrapper;
import com.fenterix.inms.upm.common.util.VersionControl;
import com.fenterix.inms.upm.server.collector.DBMapper.FileParserAgent;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollector;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorEx;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorEx1;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorFactory;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorIntf;
import com.fenterix.inms.upm.server.collector.hbm.CollectorKeepAlive;
import com.fenterix.inms.upm.server.collector.sync.SyncThread;
import com.fenterix.inms.upm.server.collector.sync.SyncWrapper;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.exceptions.PmException;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.logger.USystemOut;
import com.fenterix.tools.sitemgr.common.Site;
import com.fenterix.tools.sitemgr.common.intf.SiteIntf;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * UnicastRemoteObject exports the instance when the super constructor runs. Runnable supplies the
 * collection loop that startCollector runs on its own thread.
 */
public class Collector extends UnicastRemoteObject implements CollectorInt, Runnable {

    /**
     * Set from an "isDaemon=..." command-line argument by processCommandLine.
     */
    private boolean isDaemon = false;

    public boolean isDaemon() throws RemoteException {
        return false;
    }

    public void setDaemon(boolean isDaemon) {
        this.isDaemon = isDaemon;
    }

    /**
     * Clears every collector and map and shuts down the file parser before the JVM exits with
     * status 0, so nothing after this call runs in this process.
     */
    public void stop() throws RemoteException {
        stopCollector();
        CollectorLog.Log("shutdown pmservice.", CollectorLog.COLLECTOR);
        System.exit(0);
    }

    /**
     * Directory where collectors write raw data; collectData passes it to each DataCollectorParam.
     */
    public static String pmDataDir;
    /**
     * Read from PMProcessedDataDirName, and checked in the constructor together with pmDataDir.
     */
    public static String pmDataBakDir;
    public static String emsDataDir;

    /**
     * Port of the registry that startRMIRegistryAndBind creates; it defaults to 2099.
     */
    public static int portNumber;

    /**
     * Primary and standby manager addresses. They set the back-end host and RMI port and are
     * handed to CollectorKeepAlive.
     */
    private String mainIP;
    private int mainPort;
    private String standbyIP;
    private int standbyPort;
    /**
     * Cap on the size of m_nodes that assignNode enforces; the constructor fills it from
     * getMaxNodes.
     */
    private int maxNodes;
    /**
     * Passed to CommonUtil.getNextTime on every pass of the run loop to find the next collection
     * instant; it defaults to 10.
     */
    private int minuteOfCollectorTime;
    /**
     * Defaults are 24, 240 and 168 when the keys are missing.
     */
    public static int fileCleanInterval;
    public static int fileKeepInterval;
    public static int zipFileKeepInterval;

    /**
     * Assigned MeasurementObjects. The list is a Vector, so single calls are already locked, and
     * compound steps still lock it explicitly; run iterates a copy.
     */
    private static List m_nodes = new Vector();

    /**
     * NE name to a List of MeasurementJob. The lists themselves are plain lists, so they are
     * changed only while this map's monitor is held.
     */
    public static Map m_jobsByNeName = Collections.synchronizedMap(new HashMap());

    /**
     * NE name to the NEDataCollector chosen by NEDataCollectorFactory in assignNode; every job and
     * sync call looks up its collector here.
     */
    public static Map m_NEDataCollectors = Collections.synchronizedMap(new HashMap());

    public static boolean isDebug = false;
    /**
     * When true, run creates the FileParserAgent singleton before entering its loop.
     */
    public static boolean enableDBMapping = true;
    public static boolean autoDown = true;


    private String configFilePath = PMConfMgr.WebNMSRootDir + "/conf/inms/upm/CollectorConfig.properties";

    /**
     * Loaded in the constructor. Every static getter below reads it, so they must not be called
     * before the constructor has run.
     */
    public static CommonProperties props = null;
    /**
     * Parameters fetched from the manager; the keys used here are DataBaseConf_310, ReleaseInfo,
     * TimeZoneConf and MeasureItemsConf.
     */
    public static HashMap params = null;
    private Thread thread;
    /**
     * SyncWrapper items appended by assignNode and syncMO while holding this list's monitor.
     */
    public static List syncQueue = new ArrayList();
    /**
     * SyncThread workers started by createThread, which caps the list at five entries.
     */
    public static List threadPool = new ArrayList();
    /**
     * Id given to each new SyncThread; it is incremented inside the threadPool lock.
     */
    public  int threadIDCount=0;
    private int m_maxNodeCapacity;
    private Map m_tasks;

    /**
     * Private, so only main creates the collector. All startup runs here, and the collection
     * thread itself starts only when startCollector is called.
     */
    private Collector(String[] args) throws RemoteException {
        super();
        m_maxNodeCapacity = 0;
        m_tasks = new HashMap();

        // Runs first, so the isDaemon argument is applied before any configuration is read.
        processCommandLine(args);

        PMConfMgr.RunOnSide = 3;
        DBUtils.isPlatform = false;
        // Must load before anything below, because getMaxNodes, syncParams and the other static
        // getters all read props.
        props = new CommonProperties(configFilePath);
        props.load();

        // Debug mode is on only when the value is exactly the string "true".
        isDebug = props.getProperty("Debug").equals("true")?true:false;
        // A missing DBMapping key counts as true.
        enableDBMapping = props.getProperty("DBMapping", "true").equals("true") ? true : false;
        pmDataDir = props.getProperty("PMDataDirName");
        pmDataBakDir = props.getProperty("PMProcessedDataDirName");

        autoDown = props.getProperty("DBMapping", "true").equals("true") ? true : false;

        // A missing directory ends construction here, before the manager lookup, the registry
        // binding and the keep-alive. The collector is then never reachable.
        if (!CommonUtil.checkFileDir(pmDataDir)) {
            System.out.println("PMDataDirName is not exist,Collector start shut down.");
            return;
        }
        if (!CommonUtil.checkFileDir(pmDataBakDir)) {
            System.out.println("PMProcessedDataDirName is not exist,Collector start shut down.");
            return;
        }

        portNumber = props.getIntegerProperty("RMIRegistryPortNumber", 2099);
        // mainIP and standbyIP are not set earlier, so both properties are always read here.
        if (mainIP == null) mainIP = props.getProperty("PMCollectorManagerIP").trim();
        // A port that stringToInt cannot produce comes back as -1, which the check below reports.
        mainPort = CommonUtil.stringToInt(props.getProperty("PMCollectorManagerPort"));
        if (standbyIP == null) standbyIP = props.getProperty("SecondaryPMCollectorManagerIP").trim();
        standbyPort = CommonUtil.stringToInt(props.getProperty("SecondaryPMCollectorManagerPort"));
        // The server of the collector manager is the back end whose topology API gives the jobs
        // the NE settings (the SNMP port).
        BEFEContext.setPrimaryBEHost(mainIP);
        LiteContext.setRmiPort(mainPort);

        // Only a message is printed; construction continues with the -1 port.
        if (mainPort == -1) {
            System.out.println("PMCollectorManagerPort is not exist,Collector is shut down.");
        }

        // maxNodes is still zero at this point, so the MaxNodes property always decides the limit.
        if (maxNodes == 0) maxNodes = getMaxNodes();

        minuteOfCollectorTime = props.getIntegerProperty("MinuteOfCollectTime",10);

        fileCleanInterval = props.getIntegerProperty("FileCleanInterval",24);
        fileKeepInterval = props.getIntegerProperty("FileKeepInterval",240);
        zipFileKeepInterval = props.getIntegerProperty("zipFileKeepInterval",168);

        new CollectorProcess(this);
        // Blocks until a heartbeat object is found on the primary or the secondary manager,
        // retrying every second. Construction therefore waits for a reachable manager.
        params = syncParams();
        // Both files are written from the manager's parameters before LiteReleaseInfoReader runs
        // below.
        syncDatabaseConfig_310((String) params.get("DataBaseConf_310"));
        syncReleaseInfo((String) params.get("ReleaseInfo"));
        try {
            // The installed DVMs, by which MeasurementInfoKit keeps the NE types of the jobs.
            LiteReleaseInfoReader.loadConfiguration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The TimeZoneConf value is cast and unboxed directly, so the key must be present here.
        // When it is true, both the system property and the default TimeZone are set, so later
        // Calendar and SimpleDateFormat use GMT.
        if ((Boolean) params.get("TimeZoneConf")) {
            System.setProperty("user.timezone", "GMT");
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        }
        // Binding comes after all configuration, so remote calls reach a fully set-up collector.
        startRMIRegistryAndBind();

        // The keep-alive gets both manager addresses, so it can try the standby manager as well as
        // the primary.
        CollectorKeepAlive collectorKeepAlive = new CollectorKeepAlive(this,mainIP,mainPort,standbyIP,standbyPort);
        collectorKeepAlive.start();

        System.out.println("Collector start!");

        new	USystemOut(10, 1024 * 1024L, true, "logs", "systemErr", "systemErr");
        new	USystemOut(10, 1024 * 1024L, true, "logs", "systemOut", "systemOut");
    }

    /**
     * The first call starts the run loop. Any later call interrupts that thread: a sleeping loop
     * wakes, its catch ignores the exception, and it moves straight to a collection pass.
     * resetCollector then empties the shared maps.
     */
    public void startCollector() throws RemoteException {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        } else {
            thread.interrupt();
            resetCollector();
        }
    }

    /**
     * Stops NEDataCollectorEx collectors and resets NEDataCollectorIntf ones, then clears all
     * three maps. If one collector throws, the loop stops for the remaining collectors, but the
     * maps are cleared anyway.
     */
    public void resetCollector() {
        synchronized (m_NEDataCollectors) {
            try {
                for (Iterator ite = m_NEDataCollectors.keySet().iterator(); ite.hasNext(); ) {
                    NEDataCollector ob = (NEDataCollector) m_NEDataCollectors.get(ite.next());
                    // NEDataCollectorEx is tested first, so a collector that also implements
                    // NEDataCollectorIntf gets only stop().
                    if (ob instanceof NEDataCollectorEx) {
                        ((NEDataCollectorEx) ob).stop();
                    } else if (ob instanceof NEDataCollectorIntf) {
                        ((NEDataCollectorIntf) ob).reset();
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            m_NEDataCollectors.clear();
        }
        synchronized (m_nodes) {
            m_nodes.clear();
        }
        synchronized (m_jobsByNeName) {
            m_jobsByNeName.clear();
        }
    }

    /**
     * Does the same cleanup as resetCollector and also shuts down the FileParserAgent, so it is
     * meant for final shutdown.
     */
    public void stopCollector() {
        synchronized (m_NEDataCollectors) {
            try {
                for (Iterator ite = m_NEDataCollectors.keySet().iterator(); ite.hasNext(); ) {
                    NEDataCollector ob = (NEDataCollector) m_NEDataCollectors.get(ite.next());
                    if (ob instanceof NEDataCollectorEx) {
                        ((NEDataCollectorEx) ob).stop();
                    } else if (ob instanceof NEDataCollectorIntf) {
                        ((NEDataCollectorIntf) ob).reset();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            m_NEDataCollectors.clear();
        }
        synchronized (m_nodes) {
            m_nodes.clear();
        }
        synchronized (m_jobsByNeName) {
            m_jobsByNeName.clear();
        }

        // Runs after the maps are emptied, so the parser shuts down with no collectors left.
        FileParserAgent.getInstance().shutDown();

    }

    /**
     * Uploads the files in PMDataDirName to the first reachable site listed in the
     * semicolon-separated FileFTPSite property. A site that fails the ping or the upload is
     * skipped, and the loop ends after the first successful upload.
     */
    public void ftpDataFiles() {
        CollectorLog.Log("ftp step 1", CollectorLog.COLLECTOR);
        String sites = props.getProperty("FileFTPSite");
        StringTokenizer st = new StringTokenizer(sites, ";");
        CollectorLog.Log("ftp step 2", CollectorLog.COLLECTOR);
        while (st.hasMoreTokens()) {
            String siteDescription = (String) st.nextElement();
            String site = "";
            String dir = "";
            CollectorLog.Log("ftp step 21", CollectorLog.COLLECTOR);
            // split "scheme://host/dir" into the site part and the remote directory
            if (siteDescription.indexOf("/", 6) != -1) {
                site = siteDescription.substring(0, siteDescription.indexOf("/", 6));
                dir = siteDescription.substring(siteDescription.indexOf("/", 6), siteDescription.length());
            } else if (!siteDescription.trim().equals("")) {
                site = siteDescription;
                dir = "";
            } else {
                continue;
            }
            CollectorLog.Log("ftp step 22", CollectorLog.COLLECTOR);
            SiteIntf siteIntf = null;
            try {
                // A bad URI or a failed ping throws, and the catch moves on to the next listed
                // site.
                siteIntf = new Site("name = ftpuser", "description", new URI(site));
                UPMFtpWrapper.pingSite(siteIntf);
            } catch (Exception e) {
                continue;
            }
            CollectorLog.Log("ftp step 23", CollectorLog.COLLECTOR);

            try {
                String localFileDir = props.getProperty("PMDataDirName");
                CollectorLog.Log(new File(localFileDir).exists() ? "true" : "false", CollectorLog.COLLECTOR);
                CollectorLog.Log(site, CollectorLog.COLLECTOR);
                CollectorLog.Log(dir, CollectorLog.COLLECTOR);
                CollectorLog.Log(localFileDir, CollectorLog.COLLECTOR);
                // Uploads the contents of the local data directory into dir on the remote site.
                UPMFtpWrapper.putFilesUnderLocalDir(siteIntf, dir, localFileDir);
                CollectorLog.Log("ftp files end", CollectorLog.COLLECTOR);

            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            CollectorLog.Log("ftp step 24", CollectorLog.COLLECTOR);
            // Reached only after a successful upload, so later sites are not tried.
            break;
        }
        CollectorLog.Log("ftp step 3", CollectorLog.COLLECTOR);
    }

    /**
     * Time of the previous collection pass. run compares it with the next pass time to decide
     * whether to wait.
     */
    long lastTime = System.currentTimeMillis();

    /**
     * Creates the file parser when mapping is enabled, then loops forever: wait for the next
     * collection time, collect for every assigned node, then log the state.
     */
    public void run() {
        if (enableDBMapping) {
            storeData();
        }

        while (true) {
            try {
                // The next collection instant comes from minuteOfCollectorTime.
                Calendar next = CommonUtil.getNextTime(minuteOfCollectorTime);
                long nextTime = next.getTimeInMillis();
                CollectorLog.Log("nextTime-lastTime:" + (nextTime - lastTime), CollectorLog.COLLECTOR);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                CollectorLog.Log("Next collection time is:" + sdf.format(next.getTime()),CollectorLog.COLLECTOR);
                // A gap of more than one hour (3600000 ms) skips the wait and collects at once.
                // For example, with lastTime 10:00 and next 12:10, lastTime becomes 11:10 and
                // collection runs now; on the next pass the gap to 12:10 is exactly one hour, so
                // the loop sleeps until then.
                if (nextTime - lastTime > 3600000) {
                    lastTime = nextTime - 3600000;
                } else {
                    // If next is already past, the delay is negative and Thread.sleep throws
                    // IllegalArgumentException. The catch swallows it, lastTime keeps its old
                    // value, and collection still runs.
                    long delayTime = nextTime - System.currentTimeMillis();
                    Thread.sleep(delayTime);
                    lastTime = nextTime;
                }
            } catch (Throwable e) {
            }


            // Reached after every wait, including an interrupted or failed one, so each pass of
            // the loop collects.
            CollectorLog.Log("the number of threads those are in sync threadPool is :" + threadPool.size(), CollectorLog.COLLECTOR);

            CollectorLog.Log("pmservice start working for these nodes:" + toString(), CollectorLog.COLLECTOR);

            try {
                // Copying into a new list lets the pass iterate a snapshot while remote calls add
                // or remove nodes in m_nodes.
                List nodes = new ArrayList();
                nodes.addAll(m_nodes);
                if (nodes.size() != 0) {
                    for (Iterator it = nodes.iterator(); it.hasNext(); ) {
                        MeasurementObject ne = (MeasurementObject) it.next();
                        String neName = ne.getName();
                        // Failures inside collectData are logged there, so one bad NE does not
                        // stop the others.
                        collectData(neName);
                    }
                }
            } catch (Throwable e) {
                CollectorLog.Log(e, CollectorLog.COLLECTOR);
            }
            printeState();
            CollectorLog.Log("pmservice ' this work for these nodes:" + toString() + " end.", CollectorLog.COLLECTOR);
        }
    }

    /**
     * Logs each NE's job ids, then the total job count, the number of collectors and the pool
     * size. For NE "A" with jobs 5 and 7 the line is "The Ne Name is :A. Jobs is :5,7. ", and
     * count grows by 2.
     */
    public void printeState() {
        CollectorLog.Log("Start print runing state:", CollectorLog.COLLECTOR);

        int count = 0;
        try {
            // Holding the map lock keeps the key iteration and the list reads consistent against
            // addJob and maintainJob.
            synchronized (m_jobsByNeName) {
                for (Iterator ite = m_jobsByNeName.keySet().iterator(); ite.hasNext(); ) {
                    String key = (String) ite.next();

                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("The Ne Name is :" + key);
                    stringBuffer.append(". Jobs is :");

                    List list = (List) m_jobsByNeName.get(key);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        stringBuffer.append(((MeasurementJob) list.get(i)).getJobId());
                        if (i < size - 1) {
                            stringBuffer.append(",");
                        }
                        count++;
                    }
                    stringBuffer.append(". ");
                    CollectorLog.Log(stringBuffer.toString(), CollectorLog.COLLECTOR);
                }
            }

            CollectorLog.Log("job number is : " + count, CollectorLog.COLLECTOR);
            CollectorLog.Log("m_NEDataCollectors size is : " + m_NEDataCollectors.size(), CollectorLog.COLLECTOR);

            CollectorLog.Log("Syncthread pool size is : " + threadPool.size(), CollectorLog.COLLECTOR);


        } catch (Throwable e) {
            CollectorLog.Log(e, CollectorLog.COLLECTOR);
        }
        CollectorLog.Log("End print runing state:", CollectorLog.COLLECTOR);
    }

    /**
     * Collects for one NE only when both a collector and a job list are registered under its name,
     * and skips an empty job list. The list taken from the map is passed on without a copy, and it
     * is read after the map lock is released.
     */
    private void collectData(String neName) {
        NEDataCollector dataCollecter = null;
        synchronized (m_NEDataCollectors) {
            if (m_NEDataCollectors.containsKey(neName)) {
                dataCollecter = (NEDataCollector) m_NEDataCollectors.get(neName);
            }
        }
        if (dataCollecter == null) return;

        List jobs = null;
        synchronized (m_jobsByNeName) {
            if (m_jobsByNeName.containsKey(neName)) {
                jobs = (List) m_jobsByNeName.get(neName);
            }
        }

        if (jobs == null || dataCollecter == null) return;

        if (jobs.size() > 0) {
            DataCollectorParam dcParam = new DataCollectorParam(new NetElement(neName), jobs, pmDataDir);
            try {
                CollectorLog.Log("invoke EMS NEDataCollecter.getPMData:," + dcParam + "," + MeasurementJobUtil.getPrintInfoOfJobs(dcParam.getMeasurementJobList()), CollectorLog.COLLECTOR);
                // Every failure is logged by its kind and nothing is rethrown, so the run loop
                // always goes on to the next node.
                dataCollecter.getPMData(dcParam);
            } catch (PmException e) {
                CollectorLog.Log("pmservice invoke getPMData() for ne:" + neName + " is PmException.e:" + e, CollectorLog.COLLECTOR);
            } catch (Exception e) {
                CollectorLog.Log("pmservice invoke getPMData() for ne:" + neName + " is Exception.e:" + e, CollectorLog.COLLECTOR);
            } catch (Throwable e) {
                CollectorLog.Log("pmservice invoke getPMData() for ne:" + neName + " is Throwable.e:" + e, CollectorLog.COLLECTOR);
            }
        }
    }


    /**
     * Creates a registry inside this JVM on portNumber and rebinds, which replaces any existing
     * "Collector" binding. Failure, for example a port already in use, is only logged, and the
     * collector then cannot be reached over RMI.
     */
    private void startRMIRegistryAndBind() {
        CollectorLog.Log("Collector: Starting registry at " + portNumber, CollectorLog.COLLECTOR);
        CollectorLog.Log("Collector: Binding with name 'Collector'. ", CollectorLog.COLLECTOR);

        Registry reg = null;
        try {
            reg = LocateRegistry.createRegistry(portNumber);
            if (reg != null) {
                reg.rebind("Collector", this);
                CollectorLog.Log("Collector: Successfully bound with registry.", CollectorLog.COLLECTOR);
            }
        } catch (RemoteException e) {
            CollectorLog.Log("Collector: caught exception while binding with registry " + e, CollectorLog.COLLECTOR);
        }
    }

    /**
     * Registers a node together with its collector and job list, initializes the collector, and
     * queues a sync of type 0. It returns false for a null node or when the factory has no
     * collector for it.
     */
    public boolean assignNode(MeasurementObject ne)
            throws RemoteException, NodeLimitExceededException
    {
        if (ne == null) {
            return false;
        }        

        NEDataCollector  objNEDataCollector = getNEDataCollector(ne);
        if (objNEDataCollector == null) {
            return false;
        }
        
        // The count is checked before the contains test, so with maxNodes 2 and two nodes
        // assigned, assigning either of those nodes again also throws.
        if (m_nodes.size() >=  maxNodes) {
           throw new NodeLimitExceededException(ne.getName());
        } else {       
            synchronized (m_nodes) {
                // Adds the node only once, as judged by MeasurementObject.equals.
                if (!m_nodes.contains(ne)) {
                    m_nodes.add(ne);
                }
            }
            synchronized (m_NEDataCollectors) {
                // Replaces any collector already stored under the same NE name.
                m_NEDataCollectors.put(ne.getName(), (Object)objNEDataCollector);
            }
            String s = new String();
            s = "assign node: name=" + ne.getName() + " jobList is:";
            // Jobs are reloaded from MeasurementJobUtil and replace the NE's list. A null result
            // leaves the map unchanged, so collectData skips the node until jobs are added.
            List jobs = MeasurementJobUtil.getMeasurementJobsOfNE(ne.getName());
            if(jobs !=null){
                for(int i=0;i<jobs.size();i++){
                    MeasurementJob job = (MeasurementJob)jobs.get(i);
                    s += job.getJobId() + ",";
                }
                synchronized (m_jobsByNeName) {
                    m_jobsByNeName.put(ne.getName(), jobs);
                }
            }
            CollectorLog.Log(s, CollectorLog.COLLECTOR);

            CollectorLog.Log("Start invoke objNEDataCollector.init", CollectorLog.COLLECTOR);
            try {
                // A failed init is only logged; the node stays assigned and its sync is still
                // queued.
                objNEDataCollector.init(ne);
            } catch (Exception e) {
                CollectorLog.error("objNEDataCollector.init(ne):"+ne.getName(),e);
            }
            CollectorLog.Log("Invoke objNEDataCollector.init end", CollectorLog.COLLECTOR);
            
            synchronized (syncQueue) {
                // The node is queued as both the modified object and the NE, with sync type 0.
                syncQueue.add(new SyncWrapper(ne, ne, 0));
            }
            createThread();
            return true;
        }
        
    }

    /**
     * Removes the node from all three maps, stopping or resetting its collector first. It returns
     * true even when the node was not assigned.
     */
    public boolean deleteNode(MeasurementObject ne) throws RemoteException {
        if (ne == null) 
            return false;

        CollectorLog.Log("Collector.deleteNode: called for neName = " + ne.getName(), CollectorLog.COLLECTOR);

        synchronized (m_nodes) {
            m_nodes.remove(ne);
        }
        synchronized (m_jobsByNeName){
            if (m_jobsByNeName.containsKey(ne.getName())) {
                m_jobsByNeName.remove(ne.getName());
            }
        }
        synchronized (m_NEDataCollectors) {
            if (m_NEDataCollectors.containsKey(ne.getName())) {
                NEDataCollector neDataCollector = (NEDataCollector) m_NEDataCollectors.get(ne.getName());
                if (neDataCollector instanceof NEDataCollectorEx) {
                    ((NEDataCollectorEx) neDataCollector).stop();
                } else if (neDataCollector instanceof NEDataCollectorIntf) {
                    ((NEDataCollectorIntf) neDataCollector).reset();
                }
                m_NEDataCollectors.remove(m_NEDataCollectors.remove(ne.getName()));
            }
        }
        return true;
    }

    /**
     * Asks the factory for a collector matching the node. The extend-info map is read for logging,
     * so the node must carry a non-null map once a collector is found.
     */
    protected NEDataCollector getNEDataCollector(MeasurementObject ne)
    {
        NEDataCollector objDataCollector = NEDataCollectorFactory.getInstance().getNEDataCollector(ne);
        if(objDataCollector == null)
        {
            return null;
        }
        
        HashMap hm = ne.getExtendInfo();
        CollectorLog.Log("MeasurementObject.Extend_Node_Version:" + hm.get("NodeVersion")
                + " , " + "MeasurementObject.Extend_Node_Type:" + hm.get("NodeType")+" , "
                + "MeasurementObject.IPAddress:" + hm.get("IPAddress") , CollectorLog.COLLECTOR);
        return objDataCollector;
    }


    /**
     * Resolves the job group through jobGroupCache by group ID; on a miss it looks up the
     * MeasurementType and caches the group. It then dispatches the job to the NE's collector and,
     * on success, records the job in that NE's list.
     */
    public JobOperateResult addJob(JobGroup jobGroup, MeasurementJob aJob) throws RemoteException {
        if(MeasurementJobUtil.jobGroupCache.get(new Long(jobGroup.getID()))!=null){
            jobGroup = (JobGroup)MeasurementJobUtil.jobGroupCache.get(new Long(jobGroup.getID()));
            aJob.setJobGroup(jobGroup);
        }
        else{
            MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType(jobGroup.getOmcTypeName().name,jobGroup.getNeTypeName().name, jobGroup.getMeasurementTypeSetName().name, jobGroup.getMeasurementTypeName().name,jobGroup.getNeVersion());
            jobGroup.setMeasurementType(mt);
            aJob.setJobGroup(jobGroup);
            MeasurementJobUtil.jobGroupCache.put(new Long(jobGroup.getID()),jobGroup);
        }

        JobOperateResult objJobResult = null;

        CollectorLog.Log("Collector: addJob called ...", CollectorLog.COLLECTOR);

        if (jobGroup == null || aJob == null) {
            String reason = "Job object parameter value is null.";
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
            return objJobResult;
        }

        // The job's own NetElement is given the group's NE type and version, so the collector sees
        // them on the job it receives.
        String neName = aJob.getNetElement().getNeName();
        NetElement ne = new NetElement(neName);
        ne.setNeType(jobGroup.getNeTypeName().name);
        ne.setVersion(jobGroup.getVersion());

        aJob.getNetElement().setNeType(jobGroup.getNeTypeName().name);
        aJob.getNetElement().setVersion(jobGroup.getVersion());

        NEDataCollector objDataCollector = null;
        synchronized(m_NEDataCollectors) {
            if (m_NEDataCollectors.containsKey(ne.getNeName())) {
                objDataCollector = (NEDataCollector)m_NEDataCollectors.get(ne.getNeName());
            }
        }


        try {
            CollectorLog.Log("invoke EMS objDataCollector.dispatchJob:", CollectorLog.COLLECTOR);
            
            CollectorLog.Log(jobGroup, CollectorLog.COLLECTOR);
            CollectorLog.Log(aJob, CollectorLog.COLLECTOR);
            
            // If no collector is registered for the NE, this call is made on null. It throws, and
            // the catch below returns a failure.
            objJobResult = objDataCollector.dispatchJob(jobGroup, aJob);
            CollectorLog.Log(objJobResult, CollectorLog.COLLECTOR);

        } catch (Throwable e) {
            String reason="invoke EMS error";
            CollectorLog.Log("invoke EMS error "+ e.toString());
            e.printStackTrace();
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
            return objJobResult;
        }

        // checkReturnValue turns a null, mismatched or incomplete answer into a failure before any
        // map is changed.
        objJobResult=checkReturnValue(objJobResult,aJob);

        // A successful job gets status 1, the same value case 2 of maintainJob sets. It is
        // appended to the NE's list, and the list is created when the NE has none yet.
        if (objJobResult.getOperateResult() == JobOperateResult.Result_Success) {
            synchronized (m_jobsByNeName) {
                if (m_jobsByNeName.containsKey(ne.getNeName())) {
                    aJob.setJobStatus(1);
                    ((List)m_jobsByNeName.get(ne.getNeName())).add(aJob);
                } else {
                    List jobs = new ArrayList();
                    aJob.setJobStatus(1);
                    jobs.add(aJob);
                    m_jobsByNeName.put(ne.getNeName(), jobs);
                }
            }
        }

        // The caller receives a new job carrying only the group id and the listed fields, not the
        // full group the collector worked with.
        JobGroup newJobGroup = new JobGroup();
        newJobGroup.setJobGroupId(jobGroup.getJobGroupId());
        MeasurementJob job=new MeasurementJob();
        job.setJobGroup(newJobGroup);
        job.setJobName(objJobResult.getMeasurementJob().getJobName());
        job.setExAttribute(objJobResult.getMeasurementJob().getExAttribute());
        job.setIdInNetElement(objJobResult.getMeasurementJob().getIdInNetElement());
        job.setJobId(objJobResult.getMeasurementJob().getJobId());
        job.setJobStatus(objJobResult.getMeasurementJob().getJobStatus());
        job.setSelectGroup(objJobResult.getMeasurementJob().getSelectGroup());
        job.setStoreGroup(objJobResult.getMeasurementJob().getStoreGroup());
        job.setNetElement(objJobResult.getMeasurementJob().getNetElement());
        objJobResult.setMeasurementJob(job);
        return objJobResult;
    }



    /**
     * Reloads the group by ID and sends the operation to the NE's collector: operType 3 changes
     * the begin time, and any other value goes to the collector's maintainJob. On success, type 0
     * removes the job from the NE list, 1 sets status 2 and 2 sets status 1; other types leave the
     * list unchanged.
     */
    public JobOperateResult maintainJob(JobGroup jobGroup, MeasurementJob aJob,int operType) throws RemoteException {
        jobGroup=MeasurementJobUtil.getJobGroup(jobGroup.getID());
        aJob.setJobGroup(jobGroup);
        JobOperateResult objJobResult = null;



        if (jobGroup == null || aJob == null) {
            String reason = "Job object parameter value is null.";
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
            return objJobResult;
        }

        String neName = aJob.getNetElement().getNeName();
        NetElement ne = new NetElement(neName);
        ne.setNeType(jobGroup.getNeTypeName().name);
        ne.setVersion(jobGroup.getVersion());

        NEDataCollector objDataCollector = null;
        synchronized (m_NEDataCollectors) {
            if (m_NEDataCollectors.containsKey(ne.getNeName())) {
                objDataCollector = (NEDataCollector) m_NEDataCollectors.get(ne.getNeName());
            }
        }

        if (objDataCollector != null) {
            try {
                CollectorLog.Log( "invoke EMS objDataCollector.maintainJob:", CollectorLog.COLLECTOR);
                CollectorLog.Log(jobGroup, CollectorLog.COLLECTOR);
                CollectorLog.Log(aJob, CollectorLog.COLLECTOR);
                if (operType == 3) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The begin time is sent as "yyyy-MM-dd HH:mm:ss" text.
                    String time = sdf.format(jobGroup.getBeginTime().getTime());
                    if (time != null && !time.equals("")) {
                        objJobResult = objDataCollector.changeJobBeginTime(jobGroup, aJob, time);
                    } else {
                        String reason = "time parameter value is not correct.";
                        objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
                        return objJobResult;
                    }
                } else {
                    objJobResult = objDataCollector.maintainJob(jobGroup, aJob, operType);
                }
                CollectorLog.Log(objJobResult, CollectorLog.COLLECTOR);
            } catch (Throwable e) {
                String reason="invoke EMS error";
                CollectorLog.Log("invoke EMS error "+ e.toString());
                e.printStackTrace();
                objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
                return objJobResult;
            }
        } else {
            // A missing collector gives a failure result, which checkReturnValue passes through
            // unchanged because it is not a success.
            String reason = "NO NEDataCollector assigned for the ne, " + ne.getNeName();
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, reason);
        }

        objJobResult = checkReturnValue(objJobResult, aJob);

        // contains and indexOf below match jobs with MeasurementJob.equals, so a job the collector
        // returns equal to one in the list updates that list entry.
        switch (operType) {
            case 0 :
                if (objJobResult.getOperateResult() == JobOperateResult.Result_Success) {
                    synchronized (m_jobsByNeName) {
                        if (m_jobsByNeName.containsKey(ne.getNeName())) {
                        	if(((List)m_jobsByNeName.get(ne.getNeName())).contains(aJob)){
	                            ((List)m_jobsByNeName.get(ne.getNeName())).remove(aJob);
                        	}
                        }
                    }
                }
                break;
            case 1 :
                if (objJobResult.getOperateResult() == JobOperateResult.Result_Success) {
                    synchronized (m_jobsByNeName) {
                        if (m_jobsByNeName.containsKey(ne.getNeName())) {
                        	List jobs=(List)m_jobsByNeName.get(ne.getNeName());
                        	if(jobs.contains(aJob)){
                        		((MeasurementJob)jobs.get(jobs.indexOf(aJob))).setJobStatus(2);
                        	}
                        }
                    }
                }
                break;
            case 2 :
                if (objJobResult.getOperateResult() == JobOperateResult.Result_Success) {
                    synchronized (m_jobsByNeName) {
                        if (m_jobsByNeName.containsKey(ne.getNeName())) {
                        	List jobs=(List)m_jobsByNeName.get(ne.getNeName());
                        	if(jobs.contains(aJob)){
                        		((MeasurementJob)jobs.get(jobs.indexOf(aJob))).setJobStatus(1);
                        	}
                        }
                    }
                }
                break;
        }

        JobGroup newJobGroup = new JobGroup();
        newJobGroup.setJobGroupId(jobGroup.getJobGroupId());
        MeasurementJob job=new MeasurementJob();
        job.setJobGroup(newJobGroup);
        job.setJobName(objJobResult.getMeasurementJob().getJobName());
        job.setExAttribute(objJobResult.getMeasurementJob().getExAttribute());
        job.setIdInNetElement(objJobResult.getMeasurementJob().getIdInNetElement());
        job.setJobId(objJobResult.getMeasurementJob().getJobId());
        job.setJobStatus(objJobResult.getMeasurementJob().getJobStatus());
        job.setSelectGroup(objJobResult.getMeasurementJob().getSelectGroup());
        job.setStoreGroup(objJobResult.getMeasurementJob().getStoreGroup());
        // Unlike addJob, the reply explicitly clears the MO list.
        job.setMoList(null);
        job.setNetElement(objJobResult.getMeasurementJob().getNetElement());
        objJobResult.setMeasurementJob(job);
        return objJobResult;
    }


    /**
     * Marks the group as having new measurement items in the mapping service before anything else.
     * A cached group takes the incoming item list; otherwise the group gets its MeasurementType
     * and is cached. Without a registered collector the result stays null, and checkReturnValue
     * decides the outcome by VersionControl.version.
     */
    public JobOperateResult modifyJobGroup(JobGroup jobGroup, MeasurementJob aJob) throws RemoteException {
        JobOperateResult objJobResult = null;



        CollectorLog.Log("invoke EMS objDataCollector.modifyJobGroup:", CollectorLog.COLLECTOR);
        // This flag is set before the collector is called, so it stays set even when the collector
        // call fails.
        FileParserAgent.getInstance().getFileParser().getDBMappingService().setNewMIAdded(jobGroup.getID(), true);
        if(MeasurementJobUtil.jobGroupCache.get(new Long(jobGroup.getID()))!=null){
            List mis = jobGroup.getMeasurementItems();
            jobGroup = (JobGroup)MeasurementJobUtil.jobGroupCache.get(new Long(jobGroup.getID()));
            jobGroup.setMeasurementItems(mis);
            aJob.setJobGroup(jobGroup);
        }
        else{
            MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType(jobGroup.getOmcTypeName().name,jobGroup.getNeTypeName().name, jobGroup.getMeasurementTypeSetName().name, jobGroup.getMeasurementTypeName().name,jobGroup.getNeVersion());
            jobGroup.setMeasurementType(mt);
            aJob.setJobGroup(jobGroup);
            MeasurementJobUtil.jobGroupCache.put(new Long(jobGroup.getID()),jobGroup);
        }



        String neName = aJob.getNetElement().getNeName();
        NetElement ne = new NetElement(neName);

        NEDataCollector objDataCollector = null;
        // No explicit lock: each call on the synchronized map is atomic on its own.
        if (m_NEDataCollectors.containsKey(ne.getNeName())) {
            try {
                objDataCollector = (NEDataCollector) m_NEDataCollectors.get(ne.getNeName());
                objJobResult = objDataCollector.modifyJobGroup(jobGroup, aJob);
                CollectorLog.Log(objJobResult, CollectorLog.COLLECTOR);

            } catch (Throwable e) {
                CollectorLog.Log("Error:modifyJobGroup, e:"+e, CollectorLog.COLLECTOR);
                objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
                return objJobResult;
            }

        }

        objJobResult = checkReturnValue(objJobResult, aJob);



        return objJobResult;
    }

    /**
     * Forwards the change to the NE's collector and updates neither the job cache nor the job
     * lists. Without a collector the null result goes to checkReturnValue.
     */
    public JobOperateResult modifyJob(JobGroup jobGroup, MeasurementJob aJob) throws RemoteException {
        CollectorLog.Log("invoke EMS objDataCollector.modifyJob:", CollectorLog.COLLECTOR);
        CollectorLog.Log(jobGroup, CollectorLog.COLLECTOR);
        CollectorLog.Log(aJob, CollectorLog.COLLECTOR);

        JobOperateResult objJobResult = null;

        String neName = aJob.getNetElement().getNeName();

        NEDataCollector objDataCollector = null;
        if (m_NEDataCollectors.containsKey(neName)) {
            try {
                objDataCollector = (NEDataCollector) m_NEDataCollectors.get(neName);
                objJobResult = objDataCollector.modifyJob(jobGroup, aJob);
                CollectorLog.Log(objJobResult, CollectorLog.COLLECTOR);

            } catch (Throwable e) {
                CollectorLog.Log("Error:modifyJob, e:"+e, CollectorLog.COLLECTOR);
                objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
                return objJobResult;
            }
        }

        objJobResult = checkReturnValue(objJobResult, aJob);

        return objJobResult;
    }

    /**
     * NE name to a list whose object serves as a per-NE lock for type-8 syncs in syncMO.
     */
    public HashMap neSyncMap = new HashMap();

    /**
     * Records a manual sync before calling the collector, using the name with the display name as
     * fallback and the reverse. NEDataCollectorEx1 and NEDataCollectorIntf get the whole object; a
     * plain collector gets the name, NodeType and NodeVersion. With no collector registered, the
     * plain branch throws, the result stays null and the record is marked failed.
     */
    public boolean syncMOManually(MeasurementObject mo) {
        
        int syncId = -1;
        syncId = MeasurementJobUtil.insertSyncRecord(mo.getName() != null ? mo.getName() : mo.getDisplayName(), mo
                .getDisplayName() != null ? mo.getDisplayName() : mo.getName(), 8, "");

        NEDataCollector objDataCollector = null;
        JobOperateResult result = null;
        synchronized (m_NEDataCollectors) {
            if (m_NEDataCollectors.containsKey(mo.getName())) {
                objDataCollector = (NEDataCollector) m_NEDataCollectors.get(mo.getName());
            }
        }

        try {

            if (objDataCollector instanceof NEDataCollectorEx1) {
                try {
                    result = ((NEDataCollectorEx1) objDataCollector).syncNode(mo, 8);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            } else if (objDataCollector instanceof NEDataCollectorIntf) {
                try {
                    result = ((NEDataCollectorIntf) objDataCollector).syncNode(mo, 8);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            } else {

                try {
                    String neType = null;
                    if (mo.getExtendInfo().get("NodeType") != null) {
                        neType = (String) mo.getExtendInfo().get("NodeType");
                    } else {
                        CollectorLog.Log("neType is null");
                    }

                    String neVersion = null;
                    if (mo.getExtendInfo().get("NodeVersion") != null) {
                        neVersion = (String) mo.getExtendInfo().get("NodeVersion");
                    } else {
                        CollectorLog.Log("neVersion is null");
                    }

                    result = objDataCollector.syncNode(mo.getName(), neType, neVersion, 8);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            }
        } catch (Exception e) {
            CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
        }
        // An id of -1 means no record was inserted, so nothing is updated.
        if (syncId != -1) {
            if (result != null && result.getOperateResult() == JobOperateResult.Result_Success) {
                MeasurementJobUtil.updateSyncRecord(syncId, "job_dialog_result_text_success");
            } else {
                // A non-empty message from the collector is stored in place of the generic failure
                // key.
                if (result != null && result.getMessage() != null && !result.getMessage().equals("")) {
                    MeasurementJobUtil.updateSyncRecord(syncId, result.getMessage());
                } else {
                    MeasurementJobUtil.updateSyncRecord(syncId, "job_dialog_result_text_fail");
                }
            }
        }
        return true;
    }

    /**
     * Type 8 runs a manual sync at once, serialized per NE name. Type 1 pushes the change to the
     * collector and then unassigns the node. Type 9 reassigns a node whose NodeVersion changed.
     * Every type except 8 and 1 ends by queuing a SyncWrapper.
     */
    public boolean syncMO(MeasurementObject modifiedMO, MeasurementObject ne, int syncType) throws RemoteException,
            NoSuchMeasurementObjectException {

        if (modifiedMO == null || ne == null) {
            System.out.println("Collector.syncMO: Illegal parameter values");
            return false;
        }

        if(syncType==8){

            List neList = null;
            MeasurementObject syncNE = null;
            // Each call adds one entry and removes the head, so the list stays empty between calls
            // and syncNE is the ne just added. The same list object is kept for the name, so two
            // concurrent calls for "A" lock it and run one after the other.
            synchronized (this) {
                neList = (List) neSyncMap.get(ne.getName());
                if (neList == null) {
                    neList = new ArrayList();
                    neSyncMap.put(ne.getName(), neList);
                }
                neList.add(ne);
                syncNE = (MeasurementObject) neList.remove(0);
            }
            if (syncNE == null) {
                CollectorLog.Log("syncNE is null");
                return false;
            }
            
            boolean result = false;
            synchronized (neList) {
                try {
                    result = syncMOManually(syncNE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
        else if (syncType==1) {
            MeasurementObject updateNE =  modifiedMO;
            
            NEDataCollector objDataCollector = null;
            synchronized (m_NEDataCollectors) {
                if (m_NEDataCollectors.containsKey(ne.getName())) {
                    objDataCollector = (NEDataCollector) m_NEDataCollectors.get(ne.getName());
                }
            }

            if (objDataCollector instanceof NEDataCollectorEx1) {
                try {
                    ((NEDataCollectorEx1) objDataCollector).syncNode(updateNE, syncType);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            } else if (objDataCollector instanceof NEDataCollectorIntf) {
                try {
                    ((NEDataCollectorIntf) objDataCollector).syncNode(updateNE, syncType);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            } else {

                try {
                    String neType = null;
                    if (updateNE.getExtendInfo().get("NodeType") != null) {
                        neType = (String) updateNE.getExtendInfo().get("NodeType");
                    } else {
                        CollectorLog.Log("neType is null");
                    }

                    String neVersion = null;
                    if (updateNE.getExtendInfo().get("NodeVersion") != null) {
                        neVersion = (String) updateNE.getExtendInfo().get("NodeVersion");
                    } else {
                        CollectorLog.Log("neVersion is null");
                    }

                    objDataCollector.syncNode(updateNE.getName(), neType, neVersion, syncType);
                } catch (Exception e) {
                    CollectorLog.Log("objDataCollector.syncNode,exception:" + e, CollectorLog.COLLECTOR);
                }
            }
            
            deleteNode(updateNE);
            
            
            return true;
        }
        
        // When the stored node with the same name has a different NodeVersion, it is removed and
        // the new object is assigned in its place; a matching version changes nothing. The monitor
        // on m_nodes is reentrant, so deleteNode and assignNode can lock it again on this thread.
        if (syncType == 9) {
            synchronized (m_nodes) {
                for (Iterator it = m_nodes.iterator(); it.hasNext();) {
                    MeasurementObject netElement = (MeasurementObject) it.next();
                    if (netElement.getName().equals(ne.getName())) {
                        if (((String) netElement.getExtendInfo().get("NodeVersion")).equals(
                                (String) ne.getExtendInfo().get("NodeVersion")))
                            break;
                        else {
                            deleteNode(ne);
                            try {
                                boolean result = assignNode(ne);
                                CollectorLog.Log("update node version result:" + result, CollectorLog.COLLECTOR);
                            } catch (NodeLimitExceededException e) {
                                e.printStackTrace();
                            }
                            // m_nodes was modified, the iterator is no longer valid
                            break;
                        }
                    }
                }
            }
        }

        // Types other than 8 and 1, including 9 after its version check, reach the queue.
        synchronized (syncQueue) {
            syncQueue.add(new SyncWrapper(modifiedMO, ne, syncType));
        }
        createThread();
        return true;
    }

    public int getAssignedNodeCount() {
        return m_nodes.size();
    }


    /**
     * Exits with status 1 if the application context fails to initialize. Otherwise the
     * constructor does all startup, and main returns once it finishes.
     */
    public static void main(String[] args)  {

        if(!AppContext.getContext().initialApp(args)){
            System.exit(1);
        }

        try {
            new Collector(args);
        } catch (RemoteException e) {
            System.out.println("Collector.main: caught RemoteException " + e);
        }
    }

    /**
     * Creating the FileParserAgent singleton is the whole effect of this call.
     */
    public void storeData() {

        FileParserAgent.getInstance();
    }

    /**
     * Reads "key=value" arguments; only isDaemon is used, and Boolean.parseBoolean is true only
     * for "true" in any case. An "isDaemon" with no "=" makes nextToken throw, so the catch
     * returns false and the remaining arguments are skipped.
     */
    boolean processCommandLine(String[] args)
    {

        if(args.length != 0)
        {
            CollectorLog.Log(Arrays.asList(args), CollectorLog.COLLECTOR);
        }
        try
        {
            for(int i = 0; i < args.length; i++){
            	System.out.println(args[i]);
                StringTokenizer st = new StringTokenizer(args[i],"=");
                String key = st.nextToken();
                System.out.println("key:"+key);
                if(key.equals("isDaemon")){
                    setDaemon(Boolean.parseBoolean(st.nextToken().trim()));
                }
            }
            return true;
        }
        catch(Exception e)
        {
        	e.printStackTrace();
            return false;
        }
    }

    /**
     * Puts a comma before each node name, so nodes A and B give ",A,B"; with no nodes the result
     * is empty.
     */
    public String toString(){
        StringBuffer sb = new StringBuffer();
        synchronized(m_nodes){
            for(Iterator it = m_nodes.iterator();it.hasNext();){
                sb.append(","+((MeasurementObject)it.next()).getName());
            }
        }

        return sb.toString();
    }

    /**
     * Valid only after the constructor has stored the manager's parameters.
     */
    public static String getMeasureItemConfig(){
        return (String)params.get("MeasureItemsConf");
    }

    public static HashMap getParams()
    {
        return params;
    }

    /**
     * Builds RMI URLs of the form "//ip:port/module", for example
     * "//localhost:1099/PMCollectorManagerHeartBeat" with all defaults. It tries the primary and
     * then the secondary every second until one resolves, so it can block forever. A failing
     * getParameters leaves the returned map null.
     */
    public static HashMap syncParams(){
        String m_collectorManagerIP = Collector.getPMCollectorManagerIP();
        int m_collectorManagerPort = Collector.getPMCollectorManagerPort();
        
        String m_secondCollectorManagerIP = Collector.getSecondaryPMCollectorManagerIP();
        int m_secondcollectorManagerPort = Collector.getSecondaryPMCollectorManagerPort();
        
        String hbmModuleName = Collector.getPMCollectorManagerHeartBeatModuleName();
        
        String url = "//"+m_collectorManagerIP+":"+m_collectorManagerPort+"/"+hbmModuleName;
        String url1 = "//"+m_secondCollectorManagerIP+":"+m_secondcollectorManagerPort+"/"+hbmModuleName;
        PMCollectorHeartBeatCheck hbm = null;
        // Lookup failures are ignored on purpose, because the loop simply retries.
        while(hbm == null){
            try {
                hbm =(PMCollectorHeartBeatCheck)Naming.lookup(url);
            } catch (NotBoundException e) {
            } catch (MalformedURLException e) {
            } catch (RemoteException e) {
            }
            
            if(hbm == null){
                try {
                    hbm =(PMCollectorHeartBeatCheck)Naming.lookup(url1);
                } catch (NotBoundException e) {
                } catch (MalformedURLException e) {
                } catch (RemoteException e) {
                }
            }
            
            try {
                if(hbm == null){
                    System.out.println("syncParams: hbm is not ready , sleep 1 seconds");
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        HashMap params = null;
        try {
            params = hbm.getParameters();
        } catch (RemoteException e) {
            System.out.println("syncDatabaseConfig:"+e);
        } catch (PmException e) {
            System.out.println("syncDatabaseConfig:"+e);
        }


        return params;
    }

    /**
     * Overwrites the database info file with the text sent by the manager.
     */
    public static void syncDatabaseConfig_310(String dataBaseString)
    {
        File file = new File(PMConfMgr.WebNMSRootDir + "conf/databaseinfo.xml");
        CommonUtil.StringToFile(dataBaseString,file);
    }
    
    /**
     * Overwrites the release info file with the text sent by the manager.
     */
    public static void syncReleaseInfo(String releaseInfo){
        File file = new File(PMConfMgr.WebNMSRootDir + "conf/inms/ReleaseInfo.xml");
        CommonUtil.StringToFile(releaseInfo,file);
    }
    
    /**
     * Unlike the constructor, this check treats a missing TimeZoneConf key as false.
     */
    public static boolean isGMTBasedMode()
    {
        if(params.get("TimeZoneConf")!=null)
            return ((Boolean)params.get("TimeZoneConf")).booleanValue();
        else
            return false;
    }

    /**
     * Falls back to "localhost" when the key is missing and trims a present value.
     */
    public static String getPMCollectorManagerIP(){
        String m_collectorManagerIP = "localhost";
        String scollectorManagerIP = props.getProperty("PMCollectorManagerIP");
        if(scollectorManagerIP != null){
            m_collectorManagerIP = scollectorManagerIP.trim();
        }else{
            System.out.println("couldn't get PMCollectorManagerIP from CollectorConfig.properties,use default value localhost");
        }

        return m_collectorManagerIP;
    }
    
    public static String getSecondaryPMCollectorManagerIP(){
        String m_secondCollectorManagerIP = "localhost";
        String sSecondCollectorManagerIP = props.getProperty("SecondaryPMCollectorManagerIP");
        if(sSecondCollectorManagerIP != null){
            m_secondCollectorManagerIP = sSecondCollectorManagerIP.trim();
        }else{
            System.out.println("couldn't get SecondaryPMCollectorManagerIP from CollectorConfig.properties,use default value localhost");
        }

        return m_secondCollectorManagerIP;
    }

    /**
     * Falls back to 1099; a value that is not a number makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int getPMCollectorManagerPort(){
        String s_collectorManagerPort = props.getProperty("PMCollectorManagerPort");
        int m_collectorManagerPort = 1099;
        if(s_collectorManagerPort != null){
            m_collectorManagerPort = Integer.valueOf(s_collectorManagerPort.trim());
        }else{
            System.out.println("couldn't get PMCollectorManagerPort from CollectorConfig.properties,use default value 1099");
        }

        return m_collectorManagerPort;
    }
    
    public static int getSecondaryPMCollectorManagerPort(){
        String s_secondaryCollectorManagerPort = props.getProperty("SecondaryPMCollectorManagerPort");
        int m_secondaryCollectorManagerPort = 1099;
        if(s_secondaryCollectorManagerPort != null){
            m_secondaryCollectorManagerPort = Integer.valueOf(s_secondaryCollectorManagerPort.trim());
        }else{
            System.out.println("couldn't get SecondaryPMCollectorManagerPort from CollectorConfig.properties,use default value 1099");
        }

        return m_secondaryCollectorManagerPort;
    }
        
    /**
     * Falls back to "PMCollectorManagerHeartBeat", the module name that syncParams puts at the end
     * of both URLs.
     */
    public static String getPMCollectorManagerHeartBeatModuleName(){
        String sPMCollectorManagerHeartBeatModuleName = props.getProperty("PMCollectorManagerHeartBeatModuleName");
        if(sPMCollectorManagerHeartBeatModuleName == null){
            sPMCollectorManagerHeartBeatModuleName = "PMCollectorManagerHeartBeat";
            System.out.println("couldn't get PMCollectorManagerHeartBeatModuleName from CollectorConfig.properties,use default value PMCollectorManagerHeartBeat");
        }else{
            sPMCollectorManagerHeartBeatModuleName = sPMCollectorManagerHeartBeatModuleName.trim();
        }

        return sPMCollectorManagerHeartBeatModuleName;
    }
    
    /**
     * Falls back to 1200 when the key is missing.
     */
    public static int getInitialRegWaitTime(){
        String sInitialRegWaitTime = props.getProperty("InitialRegWaitTime");
        int initialRegWaitTime = 1200;
        if(sInitialRegWaitTime != null){
            initialRegWaitTime = Integer.valueOf(sInitialRegWaitTime.trim());
        }else{
            CollectorLog.Log("couldn't get InitialRegWaitTime from CollectorConfig.properties,use default value 1200",CollectorLog.COLLECTOR);
        }
        return initialRegWaitTime;
    }
    /**
     * Falls back to 2099; the value is not trimmed before parsing.
     */
    public static int getRMIRegistryPortNumber(){
        String sPort = props.getProperty("RMIRegistryPortNumber");
        int port = 2099;
        if(sPort != null){
            port = Integer.valueOf(sPort);
        }else{
            CollectorLog.Log("couldn't get RMIRegistryPortNumber from CollectorConfig.properties,use the default value 2099",CollectorLog.COLLECTOR);
        }
        return port;
    }
    /**
     * Falls back to 2 when the key is missing.
     */
    public static int getMaxRegFailCount(){
        String sMaxRegFailCount = props.getProperty("MaxRegFailCount");
        int maxRegFailCount = 2;
        if(sMaxRegFailCount != null){
            maxRegFailCount = Integer.valueOf(sMaxRegFailCount);
        }else{
            CollectorLog.Log("couldn't get MaxRegFailCount from CollectorConfig.properties,use the default value 2",CollectorLog.COLLECTOR);
        }
        return maxRegFailCount;
    }
    
    /**
     * Falls back to 2 when MaxNodes is missing; the constructor uses this as the node limit.
     */
    public static int getMaxNodes(){
        String sMaxNodes = props.getProperty("MaxNodes");
        int maxNodes = 2;
        if(sMaxNodes != null){
            maxNodes = Integer.valueOf(sMaxNodes);
        }else{
            System.out.println("couldn't get MaxNodes from CollectorConfig.properties,use the default value 300");
        }
        return maxNodes;
    }
    /**
     * Falls back to 30 when the key is missing.
     */
    public static int getHeartBeatPulse(){
        String sHeartBeatPulse = props.getProperty("HeartBeatPulse");
        int heartBeatPulse = 30;
        if(sHeartBeatPulse != null){
            heartBeatPulse = Integer.valueOf(sHeartBeatPulse);
        }else{
            CollectorLog.Log("couldn't get HeartBeatPulse from CollectorConfig.properties,use the default value 30",CollectorLog.COLLECTOR);
        }
        return heartBeatPulse;
    }

    /**
     * Starts a new SyncThread only while the pool holds fewer than five; otherwise no thread is
     * added.
     */
    public void createThread() {
        synchronized (threadPool) {
            if (this.threadPool.size() < 5) {
                SyncThread thread = new SyncThread(threadIDCount++);
                thread.start();
                this.threadPool.add(thread);
            }
        }
    }


    /**
     * A null result becomes Fail when VersionControl.version is 1 and Success when it is 0; any
     * other version returns null. Non-success results pass unchanged. A success is kept only if
     * the returned job is the very same object as aJob and its MO list is non-null; otherwise it
     * becomes Fail carrying aJob.
     */
    public JobOperateResult checkReturnValue(JobOperateResult objJobResult,MeasurementJob aJob){

        if(objJobResult==null){
            CollectorLog.Log("Error:checkReturnValue, exception:null", CollectorLog.COLLECTOR);
            if(VersionControl.version==1){
                objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
            }else if(VersionControl.version==0){
                objJobResult = new JobOperateResult(JobOperateResult.Result_Success, aJob, null);
            }

            return objJobResult;
        }

        if(objJobResult.getOperateResult()!=JobOperateResult.Result_Success){
            return objJobResult;
        }

        MeasurementJob returnJob = objJobResult.getMeasurementJob();
        if(returnJob==null){
            CollectorLog.Log("Error:checkReturnValue, exception:Job is null", CollectorLog.COLLECTOR);
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
            return objJobResult;
        }

        // This is an identity test, so an equal copy sent back by the collector still counts as a
        // failure.
        if(returnJob!=aJob){
            CollectorLog.Log("Error:checkReturnValue, exception:return id is not dispatch");
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
            return objJobResult;
        }

        if(returnJob.getMoList()==null){
            CollectorLog.Log("Error:checkReturnValue, exception:return molist is null");
            objJobResult = new JobOperateResult(JobOperateResult.Result_Fail, aJob, null);
            return objJobResult;
        }

        return objJobResult;
    }
    
    /**
     * An unassigned node is "Abnormal". An assigned node reports the NodeState entry of its extend
     * info, or "Normal" when the map or the entry is missing.
     */
    public static String getNodeStatus(MeasurementObject node){
        synchronized(m_nodes){
            String state = "Normal";
            if(m_nodes.contains(node)){
                if(node.getExtendInfo()==null){
                    state = "Normal";
                }else{
                    state = (String)node.getExtendInfo().get("NodeState");
                    if(state==null){
                        state="Normal";
                    }
                }
            }else{
                state = "Abnormal";
            }
            
            return state;
        }
    }
}

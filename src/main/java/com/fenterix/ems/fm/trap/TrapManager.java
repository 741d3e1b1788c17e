/*
 * Receives SNMP trap datagrams as raw protocol data units from a CommonTrapNotifier, queues them,
 * and processes them on its own thread. receivedData is the producer: it holds the caller while
 * more than 250 units are waiting, then appends the unit to trapVector and wakes the consumer. run
 * is the consumer: it takes units from the front of the queue, turns each into a decoded SnmpPDU,
 * passes it through the trap filters in list order, and logs its variable bindings. Construction
 * registers the listener ports from a comma-separated port string, and cleanUp closes the notifier
 * and waits for run to end.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.trap.forward.TrapForwardIntfBEImpl;
import com.fenterix.nms.util.ULRunProcessInterface;
import com.fenterix.snmp.sas.DefaultProtocolDataUnit;
import com.fenterix.snmp.snmp2.SnmpMessage;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.net.DatagramSocket;
import java.rmi.RemoteException;
import java.util.StringTokenizer;
import java.util.Vector;

public class TrapManager extends Thread implements SocketListener, ULRunProcessInterface{
    static String sLogFile = "logs/TrapManager.txt";
    boolean initialized=false;

    private boolean gracefulShutDown = true;
    /**
     * Loop condition for run. Only cleanUp clears it, and only when gracefulShutDown is false, so
     * with the default true the loop keeps draining queued units after the notifier stops.
     */
    private boolean processFurther = true;

    private boolean dropTrapWhileUnmanaged = false;
    // change this value to turn on off log unknown pdu
    private boolean logUnknownPdu = true;

    public static String trapFilterFile = "conf/alert/trap.filters";

    static boolean needInformAck = false;
    static boolean v3Auth = false;

    private String  portString = null;
    public static TrapPDUDecode decoder;
    /**
     * Loaded from trapFilterFile when the instance is created, before the constructor body runs;
     * processPDU applies the filters in this order, and add/removeTrapFilter change the list at
     * runtime.
     */
    private Vector filterList = SnmpUtil.loadTrapFilters(trapFilterFile);
    private Vector trapVector = new Vector();
    private boolean ifFirstRequest=true;
    private DatagramSocket informSocket = null;
    private Vector informMsg = new Vector();
    /**
     * Monitor used only to time the 25 ms back-off waits in receivedData; nothing in this class
     * notifies it, so each of those waits ends by timeout.
     */
    private final static Integer syncInt = new Integer (1);
    private Runnable r;
    private CommonTrapNotifier ctn=null;
    /**
     * Every constructor sets this to the newest instance, so getInstance and callMain use
     * whichever TrapManager was built last.
     */
    public static TrapManager mgr=null;

    public static boolean showThreadStatus = false;

    int defaultPort = 162;

    /**
     * Reads DEFAULT_TRAP_PORT through FMUtil. A null or empty value keeps 162, and a value that
     * Integer.parseInt rejects, such as "16a", is logged and also gives 162.
     */
    public static int getDefaultPort(){
	int default_port = 162;
	String sDefaultPort = "";
	try{
	    sDefaultPort = FMUtil.getParameter ("DEFAULT_TRAP_PORT");
	    if(sDefaultPort !=null && !sDefaultPort.equals("")){
		default_port = Integer.parseInt(sDefaultPort);
	    }
	}catch(Exception e){
	    NmsLog.error(sLogFile, "not a valid port:"+sDefaultPort + "; TrapManager would listen to default port 162");
	    default_port = 162;
	}
	return default_port;
    }

    public TrapManager(){
	this(getDefaultPort()+"");
    }

    /**
     * Ports are registered here in the constructor rather than in run, so units that arrive before
     * the thread starts wait in trapVector.
     */
    public TrapManager(String port){
	super ("TrapManager");
	needInformAck = false;
	v3Auth = false;
	decoder = new TrapPDUDecode();
	portString = port;
	// A null or empty argument falls back to "162"; a string of spaces is kept as it is, and
	// registerForTraps then registers no port.
	if(portString == null ||  portString.equalsIgnoreCase("")){
	    portString = getDefaultTrapPort();
	}
	mgr = this;
	init();
	initialized = true;
    }

    /**
     * Creates and starts the shared instance on first use. If an instance was already constructed
     * directly, it is returned as it is and is not started here.
     */
    public static TrapManager getInstance(){
	if(mgr ==null){
		mgr = new TrapManager();
		mgr.start();
	    }
	return mgr;
    }

    /**
     * The notifier is started before any port is handed to it, and it gets the same grace setting
     * as this manager.
     */
    public void init(){
	ctn = new CommonTrapNotifier();
	ctn.setGraceShutDown(gracefulShutDown);
	ctn.start();
	registerForTraps();
	NmsLog.debug(sLogFile,"Register successfuul for trap in port: "+portString);
    }

    void registerForTraps(){
	if(!portString.trim().equals("")){
	    ctn.registerForTraps(getPortArray(portString), this);
	}
    }
    /**
     * Passes the same port list used for registration; for a blank port string that list is null.
     */
    void deRegisterForTraps(){
	ctn.deRegisterForTraps(getPortArray(portString), this);
    }

    public void receivedData(DefaultProtocolDataUnit prodata)
	throws RemoteException{

	// only queue the received packet here; conversion into SnmpPDU happens in run()
	NmsLog.debug(sLogFile, "Receiving pdu from :"+prodata.getHostAddress()+"; port="+prodata.getRemotePort());
	// Back-pressure: the notifier's calling thread waits in 25 ms steps until the queue holds 250
	// units or fewer, so a burst slows the sender instead of growing the queue.
	while(trapVector.size()>250){
	    try{
		synchronized(syncInt){
		    syncInt.wait(25);
		}
	    }catch(InterruptedException tie){}
	}
	trapVector.addElement(prodata);

	// The append itself relies on Vector's own locking; this block only wakes run if it is waiting
	// on an empty queue.
	synchronized(trapVector){
	    trapVector.notifyAll();
	}
    }

    public String getDefaultTrapPort(){
	return "162";
    }

    private int [] getPortArray()
    {
	if (portString.trim().equals(""))
	{
	    return null;
	}

	return getPortArray(portString);
    }

    /**
     * Splits a comma-separated list such as "162, 1162,abc" into {162, 1162}. Tokens that are not
     * integers are logged and left out, and a blank string returns null instead of an empty array.
     */
    private int [] getPortArray(String sport)
    {
	if (sport.trim().equals(""))
	{
	    return null;
	}

	StringTokenizer st = new StringTokenizer(sport, ",");

	int size = st.countTokens();

	Vector vport = new Vector();

	for (int i=0; i < size; i++)
	{
	    String token = (String)st.nextElement();

	    try
	    {
		int port = Integer.parseInt(token.trim());
		vport.addElement(new Integer(port));
	    }
	    catch (NumberFormatException nfe)
	    {
		NmsLog.error(sLogFile,"Invalid Integer value, " + token + " for port in TrapInput. " + nfe);
	    }
	}

	// Sized to the valid tokens only, so skipped entries leave no gaps.
	int[] iport = new int[vport.size()];
	for (int j=0; j < iport.length; j++)
	{
	    iport[j] = ((Integer)vport.elementAt(j)).intValue();
	}

	return iport;
    }

    String getPortString()
    {
	return portString;
    }

    public void run(){

	// Runs while the notifier is alive or units remain queued, so units already queued are still
	// processed after the notifier stops, unless cleanUp cleared processFurther.
	while ((ctn.alive() || trapVector.size() > 0) && processFurther){
	    try{
		if (showThreadStatus){
		    NmsLog.debug(sLogFile, "TrapManager-->Run(): current size is :"+trapVector.size());
		}
		if(trapVector.size()>0){
			 NmsLog.debug(sLogFile, "Recevided traps in buffer, size="+trapVector.size());
		    // Removes the oldest unit first, so units are processed in arrival order.
		    DefaultProtocolDataUnit prodata = (DefaultProtocolDataUnit)trapVector.remove(0);
		    if(prodata!=null){
			SnmpPDU myPDU = getSnmpPDU(prodata);
			if (myPDU == null){
			    NmsLog.error(sLogFile,"Error in parsing DefaultProtocolDataUnit into SnmpPDU:" + prodata.toString());
			    // An unparsable unit is dropped and the loop moves on to the next one.
			    continue;
			}
			// Version 0 is SNMPv1, which carries enterprise and specific-type fields. For other
			// versions the second variable binding, the trap OID, is logged.
			int spectype = myPDU.getVersion();
			if (spectype == 0){
			    NmsLog.debug(sLogFile, "received V1 pdu: enterprise=" + myPDU.getEnterprise() + "; st=" + myPDU.getSpecificType());
			}else{
			    NmsLog.debug(sLogFile, "Receiving V2 pdu : trapoid= "+myPDU.getVariable(1).toString());
			}
			if(myPDU != null) {
			    processPDU(myPDU);
			}
		    }
		} else {
		    try{
			synchronized(trapVector){
			    // With an empty queue, waits up to 10 seconds, or until receivedData or cleanUp
			    // notifies, and then rechecks the loop condition. The timeout also lets the loop
			    // notice that the notifier has stopped.
			    trapVector.wait(10000);
			}
		    }catch(InterruptedException ie){
		    }
		}
	    }catch(Exception e){
		// An exception while handling one unit is logged and the loop goes on to the next.
		NmsLog.error(sLogFile, "TrapManager-->run(), Error: "+NMSUtil.getExceptionString(e));
	    }
	}
	NmsLog.error(sLogFile, "run(), Existing.... , end of TrapManager daemon");
    }

    /**
     * Wraps the raw bytes in an SnmpMessage, takes its PDU and decodes it. A false decode returns
     * null. An exception is logged and the method returns whatever PDU it had obtained so far,
     * which is null if building the message failed.
     */
    private SnmpPDU getSnmpPDU(DefaultProtocolDataUnit prodataunit){

	SnmpPDU myPDU = null;
	try{
	    SnmpMessage mymsg = new SnmpMessage(prodataunit.getData());
	    myPDU = mymsg.getPDU();

	    boolean decodeFlag = myPDU.decode();
	    if(!decodeFlag){
		NmsLog.error(sLogFile, "SnmpPDU decode Error:");
		return null;
	    }

	    // DNS lookup is turned off, and the sender's address and port are copied from the unit so
	    // that filters and logs see where the trap came from.
	    myPDU.setDNSLookup(false);
	    myPDU.setRemoteHost(prodataunit.getHostAddress());
	    myPDU.setRemotePort(prodataunit.getRemotePort());
	}catch(Exception e){
	    NmsLog.error(sLogFile, "Exception caught in TrapInput while converting the received trap into SnmpPDU object. "+NMSUtil.getExceptionString(e));
	}
	return myPDU;
    }

    /**
     * Returns true when a filter dropped the PDU or it was handled. Returns false only when its
     * command is none of the three accepted codes. Exceptions are logged and also end in true.
     */
    private boolean processPDU(SnmpPDU myPDU){
	NmsLog.debug(sLogFile, "process single pdu:");
	Vector ss = myPDU.getVariableBindings();
	for(int tt=0; tt<ss.size(); tt++){
	    SnmpVarBind sasva = (SnmpVarBind)ss.elementAt(tt);
	    String tname = sasva.getObjectID().toString().trim();
	    String tvalue = sasva.getVariable().toString().trim();
	    NmsLog.debug(sLogFile, tname +"="+tvalue);
	}

	try {
		//processed pdu could still be null if dropped by the trap filters
	    Object processedPDU = null;
	    boolean recognizedTrap = false;

	    processedPDU = myPDU;
	    NmsLog.debug(sLogFile, "current trap filter size :"+filterList.size());
	    // Each filter that matches gets the current PDU. It may return null to drop it, the same
	    // PDU, or a replacement SnmpPDU that later filters then match and receive. Filters that
	    // don't match leave the PDU as it is.
	    for(int i=0; i<filterList.size(); i++){
	    	TrapFilterWrapper trapFilterWrapper = (TrapFilterWrapper)filterList.elementAt(i);
	    	if(trapFilterWrapper != null){
		    if(trapFilterWrapper.matchTrap(myPDU)){
	    		recognizedTrap = true;
	    		processedPDU = trapFilterWrapper.doFilter(myPDU);
		    }
		    if(processedPDU == null){
			return true; // dropped by the filter
		    }else{
			// filter has passed it.
			if(processedPDU instanceof SnmpPDU){
			    // filter has chosen to send another decorated pdu.
			    myPDU = (SnmpPDU)processedPDU;
			}
		    }
	    	}
	    }

	    if (processedPDU == null && recognizedTrap) {
		return true;
	    }

	    // Only these three command codes reach the logging step; any other code is logged as an
	    // error and the method returns false.
	    if(myPDU.getCommand() == -89 || myPDU.getCommand() == -92 || myPDU.getCommand() == -90){
		    if(logUnknownPdu)
		    {
			// Logs the PDU as it stands after filtering, which may be a replacement supplied by a
			// filter.
			logUnknowPDU((SnmpPDU)processedPDU);
		    }
	    }else{
		NmsLog.error(sLogFile, "PDU is not valid snmppdu");
		return false;
	    }
		}catch (Exception e) {
		    NmsLog.error(sLogFile, "[Excpetion] in processPDU(): "+NMSUtil.getExceptionString(e));
	    }

		return true;
    }

	/**
	 * Logs the sender and each binding as name=value; a null PDU logs nothing.
	 */
	private void logUnknowPDU(SnmpPDU myPDU){
		if(myPDU != null){
	    	NmsLog.debug(sLogFile, "received known pdu from host= "+myPDU.getRemoteHost());
	    	Vector ss = myPDU.getVariableBindings();
			for(int tt=0; tt<ss.size(); tt++){
				SnmpVarBind sasva = (SnmpVarBind)ss.elementAt(tt);
				String tname = sasva.getObjectID().toString().trim();
				String tvalue = sasva.getVariable().toString().trim();
				NmsLog.debug(sLogFile, tname +"="+tvalue);
			}
		}
	}

	/**
	 * Closes the notifier first. In non-graceful mode run then stops at its next loop check.
	 * Notifying trapVector cuts short the 10 second wait, and join blocks until run returns.
	 */
	void cleanUp(){
	ctn.close();
	if(!gracefulShutDown) {
		processFurther = false; //cause immediate shutdown
	}
	if (informSocket != null){
		informSocket.close();
	}

	// wake up the run loop
	synchronized(trapVector){
	    trapVector.notifyAll();
	}

	try{
	    join();
	}catch(Exception e){}

	NmsLog.error(sLogFile, "TrapManager-->cleanUp(), finish");
    }

    /**
     * Appended filters run after the loaded ones, because processPDU applies the list in order.
     */
    public synchronized void addTrapFilter(TrapFilterWrapper tfw) {
		filterList.addElement(tfw);
    }

    public synchronized void removeTrapFilter(TrapFilterWrapper tfw){
		filterList.removeElement(tfw);
    }
    public synchronized void removeTrapFilter(String name){
		for(int i=0; i<filterList.size(); i++){
	    	TrapFilterWrapper trapFilterWrapper = (TrapFilterWrapper)filterList.elementAt(i);
			if(trapFilterWrapper != null) {
			    String fname = trapFilterWrapper.getFilterName();
			    if(fname.equals(name)) {
					removeTrapFilter(trapFilterWrapper);
			    }
			}
		}
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change which filters run.
     */
    public Vector getAllTrapFilter(){
		return filterList;
    }

    /**
     * Only reads and returns a list from the given file; the active filters are not replaced.
     */
    public Vector loadTrapFilters(String filename) {
		return SnmpUtil.loadTrapFilters(filename);
    }

    /**
     * Starts mgr, so an earlier constructor call must already have set it, and then brings up trap
     * forwarding.
     */
    public void callMain(String[] args) {
        mgr.start();
        // trap forwarding, with its remote configuration for the client's window
        TrapForwardIntfBEImpl.getInstance();
        NmsLog.error(sLogFile, "start trap manager successfully");
    }
    public boolean isInitialized(){
	return initialized;
    }
    public void shutDown(){
	cleanUp();
	NmsLog.error(sLogFile, "TrapManager-->shutDown(), shutting down trap manager successfully");
    }

    public void log(String mes){
	NmsLog.debug(sLogFile, mes);
    }
    /**
     * Creates a decoder if none exists yet; every constructor also replaces it with a new one.
     */
    public static TrapPDUDecode getTrapDecoder(){
	if(decoder == null){
	    decoder = new TrapPDUDecode();
	}
	return decoder;
    }
    public int getQueueSize(){
    return trapVector.size();
    }

	public int getFilterSize(){
	return filterList.size();
	}

}

/*
 * Queues incoming SNMP trap PDUs and turns each into an alarm on a single consumer thread, which
 * runs the PDU through the configured filter wrappers and falls back to a default event. Producers
 * call addTrap, or addDirectTrap to skip checks; the run loop takes PDUs in FIFO order from
 * trapBuffer. When RETRIEVE_LOST_TRAP is on, addTrap tracks the last sequence number per source in
 * nodeIds. On a gap, it starts a TrapRetriever thread that fetches the missing entries by SNMP
 * get. The retriever either queues them back through addDirectTrap or hands them straight to the
 * default action interface.
 */
package com.fenterix.ems.fm.trap.helper;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.FaultInit;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;
import com.fenterix.ems.fm.trap.SnmpUtil;
import com.fenterix.ems.fm.trap.TrapFilterWrapper;
import com.fenterix.ems.fm.trap.TrapUtil;
import com.fenterix.snmp.beans.SnmpTarget;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;
import com.fenterix.snmp.snmp2.SnmpVar;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class AlarmGenerator extends Thread{
	public  String sLogFile = "logs/AlarmGenerator.txt";	
	public static String DEFAULT_CONF_FILE = "conf/alert/alarmgen.conf";
	String alarmConfFile = "";
	Vector neGenerators = new Vector();
	/**
	 * When false, addTrap skips all sequence tracking and queues every PDU directly; it is
	 * switched through setRetrieveTrap.
	 */
	public static boolean RETRIEVE_LOST_TRAP = false;
	/**
	 * Milliseconds each TrapRetriever sleeps before fetching, passed in by addTrap when it detects
	 * a gap.
	 */
	public static long delay_interval=2000;
	/**
	 * Soft limit on trapBuffer: addDirectTrap adds only once the size is at most this value, so
	 * the buffer can briefly hold buffer_size+1 entries.
	 */
	int buffer_size = 500;
	Vector trapBuffer = new Vector(buffer_size);	
	/**
	 * Maps a source name to the last accepted sequence number, stored as a decimal String and
	 * parsed back by getLastSeqNo.
	 */
	Hashtable  nodeIds = new Hashtable();
	/**
	 * Monitor used only so that blocked producers in addDirectTrap can sleep in 25 ms slices.
	 */
	private static Integer syncInt = new Integer(1);
	
	public static String historyAlarmTrapOid = ".1.3.6.1.4.1.7064.800.2.3.2.2.5.1.2";
	public static AlarmGenerator alarmGen = null;
	
	/**
	 * Creates the instance lazily from DEFAULT_CONF_FILE; the constructor also starts the consumer
	 * thread.
	 */
	public static AlarmGenerator getInstance(){		
		if(alarmGen ==null)
			alarmGen = new AlarmGenerator(DEFAULT_CONF_FILE);
		
		return alarmGen;
	}	
	
	/**
	 * Generators are loaded before start() is called, so run never sees an empty list caused by
	 * start-up order.
	 */
	public AlarmGenerator(String confFile){
		super("FM_AlarmGenerator");
		alarmConfFile = confFile;
		initialize();
		this.start();
	}

	public void initialize(){
		neGenerators =SnmpUtil.loadAlarmGenerators(alarmConfFile);		
	}

	/**
	 * Polls every 500 ms until FaultInit reports the start-up sync done, so no alarm is generated
	 * before then. After that, each pass handles one PDU or waits up to 1 s on trapBuffer for
	 * addDirectTrap's notify. Any exception is logged and the loop carries on.
	 */
	public void run(){
		while(true){
			try{
				if(!FaultInit.getSynFlag()){
					NmsLog.debug(sLogFile, "start up syn has not been finished yet");
					FMUtil.doWait(500);
					continue;
				}
				
				if(trapBuffer.size()>0){
					NmsLog.debug(sLogFile, "generate pdu");
					SnmpPDU pdu = (SnmpPDU)trapBuffer.remove(0);
					if(pdu != null)
						generateAlarm(pdu);						
					
				}else{					
					try{
						synchronized(trapBuffer){
							trapBuffer.wait(1000);
						}
					}catch(Exception ex){
						NmsLog.error(sLogFile, "Error in buffer.wait(), Exp:" + NMSUtil.getExceptionString(ex));
					}
				}				
			}catch(Exception e){
				NmsLog.error(sLogFile, "exception in run(): " + NMSUtil.getExceptionString(e));
			}

		}
	}

	/**
	 * Example: the first trap from a source has seq 10, so 9 is recorded and no gap is seen. A
	 * later seq 14 with last 10 starts a retriever for 11..13, records 14 and queues the PDU. A
	 * seq of 10 or less is dropped.
	 */
	public void addTrap(SnmpPDU pdu){
		if(!RETRIEVE_LOST_TRAP){
			addDirectTrap(pdu); 
			return;			
		}
		
		String ip = pdu.getRemoteHost();
		int port = pdu.getRemotePort();
		
		NmsLog.debug(sLogFile, "ip="+ip+"; port="+port);
		int currentSeqNo = getPduSeqNo(pdu);
		
		// -1 covers a missing or unparseable sequence variable and the probable-cause-500 case, so
		// such PDUs bypass tracking but are still queued.
		if(currentSeqNo==-1){
			NmsLog.error(sLogFile, "seqno is -1, en= "+pdu.getEnterprise()+";st="+pdu.getSpecificType()+"; ip="+ip+", port="+port);
			addDirectTrap(pdu);
			return;				
		}		
		
		boolean bNeSupportAlarmRetrivel = true;
		String source = getNeId(pdu);		
		if(source ==null){
			bNeSupportAlarmRetrivel = false;
			source = ip;			
		}
		if(!bNeSupportAlarmRetrivel){
			NmsLog.error(sLogFile, "pdu does not contain NEID, which is regarded as do not support  lost alarm retirval function");
			addDirectTrap(pdu);
			return;
		}
			
		// Seeding an unknown source with current-1 makes its first trap look in sequence, so no
		// retrieval is started for it.
		int lastSeqNo = -1; 
		if(!nodeIds.containsKey(source)){
			updateLastId(source, currentSeqNo-1);
			lastSeqNo = currentSeqNo-1;
		}else{
			lastSeqNo = getLastSeqNo(source);
		}
		
		NmsLog.debug(sLogFile, "lastNo= "+lastSeqNo+"; curentNo="+currentSeqNo+"; for souce=:"+source);
		
		// Duplicates and replays are discarded without queuing, and nodeIds is left unchanged.
		if(currentSeqNo <= lastSeqNo){
			NmsLog.error(sLogFile, "currentSeqNo < = lastSeqNo; curent=" +currentSeqNo +"; lastSeq=" +lastSeqNo);
			NmsLog.error(sLogFile, "pdu:"+pdu.toString());
			return;
		}
		
		if(currentSeqNo > (lastSeqNo+1)){
			//some traps are lost, start a thread to retrieve them
			
			NmsLog.error(sLogFile, "currentSeqNo>(lastSeqNo+1); trap is lost curent=" +currentSeqNo +"; lastSeq=" +lastSeqNo);
			NmsLog.error(sLogFile, "pdu:"+pdu.toString());
			// The range is inclusive on both ends and excludes the current trap, which is queued
			// below.
			TrapRetriever retrieveThread = new TrapRetriever(ip, port, source, lastSeqNo+1,currentSeqNo-1,delay_interval);
			retrieveThread.start();
			NmsLog.error(sLogFile, "start retriver thread to get lost trap, startIndex=" +(lastSeqNo+1) +" ; endIndex=" +(currentSeqNo-1));
		}
				
		// Retrieved traps later enter through addDirectTrap, so only this line advances the
		// recorded number for a source.
		this.updateLastId(source,currentSeqNo);
		addDirectTrap(pdu);
	}
	
	/**
	 * A numeric NE id is mapped to the NE name when the topology lookup knows it; otherwise the id
	 * string is kept. A non-numeric value is returned unchanged. With neither id variable present,
	 * the result is the sender host if the other variable is present, else null.
	 */
	public String getNeId(SnmpPDU pdu){
		//get the ne name of this pdu
		Hashtable table = SnmpUtil.getPduVarHash(pdu);
		String val = null;
		val= (String)table.get(FMConstant.MSWITCH_TRAP_NEID);
		if(val==null){
			val = (String)table.get(FMConstant.MSWITCH_TRAP_NEID2);
		}
		if(val != null){
			//convert a numeric ne id to the ne name
			int iNeId = -1;
			try{
				int i = Integer.parseInt(val);
				iNeId = i;
			}catch(Exception e){
				iNeId = -1;
			}
			if(iNeId != -1){
				String neName  = FMUtil.fault2topo.getNeName(val);
				NmsLog.debug(sLogFile, "convert neid to nename, neid=" + iNeId + "; name=" + neName);
				if(neName != null)
					val= neName;	
			}
		}else {
			// no ne id: use the sender address when this variable is present
			String temp = (String)table.get(".1.3.6.1.4.1.40476.2.3.2.2.2.1.3.0");
			if(temp != null){
				return pdu.getRemoteHost();
			}
		}
		
		NmsLog.error(sLogFile, "getNeId(), neId = " + val);
		return val;
	}

	/**
	 * Blocks the caller while the buffer is over buffer_size, which throttles producers such as
	 * the trap receiver and retriever threads.
	 */
	public void addDirectTrap(SnmpPDU pdu){
		NmsLog.debug(sLogFile, "add trap into buffer: "+pdu.toString());
				
		while(trapBuffer.size()>buffer_size){
			NmsLog.error(sLogFile, "buffer is full, trying to wait, curentsize:"+trapBuffer.size()+"; defaultsize="+buffer_size);				
			try{
				synchronized(syncInt){
					syncInt.wait(25);
				}
			}catch(Exception ex){
				NmsLog.error(sLogFile, "Error in syncInt.wait(), Exp:" + NMSUtil.getExceptionString(ex));
			}	
		}
			
		synchronized(trapBuffer){
			trapBuffer.addElement(pdu);
			// Wakes the consumer's timed wait in run, so a new PDU is handled at once rather than
			// after the 1 s timeout.
			trapBuffer.notifyAll();			
		}						
	}

	/**
	 * Each wrapper is tried in list order. If a matching filter returns null, processing stops. If
	 * it returns an SnmpPDU, that PDU replaces the current one for later wrappers, and any other
	 * object leaves the PDU as it was. The enterprise check sits inside the loop, so it only
	 * applies when at least one generator is loaded.
	 */
	public synchronized void generateAlarm(SnmpPDU pdu){
		NmsLog.debug(sLogFile, "AlarmGenerator.generateAlarm(),pdu ="+SnmpUtil.printPdu(pdu));
		Object obj =null;
		for(int i=0; i<neGenerators.size(); i++){			
			String enterprise = pdu.getEnterprise() == null ? null : pdu.getEnterprise().toString();
			if(enterprise == null){
				NmsLog.debug(sLogFile, "pdu enterprise is null: ");
				return;
			}
			NmsLog.debug(sLogFile, "pdu enterprise=" +pdu.getEnterprise().toString()+"; st="+pdu.getSpecificType());
			TrapFilterWrapper wrapper = (TrapFilterWrapper)neGenerators.elementAt(i);
			boolean match = wrapper.matchTrap(pdu);
			NmsLog.debug(sLogFile, "match : "+match);
			if(match){
				NmsLog.debug(sLogFile, "AlarmGenerator.generateAlarm(), pdu match generator="+wrapper.getFilterName());
				obj = wrapper.doFilter(pdu);
				if(obj ==null){
					return;
				}else{
					if((obj instanceof SnmpPDU)){
						pdu=(SnmpPDU)obj;
					}
				}
			}
		}

		//generate the default event when no filter matched or a filter handed back a pdu
		NmsLog.error(sLogFile, "AlarmGenerator.generateAlarm(), no NE generator match this pdu, pdu enterrise="
		+pdu.getEnterprise()+" ; pdu specifictype="+pdu.getSpecificType()+";  Generating default event..");
		
		// obj holds the last matching filter's result. If nothing matched, or that result is a
		// PDU, the default event is generated; any other result type suppresses it.
		if(obj == null || (obj instanceof SnmpPDU)){
			if(obj != null) pdu=(SnmpPDU)obj;			
			TrapUtil.genereteDefaultEvent(pdu);
		}
	}

	/**
	 * Returns -1 both for an unknown source and for a stored value that does not parse.
	 */
	public int getLastSeqNo(String source){
		int lastSeqNo =-1;
		if(nodeIds.containsKey(source)){
			String temp = (String)nodeIds.get(source);
			lastSeqNo = getIntValue(temp);
		}
		return lastSeqNo;
	}

	/**
	 * Tries three sequence variables in order and uses the first present. The plain probable-cause
	 * variable is checked first; the form indexed by the sequence id is read only when the plain
	 * one is absent and the id is non-empty.
	 */
	private int getPduSeqNo(SnmpPDU pdu){
		int id = -1;
		Hashtable variables = SnmpUtil.getPduVarHash(pdu);
		String sId = (String)variables.get(".1.3.6.1.4.1.40476.2.3.2.2.2.1.1.0");
		if(sId == null){
			sId =(String)variables.get(FMConstant.MSWITCH_TRAP_SEQNO);
		}
		if(sId == null){
			sId = (String)variables.get(FMConstant.MSWITCH_TRAP_SEQNO2);
		}
		
		// the probable cause = 500 alarm for mSwitch will not do any
		// processing
		String val = null;
		if ((val = (String) variables.get(FMConstant.MSWITCH_HISTOR_PROBABLECAUSE)) != null) {
			if (val.trim().equals("500")) {
				NmsLog.error(sLogFile, "Receiving probable cause = 500 alarm : "
						+ pdu.getRemoteHost());
				return -1;
			}
		} else if((sId!=null)&&(!sId.equals(""))){
			val = (String) variables.get(FMConstant.MSWITCH_HISTOR_PROBABLECAUSE+"."+sId);
			if(val!=null){
				if (val.trim().equals("500")) {
					NmsLog.error(sLogFile, "Receiving probable cause = 500 alarm : "+ pdu.getRemoteHost());
					return -1;
				}
			}
		}
		
		if(sId == null){
			return id;
		}else{		
			id = getIntValue(sId);
			return id;
		}		
	}
	
	/**
	 * A null or non-numeric string gives -1 after printing the stack trace, so a real value of -1
	 * cannot be told apart from a failure.
	 */
	public int getIntValue(String s){
		int ret = -1;
		try{				
			ret= Integer.parseInt(s);
		}catch(Exception e){
			e.printStackTrace(System.err);			
		}	
		return ret;
	}

	public void updateLastId(String source, int currentId){
		synchronized(nodeIds){
			nodeIds.put(source,String.valueOf(currentId));
		}
	}

	public  void printNodeSeqNoTable(){
		Enumeration e = nodeIds.keys();
		while(e.hasMoreElements()){
			String key = (String)e.nextElement();
			NmsLog.error(sLogFile, "keyvalue,  "+key+" = "+nodeIds.get(key));
		}
	}

	public void printAlarmQueueSize(){
		NmsLog.error(sLogFile, "cucrent queue size is :"+ trapBuffer.size());
	}

	public static synchronized void setRetrieveTrap(boolean retrieve){
		RETRIEVE_LOST_TRAP = retrieve;
	}
	
	public static boolean getRetrieveTrap(){
		return RETRIEVE_LOST_TRAP;
	}
	
	public int getGeneratorSize(){
		return neGenerators.size();
	}
	
	public int getQueueSize(){
		return trapBuffer.size();
	}
	
	/**
	 * Removes every wrapper with the given name; stepping i back keeps the element shifted into
	 * slot i from being skipped.
	 */
	public void removeGenerator(String name){
		for(int i=0; i<this.neGenerators.size(); i++){
			TrapFilterWrapper wrapper = (TrapFilterWrapper)neGenerators.elementAt(i);
			if((wrapper !=null)&& (wrapper.getFilterName().equals(name))){
				neGenerators.remove(wrapper);
				wrapper = null;
				i--;
			}
		}
	}

	/**
	 * Fetches one inclusive range of missing sequence numbers from one source, a single time,
	 * after delayTime.
	 */
	class TrapRetriever extends Thread{
		String ip;
		String logFile = "logs/AlarmTrapRetriever.txt";
		int port;
		String source;
		int start; 
		int end;
		boolean finished = false;
		long delayTime = 5000;
		
		public TrapRetriever(String ip, int port, String source, int start, int end, long delayTime){
			this.ip = ip;
			this.port = port;
			this.source = source;
			this.start = start;
			this.end = end;
			this.finished =false;
			this.delayTime = delayTime;
		}
		/**
		 * For MSWITCH sources, each row becomes a Properties set that is passed to the default
		 * action interface, bypassing the queue and filters. Other sources yield stored PDUs that
		 * re-enter the outer queue. finished is set only after all of them are handed on.
		 */
		public void run(){			
			FMUtil.doWait(delayTime);
			
			String index = FMConstant.G3_HISTORY_ALARM_INDEX;
			
			NmsLog.debug(logFile, "call run() of retrieve thread, source="+this.source+"; from="+this.start+"; to="+this.end);
			FaultDefaultActionInf inf = FMUtil.getDefaultActionInf();
			if(inf.getNEType(source).equalsIgnoreCase("MSWITCH")){
				Vector all = getMswitchLostTrap(source,this.start,this.end);
				for(int i=0; i<all.size(); i++){
					Properties prop = (Properties)all.elementAt(i);
					inf.generateAlarm(prop);
				}
			}else{
				Vector lostAlarm = getG3LostTrap(source, index, start, end);
				synchronized(this){
				for(int i=0; i<lostAlarm.size(); i++){
					addDirectTrap((SnmpPDU)lostAlarm.elementAt(i));
				}
				}
			}
			finished = true;
		}
		
		/**
		 * Reads index.i for each i from first to last; the octet-string value is rebuilt into a
		 * PDU credited to ip on port 162. Rows with no value are skipped. An exception ends the
		 * loop, and the traps gathered so far are returned.
		 */
		public Vector getG3LostTrap(String source, String index, int first, int last){
			Vector traps = new Vector();
			try{
				NmsLog.debug(logFile, "id range need to retrieved: from="+first+"; end="+last);
				FMUtil.getFault2TopoInf();
				
				SnmpTarget target = SnmpUtil.getSnmpTargetForGet(source);
				// Without a configured target, the source name is used as host with community
				// public on port 161.
				if(target == null){
					target = new SnmpTarget();
					target.setTargetHost(source);
					target.setCommunity("public");
					target.setTargetPort(161);
				}
				target.setTimeout(2);
				
				String pduIndexStr;
				SnmpOID pduOid;
				String octets;
				byte[] pduBytes;
				SnmpVar octPdu;
				SnmpPDU tempPdu = null;		
				for(int i=first; i<= last; i++){	
					pduIndexStr = index+"."+i;
					NmsLog.error(logFile, "get pdu string index:" + pduIndexStr);
					pduOid = new SnmpOID(pduIndexStr);
					octPdu = target.snmpGet(pduOid);
					
					if(octPdu!=null){										
						octets = octPdu.toString();
						pduBytes= SnmpUtil.getByteFromOctets(octets);
						tempPdu = SnmpUtil.getPDUFromBytes(pduBytes,ip, 162);
						traps.add(tempPdu);
					}
				}
				
			}catch(Exception e){
				NmsLog.error(logFile, "Exception while gettting lost trap for souce="+ip+"; startid= "+first+"; endindx="+last+ "; exception:"+NMSUtil.getExceptionString(e));
			}
			
			NmsLog.debug(logFile, " retriver size : "+traps.size());
			return traps;
		}	
		
		
		public Vector getMswitchLostTrap(String source, int first, int last){
			Vector traps = new Vector();
			
			// The order of these column ids fixes the result[k] positions read below, so both
			// lists must change together.
			String[] tableIds = {FMConstant.MSWITCH_HISTORY_ENTITYTYPE,FMConstant.MSWITCH_HISTORY_ENTITYINSTANCE,
					FMConstant.MSWITCH_HISTORY_ALARMTYPE,FMConstant.MSWITCH_HISTOR_ALARMSEVERITY,
					FMConstant.MSWITCH_HISTOR_OCCURTIME,FMConstant.MSWITCH_HISTOR_SENDTIME,
					FMConstant.MSWITCH_HISTOR_PROBABLECAUSE,FMConstant.MSWITCH_HISTOR_SPECAIPROBLEM,
					FMConstant.MSWITCH_HISTOR_CORRID, FMConstant.MSWITCH_HISTOR_ADDINFO};
			
			try{
				NmsLog.debug(logFile, "id range need to retrieved: from="+first+"; end="+last);
				FMUtil.getFault2TopoInf();
				
				SnmpTarget target = SnmpUtil.getSnmpTargetForGet(source);
				if(target == null){
					target = new SnmpTarget();
					target.setTargetHost(source);
					target.setCommunity("public");
					target.setTargetPort(161);
				}
				target.setTimeout(2);
				
				String neName = source;		
				
				for(int i=first; i<= last; i++){	
					SnmpOID[] oids = new SnmpOID[tableIds.length];
					for(int j=0;j<tableIds.length;j++){
						oids[j] = new SnmpOID(tableIds[j]+"."+i);
					}
					
					// One request fetches all ten columns of row i; a null result skips the row.
					SnmpVar[] result = target.snmpGetList(oids);
					if(result != null){
						Properties prop = new Properties();
						prop.setProperty("entityType", result[0].toString());
						prop.setProperty("entityInstance", result[1].toString());
						prop.setProperty("alarmType", result[2].toString());
						prop.setProperty("alarmSeverity", result[3].toString());
						 
						// A time that cannot be decoded (-1) is replaced by the local current time
						// in milliseconds.
						long occurTime = SnmpUtil.getLongFromDataTimeByte(result[4].toBytes());
						if(occurTime==-1){
							occurTime=System.currentTimeMillis();
						}
						prop.setProperty("occurTime", occurTime+"");		
						
						prop.setProperty("sendTime", result[5].toString());
						prop.setProperty("probableCause", result[6].toString());
						prop.setProperty("specialReason", result[7].toString());
						prop.setProperty("corrId", result[8].toString());					
						prop.setProperty("addInfo", result[9].toString());
						
						// neId is the source string passed to the retriever, and seqNo is the row
						// index i.
						prop.setProperty("neId", neName);
						prop.setProperty("seqNo", i+"");
						
						NmsLog.error(logFile, "retrieve alarm properties: "+prop.toString());
						traps.add(prop);
					}				
				}
				
			}catch(Exception e){
				NmsLog.error(logFile, "Exception while gettting lost trap for souce="+source+"; startid= "+first+"; endindx="+last+ "; exception:"+NMSUtil.getExceptionString(e));
			}
			
			NmsLog.debug(logFile, " retriver size : "+traps.size());
			return traps;
		}
	}
}

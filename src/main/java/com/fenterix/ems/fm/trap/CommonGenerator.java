/*
 * Turns a received SNMP trap PDU into an Event or an Alarm, hands that record to the fault
 * manager, and passes the trap on to trap forwarding. createEvent and createAlarmEvent choose a
 * parser in the same way. For PDU versions 1 and 2 they read the trap OID from the second variable
 * binding and look it up by OID. For any other version they use the generic trap type or, for type
 * 6 and above, the enterprise OID together with the specific type. generateEvent and generateAlarm
 * run create, add and forwardTrap in that order, and skip the last two steps when creation returns
 * null.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.trap.forward.AlarmModel;
import com.fenterix.ems.fm.trap.forward.TrapForwardIntfBEImpl;
import com.fenterix.snmp.snmp2.SnmpPDU;

public class CommonGenerator {

	/**
	 * Log file that every method here writes to; it is public and static, so any code can reassign
	 * it.
	 */
	static public String sLogFile = "logs/CommonGenerator.txt";	
	
	// creates an event from a trap PDU
	public static Event createEvent(SnmpPDU pdu, EventParserResource resource) {
		NmsLog.debug(sLogFile, "createEvent(), start");
		// A null PDU or resource returns null before any parsing, so generateEvent stores and
		// forwards nothing.
		if ((pdu == null) || (resource == null)) {
			return null;
		}		
		String trapOID = null;
		EventParser parser = null;		
		// Only version values 1 and 2 take the OID path; any other value, including 0, which the
		// error log below treats as the enterprise format, uses the enterprise/trap-type lookup.
		if (pdu.getVersion() == 1 || pdu.getVersion() == 2) {
			try {

				trapOID = pdu.getVariableBinding(1).getVariable().toString(); // second binding holds the trap OID
				String sIszero = trapOID.substring(trapOID.lastIndexOf(".")+1, trapOID.length()); // if its zero, shrink it
				if (sIszero.equals("0")) {
					trapOID = trapOID.substring(0, trapOID.lastIndexOf("."));
				}
			} catch (Exception e) {
				// Any exception while reading or cutting the OID is logged and leaves trapOID
				// null, so the method returns null instead of throwing.
				NmsLog.error(sLogFile, "TrapOID parsing error, " + NMSUtil.getExceptionString(e));
				trapOID = null;
			}
			if (trapOID == null) {
				NmsLog.error(sLogFile, "Trap OID is null, can not get the parser");
				return null;
			}
			// The flag is true for an OID key here and false for the generic trap-type key below;
			// the resource decides what the flag means.
			parser = resource.getParser(trapOID, true);
		} else {
			String enterpriseID = pdu.getEnterprise().toString();
			String specficType = pdu.getSpecificType() + "";
			int GTrapType = pdu.getTrapType();
			// Generic trap types 0 to 5 are looked up by the number alone, e.g. type 3 uses key
			// "3"; type 6 (enterpriseSpecific) needs the enterprise OID and specific type
			// together.
			if (GTrapType < 6) {
				parser = resource.getParser( GTrapType + "", false);
			} else {
				parser = resource.getParser(enterpriseID, specficType);
			}				
		} 
		
		// The log names the fields that were used for the lookup, so its text depends on the PDU
		// version.
		if (parser == null) {
			if (pdu.getVersion() == 0) {
				NmsLog.error(sLogFile, "cant' not get parser for event paring, enterprise :" + pdu.getEnterprise() + ";  specifictype :" 
						 + pdu.getSpecificType() + "; ip=" + pdu.getRemoteHost());
			} else {
				NmsLog.error(sLogFile, "cant' not get parser for event paring, trapoid :" + trapOID + "; ip=" + pdu.getRemoteHost());
			}
			return null;
		}
		long t1 = System.currentTimeMillis();
		Event event = new Event();
		event.setCreateTime(System.currentTimeMillis());
		// The parser returns the event to use, which is checked for null next; the create time is
		// set before parsing.
		event = parser.parseTrap(event, pdu);
		long t2 = System.currentTimeMillis();		
		if (event == null) {
			NmsLog.error(sLogFile, "createEvent()), event is null");
			return null;
		}
		// t1 and t2 bracket event creation and parseTrap only, not the lookup.
		NmsLog.error(sLogFile, "timed used in parsing event:" + (t2 - t1) + ", eventId=" + event.getEventId());
		NmsLog.debug(sLogFile, "createEvent(), genereate event:" + event.getProperties());
		return event;
	}


	
	/**
	 * Events are forwarded with AlarmModel.SEVERITY_EVENT and isAlarm false; a failed creation
	 * skips both storing and forwarding.
	 */
	public static void generateEvent(SnmpPDU pdu, EventParserResource resource) {
		Event event = createEvent(pdu, resource);
		if (event != null) {
			addEvent(event);		
			forwardTrap(pdu, AlarmModel.SEVERITY_EVENT, false, event);
		} 
	}


    public static void addEvent( Event event ) {
        FaultMgrStub.addEvent(event);
    }

	/*
	 * creates an alarm from a trap PDU
	 */
	  public static Alarm createAlarmEvent(SnmpPDU pdu, AlarmParserResource resource) {	
		NmsLog.debug(sLogFile, "createAlarm(), start ");
		if ((pdu == null) || (resource == null)) {
			return null;
		}
		String trapOID = null;
		AlarmParser parser = null;
		// Same parser selection as createEvent, but against an AlarmParserResource and its
		// AlarmParser.
		if (pdu.getVersion() == 1 || pdu.getVersion() == 2) {
			try {

				trapOID = pdu.getVariableBinding(1).getVariable().toString(); // second binding holds the trap OID
				String sIszero = trapOID.substring(trapOID.lastIndexOf(".")+1, trapOID.length()); // if its zero, shrink it
				if (sIszero.equals("0")) {
					trapOID = trapOID.substring(0, trapOID.lastIndexOf("."));
				}
				
			} catch (java.lang.Exception e) {
				NmsLog.error(sLogFile, "TrapOID parsing error, " + NMSUtil.getExceptionString(e));
				trapOID = null;
			}				
			
			if (trapOID == null) {
				NmsLog.error(sLogFile, "Trap OID is null, can not get the parser");
				return null;
			}
			parser = resource.getParser(trapOID, true);
		} else {
			String enterpriseID = pdu.getEnterprise().toString();
			String specficType = pdu.getSpecificType() + "";
			int GTrapType = pdu.getTrapType();
			if (GTrapType < 6) {
				parser = resource.getParser( GTrapType + "", false);
			} else {
				parser = resource.getParser(enterpriseID, specficType);
			}							
		} 
		
		if (parser == null) {
			if (pdu.getVersion() == 0) { 
				NmsLog.error(sLogFile, "cant' not get parser for event paring, enterprise :" + pdu.getEnterprise() + ";  specifictype :" 
					 + pdu.getSpecificType() + ";ip=" + pdu.getRemoteHost());
			} else {
				NmsLog.error(sLogFile, "cant' not get parser for event paring, trapOid =" + trapOID + "; ip=" + pdu.getRemoteHost());
			}
			return null;
		}
		long t1 = System.currentTimeMillis();
		Alarm event = new Alarm();
		event.setCreateTime(System.currentTimeMillis());
		event = parser.parseTrap(event, pdu);
		if (event == null) {
			NmsLog.error(sLogFile, "createAlarm(), alarm parsed error, it is null");
			return null;
		}
		// set alarm index
		event.setId(1L);
		long t2 = System.currentTimeMillis();
		NmsLog.error(sLogFile, "createAlarm(), timsed caused for parsing "+ event.getAlarmId() + " is " + (t2 - t1));
		NmsLog.debug(sLogFile, "createAlarm(), Generate alarm event:" + event.getProperties());
		return event;
	    }
	
	
	/**
	 * Unlike generateEvent, this forwards with the parsed alarm's own severity and isAlarm true.
	 */
	public static void generateAlarm(SnmpPDU pdu, AlarmParserResource resource) {
		Alarm event = createAlarmEvent(pdu, resource);
		if (event != null) {
			addAlarm(event);
			forwardTrap(pdu, event.getSeverity(), true, event);
		}
	}	

	/**
	 * Hands the trap that made the alarm or event on to trap forwarding (trap.forward).
	 */
	public static void forwardTrap(SnmpPDU pdu, int severity, boolean isAlarm, Object obj) {
		// Every exception is caught and logged, so a forwarding failure never reaches the caller
		// after the record has already been added.
		try {
			AlarmModel model = new AlarmModel();
			model.setIpAddress(pdu.getRemoteHost());
			model.setSeverity(severity);
			model.setAlarmOrEvent(isAlarm);
			model.setAlarmObj(obj);
			TrapForwardIntfBEImpl.getInstance().forwardTrap(pdu, model);
		} catch (Exception e) {
			NmsLog.error(sLogFile, "forwardTrap(), " + NMSUtil.getExceptionString(e));
		}
	}
	
     public static void addAlarm( Alarm event ) {
        FaultMgrStub.addAlarm(event);
    }

}

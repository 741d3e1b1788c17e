/*
 * Carries one received trap from PDU to effects. execute reads the NE type, and parseTrap picks a
 * parser by NE type and protocol to turn the PDU into a ParseEntity. The action factory turns that
 * entity into commands, which run in list order, and then the trap is forwarded with its severity.
 * Each early exit (no NE type, no parser or null parse result, no actions) writes a lost-trap log
 * line and skips all later steps. doActionPerform is the separate path for alarm-sync results,
 * running the commands the factory produces for a sync type.
 */
package com.fenterix.em.broadband.common.alarm;

import com.fenterix.em.broadband.common.alarm.action.ICommand;
import com.fenterix.em.broadband.common.alarm.action.TrapActionFactory;
import com.fenterix.em.broadband.common.alarm.parser.ParserFactory;
import com.fenterix.em.broadband.common.alarm.parser.ParserInf;
import com.fenterix.em.broadband.common.alarm.util.TrapData;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.trap.CommonGenerator;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBFMworkflowCtrl {

    private static List<String> neTypeNeedUpdate = new ArrayList<String>();
    /**
     * Entity-type codes to replace before the mapping lookup in doETSpecial. The map is keyed by
     * the code's decimal text, because that lookup builds its key with "" + etCode.
     */
    private static Map<String, Integer> etSpecial = new HashMap<String, Integer>();
    static {
        etSpecial.put("52", 47);
        etSpecial.put("53", 48);
        etSpecial.put("54", 49);
        etSpecial.put("55", 50);
        etSpecial.put("56", 51);
        etSpecial.put("115", 105);
        etSpecial.put("116", 106);
        etSpecial.put("279", 30);
        etSpecial.put("280", 29);
        etSpecial.put("281", 44);
    }

    public static void execute(Object trapPDU, String ipAddress) {
        TrapData trapdata = new TrapData(trapPDU);
    	String neType = trapdata.getMotype();
        if (neType == null || neType.length() == 0) {
        	FmLogUtil.writeLostTrapLog("BBFMworkflowCtrl->execute: The trap is lost because cann't get NEType for IPAddress" + ipAddress);
            return;
        }

        // The TrapData already built above is passed on, so parseTrap does not build it again.
        ParseEntity result = parseTrap(trapPDU, neType,trapdata);
        if (result == null) {
        	FmLogUtil.writeLostTrapLog("BBFMworkflowCtrl->execute: The trap is lost because Parse Entity is null");
            return;
        }
        //trap 处理数量＋1
        BBTrapManager.setTrapProcessed(BBTrapManager.getTrapProcessed() + 1);

        FmLogUtil.writeOutLog("BBFMworkflowCtrl->execute: the parse result is:" + result.toString());
        List actionQueue = TrapActionFactory.getAllActions(result);
        if (actionQueue == null || actionQueue.size() == 0) {
        	FmLogUtil.writeLostTrapLog("BBFMworkflowCtrl->execute: The trap is lost because no action return from factory");
            return;
        }
        // Commands run in the order the factory returned them. An exception from one stops the
        // remaining commands and the forwarding step.
        Iterator it = actionQueue.iterator();
        while (it.hasNext()) {
            ICommand command = (ICommand) it.next();
            command.execute();
        }
        // on to trap forwarding, as the trap manager's own alarms and events go (severity 6: an event)
        CommonGenerator.forwardTrap((SnmpPDU) trapPDU, result.getSeverity(), result.getSeverity() != 6, result);
    }

    public static void doActionPerform(Object result, int syncType) {
    	FmLogUtil.writeOutLog("BBFMworkflowCtrl->doActionPerform: the sync type is "+syncType);
        List syncActions = TrapActionFactory.produceSyncAction(result, syncType);

        Iterator sit = syncActions.iterator();
        while (sit.hasNext()) {
            ICommand actionCmd = (ICommand) sit.next();
            actionCmd.execute();
        }
    }

    public static ParseEntity parseTrap(Object pdu, String neType, TrapData trapdata) {
        ParseEntity parseResult = null;

	  	// Callers other than execute may pass null trapdata; it is then built from the PDU.
	  	if(trapdata== null){
	    	trapdata = new TrapData(pdu);
	    }
	
	  	// Parsers are looked up by NE type and protocol joined with "@" and lowercased. For
	  	// example, type "OLT" with protocol "SNMP" gives the key "olt@snmp".
	  	String key = (neType +"@"+trapdata.getProtocol()) .toLowerCase();
	  	ParserInf bbParser = ParserFactory.getParser(key);
        if (bbParser == null) {
        	FmLogUtil.writeErrLog("BBFMworkflowCtrl->parseTrap: there are no parser for NE type is:" + neType);
        	FmLogUtil.writeLostTrapLog("BBFMworkflowCtrl->parseTrap: The trap is lost because no parser found for key"+key);
            return null;
        }

        Object result = bbParser.processTrap(pdu, trapdata);

        // The cast assumes the parser returns a ParseEntity or null. Null makes execute log the
        // trap as lost.
        return (ParseEntity)result;
    }

    private static void doSPSpecial(String neType, ParseEntity parseResult, int spCode) {
        // Code 72 becomes 67, which lies in 61–78, so it returns unchanged like the other excluded
        // codes (560, 61–78, 450–457). Any other code takes its text from the default action
        // mapping, and a null mapping leaves the sep cause as it was.
        if (spCode == 72) {
            spCode = 67;
        }
        if (spCode == 560 || (spCode >= 61 && spCode <= 78)
                || (spCode >= 450 && spCode <= 457)) {
            return;
        } else {
            String sp = FMUtil.getDefaultActionInf().getSpMapString(neType, spCode);
            if (sp != null) {
                parseResult.setSepCause(sp);
            }
        }
    }

    private static void doETSpecial(String neType, ParseEntity parseResult, int etCode) {
        // For example, code 279 is looked up as 30. Codes not in etSpecial are looked up
        // unchanged, and a null result leaves the entity type as it was.
        if (etSpecial.get("" + etCode) != null) {
            etCode = etSpecial.get("" + etCode);
        }
        String et = FMUtil.getDefaultActionInf().getEtMapString(neType, etCode);
        if (et != null) {
            parseResult.setEntityType(et);
        }
    }

    /**
     * True only when the type is listed in neTypeNeedUpdate.
     */
    private static boolean isNeedUpdate(String type) {
        if (neTypeNeedUpdate.contains(type)) {
            return true;
        } else {
            return false;
        }

    }

}

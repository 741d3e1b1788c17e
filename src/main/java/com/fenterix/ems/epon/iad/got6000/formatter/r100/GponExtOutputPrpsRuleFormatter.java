/*
 * Shows a GPON external output rule bitmask as a list of localized labels, each ending in ";".
 * Bits 0x20000 down to 0x1000 select forced close or open and the alarm severity triggers. Bits
 * 0x800 down to 0x1 select external alarm inputs 12 to 1. Labels appear in descending bit order,
 * and bits above 0x20000 are ignored.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPsgTBcfgTable;

/**
 * Description: GponExtOutputPrpsRuleFormatter
 *
 */
public class GponExtOutputPrpsRuleFormatter extends SnmpFieldFormatter {

    /**
     * Constructor
     *
     * @param anApplication Application instance.
     */
    public GponExtOutputPrpsRuleFormatter(IApplication anApplication) {
        super(anApplication);
    }

    /**
     * Format the external output rule bit mask
     * to a display string.
     *
     * @param aMibBean SnmpMibBean
     * @param aProperty String
     * @return String
     */
    public String format(SnmpMibBean aMibBean, String aProperty) {
    	IGuiComposer guiComposer = fApplication.getActiveDeviceManager().getGuiComposer();
        // The property must hold an Integer; unboxing a null value throws.
        int ruleBits = (Integer)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        String rule = "";
        // Example: 0x20003 gives "Mandatory Close;External Alarm Inupt 2;External Alarm Inupt 1;"
        // in localized form. Each label brings its own ";", so the result ends with one, and 0
        // gives an empty string.
        if ((ruleBits & 0x20000) == 0x20000) {
        	rule += guiComposer.getString("Mandatory Close") + ";";
        }
        if ((ruleBits & 0x10000) == 0x10000) {
        	rule += guiComposer.getString("Mandatory Open") + ";";
        }
        if ((ruleBits & 0x8000) == 0x8000) {
        	rule += guiComposer.getString("Warning Alarm") + ";";
        }
        if ((ruleBits & 0x4000) == 0x4000) {
        	rule += guiComposer.getString("Minor Alarm") + ";";
        }
        if ((ruleBits & 0x2000) == 0x2000) {
        	rule += guiComposer.getString("Major Alarm") + ";";
        }
        if ((ruleBits & 0x1000) == 0x1000) {
        	rule += guiComposer.getString("Critical Alarm") + ";";
        }
        
        // For these bits, bit n counted from 0 stands for input n+1. The label keys are looked up
        // exactly as written.
        if ((ruleBits & 0x800) == 0x800) {
        	rule += guiComposer.getString("External Alarm Inupt 12") + ";";
        }
        if ((ruleBits & 0x400) == 0x400) {
        	rule += guiComposer.getString("External Alarm Inupt 11") + ";";
        }
        if ((ruleBits & 0x200) == 0x200) {
        	rule += guiComposer.getString("External Alarm Inupt 10") + ";";
        }
        if ((ruleBits & 0x100) == 0x100) {
        	rule += guiComposer.getString("External Alarm Inupt 9") + ";";
        }
        if ((ruleBits & 0x80) == 0x80) {
        	rule += guiComposer.getString("External Alarm Inupt 8") + ";";
        }
        if ((ruleBits & 0x40) == 0x40) {
        	rule += guiComposer.getString("External Alarm Inupt 7") + ";";
        }
        if ((ruleBits & 0x20) == 0x20) {
        	rule += guiComposer.getString("External Alarm Inupt 6") + ";";
        }
        if ((ruleBits & 0x10) == 0x10) {
        	rule += guiComposer.getString("External Alarm Inupt 5") + ";";
        }
        if ((ruleBits & 0x8) == 0x8) {
        	rule += guiComposer.getString("External Alarm Inupt 4") + ";";
        }
        if ((ruleBits & 0x4) == 0x4) {
        	rule += guiComposer.getString("External Alarm Inupt 3") + ";";
        }
        if ((ruleBits & 0x2) == 0x2) {
        	rule += guiComposer.getString("External Alarm Inupt 2") + ";";
        }
        if ((ruleBits & 0x1) == 0x1) {
        	rule += guiComposer.getString("External Alarm Inupt 1") + ";";
        }
        return rule;
    }

    private String getValue(Integer index) {
    	String value = null;
    	OltPsgTBcfgTable mibBean = new OltPsgTBcfgTable(fApplication.getSnmpProxy());
    	mibBean.setOltPsgTBcfgGrpIndex(index);
		try {
			mibBean.retrieve();
			value = mibBean.getOltPsgTBcfgGrpName() == null ? 
					index.toString() : mibBean.toString();
		} catch (MibBeanException e) {
			e.printStackTrace();
		}
    	return value;
    }
}

/*
 * Maps the coded feature fields of a SIP AS profile row to localized labels from the active
 * device's GUI composer. format checks the bean type, then chooses one of five fields by
 * case-insensitive property name. It switches on that field's integer value. Each listed code maps
 * to one label, and any code without a case gives an empty string.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipASProfileTable;

/**Formatter of OntSipASProfileTable. */
public class GponOntSipASProfileTableFormatter extends SnmpFieldFormatter
{

    public GponOntSipASProfileTableFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    /**
     * A bean of another type, or a property name outside the five handled here, returns an empty
     * string.
     */
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        if(!(aMibBean instanceof GponOntSipASProfileTable))
            return "";
        GponOntSipASProfileTable bean = (GponOntSipASProfileTable)aMibBean;
        IGuiComposer gui = fApplication.getActiveDeviceManager().getGuiComposer();
        // Caller-ID codes are 0 for Disabled plus the single values 1, 2, 4, 8, 16 and 32. The
        // switch matches exact values only, so a combined value such as 3 (1 plus 2) matches no
        // case and returns "".
        if(aProperty.equalsIgnoreCase("GponOntSipCallerId"))
        {
            int callerId = bean.getGponOntSipCallerIdInteger();
            switch(callerId)
            {
            case 0:
                return gui.getString("Disabled");

            case 1:
                return gui.getString("calling number");

            case 2:
                return gui.getString("calling name");

            case 4:
                return gui.getString("CID blocking");

            case 8:
                return gui.getString("CID number");

            case 16:
                return gui.getString("CID name");

            case 32:
                return gui.getString("Anonymous CID blocking");
            }
            return "";
        }
        else
        if(aProperty.equalsIgnoreCase("GponOntSipCw"))
        {
            int sipcw = bean.getGponOntSipCwInteger();
            switch(sipcw)
            {
            case 0:
                return gui.getString("Disabled");

            case 1:
                return gui.getString("call waiting");

            case 2:
                return gui.getString("caller ID announcement");
            }
            return "";
        }
        else
        if(aProperty.equalsIgnoreCase("GponOntSipCallProcessing"))
        {
            int sipcw = bean.getGponOntSipCallProcessingInteger();
            switch(sipcw)
            {
            case 0:
                return gui.getString("Disabled");

            case 1:
                return gui.getString("3way");

            case 2:
                return gui.getString("call transfer");

            case 4:
                return gui.getString("call hold");

            case 8:
                return gui.getString("call park");

            case 16:
                return gui.getString("Do not disturb");

            case 32:
                return gui.getString("Flash on emergency service call");

            case 64:
                return gui.getString("Emergency service originating hold");

            case 128:
                return gui.getString("6way");
            }
            return "";
        }
        else
        if(aProperty.equalsIgnoreCase("GponOntSipCallPresentation"))
        {
            int sipcw = bean.getGponOntSipCallPresentationInteger();
            switch(sipcw)
            {
            case 0:
                return gui.getString("Disabled");

            case 1:
                return gui.getString("Message waiting indication splash ring");

            case 2:
                return gui.getString("Message waiting indication special dial tone");

            case 4:
                return gui.getString("Message waiting indication visual indication");

            case 8:
                return gui.getString("Call forwarding indication");
            }
            return "";
        }
        else
        if(aProperty.equalsIgnoreCase("GponOntSipDirectConnection"))
        {
            int sipcw = bean.getGponOntSipDirectConnectionInteger();
            switch(sipcw)
            {
            case 0:
                return gui.getString("Disabled");

            case 1:
                return gui.getString("Direct connect feature enabled");

            case 2:
                return gui.getString("Dial tone feature delay option");
            }
            return "";
        }
        else
            return "";
    }
}

/*
 * Classifies an incoming SNMP trap PDU by its varbind count and converts it to an alarm or event
 * record through BeanTransformer. processTrap returns that record, or null when the PDU has too
 * few varbinds or a step inside the try throws. Both cases are logged through FmLogUtil rather
 * than propagated.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.parser.ParserInf;
import com.fenterix.em.broadband.common.alarm.util.TrapData;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.common.BeanTransformer;
import com.fenterix.snmp.snmp2.SnmpPDU;

public class GponTrapParser implements ParserInf
{
    public GponTrapParser()
    {
    }
    
    public void init()
    {
    }

    public Object processTrap(Object aTrapPDU, TrapData aTrapdata)
    {
        // The cast runs before the try, so an argument that is not an SnmpPDU throws
        // ClassCastException to the caller.
        SnmpPDU snmpPDU = (SnmpPDU) aTrapPDU;
        Object ret = null;
        try
        {
            // the number of varbinds tells an alarm trap from an event trap
            if (isAlarmPdu(snmpPDU))
            {
                // The alarm test must run first, because 13 or more varbinds also passes the event
                // test. A PDU with 13 varbinds lands here, one with 10 goes to the event branch,
                // and one with 5 is logged as lost.
                ret = BeanTransformer.transFormAlarm(new GponAlarmBean(snmpPDU, aTrapdata));
            }
            else if (isEventPdu(snmpPDU))
            {
            	GponEventBean bean = new GponEventBean(snmpPDU, aTrapdata);
            	performListener(bean);
                ret = BeanTransformer.transFormEvent(bean);
            }
            else
                FmLogUtil
                        .writeLostTrapLog("GponTrapParser->processTrap: The trap is lost for the size of VarBinds is illegal.");
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("GponTrapParser->processTrap: exception" + e.getMessage());
            FmLogUtil.writeErrLog(e);
        }
        
        return  ret;
    }

    private void performListener(GponEventBean bean)
	{
	}

	private boolean isEventPdu(SnmpPDU snmpPDU)
    {
        int vbSize = snmpPDU.getVariableBindings().size();
        return vbSize >= 7;
    }

    private boolean isAlarmPdu(SnmpPDU snmpPDU)
    {
        int vbSize = snmpPDU.getVariableBindings().size();
        return vbSize >= 13;
    }

}

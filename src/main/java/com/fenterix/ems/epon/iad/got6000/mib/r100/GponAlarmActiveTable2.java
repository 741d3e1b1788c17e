/*
 * Narrows the active alarm list to one slot. setSlot stores the slot number, and the overriding
 * retrieveAll loads every row through the parent before keeping only the matching ones.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Iterator;
import java.util.Vector;

public class GponAlarmActiveTable2 extends GponAlarmActiveTable {

    public GponAlarmActiveTable2(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
    }

    /**
     * Stays 0 until setSlot is called, so call setSlot before retrieveAll.
     */
    private int slotindex;
    public void setSlot(int i){
        slotindex =i;
    }
    public Vector retrieveAll() throws MibBeanException {
        Vector ret = new Vector();
        Vector v = super.retrieveAll();
        Iterator it = v.iterator();
        while (it.hasNext()) {
            GponAlarmActiveTable alarm = (GponAlarmActiveTable) it.next();

            int et = alarm.getGponAlarmActiveEntityType();
            // Rows of any other entity type are dropped. For types 2002, 2005 and 2006,
            // getSlotID888 maps the instance to a slot, and the row is kept only when that slot
            // equals slotindex.
            if(et==2002||et==2005||et==2006){
                long instance = alarm.getGponAlarmActiveEntityInstance();
                int slotid = GponModuleIndexUtil.getSlotID888((int)instance);
                if(slotindex==slotid){
                    ret.add(alarm);
                }
            }
        }
        return ret;
    }
}

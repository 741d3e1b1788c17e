/*
 * Shows a group index as the display text of the matching OltPsgTBcfgTable row. format reads the
 * Integer index from the bean and passes it to getValue. getValue keys a new config bean with that
 * index and retrieves the row over SNMP.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPsgTBcfgTable;

/**
 * Formatter for 'OltPsgTBstatusGrpIndex'. with OltPsgTBcfgTable
 */
public class OltPsgTBstatusGrpIndexFormatter extends SnmpFieldFormatter
{
    public OltPsgTBstatusGrpIndexFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public String format(SnmpMibBean aMibBean, String aProperty)
    {
        Integer index = ((Integer)MibBeanUtil.getSimpleProperty(aMibBean, aProperty));

        String value = getValue(index);

        return value;
    }

    /**
     * Returns the bean's toString when the row has a group name, or the index as text when the
     * name is null. On a MibBeanException the error is printed and null is returned, since value
     * keeps its initial null.
     */
    private String getValue(Integer index)
    {
        String value = null;
        
        OltPsgTBcfgTable mibBean = new OltPsgTBcfgTable(fApplication.getSnmpProxy());
        mibBean.setOltPsgTBcfgGrpIndex(index);
        
        try
        {
            mibBean.retrieve();
            value = mibBean.getOltPsgTBcfgGrpName() == null ? index.toString() : mibBean.toString();
        }
        catch (MibBeanException e)
        {
            e.printStackTrace();
        } 
        
        return value;
    }

}

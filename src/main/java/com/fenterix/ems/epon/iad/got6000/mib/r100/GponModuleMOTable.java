/*
 * Maps one row of a module logical-spec table whose single data column is
 * GponModuleMOLogicalSpecId, with the module index kept in index slot 0. retrieve and retrieveAll
 * read that column, and modify writes it. add sets row status 4 and saves the spec id together
 * with rowStatus in one save; delete sets row status 6 and saves rowStatus alone. The
 * GponModuleEntityExtFid property reuses the OID of the lock and stat beans, while the accessors
 * of that name work on index slot 0.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponModuleMOTable extends SnmpMibBean {
    public static final String GponModuleEntityExtFid = "GponModuleEntityExtFid";
    public static final String GponModuleMOLogicalSpecId = "GponModuleMOLogicalSpecId";

    public GponModuleMOTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponModuleEntityExtFid, new SnmpMibBeanProperty(
                        GponModuleEntityExtFid,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.1.1.1",
                        (byte) 2));
        initProperty(GponModuleMOLogicalSpecId, new SnmpMibBeanProperty(
                        GponModuleMOLogicalSpecId,
                        ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.7.1.1",
                        (byte) 4));
        // The rowStatus property is registered under a literal name with no constant. add and
        // delete look it up by the same literal, so the two spellings must match.
        initProperty("rowStatus", new SnmpMibBeanProperty(
                "rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.7.1.2",
                (byte) 2));
    }

    public Integer getGponModuleEntityExtFid() {
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityExtFid(Integer aUtsGponModuleEntityExtFid) {
        setIndex(0, aUtsGponModuleEntityExtFid);
    }

    public String getGponModuleMOLogicalSpecId() {
        return (String) getProperty(GponModuleMOLogicalSpecId).getValue();
    }

    public void setGponModuleMOLogicalSpecId(String aUtsGponModuleMOLogicalSpecId) {
        getProperty(GponModuleMOLogicalSpecId).setValue(aUtsGponModuleMOLogicalSpecId);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponModuleMOLogicalSpecId));
        return super.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponModuleMOLogicalSpecId));
        int[] noDeletedCheckIndex = {1};
        return super.loadAll(noDeletedCheckIndex);
    }

    public boolean modify() throws MibBeanException {
        super.prepareSave(getProperty(GponModuleMOLogicalSpecId));
        return super.save();
    }

    public boolean add() throws MibBeanException {
        // row status 4: createAndGo
        super.setRowStatus(new Integer(4));
        // The spec id set beforehand goes out in the same save as the row status.
        super.prepareSave(getProperty(GponModuleMOLogicalSpecId));
        super.prepareSave(getProperty("rowStatus"));
        return super.save();
    }

    public boolean delete() throws MibBeanException {
        // row status 6: destroy
        super.setRowStatus(new Integer(6));
        // delete hands only rowStatus to prepareSave, so the spec id held by the bean plays no
        // part in it.
        super.prepareSave(getProperty("rowStatus"));
        return super.save();
    }

}

/*
 * Represents rows of a static route table indexed by destination IP and mask, with next hop and
 * egress interface as data columns and a rowStatus column used to create and delete rows. retrieve
 * and modify act on the row picked by the two indices, while retrieveAll loads every row. add
 * queues rowStatus alongside the data columns before save, and delete queues rowStatus alone. A
 * GponIfCfgTable built on the same proxy lets getGponStaticRouteCfgEgressIntf1 turn the numeric
 * egress interface into an interface name.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Static route configuration table MIB bean class.
 */
public class GponStaticRouteCfgTable extends SnmpMibBean {

    /**
     * Property names.
     */
    public static final String GponStaticRouteCfgDestIp =  "GponStaticRouteCfgDestIp";
    public static final String GponStaticRouteCfgMask =  "GponStaticRouteCfgMask";
    public static final String GponStaticRouteCfgNexthop =  "GponStaticRouteCfgNexthop";
    public static final String GponStaticRouteCfgEgressIntf =  "GponStaticRouteCfgEgressIntf";
    /**
     * Created once per bean in the constructor and used by every getGponStaticRouteCfgEgressIntf1
     * call.
     */
    GponIfCfgTable ifCfgtable;

    /**
     * One and only constructor.
     * @param aSnmpProxy the SNMP proxy
     */
    public GponStaticRouteCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        this.ifCfgtable = new GponIfCfgTable(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponStaticRouteCfgDestIp,
                    new SnmpMibBeanProperty(GponStaticRouteCfgDestIp,
                                            ".1.3.6.1.4.1.40476.1.3.20.1.2.15.1.1",
                                            (byte) 4)
                    );
        initProperty(GponStaticRouteCfgMask,
                    new SnmpMibBeanProperty(GponStaticRouteCfgMask,
                                            ".1.3.6.1.4.1.40476.1.3.20.1.2.15.1.2",
                                            (byte) 4)
                    );
        initProperty(GponStaticRouteCfgNexthop,
                    new SnmpMibBeanProperty(GponStaticRouteCfgNexthop,
                                            ".1.3.6.1.4.1.40476.1.3.20.1.2.15.1.3",
                                            (byte) 64)
                    );
        initProperty(GponStaticRouteCfgEgressIntf,
                    new SnmpMibBeanProperty(GponStaticRouteCfgEgressIntf,
                                            ".1.3.6.1.4.1.40476.1.3.20.1.2.15.1.4",
                                            (byte) 2)
                    );
        // The literal "rowStatus" is looked up by the same string in add and delete, so all three
        // must match; no public constant exists for it.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.2.15.1.100",
                (byte) 2));
        
    }

    //---------------------------------------------------
    // Index based getter/setter.
    //---------------------------------------------------
    public String getGponStaticRouteCfgDestIp() {

    	// DestIp is index position 0 and Mask position 1; together they pick the row that
    	// retrieve, modify and delete address.
    	return (String)getIndex(0);
    }
    public void setGponStaticRouteCfgDestIp(String aUtsGponStaticRouteCfgDestIp) {
        setIndex(0, aUtsGponStaticRouteCfgDestIp);
    }

    public String getGponStaticRouteCfgMask() {
    	return (String)getIndex(1);
    }
    public void setGponStaticRouteCfgMask(String aUtsGponStaticRouteCfgMask) {
    	setIndex(1, aUtsGponStaticRouteCfgMask);
    }

    //---------------------------------------------------
    // Property based getter/setter.
    //---------------------------------------------------
    public String getGponStaticRouteCfgNexthop() {
        return (String)getProperty(GponStaticRouteCfgNexthop).getValue();
    }
    public void setGponStaticRouteCfgNexthop(String aUtsGponStaticRouteCfgNexthop) {
        getProperty(GponStaticRouteCfgNexthop).setValue(aUtsGponStaticRouteCfgNexthop);
    }

    /**
     * Returns the raw numeric interface index; getGponStaticRouteCfgEgressIntf1 maps it to a name.
     */
    public Integer getGponStaticRouteCfgEgressIntf() {
        return (Integer)getProperty(GponStaticRouteCfgEgressIntf).getValue();
    }

    /**
     * @return The name of the egress interface, or an empty string if none matches.
     */
    public String getGponStaticRouteCfgEgressIntf1() {
    	// Unboxing into int throws NullPointerException if the egress interface has no value, so
    	// call this after a retrieve.
    	int id = (Integer)getProperty(GponStaticRouteCfgEgressIntf).getValue();
    	// retrieveAllName is called again on each invocation; nothing is cached in this bean.
    	Vector ifCfg = ifCfgtable.retrieveAllName();
    	// The instanceof test sits in the loop condition, so the scan stops at the first element
    	// that is not a GponIfCfgTable instead of skipping it. The first row whose ifIndex equals
    	// id wins; e.g. id 3 returns the name of the first row with ifIndex 3.
    	for (int i = 0; i < ifCfg.size() && ifCfg.get(i) instanceof GponIfCfgTable; i++) {
    		GponIfCfgTable gct = (GponIfCfgTable)ifCfg.get(i);
    		if (gct.getGponIfCfgIfIndex().intValue() == id) {
    			return gct.getGponIfCfgIfName();
    		}
    	}
        // Reached when no row matched before the scan ended, including when the vector is empty.
        return "";
    }
    public void setGponStaticRouteCfgEgressIntf(Integer aUtsGponStaticRouteCfgEgressIntf) {
        getProperty(GponStaticRouteCfgEgressIntf).setValue(aUtsGponStaticRouteCfgEgressIntf);
    }

    //----------------------------------------------------
    // Overwrite parent's retrieve() method.
    //----------------------------------------------------
    /**
     * @return Whether retrieve action is successful.
     * @throws MibBeanException
     */
    public boolean retrieve() throws MibBeanException {
    	// Only the two data columns are queued; DestIp and Mask form the row index set through
    	// setIndex.
    	prepareRead(super.getProperty(GponStaticRouteCfgNexthop));
    	prepareRead(super.getProperty(GponStaticRouteCfgEgressIntf));
        return load();
    }

    //----------------------------------------------------
    // Overwrite parent's retrieveAll() method.
    //----------------------------------------------------
    /**
     * @return The vector of listed properties on all rows.
     * @throws MibBeanException
     */

    public Vector retrieveAll() throws MibBeanException {
    	prepareRead(super.getProperty(GponStaticRouteCfgNexthop));
    	prepareRead(super.getProperty(GponStaticRouteCfgEgressIntf));
        // One entry per index column, DestIp then Mask, each matching the (byte) 4 type those
        // columns get in init.
        int [] indexType = new int [] {4, 4};
        return loadAll(indexType);
    }

    //----------------------------------------
    // Overwrite parent's modify() method.
    //----------------------------------------
    /**
     * Modify a MIB bean table from the device.
     * @return whether modify action is successful.
     */
    public boolean modify() throws MibBeanException {
        // Only next hop and egress interface are queued for the existing row; the index columns
        // are not.
        prepareSave(getProperty(GponStaticRouteCfgNexthop));
        prepareSave(getProperty(GponStaticRouteCfgEgressIntf));
        return save();
    }
    
    //-----------------------------------------------------
    // Overwrite parent's add() method.
    //-----------------------------------------------------
    /**
     * Create a new entry in table.
     * @return Whether create action is successful.
     */
    public boolean add() throws MibBeanException {
        // All four columns and rowStatus go into the same save, with rowStatus queued last.
        prepareSave(getProperty(GponStaticRouteCfgDestIp));
        prepareSave(getProperty(GponStaticRouteCfgMask));
        prepareSave(getProperty(GponStaticRouteCfgNexthop));
        prepareSave(getProperty(GponStaticRouteCfgEgressIntf));        
        
        // this triggers the creation
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
        
    }


    // -----------------------------------------------------------------------
    // Overwrite parent's delete() method.
    // -----------------------------------------------------------------------
    /**
     * Delete the selected entry in table.
     * @return Whether delete action is successful.
     */
    public boolean delete() throws MibBeanException {
        // this triggers the deletion
        super.setRowStatus(new Integer(6));
        // Only rowStatus is queued and no index is set here, so the row affected is the one named
        // by the DestIp and Mask indices already on the bean.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

}

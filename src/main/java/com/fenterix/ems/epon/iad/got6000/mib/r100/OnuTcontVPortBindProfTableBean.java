/*
 * Maps one row of a T-CONT virtual port binding profile table whose key has two parts, a profile
 * index and a virtual port number, held at index positions 0 and 1. init registers seven columns,
 * including rowStatus, by OID and type byte, and the accessors go through that registry. The read
 * methods queue the four non-key columns and call load or loadAll. modify, add and delete queue
 * columns with prepareSave and commit them in one save, with add and delete adding a rowStatus
 * value. toString prints the name followed by both key parts.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuTcontVPortBindProfTableBean
    extends SnmpMibBean
{

    //Setup the attributes here with [SnmpMibBeanAttr]
    public final static String tcontVirtualPortBindingProfileIndex = "tcontVirtualPortBindingProfileIndex";
    /**
     * The name is declared second here but registered in init as column 3, after the virtual port
     * number at column 2; lookups go by name, so declaration order has no effect.
     */
    public final static String onuTcontVPortBindProfileName = "onuTcontVPortBindProfileName";
    public final static String tcontVirtualPortBindingProfileVirtualPortNo = "tcontVirtualPortBindingProfileVirtualPortNo";
    public final static String onuVirtualPortServiceProfileIndex = "onuVirtualPortServiceProfileIndex";
    public final static String tcontIndex = "tcontIndex";
    public final static String tcontServiceProfileIndex = "tcontServiceProfileIndex";

    public OnuTcontVPortBindProfTableBean(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        //Setup the variables or columns here
        initProperty(tcontVirtualPortBindingProfileIndex, new SnmpMibBeanProperty(tcontVirtualPortBindingProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.1", (byte) 2));
        // The virtual port number is the second key part and is read through getIndex(1), not
        // through getProperty.
        initProperty(tcontVirtualPortBindingProfileVirtualPortNo, new SnmpMibBeanProperty(tcontVirtualPortBindingProfileVirtualPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.2", (byte) 66));
        initProperty(onuTcontVPortBindProfileName, new SnmpMibBeanProperty(onuTcontVPortBindProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.3", (byte) 4));
        initProperty(onuVirtualPortServiceProfileIndex, new SnmpMibBeanProperty(onuVirtualPortServiceProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.4", (byte) 66));
        initProperty(tcontIndex, new SnmpMibBeanProperty(tcontIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.5", (byte) 66));
        initProperty(tcontServiceProfileIndex, new SnmpMibBeanProperty(tcontServiceProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.6", (byte) 66));
        // rowStatus has no constant; init, add and delete must use the same literal spelling for
        // the lookup to succeed.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.1.1.101", (byte) 2));
    }

    //Setters and getters for indexs
    public Integer getTcontVirtualPortBindingProfileIndex()
    {
        // Positions 0 and 1 together address one row, and toString prints them in that order.
        return (Integer)super.getIndex(0);
    }

    public void setTcontVirtualPortBindingProfileIndex(Integer aTcontVirtualPortBindingProfileIndex)
    {
        super.setIndex(0, aTcontVirtualPortBindingProfileIndex);
    }

    public Integer getTcontVirtualPortBindingProfileVirtualPortNo()
    {
        return (Integer)super.getIndex(1);
    }

    public void setTcontVirtualPortBindingProfileVirtualPortNo(Integer aTcontVirtualPortBindingProfileVirtualPortNo)
    {
        super.setIndex(1, aTcontVirtualPortBindingProfileVirtualPortNo);
    }



    //Setters and getters for properties
    public String getOnuTcontVPortBindProfileName()
    {
        return (String)getProperty(onuTcontVPortBindProfileName).getValue();
    }

    public void setOnuTcontVPortBindProfileName(String aOnuTcontVPortBindProfileName)
    {
        getProperty(onuTcontVPortBindProfileName).setValue(aOnuTcontVPortBindProfileName);
    }

    public Long getOnuVirtualPortServiceProfileIndex()
    {
        return (Long)getProperty(onuVirtualPortServiceProfileIndex).getValue();
    }

    public void setOnuVirtualPortServiceProfileIndex(Long aOnuVirtualPortServiceProfileIndex)
    {
        getProperty(onuVirtualPortServiceProfileIndex).setValue(aOnuVirtualPortServiceProfileIndex);
    }

    public Long getTcontIndex()
    {
        return (Long)getProperty(tcontIndex).getValue();
    }

    public void setTcontIndex(Long aTcontIndex)
    {
        getProperty(tcontIndex).setValue(aTcontIndex);
    }

    public Long getTcontServiceProfileIndex()
    {
        return (Long)getProperty(tcontServiceProfileIndex).getValue();
    }

    public void setTcontServiceProfileIndex(Long aTcontServiceProfileIndex)
    {
        getProperty(tcontServiceProfileIndex).setValue(aTcontServiceProfileIndex);
    }


    //Setup the implementation of the following functions
    public boolean retrieve() throws MibBeanException
    {
        // Only the four value columns are queued; the two key parts and rowStatus are not read.
        prepareRead(getProperty(onuTcontVPortBindProfileName));
        prepareRead(getProperty(onuVirtualPortServiceProfileIndex));
        prepareRead(getProperty(tcontIndex));
        prepareRead(getProperty(tcontServiceProfileIndex));

        return load();
    }

    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(getProperty(onuTcontVPortBindProfileName));
        prepareRead(getProperty(onuVirtualPortServiceProfileIndex));
        prepareRead(getProperty(tcontIndex));
        prepareRead(getProperty(tcontServiceProfileIndex));

        // Two array elements, one per index position of this table's two-part key.
        return loadAll(new int[]
        {
            1, 1
        });
    }

    /**
     * Sends the same four columns as add but without rowStatus, so it writes values to the row the
     * two key parts address.
     */
    public boolean modify() throws MibBeanException
    {
        prepareSave(getProperty(onuTcontVPortBindProfileName));
        prepareSave(getProperty(onuVirtualPortServiceProfileIndex));
        prepareSave(getProperty(tcontIndex));
        prepareSave(getProperty(tcontServiceProfileIndex));

        return save();
    }

    /**
     * Sends the name, the virtual port service profile index, the T-CONT index and the T-CONT
     * service profile index together with rowStatus 4 (createAndGo) in one save.
     */
    public boolean add() throws MibBeanException
    {
        prepareSave(getProperty(onuTcontVPortBindProfileName));
        prepareSave(getProperty(onuVirtualPortServiceProfileIndex));
        prepareSave(getProperty(tcontIndex));
        prepareSave(getProperty(tcontServiceProfileIndex));
        // createAndGo
        setRowStatus(4);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only rowStatus is queued, so the other four columns are not sent.
     */
    public boolean delete() throws MibBeanException
    {
        // destroy
        setRowStatus(6);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public String toString()
    {
        // A null name makes new StringBuffer throw NullPointerException; with name "bind", profile
        // index 3 and virtual port 5, the result is "bind[3.5]".
        StringBuffer sb = new StringBuffer(getOnuTcontVPortBindProfileName());
        sb.append("[").append(getTcontVirtualPortBindingProfileIndex()).append(".").append(getTcontVirtualPortBindingProfileVirtualPortNo()).append("]");
        return sb.toString();
    }

}

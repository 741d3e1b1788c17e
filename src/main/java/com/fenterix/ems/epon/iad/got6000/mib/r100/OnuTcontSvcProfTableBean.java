/*
 * Maps one row of a T-CONT service profile table, keyed by a single profile index at index
 * position 0. init registers the name, four further value columns and rowStatus by OID and type
 * byte, and the accessors read and write those registered properties. retrieve and retrieveAll
 * queue the five value columns for reading. modify, add and delete queue columns with prepareSave
 * and commit them with save; add and delete also write rowStatus. cloneRow copies this bean's
 * current values into new rows, adding them one by one.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuTcontSvcProfTableBean
    extends SnmpMibBean
{

    //Setup the attributes here with [SnmpMibBeanAttr]
    public final static String onuTcontServiceProfileIndex = "onuTcontServiceProfileIndex";
    /**
     * rowStatus has no constant and is written as a string literal in init, add and delete, so all
     * three spellings must stay identical for the lookup to find the registered property.
     */
    public final static String onuTcontSvcProfileName = "onuTcontSvcProfileName";
    public final static String upstreamTrafficDescriptorProfileIndex = "upstreamTrafficDescriptorProfileIndex";
    public final static String upstreamSchedulingMode = "upstreamSchedulingMode";
    public final static String dbruMode = "dbruMode";
    public final static String priorityQueueMappingProfileIndex = "priorityQueueMappingProfileIndex";

    public OnuTcontSvcProfTableBean(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        //Setup the variables or columns here
        initProperty(onuTcontServiceProfileIndex, new SnmpMibBeanProperty(onuTcontServiceProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.1", (byte) 66));
        initProperty(onuTcontSvcProfileName, new SnmpMibBeanProperty(onuTcontSvcProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.2", (byte) 4));
        initProperty(upstreamTrafficDescriptorProfileIndex, new SnmpMibBeanProperty(upstreamTrafficDescriptorProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.3", (byte) 66));
        initProperty(upstreamSchedulingMode, new SnmpMibBeanProperty(upstreamSchedulingMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.4", (byte) 66));
        initProperty(dbruMode, new SnmpMibBeanProperty(dbruMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.7", (byte) 2));
        initProperty(priorityQueueMappingProfileIndex, new SnmpMibBeanProperty(priorityQueueMappingProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.9", (byte) 66));
        // rowStatus is only queued by add and delete; neither retrieve nor retrieveAll reads it.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.2.1.101", (byte) 2));
    }

    //Setters and getters for indexs
    public Integer getOnuTcontServiceProfileIndex()
    {
        // The index getter casts to Integer; cloneRow passes an int sum, which autoboxes to
        // Integer through the setter.
        return (Integer)super.getIndex(0);
    }

    public void setOnuTcontServiceProfileIndex(Integer aOnuTcontServiceProfileIndex)
    {
        super.setIndex(0, aOnuTcontServiceProfileIndex);
    }

    //Setters and getters for properties

    public String getOnuTcontSvcProfileName()
    {
        return (String)getProperty(onuTcontSvcProfileName).getValue();
    }

    public void setOnuTcontSvcProfileName(String aOnuTcontSvcProfileName)
    {
        getProperty(onuTcontSvcProfileName).setValue(aOnuTcontSvcProfileName);
    }

    public Long getUpstreamTrafficDescriptorProfileIndex()
    {
        return (Long)getProperty(upstreamTrafficDescriptorProfileIndex).getValue();
    }

    public void setUpstreamTrafficDescriptorProfileIndex(Long aUpstreamTrafficDescriptorProfileIndex)
    {
        getProperty(upstreamTrafficDescriptorProfileIndex).setValue(aUpstreamTrafficDescriptorProfileIndex);
    }

    public Long getUpstreamSchedulingMode()
    {
        return (Long)getProperty(upstreamSchedulingMode).getValue();
    }

    public void setUpstreamSchedulingMode(Long aUpstreamSchedulingMode)
    {
        getProperty(upstreamSchedulingMode).setValue(aUpstreamSchedulingMode);
    }

    public Integer getDbruMode()
    {
        return (Integer)getProperty(dbruMode).getValue();
    }

    public void setDbruMode(Integer aDbruMode)
    {
        getProperty(dbruMode).setValue(aDbruMode);
    }

    public Long getPriorityQueueMappingProfileIndex()
    {
        return (Long)getProperty(priorityQueueMappingProfileIndex).getValue();
    }

    public void setPriorityQueueMappingProfileIndex(Long aPriorityQueueMappingProfileIndex)
    {
        getProperty(priorityQueueMappingProfileIndex).setValue(aPriorityQueueMappingProfileIndex);
    }


    //Setup the implementation of the following functions
    public boolean retrieve() throws MibBeanException
    {
        // The five value columns are queued; neither the key column nor rowStatus is read.
        prepareRead(getProperty(onuTcontSvcProfileName));
        prepareRead(getProperty(upstreamTrafficDescriptorProfileIndex));
        prepareRead(getProperty(upstreamSchedulingMode));
        prepareRead(getProperty(dbruMode));
        prepareRead(getProperty(priorityQueueMappingProfileIndex));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(getProperty(onuTcontSvcProfileName));
        prepareRead(getProperty(upstreamTrafficDescriptorProfileIndex));
        prepareRead(getProperty(upstreamSchedulingMode));
        prepareRead(getProperty(dbruMode));
        prepareRead(getProperty(priorityQueueMappingProfileIndex));
        // A single array element, matching the one index position of this table's key.
        return loadAll(new int[]
        {
            1
        });
    }

    /**
     * Sends the same five columns as add but no rowStatus, so it writes values to the row
     * addressed by the index without the createAndGo or destroy step.
     */
    public boolean modify() throws MibBeanException
    {
        prepareSave(getProperty(onuTcontSvcProfileName));
        prepareSave(getProperty(upstreamTrafficDescriptorProfileIndex));
        prepareSave(getProperty(upstreamSchedulingMode));
        prepareSave(getProperty(dbruMode));
        prepareSave(getProperty(priorityQueueMappingProfileIndex));
        return save();
    }

    public boolean add() throws MibBeanException
    {
        // All five values and rowStatus go out in the single save at the end, so the row is
        // created together with its values rather than by a later modify.
        prepareSave(getProperty(onuTcontSvcProfileName));
        prepareSave(getProperty(upstreamTrafficDescriptorProfileIndex));
        prepareSave(getProperty(upstreamSchedulingMode));
        prepareSave(getProperty(dbruMode));
        prepareSave(getProperty(priorityQueueMappingProfileIndex));
        // createAndGo
        setRowStatus(4);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only rowStatus is queued, so the outcome depends on the index value and rowStatus 6 alone;
     * the other columns are not sent.
     */
    public boolean delete() throws MibBeanException
    {
        // destroy
        setRowStatus(6);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Creates cloneNum new rows from this bean's current values, numbering the keys after
     * lastIndex and suffixing the name: with lastIndex 10, cloneNum 3 and name "gold", it adds
     * rows 11 "gold_1", 12 "gold_2" and 13 "gold_3".
     */
    public boolean cloneRow(int cloneNum, int lastIndex) throws MibBeanException
    {
        boolean isClone = true;
        // The loop starts at 1, so a cloneNum of 0 or less runs no iteration and the method
        // returns true without adding anything.
        for (int i = 1; i <= cloneNum; i++)
        {
            // Each clone reuses this bean's proxy, so all new rows go through the same SNMP
            // connection as the source.
            OnuTcontSvcProfTableBean mbean = new OnuTcontSvcProfTableBean(super.fSnmpProxy);
            mbean.setOnuTcontServiceProfileIndex(lastIndex + i);
            // Java string concatenation turns a null name into "null", so an unloaded source
            // yields names such as "null_1".
            mbean.setOnuTcontSvcProfileName(getOnuTcontSvcProfileName() + "_" + i);
            mbean.setUpstreamTrafficDescriptorProfileIndex(getUpstreamTrafficDescriptorProfileIndex());
            mbean.setUpstreamSchedulingMode(getUpstreamSchedulingMode());
            mbean.setDbruMode(getDbruMode());
            mbean.setPriorityQueueMappingProfileIndex(getPriorityQueueMappingProfileIndex());

            // The method stops at the first add that returns false, and rows already added stay in
            // place; in the example above, a failure on row 12 leaves row 11 created and never
            // tries row 13. A MibBeanException from add propagates the same way.
            if (!mbean.add())
            {
                isClone = false;
                break;
            }
        }
        return isClone;
    }

    public String toString()
    {
        // new StringBuffer(String) throws NullPointerException on a null argument, so the name
        // must be set before toString is called; name "gold" with index 11 prints "gold[11]".
        StringBuffer sb = new StringBuffer(getOnuTcontSvcProfileName());
        sb.append("[").append(getOnuTcontServiceProfileIndex()).append("]");
        return sb.toString();
    }

}

/*
 * Presents a group of OltVlanTransProfTableMB rows that share one profile name as a single bean.
 * The list built by init() holds the member rows. Name and DSCP mapping index are read from the
 * first member, while the DSCP setter writes to every member. retrieve, modify, add and delete
 * make the same call on each member in list order. retrieveAll() loads every translation row and
 * folds rows whose names start with "Pass" into one bean for each distinct name.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import java.util.Vector;

public class OltVlanPassProfTableMB extends SnmpMibBean
{
    /**
     * Member rows are kept in insertion order. The name and DSCP getters and toString() read
     * element 0, so they need at least one member.
     */
    private Vector<OltVlanTransProfTableMB> vlanTransProfTableMbeanVT;

    public OltVlanPassProfTableMB(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        vlanTransProfTableMbeanVT = new Vector<OltVlanTransProfTableMB>();
    }

    public void addVlanTransProfTableMbean(
        OltVlanTransProfTableMB vlanTransProfTableMbean)
    {
        vlanTransProfTableMbeanVT.add(vlanTransProfTableMbean);
    }

    /**
     * Removes lastCount members from the end, one at a time. Asking for more members than the list
     * holds makes Vector.remove throw once the list is empty.
     */
    public void removeVlanTransProfTableMbean(Integer lastCount)
    {
        for (int i = 0; i < lastCount; i++)
        {
            vlanTransProfTableMbeanVT.remove(vlanTransProfTableMbeanVT.size() - 1);
        }
    }

    /**
     * Returns the list object itself, so a change made through the returned reference changes this
     * bean's members.
     */
    public Vector getVlanTransProfTableMbeans()
    {
        return vlanTransProfTableMbeanVT;
    }

    // own property methods
    public static final String oltVlanPassName = "oltVlanPassName";
    public static final String oltVlanPassFilterInnerAndTreatmentOuterVIDDisplay
        = "oltVlanPassFilterInnerAndTreatmentOuterVIDDisplay";
    public static final String oltVlanPassDscpMappingProfileIndex = "oltVlanPassDscpMappingProfileIndex";

    public String getOltVlanPassName()
    {
        return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
    }

    public void setOltVlanPassName(String aOltVlanPassName)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfileName(aOltVlanPassName);
    }

    /**
     * The value is derived from the number of member rows; for example, three rows sharing one
     * name give 3.
     */
    public Integer getOltVlanPassFilterInnerAndTreatmentOuterVIDDisplay()
    {
        return vlanTransProfTableMbeanVT.size();
    }

    public Long getOltVlanPassDscpMappingProfileIndex()
    {
        return vlanTransProfTableMbeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
    }

    /**
     * Writes the value into every member. The getter reads only element 0, which after this call
     * holds the same value as all the others.
     */
    public void setOltVlanPassDscpMappingProfileIndex(
        Long aOltVlanPassDscpMappingProfileIndex)
    {
        for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++)
        {
            vlanTransProfTableMbeanVT.get(i)
                                     .setOltVlanTransDscpMappingProfileIndex(
                aOltVlanPassDscpMappingProfileIndex);
        }
    }

    // public methods

    public boolean retrieve() throws MibBeanException
    {
        // Stops at the first member whose call returns false, so earlier members are already
        // processed and later ones are not. An empty list returns true. modify, add and delete
        // below follow the same pattern.
        for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++)
        {
            if (!vlanTransProfTableMbeanVT.get(i).retrieve())
            {
                return false;
            }
        }
        return true;
    }

    public Vector retrieveAll() throws MibBeanException
    {
        OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(
                fSnmpProxy);
        Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();

        Vector passAll = new Vector();

        for (int i = 0; i < transAll.size(); i++)
        {
            OltVlanTransProfTableMB trans1 = transAll.get(i);
            OltVlanPassProfTableMB passMB = new OltVlanPassProfTableMB(
                    fSnmpProxy);

            String trans1Name = trans1.getOltVlanTransProfileName();
            // A row whose name is shorter than four characters or does not start with "Pass" is
            // skipped and produces no bean.
            if (trans1Name.length()<4 || trans1Name.subSequence(0,4).equals("Pass")==false)
            	continue;
            
            passMB.addVlanTransProfTableMbean(trans1);

            // j is not advanced after a removal, because remove shifts the next row into slot j.
            // Removing the matches also keeps the outer loop from starting a second group for the
            // same name. For example, names Pass1, X, Pass1, Pass2 shrink to Pass1, X, Pass2,
            // which gives a two-row Pass1 bean and a one-row Pass2 bean.
            for (int j = i + 1; j < transAll.size();)
            {
                OltVlanTransProfTableMB trans2 = transAll.get(j);

                if (trans2.getOltVlanTransProfileName().equals(trans1Name) == true)
                {
                    passMB.addVlanTransProfTableMbean(trans2);
                    transAll.remove(j);
                    continue;
                }
                j++;
            }
            passAll.add(passMB);
        }
        return passAll;
    }
    
    public boolean modify() throws MibBeanException
    {
        for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++)
        {
            if (!vlanTransProfTableMbeanVT.get(i).modify())
            {
                return false;
            }
        }
        return true;
    }

    public boolean add() throws MibBeanException
    {
        for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++)
        {
            if (!vlanTransProfTableMbeanVT.get(i).add())
            {
                return false;
            }
        }
        return true;
    }

    public boolean delete() throws MibBeanException
    {
        for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++)
        {
            if (!vlanTransProfTableMbeanVT.get(i).delete())
            {
                return false;
            }
        }
        return true;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(getOltVlanPassName());
        return sb.toString();
    }
}

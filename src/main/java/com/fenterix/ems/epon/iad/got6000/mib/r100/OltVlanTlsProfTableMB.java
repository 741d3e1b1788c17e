/*
 * Presents a group of same-named VLAN translation profile rows whose name starts with Tls as one
 * TLS profile. Rows 0 and 1 play fixed roles: row 0 gives the name, the untag outer priority and
 * the DSCP index read, and row 1 gives the tag outer and inner priorities. The outer VID is
 * written to both rows. retrieveAll groups the full translation table by name to build these
 * beans, and retrieve, modify, add and delete forward to every row in order. Because the tag-side
 * methods and the outer VID setter index row 1, those calls need a bean with at least two rows.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

public class OltVlanTlsProfTableMB extends com.fenterix.em.framework.model.snmp.SnmpMibBean {

    public static final String oltVlanTlsName = "oltVlanTlsName";
    public static final String oltVlanTlsTreatmentOuterVID = "oltVlanTlsTreatmentOuterVID";
    public static final String oltVlanTlsTreatmentOuterPriorityUntag = "oltVlanTlsTreatmentOuterPriorityUntag";
    public static final String oltVlanTlsTreatmentOuterPriorityTag = "oltVlanTlsTreatmentOuterPriorityTag";
    public static final String oltVlanTlsTreatmentInnerPriorityTag = "oltVlanTlsTreatmentInnerPriorityTag";
    public static final String oltVlanTlsDscpMappingProfileIndex = "oltVlanTlsDscpMappingProfileIndex";

    /**
     * Rows of this profile in the order retrieveAll found them, which decides which row is 0 and
     * which is 1.
     */
    private java.util.Vector<OltVlanTransProfTableMB> vlanTransProfTableMbeanVT;

    public OltVlanTlsProfTableMB(com.fenterix.em.framework.model.snmp.ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        vlanTransProfTableMbeanVT = new java.util.Vector<OltVlanTransProfTableMB>();
    }

    public void addVlanTransProfTableMbean(OltVlanTransProfTableMB vlanTransProfTableMbean) {
        vlanTransProfTableMbeanVT.add(vlanTransProfTableMbean);
    }

    /**
     * Drops the last lastCount rows from the tail, and lastCount must not exceed the number held;
     * removing one row from two leaves only row 0, after which the row-1 methods fail.
     */
    public void removeVlanTransProfTableMbean(Integer lastCount)
    {
        for (int i = 0; i < lastCount; i++)
        {
        	vlanTransProfTableMbeanVT.remove(vlanTransProfTableMbeanVT.size() - 1);
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller's changes alter this profile.
     */
    public java.util.Vector getVlanTransProfTableMbeans() {
        return vlanTransProfTableMbeanVT;
    }

    public String getOltVlanTlsName()
    {
        return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
    }

    public void setOltVlanTlsName(String aOltVlanTlsName)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfileName(aOltVlanTlsName);
    }

    public Long getOltVlanTlsTreatmentOuterVID()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterVID();
    }

    /**
     * Writes the outer VID to both rows so they stay equal; the getter reads it back only from row
     * 0.
     */
    public void setOltVlanTlsTreatmentOuterVID(Long aOltVlanTlsTreatmentOuterVID)
    {
    	vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterVID(aOltVlanTlsTreatmentOuterVID);
    	vlanTransProfTableMbeanVT.get(1).setOltVlanTransProfTreatmentOuterVID(aOltVlanTlsTreatmentOuterVID);
    }

    public Long getOltVlanTlsTreatmentOuterPriorityUntag()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority();
    }
    
    /**
     * An outer priority of 8 on row 0 displays as N/A, and any other value, such as 2, displays as
     * its digits.
     */
    public String getOltVlanTlsTreatmentOuterPriorityUntagDisplay()
    {
    	if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority() == 8)
    		return "N/A";
    	else
    		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority().toString();
    }

    public void setOltVlanTlsTreatmentOuterPriorityUntag(Long aOltVlanTlsTreatmentOuterPriorityUntag)
    {
    	vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterPriority(aOltVlanTlsTreatmentOuterPriorityUntag);
    }

    /**
     * Tag-side values come from row 1, not row 0.
     */
    public Long getOltVlanTlsTreatmentOuterPriorityTag()
    {
    	return vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentOuterPriority();
    }
    
    public String getOltVlanTlsTreatmentOuterPriorityTagDisplay()
    {
    	if(vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentOuterPriority() == 8)
    		return "N/A";
    	else
    		return vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentOuterPriority().toString();
    }

    public void setOltVlanTlsTreatmentOuterPriorityTag(Long aOltVlanTlsTreatmentOuterPriorityTag)
    {
    	vlanTransProfTableMbeanVT.get(1).setOltVlanTransProfTreatmentOuterPriority(aOltVlanTlsTreatmentOuterPriorityTag);
    }

    public Long getOltVlanTlsTreatmentInnerPriorityTag()
    {
    	return vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentInnerPriority();	
    }
    
    /**
     * Same rule as the outer priorities, applied to row 1's inner priority: 8 displays as N/A.
     */
    public String getOltVlanTlsTreatmentInnerPriorityTagDisplay()
    {
    	if(vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentInnerPriority() == 8)
    		return "N/A";
    	else
    		return vlanTransProfTableMbeanVT.get(1).getOltVlanTransProfTreatmentInnerPriority().toString();
    }

    public void setOltVlanTlsTreatmentInnerPriorityTag(Long aOltVlanTlsTreatmentInnerPriorityTag)
    {
    	vlanTransProfTableMbeanVT.get(1).setOltVlanTransProfTreatmentInnerPriority(aOltVlanTlsTreatmentInnerPriorityTag);
    }

    public Long getOltVlanTlsDscpMappingProfileIndex()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
    }

    public void setOltVlanTlsDscpMappingProfileIndex(Long aOltVlanTlsDscpMappingProfileIndex)
    {
    	// Writes the DSCP index to every row, although the getter reads it only from row 0.
    	for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
    		vlanTransProfTableMbeanVT.get(i).setOltVlanTransDscpMappingProfileIndex(aOltVlanTlsDscpMappingProfileIndex);
        }
    }

	/**
	 * Refreshes rows in order and stops at the first false, leaving earlier rows already
	 * refreshed; an empty profile returns true.
	 */
	public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException {
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	if(vlanTransProfTableMbeanVT.get(i).retrieve() == false)
        		return false;
        }
        return true;
    }

    public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException {
    	OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fSnmpProxy);
		// Fetches the full translation table, then builds one bean for each distinct name that
		// starts with Tls.
		java.util.Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		java.util.Vector tlsAll = new java.util.Vector();
		for (int i = 0 ; i < transAll.size() ; i++)
		{
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanTlsProfTableMB tlsMB = new OltVlanTlsProfTableMB(fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			
			// The length check keeps subSequence(0, 3) inside the bounds of names shorter than
			// three characters.
			if(trans1Name.length() < 3)
				continue;
			if(!trans1Name.subSequence(0, 3).equals("Tls"))
				continue;
			tlsMB.addVlanTransProfTableMbean(trans1);
			
			// gather the remaining rows with the same profile name
			for(int j = i+1 ; j < transAll.size() ; j++)
			{
				OltVlanTransProfTableMB trans2 = transAll.get(j);
				if(trans2.getOltVlanTransProfileName().equals(trans1Name))
				{
					tlsMB.addVlanTransProfTableMbean(trans2);
					// Matched rows are removed so the outer loop does not start a new bean for
					// them, and j-- rechecks the slot the next row shifted into. With rows Tls1,
					// Tls1, Tag2, i=0 collects both Tls1 rows in table order, so the first becomes
					// row 0 and the second row 1.
					transAll.remove(j);
					j--;
				}
			}
			tlsAll.add(tlsMB);
		}
		
		return tlsAll;
    }

	/**
	 * modify, add and delete share one pattern: rows are processed in order, and the first false
	 * ends the call with earlier rows already processed.
	 */
	public boolean modify() throws com.fenterix.em.framework.model.MibBeanException {
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	if(vlanTransProfTableMbeanVT.get(i).modify() == false)
        		return false;
        }
        return true;
    }

    public boolean add() throws com.fenterix.em.framework.model.MibBeanException {
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	if(vlanTransProfTableMbeanVT.get(i).add() == false)
        		return false;
        }
        return true;
    }

    public boolean delete() throws com.fenterix.em.framework.model.MibBeanException {
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	if(vlanTransProfTableMbeanVT.get(i).delete() == false)
        		return false;
        }
        return true;
    }

    /**
     * Uses row 0's name, so a profile with no rows cannot be rendered.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(getOltVlanTlsName());
        return sb.toString();
    }

}

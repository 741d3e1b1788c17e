/*
 * Presents a group of VLAN translation profile rows that share one name as a single stacking
 * profile. Row 0 supplies the name, outer VID, outer priority and DSCP mapping index, while the
 * two count getters scan every row by tags mode. retrieveAll builds these groups from the full
 * translation table. retrieve, modify, add and delete forward to each held row in order. Most
 * getters index row 0, so a bean needs at least one row before they are called.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

public class OltVlanStackingProfTableMB extends com.fenterix.em.framework.model.snmp.SnmpMibBean {

    /**
     * Property keys, one per exposed value; each string equals the name of its constant.
     */
    public static final String oltVlanStackingName = "oltVlanStackingName";
    public static final String oltVlanStackingTreatmentOuterVID = "oltVlanStackingTreatmentOuterVID";
    public static final String oltVlanStackingTreatmentOuterPriority = "oltVlanStackingTreatmentOuterPriority";
    public static final String oltVlanStackingQNQcounts = "oltVlanStackingQNQcounts";
    public static final String oltVlanStackingOneVlanCounts = "oltVlanStackingOneVlanCounts";
    public static final String oltVlanStackingDscpMappingProfileIndex = "oltVlanStackingDscpMappingProfileIndex";

    /**
     * Translation rows that make up this profile, in the order added; row 0 is the one read for
     * single-valued properties, and every setter except the DSCP one writes only row 0.
     */
    private java.util.Vector<OltVlanTransProfTableMB> vlanTransProfTableMbeanVT;

    public OltVlanStackingProfTableMB(com.fenterix.em.framework.model.snmp.ISnmpProxy aSnmpProxy) {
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
     * Drops the last lastCount rows, one per pass from the tail, and lastCount must not exceed the
     * number held. For example, with 5 rows and lastCount 2, rows 3 and 4 go and rows 0 to 2
     * remain.
     */
    public void removeVlanTransProfTableMbean(Integer lastCount)
    {
        for (int i = 0; i < lastCount; i++)
        {
        	vlanTransProfTableMbeanVT.remove(vlanTransProfTableMbeanVT.size() - 1);
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the vector changes
     * this profile.
     */
    public java.util.Vector getVlanTransProfTableMbeans() {
        return vlanTransProfTableMbeanVT;
    }

    public String getOltVlanStackingName()
    {
        return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
    }

    public void setOltVlanStackingName(String aOltVlanStackingName)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfileName(aOltVlanStackingName);
    }
    
    public Long getOltVlanStackingTreatmentOuterVID()
    {
    	// The outer VID is reported only when row 0's filter inner priority is 15; otherwise the
    	// result is null, and the display form shows N/A.
    	if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfFilterInnerPriority() == 15)
    		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterVID();
    	else
    	{
    		return null;
    	}
    }
    
    public String getOltVlanStackingTreatmentOuterVIDdisplay()
    {
        if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfFilterInnerPriority() == 15)
    		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterVID().toString();
    	else
    	{
    		return "N/A";
    	}
    }

    public void setOltVlanStackingTreatmentOuterVID(Long aOltVlanStackingProfTreatmentOuterVID)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterVID(aOltVlanStackingProfTreatmentOuterVID);
    }

    public Long getOltVlanStackingTreatmentOuterPriority()
    {
        if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfFilterInnerPriority() == 15)
    		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority();
    	else
    	{
    		return null;
    	}
    }
    
    public String getOltVlanStackingTreatmentOuterPriorityDisplay()
    {
        // Two checks apply: row 0's filter inner priority must be 15, and an outer priority of 8
        // also shows as N/A. For example, outer priority 5 with inner priority 15 shows "5".
        if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfFilterInnerPriority() == 15)
        	if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority() == 8)
        		return "N/A";
        	else
        		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority().toString();
    	else
    	{
    		return "N/A";
    	}
    }

    public void setOltVlanStackingTreatmentOuterPriority(Long aOltVlanStackingTreatmentOuterPriority)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterPriority(aOltVlanStackingTreatmentOuterPriority);
    }

    /**
     * Counts rows whose treatment tags mode is 3; rows with modes 3, 2, 3 give 2.
     */
    public Integer getOltVlanStackingQNQcounts()
    {
        int counts = 0;
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	Integer tagsMode = vlanTransProfTableMbeanVT.get(i).getOltVlanTransProfTreatmentTagsMode();
        	if(tagsMode == 3)
        		counts++;
        }
        return counts;
    }
      
    /**
     * Counts rows with tags mode 2 whose filter inner priority is not 15, so a mode-2 row with
     * inner priority 15 is left out.
     */
    public Integer getOltVlanStackingOneVlanCounts()
    {
        int counts = 0;
        for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
        	Integer tagsMode = vlanTransProfTableMbeanVT.get(i).getOltVlanTransProfTreatmentTagsMode();
        	Long innerPriority = vlanTransProfTableMbeanVT.get(i).getOltVlanTransProfFilterInnerPriority();
        	if(tagsMode == 2 && innerPriority != 15)
        		counts++;
        }
        return counts;
    }

    public Long getOltVlanStackingDscpMappingProfileIndex()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
    }

    /**
     * Unlike the other setters, this writes every row, so all rows of the profile carry the same
     * DSCP mapping index.
     */
    public void setOltVlanStackingDscpMappingProfileIndex(Long aOltVlanStackingDscpMappingProfileIndex)
    {
    	for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
    		vlanTransProfTableMbeanVT.get(i).setOltVlanTransDscpMappingProfileIndex(aOltVlanStackingDscpMappingProfileIndex);
        }
    }

	/**
	 * Refreshes each row in order and stops at the first one that reports false, leaving the rows
	 * before it already refreshed. An empty profile returns true.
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
    	// Reads the whole translation table through a fresh row bean, then groups it by profile
    	// name into stacking beans.
    	OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fSnmpProxy);
		java.util.Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		java.util.Vector translAll = new java.util.Vector();
		for (int i = 0 ; i < transAll.size() ; i++)
		{
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanStackingProfTableMB stackingMB = new OltVlanStackingProfTableMB(fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			
			// Only names that start with Stacking become profiles; the length test keeps
			// subSequence(0, 8) from running past the end of shorter names.
			if(trans1Name.length() < 8)
				continue;
			if(!trans1Name.subSequence(0, 8).equals("Stacking"))
				continue;
			stackingMB.addVlanTransProfTableMbean(trans1);
			
			// gather the remaining rows with the same profile name
			for(int j = i+1 ; j < transAll.size() ; j++)
			{
				OltVlanTransProfTableMB trans2 = transAll.get(j);
				if(trans2.getOltVlanTransProfileName().equals(trans1Name))
				{
					stackingMB.addVlanTransProfTableMbean(trans2);
					// Removing matched rows from transAll stops the outer loop from building a
					// second bean for the same name, and j-- revisits the index the next row
					// shifted into. With rows StackingA, Tag1, StackingA, the bean at i=0 takes
					// rows 0 and 2 and row 2 is removed, so i=1 sees Tag1 and skips it.
					transAll.remove(j);
					j--;
				}
			}
			translAll.add(stackingMB);
		}
		
		return translAll;
    }

	/**
	 * modify, add and delete follow the same pattern as retrieve: rows are processed in order, and
	 * the first false ends the call with earlier rows already processed.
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
        StringBuffer sb = new StringBuffer(getOltVlanStackingName());
        return sb.toString();
    }

}

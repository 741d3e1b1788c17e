/*
 * Presents each VLAN translation profile row whose name starts with Tag as a tag profile. It keeps
 * the same vector of rows as the stacking and TLS beans, but retrieveAll puts exactly one row in
 * each bean, so row 0 carries every value. Reads and writes go straight to that row, and retrieve,
 * modify, add and delete forward to each held row in order.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

public class OltVlanTagProfTableMB extends com.fenterix.em.framework.model.snmp.SnmpMibBean {

    public static final String oltVlanTagName = "oltVlanTagName";
    public static final String oltVlanTagTreatmentOuterVID = "oltVlanTagTreatmentOuterVID";
    public static final String oltVlanTagTreatmentOuterPriority = "oltVlanTagTreatmentOuterPriority";
    public static final String oltVlanTagDscpMappingProfileIndex = "oltVlanTagDscpMappingProfileIndex";

    /**
     * Rows behind this profile; retrieveAll fills it with one row, and every getter and setter
     * except the DSCP setter uses only row 0.
     */
    private java.util.Vector<OltVlanTransProfTableMB> vlanTransProfTableMbeanVT;

    public OltVlanTagProfTableMB(com.fenterix.em.framework.model.snmp.ISnmpProxy aSnmpProxy) {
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
     * with 3 rows and lastCount 1, only row 2 is removed.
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

    public String getOltVlanTagName()
    {
        return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
    }

    public void setOltVlanTagName(String aOltVlanTagName)
    {
        vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfileName(aOltVlanTagName);
    }

    /**
     * Unlike the stacking profile, no inner-priority condition applies here, and the raw outer
     * priority of row 0 is returned.
     */
    public Long getOltVlanTagTreatmentOuterPriority()
    {
		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority();
    }
    
    public String getOltVlanTagTreatmentOuterPriorityDisplay()
    {
    	// An outer priority of 8 displays as N/A; any other value, such as 3, displays as its
    	// digits.
    	if(vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority() == 8)
    		return "N/A";
    	else
    		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority().toString();
    }

    public void setOltVlanTagTreatmentOuterPriority(Long aOltVlanTagTreatmentOuterPriority)
    {
    	vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterPriority(aOltVlanTagTreatmentOuterPriority);
    }

    public Long getOltVlanTagTreatmentOuterVID()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterVID();
    }

    public void setOltVlanTagTreatmentOuterVID(Long aOltVlanTagProfTreatmentOuterVID)
    {
    	vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterVID(aOltVlanTagProfTreatmentOuterVID);
    }

    public Long getOltVlanTagDscpMappingProfileIndex()
    {
    	return vlanTransProfTableMbeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
    }

    /**
     * Writes the index into every held row, not just row 0, so all rows carry the same value.
     */
    public void setOltVlanTagDscpMappingProfileIndex(Long aOltVlanTagDscpMappingProfileIndex)
    {
    	for (int i = 0 ; i < vlanTransProfTableMbeanVT.size(); i++)
        {
    		vlanTransProfTableMbeanVT.get(i).setOltVlanTransDscpMappingProfileIndex(aOltVlanTagDscpMappingProfileIndex);
        }
    }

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
		// Reads the full translation table and wraps each row whose name starts with Tag in its
		// own bean. No grouping by name is done, so two rows named Tag1 yield two beans.
		java.util.Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		java.util.Vector tagAll = new java.util.Vector();
		for (int i = 0 ; i < transAll.size() ; i++)
		{
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanTagProfTableMB tagMB = new OltVlanTagProfTableMB(fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			
			// The length check keeps subSequence(0, 3) inside the bounds of names shorter than
			// three characters.
			if(trans1Name.length() < 3)
				continue;
			if(!trans1Name.subSequence(0, 3).equals("Tag"))
				continue;
			tagMB.addVlanTransProfTableMbean(trans1);
			tagAll.add(tagMB);
		}
		
		return tagAll;
    }

	/**
	 * Forwards to each row in order; the first false stops the loop and leaves earlier rows
	 * already processed. add and delete below work the same way, and an empty profile returns
	 * true.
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
        StringBuffer sb = new StringBuffer(getOltVlanTagName());
        return sb.toString();
    }

}

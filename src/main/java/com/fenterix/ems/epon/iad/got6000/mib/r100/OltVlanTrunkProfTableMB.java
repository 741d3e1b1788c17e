/*
 * Presents a trunk VLAN profile as a group of OltVlanTransProfTableMB rows sharing one name. Row 0
 * supplies the name, outer VID, outer priority and DSCP index. The remaining rows are reported
 * only as a count. retrieveAll builds these groups from device rows whose names start with
 * "Trunk". The row-level retrieve, modify, add and delete calls are applied to the group in order
 * and stop at the first failure.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import java.util.Vector;

/**
 * OltVlanTrunkProfTable Managed Bean Implementation;
 */
public class OltVlanTrunkProfTableMB extends SnmpMibBean {
	/**
	 * Row 0 is the profile's main row; the rows after it are counted by
	 * getOltVlanTrunkFilterInnerAndTreatmentOuterVIDDisplay.
	 */
	private Vector<OltVlanTransProfTableMB>  vlanTransProfTablembeanVT;
	public static final String oltVlanTransTrunkName = "oltVlanTransTrunkName";
	public static final String oltVlanTrunkTreatmentOuterVID = "oltVlanTrunkTreatmentOuterVID";
	public static final String oltVlanTrunkTreatmentOuterPriority = "oltVlanTrunkTreatmentOuterPriority";
	public static final String oltVlanTrunkFilterInnerAndTreatmentOuterVIDDisplay = "oltVlanTrunkFilterInnerAndTreatmentOuterVIDDisplay";
	public static final String oltVlanTransDscpMappingProfileIndex = "oltVlanTransDscpMappingProfileIndex";

	public OltVlanTrunkProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// Builds the empty row vector so that rows can be added right after construction.
		init();
	}

	protected void init() {		
		vlanTransProfTablembeanVT = new Vector<OltVlanTransProfTableMB>();
	}
	public void addVlanTransProfTablembean(OltVlanTransProfTableMB vlanTransProfTablembean){
		vlanTransProfTablembeanVT.add(vlanTransProfTablembean);
	}
	/**
	 * Removes lastCount rows from the tail. A count above the row count throws once the vector is
	 * empty.
	 */
	public void removeVlanTransProfTablembean(Integer lastCount) {
		for (int i = 0; i < lastCount; i++) {
			vlanTransProfTablembeanVT.remove(vlanTransProfTablembeanVT.size()-1);
		}
	}
	
	/**
	 * Returns the backing vector, so caller edits change this group directly.
	 */
	public Vector getVlanTransProfTablembeans() {
		return vlanTransProfTablembeanVT;
	}
	
	/**
	 * Reads row 0. An empty group throws ArrayIndexOutOfBoundsException.
	 */
	public String getOltVlanTransTrunkName() {
		return vlanTransProfTablembeanVT.get(0).getOltVlanTransProfileName();
	}
	public void setOltVlanTransTrunkName(String aOltVlanTransTrunkName) {
		vlanTransProfTablembeanVT.get(0).setOltVlanTransProfileName(aOltVlanTransTrunkName);
	}
	
	public Long getOltVlanTrunkTreatmentOuterPriority(){
		return vlanTransProfTablembeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority();
	}
	public String getOltVlanTrunkTreatmentOuterPriorityDisplay() {
		// priority 8 means "not applicable"
		if (vlanTransProfTablembeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority().longValue() == 8L) {
			return "N/A";
		} else
			return vlanTransProfTablembeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority().toString();
	}
	public void setOltVlanTrunkTreatmentOuterPriority(Long aOltVlanTrunkTreatmentOuterPriority) {
		vlanTransProfTablembeanVT.get(0).setOltVlanTransProfTreatmentOuterPriority(aOltVlanTrunkTreatmentOuterPriority); 
	}
	
	/**
	 * Only row 0's outer VID is exposed here, even when later rows exist.
	 */
	public Long getOltVlanTrunkTreatmentOuterVID() {
		return vlanTransProfTablembeanVT.get(0).getOltVlanTransProfTreatmentOuterVID();
	}
	public void setOltVlanTrunkTreatmentOuterVID(Long aOltVlanTrunkProfTreatmentOuterVID) {
		vlanTransProfTablembeanVT.get(0).setOltVlanTransProfTreatmentOuterVID(aOltVlanTrunkProfTreatmentOuterVID); 
	}
	/**
	 * Counts the rows after row 0. For example, three rows give 2, and an empty group gives -1.
	 */
	public Integer getOltVlanTrunkFilterInnerAndTreatmentOuterVIDDisplay(){
		return vlanTransProfTablembeanVT.size()-1;
	}
	
	public Long getOltVlanTransDscpMappingProfileIndex() {
		return vlanTransProfTablembeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
	}
	/**
	 * Sets the same index on every row, while the getter above reads row 0 only.
	 */
	public void setOltVlanTransDscpMappingProfileIndex(Long aOltVlanTransDscpMappingProfileIndex) {
		for (int i = 0; i < vlanTransProfTablembeanVT.size(); i++) {
			vlanTransProfTablembeanVT.get(i).setOltVlanTransDscpMappingProfileIndex(aOltVlanTransDscpMappingProfileIndex);
		}	
	}
	
	/**
	 * Retrieves the record specified by Current Object Identifier(s).
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean retrieve() throws MibBeanException {
		// Stops at the first row whose retrieve returns false. Earlier rows keep the values they
		// just read.
		for (int i = 0; i < vlanTransProfTablembeanVT.size(); i++) {
			if(!(vlanTransProfTablembeanVT.get(i).retrieve())){
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the collection of records retrieved.
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	@SuppressWarnings("unchecked")
	public Vector retrieveAll() throws MibBeanException {
		// Loads all trans-profile rows through the same proxy, then groups them by name.
		OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fSnmpProxy);
		Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		Vector trunkAll = new Vector();
		for (int i = 0; i < transAll.size(); i++) {
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanTrunkProfTableMB trunkMB = new OltVlanTrunkProfTableMB(fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			// The prefix here is five characters long, so the length check uses 5 rather than 6.
			if(trans1Name.length()>=5){
			if(trans1Name.subSequence(0, 5).equals("Trunk")){
				trunkMB.addVlanTransProfTablembean(trans1);
				// Gathers every later row with the identical full name into this group. Example:
				// Trunk1, Trunk2, Trunk1 yields two groups, holding two rows and one row.
				for(int j=i+1; j<transAll.size(); j++){
					OltVlanTransProfTableMB trans2 = transAll.get(j);
					if(trans2.getOltVlanTransProfileName().equals(trans1Name)){
						trunkMB.addVlanTransProfTablembean(trans2);
						// Removing the grouped row prevents a duplicate group, and j-- keeps the
						// shifted row from being skipped.
						transAll.remove(j);
						j--;
					}
				}
				trunkAll.add(trunkMB);
			}
			}
		}
		return trunkAll;
	}

	/**
	 * Modifies the current record.
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean modify() throws MibBeanException {
		// Modifies rows in order. On the first failure it returns false, leaving earlier rows
		// changed.
		for (int i = 0; i < vlanTransProfTablembeanVT.size(); i++) {
			if(!(vlanTransProfTablembeanVT.get(i).modify())){
				return false;
			}
		}
		return true;

	}

	/**
	 * Adds the current record.
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean add() throws MibBeanException {
		// Adds rows in order and stops at the first failure, which can leave a partial profile on
		// the device.
		for (int i = 0; i < vlanTransProfTablembeanVT.size(); i++) {
			if(!(vlanTransProfTablembeanVT.get(i).add())){
				return false;
			}
		}
		return true;
	}

	/**
	 * Deletes the current record specified by the Current Object Identifier(s).
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean delete() throws MibBeanException {
		// Deletes rows in order. A failure stops the loop and leaves the remaining rows in place.
		for (int i = 0; i < vlanTransProfTablembeanVT.size(); i++) {
			if(!(vlanTransProfTablembeanVT.get(i).delete())){
				return false;
			}
		}
		return true;
	}

public String toString() {
	 // Uses row 0's name, so toString throws on an empty group.
	 StringBuffer sb= new StringBuffer(getOltVlanTransTrunkName());
	return sb.toString();
	}	
}

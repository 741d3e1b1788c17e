/*
 * Presents a transparent VLAN profile that is stored on the device as several
 * OltVlanTransProfTableMB rows sharing one name. Row 0 holds the untagged outer priority and the
 * DSCP mapping index. Row 1 holds the tagged outer and inner priorities, so the tag accessors need
 * at least two rows. retrieveAll groups device rows whose names begin with "Transp" into these
 * profiles. retrieve, modify, add and delete apply the same call to each row in turn.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import java.util.Vector;

public class OltVlanTranspProfTableMB extends SnmpMibBean {

	public static final String oltVlanTranspName = "oltVlanTranspName";
	public static final String oltVlanTranspTreatmentOuterVID = "oltVlanTranspTreatmentOuterVID";
	public static final String oltVlanTranspTreatmentOuterPriorityUntag = "oltVlanTranspTreatmentOuterPriorityUntag";
	public static final String oltVlanTranspTreatmentOuterPriorityTag = "oltVlanTranspTreatmentOuterPriorityTag";
	public static final String oltVlanTranspTreatmentInnerPriorityTag = "oltVlanTranspTreatmentInnerPriorityTag";
	public static final String oltVlanTranspDscpMappingProfileIndex = "oltVlanTranspDscpMappingProfileIndex";
	/**
	 * Row order matters: the untag accessors use index 0 and the tag accessors use index 1.
	 */
	private Vector<OltVlanTransProfTableMB>  vlanTransProfTableMbeanVT;
	
	public OltVlanTranspProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// Creates the empty row vector before any row can be added.
		init();
	}

	protected void init() {
		vlanTransProfTableMbeanVT =new Vector<OltVlanTransProfTableMB>();
	}
	
	public void addVlanTransProfTableMbean(OltVlanTransProfTableMB vlanTransProfTableMbean){
		vlanTransProfTableMbeanVT.add(vlanTransProfTableMbean);
	}
	
	/**
	 * Trims lastCount rows from the end of the vector. If it asks for more rows than exist,
	 * Vector.remove throws on an index of -1, and earlier removals stay done.
	 */
	public void removeVlanTransProfTableMbean(Integer lastCount) {
		for (int i = 0; i < lastCount; i++) {
			vlanTransProfTableMbeanVT.remove(vlanTransProfTableMbeanVT.size()-1);
		}
	}
	
	/**
	 * Returns the live backing vector rather than a copy.
	 */
	public Vector getVlanTransProfTableMbeans(){
		return vlanTransProfTableMbeanVT;
	}
	
	/**
	 * The profile name lives on row 0. Calling this with no rows throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getOltVlanTranspName() {
		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
	}

	public void setOltVlanTranspName(String aOltVlanTranspName) {
		vlanTransProfTableMbeanVT.get(0)
				.setOltVlanTransProfileName(aOltVlanTranspName);
	}

	/**
	 * The untagged outer priority is row 0's outer priority.
	 */
	public Long getOltVlanTranspTreatmentOuterPriorityUntag() {
		return vlanTransProfTableMbeanVT.get(0)
				.getOltVlanTransProfTreatmentOuterPriority();
	}

	public String getOltVlanTranspTreatmentOuterPriorityUntagDisplay() {
		// priority 8 means "not applicable"
		if (vlanTransProfTableMbeanVT.get(0)
				.getOltVlanTransProfTreatmentOuterPriority().longValue() == 8L) {
			return "N/A";
		} else
			return vlanTransProfTableMbeanVT.get(0)
					.getOltVlanTransProfTreatmentOuterPriority().toString();

	}

	public void setOltVlanTranspTreatmentOuterPriorityUntag(Long aOltVlanTranspTreatmentOuterPriorityUntag) {
		vlanTransProfTableMbeanVT.get(0)
				.setOltVlanTransProfTreatmentOuterPriority(aOltVlanTranspTreatmentOuterPriorityUntag);

	}

	/**
	 * The tagged outer priority is row 1's outer priority, so the group needs at least two rows.
	 */
	public Long getOltVlanTranspTreatmentOuterPriorityTag() {
		return vlanTransProfTableMbeanVT.get(1)
				.getOltVlanTransProfTreatmentOuterPriority();
	}
	
	public String getOltVlanTranspTreatmentOuterPriorityTagDisplay() {
		// Uses the same N/A rule as the untagged display, here applied to row 1.
		if (vlanTransProfTableMbeanVT.get(1)
				.getOltVlanTransProfTreatmentOuterPriority().longValue() == 8L) {
			return "N/A";
		} else
			return vlanTransProfTableMbeanVT.get(1)
					.getOltVlanTransProfTreatmentOuterPriority().toString();

	}

	public void setOltVlanTranspTreatmentOuterPriorityTag(Long aOltVlanTranspTreatmentOuterPriorityTag) {
		vlanTransProfTableMbeanVT.get(1)
				.setOltVlanTransProfTreatmentOuterPriority(aOltVlanTranspTreatmentOuterPriorityTag);

	}

	/**
	 * The inner priority is read from row 1, the same row that holds the tagged outer priority.
	 */
	public Long getOltVlanTranspTreatmentInnerPriorityTag() {
		return vlanTransProfTableMbeanVT.get(1)
				.getOltVlanTransProfTreatmentInnerPriority();
	}
	public String getOltVlanTranspTreatmentInnerPriorityTagDisplay() {
		// A stored value of 8 is shown as N/A, and any other value as its decimal string.
		if (vlanTransProfTableMbeanVT.get(1)
				.getOltVlanTransProfTreatmentInnerPriority().longValue() == 8L) {
			return "N/A";
		} else
			return vlanTransProfTableMbeanVT.get(1)
					.getOltVlanTransProfTreatmentInnerPriority().toString();

	}
	public void setOltVlanTranspTreatmentInnerPriorityTag(Long aOltVlanTranspTreatmentInnerPriorityTag) {
		vlanTransProfTableMbeanVT.get(1)
			.setOltVlanTransProfTreatmentInnerPriority(aOltVlanTranspTreatmentInnerPriorityTag);
	}

	/**
	 * The read comes from row 0 only, relying on the setter below to keep every row equal.
	 */
	public Long getOltVlanTranspDscpMappingProfileIndex() {
		return vlanTransProfTableMbeanVT.get(0)
			.getOltVlanTransDscpMappingProfileIndex();	
	}
	
	/**
	 * Writes the index to every row, not just row 0, so that all rows stay aligned when they are
	 * later modified or added.
	 */
	public void setOltVlanTranspDscpMappingProfileIndex(Long aOltVlanTranspDscpMappingProfileIndex) {
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			vlanTransProfTableMbeanVT.get(i)
			.setOltVlanTransDscpMappingProfileIndex(aOltVlanTranspDscpMappingProfileIndex);
		}
	}
	
	/**
	 * Retrieves the record specified by Current Object Identifier(s).
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean retrieve() throws MibBeanException {
		// Stops at the first row that returns false. Rows already retrieved keep their new values,
		// and later rows are skipped.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if(!(vlanTransProfTableMbeanVT.get(i).retrieve())){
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
		// Fetches every trans-profile row from the device with a fresh helper bean on the same
		// proxy.
		OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(fSnmpProxy);
		Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		Vector transpAll = new Vector();
		// Example: rows named Transp1, TranslA, Transp1 produce one profile containing rows 0 and
		// 2. The TranslA row is ignored because its first six characters differ.
		for (int i = 0; i < transAll.size(); i++) {
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanTranspProfTableMB transpMB = new OltVlanTranspProfTableMB(fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			// Names shorter than six characters are skipped before subSequence can throw.
			if(trans1Name.length()>=6){
			if(trans1Name.subSequence(0, 6).equals("Transp")){
				transpMB.addVlanTransProfTableMbean(trans1);
				for(int j=i+1; j<transAll.size(); j++){
					OltVlanTransProfTableMB trans2 = transAll.get(j);
					if(trans2.getOltVlanTransProfileName().equals(trans1Name)){
						transpMB.addVlanTransProfTableMbean(trans2);
						// Matched rows are removed so that they are not visited again as a group
						// start. j-- re-examines the slot the next row shifted into.
						transAll.remove(j);
						j--;
					}
				}
				transpAll.add(transpMB);
			}
			}
		}
		return transpAll;
	}

	/**
	 * Modifies the current record.
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean modify() throws MibBeanException {
		// Stops at the first failure. Rows before it are already modified on the device, and the
		// rest are not sent.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if(!(vlanTransProfTableMbeanVT.get(i).modify())){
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
		// Rows are added in vector order, untagged row 0 before tagged row 1. The loop stops at
		// the first failure.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if(!(vlanTransProfTableMbeanVT.get(i).add())){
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
		// Deletes row by row and stops at the first failure, which can leave some rows of the
		// profile still present.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if(!(vlanTransProfTableMbeanVT.get(i).delete())){
				return false;
			}
		}
		return true;
	}
	
	public String toString() {
		 // Shows the profile by row 0's name, so an empty group throws here.
		 StringBuffer sb= new StringBuffer(getOltVlanTranspName());
		return sb.toString();
	}

}

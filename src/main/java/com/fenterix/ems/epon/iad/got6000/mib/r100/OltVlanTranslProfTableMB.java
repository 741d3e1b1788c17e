/*
 * Presents a group of VLAN translation rows (OltVlanTransProfTableMB) as one profile. All rows
 * share the same profile name. Profile-level values are read from row 0. The one-to-one and
 * N-to-one counts are derived from the outer VIDs of rows 1 onward. retrieveAll builds these
 * groups from the device rows whose names begin with "Transl". retrieve, modify, add and delete
 * run the same operation on every row in order.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import java.util.Vector;

/**
 * OltVlanTranslProfTable Managed Bean Implementation;
 */
public class OltVlanTranslProfTableMB extends SnmpMibBean {

	/**
	 * Row 0 holds the profile-wide fields; later rows carry the per-entry outer VIDs. Nearly every
	 * accessor needs at least one row here.
	 */
	private Vector<OltVlanTransProfTableMB> vlanTransProfTableMbeanVT;
	/**
	 * Each key string matches the property name that the accessor pairs below use.
	 */
	public static final String oltVlanTranslName = "oltVlanTranslName";
	public static final String oltVlanTranslTreatmentOuterVID = "oltVlanTranslTreatmentOuterVID";
	public static final String oltVlanTranslTreatmentOuterPriority = "oltVlanTranslTreatmentOuterPriority";
	public static final String oltVlanTranslOneToOneCounts = "oltVlanTranslOneToOneCounts";
	public static final String oltVlanTranslNToOneCounts = "oltVlanTranslNToOneCounts";
	public static final String oltVlanTranslDscpMappingProfileIndex = "oltVlanTranslDscpMappingProfileIndex";

	public OltVlanTranslProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// The row vector must exist before addVlanTransProfTableMbean is called, so init runs
		// during construction.
		init();
	}

	protected void init() {
		vlanTransProfTableMbeanVT = new Vector<OltVlanTransProfTableMB>();
	}

	public void addVlanTransProfTableMbean(
			OltVlanTransProfTableMB vlanTransProfTableMbean) {
		vlanTransProfTableMbeanVT.add(vlanTransProfTableMbean);
	}
	/**
	 * Drops the last lastCount rows from the tail. A count larger than the number of rows makes
	 * Vector.remove throw partway through.
	 */
	public void removeVlanTransProfTableMbean(Integer lastCount) {
	       for(int i=0; i< lastCount; i++){
	       vlanTransProfTableMbeanVT.remove(vlanTransProfTableMbeanVT.size()-1);}
	 }
	/**
	 * Returns the backing vector itself, so changes made by the caller alter this profile's rows.
	 */
	public Vector getVlanTransProfTableMbeans() {
		return vlanTransProfTableMbeanVT;
	}

	/**
	 * The name is taken from row 0 only; an empty group throws ArrayIndexOutOfBoundsException.
	 */
	public String getOltVlanTranslName() {
		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfileName();
	}

	public void setOltVlanTranslName(
			String aOltVlanTranslName) {
		 vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfileName(aOltVlanTranslName);
	}

	public Long getOltVlanTranslTreatmentOuterVID() {
		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterVID();
	}

	public void setOltVlanTranslTreatmentOuterVID(
			Long aOltVlanTrunkProfTreatmentOuterVID) {
		vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterVID(aOltVlanTrunkProfTreatmentOuterVID);
	}
	
	public Long getOltVlanTranslTreatmentOuterPriority(){
		return  vlanTransProfTableMbeanVT.get(0).getOltVlanTransProfTreatmentOuterPriority();
	}
	public String getOltVlanTranslTreatmentOuterPriorityDisplay() {
		// priority 8 means "not applicable"
		if (vlanTransProfTableMbeanVT.get(0)
				.getOltVlanTransProfTreatmentOuterPriority().longValue() == 8L) {
			return "N/A";
		} else
			return vlanTransProfTableMbeanVT.get(0)
					.getOltVlanTransProfTreatmentOuterPriority().toString();

	}

	public void setOltVlanTranslTreatmentOuterPriority(
			Long aOltVlanTranslTreatmentOuterPriority) {
		vlanTransProfTableMbeanVT.get(0).setOltVlanTransProfTreatmentOuterPriority(aOltVlanTranslTreatmentOuterPriority);
	}

	/**
	 * Scans rows from index 1 and stops at the first row whose VID appears again later. It returns
	 * how many rows come before that row. If no VID repeats, it returns the last index. Example:
	 * VIDs 10,20,30,30 at rows 1-4: rows 1 and 2 find no match, row 3 matches row 4, and the
	 * result is 2. With VIDs 10,20,30 at rows 1-3, the result is 3. With fewer than two rows, the
	 * result is 0.
	 */
	public Integer getOltVlanTranslOneToOneCounts() {
		for (int i = 1; i < vlanTransProfTableMbeanVT.size(); i++) {
			long fistTreatmentOuterVID = vlanTransProfTableMbeanVT.get(i)
					.getOltVlanTransProfTreatmentOuterVID();
			for (int j = i + 1; j < vlanTransProfTableMbeanVT.size(); j++) {
				long secondTreatmentOuterVID = vlanTransProfTableMbeanVT.get(j)
						.getOltVlanTransProfTreatmentOuterVID();
				if (fistTreatmentOuterVID == secondTreatmentOuterVID) {
					return i - 1;
				} 
			}
			if (i == (vlanTransProfTableMbeanVT.size() - 1)) {
				return i; 
			}
		}
		return 0;
	}

	/**
	 * Starts after the one-to-one rows and counts distinct VIDs that repeat later in the vector.
	 * tableVID keeps any VID from being counted twice. Example: VIDs 10,20,30,30 at rows 1-4 give
	 * a one-to-one count of 2, so i runs only over row 3. Its VID 30 matches row 4 and is added
	 * once, so the result is 1.
	 */
	public Integer getOltVlanTranslNToOneCounts() {
		int counts = 0;
		Vector<Long> tableVID = new Vector<Long>();
		for (int i = 1 + getOltVlanTranslOneToOneCounts(); i < vlanTransProfTableMbeanVT
				.size() - 1; i++) {
			boolean isHaveVID = true;
			long fistTreatmentOuterVID = vlanTransProfTableMbeanVT.get(i)
					.getOltVlanTransProfTreatmentOuterVID();
			for (int k = i + 1; k < vlanTransProfTableMbeanVT.size(); k++) {
				if (fistTreatmentOuterVID == vlanTransProfTableMbeanVT.get(k)
						.getOltVlanTransProfTreatmentOuterVID()) {
					for (int j = 0; j < tableVID.size(); j++) {
						// Long is unboxed here, so the VIDs are compared by value, not by
						// reference.
						if (tableVID.get(j) == fistTreatmentOuterVID) {
							isHaveVID = false;
						}
					}
					if (isHaveVID) {
						tableVID.add(fistTreatmentOuterVID);
						counts += 1;
					}

				}
			}
		}
		return counts;
	}

	public Long getOltVlanTranslDscpMappingProfileIndex() {
		return vlanTransProfTableMbeanVT.get(0).getOltVlanTransDscpMappingProfileIndex();
	}

	/**
	 * The getter reads row 0 only, but the setter writes every row so that all rows carry the same
	 * DSCP mapping index.
	 */
	public void setOltVlanTranslDscpMappingProfileIndex(
			Long aOltVlanTranslDscpMappingProfileIndex) {
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			vlanTransProfTableMbeanVT.get(i).setOltVlanTransDscpMappingProfileIndex(aOltVlanTranslDscpMappingProfileIndex);
		}
	}

	/**
	 * Retrieves the record specified by Current Object Identifier(s).
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean retrieve() throws MibBeanException {
		// Stops at the first row that reports false. Rows before it have already been retrieved,
		// and rows after it are not attempted.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if (!(vlanTransProfTableMbeanVT.get(i).retrieve())) {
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
		// Reads every trans-profile row, then groups rows whose names start with "Transl" by exact
		// full name. Each group becomes one profile, with rows kept in device order. Example:
		// names TranslA, Transp1, TranslA yield one profile with two rows; the Transp1 row is
		// skipped.
		OltVlanTransProfTableMB transMB = new OltVlanTransProfTableMB(
				fSnmpProxy);
		Vector<OltVlanTransProfTableMB> transAll = transMB.retrieveAll();
		Vector translAll = new Vector();
		for (int i = 0; i < transAll.size(); i++) {
			OltVlanTransProfTableMB trans1 = transAll.get(i);
			OltVlanTranslProfTableMB translMB = new OltVlanTranslProfTableMB(
					fSnmpProxy);
			String trans1Name = trans1.getOltVlanTransProfileName();
			// The length check comes first so that subSequence(0, 6) cannot go past the end of a
			// short name.
			if (trans1Name.length() >= 6) {
				if (trans1Name.subSequence(0, 6).equals("Transl")) {
					translMB.addVlanTransProfTableMbean(trans1);
					for (int j = i + 1; j < transAll.size(); j++) {
						OltVlanTransProfTableMB trans2 = transAll
								.get(j);
						if (trans2.getOltVlanTransProfileName().equals(
								trans1Name)) {
							translMB.addVlanTransProfTableMbean(trans2);
							// Rows already placed in a group are removed so that the outer loop
							// does not start a second group for the same name. j is decremented
							// because removal shifts the next row into slot j.
							transAll.remove(j);
							j--;
						}
					}
					translAll.add(translMB);
				}
			}
		}
		return translAll;
	}

	/**
	 * Modifies the current record.
	 * 
	 * @return
	 * @throws MibBeanException
	 */
	public boolean modify() throws MibBeanException {
		// Stops at the first failed row. Rows before it stay modified and later rows are left
		// unchanged.
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if (!(vlanTransProfTableMbeanVT.get(i).modify())) {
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
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if (!(vlanTransProfTableMbeanVT.get(i).add())) {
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
		for (int i = 0; i < vlanTransProfTableMbeanVT.size(); i++) {
			if (!(vlanTransProfTableMbeanVT.get(i).delete())) {
				return false;
			}
		}
		return true;
	}

	public String toString() {
		// Uses row 0's name, so an empty group throws here.
		StringBuffer sb = new StringBuffer(getOltVlanTranslName());
		return sb.toString();
	}

}

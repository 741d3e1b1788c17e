/*
 * Groups the measurement type sets of one network element type under an OMC type, with lookups by
 * name and version over a lazily created list. Identity is the pair of OMC type name and element
 * type name, while sort order uses the display text of namePair alone. The list is stored and
 * returned as the same object, so callers that change it change this object.
 */
package com.fenterix.inms.upm.common.commoninfo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NeType implements Serializable, Comparable {
	private NamePair namePair;
	private NamePair omcTypeNamePair;
	private List MTSList;

	public NamePair getNamePair() {
		return namePair;
	}

	public void setNamePair(NamePair namePair_) {
		this.namePair = namePair_;
	}

	/**
	 * The name of this setter differs in case from getOMCType. Both equals and hashCode
	 * dereference this field, so it must be set before either is used.
	 */
	public void setOmcTypeNamepair(NamePair omcType_) {
		this.omcTypeNamePair = omcType_;
	}

	public NamePair getOMCType() {
		return omcTypeNamePair;
	}

	public List getMTSList() {
		return MTSList;
	}

	public void setMTSList(List MTSList_) {
		this.MTSList = MTSList_;
	}

	/**
	 * Creates the list on first add, so after setMTSList(null) an add still works. Duplicates are
	 * not checked.
	 */
	public void addMTS(MeasurementTypeSet MTS_) {
		if (MTSList == null) {
			MTSList = new ArrayList();
		}
		MTSList.add(MTS_);
	}

	/**
	 * remove drops only the first element that MeasurementTypeSet.equals matches, and returns
	 * false when no list exists yet.
	 */
	public boolean deleteMTS(MeasurementTypeSet MTS_) {
		if (MTSList == null) {
			return false;
		}
		return MTSList.remove(MTS_);
	}

	/**
	 * Returns the first set whose name matches exactly, whatever its version, so when several
	 * versions share a name, list order decides which one comes back.
	 */
	public MeasurementTypeSet getMesTypeSet(String p_name) {
		Iterator it;
		MeasurementTypeSet mesTypeSet;

		if (MTSList != null) {
			it = MTSList.iterator();
			while (it.hasNext()) {
				mesTypeSet = (MeasurementTypeSet) it.next();
				if (mesTypeSet.getNamePair().name.equals(p_name)) {
					return mesTypeSet;
				}
			}
		}
		return null;
	}

	/**
	 * The name must match exactly, but the version is compared ignoring case, so "V1" finds a set
	 * stored as "v1". A set with a null version throws here.
	 */
	public MeasurementTypeSet getMesTypeSet(String p_name, String Version) {
		Iterator it;
		MeasurementTypeSet mesTypeSet;

		if (MTSList != null) {
			it = MTSList.iterator();
			while (it.hasNext()) {
				mesTypeSet = (MeasurementTypeSet) it.next();
				if (mesTypeSet.getNamePair().name.equals(p_name)
						&& mesTypeSet.getVersion().equalsIgnoreCase(Version)) {
					return mesTypeSet;
				}
			}
		}
		return null;
	}

	/**
	 * Deduplicates through NamePair.equals, which compares names only, so two version pairs with
	 * the same name and different display keys collapse to the first one seen.
	 */
	public List getVersionNames() {

		List result = new ArrayList();
		if (MTSList != null) {
			Iterator it = MTSList.iterator();
			while (it.hasNext()) {
				MeasurementTypeSet set = (MeasurementTypeSet) it.next();
				NamePair versions = set.getVersionNames();
				if (versions != null && !result.contains(versions)) {
					result.add(versions);
				}
			}
		}
		return result;
	}

	public List getVersions() {

		List result = new ArrayList();
		if (MTSList != null) {
			Iterator it = MTSList.iterator();
			while (it.hasNext()) {
				MeasurementTypeSet set = (MeasurementTypeSet) it.next();
				String version = set.getVersion();
				if (version != null && !result.contains(version)) {
					result.add(version);
				}
			}
		}
		return result;
	}

	/**
	 * Unlike the two-argument getMesTypeSet, this match is case-sensitive, and sets with a null
	 * version are skipped rather than causing an exception.
	 */
	public List getMesTypeSetByVersion(String version_) {

		List result = new ArrayList();
		if (MTSList != null) {
			Iterator it = MTSList.iterator();
			while (it.hasNext()) {
				MeasurementTypeSet set = (MeasurementTypeSet) it.next();
				String version = set.getVersion();
				if (version != null && version.equals(version_)) {
					result.add(set);
				}
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return namePair.toString();
	}

	/**
	 * The same instance is equal at once. Otherwise both the OMC type name and the element type
	 * name must match. A null getOMCType on the other object throws.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean retValue = false;
		String omcName;
		String NeName;

		if ((obj != null) && (obj instanceof NeType)) {
			if (obj == this) {
				retValue = true;
			} else {
				omcName = ((NeType) obj).getOMCType().name;
				NeName = ((NeType) obj).getNamePair().name;
				if (omcTypeNamePair.name.equals(omcName) && namePair.name.equals(NeName)) {
					retValue = true;
				}
			}
		}

		return retValue;
	}

	@Override
	public int hashCode() {
		// This is consistent with equals because NamePair.hashCode is its name's hash. For
		// example, hashes 3 and 5 give 3 * 37 + 5 = 116.
		return omcTypeNamePair.hashCode() * 37 + namePair.hashCode();
	}

	public int compareTo(Object o) {
		if (null == o) {
			return 1;
		}

		String dp = this.toString();
		if (null == dp) {
			return -1;
		}

		if (!(o instanceof NeType)) {
			return 1;
		}

		String finaldp = ((NeType) o).toString();
		if (null == finaldp) {
			return 1;
		}

		return dp.compareTo(finaldp);
	}

}

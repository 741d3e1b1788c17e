/*
 * Holds the features and feature groups that apply to a set of NE types. Directly added features
 * go into an ordered list and into a Hashtable keyed by name. Groups are only listed, and they are
 * searched in order when a name is not found directly. The type list comes from a comma-separated
 * string.
 */
package com.fenterix.nms.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class NEFeatureList implements Serializable {

	private List lstGroup = new ArrayList();
	private List lstFeature = new ArrayList();
	private List lstType = new ArrayList();
	/**
	 * Maps a feature name to its directly added Feature; adding a second feature with the same
	 * name replaces the entry here, while both stay in lstFeature.
	 */
	private Hashtable htFeature = new Hashtable();

	public NEFeatureList() {

	}

	public NEFeatureList(String sTypeString, List lstFeature, List lstGroup) {
		setTypeString(sTypeString);
		for (int i = 0; i < lstFeature.size(); i++) {
			add((Feature) lstFeature.get(i));
		}

		for (int i = 0; i < lstGroup.size(); i++) {
			add((FeatureGroup) lstGroup.get(i));
		}
	}

	public boolean isDisable(String sFeatureName) {
		boolean bl = false;
		// A direct feature wins over groups: a value of "false" in any case means disabled, and
		// any other value, including null, means enabled. Otherwise the first group containing the
		// name decides, and if no group does, the result is false.
		Feature ft = (Feature) htFeature.get(sFeatureName);
		if (ft == null) {
			List lstGroup = getFeatureGroups();
			for (int i = 0; i < lstGroup.size(); i++) {
				FeatureGroup fg = (FeatureGroup) lstGroup.get(i);
				if (fg.exist(sFeatureName)) {
					bl = fg.isDisable(sFeatureName);
					break;
				}
			}

		} else {
			bl = "false".equalsIgnoreCase(ft.getValue()) ? true : false;
		}
		return bl;
	}

	public void add(Feature ft) {
		lstFeature.add(ft);
		htFeature.put(ft.getName(), ft);

	}

	public void add(FeatureGroup fg) {
		lstGroup.add(fg);
	}

	public List getFeatures() {
		return lstFeature;
	}

	public List getAllFeatures() {
		// Copies the direct features so that appending group features leaves lstFeature unchanged;
		// group features follow in group order.
		List lstFeature = new ArrayList(getFeatures());
		List lstGroup = getFeatureGroups();

		for (int i = 0; i < lstGroup.size(); i++) {
			FeatureGroup fg = (FeatureGroup) lstGroup.get(i);
			lstFeature.addAll(fg.getFeatures());
		}

		return lstFeature;
	}

	public List getFeatureGroups() {
		return lstGroup;
	}

	public void setTypeString(String sTypeString) {
		// Splits on commas and trims each token, so " A, B ,C" gives [A, B, C]; empty tokens
		// between commas are skipped, and a null string throws.
		StringTokenizer st = new StringTokenizer(sTypeString, ",");
		lstType.clear();
		while (st.hasMoreTokens()) {
			lstType.add(st.nextToken().trim());
		}
	}

	public List getTypes() {
		return lstType;
	}

	public boolean hasNE(String sType) {
		// Exact, case-sensitive match against the trimmed type tokens.
		return getTypes().contains(sType);
	}

}

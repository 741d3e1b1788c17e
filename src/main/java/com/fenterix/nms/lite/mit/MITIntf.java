/*
 * Declares the operations on the managed object tree: adding, updating and deleting objects by DN,
 * and looking them up by DN, parent, category, model name, index or rule. It also declares the
 * operations for managing typed relations between objects. Mutating methods take a flag, which in
 * MITImpl decides whether a change event is raised.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.MOException;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.momodel.NamedRelation;

import java.util.List;

public interface MITIntf {
	/**
	 * Same name that MITImpl passes to the logger factory.
	 */
	public static final String LOG = "MIT";// NOPMD
	public static final String MIT_NOTIFICATION_SERVER = "MNS";

	/**
	 * In MITImpl, adding an existing DN throws MITException.
	 */
	public MOIntf addMO(MOIntf aMo,boolean aFlag) throws MITException;
	public void deleteMO(String aDN,boolean aFlag) throws MITException;
	public void updateMO(MOIntf aMo,boolean aFlag) throws MITException;

	public MOIntf getMOByDN(String aDN) throws MOException;
	public List getMOChildren(String aDN) throws MOException;
	public List getMOListByRule(Rule aRule) throws MOException;
	public List getMOListByCategoryAndRule(String category, Rule aRule) throws MOException;
	public List getMOListByModelNameAndRule(String modelname, Rule aRule) throws MOException;
	public List getMOListByCategory(String category) throws MOException;
	
	public List getMOesByModelNameAndIndex(String modelname, String index, String key) throws MOException;
	public List getMOesByModelNameIndexAndRule(String modelname, String index, String key, Rule aRule) throws MOException;
	
	public ManagedElement getMEByMoName(String aMoName) throws MOException;
	public List getAllMEDNs() throws MOException;
	public List getMEListByAddress(String aIP)throws MOException;

	/**
	 * MITImpl stores a relation only when both of its endpoint DNs are found in the cache.
	 */
	public void addRelation(NamedRelation aRelation,boolean aFlag) throws MITException;
	public void removeRelation(NamedRelation aRelation,boolean aFlag) throws MITException;
	public List getDestinationMOListByRelationType(String aSrcMoDN, String aRelationType) throws MOException;
	public List getSourceMOListByRelationType(String aDstMoDN, String aRelationType) throws MOException;
	public List getNonDirectionalMOListByRelationType(String aMoDN,String aType)throws MOException;
	public List getMOListByParentAndMOType(String aParentDN, String aType) throws MOException;
	public List getMORelationList(String aDN) throws MOException;
	/**
	 * MITImpl returns copies here, while getNonDirectionalRelations returns the stored relation
	 * objects.
	 */
	public List getDirectionalRelations(String aSrcDN, String aRelationType) throws MITException;
	public List getReversedDirectionalRelations(String aDestDN, String aRelationType) throws MITException;
	public List getNonDirectionalRelations(String aDN,String aRelationType) throws MITException;

	public MOIntf getRootNode();
}

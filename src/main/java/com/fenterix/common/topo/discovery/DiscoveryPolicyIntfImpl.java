/*
 * Process-wide singleton that implements DiscoveryPolicyIntf by handing every call unchanged to
 * the DiscoveryPolicyMgr singleton and returning its result. Error strings, and null for success,
 * therefore come straight from the manager. The two read methods also print a trace line to
 * standard error before they delegate.
 */
package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;

import java.util.Vector;

public class DiscoveryPolicyIntfImpl	implements DiscoveryPolicyIntf	{

	private	static	DiscoveryPolicyIntf	theImpl	=	null;
	
	/**
	 * Lazily creates the single instance; it is synchronized so that concurrent first callers
	 * cannot build two.
	 */
	public	static	synchronized	DiscoveryPolicyIntf	getInstance()	{
		if(theImpl	==	null)
			theImpl	=	new DiscoveryPolicyIntfImpl();
		return	theImpl;
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the object.
	 */
	private	DiscoveryPolicyIntfImpl()	{
	
	}
	
	public	String	addDiscoveyPolicy(DiscoveryPolicy	theObj)	{
		
		return	DiscoveryPolicyMgr.getInstance().addDiscoveyPolicy(theObj);
	}
	
	public	String	deleteDiscoveyPolicy(String policyName) {
		return	DiscoveryPolicyMgr.getInstance().deleteDiscoveyPolicy(policyName);
	}
	public	DiscoveryPolicy getDiscoveryPolicy(String name) {

		System.err.println("DiscoveryPolicyIntfImpl:getDiscoveryPolicy name="+name);
		return	 DiscoveryPolicyMgr.getInstance().getDiscoveryPolicy(name);
	}
	public	String	modifyDiscoveyPolicy(DiscoveryPolicy theObj) {
		return	DiscoveryPolicyMgr.getInstance().modifyDiscoveyPolicy(theObj);
	}
	public	String	resumeDiscoveyPolicy(String policyName) {
		return	DiscoveryPolicyMgr.getInstance().resumeDiscoveyPolicy(policyName);
	}
	public	String	suspendDiscoveyPolicy(String policyName) {
		return	DiscoveryPolicyMgr.getInstance().suspendDiscoveyPolicy(policyName);
	}
	public	Vector getListOfDiscoveryPolicy() {
		
		System.err.println("DiscoveryPolicyIntfImpl:getListOfDiscoveryPolicy ");
		return	 DiscoveryPolicyMgr.getInstance().getListOfDiscoveryPolicy();
	}
}

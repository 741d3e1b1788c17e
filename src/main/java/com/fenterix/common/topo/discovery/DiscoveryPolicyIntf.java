package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;

import java.util.Vector;

/**
 * Policy operations keyed by policy name. Each changing call returns null on success or a
 * DiscoveryPolicyErrorDef code. getDiscoveryPolicy returns null when no policy matches.
 */
public interface DiscoveryPolicyIntf {
	
	/**
	 * 
	 * @param theObj
	 * @return if one policy with same name has exists, return an error, 
	 * 		else return null;
	 */
	String	addDiscoveyPolicy(DiscoveryPolicy theObj);

	/**
	 * 
	 * @param theObj
	 * @return if one policy with same name has not exists, return an error, 
	 * 		else return null;
	 */
	String	modifyDiscoveyPolicy(DiscoveryPolicy theObj);

	/**
	 * 
	 * @param policyName
	 * @return if such policy is not exists return an error
	 * 		else return null
	 */
	String	deleteDiscoveyPolicy(String policyName);
	
	/**
	 *suspend the policy task
	 * 
	 * @param policyName
	 * @return if such policy is not exists return an error,
	 *         if it is running return an error
	 * 		else return null
	 */
	String	suspendDiscoveyPolicy(String policyName);
	
	/**
	 *resume the policy task
	 * 
	 * @param policyName
	 * @return if such policy is not exists return an error
	 * 		else return null
	 */
	String	resumeDiscoveyPolicy(String policyName);
	
	/**
	 * get a policy by name
	 * 
	 * @param name
	 */
	DiscoveryPolicy getDiscoveryPolicy(String name) ;
	
	/**
	 * get all the policies
	 */
	Vector getListOfDiscoveryPolicy();
}

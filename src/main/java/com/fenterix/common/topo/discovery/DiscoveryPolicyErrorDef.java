package com.fenterix.common.topo.discovery;

/**
 * Error codes returned as strings by the policy operations. Success is a null return, so none of
 * these codes is ever null.
 */
public interface DiscoveryPolicyErrorDef {
	
    /**
     * add discovery policy but exist in server
     */
	String	POLICY_ALREADY_EXIST	=	"POLICY_ALREADY_EXIST";
	
    /**
     * delete or modify a not exist policy
     */
	String	POLICY_NOT_EXIST	=	"POLICY_NOT_EXIST";
	
    /**
     * the policy is invalid
     */
	String	INVALID_POLICY	=	"INVALID_POLICY";
	
	/**
	 * unknown error
	 */
	String	UNKNOWN_POLICY_ERROR	=	"UNKNOWN_POLICY_ERROR";
	
    /**
     * the policy is running, cannt change it.
     */
	String	POLICY_ISRUNNING	=	"POLICY_ISRUNNING";
}

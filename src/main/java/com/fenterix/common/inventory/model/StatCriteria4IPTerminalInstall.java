/*
 * Criteria type that adds nothing; passes scope type and user name to StatCriteria.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4IPTerminalInstall extends StatCriteria {
	public StatCriteria4IPTerminalInstall(String _scopeType, String userName){
		super(_scopeType, userName);
	}
}

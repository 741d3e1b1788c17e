/*
 * Criteria type that adds nothing; passes scope type and user name to StatCriteria.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4GeponONUInstall extends StatCriteria {
	public StatCriteria4GeponONUInstall(String _scopeType, String userName){
		super(_scopeType, userName);
	}
}

/*
 * Contract for a rule that turns a received trap entity into a parsed entity.
 */
package com.fenterix.em.broadband.common.alarm.parser.config;

import com.fenterix.em.broadband.common.alarm.ParseEntity;

public interface IRule {
	ParseEntity execute(TrapEntity alarmEnity) throws Exception;
}

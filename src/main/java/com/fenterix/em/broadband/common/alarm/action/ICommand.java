package com.fenterix.em.broadband.common.alarm.action;

/**
 * Single command run on an action's consumer. It returns nothing and declares no checked
 * exceptions, so outcomes are handled or logged inside execute.
 */
public interface ICommand
{
    /**
     * execute the action
     */

    void execute();
}

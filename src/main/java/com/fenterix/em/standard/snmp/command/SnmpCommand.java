package com.fenterix.em.standard.snmp.command;

import com.fenterix.em.framework.IApplication;

/**
 * A command on a MIB table or panel, run by the actions and buttons.
 */
public abstract class SnmpCommand {
    /**
     * Set once by the constructor, for the subclasses' task manager, strings and dialogs.
     */
    protected IApplication fApplication;

    public SnmpCommand(IApplication anApplication) {
        fApplication = anApplication;
    }

    /**
     * Runs the command; a failure is shown to the user.
     */
    public abstract void execute();
}

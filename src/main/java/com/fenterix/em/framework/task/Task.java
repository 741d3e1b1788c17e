package com.fenterix.em.framework.task;

/**
 * A unit of work run by the task manager, with the prompt shown while it runs and its status
 * (1 running, 2 done, 3 canceled, 4 failed).
 */
public abstract class Task {
    private String fWaitPrompt;
    /**
     * Zero until setStatus is called, and zero is none of the listed codes.
     */
    private byte fStatus;

    public abstract Object execute() throws Exception;

    public String getWaitPrompt() {
        return fWaitPrompt;
    }

    public void setWaitPrompt(String aWaitPrompt) {
        fWaitPrompt = aWaitPrompt;
    }

    /**
     * No task can be canceled unless a subclass overrides this.
     */
    public boolean isCancelable() {
        return false;
    }

    public byte getStatus() {
        return fStatus;
    }

    public void setStatus(byte aStatus) {
        fStatus = aStatus;
    }
}

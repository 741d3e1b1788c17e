package com.fenterix.nfms.core.job;

/**
 * The parameters of one run of a job (the task's parameters, such as ne_list).
 */
public interface IJobContext
{
    /**
     * For example, getProperty("ne_list") gives the task's NE list.
     */
    String getProperty(String key);
}

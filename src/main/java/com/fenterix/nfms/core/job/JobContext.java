package com.fenterix.nfms.core.job;

import java.util.Properties;

/**
 * The job context of a task or of a manual operation, over its parameters.
 */
public class JobContext implements IJobContext
{
    private final Properties properties;

    public JobContext(Properties properties)
    {
        this.properties = properties;
    }

    public String getProperty(String key)
    {
        return properties.getProperty(key);
    }
}

package com.fenterix.nfms.core.job.reset;

import java.io.File;

/**
 * The reset that an upgrade task schedules for its NEs once the images are on them; it runs in
 * the upgrade's working folder, so its report lies beside the upgrade report.
 */
public class UpgradeResetJob extends ResetJob
{
    /**
     * Behaves exactly as ResetJob; only the type differs.
     */
    public UpgradeResetJob(String name, File workingFolder)
    {
        super(name, workingFolder);
    }
}

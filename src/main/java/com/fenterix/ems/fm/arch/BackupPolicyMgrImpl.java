package com.fenterix.ems.fm.arch;

import java.util.Vector;

/**
 * Keeps the archive schedules (policies) that BackupDaemonThread works through: a policy that
 * has run for the last time is taken off the schedule here.
 */
public class BackupPolicyMgrImpl {

    private Vector policyGroup;

    public BackupPolicyMgrImpl(Vector policyGroup) {
        this.policyGroup = policyGroup;
    }

    /** Removes every scheduled policy of this data source and category. */
    public void removeArchiveSchedule(String dataSource, String policyCategory) {
        // Locks the shared vector so the scan and its removals happen as one step for anyone else
        // synchronizing on it.
        synchronized (policyGroup) {
            // Walks backwards so that removing an element does not shift the elements still to be
            // checked.
            for (int i = policyGroup.size() - 1; i >= 0; i--) {
                ArchivePolicy p = (ArchivePolicy) policyGroup.elementAt(i);
                if (p.dataSource.equals(dataSource) && p.policyCategory.equals(policyCategory)) {
                    policyGroup.removeElementAt(i);
                }
            }
        }
    }
}

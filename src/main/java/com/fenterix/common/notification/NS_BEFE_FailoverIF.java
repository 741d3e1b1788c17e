package com.fenterix.common.notification;

/**
 * Called by the notification client on the failover events (category 600).
 */
public interface NS_BEFE_FailoverIF
{
    /** 601 */
    public void onBEDown();

    /** 602 */
    public void onBEStandbyOkay();

    /** 603 */
    public void onBEStandbyFailure();

    /** 606 */
    public void onFEDown();

    /** 607 */
    public void onFEOkay();
}

/*
 * Gives fixed license answers: a limit of 20 sessions, an expiry about 60 years after the object
 * is created, and a yes for every license name. Setters can override the first two.
 */
package com.fenterix.nms.securitydb;

public class DefaultLicenseInfoProvider implements LicenseInf
{
  private int nMaxSessionNumber = 20;
  /**
   * 60*365*24*3600 is worked out in int as 1,892,160,000, which still fits; multiplying by 1000L
   * then switches to long, giving 1,892,160,000,000 ms.
   */
  private long lExpireTime = System.currentTimeMillis() + 60 * 365 * 24 * 3600 * 1000L;

  /**
   * Constructor
   */
  public DefaultLicenseInfoProvider()
  {
  }

  /**
   * Get the maximum sessions which can coexist in the system.
   */
  public int getMaxSessionNum()
  {
    return this.nMaxSessionNumber;
  }

  public void setMaxSessionNum(int nMaxSessionNumber)
  {
    this.nMaxSessionNumber = nMaxSessionNumber;
  }

  public void setExpireTime(long lExpireTime)
  {
    this.lExpireTime = lExpireTime;
  }

  public long getExpireTime()
  {
    return this.lExpireTime;
  }

  public boolean hasLicense(String sPropertyName)
  {
    // The name is ignored, so every feature reports as licensed.
    return true;
  }
}

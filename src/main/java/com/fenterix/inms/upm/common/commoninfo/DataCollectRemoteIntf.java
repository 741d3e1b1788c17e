/*
 * Class with no fields or methods, so its instances carry no state.
 */
package com.fenterix.inms.upm.common.commoninfo;

public class DataCollectRemoteIntf
{
}

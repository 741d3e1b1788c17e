/*
 * Remote base type for TCA services, carrying one service-name constant.
 */
package com.fenterix.inms.upm.common.tca.frame;

import java.rmi.Remote;

public interface TCARemoteIntf extends Remote
{
  public final static String TCACOMMONSERVICE = "com.fenterix.inms.own.common.tca.frame.TCACommonRemoteIntf";
}

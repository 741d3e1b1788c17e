package com.fenterix.nms.securitydb.session;

/**
 * <p>Description: This class is responsible for notifing the client when the session changes! </p>
 *
 */
public interface SessionChangeNotificationItf {
  public void notifyRemoveSession( String theSessionIdentifier );
  public void notifySessionTimeOut( String theSessionIdentifier );
}

/*
 * Package-private helpers that fill a SessionInfo from a UserSessionModel. Unlike SessionInfo's
 * own copy paths, they copy the server IP, and the configured session time comes from the model's
 * max inactive interval.
 */
package com.fenterix.nms.securitydb.session;

/**
 * <p>Description: Converts a UserSessionModel into a SessionInfo.</p>
 *
 */
public class SessionInfoConvert {
   // package access
  static void convert(SessionInfo sessionInfo, UserSessionModel sessionModel ) {
    // If either argument is null, nothing is changed.
    if (sessionInfo == null || sessionModel == null) return;
    sessionInfo.setClientIP(sessionModel.getClientIP());
    sessionInfo.setLastAccessedTime(sessionModel.getLastAccessedTime());
    sessionInfo.setLastOperation(sessionModel.getLastOperation());
    sessionInfo.setLoginTime(sessionModel.getLoginTime());
    sessionInfo.setSessionID(sessionModel.getSessionID());
    sessionInfo.setUserName(sessionModel.getUserName());
    sessionInfo.setSessionType(sessionModel.getSessionType());
    sessionInfo.setConfiguredSessionTime(sessionModel.getMaxInactiveInterval() );
    sessionInfo.setServerIP(sessionModel.getServerIP());
  }

  static SessionInfo convert( UserSessionModel sessionModel ) {
    // A null model gives null. Otherwise the result starts from SessionInfo's defaults, so the
    // this-access time, which is never copied, stays 0.
    if (sessionModel == null) return null;
    SessionInfo newSessionInfo = new SessionInfo();
    SessionInfoConvert.convert(newSessionInfo, sessionModel);
    return newSessionInfo;
  }
}

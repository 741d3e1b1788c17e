/*
 * Reacts to a session being removed or timing out. Each case publishes a notification event
 * carrying the session ID to the notification server, logs it, and then releases map edits for
 * every client ID recorded in that user session. The two public methods run the same steps and
 * differ only in the event type. All exceptions are caught and printed, so callers never see a
 * failure. Because publishing and releasing share one try block, a failed publish skips the
 * release.
 */
package com.fenterix.nms.securitydb.session;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.util.APIUtils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>Description: This class is responsible for notifing the client when the session changes! </p>
 *
 */
public class SessionChangeNotificationImplLite implements SessionChangeNotificationItf {

    ULogger logger = ULoggerUtil.getLogger( "SecurityManager" );

    public SessionChangeNotificationImplLite() {
        super();
    }

    public void notifyRemoveSession( String theSessionID ) {
        try {
            UNotificationEvent _event = new UNotificationEvent();
            // session removed event
            _event.setEventType( 510 );
            _event.setObj( theSessionID );
            UNotificationServerImpl.getInstance().addNotification( _event );
            logger.info("Notify to client the event of removing session. Event type is " +
                        _event.getEventType() + ",obj is " + _event.getObj() );
            // Runs only if adding the notification and logging did not throw.
            releaseMapEdit(theSessionID);
        } catch ( Exception e ) {
          e.printStackTrace();
        }
    }

    public void notifySessionTimeOut( String theSessionID ) {
        try {
            UNotificationEvent _event = new UNotificationEvent();
            // session timeout event
            _event.setEventType( 511 );
            _event.setObj( theSessionID );
            UNotificationServerImpl.getInstance().addNotification( _event );
            logger.info("Notify to client the event of removing session. Event type is " +
                        _event.getEventType() + ",obj is " + _event.getObj() );
            releaseMapEdit(theSessionID);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    private void releaseMapEdit(String theSessionID) {
        try {
            //look up the user session.
            UserSession us = APIUtils.getSMMgrAPI().getUserSessionMgr().findSession(theSessionID);
            // The values are parsed as integers below, so a non-numeric client ID throws
            // NumberFormatException.
            Hashtable ht = us.getClientInfo();    //values are client IDs
            Enumeration en = ht.elements();
            while( en.hasMoreElements() ) {
                String clientID = (String)en.nextElement();
                // The per-client try block lets one failed release be printed without stopping the
                // releases for the remaining client IDs.
                try {
                    UAPIProxyImpl.getProxyHandle().getMapAPI().releaseMapEdit(Integer.parseInt(clientID),null);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Decides, for each client and event, whether a notification event is delivered. isNeedSend
 * switches on the event type: 205 goes to isUserInList, 301 and 505 to 507 go to
 * isInDomainControl, and any other type is sent. Both helpers look up the client's UClientContext
 * in the UNotificationServerImpl singleton and send when the context is missing or is not a topo
 * client. Otherwise they match the context's user name against the event object: a list of user
 * names, a map symbol's object privilege, or USER, ROLE and MOD ids in a Properties object checked
 * through SMAPIUtils.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.notification.UClientContext;
import com.fenterix.common.notification.UNotificationCheckerIntf;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.util.SMAPIUtils;

import java.util.Properties;
import java.util.Vector;

/*
 * 1、	typical event properties:
 *		      MOD=1
 *			  ROLE=1
 *			  USER=1
 *		
 * 		when the operation shouldn't send to one client ,simply return false 
 */
public class UNotificationChecker4DomainControl implements
        UNotificationCheckerIntf {
    /**
     * Property keys that isInDomainControl reads from the event's Properties object for events 505
     * and 507.
     */
    public static final String ROLE_KEY = "ROLE";

    public static final String USER_KEY = "USER";

    //modomain
    public static final String MOD_KEY = "MOD";

    @Override
    public boolean isNeedSend(int clientId, UNotificationEvent _event) {
        switch (_event.getEventType()) {
        case 205:
            return isUserInList(clientId, _event);

            //domain control event
        case 301:
        case 505:
        case 506:
        case 507:
            return isInDomainControl(clientId, _event);

        // Any unlisted event type is sent to every client.
        default:
            return true;
        }
    }

    //the event object is the list of user names to notify
    public boolean isUserInList(int clientId, UNotificationEvent _event) {
        UClientContext _context = UNotificationServerImpl.getInstance()
                .getClientContextByID(clientId);
        // A client without a context receives the event rather than having it dropped.
        if (_context == null) {
            ULogUtil
                    .info("[UNotificationChecker4DomainControl:isUserInList] _context is null,clientId="
                            + clientId);
            return true;
        }
        // Events for non-topo clients are never filtered here.
        if(!_context.getIsTopoClient()) return true;
        String userId = _context.getUserName();
        boolean theRet = false;
        // The event object must be a Vector of String user names, and a null object means no topo
        // client receives the event. For example, a Vector of admin and ops reaches only the
        // clients logged in as admin or ops.
        if (_event.getObj() != null) {
            Vector vec = (Vector) _event.getObj();
            for (int i = 0; i < vec.size(); i++) {
                String obj = (String) vec.elementAt(i);
                if (userId.equals(obj)) {
                    theRet = true;
                    break;
                }
            }
        }
        return theRet;
    }

    /*
     * 1. if the platform role is super , doesn't send the notification every
     * except the server self has log some op . 2.if have the permission ,
     * send the (resource mo_id or role id or user id can find it match)
     * notification ,if not ,mask the notification
     */

    boolean isInDomainControl(int clientId, UNotificationEvent _event) {
        String userId = null;
        UClientContext _context = UNotificationServerImpl.getInstance()
                .getClientContextByID(clientId);
        if (_context == null) {
            ULogUtil
                    .info("[UNotificationServerImpl:isInDomainControl] _context is null,clientId="
                            + clientId);
            return true;
        }
        if(!_context.getIsTopoClient()) return true;
        userId = _context.getUserName();
        ULogUtil.info("[UNotificationServerImpl:isInDomainControl] clientId="
                + clientId + ",userId=" + userId + ",type="
                + _event.getEventType());
        try {
            switch (_event.getEventType()) {

            //domain control according to the mo's id
            case 301: {
                // For 301 the object must be a UMapSymbol. Only UMapLeaf symbols are checked
                // against the user's privilege on their object id; any other symbol is sent.
                UMapSymbol ums = (UMapSymbol) _event.getObj();
                String moname = ums.getObjId();
                if (ums instanceof UMapLeaf) {
                    boolean isOK = SMAPIUtils.getAuthAPI()
                            .getAuthorizationMgrAPI().checkPrivilege(userId,
                                    moname);
                    ULogUtil.info("[isInDomainControl]isOK=" + isOK
                            + ",userId=" + userId + ",moname=" + moname);
                    return isOK;
                } else {
                    return true;
                }
            }
            // 505 falls through into 507, so both types share the checks below.
            case 505:
                //if try to modify the superuser , return false
            case 507: {
                // The user named root never receives 505 or 507 events.
                if (userId.equals("root")) {
                    return false;
                }
                // The cached super-user flag is captured before it is refreshed from the users
                // API. The event is suppressed only when the user was a super user and still is
                // one.
                boolean isSuperInContext = _context.isSuperUser();
                boolean currentRole = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
                        .isSuperUser(userId);
                ULogUtil.info("isSuperInContext=" + isSuperInContext
                        + ",currentRole=" + currentRole);
                _context.setSuperUser(currentRole);
                if (isSuperInContext && currentRole) {
                    return false;
                }
                Properties prop = (Properties) _event.getObj();
                //if the object include the user ,then check the user value
                String theuserid = prop.getProperty(USER_KEY);
                ULogUtil.info("isInDomainControl theuserid=" + theuserid);
                // USER takes precedence: when it is present, the result depends only on whether it
                // equals the user's numeric ID as text, and ROLE and MOD are not read. For
                // example, USER=12 reaches only the client whose user has ID 12.
                if (theuserid != null) {
                    Users theuser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI()
                            .getUser(userId);
                    String user_id = String.valueOf(theuser.getID());
                    ULogUtil.info("isInDomainControl user_id=" + user_id);
                    return theuserid.equals(user_id);
                } else {
                    //if the object include the role
                    String roleid = prop.getProperty(ROLE_KEY);
                    // Without USER, a member of the role receives the event. A role with no match
                    // falls through to the MOD check rather than returning false.
                    if (roleid != null) {
                        Users[] theuser = SMAPIUtils.getSMMgrAPI()
                                .getRoleMgrAPI().readUsers(
                                        Integer.parseInt(roleid));
                        for (int i = 0; theuser != null && i < theuser.length; i++) {
                            ULogUtil.info("ROLE_KEY|userlist="
                                    + theuser[i].getUserID());
                            if (userId.equals(theuser[i].getUserID())) {
                                return true;
                            }
                        }
                    }
                }
                // This is reached only when USER is absent and no role member matched. A missing
                // MOD key, or a domain without this user, suppresses the event.
                String modid = prop.getProperty(MOD_KEY);
                if (modid != null) {
                    Users[] theuser = SMAPIUtils.getSMMgrAPI()
                            .getMODomainMgrAPI().readUsers(
                                    Integer.parseInt(modid));
                    for (int i = 0; theuser != null && i < theuser.length; i++) {
                        ULogUtil.info("MOD_KEY|userlist="
                                + theuser[i].getUserID());
                        if (userId.equals(theuser[i].getUserID())) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            //send only when the user has no privilege on the symbol's mo
            case 506:
                // For 506 the privilege check is inverted: only users without privilege on the
                // symbol's object id receive the event.
                UMapSymbol thesymbol = (UMapSymbol) _event.getObj();
                boolean hasPriv = SMAPIUtils.getAuthAPI()
                        .getAuthorizationMgrAPI().checkPrivilege(userId,
                                thesymbol.getObjId());
                return !hasPriv;
            default:
                return true;
            }
        } catch (Exception e) {
            // Any exception ends here and the method returns false, suppressing the event.
            // Examples include a ClassCastException from an unexpected object type and a
            // NumberFormatException from a non-numeric ROLE or MOD value.
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Listens to security-management events and turns them into topology notifications posted to
 * UNotificationServerImpl. update reads the event's properties and may look up the map symbol
 * named by mo_name. It then fills a UNotificationEvent by event type: user, module and role
 * changes carry an id in a Properties object, two types carry the map symbol, and group changes
 * carry a Vector of names. For a removed user it instead reassigns or deletes that user's views
 * and deletes their custom toolbars and buttons, using the client id that getCleintIDFromSession
 * derives from the session key.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.common.topo.utmapapi.util.GenericTools;
import com.fenterix.inms.topoui.custtoolbar.CustToolBar;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarButton;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.securitydb.SMEvent;
import com.fenterix.nms.securitydb.SMListener;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class SMListener4TopoMap implements SMListener
{
  /**
   * Keys of the Properties payload sent with user, role and module change notifications, one key
   * per notification.
   */
  public static final String  ROLE_KEY  =
    "ROLE";
  public static final String  USER_KEY  =
    "USER";
  public static final String  MOD_KEY   =
    "MOD";

  private static SMListener theListener = null;

  public SMListener4TopoMap()
  {
  }

  /**
   * Creates the shared listener on the first call and returns that same object on every later
   * call.
   */
  public static SMListener getInstance()
  {
      if( theListener == null )
      {
           theListener = new SMListener4TopoMap();
      }
      return theListener;
  }

    /**
     * Converts a security event into a topology notification.
     * @param smEvent the security event
     * @throws RemoteException
     */
    public void update( SMEvent smEvent ) throws RemoteException
    {
            if( smEvent == null )
            {
                ULogUtil.info("[SMListener4TopoMap:update] event is null");
                return;
            }

            ULogUtil.info("[SMListener4TopoMap:update] recv smEvent.type="+smEvent.getEventType()+",obj="+smEvent.getEventObject() );

            // getEventObject must be non-null for any non-null event, since its properties are
            // read here and in several cases below.
            String theObjName = smEvent.getEventObject().getProperty("mo_name");

            UMapLeaf uml = null;
            // The map symbol is fetched whenever mo_name is present, but only event types 35 and
            // 36 use it.
            if( theObjName != null )
            {
                //Okay, this is map/symbol object.
                uml = (UMapLeaf)UAPIProxyImpl.getProxyHandle().getMapAPI().getMapSymbol( theObjName, null );
            }

            UNotificationEvent theEvent = new UNotificationEvent();
        Properties prop = new Properties();
        // Types 21 to 23, 34 and 26 all post notification type 507 and differ only in which key,
        // USER, MOD or ROLE, carries the id; a missing id still posts an empty Properties.
        switch( smEvent.getEventType())
        {
                case 21:
                case 22:
                case 23:
                           theEvent.setEventType(507);
                           String userid = smEvent.getEventObject().getProperty("userid");
                           if( userid != null )
                           {
                                prop.put( USER_KEY, userid );
                           }
                           theEvent.setObj( prop );
                           break;

                case 34:
                           theEvent.setEventType(507);
                           String modid = smEvent.getEventObject().getProperty("modid");
                           if( modid != null )
                           {
                                prop.put( MOD_KEY, modid );
                           }
                           theEvent.setObj( prop );
                           break;

                case 26:
                           theEvent.setEventType(507);
                           String roleid = smEvent.getEventObject().getProperty("roleid");
                           if( roleid != null )
                           {
                                prop.put( ROLE_KEY, roleid );
                           }
                           theEvent.setObj( prop );
                           break;

                case 12:
                    // user removed: hand over or delete the user's views and drop the custom toolbars
                    try
                    {
                        String sessionKey = smEvent.getEventObject().getProperty("sessionkey");
                        // clientId is -1 when the session is unknown or its client key cannot be
                        // read, and it is passed to the view calls as is.
                        int clientId = getCleintIDFromSession(sessionKey);

                        String userName = smEvent.getEventObject().getProperty("username");

                        if( userName != null)
                        {
                            ViewData[] UViews=UMapAPIFactory.getAPI().getViewArray( userName );
                            for(int i=0;UViews != null &&i<UViews.length;i++)
                            {
                                try
                                {
                                 ViewData oneView = UViews[i];
                                 if( userName.equals( oneView.getOwnerName()) )
                                 {
                                   // Public views of the removed user are kept and handed to the
                                   // owner name root, while private ones are deleted. Each view
                                   // has its own try, so one failure does not stop the rest.
                                   if(  oneView.isPublic )
                                   {
                                          oneView.setOwnerName("root");
                                          String iRet = UMapAPIFactory.getAPI().modifyView( clientId, oneView);

                                          System.err.println("SMListener4TopoMap:update Delete user:"+userName+
                                                  ",so update public view:"+oneView.getName()+",ret="+iRet);
                                   }
                                   else
                                   {
                                             String iRet = UMapAPIFactory.getAPI().deleteView(clientId, oneView.getName());

                                             System.err.println("SMListener4TopoMap:update Delete user:"+userName+
                                                 ",so delete private view:"+oneView.getName()+",ret="+iRet);
                                   }
                                 }
                                }
                                catch( Exception e)
                                {
                                    e.printStackTrace();
                            }
                            }
                            // Toolbars and then buttons owned by the user are found with operator
                            // 3 on userName and deleted by DN. Only the outer try covers these
                            // loops, so an exception here skips all remaining deletions.
                            Rule rule = new Condition("userName", userName, 3);

                            List toolBarList = ScoaAPI.getApiFactory().getRemoteTopoAPI().
                                getMOListByModelNameAndRule( "CustToolBar", rule );

                            for( int i = 0; i < toolBarList.size(); i++)
                            {
                                ScoaAPI.getApiFactory().getRemoteTopoAPI().deleteMO((((CustToolBar)toolBarList.get(i)).getDN()));
                            }

                            rule = new Condition("userName", userName, 3);
                            List toolBarButtonList = ScoaAPI.getApiFactory().getRemoteTopoAPI().
                                getMOListByModelNameAndRule( "CustToolBarButton", rule );

                            for( int i = 0; i < toolBarButtonList.size(); i++)
                            {
                                ScoaAPI.getApiFactory().getRemoteTopoAPI().deleteMO((((CustToolBarButton)toolBarButtonList.get(i)).getDN()));
                            }
                           }
                       }
                    catch( Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;

                case 35:
                           // Without a map symbol no notification type is set, so nothing is
                           // posted for 35 or 36; with one, 35 becomes 506 and 36 becomes 301,
                           // both carrying the symbol.
                           if( uml != null )
                           {
                               theEvent.setEventType(506);
                               theEvent.setObj( uml );
                           }
                           break;
                case 36:
                           if( uml != null )
                           {
                               theEvent.setEventType(301);
                               theEvent.setObj(uml);
                           }
                           break;
                case 43:
                case 44:
                    // Type 205 is set before modid is checked, so a notification goes out even
                    // when modid is absent, with no payload set here.
                    theEvent.setEventType(205);
                    Properties obj = smEvent.getEventObject();

                               String users = (String)obj.get("modid");
                    ULogUtil.info("[SMListener4TopoMap:update(SMEvent:MOD_GROUP_ADD,MOD_GROUP_REMOVE)] users:"+users);

                               if( users != null )
                               {
                        Vector vecUser = new Vector();

                               // modid holds names joined by '|'; GenericTools.SplitString splits
                               // them, and each piece is copied into a Vector that becomes the
                               // payload.
                               List list = GenericTools.SplitString(users,'|');
                               for( int i = 0; i < list.size(); i++)
                               {
                                   String user = (String)list.get(i);
                                   vecUser.add(user);
                               }
                           theEvent.setObj(vecUser);
                               }
                    break;
            default:
                break;
        }

            // Only a positive event type leads to posting; case 12 and unlisted types set none
            // here.
            if( theEvent.getEventType() > 0 )
            {
            ULogUtil.info("[SMListener4TopoMap:update] addNotification,getEventType="+theEvent.getEventType()+",Obj="+theEvent.getObj());
            UNotificationServerImpl.getInstance().addNotification( theEvent );
            }
    }

  /**
   * using a session it can fetch the first clientId active
   * @param sessionKey String
   * @return int Cliend ID
   */

  private int getCleintIDFromSession(String sessionKey)
  {
      try
      {
        // Hashtable key order is unspecified, so a session with several clients yields any one of
        // their ids. Keys must be numeric strings, and a parse failure, a missing table or an
        // empty one gives -1.
        Hashtable clientInfo = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getClientInfo(sessionKey);

        if (clientInfo == null || clientInfo.size() <= 0)
        {
          return -1;
        }

        return Integer.parseInt( (String) clientInfo.keys().nextElement());
      }
      catch (Exception exx)
      {
         exx.printStackTrace();
      }

    return -1;
  }
}

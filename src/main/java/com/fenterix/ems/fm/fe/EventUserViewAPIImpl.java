/*
 * Serves event user views by taking the event view API from FMManager and pairing it with an
 * EventBean in the inherited cvb and dbbean fields. It builds no update handlers, and it reads a
 * single event's properties through FMManager's event API.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.EventBean;
import com.fenterix.ems.fm.view.ViewCriteria;

import java.rmi.RemoteException;
import java.util.Properties;

public class EventUserViewAPIImpl
    extends ServerUserViewAPIImpl
    implements EventUserViewAPI {
  private transient CommonViewAPI evb=null;
  private transient EventBean eventdbbean;

  public EventUserViewAPIImpl() throws java.rmi.RemoteException {
    super();
    moduleId = "Event";
    updateId = "Event";
  }

  protected String getUpdateModuleId() {
    return "Event";
  }

  protected UpdateHandlerImpl getViewHandler(String sessionId, String user,
                                             String viewId,
                                             UpdateListener listener) {
    // Event views get no per-view update handler; null is returned for both named and criteria
    // views.
    return null;
  }

  protected UpdateHandlerImpl getCriteriaHandler(String sessionId,
                                                 String user,
                                                 ViewCriteria criteria,
                                                 UpdateListener listener) {
    return null;
  }

  protected void initModule() {
    try {
      // The body runs before each check, so an API that first appears on the third read costs
      // three error logs and about 300 ms of sleep.
      while (evb == null) {
        evb = FMManager.eventUserViewAPI;
        NmsLog.error(sLogFile,
                     "current alamr user view bena is null, tring to get it");
        Thread.sleep(100);
      }

      eventdbbean = new EventBean();
    }
    catch (Exception e) {
      NmsLog.error(sLogFile, "initModule(),Exp:" + NMSUtil.getExceptionString(e));
    }

    cvb = evb;
    dbbean = eventdbbean;
    if ( (evb == null) || (eventdbbean == null)) {
      System.err.println("Cannot instantiate AlertSessionBean returning ");
    }
  }

  public Properties getObjectProperties(String user, String id) throws
      RemoteException, UserViewException {
    // Unlike the alarm proxy, no front-end or back-end choice is made for this lookup.
    EventAPI api = FMManager.getEventAPI();

    Event event = api.getEvent(id);
    if (event == null) {
      return null;
    }

    return event.getProperties();
  }
}

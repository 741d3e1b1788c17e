/*
 * Receives server notification events for the topology client UI and turns each one into UI
 * updates. It is a lazily created singleton that gets events only between initialize and destroy,
 * which register and unregister it with UTopoUIContext. processEvent drops events while Main
 * reports the server unavailable; otherwise it runs doProcessEvent on the Swing event dispatch
 * thread. doProcessEvent chooses a handler by numeric event type, and for some types by payload
 * class. Handlers update cached topology through TViewsManager listener notifications or the
 * element status cache in MEStatusHolder, or they show dialogs and end the session through Main.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.notification.UEventProcessIF;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.topo.model.IconMapping;
import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.TopoConstants;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.ViewData;
import com.fenterix.inms.topoui.CloseConfirmDialog;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ScreenLockManager;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.infomonitor.MonitorInfo;
import com.fenterix.inms.topoui.infomonitor.MonitorInfoProcessor;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.tgcl.TopoUtils;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class EventProcessor implements UEventProcessIF
{
    /**
     * Stays null until the first getInstance call, and becomes null again after clear.
     */
    private static EventProcessor instance = null;

    private EventProcessor() { }

    /**
     * Synchronized so that concurrent first calls create only one instance. The instance receives
     * no events until initialize is called on it.
     */
    public static synchronized EventProcessor getInstance()
    {
        if (instance == null)
            instance = new EventProcessor();
        return instance;
    }

    /**
     * Registers this processor with UTopoUIContext so events reach processEvent. Pair each call
     * with destroy.
     */
    public void initialize()
    {
        UTopoUIContext.getInstance().addUIEventProcessor(this);

    }

    /**
     * Unregisters the singleton and then drops it. A later getInstance builds a fresh instance
     * that must be initialized again. Does nothing when no instance exists.
     */
    public static void clear()
    {
        if (instance == null)
            return;
        instance.destroy();
        instance = null;
    }

    public void destroy()
    {
        UTopoUIContext.getInstance().removeUIEventProcessor(this);
    }

    @Override
    public boolean processEvent(final UNotificationEvent event)
    {
        // While the server is marked unavailable, events are discarded but still reported as
        // handled. The session and license handlers below set that state.
        if (!Main.getInstance().isServerAvailable())
        {
            // when server is not available, don't handle the event
            System.out.println("EventProcessor: server is unavailable, ignore event, type=" + event.getEventType());
            return true;
        }

        // Handlers touch Swing components, so they run on the event dispatch thread. If the caller
        // is already on that thread, the handler runs directly. Otherwise invokeAndWait blocks the
        // notifying thread until the handler has finished.
        if (SwingUtilities.isEventDispatchThread())
        {
            doProcessEvent(event);
        }
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(new Runnable()
                    {
                        public void run()
                        {
                            doProcessEvent(event);
                        }
                    });
            }
            catch (Exception ex)
            {
                // An interrupted wait, or an exception thrown inside the handler and wrapped by
                // invokeAndWait, is only printed. The method still returns true.
                ex.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Branch order matters. Types tested before the UMapSymbol check take their own branch even
     * when the payload is a UMapSymbol. Types tested after it (520, 521, 513 to 517, 550, 560,
     * 309, 2010) are reached only when the payload is not a UMapSymbol. Unmatched types are only
     * logged, and only in verbose mode.
     */
    private void doProcessEvent(UNotificationEvent event)
    {
        if (event.getEventType() == 502)
        {
            processClientAdd();
        }
        else if (event.getEventType() == 503)
        {
            processClientQuit();
        }
        else if (event.getEventType() == 510)
        {
            processSessionKilled(event);
        }
        else if (event.getEventType() == 511)
        {
            processSessionTimeout(event);
        }
        else if (event.getEventType() == 507)
        {
            processRelogin();
        }
        else if (event.getEventType() == 505)
        {
            processReloadData();
        }
        else if (event.getEventType() == 1001)
        {
            // The screen lock is released before the modal warning is shown, and the client then
            // logs out.
            ScreenLockManager.getInstance().unlock();
            SwingCommon.showWarningMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("the_license_has_reloaded"));
            Main.getInstance().logout(false);
        }

        // topo data modifications
        else if (event.getEventType() == 205)
        {
            processTopoReloadGroup();
        }
        else if (event.getEventType() == 311)
        {
            processMapMove(event);
        }
        else if (event.getEventType() == 312)
        {
            processMapDeleteWholeGroup(event);
        }
        else if (event.getEventType() == 321)
        {
            processMapViewAdd(event);
        }
        else if (event.getEventType() == 322)
        {
            processMapViewDelete(event);
        }
        else if (event.getEventType() == 323)
        {
            processMapViewModify(event);
        }
        else if (event.getEventType() == 207)
        {
            processTopoMaintenanceStatus(event);
        }
        else if (event.getEventType() == 202)
        {
            processTopoDelete(event);
        }
        else if (event.getEventType() == 203)
        {
            processTopoStatusChange(event);
        }
        else if (event.getEventType() == 204)
        {
            processTopoModify(event);
        }
        else if (event.getObj() instanceof UMapSymbol)
        {
            UMapSymbol symbol = (UMapSymbol)event.getObj();
            // Only five types act on a symbol payload, and 302 and 506 share the delete handler.
            // Any other type with a UMapSymbol payload falls to default and is dropped without the
            // verbose log.
            switch (event.getEventType())
            {
                // view and status
                case 301:
                    processMapSymbolAdded(symbol);
                    break;
                case 302:
                    processMapSymbolDeleted(symbol);
                    break;
                case 303:
                    processMapSymbolModified(symbol);
                    break;
                case 305:
                    processMapSymbolRefreshed(symbol);
                    break;
                case 506:
                    processMapSymbolDeleted(symbol);
                    break;
                default:
                    break;
            }
        }
        else if ((event.getEventType() == 520) || (event.getEventType() == 521))
        {
            processMsgDialogEvent(event);
        }
        else if (event.getEventType() == 514)
        {
            processLicenseTimeout(event);
        }
        else if (event.getEventType() == 515)
        {
            processEMSLicenseCheck(event);
        }
        else if (event.getEventType() == 516)
        {
            processEMSLicenseCheckNotification(event);
        }
        else if (event.getEventType() == 517)
        {
            processLicenseCheckNotification(event);
        }
        else if (event.getEventType() == 513)
        {
            processLicenseNearTimeout(event);
        }
        else if (event.getEventType() == 550)
        {
            processMonitorInfomation(event);
        }
        else if (event.getEventType() == 560)
        {
            processAlarmNotificationSwitchChanged(event);
        }
        else if (event.getEventType() == 309) {
			this.processMapIconChange(event);
		}
        else if(event.getEventType() == 2010)
        {
            processInventorySyncDone((String)(event.getObj()));
        }
        else
        {
            if (Main.isVerbose)
                System.out.println("EventProcessor: event is not processed, type=" + event.getEventType());
        }
    }

    private void processInventorySyncDone(String moName)
    {
    }

    private void processClientAdd()
    {
        // The user count changes only when both the Main instance and its status bar exist.
        if (Main.getInstance() != null)
        {
            if (Main.getInstance().getStatusBar() != null)
                Main.getInstance().getStatusBar().increaseUserCount();
        }
    }

    private void processClientQuit()
    {
        if (Main.getInstance() != null)
        {
            if (Main.getInstance().getStatusBar() != null)
                Main.getInstance().getStatusBar().decreaseUserCount();
        }
    }

    private void processSessionKilled(UNotificationEvent event)
    {
        // The payload is a session id. Only a client whose Main.JSP_Session_ID equals it reacts;
        // every other client returns here.
        if (!SwingCommon.isStringEqual(Main.JSP_Session_ID, (String)event.getObj()))
            return;

        // Clearing server availability first makes processEvent discard events that arrive from
        // now on.
        Main.getInstance().setServerAvailable(false);

        ScreenLockManager.getInstance().unlock();
        CloseConfirmDialog closeConfirmDlg = new CloseConfirmDialog(Main.getInstance().getMainFrame(),
            TextResourceAPI.getString("title_session_killed"),
            TextResourceAPI.getString("message_session_killed"),
            10);
        closeConfirmDlg.setVisible(true);

        // The dialog's result decides the outcome: relogin logs out, otherwise quitPrompt is
        // cleared and the application quits.
        if (closeConfirmDlg.isNeedRelogin())
        {
            Main.getInstance().logout(false);
        }
        else
        {
            Main.quitPrompt = false;
            Main.getInstance().quit();
        }
    }

    private void processSessionTimeout(UNotificationEvent event)
    {
        if (!SwingCommon.isStringEqual(Main.JSP_Session_ID, (String)event.getObj()))
            return;

        // This value is captured before the flag is cleared. If the server was already marked
        // unavailable, for example by an earlier kill or timeout event, no dialog is shown and the
        // client quits at once. If it was available, the user chooses relogin or quit, as for a
        // killed session.
        boolean blShowMsg = Main.getInstance().isServerAvailable();
        Main.getInstance().setServerAvailable(false);
        ScreenLockManager.getInstance().unlock();

        if (blShowMsg)
        {
            CloseConfirmDialog closeConfirmDlg = new CloseConfirmDialog(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("title_session_timeout"),
                TextResourceAPI.getString("message_session_timeout"),
                10);
            closeConfirmDlg.setVisible(true);

            if (closeConfirmDlg.isNeedRelogin())
            {
                Main.getInstance().logout(false);
            }
            else
            {
                Main.quitPrompt = false;
                Main.getInstance().quit();
            }
        }
        else
        {
            Main.quitPrompt = false;
            Main.getInstance().quit();
        }
    }

    private void processRelogin()
    {
        ScreenLockManager.getInstance().unlock();
        SwingCommon.showWarningMessage(Main.getInstance().getMainFrame(),
            TextResourceAPI.getString("the_role_has_changed_please_login_again"));
        Main.getInstance().logout(false);
    }

    private void processReloadData()
    {
        // Acts only while the view that owns the physical view's symbol is active. Otherwise the
        // event is logged and ignored.
        UViewSymbol viewSymbol = TViewsManager.getInstance().getPhysicalView().getViewSymbol();
        if (!TViewsManager.getInstance().isBelongedViewActive(viewSymbol))
        {
            System.err.println("EventProcessor.doProcessEvent() - RELOAD_DATA event, but physical view is not active");
            return;
        }

        ScreenLockManager.getInstance().unlock();
        SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(),
            TextResourceAPI.getString("domain_changed_and_data_should_reload"));

        // sync view
        ActionAgent.syncView(viewSymbol);
    }

    private void processTopoReloadGroup(){

        Debugger.printInfo("I got the TOPO_RELOADGROUP event");

        // Rereads the managed groups held by EditLockManager; nothing else is refreshed here.
        EditLockManager.getInstance().reloadManagedGroups();
    }

    private void processMapMove(UNotificationEvent event)
    {
        // Moves submitted by this same client are skipped. The payload must be a Vector whose
        // elements are UMapLeaf objects.
        if (event.getSubmitClientID() == Main.getInstance().getClientID())
            return;
        if (!(event.getObj() instanceof Vector))
        {
            System.out.println("EventProcessor: MAP_MOVE but event.getObj() is not Vector");
            return;
        }

        Vector vMovedSymbols = (Vector)event.getObj();
        UMapLeaf neInCache, neInEvent;
        Debugger.startTiming("MAP_MOVE event");

        // begin batch operations
        TViewsManager.getInstance().notifyListeners(null, 3);

        // notify listeners to remove the cached symbol before adding the moved one
        for (int i = 0; i < SwingCommon.getVectorLength(vMovedSymbols); i++)
        {
            // A non-UMapLeaf element makes this cast throw. Leaves that are not in the local cache
            // are logged and skipped.
            neInEvent = (UMapLeaf)vMovedSymbols.elementAt(i);
            neInCache = (UMapLeaf)TopoUICommon.getLocalSymbol(neInEvent);
            if (neInCache == null)
            {
                System.out.println("EventProcessor: MAP_MOVE but neInCache is null - " + neInEvent.getLabel());
                continue;
            }
            // Only leaves whose parent changed are replaced. For example, cached parent "g1" and
            // event parent "g2" send a delete of the cached leaf followed by an add of the event's
            // leaf. Equal parent ids send nothing.
            if (SwingCommon.isStringEqual(neInCache.getParentSymbolId(), neInEvent.getParentSymbolId()))
                continue;

            // delete
            TViewsManager.getInstance().notifyListeners(neInCache, 2);
            // add
            TViewsManager.getInstance().notifyListeners(neInEvent, 0);
        }

        // end batch operations
        TViewsManager.getInstance().notifyListeners(null, 4);

        Debugger.endTiming("MAP_MOVE event");
    }

    private void processMapDeleteWholeGroup(UNotificationEvent event)
    {
        // Unlike the move handler, there is no submitting-client check, so this client's own group
        // deletions are processed too.
        if (!(event.getObj() instanceof Vector))
        {
            System.out.println("EventProcessor: MAP_DELETE_WHOLE_GROUP but event.getObj() is not Vector");
            return;
        }

        Vector deleteSymbols = (Vector)event.getObj();
        UMapSymbol neInCache, neInEvent;
        Debugger.startTiming("MAP_DELETE_WHOLE_GROUP event");

        // begin batch operations
        TViewsManager.getInstance().notifyListeners(null, 3);

        // notify listeners to remove each cached symbol
        for (int i = 0; i < SwingCommon.getVectorLength(deleteSymbols); i++)
        {
            neInEvent = (UMapSymbol)deleteSymbols.elementAt(i);
            neInCache = TopoUICommon.getLocalSymbol(neInEvent);
            if (neInCache == null)
            {
                System.out.println("EventProcessor: MAP_DELETE_WHOLE_GROUP but neInCache is null - " + neInEvent.getLabel());
                continue;
            }

            // delete
            TViewsManager.getInstance().notifyListeners(neInCache, 2);
        }

        // end batch operations
        TViewsManager.getInstance().notifyListeners(null, 4);

        Debugger.endTiming("MAP_DELETE_WHOLE_GROUP event");
    }

    private void processMapViewAdd(UNotificationEvent event)
    {
        ViewData viewdataFromEvent = (ViewData)event.getObj();
        // Looks up the cached ViewData that matches the view carried by the event.
        ViewData viewdataLocal = TViewsManager.getInstance().getLocalViewData(viewdataFromEvent);
        if (viewdataLocal != null)
        {
            System.err.println("EventProcessor.doProcessEvent() - view is already there: " + viewdataLocal.getUserLabel());
            return;
        }

        // only add views that are public or owned by the current user
        String username = ClientEnv.instance().getCurrentUser();
        // A view that is already cached is not added twice. Otherwise it is added only when it is
        // public or owned by the current user, so other users' private views are not added here.
        if (viewdataFromEvent.isPublic || username.equals(viewdataFromEvent.getOwnerName()))
            TViewsManager.getInstance().notifyListeners(viewdataFromEvent, 0);
    }

    private void processMapViewDelete(UNotificationEvent event)
    {
        ViewData viewdataFromEvent = (ViewData)event.getObj();
        ViewData viewdataLocal = TViewsManager.getInstance().getLocalViewData(viewdataFromEvent);
        if (viewdataLocal == null)
        {
            System.err.println("EventProcessor.doProcessEvent() - view isn't there: " + viewdataFromEvent.getUserLabel());
            return;
        }

        // Listeners receive the cached ViewData rather than the event's copy. A view that is
        // unknown locally is only logged.
        TViewsManager.getInstance().notifyListeners(viewdataLocal, 2);
    }

    private void processMapViewModify(UNotificationEvent event)
    {
        ViewData viewdataFromEvent = (ViewData)event.getObj();
        // There are three outcomes. A view unknown locally is added only if it is now public; a
        // private view, even the current user's, is not added by this path. A known view that is
        // now private and owned by someone else is removed. Otherwise the cached object is updated
        // in place.
        ViewData viewdataLocal = TViewsManager.getInstance().getLocalViewData(viewdataFromEvent);
        // view not exist in local
        if (viewdataLocal == null)
        {
            // check: is public
            if (viewdataFromEvent.isPublic())
                TViewsManager.getInstance().notifyListeners(viewdataFromEvent, 0);
            return;
        }

        // view exist in local
        // check: NOT public and NOT mine?
        if (!viewdataFromEvent.isPublic() && (!ClientEnv.instance().getCurrentUser().equals(viewdataFromEvent.getOwnerName())))
        {
            TViewsManager.getInstance().notifyListeners(viewdataLocal, 2);
            return;
        }

        // Only the label, background, owner and public flag are copied from the event. Listeners
        // then get a modification notice for the same cached instance.
        viewdataLocal.setUserLabel(viewdataFromEvent.getUserLabel());
        viewdataLocal.setBackGround(viewdataFromEvent.getBackGround());
        viewdataLocal.setOwnerName(viewdataFromEvent.getOwnerName());
        viewdataLocal.setPublic(viewdataFromEvent.isPublic());

        TViewsManager.getInstance().notifyListeners(viewdataLocal, 1);
    }

    private void processTopoMaintenanceStatus(UNotificationEvent event)
    {
        ManagedElement me = (ManagedElement)event.getObj();
        // The status entry is looked up by the element's object instance. Without a cached entry
        // or status, the event is ignored.
        MEStatusEntry mesentry = MEStatusHolder.getInstance().getMEStatus(me.getObjectInstance());
        if ((mesentry == null) || (mesentry.getStatus() == null))
        {
            System.err.println("EventProcessor.doProcessEvent() - maintenacne status udpate but the cache is null");
            return;
        }

        // Only the maintenance state changes; the entry's other status fields stay as cached. The
        // updated status is then handed back through setSymbolStatus.
        mesentry.getStatus().setMaintenanceState(me.getMaintenanceState());

        MEStatusHolder.getInstance().setSymbolStatus(mesentry.getStatus(), true);

        return;
    }

    private void processTopoDelete(UNotificationEvent event)
    {
    }

    /**
     * The payload is either an NEStatus, applied as is, or a DN string resolved over RMI. Any
     * other payload fails the String cast, and the resulting ClassCastException is not caught by
     * the RemoteException handler.
     */
    private void processTopoStatusChange(UNotificationEvent event)
    {
        Object obj = event.getObj();

        // the status info is carried in the event data
        if (obj instanceof NEStatus)
        {
            NEStatus nestatus = (NEStatus)obj;
            MEStatusHolder.getInstance().setSymbolStatus(nestatus, true);
            return;
        }

        // otherwise the event data is the ME dn
        try
        {
            String dn = (String)event.getObj();
            // The remote lookup runs on the event dispatch thread, so the UI waits for it. A
            // result that is not a ManagedElement, including null, is ignored.
            MOIntf mo = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(dn);
            if (!(mo instanceof ManagedElement))
                return;

            ManagedElement me = (ManagedElement)mo;

            NEStatus statInfo = new NEStatus();
            statInfo.setName(me.getMOName());
            // Any usage state other than ManagedElement.USAGE_REACHABLE maps to USAGE_UNREACHABLE.
            statInfo.setUsageState(me.getUsageState() == ManagedElement.USAGE_REACHABLE ?
                NEStatus.USAGE_REACHABLE : NEStatus.USAGE_UNREACHABLE);
            // A maintenance state of -2 forces OPSTATE_MANAGED and MAINTENANCE. For any other
            // maintenance state, the operation state follows the element: OPSTATE_MANAGED stays
            // managed, anything else becomes OPSTATE_UNMANAGED, and maintenance becomes
            // NOT_MAINTENANCE.
            statInfo.setOperationState(me.getMaintenanceState() == -2 ?
                NEStatus.OPSTATE_MANAGED :
                me.getOperationalState() == ManagedElement.OPSTATE_MANAGED ?
                NEStatus.OPSTATE_MANAGED : NEStatus.OPSTATE_UNMANAGED);
            statInfo.setMaintenanceState(me.getMaintenanceState() == -2 ?
                NEStatus.MAINTENANCE : NEStatus.NOT_MAINTENANCE);
            statInfo.setType(statInfo.getType());
            MEStatusHolder.getInstance().setSymbolStatus(statInfo, true);

        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    private void processTopoModify(UNotificationEvent event)
    {
        Object obj = event.getObj();
        // Only a String payload is forwarded. It reaches GEventEngine listeners under
        // EI_METOPO_CHANGED, with null as the extra argument and -1.
        if(!(obj instanceof String)){
            System.err.println(">>>>> EventProcessor->processTopoModify: obj = " + obj + ", return");
            return;
        }
        GEventEngine.notifyListeners(TopoConstants.EI_METOPO_CHANGED, obj, null, -1);
    }

    private synchronized void processMapSymbolAdded(UMapSymbol symbol)
    {
        // The symbol from the event is announced as is, without checking the local cache.
        TViewsManager.getInstance().notifyListeners(symbol, 0);
   }

    private synchronized void processMapSymbolDeleted(UMapSymbol symbol)
    {
        // logically delete symbol
        TViewsManager.getInstance().notifyListeners(symbol, 2);

        // drop the cached status of an NE deleted from the physical view
        if (TopoUICommon.isSymbolOfNE(symbol) && TViewsManager.getInstance().isBelongToPhysicalView(symbol))
        {
            MEStatusHolder.getInstance().removeMEStatus(symbol);
        }
    }

    private synchronized void processMapSymbolModified(UMapSymbol symbolFromEvent)
    {
        // Symbols unknown locally are ignored. Updates are written into the cached object, so
        // listeners keep working with the same instance.
        UMapSymbol symbolLocal = TopoUICommon.getLocalSymbol(symbolFromEvent);
        if (symbolLocal != null)
        {
            // group change
            if ((symbolFromEvent instanceof USubMap) &&
                !SwingCommon.isStringEqual(symbolLocal.getParentSymbolId(), symbolFromEvent.getParentSymbolId()))
            {
                Debugger.startTiming("moveGroupToGroup event");

                // The position is compared before the cached symbol is modified.
                boolean blPostionChanged = isPostionChanged(symbolLocal, symbolFromEvent);
                String oldParentSymbolId = symbolLocal.getParentSymbolId();
                Vector vAllRelatedSymbols = TViewsManager.getInstance().getAllNodesUnderGroup((USubMap)symbolLocal);

                symbolLocal.setParentSymbolId(symbolFromEvent.getParentSymbolId());
                // The resulting vector holds the old parent id (a String) at index 0, the moved
                // group with its new parent at index 1, and then the nodes from
                // getAllNodesUnderGroup. For example, group G moving from "p1" with children A and
                // B gives ["p1", G, A, B], if the children come back in that order.
                vAllRelatedSymbols.insertElementAt(symbolLocal, 0);
                vAllRelatedSymbols.insertElementAt(oldParentSymbolId, 0);
                // move group to group
                TViewsManager.getInstance().notifyListeners(vAllRelatedSymbols, 5);

                // In this branch only x and y are copied from the event. The second notification
                // is sent only when the position actually changed.
                if (blPostionChanged)
                {
                    symbolLocal.setX(symbolFromEvent.getX());
                    symbolLocal.setY(symbolFromEvent.getY());
                    TViewsManager.getInstance().notifyListeners(symbolLocal, 1);
                }
                Debugger.endTiming("moveGroupToGroup event");
            }
            // position or other attribute change
            else
            {
                // Keeps the previous second parent id before the event's attributes are copied in.
                symbolLocal.setOldSecondParentId(symbolLocal.getSecondParentId());
                // An NE moved to another group (the paste's modify) takes its counts along.
                boolean blNEMoved = TopoUICommon.isSymbolOfNE(symbolLocal) && TViewsManager.getInstance().isBelongToPhysicalView(symbolLocal)
                    && !SwingCommon.isStringEqual(symbolLocal.getParentSymbolId(), symbolFromEvent.getParentSymbolId());
                // The status is moved in two calls. The call with false runs before the copy,
                // while the cached symbol still has its old parent. The call with true runs after
                // the copy, once it has the new parent.
                if (blNEMoved)
                    MEStatusHolder.getInstance().moveMEStatus(symbolLocal, false);
                // update symbol attributes
                symbolLocal.setSortLabel(symbolFromEvent.getSortLabel());
                // The event symbol is cast to the cached symbol's class, so both must be the same
                // subtype or the cast throws. A symbol of none of the three types only gets the
                // new sort label.
                if (symbolLocal instanceof USubMap)
                    ((USubMap)symbolFromEvent).copyTo((USubMap)symbolLocal);
                else if (symbolLocal instanceof UMapLeaf)
                    ((UMapLeaf)symbolFromEvent).copyTo((UMapLeaf)symbolLocal);
                else if (symbolLocal instanceof UMapLink)
                    ((UMapLink)symbolFromEvent).copyTo((UMapLink)symbolLocal);
                if (blNEMoved)
                    MEStatusHolder.getInstance().moveMEStatus(symbolLocal, true);

                // When the symbol has a non-empty second parent id, its view is asked for a clone
                // with the same symbol id. If one exists, the event symbol is marked
                // second-parent-active and copied into the clone; both are cast to UMapLeaf.
                if (symbolLocal.getSecondParentId() != null && !"".equals(symbolLocal.getSecondParentId()))
                {
                    UMapSymbol cloneSymbol = TViewsManager.getInstance().getBelongedView(symbolLocal).getCloneSymbolBySymbolId(symbolLocal.getSymbolId());
                    if (cloneSymbol != null)
                    {
                        symbolFromEvent.setSecondParentActive(true);
                        ((UMapLeaf)symbolFromEvent).copyTo((UMapLeaf)cloneSymbol);
                    }
                }

                // notify modification
                TViewsManager.getInstance().notifyListeners(symbolLocal, 1);
            }
        }
    }

    private boolean isPostionChanged(UMapSymbol oldsymbol, UMapSymbol newsymbol)
    {
        // Uses exact equality on both coordinates. For example, (10,20) against (10,25) returns
        // true, and (10,20) against (10,20) returns false.
        if (oldsymbol.getX() == newsymbol.getX() && oldsymbol.getY() == newsymbol.getY())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    private synchronized void processMapSymbolRefreshed(UMapSymbol symbol)
    {
    }

    private void processMsgDialogEvent(UNotificationEvent _event)
    {
        // only shown on the client that submitted the request
        if (Main.getInstance().getClientID() != _event.getSubmitClientID())
        {
            System.err.println("Error to delete MO(in server-side):" + _event.getObj());
            return;
        }

        String msg = (String)_event.getObj();
        // A null payload is shown as the "<None Message>" placeholder. Type 520 opens an error
        // dialog and 521 an info dialog.
        if (msg == null)
            msg = "<None Message>";

        if (_event.getEventType() == 520)
            SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), msg);
        else
            SwingCommon.showInfoMessage(ClientEnv.instance().getMainFrame(), msg);
    }

    private void processLicenseTimeout(UNotificationEvent event)
    {
		// The user gets no choice here. The server is marked unavailable, the screen is unlocked,
		// the warning is shown, and the client quits with quitPrompt cleared.
		Main.getInstance().setServerAvailable(false);
		ScreenLockManager.getInstance().unlock();
		SwingCommon.showWarningMessage(Main.getInstance().getMainFrame(),
			TextResourceAPI.getString("license_expired"));
		Main.quitPrompt = false;
		Main.getInstance().quit();
    }

    private void processEMSLicenseCheckNotification(UNotificationEvent event) {
		try {
			// Shows the payload text, a space, then the resource text. Any exception, such as a
			// non-String payload, is swallowed and nothing is shown.
			SwingCommon.showWarningMessage(Main.getInstance()
					.getMainFrame(),
					(String) event.getObj() + " "
							+ TextResourceAPI.getString("message_shutdown_10min"));
		} catch (Exception ex) {
		}
	} 
    
    private void processLicenseCheckNotification(UNotificationEvent event) {
		try {
			// Same as the EMS variant above, but it uses only the resource text and ignores the
			// payload.
			SwingCommon.showWarningMessage(Main.getInstance()
					.getMainFrame(), TextResourceAPI.getString("license_shutdown_10min"));
		} catch (Exception ex) {
		}
	} 
    
    private void processEMSLicenseCheck(UNotificationEvent event)
    {
		// Works like processLicenseTimeout, except the payload string is put directly in front of
		// the resource text with no separator.
		Main.getInstance().setServerAvailable(false);
		ScreenLockManager.getInstance().unlock();
		SwingCommon.showWarningMessage(Main.getInstance().getMainFrame(),
				(String) event.getObj()
						+ TextResourceAPI.getString("message_shutdown_atonce"));
		Main.quitPrompt = false;
		Main.getInstance().quit();
    }

    private void processLicenseNearTimeout(UNotificationEvent event) {
		try {
			// The payload is passed as an argument to the "license_near_expired" resource lookup.
			// Exceptions are swallowed.
			SwingCommon.showWarningMessage(Main.getInstance()
					.getMainFrame(), TextResourceAPI
					.getString("license_near_expired", (String) event.getObj()));
		} catch (Exception ex) {
		}
	}

    private void processMonitorInfomation(UNotificationEvent event)
    {
        try
        {
            Object obj = event.getObj();

            // Only MonitorInfo payloads go into the MonitorInfoProcessor pool. Others are logged,
            // and any exception is ignored.
            if(obj instanceof MonitorInfo)
            {
                  MonitorInfoProcessor.addToInfoPool((MonitorInfo) obj);
            }
            else
            {
                System.err.println(
                    "Received a monitor information event, but its obj in not instanceof MonitorInfo.");
            }

        }
        catch (Exception ex)
        {
            //do nothing
        }
    }

    private void processAlarmNotificationSwitchChanged(UNotificationEvent event)
    {
        try
        {
            Object obj = event.getObj();

            if(!(obj instanceof Properties))
            {
                System.err.println(
                    "Received a alarm notification swith changed event, but its obj in not instanceof Properties.");
                return;
            }

            Properties props = (Properties)obj;
            String userId = props.getProperty("userid");
            String needAarmNotify = props.getProperty("needAarmNotify");
            // Only the exact value "true" enables notification. Any other value, such as "TRUE",
            // or a missing key disables it.
            boolean isNeedNotif = "true".equals(needAarmNotify);

            // Switch changes addressed to other users are ignored. The check compares against
            // Main.USER_NAME.
            if(! Main.USER_NAME.equals(userId))
            {
                return;
            }
            // The client setting, the Fault Management menu item and the toolbar button all
            // receive the same state.
            ClientEnv.instance().setRecvAlarmNotification(isNeedNotif);

            //select menu item and toolbar button
            Main.getInstance().getMenuBuilder().selectItem("Fault Management",
                "Option_AlarmNotification", isNeedNotif);

            Main.getInstance().getMainToolBar().selectButton(
                "Option_AlarmNotification", isNeedNotif);

            // The info message is skipped while the screen is locked. The state changes above
            // apply either way.
            if (!ScreenLockManager.getInstance().isLocked())
            {
                String msg = "";
                if (isNeedNotif)
                {
                    msg = TextResourceAPI.getString(
                        "Alarm notification from server side was enabled,please synchronize topo data manually."
                    );
                    SwingCommon.showInfoMessage(
                        Main.getInstance().getMainFrame(),
                        msg);
                }
                else
                {
                    msg = TextResourceAPI.getString(
                        "Alarm notification from server side was disabled.");
                    SwingCommon.showInfoMessage(
                        Main.getInstance().getMainFrame(),
                        msg);
                }
            }//end of if (!ScreenLockManager.getInstance().isLocked())
        }
        catch (Exception ex)
        {
            //do nothing
        }
    }

    private void processMapIconChange(UNotificationEvent event)
	{
		try{
			Object obj = event.getObj();
			
			// Any payload that is not an IconMapping, null included, is ignored. The mapping goes
			// to TopoUtils.setTypeInfoIcon, and exceptions are swallowed.
			if (obj == null || !(obj instanceof IconMapping)) 
				return;
			
			IconMapping iconMapping = (IconMapping) obj;
			
			TopoUtils.setTypeInfoIcon(iconMapping);
		}
		catch(Exception ex){}
	}

}

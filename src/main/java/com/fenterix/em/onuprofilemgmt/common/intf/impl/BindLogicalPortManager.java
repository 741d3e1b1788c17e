/*
 * Answers logical-port binding and UNI-port requests by unpacking search conditions and delegating
 * to the singletons OnuProfileAssignInfoManager, OnuProfileUniInfoManager and
 * OnuProfileOltSymbolPathManager. The search and count methods read the condition's Vector the
 * same way, as three parallel arrays at indices 0, 1 and 2, so a page and its total count come
 * from the same filter. The only state is a static timestamp that limits how often the symbol-path
 * table is reloaded.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IBindLogicalPortManager;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileAssignInfoManager;
import com.fenterix.em.onuprofilemgmt.common.logic.OnuProfileUniInfoManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileOltSymbolPathManager;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class BindLogicalPortManager extends UnicastRemoteObject implements IBindLogicalPortManager {

    private static final long serialVersionUID = 2435864525194502852L;

    /**
     * Static, so the refresh throttle is shared by every instance in the JVM; 0 means no refresh
     * has happened yet.
     */
    private static long lastUpdateSymbolPathtime = 0;

    public BindLogicalPortManager() throws RemoteException {
    }

    @Override
    public Vector<OnuProfileAssignInfoModel> getLogicalPortAssignInfo(ProfileAssignSearchCondition query,
            int pagenum, int pagesize) throws RemoteException {
        // Index 0 must hold a String[], index 1 an Object[] and index 2 a String[]; any other
        // layout fails with ClassCastException.
        Vector returnVector = query.getCondition();

        String[] columns = (String[]) returnVector.get(0);
        Object[] logics = (Object[]) returnVector.get(1);
        String[] condvalues = (String[]) returnVector.get(2);

        OnuProfileAssignInfoManager mgr = OnuProfileAssignInfoManager.getInstance();

        return mgr.search(columns, logics, condvalues, pagenum, pagesize);
    }

    @Override
    public int getCount(ProfileAssignSearchCondition query) throws RemoteException {
        Vector returnVector = query.getCondition();
        String[] columns = (String[]) returnVector.get(0);
        Object[] logics = (Object[]) returnVector.get(1);
        String[] condvalues = (String[]) returnVector.get(2);
        OnuProfileAssignInfoManager mgr = OnuProfileAssignInfoManager.getInstance();
        // Same unpacking as the search above, and the same three arrays are passed to getCount.
        return mgr.getCount(columns, logics, condvalues, 0);
    }

    @Override
    public Vector<OnuProfileUniInfo> getUniFrmLogicalPortId(int logicalPortId)
            throws RemoteException {
        OnuProfileUniInfoManager mgr = OnuProfileUniInfoManager.getInstance();
        return mgr.getByLogicalPortId(logicalPortId);
    }

    /**
     * The first call always reloads, because the timestamp starts at 0. After that it reloads only
     * when more than 600000 ms have passed. For example, after a reload at T, a call at T+5 min
     * does nothing, a call at exactly T+10 min also does nothing because the test is strict, and a
     * call at T+10 min+1 ms reloads and moves the timestamp forward.
     */
    public synchronized void refreshSymbolFullPath() throws RemoteException {
        // 10分钟刷新表缓存一次

        if (lastUpdateSymbolPathtime == 0) {
            OnuProfileOltSymbolPathManager.getInstance().refreshSymbolPathTable();
            lastUpdateSymbolPathtime = System.currentTimeMillis();
        }
        else if (System.currentTimeMillis() - lastUpdateSymbolPathtime > 10 * 60 * 1000) {
            OnuProfileOltSymbolPathManager.getInstance().refreshSymbolPathTable();
            lastUpdateSymbolPathtime = System.currentTimeMillis();
        }
    }

    /**
     * Wraps the id and port in a new record and returns whatever addIfNotExist reports; the method
     * is synchronized on this instance.
     */
    public synchronized int addUniPortToDB(int logicalPortid, String uniport)
            throws RemoteException {
        OnuProfileUniInfo uniInfo = new OnuProfileUniInfo();
        uniInfo.setOltlogicalportid(logicalPortid);
        uniInfo.setUniport(uniport);
        return OnuProfileUniInfoManager.getInstance().addIfNotExist(uniInfo);
    }

    @Override
    public int addOrUpdateBindLogicalPortFrmValidOnuMacTable(OnuProfileAssignInfoModel oltLgPort)
            throws RemoteException {
        // Passes the model through to the assign-info manager, which decides whether to insert or
        // update.
        return OnuProfileAssignInfoManager.getInstance().addOrUpdateFrmValidOnuMacTable(oltLgPort);
    }

    @Override
    public boolean delBindLogicalPort(String oltMac, String interfaceLevelName)
            throws RemoteException {
        return OnuProfileAssignInfoManager.getInstance().delBindLogicalPort(oltMac,
                interfaceLevelName);
    }

    @Override
    public OnuProfileAssignInfoModel getLogicalPortInfo(int oltlogicalportid)
            throws RemoteException {
        // Looks up the logical port by its id as the primary key.
        return OnuProfileAssignInfoManager.getInstance().getByKey(oltlogicalportid);
    }

}

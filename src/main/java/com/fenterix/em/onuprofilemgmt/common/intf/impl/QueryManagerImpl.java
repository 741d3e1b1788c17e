/*
 * Serves saved profile-assignment queries as a remote object, translating between
 * ProfileAssignSearchCondition and the OnuProfileQuery database rows handled by the
 * OnuProfileQueryManager singleton. Reads rebuild each condition from its stored content string,
 * and writes serialize the condition with toQueryContent and count any result not below zero as
 * success.
 */
package com.fenterix.em.onuprofilemgmt.common.intf.impl;

import com.fenterix.em.onuprofilemgmt.common.intf.IQueryManager;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.em.onuprofilemgmt.server.dbop.dao.OnuProfileQueryManager;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileQuery;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class QueryManagerImpl
        extends UnicastRemoteObject
        implements IQueryManager {
    /**
     * Fetched once per instance; every method goes through this manager.
     */
    private OnuProfileQueryManager queryManager = OnuProfileQueryManager.getInstance();

    /**
     * UnicastRemoteObject's constructor exports the object on an anonymous port, which is why it
     * can throw RemoteException.
     */
    protected QueryManagerImpl() throws RemoteException {
        super();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Vector<ProfileAssignSearchCondition> getQueryListByUser(String username) throws RemoteException {
        Vector<OnuProfileQuery> dbModelList = queryManager.search("username", username,
                "queryname", 0, 0, 0);
        // Presized to the row count; this relies on search returning a non-null Vector.
        Vector<ProfileAssignSearchCondition> ret = new Vector<ProfileAssignSearchCondition>(dbModelList.size());
        for (OnuProfileQuery onuProfileQuery : dbModelList) {
            ProfileAssignSearchCondition cond = new ProfileAssignSearchCondition();
            cond.setId(onuProfileQuery.getQueryid());
            cond.setQueryName(onuProfileQuery.getQueryname());
            cond.setUserName(onuProfileQuery.getUsername());
            // Restores the search criteria from the stored text, the reverse of toQueryContent
            // used on writes.
            cond.fromQueryContent(onuProfileQuery.getQuerycontent());
            ret.add(cond);
        }
        return ret;
    }

    @Override
    public boolean addQuery(ProfileAssignSearchCondition query) throws RemoteException {
        OnuProfileQuery dbModel = new OnuProfileQuery();
        dbModel.setQueryname(query.getQueryName());
        dbModel.setUsername(query.getUserName());
        dbModel.setQuerycontent(query.toQueryContent());
        int id = queryManager.add(dbModel);
        // Any id of 0 or more counts as success, so only a negative result means failure; for
        // example, 0 returns true and -1 returns false.
        return id > -1;
    }

    @Override
    public boolean updateQuery(ProfileAssignSearchCondition query) throws RemoteException {
        OnuProfileQuery dbModel = new OnuProfileQuery();
        // Unlike addQuery, this copies the existing id so the manager can tell which row to
        // replace.
        dbModel.setQueryid(query.getId());
        dbModel.setQueryname(query.getQueryName());
        dbModel.setUsername(query.getUserName());
        dbModel.setQuerycontent(query.toQueryContent());
        int id = queryManager.update(dbModel);
        return id > -1;
    }

    @Override
    public boolean deleteQuery(int queryId) throws RemoteException {
        // The id is boxed into a one-element key array, and the result is judged the same way as
        // in addQuery.
        int id = queryManager.del(new Object[]{queryId});
        return id > -1;
    }
}

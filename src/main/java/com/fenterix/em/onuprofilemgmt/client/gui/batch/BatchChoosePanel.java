/*
 * Abstract base for panels that pick profiles for a batch profile. The choice is held as a map
 * from profile type to profile data. setKeyValue builds that map from stored parameter pairs,
 * looking up each numeric key as a profile id through the remote profile operations. getKeyValue
 * and getProfileIDs read the map back as id/name pairs or as an id array. Subclasses fill the map
 * from their widgets in update, so callers run update before reading the map.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.batch;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class BatchChoosePanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /**
     * Keyed by profile type, so the map keeps at most one profile per type; a later profile of the
     * same type replaces the earlier one.
     */
    protected Map<String, OnuProfileData> fKeyValueMap = new HashMap<String, OnuProfileData>();

    //update the map from gui
    public abstract void update();

    public abstract void refresh();

    public abstract void setEnabled(boolean aBln);

    public Vector<OnuProfileParas> getKeyValue()
    {
        return map2Obj();
    }

    public void setKeyValue(Vector<OnuProfileParas> aKeyValue)
    {
        obj2Map(aKeyValue);
    }

    private void obj2Map(Vector<OnuProfileParas> aKeyValue)
    {
        // Clearing first means the map reflects only the given parameters.
        fKeyValueMap.clear();
        for (OnuProfileParas para : aKeyValue)
        {
            try
            {
                // Keys that are not integers are skipped without a lookup. For example, "12" is
                // looked up as profile 12, while "abc" is ignored.
                if(!isInteger(para.getKey())){
                    continue;
                }
                Integer profileId = Integer.valueOf(para.getKey());
                OnuProfileData proData = ProfileUtils.getProfileOp().getProfileById(profileId);
                // Ids that the server does not resolve to a profile are dropped.
                if (proData != null)
                    fKeyValueMap.put(proData.getProfile_type(), proData);
            } catch (NumberFormatException e)
            {
                e.printStackTrace();
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    private boolean isInteger(String key)
    {
        try{
            Integer.valueOf(key);
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    private Vector<OnuProfileParas> map2Obj()
    {
        Vector<OnuProfileParas> table = new Vector<OnuProfileParas>();

        for (Map.Entry<String, OnuProfileData> keyValue : fKeyValueMap.entrySet())
        {
            OnuProfileData profileData = keyValue.getValue();
            // Each entry becomes a pair holding the profile id as text and the profile name. The
            // order follows HashMap iteration, not the order in which profiles were chosen.
            table.add(new OnuProfileParas(String.valueOf(profileData.getProfile_data_id()), profileData.getName()));
        }
        return table;
    }

    public int[] getProfileIDs()
    {
        Collection<OnuProfileData> values = fKeyValueMap.values();
        // The array length equals the number of chosen types. The order follows the map's value
        // iteration.
        int profileIDs[] = new int[values.size()];
        int index = 0;
        for (OnuProfileData p : values)
        {
            profileIDs[index++] = p.getProfile_data_id();
        }
        return profileIDs;
    }
    
    public abstract List<OnuProfileData> getChooseData();

}

package com.fenterix.inms.upm.server.dataprofile.services;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The measurement objects of the data sources: those of a job group are the objects of its
 * jobs; those of a data profile are the objects of its data sources together. The objects of a
 * data profile are kept once all have been read (getAllMos4DataSource).
 */
public class DpMosMgr {
    /** Data source id to all its objects. */
    private static final Map allMos = new HashMap();

    /** The objects of the data source directly under parent. */
    public static MeasurementObject[] getMeasurementObjects(String userId, DataSource ds,
                                                            MeasurementObject parent) {
        // A job group answers directly; a data profile asks each of its sources in turn, so a
        // profile inside a profile is read recursively.
        if (ds instanceof JobGroup) {
            List mos = MeasurementJobUtil.getMeasurementObjects((JobGroup) ds, parent);
            return (MeasurementObject[]) mos.toArray(new MeasurementObject[mos.size()]);
        }
        // Any other kind of data source, and a profile with no sources, gives an empty array
        // rather than null.
        MeasurementObject[] result = new MeasurementObject[0];
        if (ds instanceof DataProfile) {
            List sources = ((DataProfile) ds).getDataSources();
            for (int i = 0; sources != null && i < sources.size(); i++) {
                result = DataProfileUtil.mergeMOArray(result,
                    getMeasurementObjects(userId, (DataSource) sources.get(i), parent));
            }
        }
        return result;
    }

    /** All objects of the data source, read level by level from the root. */
    public static synchronized List getAllMos4DataSource(String userId, DataSource ds) {
        List all = new ArrayList();
        List level = new ArrayList();
        level.add(MeasurementObject.getRootMeasurementObject());
        while (!level.isEmpty()) {
            List next = new ArrayList();
            for (int i = 0; i < level.size(); i++) {
                MeasurementObject[] children = getMeasurementObjects(userId, ds, (MeasurementObject) level.get(i));
                for (int j = 0; j < children.length; j++) {
                    // An object already collected is neither added nor expanded again, so an
                    // object reached by two paths is kept once. The match uses MeasurementObject
                    // equality.
                    if (!all.contains(children[j])) {
                        all.add(children[j]);
                        next.add(children[j]);
                    }
                }
            }
            level = next;
        }
        // Replaces any list kept for this id, keyed by the id as an Integer.
        allMos.put(new Integer(ds.getID()), all);
        return all;
    }

    /** The objects of the data source of that type. */
    public static MeasurementObject[] getMosByType(String userId, DataSource ds, String moType) {
        // The first call for a data source reads every level once; later calls reuse that list
        // until getAllMos4DataSource runs again.
        List all = (List) allMos.get(new Integer(ds.getID()));
        if (all == null) {
            all = getAllMos4DataSource(userId, ds);
        }
        List result = new ArrayList();
        for (int i = 0; i < all.size(); i++) {
            MeasurementObject mo = (MeasurementObject) all.get(i);
            // The type match ignores case; a null moType throws NullPointerException.
            if (moType.equalsIgnoreCase(mo.getMeasurementObjectType())) {
                result.add(mo);
            }
        }
        return (MeasurementObject[]) result.toArray(new MeasurementObject[result.size()]);
    }
}

package com.fenterix.inms.upm.server.datasource.services;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.FieldInfo;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.datasource.entities.DataSourceFieldInfo;
import com.fenterix.inms.upm.server.dataprofile.services.DataProfileUtil;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.util.misc.OperationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sources of reports: the job groups, and the data profiles built over them.
 */
public class DataSourceUtil {
    /**
     * The job group or data profile with that id, or null. A job group is found before the data
     * profiles are read (reading a profile asks for the job groups its items come from).
     */
    public static DataSource getDataSource(int id) {
        // The job groups are read once and handed to the profile reader, which needs them to
        // resolve the items of each profile.
        List jobGroups = MeasurementJobUtil.getAllJobGroups();
        DataSource found = find(jobGroups, id);
        if (found == null) {
            List profiles = DataProfileUtil.getDataProfiles(jobGroups);
            // A null profile list is taken as no profiles, and the result is then null.
            found = profiles == null ? null : find(profiles, id);
        }
        return found;
    }

    /**
     * Linear search; the first match wins. Job groups are searched first, so a job group shadows a
     * profile with the same id.
     */
    private static DataSource find(List dataSources, int id) {
        for (int i = 0; i < dataSources.size(); i++) {
            if (((DataSource) dataSources.get(i)).getID() == id) {
                return (DataSource) dataSources.get(i);
            }
        }
        return null;
    }

    /** All job groups followed by all data profiles. */
    public static DataSource[] getDataSources() {
        List jobGroups = MeasurementJobUtil.getAllJobGroups();
        // The job groups are copied first, so appending the profiles leaves the list
        // MeasurementJobUtil returned untouched.
        List all = new ArrayList(jobGroups);
        List profiles = DataProfileUtil.getDataProfiles(jobGroups);
        if (profiles != null) {
            all.addAll(profiles);
        }
        return (DataSource[]) all.toArray(new DataSource[all.size()]);
    }

    /** The measurement types of all data sources. */
    public static MeasurementType[] getDataSourcesMeasurementType() {
        DataSource[] all = getDataSources();
        List result = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            // Sources without a measurement type are skipped; a type shared by several sources is
            // listed once per source.
            if (all[i].getMeasurementType() != null) {
                result.add(all[i].getMeasurementType());
            }
        }
        return (MeasurementType[]) result.toArray(new MeasurementType[result.size()]);
    }

    /** Data profiles are the data sources made by users. */
    public static OperationResult createDataSource(DataSource ds) {
        // A job group is refused with a failed result carrying error code 1, not with an
        // exception.
        if (ds instanceof DataProfile) {
            return DataProfileUtil.createDataProfile((DataProfile) ds);
        }
        return notProfile();
    }

    public static OperationResult removeDataSource(DataSource ds) {
        if (ds instanceof DataProfile) {
            return DataProfileUtil.removeDataProfile((DataProfile) ds);
        }
        return notProfile();
    }

    private static OperationResult notProfile() {
        OperationResult result = new OperationResult();
        result.setSuccess(false);
        result.setErrorCode(1);
        result.setMessage("Only data profiles can be created or removed");
        return result;
    }

    /** The measurement objects of the data source under parent. */
    public static MeasurementObject[] getMeasurementObjects(String userId, DataSource ds,
                                                            MeasurementObject parent) {
        // The objects come through the cache that DataProfileUtil keeps.
        return DataProfileUtil.getMeasurementObjectsByCache(userId, ds, parent);
    }

    /** As getMeasurementObjects; the flag is the caller's. */
    public static MeasurementObject[] getMeasurementObjects(String userId, DataSource ds,
                                                            MeasurementObject parent, boolean flag) {
        return getMeasurementObjects(userId, ds, parent);
    }

    public static MeasurementObject[] getMosByType(String userId, DataSource ds, String moType) {
        return DataProfileUtil.getMosByType(userId, ds, moType);
    }

    /** Where the item of the data source is stored, or null. */
    public static FieldInfo getFieldInfo(DataSource ds, String item) {
        // A new DataSourceFieldInfo is built for every call, keyed by the data source id.
        return new DataSourceFieldInfo(ds.getID()).getFieldInfo(item);
    }
}

/*
 * Stores a data profile through the data source service against a live database and checks its
 * index row. init sets the database parameters, ignoring the exception a repeated init throws,
 * requires a database instance, loads the release configuration and refreshes the measurement-info
 * cache so that the measurement type can be found. The test creates a uniquely named job group,
 * reads it back as a DataSource and fills a DataProfile from it with its first index and first two
 * measurement items. After createDataSource it counts the profile's rows in upm_DATAPROFILE_INDEX.
 * finally removes the profile and the group only if each got an ID, and unexports both remote
 * objects.
 */
package com.fenterix.inms.upm.server.datasource.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.dataprofile.DataProfileIndex;
import com.fenterix.inms.upm.common.dataprofile.DataProfileMeasureItem;
import com.fenterix.inms.upm.common.dataprofile.IndexWrapper;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.misc.OperationResult;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A data profile made as the client's wizard makes it (MariaDB of db/setup.sh): over a job group
 * of the GOT6000 interface traffic, with its Interface index and two items, it is stored with its
 * index row.
 */
public class DataSourceRemoteImplTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            // A DBAccessException here is swallowed so the test can go on; the assert below
            // catches a database that is really not reachable.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        // Refreshed after the release configuration is loaded, so getMeasurementType below finds
        // the interface traffic type.
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void dataProfileIsStoredWithItsIndex() throws Exception {
        JobRemoteImpl jobs = new JobRemoteImpl();
        DataSourceRemoteImpl service = new DataSourceRemoteImpl();
        // The time in the name keeps groups of separate runs from sharing a name.
        JobGroup group = new JobGroup(0, "dp source " + System.currentTimeMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            Calendar.getInstance(), 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        // Made before the try so that finally can check its ID; the ID is above 0 only once the
        // profile is stored.
        DataProfile dp = new DataProfile();
        try {
            // Adds the group with no jobs; the service gives it the ID that getDataSource reads
            // next.
            jobs.addJobGroup(0, group, Collections.emptyList());
            DataSource source = service.getDataSource(group.getID());
            // as the wizard's pages (DataSourceSelectPanel, IndexSetupPanel, MISelectPanel) fill it
            dp.setName("dp" + System.nanoTime() % 100000);
            dp.setGranularity(source.getGranularity());
            dp.setMTSetName(source.getMeasurementType().getMTS().getNamePair().name);
            dp.setNETypeName(source.getMeasurementType().getMTS().getNeType().getNamePair().name);
            dp.setOMCTypeName(source.getMeasurementType().getOMCType());
            dp.setMTName("dpType");
            dp.setMTDisPlayName("dpType");
            dp.setVersion(source.getMeasurementType().getMTS().getVersion());
            dp.setDataSources(Collections.singletonList(source));
            dp.setRepeatTime(group.getRepeatTime());
            // The first index of the source; a source without indices throws here.
            IndexItem index = source.getIndices()[0];
            IndexWrapper wrapper = new IndexWrapper();
            wrapper.setDataSource(source);
            wrapper.setIndex(index);
            // The index name serves as the profile index's name and the name pair's toString as
            // its second argument, with one wrapper tying it to the source.
            DataProfileIndex dpIndex = new DataProfileIndex(index.getnamePair().name, index.getnamePair().toString(),
                Collections.singletonList(wrapper));
            dpIndex.setMibType(index.getMibType());
            dp.setIndices(Collections.singletonList(dpIndex));
            List items = new ArrayList();
            // Takes the first two items, so the measurement type must have at least two history
            // items.
            for (int i = 0; i < 2; i++) {
                MeasurementItem item = source.getMeasureItems()[i];
                // The item ID is the source ID followed by the item name, as string concatenation:
                // source 12 and item "abc" give "12abc".
                items.add(new DataProfileMeasureItem(source.getID() + item.getNamePair().name,
                    item.getNamePair().toString(), item.getDataType(), item.getPretreatType(),
                    item.getCalculateType(), source, item));
            }
            dp.setMeasurementItems(items);

            OperationResult created = service.createDataSource(dp);
            assertTrue(created.getMessage(), created.isSuccess());
            // One index with one wrapper is expected to give exactly one index row for the
            // profile's ID.
            assertEquals(1, rows("upm_DATAPROFILE_INDEX", dp.getID()));
        } finally {
            // The profile is removed before its job group, and each only if it was stored.
            if (dp.getID() > 0) {
                service.removeDataSource(dp);
            }
            if (group.getJobGroupId() > 0) {
                jobs.deleteJobGroup(0, Collections.singletonList(group));
            }
            // true unexports even if calls are in progress, so the RMI runtime lets go of both
            // objects.
            UnicastRemoteObject.unexportObject(jobs, true);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /**
     * Counts the rows of table whose DATASOURCE_ID equals id; the table name goes into the SQL
     * text as is, so only fixed names are passed, and the connection is closed in finally.
     */
    private static int rows(String table, int id) throws Exception {
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement count = c.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE DATASOURCE_ID = ?");
            count.setInt(1, id);
            ResultSet rs = count.executeQuery();
            // COUNT(*) always yields one row, so next() is called without checking its result.
            rs.next();
            return rs.getInt(1);
        } finally {
            c.close();
        }
    }
}

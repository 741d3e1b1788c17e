package com.fenterix.em.onuprofilemgmt.client.gui.assign.onu;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.table.TableModel;

import org.junit.Test;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.uni.UniTableModel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

/**
 * Job "the ONU profile manager's assignment tables show their headers": OnuTableModel and
 * UniTableModel name their columns through RES, whose failed lookups print a
 * MissingResourceException; the check box column's key is "" and has its (empty) text like the
 * others, so building the header prints none.
 * Job "fetch the ONUs of a type" (the profile operations in this process instead of over RMI;
 * needs the database of db/setup.sh): the list's query and the count run; the list is empty on
 * MariaDB, which refuses the given TOP paging.
 */
public class OnuTableModelTest {

    @Test
    public void everyColumnNameIsFoundInTheBundle() {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        StringBuilder names = new StringBuilder();
        try {
            for (TableModel model : new TableModel[] { new OnuTableModel(), new UniTableModel() }) {
                for (int c = 0; c < model.getColumnCount(); c++) {
                    names.append('[').append(model.getColumnName(c)).append(']');
                }
            }
        } finally {
            System.setErr(err);
        }
        assertEquals(names.toString(), "", printed.toString());
        assertEquals("", new OnuTableModel().getColumnName(0));
    }

    @Test
    public void fetchOfAnOnuTypeListsAndCounts() throws Exception {
        countsTheOnuOfType("t" + System.currentTimeMillis());
    }

    /** The type is compared as it is stored, a backslash in it too. */
    @Test
    public void fetchOfAnOnuTypeWithABackslashCounts() throws Exception {
        countsTheOnuOfType("t" + System.currentTimeMillis() + "\\x");
    }

    private static void countsTheOnuOfType(String type) throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        ProfileUtils.profileOpration = ProfileUtils.getProfileOpServerSide();
        OnuProfileAssignInfoModel port = new OnuProfileAssignInfoModel();
        port.setOltname(type);
        port.setLogicalport("0-1-1-1");
        port.setOnutype(type);
        port.setOltip("127.0.0.1");
        ProfileUtils.profileOpration.addOrUpdateBindLogicalPortFrmValidOnuMacTable(port);
        try {
            ProfileAssignSearchCondition condition = new ProfileAssignSearchCondition();
            condition.setRealOnuType(type);
            new OnuTableModel().updateData(condition, 1, 50, false);
            assertEquals(1, DBUtil.getOnuCountByQuery(condition));
        } finally {
            ProfileUtils.profileOpration.delBindLogicalPort(type, "0-1-1-1");
        }
    }
}

package com.fenterix.em.onuprofilemgmt.client.gui.assign.onu;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.table.TableModel;

import org.junit.Test;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.uni.UniTableModel;

/**
 * Job "the ONU profile manager's assignment tables show their headers": OnuTableModel and
 * UniTableModel name their columns through RES, whose failed lookups print a
 * MissingResourceException; the check box column's key is "" and has its (empty) text like the
 * others, so building the header prints none.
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
}

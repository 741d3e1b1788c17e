/*
 * Drives ReportTemplateMgrRemoteImpl with the tags the template wizard sends. One test adds a
 * template, attaches one report type and modifies the template with auto generation Y and
 * granularity D, expecting that type changed rather than a second one added. The other opens
 * ChartMainDialog over a new template, works its chart editor on the event thread and reads the
 * stored chart back. Each test deletes what it created and unexports the remote object in finally,
 * so a failed assertion leaves no template behind.
 */
package com.fenterix.inms.upm.server.reporttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanel;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.templatex.ChartMainDialog;
import com.fenterix.inms.upm.client.templatex.MISettingPanel;
import com.fenterix.inms.upm.client.templatex.RangeAxisSettingPanel;
import com.fenterix.inms.upm.client.templatex.TemplateTextConstant;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.templatex.ChartEntity;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Report templates against MariaDB (db/setup.sh loads db/schema.sql), with the condition tags
 * the template wizard sends: a template that makes its reports automatically keeps the report
 * type settings it is modified with; a chart added in its advanced chart dialog (needs a display,
 * Xvfb) is stored and listed.
 */
public class ReportTemplateMgrRemoteImplTest {
    @BeforeClass
    public static void initDataSource() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void modifiedReportTypeIsKept() throws Exception {
        ReportTemplateMgrRemoteImpl templates = new ReportTemplateMgrRemoteImpl();
        String name = "daily " + System.currentTimeMillis();
        // The template is first stored with auto generation N and granularity H.
        ReportTemplate template = templates.addReportTemplateNew(name, conditions(name, "N", "H"));
        try {
            // the template's report type dialog makes its reports automatic
            ReportType type = new ReportType();
            // The report type is added on its own, with auto generation Y, as the template's
            // report type dialog stores it.
            type.reporttemp_id = template.id;
            type.auto_gen_file = 'Y';
            type.type = 'D';
            type.granularity = 'H';
            type.File_type = 'H';
            type.Discrete_time1 = "";
            type.Discrete_time2 = "";
            templates.addReportTypeNew(type);
            // The edit sends Y and D; exactly one type with granularity D afterwards shows that
            // the existing type was changed in place.
            ArrayList changed = conditions(name, "Y", "D");
            // the wizard's edit carries the template id
            changed.add(new Tag("TEMPLATETYPE_ID", String.valueOf(template.id)));
            assertTrue(templates.modifyReportTemplate(template.id, name, changed));
            ArrayList types = templates.getAllReportTypes(template.id);
            assertEquals(1, types.size());
            assertEquals('D', ((ReportType) types.get(0)).granularity);
        } finally {
            templates.deleteReportTemplate(template.id);
            UnicastRemoteObject.unexportObject(templates, true);
        }
    }

    @Test
    public void chartAddedInTheAdvancedChartDialogIsStoredAndListed() throws Exception {
        ReportTemplateMgrRemoteImpl templates = new ReportTemplateMgrRemoteImpl();
        String name = "chart " + System.currentTimeMillis();
        ArrayList tags = conditions(name, "N", "H");
        // the report's indices and items, numbered as the wizard stores them
        tags.add(new Tag("DISPLAY_TABLE_OBJ0", "NENAME"));
        tags.add(new Tag("DISPLAY_TABLE_INDEX0", "ifInOctets"));
        ReportTemplate template = templates.addReportTemplateNew(name, tags);
        TemplateCmdExecutor.getInstance().init(templates);
        ChartMainDialog dialog = new ChartMainDialog(null, template);
        try {
            // The dialog is shown from the event thread, while the test thread uses waitFor to
            // poll until the Add button with the btn_add text appears.
            SwingUtilities.invokeLater(() -> dialog.setVisible(true));
            AbstractButton add = (AbstractButton) LoggedInClient.waitFor("the Add button", () -> LoggedInClient.findIn(dialog,
                JButton.class, c -> TextResource.getText("btn_add").equals(((JButton) c).getText())));
            // the editor is modal
            SwingUtilities.invokeLater(add::doClick);
            // the chart editor: a name and one range axis set plotting the template's item
            JOptionPane editor = (JOptionPane) LoggedInClient.waitFor("the chart editor",
                () -> LoggedInClient.find(RangeAxisSettingPanel.class, c -> true) == null ? null
                    : SwingUtilities.getAncestorOfClass(JOptionPane.class, LoggedInClient.find(RangeAxisSettingPanel.class, c -> true)));
            // a warning the editor shows is modal too
            SwingUtilities.invokeLater(() -> {
                ((JTextField) LoggedInClient.findIn(editor, JTextField.class, c -> true)).setText("octets");
                // Inside the editor, the first text field gets the chart name, the range panel's
                // own Add makes one axis set, the first item of its left list is moved right, and
                // setting the pane's value to the save constant ends the editor as a save.
                RangeAxisSettingPanel ranges = (RangeAxisSettingPanel) LoggedInClient.findIn(editor, RangeAxisSettingPanel.class, c -> true);
                ((JButton) LoggedInClient.findIn(ranges, JButton.class,
                    c -> TextResource.getText("btn_add").equals(((JButton) c).getText()))).doClick();
                // Only one axis set has just been added, so the first value of map is that set.
                CommonDoubleListPanel items = ((MISettingPanel) ranges.map.values().iterator().next()).getSelectPanel();
                items.leftList.setSelectedIndex(0);
                items.doMoveToRight();
                editor.setValue(TemplateTextConstant.CHART_BUTTON_SAVE);
            });
            // The wait ends only when the dialog's list has exactly one entry, "octets"; the
            // stored chart is then read back at key 0 and checked by its name.
            LoggedInClient.waitFor("the stored chart listed", () -> LoggedInClient.findIn(dialog, JList.class,
                c -> ((JList) c).getModel().getSize() == 1 && "octets".equals(((JList) c).getModel().getElementAt(0))));
            assertEquals("octets", ((ChartEntity) templates.loadChart(template.id).get(new Integer(0))).getName());
        } finally {
            dialog.dispose();
            // The template's charts are deleted before the template itself.
            templates.deleteChart(template.id);
            templates.deleteReportTemplate(template.id);
            UnicastRemoteObject.unexportObject(templates, true);
        }
    }

    /** The tags the template wizard sends (TemplateWizard.getConditions, SelectBaseInfo). */
    private static ArrayList conditions(String name, String autoGenFile, String granularity) {
        // Status, type D, file type H and the zero directory and job group ids are fixed; callers
        // choose auto generation and granularity and may add numbered DISPLAY_TABLE_OBJ0/INDEX0 or
        // TEMPLATETYPE_ID tags to the returned list.
        ArrayList tags = new ArrayList();
        tags.add(new Tag("TEMPLATE_NAME", name));
        tags.add(new Tag("TEMPLATE_STATUS", "2"));
        tags.add(new Tag("TEMPLATETYPE_TYPE", "D"));
        tags.add(new Tag("TEMPLATETYPE_GRANULARITY", granularity));
        tags.add(new Tag("TEMPLATETYPE_FILE_TYPE", "H"));
        tags.add(new Tag("TEMPLATETYPE_AUTO_GEN_FILE", autoGenFile));
        tags.add(new Tag("TEMPLATETYPE_STATUS", "0"));
        tags.add(new Tag("TEMPLATETYPE_DISCRETE_TIME1", ""));
        tags.add(new Tag("TEMPLATETYPE_DISCRETE_TIME2", ""));
        tags.add(new Tag("DISPLAY_TABLE", "TRUE"));
        tags.add(new Tag("TEMPLATE_DIRECTORY_ID", "0"));
        tags.add(new Tag("TEMPLATE_JOBGROUP_ID", "0"));
        return tags;
    }
}

package com.fenterix.inms.upm.server.reporttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Report templates against MariaDB (db/setup.sh loads db/schema.sql), with the condition tags
 * the template wizard sends: a template that makes its reports automatically keeps the report
 * type settings it is modified with.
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
        // A time-stamped name keeps reruns from clashing with templates left in the database.
        String name = "daily " + System.currentTimeMillis();
        // The template starts as not automatic ("N") with hourly granularity.
        ReportTemplate template = templates.addReportTemplateNew(name, conditions(name, "N", "H"));
        try {
            // the template's report type dialog makes its reports automatic
            ReportType type = new ReportType();
            type.reporttemp_id = template.id;
            // Char fields take single letters, unlike the string tags, which carry the same
            // settings as text.
            type.auto_gen_file = 'Y';
            type.type = 'D';
            type.granularity = 'H';
            type.File_type = 'H';
            // Empty strings match the empty discrete-time tags the wizard sends.
            type.Discrete_time1 = "";
            type.Discrete_time2 = "";
            templates.addReportTypeNew(type);
            // The edit turns automatic generation on and changes granularity from H to D.
            ArrayList changed = conditions(name, "Y", "D");
            // the wizard's edit carries the template id
            changed.add(new Tag("TEMPLATETYPE_ID", String.valueOf(template.id)));
            assertTrue(templates.modifyReportTemplate(template.id, name, changed));
            ArrayList types = templates.getAllReportTypes(template.id);
            // Exactly one type must remain, so the edit has to change the existing report type
            // rather than add a second one.
            assertEquals(1, types.size());
            assertEquals('D', ((ReportType) types.get(0)).granularity);
        } finally {
            // The template is deleted even on failure so the shared database does not collect test
            // templates.
            templates.deleteReportTemplate(template.id);
            UnicastRemoteObject.unexportObject(templates, true);
        }
    }

    /** The tags the template wizard sends (TemplateWizard.getConditions, SelectBaseInfo). */
    private static ArrayList conditions(String name, String autoGenFile, String granularity) {
        // All values are strings. The auto-generation flag and granularity are the parameters the
        // test varies.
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

package com.fenterix.inms.upm.client.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Job "make a report from a template": the report form of a template (Template > make report)
 * offers the report granularities of a 15-minute job group (hour, job period, busy hour, day,
 * month) and the buttons to add and delete time spans and to create and export the report.
 */
public class CreateReportByTemplateTest
{
    @Test
    public void reportFormOffersGranularitiesAndTimeSpanButtons()
    {
        // the client's command executors are made at its start (SystemInitialize); no busy hours
        TemplateCmdExecutor.getInstance();
        CreateReportByTemplate form = new CreateReportByTemplate();
        form.init();
        form.setReportTitle("traffic");

        List combos = new ArrayList();
        List buttons = new ArrayList();
        collect(form, combos, buttons);
        JComboBox granularity = (JComboBox) combos.get(0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < granularity.getItemCount(); i++)
        {
            names.append(((NamePair) granularity.getItemAt(i)).name);
        }
        assertEquals("HJBDM", names.toString());
        for (String key : new String[] {"btn_add", "btn_del", "btn_createReport", "btn_exportReport"})
        {
            assertTrue(key, buttons.contains(TextResource.getText(key)));
        }
    }

    private static void collect(Container c, List combos, List buttons)
    {
        for (Component k : c.getComponents())
        {
            if (k instanceof JComboBox && ((JComboBox) k).getItemCount() > 0
                    && ((JComboBox) k).getItemAt(0) instanceof NamePair)
            {
                combos.add(k);
            }
            if (k instanceof AbstractButton)
            {
                buttons.add(((AbstractButton) k).getText());
            }
            if (k instanceof Container)
            {
                collect((Container) k, combos, buttons);
            }
        }
    }
}

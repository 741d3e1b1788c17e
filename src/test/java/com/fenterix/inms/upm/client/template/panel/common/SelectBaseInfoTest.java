package com.fenterix.inms.upm.client.template.panel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.util.wizard.SwitchVetoException;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Assume;
import org.junit.Test;

/** The template base information page: report types offered per data granularity, name check. */
public class SelectBaseInfoTest {

    /**
     * Returns the first report type still offered after the removal, or ' ' when none is left.
     */
    private static char offeredFirst(int granularity, String[] removed) {
        SelectBaseInfo info = new SelectBaseInfo(SelectBaseInfo.TEMPLATE_TYPE_ADD, null);
        info.RemoveTypeFromBoxReportType(new ArrayList(Arrays.asList(removed)), granularity);
        return info.getReportType().type;
    }

    @Test
    public void reportTypesFollowGranularityAndTheTemplatesOtherTypes() {
        // Granularity is in minutes, so 15-minute data offer a daily report first.
        assertEquals('D', offeredFirst(15, new String[0]));
        // two-day data give no daily report
        assertEquals('W', offeredFirst(2 * 1440, new String[0]));
        // types the template already has are not offered again
        assertEquals('M', offeredFirst(15, new String[] {"D", "W"}));
        // nothing is left for data coarser than a year
        assertEquals(' ', offeredFirst(400 * 1440, new String[0]));
    }

    @Test
    public void checkDataRefusesAnEmptyName() throws Exception {
        // checkData shows a modal message, which needs a display.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        final SelectBaseInfo info = new SelectBaseInfo();
        info.setReportType(15);
        // closes the message the refusal shows; the refusal runs on the event thread, as OK's
        // press does, so the message enters its modal loop before the close is handled
        Timer closer = new Timer(200, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    // Every dialog that is showing is disposed, which includes the refusal
                    // message.
                    if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                        windows[i].dispose();
                    }
                }
            }
        });
        final Exception[] refused = new Exception[1];
        closer.start();
        try {
            // invokeAndWait blocks until checkData returns, and that only happens after the timer
            // has closed the message.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        info.checkData();
                    } catch (SwitchVetoException e) {
                        refused[0] = e;
                    }
                }
            });
        } finally {
            // The timer is stopped in every case so that it cannot close the dialogs of later
            // tests.
            closer.stop();
        }
        assertNotNull("an empty name must be refused", refused[0]);
        // With a TEMPLATE_NAME tag loaded, checkData must pass without throwing.
        info.loadData(new ArrayList(Arrays.asList(new Object[] {
                new com.fenterix.inms.upm.common.reporttemplate.entities.Tag("TEMPLATE_NAME", "t1")})));
        info.checkData();
    }
}

/*
 * Builds the alarm count panel once, then sends count notifications through UTopoUIContext as the
 * server would. After flushing the Swing event queue, the test reads the panel's label texts.
 * `clear` resets the singleton builder after each test.
 */
package com.fenterix.inms.topoui;

import static org.junit.Assert.assertEquals;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The alarm count panel under the tree shows the whole-network count that the server's ACP thread
 * sends each client (notification 19, addressed by client id), summed over the alarm categories.
 */
public class GraphicAlarmPanelBuilderTest {

    @After
    public void tearDown() {
        // The builder is a singleton, so its state is reset here for the next test.
        GraphicAlarmPanelBuilder.clear();
    }

    private static UNotificationEvent countEvent(int clientId, int critical, int minor) {
        UAlarmCountInfoV2 count = new UAlarmCountInfoV2(false, false, true);
        count.setAlarmCount("communication", SeverityInfo.CRITICAL, critical);
        count.setAlarmCount("equipment", SeverityInfo.CRITICAL, 1);
        count.setAlarmCount("environment", SeverityInfo.MINOR, minor);
        // The count goes out as notification 19, addressed by `setSubmitClientID`.
        UNotificationEvent event = new UNotificationEvent(19, count);
        event.setSubmitClientID(clientId);
        return event;
    }

    private static String[] shown(JPanel panel) throws Exception {
        // This empty task waits until the event thread has run the label updates queued before it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        String[] texts = new String[panel.getComponentCount()];
        for (int i = 0; i < texts.length; i++) {
            // Assumes every child of the panel is a JLabel.
            texts[i] = ((JLabel) panel.getComponent(i)).getText();
        }
        return texts;
    }

    @Test
    public void showsTheNetworkCountSentToThisClientOnly() throws Exception {
        // Client id 7 matches the id of the first event.
        Main.getInstance().setClientID(7);
        GraphicAlarmPanelBuilder builder = GraphicAlarmPanelBuilder.getInstance();
        builder.drawMe();
        JPanel panel = builder.getBlockPanel();

        UTopoUIContext.getInstance().fireUIEvent(countEvent(7, 2, 5));
        String[] texts = shown(panel);
        // Critical is summed over categories: 2 communication plus 1 equipment gives "3"; the 5
        // minor environment alarms give "5"; the other two labels stay "0".
        assertEquals("3", texts[0]);
        assertEquals("0", texts[1]);
        assertEquals("5", texts[2]);
        assertEquals("0", texts[3]);

        // the count of another client's user is not this client's
        UTopoUIContext.getInstance().fireUIEvent(countEvent(8, 9, 9));
        // The event for client 8 is ignored, so the critical label keeps "3".
        assertEquals("3", shown(panel)[0]);
    }
}

package com.fenterix.inms.topoui;

import com.fenterix.common.notification.UEventProcessIF;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The alarm count panel under the topology tree: one block per severity (critical, major, minor,
 * warning) in the severity's colour, showing the number of alarms the user may see in the whole
 * network. The server's ACP thread sends each client that count as a whole-count alarm count
 * notification (type 19, addressed to the client by its id) every few seconds.
 */
public class GraphicAlarmPanelBuilder implements UEventProcessIF {

    /**
     * Created at the first getInstance and dropped by clear, so a later getInstance builds a new
     * one.
     */
    private static GraphicAlarmPanelBuilder instance = null;

    /** The notification type of alarm counts. */
    private static final int ALARM_COUNT_EVENT = 19;

    private JPanel blockPanel = null;
    private JLabel[] lbCounts = null;
    private int[] severities = null;

    private GraphicAlarmPanelBuilder() {
    }

    public static synchronized GraphicAlarmPanelBuilder getInstance() {
        if (instance == null) {
            instance = new GraphicAlarmPanelBuilder();
        }
        return instance;
    }

    public static synchronized void clear() {
        if (instance != null) {
            // Unregistered first, so the dropped builder stops taking counts.
            UTopoUIContext.getInstance().removeUIEventProcessor(instance);
        }
        instance = null;
    }

    public void drawMe() {
        // This order is the order of the blocks from left to right and of lbCounts.
        severities = new int[] {SeverityInfo.CRITICAL, SeverityInfo.MAJOR, SeverityInfo.MINOR, SeverityInfo.WARNING};
        blockPanel = new JPanel(new GridLayout(1, severities.length, 2, 0));
        blockPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        lbCounts = new JLabel[severities.length];
        for (int i = 0; i < severities.length; i++) {
            lbCounts[i] = new JLabel("0", SwingConstants.CENTER);
            lbCounts[i].setOpaque(true);
            lbCounts[i].setBackground(getColor(severities[i]));
            lbCounts[i].setToolTipText(SeverityInfo.getLocaleSeverityName(severities[i]));
            blockPanel.add(lbCounts[i]);
        }
        // Registered only once the labels exist, since showCounts writes to them.
        UTopoUIContext.getInstance().addUIEventProcessor(this);
    }

    private static Color getColor(int severity) {
        try {
            return SeverityInfo.getColor(severity);
        } catch (Exception ex) {
            return Color.lightGray;
        }
    }

    public JPanel getBlockPanel() {
        return blockPanel;
    }

    /**
     * Takes the whole-network count addressed to this client; other events are left to the other
     * processors.
     */
    public boolean processEvent(UNotificationEvent event) {
        if (event.getEventType() != ALARM_COUNT_EVENT || !(event.getObj() instanceof UAlarmCountInfoV2)) {
            return false;
        }
        final UAlarmCountInfoV2 countInfo = (UAlarmCountInfoV2) event.getObj();
        // Counts of a part of the network, or meant for another client, are declined so other
        // processors may take them.
        if (!countInfo.isWholeCount() || event.getSubmitClientID() != Main.getInstance().getClientID()) {
            return false;
        }
        // Labels are changed only on the event dispatch thread; the notification may arrive on
        // another thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                showCounts(countInfo);
            }
        });
        return true;
    }

    /** Each severity's block shows its count summed over the alarm categories. */
    void showCounts(UAlarmCountInfoV2 countInfo) {
        // Before drawMe there are no labels (and no severities), so counts are ignored.
        for (int i = 0; lbCounts != null && i < severities.length; i++) {
            int count = 0;
            for (int j = 0; j < UAlarmCountInfoV2.ALARM_CATEGORIES.length; j++) {
                // A negative count of a category is taken as zero.
                count += Math.max(0, countInfo.getAlarmCount(UAlarmCountInfoV2.ALARM_CATEGORIES[j], severities[i]));
            }
            lbCounts[i].setText(String.valueOf(count));
        }
    }
}

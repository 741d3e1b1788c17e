package com.fenterix.inms.topoui;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UAlarmCountInfo;
import com.fenterix.inms.topoui.v2.ClientEnv;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * The alarm count panel under the topology tree: one block per severity (critical, major, minor,
 * warning) in the severity's colour, showing the number of alarms of the whole network (the root
 * map), read from the server's alarm API when drawn and then every 30 seconds.
 */
public class GraphicAlarmPanelBuilder {

    private static GraphicAlarmPanelBuilder instance = null;

    private static final int REFRESH_INTERVAL = 30 * 1000;

    private JPanel blockPanel = null;
    private JLabel[] lbCounts = null;
    private int[] severities = null;
    private Timer refreshTimer = null;

    private GraphicAlarmPanelBuilder() {
    }

    public static synchronized GraphicAlarmPanelBuilder getInstance() {
        if (instance == null) {
            instance = new GraphicAlarmPanelBuilder();
        }
        return instance;
    }

    public static synchronized void clear() {
        if (instance != null && instance.refreshTimer != null) {
            instance.refreshTimer.stop();
        }
        instance = null;
    }

    public void drawMe() {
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
        refresh();
        refreshTimer = new Timer(REFRESH_INTERVAL, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        refreshTimer.start();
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

    private void refresh() {
        Vector vCounts = null;
        try {
            vCounts = ClientEnv.instance().getAPIProxy().getAlarmAPI().getAlarmCountInfoByMap(UMapAPI.ROOT_TOPO_VIEW_NAME);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (int i = 0; i < severities.length; i++) {
            int count = 0;
            for (int j = 0; vCounts != null && j < vCounts.size(); j++) {
                UAlarmCountInfo info = (UAlarmCountInfo) vCounts.elementAt(j);
                if (info.getSeverity() == severities[i]) {
                    count += info.getCount();
                }
            }
            lbCounts[i].setText(String.valueOf(count));
        }
    }
}

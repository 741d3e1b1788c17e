/*
 * Empty panel type that adds nothing to JPanel.
 */
package com.fenterix.inms.upm.client.realtime;

import javax.swing.JPanel;

public class SnapshotMeasurementPane
    extends JPanel {
}

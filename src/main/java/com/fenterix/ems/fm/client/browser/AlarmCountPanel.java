package com.fenterix.ems.fm.client.browser;

public class AlarmCountPanel extends javax.swing.JPanel {
}

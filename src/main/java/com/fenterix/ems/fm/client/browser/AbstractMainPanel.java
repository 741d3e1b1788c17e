package com.fenterix.ems.fm.client.browser;

public class AbstractMainPanel extends javax.swing.JPanel {
}

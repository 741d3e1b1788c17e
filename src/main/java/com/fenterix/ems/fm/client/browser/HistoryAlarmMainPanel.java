package com.fenterix.ems.fm.client.browser;

public class HistoryAlarmMainPanel extends AbstractMainPanel {
}

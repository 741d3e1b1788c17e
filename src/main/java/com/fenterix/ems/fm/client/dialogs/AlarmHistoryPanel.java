package com.fenterix.ems.fm.client.dialogs;

public class AlarmHistoryPanel {
}

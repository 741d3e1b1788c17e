package com.fenterix.ems.fm.client.dialogs.statistics;

public class MonthYearSelector {
}

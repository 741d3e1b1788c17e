package com.fenterix.ems.fm.util.correlation;

public class AlarmItem {
}

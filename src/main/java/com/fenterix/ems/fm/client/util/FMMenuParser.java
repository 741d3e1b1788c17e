package com.fenterix.ems.fm.client.util;

public class FMMenuParser {
}

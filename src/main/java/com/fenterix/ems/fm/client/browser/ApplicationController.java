package com.fenterix.ems.fm.client.browser;

public class ApplicationController {
}

/*
 * Holds shared static settings for the device-management GUI: resource folder paths, the display
 * locale, screen size and the run mode.
 */
package com.fenterix.ems.epon.gui.dm.general.util;

import java.awt.Toolkit;
import java.util.Locale;

public class SystemResource 
{
	public static String THREEG_STRPATH_IMAGESYSTEM = "resources/epon/DvMRes/images/";
	public static String THREEG_STRPATH_XMLPATH = "resources/epon/DvMRes/xml/";
	public static String THREEG_STRPATH_TEXTPATH = "resources/epon/DvMRes/txt/";

	public static String textConf = THREEG_STRPATH_TEXTPATH + "Res";

	public static Locale localeLanguage = Locale.ENGLISH;
	/**
	 * Screen size is read once, when the class loads, so a later change of resolution is not
	 * picked up.
	 */
	public static final int UTFrameWidth = (Toolkit.getDefaultToolkit()).getScreenSize().width;
	public static final int UTFrameHeight = (Toolkit.getDefaultToolkit()).getScreenSize().height;  
	
	public static String logFile = "c://threeg.log";
	
	public static final int SYSTEM_TYPE_APPLICATION = 1000;
	public static final int SYSTEM_TYPE_APPLET = 1001;	
	/**
	 * Stays -1 until code assigns one of the two system type values above.
	 */
	public static int runType = -1;
	
	public static final String RES_ID_LABEL_PREFIX = "label_";
	
}

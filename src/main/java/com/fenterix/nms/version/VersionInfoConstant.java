/*
 * Names of the XML elements the parser looks up, plus the registry name under which
 * VersionInfoStart binds the version object.
 */
package com.fenterix.nms.version;

public class VersionInfoConstant{
    /**
     * Name passed to bindObjectInRegistry in VersionInfoStart.bind.
     */
    public static final String VERSION_INFO_SERVICE = "VersionInfoService";

    public static final String PRODUCT_LINE_INFO = "ProductLineInfo";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String OMC_NAME = "OMCName";
    public static final String VERSION = "Version";
    public static final String LANGUAGE = "Language";
    /**
     * Container for the four title elements. For any language other than Chinese, the parser
     * prefixes it and each title name with "English_".
     */
    public static final String TITLETEXT = "TitleText";
    public static final String JWS_TITLE = "JWS";
    public static final String TOPOUI_TITLE = "TopoUI";
    public static final String LOGINDIALOG_TITLE = "LoginDialog";
    public static final String HOMEPAGE_TITLE = "HomePage";   
    
    public static final String COMPANY_INFO = "CompanyInfo";
    public static final String VENDOR = "Vendor";
    public static final String COPYRIGHT_INFO = "CopyrightInfo";
    public static final String HOMEPAGE = "HomePage";

    public static final String DOC_ROOT = "Doc-Root";

	
}

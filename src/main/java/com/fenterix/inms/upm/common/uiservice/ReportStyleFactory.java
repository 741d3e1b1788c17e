/*
 * Supplies HTML attribute text and a CSS block for writing report tables as either xls or HTML
 * files. The style values live in static fields shared by every instance. The two-argument
 * constructor records the language and, while the CSS block is still unset, loads the per-language
 * XML style file. For an xls report the getters return inline style="..." attributes built from
 * that file. For any other type they return class=... attributes, which rely on the block from
 * getCSCStyle being written into the page. getLanguage picks the language according to the static
 * RunOnSide setting.
 */
package com.fenterix.inms.upm.common.uiservice;

import com.fenterix.inms.upm.common.util.UPMXMLDataReader;
import com.fenterix.inms.upm.common.util.UPMXmlNode;

import java.util.Vector;

public class ReportStyleFactory {
    /**
     * Every getter compares this with FILE_TYPE_XLS; any other value is handled as HTML.
     */
    private String strReportType = null;
    /**
     * Static, so each two-argument construction replaces the language for all instances and for
     * getLanguage.
     */
    private static String strLanguage = null;

    public final static String HTML_REPORT_STYLE = "class=report";
    public final static String HTML_HEADER_STYLE = "class=header";
    public final static String HTML_COLUMN_STYLE = "class=column";
    public final static String HTML_DATA_STYLE = "class=ddata";
    public final static String HTML_SUMMARY_STYLE = "class=sumdata";
    public final static String FILE_TYPE_XLS = "xls";
    public final static String FILE_TYPE_HTML = "html";
    /**
     * Raw style values read from the file; once the CSS block has been built they are rewritten
     * into style="..." attributes.
     */
    private static String strReportStyle = null;
    private static String strHeaderStyle = null;
    private static String strColumnStyle = null;
    private static String strDataStyle = null;
    private static String strSummaryStyle = null;
    /**
     * The generated STYLE block; while it is null, a two-argument construction triggers loading.
     */
    private static String strCSCStyle = null;

    /**
     * Loads no styles, so the xls getters return whatever an earlier two-argument construction
     * loaded, or null if none did.
     */
    public ReportStyleFactory(String reportType) {
        strReportType = reportType;
    }

    public ReportStyleFactory(String reportType, String language) {
        strReportType = reportType;
        strLanguage = language;
        // Loading is skipped once the block is set; if a load fails the block stays null, so the
        // next two-argument construction tries again.
        if (strCSCStyle == null) {
            initialCSCStyle();
        }
    }

    /**
     * Maps "chinese" (in any case) to the cn file and every other language to en, then reads the
     * classpath resource reportstyle_<lang>.xml. It takes the value attribute of the report,
     * header, column, ddata and sumdata children of the first ReportStyle node. Exceptions are
     * printed and not rethrown.
     */
    private static void initialCSCStyle() {
        try {
            String language = "en";
            String lang = getLanguage();
            if (lang.equalsIgnoreCase("chinese")) {
                language = "cn";
            }

            UPMXMLDataReader xmldatareader = new UPMXMLDataReader(Class.
                forName("com.fenterix.inms.upm.common.uiservice.ReportStyleFactory").
                getResourceAsStream("/com/fenterix/inms/upm/common/uiservice/reportstyle_" + language + ".xml"));

            UPMXmlNode rootNode = xmldatareader.getRootNode();
            Vector reportstyles = rootNode.getChildNodes();
            for (int i = 0; i < reportstyles.size(); i++) {
                UPMXmlNode reportstyle = (UPMXmlNode) reportstyles.elementAt(i);
                if (!reportstyle.getNodeName().equalsIgnoreCase("ReportStyle")) {
                    continue;
                }
                Vector styles = reportstyle.getChildNodes();
                for (int j = 0; j < styles.size(); j++) {
                    UPMXmlNode sysnode = (UPMXmlNode) styles.elementAt(j);
                    if (sysnode.getNodeName().equalsIgnoreCase("report")) {
                        strReportStyle = (String) sysnode.getAttribute("value");
                    }
                    if (sysnode.getNodeName().equalsIgnoreCase("header")) {
                        strHeaderStyle = (String) sysnode.getAttribute("value");
                    }
                    if (sysnode.getNodeName().equalsIgnoreCase("column")) {
                        strColumnStyle = (String) sysnode.getAttribute("value");
                    }
                    if (sysnode.getNodeName().equalsIgnoreCase("ddata")) {
                        strDataStyle = (String) sysnode.getAttribute("value");
                    }
                    if (sysnode.getNodeName().equalsIgnoreCase("sumdata")) {
                        strSummaryStyle = (String) sysnode.getAttribute("value");
                    }
                }
                // Only the first ReportStyle node is used; later ones are ignored.
                break;
            }

            // The CSS has to be built from the raw values before the wrapping below changes the
            // same fields. For example, a report value color:red becomes the rule table.report
            // {color:red} and then the attribute style="color:red".
            StringBuffer strbuffer = new StringBuffer();
            strbuffer.append("<STYLE> \r\n");
            strbuffer.append("table.report {" + strReportStyle + "}\r\n");
            strbuffer.append("table.report td.header {" + strHeaderStyle + "}\r\n");
            strbuffer.append("table.report td.column { " + strColumnStyle + " }\r\n");
            strbuffer.append("table.report td.ddata { " + strDataStyle + " }\r\n");
            strbuffer.append("table.report td.sumdata { " + strSummaryStyle + " }\r\n");
            strbuffer.append("</STYLE>\r\n");

            strCSCStyle = strbuffer.toString();
            strReportStyle = "style=\"" + strReportStyle + "\"";
            strHeaderStyle = "style=\"" + strHeaderStyle + "\"";
            strColumnStyle = "style=\"" + strColumnStyle + "\"";
            strDataStyle = "style=\"" + strDataStyle + "\"";
            strSummaryStyle = "style=\"" + strSummaryStyle + "\"";

        }
        catch (Exception ex) {
            System.out.println(ex);
        }

        return;
    }

    /**
     * Selects how getLanguage chooses a language; it is public and static, so setting it affects
     * every caller.
     */
    public static int RunOnSide = ReportStyleFactory.UPM_Client;

    /**
     * Returns the language given to the last two-argument constructor, except that UPM_Distributed
     * always yields "english"; a RunOnSide value outside the six constants yields null.
     */
    public static String getLanguage() {
        String lang = null;
        try {
            switch (RunOnSide) {
                case UPM_Client: {
                    lang = strLanguage;
                    break;
                }
                case UPM_Service: {
                    lang = strLanguage;
                    break;
                }
                case UPM_Common: {
                    lang = strLanguage;
                    break;
                }
                case UPM_Distributed: {
                    lang = "english";
                    break;
                }
                case UPM_EMS: {
                    lang = strLanguage;
                    break;
                }
                case UPM_NBI: {
                    lang = strLanguage;
                    break;
                }
                default:
                    ;
            }
        }
        catch (Exception ex) {
            lang = "english";
            ex.printStackTrace();
        }
        return lang;
    }

    /**
     * Empty for xls, where the inline attributes carry the styles. For HTML it is the block that
     * the class attributes depend on, and it stays null until a load succeeds.
     */
    public String getCSCStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return "";
        }
        return strCSCStyle;
    }

    /**
     * Each style getter makes the same choice: the loaded inline attribute for xls, otherwise a
     * fixed class attribute that matches a rule in the CSS block.
     */
    public String getReportStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return strReportStyle;
        }
        return HTML_REPORT_STYLE;
    }

    public String getHeaderStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return strHeaderStyle;
        }
        return HTML_HEADER_STYLE;
    }

    public String getColumnStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return strColumnStyle;
        }
        return HTML_COLUMN_STYLE;
    }

    public String getDataStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return strDataStyle;
        }
        return HTML_DATA_STYLE;
    }

    public String getSummaryStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return strSummaryStyle;
        }
        return HTML_SUMMARY_STYLE;
    }

    /**
     * xls tables get border=1 and all other types border=0.
     */
    public String getBorderStyle() {
        if (strReportType.equals(FILE_TYPE_XLS)) {
            return " border=1 ";
        }
        else {
            return " border=0 ";
        }
    }

    /**
     * Values for RunOnSide; of these, only UPM_Distributed changes the language chosen.
     */
    public final static int UPM_Client = 0;
    public final static int UPM_Service = 1;
    public final static int UPM_Common = 2;
    public final static int UPM_Distributed = 3;
    public final static int UPM_EMS = 4;
    public final static int UPM_NBI = 5;
}

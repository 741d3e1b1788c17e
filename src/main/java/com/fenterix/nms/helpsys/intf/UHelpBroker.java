package com.fenterix.nms.helpsys.intf;

import java.awt.Window;

/**
 * @clsdes The parent interface of JHelpBroker,HtmlHelpBrokerImpl,etc.
 */
public interface UHelpBroker {
    /**
     * @param sHelpSetPath the help path.
     * @param sHelpSetFile the help file name
     * @param sLanguage "english"/"tw"/"cn"
     */
    public void init(String sHelpSetPath, String sHelpSetFile, String sLanguage);

    /**
     * show help, format of sHelpID is something like: "topic='xxx'" //IE
     * "topic xxx.html" //netscape
     *
     * @param owner the owner window
     * @param sHelpID
     */
    public void openHelpDocument(Window owner, String sHelpID);

    /**
     * show help
     *
     * @param sHelpFilePath
     * @param owner
     * @param sWinOption
     */
    public void openHelpDocument(String sHelpFilePath, Window owner, String sWinOption);
}

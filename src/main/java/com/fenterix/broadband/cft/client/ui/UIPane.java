/*
 * Lays out the main content: normally an outlook bar on the left and a swappable work area on the
 * right, showing the transfer screen first. In LCT mode the transfer split pane is placed alone,
 * and neither the outlook bar nor the configuration entry is created. Selecting an item in the bar
 * replaces the right-hand component, and the configuration pane is refreshed each time it is
 * switched to.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.util.swingx.outlookbar.DefaultOutlookBarModel;
import com.fenterix.util.swingx.outlookbar.OutlookBarSelectionEvent;
import com.fenterix.util.swingx.outlookbar.OutlookBarSelectionListener;
import com.fenterix.util.swingx.outlookbar.UOutlookBar;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * This pane contains the outlook bar
 * on the left and the workPane on the right
 */

class UIPane extends JPanel implements OutlookBarSelectionListener {

    /**
     * Item labels are read once from the resource bundle when the class loads.
     */
    private static final String TFTP_ITEM = UIResource.getString("outlook.item.tftp");
    private static final String TFTP_CONF_ITEM = UIResource.getString("outlook.item.tftp_conf");

    public UIPane() {
        super();
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        if (LiteContext.isLCTModel()) {
            add(getTFTPPane().getSplitPane(), BorderLayout.CENTER);
        }
        else {
        	add(getSplitPane(), BorderLayout.CENTER);
        }
    }

    private JSplitPane splitPane = null;

    private JSplitPane getSplitPane() {
        if (splitPane == null) {
            splitPane = new JSplitPane(
                    JSplitPane.HORIZONTAL_SPLIT,
                    getOutlookBar(),
                    getTFTPPane().getSplitPane());
            splitPane.setContinuousLayout(true);
            splitPane.setOneTouchExpandable(true);
        }
        return splitPane;
    }

    private UOutlookBar outlookBar = null;

    private UOutlookBar getOutlookBar() {
        if (outlookBar == null) {
            outlookBar = new UOutlookBar();
            DefaultOutlookBarModel barModel = (DefaultOutlookBarModel) outlookBar.getModel();
            barModel.addTab(TFTP_ITEM);
            // Items are added to tab 0 in order, so the transfer item gets index 0 and the
            // configuration item index 1, which valueChanged relies on.
            barModel.addItem(0, TFTP_ITEM, UIResource.getIcon("tftp.icon"));
            if (!LiteContext.isLCTModel()) {
                barModel.addItem(0, TFTP_CONF_ITEM, UIResource.getIcon("tftp.config.icon"));
            }
            //now bar is ready, start to add listener
            outlookBar.addOutlookBarSelectionListener(this);
        }
        return outlookBar;
    }

    private TFTPPane tftpPane = null;

    private TFTPPane getTFTPPane() {
        if (tftpPane == null) {
            tftpPane = new TFTPPane();
        }
        return tftpPane;
    }

    private ConfPane confPane = null;

    private ConfPane getConfPane() {
        if (confPane == null) {
            confPane = new ConfPane();
        }
        return confPane;
    }

    /**
     * Only tab 0 is handled: item 0 brings back the transfer split pane and item 1 the
     * configuration pane. Nothing changes if the chosen pane is already shown, so reselecting the
     * configuration item does not refresh it again.
     */
    public void valueChanged(OutlookBarSelectionEvent event) {
        if (event.getTabIndex() == 0) {
            if (event.getItemIndex() == 0) {
                if (!getTFTPPane().getSplitPane().equals(getSplitPane().getRightComponent()))
                    updateRightPane(getTFTPPane().getSplitPane());
            }
            else if (event.getItemIndex() == 1) {
                if (!getConfPane().equals(getSplitPane().getRightComponent())) {
                    updateRightPane(getConfPane());
                    getConfPane().refresh();
                }
            }
        }
    }

    /**
     * The old component is removed before the new one is set in the right slot.
     */
    private void updateRightPane(Component rightPane) {
        getSplitPane().remove(getSplitPane().getRightComponent());
        getSplitPane().setRightComponent(rightPane);
    }
}

/*
 * Builds the transfer screen: a left file pane, the node file pane on the right, an operation pane
 * drawn in the divider between them, and an info area below with console, process and
 * waiting-queue tabs. After the components exist, one upload worker and one download worker are
 * created for the two file panes and handed to both the panes and the operation pane, so panes and
 * buttons share the same two workers. Each part is created lazily by its getter and cached, so
 * repeated getter calls return the same instance.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.client.uicomp.USplitPane;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.workers.ILoadWorker;
import com.fenterix.broadband.cft.workers.impl.Console;
import com.fenterix.broadband.cft.workers.impl.DownLoadWorker;
import com.fenterix.broadband.cft.workers.impl.ProcessBundle;
import com.fenterix.broadband.cft.workers.impl.UploadWorker;
import com.fenterix.broadband.cft.workers.impl.WaitingRunnerMonitor;

import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class TFTPPane extends JPanel {

    public TFTPPane() {
        init();
    }

    private void init() {
        // The layout is built first; injectWorker then reaches the same cached panes through the
        // getters, so the workers are bound to the panes actually on screen.
        initGUI();
        injectWorker();
    }

    private void initGUI() {
        add(getSplitPane());
    }

    private void injectWorker() {
        // The two workers take the same two panes in opposite order; each file pane is then given
        // the worker whose second argument is that pane, while the operation pane holds both.
        ILoadWorker uploadWorker = new UploadWorker(getLeftPane(), getRightPane());
        ILoadWorker downloadWorker = new DownLoadWorker(getRightPane(), getLeftPane());
        getLeftPane().setLoadWorker(downloadWorker);
        getRightPane().setLoadWorker(uploadWorker);
        getOperPane().setUploadWorker(uploadWorker);
        getOperPane().setDownloadWorker(downloadWorker);
    }

    private JSplitPane splitPane = null;

    public JSplitPane getSplitPane() {
        if (splitPane == null) {
            // The transfer area goes on top and the info tabs below; 0.8 asks for about four
            // fifths of the height for the top part.
            splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true, getMainPane(), getInfoPane());
            splitPane.setOneTouchExpandable(true);
            splitPane.setDividerSize(6);
            splitPane.setDividerLocation(0.8d);
        }
        return splitPane;
    }

    private USplitPane mainPane = null;

    private USplitPane getMainPane() {
        if (mainPane == null) {
            mainPane = new USplitPane(JSplitPane.HORIZONTAL_SPLIT, true, getLeftPane(), getRightPane());
            // The divider is widened to 120 pixels so the operation pane set below fits inside it,
            // and starts 360 pixels from the left edge.
            mainPane.setDividerSize(120);
            mainPane.setDividerLocation(360);
            mainPane.setDividerPane(getOperPane());
        }
        return mainPane;
    }

    private LocalFilePane leftPane = null;

    private LocalFilePane getLeftPane() {
        if (leftPane == null) {
            // What the left pane shows depends on the mode reported by ServiceAccessor: the
            // client's own files in client mode, otherwise the server's files.
            if (ServiceAccessor.isClientMode()) {
                leftPane = new ClientFilePane();
            }
            else {
                leftPane = new ServerFilePane();
            }
        }
        return leftPane;
    }

    private OperPane operPane = null;

    private OperPane getOperPane() {
        if (operPane == null) {
            operPane = new OperPane();
        }
        return operPane;
    }

    private NodeFilePane rightPane = null;

    private NodeFilePane getRightPane() {
        if (rightPane == null) {
            rightPane = new NodeFilePane();
        }
        return rightPane;
    }

    private JTabbedPane infoPane = null;

    private JTabbedPane getInfoPane() {
        if (infoPane == null) {
            infoPane = new JTabbedPane();
            // These services must be the Console and ProcessBundle classes, since they are cast to
            // reach their Swing components.
            infoPane.addTab(
                UIResource.getString("tabtitle.console"),
                ((Console) ServiceAccessor.getConsole()).getConsolePane());
            infoPane.addTab(
                UIResource.getString("tabtitle.process"),
                ((ProcessBundle) ServiceAccessor.getProcessBundle()));
            infoPane.addTab(UIResource.getString("tabtitle.waitinglist"), createQueuePane());
        }
        return infoPane;
    }

    private JPanel createQueuePane() {
        JPanel pane = new JPanel();
        // Upload queue on the left and download queue on the right, side by side in one row of two
        // equal cells.
        pane.setLayout(new GridLayout(1, 2));
        pane.add(((WaitingRunnerMonitor) ServiceAccessor.getUploadRunnerMonitor()).getGUI());
        pane.add(((WaitingRunnerMonitor) ServiceAccessor.getDownloadRunnerMonitor()).getGUI());
        return pane;
    }

}

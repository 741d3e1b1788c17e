/*
 * Lays out a manual operation page as a vertical split, with the topology tree built from the
 * model's topology model above a console. It hands out the model, the tree and the console through
 * getters. contributeTreeAction passes actions on to the tree. createManualBackupView builds a
 * backup view from the model's manual configuration root.
 */
package com.fenterix.nfms.client.view.save;

import com.fenterix.nfms.client.model.ManualOperationModel;
import com.fenterix.nfms.client.view.ConsoleView;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.client.view.TopoTreeView;
import com.fenterix.nfms.client.view.backup.ManualBackupView;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * A manual operation page: the topology tree to pick NEs (with the operation's action) above the
 * console that shows the operation's progress.
 */
public class ManualOperationView extends JPanel implements IView {

    private final ManualOperationModel model;

    private final TopoTreeView treeView;

    /**
     * Created with the field, so the console exists before the constructor body places it in the
     * split.
     */
    private final ConsoleView consoleView = new ConsoleView();

    public ManualOperationView(ManualOperationModel model) {
        this.model = model;
        this.treeView = new TopoTreeView(model.getTopoModel());
        setLayout(new BorderLayout());
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, treeView.getView(),
                consoleView.getView());
        // On resize, 70 percent of the extra height goes to the tree and 30 percent to the
        // console.
        split.setResizeWeight(0.7);
        add(split, BorderLayout.CENTER);
    }

    public ManualOperationModel getModel() {
        return model;
    }

    public TopoTreeView getTreeView() {
        return treeView;
    }

    public ConsoleView getConsoleView() {
        return consoleView;
    }

    public void contributeTreeAction(Action action) {
        treeView.contributeAction(action);
    }

    public ManualBackupView createManualBackupView() {
        // Each call builds a new view. No instance is kept here.
        return new ManualBackupView(model.getConfigManualRoot());
    }

    public Component getView() {
        return this;
    }
}

/*
 * Swaps which log table panel fills one BorderLayout panel as the tree selection changes. The
 * constructor builds four log panels and registers each in LMClientStore under its tree label.
 * propertyChange takes a "NODE_SELECTION_CHANGE" event carrying a DefaultTreeNode, rebuilds the
 * matching panel if the store no longer holds one of the expected type, places it in the center
 * and calls its initDialog. hidePanels records the current node, toggles each panel's hidden state
 * and sets the shared refresh, search, print and export actions. The store keys must match
 * LMTreeObject names exactly.
 */
package com.fenterix.nms.lm.client.gui.ui.panel;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.tree.DefaultTreeNode;
import com.fenterix.nms.lm.client.gui.ui.tree.LMTreeObject;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public class UIMainTablePanel implements PropertyChangeListener, Constants {
	/**
	 * Container whose only child is the log panel now shown; it is emptied on every selection,
	 * including a null one.
	 */
	JPanel ftpMain = null;
	/**
	 * Starts at the root label, so before any selection the current node is the root; it changes
	 * only through setCurrentNode, which hidePanels calls.
	 */
	private String sCurrentNode = "Log Manager";
	/**
	 * Created when the class is initialized, so the four panels are built with whatever main frame
	 * the store returns at that moment.
	 */
	private static UIMainTablePanel instance = new UIMainTablePanel();

	private UIMainTablePanel() {
		ftpMain = new JPanel(new BorderLayout());
		// These keys are the same strings that propertyChange and hidePanels look up. hidePanels
		// casts all four entries to BaseTablePanel, so every key must be registered before any
		// selection arrives.
		UIUserLogPanel modTablePanel = new UIUserLogPanel(LMClientStore.getInstance().getMainFrame());
		LMClientStore.getInstance().putPanel("Operation Log", modTablePanel);

		UISysLogPanel sysTablePanel = new UISysLogPanel(LMClientStore.getInstance().getMainFrame());
		LMClientStore.getInstance().putPanel("System Log", sysTablePanel);
		UILoginLogPanel loginTablePanel = new UILoginLogPanel(LMClientStore.getInstance().getMainFrame());
		LMClientStore.getInstance().putPanel("Login Log", loginTablePanel);
		UIInvLogPanel invTablePanel = new UIInvLogPanel(LMClientStore.getInstance().getMainFrame());
		LMClientStore.getInstance().putPanel("Inventory Log", invTablePanel);
	}

	public static UIMainTablePanel getInstance() {
		return instance;
	}

	public void setCurrentNode(String sNodeName) {
		sCurrentNode = sNodeName;
	}

	public String getCurrentNode() {
		return sCurrentNode;
	}

	public JPanel getTpMain() {
		return ftpMain;
	}

	/**
	 * Events with any other property name are ignored. The new value is cast to DefaultTreeNode,
	 * so a value of another type throws ClassCastException.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("NODE_SELECTION_CHANGE")) {
			DefaultTreeNode node = (DefaultTreeNode) evt.getNewValue();
			propertyChange(node);
		}
	}

	private void propertyChange(DefaultTreeNode node) {
		// A null node clears the view and redraws it, but leaves the current node and the action
		// states as they were.
		if (node == null) {
			ftpMain.removeAll();
			ftpMain.revalidate();
			ftpMain.repaint();
			return;
		}
		ftpMain.removeAll();
		Object obj = node.getUserObject();
		// If the user object is not an LMTreeObject, or its name matches no branch, the panel
		// stays empty and the actions are not touched.
		if (obj instanceof LMTreeObject) {
			LMTreeObject treeObject = (LMTreeObject) obj;
			String name = treeObject.getName();
			// The root adds no child: hidePanels hides all four panels and disables the actions.
			if (name.equals("Log Manager")) {
				hidePanels("Log Manager");
			} else if (name.equals("Operation Log")) {
				// The instanceof test is also false when the key holds null, so a missing or
				// foreign entry is replaced with a fresh panel before it is shown.
				if (!(LMClientStore.getInstance().getPanel("Operation Log") instanceof UIUserLogPanel)) {
					UIUserLogPanel modTablePanel = new UIUserLogPanel(LMClientStore.getInstance().getMainFrame());
					LMClientStore.getInstance().putPanel("Operation Log", modTablePanel);
				}
				// Called before the panel is added, so the current node and action states already
				// match the selection when it appears.
				hidePanels("Operation Log");
				ftpMain.add(LMClientStore.getInstance().getPanel("Operation Log"), "Center");
				// Any exception from initDialog is swallowed, so the panel stays shown even if its
				// setup fails.
				try {
					((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).initDialog();
				} catch (Exception ex) {
				}

			} else if (name.equals("System Log")) {
				// Follows the same rebuild, hide, add and initDialog sequence as the Operation Log
				// branch, keyed by "System Log".
				if (!(LMClientStore.getInstance().getPanel("System Log") instanceof UISysLogPanel)) {
					UISysLogPanel userTablePanel = new UISysLogPanel(LMClientStore.getInstance().getMainFrame());
					LMClientStore.getInstance().putPanel("System Log", userTablePanel);
				}
				hidePanels("System Log");
				ftpMain.add(LMClientStore.getInstance().getPanel("System Log"), "Center");
				try {
					((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).initDialog();
				} catch (Exception ex) {
				}

			} else if (name.equals("Login Log")) {
				// Follows the same sequence, keyed by "Login Log".
				if (!(LMClientStore.getInstance().getPanel("Login Log") instanceof UILoginLogPanel)) {
					UILoginLogPanel userTablePanel = new UILoginLogPanel(LMClientStore.getInstance().getMainFrame());
					LMClientStore.getInstance().putPanel("Login Log", userTablePanel);
				}
				hidePanels("Login Log");
				ftpMain.add(LMClientStore.getInstance().getPanel("Login Log"), "Center");
				try {
					((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).initDialog();
				} catch (Exception ex) {
				}

			} else if (name.equals("Inventory Log")) {
				// Follows the same sequence, keyed by "Inventory Log".
				if (!(LMClientStore.getInstance().getPanel("Inventory Log") instanceof UIInvLogPanel)) {
					UIInvLogPanel invTablePanel = new UIInvLogPanel(LMClientStore.getInstance().getMainFrame());
					LMClientStore.getInstance().putPanel("Inventory Log", invTablePanel);
				}
				hidePanels("Inventory Log");
				ftpMain.add(LMClientStore.getInstance().getPanel("Inventory Log"), "Center");
				try {
					((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).initDialog();
				} catch (Exception ex) {
				}

			}
		}

		// Forces Swing to lay out and redraw the new child. Without this the removed panel can
		// stay on screen.
		ftpMain.invalidate();
		ftpMain.validate();
		ftpMain.revalidate();
		ftpMain.repaint();
	}

	// Shows only the panel of the given node and enables the actions that apply to it.
	private void hidePanels(String node) {
		// This also records a label that matches no branch below. In that case the export actions
		// are still enabled and the panels and the other actions keep their state.
		setCurrentNode(node);
		// Both export actions are enabled for every label first; only the root branch turns them
		// off again.
		LMActionRepository.getInstance().getAction(EXPORTCURRENT_HANDLER).setEnabled(true);
		LMActionRepository.getInstance().getAction(EXPORTALL_HANDLER).setEnabled(true);
		if (node.equals("Log Manager")) {
			((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).hidePanel(true);
			// At the root, all five actions are disabled because no table is shown.
			LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(false);
			LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(false);
			LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(false);
			LMActionRepository.getInstance().getAction(EXPORTCURRENT_HANDLER).setEnabled(false);
			LMActionRepository.getInstance().getAction(EXPORTALL_HANDLER).setEnabled(false);
		} else if (node.equals("Operation Log")) {
			((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).hidePanel(false);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).hidePanel(true);
			// Each log branch enables refresh, search and print; the export actions stay enabled
			// from the top of the method.
			LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(true);
		} else if (node.equals("System Log")) {
			((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).hidePanel(false);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).hidePanel(true);
			LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(true);
		} else if (node.equals("Login Log")) {
			((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).hidePanel(false);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).hidePanel(true);
			LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(true);
		} else if (node.equals("Inventory Log")) {
			((BaseTablePanel) LMClientStore.getInstance().getPanel("System Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Operation Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Login Log")).hidePanel(true);
			((BaseTablePanel) LMClientStore.getInstance().getPanel("Inventory Log")).hidePanel(false);
			LMActionRepository.getInstance().getAction(LOG_REFRESH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(LOG_SEARCH_HANDLER).setEnabled(true);
			LMActionRepository.getInstance().getAction(PRINT_HANDLER).setEnabled(true);
		}
	}

}

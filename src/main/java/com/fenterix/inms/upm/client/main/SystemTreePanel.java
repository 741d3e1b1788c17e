/*
 * Builds and owns the single tabbed pane that holds the job, template, NE and report management
 * panels, adding a tab only for each module the configuration agent reports. Each add method
 * creates its panel, appends a tab and binds that panel's activation action to a window-wide
 * keystroke. stateChanged runs the same action whenever the selected tab changes and sets the main
 * frame's toolbar buttons to match. activePanel switches tabs by name, which in turn drives
 * stateChanged. clear() tears the pane down and drops the shared instance, so the next
 * getInstance() builds a fresh one from the current configuration.
 */
package com.fenterix.inms.upm.client.main;

import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagementPanel;
import com.fenterix.inms.upm.client.jobmgmnt.actions.UTPMJobAction;
import com.fenterix.inms.upm.client.jobmgmnt.gui.NEManagementPanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateManagementPanel;
import com.fenterix.inms.upm.client.template.TemplateManagementPanel;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Singleton that owns the tabbed pane of management panels. Each panel is added only when its
 * module is configured, so pmPanel, tempPanel, nePanel and reportPanel may each be null. clear()
 * resets everything.
 */
public class SystemTreePanel implements ChangeListener {

	/**
	 * The one pane handed out by getTreeTablePanel; null after clear().
	 */
	private JTabbedPane parentPanel = null;

	private JobManagementPanel pmPanel = null;

	private TemplateManagementPanel tempPanel = null;

	private NEManagementPanel nePanel = null;

	private ReportTemplateManagementPanel reportPanel = null;

	/**
	 * Created lazily under the class lock in getInstance; clear() sets it back to null.
	 */
	private static SystemTreePanel ourInstance;

	public static synchronized SystemTreePanel getInstance() {
		if (ourInstance == null) {
			ourInstance = new SystemTreePanel();
		}
		return ourInstance;
	}

	private SystemTreePanel() {
		parentPanel = new JTabbedPane();
		// Added for mnemonic support in JTabbedPane
		parentPanel.setUI(new MnemonicTabbedPaneUI());

		parentPanel.setTabPlacement(JTabbedPane.TOP);
		ConfSvrAgent confmgr = ConfSvrAgent.getInstance();
		// Tab order follows call order: template, job, NE, then report, skipping any absent module.
		if (confmgr.hasTemplateModule()) {
			addTemplatePanel();
		}
		if (confmgr.hasJobManageModule()) {
			addJobPanel();
		}
		if (confmgr.hasNEManageModule()) {
			addNEPanel();
		}
		// The report tab is gated by the same template-module check as the template tab, not by a
		// separate report check.
		if (confmgr.hasTemplateModule()) {
			addReportPanel();
		}
		// Registered after the tabs are added, so the selection change made when the first tab is
		// inserted does not reach stateChanged and fire an activation action during construction.
		parentPanel.addChangeListener(this);
	}

	/**
	 * Get the tabbed pane holding the management panels
	 *
	 * @return javax.swing.JTabbedPane tabbed pane object
	 */
	public JTabbedPane getTreeTablePanel() {
		return parentPanel;
	}

	void addJobPanel() {
		pmPanel = new JobManagementPanel();
		String label = TextResource.getText("panel_label_job");
		parentPanel.add(pmPanel, label);

		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance()
				.getAction("Active_Jobmanage");
		// WHEN_IN_FOCUSED_WINDOW lets the action's default keystroke act from any focused
		// component in the window. stateChanged looks up the same "Active_Jobmanage" action, so
		// the keystroke and a tab click run the same code.
		parentPanel.registerKeyboardAction(action,
				action.getDefaultKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	void addTemplatePanel() {
		tempPanel = new TemplateManagementPanel();
		String label = TextResource.getText("panel_label_template");
		parentPanel.add(tempPanel, label);

		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance()
				.getAction("Active_Templabe");
		parentPanel.registerKeyboardAction(action,
				action.getDefaultKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	void addNEPanel() {
		nePanel = new NEManagementPanel();
		// The NE tab label is a fixed string, not looked up through TextResource like the other
		// tab labels.
		String label = new String("NE");
		parentPanel.add(nePanel, label);

		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance()
				.getAction("Active_NE");
		parentPanel.registerKeyboardAction(action,
				action.getDefaultKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);

	}

	void addReportPanel() {
		reportPanel = new ReportTemplateManagementPanel();
		parentPanel.add(reportPanel, TextResource.getText("panel_label_report"));

		UTPMAbstractAction action = SystemDefaultActionBuilder.getInstance()
				.getAction("Active_Report");
		parentPanel.registerKeyboardAction(action,
				action.getDefaultKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Get the report template management panel object
	 *
	 * @return null without the template module
	 */
	public ReportTemplateManagementPanel getReportTemplateManagementPanel() {
		return reportPanel;
	}

	/**
	 * Like the other panel getters, this returns null when its module was not configured, or after
	 * clear().
	 */
	public JobManagementPanel getJobMgmntPanel() {
		return pmPanel;
	}

	public TemplateManagementPanel getTemplateMgmntPanel() {
		return tempPanel;
	}

	public NEManagementPanel getNEManagementPanel() {
		return nePanel;
	}

	/**
	 * to  adjust panel become active when panel being selected
	 * to change toolbutton status 
	 */
	public void stateChanged(ChangeEvent e) {
		// Runs on every tab switch. It fires the tab's activation action with a null event, then
		// sets buttons 0 to 4 of the first toolbar panel. On the job tab only button 0 is enabled,
		// and only while jobMenuLock is false. On the template tab buttons 1 to 4 are enabled. On
		// the NE and report tabs none are.
		JTabbedPane tabPanel = (JTabbedPane) e.getSource();

		if (tabPanel.getSelectedComponent() == pmPanel) {
			UTPMAbstractAction action = SystemDefaultActionBuilder
					.getInstance().getAction("Active_Jobmanage");
			// The action is run with a null event, so it must not read its ActionEvent. This keeps
			// panel state in step with a tab switch made by mouse, keystroke or activePanel.
			action.actionPerformed(null);
			// jobMenuLock is a static flag on UTPMJobAction read only at switch time; this method
			// does not re-read it until the next tab change.
			if (UTPMJobAction.jobMenuLock) {
				((JPanel) ((MainFrame.getInstance()).getToolBar())
						.getComponentAtIndex(0)).getComponent(0)
						.setEnabled(false);
			}
			else {
				((JPanel) ((MainFrame.getInstance()).getToolBar())
						.getComponentAtIndex(0)).getComponent(0)
						.setEnabled(true);
			}
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(1)
					.setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(2).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(3).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(4).setEnabled(false);
		} else if (tabPanel.getSelectedComponent() == tempPanel) {
			UTPMAbstractAction action = SystemDefaultActionBuilder
					.getInstance().getAction("Active_Templabe");
			action.actionPerformed(null);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(0).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(1).setEnabled(true);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(2).setEnabled(true);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(3).setEnabled(true);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(4).setEnabled(true);
		} else if (tabPanel.getSelectedComponent() == nePanel || tabPanel.getSelectedComponent() == reportPanel) {
			UTPMAbstractAction action = SystemDefaultActionBuilder
					.getInstance().getAction(tabPanel.getSelectedComponent() == nePanel ? "Active_NE" : "Active_Report");
			action.actionPerformed(null);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(0).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(1).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(2).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(3).setEnabled(false);
			((JPanel) ((MainFrame.getInstance()).getToolBar())
					.getComponentAtIndex(0)).getComponent(4).setEnabled(false);
		}
	}

	/**
	 * active the named panel, panelName is one of: JobManagementPanel,
	 * TemplateManagementPanel, NEPanel
	 */
	public void activePanel(String panelName) {
		// panelName must be non-null. A name matching none of the four strings does nothing, and
		// "ReportTemplatemanagement" selects the report tab.
		if (panelName.equals("JobManagementPanel")) {
			// Selecting a different tab fires stateChanged, which runs that tab's activation
			// action and resets the toolbar. requestDefaultFocus then moves keyboard focus into
			// the panel.
			if (parentPanel.getSelectedComponent() != pmPanel)
				parentPanel.setSelectedComponent(pmPanel);
			pmPanel.requestDefaultFocus();
		} else if (panelName.equals("TemplateManagementPanel")) {
			if (parentPanel.getSelectedComponent() != tempPanel)
				parentPanel.setSelectedComponent(tempPanel);
			tempPanel.requestDefaultFocus();
		} else if (panelName.equals("NEPanel")) {
			if (parentPanel.getSelectedComponent() != nePanel)
				parentPanel.setSelectedComponent(nePanel);
			nePanel.requestDefaultFocus();
		} else if (panelName.equals("ReportTemplatemanagement")) {
			if (parentPanel.getSelectedComponent() != reportPanel)
				parentPanel.setSelectedComponent(reportPanel);
			reportPanel.requestDefaultFocus();
		}
	}

	public void clear() {
		try {
			// Each tree's selection is cleared before its model is emptied.
			pmPanel.getTree().clearSelection();
			pmPanel.getTreeModel().clearAll();
			tempPanel.getTree().clearSelection();
			tempPanel.getTreeModel().clearAll();

			// The listener is removed before removeAll, so removing the tabs does not fire
			// stateChanged and change the main frame toolbar.
			parentPanel.removeChangeListener(this);
			parentPanel.removeAll();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The finally block nulls every field and the instance even if a step above threw.
			// This object is then unusable, and later getInstance calls build a new pane.
			pmPanel = null;
			tempPanel = null;
			nePanel = null;
			reportPanel = null;
			parentPanel = null;
			ourInstance = null;
		}
	}
}

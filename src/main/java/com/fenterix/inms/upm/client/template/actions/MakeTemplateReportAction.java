/*
 * Opens a report-creation panel pre-filled from the report template selected in the template
 * management tree. actionPerformed runs a fixed sequence of gates: the PM_TEMPLATE_MANAGEMENT
 * right, the base class existence check, and whether the first tab of the tree table is selected.
 * It then runs perform on a SwingWorker while a modal StdWorkerDialog shows a wait message.
 * perform fetches the template's parameters and report types through the template command executor
 * and filters the parameters into tags. It then gives the template, parameters and types to a
 * ReportCreate object that is installed on the CreateReportByTemplate panel.
 */
package com.fenterix.inms.upm.client.template.actions;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportCreate;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.template.CreateReportByTemplate;
import com.fenterix.inms.upm.client.template.TemplateCmdExecutor;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.common.reporttemplate.entities.DateParse;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportParam;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.util.SwingWorker;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

public class MakeTemplateReportAction extends UTPMTemplateAction {

	public MakeTemplateReportAction() {
		super("Make_Report_Template");
	}

	public KeyStroke getDefaultKeyStroke() {
		return null;
	}

	public UTPMFrame getDefaultFrame() {
		return MainFrame.getInstance();
	}

	public String getIconName() {
		return null;
	}

	public String displayTextID() {
		// This is a resource key for the popup menu label, not the label text itself.
		return "popupmenu_template_makereport";
	}


	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);

		// Authorization is checked first, so an unauthorized user sees only the security warning
		// and none of the selection dialogs.
		if (!PMSecurityMgr.isAuthorized("PM_TEMPLATE_MANAGEMENT")) {
			PMSecurityMgr.showWarning();
			return;
		}
		if(!checkExist()) return;

		int index = SystemTreePanel.getInstance().getTreeTablePanel().getSelectedIndex();
		// The action continues only when index 0 is selected in the tree table panel; any other
		// index shows an info dialog and stops.
		if (index != 0) {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templateadd_warning1"));
			return;
		}
		showStatus(TextResource.getText("template_action_reportCreate"));

		final ReportTemplate template = getSelectedTemplate();
		// getSelectedTemplate has already shown a dialog when the selection is not a template
		// node, so a null result just ends the action.
		if (template == null) {
			return;
		} else {


			// The server calls in perform run in construct rather than on the event thread, and
			// finished closes the wait dialog that construct picked up through getUserObject.
			SwingWorker r = new SwingWorker() {
				private StdWorkerDialog displayer = null;

				public Object construct() {
					try {
					    if (getUserObject() instanceof StdWorkerDialog) {
							displayer = (StdWorkerDialog) getUserObject();
						}
						MakeTemplateReportAction.this.perform(template);

					} catch (Exception exc) {
						exc.printStackTrace();
					}
					return null;
				}

				public void finished() {
					displayer.close();
				}
			};
			// The dialog is not kept in a variable; the worker reaches it through getUserObject.
			new StdWorkerDialog(
			    MainFrame.getInstance(), r,
			    TextResource.getText("job_oper_title"),
			    TextResource.getText("job_oper_wait_msg"), true,
			    0);

		}
	}

	/**
	 * Both fetch helpers return null when the template command returns null or a NONE error
	 * wrapper.
	 */
	public void perform(ReportTemplate template) {

		ArrayList paramsList = getSelectedTemplateParam(template.id);
		ArrayList types = getSelectedTemplateType(template.id);

		ArrayList tagList = new ArrayList();
		Object obj = null;
		String str1 = null;
		String str2 = null;
		Tag newtag = null;
		for (int i = 0; i < paramsList.size(); i++) {

			obj = paramsList.get(i);
			if (obj instanceof ReportParam) {
				str1 = ((ReportParam) obj).param_name;
				str2 = ((ReportParam) obj).param_value;
				newtag = new Tag(str1, str2);
				// A parameter becomes a tag only when its name starts with one of these prefixes,
				// because indexOf(...) == 0 is a starts-with test. For example, "SORT_COLUMN" is
				// kept and "MY_SORT_X" is dropped.
				if (str1.indexOf("GROUP_") == 0
					|| str1.indexOf("SORT_") == 0
					|| str1.indexOf("FILTER_") == 0
					|| str1.indexOf("DISPLAY_TABLE") == 0
					|| str1.indexOf("DISPLAY_GRAPH") == 0)

					tagList.add(newtag);

			}
		}

		Object curReportObj = null;
		// Only the first report type of the template is used. With no types, a null element is
		// wrapped and passed to paramsToTagList.
		if (types != null && !types.isEmpty()) {
			curReportObj = types.get(0);
		}

		ArrayList tmpList = new ArrayList();
		tmpList.add(curReportObj);
		ArrayList typeList = TagMgr.paramsToTagList(tmpList);

		TagMgr typeMgr = new TagMgr(typeList);
		ArrayList m_objParamList = new ArrayList();

		m_objParamList.add(new Tag("MO_ALL_NES", "TRUE"));
		String type = typeMgr.getFirstTagValue("TEMPLATETYPE_TYPE");
		String gram = typeMgr.getFirstTagValue("TEMPLATETYPE_GRANULARITY");

		String strDiscreteTime1 = typeMgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME1");
		String strDiscreteTime2 = typeMgr.getFirstTagValue("TEMPLATETYPE_DISCRETE_TIME2");

		DateParse datepar = new DateParse();
		m_objParamList.add(new Tag("TIME_GRANURITY", "H"));
		m_objParamList.add(new Tag("TIME_DISCRETE", "TRUE"));
		// Discrete time tags from DateParse are added only when both discrete-time values are
		// present. Otherwise the list keeps only the fixed granularity and discrete flag tags.
		if (strDiscreteTime1 != null&&strDiscreteTime2!=null) {
				m_objParamList.addAll(datepar.getDiscreteTime(strDiscreteTime1,
					strDiscreteTime2, type, gram, "2003/11/12 ", "2003/11/30 "));


		}

		m_objParamList.add(new Tag("TEMPLATETYPE_FILE_TYPE","htm"));
		m_objParamList.addAll(tagList);

        CmdExecutor cmdMgr = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        Object result = null;

		Long jobGroupID = new Long(template.JobGroup_id);
		ArrayList list = m_objParamList;
		// The template management panel is activated before getActiveContentPanel is asked for
		// "CreateReportByTemplate". The result is cast to CreateReportByTemplate below.
		SystemTreePanel.getInstance().activePanel("TemplateManagementPanel");
		Component panel = MainFrame.getInstance().getActiveContentPanel("CreateReportByTemplate");


		// ReportCreate receives the unfiltered parameter list and every type, not tagList. The
		// panel then gets the data source id before init, and the title and ReportCreate after
		// init.
		ReportCreate reportCreate = new ReportCreate();
		reportCreate.set_data(template, paramsList, types);

		((CreateReportByTemplate) panel).setDataSourceID(
				  template.getJobGroup_id());
		((CreateReportByTemplate) panel).init();
		((CreateReportByTemplate) panel).setReportTitle(template.name);
		((CreateReportByTemplate) panel).setReportCreate(reportCreate);



}


	/**
	 * Returns the ReportTemplate user object of the selected TemplateTreeNode. With no selection,
	 * or a selection that is not a TemplateTreeNode, it shows the warning dialog and returns null.
	 */
	private ReportTemplate getSelectedTemplate() {
		TreePath path = templateMgrTree.getSelectionPath();
		Object obj = null;
		ReportTemplate nodeObj = null;
		if (path != null) {
			obj = path.getLastPathComponent();
			if (obj instanceof TemplateTreeNode) {
				TemplateTreeNode treeNode = (TemplateTreeNode) obj;
				Object node = treeNode.getUserObject();
				if (node instanceof ReportTemplate)
					nodeObj = (ReportTemplate) node;
				System.out.println(nodeObj.id);
				return nodeObj;
			} else {
				DialogTool.showInfoDialog(MainFrame.getInstance(),
									TextResource.getText("template_templatedelete_warning1"));
				return null;
			}
		} else {
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_templatedelete_warning1"));
			return null;
		}

	}

	/**
	 * Sends CMD_ACTION_GetAllReportParams with the template id as an Integer. A NONE result has
	 * its wrapped exception printed, and both NONE and null give null. Any other result is cast to
	 * ArrayList.
	 */
	private ArrayList getSelectedTemplateParam(int templateID) {

		ArrayList m_objParamList = null;

		CmdExecutor cmdMgr = null;
		cmdMgr = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object result = null;
		Integer param = new Integer(templateID);
		if (cmdMgr != null) {

			result = cmdMgr.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetAllReportParams,
				param);
			if (result instanceof NONE || result == null) {
				if (result instanceof NONE) {
					NONE none = (NONE) result;
					none.getEx().printStackTrace();
				}
				if (result == null) {
					System.out.println("return null");
					return null;
				} else {
					System.out.println("doSmartCommand run error");
					return null;

				}

			}
		}

		m_objParamList = (ArrayList) result;
		System.out.println("TemplateParam count:"+ m_objParamList.size());

		return m_objParamList;
	}

	/**
	 * Works the same way as getSelectedTemplateParam, but sends
	 * CMD_ACTION_GetAllReportTypesOfTemplate to fetch the template's report types.
	 */
	private ArrayList getSelectedTemplateType(int templateID) {
		ArrayList m_objTypeList = null;
		CmdExecutor cmdMgr = null;
		cmdMgr = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
		Object result = null;
		Integer param = new Integer(templateID);
		if (cmdMgr != null) {

			result = cmdMgr.doSmartCommand(
				TemplateCmdExecutor.CMD_ACTION_GetAllReportTypesOfTemplate, param);
			if (result instanceof NONE || result == null) {
				if (result instanceof NONE) {
					NONE none = (NONE) result;
					none.getEx().printStackTrace();
				}
				if (result == null) {
					System.out.println("return null");
					return null;
				} else {
					System.out.println("doSmartCommand run error");
					return null;

				}

			}
		}

		m_objTypeList = (ArrayList) result;
		System.out.println(" types count:  " + m_objTypeList.size());
		return m_objTypeList;
	}
}

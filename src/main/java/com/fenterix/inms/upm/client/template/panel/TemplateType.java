/*
 * Shows a dialog for adding a report type to a template or changing an existing one. A constructor
 * stores the template, the status and optionally the report type, then builds the SelectBaseInfo
 * panel and prefills it with a tag list made from those objects. `showDialog` centres and opens
 * the dialog. On OK, the edited type is sent to `TemplateClientMgr` as an add or a modify,
 * depending on the status. The template-management tree is then updated at its current selection,
 * and `ViewTemplate` is run against that selection.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.reportmgmnt.ReportTemplateTypeNode;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.actions.ViewTemplate;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.panel.common.SelectBaseInfo;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportType;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TemplateType {
    /**
     * Mode codes for the `status` field; any status other than MODIFY_STATUS builds the panel in
     * add mode, but OK only saves for ADD_STATUS or MODIFY_STATUS.
     */
    public static int ADD_STATUS = 0;
    public static int MODIFY_STATUS = 1;
    public static int VIEW_STATUS = 2;
    private JDialog dlg = null;
    private JPanel panMain = null;
    private SelectBaseInfo baseinfo = null;
    private JButton butOK = null;
    private JButton butCancel = null;
    private ReportTemplate template = null;
    private ReportType reportType = null;
    /**
     * Fixed at construction; it selects the SelectBaseInfo mode, the server call made on OK and
     * how the tree is updated.
     */
    int status = ADD_STATUS;

    /**
     * The report type is stored before `init()` because `createComponents` loads the panel data at
     * once from `template` and `reportType`.
     */
    public TemplateType(Frame owner, String title, boolean modal, ReportTemplate template, int status, ReportType reportType) {
        this.reportType = reportType;
        this.template = template;
        dlg = new JDialog(owner, title, modal);
        this.status = status;
        init();
    }

    /**
     * This variant leaves `reportType` null, so the panel starts with only the template-name tag;
     * `setReportType` can fill the rest later, and modify mode relies on it being set.
     */
    public TemplateType(Dialog owner, String title, boolean modal, ReportTemplate template, int status) {
        this.template = template;
        dlg = new JDialog(owner, title, modal);
        this.status = status;
        init();
    }

    /**
     * `pack()` runs first so the size used for centring is the preferred size; for a 1920x1080
     * screen and a 520x240 dialog, x = 960 - 260 = 700 and y = 540 - 120 = 420.
     */
    public void showDialog() {
        dlg.pack();
        Dimension dialogSize = dlg.getSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = userScreen.width / 2 - dialogSize.width / 2;
        int y = userScreen.height / 2 - dialogSize.height / 2;
        dlg.setLocation(x, y);
        dlg.show();
    }

    public void RemoveTypeFromBoxReportType(List typeList, int granularity) {
        baseinfo.RemoveTypeFromBoxReportType(typeList, granularity);
    }

    /**
     * Replaces the type and reloads the panel, so the six report-type tags from `getDataList` now
     * appear.
     */
    public void setReportType(ReportType reportType) {
        this.reportType = reportType;
        baseinfo.loadData(getDataList());
    }

    private void init() {
        createComponents();
        layoutUI();
    }

    /**
     * `template` must be non-null here: the granularity handed to `baseinfo` comes from the data
     * source found by the template's job group id, and it is set before the tag data is loaded.
     */
    private void createComponents() {
        if (status == MODIFY_STATUS) {
            baseinfo = new SelectBaseInfo(SelectBaseInfo.TEMPLATE_TYPE_MODIFY, dlg.getOwner());
        } else {
            baseinfo = new SelectBaseInfo(SelectBaseInfo.TEMPLATE_TYPE_ADD, dlg.getOwner());
        }
        baseinfo.setReportType(ClientTemplateUtil.getDataSourceByID(
                String.valueOf(template.getJobGroup_id())).getGranularity());
        baseinfo.loadData(getDataList());
        panMain = new JPanel(new BorderLayout());
        panMain.add(baseinfo.getPanel());
        panMain.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createCompoundBorder(
                        BorderFactory.createTitledBorder(dlg.getTitle()),
                        BorderFactory.createEmptyBorder(0, 5, 5, 5))));
        panMain.setPreferredSize(new Dimension(500, 180));

        butOK = new UPMButton(TemplateGUIConstants.OK);
        butOK.addActionListener(new ButtonActionListener());
        // The mnemonic is the first character of the button label.
        butOK.setMnemonic(butOK.getText().charAt(0));
        butCancel = new UPMButton(TemplateGUIConstants.CANCEL);
        butCancel.addActionListener(new ButtonActionListener());
        butCancel.setMnemonic(butCancel.getText().charAt(0));
    }

    private void layoutUI() {
        JPanel panbut = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panbut.add(butOK);
        panbut.add(butCancel);
        dlg.getContentPane().setLayout(new BorderLayout());
        dlg.getContentPane().add(panMain, BorderLayout.CENTER);
        dlg.getContentPane().add(panbut, BorderLayout.SOUTH);

    }

    /**
     * Builds name/value tags for the panel: the template name first, if there is a template, then
     * six report-type fields, if there is a report type. Every value goes through
     * `String.valueOf`. With both objects the list holds 7 tags, with only a template 1, and with
     * neither it is empty.
     */
    private ArrayList getDataList() {
        ArrayList tagList = new ArrayList();

        //init tag
        Tag tempTag = null;
        String tagValue = null;
        String tagName = null;

        if (template != null) {
            tagName = "TEMPLATE_NAME";
            tagValue = template.getName();
            tempTag = new Tag(tagName, tagValue);
            tagList.add(tempTag);
        }

        // Without a report type the field tags are skipped and only the name tag, if any, is
        // returned.
        if (reportType == null) {
            return tagList;
        }
        //auto_gen_file
        tagName = "TEMPLATETYPE_AUTO_GEN_FILE";
        tagValue = String.valueOf(reportType.getAuto_gen_file());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        //file_type
        tagName = "TEMPLATETYPE_FILE_TYPE";
        tagValue = String.valueOf(reportType.getFile_type());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        //granularity
        tagName = "TEMPLATETYPE_GRANULARITY";
        tagValue = String.valueOf(reportType.getGranularity());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        //type
        tagName = "TEMPLATETYPE_TYPE";
        tagValue = String.valueOf(reportType.getType());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        //discrete_time1
        tagName = "TEMPLATETYPE_DISCRETE_TIME1";
        tagValue = String.valueOf(reportType.getDiscrete_time1());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        //discrete_time2
        tagName = "TEMPLATETYPE_DISCRETE_TIME2";
        tagValue = String.valueOf(reportType.getDiscrete_time2());
        tempTag = new Tag(tagName, tagValue);
        tagList.add(tempTag);

        return tagList;
    }

    /**
     * One listener class serves both buttons; it tells them apart by comparing the event source
     * with the two fields.
     */
    class ButtonActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == butOK) {
                ReportType type = baseinfo.getReportType();
                // Links the edited type to this dialog's template before it is saved.
                type.setReporttemp_id(template.getId());
                if (status == ADD_STATUS) {
                    // In add mode the tree node is built from the object returned by the manager,
                    // not from the edited object.
                    ReportType newtype = TemplateClientMgr.getInstance()
                            .addTemplateType(type);
                    realoadTemplateData(newtype);
                }
                if (status == MODIFY_STATUS) {
                    // Copies the id of the type being edited so that the modify call targets that
                    // existing record.
                    type.setId(reportType.getId());
                    TemplateClientMgr.getInstance().modifyReportType(type);
                    realoadTemplateData(type);
                }
                // The dialog is closed after OK whatever the status, even when neither save branch
                // ran.
                dlg.dispose();
            }
            if (source == butCancel) {
                dlg.dispose();
            }
        }
    }

    /**
     * The parameter shadows the `reportType` field. The tree is changed only when the current
     * selection has the expected node class: a TemplateTreeNode for add, or a
     * ReportTemplateTypeNode for modify. With no selection or another class, neither the tree nor
     * the view is touched.
     */
    private void realoadTemplateData(ReportType reportType) {
        JTree jTree = SystemTreePanel.getInstance().getTemplateMgmntPanel().
                getTree();
        TemplateManagementTreeModel templateManagementTreeModel = (
                TemplateManagementTreeModel) jTree.getModel();

        TreePath path = jTree.getSelectionPath();
        if (path == null) {
            return;
        }
        Object obj = path.getLastPathComponent();
        if (status == ADD_STATUS) {
            if (! (obj instanceof TemplateTreeNode)) {
                return;
            }
            TemplateTreeNode node = (TemplateTreeNode) obj;

            ReportTemplateTypeNode typenode = new ReportTemplateTypeNode(
                    reportType);
            // append the new type node under the selected template
            templateManagementTreeModel.insertNodeInto(typenode, node,
                    node.getChildCount());
            // Runs the view action with a null event against the current tree selection.
            new ViewTemplate().actionPerformed(null);
        }
        else if (status == MODIFY_STATUS) {
            if (! (obj instanceof ReportTemplateTypeNode)) {
                return;
            }
            ReportTemplateTypeNode treeNode = (ReportTemplateTypeNode) obj;
            // A node without a parent is left as it is.
            if (treeNode.getParent() != null) {
                // The index is read before removal so the new node goes back into the same slot; a
                // type third of four children is reinserted at index 2.
                int index = treeNode.getParent().getIndex(treeNode);
                // The cast assumes a type node always hangs under a TemplateTreeNode.
                TemplateTreeNode parentNode = (TemplateTreeNode) treeNode.
                        getParent();
                // replace the node at the same position
                templateManagementTreeModel.removeNodeFromParent(treeNode);
                templateManagementTreeModel.insertNodeInto(new
                        ReportTemplateTypeNode(reportType), parentNode, index);
                JTree jtree = SystemTreePanel.getInstance().
                        getTemplateMgmntPanel().getTree();
                // The selection moves to the parent template because the selected node has just
                // been removed; `ViewTemplate` then acts on that template.
                jtree.setSelectionPath(new TreePath(parentNode.getPath()));
                new ViewTemplate().actionPerformed(null);
            }
        }
    }
}

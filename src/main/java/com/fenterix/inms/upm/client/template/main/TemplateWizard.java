/*
 * Runs a Swing wizard dialog that collects the settings for a report template and saves them.
 * Wizard pages push their choices in through the setters. getConditions flattens them into one
 * list of Tag name/value pairs, and createTemplate or modifyTemplate sends that list to
 * TemplateClientMgr and then updates the template tree held by SystemTreePanel. The status,
 * template id and the previously saved settings are not stored here: they are read from the
 * TemplateDataDispatch singleton. The setters and setDataSource must be called before saving,
 * because getConditions dereferences the data source and every parameter list.
 */
package com.fenterix.inms.upm.client.template.main;

import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.template.TemplateDirectoryTreeNode;
import com.fenterix.inms.upm.client.template.TemplateManagementTreeModel;
import com.fenterix.inms.upm.client.template.TemplateTreeNode;
import com.fenterix.inms.upm.client.template.actions.ViewTemplate;
import com.fenterix.inms.upm.client.template.mgr.TemplateClientMgr;
import com.fenterix.inms.upm.client.template.panel.TemplateBaseInfo;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportDirectory;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardPage;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TemplateWizard extends UTBaseWizard {
    public TemplateWizard(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    @Override
    protected WizardPage getFirstPage() 	{
        // Uses the page chosen in TemplateDataDispatch when one is set, so the wizard can open
        // somewhere other than the base-information page.
        WizardPage firstpage = TemplateDataDispatch.getInstance().getFirstPage();
        if (firstpage == null) {
            firstpage = new TemplateBaseInfo();
        }

        return firstpage;
    }

    @Override
    protected Dimension get4MainPanePreferredSize4MainPane() {
        return new Dimension(600, 550);
    }

    /**
     * Status values that getStatus is compared against. MODIFY adds the TEMPLATETYPE_ID tag in
     * getConditions.
     */
    public static int CREATE = 0;
    public static int MODIFY = 1;

    /**
     * On a null result it shows an error and throws SwitchVetoException to the caller. On success
     * it inserts the new template under its directory in the management tree, selects it and runs
     * ViewTemplate.
     */
    public void createTemplate() throws SwitchVetoException {
        ReportTemplate temp = TemplateClientMgr.getInstance().addReportTemplate(templateName, getConditions());
        if (temp == null) {
            DialogTool.showErrorMessageDialog(getDialog(), TextResource.getText("TemplateAddError"));
            System.out.println("doSmartCommand CMD_ACTION_AddReportTemplateNew run error");
            throw new SwitchVetoException("Directory or Template Arr Error");
        }
        else {
            JTree templateTree = SystemTreePanel.getInstance().getTemplateMgmntPanel().getTree();
            TemplateManagementTreeModel templateManagementTreeModel = (TemplateManagementTreeModel) templateTree.getModel();
            Object obj = null;

            // A probe object with only the id that matters is used to look up the directory node.
            // If no node is found, the template is still created but the tree is left unchanged.
            ReportDirectory reportDirectory = new ReportDirectory();
            reportDirectory.id = temp.Directory_id;
            reportDirectory.name = "";
            reportDirectory.status = 0;
            obj = templateManagementTreeModel.getDirectoryNode(reportDirectory);
            if (obj == null) {
                return;
            }
            if (obj instanceof TemplateDirectoryTreeNode) {
                TemplateTreeNode curTreeNode = new TemplateTreeNode(temp);
                templateManagementTreeModel.insertNodeInto(curTreeNode,
                    (TemplateDirectoryTreeNode) obj,
                    ( (TemplateDirectoryTreeNode) obj).getChildCount());
                // Reloading the directory can rebuild its children, so the node just inserted is
                // not reused. Instead the loop finds the child whose display text matches and
                // selects that one. Every child with equal text is selected and viewed in turn.
                templateManagementTreeModel.reLoadTemplateData( (
                    TemplateDirectoryTreeNode) obj);
                TemplateTreeNode tempnode;
                for (int i = 0;
                     i < ( (TemplateDirectoryTreeNode) obj).getChildCount();
                     i++) {
                    tempnode = (TemplateTreeNode) ( (
                        TemplateDirectoryTreeNode) obj).getChildAt(i);
                    if (tempnode.toString().equals(curTreeNode.toString())) {
                        javax.swing.tree.TreeNode[] treenodes = tempnode.getPath();
                        javax.swing.tree.TreePath treePath = new javax.swing.tree.TreePath(
                            treenodes);
                        // The selection is set before the ViewTemplate action runs with a null
                        // event.
                        templateTree.setSelectionPath(treePath);
                        new ViewTemplate().actionPerformed(null);
                    }
                }
            }

        }
    }
    /**
     * Sends the update using the template id from TemplateDataDispatch and ignores the result. It
     * then renames the ReportTemplate behind the currently selected tree node and repaints the
     * tree. No selection, or a selection that is not a template node, skips the local rename.
     */
    public void modifyTemplate() {
        TemplateClientMgr.getInstance().modifyReportTemplate(getTemplateID(), templateName, getConditions());
        JTree templateTree = SystemTreePanel.getInstance().getTemplateMgmntPanel().getTree();

        TreePath path = templateTree.getSelectionPath();
        Object obj = null;
        ReportTemplate nodeObj = null;
        if (path != null) {
            obj = path.getLastPathComponent();
            if (obj instanceof TemplateTreeNode) {
                TemplateTreeNode treeNode = (TemplateTreeNode) obj;
                Object node = treeNode.getUserObject();
                if (node instanceof ReportTemplate) {
                    nodeObj = (ReportTemplate) node;
                    nodeObj.setName(templateName);
                    templateTree.updateUI();
                }
            }
        }
    }
    /**
     * Tags are appended in a fixed order: base info, objects, items, grouping, filter, sort, top-N
     * and chart, then the fixed display, directory and job-group tags. Any of these lists set to
     * null makes addAll throw, and a null dataSource fails at the job-group tag.
     */
    public ArrayList getConditions() {
        ArrayList conditions = new ArrayList();
        conditions.addAll(baseInfo);
        conditions.addAll(this.selectedMO);
        conditions.addAll(this.selectedMI);
        conditions.addAll(this.moGroup);
        conditions.addAll(this.filterParam);
        conditions.addAll(this.sortParam);
        conditions.addAll(this.displayTopParam);
        conditions.addAll(this.chartParam);

        // Per-object display tags are emitted only when results are not grouped by measurement
        // object.
        if (!groupByMO) {
            conditions.addAll(this.createDisplayObjectTags());

        }
        conditions.add(new Tag("DISPLAY_TABLE", "TRUE"));
        conditions.add(new Tag("TEMPLATE_DIRECTORY_ID", templateDirectoryID));
        conditions.add(new Tag("TEMPLATE_JOBGROUP_ID", String.valueOf(this.dataSource.getID())));
        if (this.getStatus() == TemplateWizard.MODIFY){
            conditions.add(new Tag("TEMPLATETYPE_ID", String.valueOf(this.getTemplateID())));
        }
        return conditions;
    }
    /**
     * Numbers the tags from zero in list order, so two entries produce DISPLAY_TABLE_OBJ0 and
     * DISPLAY_TABLE_OBJ1 with each NamePair's name as the value. A null or empty list produces
     * none.
     */
    private ArrayList createDisplayObjectTags(){
        ArrayList list = new ArrayList();
        if(this.displayIndex !=null && this.displayIndex.size()>0){
          for(int i=0; i<displayIndex.size(); i++){
            NamePair name = (NamePair) displayIndex.get(i);
            list.add(new Tag("DISPLAY_TABLE_OBJ"+i, name.name));
          }
        }
        return list;
    }
    /**
     * These accessors delegate to TemplateDataDispatch, so they report the data loaded there
     * rather than this wizard's fields.
     */
    public int getStatus() {
        return TemplateDataDispatch.getInstance().getWizardStatus();
    }
    public boolean isOldVersionGrouped(){
      return TemplateDataDispatch.getInstance().isOldVersionGrouped();
    }
    public boolean isOldVersionGroupEach(){
      return TemplateDataDispatch.getInstance().isOldVersionGroupEach();
    }
    public ArrayList getOldBaseInfo() {
        return TemplateDataDispatch.getInstance().getBaseInfo();
    }
    public ArrayList getOldMeasurementObjects() {
        return TemplateDataDispatch.getInstance().getMeasurementObjects();
    }
    public ArrayList getOldMeasurementItems() {
        return TemplateDataDispatch.getInstance().getMeasurementItems();
    }
    public ArrayList getOldGroupIndexs() {
        return  TemplateDataDispatch.getInstance().getGroupIndexs();
    }
    public ArrayList getOldFilterItems() {
        return  TemplateDataDispatch.getInstance().getFilterItems();
    }
    public ArrayList getOldSortItems() {
        return  TemplateDataDispatch.getInstance().getSortItems();
    }
    public ArrayList getOldChartParams() {
        return TemplateDataDispatch.getInstance().getChartParams();
    }
    public int getTemplateID() {
        return TemplateDataDispatch.getInstance().getTemplateID();
    }
    public int getTemplateDirID() {
      return TemplateDataDispatch.getInstance().getTemplateDirID();
    }
    public DataSource getDataSource() {
        return this.dataSource;
    }
    public void setDataSource(DataSource selDataSource) {
        this.dataSource = selDataSource;
    }
    public boolean isChartDisplay() {
        return this.chartDisplay;
    }
    public void setChartDisplay(boolean chartDisplay) {
        this.chartDisplay = chartDisplay;
    }
    public String getTemplateDirectory() {
       return this.templateDirectoryID;
    }
    public void setTemplateDirectoryID(String templateDirectory) {
        this.templateDirectoryID = templateDirectory;
    }

    public void setBaseInfo(ArrayList baseInfo) {
      this.baseInfo = baseInfo;
    }
    public void setSelectedMO(ArrayList selectedMO) {
        this.selectedMO = selectedMO;
    }
    public void setSelectedMI(ArrayList selectedMI) {
        this.selectedMI = selectedMI;
    }
    public void setMoGroup(ArrayList moGroup) {
        this.moGroup = moGroup;
    }
    public void setFilterParam(ArrayList filterParam) {
        this.filterParam = filterParam;
    }
    public void setSortParam(ArrayList sortParam) {
        this.sortParam = sortParam;
    }
    public void setChartParam(ArrayList chartParam) {
      this.chartParam = chartParam;
    }
    public void setDisplayTopParam(ArrayList displayTopParam) {
        this.displayTopParam = displayTopParam;
    }
    public String getTemplateName() {
      return templateName;
    }
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
    public void setGroupByMO(boolean groupByMO){
      this.groupByMO = groupByMO;
    }
    public boolean isGroupByMO() {
      return groupByMO;
    }
    public void setDisplayIndexList(List indexList) {
      this.displayIndex = indexList;
    }

    public List getDisplayIndexList(){
      return this.displayIndex;
    }
    /**
     * Builds the list lazily on first use. It stays null while no data source is set.
     * setDataSource does not clear the cache, so call refreshMeasurementItemList after changing
     * the source.
     */
    public List getMeasurementItemList() {
        if (this.measurementItemList != null) {
            return this.measurementItemList;
        }
        refreshMeasurementItemList();
        return this.measurementItemList;
    }

    /**
     * Keeps an item from the measurement type's history list if it is among the data source's own
     * items (by equals), if it is a CustomizedMI, or if its OID is null or blank. A null history
     * list yields an empty list.
     */
    public void refreshMeasurementItemList() {
        if (this.dataSource == null) {
            return;
        }
        List list = this.dataSource.getMeasurementType().
            getAllMesItemForHistoryPM();

        List list1 = Arrays.asList(this.dataSource.getMeasureItems());
        List miList = new ArrayList();

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                MeasurementItem mi = (MeasurementItem) list.get(i);
                if (list1.contains(mi) ||
                    mi instanceof CustomizedMI ||
                    mi.getOID() == null ||
                    mi.getOID().trim().equals("")) {
                    miList.add(list.get(i));
                }
            }
        }
        this.measurementItemList = miList;
    }

    public List getSelectItemNamePair() {
      return selectItemNamePair;
    }

    public void setSelectItemNamePair(List selectItem) {
      this.selectItemNamePair = selectItem;
    }

    public boolean isGroupEach() {
      return groupEach;
    }

    public void setGroupEach(boolean groupEach) {
      this.groupEach = groupEach;
    }
    public List getGroupIndex() {
      return groupIndex;
    }
    public void setGroupIndex(List groupItem){
      this.groupIndex = groupItem;
    }
    public void setSiteIntfs(Object[] objs) {
      this.siteIntfs = objs;
    }
    public Object[] getSiteIntfs() {
      return siteIntfs;
    }

    public boolean isChartDisplayReset() {
      return chartDisplayReset;
    }

    public void setChartDisplayReset(boolean chartDisplayReset) {
      this.chartDisplayReset = chartDisplayReset;
    }



    /**
     * Supplies the job-group id in getConditions and the candidate measurement items in
     * refreshMeasurementItemList.
     */
    DataSource dataSource = null;
    /**
     * Cache filled by refreshMeasurementItemList.
     */
    List measurementItemList = null;
    boolean chartDisplay = false;
    boolean groupByMO = false;
    /**
     * Sent unchanged as the TEMPLATE_DIRECTORY_ID tag value.
     */
    String templateDirectoryID = "";

    String templateName = "";
    /**
     * Tag lists replaced wholesale by the setters and concatenated by getConditions. They start
     * empty so that a save without a page setting them adds nothing.
     */
    ArrayList baseInfo = new ArrayList();
    ArrayList selectedMO = new ArrayList();
    ArrayList selectedMI = new ArrayList();
    ArrayList moGroup = new ArrayList();
    ArrayList filterParam = new ArrayList();
    ArrayList sortParam = new ArrayList();
    ArrayList displayTopParam = new ArrayList();
    ArrayList chartParam = new ArrayList();
    /**
     * NamePair entries turned into DISPLAY_TABLE_OBJn tags. Null means no such tags.
     */
    List displayIndex = null;
    List selectItemNamePair = null;
    List groupIndex = null;
    boolean groupEach = false;
    Object[] siteIntfs = null;
    boolean chartDisplayReset = false;

}

/*
 * Shows the measurement items a report template can display as a checkbox list inside a wizard,
 * and hands the checked ones back to the wizard. On the first getDisplayer call the list is filled
 * from the wizard's measurement item list: every item is checked in create mode and none
 * otherwise. In modify mode, unless the old version is grouped, loadData then re-checks items
 * named in saved DISPLAY_TABLE_INDEX tags. Row clicks toggle one node, the select-all box sets
 * every node, and the calculation-column button appends a checked node. next refuses to leave the
 * page until at least one item is checked, then stores the selection and the group-each flag in
 * the wizard.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.customized.cmi.CMICommonDialog;
import com.fenterix.inms.upm.client.customized.cmi.implement.CMIDlgAddPMReport;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.template.datamodel.ListNode;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.main.TemplateWizardDataIntf;
import com.fenterix.inms.upm.client.template.panel.common.ListCellRendererCheckbox;
import com.fenterix.inms.upm.client.template.panel.common.SelectDisplayItem;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * Acts both as a wizard page and as TemplateWizardDataIntf; every method that casts the wizard to
 * TemplateWizard needs setWizard to have been called first.
 */
public class TemplateMIFilter implements WizardPage, TemplateWizardDataIntf
{
  private JPanel panMI = null;
  private JPanel panCenter = null;
  private JLabel labGuide = null;
  private TitledBorder titleBorderMOSelection = null;
  private JScrollPane spanMI = null;
  private JList listMI = null;
  /**
   * Each entry is a ListNode wrapping a NamePair; the node's select flag, not the JList selection,
   * records whether an item is checked.
   */
  private DefaultListModel listModel = null;
  private JButton butCreateCalCol = null;
  private JCheckBox cboxSelectAll = null;
  private SelectDisplayItem dispItem = null;
  private JPanel panDisplay = null;
  /**
   * Besides holding the source, a non-null value is the guard that makes initListData fill the
   * list at most once.
   */
  private DataSource datasource = null;
  /**
   * Counts loadData calls; once it is 1 or more, getDisplayer stops reapplying saved tags, so
   * later visits keep the user's edits.
   */
  private int loadDataTime = 0;
  private boolean totalShow = true;

  /**
   * Builds widgets, then lays them out, then wires listeners, each step using the fields the one
   * before created; list data waits for getDisplayer because the wizard is not known yet.
   */
  public TemplateMIFilter(boolean showTotal)
  {
    this.totalShow = showTotal;
    createComponents();
    layoutUI();
    initListener();
  }

  public JPanel getMIFilterPane()
  {
    return this.panMI;
  }

  /**
   * Numbers the tags only over checked nodes, so with A checked, B unchecked and C checked the
   * list is DISPLAY_TABLE_INDEX0=A, DISPLAY_TABLE_INDEX1=C; an empty list returns before anything
   * is written to the wizard.
   */
  public void saveData()
  {
    if ((this.listModel == null) || (this.listModel.getSize() == 0)) return;
    ArrayList itemlist = new ArrayList();
    String tagName = null;
    String tagValue = null;
    int selectIndex = 0;

    for (int i = 0; i < this.listModel.size(); i++) {
      ListNode ele = (ListNode)this.listModel.getElementAt(i);
      if (ele.isSelect()) {
        tagName = "DISPLAY_TABLE_INDEX" + selectIndex;
        tagValue = ((NamePair)ele.getObject()).name;
        Tag tempTag = new Tag(tagName, tagValue);
        itemlist.add(tempTag);
        selectIndex++;
      }

    }

    ((TemplateWizard)this.wizard).setSelectedMI(itemlist);

    ArrayList taglist = new ArrayList();

    // One DISPLAY_TABLE_GROUP_EACH tag is written either way, holding TRUE or FALSE.
    if (this.dispItem.isGroupEach()) {
      Tag tempTag = new Tag("DISPLAY_TABLE_GROUP_EACH", "TRUE");
      taglist.add(tempTag);
    }
    else {
      Tag tempTag = new Tag("DISPLAY_TABLE_GROUP_EACH", "FALSE");
      taglist.add(tempTag);
    }

    ((TemplateWizard)this.wizard).setMoGroup(taglist);

    // Copies the display panel's model element by element; a null model yields an empty list.
    ArrayList dispList = new ArrayList();
    DefaultListModel model = this.dispItem.getDisplayList();
    if (model != null) {
      for (int i = 0; i < model.size(); i++) {
        dispList.add(model.getElementAt(i));
      }
    }
    ((TemplateWizard)this.wizard).setDisplayIndexList(dispList);
  }

  private void createComponents() {
    this.panMI = new JPanel(new BorderLayout());
    this.labGuide = new JLabel(TemplateGUIConstants.SELECT_CREATE_MI_guide);
    this.labGuide.setPreferredSize(new Dimension(500, 30));
    this.panCenter = new JPanel(new BorderLayout());

    this.titleBorderMOSelection = BorderFactory.createTitledBorder(TemplateGUIConstants.MEASUREMENT_ITEM_LIST);

    this.panCenter.setBorder(BorderFactory.createCompoundBorder(this.titleBorderMOSelection, BorderFactory.createEmptyBorder(2, 5, 2, 5)));
    this.listMI = new JList();
    // Single selection, so a click toggles exactly one node.
    this.listMI.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.listMI.setCellRenderer(new ListCellRendererCheckbox());
    this.listModel = new DefaultListModel();
    this.listMI.setModel(this.listModel);
    this.listMI.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
    this.spanMI = new JScrollPane(this.listMI);

    this.butCreateCalCol = new UPMButton(TemplateGUIConstants.CREATE_CALCULATION_COLUMN);
    this.butCreateCalCol.setPreferredSize(new Dimension(180, 24));
    this.cboxSelectAll = new JCheckBox(TemplateGUIConstants.SELECT_ALL_MEASUREMENT_ITEM);
    this.dispItem = new SelectDisplayItem(this.totalShow);
    this.panDisplay = new JPanel(new BorderLayout());
  }

  /**
   * Returns early if already run or if the wizard has no data source, leaving the list empty in
   * the latter case.
   */
  private void initListData() {
    if (this.datasource != null) return;
    this.datasource = ((TemplateWizard)this.wizard).getDataSource();
    if (this.datasource == null) {
      return;
    }

    ConfSvrAgent confmgr = ConfSvrAgent.getInstance();

    // The calculation-column button is kept only when the database is not MySQL and the CMI module
    // is present; otherwise it is hidden, not just disabled.
    if ((!ClientTemplateUtil.isMySQL()) && (confmgr.hasCMIModule()))
      this.butCreateCalCol.setEnabled(true);
    else {
      this.butCreateCalCol.setVisible(false);
    }

    List milist = ((TemplateWizard)this.wizard).getMeasurementItemList();
    // Returning here skips the select-all state and the display panel, so panDisplay stays empty
    // when there are no items.
    if ((milist == null) || (milist.size() == 0)) {
      return;
    }

    boolean setSelect = false;

    // In create mode every item starts checked; other modes start unchecked and rely on loadData
    // to restore choices.
    if (((TemplateWizard)this.wizard).getStatus() == TemplateWizard.CREATE) {
      setSelect = true;
    }

    for (int i = 0; i < milist.size(); i++) {
      NamePair name = ((MeasurementItem)milist.get(i)).getNamePair();
      this.listModel.addElement(new ListNode(name, setSelect));
    }

    this.cboxSelectAll.setSelected(setSelect);

    DefaultListModel dispModel = new DefaultListModel();
    List dispList = ((TemplateWizard)this.wizard).getDisplayIndexList();
    if ((dispList != null) && (dispList.size() > 0)) {
      for (int i = 0; i < dispList.size(); i++) {
        dispModel.addElement(dispList.get(i));
      }
    }

    // The display panel is built from the wizard's saved display index list, or from an empty
    // model when there is none.
    this.panDisplay.add(this.dispItem.getPanel(dispModel), "Center");
  }

  private void layoutUI() {
    JPanel pan2 = new JPanel(new BorderLayout());
    pan2.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 10));
    pan2.add(this.butCreateCalCol, "East");

    JPanel pan3 = new JPanel(new BorderLayout());
    pan3.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 10));
    pan3.add(this.cboxSelectAll, "West");

    JPanel southPan = new JPanel(new BorderLayout());
    southPan.add(pan2, "East");
    southPan.add(pan3, "West");

    this.panCenter.add(this.spanMI, "Center");
    this.panCenter.add(southPan, "South");
    this.panMI.add(this.labGuide, "North");
    this.panMI.add(this.panCenter, "Center");
    this.panMI.add(this.panDisplay, "South");

    this.panMI.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
  }

  private void initListener() {
    // With single selection the clicked row becomes the selected one, so its node is toggled;
    // updateUI repaints so the checkbox renderer shows the new state.
    this.listMI.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e) {
        Object source = e.getSource();
        ListNode node;
        if (source != TemplateMIFilter.this.listMI) return;

        if (TemplateMIFilter.this.listMI.getSelectedIndex() < 0) return;

        node = (ListNode)TemplateMIFilter.this.listMI.getSelectedValue();
        node.setSelect(!node.isSelect());
        TemplateMIFilter.this.listMI.updateUI();
      }
    });
    this.butCreateCalCol.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        CMICommonDialog dlg = new CMICommonDialog(new CMIDlgAddPMReport(TemplateMIFilter.this.datasource), MainFrame.getInstance());

        dlg.setTitle(TemplateGUIConstants.CREATE_CALCULATION_COLUMN);
        dlg.show();

        // On OK the customized item's name pair is appended as an enabled, checked node at the end
        // of the list.
        if (dlg.isOk()) {
          CustomizedMI cmi = dlg.getCMI();

          ListNode node = new ListNode(cmi.getNamePair());
          node.setSelect(true);
          node.setEnable(true);
          TemplateMIFilter.this.listModel.addElement(node);
        }
      }
    });
    // Copies the box's state onto every node; an empty list does nothing.
    this.cboxSelectAll.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        boolean select = TemplateMIFilter.this.cboxSelectAll.isSelected();

        if (TemplateMIFilter.this.listModel == null) return;

        int len = TemplateMIFilter.this.listModel.getSize();

        if (len == 0) return;

        for (int i = 0; i < len; i++) {
          ListNode node = (ListNode)TemplateMIFilter.this.listModel.getElementAt(i);

          node.setSelect(select);
        }

        TemplateMIFilter.this.listMI.updateUI();
      }
    });
  }

  /**
   * Vetoes the page switch, after showing the same message to the user, when the list is empty or
   * no node is checked.
   */
  private void checkData()
    throws SwitchVetoException
  {
    if ((this.listModel == null) || (this.listModel.getSize() == 0)) {
      DialogTool.showInfoDialog(this.wizard.getDialog(), TemplateGUIConstants.MI_NO_SELECT);

      throw new SwitchVetoException(TemplateGUIConstants.MI_NO_SELECT);
    }

    int selectIndex = 0;
    for (int i = 0; i < this.listModel.size(); i++) {
      ListNode ele = (ListNode)this.listModel.getElementAt(i);
      if (ele.isSelect()) {
        selectIndex++;
      }
    }

    if (selectIndex == 0) {
      DialogTool.showInfoDialog(this.wizard.getDialog(), TemplateGUIConstants.MI_NO_SELECT);

      throw new SwitchVetoException(TemplateGUIConstants.MI_NO_SELECT);
    }
  }

  /**
   * Stores the checked nodes' NamePair objects themselves, in list order, unlike saveData, which
   * stores only their names inside tags.
   */
  private void storeSelectItems()
  {
    if ((this.listModel == null) || (this.listModel.getSize() == 0)) return;

    ArrayList itemlist = new ArrayList();
    for (int i = 0; i < this.listModel.size(); i++) {
      ListNode ele = (ListNode)this.listModel.getElementAt(i);
      if (ele.isSelect()) {
        itemlist.add(ele.getObject());
      }
    }

    ((TemplateWizard)this.wizard).setSelectItemNamePair(itemlist);
  }

  /**
   * Set by the wizard through setWizard; getDisplayer, next and the save and load helpers use it.
   */
  private UTBaseWizard wizard = null;

  public void setWizard(UTBaseWizard wizard)
  {
    this.wizard = wizard;
  }

  public WizardRoadmap getContents()
  {
    return null;
  }

  public String getPageTopic()
  {
    return TemplateGUIConstants.SELECT_MI_TOPIC;
  }

  /**
   * Buttons are reset on every display, while list filling and saved-tag loading happen once each.
   */
  public JPanel getDisplayer() {
    this.wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);

    this.wizard.setButtonEnabled(WizardConstants.BUT_BACK_ENABLE | WizardConstants.BUT_NEXT_ENABLE
        | WizardConstants.BUT_CANCEL_ENABL | WizardConstants.BUT_HELP_ENABLE);

    initListData();

    // saved selections are applied only on the first display
    if (this.loadDataTime >= 1) {
      return getMIFilterPane();
    }

    // loadDataTime only grows through loadData, so outside modify mode this test simply fails
    // again on each visit.
    if ((((TemplateWizard)this.wizard).getStatus() == TemplateWizard.MODIFY) && 
      (!((TemplateWizard)this.wizard).isOldVersionGrouped())) {
      loadData(((TemplateWizard)this.wizard).getOldMeasurementItems());
    }

    return getMIFilterPane();
  }

  /**
   * Validation runs first, so a veto leaves the wizard's stored selection unchanged; a new
   * TemplateFilterSort page is created on each call.
   */
  public WizardPage next()
    throws SwitchVetoException
  {
    this.checkData();
    this.storeSelectItems();
    ((TemplateWizard)this.wizard).refreshMeasurementItemList();
    ((TemplateWizard)this.wizard).setGroupEach(this.dispItem.isGroupEach());
    return new TemplateFilterSort();
  }

  public void back()
    throws SwitchVetoException
  {
  }

  public boolean buttonClicked(int buttonIndex)
  {
    return true;
  }

  public String getHelpID()
  {
    return null;
  }

  public String getPageKey()
  {
    return TemplateGUIConstants.SELECT_ITEM;
  }

  /**
   * Returns the names of the checked items, the same form isPageUpdate expects as its old object.
   */
  public Object getPageDataModel()
  {
    return getSelectedMI();
  }
  private ArrayList getSelectedMI() {
    ArrayList milist = new ArrayList();

    for (int i = 0; i < this.listModel.size(); i++) {
      ListNode ele = (ListNode)this.listModel.getElementAt(i);
      if (ele.isSelect()) {
        String tagValue = ((NamePair)ele.getObject()).name;

        milist.add(tagValue);
      }
    }

    return milist;
  }

  /**
   * Compares as sets of names: old [A, B] against current [B, A] gives false, while [A, B] against
   * [A, C] gives true; a non-ArrayList old value always counts as changed.
   */
  public boolean isPageUpdate(Object oldObject)
  {
    if (!(oldObject instanceof ArrayList))
      return true;
    ArrayList milist = getSelectedMI();
    ArrayList oldList = (ArrayList)oldObject;

    if (oldList.size() != milist.size())
    {
      return true;
    }
    for (int i = 0; i < milist.size(); i++) {
      String ele = milist.get(i).toString();
      if (!oldList.contains(ele)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The counter grows even when data is null, which still marks the saved state as applied.
   */
  public void loadData(ArrayList data) {
    this.loadDataTime += 1;
    if (data == null) return;

    // Every tag goes to the display panel first; only DISPLAY_TABLE_INDEX tags affect the checkbox
    // list below.
    this.dispItem.loadData(data);

    for (int i = 0; i < data.size(); i++) {
      Tag tag = (Tag)data.get(i);
      String tagName = tag.strTagName;
      String tagValue = tag.strTagValue;
      // indexOf matches the prefix anywhere in the tag name, so DISPLAY_TABLE_INDEX0,
      // DISPLAY_TABLE_INDEX1 and so on all qualify.
      if (tagName.indexOf("DISPLAY_TABLE_INDEX") >= 0)
      {
        ListNode node;
        for (int k = 0; k < this.listModel.size(); k++) {
          node = (ListNode)this.listModel.getElementAt(k);
          // Names match ignoring case and only the first matching node is checked; nodes without a
          // matching tag keep their current state.
          if (((NamePair)node.getObject()).name.equalsIgnoreCase(tagValue)) {
            node.setSelect(true);

            break;
          }
        }
      }
    }

    // The select-all box ends up checked only if every node is checked after the tags are applied.
    boolean allSel = true;

    if (this.listModel == null) return;

    int len = this.listModel.getSize();

    if (len == 0) return;

    for (int i = 0; i < len; i++) {
      ListNode node = (ListNode)this.listModel.getElementAt(i);

      if (!node.isSelect()) {
        allSel = false;

        break;
      }
    }

    this.cboxSelectAll.setSelected(allSel);
  }
}

/*
 * Builds a Swing wizard panel where the user picks one of four chart styles and a unify option,
 * above a card-layout area holding one SelectChartReportObject per style for choosing group, X and
 * Y items. getPanel must run before the query, getData and loadData methods, since it creates the
 * buttons, checkbox and report objects they read. The datasource and wizard should be set before
 * getPanel, because the item lists for every card are built at that moment. getData turns the
 * current choices into Tag entries and loadData restores them, both handing group, X and Y tags to
 * the report object of the selected style. Button index 0 to 3 means curve, bar, pie and scatter
 * in every method here.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class SelectChart {

  // chart panel components
  private JPanel panMain = null;

  private JPanel panChart = null;

  private TitledBorder titborChart = null;

  private JLabel labChartType = null;

  /**
   * Four style buttons whose index order (curve, column, pie, point) is shared by getData,
   * loadData, getReportObjectInstance and showSelectedPane.
   */
  private JRadioButton[] rbutChartArray = null;

  private JCheckBox cboxUnify = null;

  // display panel components, every type display info use a unique object
  private JPanel panDisp = null;

  private TitledBorder titborDisp = null;

  private CardLayout cardlay = null;

  private SelectChartReportObject dispCurve = null;

  private SelectChartReportObject dispColumn = null;

  private SelectChartReportObject dispPie = null;

  private SelectChartReportObject dispPoint = null;

  private DataSource datasource = null;

  private TemplateWizard wizard = null;

  /**
   * Pairs each style tag value written by getData with its display constant, in the same order as
   * the radio buttons.
   */
  public static NamePair[] ChartStyle = new NamePair[] {
    new NamePair("CURVE", TemplateGUIConstants.CURVE),
    new NamePair("BAR", TemplateGUIConstants.COLUMN),
    new NamePair("PIE", TemplateGUIConstants.PIE),
    new NamePair("SCATTER", TemplateGUIConstants.POINT)
  };

  public SelectChart() {
  }

  public SelectChart(DataSource datasource, TemplateWizard wizard) {
    this.datasource = datasource;
    this.wizard = wizard;
  }

  public void setDataSource(DataSource datasource) {
    this.datasource = datasource;
  }

  public void setWizard(TemplateWizard wizard) {
    this.wizard = wizard;
  }

  /**
   * Each call builds new components, listeners and report objects, so selections made on an
   * earlier panel are lost. Components must exist before layout and listeners, and initStatus then
   * selects curve and shows its card.
   */
  public JPanel getPanel() {
    createComponents();
    layoutUI();
    initListener();
    initStatus();

    return panMain;
  }

  /**
   * initStatus selects the curve button, so after getPanel this is true unless the selection is
   * cleared elsewhere.
   */
  public boolean typeSelected() {
    boolean hasSelect = false;
    for (int i = 0; i < rbutChartArray.length; i++) {
      if (rbutChartArray[i].isSelected()) {
        hasSelect = true;
      }
    }

    return hasSelect;
  }

  /**
   * Asks the report object of the selected style; false when no style is selected or its group tag
   * list is null or empty.
   */
  public boolean groupItemSelected() {
    SelectChartReportObject obj = getReportObjectInstance();
    if (obj == null) {
      return false;
    }

    ArrayList data = obj.getSelectedGroupTags();
    if (data == null || data.size() == 0) {
      return false;
    } else {
      return true;
    }
  }

  public boolean XItemSelected() {
    SelectChartReportObject obj = getReportObjectInstance();
    if (obj == null) {
      return false;
    }

    ArrayList data = obj.getSelectedXTags();
    if (data == null || data.size() == 0) {
      return false;
    } else {
      return true;
    }

  }

  public boolean YItemSelected() {
    SelectChartReportObject obj = getReportObjectInstance();
    if (obj == null) {
      return false;
    }

    ArrayList data = obj.getSelectedYTags();
    if (data == null || data.size() == 0) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Example: BAR selected, unify unchecked, one group tag g, one X tag x and one Y tag y gives
   * [STYLE=BAR, UNITARY=FALSE, g, x, y].
   */
  public ArrayList getData() {
    ArrayList tagList = new ArrayList();
    Tag tempTag = null;
    String tagName = null;
    String tagValue = null;

    String tempRadioName = "DISPLAY_GRAPH_STYLE";
    String tempRadioValue = null;

    // The ButtonGroup keeps at most one button selected, so at most one of these checks sets the
    // value.
    if (rbutChartArray[0].isSelected()) {
      tempRadioValue = "CURVE";
    }
    if (rbutChartArray[1].isSelected()) {
      tempRadioValue = "BAR";
    }
    if (rbutChartArray[2].isSelected()) {
      tempRadioValue = "PIE";
    }
    if (rbutChartArray[3].isSelected()) {
      tempRadioValue = "SCATTER";
    }

    // The style tag is left out entirely when no button is selected.
    if (tempRadioValue != null) {
      tagName = tempRadioName;
      tagValue = tempRadioValue;
      tempTag = new Tag(tagName, tagValue);
      tagList.add(tempTag);
    }

    tagName = "DISPLAY_GRAPH_UNITARY";
    if (cboxUnify.isSelected()) {
      tagValue = "TRUE";
    } else {
      tagValue = "FALSE";
    }

    tempTag = new Tag(tagName, tagValue);
    tagList.add(tempTag);

    SelectChartReportObject obj = getReportObjectInstance();

    // here we need special processing for group
    ArrayList groupTagList = obj.getSelectedGroupTags();
    tagList.addAll(groupTagList);

    tagList.addAll(obj.getSelectedXTags());
    tagList.addAll(obj.getSelectedYTags());

    // when SCATTER is checked,need add tag collecttime
    if (rbutChartArray[3].isSelected()) {
      // The extra key is numbered by the group tag count, so with two group tags it is
      // DISPLAY_GRAPH_GROUP2 with value COLLECTTIME.
      int size = groupTagList.size();
      tagList.add(new Tag("DISPLAY_GRAPH_GROUP" + size, "COLLECTTIME"));
    }
    return tagList;
  }

  /**
   * The style is restored first, because getReportObjectInstance then picks the report object
   * whose loaders receive the data.
   */
  public void loadData(ArrayList data) {
    TagMgr aTagMgr = new TagMgr(data);

    Vector valVec = null;
    String value = null;

    valVec = aTagMgr.getTagValue("DISPLAY_GRAPH_STYLE");

    if (valVec != null) {
      // Only the first value of the tag is used and matched case-insensitively; an unknown value
      // leaves the current selection and card unchanged.
      value = (String) valVec.get(0);
      if (value.equalsIgnoreCase("CURVE")) {
        rbutChartArray[0].setSelected(true);
        // setSelected does not fire ActionListeners, so the card must be switched here by hand.
        showSelectedPane(0);
      } else if (value.equalsIgnoreCase("BAR")) {
        rbutChartArray[1].setSelected(true);
        showSelectedPane(1);
      } else if (value.equalsIgnoreCase("PIE")) {
        rbutChartArray[2].setSelected(true);
        showSelectedPane(2);
      } else if (value.equalsIgnoreCase("SCATTER")) {
        rbutChartArray[3].setSelected(true);
        showSelectedPane(3);
      }
    }

    valVec = null;
    valVec = aTagMgr.getTagValue("DISPLAY_GRAPH_UNITARY");
    // A missing tag leaves the checkbox as it was; any value other than TRUE unchecks it.
    if (valVec != null) {
      value = (String) valVec.get(0);
      if (value.equalsIgnoreCase("TRUE")) {
        cboxUnify.setSelected(true);
      } else {
        cboxUnify.setSelected(false);
      }
    }

    SelectChartReportObject obj = getReportObjectInstance();

    // Each loader gets the whole tag list and picks out its own tags from it.
    obj.loadGroupData(data);

    obj.loadXData(data);

    obj.loadYData(data);

  }

  /**
   * Returns the report object for the first selected button, or null when no button is selected.
   */
  private SelectChartReportObject getReportObjectInstance() {
    for (int i = 0; i < rbutChartArray.length; i++) {
      if (rbutChartArray[i].isSelected()) {
        switch (i) {
          case 0:
          	return dispCurve;
          case 1:
          	return dispColumn;
          case 2:
          	return dispPie;
          case 3:
          	return dispPoint;
        }
      }
    }
    return null;
  }

  private void createComponents() {
    panMain = new JPanel();

    // chart panel components

    panChart = new JPanel();

    titborChart = BorderFactory
        .createTitledBorder(TemplateGUIConstants.CHART_TITLE);
    panChart.setBorder(titborChart);
    panChart.setPreferredSize(new Dimension(500, 90));

    labChartType = new JLabel(TemplateGUIConstants.CHART_TYPE);

    rbutChartArray = new JRadioButton[4];

    rbutChartArray[0] = new JRadioButton(TemplateGUIConstants.CURVE);
    rbutChartArray[1] = new JRadioButton(TemplateGUIConstants.COLUMN);
    rbutChartArray[2] = new JRadioButton(TemplateGUIConstants.PIE);
    rbutChartArray[3] = new JRadioButton(TemplateGUIConstants.POINT);

    // Grouping makes the four buttons mutually exclusive.
    ButtonGroup bg = new ButtonGroup();

    bg.add(rbutChartArray[0]);
    bg.add(rbutChartArray[1]);
    bg.add(rbutChartArray[2]);
    bg.add(rbutChartArray[3]);

    cboxUnify = new JCheckBox(TemplateGUIConstants.CHART_UNIFY);
    cboxUnify.setPreferredSize(new Dimension(500, 30));

    // display panel components
    createDispPane();
  }

  /**
   * Each style panel is added under its SelectChartReportObject constant, the same key
   * showSelectedPane passes to the card layout. Bar and pie get the same kind of X list, and
   * scatter gets the Y item list as both its X and Y candidates.
   */
  private void createDispPane() {
    // display panel components
    panDisp = new JPanel();
    titborDisp = BorderFactory
        .createTitledBorder(TemplateGUIConstants.REPORT_DISP);
    panDisp.setBorder(titborDisp);

    cardlay = new CardLayout();
    panDisp.setLayout(cardlay);

    dispCurve = new SelectChartReportObject();
    JPanel panCurve = dispCurve.getPanel(SelectChartReportObject.CURVE,
        getGroupItemList(), getCurveXItemList(), getYItemList());
    panDisp.add(SelectChartReportObject.CURVE, panCurve);

    dispColumn = new SelectChartReportObject();
    JPanel panColumn = dispColumn.getPanel(SelectChartReportObject.COLUMN,
        getGroupItemList(), getColumnPirXItemList(), getYItemList());
    panDisp.add(SelectChartReportObject.COLUMN, panColumn);

    dispPie = new SelectChartReportObject();
    JPanel panPie = dispPie.getPanel(SelectChartReportObject.PIE,
        getGroupItemList(), getColumnPirXItemList(), getYItemList());
    panDisp.add(SelectChartReportObject.PIE, panPie);

    dispPoint = new SelectChartReportObject();
    JPanel panPoint = dispPoint.getPanel(SelectChartReportObject.SPOINT,
        getGroupItemList(), getYItemList(), getYItemList());
    panDisp.add(SelectChartReportObject.SPOINT, panPoint);
  }

  private void layoutUI() {

    // One row of five cells: the label followed by the four style buttons.
    JPanel pan = new JPanel(new GridLayout(1, 5));

    pan.add(labChartType);
    pan.add(rbutChartArray[0]);
    pan.add(rbutChartArray[1]);
    pan.add(rbutChartArray[2]);
    pan.add(rbutChartArray[3]);

    panChart.setLayout(new BorderLayout());
    panChart.add(pan, BorderLayout.CENTER);
    panChart.add(cboxUnify, BorderLayout.SOUTH);

    // assemble
    panMain.setLayout(new BorderLayout());
    panMain.add(panChart, BorderLayout.NORTH);
    panMain.add(panDisp, BorderLayout.CENTER);

  }

  private void initListener() {
    for (int i = 0; i < rbutChartArray.length; i++) {
      // Each button gets its own listener, which finds the button index by comparing the event
      // source by identity.
      rbutChartArray[i].addActionListener(new ChartButtonActionListener());
    }
  }

  private void initStatus() {
    rbutChartArray[0].setSelected(true);
    // The card is shown directly because selecting the button in code does not reach the listener.
    cardlay.show(panDisp, SelectChartReportObject.CURVE);
  }

  /**
   * Returns an empty list when no datasource is set, although the items come from the wizard.
   * COLLECTTIME and TIMESPAN are dropped, case-insensitively, so they never appear as group
   * candidates.
   */
  private List getGroupItemList() {
    ArrayList list = new ArrayList();
    if (datasource == null) {
      return list;
    }

    // get display info for group
    List dispList = wizard.getDisplayIndexList();
    // groupByMO is true
    if (wizard.isGroupByMO()) {
      dispList = wizard.getGroupIndex();
    }

    for (int i = 0; i < dispList.size(); i++) {
      NamePair pair = (NamePair) dispList.get(i);

      if (pair.name.equalsIgnoreCase("COLLECTTIME")
          || pair.name.equalsIgnoreCase("TIMESPAN")) {
        continue;
      }

      list.add(pair);
    }

    return list;
  }

  /**
   * COLLECTTIME always comes first, followed by the group items; groups [A, B] give [COLLECTTIME,
   * A, B].
   */
  private List getCurveXItemList() {
    ArrayList list = new ArrayList();
    if (datasource == null) {
      return list;
    }

    // need record COLLECTTIME
    list.add(new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME));

    // group should append to xitem
    list.addAll(getGroupItemList());
    return list;
  }

  /**
   * Builds the same list as getCurveXItemList.
   */
  private List getColumnPirXItemList() {
    ArrayList list = new ArrayList();
    if (datasource == null) {
      return list;
    }

    // need record COLLECTTIME
    list.add(new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME));

    // group should append to xitem
    list.addAll(getGroupItemList());
    return list;
  }

  /**
   * Copies the wizard's selected item pairs into a new list, so the wizard's list is not shared
   * with the cards.
   */
  private List getYItemList() {
    ArrayList list = new ArrayList();
    if (datasource == null) {
      return list;
    }

    List miList = wizard.getSelectItemNamePair();

    for (int i = 0; i < miList.size(); i++) {
      list.add(miList.get(i));
    }

    return list;
  }

  /**
   * Maps a button index to its card; any other index prints a message and leaves the shown card
   * unchanged.
   */
  private void showSelectedPane(int index) {
    switch (index) {
      case 0:
      	cardlay.show(panDisp, SelectChartReportObject.CURVE);
      	break;
      case 1:
      	cardlay.show(panDisp, SelectChartReportObject.COLUMN);
      	break;
      case 2:
      	cardlay.show(panDisp, SelectChartReportObject.PIE);
      	break;
      case 3:
      	cardlay.show(panDisp, SelectChartReportObject.SPOINT);
      	break;
      default:
      	System.out.println("Error case!");
      	break;
    }
  }

  class ChartButtonActionListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Object source = e.getSource();

      // If the source matches no button the index stays 0 and the curve card is shown.
      int index = 0;
      for (int i = 0; i < rbutChartArray.length; i++) {
        if (rbutChartArray[i] == source) {
          index = i;
          break;
        }
      }

      showSelectedPane(index);
    }
  }

}

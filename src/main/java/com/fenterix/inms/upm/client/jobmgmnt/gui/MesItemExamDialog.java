/*
 * Builds a non-modal dialog that shows the NE type, measurement type set, NE version and
 * measurement type held in the info map, and lists the measurement items of the map's job group
 * that also belong to the measurement type fetched from the server. setInfoMap must be called
 * before initDialog, which reads the map and builds every component. The constructor only sets the
 * layout. If the server call yields nothing usable, initDialog shows an error box and adds nothing
 * to the dialog. The Close button hides and disposes it.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog showing the NE type, version and measurement type of a job group
 * together with the measurement items of that group.
 */
public class MesItemExamDialog  extends JDialog
implements ActionListener
{  

  /**
   * These three constants are the allowed values for addJobType; within this class the value is
   * only stored, never read.
   */
  public static final int PURE_ADD_JOB = 0;
  public static final int APPEND_ADD_JOB = 1;
  public static final int MODIFY_JOB_GROUP = 2; 

  /**
   * Stays -1 until the constructor stores the caller's type.
   */
  int addJobType = -1;
  /**
   * initDialog expects the keys "omcType", "neType", "mesTypeSet", "mesType" and "neVersion" with
   * NamePair values, and "jobGroup" with a JobGroup value; a missing key fails with a
   * NullPointerException.
   */
  Map infoMap = null;

  public void setInfoMap(Map m)
  {
    infoMap = m;
  }

  public MesItemExamDialog(JDialog parent, String title, int addJobType)
  {
      // Passing false makes the dialog non-modal, so the parent dialog stays usable while this one
      // is open.
      super(parent, title, false);
      this.addJobType = addJobType;
      getContentPane().setLayout(new BorderLayout());
  }

  public void initDialog() {       
    UTButtonFactory buttonFactoryInstance = UTButtonFactory.getInstance();


    JPanel frontPanel = new JPanel(new BorderLayout());
    JPanel frontPanel2 = new JPanel(new BorderLayout());

    
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

    JButton btnClose = buttonFactoryInstance.createButton(3);
    btnClose.setActionCommand("Close");
    // The mnemonic is the first character of the factory's button text.
    btnClose.setMnemonic(btnClose.getText().charAt(0));
    btnClose.addActionListener(this);
    buttonPanel.add(btnClose);

    JLabel neTypeLabel  = new JLabel(TextResource.getText("netype_name")+   " :");
    JLabel mesTypeSetLabel  = new JLabel(TextResource.getText("mestypeset_name")+   " :");
    JLabel mesTypeLabel  = new JLabel(TextResource.getText("mestype_name")+   " :");
    JLabel neTypeVersionLabel  = new JLabel(TextResource.getText("job_table_column4")+   " :");
    
    JLabel neTypeValueLabel = null;
    JLabel mesTypeSetValueLabel = null;
    JLabel mesTypeValueLabel = null;
    JLabel neTypeVersionValueLabel = null;
    JList JMesItemList = new JList(new DefaultListModel());      


    List mesItemList = null;
    // The labels show each entry's toString(), while the server arguments below use the name field
    // of the same entries cast to NamePair.
    neTypeValueLabel = new JLabel(infoMap.get("neType").toString());
    mesTypeSetValueLabel = new JLabel(infoMap.get("mesTypeSet").toString());
    mesTypeValueLabel = new JLabel(infoMap.get("mesType").toString());
    neTypeVersionValueLabel = new JLabel(infoMap.get("neVersion").toString());
    
    
    CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
    // The server expects the arguments in this fixed order: OMC type, NE type, measurement type
    // set, measurement type, NE version.
    Object[] paras = new Object[5];
    paras[0] = ((NamePair)infoMap.get("omcType")).name;
    paras[1] = ((NamePair)infoMap.get("neType")).name;
    paras[2] = ((NamePair)infoMap.get("mesTypeSet")).name;
    paras[3] = ((NamePair)infoMap.get("mesType")).name;
    paras[4] = ((NamePair)infoMap.get("neVersion")).name;
    Object obj = null;
    if(cmd!=null) {
      obj = cmd.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_GetMeasurementType, paras);
    }
    // obj stays null when no executor is available, so that case also ends here with the error box
    // and leaves the dialog empty.
    if(obj instanceof NONE || obj == null) {
      DialogTool.showErrorMessageDialog(MainFrame.getInstance(), "Exception in item got from remote server!");
      return;
    }    

    // Only the items without a formula are candidates for the list.
    mesItemList = ((MeasurementType)obj).getMIsHaveNoFomula();        


    // Each element gets a one-letter key, and each layout string pairs a label key with its value
    // key to form one row. For example, "AC" puts the NE type label beside its value, giving four
    // rows in the order NE type, set, version, type.
    LayoutHelper lh = new LayoutHelper();
    lh.addGUIElement(neTypeLabel,     "A");
    lh.addGUIElement(mesTypeSetLabel, "B");
    lh.addGUIElement(neTypeValueLabel,"C");
    lh.addGUIElement(mesTypeSetValueLabel, "D");
    lh.addGUIElement(neTypeVersionLabel,  "E");
    lh.addGUIElement(mesTypeLabel,        "F");
    lh.addGUIElement(neTypeVersionValueLabel,"G");
    lh.addGUIElement(mesTypeValueLabel, "H");
    String[] stra = new String[]{"AC","BD","EG","FH"};
    JPanel pan = lh.layout(stra, (byte) 1);
    frontPanel.add(pan, BorderLayout.WEST);

    
    JobGroup jobGroup = (JobGroup)infoMap.get("jobGroup");
    List jobGroupMIs = jobGroup.getMeasurementItems();
    
    // The list keeps the server's order and adds only the items the job group contains, matched
    // with List.contains (equals). Each entry is the item's NamePair. A null or empty server list
    // leaves the list empty.
    if(mesItemList != null  &&  mesItemList.size() != 0) {
      for (int i = 0; i < mesItemList.size(); ++i) {
    	if(jobGroupMIs.contains(mesItemList.get(i))) {
    		MeasurementItem mt = (MeasurementItem)mesItemList.get(i);
    	    ((DefaultListModel) JMesItemList.getModel()).addElement(mt.getNamePair());
    	}
      }
    }
    
    
    frontPanel.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(2, 5, 5, 5),
        BorderFactory.createCompoundBorder(
        		BorderFactory.createTitledBorder(TextResource.getText("mes_item_exam_basicinfo")),
        		BorderFactory.createEmptyBorder(0, 5, 5, 5))));
    

    
    JScrollPane mesItemScrollPane = new JScrollPane(JMesItemList);      
    frontPanel2.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createEmptyBorder(2, 5, 5, 5),
        BorderFactory.createCompoundBorder(
        		BorderFactory.createTitledBorder(TextResource.getText("mes_itm")),
        		BorderFactory.createEmptyBorder(0, 5, 5, 5))));          
    
    frontPanel2.add(mesItemScrollPane, BorderLayout.CENTER);      

    // The info rows go at the top, the item list fills the centre and the Close button sits at the
    // bottom.
    getContentPane().add(frontPanel, BorderLayout.NORTH);
    getContentPane().add(frontPanel2, BorderLayout.CENTER);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }

  public void actionPerformed(ActionEvent e) {    
    String commandString = e.getActionCommand();
    // Only the Close button registers this listener, and its action command is "Close".
    if (commandString==("Close")) {	
    	setVisible(false);
    	dispose();
    }
  }
}

/*
 * Shows the job group selected in the main window's job group table as a non-modal form whose
 * input fields are disabled, and on Ok sends a rename and/or begin-time change to the job
 * management command executor. initDialog must be called after construction: it reads the
 * selection, keeps the original begin time, fills one-item combo boxes from the group's own values
 * and lays them out in a four-row grid. actionPerformed compares the name field and the time panel
 * value with the group to set changeType, writes the new begin time into jobGroup and starts a
 * UTSwingWorker with this dialog. doConstruct sends the commands that changeType selects and
 * returns a two-slot array, which finished reads to keep or restore values and close.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.klg.jclass.field.JCPopupField;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.jobmgmnt.actions.UTPMJobAction;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.util.VersionControl;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Implementing UPMSwingRunnableInterf lets this dialog be handed to UTSwingWorker; the methods
 * from isBackGround through finished are that interface's side.
 */
public class JobGroupModifyDialog extends JDialog
    implements ActionListener,
               UPMSwingRunnableInterf
{
	public static final int JOBGROUP_OPER_MODIFY = 44;
	public static final int JOBGROUP_BEGINTIME_MODIFY = 45;
	
    /**
     * Set by initDialog from the table selection; actionPerformed writes the new begin time into
     * it before the worker starts, and finished resets that time if the server did not accept it.
     */
    public JobGroup jobGroup = null;    
    /**
     * Captured in initDialog so that finished can put the begin time back when the time change
     * fails.
     */
    public Calendar original_BeginTime = null;
    
    /**
     * Stays -1 until Ok passes all checks; with -1 the switch in doConstruct takes its default
     * branch and sends no command.
     */
    private int changeType = -1 ;
    /**
     * Values 1 to 3 are chosen in actionPerformed by comparing the name field and the time value
     * with the stored group.
     */
    public static final int  ONLY_CHANGE_GROUPNAME = 1; 
    public static final int  ONLY_CHANGE_BEGINTIME = 2; 
    public static final int  CHANGE_BOTH = 3; 
    
     
    public  JTextField jobGroupNameField = null;
    public  JComboBox  jobGroupTypeComboBox = null;
    public  JComboBox  neTypeComboBox = null;
    public  JComboBox  neVersionComboBox = null;
    public  JComboBox  mesTypeSetComboBox = null;
    public  JComboBox  mesTypeComboBox= null;
    public  JComboBox  granularityComboBox = null;
    public  JComboBox  beginTimeComboBox = null;
    
    public  TimeSelectPanel timeSelectPanel = null;
    
    public JPanel jobGroupTypePanel = null;
    public JLabel jobGroupTypeLabel = null;
    
    
    
    /**
     * Opens a read-only view of the group's repeat settings; it is put on the panel only when
     * VersionControl.version is 1.
     */
    JButton   repeatTypeButton = new UPMButton(TextResource.getText("repeat_view_button"));
  
    public JDialog repeatTimeDialog = null;
    /**
     * Created lazily on the first repeat-view click and reused by later ones.
     */
    public JobRepeatSettingPanel jrsp = null;
    JButton   btnDetailMesItem =  UTButtonFactory.getInstance().createButton(16);
     
    /**
     * Obtained in both constructors; every server request in doConstruct goes through its
     * doSmartCommand.
     */
    CmdExecutor jobCmd = null;
   
    /**
     * Read only in initDialog, where a false value disables the name field.
     */
    boolean isEditable = true;
   
    /**
     * Builds only the empty non-modal shell with a 720 by 270 minimum content size; the widgets
     * come from initDialog.
     */
    public JobGroupModifyDialog(JFrame parent, String title)
    {
        super(parent, title, false);
        jobCmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().setMinimumSize(new Dimension(720, 270));
    }
    
    /**
     * Same as the two-argument constructor but also records isEditable for initDialog.
     */
    public JobGroupModifyDialog(JFrame parent, String title,boolean isEditable)
    {
        super(parent, title, false);
        this.isEditable = isEditable;
        jobCmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().setMinimumSize(new Dimension(720, 270));
    }

    
    /**
     * Precondition: the job group table must have a JobGroup selected, because the cast result is
     * dereferenced at once with getBeginTime.
     */
    public void initDialog()
    {
    	JobTablePanel jobTablePanel = MainFrame.getInstance().getJobTablePanel();
    	jobGroup = (JobGroup)jobTablePanel.getJobGroupCommonTablePanel().getSelectedObject(); 
    	original_BeginTime = jobGroup.getBeginTime();
        UTButtonFactory  buttonFactoryInstance = UTButtonFactory.getInstance();
        
        JPanel buttonPanel1 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton btnOk = buttonFactoryInstance.createButton(100);
        JButton btnCancel = buttonFactoryInstance.createButton(101);
        buttonPanel1.add(btnOk);
        buttonPanel1.add(btnCancel);
        
        btnOk.setActionCommand("Ok");
        btnOk.addActionListener(this);        
        // The mnemonic is the first character of the button's text, so that text must not be
        // empty.
        btnOk.setMnemonic(btnOk.getText().charAt(0));
        btnCancel.setActionCommand("Close");
        btnCancel.addActionListener(this);
        btnCancel.setMnemonic(btnCancel.getText().charAt(0));
        
        JPanel frontPanel = new JPanel();
        
        frontPanel.setLayout(new BorderLayout());
        frontPanel.setBorder(
		            BorderFactory.createCompoundBorder(
			        BorderFactory.createEmptyBorder(2,5,5,5),BorderFactory.createCompoundBorder(BorderFactory
							    																	.createTitledBorder(TextResource
							    																								.getText("jobgroup_configure")),
			        		                                                                    BorderFactory
			        		                                                                                 .createEmptyBorder(0,
																							    										5,
																							    										5,
																							    										5))));
        
        
        JPanel backPanel = new JPanel(new BorderLayout());
        
        JPanel buttonPanelInBackPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        JLabel firstLabelInFirstPanel = new JLabel(TextResource.getText("jobgroup_name") + " :"); 
        JLabel secondLabelInFirstPanel = new JLabel(TextResource.getText("jobgroup_type") + " :");
        JLabel thirdLabelInFirstPanel = new JLabel(TextResource.getText("netype_name") + " :");
        JLabel fourthLabelInFirstPanel = new JLabel(TextResource.getText("job_table_column4") + " :");

        jobGroupNameField = new JTextField(15);
        jobGroupNameField.setText(jobGroup.getJobGroupName());        
       	jobGroupNameField.setEnabled(false);
        jobGroupNameField.setPreferredSize(new Dimension(200,21));
        if(!isEditable)
        {
        	jobGroupNameField.setEnabled(false);
        }
       
        jobGroupTypeComboBox = new JComboBox();
        jobGroupTypeComboBox.setActionCommand("jobGroupType");
        // The single type entry is a NamePair whose name is the resource key and whose display
        // name is its translated text.
        String temp_String = jobGroup.isDefault() ? "job_defaultgroup" : 
        		"job_userdefinegroup";
        NamePair jobGroupTypeInComboBox = new NamePair(temp_String , TextResource.getText(temp_String));
        jobGroupTypeComboBox.addItem(jobGroupTypeInComboBox);
          
        jobGroupTypeComboBox.setSelectedIndex(0);
        jobGroupTypeComboBox.setEnabled(false);
        jobGroupTypeComboBox.addActionListener((ActionListener) this);
        jobGroupTypeComboBox.setPreferredSize(new Dimension(200,21));
        
        
        neTypeComboBox = new JComboBox();
        neTypeComboBox.setActionCommand("netype");
        NeType tempNeType = null;
        neTypeComboBox.addItem(jobGroup.getNeTypeName());  
        neTypeComboBox.setSelectedIndex(0);
        neTypeComboBox.setEnabled(false);
        neTypeComboBox.addActionListener((ActionListener) this);
        neTypeComboBox.setPreferredSize(new Dimension(200,21));
        /*
         * 下面是Version相关的设置,如果在Mapping中找不到匹配的NeType(网元类型名字),
         * 再去Server远程获取.
         */
        MeasurementInfoMgr measurementInfoMgr = MeasurementInfoMgr.getInstance(); 
        
        // The NeType is looked up first in the local mapping and then over RMI, and an RMI hit is
        // stored in the mapping; if both fail, versions stays an empty list.
        tempNeType = measurementInfoMgr.getNeTypeFromMapping(jobGroup.getNeTypeName().name);
        
        List versions = new ArrayList();
        
        if(tempNeType != null) 
        {
          versions = tempNeType.getVersionNames();                  
        }
        else
        {        

          if ((tempNeType = measurementInfoMgr.getNeTypeFromRmi(
        		  jobGroup.getOmcTypeName().name,                                                                                                     
        		  jobGroup.getNeTypeName().name)) != null)
          {  
	          	measurementInfoMgr.addNeTypeToMapping(jobGroup.getNeTypeName().name, tempNeType);
	          	versions = tempNeType.getVersionNames();
          }        
        }    
 
                 
		neVersionComboBox = new JComboBox();
		neVersionComboBox.setActionCommand("neVersion");
		neVersionComboBox.setPreferredSize(new Dimension(200,21));
         
        // The default entry uses the stored version string as both name and display name; if the
        // NeType's list holds a NamePair with that name, that entry replaces it. For example, a
        // stored "V2" matching a list entry named "V2" shows that entry's display name.
        NamePair version=new NamePair(jobGroup.getNeVersion(), jobGroup.getNeVersion());
         
        for(int i = 0, n = versions.size(); i < n; i++)
        {
            if(jobGroup.getNeVersion().equals(((NamePair)versions.get(i)).name))
        	{
        		version = (NamePair)versions.get(i);
        		break;
        	}
        }
        
        
        neVersionComboBox.addItem(version);
        neVersionComboBox.setSelectedIndex(0);
        neVersionComboBox.setEnabled(false);
        neVersionComboBox.addActionListener((ActionListener)this);
         
        JLabel firstLabelInthirdPanel 	= new JLabel(TextResource.getText("mestypeset_name") + " :"); 
        JLabel secondLabelInthirdPanel 	= new JLabel(TextResource.getText("mestype_name") + " :");
        JLabel thirdLabelInthirdPanel 	= new JLabel(TextResource.getText("mes_granularity") + " :");
        JLabel fourthLabelInthirdPanel 	= new JLabel(TextResource.getText("mes_begintime") + " :");

        mesTypeSetComboBox = new JComboBox();
        mesTypeSetComboBox.setActionCommand("mestypeset");
        mesTypeSetComboBox.addItem(jobGroup.getMeasurementTypeSetName());
        mesTypeSetComboBox.setSelectedIndex(0);
        mesTypeSetComboBox.setEnabled(false);
        mesTypeSetComboBox.addActionListener((ActionListener) this);
        mesTypeSetComboBox.setPreferredSize(new Dimension(200,21));
        
        mesTypeComboBox = new JComboBox();
        mesTypeComboBox.setActionCommand("mestype");
        mesTypeComboBox.addItem(jobGroup.getMeasurementTypeName());
        mesTypeComboBox.setSelectedIndex(0);
        mesTypeComboBox.setEnabled(false);
        mesTypeComboBox.addActionListener((ActionListener) this);
        mesTypeComboBox.setPreferredSize(new Dimension(200,21));
        
        
        granularityComboBox = new JComboBox();
        granularityComboBox.addItem(new Integer (jobGroup.getGranularity()));        
        granularityComboBox.setSelectedIndex(0);
        granularityComboBox.setActionCommand("granularity");
        granularityComboBox.setEnabled(false);
        granularityComboBox.addActionListener((ActionListener) this);
        granularityComboBox.setPreferredSize(new Dimension(200,21));
        
        // The time panel starts at the group's current begin time; its popup field is what the
        // form shows in the begin time cell.
        Calendar temp_Calendar = jobGroup.getBeginTime();                
        timeSelectPanel = new TimeSelectPanel(temp_Calendar);
        beginTimeComboBox = new JComboBox();
        // Calendar.MONTH is zero-based, hence the +1: a MONTH value of 2 is written as 3.
        beginTimeComboBox.addItem(temp_Calendar.get(Calendar.YEAR) + "/" + String.valueOf(temp_Calendar.get(Calendar.MONTH) + 1) +
        		"/" + temp_Calendar.get(Calendar.DAY_OF_MONTH));        
        beginTimeComboBox.setEnabled(false);
        beginTimeComboBox.setPreferredSize(new Dimension(200,21));
        JCPopupField cPopupField=timeSelectPanel.getTimeComp();
        cPopupField.setEnabled(false);
        cPopupField.setPreferredSize(new Dimension(200,21));
        
        jobGroupTypePanel = new JPanel();
        
        // The type combo holds one item here, so the type is shown as a bordered label whose name
        // is set to the NamePair key.
        if(jobGroupTypeComboBox.getItemCount() >1)
        	jobGroupTypePanel.add(jobGroupTypeComboBox);
        else
        {
        	jobGroupTypeLabel = new JLabel();
        	EtchedBorder jobGroupTypeEBorder = new EtchedBorder();
	        jobGroupTypePanel.setPreferredSize(new 
		            Dimension(1, 21));
	        jobGroupTypePanel.setBorder(jobGroupTypeEBorder);
	        jobGroupTypePanel.setLayout(new BorderLayout());
	        jobGroupTypePanel.add(jobGroupTypeLabel,BorderLayout.WEST);
	        jobGroupTypeLabel.setText(" " 
	        		+ ((NamePair)jobGroupTypeComboBox.getSelectedItem()).displayName );
	        jobGroupTypeLabel.setName(((NamePair)jobGroupTypeComboBox.getSelectedItem()).name);
        	
        } 
            
        
        // Each component is registered under a one-letter key, and stra arranges the keys four per
        // row so that each label sits beside its field.
        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(firstLabelInFirstPanel, "A");
        lh.addGUIElement(jobGroupNameField, "B");
        lh.addGUIElement(firstLabelInthirdPanel, "C");
        lh.addGUIElement(mesTypeSetComboBox, "D");
        
        lh.addGUIElement(secondLabelInFirstPanel, "E");
        lh.addGUIElement(jobGroupTypePanel, "F");
        lh.addGUIElement(secondLabelInthirdPanel, "G");
        lh.addGUIElement(mesTypeComboBox, "H");
        
        lh.addGUIElement(thirdLabelInFirstPanel, "I");
        lh.addGUIElement(neTypeComboBox, "J");
        lh.addGUIElement(thirdLabelInthirdPanel, "K");
        lh.addGUIElement(granularityComboBox, "L");
        
        lh.addGUIElement(fourthLabelInFirstPanel, "M");
        lh.addGUIElement(neVersionComboBox, "N");
        lh.addGUIElement(fourthLabelInthirdPanel, "O");
        lh.addGUIElement(cPopupField, "P");
     
        String[] stra = {
            "ABCD", "EFGH", "IJKL", "MNOP"};

        JPanel centerPanelInBackPanel = lh.layout(stra, (byte) 1);

        repeatTypeButton.setPreferredSize(new Dimension(170, 24));
        repeatTypeButton.setMnemonic(repeatTypeButton.getText().charAt(0));
        btnDetailMesItem.setPreferredSize(new Dimension(170, 24));
        btnDetailMesItem.setMnemonic(btnDetailMesItem.getText().charAt(0));

        // The repeat listener is attached whether or not the button is added here.
        if (  VersionControl.version == 1 ) 
        	buttonPanelInBackPanel.add(repeatTypeButton);
        buttonPanelInBackPanel.add(btnDetailMesItem);
               
        // An inner listener is used because the repeat button sets no action command for the
        // dialog's shared actionPerformed.
        repeatTypeButton.addActionListener
        	  (new java.awt.event.ActionListener()
        	    {
        	       public void actionPerformed(ActionEvent e)
        	       {
        	         repeatTypeButton_actionPerformed(e);
        	       }
        	    }); 
        
        btnDetailMesItem.setActionCommand("DetailedMesItem");
        btnDetailMesItem.addActionListener((ActionListener) this);
               
        backPanel.add(centerPanelInBackPanel, BorderLayout.CENTER);
        backPanel.add(buttonPanelInBackPanel, BorderLayout.SOUTH);
        frontPanel.add(backPanel, BorderLayout.CENTER);        
        
        getContentPane().add(frontPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel1, BorderLayout.SOUTH);             
    }
    
    /**
     * Builds the map passed to MesItemExamDialog.setInfoMap: the group, its OMC type, NE type,
     * measurement set and type, plus the NamePair selected in the version combo.
     */
    public Map  getInfoForExam()
    {
    	Map m = new HashMap();
    	m.put("jobGroup",jobGroup);
    	m.put("omcType",jobGroup.getOmcTypeName());
    	m.put("neType",jobGroup.getNeTypeName());
    	m.put("mesTypeSet",jobGroup.getMeasurementTypeSetName());
    	m.put("mesType",jobGroup.getMeasurementTypeName());
    	m.put("neVersion",neVersionComboBox.getSelectedItem());
    	return m;
    }
    
    /**
     * Dispatches on the action command: DetailedMesItem, Ok and Close. The combo boxes are also
     * registered here, but their commands match none of these branches, so their events do
     * nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
        String commandString = e.getActionCommand();       
     
        if( commandString == "DetailedMesItem" )
        {
        	// The exam dialog is made modal, so show blocks this handler until it is closed.
        	MesItemExamDialog mesItemExamDialog = new MesItemExamDialog(
        			                this,
        			                TextResource.getText("mes_item_exam"),
        			                 2);
        	mesItemExamDialog.setModal(true);
        	mesItemExamDialog.setInfoMap(getInfoForExam());
        	mesItemExamDialog.initDialog();
        	mesItemExamDialog.setSize(500,600);
        	mesItemExamDialog.setLocation(300,60);
        	mesItemExamDialog.show();
        }
        
        if ( commandString == "Ok" )
        {
          // A name that is empty after trimming is rejected before any comparison.
          if(jobGroupNameField.getText().trim().equals("")) 
        	{
                DialogTool.showInfoDialog(this, (TextResource.getText("job_set_lack_jobgroup_name")));
                return;        		
        	}
          Calendar beginTime = null;
          // The time panel may return either a Calendar or a Date; both are turned into a Calendar
          // so that instants can be compared.
          if(timeSelectPanel.getTimeValue() instanceof Calendar)
          {
          	beginTime = (Calendar)timeSelectPanel.getTimeValue();
          }
          else
          {
          	beginTime = Calendar.getInstance();
          	beginTime.setTime((Date)timeSelectPanel.getTimeValue());
          }
          
          // Times are compared as Date instants at millisecond precision. For example, the same
          // name with a time one hour later selects ONLY_CHANGE_BEGINTIME, and a new name with the
          // same time selects ONLY_CHANGE_GROUPNAME.
          if( jobGroupNameField.getText().equals(jobGroup.getJobGroupName())
        	   && jobGroup.getBeginTime().getTime().equals(beginTime.getTime())) 
          {
              DialogTool.showInfoDialog(this, (TextResource.getText("jobgroup_modify_lack_change")));
              return;        		          	
          }
          else if( jobGroupNameField.getText().equals(jobGroup.getJobGroupName())
        		   && ! jobGroup.getBeginTime().getTime().equals(beginTime.getTime()))
          {
        	  changeType = ONLY_CHANGE_BEGINTIME;
          }
          else if( !jobGroupNameField.getText().equals(jobGroup.getJobGroupName())
        		   && jobGroup.getBeginTime().getTime().equals(beginTime.getTime()))
          {
        	  changeType = ONLY_CHANGE_GROUPNAME;
          }
          else
        	  changeType = CHANGE_BOTH;
        	            
          // a new begin time may not lie more than one day in the past
          if(changeType == ONLY_CHANGE_BEGINTIME || changeType == CHANGE_BOTH )
          {
              if (timeSelectPanel.getTimeValue() instanceof Calendar)
              {
            	  // The cutoff is now minus one day and before is strict: a value 25 hours ago is
            	  // rejected, while one 23 hours ago passes.
            	  Calendar temp_Calendar = Calendar.getInstance();
                  temp_Calendar.add(Calendar.DATE, -1);
                  if ( ((Calendar)timeSelectPanel.getTimeValue()).before(temp_Calendar))
                  {
                      DialogTool.showInfoDialog(this, TextResource.getText("job_set_lack_time"));
                      return;
                  }
              }
              else
              {
                  Calendar temp_Calendar = Calendar.getInstance();
                  temp_Calendar.add(Calendar.DATE, -1);
                  if ( ((Date)timeSelectPanel.getTimeValue()).before(temp_Calendar.getTime()))
                  {
                      DialogTool.showInfoDialog(this, TextResource.getText("job_set_lack_time"));
                      return;               	  
                  }
              }        	  
          }

          // The new time is written into the shared group before the request and is undone in
          // finished if the server does not accept it; the name is only written after success.
          jobGroup.setBeginTime(beginTime);
          
          // The dialog stays open while the worker runs; closing is left to finished.
          UTSwingWorker worker = new UTSwingWorker(this);
          worker.start(); 
        }
        
        if (commandString == "Close")
        {
        	// Hiding first and then disposing releases the dialog's resources without sending any
        	// change.
        	this.setVisible(false);
        	this.dispose();
        }
        
    }

    /**
     * The following methods give the worker its settings: not in the background, no running icon,
     * a fixed label, not interruptible and no parent frame.
     */
    public boolean isBackGround()
    {
        return false;
    }
    
    public Icon getRunningIcon()
    {
        return null;
    }
    
    public String getDisplayLabelText()
    {
        // The progress text joins the operation message and the wait message with a comma and a
        // space.
        return TextResource.getText("job_oper_status_change_jobgroup") + ", " +TextResource.getText("job_oper_wait_msg");
    }
    
    public boolean isInterruptabled()
    {
        return false;
    }
    
    public JFrame getParentFrame()
    {
        return null;
    }
    
    /**
     * Builds both parameter arrays every time, but only those that changeType needs are sent. Slot
     * 0 of the result holds the rename reply and slot 1 the begin-time reply; a slot stays null
     * when its command is not sent.
     */
    public Object doConstruct()
    {   
    	Object[] parasJobGroupName = new Object[2];
    	Object[] parasBeginTime = new Object[2];    	 	 
        Object[] returnObj = new Object[2];
        
        returnObj[0] = null;
        returnObj[1] = null;
        
        parasJobGroupName[0] = jobGroup;
        parasJobGroupName[1] = jobGroupNameField.getText().trim();
                	
    	parasBeginTime[0] = jobGroup;
        // The begin-time command gets the group together with its job list from TableModelMgr,
        // looked up by the group id.
        parasBeginTime[1] = TableModelMgr.getInstance().getJobDataList(jobGroup.getJobGroupId());
    	
        switch (changeType)
        {
        case ONLY_CHANGE_GROUPNAME :
        	returnObj[0] = jobCmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ChangeJobGroupName, parasJobGroupName);
        	break;
        case ONLY_CHANGE_BEGINTIME :
        	returnObj[1] = jobCmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ChangeJobBeginTime, parasBeginTime);
        	break;
        case CHANGE_BOTH :        	
        	// The begin-time change goes first; if its reply is null or NONE, slot 0 stays null
        	// and finished treats the rename as not saved.
        	returnObj[1] = jobCmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ChangeJobBeginTime, parasBeginTime);
        	// rename only after the begin time change succeeded
        	if((returnObj[1]!=null) &&(!(returnObj[1] instanceof NONE)))
               returnObj[0] = jobCmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_ChangeJobGroupName, parasJobGroupName);         	
        	break;
        // The initial changeType of -1 ends here and yields a result of two nulls.
        default: break;
        }    	
       
        return returnObj;
    }

	/**
	 * Each change the server accepted is kept in jobGroup, the client view is updated and the
	 * dialog closes. When nothing was accepted the dialog stays open.
	 */
	public void finished(Object obj)
	{		
		Object[] result = (Object[])obj;
		// A rename counts as saved only when its reply is Boolean.TRUE. A time change counts as
		// saved for any reply that is neither null nor NONE. For example, {null, reply} keeps the
		// new time and the old name, then updates and closes; {FALSE, NONE} restores the time and
		// shows the error.
		boolean nameSaved = Boolean.TRUE.equals(result[0]);
		boolean timeSaved = result[1] != null && !(result[1] instanceof NONE);
		if (!timeSaved)
			jobGroup.setBeginTime(original_BeginTime);
		// When neither change was accepted, the time has already been restored above, so jobGroup
		// holds its starting values again.
		if (!nameSaved && !timeSaved)
		{
			DialogTool.showErrorMessageDialog(this, TextResource.getText("job_operation_status_updatefailed"));
			return;
		}
		// The name is stored trimmed, matching the text sent in doConstruct.
		if (nameSaved)
			jobGroup.setJobGroupName(jobGroupNameField.getText().trim());
    	// The client view is refreshed from the group, which now carries only the accepted
    	// changes.
    	UTPMJobAction.pureUpdateClient(jobGroup,7);
    	 setVisible(false);
    	 this.dispose();
	}	

    /**
     * Each click builds a new modal 390 by 160 dialog, but the settings panel is built once from
     * the group's repeat time and measurement repeat type and then reused. It is disabled, so the
     * view is read-only, and setVisible blocks until Ok hides and disposes the dialog.
     */
    public void repeatTypeButton_actionPerformed(ActionEvent e)
    {
        repeatTimeDialog = new JDialog(this, TextResource.getText("repeat_dialog_title"), true);
        repeatTimeDialog.setSize(390, 160);
        if(jrsp==null)
        {
        	jrsp=new JobRepeatSettingPanel(jobGroup.getRepeatTime());
        	jrsp.updateRepeatType(jobGroup.getMeasurementType().getRepeatType());
        }
        jrsp.setEnable(false);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = UTButtonFactory.getInstance().createButton(100);
        okButton.setMnemonic(okButton.getText().charAt(0));
        okButton.addActionListener (new java.awt.event.ActionListener()
 	       {
			public void actionPerformed(ActionEvent e)
			{
				repeatTimeDialog.setVisible(false);
				repeatTimeDialog.dispose();
			}
			});
        buttonPanel.add(okButton);
        
        repeatTimeDialog.getContentPane().setLayout(new BorderLayout());
        repeatTimeDialog.getContentPane().add(jrsp, BorderLayout.CENTER);
        repeatTimeDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        DialogTool.centerDialogOnScreen(repeatTimeDialog);
        repeatTimeDialog.setVisible(true);
    }
}

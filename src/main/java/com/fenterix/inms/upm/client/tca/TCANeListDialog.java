/*
 * Shows the measurement-object tree of one TCA job group in a dialog and lets the user suspend or
 * resume the TCA jobs on the checked objects. Construction builds the Swing layout, stores the
 * group, derives a MeasurementType from it for the tree panel, and reads the server's customize
 * info to decide which of the two buttons stay enabled. Both buttons lead into commonOperation
 * with an operation id, 2 for suspend and 3 for resume. commonOperation requires every checked
 * node to be at the leaf object level, sends the jobs through TCAMainFrame.tcaServerAgent, marks
 * each succeeded node with the operation, shows per-job results and writes an operation log entry.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.log.PMLogMgr;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.tca.util.MessageShowerDialog;
import com.fenterix.inms.upm.client.tca.util.ResultBean;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.AdditionalInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class TCANeListDialog extends JDialog{
	private JPanel mainPanel;
	private JPanel neListPanel;
	private JButton closeBtn;
	private JButton resumeBtn;
	private JButton suspendBtn;
	private TCAJobGroup tcaJobGroup;
	private JPanel tcaMoCheckTreePanel;
	/**
	 * Tree panel built in initEntity from the job group; commonOperation reads the checked nodes
	 * from it and repaints it afterwards.
	 */
	private TCAMOCheckTreeGeneralOperPanel tcaMoCheckTreeModifierPanel;
	/**
	 * Server customization for the group's measurement type, first set in initSelf and replaced on
	 * every getLeafNamePair call.
	 */
	private CustomizeInfo customizeInfo;
	/**
	 * Built once in initEntity and handed to the tree panel so that it can filter objects by
	 * measurement type.
	 */
	private MeasurementType mt;

	/**
	 * createUI has to run before init because init configures the components created there, and
	 * tcaJobGroup has to be set before init because initEntity and initSelf read it.
	 */
	public TCANeListDialog(JFrame owner,TCAJobGroup tcaJobGroup) {
		super(owner);
		createUI();
		this.tcaJobGroup = tcaJobGroup;
		init();
	}

	/**
	 * Same build order as the frame-owned constructor, but with a dialog as the owner.
	 */
	public TCANeListDialog(JDialog owner,TCAJobGroup tcaJobGroup) {
		super(owner);
		createUI();
		this.tcaJobGroup = tcaJobGroup;
		init();
	}

	/**
	 * initAction runs before initGUILabel because setAction copies the action's name into the
	 * button text, and these actions have no name, so labels set earlier would be cleared.
	 * initSelf runs last because it packs the finished content.
	 */
	private void init(){
		initEntity();
		initAction();
		initGUILabel();
		initPanelBorder();
		initSelf();
	}

	private void initGUILabel(){
		closeBtn.setText(TCAClientResource.CLOSE);
		// Each mnemonic is the first letter of its label, so an empty label would throw
		// StringIndexOutOfBoundsException.
		closeBtn.setMnemonic(TCAClientResource.CLOSE.charAt(0));
		suspendBtn.setText(TCAClientResource.SUSPEND);
		suspendBtn.setMnemonic(TCAClientResource.SUSPEND.charAt(0));
		resumeBtn.setText(TCAClientResource.RESUME);
		resumeBtn.setMnemonic(TCAClientResource.RESUME.charAt(0));
	}

	private void initPanelBorder(){
		neListPanel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEmptyBorder(2,5,5,5),
			BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(TCAClientResource.NELIST),
				BorderFactory.createEmptyBorder(0,5,5,5))));
	}

	private void initAction(){
		suspendBtn.setAction(new OnSuspendAction());
		resumeBtn.setAction(new OnResumeAction());
		closeBtn.setAction(new OnCloseAction());
	}

	private void initEntity(){
        tcaMoCheckTreePanel.setLayout(new BorderLayout());
        tcaMoCheckTreeModifierPanel = new TCAMOCheckTreeGeneralOperPanel(tcaJobGroup);
        mt = getMeasurementTypeFromTCAJobGroup();
        tcaMoCheckTreeModifierPanel.setMeasurementType(mt);
        tcaMoCheckTreePanel.add(tcaMoCheckTreeModifierPanel);
	}

	/**
	 * Each call builds a new MeasurementType from the names stored in the group. The two
	 * AdditionalInfo entries, keyed "mesItem" and "interval", carry the measurement item and the
	 * interval as filter values for the server and the tree panel.
	 */
	private MeasurementType getMeasurementTypeFromTCAJobGroup(){
		MeasurementType mesType = new MeasurementType();
		mesType.setOmcType(tcaJobGroup.getOmcType().name);
		mesType.setNeType(tcaJobGroup.getNeType().name);
		mesType.setMesTypeSet(tcaJobGroup.getMeasurementTypeSetName().name);
		mesType.setMesType(tcaJobGroup.getMeasurementTypeName().name);
		mesType.setVersion(tcaJobGroup.getVersion());
		AdditionalInfo[] infoForFilter = new AdditionalInfo[2];
		infoForFilter[0] = new AdditionalInfo("mesItem",tcaJobGroup.getMeasurementItem().name);
		infoForFilter[1] = new AdditionalInfo("interval",new Integer(tcaJobGroup.getInterval()));
		mesType.setAdditionalInfoList(infoForFilter);
		return mesType;
	}

	/**
	 * Both buttons start out enabled, so only disabling is needed. A null or empty operation
	 * string keeps both enabled; otherwise the string is split on DELIM and lowercased, and a
	 * button is disabled when its word is absent. For example, "Suspend" leaves suspend enabled
	 * and disables resume.
	 */
	private void initSelf(){
		customizeInfo = TCAMainFrame.tcaServerAgent.getCustomizeInfo(this.getMeasurementTypeFromTCAJobGroup());
		String operation = customizeInfo.getOperation();
		if(operation == null || operation.length() == 0){
			suspendBtn.setEnabled(true);
			resumeBtn.setEnabled(true);
		}else{
			StringTokenizer st = new StringTokenizer(operation,TCAClientResource.DELIM);
			List operations = new ArrayList();
			while(st.hasMoreTokens()){
				operations.add(st.nextToken().toLowerCase());
			}
			if(!operations.contains("suspend"))
				suspendBtn.setEnabled(false);
			if(!operations.contains("resume"))
				resumeBtn.setEnabled(false);
		}
		// pack sets the size from the added content, so centering must come after it to use the
		// final size.
		getContentPane().add(mainPanel);
		pack();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        GuiUtil.centerOnScreen(this);
	}

	/**
	 * 2 is the suspend id that maintainTCAJob and getTCAOperationResID expect.
	 */
	class OnSuspendAction extends AbstractAction{
		public void actionPerformed(java.awt.event.ActionEvent e) {
			commonOperation(2);
		}
	}

	/**
	 * 3 is the resume id that maintainTCAJob and getTCAOperationResID expect.
	 */
	class OnResumeAction extends AbstractAction{
		public void actionPerformed(java.awt.event.ActionEvent e) {
			commonOperation(3);
		}
	}

	class OnCloseAction extends AbstractAction{
		public void actionPerformed(java.awt.event.ActionEvent e) {
			dispose();
		}
	}

	private void commonOperation(int operationId){
		List selectedMo = tcaMoCheckTreeModifierPanel.getAllSelectedMoNode();
		// An empty selection stops here with an info message, and nothing is sent or logged.
		if (selectedMo != null && selectedMo.size() == 0) {
			DialogTool.showInfoDialog( this,TCAClientResource.INSATNCEEMPTY);
			return;
		}
		// isLeaf becomes false as soon as one checked object's type differs, ignoring case, from
		// the leaf level name in the customize info; the whole request is then refused.
		boolean isLeaf = true;
		List selectedMesJobList = new ArrayList();
		NamePair leaf = getLeafNamePair();
		Map jobToMONode = new LinkedHashMap();
		TCAMONode tcaMONode;
		for(int i = 0,size = selectedMo.size();i < size;i ++){
			tcaMONode = (TCAMONode) selectedMo.get(i);

			MoInfo tmpMoInfo = (MoInfo)tcaMONode.getUserObject();

            MeasurementObject mesObject = tmpMoInfo.getMo();
            if(! mesObject.getMeasurementObjectType().equalsIgnoreCase(leaf.name))
                isLeaf = false;
            // Only nodes whose extra info holds a job are sent. jobToMONode lets each feedback
            // entry find its node again, matching by the job's equals/hashCode.
            Object tcaMeasurementJob = tmpMoInfo.getExtraInfo();
            if(tcaMeasurementJob!=null){
            	selectedMesJobList.add(tcaMeasurementJob);
            	jobToMONode.put(tcaMeasurementJob,tcaMONode);
            }
		}
		if(!isLeaf){
			leaf.toString();
			DialogTool.showInfoDialog(this,TCAClientResource.MONOTLeaf + " " + leaf.showDisplayName);
			return;
		}

		// With no jobs collected the method returns silently, before the try, so no log entry is
		// written.
		if(selectedMesJobList == null || selectedMesJobList.size() == 0){
			return;
		}else{
			Map errorMap = new LinkedHashMap();

			/******** Log BEGIN ***********/
			short logstatus = -1;
			/******** Log END ***********/

			try{

				// The server call sits inside try so that the finally block logs on every path,
				// including early returns and exceptions. logstatus stays -1 unless at least one
				// job succeeds; it becomes 1 when all succeed and 111 when results are mixed.
				List jobFeedBack = TCAMainFrame.tcaServerAgent.maintainTCAJob(operationId,tcaJobGroup, selectedMesJobList);
				// A null or empty feedback list shows the failure message for the operation and
				// returns, and the finally block still logs with status -1.
				if(jobFeedBack == null || 0 == (jobFeedBack.size())){
					if(operationId == 2){
						DialogTool.showErrorMessageDialog( this,TCAClientResource.TCA_Suspend_Fail);
						return;
					}else if(operationId == 3){
						DialogTool.showErrorMessageDialog( this,TCAClientResource.TCA_Resume_Fail);
						return;
					}else{
						DialogTool.showErrorMessageDialog( this,TCAClientResource.WRONG);
						return;
					}
				}
				errorMap.clear();
				int suc_count = 0;
				int fail_count = 0;
				TCAJobResultFeedback tcaJobResult;
				for(int i = 0 ,feedbackCount = jobFeedBack.size();i < feedbackCount;i ++){
					tcaJobResult = (TCAJobResultFeedback)jobFeedBack.get(i);

					String modisplayName = null;
					try{
						// If the display name lookup throws or gives null, the object's own name
						// is used as its display name.
						modisplayName = TCAMainFrame.tcaServerAgent.getMoDisplayName(this.tcaJobGroup,tcaJobResult.getJob().getTcaMeasurementObject());
					}catch(Exception e){
						e.printStackTrace();
					}
					if(null != modisplayName){
						tcaJobResult.getJob().getTcaMeasurementObject().setDisplayName(modisplayName);
					}
					else{
						tcaJobResult.getJob().getTcaMeasurementObject().setDisplayName(tcaJobResult.getJob().getTcaMeasurementObject().getName());
					}

					// The index prefix keeps errorMap keys unique even when two objects share a
					// display name, for example "0:N1--B1--P1".
					String id = i + ":" + getTCAMeasurementObjWholeDisplayName(tcaJobResult.getJob());

					// Feedback code 1 means success and becomes result code 0; any other value
					// becomes 1.
					int errorCode = tcaJobResult.getErrorCode() == 1?0:1;
					if( errorCode == 0){
						// A succeeded node is unchecked and its display state is set to the
						// operation id.
						TCAMONode moNode = (TCAMONode) jobToMONode.get(tcaJobResult.getJob());
						if(moNode != null){
							moNode.setSelected(false);
							MoInfo moInfo = (MoInfo) moNode.getUserObject();
							moInfo.setStateForDisplay(operationId);
						}
						suc_count ++;
					}else{
						fail_count ++;
					}
					String message = TCAClientResource.NELIST;
                    errorMap.put(id, new ResultBean(id, errorCode, message));
				}
				if(!errorMap.isEmpty()){
					new MessageShowerDialog(this,errorMap).show();
				}

				/******** Log BEGIN ***********/
				if((suc_count > 0) && (fail_count > 0))
					logstatus = 111;
				else if((suc_count > 0) && (fail_count == 0))
					logstatus = 1;
				/******** Log END ***********/
			} finally {
				/******** Log BEGIN ***********/
				String operationObj = TextResource.getText("TCA_Name") + ": " + tcaJobGroup.getName();
				// The remark records the operation's text and the group's id and name, and the log
				// entry is keyed by the same resource id.
				String remarkStr = TextResource.getText(getTCAOperationResID(operationId))+ ": "
				+"TCAJobGroupID = " + tcaJobGroup.getJobGroupId() + ", "
				+"TCAJobGroupName = " + tcaJobGroup.getName();
				PMLogMgr.getInstance().log(4, operationObj, getTCAOperationResID(operationId), remarkStr,logstatus);
				/******** Log END ***********/
			}
			// Runs only after the try completes without returning or throwing. Every originally
			// checked node is checked again, including the ones unchecked on success, and then the
			// tree is repainted.
			TCAMONode tcaMONode1;
            for (int i = 0, selectedCount = selectedMo.size(); i < selectedCount; i++) {
                tcaMONode1 = (TCAMONode) selectedMo.get(i);
                tcaMONode1.setSelected(true);
            }
            tcaMoCheckTreeModifierPanel.repaint();
		}
	}

	 /**
	  * Maps an operation id to its log resource id; any id other than 2, 3 or 4 gives UNKNOWN.
	  */
	 private String getTCAOperationResID(int operationId){
		switch(operationId){
			case 2:return TCAClientResource.RESID_SUSPENDTCAJOBGROUP;
			case 3:return TCAClientResource.RESID_RESUMETCAJOBGROUP;
			case 4:return TCAClientResource.RESID_MODIFYTCAJOBGROUP;
		}
		return TCAClientResource.UNKNOWN;
    }

	/**
	 * Builds the display name of the job's measurement object, prefixed
	 * with the display names of its parents up to the NE level.
	 * @param tcaJob
	 * @return
	 */
	String getTCAMeasurementObjWholeDisplayName(TCAMeasurementJob tcaJob){
		// A job without a measurement object gives an empty name.
		MeasurementObject mo =tcaJob.getTcaMeasurementObject();
		if(mo == null) return "";
	 	MeasurementObject currentMo =mo;
	 	String ret = mo.getDisplayName();
	 	// Walks up the parent chain, prepending each parent's display name with "--", and stops at
	 	// an NE-type object or at the top. For a port P1 under board B1 under NE N1 the result is
	 	// "N1--B1--P1"; an NE on its own gives just its name.
	 	while(currentMo!=null&&
	 		!currentMo.getMeasurementObjectType().equalsIgnoreCase("NE")){
		 	currentMo=currentMo.getParentMeasurementObject();
		 	if(currentMo==null)
		 		break;
		 	else
			 	ret = currentMo.getDisplayName()+"--"+ret;
	 	}
	 	return ret;
	}

	/**
	 * Fetches the customize info from the server again, overwrites the field, and returns the
	 * level name pair of the leaf objects.
	 */
	private NamePair getLeafNamePair(){
    	customizeInfo = TCAMainFrame.tcaServerAgent.getCustomizeInfo(getMeasurementTypeFromTCAJobGroup());
    	return customizeInfo.getMesObjectLevel();
    }

	/**
	 * Puts the tree panel in the center of the NE list panel and the buttons in a right-aligned
	 * row below it. The buttons have no text until initGUILabel runs.
	 */
	private void createUI(){
		mainPanel = new JPanel(new BorderLayout());

		neListPanel = new JPanel(new BorderLayout());
		mainPanel.add(neListPanel,BorderLayout.CENTER);

		tcaMoCheckTreePanel = new JPanel(new BorderLayout());
		neListPanel.add(tcaMoCheckTreePanel,BorderLayout.CENTER);

		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		mainPanel.add(southPanel,BorderLayout.SOUTH);

		suspendBtn = new UPMButton();
		resumeBtn = new UPMButton();
		closeBtn = new UPMButton();

		southPanel.add(suspendBtn);
		southPanel.add(resumeBtn);
		southPanel.add(closeBtn);
	}
}

/*
 * Wizard page that prints a summary of a DataProfile into a scrollable text area before the
 * profile is created: its name, data sources, indices and measurement items. setWizard must be
 * called before the page is shown, because getDisplayer, next and back all change the wizard's
 * buttons. next sends the profile to the data source command executor and returns a
 * DataProfileResultPanel for the outcome. back restores the usual Next label.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.datasource.DataSourceCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.misc.OperationResult;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DataProfileCheckPanel extends JPanel implements WizardPage 
{
	
	private static final long serialVersionUID = 6493785430719370497L;

	DataProfile dataProfile;
	
	/**
	 * Set by setWizard and null until then; getDisplayer, next and back all dereference it.
	 */
	UTBaseWizard wizard;

	public DataProfileCheckPanel(DataProfile dataProfile)
	{
		init(dataProfile);
	}
	
	public void init(DataProfile dataProfile)
	{
		// The profile must have non-null data sources, indices and measurement items, because each
		// is read without a null check.
		this.dataProfile = dataProfile;
		
		JLabel topLable = new JLabel(TextResource.getText("dp_text_check"));
		
		JTextArea dataProfileContentTextArea = new JTextArea("");
		
		
		dataProfileContentTextArea.append(TextResource.getText("dp_title_dataProfile")+":"+dataProfile.getName()+"\n");
		dataProfileContentTextArea.append("--------------------------------------------\n");
		
		dataProfileContentTextArea.append(TextResource.getText("dp_title_dataSources")+":"+"\n");
		int dataSourceCount = dataProfile.getDataSources().size();
		for(int i=0;i<dataSourceCount;i++)
		{
			// Elements of the data source list are cast to DataSource, so any other type throws
			// ClassCastException.
			DataSource dataSource = (DataSource)dataProfile.getDataSources().get(i);
			dataProfileContentTextArea.append(dataSource.getName()+"\n");
		}
		dataProfileContentTextArea.append("--------------------------------------------\n");
		dataProfileContentTextArea.append(TextResource.getText("dp_title_indices")+":" +"\n");
		IndexItem[] indices = dataProfile.getIndices();
		int indexCount = indices.length;
		for(int i=0;i<indexCount;i++)
		{
			dataProfileContentTextArea.append(indices[i].getnamePair().toString() +"\n");
		}
		
		dataProfileContentTextArea.append("--------------------------------------------\n");
		dataProfileContentTextArea.append(TextResource.getText("dp_title_itmes")+":"+"\n");
		MeasurementItem[] items = dataProfile.getMeasureItems();
		int itemCount = items.length;
		for(int i=0;i<itemCount;i++)
		{
			dataProfileContentTextArea.append(items[i].getNamePair().toString()+"\n");
		}
		
		// Moves the caret back to the start so the scroll pane shows the top of the summary rather
		// than the last appended line.
		dataProfileContentTextArea.setCaretPosition(0);	
		JLabel bottomLabel = new JLabel(TextResource.getText("dp_text_check_notice"));	
		
		JPanel uPanel = new JPanel();
		uPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		uPanel.add(topLable);
		
		JPanel bPanel = new JPanel();
		bPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		bPanel.add(bottomLabel);
		
		JPanel cPanel = new JPanel();
		cPanel.setLayout(new BorderLayout());

		final JScrollPane textAreaPanel = new JScrollPane(dataProfileContentTextArea);

		cPanel.add(textAreaPanel, BorderLayout.CENTER);
		
		setLayout(new BorderLayout());
		add(uPanel,BorderLayout.NORTH);
		add(cPanel,BorderLayout.CENTER);
		add(bPanel,BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}
	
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
		return TextResource.getText("dp_panel_check");
	}

	public JPanel getDisplayer() 
	{
		// Shows and enables the middle-page button and relabels Next as Create, because moving
		// forward from this page creates the profile.
		wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
		wizard.setButtonEnabled(WizardConstants.BUT_MIDDLE_PAGE);
		wizard.setNextButtonText(WizardConstants.CREATE);
		return this;
	}

	public WizardPage next() throws SwitchVetoException
	 {
		// Relabels the button to Finish for the result page that follows.
		wizard.setNextButtonText(WizardConstants.FINISH);
		CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_DATASOURCE);
		OperationResult result = null;
		if (cmd == null)
		{
			// When no data source executor is available, an empty OperationResult is passed on
			// instead of running the command.
			result = new OperationResult();
		} 
		else
		{
			// The command takes the whole profile as its only parameter, and its return value is
			// cast to OperationResult.
			Object[] params = new Object[1];
			params[0] = dataProfile;
			// command code for creating the data profile
			result = (OperationResult) cmd.doSmartCommand(DataSourceCmdExecutor.CMD_ACTION_CREATEDATASOURCE, params);
		}
       
    	DataProfileResultPanel panel = new DataProfileResultPanel(result);
		return panel;
	}

	public void back() throws SwitchVetoException
	{
    	// Going back restores the Next label that getDisplayer changed to Create.
    	wizard.setNextButtonText(WizardConstants.NEXT);
	}

	public boolean buttonClicked(int buttonIndex)
	{
		// Every button click is accepted.
		return true;
	}

	public String getHelpID()
	{
		return null;
	}

	public String getPageKey() {
		return "DataProfileCheckPanel";
	}

	public Object getPageDataModel() {
		return null;
	}

	/**
	 * Always reports the page as updated, whatever oldObject holds.
	 */
	public boolean isPageUpdate(Object oldObject) {
		
		return true;
	}



}

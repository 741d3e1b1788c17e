/*
 * Wizard page where the user picks the measurement objects a report template covers, plus a
 * topology name, a job-MO tree mode and a subtotal flag. setWizard must be called first, because
 * initData, getDisplayer, next and saveData all cast the wizard to TemplateWizard. On display,
 * initData builds the selection panel once a data source exists. On the first display the page
 * also runs a worker behind a wait dialog, which in MODIFY status restores earlier choices through
 * loadData. The tree-mode flag and the selection param are shared with the Proxy4Template
 * singleton. saveData returns the chosen tags to the wizard, and next checks the selection before
 * choosing the following page.
 */
package com.fenterix.inms.upm.client.template.panel;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.customized.cmo.mgr.Proxy4Template;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.template.main.TemplateWizard;
import com.fenterix.inms.upm.client.template.main.TemplateWizardDataIntf;
import com.fenterix.inms.upm.client.template.panel.common.SelectMeasurementObject;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.template.util.TemplateWizardRoadmap;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.reporttemplate.entities.TagMgr;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class TemplateMOFilter implements WizardPage, TemplateWizardDataIntf
{
	private JPanel panMO = null;
	private JPanel paneCenter = null;
	private TitledBorder titleBorderMOSelection = null;
	private JLabel labGuide = null;
	private JPanel paneMoSel = null;
	
	private JCheckBox cboxGroup = null;
	private JCheckBox cboxMOModel = null;
	
	private JPanel panCbox  = null;
	
	/**
	 * One param object is reused for every panel build and handed to Proxy4Template, so setting
	 * its selected MOs changes what the tree shows.
	 */
	private MOSelectionParam param = null;
	private SelectMeasurementObject moSelection = null;
	
	/**
	 * Holds the data source's topology names as NamePair items; it is filled only by initData.
	 */
	private JComboBox boxTopoInfoSet = new JComboBox();
	private Map topoInfo = null;
	
	/**
	 * Serves as the run-once guard for initData: once it is non-null, initData returns at once.
	 */
	private DataSource datasource = null;
	/**
	 * Raised only by loadData; getDisplayer skips the background worker once it is at least 1, so
	 * outside MODIFY status every display starts the worker again.
	 */
	int loadDataTime = 0;
	
	private String inputMode = null;
	
	public TemplateMOFilter()
	{
		createComponents();
		layoutUI();
		initListener();
	}
	
	public JPanel getMOSelectionPane()
	{
		initData();
		
		return panMO;
	}
	
	/**
	 * If getTagList throws, the empty list created here is used, so the topology and tree-mode
	 * tags are still passed to the wizard.
	 */
	public void saveData()
	{
		ArrayList	tagList = new ArrayList();
		Tag			tempTag = null;
		String		tagValue = null;
		
		try
		{
			tagList = moSelection.getTagList(1);
		}
		catch(Exception e)
		{
		}
		
		// A null selection (an empty combo) adds no MO_TOPONAME tag.
		Object obj = boxTopoInfoSet.getSelectedItem();
		if (obj instanceof NamePair)
		{
			tagValue = ((NamePair) obj).name;
			tempTag = new Tag("MO_TOPONAME", tagValue);
			tagList.add(tempTag);
		}
		
		// JOB_MO_TREE_MODE is always written as TRUE or FALSE; loadData reads it back to restore
		// the checkbox.
		if(cboxMOModel.isSelected())
		{
			tempTag = new Tag("JOB_MO_TREE_MODE", "TRUE");
			tagList.add(tempTag);
		}
		else
		{
			tempTag = new Tag("JOB_MO_TREE_MODE", "FALSE");
			tagList.add(tempTag);
		}
		
		((TemplateWizard) wizard).setSelectedMO(tagList);
	}
	
	private void createComponents()
	{
		panMO = new JPanel(new BorderLayout());
		
		labGuide = new JLabel(TemplateGUIConstants.SELECT_MO_GUIDE);
		labGuide.setPreferredSize(new Dimension(500, 30));

		paneCenter = new JPanel(new BorderLayout());
		
		titleBorderMOSelection = BorderFactory.createTitledBorder(TemplateGUIConstants.MEASUREMENT_OBJECT);
		paneMoSel = new JPanel(new BorderLayout());
		paneMoSel.setBorder(BorderFactory.createCompoundBorder(titleBorderMOSelection,
				BorderFactory.createEmptyBorder(0, 5, 5, 5)));

		cboxGroup = new JCheckBox(TemplateGUIConstants.SUBTOTAL);
		cboxMOModel = new JCheckBox(TemplateGUIConstants.USE_JOB_MO);
		
		moSelection = new SelectMeasurementObject();
		
		param = new MOSelectionParam() ;
		param.setType(4);
		
		// Starts the proxy flag in step with the checkbox, which is unselected at this point, so
		// the flag starts as false.
		Proxy4Template.getInstance().setIsjobMO(cboxMOModel.isSelected());
	}
	
	private void layoutUI()
	{
		panCbox = new JPanel(new GridLayout(1, 2));
		panCbox.add(cboxMOModel);
		panCbox.add(cboxGroup);
		panCbox.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		paneCenter.add(paneMoSel, BorderLayout.CENTER);
		paneCenter.add(panCbox, BorderLayout.SOUTH);
		
		JPanel panTop = new JPanel(new BorderLayout());
		panTop.add(labGuide, BorderLayout.CENTER);
		panTop.add(boxTopoInfoSet, BorderLayout.SOUTH);
		
		panMO.add(panTop, BorderLayout.NORTH);
		
		panMO.add(paneCenter, BorderLayout.CENTER);
		panMO.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}
	
	private void initListener()
	{
		// Only an explicit No undoes the tick and leaves the proxy alone; closing the dialog gives
		// CLOSED_OPTION, so the code goes on as if Yes was chosen. Unticking the box skips the
		// dialog.
		cboxMOModel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(cboxMOModel.isSelected())
				{
					int option = JOptionPane.showConfirmDialog(wizard.getDialog(),
											   TemplateGUIConstants.JOB_MO_SLOW,
											   TemplateGUIConstants.WARN,
											   JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.NO_OPTION)
					{
						cboxMOModel.setSelected(false);
						return;
					}
				}
				
				Proxy4Template.getInstance().setIsjobMO(cboxMOModel.isSelected());
				// Switching modes throws away the current selection and rebuilds the tree, so
				// objects picked in one mode are not carried over into the other.
				param.setSelectedMO(new ArrayList());
				Proxy4Template.getInstance().setParam(param);
				moSelection.resetTree();
			}
		});
	}
	
	/**
	 * If the wizard has no data source yet, datasource stays null and the whole setup is retried
	 * on the next call.
	 */
	private void initData()
	{		
		if (datasource != null)
		{
			return;
		}
		
		datasource = ((TemplateWizard) wizard).getDataSource();
		if (datasource == null)
		{
			return;
		}
		
		param.setMeasurementType(datasource.getMeasurementType());
		param.setDataSource(datasource);
		
		moSelection.setParentWin(wizard.getDialog());
		// The panel is added only once here; loadData later swaps it out through removeAll.
		paneMoSel.add(moSelection.getPanel(param, null), BorderLayout.CENTER);
		
		//update the ComboBox which contain toponame list.
	    topoInfo = datasource.getMeasurementType().getTopoInfo();
	    Set keyList = topoInfo.keySet();
	    NamePair namePair = null;
	    Object displayName = null;
	    boxTopoInfoSet.removeAllItems();
		
	    // Keys are read by position from a fresh keySet array, so the combo follows the map's
	    // iteration order; any key that is not a NamePair raises ClassCastException.
	    for(int i = 0; i < topoInfo.size(); i++)
	    {
	    	displayName = keyList.toArray()[i];
	    	namePair = (NamePair) displayName;
			boxTopoInfoSet.addItem(namePair);
	    }
	    
	    // With a single topology name the combo is hidden, but addItem has already selected that
	    // item, so saveData still writes it as MO_TOPONAME.
	    if (topoInfo.size() > 1)
	    {
	    	boxTopoInfoSet.setVisible(true);
	    }
	    else
	    {
	    	boxTopoInfoSet.setVisible(false);
	    }
	}
	
	/**
	 * Throwing the veto stops the wizard from leaving the page while no object is selected.
	 */
	private void checkData() throws SwitchVetoException
	{
		if(!moSelection.checkSelectedMO(1))
		{
			throw new SwitchVetoException(TemplateGUIConstants.MO_NO_SELECT);
		}
	}
	
	private UTBaseWizard wizard = null;
	
	/**
	 * A DataProfile source locks the job-MO checkbox in its current state, which is unselected
	 * unless loadData has changed it.
	 */
	public void setWizard(UTBaseWizard w)
	{
		wizard = w;
		if (w != null &&
				((TemplateWizard) wizard).getDataSource() instanceof DataProfile)
		{
			cboxMOModel.setEnabled(false);
		}
	}

	public WizardRoadmap getContents()
	{
		if (((TemplateWizard)wizard).isChartDisplay())
		{
			return TemplateWizardRoadmap.getTemplateRoadmapWithChart();
		}
		else
		{
			return TemplateWizardRoadmap.getTemplateRoadmapWithoutChart();
		}
	}

	public String getPageTopic()
	{
		return TemplateGUIConstants.SELECT_MO_TOPIC;
	}

	public JPanel getDisplayer()
	{
		wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
		
		wizard.setButtonEnabled(WizardConstants.BUT_BACK_ENABLE
				| WizardConstants.BUT_NEXT_ENABLE
				| WizardConstants.BUT_CANCEL_ENABL
				| WizardConstants.BUT_HELP_ENABLE );
		
		// initData runs before the worker starts, so the topology combo is already filled when
		// loadData searches it for MO_TOPONAME.
		initData();
		
		if (loadDataTime >= 1)
		{
			return getMOSelectionPane();
		}
		else
		{
			// construct takes the StdWorkerDialog from the worker's user object so that finished
			// can close it; any exception from loadData is printed, and the page still returns its
			// panel.
			SwingWorker job = new SwingWorker()
			{
				public Object construct()
				{
					try
					{
						if (getUserObject() instanceof StdWorkerDialog)
						{
							displayer = (StdWorkerDialog) getUserObject();
						}
						
						if (((TemplateWizard) wizard).getStatus() == TemplateWizard.MODIFY)
						{
							loadData(((TemplateWizard) wizard).getOldMeasurementObjects());
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					return null;
				}

				public void finished()
				{
					displayer.close();
				}
				
				private StdWorkerDialog displayer = null;
			};
			
			new StdWorkerDialog(MainFrame.getInstance(), 
					job, 
					TextResource.getText("job_oper_title"), 
					TextResource.getText("job_oper_wait_msg"), 
					true, 
					0);
			
			// The second initData call inside getMOSelectionPane does nothing, because datasource
			// is already set.
			return getMOSelectionPane();
		}
	}

	/**
	 * Before moving on, the display index list and the group flag are stored on the wizard. Ticked
	 * subtotal leads to the subtotal page; otherwise the filter page follows.
	 */
	public WizardPage next() throws SwitchVetoException
	{
		checkData();
		
		((TemplateWizard)wizard).setDisplayIndexList(moSelection.getDisplayIndexList());
		((TemplateWizard)wizard).setGroupByMO(cboxGroup.isSelected());
		if (cboxGroup.isSelected())
		{
			return new TemplateMISubtotal();
		}
		else
		{
			// In this branch the checkbox is unticked, so the filter page always receives false.
			return new TemplateMIFilter(cboxGroup.isSelected());
		}
	}

	public void back() throws SwitchVetoException
	{
		return ;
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
		return TemplateGUIConstants.SELECT_INDEX;
	}

	/**
	 * The first element is always the group flag as a Boolean, followed by the selection tags; if
	 * getTagList throws, the list holds only the flag.
	 */
	public Object getPageDataModel()
	{
		List dataList = new ArrayList();
		
		dataList.add(new Boolean(cboxGroup.isSelected()));
		try
		{
			dataList.addAll(moSelection.getTagList(1, false));
		}
		catch(Exception e)
		{
		}
		
		return dataList;
	}

	public boolean isPageUpdate(Object oldObject) throws SwitchVetoException
	{
		return true;
	}
	
	/**
	 * Restores the page from saved template tags in this order: the group checkbox from the
	 * wizard, tree mode, input mode, group-object flag, topology name, then the selected objects.
	 */
	public void loadData(ArrayList data)
	{
		loadDataTime++;
		
		String strTemp = null;
		TagMgr tagMgr = new TagMgr(data);
		Object obj = null;
		
		if (((TemplateWizard) wizard).isOldVersionGrouped())
		{
			cboxGroup.setSelected(true);
		}
		else
		{
			cboxGroup.setSelected(false);
		}
		
		strTemp = null;
		// If the tag is missing, both the checkbox and the proxy flag keep their current values.
		strTemp = tagMgr.getFirstTagValue("JOB_MO_TREE_MODE");
		if (strTemp != null)
		{
			if (strTemp.equalsIgnoreCase("TRUE"))
			{
				cboxMOModel.setSelected(true);
			}
			else
			{
				cboxMOModel.setSelected(false);
			}
			Proxy4Template.getInstance().setIsjobMO(cboxMOModel.isSelected());
		}
		
		inputMode = tagMgr.getFirstTagValue("MO_INPUT_MODE");
		
		boolean selectGroupObject = false;
		
		String temp = tagMgr.getFirstTagValue("TEMPLATE_MO_GROUP");
		// Only a TEMPLATE_MO_GROUP value equal to TRUE, in any letter case, makes the stored names
		// parse as group objects.
		if (temp != null && temp.equalsIgnoreCase("TRUE"))
		{
			selectGroupObject = true;
		}
		
		strTemp = null;
		strTemp = tagMgr.getFirstTagValue("MO_TOPONAME");
		if (strTemp != null)
		{
			for (int i = 0; i < boxTopoInfoSet.getItemCount(); i ++)
			{
				obj = boxTopoInfoSet.getItemAt(i);
				if (obj instanceof NamePair && ((NamePair) obj).match(strTemp))
				{
					boxTopoInfoSet.setSelectedIndex(i);
					break;
				}
			}
		}
		
		strTemp = null;
		// Any MO_ALL_NES value, whatever it is, selects just the root object. The method then
		// returns before paneMoSel is rebuilt, so the panel built here is not added to the page.
		strTemp = tagMgr.getFirstTagValue("MO_ALL_NES");
		if (strTemp != null)
		{
			List molist = new ArrayList();
			molist.add(MeasurementObject.getRootMeasurementObject());
			param.setSelectedMO(molist);
			moSelection.getPanel(param, inputMode);
			return;
		}
		
		// Each MO_MIN_NETYPE value names another tag that holds the object names for that type.
		// Tree_Select and Table_Input names are parsed as full names (group or plain object, per
		// selectGroupObject); any other input mode uses the simple-name parser with the
		// group-object map.
		Vector tagVec = tagMgr.getTagValues("MO_MIN_NETYPE");
		List molist = new ArrayList();
		Map goMap = TemplateClientUtil.getAllGroupObjectMap();
		if(tagVec != null)
		{					
			for(int i = 0; i < tagVec.size(); i++)
			{
				String mintype = (String)tagVec.get(i);
				Vector moTagvec = tagMgr.getTagValue(mintype);
				if(moTagvec != null)
				{					
					for(int k = 0; k < moTagvec.size(); k++)
					{
						if (inputMode.equalsIgnoreCase("Tree_Select") || inputMode.equalsIgnoreCase("Table_Input"))
						{
							if (selectGroupObject)
							{
								molist.add(TemplateClientUtil.parseGOFullName((String)moTagvec.get(k), 
										datasource.getMeasurementType()));
							}
							else
							{
								molist.add(TemplateClientUtil.parseMOFullName((String)moTagvec.get(k), datasource.getMeasurementType()));
							}
						}
						else
						{
							molist.add(TemplateClientUtil.parseSimpleObjectFullName((String)moTagvec.get(k), 
									mintype, datasource.getMeasurementType(), goMap));
						}
					}
				}
			}
		}
		
		param.setSelectedMO(molist);
		
		// The old selection panel is removed before the rebuilt one is added, so only one panel
		// sits in the centre.
		paneMoSel.removeAll();
		paneMoSel.add(moSelection.getPanel(param, inputMode), BorderLayout.CENTER);
	}
}

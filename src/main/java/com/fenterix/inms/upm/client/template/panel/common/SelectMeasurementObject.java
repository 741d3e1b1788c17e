/*
 * Builds a Swing panel in which the user picks measurement objects for a report template, by tree
 * selection, table input or a customize panel, and turns the choice into template tags and display
 * index lists. getPanel stores the selection parameters, creates fresh tree and table panes and
 * calls loadData. loadData fills the input-mode combo and a card panel whose card names equal the
 * combo items' keys, so picking an item shows its card. checkSelectedMO validates the current
 * mode's selection and caches it in leafTreeMO, groupTreeMO, validTableMO or panMoCache, and
 * getTagList, getDisplayIndexList and their helpers read those caches. getPanel must run before
 * the getters and checks, since param and both panes are set only there.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.customize.CustomizeTemplateGUI;
import com.fenterix.inms.upm.client.common.customize.SimpleObject;
import com.fenterix.inms.upm.client.conf.ConfSvrAgent;
import com.fenterix.inms.upm.client.customized.cmo.model.ComboBoxModelInputMode;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.BaseMOTreePanel;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOSelectionParam;
import com.fenterix.inms.upm.client.customized.cmo.panel.moselect.MOTablePanel4Job;
import com.fenterix.inms.upm.client.customized.cmo.util.FormatConvert;
import com.fenterix.inms.upm.client.omcagent.OmcAgentCmdExecutor;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.ClientUpmConvertReader;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.util.wizard.SwitchVetoException;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Not a component itself: the panel it hands out is the panMO field, built once by init and
 * refilled on every getPanel call.
 */
public class SelectMeasurementObject
{
	/**
	 * Return-format selector for tree mode: GROUP_FORMAT asks for group objects where the tree
	 * holds them. Table mode ignores the format.
	 */
	public static final int GROUP_FORMAT = 1;

	/**
	 * LEAF_FORMAT asks the tree for leaf measurement objects only.
	 */
	public static final int LEAF_FORMAT = 2;

	/**
	 * Outer panel returned by getPanel, with the mode label and combo on the north side and
	 * paneCard filling the centre.
	 */
	private JPanel panMO = null;

	private JLabel labMode = null;

	private JComboBox combMode = null;

	private ComboBoxModelInputMode combModelMode = null;

	private CardLayout cardlay = null;

	/**
	 * Card panel in which each card is added under the key of its combo item, the key the listener
	 * and refreshStatus pass to cardlay.show.
	 */
	private JPanel paneCard = null;

	private MOTablePanel4Job tablePane = null;

	private SelectMOGO temptreePane = null;

	private Window pwin = null;

	private MOSelectionParam param = null;
    
    /**
     * Mode requested by the caller of getPanel; when non-empty it limits the combo to that single
     * mode, whereas getInputMode reads the combo's current choice.
     */
    private String inputMode = null;

	/**
	 * Group-format tree selection cached by checkSelectedMO and returned as it stands by
	 * getMeasurementObject.
	 */
	private MeasurementObject[] groupTreeMO = null;

	/**
	 * Leaf-format tree selection cached by checkSelectedMO.
	 */
	private MeasurementObject[] leafTreeMO = null;

	/**
	 * Table rows the OMC agent accepted, set by checkValidInputMO and left as an empty array when
	 * the agent call fails or answers with anything else.
	 */
	private MeasurementObject[] validTableMO = null;

	/**
	 * Customize panes, kept index-aligned with customizeTitleList: setCustomizeItems adds to both
	 * lists together, and getSelectPane picks a pane by the position of its title.
	 */
	private List customizePaneList = new ArrayList();

	/**
	 * NamePair titles of the customize panes; the name doubles as the mode key and the card name.
	 */
	private List customizeTitleList = new ArrayList();

	/**
	 * Maps a customize pane to the object list it returned during checkSelectedMO, so tag and
	 * index building reuse the checked list instead of asking the pane again.
	 */
	private Map panMoCache = new HashMap();
    
	public SelectMeasurementObject()
	{
		// Only the widgets exist after this; param and both panes stay null until getPanel.
		init();
	}

	public SelectMeasurementObject(Window parentWin)
	{
		// Owner window for the info dialogs and for the customize panes' init.
		pwin = parentWin;
		init();
	}

	public void setParentWin(Window parentWin)
	{
		pwin = parentWin;
	}

	/**
	 * New table and tree panes on every call mean no selection carries over from an earlier
	 * parameter set; loadData then rebuilds the combo items and cards from the new param.
	 */
	public JPanel getPanel(MOSelectionParam param,String inputMode)
	{
		this.param = param;

		this.inputMode = inputMode;
		
		tablePane = new MOTablePanel4Job(param);
		temptreePane = new SelectMOGO();

		loadData();

		// update the select state for tree table.
		try
		{
			// For a read-only parameter set the tree pane is marked unselected; any exception here
			// is printed and the panel is still returned.
			if ((param != null) && (!param.isEditable()))
			{
				if ((temptreePane.getTreePane() != null)
						&& (temptreePane.getTreePane().getMoTree() != null))
				{
					if (temptreePane.getTreePane() instanceof BaseMOTreePanel)
					{
						BaseMOTreePanel temTreePane = temptreePane
								.getTreePane();
						// set the tree don't editable, then the whole tree can
						// not be expand when the dailog is not editable.
						temTreePane.setSelected(false);
					}
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return panMO;
	}

	public String getInputMode()
	{
		// Key of the selected NamePair, which is Tree_Select, Table_Input or a customize title.
		return (((NamePair) combMode.getSelectedItem()).name);

	}

	/**
	 * Table input, or a tree whose type is the measurement-object key, uses combined indexes for a
	 * combining measurement type and all indexes otherwise. A tree of group objects uses the
	 * group-type indexes, and a customize mode asks its pane.
	 */
	public List getDisplayIndexList()
	{
		String inputMode = getInputMode();
		if (inputMode.equalsIgnoreCase("Tree_Select")
				|| inputMode
						.equalsIgnoreCase("Table_Input"))
		{
			if (inputMode
					.equalsIgnoreCase("Table_Input")
					|| temptreePane.getType().equalsIgnoreCase(
							TemplateGUIConstants.MEASUREMENT_OBJECT_TYPE_KEY))
			{
				// check if the selected MT support combine index

				if (param.getMeasurementType().isCombine())
				{
					return getCombinedMTDisplayIndex(param.getMeasurementType());
				}
				else
				{
					return TemplateClientUtil.getAllDisplayIndex(param
							.getMeasurementType());
				}

			}
			else
				return TemplateClientUtil
						.getGroupTypeDisplayIndex(param.getMeasurementType());
		}
		else
		{
			return getCustomizeDisplayIndex(inputMode);
		}
	}

	/**
	 * The null check lets this run before getPanel has created the tree pane.
	 */
	public void resetTree()
	{
		if (temptreePane != null)
		{
			temptreePane.resetTree();
		}

	}

	/**
	 * 
	 * @param returnFormat
	 *            if returnFormat == LEAF_FORMAT, return
	 *            List<leafMeasurementObject>, the returned moes is all leaf
	 *            MeasurementObject other wise return the MeasurementObject
	 *            that if one MeasurementObject is leaf itself will return it
	 *            self, if it contains GroupObject, only return GrouptObject
	 *            contain the param setting "careNull" being "false" only from
	 *            the controlled UI when enter the add MO step to return this
	 *            list and the List may be empty
	 * @param careNull
	 *            when return format is LEAF_FORMAT, the returned moes group may
	 *            be empty only enter add MO may see this. here care the case
	 *            that if the mo list is empty,may return empty list
	 * @return
	 * @throws SwitchVetoException
	 */
	public ArrayList getTagList(int returnFormat, boolean careNull)
			throws SwitchVetoException
	{
		String inputMode = getInputMode();

		if (inputMode.equalsIgnoreCase("Tree_Select")
				|| inputMode
						.equalsIgnoreCase("Table_Input"))
		{
			// Example in tree mode with two leaf PORT objects and a non-combining type:
			// MO_INPUT_MODE=Tree_Select, MO_MIN_NETYPE=PORT, PORT=first full name, PORT=second
			// full name, TEMPLATE_MO_GROUP=FALSE.
			ArrayList tagList = new ArrayList();

			Tag tempTag = null;
			String tagValue = null;
			String tagName = null;

			// First checkout the select MO
			if (!checkSelectedMO(returnFormat, careNull))
			{
				throw new SwitchVetoException(
						TemplateGUIConstants.MO_NO_SELECT);
			}

			// The check just above refreshed the cached arrays, so this reads the current
			// selection rather than an older one.
			MeasurementObject[] moes = getMeasurementObject(returnFormat,
					careNull);

			// XX_INPUT_MODE==Tree_Select/Table_Input
			tagList.add(new Tag("MO_INPUT_MODE",
					inputMode));
			// if moes length is null,xx_ALL_NEs == true
			if ((moes == null) || (moes.length == 0))
			{

				// An empty selection stands for every NE: the list ends with only the mode and
				// MO_ALL_NES tags, with no TEMPLATE_MO_GROUP tag.
				tagName = "MO_ALL_NES";
				tagValue = "TRUE";

				tempTag = new Tag(tagName, tagValue);

				tagList.add(tempTag);

				return tagList;
			}
			else if ((moes.length == 1)
					&& moes[0].getMeasurementObjectType().equalsIgnoreCase(
							"ALL"))
			{
				// A single ALL object also sets MO_ALL_NES, but unlike the empty case the loop
				// below still runs and tags that object.
				tagName = "MO_ALL_NES";
				tagValue = "TRUE";

				tempTag = new Tag(tagName, tagValue);

				tagList.add(tempTag);
			}

			// xx_MIN_NETYPE
			// xx_yy ... xx+yy == null?MeasurementObject name

			String neTypeTagName = "MO_MIN_NETYPE";

			String neTypeTagValue = null;

			// Type names seen so far; each new one adds an MO_MIN_NETYPE tag, so mixed types give
			// several such tags in first-seen order.
			Vector tempNeTypes = new Vector();

			boolean includeGroupObject = false;

			for (int i = 0; i < moes.length; i++)
			{
				MeasurementObject mo = moes[i];
				// SLOT and BOARD objects are renamed in place here, before their names are read
				// for the tag value.
				processMO(mo);
				tagName = mo.getMeasurementObjectType();
				// An NE object is tagged under the NE type name of the measurement type set
				// instead of the literal NE.
				if (tagName.equalsIgnoreCase("NE"))
				{
					tagName = param.getMeasurementType().getMTS().getNeType()
							.getNamePair().name;
				}

				if (tempNeTypes.contains(tagName) == false)
				{
					tempNeTypes.add(tagName);
					neTypeTagValue = tagName;
					tagList.add(new Tag(neTypeTagName, neTypeTagValue));
				}

				// Group objects give their group full name and set includeGroupObject; for a
				// combining type the name is composed from the measurement type instead.
				if (mo instanceof GroupObject)
				{
					// if GroupObject, should <MO_Group_SWITCH>TRUE</MO_Group_SWITCH> in
					// template xml file,shows that template support group the
					// monitor
					if (param.getMeasurementType().isCombine())
					{
						tagValue = TemplateClientUtil.composeGOFullName4Combine(
								(GroupObject) mo, param.getMeasurementType());
					}
					else
					{
						tagValue = ((GroupObject) mo).getFullName();
					}
					includeGroupObject = true;
				}
				else
				// this MeasurementObject is a really measureOBject,so only
				// add to tagList
				{
					if (param.getMeasurementType().isCombine())
					{
						tagValue = TemplateClientUtil.composeMOFullName4Combine(
								mo, param.getMeasurementType());
					}
					else
					{
						tagValue = mo.getMesObjectFullName();
					}

				}

				tempTag = new Tag(tagName, tagValue);
				tagList.add(tempTag);
			}

			// TRUE when at least one selected object was a GroupObject.
			if (includeGroupObject)
			{
				tempTag = new Tag("TEMPLATE_MO_GROUP",
						"TRUE");
				tagList.add(tempTag);
			}
			else
			{
				tempTag = new Tag("TEMPLATE_MO_GROUP",
						"FALSE");
				tagList.add(tempTag);
			}
			return tagList;

			
		}
		else
		{
			// if customize
			// XX_INPUT_MODE == intputMode
			ArrayList customizeTagList = new ArrayList();
			// The customize tag list puts the pane's tags first and the mode tag last, the reverse
			// of the tree and table order.
			customizeTagList.addAll(getCustomizeGUITag(inputMode));
			customizeTagList.add(new Tag("MO_INPUT_MODE",
					inputMode));
			return customizeTagList;
		}

	}
	
	/**
	 * Walks up the parent chain while objects are SLOT or BOARD, replacing each name with the UPM
	 * name looked up for its NE type; it stops at the first object of another type or at a null
	 * parent.
	 */
	private void processMO(MeasurementObject mo){
		if(mo == null){
			return;
		}
		if(mo.getObjectType().equalsIgnoreCase("SLOT") || mo.getObjectType().equalsIgnoreCase("BOARD")){
			String netType = getNeTypeByMeasurementObject(mo);
			String upmName = ClientUpmConvertReader.getInstance().getUpmName(netType,mo.getObjectType(),mo.getName());
			mo.setName(upmName);
			processMO(mo.getParentMeasurementObject());
		}
	}
	
	/**
	 * Climbs from the parent of mo to the nearest NE ancestor and asks the topology API for that
	 * NE's type; a RemoteException leaves the empty string. The loop expects mo to have an NE
	 * ancestor.
	 */
	private String getNeTypeByMeasurementObject(MeasurementObject mo){
		String netType = "";
		MeasurementObject parent = mo;
		do{
			parent = parent.getParentMeasurementObject();
		}while(!parent.getObjectType().equalsIgnoreCase("NE"));
		try
		{
			netType = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEByMoName(parent.getName())
			.getType();
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		return netType;
	}

	/**
	 * Returns the tag list of the selected objects, caring about an empty
	 * selection.
	 * 
	 * @return
	 * @throws SwitchVetoException
	 */
	public ArrayList getTagList(int returnFormat) throws SwitchVetoException
	{
		// Same as the two-argument form with careNull set to true.
		return getTagList(returnFormat, true);
	}

	/**
	 * The return MeasurementObject array would be wither Groupobject or leaf
	 * MeasurementObject.
	 * 
	 * @param returnFormat
	 * @return
	 */
	private MeasurementObject[] getMeasurementObject(int returnFormat,
			boolean careNull)
	{
		// The caches are filled here only when all three are null; otherwise the arrays from the
		// last check are returned without re-reading the panes.
		String inputMode = getInputMode();

		if ((leafTreeMO == null) && (groupTreeMO == null)
				&& (validTableMO == null))
		{
			checkSelectedMO(returnFormat, careNull);
		}

		// Tree mode picks the array for the format; a format other than the two constants falls
		// through to the empty result.
		if (inputMode.equalsIgnoreCase("Tree_Select"))
		{
			if (returnFormat == LEAF_FORMAT)
			{
				return leafTreeMO;
			}
			else if (returnFormat == GROUP_FORMAT)
			{
				return groupTreeMO;
			}

		}
		else if (inputMode.equalsIgnoreCase("Table_Input"))
		{
			// Table mode returns the agent-validated rows whatever the format.
			return validTableMO;
		}

		System.err
				.println("There is other input mode. It is not correct!");

		return new MeasurementObject[0];

	}

	/**
	 * A false result means the step should be refused. Tree mode stores only the array for the
	 * requested format and shows a pane exception's message as a text-resource key.
	 */
	public boolean checkSelectedMO(int retrunformat, boolean careNull)
	{
		List moes = null;

		String inputMode = getInputMode();

		if (inputMode.equalsIgnoreCase("Tree_Select"))
		{
			try
			{
				if (retrunformat == LEAF_FORMAT)
				{
					moes = temptreePane.getSelectMO(LEAF_FORMAT, careNull);
					leafTreeMO = FormatConvert.getMOArray(moes);
				}

				if (retrunformat == GROUP_FORMAT)
				{
					moes = temptreePane.getSelectMO(GROUP_FORMAT, careNull);
					groupTreeMO = FormatConvert.getMOArray(moes);
				}
			}
			catch (Exception e)
			{
				DialogTool.showInfoDialog(pwin, TextResource.getText(e
						.getMessage()));
				return false;
			}

		}
		else if (inputMode.equalsIgnoreCase("Table_Input"))
		{
			try
			{
				// Table mode passes the rows to checkValidInputMO, which asks the OMC agent and
				// then the user.
				moes = tablePane.getSelectedMO(careNull);
				return checkValidInputMO(moes);
			}
			catch (Exception e)
			{
				DialogTool.showInfoDialog(pwin, TextResource.getText(e
						.getMessage()));
				return false;
			}

		}
		else
		{
			// Any other mode key names a customize pane, which runs its own check first.
			CustomizeTemplateGUI pan = getSelectPane(inputMode);
			if (pan == null)
			{
				System.err.println("Can not get the Customize Panel. Error case");
				return false;
			}

			boolean checkresult = pan.checkSelectedMO();
			if (!checkresult)
			{
				return checkresult;
			}

			// get the selected list from customized GUI panel

			panMoCache.remove(pan);
			// The cache is refreshed before the emptiness test below, so a null or empty list is
			// cached too.
			List list = pan.getComponentObjects();
			panMoCache.put(pan, list);

			if (null == list || list.size() <= 0)
			{
				System.err.println("pan.getComponentObjects() return null or empty list");
				return false;
			}

			// The first row is checked against the measurement type, then the whole list; each
			// failure shows its own message.
			SimpleObject[] object0 = (SimpleObject[]) list.get(0);
			checkresult = TemplateClientUtil.checkCustomizeObject(object0, param.getMeasurementType());
			if (!checkresult)
			{
				DialogTool.showInfoDialog(pwin, TextResource.getText(
						"template_customize_mo_repeat"));
				return false;
			}
			
			// check the list returned by the customize GUI is correct
			checkresult = TemplateClientUtil.checkCustomizeObject(list);
			if (!checkresult)
			{
				DialogTool.showInfoDialog(pwin, TextResource.getText(
						"template_customize_mo_multiple_deriveobject"));
				return false;
			}

		}

		return true;
	}

	public boolean checkSelectedMO(int retrunformat)
	{
		return checkSelectedMO(retrunformat, true);
	}

	/**
	 * Copies the common MeasurementType into the job-entity form the OMC agent command takes,
	 * sends it with the rows as an array, and stores the reply in validTableMO.
	 */
	private boolean checkValidInputMO(List molist)
	{
		Object[] paras = new Object[2];
		
		MeasurementType mt = param.getMeasurementType();
		
		com.fenterix.inms.upm.common.job.entities.MeasurementType simpleMT = 
			new com.fenterix.inms.upm.common.job.entities.MeasurementType();
		
		simpleMT.setOmcType(mt.getOMCType());
		simpleMT.setNeType(mt.getNeTypeName());
		simpleMT.setVersion(mt.getMTS().getVersion());
		simpleMT.setMesTypeSet(mt.getMesTypeSetName());
		simpleMT.setMesType(mt.getNamePair().name);
		simpleMT.setAdditionalInfoList(mt.getAdditionalInfo());
		
		MeasurementObject[] moes = new MeasurementObject[molist.size()];
		for (int i = 0; i < molist.size(); i++)
		{
			moes[i]= (MeasurementObject) molist.get(i);
		}
		// check with the omc agent which of the input moes are valid
		paras[0] = simpleMT;
		paras[1] = moes;
		try
		{
			Object obj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).doSmartCommand(OmcAgentCmdExecutor.CMD_ACTION_GetValidMeasurementObject,
					paras);
			if(obj instanceof MeasurementObject[]){
				this.validTableMO = (MeasurementObject[])obj;
			}else{
				this.validTableMO = new MeasurementObject[0];
			}
		}catch(Exception e1){
			e1.printStackTrace();
			this.validTableMO = new MeasurementObject[0];
		}

		if ((validTableMO == null) || (validTableMO.length == 0))
		{
			System.out.println("There is no valid MO in the input table");
			String mess = "CMO_There_is_no_valid_MO_in_the_input_table";
			DialogTool.showInfoDialog(pwin, TextResource.getText(mess));
			return false;
		}
		else
		{
			System.out.println("There are ?? valid MO " + validTableMO.length);

			String mess = "CMO_There_are_valid_measurement_object";
			String mess2 = "CMO_Do_you_want_to_group_them";

			// The user is asked whether to group the valid objects; only Yes accepts, since
			// OK_OPTION shares its value with YES_OPTION, while No or closing the dialog rejects.
			int conf = JOptionPane.showConfirmDialog(pwin, TextResource.getText(
					mess, Integer.toString(validTableMO.length))
					+ "\n" + TextResource.getText(mess2), TextResource
					.getText("CMO_Confirm"), JOptionPane.YES_NO_OPTION);
			if (conf == JOptionPane.OK_OPTION)
			{
				return true;
			}
			else if (conf == JOptionPane.NO_OPTION)
			{
				return false;
			}
			else
			{
				return false;
			}

		}
	}

	/**
	 * Uses the list cached by checkSelectedMO when present. Each non-empty SimpleObject row yields
	 * a triple of type, full name and group flag, and the last such row's type becomes
	 * MO_MIN_NETYPE and the name of every value tag. Example: rows giving PORT names p1 and p2, no
	 * groups, produce TEMPLATE_MO_GROUP=FALSE, MO_MIN_NETYPE=PORT, PORT=p1, PORT=p2.
	 */
	private ArrayList getCustomizeGUITag(String inputMode)
	{
		ArrayList tagValueList = new ArrayList();

		CustomizeTemplateGUI pan = getSelectPane(inputMode);
		if (pan == null)
		{
			System.err.println("Can not get the Customize Panel. Error case");
			return tagValueList;
		}

		// get the selected list from customized GUI panel
		List list = null;
		if (panMoCache.get(pan) == null)
		{
			list = pan.getComponentObjects();
		}
		else
		{
			list = (List) panMoCache.get(pan);
		}

		if ((null == list) || (list.size() == 0))
			return tagValueList;

		boolean containGO = false;
		// Stays empty when every row is null or empty, giving an MO_MIN_NETYPE tag with an empty
		// value and no value tags.
		String moType = "";// moType is an abbrivation for xx_MIN_NETYPE

		for (int i = 0; i < list.size(); i++)
		{
			SimpleObject[] objs = (SimpleObject[]) list.get(i);
			if (objs == null || objs.length == 0)
			{
				continue;
			}

			Object[] result = null;
			if (param.getMeasurementType().isCombine())
			{
				result = TemplateClientUtil.composeSimpleObjectFullName(objs, param.getMeasurementType());
			}
			else{
				result = TemplateClientUtil.composeSimpleObjectFullNameForCombin0(objs, param.getMeasurementType());
			}

			moType = result[0].toString();
			tagValueList.add(result[1].toString());
			boolean bool = ((Boolean) result[2]).booleanValue();

			if (bool)
			{
				containGO = bool;
			}

		}

		ArrayList tagList = new ArrayList();
		Tag tempTag = null;
		//	if GroupObject,should<MO_Group_SWITCH>TRUE</MO_Group_SWITCH> in
		// template xml file,shows that template support group the monitor
		if (containGO)
		{
			tempTag = new Tag("TEMPLATE_MO_GROUP",
					"TRUE");
			tagList.add(tempTag);
		}
		else
		{
			tempTag = new Tag("TEMPLATE_MO_GROUP",
					"FALSE");
			tagList.add(tempTag);
		}

		tempTag = new Tag("MO_MIN_NETYPE", moType);
		tagList.add(tempTag);

		for (int i = 0; i < tagValueList.size(); i++)
		{
			tempTag = new Tag(moType, (String) tagValueList.get(i));
			tagList.add(tempTag);
		}

		return tagList;

	}

	/**
	 * get the display index list for a mt that supports the combine index
	 * 
	 * @param mt
	 * @return
	 */
	private List getCombinedMTDisplayIndex(MeasurementType mt)
	{
		// first get the mo list
		MeasurementObject[] objs = getMeasurementObject(GROUP_FORMAT, true);

		// Builds the index list from the types of the selected objects and all their ancestors,
		// read from the group-format cache in tree mode or the valid table rows in table mode.
		ArrayList list = new ArrayList();

		// A null selection yields an empty list, without even the time index.
		if (objs == null)
			return list;

		// if select top mo
		if ((objs.length == 1)
				&& objs[0].getMeasurementObjectType().equalsIgnoreCase("ALL"))
		{
			list.add(new NamePair("NENAME", TemplateGUIConstants.NE_NAME));
			list.add(new NamePair("COLLECTTIME",
					TemplateGUIConstants.COLLECT_TIME));
			return list;
		}

		// collect the mo types of the selected objects and their parents

		ArrayList moTypeList = new ArrayList();

		for (int i = 0; i < objs.length; i++)
		{
			MeasurementObject tempMO = objs[i];
			while (tempMO != null)
			{
				String motype = tempMO.getMeasurementObjectType();
				if (moTypeList.contains(motype) == false)
				{
					// Each new type goes to the front, and each chain is walked from leaf to root,
					// so PORT under BOARD under NE gives [NE, BOARD, PORT].
					moTypeList.add(0, motype);
				}

				tempMO = tempMO.getParentMeasurementObject();
			}
		}

		// the list is order like this[NE,BOARD,PORT]

		List indexList = mt.getIndexItems();
		// The output follows the measurement type's index-item order, keeping items whose name
		// matches a collected type. Items [NE, SHELF, BOARD, PORT] with the chain above give [NE,
		// BOARD, PORT], then NENAME in front and COLLECTTIME at the end.
		for (int k = 0; k < indexList.size(); k++)
		{
			NamePair pair = (NamePair) indexList.get(k);
			for (int i = 0; i < moTypeList.size(); i++)
			{
				String motype = moTypeList.get(i).toString();
				if (pair.name.equalsIgnoreCase(motype))
				{
					list.add(pair);
					break;
				}
			}
		}

		if (moTypeList.contains("NE"))
		{
			list.add(0, new NamePair("NENAME", TemplateGUIConstants.NE_NAME));
		}

		// the time index must be there
		list.add(new NamePair("COLLECTTIME", TemplateGUIConstants.COLLECT_TIME));

		return list;
	}

	/**
	 * get the display index for customized GUI panel.
	 * 
	 * @param inputmode
	 * @return
	 */
	private List getCustomizeDisplayIndex(String inputmode)
	{
		// A missing pane, or a null or empty object list, gives an empty index list even for a
		// non-combining type.
		ArrayList indexList = new ArrayList();

		CustomizeTemplateGUI pan = getSelectPane(inputmode);
		if (pan == null)
		{
			System.err.println("Can not get the Customize Panel. Error case");
			return indexList;
		}

		// get the selected list from customized GUI panel
		List list = null;
		if (panMoCache.get(pan) == null)
		{
			list = pan.getComponentObjects();
		}
		else
		{
			list = (List) panMoCache.get(pan);
		}

		if ((null == list) || (list.size() == 0))
			return indexList;

		// Only the first row decides the combined indexes.
		SimpleObject[] objs = (SimpleObject[]) list.get(0);
		// a combine MT takes its index list from the customized objects
		if(param.getMeasurementType().isCombine())
			return TemplateClientUtil.getCustomizeDisplayIndex(objs, param.getMeasurementType());
		else 
			return TemplateClientUtil.getAllDisplayIndex(param.getMeasurementType());

	}

	/**
	 * Case-insensitive match of the mode key against the customize titles; the pane at the same
	 * position is returned, or null when no title matches.
	 */
	private CustomizeTemplateGUI getSelectPane(String inputMode)
	{
		for (int i = 0; i < customizeTitleList.size(); i++)
		{
			String titleKey = ((NamePair) customizeTitleList.get(i)).name;
			if (inputMode.equalsIgnoreCase(titleKey))
			{
				CustomizeTemplateGUI pan = (CustomizeTemplateGUI) customizePaneList
						.get(i);
				return pan;
			}
		}

		return null;
	}

	/**
	 * Order matters: layout and listener use the widgets created first.
	 */
	private void init()
	{
		createComponents();
		layoutComponents();
		initListener();
	}

	private void createComponents()
	{
		// Fixed preferred sizes keep the label and combo at a single row height.
		labMode = new JLabel(TextResource.getText("CMO_Input_Mode_select"));
		labMode.setPreferredSize(new Dimension(120, 21));

		combModelMode = new ComboBoxModelInputMode();
		combMode = new JComboBox();
		combMode.setPreferredSize(new Dimension(250, 21));
		combMode.setModel(combModelMode);

		cardlay = new CardLayout();
		paneCard = new JPanel(cardlay);
	}

	private void layoutComponents()
	{
		panMO = new JPanel(new BorderLayout());
		JPanel panNorth = new JPanel(new BorderLayout());

		panNorth.add(labMode, BorderLayout.WEST);
		panNorth.add(combMode, BorderLayout.CENTER);
		panNorth.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		panMO.add(panNorth, BorderLayout.NORTH);

		panMO.add(paneCard, BorderLayout.CENTER);
	}

	private void initListener()
	{
		// when select different table,it will show different table
		combMode.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Returns early when nothing is selected, as while the combo is being emptied.
				if (combMode.getSelectedItem() == null)
					return;
				// when the combmode change,the paneCard will change
				cardlay.show(paneCard, ((NamePair) combMode.getSelectedItem())
						.name);

				combMode.updateUI();
				paneCard.updateUI();
			}
		});

	}

	// the combMode will clear all the data and reinit again.so every time will
	// call "paneCard.add(tablePane)",the table item have been clear in the
	// past,so that will not cause exception
	private void loadData()
	{
		//clean all the items and add the precise data
		paneCard.removeAll();
		// Clearing cards and combo items together keeps them in step, since every load re-adds the
		// panes under the same card names.
		combMode.removeAllItems();
		combMode.updateUI();
		paneCard.updateUI();

		List modeList = null;

		// Modes come from the measurement type's index group, with Tree_Select as the default when
		// there is no group or its mode list is empty.
		if (param.getMeasurementType() != null
				&& param.getMeasurementType().getIndexGroup() != null)
		{
			modeList = param.getMeasurementType().getIndexGroup().getInputMode();

			if (modeList == null || modeList.size() == 0)
			{
				modeList = new ArrayList();
				modeList.add("Tree_Select");
			}
		}
		else
		{
			modeList = new ArrayList();
			modeList.add("Tree_Select");
		}

		String[] inputmode = null;

		// With no requested mode, every index-group mode is offered; a requested mode other than
		// Tree_Select or Table_Input becomes EMS_customize, which setCustomizeItems narrows to the
		// pane whose title matches it.
		if ((inputMode == null) || (inputMode.length() == 0))
		{
			inputmode = new String[modeList.size()];
			for (int i = 0; i < modeList.size(); i++)
			{
				inputmode[i] = modeList.get(i).toString();
			}
		}
		else
		{
			inputmode = new String[1];
			if (inputMode
					.equalsIgnoreCase("Tree_Select")
					|| inputMode
							.equalsIgnoreCase("Table_Input"))
			{
				inputmode[0] = inputMode;
			}
			else
			// not belongs to the two eleText,so it is customized
			{
				inputmode[0] = "EMS_customize";
			}
		}

		resetData(inputmode);
		refreshStatus();
	}

	/**
	 * Each mode adds its combo item and its card under the same key, which is what lets
	 * cardlay.show find the card from the selected item.
	 */
	private void resetData(String[] inputmode)
	{
		// create data for inputMode combox
		NamePair selectMode = new NamePair(
				"Tree_Select",
				TextResource.getText("Tree_Select"));
		NamePair inputMode = new NamePair(
				"Table_Input",
				TextResource.getText("Table_Input"));

		//to create the different Item Pair and add to combMode
		for (int i = 0; i < inputmode.length; i++)
		{
			// if it is treeselect mode
			if (inputmode[i]
					.equalsIgnoreCase("Tree_Select"))
			{
				// add combMode Item and add the pannel
				combMode.addItem(selectMode);

				MeasurementObject[] moArray = null;
				// add data for the temptreePane
				String mode = null;
				// The tree's mode key comes from the class of the first preselected object alone,
				// and stays null when nothing is preselected.
				if (param.getSelectedMO() != null
						&& param.getSelectedMO().size() != 0)
				{
					Object ele = param.getSelectedMO().get(0);
					if (ele instanceof GroupObject)
					{
						mode = TemplateGUIConstants.GROUP_OBJECT_TYPE_KEY;
					}
					else
					{
						mode = TemplateGUIConstants.MEASUREMENT_OBJECT_TYPE_KEY;
					}

					moArray = new MeasurementObject[param.getSelectedMO()
							.size()];
					for (int k = 0; k < param.getSelectedMO().size(); k++)
					{
						moArray[k] = (MeasurementObject) param.getSelectedMO()
								.get(k);
					}
				}
				else
				{
					moArray = new MeasurementObject[0];
				}

				temptreePane.init(param.getDataSource(), param
						.getMeasurementType(), moArray, mode);
				paneCard.add("Tree_Select",
						temptreePane);
			}

			// if it is table select mode
			if (inputmode[i]
					.equalsIgnoreCase("Table_Input"))
			{
				List indexlist = param.getMeasurementType().getIndexItemList();
				if (indexlist == null)
				{
					indexlist = new ArrayList();
				}

				// Adds the local NamePair named inputMode, which hides the field of the same name.
				combMode.addItem(inputMode);

				List molist = new ArrayList();
				if (param.getSelectedMO() != null)
				{
					molist = param.getSelectedMO();
				}

				// The table card is built from the type's index items and the preselected objects,
				// both defaulting to empty lists.
				paneCard.add("Table_Input", tablePane
						.getPanel(indexlist, molist));
			}

			if (inputmode[i]
					.equalsIgnoreCase("EMS_customize"))
			{
				// if it is customized
				setCustomizeItems();
			}

		}

	}

	/**
	 * refresh the inputMode combox
	 */
	private void refreshStatus()
	{
		// Selects the first item and shows its card; with no items, only the repaint runs.
		if (combMode.getItemCount() > 0)
		{
			combMode.setSelectedIndex(0);
			// if combMode has added item,show the first,Tag on top of panel
			cardlay.show(paneCard, ((NamePair) combMode.getSelectedItem())
					.name);
		}

		combMode.updateUI();
		paneCard.updateUI();
	}
	
	/**
	 * Loads the customize entries for the type's OMC type and creates each implementing class by
	 * name through its no-argument constructor. Title, pane, combo item and card are added
	 * together only after init succeeds; entries that fail are printed and skipped.
	 */
	private void setCustomizeItems()
	{
		customizeTitleList.clear();
		customizePaneList.clear();

		String omctype = param.getMeasurementType().getOMCType();
		EMSCustomizeInfo[] info = ConfSvrAgent.getInstance().getCustomizeInfo(
				omctype, EMSCustomizeInfo.TEMPLATE_MODULE);
		if (info == null || info.length == 0){
			return;
		}

		NamePair[] pair = new NamePair[info.length];
		for (int i = 0; i < info.length; i++)
		{
			// A zh country or language picks the Chinese title, otherwise the English one; the
			// title serves as both key and label.
			if (Locale.getDefault().getCountry().equalsIgnoreCase("zh")
					|| Locale.getDefault().getLanguage()
							.equalsIgnoreCase("zh"))
			{
				String name = info[i].getZh_title();
				pair[i] = new NamePair(name, name);

			}
			else
			{
				String name = info[i].getEn_title();
				pair[i] = new NamePair(name, name);
			}
			// if the specrfied inputMode, only can set one reference
			// customized GUI
			if ((inputMode != null) && (inputMode.length() > 0))
			{
				// With a requested mode, only the entry whose title equals it is kept.
				if (pair[i].name.equalsIgnoreCase(inputMode) == false)
				{
					continue;
				}

			}
			String classname = info[i].getImplementClass();

			CustomizeTemplateGUI customize = null;
			try
			{
				// The class must implement CustomizeTemplateGUI, or the cast fails and the entry
				// is skipped.
				customize = (CustomizeTemplateGUI) Class.forName(classname)
						.newInstance();
				customize.init(pwin, param.getDataSource(), param
						.getSelectedMO(), false);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				continue;
			}
			customizeTitleList.add(pair[i]);
			customizePaneList.add(customize);

			combMode.addItem(pair[i]);

			paneCard.add(pair[i].name, customize);
		}
	}
}

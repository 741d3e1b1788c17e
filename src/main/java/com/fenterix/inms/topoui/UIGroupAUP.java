/*
 * Builds a Swing panel that creates a topology group under a parent submap, edits an existing
 * group, or shows its properties, depending on the mode. The constructor records the mode,
 * position and group. For an existing group it also loads the backing managed object and snapshots
 * the group, then calls initialize() while the fields are already set. The protected hooks build
 * the components, lay them out, bind labels and load current values. Shared fields (groupThis, mo,
 * groupParent, iBackgroundMode, currentColor) carry state between these hooks and ok(). ok()
 * validates the input, fills the managed object and the group, then saves them on a background
 * worker; cancel() restores the snapshot.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custgroup.GroupProperty;
import com.fenterix.inms.topoui.custgroup.GroupType;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.ModelItem;
import com.fenterix.nms.lite.momodel.MOIntf;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.TextIDValuePair;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.misc.GUIDGenerator;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class UIGroupAUP extends UIEntityAUCP {
	/**
	 * @param _group
	 *            if mode == CREATE : group presents the parent submap of the
	 *            group to be created else mode == MODIFY/VIEW : group
	 *            presents the group to be modified
	 * @param _iMode
	 *            Dialog Mode
	 */
	public UIGroupAUP(USubMap _group, int _iMode, Point _pos) {
		// The mode must be set first because every branch below, and the component hooks run from
		// initialize(), read getMode().
		setMode(_iMode);
		pos = _pos;
		// In create mode the argument is the parent submap; groupThis stays null until ok() builds
		// the new group.
		if (getMode() == MODE_CREATE) {
			//Create
			groupThis = null;
			mo = null;
			groupParent = _group;
			groupBackup = null;
		} else if (getMode() == MODE_MODIFY || getMode() == MODE_PROPERTY) {
			
			// For a group that is not a view's root symbol, the managed object is fetched by the
			// group's object id. A remote failure is only printed and leaves mo null, so ok() then
			// skips the managed-object update.
			if(TopoUICommon.isSymbolOfView(_group) == false)
			{
				groupThis = _group;
				if (groupThis.getObjId()!= null)
				{
					try {
						mo = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOByDN(groupThis.getObjId());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				groupParent = TopoUICommon.getParentGroup(_group);
			}
			else
			{
				// A view root has no parent and no managed object, so groupParent and mo stay
				// null.
				groupThis = _group;
				mo = null;
				groupParent = null;
			}
			//Modify
			isRoot = TopoUICommon.isSymbolOfView(groupThis);
			// The snapshot lets cancel() copy the original values back into the same groupThis
			// object after ok() has changed it in place.
			groupBackup = new USubMap();
			groupThis.copyTo(groupBackup);
			// Background mode 1 means a colour. The stored "R-G-B" string must be copied before
			// initialize(), because createComponents() turns currentColor into the swatch colour.
			if (groupThis.getBackgroundMode() == 1) {
				iBackgroundMode = 1;
				currentColor = groupThis.getBackgroundColor();
			}
		}
		
		initialize();
	}
	
	/**
	 * Restricts an already built panel to background editing: label, type, allowed NE type and
	 * expand-way controls are locked. The type combos are touched only when bNeedShowType is set,
	 * because they are never created otherwise.
	 */
	public void setOnlyChangeBackgroundPic() {
		setMode(MODE_MODIFY);
		ltfLabel.setEditable(false);
		if (bNeedShowType) {
			cbType.setEnabled(false);
			cbAllowedNEType.setEnabled(false);
		}
		cbFlag.setEnabled(false);
		bOnlyChangeBgPic = true;
	}
	
	/**
	 * Returns null in create mode before ok() succeeds, and after cancel() or close().
	 */
	public USubMap getGroup() {
		return groupThis;
	}
	/**
	 * Returns the elements that were added to this group
	 */
	public Vector getAddedElements() {
		return vAddedElements;
	}
	/**
	 * Returns the elements that were deleted from this group
	 */
	public Vector getDeletedElements() {
		return vDeletedElements;
	}
	
	/**
	 * refresh() runs here so the allowed-NE-type row and the extension card match the initially
	 * selected type. Focus then goes to whichever background control initValue() left visible.
	 */
	protected void opened(){
		super.opened();
		SwingCommon.setFontRecursive(this.dlg, Main.STD_FONT);
		refresh();
	    if(bOnlyChangeBgPic)
	    {
	      if (iBackgroundMode == 0) {
			cbBackgroundPic.requestFocus();
		} else {
			btnBackgroundColor.requestFocus();
		}
	   }
	}
 
	/**
	 * MODE_CREATE and MODE_MODIFY get their own titles, and modify splits again on the
	 * background-only flag. Any other mode, such as property view, gets the view title.
	 */
	protected String getDialogTitle() {
		if (getMode() == MODE_CREATE) {
			return TextResourceAPI.getString("title_create_group");
		} else if (getMode() == MODE_MODIFY) {
			if(bOnlyChangeBgPic)
			{
			  return TextResourceAPI.getString("title_setbackground");
			}else
			{
			  return TextResourceAPI.getString("title_modify_group");
			}
		} else {
			return TextResourceAPI.getString("view_group");
		}
	}
 
	protected void createComponents() {
		lbGroup = new JLabel(
			TextResourceAPI.getString("label_group_belong_to"), SwingConstants.LEFT);
		lbGroupValue = new JLabel("", SwingConstants.LEFT);
		lbLabel = new JLabel(TextResourceAPI.getString("label_group_label"), SwingConstants.LEFT);
		lbFlag = new JLabel(TextResourceAPI.getString("label_expand_way"), SwingConstants.LEFT);
		lbBackgroundP = new JLabel(TextResourceAPI.getString("label_group_background"), SwingConstants.LEFT);
		lbBackgroundC = new JLabel(TextResourceAPI.getString("label_group_background"), SwingConstants.LEFT);
		lbBackgroundType = new JLabel(TextResourceAPI.getString("label_group_background_type"), SwingConstants.LEFT);

		ltfLabel = new CSizeLimitTextField("", 128);
		ltfLabel.setPreferredSize(new Dimension(150,21));

		// A root group has no type, so the type and allowed-NE-type rows are neither created nor
		// laid out.
		if(isRoot){
			bNeedShowType = false;
		}
		else{
			bNeedShowType = true;
		}
		
		if (bNeedShowType) {
			lbType = new JLabel(
				TextResourceAPI.getString("label_group_type"), SwingConstants.LEFT);
			List vAllowedGroup = CustomizedGroupMgrV2.getInstance()
				.getAllowedGroupTypes(groupParent);
			
			// Hidden types are removed from a copy so the loop keeps indexing the unmodified list.
			// Types with a model name are still collected even when hidden from the combo.
			Vector vAllowedGroup1 = new Vector(vAllowedGroup);
			
			for (int i = 0; i < vAllowedGroup.size(); i++)
			{
				GroupType gt = (GroupType)vAllowedGroup.get(i);
				if (getMode() == MODE_CREATE && !gt.isVisibleInCreate())
					vAllowedGroup1.remove(gt);
				// A type with a model name is backed by a managed object, and only these types get
				// an extension-property card further down.
				if (gt.getModelName() != null)
					vSupportMOGroup.add(gt);
			}
			
			cbType = new JComboBoxEx(vAllowedGroup1);
			cbType.setPreferredSize(new Dimension(150,21));
			lbAllowedNEType = new JLabel(TextResourceAPI.getString("label_group_allowed_netype"), SwingConstants.LEFT);
			List filteredList = CustomizedGroupMgrV2.getInstance().getAllowedNETypes(groupParent);
			cbAllowedNEType = new JComboBoxEx();
			cbAllowedNEType.setPreferredSize(new Dimension(150,21));
			TextIDValuePair typepair = UTopoUIContext.getInstance().getIDValuePairByNETypes(filteredList);				
			// If there is no pair or no labels, the combo gets empty id and value arrays rather
			// than staying unset.
			typepair = UTopoUIContext.getInstance().getNeTypeSorter().sort(typepair);
			if (typepair != null){			
				String[] typeLabels = typepair.getAllValues();
				if ( typeLabels != null )
					cbAllowedNEType.setValues(typepair.getAllIDs(), typepair.getAllValues());
				else
					cbAllowedNEType.setValues(new String[0], new String[0]);
			}
			else
				cbAllowedNEType.setValues(new String[0], new String[0]);
			
			// The allowed NE type row starts hidden; refresh() shows it only while the selected
			// type is "cluster".
			lbAllowedNEType.setVisible(false);
			cbAllowedNEType.setVisible(false);
		}

		cbFlag = new JComboBox();
		cbFlag.addItem(STR_NEW_MAP);
		cbFlag.addItem(STR_IN_PLACE);
		cbFlag.setPreferredSize(new Dimension(150,21));

		vBackgroundType.addElement(TextResourceAPI.getString("group_background_pic"));
		vBackgroundType.addElement(TextResourceAPI.getString("group_background_color"));

		cbBackgroundType = new JComboBox(vBackgroundType);
		cbBackgroundType.setPreferredSize(new Dimension(150,21));

		// Switching between picture and colour toggles which background row is visible and updates
		// iBackgroundMode.
		cbBackgroundType.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
		    {	
		    	refreshBackgroundPara();
			}
		}
		);
    	// The first entry is the default placeholder; ok() maps it back to a null picture name.
    	vBackgroundPicNames = new Vector();
    	vBackgroundPicNames.addElement(DEFAULT_BACKGROUND); // for using default background
    	String[] stra = new String[0];
    	try
    	{
    		// If the remote call fails or returns null, the list holds only the default entry.
    		stra=Main.getInstance().getUIDisplayManager().getAPIProxy().getMapBgPictureList();
    	}
    	catch (RemoteException e)
    	{
    		e.printStackTrace();
    	}
    	if (stra != null){
	    	for ( int i = 0; i < stra.length; i++ ){
	    		vBackgroundPicNames.addElement(stra[i]);
	    	}
    	}
    	cbBackgroundPic = new JComboBox(vBackgroundPicNames);
    	
    	cbBackgroundPic.setPreferredSize(new Dimension(150,21));
	
		btnBackgroundColor = new JButton();
		btnSubBackgroundColor = new JButton();
	
		btnBackgroundColor.setPreferredSize(new Dimension(96,21));
	    btnBackgroundColor.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e){
	    		setBackgroundColor();
			}
	    });
	    btnBackgroundColor.setLayout(new BorderLayout());
	    btnSubBackgroundColor.setBorder(BorderFactory.createLineBorder(Color.black));
	    // The inner button acts as a colour swatch. With the default currentColor "196-202-245" it
	    // shows Color(196,202,245).
	    btnSubBackgroundColor.setBackground(getColorByStr(currentColor));
	    btnBackgroundColor.add(btnSubBackgroundColor,BorderLayout.CENTER);
	    // The colour buttons are enabled only when the parent map's edit lock is held.
	    if(!EditLockManager.getInstance().hasMapEditLock(groupParent))
	    {
	      btnSubBackgroundColor.setEnabled(false);
	      btnBackgroundColor.setEnabled(false);
	    }else
	    {
	      btnSubBackgroundColor.setEnabled(true);
	      btnBackgroundColor.setEnabled(true);
	    }
	    btnSubBackgroundColor.addActionListener(new ActionListener(){
	      public void actionPerformed(ActionEvent e){
	    	  setBackgroundColor();
	      }
	    });
		

		// One card is built per managed-object-backed type that has extension properties, and each
		// card is added under the type name. refreshExtendPanel() later shows the card matching
		// that name.
		if (vSupportMOGroup.size() > 0) {
			cardLayout = new CardLayout();
			extendPanel = new JPanel(cardLayout);
			LayoutHelper lh = new LayoutHelper();
			int iCursor = 0;
			JLabel lb;
			CSizeLimitTextField tf;
			for (int i = 0; i < vSupportMOGroup.size(); ++i) {
				GroupType gt = (GroupType) vSupportMOGroup.get(i);
				List listProps = gt.getExtendProps();
				lh.clear();
				iCursor = 0;
				// Each shown property takes two INDICATORS letters, one for its label and one for
				// its field, forming one row string. The first row is "AB", the next "CD", and so
				// on, so the 62 letters have room for 31 shown properties.
				if (SwingCommon.getVectorLength(listProps) > 0) {
					String[] stra1 = new String[SwingCommon
							.getVectorLength(listProps)];
					for (int j = 0; j < SwingCommon.getVectorLength(listProps); j++) {
						GroupProperty gp = (GroupProperty) listProps.get(j);
						// A property skipped in create mode leaves stra1[j] null, and that null is
						// passed to SwingCommon.compress with the other rows.
						if (gp.isShowOnCreateGroupDlg() == false
								&& getMode() == MODE_CREATE)
							continue;
						String strLine = "";
						lb = new JLabel(EncodingTransformer
								.ConvertString4SwingDisplay(gp.getLabel()
										+ ":"), 2);
						lh.addGUIElement(lb, INDICATORS.substring(iCursor,
								iCursor + 1));
						strLine += INDICATORS.substring(iCursor, iCursor + 1);
						iCursor++;
						// Fields are locked only in modify mode for properties that disallow
						// modification; in create mode they stay editable.
						boolean bDisabled = (!gp.isAllowModify() && getMode() == MODE_MODIFY);
						if (gp.getEnumValues() == null) {
							tf = new CSizeLimitTextField("", 128);
							tf.setPreferredSize(new Dimension(120, 21));
							lh.addGUIElement(tf, INDICATORS.substring(iCursor,
									iCursor + 1));
							strLine += INDICATORS
									.substring(iCursor, iCursor + 1);
							iCursor++;
							// The component is registered under the mixed key so initValue() and
							// ok() can find it again from the type and property names alone.
							htMixedkeyToComponent.put(getMixedKey(gt
									.getTypeName(), gp.getMoProperty()), tf);
							String strDefaultValue = gp.getDefaultValue();
							if (getMode() == MODE_CREATE
									&& strDefaultValue != null) {
								tf.setText(strDefaultValue);
							}
							tf.setEditable(!bDisabled);
						} else {
							JComboBox cb = new JComboBox(gp.getEnumValues());
							cb.setEditable(true);
							cb.setPreferredSize(new Dimension(120, 21));
							lh.addGUIElement(cb, INDICATORS.substring(iCursor,
									iCursor + 1));
							strLine += INDICATORS
									.substring(iCursor, iCursor + 1);
							iCursor++;
							htMixedkeyToComponent.put(getMixedKey(gt
									.getTypeName(), gp.getMoProperty()), cb);
							String strDefaultValue = gp.getDefaultValue();
							if (getMode() == MODE_CREATE
									&& strDefaultValue != null) {
								cb.setSelectedItem(strDefaultValue);
							}
							cb.setEnabled(!bDisabled);
						}
						stra1[j] = strLine;
					}
					JPanel groupPanel = new JPanel(new BorderLayout());
					groupPanel.add(lh.layout(SwingCommon.compress(stra1),
							(byte) 1), BorderLayout.NORTH);
					extendPanel.add(groupPanel, gt.getTypeName());
					// A single border field is reassigned for every card and set on the shared
					// extendPanel, so refreshExtendPanel() retitles the border made last.
					border = BorderFactory.createTitledBorder(BorderFactory
							.createCompoundBorder(BorderFactory
									.createEmptyBorder(0, 3, 3, 3),
									BorderFactory.createCompoundBorder(
											BorderFactory.createEtchedBorder(),
											BorderFactory.createEmptyBorder(0,
													0, 1, 0))), "");
					border.setTitleFont(Main.STD_FONT);
					extendPanel.setBorder(border);
				}
			}
		}
	}

	/**
	 * Returns null when no type is selected; it needs cbType, which exists only when bNeedShowType
	 * is set.
	 */
	private String getSelectedGroupType() {
		GroupType gt = (com.fenterix.inms.topoui.custgroup.GroupType) cbType
				.getSelectedItem();
		if (gt == null)
			return null;
		return gt.getTypeName();
	}

	/**
	 * Each string in stra is one row, and each letter names a component registered with
	 * addGUIElement. For example, "CD" puts the label caption beside the label field. The type
	 * rows "IJ" and "MN" are included only when the type combos exist.
	 */
	protected void layoutUI() {
		setLayout(new BorderLayout());

		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(lbGroup, "A");
		lh.addGUIElement(lbGroupValue, "B");

		lh.addGUIElement(lbLabel, "C");
		lh.addGUIElement(ltfLabel, "D");

		if (bNeedShowType) {
			lh.addGUIElement(lbType, "I");
			lh.addGUIElement(cbType, "J");
			lh.addGUIElement(lbAllowedNEType, "M");
			lh.addGUIElement(cbAllowedNEType, "N");
		}
		lh.addGUIElement(lbFlag, "E");
		lh.addGUIElement(cbFlag, "F");

		lh.addGUIElement(lbBackgroundType, "K");
		lh.addGUIElement(cbBackgroundType, "L");
		lh.addGUIElement(lbBackgroundP, "O");
		lh.addGUIElement(cbBackgroundPic, "P");
		lh.addGUIElement(lbBackgroundC, "Q");
		lh.addGUIElement(btnBackgroundColor, "S");
	
		String[] stra = null;
		if (bNeedShowType) {
			stra = new String[] { "AB", "CD", "IJ", "MN", "EF", "KL", "OP", "QS" };
        } else {
			stra = new String[] { "AB", "CD", "EF", "KL", "OP", "QS" };
        }

		JPanel content = lh.layout(stra, (byte) 1);
		content.setBorder(BorderFactory.createTitledBorder(getDialogTitle()));

		JPanel basicPanel = new JPanel(new BorderLayout());
		basicPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		basicPanel.add(content, BorderLayout.CENTER);

		add(basicPanel, BorderLayout.NORTH);
		if (extendPanel != null)
			add(extendPanel, BorderLayout.SOUTH);

		// Width is fixed at 380 pixels while the height keeps its computed preferred value.
		setPreferredSize(new Dimension(380, (int) getPreferredSize()
				.getHeight()));
	}

	protected void initUIStatus() {
		SwingCommon.bindLabelAndComponent(lbLabel, ltfLabel);
		SwingCommon.bindLabelAndComponent(lbFlag, cbFlag);
		SwingCommon.bindLabelAndComponent(lbBackgroundType, cbBackgroundType);
		SwingCommon.bindLabelAndComponent(lbBackgroundP, cbBackgroundPic);
		SwingCommon.bindLabelAndComponent(lbBackgroundC, btnBackgroundColor);
		if (bNeedShowType) {
			SwingCommon.bindLabelAndComponent(lbType, cbType);
			SwingCommon.bindLabelAndComponent(lbAllowedNEType, cbAllowedNEType);
			// Changing the type re-runs refresh(), which updates the allowed-NE-type row and
			// switches the extension card.
			cbType.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					refresh();
				}
			});
        }
	}

	/**
	 * Joins a type name and property name with "$". For example, type "ring" and property "speed"
	 * give "ring$speed".
	 */
	private String getMixedKey(String strNEType, String strPropertyKey) {
		return strNEType + PREFIX_TYPE_PROPERTYNAME + strPropertyKey;
	}

	/**
	 * extendPanel exists only when some type is managed-object-backed, which requires
	 * bNeedShowType, so cbType is non-null past the first check.
	 */
	private void refreshExtendPanel() {
		if (extendPanel == null)
			return;
		com.fenterix.inms.topoui.custgroup.GroupType selectedGroup = (com.fenterix.inms.topoui.custgroup.GroupType) cbType
				.getSelectedItem();
		if (border != null)
			border
					.setTitle(selectedGroup == null ? "" : selectedGroup
							.getTypeLabel()
							+ " "
							+ TextResourceAPI
									.getString("createne_extended_properties"));
		// The panel is hidden when no type is selected, the type has no model name, or it has no
		// extension properties. Otherwise the card named after the type is shown.
		if (selectedGroup == null || selectedGroup.getModelName() == null ||
				selectedGroup.getExtendProps().size() <= 0) {
			extendPanel.setVisible(false);
        } else {
			extendPanel.setVisible(true);
        cardLayout.show(extendPanel, selectedGroup.getTypeName());
		}
		repaint();
		if (getMode() == MODE_CREATE || getMode() == MODE_MODIFY) {
		}
	}

	/**
	 * An existing group loads its label, expand way, background, type, extension values and
	 * allowed NE type. A new group only gets defaults: expand in a new map and the current
	 * background mode.
	 */
	protected void initValue() {
		lbGroupValue.setText(getParentGroupDesc());

		if (groupThis != null) {
			ltfLabel.setText(groupThis.getLabel());
			Vector v = null;
			SwingCommon.sortVectorIgnoreCase(v);
			if(v != null)
			  vCurrentDisplayingElements.addAll(v);
			vOriginalElements.addAll(vCurrentDisplayingElements);

			// A root group is always expanded in a new map, and the choice is locked.
			if (!isRoot) {
				cbFlag.setSelectedItem(TopoUICommon
						.isGroupOpenInNewWindow(groupThis) ? STR_NEW_MAP
						: STR_IN_PLACE);
			} else {
				cbFlag.setSelectedItem(STR_NEW_MAP);
				cbFlag.setEnabled(false);
			}

			if (iBackgroundMode == 0) {
				cbBackgroundType.setSelectedIndex(0);
				lbBackgroundP.setVisible(true);
				cbBackgroundPic.setVisible(true);
				lbBackgroundC.setVisible(false);
				btnBackgroundColor.setVisible(false);
				// An empty stored picture selects the default placeholder; otherwise the stored
				// name is selected.
				if (SwingCommon.isStringNull(groupThis.getBackgroundPicture()))
					cbBackgroundPic.setSelectedItem(DEFAULT_BACKGROUND);
				else
					cbBackgroundPic.setSelectedItem(groupThis.getBackgroundPicture());
				if (cbBackgroundPic.getSelectedItem() == null)
					cbBackgroundPic.setSelectedItem(DEFAULT_BACKGROUND);
			} else {
				cbBackgroundType.setSelectedIndex(1);
				lbBackgroundP.setVisible(false);
				cbBackgroundPic.setVisible(false);
				lbBackgroundC.setVisible(true);
				btnBackgroundColor.setVisible(true);
			}

			// Selecting the stored type lets refreshExtendPanel() show its card. When the managed
			// object was loaded, each extension field is filled from the object's property with
			// the same name, found through the mixed key.
			if (bNeedShowType) {
				if (groupThis.getObjType() == null) {
					cbType.setSelectedItem(null);
                } else {
					GroupType gtSelect = CustomizedGroupMgrV2.getInstance()
						.getGroupTypeByTypeName(groupThis.getObjType());
					cbType.setSelectedItem(gtSelect);
					//post : the corrisponding MO is loaded
					if (mo != null && gtSelect != null) {
						List listProps = gtSelect.getExtendProps();
						for (int j = 0; j < SwingCommon
								.getVectorLength(listProps); ++j) {
							GroupProperty gp = (GroupProperty) listProps.get(j);
							Component c = (Component) htMixedkeyToComponent
									.get(getMixedKey(gtSelect.getTypeName(), gp
											.getMoProperty()));
							if (c instanceof CSizeLimitTextField) {
								((CSizeLimitTextField) c)
										.setText(mo.getProperties().getProperty(
												gp.getMoProperty()));
							} else if (c instanceof JComboBox) {
								((JComboBox) c)
										.setSelectedItem(mo.getProperties()
												.getProperty(gp.getMoProperty()));
							}
						}
					}
				}
				// A group without an allowed NE type gets a null id and an empty label in the
				// combo.
				if (groupThis.getAllowedNEType() == null){
						cbAllowedNEType.setValues(null, "");
                } else {
					cbAllowedNEType.setValues(groupThis.getAllowedNEType(), UTopoUIContext.getInstance().getMOTypeLabel(groupThis.getAllowedNEType()));
                }
			}
		} else {
			cbFlag.setSelectedItem(STR_NEW_MAP);
			if (iBackgroundMode == 0) {
				cbBackgroundType.setSelectedIndex(0);
				lbBackgroundP.setVisible(true);
				cbBackgroundPic.setVisible(true);
				lbBackgroundC.setVisible(false);
				btnBackgroundColor.setVisible(false);
				if (cbBackgroundPic.getSelectedItem() == null)
					cbBackgroundPic.setSelectedItem(DEFAULT_BACKGROUND);
			} else {
				cbBackgroundType.setSelectedIndex(1);
				lbBackgroundP.setVisible(false);
				cbBackgroundPic.setVisible(false);
				lbBackgroundC.setVisible(true);
				btnBackgroundColor.setVisible(true);
			}
		}
	}

	private String getNotAllowNullMessageString(String label) {
		return EncodingTransformer.ConvertString4SwingDisplay(label) + " "
				+ TextResourceAPI.getString("message_data_cannot_be_null");
	}

	private String getParentGroupDesc() {
		if (groupParent == null)
			return "";
		return groupParent.getLabel();
	}

	/**
	 * Validation stops at the first failure and returns false before anything is saved. The
	 * managed object is filled first, then the group's fields, then both are sent to the server on
	 * a worker thread.
	 */
	protected boolean ok() {
		// A null label means the text did not pass SwingCommon.getValidLabelString, and nothing is
		// saved.
		String strLabel = SwingCommon.getValidLabelString(ltfLabel);
		if (strLabel == null)
			return false;
		
		com.fenterix.inms.topoui.custgroup.GroupType gtSelected = null;
		if (bNeedShowType) {
			gtSelected = (com.fenterix.inms.topoui.custgroup.GroupType) cbType
					.getSelectedItem();
			if (gtSelected == null || gtSelected.getTypeName() == null) {
				SwingCommon.showInfoMessage(this, TextResourceAPI
						.getString("message_no_group_type_selected"));
				return false;
			}
		}
		// A cluster group must name an allowed NE type.
		if (bNeedShowType && getSelectedGroupType().equals("cluster") && SwingCommon.isStringNull(cbAllowedNEType.getSelectedValue())) {
			SwingCommon.showInfoMessage(this, TextResourceAPI
					.getString("message_group_cluster_must_have_netype"));
			cbAllowedNEType.requestFocus();
			return false;
		}
		
		// Extension values are gathered only for the selected type. An empty text field is still
		// stored as a property unless the property is mandatory, in which case the save stops. A
		// null combo selection is simply left out.
		if (gtSelected != null) {
			Properties props = new Properties();
			List groupProps = gtSelected.getExtendProps();
			for (int i = 0; i < groupProps.size(); ++i) {
				GroupProperty gp = (GroupProperty) groupProps.get(i);
				Component c = (Component) htMixedkeyToComponent
						.get(getMixedKey(gtSelected.getTypeName(), gp
								.getMoProperty()));
				if (c instanceof CSizeLimitTextField) {
					String strText = ((CSizeLimitTextField) c).getText();
					if ((strText == null || strText.equals(""))
							&& gp.isMandatory()) {
						SwingCommon.showInfoMessage(this,
								getNotAllowNullMessageString(gp.getLabel()));
						c.requestFocus();
						return false;
					}
					props.setProperty(gp.getMoProperty(), strText);
				} else if (c instanceof JComboBox) {
					String strSelected = (String) ((JComboBox) c)
							.getSelectedItem();
					if (strSelected == null && gp.isMandatory()) {
						SwingCommon.showInfoMessage(this,
								getNotAllowNullMessageString(gp.getLabel()));
						c.requestFocus();
						return false;
					}
					if (strSelected != null)
						props.setProperty(gp.getMoProperty(), strSelected);
				}
			}
			// In create mode the managed-object class name is the model's package plus the model
			// name. For example, package "a.b" and model "X" give "a.b.X". A class that cannot be
			// instantiated aborts the save.
			if (gtSelected.getModelName() != null) {
				if (getMode() == MODE_CREATE) {
					ModelItem modelItem = InformationModelConfigReader
							.getModelItembyModelName(gtSelected
									.getModelName());
					String classNameWithPackage = modelItem.getPkgName();
					classNameWithPackage += "." + gtSelected.getModelName();
					try {
						mo = (MOIntf) Class.forName(classNameWithPackage)
								.newInstance();
					} catch (Exception e) {
						e.printStackTrace();
						SwingCommon.showErrorMessage(this,
								"Can not find the  class for the model: "
										+ classNameWithPackage);
						return false;
					}
				}
				// In modify mode mo can be null if loading failed in the constructor, and then the
				// gathered properties are not applied.
				if (mo != null)
					mo.setProperties(props);
			}			
		}
		// A new group gets a "group+" symbol id with a generated id, the parent's symbol id, and
		// the position passed to the constructor.
		if (getMode() == MODE_CREATE) {
			groupThis = new USubMap();
			groupThis.setSymbolId("group+"+GUIDGenerator.getInstance().genNewID());
			groupThis.setParentSymbolId(groupParent.getSymbolId());
			groupThis.setX(pos.x);
			groupThis.setY(pos.y);
		}
		groupThis.setLabel(strLabel);
		// Type and allowed NE type are written only on creation, which matches refresh() locking
		// the type controls in modify mode.
		if (bNeedShowType && getMode() == MODE_CREATE) {
			groupThis.setObjType(getSelectedGroupType());
			groupThis.setAllowedNEType( cbAllowedNEType.getSelectedValue());
		}
		// The comparison is by reference, which works because the combo items are the STR_NEW_MAP
		// and STR_IN_PLACE objects themselves.
		groupThis.setExtendMode(cbFlag.getSelectedItem() == STR_NEW_MAP ? "Expand_In_NewFrame"
				: "Expand_In_ThisFrame");
		
		groupThis.setBackgroundMode(iBackgroundMode);
		// In picture mode the default placeholder, compared by reference, is saved as a null
		// picture and the colour is cleared. In colour mode the picture is cleared and
		// currentColor is saved.
		if (iBackgroundMode == 0) {
			if (cbBackgroundPic.getSelectedItem() == null ||
					cbBackgroundPic.getSelectedItem() == DEFAULT_BACKGROUND)
				groupThis.setBackgroundPicture(null);
			else
				groupThis.setBackgroundPicture((String) cbBackgroundPic.getSelectedItem());
			groupThis.setBackgroundColor("");
		} else if (iBackgroundMode == 1) {
			groupThis.setBackgroundPicture(null);
			groupThis.setBackgroundColor(currentColor);
		}
		if (groupParent != null)
			groupThis.setViewname(groupParent.getViewname());

		//display the processing dialog
		final Component comp = this;
		// The managed object is added or updated before the group. On create, the new object's DN
		// becomes the group's object id. A failure returns an error string and skips the topology
		// server call.
		SwingWorker job = new SwingWorker() {
			public Object construct() {
				String strMessage = null;
				if( mo != null){
					if (getMode() == MODE_CREATE) {
						try {
							mo = ScoaAPI.getApiFactory().getRemoteTopoAPI().addMO(mo);
							groupThis.setObjId(mo.getDN());
						} catch (Exception e) {
							e.printStackTrace();
							return "Failed to add group.";
						}
					} else {
						try{
							ScoaAPI.getApiFactory().getRemoteTopoAPI().updateMO(mo);
						}
						catch (Exception e) {
							e.printStackTrace();
							return "Failed to modify group.";
						}
					}					
				}
				
				// A null message from the topology server agent counts as success in finished().
				if (getMode() == MODE_CREATE) {
					strMessage = TServerAgent.getInstance().createGroup(groupThis);
				} else {
					strMessage = TServerAgent.getInstance().modifyGroup(groupThis);
				}
				return strMessage;
			}

			// Records success as a null result, closes the waiting dialog if it is the worker's
			// user object, and shows any error message.
			public void finished() {
			    super.finished();
				String str = (String) get();
				if(str == null)
				   bSuccess = true;
				else
				   bSuccess = false;
				if (getUserObject() instanceof StdWorkerDialog) {
					((StdWorkerDialog) getUserObject()).close();
				}
				if (str != null) {
					SwingCommon.showErrorMessage(comp, str);
				}
			}
		};
		new StdWorkerDialog(Main.getInstance().getMainFrame(), job, TextResourceAPI
				.getString("title_waiting"), TextResourceAPI
				.getString("message_saving_submap_please_wait"), true, 0);
		// bSuccess is read right after the waiting dialog is constructed; it holds the worker's
		// outcome only once finished() has run.
		return bSuccess;
	}

	/**
	 * Copies the snapshot back into the edited group object so any in-place changes are undone,
	 * then clears groupThis so getGroup() returns null.
	 */
	protected boolean cancel() {
		if (groupBackup != null && groupThis != null)
			groupBackup.copyTo(groupThis);
	    groupThis = null;
		vAddedElements.clear();
		vDeletedElements.clear();
		return true;
	}

    /**
     * Closing the dialog is treated exactly like cancelling it.
     */
    protected boolean close() {
		return cancel();
    }

	/**
	 * The help topic is "topology_addsubgraph" in create mode and
	 * "topology_changesubgraphproperty" otherwise.
	 */
	protected boolean help() {
		String helpid = getMode() == MODE_CREATE ? "topology_addsubgraph"
				: "topology_changesubgraphproperty";
		Main.getInstance().getHelpBroker().openHelpDocument(dlg, helpid);
		return false;
	}

	protected boolean isHelpButtonVisible() {
		return Main.getInstance().getHelpBroker() != null;
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
	}
	
	/**
	 * In create mode a "cluster" type shows and enables the allowed-NE-type combo and selects its
	 * first entry; other types hide and clear it. In modify mode with types shown, the type combo
	 * is always locked, and a cluster still shows its NE type read-only.
	 */
	private void refresh() {
		if (getMode() == MODE_CREATE) {
			if ("cluster".equals(getSelectedGroupType())) {
				cbAllowedNEType.setVisible(true);
				lbAllowedNEType.setVisible(true);
				cbAllowedNEType.setEnabled(true);
				if (cbAllowedNEType.getItemCount() > 0)
					cbAllowedNEType.setSelectedIndex(0);
            } else {
				lbAllowedNEType.setVisible(false);
				cbAllowedNEType.setVisible(false);
				cbAllowedNEType.setEnabled(false);
				cbAllowedNEType.setSelectedItem(null);
			}
		}
		if(getMode() == MODE_MODIFY && bNeedShowType){
			if("cluster".equals(getSelectedGroupType())){
				cbAllowedNEType.setVisible(true);
				lbAllowedNEType.setVisible(true);
				cbAllowedNEType.setEnabled(false);
				if (cbAllowedNEType.getItemCount() > 0)
					cbAllowedNEType.setSelectedIndex(0);
				cbType.setEnabled(false);
			}
			else{
				cbType.setEnabled(false);
				cbAllowedNEType.setEnabled(false);
			}
		}

		refreshExtendPanel();
	}

	/**
	 * Index 0 selects picture mode and index 1 selects colour mode; iBackgroundMode is what ok()
	 * saves. In picture mode the colour buttons are hidden and disabled.
	 */
	private void refreshBackgroundPara() {
		int index = cbBackgroundType.getSelectedIndex();
		//present picture
		if (index == 0) {
			iBackgroundMode = 0;
			lbBackgroundP.setVisible(true);
			cbBackgroundPic.setVisible(true);
			lbBackgroundC.setVisible(false);
			btnBackgroundColor.setVisible(false);
			btnSubBackgroundColor.setVisible(false);
			btnBackgroundColor.setEnabled(false);
			btnSubBackgroundColor.setEnabled(false);
        } else if (index == 1) {
			//Color
			iBackgroundMode = 1;
			lbBackgroundP.setVisible(false);
			cbBackgroundPic.setVisible(false);
			lbBackgroundC.setVisible(true);
			btnBackgroundColor.setVisible(true);
			btnBackgroundColor.setEnabled(true);
			btnSubBackgroundColor.setVisible(true);
			btnSubBackgroundColor.setEnabled(true);
        }
	}

	/**
	 * Opens a colour chooser seeded with the swatch colour. Only OK with a non-null colour updates
	 * the swatch and currentColor.
	 */
	private void setBackgroundColor() {
	    Color pickColor= btnSubBackgroundColor.getBackground();
		UIColorChooser chsr= new UIColorChooser( this, pickColor);
		int option = chsr.showDialog();
		// The color is stored as "R-G-B", so pure red becomes "255-0-0".
		if( option == JOptionPane.OK_OPTION) {
			pickColor = chsr.getSelectedColor();
			if (pickColor != null) {
				btnSubBackgroundColor.setBackground(pickColor);
				currentColor= pickColor.getRed()+"-"+pickColor.getGreen()+"-"+pickColor.getBlue();
			}
		}
	}
	/**
	 * Splits the string on "-" and parses three integers. For example, "196-202-245" gives
	 * Color(196,202,245). Tokens are read three per pass, so the last triple wins. An empty string
	 * leaves the values null and parseInt throws. A count that is not a multiple of three makes
	 * nextToken throw.
	 */
	private Color getColorByStr(String str) {
		StringTokenizer strTknzr = new StringTokenizer(str, "-");
		String str1 = null;
		String str2 = null;
		String str3 = null;
		while(strTknzr.hasMoreTokens()) {
		  str1=strTknzr.nextToken();
		  str2=strTknzr.nextToken();
		  str3=strTknzr.nextToken();
		}

		return new Color(Integer.parseInt(str1), Integer.parseInt(str2),Integer.parseInt(str3));
	}

	///////////////////////////////////////////////////////////
	// Following is member variables
	///////////////////////////////////////////////////////////
	private JLabel lbGroup = null;
	private JLabel lbGroupValue = null;
	private JLabel lbLabel = null;
	private JLabel lbType = null;
	private JLabel lbAllowedNEType = null;
	private JLabel lbFlag = null;
	private JLabel lbBackgroundP = null;
	private JLabel lbBackgroundC = null;
	private JLabel lbBackgroundType = null;
	private CSizeLimitTextField ltfLabel = null;
	private JComboBoxEx cbType = null;
	private JComboBoxEx cbAllowedNEType = null;
	private JComboBox cbFlag = null;
	private JComboBox cbBackgroundType = null;
	private JComboBox cbBackgroundPic = null;
	private JButton btnBackgroundColor = null;
	private JButton btnSubBackgroundColor = null;

	/**
	 * Supplies the layout letters for extension rows, two per shown property.
	 */
	private static final String INDICATORS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * Separates type name and property name in the keys of htMixedkeyToComponent.
	 */
	private static final String PREFIX_TYPE_PROPERTYNAME = "$";
	/**
	 * Maps "type$property" keys to the text field or combo built for that extension property.
	 */
	private Hashtable htMixedkeyToComponent = new Hashtable();
	/**
	 * The last titled border built for an extension card; refreshExtendPanel() sets its title.
	 */
	private TitledBorder border = null;
	/**
	 * Stays null when no type has a model name, and then layoutUI() and refreshExtendPanel() skip
	 * it.
	 */
	private JPanel extendPanel = null;
	private CardLayout cardLayout = null;

	
	/**
	 * The group being edited; it is null in create mode until ok() builds it.
	 */
	private USubMap groupThis = null;
	/**
	 * The managed object behind the group; it is null for a root, after a load failure, or in
	 * create mode until ok() instantiates it.
	 */
	private MOIntf mo = null;
	/**
	 * The group's parent; it is null for a view root.
	 */
	private USubMap groupParent = null;
	private Point pos = null;
	/**
	 * The snapshot taken in the constructor and used by cancel(); it is null in create mode.
	 */
	private USubMap groupBackup = null;
	/**
	 * ok() compares the selected item to these constants by reference.
	 */
	private static final String STR_IN_PLACE = TextResourceAPI
			.getString("comboboxitem_expand_in_place");
	private static final String STR_NEW_MAP = TextResourceAPI
			.getString("comboboxitem_expand_in_new_map");

	private Vector vCurrentDisplayingElements = new Vector();
	private Vector vOriginalElements = new Vector();
	private Vector vAddedElements = new Vector();
	private Vector vDeletedElements = new Vector();

	/**
	 * Decides whether lbType, cbType, lbAllowedNEType and cbAllowedNEType are created at all.
	 */
	private boolean bNeedShowType = true; // when the group is root group,
											// there is no need to show type.
	private Vector vBackgroundPicNames = null;
	private Vector vBackgroundType = new Vector();

	/**
	 * Placeholder item meaning "no picture"; ok() saves it as a null picture.
	 */
	private static final String DEFAULT_BACKGROUND = TextResourceAPI
			.getString("comboboxitem_group_default_bg");

	private boolean isRoot = false;
	/**
	 * Set by the worker's finished() and returned by ok().
	 */
	private boolean bSuccess = false;
	private boolean bOnlyChangeBgPic = false;
	/**
	 * 0 means a background picture and 1 means a background colour.
	 */
	private int iBackgroundMode = 0;
	/**
	 * Kept in "R-G-B" form, because getColorByStr() parses it and setBackgroundColor() rewrites it
	 * that way.
	 */
	private String currentColor= "196-202-245";

	/**
	 * Group types with a model name, collected in createComponents(); each one with extension
	 * properties gets a card.
	 */
	private Vector vSupportMOGroup = new Vector();
	
	
}

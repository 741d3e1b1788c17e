/*
 * Builds a wizard page that collects the basic data for a new managed element in a group: IP
 * address, type, label, owning domains and installed or planning state, plus a card of extra
 * fields for the chosen type. Construction reads the server profile and topology map config,
 * creates the widgets, lays them out, and then shows the card for the initially selected type.
 * Each change of type swaps the card, shows or hides the state buttons, enables or disables the IP
 * field, and trims the wizard's sequence list. When the wizard moves on or finishes, ok()
 * validates the inputs in a fixed order and builds the ManagedElement that getManagedElement
 * returns.
 */
package com.fenterix.em.broadband.common.util.newizard;

import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.model.UserControlledDomain;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.em.broadband.common.util.layout.NTLayout;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;
import com.fenterix.util.swingx.CSizeLimitTextField;
import com.fenterix.util.swingx.CommonIPAddressTextField;
import com.fenterix.util.swingx.JComboBoxEx;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.wizard.UWizardDefaultComponent;
import com.fenterix.util.swingx.wizard.UWizardEvent;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A wizard page whose result is the mo field. That field is filled only after ok() has passed its
 * basic checks.
 */
public class UINEBasicInfoComponent extends UWizardDefaultComponent {

	/**
	 * The group is stored before initialize() because createComponents and initValue both read it.
	 * A null group is shown as "NULL GROUP".
	 */
	public UINEBasicInfoComponent(USubMap group) {
		groupBelong = group;
		initialize();
		opened();
	}

	/**
	 * The order matters: layoutUI and initUIStatus use the widgets made in createComponents. The
	 * combo listener in initValue is added last, so filling the combo here fires no refresh;
	 * opened() does the first one.
	 */
	private void initialize() {
		createComponents();
		layoutUI();
		initUIStatus();
		initValue();
	}

	protected void createComponents() {
		infoHolder = (NodeEntityInfo) Main.getInstance().getServerProfileInfo()
				.get("entire_moentryinfo");
		theEntireTopoMapConfInfo = Main.getInstance().getEntireTopoMapConfInfo();

		// These are the types allowed in the group. They are used only to fill cbType below.
		vNETypes = new Vector(CustomizedGroupMgrV2.getInstance().getAllowedNETypes(groupBelong));
		vNEProperties = theEntireTopoMapConfInfo.getAllNEPropertiesConfig();
		htNEVersions = theEntireTopoMapConfInfo.getNEVersions();

		lbGroup = new JLabel(TextResourceAPI.getString("label_group_belong_to"), JLabel.LEFT);
		lbGroupValue = new JLabel("", JLabel.LEFT);
		lbState = new JLabel(TextResourceAPI.getString("label_mo_state"), JLabel.LEFT);

		rbtnInstalled = new JRadioButton(
				TextResourceAPI.getString("createne_status_install"), true);
		rbtnPlanning = new JRadioButton(
				TextResourceAPI.getString("createne_status_planning"), false);
		final ButtonGroup bg = new ButtonGroup();
		bg.add(rbtnInstalled);
		bg.add(rbtnPlanning);

		lbDomain = new JLabel(TextResourceAPI.getString("label_mo_domainbelong"));
		listDomain = new JList();
		listDomain.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		Vector vUserDomains = TServerAgent.getInstance().getUserDomains();
		listDomain.setListData(vUserDomains);
		// The list is the user's domain list; index 0 is selected from the start and is kept
		// selected by the listener below.
		listDomain.setSelectedIndex(0);
		// the first domain always stays selected
		listDomain.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int[] iselItem = listDomain.getSelectedIndices();
				// If the user clears the selection, index 0 is selected again.
				if (iselItem == null || iselItem.length <= 0) {
					listDomain.setSelectedIndex(0);
					return;
				}
				// getSelectedIndices is ascending, so index 0 is selected only if it comes first.
				// When it is missing it is put in front: picking 2 and 3 gives {0, 2, 3}. That
				// call fires this listener again, but the first element is now 0, so nothing
				// changes and the recursion stops.
				if (iselItem[0] != 0) {
					int[] selectedItem = new int[iselItem.length + 1];
					System.arraycopy(iselItem, 0, selectedItem, 1, iselItem.length);
					selectedItem[0] = 0;
					listDomain.setSelectedIndices(selectedItem);
				}
			}
		});

		lbLabel = new JLabel(TextResourceAPI.getString("label_mo_label"), JLabel.LEFT);
		lbType = new JLabel(TextResourceAPI.getString("label_mo_type"), JLabel.LEFT);
		lbIPAddr = new JLabel(TextResourceAPI.getString("label_mo_ipaddr"), JLabel.LEFT);

		// The label field holds at most 128 characters.
		ltfLabel = new CSizeLimitTextField("", 128);

		cbType = new JComboBoxEx();
		TextIDValuePair typepair = UTopoUIContext.getInstance()
				.getIDValuePairByNETypes(vNETypes);
		if (typepair != null) {
			// The labels are copied and sorted without regard to case. Each id is then found again
			// by its label, so ids[i] stays paired with types[i]. For example, "beta" and "Alpha"
			// become "Alpha" then "beta", each with its own id.
			String[] oldtypes = typepair.getAllValues();
			if (oldtypes != null ) {
				String[] types = new String[oldtypes.length];
				System.arraycopy(oldtypes, 0, types, 0, oldtypes.length);
				SwingCommon.sortArrayIgnoreCase(types);
				String[] ids = new String[types.length];
				for (int i=0; i < types.length; i++) {
					ids[i] = typepair.getIDByValue(types[i]);
				}

				cbType.setValues(ids, types);
			}
			else {
				// With no labels or no pair at all, the combo is empty; ok() then stops on the
				// null type check.
				cbType.setValues(new String[0], new String[0]);
			}
		}
		else {
			cbType.setValues(new String[0], new String[0]);
		}

		ltfIPAddr = new CommonIPAddressTextField();

		ltfLabel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                String text = ltfLabel.getText();
                if((text == null || text.equals("")) && !(ltfIPAddr.getIpAddress().equalsIgnoreCase("0.0.0.0")) )
                    ltfLabel.setText(ltfIPAddr.getIpAddress());
                ltfLabel.setCaretPosition(0);
            }
        });

		// panelSpecific is a card deck. The DEFAULT_PROPERTIES card is a plain message; each type
		// with property keys adds one card named by its type string.
		cardbox = new CardLayout();
		panelSpecific = new JPanel(cardbox);
		panelSpecific.add(new JLabel(TextResourceAPI.getString("No Other Properties"), JLabel.CENTER),
				DEFAULT_PROPERTIES);

		LayoutHelper lh = new LayoutHelper();
		int iCursor = 0;
		// Each NEMetadata entry becomes one panel. lh and iCursor restart for each type.
		for (int i=0; i<SwingCommon.getVectorLength(vNEProperties); i++) {
			lh.clear();
			iCursor = 0;

			UTopoMapConfInfo.NEMetadata metadata
				= (UTopoMapConfInfo.NEMetadata)vNEProperties.elementAt(i);
			// Every type is recorded here, even one with no keys, so setSpecificProperties can
			// find its metadata.
			htTypeToMetadata.put(metadata.getNEType(), metadata);
			Vector vKeys = metadata.getKeys();
			if (SwingCommon.getVectorLength(vKeys) > 0) {
				String[] stra = new String[SwingCommon.getVectorLength(vKeys)];
				for (int j=0; j<SwingCommon.getVectorLength(vKeys); j++) {
					String strKeyName = (String)vKeys.elementAt(j);
					// A key hidden from this dialog gets no component and no mixed key. Its slot
					// in stra stays null, and the array goes through SwingCommon.compress before
					// layout.
					if (!metadata.isNeedShowOnCreateNEDialog(strKeyName)) {
						continue;
					}

					String strLine = "";
		            JLabel lb = new JLabel(EncodingTransformer.ConvertString4SwingDisplay(metadata.getLabel(strKeyName)
		                    + ":"), JLabel.LEFT);
		            // Each label and field gets the next single character of INDICATORS as its
		            // tag. strLine gathers the tags of one key's row, such as "AB" for the first
		            // key and "CD" for the second. Because iCursor restarts per type, one type's
		            // panel can place at most 62 components.
		            lh.addGUIElement(lb, INDICATORS.substring(iCursor, iCursor+1));
		            strLine += INDICATORS.substring(iCursor, iCursor+1);
		            iCursor ++;
					boolean bDisabled = !metadata.isKeyModifyAllow(strKeyName);
					// A key with no enum values gets a free text field of up to 100 characters. A
					// key with enum values gets an editable combo, so it can also hold typed text.
					// The field's editable or enabled state follows isKeyModifyAllow.
					if (metadata.getEnumValues(strKeyName) == null) {
						CSizeLimitTextField tf = new CSizeLimitTextField("", 100);
			            lh.addGUIElement(tf, INDICATORS.substring(iCursor, iCursor+1));
			            strLine += INDICATORS.substring(iCursor, iCursor+1);
			            iCursor ++;

			            htMixedkeyToComponent.put(getMixedKey(metadata.getNEType(), strKeyName), tf);

						String strDefaultValue = metadata.getDefaultValue(strKeyName);
						if (strDefaultValue != null) {
							tf.setText(strDefaultValue);
						}
						tf.setEditable(!bDisabled);
					}
					else {
						JComboBox cb = new JComboBox(metadata.getEnumValues(strKeyName));
						cb.setEditable(true);
			            lh.addGUIElement(cb, INDICATORS.substring(iCursor, iCursor+1));
			            strLine += INDICATORS.substring(iCursor, iCursor+1);
			            iCursor ++;

			            htMixedkeyToComponent.put(getMixedKey(metadata.getNEType(), strKeyName), cb);

						String strDefaultValue = metadata.getDefaultValue(strKeyName);
						if (strDefaultValue != null) {
							cb.setSelectedItem(strDefaultValue);
						}
						cb.setEnabled(!bDisabled);
					}

					stra[j] = strLine;
				}

				JPanel panelBorderLayout = new JPanel(new BorderLayout());
				panelBorderLayout.add(lh.layout(SwingCommon.compress(stra), (byte) 1), BorderLayout.NORTH);

				panelSpecific.add(panelBorderLayout, metadata.getNEType());
				// Only types listed here get their own card from refreshSpecificPropertiesDisplay.
				// A type whose keys are all hidden still counts, and its card is empty.
				vNETypesWithSpecificProperties.addElement(metadata.getNEType());
			}
		}

	}

	protected void layoutUI() {
		NTLayout layout = new NTLayout(6, 2, NTLayout.FILL, NTLayout.CENTER, 5, 5);
		layout.setMargins(5, 5, 5, 5);

		JPanel pnlBasic = new JPanel();
		pnlBasic.setLayout(layout);

		// Components go in label-then-field order, six pairs in all, so reordering these calls
		// changes which label sits next to which field.
		pnlBasic.add(lbGroup);
		pnlBasic.add(lbGroupValue);
		pnlBasic.add(lbIPAddr);
		pnlBasic.add(ltfIPAddr);
		pnlBasic.add(lbType);
		pnlBasic.add(cbType);
		pnlBasic.add(lbLabel);
		pnlBasic.add(ltfLabel);
		pnlBasic.add(lbDomain);
        JScrollPane listMODScroller = new JScrollPane(listDomain);
        // The preferred size keeps the domain list small; the scroll pane shows the rest.
        listMODScroller.setPreferredSize(new Dimension(50, 40));
		pnlBasic.add(listMODScroller);
		pnlBasic.add(lbState);
		JPanel panelState = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
		panelState.add(rbtnInstalled);
		panelState.add(rbtnPlanning);
		panelState.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
		pnlBasic.add(panelState);

		pnlBasic.setBorder(
				BorderFactory.createTitledBorder(
						BorderFactory.createCompoundBorder(
			                BorderFactory.createEmptyBorder(0, 3, 0, 3),
                            BorderFactory.createEtchedBorder()),
                        null));

	    TitledBorder border = BorderFactory.createTitledBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createEmptyBorder(0, 3, 0, 3),
                        BorderFactory.createEtchedBorder()),
                null);
		panelSpecific.setBorder(border);

		setLayout(new BorderLayout());
		// The basic fields fill the center; the type-specific card sits below them.
		add(panelSpecific, BorderLayout.SOUTH);
		add(pnlBasic, BorderLayout.CENTER);
	}

	protected void initUIStatus() {
		SwingCommon.bindLabelAndComponent(lbLabel, ltfLabel);
		SwingCommon.bindLabelAndComponent(lbType, cbType);
		SwingCommon.bindLabelAndComponent(lbIPAddr, ltfIPAddr);
	}

	protected void initValue() {
		lbGroupValue.setText(
				(groupBelong == null) ? "NULL GROUP"
						: groupBelong.getLabel());
		// For a cluster group, the full sorted type list is replaced by the group's own allowed
		// types and their labels.
		if (TopoUICommon.isCluster(groupBelong)) {
			cbType.removeAllItems();
			cbType.setValues(
					groupBelong.getAllowedNEType(),
					UTopoUIContext.getInstance().getMOTypeLabel(
							groupBelong.getAllowedNEType()));
		}
		// Each type change first swaps the card and widget states, then trims the wizard's
		// sequences.
		cbType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refreshSpecificPropertiesDisplay();
				refreshWizard();
			}
		});
	}

	protected void opened() {
		refreshSpecificPropertiesDisplay();
		ltfLabel.requestFocus();
	}

	private String getMixedKey(String strNEType, String strPropertyKey) {
		return strNEType + "$" + strPropertyKey;
	}

	/**
	 * Reads the current type, which may be null when the combo is empty. It then sets the state
	 * buttons, the visible card and the IP field to match that type.
	 */
	private void refreshSpecificPropertiesDisplay() {
		String strSelectedType = cbType.getSelectedValue();

		ltfLabel.setEditable(true);

		// The same feature check appears in fillManagedElement. So when the buttons are hidden,
		// the element is always created as managed.
		if(FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(strSelectedType, "platform_plan_state")) {
   		 		lbState.setVisible(false);
   		 		rbtnInstalled.setVisible(false);
   		 		rbtnPlanning.setVisible(false);
   		 	}
   		 	else {
   		 		lbState.setVisible(true);
   		 		rbtnInstalled.setVisible(true);
   		 		rbtnPlanning.setVisible(true);
   		 	}

		// A type with no card of its own falls back to the DEFAULT_PROPERTIES card.
		if ((strSelectedType != null)
				&& vNETypesWithSpecificProperties.contains(strSelectedType)) {
			cardbox.show(panelSpecific, strSelectedType);
		}
		else {
			cardbox.show(panelSpecific, DEFAULT_PROPERTIES);
		}
		panelSpecific.repaint();

		ltfIPAddr.setEnabled(theEntireTopoMapConfInfo
				.isNeedInputIPAddress(strSelectedType));
	}

	/**
	 * Removes only the last sequence per call, and only when at least three exist. For example,
	 * three sequences become two.
	 */
	public void refreshWizard() {
		if (getWizard().getSequencesArray().length >= 3) {
			getWizard().removeSequence(getWizard().getSequencesArray().length-1);
		}
	}

	/**
	 * Builds an id and display pair from a list of version ids. Each display value is the
	 * type-specific display version of the same id, so the two arrays stay aligned. An empty list
	 * gives two empty arrays.
	 */
	private TextIDValuePair getVersionPair(String netype, List vVersions) {
    	int len = SwingCommon.getVectorLength(vVersions);
    	List listIds = new ArrayList();
    	List listValues = new ArrayList();
    	String[] ids = null;
    	String[] values = null;
    	for (int i=0; i<len; i++) {
    		String id = (String)vVersions.get(i);
    		listIds.add(id);

    		String value = UTopoUIContext.getInstance().getDisplayVersion(netype, id);
    		listValues.add(value);
    	}

    	ids = (String[])listIds.toArray(new String[0]);
    	values = (String[])listValues.toArray(new String[0]);

    	TextIDValuePair pair = new TextIDValuePair(ids, values);

    	return pair;
    }

	/**
	 * Only moving forward and finishing are checked. Every other event returns true without
	 * checks.
	 */
	public boolean wizardEvent(UWizardEvent aWizardEvent) {
		 if (aWizardEvent.getEventId() == UWizardEvent.DEACTIVATE_TO_NEXT ||
			 aWizardEvent.getEventId() == UWizardEvent.FINISHED) {

			 return ok();
		 }

		 return true;
	}

	/**
	 * The checks run in order: type, IP, domain, label, then the zero address, and finally the
	 * type-specific fields. The first failure returns false. Most failures focus the field and
	 * show a message. The zero-address check returns false with no message here.
	 */
	protected boolean ok() {
		if (cbType.getSelectedValue() == null) {
			cbType.requestFocus();
			SwingCommon.showInfoMessage(this, getNotAllowNullMessageString("label_mo_type"));
			return false;
		}

		String strCurrentNEType = getValidNEType();

		// The IP must be valid when the type needs an IP or allows changing it. The value read is
		// written back into the field.
		if (strCurrentNEType == null
				|| theEntireTopoMapConfInfo
						.isNeedInputIPAddress(strCurrentNEType)
				|| theEntireTopoMapConfInfo.isAllowModifyIPAddress(strCurrentNEType)) {
			String strValidIPAddr = ltfIPAddr.getIpAddress();
			if (strValidIPAddr == null) {
				ltfIPAddr.requestFocus();
				SwingCommon.showInfoMessage(this,
						getInvalidMessageString("label_mo_ipaddr"));
				return false;
			} else {
				ltfIPAddr.setIpAddress(strValidIPAddr);
			}
		}

		if (listDomain != null && listDomain.getSelectedValue() == null) {
			listDomain.requestFocus();
			SwingCommon.showInfoMessage(this,
					TextResourceAPI.getString("message_select_domain"));
			return false;
		}
		String strLabel = SwingCommon.getValidLabelString(ltfLabel);
		if (strLabel == null) {
			return false;
		}
		if (theEntireTopoMapConfInfo.isNeedInputIPAddress(strCurrentNEType) &&
				"0.0.0.0".equalsIgnoreCase(ltfIPAddr.getIpAddress())) {
			return false;
		}

		// mo is replaced before the type-specific checks. After a failure there, getManagedElement
		// returns this partly filled element.
		mo = new ManagedElement();
		mo.setUserLabel(strLabel);
		fillManagedElement(mo);
		boolean bAllMandatoryFieldSet = setSpecificProperties();

		if (!bAllMandatoryFieldSet) {
			return false;
		}

		return true;
	}

	private String getValidNEType() {
		return cbType.getSelectedValue();
	}

	/**
	 * Copies the type, state, domains and IP address into the element. Attached-element discovery
	 * is always turned off.
	 */
	private void fillManagedElement(ManagedElement me) {
		me.setType(getValidNEType());
		if(!FeatureInfoClient.getInstance().getFeatureInfo().isNEDisable(getValidNEType(), "platform_plan_state")) {
  		 		me.setOperationState(rbtnInstalled.isSelected()?ManagedElement.OPSTATE_MANAGED:ManagedElement.OPSTATE_UNMANAGED);
  		 	}
  		 	else {
  		 		me.setOperationState(ManagedElement.OPSTATE_MANAGED);
  		 	}

		me.setFindAttachedNE(false);
		// The selected domain ids are joined with commas, and the trailing comma is cut off. Ids 3
		// and 7 give "3,7". An empty selection stores null.
		Object[] domainObjs = listDomain.getSelectedValues();
		if(domainObjs != null && domainObjs.length >= 1) {
			String selectedDomainIds = "";
			for(int i=0;i < domainObjs.length; i++) {
				selectedDomainIds += ((UserControlledDomain)domainObjs[i]).getId()+",";
			}
			selectedDomainIds = selectedDomainIds.substring(0, selectedDomainIds.length()-1);
			me.setSelectedDomainId(selectedDomainIds);
		}
		else
		{
			me.setSelectedDomainId(null);
		}
		me.setIpAddress(ltfIPAddr.getIpAddress());
	}

	/**
	 * A null type skips the type-specific fields and counts as success. A type with no metadata
	 * also succeeds.
	 */
	private boolean setSpecificProperties() {
		if (mo.getType()==null) {
			return true;
		}

		UTopoMapConfInfo.NEMetadata metadata = (UTopoMapConfInfo.NEMetadata)htTypeToMetadata.get(mo.getType());
		if (metadata != null) {
			Vector vKeys = metadata.getKeys();
			// The loop walks every key, hidden ones included. A hidden key has no stored
			// component, so c is null, neither branch matches, and the key is skipped.
			for (int j=0; j<SwingCommon.getVectorLength(vKeys); j++) {
				String strKeyName = (String)vKeys.elementAt(j);
				Component c = (Component) htMixedkeyToComponent.get(getMixedKey(mo.getType(), strKeyName));
				if (c instanceof CSizeLimitTextField) {
					CSizeLimitTextField tf = (CSizeLimitTextField)c;
					// A required text field fails when it is empty after trimming. Otherwise its
					// untrimmed text is stored, or "" when SwingCommon.isStringNull says it has no
					// text.
					if (metadata.isKeyNeedInputForCreateNode(strKeyName)
							&& (tf.getText() == null || tf.getText().trim().equals(""))) {
						SwingCommon.showInfoMessage(this, getNotAllowNullMessageString(metadata, strKeyName));
						tf.requestFocus();
						return false;
					}

					// Each key is passed to mo.setProperties in its own Properties object. If
					// setProperties throws, an error is shown on the main frame and the rest of
					// the keys are left unset.
					Properties prop = new Properties();
					if(!SwingCommon.isStringNull(tf.getText())){
						prop.setProperty(strKeyName, tf.getText());
					}
					else {
						prop.setProperty(strKeyName, "");
					}
					try{
						mo.setProperties(prop);
					} catch (Exception e) {
						SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), getInvalidMessageString(strKeyName));
						return false;
					}
				}
				else if (c instanceof JComboBox) {
					String value = null;
					if (c instanceof JComboBoxEx) {
						value = ((JComboBoxEx)c).getSelectedValue();
					}
					else {
						// These combos are editable, so the selected item may be text the user
						// typed, not only one of the enum values.
						value = (String)((JComboBox)c).getSelectedItem();
					}
					JComboBox cb = (JComboBox)c;
					// A required combo fails only when its value is null; an empty string passes
					// here.
					if (metadata.isKeyNeedInputForCreateNode(strKeyName)
							&& value == null) {
						SwingCommon.showInfoMessage(this, getNotAllowNullMessageString(metadata, strKeyName));
						cb.requestFocus();
						return false;
					}

					Properties prop = new Properties();
					if(value != null){
						prop.setProperty(strKeyName, value);
					}
					else {
						prop.setProperty(strKeyName, "");
					}
					try{
						mo.setProperties(prop);
					} catch (Exception e) {
						SwingCommon.showErrorMessage(ClientEnv.instance().getMainFrame(), getInvalidMessageString(strKeyName));
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Builds the empty-field message from a text resource key, for the basic fields such as the
	 * type.
	 */
	private String getNotAllowNullMessageString(String strTextKey) {
		return SwingCommon.getTailedString(TextResourceAPI.getString(strTextKey), ':') + " "
			+ TextResourceAPI.getString("message_data_cannot_be_null");
	}

	/**
	 * Builds the empty-field message from the metadata label of a type-specific key.
	 */
	private String getNotAllowNullMessageString(UTopoMapConfInfo.NEMetadata metadata, String strKey) {
		return EncodingTransformer.ConvertString4SwingDisplay(metadata.getLabel(strKey)) + " "
			+ TextResourceAPI.getString("message_data_cannot_be_null");
	}

	/**
	 * Used for the IP field and, in setSpecificProperties, with a raw property key as the text
	 * resource key.
	 */
	private String getInvalidMessageString(String strKey) {
		return SwingCommon.getTailedString(TextResourceAPI.getString(strKey), ':') + " "
	        + TextResourceAPI.getString("is invalid, please enter the proper data");
	}


	public ManagedElement getManagedElement() {
		return mo;
	}

	// private data members
	private JLabel lbGroup = null;
	private JLabel lbGroupValue = null;
	private JLabel lbLabel = null;
	private JLabel lbType = null;
	private JLabel lbIPAddr = null;
	private JLabel lbState = null;

	private CSizeLimitTextField ltfLabel = null;
	private JComboBoxEx cbType = null;
	private CommonIPAddressTextField ltfIPAddr = null;
	private JRadioButton rbtnInstalled = null;
	private JRadioButton rbtnPlanning = null;

	private JLabel lbDomain = null;
	private JList listDomain = null;

	/**
	 * The element that ok() builds. It stays null until ok() passes its basic checks.
	 */
	private ManagedElement mo = null;

	/**
	 * Can be null; initValue then shows "NULL GROUP".
	 */
	private USubMap groupBelong = null;

	private JPanel panelSpecific = null;
	private CardLayout cardbox = null;

	private Vector vNETypes = null;
	private Vector vNEProperties = null;
	private Hashtable htNEVersions = null;

	private static final String INDICATORS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	/**
	 * Maps each NE type to its NEMetadata. Filled for every metadata entry in createComponents.
	 */
	private Hashtable htTypeToMetadata = new Hashtable();
	/**
	 * Maps getMixedKey(type, key) to that key's text field or combo, for shown keys only. For
	 * example, type "typeA" and key "port" give "typeA$port".
	 */
	private Hashtable htMixedkeyToComponent = new Hashtable();
	private Vector vNETypesWithSpecificProperties = new Vector();
	/**
	 * The card name for the "No Other Properties" message. Types without their own card show it.
	 */
	private static final String DEFAULT_PROPERTIES = "DEFAULT";

	private UTopoMapConfInfo theEntireTopoMapConfInfo = null;
	private NodeEntityInfo infoHolder = null;

}

/*
 * Opens an existing history-alarm view for viewing or editing by filling the inherited add-view
 * form with the view's saved criteria and columns, then saves the edited form back to the server.
 * The showFilterForm method builds the form through the superclass and reads the saved UserView
 * from the browser. It decodes each criterion string into two places: the inherited selectedList,
 * and the text fields, combo boxes, time choosers and checkboxes held in criteriaObjects. It ends
 * by calling showCustomViewPanel. The okBtn_performed method reads the form back through
 * getCriteriaProps, checks the time ranges and sends the view to updateView. The user's built-in
 * "all history alarms" view, recognised by the name pattern user name + "_all_historyalarm", keeps
 * its criteria controls disabled and is handled separately on save.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.HistoryAlarmMainPanel;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.view.UserView;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * A subclass of the add-view panel that reuses its layout and shared state (criteriaObjects,
 * selectedList, criteriaProps, columnObjects, the time choosers) but preloads them from a stored
 * view instead of starting empty.
 */
public class DisplayHistoryViewProp extends AddHistoryViewPanel {
	/**
	 * Identifier of the view being shown. It is used to fetch the UserView, to detect the default
	 * "all" view, and as the view key in updateView.
	 */
	private String viewId = null;
	/**
	 * Kept here as well as passed to the superclass constructor; the shown code does not read it
	 * again.
	 */
	private int viewType;

	/**
	 * Stores the view identity only; nothing is loaded until showFilterForm runs, so that method
	 * must be called before okBtn_performed relies on the preloaded controls.
	 */
	public DisplayHistoryViewProp(HistoryAlarmMainPanel browser, String viewId,
			int viewType) {
		super(browser, viewType);
		this.viewId = viewId;
		this.viewType = viewType;
	}

	/**
	 * Builds the form through the superclass, copies the saved view into every control, and then
	 * shows the panel. The order matters: super.showFilterForm has to create the controls in
	 * criteriaObjects and columnObjects before they are filled, and showCustomViewPanel runs last
	 * so the dialog opens already populated. When the browser has no view for viewId, only a
	 * message is printed and the form opens with its default values.
	 */
	@Override
	public void showFilterForm() {
		super.showFilterForm();
		customViewDialog.setTitle(getString("CustomViewProperties"));
		String customViewName = viewId;
		// The default view name is built from the current user name, for example user "op1" gives
		// "op1_all_historyalarm", and is compared ignoring case. For that view, Enter closes the
		// dialog and every criteria control is locked, so only the column checkboxes can still be
		// changed.
		if (customViewName.equalsIgnoreCase(FMClientUtil.getUserName()
				+ "_all_" + "historyalarm")) {
			// Registered on the scroll pane with WHEN_IN_FOCUSED_WINDOW, so Enter closes the
			// dialog from anywhere in the window and does not save.
			scrollPane.registerKeyboardAction(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					customViewNameTField.getText();
					disposeFilterDialog();
				}
			}, KeyStroke
					.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
					JComponent.WHEN_IN_FOCUSED_WINDOW);

			// Each lookup is cast to the exact Swing type that the superclass stored under that
			// key; a key mapped to a different type would throw ClassCastException here.
			Object button = criteriaObjects.get("severity-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("category-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("NE-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("entity-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("pc-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("sr-button");
			((JButton) button).setEnabled(false);
			button = criteriaObjects.get("au-button");
			((JButton) button).setEnabled(false);

			button = criteriaObjects.get("as-options");
			((JComboBox) button).setEnabled(false);

			button = criteriaObjects.get("severity-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("category-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("NE-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("entity-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("pc-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("sr-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("au-choice");
			((JComboBox) button).setEnabled(false);

			button = criteriaObjects.get("From");
			((JCheckBox) button).setEnabled(false);
			button = criteriaObjects.get("To");
			((JCheckBox) button).setEnabled(false);
			button = criteriaObjects.get("AckFrom");
			((JCheckBox) button).setEnabled(false);
			button = criteriaObjects.get("AckTo");
			((JCheckBox) button).setEnabled(false);
			button = criteriaObjects.get("entityInstance-choice");
			((JComboBox) button).setEnabled(false);
			button = criteriaObjects.get("entityInstance-textfield");
			((JTextField) button).setEditable(false);
			// The six time choosers are fields rather than criteriaObjects entries, so they are
			// disabled directly.
			startTimeChooser.setEnabled(false);
			endTimeChooser.setEnabled(false);
			startAckTimeChooser.setEnabled(false);
			endAckTimeChooser.setEnabled(false);
			startClearTimeChooser.setEnabled(false);
			endClearTimeChooser.setEnabled(false);
			button = criteriaObjects.get("logic-choice");
			((JComboBox) button).setEnabled(false);

			button = criteriaObjects.get("ClearFrom");
			((JCheckBox) button).setEnabled(false);
			button = criteriaObjects.get("ClearTo");
			((JCheckBox) button).setEnabled(false);
		}

		// The view name is fixed for every view, including non-default ones. Saving goes through
		// updateView on viewId, so a view cannot be renamed from this dialog.
		customViewNameTField.setEditable(false);

		UserView usrView = browser.getViewProperties(viewId);
		if (usrView == null) {
			System.out.println("UserView Object is NULL");
		} else {
			// The stored criteria pass through moApi.getCriteriaProp before use, and every later
			// read in this method sees that returned Properties object.
			criteriaProp = usrView.getCriteriaProperties();
			criteriaProp = moApi.getCriteriaProp(criteriaProp);

			/**
			 * Setting the values of the Severity criteria
			 */
			String severityProp = criteriaProp.getProperty("severity");
			// Builds the selectedList entry for severity. Each comma-separated code is mapped to
			// its severityName entry. Before the lookup, "-1" is rewritten to "5", and one leading
			// "!" is skipped. Example: "1,!-1" becomes tokens "1" and "!5", which produce
			// severityName[1] + "," + severityName[5].
			if (severityProp != null) {
				StringTokenizer strTknr = new StringTokenizer(severityProp, ",");
				String sevStr = "";
				while(strTknr.hasMoreTokens()) {
					String tempStr = strTknr.nextToken();
					if (tempStr != null && !tempStr.equalsIgnoreCase("All"))
						tempStr = tempStr.replaceAll("-1", "5");
					// The rewrite happens before the "!" check, so "!-1" has already become "!5"
					// and substring(1) parses to index 5.
					if (!tempStr.startsWith("!")) {
						sevStr = sevStr + severityName[Integer.parseInt(tempStr)];
					} else
						sevStr = sevStr + severityName[Integer.parseInt(tempStr.substring(1, tempStr.length()))];
					// A comma is added only while tokens remain, so the list has no trailing
					// separator.
					if (strTknr.hasMoreElements()) sevStr = sevStr + ",";
				}
				selectedList.setProperty("severity", sevStr);
			}			
			
			/**
			 * Setting the values of the Category criteria
			 */
			String categoryProp = criteriaProp.getProperty("category");
			// The first character of the whole property decides the format. Without a leading "!"
			// the string is copied as it is. With one, every token is cut to the text after its
			// last "!", so "!a,!b" is stored as "a,b".
			if(categoryProp != null) {
				if(!categoryProp.startsWith("!")) {
					selectedList.setProperty("category", categoryProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(categoryProp,",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String categoryName = null;
						// The bounds check skips a token whose only "!" is its last character,
						// because it would leave nothing to take.
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							categoryName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + categoryName;							
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("category", newStr);
				}
			}

			/**
			 * Setting the values of the Network Element criteria
			 */
			String neProp = criteriaProp.getProperty("source");
			// The network element criterion can come from "source", "neGroup" or "neType". The
			// neType key is consulted only when both of the others are absent, and selectedType
			// records which key was used, because the display step further down branches on it.
			String neGrpProp = criteriaProp.getProperty("neGroup");
			selectedType = "source";
			if (neProp == null && neGrpProp == null) {
				neProp = criteriaProp.getProperty("neType");
				if (neProp != null)
					selectedType = "neType";
			}
			// Uses the same leading-"!" rule as category and stores the result under "NE"
			// whichever key supplied it.
			if (neProp != null) {
				if(!neProp.startsWith("!")) {					
					selectedList.setProperty("NE", neProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(neProp,",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String neTypeName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							neTypeName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + neTypeName;							
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("NE", newStr);
				}
			}
			// Group values are decoded the same way, but into a separate "NEGroup" entry, so a
			// view can carry both sources and groups.
			if (neGrpProp != null) {
				if(!neGrpProp.startsWith("!")) {					
					selectedList.setProperty("NEGroup", neGrpProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(neGrpProp,",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String neTypeName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							neTypeName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + neTypeName;							
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("NEGroup", newStr);
				}
			}

			/**
			 * Setting the values of the Entity criteria
			 */
			String entityProp = criteriaProp.getProperty("entityType");
			// The entity type is stored under "entity" with the same first-character rule used for
			// category.
			if(entityProp!=null) {
				if(!entityProp.startsWith("!")) {
					selectedList.setProperty("entity", entityProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(entityProp,",");
					String newStr = "";
					while(strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String entityName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							entityName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + entityName;							
						if(strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("entity", newStr);
				}
			}
			
			

			/**
			 * Setting the values of the Message criteria
			 */
			String message = criteriaProp.getProperty("message");
			// Message handling. "**" is shown as the localised "All" text and the choice combo is
			// left untouched. Any other value containing "*" selects index 0 and has its first and
			// last characters removed, so "*link*" shows "link". A value with no "*" selects index
			// 1 and is shown as it is.
			if (message != null) {
				Object obj = criteriaObjects.get("message-textfield");
				if (message.equals("**"))
					((JTextField) obj).setText(getString("All"));
				else {
					Object o = criteriaObjects.get("message-choice");
					if (message.indexOf("*") != -1) {
						((JComboBox) o).setSelectedIndex(0);
						message = message.substring(1, message.length() - 1);
					} else
						((JComboBox) o).setSelectedIndex(1);
					((JTextField) obj).setText(message);
				}
			}



			/**
			 * Setting the values of the Probable Cause criteria
			 */	
			String pcProp = criteriaProp.getProperty("probableCause");
			// Probable cause, special reason and ack user follow the category rule and are stored
			// under "pc", "sr" and "au".
			if (pcProp != null) {
				if (!pcProp.startsWith("!")) {
					selectedList.setProperty("pc", pcProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(pcProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String pcName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							pcName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + pcName;
						if (strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("pc", newStr);
				}
			}	

			/**
			 * Setting the values of the Special Reason criteria
			 */
			String srProp = criteriaProp.getProperty("specialReason");
			if (srProp != null) {
				if (!srProp.startsWith("!")) {
					selectedList.setProperty("sr", srProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(srProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String srName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							srName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + srName;
						if (strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("sr", newStr);
				}
			}	

			/**
			 * Setting the values of the AckUser criteria
			 */
			String ackProp = criteriaProp.getProperty("ackUser");
			if (ackProp != null) {
				if (!ackProp.startsWith("!")) {
					selectedList.setProperty("au", ackProp);
				} else {
					StringTokenizer strTknzr = new StringTokenizer(ackProp, ",");
					String newStr = "";
					while (strTknzr.hasMoreTokens()) {
						String tempStr = strTknzr.nextToken();
						String ackName = null;
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							ackName = tempStr.substring(lastIndex+1);
						}
						newStr = newStr + ackName;
						if (strTknzr.hasMoreTokens())
							newStr = newStr + ",";
					}
					selectedList.setProperty("au", newStr);
				}
			}	
			
			
			// Extended criteria are configured per alarm kind. Each entry is a Properties with
			// "label", "choiceType" and "type". Here, only entries whose choiceType contains
			// "include" and whose label is present in the criteria are copied into selectedList.
			extendCriteria = FMClientUtil.getExtendCriteria("historyalarm");
			if (extendCriteria != null) {
				for (int i = 0; i < extendCriteria.size(); i++) {
					Properties prop = (Properties) extendCriteria.get(i);
					String label = (String) prop.get("label");
					String choicetype = (String) prop.get("choiceType");
					String type = (String) prop.get("type");

					String criteriaStr = criteriaProp.getProperty(label);
					if(criteriaStr!=null && choicetype.indexOf("include")>=0) {
						StringTokenizer strTknzr = new StringTokenizer(criteriaStr, ",");
						String newStr = "";
						while (strTknzr.hasMoreTokens()) {
							String tempStr = strTknzr.nextToken();
							String textStr = "";
							// Unlike the fixed criteria, the "!" test is made per token, so a
							// mixed list such as "a,!b" becomes "a,b".
							if(tempStr.startsWith("!")) {
								int lastIndex=tempStr.lastIndexOf('!');
								if(lastIndex>=0 && lastIndex<tempStr.length()-1)
									textStr = tempStr.substring(lastIndex+1);
							} else {
								textStr = tempStr;
							}
							newStr = newStr + textStr;
							if (strTknzr.hasMoreTokens())
								newStr = newStr + ",";
						}
						selectedList.setProperty(label, newStr);
					}
				}
			}
			
			// The logical group is stored with a single leading "!" removed from each token, for
			// example "!7,8" gives "7,8".
			String groupProp = criteriaProp.getProperty("logicalGroup");
			if (groupProp != null) {
				 StringTokenizer strTknr = new StringTokenizer(groupProp, ",");
				 String groupStr = "";
				 while(strTknr.hasMoreTokens()) {
					 String tempStr = strTknr.nextToken();
					 if (!tempStr.startsWith("!")) {
						 groupStr = groupStr + tempStr;
					 } else 
						 groupStr = groupStr + tempStr.substring(1, tempStr.length());
					 if (strTknr.hasMoreElements())
						 groupStr = groupStr + ",";
				 }
				 selectedList.setProperty("logicalGroup", groupStr);
			}
			
			System.out.println("CriteriaProp is : " + criteriaProp);

			// The default view's internal name is replaced by the localised "AllHistoryAlarms"
			// label. Any other non-empty name is shown as stored.
			String viewName = usrView.getViewName();
			if (viewName != null && !viewName.equals("")) {
				String sDefaultViewName = FMClientUtil.getUserName()
						+ "_all_" + "historyalarm";
				if (viewName.equalsIgnoreCase(sDefaultViewName)) {
					customViewNameTField.setText(FMClientUtil
							.getString("AllHistoryAlarms"));
				} else {
					customViewNameTField.setText(viewName);
				}
			}

			/**
			 * Setting the values of the customview filter options
			 */
			String severityStr = criteriaProp.getProperty("severity");
			// From this point the visible controls are filled; the steps above only fed
			// selectedList. Severity text uses localised names for every token and keeps the full
			// comma-separated list.
			if (severityStr != null) {
				Object obj = criteriaObjects.get("severity-textfield");
				StringTokenizer strTknzr = new StringTokenizer(severityStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					if (tempStr != null && !tempStr.equalsIgnoreCase("All"))
						tempStr = tempStr.replaceAll("-1", "5");
					int severityIndex = 0;
					// Any single token that starts with "!" switches the severity choice combo to
					// index 1; tokens without it leave the combo as it is.
					if (tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("severity-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							severityIndex = Integer.parseInt(tempStr.substring(lastIndex+1));
						}
					} else {
						severityIndex = Integer.parseInt(tempStr);
					}
					newStr = newStr + getString(severityName[severityIndex]);
					if (strTknzr.hasMoreTokens())
						newStr = newStr + ",";
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the category option
			 */
			String categoryStr = criteriaProp.getProperty("category");
			// Category text shows only the first name, localised, followed by " ..." when more
			// tokens follow; the loop breaks there. Example: "a,b,c" shows getString("a") + "
			// ...".
			if (categoryStr != null) {
				Object obj = criteriaObjects.get("category-textfield");
				StringTokenizer strTknzr = new StringTokenizer(categoryStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String categoryName = null;
					if (tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("category-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							categoryName = tempStr.substring(lastIndex+1);
						}
					} else {
						categoryName = tempStr;
					}
					newStr = newStr + getString(categoryName);
					// The early break also means a "!" on a later token does not reach the combo;
					// only the first token can switch it to index 1.
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the NE type criteria
			 * 
			 */
			String neTypeStr = criteriaProp.getProperty("neTypeLable");
			// The NE text field prefers the "neTypeLable" display string, paired with "neType" for
			// its raw values. When that key is missing, the code falls back to the source and
			// neGroup display-name keys and their raw values.
			String neTypeKey = "NE-textfield";
			String neTypName = criteriaProp.getProperty("neType");
			String neTypKey = "NE-choice";
			String displayNamekey = "neTypeLable";

			String neGrpTypeStr = null;
			String neGrpTypName = null;
			String displayGrpNamekey = null;

			if (neTypeStr == null) {
				neTypeStr = criteriaProp.getProperty("source_displayName");
				neTypName = criteriaProp.getProperty("source");
				displayNamekey = "source_displayName";

				neGrpTypeStr = criteriaProp.getProperty("neGroup_displayName");
				neGrpTypName = criteriaProp.getProperty("neGroup");
				displayGrpNamekey = "neGroup_displayName";
			}

			/**
			 * Put the NE display names into the criteriaProps
			 */
			if (neTypeStr != null) {
				// criteriaProps is emptied and then seeded with the display-name entries. Any
				// earlier content is lost, and this happens only when a display string exists.
				criteriaProps.clear();
				criteriaProps.put(displayNamekey, neTypeStr);

			}
			
			// The group display name is kept in criteriaProps only when the NE criterion was
			// resolved from source or group, not from neType.
			if (selectedType.equals("source")) {
				if (neGrpTypeStr != null)
					criteriaProps.put(displayGrpNamekey, neGrpTypeStr);
			}

			// When group display names exist, they are appended after the source display names,
			// and the raw values are joined the same way, so one text field and one combo cover
			// both. With no source, the group values are used alone.
			if (selectedType.equals("source")) {
				if (neGrpTypeStr != null) {
					if (neTypeStr != null) {
						neTypeStr += "," + neGrpTypeStr;
						neTypName += "," + neGrpTypName;
					} else {
						neTypeStr = neGrpTypeStr;
						neTypName = neGrpTypName;
					}
				}
			}

			// The combo is set from the first character of the combined raw values, not of the
			// display token. The text again shows the first name plus " ...".
			if (neTypeStr != null) {
				Object obj = criteriaObjects.get(neTypeKey);
				StringTokenizer strTknzr = new StringTokenizer(neTypeStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					System.out.println("----------> DisplayAlarmViewProp ");
					String tempStr = strTknzr.nextToken();

					String neTypeName = null;
					if (neTypName.startsWith("!")) {
						Object obj1 = criteriaObjects.get(neTypKey);
						((JComboBox) obj1).setSelectedIndex(1);
					}

					if (tempStr.startsWith("!")) {
						criteriaObjects.get(neTypKey);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							neTypeName = tempStr.substring(lastIndex+1);
						}
					} else {
						neTypeName = tempStr;
					}
					newStr = newStr + neTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + " ...";
						break;
					}
				}

				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the Entity Type criteria
			 */
			String entityTypeStr = criteriaProp.getProperty("entityType");
			// Entity type text shows the first name plus " ...". A "!" on the first token selects
			// index 1 of the entity choice.
			if (entityTypeStr != null) {
				Object obj = criteriaObjects.get("entity-textfield");
				StringTokenizer strTknzr = new StringTokenizer(entityTypeStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String entityTypeName = null;
					if (tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("entity-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							entityTypeName = tempStr.substring(lastIndex+1);
						}
					} else {
						entityTypeName = tempStr;
					}
					newStr = newStr + entityTypeName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr+ " ...";
						break;
					}
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the Entity Instance criteria
			 */
			String entityInstanceStr = criteriaProp.getProperty("entityInstance");
			// A value starting with "*" is treated as a wildcard pattern. Its outer characters are
			// stripped for display and the choice is set to 0, so "*node1*" shows "node1". Any
			// other value is shown as it is and the choice is set to 1. selectedList keeps the raw
			// string, stars included.
			if(entityInstanceStr != null) {
				Object obj = criteriaObjects.get("entityInstance-textfield");
				if(entityInstanceStr.startsWith("*"))
					((JTextField)obj).setText(entityInstanceStr.substring(1,entityInstanceStr.length()-1));
				else
					((JTextField)obj).setText(entityInstanceStr);
				selectedList.setProperty("entityInstance",entityInstanceStr);
				Object obj1 = criteriaObjects.get("entityInstance-choice");
				if(entityInstanceStr.startsWith("*"))
					((JComboBox)obj1).setSelectedIndex(0);
				else
					((JComboBox)obj1).setSelectedIndex(1);
			}
			/**
			 * Setting the values of the Probable Cause criteria
			 */
			String probableCauseStr = criteriaProp.getProperty("probableCause");
			// Probable cause text shows the first name plus " ...", with the same first-token "!"
			// rule for the combo.
			if (probableCauseStr != null) {
				Object obj = criteriaObjects.get("pc-textfield");
				StringTokenizer strTknzr = new StringTokenizer(probableCauseStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String probableCauseName = null;
					if (tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("pc-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							probableCauseName = tempStr.substring(lastIndex+1);
						}
					} else {
						probableCauseName = tempStr;
					}
					newStr = newStr + probableCauseName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the Special Reason criteria
			 */
			String specialReasonStr = criteriaProp.getProperty("specialReason");
			if (specialReasonStr != null) {
				Object obj = criteriaObjects.get("sr-textfield");
				StringTokenizer strTknzr = new StringTokenizer(specialReasonStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					// Commas inside a single value are stored as "^;" because "," separates
					// tokens. They are restored here for display only, so "a^;b,c" shows "a,b
					// ...".
					if(tempStr.indexOf("^;")>=0)
						tempStr = tempStr.replaceAll("\\^;",",");
					String specialReasonName = null;
					if (tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("sr-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							specialReasonName = tempStr.substring(lastIndex+1);
						}
					} else {
						specialReasonName = tempStr;
					}
					newStr = newStr + specialReasonName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the AckUser criteria
			 */
			String ackUserStr = criteriaProp.getProperty("ackUser");
			// The ack user text lists every user joined by commas instead of truncating, and any
			// token starting with "!" selects index 1.
			if (ackUserStr != null) {
				Object obj = criteriaObjects.get("au-textfield");
				StringTokenizer strTknzr = new StringTokenizer(ackUserStr, ",");
				String newStr = "";
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String ackUserName = null;
					if(tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("au-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							ackUserName = tempStr.substring(lastIndex+1);
						}
					} else 						
						ackUserName = tempStr;
					newStr = newStr + ackUserName;
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + ",";
					}
				}
				((JTextField) obj).setText(newStr);
			}
			/**
			 * Setting the values of the AckStatus criteria
			 */
			String ackStatusStr = criteriaProp.getProperty("ackStatus");
			// Only the exact strings "!-1" and "-1" change the ack status combo, to index 1 and 2.
			// Any other value leaves the default selection.
			if (ackStatusStr != null) {
				Object obj = criteriaObjects.get("as-options");
				if (ackStatusStr.equals("!-1")) {
					((JComboBox) obj).setSelectedIndex(1);
				} else if (ackStatusStr.equals("-1")) {
					((JComboBox) obj).setSelectedIndex(2);
				}
			}
			/**
			 * Setting the values of the logic operator criteria
			 */
			String logicStr = criteriaProp.getProperty("logic");
			// "and" selects index 0 and "or" selects index 1; other values are ignored.
			if (logicStr != null) {
				Object obj = criteriaObjects.get("logic-choice");
				if (logicStr.equals("and")) {
					((JComboBox) obj).setSelectedIndex(0);
				} else if (logicStr.equals("or")) {
					((JComboBox) obj).setSelectedIndex(1);
				}
			}
			/**
			 * Setting the values of the create time criteria
			 */
			String createTimeStr = criteriaProp.getProperty("createTime");
			// The time criterion is read as space-separated tokens, and the first token is
			// skipped. A token "and" means the next token is the end time in milliseconds.
			// Otherwise the token is the start time, one following token is consumed as a
			// separator, and a further token, if present, is the end time. Example: tokens X 1000
			// and 2000 set start 1000 and end 2000, and tick both From and To.
			if (createTimeStr != null) {
				StringTokenizer strTknzr = new StringTokenizer(createTimeStr, " ");
				strTknzr.nextToken();
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					if (tempStr.equalsIgnoreCase("and")) {
						tempStr = strTknzr.nextToken();
						endTimeChooser.setTime(Long.parseLong(tempStr));
						Object obj = criteriaObjects.get("To");
						((JCheckBox) obj).setSelected(true);
					} else {
						startTimeChooser.setTime(Long.parseLong(tempStr));
						Object obj = criteriaObjects.get("From");
						((JCheckBox) obj).setSelected(true);

						// This token is read without a hasMoreTokens check, so the stored string
						// must contain something after the start value.
						tempStr = strTknzr.nextToken();
						if (strTknzr.hasMoreTokens()) {
							tempStr = strTknzr.nextToken();
							endTimeChooser.setTime(Long.parseLong(tempStr));
							Object obj1 = criteriaObjects.get("To");
							((JCheckBox) obj1).setSelected(true);
						}
					}
				}
			}

			// The ack time uses the same token layout as the create time and fills the ack
			// choosers and the AckFrom and AckTo boxes.
			String ackTimeStr = criteriaProp.getProperty("ackTime");
			if (ackTimeStr != null) {
				StringTokenizer strAckTknzr = new StringTokenizer(ackTimeStr, " ");
				strAckTknzr.nextToken();
				while (strAckTknzr.hasMoreTokens()) {
					String tempAckStr = strAckTknzr.nextToken();
					if (tempAckStr.equalsIgnoreCase("and")) {
						tempAckStr = strAckTknzr.nextToken();
						endAckTimeChooser.setTime(Long.parseLong(tempAckStr));
						Object obj = criteriaObjects.get("AckTo");
						((JCheckBox) obj).setSelected(true);
					} else {
						startAckTimeChooser
								.setTime(Long.parseLong(tempAckStr));
						Object obj = criteriaObjects.get("AckFrom");
						((JCheckBox) obj).setSelected(true);

						tempAckStr = strAckTknzr.nextToken();
						if (strAckTknzr.hasMoreTokens()) {
							tempAckStr = strAckTknzr.nextToken();
							endAckTimeChooser.setTime(Long
									.parseLong(tempAckStr));
							Object obj1 = criteriaObjects.get("AckTo");
							((JCheckBox) obj1).setSelected(true);
						}
					}
				}
			}

			// The clear time uses the same layout again, for the clear choosers and the ClearFrom
			// and ClearTo boxes.
			String clearTimeStr = criteriaProp.getProperty("clearTime");
			if (clearTimeStr != null) {
				StringTokenizer strClearTknzr = new StringTokenizer(clearTimeStr, " ");
				strClearTknzr.nextToken();
				while (strClearTknzr.hasMoreTokens()) {
					String tempClearStr = strClearTknzr.nextToken();
					if (tempClearStr.equalsIgnoreCase("and")) {
						tempClearStr = strClearTknzr.nextToken();
						endClearTimeChooser.setTime(Long.parseLong(tempClearStr));
						Object obj = criteriaObjects.get("ClearTo");
						((JCheckBox) obj).setSelected(true);
					} else {
						startClearTimeChooser.setTime(Long.parseLong(tempClearStr));
						Object obj = criteriaObjects.get("ClearFrom");
						((JCheckBox) obj).setSelected(true);

						tempClearStr = strClearTknzr.nextToken();
						if (strClearTknzr.hasMoreTokens()) {
							tempClearStr = strClearTknzr.nextToken();
							endClearTimeChooser.setTime(Long.parseLong(tempClearStr));
							Object obj1 = criteriaObjects.get("ClearTo");
							((JCheckBox) obj1).setSelected(true);
						}
					}
				}
			}
			// Extended criteria controls are found under label + ":" + type for the text field and
			// label + ":" + choiceType for the combo. The four cases, in order: a match type with
			// a leading "*" strips the outer characters and selects index 0. An include type
			// containing "!" strips "!" prefixes and selects index 1. Any other match type shows
			// the raw text with index 1. Everything else shows the raw text with index 0.
			if (extendCriteria != null) {
				for (int i = 0; i < extendCriteria.size(); i++) {
					Properties prop = (Properties) extendCriteria.get(i);
					String label = (String) prop.get("label");
					String choicetype = (String) prop.get("choiceType");
					String type = (String) prop.get("type");

					String criteriaStr = criteriaProp.getProperty(label);
					if (criteriaStr != null) {
						Object textobj = criteriaObjects.get(label + ":"
								+ type);
						Object choiceobj = criteriaObjects.get(label + ":"
								+ choicetype);
						if (choicetype.indexOf("match") >= 0
								&& criteriaStr.startsWith("*")) {
							((JTextField) textobj).setText(criteriaStr
									.substring(1, criteriaStr.length() - 1));
							((JComboBox) choiceobj).setSelectedIndex(0);
						} else if (choicetype.indexOf("include") >= 0
								&& criteriaStr.indexOf("!") >= 0) {
							((JComboBox) choiceobj).setSelectedIndex(1);
							StringTokenizer strTknzr = new StringTokenizer(
									criteriaStr, ",");
							String newStr = "";
							while (strTknzr.hasMoreTokens()) {
								String tempStr = strTknzr.nextToken();
								String textStr = "";
								if (tempStr.startsWith("!")) {
									int lastIndex = tempStr.lastIndexOf('!');
									if (lastIndex >= 0
											&& lastIndex < tempStr.length() - 1) {
										textStr = tempStr
												.substring(lastIndex + 1);
									}
								} else {
									textStr = tempStr;
								}
								newStr = newStr + textStr;
								if (strTknzr.hasMoreTokens())
									newStr = newStr + ",";
							}
							((JTextField) textobj).setText(newStr);
							((JComboBox) choiceobj).setSelectedIndex(1);
						} else if (choicetype.indexOf("match") >= 0) {
							((JTextField) textobj).setText(criteriaStr);
							((JComboBox) choiceobj).setSelectedIndex(1);
						} else {
							((JTextField) textobj).setText(criteriaStr);
							((JComboBox) choiceobj).setSelectedIndex(0);
						}
					}
				}
			}
			// Logical groups are stored as identifiers and shown through
			// FMClientUtil.getLogicalGroupName. Only the first group is shown, followed by " ..."
			// when more exist.
			String logicalGroupStr = criteriaProp.getProperty("logicalGroup");
			if(logicalGroupStr != null) {
				Object obj = criteriaObjects.get("Group-textfield");
				StringTokenizer strTknzr = new StringTokenizer(logicalGroupStr, ",");
				String newStr = "";
				while(strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					String logicalGroupId = null;
					if(tempStr.startsWith("!")) {
						Object obj1 = criteriaObjects.get("Group-choice");
						((JComboBox) obj1).setSelectedIndex(1);
						int lastIndex = tempStr.lastIndexOf('!');
						if (lastIndex >= 0 && lastIndex < tempStr.length()-1) {
							logicalGroupId = tempStr.substring(lastIndex+1);
						}
					} else 						
						logicalGroupId = tempStr;
					newStr = newStr + FMClientUtil.getLogicalGroupName(logicalGroupId);
					if (strTknzr.hasMoreTokens()) {
						newStr = newStr + " ...";
						break;
					}
				}
				((JTextField) obj).setText(newStr);				
			}
			// Setting the columns values based on the defined view
			String displayFields = usrView.getDisplayFields();
			// Display fields are semicolon-separated column names. Each name is compared, ignoring
			// case, with the name of every checkbox key in columnObjects, and every match is
			// ticked. Names with no matching checkbox are skipped.
			if (displayFields != null) {
				StringTokenizer strTknzr = new StringTokenizer(displayFields,
						";");
				while (strTknzr.hasMoreTokens()) {
					String tempStr = strTknzr.nextToken();
					Enumeration e = columnObjects.keys();
					while (e.hasMoreElements()) {
						JCheckBox cbox = (JCheckBox) e.nextElement();
						if (tempStr.equalsIgnoreCase(cbox.getName())) {
							cbox.setSelected(true);
						}
					}
				}
			}
		}
		// Shows the panel only after every control has been filled, whether or not a UserView was
		// found.
		super.showCustomViewPanel();
	}

	/**
	 * Creates one column checkbox. Every branch produces an unselected box (JCheckBox(String) is
	 * unselected by default), so a column is ticked only by the display-fields step in
	 * showFilterForm.
	 */
	@Override
	public void addCheckBox(Container contentPane, GridBagLayout gridbag,
			GridBagConstraints c, String value, String mes, boolean selected) {
		JCheckBox cbox = null;

		if (defaultDispColumnsVect.contains(value))
            if (viewId.equalsIgnoreCase(FMClientUtil.getUserName() + "_all_" + "historyalarm")) {
                cbox = new JCheckBox(mes, false);
            } else {
                cbox = new JCheckBox(mes);
            }
        else
            if (viewId.equalsIgnoreCase(FMClientUtil.getUserName() + "_all_" + "historyalarm")) {
                cbox = new JCheckBox(mes, false);
            } else {
                cbox = new JCheckBox(mes, false);
            }
        gridbag.setConstraints(cbox, c);
		contentPane.add(cbox);
		// The checkbox name carries the column key; both the display-fields match in
		// showFilterForm and the column list read on save rely on it.
		cbox.setName(value);
		// The checkbox itself is the key in columnObjects, which is how showFilterForm reaches
		// every column box.
		columnObjects.put(cbox, "false");

	}

	/**
	 * Saves the edited view. getCriteriaProps reads the form into criteriaProps and the begin and
	 * end times, and returns false when the criteria are not acceptable, in which case nothing is
	 * sent.
	 */
	@Override
	public void okBtn_performed() {
		boolean inValidFromToTime=false;
		boolean correctCriteria= getCriteriaProps();
		if(correctCriteria){
			// Each of the three time ranges is checked on its own. A start after its end shows a
			// message, clears both times, removes that range from criteriaProps and blocks the
			// save. Up to three messages can appear in one click.
			if(begintime != null && endtime != null){
				if(begintime.after(endtime)){
					JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
					endtime = null;
					begintime = null;
					criteriaProps.remove("createTime");
					customViewNameTField.requestFocus();
					inValidFromToTime =true;
				}
			}
			if(beginAckTime != null && endAckTime != null){
				if(beginAckTime.after(endAckTime)){
					JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
					endAckTime = null;
					beginAckTime = null;
					criteriaProps.remove("ackTime");
					customViewNameTField.requestFocus();
					inValidFromToTime =true;
				}
			}
			if(beginClearTime != null && endClearTime != null){
				if(beginClearTime.after(endClearTime)){
					JOptionPane.showMessageDialog(customViewDialog, getString("Invalidinputtime"));
					endClearTime = null;
					beginClearTime = null;
					criteriaProps.remove("clearTime");
					customViewNameTField.requestFocus();
					inValidFromToTime =true;
				}
			}
		}
		// For the default view, the name used for logging and reopening is forced to viewId, and
		// the "logic" entry is dropped. This runs even when the checks above failed.
		if(viewId.equalsIgnoreCase(FMClientUtil.getUserName()
				+ "_all_" + "historyalarm")){
			filterName = viewId;
			criteriaProps.remove("logic");
		}
		if(!inValidFromToTime && correctCriteria){
			System.out.println("Custom View Name is " + filterName);
			String displayFields = getDisplayFields();
			System.out.println("------------------------------------------");
			System.out.println("Criteria for adding view: " + criteriaProps);
			System.out.println("Display Fields: " + displayFields);
			System.out.println("------------------------------------------");
	
			boolean isTheViewAlreadyOpened = false;
	
			// Whether the view is open is recorded before the update, so that after a successful
			// save only a view that was already open is reopened.
			if (browser.openFrameNames.containsKey(filterName))
				isTheViewAlreadyOpened = true;
	
			boolean customViewstatus = false;
	
			// For the default view, the chosen columns are also saved as the "defaulthistoryalarm"
			// display columns. The Vector holds the tokens in their semicolon order; for example
			// "a;b" gives [a, b].
			if (viewId.equalsIgnoreCase(FMClientUtil.getUserName() + "_all_"
					+ "historyalarm")) {
				Vector newDefaultDispColumnsVect = new Vector();
				StringTokenizer defaultColumnTknzr = new StringTokenizer(
						displayFields, ";");
				while (defaultColumnTknzr.hasMoreTokens())
					newDefaultDispColumnsVect.add(defaultColumnTknzr
							.nextElement());
	
				FMClientUtil.updateAlarmDisplayColumns(
						"defaulthistoryalarm", newDefaultDispColumnsVect);
			}
	
			// Calling the updateView method in API
			try {
				// Criteria are converted through moApi.getViewCretiraProp just before the server
				// call, and the converted object replaces criteriaProps.
				criteriaProps = moApi.getViewCretiraProp(criteriaProps);
				// updateView is called with the user name, viewId (not the display name), the
				// semicolon-separated columns and the criteria. Its boolean result decides the
				// path below.
				customViewstatus = FMClientUtil.getHistoryAlarmAPI()
						.getServerAPI().updateView(FMClientUtil.getUserName(),
								viewId, displayFields, criteriaProps);
			} catch (Exception e) {
				// Any exception leaves customViewstatus false, so the dialog stays open and focus
				// returns to the name field.
				e.printStackTrace();
			}
	
			// Only a successful update shows the confirmation, logs the operation, closes the
			// dialog and reopens an already open view. A failure while writing the log is printed
			// and does not stop these steps.
			if (customViewstatus) {
				JOptionPane.showMessageDialog(customViewDialog,
						getString("ViewHasBeenModified"));
				try {
					utfaultAPI.writeOperationLog(userName, clientIPAddress,
							FMConstant.OP_VIEW_HIS_CHANGE, filterName,
							getString("HistoryView"));
				} catch (Exception e) {
					System.out
							.println("Exception while writing into operation log for \"history alarm create view\" function");
				}
				disposeFilterDialog();
				if (isTheViewAlreadyOpened)
					browser.openView(filterName);
			} else {
				customViewNameTField.requestFocus();
			}
		}
	}
}

/*
 * Implements a find dialog that searches the open topology views for network element leaves or
 * group submaps and lists the matches in one of two result tables. Only one instance is created,
 * through getInstance(). Each time the dialog is shown, initOnShow() resets the view list and the
 * criteria. Pressing Find builds a GeneralFilter from the chosen attribute and match options,
 * walks the descendants of each chosen view or group, and fills the table for the current card.
 * Picking a result broadcasts EI_MO_FINDER through GEventEngine and, if the locate box is ticked,
 * opens the symbol on the desktop. The custom attribute columns are filled from htFindNE, a table
 * of ManagedElement objects keyed by MO name that each search rebuilds.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.api.ExTopoAPI;
import com.fenterix.common.topo.model.NEListCriteriaModel;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UBaseTableChangeEvent;
import com.fenterix.util.swingx.UBaseTableChangeListener;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * <p>
 * Description: To Provide MO(Managed Object) find facility
 * </p>
 */
public class UIMOFinder extends UIEntityAUCP implements UBaseTableChangeListener, ItemListener {

	/**
	 * class constructor
	 * 
	 */
	public UIMOFinder() {
		// Sets the find mode and permanence before initialize(), so these settings are in place
		// while the base class builds the dialog.
		setMode(MODE_FIND);
		UIMOFinder_Initailed = true;
		setPermanent(true);
		initialize();
	}

	/**
	 * get instance
	 * 
	 * @return UIMOFinder
	 */
	public static UIMOFinder getInstance() {
		// Lazy singleton: the first call builds the whole dialog, and later calls reuse it with
		// whatever state it last had.
		if (instance == null) {
			instance = new UIMOFinder();
		}
		return instance;
	}

	/**
	 * get the shared parent frame, creating it on first use
	 * 
	 * @return JFrame
	 */
	public static JFrame getParentFrame() {
		// The frame is created once and shared, and only its icon is set here.
		if (parentFrame == null) {
			parentFrame = new JFrame();
			parentFrame.setIconImage(SomeUtils.GetImage(Main.RES_PATH + "search16.gif"));
		}
		return parentFrame;
	}

	/**
	 * Only hides the dialog, and only if an instance exists; the instance and its results are kept
	 * for the next show.
	 */
	public static void clear() {
		if (instance != null) {
			instance.dlg.setVisible(false);
		}
	}

	/**
	 * handle the find button, the find-for radio buttons and the group selector button
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Find handler: it gathers the criteria, works out the candidate set, collects matching
		// descendants of the chosen views, and fills the active result table.
		if (e.getSource() == btnFind) {
			// --- get the text to find
			String strToFind = getFindText(true);
			// getFindText has already shown the prompt for blank input, so the handler simply
			// stops here.
			if (strToFind == null) {
				return;
			}
			int iFindBy = getFindBy();
			boolean bWholeMatch = cbWholeMatch.isSelected();
			boolean bCaseSentitive = cbCaseSensitive.isSelected();
			Vector vecMatchedNENameList = new Vector();
			// Rebuilt on every search, so the custom attribute columns only show elements found by
			// this search.
			htFindNE = new Hashtable();
			// Custom attribute (-1): the server filters elements by that property, and the names
			// it returns become the only accepted values in the filter below.
			if (iFindBy == -1) {
				NEListCriteriaModel model = new NEListCriteriaModel();
				Properties prop = new Properties();
				UTopoMapConfInfo.NEFindCustomAttribute attribute = (UTopoMapConfInfo.NEFindCustomAttribute) cbByAttribute.getSelectedItem();
				prop.put(attribute.name, strToFind);
				model.setProperties(prop);
				model.setExactSearch(bWholeMatch);
				model.setCaseSensitive(bCaseSentitive);
				model.setClientID(new Integer(Main.getInstance().getClientID()).toString());
				model.setOrderBy("displayName");
				Vector vecNEList = null;
				// If the proxy call throws, vecNEList stays null, so a custom attribute search
				// then matches nothing.
				try {
					ExTopoAPI exTopoapi = ClientEnv.instance().getAPIProxy().getExTopoAPI();
					vecNEList = exTopoapi.getNEList(model);
				} catch (Exception ex) {
				}

				if (vecNEList != null && vecNEList.size() > 0) {
					for (int i = 1; i < vecNEList.size(); i++) {
						ManagedElement me = (ManagedElement) vecNEList.get(i);
						vecMatchedNENameList.add(me.getMOName());
						htFindNE.put(me.getMOName(), me);
					}
				}

			}
			// get the list of views te find
			Vector vViewToFind = new Vector();
			// The only String item in cbViews is the all-open-views entry; every other item is a
			// TView.
			if (cbViews.getSelectedItem() instanceof String) {
				vViewToFind.addAll(vAllOpenedViews);
			} else {
				vViewToFind.addElement(cbViews.getSelectedItem());
			}
			Vector vResults = new Vector();
			// the filter used to filter the navigation nodes/groups to search
			GeneralFilter filter = new GeneralFilter() {
				public boolean accept(Object obj) {
					String strSrc = null;
					if (rbtnByNode.isSelected() && obj instanceof UMapLeaf) {
						UMapLeaf neCursor = (UMapLeaf) obj;
						if (neCursor.getLabel() == null || neCursor.getObjId() == null || neCursor.getIpAddress() == null) {
							System.err.println("MOTree: try to find but the mapleaf data is invalid - label=" + neCursor.getLabel() + ", objid=" + neCursor.getObjId() + ", ip=" + neCursor.getIpAddress() + ", type=" + neCursor.getObjType());
						}
						// With code -1 (custom attribute), none of these branches apply, so strSrc
						// falls through to the object id. That id is then looked up among the MO
						// names returned by the server.
						if (iFindBy == 0 && neCursor.getLabel() != null) {
							strSrc = neCursor.getLabel();
						} else if (iFindBy == 1 && neCursor.getObjId() != null) {
							strSrc = neCursor.getObjId();
						} else if (iFindBy == 3 && neCursor.getIpAddress() != null) {
							strSrc = neCursor.getIpAddress();
						} else {
							strSrc = neCursor.getObjId();
						}
					} else if (rbtnByGroup.isSelected() && obj instanceof USubMap) {
						USubMap groupCursor = (USubMap) obj;
						// --- get the searching text to match
						if (groupCursor.getLabel() == null) {
							System.err.println("MOTree: try to find but the submap data is invalid - label=" + groupCursor.getLabel() + ", type=" + groupCursor.getObjType());
						}
						if (iFindBy == 0 && groupCursor.getLabel() != null) {
							strSrc = groupCursor.getLabel();
						}
					}
					if (strSrc != null) {
						// Example: strSrc "Core-01" and text "core" match when neither whole match
						// nor case sensitivity is on, but fail when case sensitivity is on.
						if (iFindBy != -1) {
							return matchString(bWholeMatch, bCaseSentitive, strSrc, strToFind);
						} else { 
							return vecMatchedNENameList.contains(strSrc);
						}
					}
					return false;
				}
			};
			// Views whose owning view is inactive are skipped. With "all views" each view is
			// searched from its root; with one view, the search starts at the group node chosen in
			// the group selector.
			for (int i = 0; i < SwingCommon.getVectorLength(vViewToFind); i++) {
				TView tview = (TView) vViewToFind.elementAt(i);
				if (TViewsManager.getInstance().isBelongedViewActive(tview.getViewSymbol())) {
					Vector v;
					if (cbViews.getSelectedItem() instanceof String) {
						v = TViewsManager.getInstance().getAllDescendants(tview.getViewSymbol(), filter);
					} else {
						v = TViewsManager.getInstance().getAllDescendants(selectGroupNode.getObject(), filter);
					}
					if (v != null)
						vResults.addAll(v);
				}
			}
			// --- put all results in the found table
			if (rbtnByNode.isSelected()) {
				// For built-in searches, each matched leaf's element is fetched by its object id
				// so the custom columns can show values. The key is the MO name, which
				// getValueByTarget looks up by object id.
				if (iFindBy != -1 && listAttributes.size() > 0) {
					for (int i = 0; i < vResults.size(); i++) {
						UMapSymbol symbol = (UMapSymbol) vResults.get(i);
						try {
							ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEByMoName(symbol.getObjId());
							if (me != null) {
								htFindNE.put(me.getMOName(), me);
							}
						} catch (Exception ex1) {
						}
					}
				}
				tableNode.setRows(vResults);
			} else {
				tableGroup.setRows(vResults);
			}

			// The count is set even when there are no results, so a search that finds nothing
			// resets the label to the resource text.
			setResultCount(vResults.size());
			if (vResults.size() == 0) {
				SwingCommon.showInfoMessage(dlg, TextResourceAPI.getString("msg_findne_notfound"));
			}
		} else if (e.getSource() == rbtnByNode) {
			// Switching the card empties the table being shown and reloads the attribute choices,
			// because nodes and groups offer different attributes.
			tableNode.setRows(null);
			setResultCount(0);
			cardLayout.show(tablePanel, "tableNode");
			resetByAttribute(false);
		} else if (e.getSource() == rbtnByGroup) {
			tableGroup.setRows(null);
			setResultCount(0);
			cardLayout.show(tablePanel, "tableGroup");
			resetByAttribute(true);
			// Group mode has no IP attribute, so case sensitivity is turned back on in case the IP
			// choice had disabled it.
			cbCaseSensitive.setEnabled(true);
		} else if (e.getSource() == btSelGroup) {
			showGroupSelDlg();
		} else {
			super.actionPerformed(e);
		}
	}

	/**
	 * Nodes get the label, the IP and every configured custom attribute, in that order; groups get
	 * only the group label.
	 */
	private void resetByAttribute(boolean isGroup) {
		cbByAttribute.removeAllItems();

		if (isGroup) {
			cbByAttribute.addItem(attributeGroupLabel);
		} else {
			cbByAttribute.addItem(attributeNELabel);
			cbByAttribute.addItem(attributeIP);
			for (int k = 0; k < SwingCommon.getVectorLength(listAttributes); k++) {
				cbByAttribute.addItem(listAttributes.get(k));
			}
		}
	}

	/**
	 * ItemListener.itemStateChanged
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// A view choice of null can occur while the combo box is being repopulated, so it is
		// ignored.
		if (e.getSource() == cbViews) {
			if (cbViews.getSelectedItem() == null)
				return;
			if (cbViews.getSelectedItem().equals(ALL_OPEN_VIEWS)) {
				btSelGroup.setEnabled(false);
				tfFromGroup.setText("");
			} else {
				// Choosing one view resets the "from group" path to the view root and rebuilds the
				// whole group tree, so an earlier group choice from another view is dropped.
				tfFromGroup.setText("/" + cbViews.getSelectedItem().toString());
				initRootGroupNode(true);
				selectGroupNode = rootGroupNode;
				btSelGroup.setEnabled(true);
			}
		} else if (e.getSource() == cbByAttribute) {
			// IP matching ignores case: the option is cleared and disabled while the IP attribute
			// is selected.
			if (attributeIP.equals(cbByAttribute.getSelectedItem())) {
				cbCaseSensitive.setSelected(false);
				cbCaseSensitive.setEnabled(false);
			} else {
				cbCaseSensitive.setEnabled(true);
			}
		}
	}

	/**
	 * Four modes: whole and case-sensitive uses equals, whole only uses equalsIgnoreCase,
	 * case-sensitive only uses indexOf, and neither compares lowercased substrings. Example: src
	 * "Edge-RTR", text "rtr" gives false, false, false, true.
	 */
	private boolean matchString(boolean wholeMatch, boolean caseSensitive, String strSrc, String strToFind) {
		boolean bMatch = false;
		if (wholeMatch && caseSensitive) { // match exactly
			if (strSrc.equals(strToFind)) {
				bMatch = true;
			}
		} else if (wholeMatch) { // whole match
			if (strSrc.equalsIgnoreCase(strToFind)) {
				bMatch = true;
			}
		} else if (caseSensitive) { // case match
			if (strSrc.indexOf(strToFind) != -1) {
				bMatch = true;
			}
		} else { // just match part
			if (strSrc.toLowerCase().indexOf(strToFind.toLowerCase()) != -1) {
				bMatch = true;
			}
		}
		return bMatch;
	}

	/**
	 * tableChanged
	 * 
	 * @param event
	 *            UBaseTableChangedEvent
	 */
	public void tableChanged(UBaseTableChangeEvent event) {
		// A double-click locates the row just as OK does; a selection change re-evaluates the
		// button state.
		if (event.getChangeType() == UBaseTable.CT_DOUBLE_CLICKED) {
			// --- do ok()
			locateNE();
		} else if (event.getChangeType() == UBaseTable.CT_SELECTION_CHANGED) {
			// --- check what to enable/disable
			refreshButtonStatus();
		}
	}

	/**
	 * set result count to panel
	 * 
	 * @param count
	 *            int
	 */
	private void setResultCount(int count) {
		// The resource text is shown as is for zero; otherwise its first "0" character becomes the
		// count. For example, "Total: 0" with 12 becomes "Total: 12".
		String strResultCount = TextResourceAPI.getString("label_findne_totalresult");
		if (count != 0) {
			strResultCount = strResultCount.replaceFirst("0", String.valueOf(count));
		}
		lbTotalResult.setText(strResultCount);
	}

	// -------------------------------------------------------------------------
	// UI routines
	// -------------------------------------------------------------------------
	protected void createComponents() {
		lbViews = new JLabel(TextResourceAPI.getString("label_findne_select_view"), JLabel.LEFT);
		cbViews = new JComboBox();
		cbViews.setPreferredSize(new Dimension(120, 21));
		lbFromGroup = new JLabel(TextResourceAPI.getString("label_findne_select_group"), JLabel.LEFT);
		tfFromGroup = new JTextField("");
		tfFromGroup.setPreferredSize(new Dimension(120, 21));
		tfFromGroup.setEditable(false);
		btSelGroup = new JButton("...");
		btSelGroup.setPreferredSize(new Dimension(21, 21));
		btSelGroup.setEnabled(false);
		tfTextToFind = new JTextField("");
		tfTextToFind.setPreferredSize(new Dimension(120, 21));

		rbtnByNode = new JRadioButton(TextResourceAPI.getString("label_findne_by_node"), true);
		rbtnByGroup = new JRadioButton(TextResourceAPI.getString("label_findne_by_group"), false);
		rbtnByNode.setPreferredSize(new Dimension(100, 21));
		rbtnByGroup.setPreferredSize(new Dimension(100, 21));

		lbByAttribute = new JLabel(TextResourceAPI.getString("label_findne_condition_attribute"));
		cbByAttribute = new JComboBox();
		cbWholeMatch = new JCheckBox(TextResourceAPI.getString("label_wholematch_text"));
		cbCaseSensitive = new JCheckBox(TextResourceAPI.getString("label_casematch_text"));
		cbWholeMatch.setPreferredSize(new Dimension(80, 21));
		cbCaseSensitive.setPreferredSize(new Dimension(80, 21));

		btnFind = new JButton(TextResourceAPI.getString("label_findne_button_find"));
		btnFind.setPreferredSize(new Dimension(80, 24));
		btnFind.setMnemonic('F');

		tableNode = new FindNodeResultTable();
		tableNode.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableNode.getDisplayer().setPreferredSize(new Dimension(480, 180));
		// Both tables report double-clicks and selection changes to this object, which handles
		// them in tableChanged.
		tableNode.addChangeListener(UBaseTable.CT_DOUBLE_CLICKED, this);
		tableNode.addChangeListener(UBaseTable.CT_SELECTION_CHANGED, this);
		tableNode.setRowHeight(20);

		tableGroup = new FindGroupResultTable();
		tableGroup.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableGroup.getDisplayer().setPreferredSize(new Dimension(480, 180));
		tableGroup.addChangeListener(UBaseTable.CT_DOUBLE_CLICKED, this);
		tableGroup.addChangeListener(UBaseTable.CT_SELECTION_CHANGED, this);
		tableGroup.setRowHeight(20);

		lbTotalResult = new JLabel();
		setResultCount(0);

		// The CardLayout stacks the two result tables under the names "tableNode" and
		// "tableGroup". The find-for radio buttons and initOnShow switch between them.
		tablePanel = new JPanel();
		cardLayout = new CardLayout();
		tablePanel.setLayout(cardLayout);

		// The group makes the node and group radio buttons mutually exclusive.
		ButtonGroup bgFindFor = new ButtonGroup();
		bgFindFor.add(rbtnByNode);
		bgFindFor.add(rbtnByGroup);
		chbLocatingOnMap = new JCheckBox(TextResourceAPI.getString("Locating On the Map"),false);
		chbLocatingOnMap.setPreferredSize(new Dimension(220, 21));
	}

	/**
	 * UIEntityAUCP.layoutUI
	 */
	protected void layoutUI() {
		// Builds three titled sections: where to search, what to find, and how to match. The
		// result card panel with its count label sits below them, and the locate-on-map box goes
		// at the bottom.
		JPanel panelView = new JPanel();
		panelView.setLayout(new BoxLayout(panelView, BoxLayout.X_AXIS));
		panelView.add(lbViews);
		panelView.add(Box.createHorizontalStrut(10));
		panelView.add(cbViews);
		panelView.setBorder(new EmptyBorder(0, 5, 0, 5));

		JPanel panelSelectIn = new JPanel();
		panelSelectIn.setLayout(new BoxLayout(panelSelectIn, BoxLayout.X_AXIS));
		panelSelectIn.add(lbFromGroup);
		// The strut width before the group field depends on the UI language.
		if (TextResourceAPI.theLanguage.equalsIgnoreCase("english")) {
			panelSelectIn.add(Box.createHorizontalStrut(2));
		} else {
			panelSelectIn.add(Box.createHorizontalStrut(22));
		}
		panelSelectIn.add(tfFromGroup);
		panelSelectIn.add(Box.createHorizontalStrut(3));
		panelSelectIn.add(btSelGroup);
		panelSelectIn.setBorder(new EmptyBorder(0, 5, 0, 5));

		JPanel findFrom = new JPanel();
		findFrom.setLayout(new BoxLayout(findFrom, BoxLayout.Y_AXIS));
		findFrom.add(panelView);
		findFrom.add(Box.createVerticalStrut(10));
		findFrom.add(panelSelectIn);
		TitledBorder borderFindForm = BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 0, 5, 0))), TextResourceAPI.getString("lable_findne_findform"));
		findFrom.setBorder(borderFindForm);

		JPanel panelFindFor = new JPanel();
		panelFindFor.setLayout(new GridLayout(0, 2));
		panelFindFor.add(rbtnByNode);
		panelFindFor.add(rbtnByGroup);
		TitledBorder borderFindFor = BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 5, 0))), TextResourceAPI.getString("lable_findne_findfor"));
		panelFindFor.setBorder(borderFindFor);

		JPanel panelFindByAttr = new JPanel();
		panelFindByAttr.setLayout(new BoxLayout(panelFindByAttr, BoxLayout.X_AXIS));
		panelFindByAttr.add(lbByAttribute);
		panelFindByAttr.add(Box.createHorizontalStrut(10));
		panelFindByAttr.add(cbByAttribute);
		panelFindByAttr.add(Box.createHorizontalStrut(90));

		// The letters given to addGUIElement are the keys that the following layout strings
		// arrange into rows.
		LayoutHelper lh = new LayoutHelper();
		lh.addGUIElement(panelFindByAttr, "A");
		lh.addGUIElement(cbWholeMatch, "D");
		lh.addGUIElement(cbCaseSensitive, "E");

		String[] stra = { "AA", "DE" };
		JPanel panelFindByUp = lh.layout(stra, (byte) 1);
		JPanel panelFind = new JPanel();
		panelFind.setLayout(new BoxLayout(panelFind, BoxLayout.X_AXIS));
		panelFind.add(tfTextToFind);
		panelFind.add(Box.createHorizontalStrut(10));
		panelFind.add(btnFind);
		panelFind.setBorder(new EmptyBorder(0, 5, 0, 5));

		JPanel panelFindBy = new JPanel();
		panelFindBy.setLayout(new BoxLayout(panelFindBy, BoxLayout.Y_AXIS));
		panelFindBy.add(panelFindByUp);
		panelFindBy.add(Box.createVerticalStrut(3));
		panelFindBy.add(panelFind);
		TitledBorder borderFindBy = BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 1, 0), BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 0, 5, 0))), TextResourceAPI.getString("lable_findne_findby"));

		panelFindBy.setBorder(borderFindBy);
		lh.clear();
		lh.addGUIElement(findFrom, "A");
		lh.addGUIElement(panelFindFor, "C");
		lh.addGUIElement(panelFindBy, "D");
		stra = new String[] { "A", "C", "D" };
		JPanel panelOne = lh.layout(stra, (byte) 1);

		JPanel panelUpper = new JPanel(new BorderLayout());
		panelUpper.add(panelOne, BorderLayout.CENTER);
		// The card names must match the strings passed to cardLayout.show elsewhere.
		tablePanel.add(tableNode.getDisplayer(), "tableNode");
		tablePanel.add(tableGroup.getDisplayer(), "tableGroup");
		JPanel panelResult = new JPanel(new BorderLayout());
		panelResult.add(tablePanel, BorderLayout.CENTER);
		panelResult.add(lbTotalResult, BorderLayout.SOUTH);
		TitledBorder titledBorderResult = BorderFactory.createTitledBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 6, 1, 5), BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 5, 5))), TextResourceAPI.getString("lable_findne_result"));
		panelResult.setBorder(titledBorderResult);
		JPanel panelButtom = new JPanel(new BorderLayout(0,0));
		panelButtom.add(chbLocatingOnMap,BorderLayout.WEST);
		panelButtom.setBorder(BorderFactory.createEmptyBorder(5,8,0,0));
		setLayout(new BorderLayout());
		add(panelUpper, BorderLayout.NORTH);
		add(panelResult, BorderLayout.CENTER);
		add(panelButtom, BorderLayout.SOUTH);
	}

	/**
	 * UIEntityAUCP.initValue
	 */
	protected void initValue() {
		// These three attribute objects are the references that getFindBy and itemStateChanged
		// compare the combo box selection against.
		attributeNELabel = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeNELabel.name = "NELabel";
		attributeNELabel.label = TextResourceAPI.getString("label_findne_condition_label");
		attributeIP = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeIP.name = "IPAddress";
		attributeIP.label = TextResourceAPI.getString("label_findne_condition_ip");
		attributeGroupLabel = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeGroupLabel.name = "GroupLabel";
		attributeGroupLabel.label = TextResourceAPI.getString("label_findne_condition_grouplabel");
		// Listeners are attached here, after the components exist.
		btnFind.addActionListener(this);
		btSelGroup.addActionListener(this);
		rbtnByNode.addActionListener(this);
		rbtnByGroup.addActionListener(this);
		cbByAttribute.addItemListener(this);
		cbViews.addItemListener(this);
	}

	/**
	 * Runs every time the dialog becomes visible. It reloads the active views sorted ignoring
	 * case, then restores the default criteria and empty results.
	 */
	private void initOnShow() {
		// initialize the view names
		cbViews.removeAllItems();
		// The all-views label is set before it is added, because adding the first item can fire
		// itemStateChanged, which compares against it.
		ALL_OPEN_VIEWS = TextResourceAPI.getString("mofinder_all_open_views");
		cbViews.addItem(ALL_OPEN_VIEWS);
		vAllOpenedViews = new Vector(TViewsManager.getInstance().getAllActiveViews());
		SwingCommon.sortVectorIgnoreCase(vAllOpenedViews);
		for (int i = 0; i < SwingCommon.getVectorLength(vAllOpenedViews); i++) {
			cbViews.addItem(vAllOpenedViews.elementAt(i));
		}
		resetByAttribute(false);
		// Selecting index 0 puts the search back on all open views, with the group button
		// disabled.
		cbViews.setSelectedIndex(0);
		tfFromGroup.setText("");
		rbtnByNode.setSelected(true);
		cbCaseSensitive.setEnabled(true);
		cbWholeMatch.setSelected(false);
		cbCaseSensitive.setSelected(false);
		tfTextToFind.setText("");
		tableNode.setRows(null);
		tableGroup.setRows(null);
		cardLayout.show(tablePanel, "tableNode");
		setResultCount(0);
		chbLocatingOnMap.setSelected(false);
	}

	/**
	 * UIBaseEntity.showDialog
	 * 
	 * @param owner
	 *            Frame
	 * @param modal
	 *            boolean
	 * @param block
	 *            boolean
	 */
	public void showDialog(Frame owner, boolean modal, boolean block) {
		// isFirstCall is static, so the show listener is attached to dlg only once, while
		// initOnShow still runs on every show.
		super.showDialog(owner, modal, block);
		if (isFirstCall) {
			isFirstCall = false;
			dlg.addComponentListener(new ComponentListener() {
				public void componentResized(ComponentEvent e) {
				}

				public void componentMoved(ComponentEvent e) {
				}

				public void componentShown(ComponentEvent e) {
					initOnShow();
				}

				public void componentHidden(ComponentEvent e) {
				}
			});
		}
	}

	/**
	 * UIEntityAUCP.getDialogTitle
	 * 
	 * @return String
	 */
	protected String getDialogTitle() {
		return TextResourceAPI.getString("Find MO");
	}

	/**
	 * UIDialogUCP.opened()
	 */
	protected void opened() {
		// Puts focus on the search text and makes Find the default button, so Enter runs a search.
		super.opened();
		tfTextToFind.requestFocus();
		tfTextToFind.selectAll();
		JRootPane rootpane = SwingUtilities.getRootPane(btnFind);
		if (rootpane != null) {
			rootpane.setDefaultButton(btnFind);
		}
		refreshButtonStatus();
	}

	/**
	 * UIDialogUCP.closed()
	 */
	protected void closed() {
		// Clears the flag that the constructor set; the singleton itself stays alive.
		UIMOFinder_Initailed = false;
	}

	/**
	 * UIMASC.ok
	 * 
	 * @return boolean
	 */
	protected boolean ok() {
		// OK and a double-click both run locateNE.
		return locateNE();
	}

	/**
	 * Only the first selected row is used. Its symbol goes to EI_MO_FINDER listeners, and it is
	 * also opened on the desktop when the locate box is ticked.
	 */
	private boolean locateNE() {
		Vector v;
		if (rbtnByNode.isSelected()) {
			v = tableNode.getSelectedTargets();
		} else {
			v = tableGroup.getSelectedTargets();
		}
		if (v == null || v.size() == 0) {
			return false;
		}
		UMapSymbol symbol = (UMapSymbol) v.elementAt(0);
		GEventEngine.notifyListeners(EI_MO_FINDER, symbol, null, -1);
		// optionally locate the found symbol on the map as well
		if(chbLocatingOnMap.isSelected()){
			TDesktopManager.getInstance().openDesktopItem(symbol);
		}
		return false;
	}

	/**
	 * The base dialog's button at index 2 is enabled only when exactly one row is selected in the
	 * visible table.
	 */
	private void refreshButtonStatus() {
		int rowcount;
		if (rbtnByNode.isSelected()) {
			rowcount = tableNode.getSelectedRowCount();
		} else {
			rowcount = tableGroup.getSelectedRowCount();
		}
		if (rowcount != 1) {
			setButtonEnabled(2, false);
		} else {
			setButtonEnabled(2, true);
		}
	}

	/**
	 * Blank input yields null, with an optional prompt; other input is trimmed. Focus goes back to
	 * the text field either way.
	 */
	private String getFindText(boolean bNeedPrompt) {
		String strText = tfTextToFind.getText();
		if (SwingCommon.isStringNull(strText)) {
			strText = null;
			if (bNeedPrompt) {
				SwingCommon.showInfoMessage(dlg, TextResourceAPI.getString("Please enter the text to find"));
			}
		}
		tfTextToFind.requestFocus();
		return strText == null ? null : strText.trim();
	}

	/**
	 * Both label attributes map to 0 and IP maps to 3. Anything else is a custom attribute and
	 * gives -1, which makes the search go to the server.
	 */
	private int getFindBy() {
		Object selectedItem = cbByAttribute.getSelectedItem();
		if (attributeNELabel.equals(selectedItem)) {
			return 0;
		} else if (attributeGroupLabel.equals(selectedItem)) {
			return 0;
		} else if (attributeIP.equals(selectedItem)) {
			return 3;
		} else {
			// a custom attribute is selected
			return -1;
		}
	}

	/**
	 * UIEntityAUCP.help
	 * 
	 * @return boolean
	 */
	protected boolean help() {
		// Opens the help topic for this dialog with dlg as owner; false is returned in every case.
		Main.getInstance().getHelpBroker().openHelpDocument(dlg, "topbrower_researchnode");
		return false;
	}

	/**
	 * UIEntityAUCP.isHelpButtonVisible
	 */
	protected boolean isHelpButtonVisible() {
		return Main.getInstance().getHelpBroker() != null;
	}

	// -------------------------------------------------------------------------
	// inner classes
	// -------------------------------------------------------------------------
	private class FindNodeResultTable extends UBaseTable {
		/**
		 * Three fixed columns, then one per custom attribute. getValueByTarget fills the values in
		 * the same order.
		 */
		public Vector getAllColumnNames() {
			Vector v = new Vector(3);
			v.addElement(TextResourceAPI.getString("tableheader_findne_nelabel"));
			v.addElement(TextResourceAPI.getString("tableheader_findne_ipaddr"));
			v.addElement(TextResourceAPI.getString("tableheader_findne_view"));
			for (int i = 0; i < listAttributes.size(); i++)
				v.addElement(((UTopoMapConfInfo.NEFindCustomAttribute) listAttributes.get(i)).label);
			return v;
		}

		public Vector getValueByTarget(Object obj) {
			if (!(obj instanceof UMapLeaf))
				return null;
			UMapLeaf ne = (UMapLeaf) obj;
			Vector v = new Vector();
			v.addElement(ne.getLabel());
			v.addElement(ne.getIpAddress());
			v.addElement(getSymbolLocation(ne));
			for (int i = 0; i < listAttributes.size(); i++) {
				// The element from this search's htFindNE supplies the custom values; an empty
				// string is used when none was found.
				ManagedElement tempNE = (ManagedElement) htFindNE.get(ne.getObjId());
				String value = "";
				if (tempNE != null) {
					value = tempNE.getProperty(((UTopoMapConfInfo.NEFindCustomAttribute) listAttributes.get(i)).name);
				}
				v.addElement(value);
			}
			return v;
		}
	}

	private class FindGroupResultTable extends UBaseTable {
		public Vector getAllColumnNames() {
			Vector v = new Vector(3);
			v.addElement(TextResourceAPI.getString("tableheader_findne_grouplabel"));
			v.addElement(TextResourceAPI.getString("tableheader_findne_view"));
			return v;
		}

		/**
		 * Non-submap targets give null, so only groups produce rows.
		 */
		public Vector getValueByTarget(Object obj) {
			if (!(obj instanceof USubMap))
				return null;
			USubMap group = (USubMap) obj;
			Vector v = new Vector();
			v.addElement(group.getLabel());
			v.addElement(getSymbolLocation(group));
			return v;
		}
	}

	/**
	 * Builds the path by recursing up through parents until a view symbol is reached. Example: a
	 * leaf in group B, inside group A, in view V gives "/V/A/B".
	 */
	private String getSymbolLocation(UMapSymbol symbol) {
		String strRet = "";
		UMapSymbol parent = TViewsManager.getInstance().getBelongedView(symbol).getParentSymbol(symbol);
		if (parent instanceof UViewSymbol) {
			strRet = "/" + parent.getLabel();
		} else {
			strRet = getSymbolLocation(parent) + "/" + parent.getLabel();
		}
		return strRet;
	}

	/**
	 * The selection is read after show() returns; a null result keeps the previous group and path.
	 */
	private void showGroupSelDlg() {
		UIGroupSelector groupSelector = new UIGroupSelector(dlg, rootGroupNode, selectGroupNode);
		groupSelector.show();
		GroupNode selGroupNode = groupSelector.getSelectedGroupNode();
		if (selGroupNode != null) {
			selectGroupNode = selGroupNode;
			tfFromGroup.setText(selectGroupNode.getValue());
		}
	}

	/**
	 * The root node wraps the selected view's own symbol. With initSub, the full subgroup tree
	 * below it is added.
	 */
	private void initRootGroupNode(boolean initSub) {
		USubMap root = ((TView) cbViews.getSelectedItem()).getViewSymbol();
		rootGroupNode = new GroupNode(root);
		rootGroupNode.setRoot(true);
		if (initSub) {
			addSubGroup(root, rootGroupNode);
		}
	}

	/**
	 * Keeps only submap children, sorts them by label, links each as a child node in both
	 * directions, and recurses to build the whole group tree.
	 */
	private void addSubGroup(USubMap group, GroupNode groupNode) {
		Vector subChildren = ((TView) cbViews.getSelectedItem()).getChildSymbols(group);
		Vector subGroups = new Vector();
		USubMap subGroup;
		for (int i = 0; i < subChildren.size(); i++) {
			if (subChildren.get(i) instanceof USubMap) {
				subGroups.add(subChildren.get(i));
			}
		}
		if (subGroups != null && subGroups.size() > 0) {
			List subGroupList = sortGroups(subGroups);
			for (int i = 0; i < subGroupList.size(); i++) {
				subGroup = (USubMap) subGroupList.get(i);
				GroupNode subGroupNode = new GroupNode(subGroup);
				groupNode.addChild(subGroupNode);
				subGroupNode.setParent(groupNode);
				addSubGroup(subGroup, subGroupNode);
			}
		}
	}

	/**
	 * Returns a new fixed-size list backed by the sorted array; the caller's list is not
	 * reordered. Labels are compared ignoring case, and the result is reduced to -1, 0 or 1.
	 */
	public List sortGroups(List v) {
		if (v == null || v.size() == 0) {
			return v;
		}
		Object[] objs = v.toArray();
		Arrays.sort(objs, new Comparator() {
			public int compare(Object o1, Object o2) {
				int cc = ((USubMap) o1).getLabel().compareToIgnoreCase(((USubMap) o2).getLabel());
				return cc > 0 ? 1 : cc < 0 ? -1 : 0;
			}
		});

		v = Arrays.asList(objs);
		return v;
	}

	// -------------------------------------------------------------------------
	// data members
	// -------------------------------------------------------------------------
	private static JFrame parentFrame = null;
	private static UIMOFinder instance = null;
	/**
	 * Static so that the show listener is attached once per process, even though it belongs to the
	 * dialog of the single instance.
	 */
	private static boolean isFirstCall = true;
	private GroupNode rootGroupNode = null;
	private GroupNode selectGroupNode = null;

	private JLabel lbViews = null;
	private JComboBox cbViews = null;

	private JTextField tfTextToFind = null;

	private JLabel lbFromGroup = null;
	private JTextField tfFromGroup = null;
	private JButton btSelGroup = null;
	private JRadioButton rbtnByNode = null;
	private JRadioButton rbtnByGroup = null;
	private JLabel lbByAttribute = null;
	private JComboBox cbByAttribute = null;
	private JCheckBox cbWholeMatch = null;
	private JCheckBox cbCaseSensitive = null;
	private JButton btnFind = null;
	private FindNodeResultTable tableNode = null;
	private FindGroupResultTable tableGroup = null;
	private JLabel lbTotalResult = null;
	private JPanel tablePanel;
	private CardLayout cardLayout;
	private JCheckBox chbLocatingOnMap =null;

	private Vector vAllOpenedViews = null;
	private String ALL_OPEN_VIEWS = null;

	public static final String EI_MO_FINDER = "EI_MO_FINDER";
	/**
	 * Set to true by the constructor and to false by closed().
	 */
	public static boolean UIMOFinder_Initailed = false;
	// fields for find by attrbite
	UTopoMapConfInfo.NEFindCustomAttribute attributeIP;
	UTopoMapConfInfo.NEFindCustomAttribute attributeNELabel;
	UTopoMapConfInfo.NEFindCustomAttribute attributeGroupLabel;
	/**
	 * Custom attributes are read from the topology configuration once, when the instance is
	 * created.
	 */
	List listAttributes = ClientEnv.instance().getEntireTopoMapConfInfo().getNEFindCustomAttributes();
	/**
	 * Maps MO name to ManagedElement for the latest search; the custom columns of the node table
	 * read from it.
	 */
	Hashtable htFindNE;
}

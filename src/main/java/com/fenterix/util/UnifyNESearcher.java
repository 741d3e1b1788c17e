/*
 * Provides a Swing panel that finds network elements on the active topology maps by label, IP
 * address or a configured custom attribute, and lists the hits in a table. The Find button calls
 * actionPerformed. For a custom attribute it first asks the topology server for matching managed
 * elements; in every case it then walks each active view with a filter and fills the table.
 * htFindNE is rebuilt on each search and maps MO names to managed elements, so the table's extra
 * columns and getSelectedMEList read from it. showSearcher puts the panel in a modal dialog and
 * reports whether OK or Cancel closed it.
 */
package com.fenterix.util;

import com.fenterix.common.topo.api.ExTopoAPI;
import com.fenterix.common.topo.model.NEListCriteriaModel;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.entity.UViewSymbol;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.swingx.LayoutHelper;
import com.fenterix.util.swingx.UBaseTable;
import com.fenterix.util.swingx.UBaseTableChangeEvent;
import com.fenterix.util.swingx.UBaseTableChangeListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class UnifyNESearcher extends UIEntityAUCP implements UBaseTableChangeListener, ActionListener,
		ItemListener {

	private static final long serialVersionUID = 1L;
	private JLabel lbByAttribute = null;
	private JComboBox cbByAttribute = null;
	private JCheckBox cbWholeMatch = null;
	private JCheckBox cbCaseSensitive = null;
	private JButton btnFind = null;
	private FindNodeResultTable tableNode = null;
	private JLabel lbTotalResult = null;

	private JTextField tfTextToFind = null;

	/**
	 * Replaced with a new table at the start of every search; the key is the MO name and the value
	 * is a ManagedElement, filled either from the server's custom-attribute query or from
	 * per-result lookups.
	 */
	Hashtable htFindNE;

	/**
	 * Read once, when the panel is built, from the client's topology map configuration; each entry
	 * adds a combo box choice and an extra result column, so both stay in the same order.
	 */
	List listAttributes = ClientEnv.instance().getEntireTopoMapConfInfo()
			.getNEFindCustomAttributes();

	UTopoMapConfInfo.NEFindCustomAttribute attributeIP;
	UTopoMapConfInfo.NEFindCustomAttribute attributeNELabel;
	UTopoMapConfInfo.NEFindCustomAttribute attributeGroupLabel;

	/**
	 * Find result for client use
	 */
	public enum SearchResult {
		DOING, CANCELED, DONE
	};

	/**
	 * Applied to the result table in createComponent, so the int constructor assigns it before
	 * initGUI runs; showSearcher can change it later.
	 */
	private int selectionMode = ListSelectionModel.SINGLE_SELECTION;
	/**
	 * Not reset between showSearcher calls, so it holds whatever the last OK or Cancel set.
	 */
	SearchResult searchResult = SearchResult.DOING;

	/**
	 * initValue must run before initGUI, because createComponent adds the attribute objects that
	 * initValue creates to the combo box.
	 */
	public UnifyNESearcher() {
		initValue();
		initGUI();
	}

	public UnifyNESearcher(int _selectionMode) {
		selectionMode = _selectionMode;
		initValue();
		initGUI();
	}

	private void initGUI() {
		this.setLayout(new BorderLayout());
		createComponent();

		this.add(createFindByPane(), BorderLayout.NORTH);
		this.add(createResultPane(), BorderLayout.CENTER);
	}

	/**
	 * Builds the three built-in search attributes; the combo box gets only the label and IP ones,
	 * while getFindBy also recognises the group-label one.
	 */
	@Override
	protected void initValue() {
		attributeNELabel = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeNELabel.name = "NELabel";
		attributeNELabel.label = TextResourceAPI.getString("label_findne_condition_label");

		attributeIP = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeIP.name = "IPAddress";
		attributeIP.label = TextResourceAPI.getString("label_findne_condition_ip");

		attributeGroupLabel = new UTopoMapConfInfo.NEFindCustomAttribute();
		attributeGroupLabel.name = "GroupLabel";
		attributeGroupLabel.label = TextResourceAPI.getString("label_findne_condition_grouplabel");
	}

	private void createComponent() {
		// Find By Text
		tfTextToFind = new JTextField("");
		tfTextToFind.setPreferredSize(new Dimension(120, 21));

		// Find By Attribute
		lbByAttribute = new JLabel(TextResourceAPI.getString("label_findne_condition_attribute"));
		cbByAttribute = new JComboBox();
		cbByAttribute.addItem(attributeNELabel);
		cbByAttribute.addItem(attributeIP);
		// Custom attributes follow the two built-in choices, so any selection other than those two
		// makes getFindBy return -1.
		for (int k = 0; k < SwingCommon.getVectorLength(listAttributes); k++) {
			cbByAttribute.addItem(listAttributes.get(k));
		}
		cbByAttribute.addItemListener(this);

		cbWholeMatch = new JCheckBox(TextResourceAPI.getString("label_wholematch_text"));
		cbCaseSensitive = new JCheckBox(TextResourceAPI.getString("label_casematch_text"));
		cbWholeMatch.setPreferredSize(new Dimension(80, 21));
		cbCaseSensitive.setPreferredSize(new Dimension(80, 21));

		btnFind = new JButton(TextResourceAPI.getString("label_findne_button_find"));
		btnFind.setPreferredSize(new Dimension(80, 24));
		btnFind.setMnemonic('F');
		btnFind.addActionListener(this);

		tableNode = new FindNodeResultTable();
		tableNode.setSelectionMode(selectionMode);// MULTIPLE_INTERVAL_SELECTION /
		// SINGLE_SELECTION
		tableNode.getDisplayer().setPreferredSize(new Dimension(480, 180));
		// Only selection changes are acted on in tableChanged; double-click events are registered
		// but ignored there.
		tableNode.addChangeListener(UBaseTable.CT_DOUBLE_CLICKED, this);
		tableNode.addChangeListener(UBaseTable.CT_SELECTION_CHANGED, this);
		tableNode.setRowHeight(20);
		lbTotalResult = new JLabel();
		setResultCount(0);

	}

	private JPanel createFindByPane() {
		JPanel panelFindByAttr = new JPanel();
		panelFindByAttr.setLayout(new BoxLayout(panelFindByAttr, BoxLayout.X_AXIS));
		panelFindByAttr.add(lbByAttribute);
		panelFindByAttr.add(Box.createHorizontalStrut(10));
		panelFindByAttr.add(cbByAttribute);
		panelFindByAttr.add(Box.createHorizontalStrut(90));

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
		TitledBorder borderFindBy = BorderFactory.createTitledBorder(BorderFactory
				.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 1, 0), BorderFactory
						.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory
								.createEmptyBorder(0, 0, 5, 0))), TextResourceAPI
				.getString("lable_findne_findby"));
		panelFindBy.setBorder(borderFindBy);

		return panelFindBy;
	}

	private JPanel createResultPane() {
		JPanel panelResult = new JPanel(new BorderLayout());
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(tableNode.getDisplayer(), BorderLayout.CENTER);
		panelResult.add(tablePanel, BorderLayout.CENTER);
		panelResult.add(lbTotalResult, BorderLayout.SOUTH);
		TitledBorder titledBorderResult = BorderFactory.createTitledBorder(BorderFactory
				.createCompoundBorder(BorderFactory.createEmptyBorder(0, 6, 1, 5), BorderFactory
						.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory
								.createEmptyBorder(0, 5, 5, 5))), TextResourceAPI
				.getString("lable_findne_result"));
		panelResult.setBorder(titledBorderResult);

		return panelResult;

	}

	/**
	 * Table rows are UMapLeaf targets. Columns are label, IP, view path, then one column per
	 * custom attribute; getValueByTarget must produce cells in this same order.
	 */
	private class FindNodeResultTable extends UBaseTable {
		@Override
		public Vector getAllColumnNames() {
			Vector v = new Vector(3);
			v.addElement(TextResourceAPI.getString("tableheader_findne_nelabel"));
			v.addElement(TextResourceAPI.getString("tableheader_findne_ipaddr"));
			v.addElement(TextResourceAPI.getString("tableheader_findne_view"));
			for (int i = 0; i < listAttributes.size(); i++) {
				v.addElement(((UTopoMapConfInfo.NEFindCustomAttribute) listAttributes.get(i)).label);
			}
			return v;
		}

		@Override
		public Vector getValueByTarget(Object obj) {
			if (!(obj instanceof UMapLeaf)) {
				return null;
			}
			UMapLeaf ne = (UMapLeaf) obj;

			Vector v = new Vector();

			v.addElement(ne.getLabel());
			v.addElement(ne.getIpAddress());
			v.addElement(getSymbolLocation(ne));

			for (int i = 0; i < listAttributes.size(); i++) {
				ManagedElement tempNE = (ManagedElement) htFindNE.get(ne.getObjId());
				String value = "";
				if (tempNE != null) {
					value = tempNE.getProperty(((UTopoMapConfInfo.NEFindCustomAttribute) listAttributes
							.get(i)).name);
				}
				v.addElement(value);
			}
			return v;
		}
	}

	/**
	 * Builds the container path above a symbol by recursing through parents until it reaches a
	 * UViewSymbol. For a leaf in group G inside view V this gives "/V/G"; the symbol's own label
	 * is not included.
	 */
	private String getSymbolLocation(UMapSymbol symbol) {
		String strRet = "";
		UMapSymbol parent = TViewsManager.getInstance().getBelongedView(symbol).getParentSymbol(
				symbol);
		if (parent instanceof UViewSymbol) {
			strRet = "/" + parent.getLabel();
		} else {
			strRet = getSymbolLocation(parent) + "/" + parent.getLabel();
		}
		return strRet;
	}

	/**
	 * Puts the count in place of the first "0" in the resource text, so a text like "Total: 0"
	 * with count 12 becomes "Total: 12"; a count of 0 leaves the text unchanged.
	 */
	private void setResultCount(int count) {
		String strResultCount = TextResourceAPI.getString("label_findne_totalresult");
		if (count != 0) {
			strResultCount = strResultCount.replaceFirst("0", String.valueOf(count));
		}
		lbTotalResult.setText(strResultCount);
	}

	/**
	 * The button at index 2 of the inherited button set is enabled only when exactly one row is
	 * selected; zero or several selected rows disable it.
	 */
	private void refreshButtonStatus() {
		int rowcount = tableNode.getSelectedRowCount();
		if (rowcount != 1)
			setButtonEnabled(2, false);
		else
			setButtonEnabled(2, true);
	}

	@Override
	public void tableChanged(UBaseTableChangeEvent event) {
		if (event.getChangeType() == UBaseTable.CT_SELECTION_CHANGED) {
			refreshButtonStatus();
		}
	}

	/**
	 * Maps each selected leaf to its element through htFindNE by object id; a leaf with no stored
	 * element adds null to the list rather than being skipped.
	 */
	public List<ManagedElement> getSelectedMEList() {
		List<ManagedElement> meList = new ArrayList<ManagedElement>();
		Vector rows = tableNode.getSelectedTargets();
		if (rows == null) {
			return meList;
		}
		for (Object row : rows) {
			UMapLeaf mapLeaf = (UMapLeaf) row;
			ManagedElement me = (ManagedElement) htFindNE.get(mapLeaf.getObjId());
			meList.add(me);
		}
		return meList;
	}

	/**
	 * Returns the table's selection vector itself, not a copy, whenever it is not null.
	 */
	public List<UMapLeaf> getSelectedMapLeafList() {
		Vector rows = tableNode.getSelectedTargets();
		if (rows == null) {
			return new ArrayList<UMapLeaf>();
		}
		return rows;
	}

	/**
	 * The panel is added to a new dialog on each call. DOCUMENT_MODAL makes setVisible block until
	 * OK or Cancel disposes the dialog, so the return value reflects the button that was pressed.
	 * If the window is closed another way, the previous result is returned, which is DOING on the
	 * first show.
	 */
	public SearchResult showSearcher(Window parent, int selectionMode) {
		this.selectionMode = selectionMode;
		tableNode.setSelectionMode(selectionMode);
		final JDialog dialog = new JDialog(parent);
		dialog.setIconImage(SomeUtils.GetImage(Main.RES_PATH + "search16.gif"));
		dialog.setTitle(TextResourceAPI.getString("Find MO"));
		Container container = dialog.getContentPane();
		container.setLayout(new BorderLayout());
		container.add(this, BorderLayout.CENTER);
		JButton btnOK = new JButton(TextResourceAPI.getString("button_ok"));
		btnOK.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				searchResult = SearchResult.DONE;
				dialog.setVisible(false);
				dialog.dispose();
			}

		});
		JButton btnCancel = new JButton(TextResourceAPI.getString("button_cancel"));
		btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				searchResult = SearchResult.CANCELED;
				dialog.setVisible(false);
				dialog.dispose();
			}

		});
		JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		btnPane.add(btnOK);
		btnPane.add(Box.createHorizontalStrut(5));
		btnPane.add(btnCancel);

		btnPane.add(Box.createHorizontalStrut(15));
		container.add(btnPane, BorderLayout.SOUTH);

		dialog.setSize(new Dimension(600, 400));
		dialog.setLocationRelativeTo(parent);
		dialog.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
		dialog.setVisible(true);
		return searchResult;
	}

	/**
	 * Returns null when SwingCommon.isStringNull reports the field as empty, showing a prompt only
	 * if asked to; otherwise it returns the trimmed text. Focus goes back to the field in both
	 * cases.
	 */
	private String getFindText(boolean bNeedPrompt) {
		String strText = tfTextToFind.getText();
		if (SwingCommon.isStringNull(strText)) {
			strText = null;
			if (bNeedPrompt) {
				SwingCommon.showInfoMessage(this, TextResourceAPI
						.getString("Please enter the text to find"));
			}
		}
		tfTextToFind.requestFocus();
		return strText == null ? null : strText.trim();
	}

	/**
	 * Returns 0 for the label and group-label attributes, 3 for IP and -1 for anything else. These
	 * codes choose which leaf field the search filter compares, and -1 switches matching to the
	 * server result list.
	 */
	private int getFindBy() {
		Object selectedItem = cbByAttribute.getSelectedItem();
		if (attributeNELabel.equals(selectedItem)) {
			return 0;
		} else if (attributeGroupLabel.equals(selectedItem)) {
			return 0;
		} else if (attributeIP.equals(selectedItem)) {
			return 3;
		}
		return -1; // for custom attributes
	}

	/**
	 * Chooses one of four comparisons. For source "Router-1" and search text "router": a partial,
	 * case-insensitive search matches; a partial, case-sensitive search does not; any whole-match
	 * search does not.
	 */
	private boolean matchString(boolean wholeMatch, boolean caseSensitive, String strSrc,
			String strToFind) {
		boolean bMatch = false;
		if (wholeMatch && caseSensitive) {
			if (strSrc.equals(strToFind)) {
				bMatch = true;
			}
		} else if (wholeMatch) {// !bCaseSentitive
			if (strSrc.equalsIgnoreCase(strToFind)) {
				bMatch = true;
			}
		} else if (caseSensitive) {// !bWholeMatch
			if (strSrc.indexOf(strToFind) != -1) {
				bMatch = true;
			}
		} else { // !bWholeMatch && !bCaseSentitive
			if (strSrc.toLowerCase().indexOf(strToFind.toLowerCase()) != -1) {
				bMatch = true;
			}
		}
		return bMatch;
	}

	/**
	 * Runs a search. It stops if no text is entered, optionally queries the server for custom
	 * attributes, filters the leaves of all active views, fetches managed elements for the custom
	 * columns, then updates the table and the count.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String strToFind = getFindText(true);
		if (strToFind == null) {
			return;
		}

		final int iFindBy = getFindBy();
		final boolean bWholeMatch = cbWholeMatch.isSelected();
		final boolean bCaseSentitive = cbCaseSensitive.isSelected();
		Vector vecMatchedNENameList = new Vector();
		htFindNE = new Hashtable();

		// query the server for NEs when a custom attribute is selected.
		if (iFindBy == -1) {
			NEListCriteriaModel model = new NEListCriteriaModel();
			Properties prop = new Properties();
			UTopoMapConfInfo.NEFindCustomAttribute attribute = (UTopoMapConfInfo.NEFindCustomAttribute) cbByAttribute
					.getSelectedItem();
			prop.put(attribute.name, strToFind);
			model.setProperties(prop);
			model.setExactSearch(bWholeMatch);
			model.setCaseSensitive(bCaseSentitive);
			model.setClientID(new Integer(Main.getInstance().getClientID()).toString());
			model.setOrderBy("displayName");

			Vector vecNEList = null;
			try {
				ExTopoAPI exTopoapi = ClientEnv.instance().getAPIProxy().getExTopoAPI();
				// Any exception is swallowed, which leaves vecNEList null, so the custom search
				// then finds nothing.
				vecNEList = exTopoapi.getNEList(model);
			} catch (Exception ex) {

			}
			if (vecNEList != null && vecNEList.size() > 0) {
				// Elements are read from index 1 onward, so the element at index 0 is never added
				// to the match list or htFindNE.
				for (int i = 1; i < vecNEList.size(); i++) {
					ManagedElement me = (ManagedElement) vecNEList.get(i);
					vecMatchedNENameList.add(me.getMOName());
					htFindNE.put(me.getMOName(), me);
				}
			}
		}

		Vector vResults = new Vector();

		// find NEs from all map data.
		GeneralFilter filter = new GeneralFilter() {
			@Override
			public boolean accept(Object obj) {
				String strSrc = null;
				if (obj instanceof UMapLeaf) {
					UMapLeaf neCursor = (UMapLeaf) obj;
					if (neCursor.getLabel() == null || neCursor.getObjId() == null
							|| neCursor.getIpAddress() == null) {
						System.err.println("MOTree: try to find but the mapleaf data is invalid - "
								+ "label=" + neCursor.getLabel() + ", objid=" + neCursor.getObjId()
								+ ", ip=" + neCursor.getIpAddress() + ", type="
								+ neCursor.getObjType());
					}

					if (iFindBy == 0 && neCursor.getLabel() != null) {
						strSrc = neCursor.getLabel();
					} else if (iFindBy == 1 && neCursor.getObjId() != null) {
						strSrc = neCursor.getObjId();
					} else if (iFindBy == 3 && neCursor.getIpAddress() != null) {
						strSrc = neCursor.getIpAddress();
					} else {
						// Also reached for custom searches (-1), so the leaf's object id is
						// compared against the MO names returned by the server.
						strSrc = neCursor.getObjId();
					}
				}
				if (strSrc != null) {
					if (iFindBy != -1) {
						return matchString(bWholeMatch, bCaseSentitive, strSrc, strToFind);
					} else {
						// Custom searches accept a leaf only when its object id equals one of the
						// server-returned MO names.
						return vecMatchedNENameList.contains(strSrc);
					}
				}
				return false;
			}
		};

		// Only views whose view symbol belongs to an active view are searched, and results from
		// all of them are appended in view order.
		Vector vViewToFind = TViewsManager.getInstance().getAllActiveViews();
		for (int i = 0; i < SwingCommon.getVectorLength(vViewToFind); i++) {
			TView tview = (TView) vViewToFind.elementAt(i);
			if (TViewsManager.getInstance().isBelongedViewActive(tview.getViewSymbol())) {
				Vector v = TViewsManager.getInstance().getAllDescendants(tview.getViewSymbol(),
						filter);
				if (v != null) {
					vResults.addAll(v);
				}
			}
		}

		// For label and IP searches, custom columns still need element data, so each result's
		// element is fetched by object id. Lookup failures are skipped, which leaves those cells
		// empty.
		if (iFindBy != -1 && listAttributes.size() > 0) {
			for (int i = 0; i < vResults.size(); i++) {
				UMapSymbol symbol = (UMapSymbol) vResults.get(i);
				try {
					ManagedElement me = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEByMoName(
							symbol.getObjId());
					if (me != null) {
						htFindNE.put(me.getMOName(), me);
					}
				} catch (Exception ex) {

				}
			}
		}
		tableNode.setRows(vResults);
		setResultCount(vResults.size());

		// An empty result still replaces the previous rows and resets the count label before the
		// not-found message appears.
		if (vResults.size() == 0) {
			SwingCommon.showInfoMessage(this, TextResourceAPI.getString("msg_findne_notfound"));
		}
	}

	/**
	 * Choosing the IP attribute clears and disables case sensitivity; any other choice re-enables
	 * the checkbox but leaves it unchecked.
	 */
	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == cbByAttribute) {
			if (attributeIP.equals(cbByAttribute.getSelectedItem())) {
				cbCaseSensitive.setSelected(false);
				cbCaseSensitive.setEnabled(false);
			} else {
				cbCaseSensitive.setEnabled(true);
			}
		}
	}

}

/*
 * A wizard page for a profile built from a single data source: the user picks which of its indices
 * the profile uses. Mouse listeners and the move callbacks work on runs of rows: on the left, from
 * the top down to the clicked index; on the right, from the clicked index to the end. getIndices
 * turns each chosen IndexItem into a DataProfileIndex that wraps this source. next() fetches the
 * first selected source from the DataSourceSelectPanel page by its key and opens
 * MIGroupBySettingPanel for it.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanel;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonDoubleListPanelIntf;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.dataprofile.DataProfileIndex;
import com.fenterix.inms.upm.common.dataprofile.IndexWrapper;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.util.wizard.SwitchVetoException;
import com.fenterix.util.wizard.UTBaseWizard;
import com.fenterix.util.wizard.WizardConstants;
import com.fenterix.util.wizard.WizardPage;
import com.fenterix.util.wizard.WizardRoadmap;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class IndexGroupBySettingPanel extends JPanel implements CommonDoubleListPanelIntf,
		WizardPage {

	CommonDoubleListPanel indexPanel;
	DataSource dataSource;
	String[] buttonFilter = new String[] { CommonDoubleListPanel.BUTTON_TORIGHT,
			CommonDoubleListPanel.BUTTON_TOLEFT };

	UTBaseWizard wizard;

	public IndexGroupBySettingPanel(DataSource ds) {
		super();

		init(ds);
	}

	/**
	 * construct UI
	 */
	public void init(DataSource ds) {

		this.dataSource = ds;
		// The source's own index array is shown on the left through an Arrays.asList view, and the
		// right list starts empty.
		IndexItem indices[] = ds.getIndices();

		indexPanel = new CommonDoubleListPanel(Arrays.asList(indices),
				new ArrayList(), this, buttonFilter);
		indexPanel.disableDoubleClick();

		indexPanel.leftPane.setBorder(javax.swing.BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(TextResource
						.getText("dp_title_ds_index_list")), BorderFactory
						.createEmptyBorder(0, 5, 5, 5)));

		indexPanel.rightPane.setBorder(javax.swing.BorderFactory.createCompoundBorder(
				BorderFactory.createTitledBorder(TextResource
						.getText("dp_title_dp_index_list")), BorderFactory
						.createEmptyBorder(0, 5, 5, 5)));
		// The double list's up/down buttons get labels from this page's text resources.
		indexPanel.upBtn.setText(TextResource.getText("dp_button_up"));
		indexPanel.downBtn.setText(TextResource.getText("dp_button_down"));

		indexPanel.leftList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		indexPanel.leftList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {

				// A click on the left selects rows 0 through the clicked row. Example: clicking
				// row 2 selects 0, 1 and 2. With no selection, getSelectedIndex is -1 and an empty
				// array selects nothing.
				int s[] = new int[indexPanel.leftList.getSelectedIndex() + 1];
				for (int i = 0; i <= indexPanel.leftList.getSelectedIndex(); i++) {
					s[i] = i;

				}
				indexPanel.leftList.setSelectedIndices(s);
			}
		});

		indexPanel.rightList.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				// A click on the right selects the clicked row through the last one. Example: 5
				// rows, click row 1 gives an array of length 4 holding 1, 2, 3 and 4.
				int s[] = new int[((DefaultListModel) indexPanel.rightList.getModel()).size()
						- indexPanel.rightList.getSelectedIndex()];
				for (int i = 0; i <= ((DefaultListModel) indexPanel.rightList.getModel())
						.size()
						- indexPanel.rightList.getSelectedIndex() - 1; i++) {
					s[i] = i + indexPanel.rightList.getSelectedIndex();

				}
				indexPanel.rightList.setSelectedIndices(s);
			}
		});

		JPanel uPanel = new JPanel();
		uPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		uPanel.add(new JLabel(TextResource.getText("dp_text_select_index")));

		setLayout(new BorderLayout());
		add(uPanel, BorderLayout.NORTH);
		add(indexPanel, BorderLayout.CENTER);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	}

	public boolean moveToRight(Object o) {

		// Adds every left item from the top through o to the right model, skipping items already
		// there. Example: left [a,b,c] with o = b adds a then b. The right model is changed
		// directly here, and false is returned.
		List indices = indexPanel.getLeftList();
		int index = indices.indexOf(o);
		for (int i = 0; i <= index; i++) {
			Object object = indices.get(i);
			if (!indexPanel.getRightList().contains(object)) {
				((DefaultListModel) indexPanel.rightList.getModel()).addElement(object);
			}

		}
		return false;
	}

	public boolean moveToLeft(Object o) {

		// Removes o and every item after it from the right model. If o is not on the right,
		// nothing changes.
		List indices = indexPanel.getRightList();
		int index = indices.indexOf(o);
		if (index == -1) {
			return false;
		}
		for (int i = index; i < indices.size(); i++) {
			Object object = indices.get(i);
			((DefaultListModel) indexPanel.rightList.getModel()).removeElement(object);

		}
		return false;
	}

	public String getStringValue(Object o) {
		return ((IndexItem) o).getnamePair().toString();
	}

	public List getIndices() {
		// Builds a new list on each call, one DataProfileIndex per right-hand item in display
		// order. Each item keeps the name from namePair.name, the display text from
		// namePair.toString, the item's mib type, and a single IndexWrapper that points back to
		// this page's data source.
		List records = indexPanel.getRightList();
		List indices = new ArrayList();

		int n = records.size();
		for (int i = 0; i < n; i++) {
			IndexItem originalIndex = (IndexItem) records.get(i);
			String indexName = originalIndex.getnamePair().name;
			String indexDisplayName = originalIndex.getnamePair().toString();

			List originalIndices = new ArrayList();
			IndexWrapper indexWrapper = new IndexWrapper();
			indexWrapper.setDataSource(dataSource);
			indexWrapper.setIndex(originalIndex);
			originalIndices.add(indexWrapper);
			DataProfileIndex index = new DataProfileIndex(indexName, indexDisplayName,
					originalIndices);
			index.setMibType(originalIndex.getMibType());

			indices.add(index);

		}

		return indices;
	}

	public void setWizard(UTBaseWizard wizard) {
		this.wizard = wizard;
	}

	public WizardRoadmap getContents() {
		WizardRoadmap map = new WizardRoadmap();
		map.setContents(DataProfileWizard.groupMap);
		return map;
	}

	public String getPageTopic() {
		return null;
	}

	public JPanel getDisplayer() {
		wizard.setButtonVisible(WizardConstants.BUT_MIDDLE_PAGE);
		wizard.setButtonEnabled(WizardConstants.BUT_MIDDLE_PAGE);
		return this;
	}

	public WizardPage next() throws SwitchVetoException {
		// Needs the wizard to be a DataProfileWizard holding a page registered under the key
		// "DataSourceSelectPanel", and that page to have at least one selected source.
		DataSourceSelectPanel dataSourceSelectPanel = (DataSourceSelectPanel) ((DataProfileWizard) wizard)
				.getWizardPage("DataSourceSelectPanel");
		MIGroupBySettingPanel panel = new MIGroupBySettingPanel((DataSource) dataSourceSelectPanel.getDataSources()
				.get(0));
		return panel;
	}

	public void back() throws SwitchVetoException {
	}

	public boolean buttonClicked(int buttonIndex) {
		return true;
	}

	public String getHelpID() {
		return null;
	}

	public String getPageKey() {
		return "IndexGroupBySettingPanel";
	}

	public Object getPageDataModel() {
		return getIndices();
	}

	public boolean isPageUpdate(Object oldObject) {
		// Compares a freshly built index list with the model stored from getPageDataModel.
		return !getIndices().equals(oldObject);
	}
}

/*
 * Builds a chart preview panel with settings on the left and a ChartPanel on the right. The left
 * column has combo boxes that set how many values to simulate for the divide index and the domain
 * axis, and a lower and an upper bound field for each measurement item on the chart. preview first
 * checks each lower bound against its upper bound. It then builds a Vector of Hashtable records
 * filled with generated labels, timestamps and random values between the bounds, and hands it with
 * the ChartEntity to the ChartPanel. init registers the widgets in maps keyed by NamePair, and the
 * generators look them up by the same keys.
 */
package com.fenterix.inms.upm.client.templatex;

import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonInputPanel;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.templatex.ChartEntity;
import com.fenterix.inms.upm.common.templatex.RangeAxisEntity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PreviewSettingPanel extends JPanel {
	// show index counts
	CommonInputPanel indexSettingPanel = new CommonInputPanel();
	// show dependent variable
	CommonInputPanel miSettingPanel = new CommonInputPanel(3, 1);

	/**
	 * Read during init and again on every generation, so its axes decide which map keys exist.
	 */
	ChartEntity chartEntity;
	/**
	 * Decides whether the domain axis gets bound fields and random values, or generated labels.
	 */
	List measurementItems;
	// a panel to show chart simulator
	ChartPanel chartPanel;

	public PreviewSettingPanel(String title, ChartEntity chartEntity, List measurementItems) {
		this.measurementItems = measurementItems;
		this.chartEntity = chartEntity;
		init(title, chartEntity);
	}

	// store  Map<NamePair, JComboBox> 
	HashMap indexMap = new HashMap();
	// store Map<NamePair, ConstrainedJTextField>, down value boundary
	HashMap downValueMap = new HashMap();
	// store Map<NamePair, ConstrainedJTextField>, up value boundary
	HashMap upValueMap = new HashMap();

	/**
	 * Static, so every PreviewSettingPanel shares these two combo boxes and their selected counts;
	 * a Swing component has only one parent, so adding them to a new panel removes them from an
	 * earlier one. Items are numeric strings that the generators parse with Integer.parseInt.
	 */
	static JComboBox divideIndexComboBox = new JComboBox();
	static JComboBox domainAxisComboBox = new JComboBox();

	static {
		divideIndexComboBox.addItem("1");
		divideIndexComboBox.addItem("20");
		divideIndexComboBox.addItem("50");
		divideIndexComboBox.setEditable(false);
		domainAxisComboBox.addItem("5");
		domainAxisComboBox.addItem("10");
		domainAxisComboBox.addItem("20");
		domainAxisComboBox.addItem("50");
	}

	/**
	 * Initialization code
	 * with default value
	 * @param title
	 * @param chartEntity
	 */
	public void init(String title, ChartEntity chartEntity) {

		// The domain axis always gets a count box; the divide index gets one only when the entity
		// has it, matching generateDatas, which picks the divide case only when it is non-null.
		indexSettingPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(2, 5, 0, 5),
				BorderFactory.createTitledBorder(TemplateTextConstant.PREVIEW_INDEX_SIMULATOR)));
		JPanel pan = new JPanel(new BorderLayout());
		pan.add(miSettingPanel, BorderLayout.NORTH);
		pan.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(2, 5, 5, 5),
				BorderFactory.createTitledBorder(TemplateTextConstant.PREVIEW_MI_SIMULATOR)));

		indexSettingPanel.addInput(TemplateTextConstant.PREVIEW_INDEX, new JLabel(TemplateTextConstant.PREVIEW_COUNT));

		divideIndexComboBox.setPreferredSize(new Dimension(50, 21));
		domainAxisComboBox.setPreferredSize(new Dimension(50, 21));
		if (chartEntity.getDivideIndex() != null) {
			indexSettingPanel.addInput(chartEntity.getDivideIndex().toString(), divideIndexComboBox);
			indexMap.put(chartEntity.getDivideIndex(), divideIndexComboBox);
		}
		indexSettingPanel.addInput(chartEntity.getDomainAxis().toString(), domainAxisComboBox);
		indexMap.put(chartEntity.getDomainAxis(), domainAxisComboBox);

		JPanel jp = new JPanel(new GridLayout(1, 2));
		jp.add(new JLabel(TemplateTextConstant.PREVIEW_DOWN_VALUE));
		jp.add(new JLabel(TemplateTextConstant.PREVIEW_UP_VALUE));
		miSettingPanel.addInput(TemplateTextConstant.PREVIEW_MI, jp);

		// Bound fields exist for the domain axis only when it is a measurement item; the
		// generators make the same contains check before reading them.
		if (measurementItems.contains(chartEntity.getDomainAxis())) {
			jp = new JPanel(new GridLayout(1, 2));
			ConstrainedJTextField downTextField = new ConstrainedJTextField();
			downTextField.setStrLength(4, 1, 5);
			downTextField.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
			downTextField.allowChinese(true);

			// Default bounds are -100 and 100, so untouched fields yield random values in [-100,
			// 100).
			downTextField.setText("-100");
			downTextField.setPreferredSize(new Dimension(30, 21));
			ConstrainedJTextField upTextField = new ConstrainedJTextField();
			upTextField.setStrLength(4, 1, 5);
			upTextField.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
			upTextField.allowChinese(true);

			upTextField.setText("100");
			upTextField.setPreferredSize(new Dimension(30, 21));

			jp.add(downTextField);
			jp.add(upTextField);
			// Both maps get the same key, so check finds an upper field for every lower field's
			// key.
			downValueMap.put(chartEntity.getDomainAxis(), downTextField);
			upValueMap.put(chartEntity.getDomainAxis(), upTextField);
			miSettingPanel.addInput(chartEntity.getDomainAxis().toString(), jp);
		}

		// Each Y item of each range axis gets its own pair of bound fields keyed by its NamePair;
		// a Y item repeated across axes keeps only the last pair in the maps, though every pair is
		// still added to the panel.
		int n = chartEntity.getRangeAxisEntities().size();
		for (int i = 0; i < n; i++) {
			List yList = ((RangeAxisEntity) chartEntity.getRangeAxisEntities().get(i)).getYList();
			int m = yList.size();
			for (int j = 0; j < m; j++) {
				jp = new JPanel(new GridLayout(1, 2));
				ConstrainedJTextField downTextField = new ConstrainedJTextField();
				downTextField.setStrLength(4, 1, 5);
				downTextField.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
				downTextField.allowChinese(true);

				downTextField.setText("-100");
				downTextField.setPreferredSize(new Dimension(30, 21));
				ConstrainedJTextField upTextField = new ConstrainedJTextField();
				upTextField.setStrLength(4, 1, 5);
				upTextField.setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
				upTextField.allowChinese(true);

				upTextField.setText("100");
				upTextField.setPreferredSize(new Dimension(30, 21));

				jp.add(downTextField);
				jp.add(upTextField);
				downValueMap.put(yList.get(j), downTextField);
				upValueMap.put(yList.get(j), upTextField);
				miSettingPanel.addInput(((NamePair) yList.get(j)).toString(), jp);
			}
		}
		JPanel leftPan = new JPanel();
		leftPan.setLayout(new BorderLayout());
		leftPan.add(indexSettingPanel, BorderLayout.NORTH);
		leftPan.add(pan, BorderLayout.CENTER);

		// Two equal columns: the scrollable settings on the left and the chart on the right.
		this.setLayout(new GridLayout(1, 2));
		this.add(new JScrollPane(leftPan));
		chartPanel = new ChartPanel(TemplateTextConstant.CHART_PREVIEW);
		chartPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(2, 5, 5, 5)),

		BorderFactory.createTitledBorder(TemplateTextConstant.PREVIEW_CHART)), BorderFactory.createEmptyBorder(0, 5, 5, 5)));
		this.add(chartPanel);
	}

	/**
	 * test input 
	 * 
	 */
	public boolean check(JDialog parent) {
		// Stops at the first key whose lower bound is greater than its upper bound, shows the
		// warning and returns false; equal bounds pass, and an empty map passes.
		Iterator it = downValueMap.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			if (((ConstrainedJTextField) downValueMap.get(key)).getDoubleValue() > ((ConstrainedJTextField) upValueMap.get(key)).getDoubleValue()) {
				JOptionPane.showMessageDialog(parent, TemplateTextConstant.CHART_SIMULATOR_INPUT_WARN);
				return false;
			}
		}
		return true;
	}

	public Vector generateDatas() {
		// The divide case multiplies the counts; for example, 20 divide values and 10 domain
		// values give 200 records, while the other case gives one record per domain value.
		if (chartEntity.getDivideIndex() == null) {
			return generateDatasForNonDivideIndexCase();
		} else {
			return generateDatasForDivideIndexCase();
		}
	}

	/**
	 * generating datas for the case without divide index
	 * @return
	 */
	public Vector generateDatasForNonDivideIndexCase() {
		Vector datas = new Vector();
		Hashtable record = new Hashtable();
		NamePair domainAxis = chartEntity.getDomainAxis();

		// The record count comes from the domain axis combo box; choosing 10 gives 10 records.
		int domainAxisCount = Integer.parseInt((String) ((JComboBox) indexMap.get(domainAxis)).getSelectedItem());
		// Starts at the current time and, when the domain axis is the collect time, advances 15
		// minutes per record, so 5 records span an hour.
		java.util.Calendar c = Calendar.getInstance();

		for (int i2 = 0, n2 = domainAxisCount; i2 < n2; i2++) {
			record = new Hashtable();

			if (domainAxis.equals(TemplateConstant.COLLECTTIME_NAMEPAIR)) {
				record.put("COLLECTTIME", c.getTime());
				c.add(java.util.Calendar.MINUTE, 15);
			
			} else if (domainAxis.name.indexOf(";") != -1) {
				// A name with semicolons is a compound index: each part becomes a key holding that
				// part's NamePair text, and only the last part gets the record number appended, so
				// records differ only in their last key.
				String[] indices = domainAxis.name.split(";");
				int n = indices.length;
				for (int i = 0; i < n; i++) {
					record.put(indices[i], new NamePair(indices[i], indices[i]).toString());
					if (i == n - 1) {
						record.put(indices[i], new NamePair(indices[i], indices[i]).toString() + i2);
					}
				}

			} else if (this.measurementItems.contains(chartEntity.getDomainAxis())) {
				// A domain axis that is a measurement item gets a random value between its bounds
				// instead of a label.
				double max = Double.parseDouble(((JTextField) upValueMap.get(chartEntity.getDomainAxis())).getText());
				double min = Double.parseDouble(((JTextField) downValueMap.get(chartEntity.getDomainAxis())).getText());
				// Math.random() is in [0, 1), so with bounds -100 and 100 a draw of 0.25 gives
				// 0.25 × 200 - 100 = -50.0, stored as a String.
				record.put(chartEntity.getDomainAxis().name, String.valueOf(Math.random() * (max - min) + min));
			} else {
				// Any other domain axis gets its label followed by the record number 0, 1, 2 and
				// so on.
				record.put(domainAxis.name, domainAxis.toString() + i2);
			}

			// Each of the 10 passes writes the same Y keys, so the record keeps the values drawn
			// in the last pass.
			for (int i3 = 0, n3 = 10; i3 < n3; i3++) {
				List rangeAxisEntities = chartEntity.getRangeAxisEntities();
				int n4 = rangeAxisEntities.size();
				for (int i4 = 0; i4 < n4; i4++) {
					List yList = ((RangeAxisEntity) rangeAxisEntities.get(i4)).getYList();
					int n5 = yList.size();
					for (int i5 = 0; i5 < n5; i5++) {
						double max = Double.parseDouble(((JTextField) upValueMap.get(yList.get(i5))).getText());
						double min = Double.parseDouble(((JTextField) downValueMap.get(yList.get(i5))).getText());
						// Record keys are the NamePair name fields, while the bound fields are
						// looked up by the NamePair itself.
						record.put(((NamePair) yList.get(i5)).name, String.valueOf(Math.random() * (max - min) + min));
					}
				}
			}
			// A new Hashtable is made for each record, so the vector's entries do not share state.
			datas.add(record);

		}
		return datas;
	}

	/**
	 * Generating simulator datas for the case indicating divide index only
	 * @return
	 */
	public Vector generateDatasForDivideIndexCase() {
		Vector datas = new Vector();
		Hashtable record = new Hashtable();
		NamePair divideIndex = chartEntity.getDivideIndex();
		NamePair domainAxis = chartEntity.getDomainAxis();
		// Both combo boxes were registered in init; the divide one exists because this method runs
		// only when the divide index is non-null.
		int divideIndexCount = Integer.parseInt((String) ((JComboBox) indexMap.get(divideIndex)).getSelectedItem());
		int domainAxisCount = Integer.parseInt((String) ((JComboBox) indexMap.get(domainAxis)).getSelectedItem());
		java.util.Calendar c = Calendar.getInstance();
		// The outer loop runs over divide values and the inner loop over domain values, giving one
		// record per pair.
		for (int i1 = 0, n1 = divideIndexCount; i1 < n1; i1++) {
			for (int i2 = 0, n2 = domainAxisCount; i2 < n2; i2++) {
				/***** the divide index ******/
				record = new Hashtable();
				if (divideIndex.equals(TemplateConstant.COLLECTTIME_NAMEPAIR)) {
					// The calendar advances per record, not per divide value, so each record gets
					// its own time even within one divide value.
					record.put("COLLECTTIME", c.getTime());
					c.add(java.util.Calendar.MINUTE, 15);
				} else if (divideIndex.name.indexOf(";") != -1) {
					String[] indices = divideIndex.name.split(";");
					int n = indices.length;
					for (int i = 0; i < n; i++) {
						record.put(indices[i], new NamePair(indices[i], indices[i]).toString());
						if (i == n - 1) {
							// Divide labels use the outer counter i1, so all records for one
							// divide value share the same label.
							record.put(indices[i], new NamePair(indices[i], indices[i]).toString() + i1);
						}
					}
				} else {
					record.put(divideIndex.name, divideIndex.toString() + i1);
				}

				/***** the domain axis ******/

				if (domainAxis.equals(TemplateConstant.COLLECTTIME_NAMEPAIR)) {
					// If both axes are the collect time, this second write replaces the divide
					// timestamp in the same record with one 15 minutes later.
					record.put("COLLECTTIME", c.getTime());
					c.add(java.util.Calendar.MINUTE, 15);
				} else if (domainAxis.name.indexOf(";") != -1) {
					String[] indices = domainAxis.name.split(";");
					int n = indices.length;
					for (int i = 0; i < n; i++) {
						record.put(indices[i], new NamePair(indices[i], indices[i]).toString());
						if (i == n - 1) {
							// Domain labels use the inner counter i2, which restarts at 0 for each
							// divide value.
							record.put(indices[i], new NamePair(indices[i], indices[i]).toString() + i2);
						}
					}
				} else if (this.measurementItems.contains(chartEntity.getDomainAxis())) {
					double max = Double.parseDouble(((JTextField) upValueMap.get(chartEntity.getDomainAxis())).getText());
					double min = Double.parseDouble(((JTextField) downValueMap.get(chartEntity.getDomainAxis())).getText());
					record.put(chartEntity.getDomainAxis().name, String.valueOf(Math.random() * (max - min) + min));
				} else {
					record.put(domainAxis.name, domainAxis.toString() + i2);
				}

				for (int i3 = 0, n3 = 10; i3 < n3; i3++) {
					List rangeAxisEntities = chartEntity.getRangeAxisEntities();
					int n4 = rangeAxisEntities.size();
					for (int i4 = 0; i4 < n4; i4++) {
						List yList = ((RangeAxisEntity) rangeAxisEntities.get(i4)).getYList();
						int n5 = yList.size();
						for (int i5 = 0; i5 < n5; i5++) {
							double max = Double.parseDouble(((JTextField) upValueMap.get(yList.get(i5))).getText());
							double min = Double.parseDouble(((JTextField) downValueMap.get(yList.get(i5))).getText());
							record.put(((NamePair) yList.get(i5)).name, String.valueOf(Math.random() * (max - min) + min));
						}
					}
				}

				datas.add(record);
			}
		}

		return datas;
	}

	/**
	 * validates the input and redraws the chart preview
	 *
	 */
	public void preview(JDialog parent) {
		// When a bound check fails, the method returns without redrawing and the previous chart
		// stays shown.
		if (!check(parent))
			return;
		List datas = generateDatas();

		chartPanel.update(chartEntity, datas);

		// The parent is repainted so the updated chart shows at once.
		parent.repaint();
	}

}

/*
 * Shows the given series keys in a combo box, preselects the current key and reports the chosen
 * key as a String. Choosing an item moves keyboard focus on to the next component, so the box does
 * not keep focus after a pick.
 */
package com.fenterix.inms.upm.client.swingx.chart;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * ChartSeriesChooser provides a simple user interface for choosing which data series
 * to display/highlight on a chart.
 *
 */
public class ChartSeriesChooserPanel extends JPanel {

  private JComboBox selector;

  public ChartSeriesChooserPanel(String currentSeriesKey, Object[] series){
    super();
    setLayout(new BorderLayout());
    selector = new JComboBox(series);
    // If currentSeriesKey is not one of the series, the selection does not change, so the first
    // item stays selected, or nothing is selected when the array is empty.
    selector.setSelectedItem(currentSeriesKey);
    this.add(selector);

    selector.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        // Runs on each action event from the box, including a selection made with the mouse.
        ChartSeriesChooserPanel.this.getSelector().transferFocus();
      }
    });
  }

  final protected JComboBox getSelector(){
    return selector;
  }

  public String getSelectedSeriesKey(){
    // The cast assumes the items are Strings, so any other item type throws ClassCastException;
    // the result is null when nothing is selected.
    return (String)selector.getSelectedItem();
  }
}

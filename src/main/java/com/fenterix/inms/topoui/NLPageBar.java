/*
 * A left-aligned bar with a page-size choice of 20, 50, 100 or 200 rows, a count label and four
 * navigation buttons whose clicks go to the jump methods of the NLMainFrame singleton.
 * fillCriteria puts the first page's row range into the query criteria. Once rows are shown,
 * setCountInfo updates the label and enables only the buttons that lead somewhere. opened()
 * attaches the listeners and closed() removes them.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.NEListCriteriaModel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The paging of the NE list: the page size, which rows of how many are shown, and the buttons to
 * the first, previous, next and last page.
 */
public class NLPageBar extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    /**
     * Integer items, so getPageSize can cast the selection; the first item, 20, is selected by
     * default.
     */
    private JComboBox cbPageSize = new JComboBox(new Integer[] {Integer.valueOf(20), Integer.valueOf(50),
        Integer.valueOf(100), Integer.valueOf(200)});
    private JLabel lbCount = new JLabel();
    private JButton btnFirst = new JButton("|<");
    private JButton btnPrevious = new JButton("<");
    private JButton btnNext = new JButton(">");
    private JButton btnLast = new JButton(">|");

    public NLPageBar() {
        super(new FlowLayout(FlowLayout.LEFT));
        add(new JLabel(TextResourceAPI.getString("label_page_size") + ":"));
        add(cbPageSize);
        add(lbCount);
        add(btnFirst);
        add(btnPrevious);
        add(btnNext);
        add(btnLast);
        // Starts with "0 / 0" and all four buttons disabled until a result is reported.
        setCountInfo(0, 0, 0);
    }

    public int getPageSize() {
        return ((Integer) cbPageSize.getSelectedItem()).intValue();
    }

    /** The rows of the first page; an order is the server's default. */
    public void fillCriteria(NEListCriteriaModel criteria) {
        // The range is 1-based and inclusive: with page size 50 it asks for rows 1 to 50.
        criteria.setFromIndex(1);
        criteria.setToIndex(getPageSize());
    }

    /** Rows from..to (1-based) of total are shown. */
    public void setCountInfo(int total, int from, int to) {
        // Example: total 120, from 51, to 100 gives "51-100 / 120" with all four buttons enabled;
        // from 101, to 120 keeps first and previous on and turns next and last off.
        lbCount.setText(total == 0 ? "0 / 0" : from + "-" + to + " / " + total);
        btnFirst.setEnabled(from > 1);
        btnPrevious.setEnabled(from > 1);
        btnNext.setEnabled(to < total);
        btnLast.setEnabled(to < total);
    }

    public void opened() {
        btnFirst.addActionListener(this);
        btnPrevious.addActionListener(this);
        btnNext.addActionListener(this);
        btnLast.addActionListener(this);
    }

    public void closed() {
        btnFirst.removeActionListener(this);
        btnPrevious.removeActionListener(this);
        btnNext.removeActionListener(this);
        btnLast.removeActionListener(this);
    }

    /**
     * Dispatch is by the source's identity; the paging itself is done by the frame's jump methods.
     */
    public void actionPerformed(ActionEvent e) {
        NLMainFrame frame = NLMainFrame.getInstance();
        if (e.getSource() == btnFirst) {
            frame.jumpToFirst();
        } else if (e.getSource() == btnPrevious) {
            frame.jumpToPrevious();
        } else if (e.getSource() == btnNext) {
            frame.jumpToNext();
        } else if (e.getSource() == btnLast) {
            frame.jumpToLast();
        }
    }
}

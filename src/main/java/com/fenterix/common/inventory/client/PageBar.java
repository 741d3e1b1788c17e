package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Paging bar above an inventory table: shows "from - to / total" and first, previous, next and
 * last buttons, enabled as far as there is a page to go to, and a page size choice.
 */
public class PageBar extends JPanel implements ActionListener {

    /**
     * Page sizes offered. The combo box starts with its first item selected, so a new bar pages by
     * 20.
     */
    static final Integer[] PAGE_SIZES = { 20, 50, 100, 200 };

    private final PageBarActionListener listener;
    private final JLabel lbInfo = new JLabel();
    private final JButton btnFirst = new JButton("|<");
    private final JButton btnPrevious = new JButton("<");
    private final JButton btnNext = new JButton(">");
    private final JButton btnLast = new JButton(">|");
    private final JComboBox cbPageSize = new JComboBox(PAGE_SIZES);

    public PageBar(PageBarActionListener listener) {
        super(new FlowLayout(FlowLayout.RIGHT));
        this.listener = listener;
        add(lbInfo);
        add(btnFirst);
        add(btnPrevious);
        add(btnNext);
        add(btnLast);
        add(new JLabel(TextResourceAPI.getString("inv_label_pagesize")));
        add(cbPageSize);
        btnFirst.addActionListener(this);
        btnPrevious.addActionListener(this);
        btnNext.addActionListener(this);
        btnLast.addActionListener(this);
        cbPageSize.addActionListener(this);
        // Starts as "0 - 0 / 0" with all four buttons disabled.
        setCountInfo(0, 0, 0);
    }

    public int getPageSize() {
        // Always an Integer, since the combo box holds only PAGE_SIZES.
        return ((Integer) cbPageSize.getSelectedItem()).intValue();
    }

    /**
     * Shows rows from..to of total; previous and first need a page before from, next and last a
     * row after to.
     */
    public void setCountInfo(int total, int from, int to) {
        // With total 45, rows 21-40 enable all four buttons. At rows 41-45, next and last are
        // disabled.
        lbInfo.setText(from + " - " + to + " / " + total);
        btnFirst.setEnabled(from > 1);
        btnPrevious.setEnabled(from > 1);
        btnNext.setEnabled(to < total);
        btnLast.setEnabled(to < total);
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == btnFirst) {
            listener.jumpToFirst();
        } else if (src == btnPrevious) {
            listener.jumpToPrevious();
        } else if (src == btnNext) {
            listener.jumpToNext();
        } else if (src == btnLast) {
            listener.jumpToLast();
        } else if (src == cbPageSize) {
            // Any action of the size box restarts paging; the listener reads the new size with
            // getPageSize.
            listener.adjustPageSize();
        }
    }
}

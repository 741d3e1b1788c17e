/*
 * Provides a pagination bar for the ONU table of a QueryAssignPanel, with first, previous, next
 * and last buttons, labels for the total and the current range, a selected-count label and a
 * page-size combo. query stores the search condition, fetches the matching ONU count through
 * DBUtil and jumps to page 1. Each navigation action changes currentPage and calls doQuery.
 * doQuery passes the condition, page and page size to the panel's OnuTable, refreshes it, and then
 * updates the labels and button states through setCountInfo. The bar itself holds the condition,
 * count and current page, and it depends on the owning panel for the table and the select-all
 * flag.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.client.gui.assign.onu.OnuTable;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;
import com.fenterix.util.SwingCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * Page Bar for pagination
 * 
 */
public class PageBar extends JPanel implements ActionListener {

    /**
     * Total Label
     */
    private JLabel lbTotal = null;

    /**
     * Total Value label
     */
    private JLabel lbTotalValue = null;

    /**
     * Current Info label
     */
    private JLabel lbCurrent = null;

    /**
     * CurrentValue label
     */
    private JLabel lbCurrentValue = null;

    /**
     * Selected count value label
     */
    private JLabel lbSelectedSize = null;

    /**
     * Selected Label
     */
    private JLabel lbSelected = null;

    private JButton btnFirst = null;

    private JButton btnPrevious = null;

    private JButton btnNext = null;

    private JButton btnLast = null;

    /**
     * Page Size Label
     */
    private JLabel lbPageSize = null;

    /**
     * Page Size combo box
     */
    private JComboBox cbPageSize = null;

    /**
     * The condition from the last query call; it stays null until then and is reused on every page
     * change.
     */
    private ProfileAssignSearchCondition fQuery;

    /**
     * The owning panel, which supplies the OnuTable and the select-all flag.
     */
    private QueryAssignPanel fQueryAssignPanel;

    /**
     * Constructor
     * 
     * @param queryAssignPanel
     */
    public PageBar(QueryAssignPanel queryAssignPanel) {
        fQueryAssignPanel = queryAssignPanel;
        initialize();
    }

    /**
     * Set Count Info
     * 
     * @param iTotal
     *            , int
     * @param iFromIndex
     *            , int
     * @param iToIndex
     *            , int
     */
    public void setCountInfo(int iTotal, int iFromIndex, int iToIndex) {
        // A zero total forces the range to 0-0, which also disables both pairs of navigation
        // buttons below.
        if (iTotal == 0) {
            iFromIndex = 0;
            iToIndex = 0;
        }

        // Show current page info
        lbTotalValue.setText(new Integer(iTotal).toString());
        // The last page is clipped to the total; for example, a total of 120 with page size 50 on
        // page 3 gives from=101 and to=150, shown as "101-120".
        if (iToIndex <= iTotal) {
            lbCurrentValue.setText(new Integer(iFromIndex).toString() + "-" + new Integer(iToIndex).toString()); //$NON-NLS-1$
        } else {
            lbCurrentValue.setText(new Integer(iFromIndex).toString() + "-" + new Integer(iTotal).toString()); //$NON-NLS-1$

        }

        // First and Previous are enabled only when the range starts after row 1, that is, beyond
        // page 1.
        if (iFromIndex > 1) {
            btnFirst.setEnabled(true);
            btnPrevious.setEnabled(true);
        } else {
            btnFirst.setEnabled(false);
            btnPrevious.setEnabled(false);
        }

        // Next and Last stay enabled while rows remain past the range end; for example, with
        // to=100 of 120 they are enabled, and with to=150 of 120 they are disabled.
        if (iToIndex < iTotal) {
            btnNext.setEnabled(true);
            btnLast.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            btnLast.setEnabled(false);
        }
    }

    /**
     * @return int , the page size
     */
    public int getPageSize() {
        // The combo is filled only with the Integer values from sizeArray, so the selected item is
        // always an Integer.
        return ((Integer) this.cbPageSize.getSelectedItem()).intValue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // One listener instance serves all four buttons, so the buttons are told apart by event
        // source identity.
        if (e.getSource() == btnFirst) {
            firstPage();
        } else if (e.getSource() == btnPrevious) {
            previousPage();
        } else if (e.getSource() == btnNext) {
            nextPage();
        } else if (e.getSource() == btnLast) {
            lastPage();
        }
    }

    /**
     * The order matters: layoutUI reads the size of btnFirst, and initValue calls setCountInfo,
     * which uses the labels and buttons created first.
     */
    private void initialize() {
        createComponents();
        layoutUI();
        initUIStatus();

        initValue();
    }

    /**
     * Create Components
     */
    private void createComponents() {
        lbTotal = new JLabel(RES.getString("Total_NEs") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        lbTotalValue = new JLabel("0"); //$NON-NLS-1$
        lbCurrent = new JLabel(RES.getString("Current_NEs") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        lbCurrentValue = new JLabel("0"); //$NON-NLS-1$

        this.lbSelected = new JLabel(RES.getString("SelectedCount") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        this.lbSelectedSize = new JLabel("0"); //$NON-NLS-1$
        lbSelectedSize.setForeground(Color.RED);

        btnFirst = new JButton(new ImageIcon(SwingCommon.getResourceURL(this, "res/nl_first.gif"))); //$NON-NLS-1$
        btnPrevious = new JButton(new ImageIcon(SwingCommon.getResourceURL(this, "res/nl_previous.gif"))); //$NON-NLS-1$
        btnNext = new JButton(new ImageIcon(SwingCommon.getResourceURL(this, "res/nl_next.gif"))); //$NON-NLS-1$
        btnLast = new JButton(new ImageIcon(SwingCommon.getResourceURL(this, "res/nl_last.gif"))); //$NON-NLS-1$

        btnFirst.setToolTipText(RES.getString("First_Page")); //$NON-NLS-1$
        btnPrevious.setToolTipText(RES.getString("Previous_Page")); //$NON-NLS-1$
        btnNext.setToolTipText(RES.getString("Next_Page")); //$NON-NLS-1$
        btnLast.setToolTipText(RES.getString("Last_Page")); //$NON-NLS-1$

        SwingCommon.makeBorderPaintAsNeeded(btnFirst);
        SwingCommon.makeBorderPaintAsNeeded(btnPrevious);
        SwingCommon.makeBorderPaintAsNeeded(btnNext);
        SwingCommon.makeBorderPaintAsNeeded(btnLast);

        btnFirst.addActionListener(this);
        btnPrevious.addActionListener(this);
        btnNext.addActionListener(this);
        btnLast.addActionListener(this);

        btnFirst.setOpaque(false);
        btnPrevious.setOpaque(false);
        btnNext.setOpaque(false);
        btnLast.setOpaque(false);

        lbPageSize = new JLabel(RES.getString("nl_querybar_page_size")); //$NON-NLS-1$
        Integer[] sizeArray = { 10, 20, 50, 100, 200, 500 };
        cbPageSize = new JComboBox(sizeArray);
        // The autoboxed 50 equals an element of the array, so it becomes the default selection; it
        // is set before the ItemListener is added, so no query runs during construction.
        cbPageSize.setSelectedItem(50);
        cbPageSize.setPreferredSize(new Dimension(80, 21));

        // A new page size restarts at page 1 because the old page number may fall outside the new
        // range. Only SELECTED is handled, since one change also fires a DESELECTED event and
        // would otherwise query twice.
        cbPageSize.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    firstPage();
                }
            }
        });

    }

    /**
     * LayOut UI
     */
    private void layoutUI() {
        // The buttons become slightly wider than they are tall, and the same size is used as the
        // maximum so BoxLayout does not stretch them.
        int iButtonSize = (int) btnFirst.getPreferredSize().getHeight();

        Dimension dPreferredSize = new Dimension(iButtonSize + 4, iButtonSize);
        btnFirst.setPreferredSize(dPreferredSize);
        btnPrevious.setPreferredSize(dPreferredSize);
        btnNext.setPreferredSize(dPreferredSize);
        btnLast.setPreferredSize(dPreferredSize);

        btnFirst.setMaximumSize(dPreferredSize);
        btnPrevious.setMaximumSize(dPreferredSize);
        btnNext.setMaximumSize(dPreferredSize);
        btnLast.setMaximumSize(dPreferredSize);

        JPanel panelLeft = new JPanel();
        panelLeft.setLayout(new BoxLayout(panelLeft, BoxLayout.X_AXIS));

        panelLeft.add(btnFirst);
        panelLeft.add(btnPrevious);
        panelLeft.add(btnNext);
        panelLeft.add(btnLast);

        panelLeft.add(Box.createHorizontalStrut(10));

        panelLeft.add(this.lbTotal);
        panelLeft.add(Box.createHorizontalStrut(5));
        panelLeft.add(lbTotalValue);

        panelLeft.add(Box.createHorizontalStrut(10));

        panelLeft.add(lbCurrent);
        panelLeft.add(Box.createHorizontalStrut(5));
        panelLeft.add(lbCurrentValue);

        panelLeft.add(Box.createHorizontalStrut(10));

        panelLeft.add(lbSelected);
        panelLeft.add(Box.createHorizontalStrut(5));
        panelLeft.add(lbSelectedSize);

        JPanel panelRight = new JPanel();
        panelRight.setLayout(new FlowLayout(FlowLayout.RIGHT));

        panelRight.add(lbPageSize);
        panelRight.add(cbPageSize);

        setLayout(new BorderLayout());

        this.add(panelLeft, BorderLayout.CENTER);
        this.add(panelRight, BorderLayout.EAST);
    }

    /**
     * Init UI Status
     */
    private void initUIStatus() {
        SwingCommon.bindLabelAndComponent(this.lbPageSize, this.cbPageSize, true);
    }

    /**
     * Init value
     */
    private void initValue() {
        // Starts with 0 rows, showing "0-0" and all navigation buttons disabled.
        setCountInfo(0, 0, 0);

    }

    /**
     * One-based index of the page shown in the table.
     */
    protected int currentPage = 1;

    /**
     * Total number of ONUs matching the last query; used to compute the last page and the
     * select-all count.
     */
    protected int neCount = 1;

    /**
     * @return Returns the neCount.
     */
    public int getNeCount() {
        return neCount;
    }

    /**
     * @param neCount
     *            The neCount to set.
     */
    public void setNeCount(int neCount) {
        this.neCount = neCount;
    }

    /**
     * Query the table based on <code>ProfileAssignSearchCondition</code>
     * 
     * @param aQuery
     *            , ProfileAssignSearchCondition
     */
    public void query(ProfileAssignSearchCondition aQuery) {
        fQuery = aQuery;

        // The count is fetched once per query; later page changes reuse it and do not recount.
        this.neCount = DBUtil.getOnuCountByQuery(fQuery);
        firstPage();

        // A new result set clears any previous select-all state.
        fQueryAssignPanel.setSelectedAll(false);
    }

    private void firstPage() {
        currentPage = 1;
        doQuery();
    }

    private void previousPage() {
        // There is no bound check here; Previous is disabled at page 1, so the UI keeps
        // currentPage at 1 or above.
        currentPage--;
        doQuery();
    }

    private void nextPage() {
        currentPage++;
        doQuery();
    }

    private void lastPage() {
        // Ceiling division: 120 rows at 50 per page gives 2 with remainder 20, so page 3; exactly
        // 100 rows gives page 2.
        currentPage = neCount / getPageSize();
        if (neCount % getPageSize() != 0) {
            currentPage++;
        }

        doQuery();
    }

    /**
     * Perform query
     */
    public void doQuery() {
        OnuTable table = fQueryAssignPanel.getTable();
        // Condition, page and page size are all set on the table before refresh, so the refresh
        // uses all three.
        table.setCondition(fQuery);
        table.setPage(currentPage);
        table.setCountPerPage(getPageSize());
        table.refresh();

        // The range is derived from the page: page 2 with size 50 gives from=(2-1)*50+1=51 and
        // to=100, and setCountInfo clips to to the total.
        setCountInfo(neCount, (currentPage - 1) * getPageSize() + 1, currentPage * getPageSize());
    }

    /**
     * Set selected count
     * 
     * @param selectedCount
     *            the selectedCount to set
     */
    public void setSelectedCount(int selectedCount) {
        // While select-all is on, the label shows the full count from setSelectedAllPage, and a
        // per-page count would overwrite it.
        if (this.fQueryAssignPanel.isSelectedAll()) {
            return;
        }

        this.lbSelectedSize.setText(String.valueOf(selectedCount));
    }

    /**
     * Set selected all page
     */
    public void setSelectedAllPage() {
        // Select-all covers every matching ONU, so the whole query count is shown, not just the
        // current page.
        this.lbSelectedSize.setText(String.valueOf(this.neCount));
    }

}

/*
 * Provides paging controls for a filtered data view. A DataSelectParameter holds the record count,
 * page size and current page, and each next, previous, page-size change or refresh passes it to
 * FilterIntf.freshData so the owner reloads the matching page. setRecordCount must be called
 * whenever a new result size is known: it resets paging, offers the full count as a page size when
 * that count exceeds 500, and updates the page count and current page fields.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.DataSelectParameter;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SelectPanel extends JPanel
{
    JLabel scopeLabel = new JLabel();
    JTextField scopeTextField = new JTextField();
    JLabel sumLabel = new JLabel();
    JLabel recordsOfPageLabel = new JLabel();
    JTextField sumTextField = new JTextField();
    JButton nextBtn = new UPMButton();
    JButton fostBtn = new UPMButton();
    JComboBox pageRecordsNumComboBox = new JComboBox();
    /**
     * Single source of the paging state; every handler changes it and then passes this same object
     * to filterIntf.
     */
    DataSelectParameter dataSelectParam = new DataSelectParameter();
    FilterIntf filterIntf;
    JButton freshBtn = new UPMButton();
    JComboBox conditionComboBox = new JComboBox();//for the use of get  SelectBox
    JLabel jLabel1 = new JLabel();

    /**
     * Setup exceptions are printed rather than thrown, so a failure leaves a partly built panel.
     */
    public SelectPanel(FilterIntf filterIntf) {
        try {
            this.filterIntf = filterIntf;
            dataInit();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like every field initializer, this runs before the constructor body, so dataInit can use it
     * even though it is declared later. It holds the page-size options as strings.
     */
    List conditionList = new ArrayList();

    /**
     * Fills the page-size box from conditionList; the box's listener is attached only later, in
     * jbInit, so this step never reaches the page-size handler or filterIntf.
     */
    public void dataInit()
    {
        conditionList.add("100");
        conditionList.add("200");
        conditionList.add("300");
        conditionList.add("400");
        conditionList.add("500");
        //init the pageRecordsNumComboBox
        pageRecordsNumComboBox.removeAllItems();
        for (int i = 0; i < conditionList.size(); i++)
        {
            pageRecordsNumComboBox.addItem(conditionList.get(i));
        }
    }

    /**
     * Resets paging for a new result of recordCount rows. For a count above 500, e.g. 750, the
     * string "750" is added once as a page-size option, and a later call with the same count does
     * not duplicate it.
     */
    public void setRecordCount(int recordCount)
    {
        dataSelectParam.init();
        dataSelectParam.setRecordCount(recordCount);
        dataSelectParam.setPageRecordCount(Integer.parseInt((String)this.
            pageRecordsNumComboBox.getSelectedItem()));
        if (recordCount != 0 && recordCount > 500)
        {
            if (!conditionList.contains(String.valueOf(recordCount)))
            {
                conditionList.add(String.valueOf(recordCount));
                pageRecordsNumComboBox.addItem(String.valueOf(recordCount));
            }
        }
        // Under the JComboBox contract this notifies the action listener, so
        // pageRecordsNumComboBox_actionPerformed sets the page size to 100, updates the fields and
        // asks filterIntf to refresh.
        pageRecordsNumComboBox.setSelectedItem("100");

        // Next is enabled only when there are two or more pages; Previous stays disabled here.
        if (dataSelectParam.getPageNum() < 2)
        {
            nextBtn.setEnabled(false);
        }
        else
        {
            nextBtn.setEnabled(true);
        }
        fostBtn.setEnabled(false);
        this.sumTextField.setText(String.valueOf(dataSelectParam.getPageNum()));
        this.scopeTextField.setText(String.valueOf(dataSelectParam.
            getCurrentPageNum()));

    }

    /**
     * Sets texts and listeners and adds the page count, current page, page-size box and both
     * navigation buttons; the buttons start disabled until setRecordCount runs.
     */
    private void jbInit() throws Exception
    {
        scopeLabel.setText(TextResource.getText("selectpanel_current"));
        sumLabel.setText(TextResource.getText("selectpanel_sum"));
        recordsOfPageLabel.setText(TextResource.getText("selectpanel_everypage"));
        nextBtn.setText(TextResource.getText("selectpanel_next"));
        nextBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                nextBtn_actionPerformed(e);
            }
        });
        fostBtn.setText(TextResource.getText("selectpanel_previous"));
        fostBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fostBtn_actionPerformed(e);
            }
        });
        sumTextField.setText(" ");
        sumTextField.setPreferredSize(new Dimension(25, 21));
        sumTextField.setEditable(false);
        scopeTextField.setText(" ");
        scopeTextField.setPreferredSize(new Dimension(25, 21));
        scopeTextField.setEditable(false);
        pageRecordsNumComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pageRecordsNumComboBox_actionPerformed(e);
            }
        });

        conditionComboBox = filterIntf.getConditonComboBox();
        freshBtn.setText(TextResource.getText("selectpanel_refresh"));
        freshBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                freshBtn_actionPerformed(e);
            }
        });

        jLabel1.setText("jLabel1");
        add(sumLabel, null);
        add(sumTextField, null);
        add(scopeLabel, null);
        add(scopeTextField, null);
        add(recordsOfPageLabel, null);
        add(pageRecordsNumComboBox, null);
        add(fostBtn, null);
        add(nextBtn, null);

        fostBtn.setEnabled(false);
        nextBtn.setEnabled(false);
    }

    /**
     * Advances one page and enables Previous, disables Next once the current page equals the page
     * count, then requests that page.
     */
    void nextBtn_actionPerformed(ActionEvent e)
    {
        dataSelectParam.nextPage();
        this.scopeTextField.setText(String.valueOf(dataSelectParam.
            getCurrentPageNum()));
        if (dataSelectParam.getCurrentPageNum() == dataSelectParam.getPageNum())
        {
            this.nextBtn.setEnabled(false);
            this.fostBtn.setEnabled(true);
        }
        else
        {
            this.fostBtn.setEnabled(true);
        }
        filterIntf.freshData(dataSelectParam);

    }

    /**
     * Goes back one page and enables Next, disables Previous on reaching page 1, then requests
     * that page.
     */
    void fostBtn_actionPerformed(ActionEvent e)
    {
        dataSelectParam.fostPage();
        this.scopeTextField.setText(String.valueOf(dataSelectParam.
            getCurrentPageNum()));
        if (dataSelectParam.getCurrentPageNum() == 1)
        {
            this.fostBtn.setEnabled(false);
            this.nextBtn.setEnabled(true);
        }
        else
        {
            this.nextBtn.setEnabled(true);
        }
        filterIntf.freshData(dataSelectParam);
    }

    /**
     * Applies the newly chosen page size and shows the resulting page count and current page. It
     * disables Previous, enables Next when there is more than one page, and requests the data
     * again.
     */
    void pageRecordsNumComboBox_actionPerformed(ActionEvent e)
    {
        dataSelectParam.setPageRecordCount(Integer.parseInt((String)this.
            pageRecordsNumComboBox.getSelectedItem()));
        this.sumTextField.setText(String.valueOf(dataSelectParam.getPageNum()));
        this.scopeTextField.setText(String.valueOf(dataSelectParam.
            getCurrentPageNum()));
        fostBtn.setEnabled(false);
        if (dataSelectParam.getPageNum() != 1)
        {
            this.nextBtn.setEnabled(true);
        }
        filterIntf.freshData(dataSelectParam);
    }

    /**
     * Prints the current first and last record indices to standard output and re-requests the same
     * page without changing the paging state.
     */
    void freshBtn_actionPerformed(ActionEvent e)
    {
        System.out.println(dataSelectParam.getFirstIndex() + "--" +
                           dataSelectParam.getLastIndex());
        filterIntf.freshData(dataSelectParam);
    }

}

/*
 * Lists the references that use a job in a read-only two-column table of display name and type,
 * below a titled notice text. Callers add rows with insertRecord and may then call sort to order
 * them by type and, within each type, by display name. With a JDialog parent, closing by button or
 * window disposes this dialog and then, depending on isParentDialogClosed, either closes the
 * parent or re-enables a parent JobSettingDialog's buttons. With a JFrame parent, only this dialog
 * closes. The CommonTablePanelIntf callbacks treat each row object as its own Vector.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JobUsedByDialog extends JDialog implements CommonTablePanelIntf
{
    CommonTablePanel resultPanel;

    /**
     * Only runs the empty jbInit, so resultPanel stays null and insertRecord or sort would throw
     * NullPointerException on a dialog built this way.
     */
    public JobUsedByDialog()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Field initializers run before each constructor body, so titles is ready when the table panel
     * is created.
     */
    String[] titles = {
        TextResource.getText("job_usedby_reference_displayname"),
        TextResource.getText("job_usedby_reference_type")};
    /**
     * False by default, meaning closing leaves the parent open and casts it to JobSettingDialog.
     */
    public boolean isParentDialogClosed = false;
    public JobUsedByDialog(JDialog parent)
    {
        super(parent);
        setTitle(TextResource.getText("job_usedby_title"));
        resultPanel = new CommonTablePanel(titles, this, false);
        resultPanel.getColumn(0).setPreferredWidth(80);
        resultPanel.getColumn(1).setPreferredWidth(80);
        resultPanel.setEditable(false);
        Container c = getContentPane();

        JPanel labelPanel = new JPanel();
        JLabel text = new JLabel();
        text.setText(TextResource.getText("job_usedby_notice_text"));
        labelPanel.add(text);
        labelPanel.setBorder(BorderFactory.createTitledBorder(
            TextResource.getText("job_usedby_notice_title")));
        c.add(labelPanel, BorderLayout.NORTH);

        resultPanel.setBorder(BorderFactory.createTitledBorder(
            TextResource.getText("job_usedby_reference_list")));
        c.add(resultPanel);

        JPanel buttonPanel = new JPanel();
        JButton closeBtn = UTButtonFactory.getInstance().createButton(3);
        closeBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JobUsedByDialog.this.setVisible(false);
                JobUsedByDialog.this.dispose();
                // With the flag false the parent must be a JobSettingDialog, otherwise this cast
                // throws ClassCastException.
                if (isParentDialogClosed())
                {
                    ( (JDialog) getParent()).setVisible(false);
                    ( (JDialog) getParent()).dispose();
                }
                else
                {
                    ( (JobSettingDialog) getParent()).setButtonEnable();
                }
            }
        });
        // The title-bar close repeats the button's sequence, so the parent is closed or re-enabled
        // either way.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                JobUsedByDialog.this.setVisible(false);
                JobUsedByDialog.this.dispose();
                if (isParentDialogClosed())
                {
                    ( (JDialog) getParent()).setVisible(false);
                    ( (JDialog) getParent()).dispose();
                }
                else
                {
                    ( (JobSettingDialog) getParent()).setButtonEnable();
                }
            }
        });
        buttonPanel.add(closeBtn);
        c.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * No window listener and no parent handling here; the close button only disposes this dialog.
     */
    public JobUsedByDialog(JFrame parent)
    {
        super(parent);
        setTitle(TextResource.getText("job_usedby_title"));
        resultPanel = new CommonTablePanel(titles, this, false);
        resultPanel.getColumn(0).setPreferredWidth(80);
        resultPanel.getColumn(1).setPreferredWidth(80);
        resultPanel.setEditable(false);
        Container c = getContentPane();

        JPanel labelPanel = new JPanel();
        JLabel text = new JLabel();
        text.setText(TextResource.getText("job_usedby_notice_text"));
        labelPanel.add(text);
        labelPanel.setBorder(BorderFactory.createTitledBorder(
            TextResource.getText("job_usedby_notice_title")));
        c.add(labelPanel, BorderLayout.NORTH);

        resultPanel.setBorder(BorderFactory.createTitledBorder(
            TextResource.getText("job_usedby_reference_list")));
        c.add(resultPanel);

        JPanel buttonPanel = new JPanel();
        JButton closeBtn = UTButtonFactory.getInstance().createButton(3);
        closeBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JobUsedByDialog.this.setVisible(false);
                JobUsedByDialog.this.dispose();
            }
        });
        buttonPanel.add(closeBtn);
        c.add(buttonPanel, BorderLayout.SOUTH);
    }

    /**
     * Fixed at 800x600 whatever the table holds.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(800, 600);
    }

    // sorts rows by the type column, then by display name within each type group
    public void sort(){
        // The keys are the columns currently shown first and second, mapped to model indexes;
        // column2 is the primary key and column1 the secondary.
        int column1 = resultPanel.getTable().convertColumnIndexToModel(0);
        int column2 = resultPanel.getTable().convertColumnIndexToModel(1);

        CommonTablePanel.CommonTableTableModel tableMode = null;
        tableMode = (CommonTablePanel.CommonTableTableModel) resultPanel.getTable().getModel();
        int rowCount = tableMode.getRowCount();
        // indexes holds the identity mapping and is never reordered, so every compare below reads
        // the rows at their current positions after earlier swaps.
        int[] indexes = new int[rowCount];
        for(int i=0;i<indexes.length;i++){
            indexes[i]=i;
        }
        // First pass: for each position i, every later row j that compares negative against row i
        // on column2 is swapped into position i, which orders the rows by column2.
        for(int i=0;i<rowCount;i++){
            for(int j=i+1;j<rowCount;j++){
                if(tableMode.compare(indexes[i],indexes[j],column2,false)<0){
                    tableMode.swap(i,j);
                }
            }
        }

        // Second pass: head marks the start of the current run of equal column2 values. When the
        // row after i differs from row head, or the loop reaches its last step, rows head to tail
        // are reordered on column1 the same way and the next run starts at i+1.
        int head =0;
        int tail =0;
        // For example, with three rows whose column2 values are X, X, Y: at i=0, rows 0 and 1 are
        // equal and 0 is below 1, so nothing happens. At i=1, row 0 differs from row 2, so rows 0
        // to 1 are sorted by column1 and head becomes 2, and the loop ends. With zero or one row,
        // no swap happens.
        for(int i=0;i<rowCount-1;i++){
            if (tableMode.compare(indexes[head], indexes[i + 1], column2, false)
                != 0 || i >= rowCount - 2){
                tail = i;
                for(int m=head;m<=tail;m++){
                    for(int n=m+1;n<=tail;n++){
                        if(tableMode.compare(indexes[m],indexes[n],column1,false)<0){
              tableMode.swap(m,n);
            }
          }
        }
        head = i+1;
        }
        }
    }

    /**
     * Unlike JobResultDialog, adds the row as given, with no index column.
     */
    public void insertRecord(Vector row)
    {
        resultPanel.insertRow(row);
    }

    public boolean isParentDialogClosed()
    {
        return isParentDialogClosed;
    }

    public void setParentDialogClosed(boolean parentDialogClosed)
    {
        isParentDialogClosed = parentDialogClosed;
    }

    public Vector objectToVector(Object object)
    {
        return (Vector) object;
    }

    /**
     * The table is set non-editable, so these callbacks return null or false and change nothing.
     */
    public Object buildObject(String key, Object parent)
    {
        return null;
    }

    public Object modifyObject(Object object, String key)
    {
        return null;
    }

    public Object getAddObject()
    {
        return null;
    }

    public List getAddObjects()
    {
        return null;
    }

    public boolean removeObject(Object object)
    {
        return false;
    }

    public boolean removeObjects(List list)
    {
        return false;
    }

    public List reload()
    {
        return null;
    }

    public Object vectorToObject(Vector vector)
    {
        return (Object) vector;
    }

    public String getStringValue(Object object)
    {
        // Throws NullPointerException for a null cell object.
        return object.toString();
    }

    public void viewObject(Object object)
    {
    }

    private void jbInit() throws Exception
    {
    }
}

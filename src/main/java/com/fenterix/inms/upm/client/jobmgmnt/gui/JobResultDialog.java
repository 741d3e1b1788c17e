/*
 * Shows per-network-element job results in a read-only four-column table whose first column is a
 * running index that insertRecord adds to each row it receives. With a JDialog parent, closing by
 * button or by window hides and disposes this dialog. It then either closes the parent too or
 * re-enables the parent JobSettingDialog's buttons, chosen by the isParentDialogClosed flag that
 * callers set beforehand. With a JFrame parent, the close button only disposes this dialog. The
 * table panel calls back into the CommonTablePanelIntf methods here, which treat each row object
 * as the Vector itself.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.common.gui.CommonTablePanel;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class JobResultDialog extends JDialog implements CommonTablePanelIntf
{
  private static final long serialVersionUID = 9091456250315371890L;
  CommonTablePanel resultPanel;
  /**
   * Column headers in display order; insertRecord relies on there being four: one for the index it
   * adds plus three values per caller row.
   */
  String[] titles = {TextResource.getText("job_dialog_result_label_index"),
      TextResource.getText("job_dialog_result_label_neName"),
      TextResource.getText("job_dialog_result_label_result"),
      TextResource.getText("job_dialog_result_label_reason")};
  /**
   * Next index for insertRecord; it starts at 0 and is never reset, so rows are numbered 0, 1, 2
   * in insertion order for the dialog's lifetime.
   */
  int id=0;
  public boolean isParentDialogClosed() {
          return isParentDialogClosed;
      }

      public void setParentDialogClosed(boolean parentDialogClosed) {
          isParentDialogClosed = parentDialogClosed;
      }

      /**
       * Read by the close handlers of the JDialog-parent constructor; false by default, meaning
       * the parent stays open and must be a JobSettingDialog.
       */
      public boolean isParentDialogClosed = false;


  public JobResultDialog(JDialog parent)
  {
    super(parent);
    setTitle(TextResource.getText("job_dialog_result"));
    resultPanel = new CommonTablePanel(titles, this, false);
    resultPanel.getColumn(0).setPreferredWidth(30);
    resultPanel.getColumn(1).setPreferredWidth(260);
    resultPanel.getColumn(2).setPreferredWidth(70);
    resultPanel.getColumn(3).setPreferredWidth(450);
    resultPanel.getTable().setRowHeight(20);
    resultPanel.setEditable(false);
    Container c = getContentPane();
    c.add(resultPanel);

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton closeBtn = UTButtonFactory.getInstance().createButton(3);
    // The mnemonic is the first character of the factory button's label, so that label must be
    // non-empty.
    closeBtn.setMnemonic(closeBtn.getText().charAt(0));
    closeBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
          JobResultDialog.this.setVisible(false);
          JobResultDialog.this.dispose();
        // When the flag is false the parent is cast to JobSettingDialog, so any other JDialog
        // parent raises ClassCastException here.
        if(isParentDialogClosed()){
          ((JDialog)getParent()).setVisible(false);
          ((JDialog)getParent()).dispose();
        }else{
            ((JobSettingDialog)getParent()).setButtonEnable();
        }
      }

    });
      // Repeats the button's close sequence, so closing from the title bar also closes the parent
      // or re-enables its buttons.
      addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowClosing(WindowEvent e)
          {
              JobResultDialog.this.setVisible(false);
              JobResultDialog.this.dispose();
              if(isParentDialogClosed()){
              ((JDialog)getParent()).setVisible(false);
              ((JDialog)getParent()).dispose();
            }else{
                ((JobSettingDialog)getParent()).setButtonEnable();
            }
          }
      });
    buttonPanel.add(closeBtn);
    c.add(buttonPanel, BorderLayout.SOUTH);
  }
  /**
   * Unlike the JDialog constructor, this one adds no window listener and its close button touches
   * only this dialog.
   */
  public JobResultDialog(JFrame parent)
  {
    super(parent);
    setTitle(TextResource.getText("job_dialog_result"));
    resultPanel = new CommonTablePanel(titles, this, false);
    resultPanel.getColumn(0).setPreferredWidth(30);
    resultPanel.getColumn(1).setPreferredWidth(260);
    resultPanel.getColumn(2).setPreferredWidth(70);
    resultPanel.getColumn(3).setPreferredWidth(450);
    resultPanel.setEditable(false);
    resultPanel.getTable().setRowHeight(20);
    Container c = getContentPane();
    c.add(resultPanel);

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton closeBtn = UTButtonFactory.getInstance().createButton(3);
    closeBtn.setMnemonic(closeBtn.getText().charAt(0));
    closeBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
          JobResultDialog.this.setVisible(false);
          JobResultDialog.this.dispose();
      }
    });
    buttonPanel.add(closeBtn);
    c.add(buttonPanel, BorderLayout.SOUTH);
  }

  /**
   * Fixed at 640x480 whatever the table holds.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(640, 480);
  }
  /**
   * Changes the caller's Vector by inserting the index at position 0; for example [ne, result,
   * reason] with id 2 becomes [2, ne, result, reason] and id becomes 3.
   */
  public void insertRecord(Vector row){
    row.add(0, new Integer(id));
    id++;
    resultPanel.insertRow(row);
}
  public Vector objectToVector(Object object)
  {
    return (Vector)object;
  }

  /**
   * The table is set non-editable, so the create, modify, add, remove and reload callbacks below
   * return null or false and change nothing.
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
    return (Object)vector;
  }

  public String getStringValue(Object object)
  {
    // Throws NullPointerException for a null cell object.
    return object.toString();
  }

  public void viewObject(Object object)
  {
  }
}

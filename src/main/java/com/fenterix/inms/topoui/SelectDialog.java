/*
 * Shows a modal question dialog with one check box and returns the user's choice and the box state
 * as a single int. showSelectDialog builds the dialog, packs it, centers it and then blocks in
 * setVisible until OK, Cancel or the title-bar close disposes it. The listeners only write the
 * isCancel and isSelected fields, which showSelectDialog reads after the dialog closes. Cancel is
 * checked first, so a cancelled dialog reports CANCEL whatever the box state.
 */
package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal question dialog with a message, a check box and OK/Cancel buttons.
 */
public class SelectDialog extends JDialog
{
	/**
	 * Result codes of showSelectDialog: cancel takes priority over the check box, and OK splits on
	 * whether the box was ticked.
	 */
	public static final int CANCEL=1;
	public static final int OK_WITHOUT_SELECT=2;

	public static final int OK_WITH_SELECT=3;

	private JCheckBox selectBox;
  private Icon icon;
  private JPanel centerPanel;
  private JPanel buttonPanel;
  private JButton okButton,cancelButton;
  /**
   * isSelected mirrors the check box state; isCancel is set by the Cancel button and by closing
   * from the title bar.
   */
  private boolean isSelected, isCancel;


  /**
   * Builds the whole dialog but does not size, place or show it; showSelectDialog does that, and
   * the true passed to super makes the dialog modal.
   */
  public SelectDialog(JFrame parent,  String title, String message, boolean isSelected, String selectMessage)
  {
    super(parent, title, true);
    initDialog(message, isSelected, selectMessage);
  }

  private void initDialog(String message, boolean isSelected, String selectMessage)
  {

    // The image is resolved relative to this class's package, so it must sit in a res folder
    // beside the class on the class path.
    icon = new ImageIcon(SelectDialog.class.getResource("res/dialog-question.png"));

    this.isSelected = isSelected;
    centerPanel = new JPanel();
    selectBox = new JCheckBox();
    selectBox.setSelected(isSelected);
    selectBox.addActionListener(new selectButton_ActionListenerAdapter());

    JLabel iconLabel = new JLabel(icon);
    JLabel selectMessageLabel = new JLabel(selectMessage);
    JLabel messageLabel = new JLabel(message);

    GridBagLayout gbl = new GridBagLayout();
    centerPanel.setLayout(gbl);
    // Row 0 holds the icon and the message, and row 1 holds the check box and its label, with a
    // 30-pixel margin at the outer left and right edges.
    centerPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 30, 5, 5), 0, 0));
    centerPanel.add(messageLabel, new GridBagConstraints(1, 0, 5, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 5, 30), 0, 0));
    centerPanel.add(selectBox, new GridBagConstraints(0, 1, 5, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 30, 5, 5), 0, 0));
    centerPanel.add(selectMessageLabel, new GridBagConstraints(1, 1, 5, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 30), 0, 0));
    this.add(centerPanel, BorderLayout.CENTER);

    okButton = new JButton();
    okButton.setPreferredSize(new Dimension(80, 24));
    okButton.setText(TextResourceAPI.getString("button_ok"));
    okButton.setMnemonic('O');
    okButton.addActionListener(new OKButton_ActionListenerAdapter());

    cancelButton = new JButton(TextResourceAPI.getString("button_cancel"));
    cancelButton.setPreferredSize(new Dimension(80, 24));
    cancelButton.addActionListener(new CancelButton_ActionListenerAdapter());
    cancelButton.setMnemonic('C');

    buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    this.add(buttonPanel, BorderLayout.SOUTH);

    // Closing from the title bar sets isCancel and disposes, so showSelectDialog reports CANCEL
    // for it, as for the Cancel button.
    this.setDefaultCloseOperation (JDialog.DISPOSE_ON_CLOSE);
    this.addWindowListener(new WindowAdapter()
    {
      // Runs before DISPOSE_ON_CLOSE disposes the window, so the flag is already set when
      // setVisible returns in showSelectDialog.
      public void windowClosing(WindowEvent e)
      {
        isCancel = true;
      }
    });
  }

  //Listeners
  class OKButton_ActionListenerAdapter implements ActionListener
  {
    /**
     * isCancel stays false here, so the result depends only on isSelected.
     */
    public void actionPerformed(ActionEvent e)
    {
      dispose();
    }
  }
  class CancelButton_ActionListenerAdapter implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
    	isCancel = true;
      dispose();
    }
  }
  class selectButton_ActionListenerAdapter implements ActionListener
  {
    /**
     * The box has already changed state when this event fires. Setting it to the negation of the
     * old field value and then flipping the field keeps the two equal. For example, with the field
     * false and the box now true, the box is set to true and the field becomes true.
     */
    public void actionPerformed(ActionEvent e)
    {
    	selectBox.setSelected(!isSelected);
      isSelected = !isSelected;
    }
  }











  public boolean isSelected()
  {
    return isSelected;
  }
  public boolean isCancel()
  {
    return isCancel;
  }

  /*
   * Shows the dialog centered on the screen and returns CANCEL, OK_WITHOUT_SELECT or OK_WITH_SELECT.
   */
  public static int showSelectDialog(JFrame parent, String title, String message, boolean isSelected, String selectMessage)
  {
    SelectDialog dialog = new SelectDialog(parent, title, message, isSelected, selectMessage);
    dialog.pack();
    //center
    Dimension dialogsize = dialog.getSize();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Centers on the whole screen, not on the parent: a 400x200 dialog on a 1920x1080 screen goes
    // to (760, 440). This uses the packed size, so pack must come first.
    int postionx = (screen.width - dialogsize.width) / 2;
    int postiony = (screen.height - dialogsize.height) / 2;
    dialog.setLocation(postionx, postiony);

    // The call blocks here because the dialog is modal, and the flags are final only after a
    // listener or the window close has disposed it.
    dialog.setVisible(true);
    if(dialog.isCancel())
    	return CANCEL;
    if(dialog.isSelected())
    	return OK_WITH_SELECT;
    return  OK_WITHOUT_SELECT;
  }
}

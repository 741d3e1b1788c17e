package com.fenterix.inms.upm.client.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

/**
 *
 * <p>Description: This class provides some help operation for the error message
 * alert( Modal Dialog).</p>
 *
 */
public class DialogTool {



  /**
   * Etched titled frame on the outside, with 10 pixels of empty padding inside on every side
   * between the frame and the content.
   */
  public static Border createTitleBorder(String title) {
        Border titleBorder = BorderFactory.createTitledBorder(

                               BorderFactory.createEtchedBorder(), title);

         Border emptyBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

         return BorderFactory.createCompoundBorder(titleBorder, emptyBorder);
  }


    /**
     * Display a message dialog for information with a question string and two buttons and wait
     * for user's choice
     * @param frame Component
     * @return int
     */
    public static int showYesNoDialog(Component frame, String title, String message)
    {

        // Yes is options[0] and the default button. The value UPMOptionPane returns is passed back
        // unchanged and also echoed to standard output.
        int iReturn;
        Object options[] = {
                           TextResource.getText("btn_yes"),
                           TextResource.getText("btn_no"),
        };

        iReturn = UPMOptionPane.showOptionDialog(frame, message,
                                            title, JOptionPane.YES_NO_OPTION,
                                            JOptionPane.QUESTION_MESSAGE,
                                            null, options, options[0]);
        System.out.println("return ed value is :" + iReturn);

        return iReturn;
    }



    /**
     * If the message-type value is set to PLAIN_MESSAGE, this will pop-up a
     * message dialog box without icon
     * @param frame Component
     * @param messageType int
     */
    public static void showMessageDialog(Component frame, String message, String title, int messageType)
    {
        // With a non-null options array, JOptionPane shows these buttons instead of the
        // YES_NO_OPTION ones, so the dialog has only OK. The chosen value is discarded.
        Object options[] = {
                           TextResource.getText("btn_ok"),
        };

        JOptionPane.showOptionDialog(frame, message,
                                            title, JOptionPane.YES_NO_OPTION,
                                            messageType,
                                            null, options, options[0]);
    }

  /**
   * This shows a error dialog for empty input box. label is the field title.
   * @param parent Component
   * @param label JLabel
   */
  public static void showEmptyFieldMessageDialog(Component parent, JLabel label) {
        // The error text is appended with no separator, so any spacing must come from the label or
        // the resource text.
        String tmpString = label.getText() + TextResource.getText("error_label_empty");
        showMessageDialog(parent, tmpString, TextResource.getText("title_error"), JOptionPane.ERROR_MESSAGE);
    }


    /**
     * This shows a error dialog
     * @param parent Component
     * @param message String
     */
    public static void showErrorMessageDialog(Component parent, String message)
    {
        showMessageDialog(parent, message, TextResource.getText("title_error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * This shows a error dialog for a field whose value must not be zero.
     * @param parent Component
     * @param label JLabel
     */
    public static void showZeroFieldMessageDialog(Component parent, JLabel label) {
        String tmpString = label.getText() + "  " + TextResource.getText("error_zero_field");
        showMessageDialog(parent, tmpString, TextResource.getText("title_error"), JOptionPane.ERROR_MESSAGE);
    }


    /**
     * Example: label "Port" with min 1 and max 100 gives "Port " + overflow text + "," + scope
     * text + " 1-100".
     */
    public static void showFieldOverflowMessageDialog(Component parent, JLabel label, int min, int max){
        String tmpString = label.getText()+" "
        + TextResource.getText("msg_error_label_overflow")+","
        +TextResource.getText("msg_error_label_value_scope")+" "
        + min + "-"+ max;
        showMessageDialog(parent, tmpString, TextResource.getText("title_error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * The dialog must be sized with pack or setSize before this call, or a 0x0 size puts its
     * corner at the screen center. Example: a 400x300 dialog on a 1280x1024 screen is placed at
     * (440, 362). A dialog larger than the screen gets negative coordinates. show() is called
     * here, so a modal dialog blocks until it is closed.
     */
    public static void centerDialogOnScreen(JDialog aDialog) {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = aDialog.getSize();
        aDialog.setLocation((screenSize.width - dlgSize.width) / 2,
                            (screenSize.height - dlgSize.height) / 2);
        aDialog.show();
    }

    public static void showInfoDialog(Component parent, String message) {

        showMessageDialog(parent,message,TextResource.getText("title_message"), JOptionPane.INFORMATION_MESSAGE);

    }

}

package com.fenterix.nms.sm.client.gui.util;

import com.fenterix.nms.sm.client.action.SMMenuItemAction;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.CommonDetailExceptionDialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.FontUIResource;

public class SMClientUtil {

    /**
     * A FontUIResource counts as a look-and-feel default, so installing or updating a look and
     * feel can replace it on components set through setFont.
     */
    public static Font SM_FONT = new FontUIResource("Dialog", Font.PLAIN, 12);

    /**
     * SMClientUtil.showCommonExceptionDialog
     * @param frame Component
     */
    public static void showCommonExceptionDialog(Component frame) {
        SMClientUtil.showExceptionDialog(frame, SMExceptionParser.getExceptionMessage("CLIENT_COMMON_EXCEPTION"));
    }

    /**
     * SMClientUtil.showExceptionDialogByCode
     * @param frame Component
     */
    public static void showExceptionDialogByCode(Component frame, RemoteException exception) {
        // The message of the cause, or of the exception itself when it has no cause, is treated as
        // the exception code, so it gets the same numeric lookup as the String overload.
        Throwable cause = exception.getCause();
        SMClientUtil.showExceptionDialogByCode(frame, cause != null ? cause.getMessage() : exception.getMessage());
    }

    /**
     * SMClientUtil.showExceptionDialogByCode
     * @param frame Component
     */
    public static void showExceptionDialogByCode(Component frame, long exceptionCode) {
        SMClientUtil.showExceptionDialogByCode(frame, String.valueOf(exceptionCode));
    }

    /**
     * SMClientUtil.showWarningDialogByCode
     * @param frame Component
     */
    public static void showWarningDialogByCode(Component frame, String exceptionCode) {
        // Only text that parses as a long is looked up as a code; any other text is shown as it
        // is.
        boolean codeFlag = false;
        try {
            Long.parseLong(exceptionCode);
            codeFlag = true;
        } catch (Exception e) {
        }
        if (codeFlag) {
            if (exceptionCode == null) {
                exceptionCode = "";
            }
            String exceptionMessage = SMExceptionParser.getExceptionMessage(exceptionCode);
            // The lookup returns the code itself when the bundle has no entry, so equal text means
            // the message is missing. The code is then appended to the "missing" text.
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                SMClientUtil.showInformationDialogByCode(frame, SMExceptionParser.getExceptionMessage("EXCEPTION_MESSAGE_MISSING") + " -- " + exceptionCode);
                return;
            }
            showInformationDialogByCode(frame, exceptionMessage);
        } else {
            showInformationDialogByCode(frame, exceptionCode);
        }
    }

    /**
     * SMClientUtil.showExceptionDialogByCode
     * @param frame Component
     */
    public static void showExceptionDialogByCode(Component frame, String exceptionCode) {
        // A null code throws inside the try, so it takes the plain-message branch.
        boolean codeFlag = false;
        try {
        	// Text that contains the RemoteException class name after its first character is cut
        	// to whatever follows the last colon. For example, "...java.rmi.RemoteException: ...:
        	// 1001" becomes "1001".
        	if ( exceptionCode.indexOf("java.rmi.RemoteException") >0 ) {
        		int start = exceptionCode.lastIndexOf(":");
        		exceptionCode = exceptionCode.substring(start+1).trim();
        	}
            Long.parseLong(exceptionCode);
            codeFlag = true;
        } catch (Exception e) {
        }
        if (codeFlag) {
            if(exceptionCode == null) {
                exceptionCode = "";
            }
            String exceptionMessage = SMExceptionParser.getExceptionMessage(exceptionCode);
            // An unchanged result means the bundle has no message for this code, so the dialog
            // shows the "missing" text followed by the code.
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                SMClientUtil.showExceptionDialog(frame, SMExceptionParser.getExceptionMessage("EXCEPTION_MESSAGE_MISSING") + " -- " + exceptionCode);
                return;
            }
            String detail = SMExceptionParser.getExceptionDetail(exceptionCode);
            // getExceptionDetail returns the code when there is no "_detail" entry. In that case
            // only the simple error dialog is shown.
            if(detail.equalsIgnoreCase(exceptionCode)){
                showExceptionDialog(frame, exceptionMessage);
            }else{
                showDetailExceptionDialog(frame, exceptionMessage, detail);
            }
        } else {
            showExceptionDialog(frame, exceptionCode);
        }
    }

    /**
     * SMClientUtil.showInforamtionDialogByCode
     * @param frame Component
     */
    public static void showInforamtionDialogByCode(Component frame, long exceptionCode) {
        showInformationDialogByCode(frame, String.valueOf(exceptionCode));
    }

    /**
     * SMClientUtil.showInformationDialogByCode
     * @param frame Component
     */
    public static void showInformationDialogByCode(Component frame, String exceptionCode) {
        // Same rules as showExceptionDialogByCode, but there is no RemoteException trimming and no
        // detail lookup, and an information dialog is used.
        boolean codeFlag = false;
        try {
            Long.parseLong(exceptionCode);
            codeFlag = true;
        } catch (Exception e) {
        }
        if (codeFlag) {
            if(exceptionCode == null) {
                exceptionCode = "";
            }
            String exceptionMessage = SMExceptionParser.getExceptionMessage(exceptionCode);
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                showMessageDialog(frame, SMExceptionParser.getExceptionMessage("INFORMATION_MESSAGE_MISSING") + " -- " + exceptionCode,
                        SMExceptionParser.getExceptionMessage("Information"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            showMessageDialog(frame, exceptionMessage, SMExceptionParser.getExceptionMessage("Information"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            showMessageDialog(frame, exceptionCode, SMExceptionParser.getExceptionMessage("Information"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Show the dialog with yes and no buttons.
     * @param frame java.awt.Component
     * @param title String
     * @param message String
     * @return int @see JOptionPane
     */
    public static int showYesNoDialog(Component frame, String title, String message) {
        Object[] options = { MgProperties.getResourceString("Yes"), MgProperties.getResourceString("No") };
        // Returns the index of the chosen button: 0 for Yes, 1 for No, or
        // JOptionPane.CLOSED_OPTION (-1) if the dialog is closed.
        return JOptionPane.showOptionDialog(frame, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
    }

    /**
     * Show the dialog.
     * @param frame java.awt.Component
     * @param message String
     */
    public static void showExceptionDialog(Component frame, String message) {
        showMessageDialog(frame, message, SMExceptionParser.getExceptionMessage("Error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show a message dialog with a single Ok button.
     * @param frame java.awt.Component
     * @param message String
     * @param title String
     * @param type int @see JOptionPane
     */
    public static void showMessageDialog(Component frame, String message, String title, int type) {
        Object[] options = { MgProperties.getResourceString("Ok") };
        // Because an options array is passed, the option type only affects the return value, and
        // the only button is Ok.
        JOptionPane.showOptionDialog(frame, message, title, JOptionPane.YES_NO_OPTION, type, null, options, options[0]);
    }

    /**
    *  Show the input dialog.
    *  @param frame java.awt.Component
    *  @param message String
    *  @param title String
    *  @return String
    */
    public static String showInputDialog(Component frame, String message, String title) {
        Object[] options = { MgProperties.getResourceString("Ok"), MgProperties.getResourceString("Cancel") };
        return (String) JOptionPane.showInputDialog(frame, message, title, JOptionPane.PLAIN_MESSAGE, null, null, null);
    }

    /**
     * Make obligatory labels blue.
     * @param _label JLabel
     */
    public static void setLabelObligatory(JLabel _label) {
        if (_label == null) {
            return;
        }
        // Blue text is how required fields are marked. A null label is ignored.
        _label.setForeground(Color.blue);
    }

    /**
     * formatDate
     *
     * @param date Date
     * @param format String
     * @return String
     */
    public static String formatDate(Date date, String format) {
        if (null == date) {
            return "";
        }
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. A
        // null date or a formatting failure gives "".
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static Date getDateFromString(String dateString, String format){
        // A null, empty or whitespace-only string, or one the pattern cannot parse, returns null.
        // Parsing uses SimpleDateFormat defaults, which are lenient.
        if(dateString == null || dateString.trim().length() == 0)
            return null;

        Date date = null;
        SimpleDateFormat sdfInput = new SimpleDateFormat(format);

        try{
            date = sdfInput.parse(dateString);
        } catch (ParseException e){
            return null;
        }

        return date;
    }

    /**
     * verify whether the inputed name is null
     * @param textField JTextField
     * @return boolean
     */
    public static boolean verifyInputNull(JTextField textField){
    	if(textField == null){
    		return true;
    	}
    	// Whitespace-only text counts as empty, and so does a null field.
    	if(textField.getText() == null || textField.getText().trim().length() == 0) {
            return true;
        }
		return false;
    }

    /**
     * give the information to the user when the inputed value is null.
     * @param parent
     * @param textfield
     * @param name  the name to be displayed to the user
     * @return
     */
    public static boolean showMessage(Component parent, JTextField textfield, String name){
		// Returns false and moves focus to the empty field so the user can fill it in. Returns
		// true only when the field has non-blank text.
		if(SMClientUtil.verifyInputNull(textfield)){
			String title = MgProperties.getResourceString("Information");
			String message = MgProperties.getResourceString("value inputted cannot be null!");
			SMClientUtil.showMessageDialog(parent, name + " " + message, title, JOptionPane.INFORMATION_MESSAGE);
			if(textfield != null){
				textfield.grabFocus();
			}
			return false;
		}
		return true;
	}

    /**
     * get the short class name of the object
     * @param obj, an object
     * @return className, the short name of the object
     */
    public static String getShortClassName(Object obj) {
        if(obj == null){
            return "";
        }
        String fullName = obj.getClass().getName();
        // For example, "java.util.Date" becomes "Date". A name with no package is returned whole,
        // because lastIndexOf gives -1. A nested class keeps its "Outer$Inner" form.
        return fullName.substring(fullName.lastIndexOf('.') + 1, fullName.length());
    }

    /**
     * get the short class name of the class
     * @param cls, a class
     * @return className, the short name of the class
     */
    public static String getShortClassName(Class cls) {
    	if(cls == null){
    		return "";
    	}
    	String fullName = cls.getName();
    	return fullName.substring(fullName.lastIndexOf('.') + 1, fullName.length());
    }

    /**
     * show continue?
     * @param parent Component
     * @param title String
     * @param message String
     * @return int
     */
    public static int showContinueNoDialog(Component parent, String title, String message){
        Object[] options = { MgProperties.getResourceString("Continue"), MgProperties.getResourceString("Cancel") };
        // Returns 0 for Continue, 1 for Cancel, or -1 if the dialog is closed.
        return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
    }

    /**
     * set font for swing component
     * @param component Component
     */
    public static void setFont(Component component) {
        if (component == null) {
            return;
        }
        component.setFont(SM_FONT);
    }

    /**
     * setFont
     *
     * @param component TitledBorder
     */
    public static void setFont(TitledBorder component) {
        if(component == null) {
            return ;
        }
        component.setTitleFont(SM_FONT);
    }


    /**
     * show the exception detail in a dialog titled with the "Error" message.
     * @param parent Component
     * @param simpleMessage String
     * @param detailMessage String
     */
    public static void showDetailExceptionDialog(Component parent, String simpleMessage, String detailMessage){
		showDetailExceptionDialog(parent, SMExceptionParser.getExceptionMessage("Error"), simpleMessage, detailMessage);
	}

	   /**
	    * show the exception detail in the dialog.
	    * @param parent
	    * @param title
	    * @param simpleMessage
	    * @param detailMessage
	    */
	   public static void showDetailExceptionDialog(Component parent, String title, String simpleMessage, String detailMessage){
		   CommonDetailExceptionDialog dialog = null;
		   // getWindowForComponent returns only a Frame, a Dialog or null, so any window that is
		   // not a Frame is taken as a Dialog here.
		   Window window = getWindowForComponent(parent);
		   if(window instanceof Frame){
			   dialog = new CommonDetailExceptionDialog((Frame)window, title, simpleMessage, detailMessage);
		   }else{
			   dialog = new CommonDetailExceptionDialog((Dialog)window, title, simpleMessage, detailMessage);
		   }
		   if(dialog != null){
			   dialog.pack();
			   dialog.centerDialog();
			   dialog.setVisible(true);
		   }
	   }

	   /**
	    * get the window instance that contains the component.
	    * @param parentComponent
	    * @return
	    */
	   public static Window getWindowForComponent(Component parentComponent) {
		   if (parentComponent == null) {
			   return null;
		   }
		   // Walks up the parent chain until it reaches a Frame or a Dialog. Returns null when the
		   // chain ends before either is found.
		   if (parentComponent instanceof Frame || parentComponent instanceof Dialog) {
			   return (Window) parentComponent;
		   }
		   return getWindowForComponent(parentComponent.getParent());
	   }

    /**
     * @param className
     * @return
     */
    public static SMMenuItemAction getSMItemActionClass(String className) {
        Class clazz = null;
        Object obj = null;
        try {
            // className must be fully qualified and the class must have an accessible no-argument
            // constructor. Any load or instantiation failure is printed and gives null, as does an
            // instance of another type.
            clazz = Class.forName(className);
            obj = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (!(obj instanceof SMMenuItemAction)) {
            return null;
        }
        return (SMMenuItemAction) obj;
    }

}

package com.fenterix.nms.lm.client.gui.util;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.CommonDetailExceptionDialog;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;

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

/**
 * This class providers some utilities functions, like show yes no, ok cancel show inputer dialog,
 * show exception (show detail exception), all these dialog are modal mode.
 * 
 * 
 */
public class LMClientUtil {
	
    /**
     * Plain style (0), size 12. Being a FontUIResource, a look-and-feel update may replace it on
     * components.
     */
    public static Font SM_FONT = new FontUIResource("Dialog", 0, 12);
    /**
     * Get local exception message
     * 
     * @param exceptionCode
     *            server call exception code
     * @return local exception message by re-mapping server call exception code
     */
    public static String getExceptionMessageByCode(String exceptionCode) {
        boolean codeFlag = false;
        try{
            // Only strings that parse as a long, such as "123" or "-5", are treated as codes. Any
            // other text, and null, goes back unchanged as a ready message.
            Long.parseLong(exceptionCode);
            codeFlag = true;
        }catch(Exception e){
        }
        if (codeFlag) {

            if (exceptionCode == null) {
                exceptionCode = "";
            }
            String exceptionMessage = LMExceptionParser.getExceptionMessage(exceptionCode);
            // getExceptionMessage echoes the code when no text is found, so equality means
            // "missing". Example: "123" with no entry gives the missing-message text + " -- 123".
            // If no bundle is loaded, that text is the key itself.
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                return LMExceptionParser.getExceptionMessage("EXCEPTION_MESSAGE_MISSING") + " -- "+ exceptionCode;
            } else {
                return exceptionMessage;
            }
        }else{
            return exceptionCode;
        }
    }

	/**
	 * Show common exception dialog box
	 * @param frame parent frame
	 */
	public static void showCommonExceptionDialog(Component frame) {
		showExceptionDialog(frame, LMExceptionParser.getExceptionMessage("CLIENT_COMMON_EXCEPTION"));
	}
	
    /**
     * Show exception dialog by the exception code carried in the cause of the given exception
     * 
     * @param frame
     *            parent frame
     * @param exception
     *            remote exception
     */
    public static void showExceptionDialogByCode(Component frame, RemoteException exception) {
        // The cause must be non-null, and its message must hold the code.
        showExceptionDialogByCode(frame, exception.getCause().getMessage());
    }

    /**
     * Show exception dialog by given exception code
     * 
     * @param frame
     *            parent frame
     * @param exceptionCode
     *            exception code
     */
    public static void showExceptionDialogByCode(Component frame, long exceptionCode) {
        showExceptionDialogByCode(frame, String.valueOf(exceptionCode));
    }

    /**
     * Show exception dialog by given exception code
     * 
     * @param frame
     *            parent frame
     * @param exceptionCode
     *            exception code
     */
    public static void showExceptionDialogByCode(Component frame, String exceptionCode) {
        boolean codeFlag = false;
        try{
            Long.parseLong(exceptionCode);
            codeFlag = true;
        }catch(Exception e){
        }
        if (codeFlag) {
            if (exceptionCode == null) {
                exceptionCode = "";
            }
            String exceptionMessage = LMExceptionParser.getExceptionMessage(exceptionCode);
            // Same rule as in getExceptionMessageByCode: an echoed code means no text exists.
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                showExceptionDialog(frame, LMExceptionParser.getExceptionMessage("EXCEPTION_MESSAGE_MISSING") + " -- "
                        + exceptionCode);
            } else {
                // Looks up "<code>_detail". If it is missing the code is echoed, and only the
                // simple dialog is shown.
                String detail = LMExceptionParser.getExceptionDetail(exceptionCode);
                if (detail.equalsIgnoreCase(exceptionCode)) {
                    showExceptionDialog(frame, exceptionMessage);
                } else {
                    showDetailExceptionDialog(frame, exceptionMessage, detail);
                }
            }
        } else {
            showExceptionDialog(frame, exceptionCode);
        }

    }

    /**
     * Show Information dialog by given exception code
     * 
     * @param frame
     *            parent frame
     * @param exceptionCode
     *            information code
     */
    public static void showInforamtionDialogByCode(Component frame, long exceptionCode) {
        showInforamtionDialogByCode(frame, String.valueOf(exceptionCode));
    }
    
    /**
     * Show Information dialog by given exception code
     * 
     * @param frame
     *            parent frame
     * @param exceptionCode
     *            information code
     */
    public static void showInforamtionDialogByCode(Component frame, String exceptionCode) {
        boolean codeFlag = false;
        try{
            Long.parseLong(exceptionCode);
            codeFlag = true;
        }catch(Exception e){
        }
        if (codeFlag) {
            if (exceptionCode == null) {
                exceptionCode = "";
            }
            // Same resolution as for errors, but there is no detail lookup and the missing text
            // comes from INFORMATION_MESSAGE_MISSING.
            String exceptionMessage = LMExceptionParser.getExceptionMessage(exceptionCode);
            if (exceptionMessage.equalsIgnoreCase(exceptionCode)) {
                showMessageDialog(frame, LMExceptionParser.getExceptionMessage("INFORMATION_MESSAGE_MISSING")
                        + " -- " + exceptionCode, MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                showMessageDialog(frame, exceptionMessage, MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
            }
        } else {
            showMessageDialog(frame, exceptionCode, MgProperties.getResourceString("Information"), JOptionPane.INFORMATION_MESSAGE);
        }

    }
	
    /**
     * show YesNo option message.<br>
     * option messages listed as follows:<br>
     * YesNo --------- 0=Yes, 1=No
     * @param frame parent frame
     * @param title title string
     * @param message message string
     * @return option value
     */
	public static int showYesNoDialog(Component frame, String title, String message) {
		Object[] options = {MgProperties.getResourceString("Yes"), MgProperties.getResourceString("No")};
		// Returns the index of the chosen option (0 Yes, 1 No), or JOptionPane.CLOSED_OPTION (-1)
		// if the dialog is closed.
		int iReturn = JOptionPane.showOptionDialog(frame,
										   			message, title,
                           		   					JOptionPane.YES_NO_OPTION,
                           		   					JOptionPane.QUESTION_MESSAGE,
                           		   					null,
                           		   					options,
                           		   					options[0]);
		
		return iReturn;
	}

	/**
	 * Show global Error Message information.
	 * option message listed as follows:<br>
	 * Ok --------- 0=Ok
	 * @param frame parent frame
	 * @param message information message
	 */
	public static void showExceptionDialog(Component frame, String message) {
            showMessageDialog(frame, message, MgProperties.getResourceString("Error"), JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * Shows a modal dialog with a single localized Ok button.
	 */
	public static void showMessageDialog(Component frame, String message, 
                String title, int messageType) {
        Object[] options = {MgProperties.getResourceString("Ok")};
        // The custom options array replaces the buttons that YES_NO_OPTION would give, so only Ok
        // appears.
        JOptionPane.showOptionDialog(frame,
                                                                       message, title,
                                           JOptionPane.YES_NO_OPTION,
                                           messageType,
                                           null,
                                           options,
                                           options[0]);

	}

	/**
	 * Display JOptionPane.showInputDialog offering the Ok and Cancel entries as selection values.
	 * @param frame	parent frame
	 * @param message	message string
	 * @param title		title string
	 * @return the selected entry, or null if the dialog was cancelled
	 */
	public static String showInputDialog(Component frame, String message, String title) {
        Object[] options = {MgProperties.getResourceString("Ok"), MgProperties.getResourceString("Cancel")};
        // The result is one of the two localized labels, not typed text. Compare it with the
        // resource strings.
        String input =  (String)JOptionPane.showInputDialog(frame,
											    message,
											    title,
											    JOptionPane.PLAIN_MESSAGE,
											    null,  //icon
											    options,
											    options[0]);
		return input;
	}

    /**
     * Set obligate field label foreground to blue
     * 
     * @param _label
     *            label will be set
     */
	public static void setLabelObligatory(JLabel _label) {
		if (_label != null) {
            // Blue marks a field that must be filled in. A null label is ignored.
            _label.setForeground(Color.blue);
		}
	}

    /**
     * Format date to string by given format
     * 
     * @param date
     *            will be format to string
     * @param format
     *            format string
     * @return format date string
     */
	public static String formatDate(Date date, String format) {
		if (date == null) {
			return "";
		}
		
		String dateString = "";
	
		// format must be a valid pattern. The constructor sits outside the try, so only failures
		// of format itself give "".
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		try {
			return formatter.format(date);
		} catch (Exception exception) {
			return dateString;
		}
	}

    /**
     * Get date from string
     * 
     * @param dateString
     *            to be parsed to date
     * @param format
     *            date input format
     * @return parsed date from string
     */
	public static Date getDateFromString(String dateString, String format) {
		if (dateString == null || dateString.trim().length() == 0) {
			return null;
		}
		
		Date date = null;
		
		SimpleDateFormat sdfInput = new SimpleDateFormat(format);
	
		try {
			// Lenient by default: an out-of-range day rolls over into the next month. Trailing
			// text after a match is ignored.
			date = sdfInput.parse(dateString);
		} catch (ParseException pe) {
			return null;
		}
		
		return date;
	}

    /**
     * Verify input(string type) is empty or not
     * 
     * @param textField
     * @return true, if text field is null or its text is empty
     */
	public static boolean verifyInputNull(JTextField textField) {
		if (textField == null) {
			return true;
		}
		
		// Text that is only whitespace counts as empty.
		if (textField.getText() == null || textField.getText().trim().length() == 0) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Show generic information message
     * 
     * @param parent
     *            parent component
     * @param textfield
     * @param name
     *            information text
     * @return verify result
     */
	public static boolean showMessage(Component parent, JTextField textfield, String name) {
		// On empty input this shows a notice, moves focus to the field and returns false so the
		// caller can stop.
		if (LMClientUtil.verifyInputNull(textfield)) {
			String title = MgProperties.getResourceString("Information");
			String message = MgProperties.getResourceString("value inputted cannot be null!");
			LMClientUtil.showMessageDialog(parent, name + " " + message, title, JOptionPane.INFORMATION_MESSAGE);
			textfield.grabFocus();
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Get short name of a class instance.
	 * 
	 * @param obj -- Object
	 * @return -- String
	 */
	public static String getShortClassName(Object obj){
		if(obj == null){
			return "";
		}else{
			String fullName = obj.getClass().getName();
			// "java.util.HashMap" gives "HashMap". A nested class keeps its outer part
			// ("Map$Entry"). Without a package, lastIndexOf is -1 and the full name is kept.
			return fullName.substring(fullName.lastIndexOf('.')+1, fullName.length());
		}
	}

	/**
	 * Get short name of a class
	 * 
	 * @param cls -- Class type 
	 * @return -- String
	 */
	public static String getShortClassName(Class cls){
		if(cls == null){
			return "";
		}else{
			String fullName = cls.getName();
			return fullName.substring(fullName.lastIndexOf('.')+1, fullName.length());
		}
	}

    /**
     * Show resume information dialog
     * 
     * @param parent
     *            parent component
     * @param title
     *            dialog title
     * @param message
     *            dialog message
     * @return user response
     */
    public static int showContinueNoDialog(Component parent, String title, String message) {
        Object[] options = { MgProperties.getResourceString("Continue"), MgProperties.getResourceString("Cancel") };
        // Returns 0 for Continue, 1 for Cancel, or -1 if the dialog is closed.
        int iReturn = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        return iReturn;
    }
    
	public static void setFont(Component component){
		if(component!=null)
		{			
			component.setFont(SM_FONT);
		}
	}
	public static void setFont(TitledBorder component){
		if(component!=null)
		{			
			component.setTitleFont(SM_FONT);
		}
	}
    public static void showDetailExceptionDialog(
            Component parent,
            String simpleMessage,
            String detailMessage) {
        showDetailExceptionDialog(parent, MgProperties.getResourceString("Error"), simpleMessage,
                detailMessage);
    }
    public  static void showDetailExceptionDialog(Component parent, String title, String simpleMessage, String detailMessage) {
        CommonDetailExceptionDialog dialog = null;
        Window window = getWindowForComponent(parent);
        // The dialog's constructors take a Frame or a Dialog owner, so the found window is cast to
        // match.
        if(window instanceof Frame){
            dialog = new CommonDetailExceptionDialog((Frame) window, title, simpleMessage, detailMessage);
        }else{
            dialog = new CommonDetailExceptionDialog((Dialog) window, title, simpleMessage, detailMessage);
        }

        if (dialog != null) {
            dialog.pack();
            dialog.centerDialog();
            dialog.setVisible(true);
        }
    }

    /**
     * Walks up the parent chain to the nearest Frame or Dialog. A null component, or a chain that
     * ends without one, falls back to the main frame.
     */
    public static Window getWindowForComponent(Component parentComponent) {
        if (parentComponent == null) {
            return LMClientStore.getInstance().getMainFrame();
        } 
        else if (parentComponent instanceof Frame || parentComponent instanceof Dialog) {
            return (Window)parentComponent;
        } else {
            return getWindowForComponent(parentComponent.getParent());
        }
    }

}

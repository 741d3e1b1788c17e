/*
 * Shows a date/time value in a label field with a down-arrow button at its edge. Pressing the
 * arrow, or left-pressing the field, opens a popup menu. The menu holds a UPMDateTimePopup above
 * an OK/Cancel row. The popup reports its choice back through commit, which checks the value
 * against the field's date/time validator before storing it and closing the menu. The custom
 * layout manager places only the arrow button, and the menu is anchored just under the field.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.field.JCLabelField;
import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.util.swing.JCPopupEvent;
import com.klg.jclass.util.swing.JCPopupListener;
import com.klg.jclass.util.value.CalendarValueModel;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.util.TimeConsumer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class UPMDateTimeSelectField extends JCLabelField implements JCPopupListener, MouseListener,JCValueListener {
	private static final long serialVersionUID = -3706873508596467187L;
	private JPopupMenu popup;
	private int timeModeType = -1;
	JButton arrowButton;
	
	/**
	 * Order matters here: setEnabled runs before arrowButton exists, and the popup's
	 * CalendarValueModel is seeded from getValue() after any default calendar is applied, so the
	 * popup opens on that date.
	 */
	public UPMDateTimeSelectField(int _timeModeType, Locale _locale, Calendar defaultCalendar){
	    TimeConsumer debug_tc = new TimeConsumer("start init UPMDateTimeSelectField");
	    debug_tc.start();
	    
		this.setLocale(_locale);
		this.timeModeType = _timeModeType;
		JCDateTimeValidator dtv = new JCDateTimeValidator();
		dtv.setMaskInput(false);
		// Typed input is accepted in either edit format, while the field displays date plus hours
		// and minutes; allowing null lets the field be left empty.
		dtv.setEditFormats(new String[] { "yyyy/MM/dd", "MMM d, yyyy" });
		dtv.setFormat( "yyyy/MM/dd HH:mm" );
		dtv.setAllowNull(true);
		if(null != defaultCalendar){
		    setValue(defaultCalendar);
		}
		this.setValidator(dtv);
		this.setEnabled(true);
		this.setBorder(BorderFactory.createEtchedBorder());
		this.setLayout(new UPMDTFieldLayoutManager());
		
		// Create the popup, and add the date/time panel to it.
		final UPMDateTimePopup datetimePopup = new UPMDateTimePopup(timeModeType, getLocale(), new CalendarValueModel((Calendar)UPMDateTimePopup.convertToSupported(getValue())));
		// Registering as popup listener is what routes the popup's result into commit.
		datetimePopup.addPopupListener(this);

		// Add other event listeners
		 this.addMouseListener(this);
		 this.addValueListener(this);
		
		 JPanel panelBtn = new JPanel(new FlowLayout());
		panelBtn.setBorder(
	            BorderFactory.createCompoundBorder(
	                    BorderFactory.createEmptyBorder(5, 5, 5, 5),
	                    BorderFactory.createEtchedBorder()));

		JButton btnOK =  new UPMButton(TemplateGUIConstants.OK);
		// The mnemonic is the first character of the label, so the label text must not be empty or
		// charAt throws.
		btnOK.setMnemonic(btnOK.getText().charAt(0));
		btnOK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// OK and Cancel differ only in the argument handed to the popup's actionPerformed:
				// the button's real event here, null for Cancel.
				datetimePopup.actionPerformed(ae);
			}
		});
		JButton btnCancel =  new UPMButton(TemplateGUIConstants.CANCEL);
		btnCancel.setMnemonic(btnCancel.getText().charAt(0));
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				datetimePopup.actionPerformed(null);
			}
		});
		panelBtn.add(btnOK);
		panelBtn.add(btnCancel);
		
		
		//prepare button for popup
		arrowButton = new TimeSelectArrowButton(SwingConstants.SOUTH, getBackground(), 
                getBackground(), Color.BLACK, getBackground());
		arrowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPopup();
			}
		});
		// The BorderLayout constraint has no effect, because UPMDTFieldLayoutManager stores no
		// constraints and positions the arrow itself in layoutContainer.
		add(arrowButton, BorderLayout.EAST);

		popup = new JPopupMenu();
		// The menu stacks its children in the order added, so the date/time panel sits above the
		// button row.
		popup.add(datetimePopup);
		popup.add(panelBtn);

		debug_tc.end();
    }

	

    public void setEditable(boolean aFlag) {

    }
	public void setEnabled(boolean enabled) {
	    super.setEnabled(enabled);
        // arrowButton is still null when the constructor calls setEnabled, so this guard keeps
        // that first call from failing.
        if (null != arrowButton) {
            arrowButton.setEnabled(enabled);
        }
    }
	public void setValueModel(JCValueModel jcvaluemodel) {
        super.setValueModel(jcvaluemodel);
    }
    
    /**
     * Converts to text with the JVM default locale and default date style, not this field's locale
     * or display format, and passes the string on to the field.
     */
    protected void setValue(Date date) {
        setValue(formatDate(date));
    }

    /**
     * Returns the specified date formatted by the default date format.
     * 
     * @param date
     *            The date to be formatted.
     * @return The specified date formatted.
     */

    private String formatDate(Date date) {
        DateFormat format = DateFormat.getDateInstance();
        return format.format(date);
    }

	public void hidePopup() {
		popup.setVisible(false);
	}
    private int getPopupX() {        
        return 0;
    }
    
    private int getPopupY() {
        // Showing the menu at (0, height) drops it directly below the field, flush with its left
        // edge.
        return getHeight();
    }
	public void showPopup() {
		popup.show((Component)this, getPopupX(), getPopupY());
	}

	/**
	 * A non-null event whose new value is a Calendar accepted by the validator closes the menu and
	 * becomes the field value; any other value leaves the menu open. A null event only closes the
	 * menu.
	 */
	public void commit(JCPopupEvent jcPopupEvent) {
		if (jcPopupEvent != null) {
			Object newobj = jcPopupEvent.getNewValue();
			if (newobj instanceof Calendar && getValidator().validate(newobj)) {
	    		hidePopup();
	    		setValue(newobj);
	    	}	
		} 
		else
			hidePopup();
	}

	public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    /**
     * Pressing, not clicking, with the left button opens the popup, so the whole field acts as a
     * trigger; a disabled field ignores it.
     */
    public void mousePressed(MouseEvent e) {
        if (isEnabled() && SwingUtilities.isLeftMouseButton(e)) {
            showPopup();
        }
	}
    public void mouseReleased(MouseEvent e) {}
	public int getTimeModeType() {
		return timeModeType;
	}
	
	public void setTimeModeType(int timeModeType) {
		this.timeModeType = timeModeType;
	}
	
	public class UPMDTFieldLayoutManager implements LayoutManager {
	         public void addLayoutComponent(String name, Component comp) {}
	         public void removeLayoutComponent(Component comp) {}

	         public Dimension preferredLayoutSize(Container parent) {
	            return parent.getPreferredSize();
	         }
	         public Dimension minimumLayoutSize(Container parent) {
	            return parent.getMinimumSize();
	         }
	         /**
	          * Places only the arrow button, as a square whose side is the inner height: at the
	          * right edge for left-to-right orientation and at the left edge otherwise. Example:
	          * height 24, insets 2 all round and width 150 give side 20 at x 128, y 2.
	          */
	         public void layoutContainer(Container parent) {
	            JCLabelField cb = (JCLabelField)parent;
	            int width = cb.getWidth();
	            int height = cb.getHeight();

	            Insets insets = getInsets();
	            int buttonSize = height - (insets.top + insets.bottom);

	            if (arrowButton != null) {
	               if (cb.getComponentOrientation().isLeftToRight()) {
	                  arrowButton.setBounds(width - (insets.right + buttonSize),
	                                               insets.top, buttonSize, buttonSize);
	               }
	               else {
	                  arrowButton.setBounds(insets.left, insets.top, buttonSize, buttonSize);
	               }
	            }
	         }
	      }
	// implementation for JCValueListener
	public void valueChanged(JCValueEvent jcvalueevent) {
	}
	public void valueChanging(JCValueEvent jcvalueevent) {
	}
}

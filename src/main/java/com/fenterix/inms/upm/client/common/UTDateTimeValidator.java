/*
 * Date-time validator whose popup is a DateTimePopup built from a time-model value and locale,
 * with OK and Cancel buttons added beneath it. OK forwards its event to the popup and commits the
 * popup's event to each popup listener. Cancel passes null to the popup and commits null. Listener
 * failures are swallowed, so one failing listener does not stop the rest.
 */
package com.fenterix.inms.upm.client.common;

import com.klg.jclass.field.JCPopupField;
import com.klg.jclass.field.validate.JCDateTimeValidator;
import com.klg.jclass.field.validate.PopupFieldEditor;
import com.klg.jclass.util.JCListenerList;
import com.klg.jclass.util.swing.JCPopupListener;
import com.fenterix.inms.upm.client.util.TextResource;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class UTDateTimeValidator extends JCDateTimeValidator {


	/**
	 * The serial version UID.
	 */
	private static final long serialVersionUID = -1650477564581748273L;
	/**
	 * Each constant is a distinct bit (1, 2, 4, 8) meant for the timeMod argument.
	 */
	public static final int Y_M_D = 0x01;
	public static final int H_M = 0x02;
	public static final int Y_M = 0x04;	
	public static final int H = 0x08;
	/**
	 * Stored because createPopupComponent needs the locale when it builds the popup.
	 */
	private Locale tmpLocale = null;
	private int timeModel;
    /**
	 * 调用父类构造方法
	 */
	public UTDateTimeValidator(int timeMod,JCPopupField field, Locale locale) {
		super();
		this.setLocale(locale);
		tmpLocale = locale;
		timeModel = timeMod;
    }
	/**
	 * 重写方法
	 * 
	 */
	public PopupFieldEditor createPopupComponent() {
		// Declared final so both anonymous listeners can reach the same popup instance.
		final PopupFieldEditor field = new DateTimePopup(timeModel,tmpLocale);
		
		JPanel tmpPanel = new JPanel();
		tmpPanel.setLayout(new FlowLayout());
		// Button labels come from TextResource keys.
		JButton actionBtn = new JButton(TextResource.getText("btn_ok"));
		ActionListener al = new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				((DateTimePopup)field).actionPerformed(ae);

				// Each listener gets the popup's event after the popup has handled the OK action.
				Enumeration enumeration1 = JCListenerList.elements(((DateTimePopup)field).getPopupListeners());
				for(; enumeration1.hasMoreElements(); )
				{
					JCPopupListener popuplistener = (JCPopupListener)enumeration1.nextElement();
					try
					{
						// Any Throwable from a listener is ignored so the loop continues to the
						// next one.
						popuplistener.commit(((DateTimePopup)field).getJCPopupEvent());
					}
					catch(Throwable throwable)
					{
					}
				}				
			}
			
		};
		actionBtn.addActionListener(al);
		JButton setBtn = new JButton(TextResource.getText("btn_cancel"));
		ActionListener al1 = new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				((DateTimePopup)field).actionPerformed(null);

				Enumeration enumeration1 = JCListenerList.elements(((DateTimePopup)field).getPopupListeners());
				for(; enumeration1.hasMoreElements(); )
				{
					JCPopupListener popuplistener = (JCPopupListener)enumeration1.nextElement();
					try
					{
						// Listeners receive null rather than an event, distinguishing cancel from
						// OK.
						popuplistener.commit(null);
					}
					catch(Throwable throwable)
					{
					}
				}				
			}
			
		};
		
		setBtn.addActionListener(al1);
		
		tmpPanel.setBorder(BorderFactory.createEtchedBorder());
		tmpPanel.add(actionBtn);
		tmpPanel.add(setBtn);
		// The button panel is attached to the popup's editor component, so it appears inside the
		// popup.
		field.getEditorComponent().add(tmpPanel);
		return field;
	}
	

}

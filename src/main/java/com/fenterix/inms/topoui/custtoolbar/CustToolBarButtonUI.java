/*
 * Builds and wires the Swing button for one CustToolBarButton record. The one-argument constructor
 * creates the button at once: it loads the icon, picks a toggle or push button, adds click and
 * hover listeners, copies the starting selection from the menu data and registers the button with
 * the main toolbar under the record's name. A click either replays the matching menu item through
 * the menu manager or runs the record's action name as an external command.
 */
package com.fenterix.inms.topoui.custtoolbar;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.UIMenuItemData;
import com.fenterix.util.SwingCommon;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToggleButton;

public class CustToolBarButtonUI {

	private CustToolBarButton custToolBarButton;
	private AbstractButton thebutton;

	public CustToolBarButtonUI(CustToolBarButton custToolBarButton) {
		this.custToolBarButton = custToolBarButton;
		constructTheButton();
	}

	/**
	 * Wraps an existing button without building or registering anything, so the caller supplies a
	 * ready component.
	 */
	public CustToolBarButtonUI(CustToolBarButton custToolBarButton,
			AbstractButton thebutton) {
		this.custToolBarButton = custToolBarButton;
		this.thebutton = thebutton;
	}

	public CustToolBarButton getCustToolBarButton() {
		return custToolBarButton;
	}

	public void setCustToolBarButton(CustToolBarButton custToolBarButton) {
		this.custToolBarButton = custToolBarButton;
	}

	public AbstractButton getTheButton() {
		return thebutton;
	}

	public void setTheButton(AbstractButton thebutton) {
		this.thebutton = thebutton;
	}

	private void constructTheButton(){
		ImageIcon theImgIcon = null;
		try{
			// If loading fails, the exception is printed and the icon stays null, so the button
			// shows the text "No Icon" instead.
			theImgIcon = new ImageIcon(SomeUtils.GetResourceURL(Main.RES_PATH+
					custToolBarButton.getIconFileName()));
		}catch(Exception e){
			e.printStackTrace();
		}	

		AbstractButton btn = null;
		if(custToolBarButton.getRadio()){
			if (theImgIcon == null)
			{
				btn = new JToggleButton("No Icon");
			}
			else
			{
				btn = new JToggleButton(theImgIcon);
			}
		}else{
			if (theImgIcon == null)
			{
				btn = new JButton("No Icon");
			}
			else
			{
				btn = new JButton(theImgIcon);
			}
		}

		btn.setPreferredSize(new Dimension(30,30));
		btn.setMaximumSize(new Dimension(30, 30));
		btn.setToolTipText(TextResourceAPI.getString(custToolBarButton.getLabel()));

		// The ActionListener
		ActionListener actionlistener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					if(!custToolBarButton.getCustomizedAction()){
						// The menu entry is looked up with the first argument fixed at 1, the
						// toolbar name and the button name; for a toggle button its selected flag
						// is first copied from the button, so the menu bar item and the action see
						// the same state as the toolbar.
						UIMenuItemData uiMenuItemData = UIMenuDataMgr.getInstance().
						getMenuItemData((short) 1,
								custToolBarButton.getToolBarName(),
								custToolBarButton.getName());
						if(e.getSource() instanceof JToggleButton){
							uiMenuItemData.isSelected = ((JToggleButton)e.getSource()).isSelected();
						}
						Main.getInstance().getMenuBuilder().selectItem(null, uiMenuItemData.label, 
								uiMenuItemData.isSelected);
						UIMenuDataMgr.getInstance().processMenuItemAction(uiMenuItemData);

					}else{
						Runtime.getRuntime().exec(custToolBarButton.getActionName());
					}
				} catch(Exception e1){
					// Any failure, such as a missing menu entry or a command that cannot be
					// started, ends in the same generic message dialog.
					SwingCommon.showInfoMessage(Main.getInstance().getMainFrame(), "Failed to execute the toolbar action.");
				}
			}
		};

		// The MouseListener
		MouseListener listener = new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				((AbstractButton) e.getSource()).setBorderPainted(true);
			}
			public void mouseExited(MouseEvent e) {
				((AbstractButton) e.getSource()).setBorderPainted(false);
			}
		};

		// Only toggle buttons tied to a menu item take their starting state from the menu data.
		if(!custToolBarButton.getCustomizedAction() && custToolBarButton.getRadio()){
			UIMenuItemData uiMenuItemData = UIMenuDataMgr.getInstance().
			getMenuItemData((short) 1,
					custToolBarButton.getToolBarName(),
					custToolBarButton.getName());					
			btn.setSelected(uiMenuItemData.isSelected);
		}
		btn.addActionListener(actionlistener);
		btn.addMouseListener(listener);

		// The border stays hidden until the pointer enters, because the mouse listener above turns
		// it on and off.
		btn.setBorderPainted(false);
		btn.setFocusPainted(false);
		btn.setOpaque(false);
		setTheButton(btn);
		Main.getInstance().getMainToolBar().putButtonToContainer(custToolBarButton.getName(), btn);
	}
}

/*
 * Specializes the shared client panel for the event table: it supplies the "event" panel type, an
 * event client API, the default event columns, a context menu and a double-click detail dialog. A
 * double-click turns the single selected row into a key through the table model, loads the Event
 * through ClientEventAPI and opens an EventPropertyDialog on the event's properties.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.dialogs.EventPropertyDialog;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientEventAPI;
import com.fenterix.ems.fm.client.inf.ClientEventAPIImpl;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.eventdb.Event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class NmsEventPanel extends NmsClientPanel {

    public NmsEventPanel(Properties prop) {
        super(prop);
    }

    public NmsEventPanel(String viewId,AlarmDetailInfoPanel alarmDetailPane) {
        super(viewId,alarmDetailPane);
    }

    protected String getPanelType() {
        return "event";
    }

    /**
     * Reuses the event API held by FMClientUtil. Only when that is null does it build a
     * ClientEventAPIImpl from the stored host, RMI port, user name and password. If that
     * constructor throws, the error is printed and null is returned.
     */
    protected ClientAPI getClientAPI() {
        ClientEventAPI clientEvtApi = FMClientUtil.getEventAPI();
    	if (clientEvtApi == null ){
    		try{
		    	clientEvtApi  = new ClientEventAPIImpl(FMClientUtil.getHost(),FMClientUtil.getRMIPort(),
		    	        								FMClientUtil.getUserName(), FMClientUtil.getPassword());                        
	        }catch (Exception eee){
	      		System.err.println("Authentication failed ... " + eee.getMessage());
                        eee.printStackTrace();
	        }
    	}
        return clientEvtApi ;
    }

    /**
     * view detail event info of the selected row.
     *  
     */
    public void handleMouseDoubleClick() {
        try {
            // Exactly one selected row is required; with no selection or several, the method
            // returns without opening anything.
            int rows[] = this.getSelectTabelRows();
            // 单击出详细信息面板，双击出new窗口
	    if (rows.length > 1 || rows.length <=0 )
                    return;
            
            String keyval =   getNmsClientTableModel().getKey(rows[0]);
            // An exception anywhere in this lookup lands in the catch below, where it is only
            // logged and no dialog opens.
            Event event = ((ClientEventAPI) getClientAPI()).getEvent(keyval);
            if (event == null) {
                System.out.println("event is null:");
                return;
            }
            new EventPropertyDialog(getFrameParent(), event.getProperties());
        } catch (Exception e) {
            System.out.println("Exception while viewing detail of Selected Row :");
            e.printStackTrace();
        }
    }

    public void handlePopupMenu(MouseEvent e) {
        int rows[] = this.getSelectTabelRows();
        // No menu appears without a selection. The detail entry is added only for a single row,
        // while Save is added for any non-empty selection.
        if (rows.length <= 0)
            return;
        JPopupMenu popup = new JPopupMenu();
        if (rows.length == 1) {
            JMenuItem menuItem = new JMenuItem(getString("EventDetail"),FMClientUtil.getImageIcon("Information16.gif"));
            menuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    viewDetailSelectedRow();   
                }
            });
            popup.add(menuItem);
        }

        JMenuItem menuItem2 = new JMenuItem(getString("Save"),FMClientUtil.getImageIcon("saveas.gif"));
        menuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveView("selectRow");
            }
        });
        popup.add(menuItem2);
        // Save is disabled while the model reports monitor mode and enabled otherwise.
        if (!getNmsClientTableModel().isMonitor()){
            menuItem2.setEnabled(true);
        }else{
            menuItem2.setEnabled(false); 
        }
        
        popup.show(e.getComponent(), e.getX(), e.getY());

    }
    
    protected String getDefaultDisplayFields(){
    	return FMClientUtil.getDefaultEventDisplayStr();
    }    
}

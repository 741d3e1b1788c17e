/*
 * Adapts the shared client panel to the history alarm table: panel type, client API, default
 * columns, a context menu, and the detail, troubleshooting and history dialogs. Each row action
 * turns the single selected row into a key through the table model, loads the HistoryAlarm from
 * the shared history API and opens an AlarmPropertyDialog in the matching mode. Acknowledging runs
 * in a SwingWorker under a StdWorkerDialog. It acknowledges every selected alarm that is not yet
 * acknowledged, then writes the ack user and the server's ack time into the model's rows, and the
 * table is revalidated and repainted.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.dialogs.AlarmPropertyDialog;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPIImpl;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;

/**
 * Client panel showing the history alarm table.
 */
public class NmsHistoryPanel extends NmsClientPanel {
    public NmsHistoryPanel(Properties prop) {
        super(prop);
    }
    
    public NmsHistoryPanel(String viewId,AlarmDetailInfoPanel alarmDetailPane ) {
        super(viewId,alarmDetailPane);
    }
    
    
    protected String getPanelType(){
        return "historyalarm";
    }
    
    /**
     * This works like the event panel: it reuses the shared history API, builds a new
     * ClientHistoryAlarmAPIImpl only when that is null, and returns null if construction throws.
     */
    public ClientAPI getClientAPI(){
        ClientHistoryAlarmAPI clientAltApi = FMClientUtil.getHistoryAlarmAPI();
        
        if (clientAltApi == null ){
       		try{
    	    		clientAltApi  = new ClientHistoryAlarmAPIImpl(FMClientUtil.getHost(),FMClientUtil.getRMIPort(), 
    	    		                                              FMClientUtil.getUserName(), 
    	    		                                              FMClientUtil.getPassword());
             }catch (Exception eee){
           		System.err.println("Authentication failed ... " + eee.getMessage());
             }
       	}
    	
        return clientAltApi;
    }
    
    /**
      * Handles a pop-up menu request from an <tt>NmsClientTable</tt>.
      * 
      * @param me
      *            A mouse-click event.
      */
     public void handlePopupMenu(MouseEvent me) {
         // Any non-empty selection gets a menu. A single row also gets the detail, troubleshooting
         // and history entries; Save is added for every non-empty selection.
         int rows[] = this.getSelectTabelRows();
         if (rows.length <= 0)
             return;
         JPopupMenu popup = new JPopupMenu();
         if (rows.length == 1) {
             JMenuItem menuItem = new JMenuItem(getString("AlarmDetail"),FMClientUtil.getImageIcon("Information16.gif"));
             menuItem.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     handleMouseDoubleClick();
                 }
             });
             popup.add(menuItem);
         }
         
         // The separator sets the troubleshooting and history entries apart from the detail entry;
         // it is only added when that detail entry exists.
         if (rows.length == 1){
             popup.addSeparator();
             JMenuItem menuItem2 = new JMenuItem(getString("helpTips"),FMClientUtil.getImageIcon("ContextualHelp16.gif"));
             menuItem2.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     alarmTroubleShoot();
                   }
              });
             popup.add(menuItem2);
             
             // The menuItem2 variable is reused for the history entry. The troubleshooting item is
             // already in the popup, so reassigning the variable leaves it there.
             menuItem2 = new JMenuItem(getString("AlarmHistory"),FMClientUtil.getImageIcon("History16.gif"));
             
             menuItem2.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     alarmHistory();
                 }
              });
             popup.add(menuItem2);
          }

         JMenuItem menuItem3 = new JMenuItem(getString("Save"),FMClientUtil.getImageIcon("saveas.gif"));
         menuItem3.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 saveView("selectRow");
             }
         });
         popup.add(menuItem3);
         
 		 // Save is enabled only when the table model is not in monitor mode.
 		 if (!getNmsClientTableModel().isMonitor()){
 			 menuItem3.setEnabled(true);
 		 }else{
 			menuItem3.setEnabled(false); 
 		 }
         
         popup.show(me.getComponent(), me.getX(), me.getY());
         
     }

     protected String getDefaultDisplayFields(){
     	return FMClientUtil.getDefaultHisAlarmDisplayStr();
     }
     
    /**
     * view detail info of the selected row.
     *  
     */
    public void handleMouseDoubleClick() {
        try {
            int rows[] = this.getSelectTabelRows();
            // Exactly one row is required; zero or several selected rows return silently.
            if (rows.length >1 || rows.length <=0 )
                return;

            String entity = getEntity(rows[0]);
			HistoryAlarm hisAlarm = getAlarm(entity);
			String neType = hisAlarm.getNeType();
			String alarmId = hisAlarm.getAlarmId();
			// Troubleshooting data is looked up by NE type and alarm id. When some exists, its
			// suggestion, passed through getNativeString, is stored under "suggestion" in the
			// alarm's properties before they go to the dialog.
			TroubleShoot shoot = FMClientUtil.getTroubleShoot(neType, alarmId);
			
			Properties hisalarmprop = hisAlarm.getProperties();
			if (shoot != null) {
				String suggestion = shoot.getSuggestion();
				suggestion = FMClientUtil.getNativeString(suggestion);
				hisalarmprop.setProperty("suggestion",suggestion );
			}
                                    
            new AlarmPropertyDialog(getFrameParent(), hisalarmprop,"properties",
                    "historyalarm");
        } catch (Exception e) {
            System.out.println("Exception while viewing detail of Selected Row :");
            e.printStackTrace();
        }
    }
    
    /**
     * Goes straight to FMClientUtil.getHistoryAlarmAPI() rather than getClientAPI(). If the call
     * throws, the error is printed and null is returned.
     */
    public HistoryAlarm getAlarm(String enti) {       
        HistoryAlarm alert = null ;
    	try{
            alert = FMClientUtil.getHistoryAlarmAPI().getAlarm(enti);        
        }catch (Exception e){
        	System.err.println("Error :" + e );
        }		

        return alert;
    }

    public String getEntity(int rowId) {
        return getNmsClientTableModel().getKey(rowId);
    }
    /**
     * Opens the same property dialog as the detail view, but in "troubleshoot" mode for the single
     * selected row.
     */
    public void alarmTroubleShoot() {
        int rows[] = this.getSelectTabelRows();
        if (rows.length > 1 || rows.length <=0 )
            return;
        String entity = getEntity(rows[0]);
        HistoryAlarm alarm = getAlarm(entity);
        String alarmId = alarm.getProperties().getProperty("alarmId");
        new AlarmPropertyDialog(getFrameParent(), alarm.getProperties(), "troubleshoot","historyalarm");
    }

    /**
     * Opens the property dialog in "alarmHistory" mode for the single selected row.
     */
    public void alarmHistory() {
        int rows[] = this.getSelectTabelRows();
        if (rows.length > 1 || rows.length <=0 )
            return;
        String entity = getEntity(rows[0]);
        HistoryAlarm alarm = getAlarm(entity);
        String alarmId = alarm.getProperties().getProperty("alarmId");
        new AlarmPropertyDialog(getFrameParent(), alarm.getProperties(), "alarmHistory","historyalarm");
    }
    
    public void ackSelectedRows() {
	int rows[] = this.getSelectTabelRows();
	if (rows.length <= 0) {
		return;
	}
	
	// Several selected rows need a yes/no confirmation first; a single row is acknowledged without
	// asking.
	if (rows.length > 1){
	     int n = JOptionPane.showConfirmDialog(JOptionPane
	                .getFrameForComponent(this),
	                getString("batch_ack_confirm"),
	                getString("AckAlarm"), JOptionPane.YES_NO_OPTION,
	                JOptionPane.WARNING_MESSAGE);
	  if (n != JOptionPane.YES_OPTION) {
	       return;
	   }
	}
		
		// The selection is held in a final local because the anonymous worker class can only
		// capture final locals.
		final int[] rows1 = rows;
		SwingWorker worker = new SwingWorker() {
			private StdWorkerDialog waitDialog;

			public Object construct() {
				// The worker's user object is cast to StdWorkerDialog and cached on first use,
				// because the loop checks it for cancellation on every row.
				if (waitDialog == null) {
					waitDialog = (StdWorkerDialog) getUserObject();
				}

				try {
					
					int alreadyAcknowledgeAlarms = 0;
					int alreadyunAcknowledgeAlarms = 0;
					
					for (int i = 0; i < rows1.length; i++) {
						// Cancelling stops before the next row. Rows already acknowledged stay
						// acknowledged, and no summary is shown.
						if(waitDialog.isCanceled()){
							return null;
						}
						String entity = getEntity(rows1[i]);
						HistoryAlarm alarm = getAlarm(entity);
						long ackTime =alarm.getAckTime();	
						// An ackTime of -1 marks an unacknowledged alarm. It is acknowledged on
						// the server and read again, so the table gets the server's ack time
						// rather than a local clock. alreadyunAcknowledgeAlarms counts these newly
						// acknowledged alarms. Example: three rows with ack times -1, 1000 and -1
						// give 2 acknowledged now and 1 already acknowledged.
						if( ackTime == -1){
                                                    FMClientUtil.ackHistoryAlert(entity);
                                                    HistoryAlarm afterAckalarm = getAlarm(entity);
                                                    setRow(rows1[i],String.valueOf(afterAckalarm.getAckTime()));
                                                    alreadyunAcknowledgeAlarms+=1;
						}else{
							alreadyAcknowledgeAlarms+=1;
							System.out.println("Alarm was already acknowledged !!! ");
						}
					 }
					   
					waitDialog.setVisible(true);
					waitDialog.dispose();
					JOptionPane
					      .showMessageDialog(
					      		getFrameParent(),
					      		  alreadyunAcknowledgeAlarms+" "+getString("alarmsSuccessful")+"\n"+
					      		  alreadyAcknowledgeAlarms+" "+getString("alarmshadbeenacknowledged"),
					      		  getString("AlarmAckResult"),
					      		JOptionPane.INFORMATION_MESSAGE); 
					return null;
				} catch (AlarmOperationException optex) {
					// Error types 1 to 5 each pick their own message key; any other type leaves
					// mes empty.
					int type = optex.getType();
					String mes = "";
					if (type == 1) {
						mes = getString("clearInNEFailed");
					}
					if (type == 2) {
						mes = getString("NoAlarmOperationPri");
					}
					if (type == 3) {
						mes = getString("DBError");
					}
					if (type == 4) {
						mes = getString("NeIsDown");
					}
					if (type == 5) {
						mes = getString("ackOpFailed");
					}

					// An empty message, from an unknown error type, falls back to the
					// missing-privilege text.
					if (mes.equalsIgnoreCase("")) {
						mes = getString("NoAlarmOperationPri");
					}
					waitDialog.dispose();
					JOptionPane.showMessageDialog(
						getFrameParent(),
						getString("ErorrAlarmOperation") + mes, getString("Error"),
						JOptionPane.ERROR_MESSAGE);

				} catch (Exception e) {
					waitDialog.dispose();
					System.out.println("Exception in Acknowledge Selected Row :");
					e.printStackTrace();
				}
			    
				return null;
			}

			// Closes the wait dialog when the user object is a StdWorkerDialog, and shows the
			// worker's result when that result is a String.
			public void finished() {
				super.finished();
				Object objReturn = get();
						
				if (getUserObject() instanceof StdWorkerDialog) {
					((StdWorkerDialog) getUserObject()).close();
				}

				if ((objReturn != null) && (objReturn instanceof String)) {
					SwingCommon.showInfoMessage(getFrameParent(), objReturn);
				}

			}

		};
		// The worker is handed to a StdWorkerDialog here and is not started anywhere else in this
		// method; construct() reads this dialog back as its user object.
		new StdWorkerDialog(getFrameParent(), worker, getString("Please_Wait_"),
				getString("Operation_in_progress"), true, true, JProgressBar.HORIZONTAL);
		
		// The table is revalidated and repainted and the detail panel refreshed so that edited
		// cells and detail text are drawn again.
		getTable().revalidate();
		getTable().repaint();
		clientTable.refreshDetailInfoPanel();
	}
    
    
     /**
      * Stamps the current user and the local clock time as the ack time.
      */
     public void setRow(int rowId){
     	getNmsClientTableModel().setRow(rowId,"ackUser",FMClientUtil.getUserName());
		Date date = new Date();                	
		getNmsClientTableModel().setRow(rowId,"ackTime",String.valueOf(date.getTime()));
    }
    
    /**
     * Stamps the current user with an ack time the caller supplies; ackSelectedRows passes the
     * time read back from the server.
     */
    public void setRow(int rowId ,String ackTime ){
     	getNmsClientTableModel().setRow(rowId,"ackUser",FMClientUtil.getUserName());
		getNmsClientTableModel().setRow(rowId,"ackTime",ackTime);
    }
}

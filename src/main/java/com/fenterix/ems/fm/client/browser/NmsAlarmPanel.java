/*
 * Alarm table panel: it gives its NmsClientPanel base an alarm client API and display columns, and
 * turns the selected table rows into alarm operations. Most operations read the selected row
 * indices, map each row to its entity key through the table model, and fetch the live Alarm by
 * that key before acting. Acknowledge, un-acknowledge and clear run inside a SwingWorker handed to
 * a StdWorkerDialog, then update table rows or paging indices. The context menu wires each item to
 * one of these handlers and enables it by monitor mode and OperationPrivilege flags. Optional
 * clear and locate behaviour comes from classes named in alarm API parameters, loaded reflectively
 * and cached in fields.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.client.dialogs.AlarmDetailInfoPanel;
import com.fenterix.ems.fm.client.dialogs.AlarmPropertyDialog;
import com.fenterix.ems.fm.client.dialogs.SuppressRulesAddDialog;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPIImpl;
import com.fenterix.ems.fm.client.inf.IAlarmClearCustom;
import com.fenterix.ems.fm.client.inf.ICustomDVM;
import com.fenterix.ems.fm.client.inf.Topo2FMClientAPI;
import com.fenterix.ems.fm.client.util.ActionManager;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.OperationPrivilege;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.actions.ExtAlarmBrowser;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class NmsAlarmPanel extends NmsClientPanel
{
    /**
     * Custom clear handler, created on first need from the class named by the ALARM_CUSTOM_CLEAR
     * parameter and reused by the popup menu and clearSelectedRows. It stays null when that
     * parameter is unset or the class cannot be instantiated, and then the built-in clear path
     * runs.
     */
    private IAlarmClearCustom accAPI = null;
    /**
     * Custom DVM opener, created from the CUSTOM_DVM parameter on the first locate that needs it
     * and then cached.
     */
    private ICustomDVM dvmAPI = null;

    /**
     * Topology API used by both locate actions; each constructor fetches it once.
     */
    Topo2FMClientAPI moApi = null;

    /**
     * Field initializers, including mmlistener, run after the super constructor returns and before
     * this body, so the listener already exists when it is added to the table.
     */
    public NmsAlarmPanel(Properties prop)
    {
    	super(prop);
        moApi = FMClientUtil.getMoAPI();
        getTable().addMouseMotionListener(mmlistener);
    }

    /**
     * Passes true and the alarm vector to the base, and sets the inherited isCorrelated flag.
     */
    public NmsAlarmPanel(Vector vect)
    {
    	super(true, vect);
        isCorrelated = true;
        moApi = FMClientUtil.getMoAPI();
        getTable().addMouseMotionListener(mmlistener);
    }

    /**
     * Asks the fault API whether the current user is a super user and defaults to true when that
     * call throws; the result stays local to this constructor. Unlike the other two constructors,
     * this one does not register the mouse motion listener.
     */
    public NmsAlarmPanel(String viewId, AlarmDetailInfoPanel alarmDetailPane)
    {
    	super(viewId, alarmDetailPane);
        moApi = FMClientUtil.getMoAPI();
        boolean isSuperUser = true;
        try
        {
            isSuperUser = FMClientUtil.getFaultAPI().isSuperUser(FMClientUtil.getUserName());
        }
        catch (Exception e)
        {
            System.out.println(
                "Exception has occured when calling FaultApi's isSuperUser function in NmsAlarmPanel");
            e.printStackTrace();
        }
    }

    @Override
    protected String getPanelType()
    {
        return "alarm";
    }

    /**
     * Prefers the shared alarm API from FMClientUtil. When that is null, it builds a new
     * ClientAlarmAPIImpl from the stored host, RMI port, user name and password. If that
     * construction throws, the error is printed and null is returned, so callers must cope with a
     * null API.
     */
    @Override
    protected ClientAPI getClientAPI()
    {
        ClientAlarmAPI clientAltApi = FMClientUtil.getAlarmAPI();
        if (clientAltApi == null)
        {
            System.err.println("Get alert api from clientutil, it is null");
            try
            {
                clientAltApi =
                    new ClientAlarmAPIImpl(
                        FMClientUtil.getHost(),
                        FMClientUtil.getRMIPort(),
                        FMClientUtil.getUserName(),
                        FMClientUtil.getPassword());
            }
            catch (Exception eee)
            {
                System.err.println("Authentication failed ... " + eee.getMessage());
            }
        }
        return clientAltApi;
    }

    @Override
    protected String getDefaultDisplayFields()
    {
        return FMClientUtil.getDefaultCurAlarmDisplayStr();
    }

    /**
     * Opens the property dialog for exactly one selected row; zero or several selected rows return
     * silently. The alarm is fetched again by its entity key, so a row whose alarm no longer
     * resolves shows the already-cleared message instead. Any exception is printed and swallowed.
     */
    @Override
    public void handleMouseDoubleClick()
    {
        try
        {
            int[] is = getSelectTabelRows();
            if (is.length > 1 || is.length <= 0)
            {
                return;
            }
            String entity = getEntity(is[0]);
            Alarm alarm = getAlarm(entity);
            if(alarm==null)
            {
            	JOptionPane.showMessageDialog(
                           getFrameParent(),
                           getString("alarmAlreadyCleared"),
                           getString("Error"),
                           JOptionPane.INFORMATION_MESSAGE );
                return;
            }

            String neType = alarm.getNeType();
            String alarmId = alarm.getAlarmId();
            // Troubleshooting text is looked up by NE type and alarm id. When found, it is
            // converted with getNativeString and stored under the suggestion key of the alarm's
            // Properties, which are then used to build the dialog.
            TroubleShoot shoot = FMClientUtil.getTroubleShoot(neType, alarmId);
            Properties alarmprop = alarm.getProperties();
            if (shoot != null)
            {
                String suggestion = shoot.getSuggestion();
				suggestion = FMClientUtil.getNativeString(suggestion);
                alarmprop.setProperty("suggestion", suggestion);
            }
            new AlarmPropertyDialog(this.getFrameParent(), alarmprop, "properties", "alarm");
        }
        catch (Exception e)
        {
            System.out.println("Exception while viewing detail of Selected Row :");
            e.printStackTrace();
        }

    }
    
    /**
     * Builds a new context menu on each call from the current selection and shows it at the mouse
     * position; with no selection nothing is shown. Items tied to one alarm (detail, help,
     * history, correlated alarms and both locate actions) appear only when exactly one row is
     * selected. Every item is disabled while the table model is in monitor mode. Ack, un-ack,
     * clear and the locate items also follow their OperationPrivilege flags.
     */
    @Override
    public void handlePopupMenu(MouseEvent me)
    {
		int[] is = getSelectTabelRows();
		if(is.length<=0)
			return;
		// Final so the clear item's listener can pass it to the custom clear handler. It is filled
		// below only when ALARM_CUSTOM_CLEAR is set; otherwise every slot stays null.
		final Alarm[] alms=new Alarm[is.length];

		JPopupMenu popup=new JPopupMenu();
	    JMenuItem menuItem;
	    if(is.length==1)
	    {
	    	menuItem=new JMenuItem(getString("AlarmDetail"), FMClientUtil.getImageIcon("Information16.gif"));
        	menuItem.addActionListener(new ActionListener()
        	{
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
	                handleMouseDoubleClick();
	            }
	        });
        	popup.add(menuItem); 
        	if(getNmsClientTableModel().isMonitor()==false)
	    		menuItem.setEnabled(true);
	    	else
	    		menuItem.setEnabled(false);
	    	popup.addSeparator();
	    }

	    // Ack, un-ack, clear, save and suppress items are offered for any selection size.
	    menuItem=new JMenuItem(getString("AckAlarm"), FMClientUtil.getImageIcon("Edit16.gif"));
        menuItem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                ackSelectedRows();
            }
        });
        popup.add(menuItem); 
        if(getNmsClientTableModel().isMonitor()==false)
    		menuItem.setEnabled(true);
    	else
    		menuItem.setEnabled(false);
        // The privilege check runs after the monitor check, so a missing OP_ACK right disables the
        // item even outside monitor mode.
        if(OperationPrivilege.OP_ACK==false)
			menuItem.setEnabled(false);
		
        menuItem=new JMenuItem(getString("UnAckAlarm"), FMClientUtil.getImageIcon("unAckAlarm.gif"));
        menuItem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                unAckSelectedRows();
            }
        });

        popup.add(menuItem); 
		if(getNmsClientTableModel().isMonitor()==false)
			menuItem.setEnabled(true);
		else
    		menuItem.setEnabled(false);
		if(OperationPrivilege.OP_UNACK==false)
			menuItem.setEnabled(false);

		// The parameter is read on every popup, and any non-null value is taken as the handler
		// class name; clearSelectedRows also skips a blank value.
		String ALARM_CUSTOM_CLEAR =FMClientUtil.getAlarmAPI().getParameter("ALARM_CUSTOM_CLEAR");
		
		boolean isShowAlarmClear = true;
		if(ALARM_CUSTOM_CLEAR!=null)
		{
			// Each slot holds the fetched alarm for the selected row at the same position, or null
			// where the lookup fails.
			for(int i=0;i<is.length;i++)
			{
				String entity = getEntity(is[i]);
		        Alarm alm = getAlarm(entity);
		        alms[i]=alm;
	        }
			// The handler is created only once and kept in accAPI for later popups and clears.
			if(accAPI==null)
			{
				try
				{
					accAPI = (IAlarmClearCustom) Class.forName(ALARM_CUSTOM_CLEAR).newInstance();
				}
				catch(Exception e1)
				{
					e1.printStackTrace();
				}
			}
			try
			{
				// The handler decides from all selected alarms whether the clear item is offered.
				// If the handler could not be created, this call throws, the exception is printed
				// and the item stays shown.
				isShowAlarmClear = accAPI.isShowAlarmClear(alms);
			}
			catch(Exception e1)
			{
				e1.printStackTrace();
			}
		}

		menuItem=new JMenuItem(getString("clearAlarm"), FMClientUtil.getImageIcon("Properties16.gif"));
        menuItem.addActionListener(new ActionListener()
        {
            @Override
			public void actionPerformed(ActionEvent e)
            {
            	// A custom handler that returns true from clearEMSAlarm has done the clear itself;
            	// false falls through to the built-in clearSelectedRows.
            	if(accAPI!=null)
            	{
            		if(accAPI.clearEMSAlarm(alms))
            			return;
            	}
                clearSelectedRows();
            }
        });

        if(isShowAlarmClear)
	        popup.add(menuItem); 
        if(getNmsClientTableModel().isMonitor()==false)
			menuItem.setEnabled(true);
		else
    		menuItem.setEnabled(false);
        if(OperationPrivilege.OP_CLEAR==false)
			menuItem.setEnabled(false);

		menuItem=new JMenuItem(getString("Save"), FMClientUtil.getImageIcon("saveas.gif"));
        menuItem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                saveView("selectRow");
            }
        });
        popup.add(menuItem); 
        if(getNmsClientTableModel().isMonitor()==false)
			menuItem.setEnabled(true);
		else
    		menuItem.setEnabled(false);
		
        if(is.length==1)
        {
            popup.addSeparator();
    	    
        	menuItem=new JMenuItem(getString("helpTips"), FMClientUtil.getImageIcon("ContextualHelp16.gif"));
	        menuItem.addActionListener(new ActionListener()
	        {
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
	            	alarmTroubleShoot();
	            }
	        });
		    popup.add(menuItem); 
	        if(getNmsClientTableModel().isMonitor()==false)
				menuItem.setEnabled(true);
			else
	    		menuItem.setEnabled(false);

        	menuItem=new JMenuItem(getString("AlarmHistory"), FMClientUtil.getImageIcon("History16.gif"));
	        menuItem.addActionListener(new ActionListener()
	        {
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
	            	alarmHistory();
	            }
	        });
		    popup.add(menuItem); 
	        if(getNmsClientTableModel().isMonitor()==false)
				menuItem.setEnabled(true);
			else
	    		menuItem.setEnabled(false);
	    	
	   	    popup.addSeparator();

        	menuItem=new JMenuItem(getString("getCorrelatedAlarms"), FMClientUtil.getImageIcon("description.gif"));
	        menuItem.addActionListener(new ActionListener()
	        {
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
					getCorrelatedAlarms();
				}
	        });
		    popup.add(menuItem); 
	        if(getNmsClientTableModel().isMonitor()==false)
				menuItem.setEnabled(true);
			else
	    		menuItem.setEnabled(false);

	    	
        	menuItem=new JMenuItem(getString("locateAlarm"), FMClientUtil.getImageIcon("Find16.gif"));
	        menuItem.addActionListener(new ActionListener()
	        {
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
	            	locateSelectedAlarm();
	            }
	        });
	        

			
		    popup.add(menuItem); 
	        // Outside monitor mode, the locate items are enabled exactly when their privilege flag
	        // is set, not unconditionally.
	        if(getNmsClientTableModel().isMonitor()==false)
				menuItem.setEnabled(OperationPrivilege.OP_PREV_ALARMLOCATE);
			else
	    		menuItem.setEnabled(false);

        	menuItem=new JMenuItem(getString("locateAlarmToNE"), FMClientUtil.getImageIcon("Find16.gif"));
	        menuItem.addActionListener(new ActionListener()
	        {
	            @Override
	            public void actionPerformed(ActionEvent e)
	            {
            	    locateAlarmToNE();   		
	            }
	        });
			
		    popup.add(menuItem); 
	        if(getNmsClientTableModel().isMonitor()==false)
				menuItem.setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
			else
	    		menuItem.setEnabled(false);
	        
	    }

		popup.addSeparator();
		
	    // Suppression rules take several alarms, so this item appears for every non-empty
	    // selection.
	    menuItem=new JMenuItem(getString("AddToSupressRule"));
        menuItem.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
            	addToSuppressRule();
            }
        });
        popup.add(menuItem); 
        if(getNmsClientTableModel().isMonitor()==false)
			menuItem.setEnabled(true);
		else
    		menuItem.setEnabled(false);
        
	    popup.show(me.getComponent(), me.getX(), me.getY());
	}

    /**
     * Listener with an empty mouseMoved, registered on the table by the Properties and Vector
     * constructors; it has no effect until its method gets a body.
     */
    MouseMotionListener mmlistener = new MouseMotionAdapter()
    {
        @Override
        public void mouseMoved(MouseEvent e)
        {
        }
    };

    /**
     * Column list of every alarm display field, unlike the default display string returned by
     * getDefaultDisplayFields.
     */
    public Vector getDislayKeys()
    {
        
        return FMClientUtil.getAllAlarmDisplayColumns();
    }

    /**
     * Acts only when exactly one row is selected, which is what the length test between 0 and 1
     * amounts to; other selections do nothing. The alarm's Properties are handed to
     * AlarmPropertyDialog in troubleshoot mode, and a missing alarm shows the already-cleared
     * message.
     */
    @Override
    public void alarmTroubleShoot()
    {
        int[] is = getSelectTabelRows();
     
        if (is.length <= 1 && is.length > 0)
        {
        	
            String entity = getEntity(is[0]);
            Alarm alarm = getAlarm(entity);
            if(alarm==null)
            {
            	JOptionPane.showMessageDialog(
                           getFrameParent(),
                           getString("alarmAlreadyCleared"),
                           getString("Error"),
                           JOptionPane.INFORMATION_MESSAGE );
                return;
            }
            alarm.getProperties().getProperty("alarmId");
            AlarmPropertyDialog dialog =
                new AlarmPropertyDialog(
                    this.getFrameParent(),
                    alarm.getProperties(),
                    "troubleshoot",
                    "alarm");
        }
    }

    /**
     * Same selection and lookup rules as alarmTroubleShoot, but the dialog is built in
     * alarmHistory mode.
     */
    @Override
    public void alarmHistory()
    {
        int[] is = getSelectTabelRows();
     
        if (is.length <= 1 && is.length > 0)
        {
        	
            String entity = getEntity(is[0]);
            Alarm alarm = getAlarm(entity);
            if(alarm==null)
            {
            	JOptionPane.showMessageDialog(
                           getFrameParent(),
                           getString("alarmAlreadyCleared"),
                           getString("Error"),
                           JOptionPane.INFORMATION_MESSAGE );
                return;
            }
            alarm.getProperties().getProperty("alarmId");
            AlarmPropertyDialog dialog =
                new AlarmPropertyDialog(
                    this.getFrameParent(),
                    alarm.getProperties(),
                    "alarmHistory",
                    "alarm");
        }
    }

    /**
     * For a single selected row, asks the fault API for the alarms correlated with its entity key
     * and passes the returned Vector to a new CustomAlarmBrowser. Other selection sizes return,
     * and any exception from the lookup or the browser is printed and ignored.
     */
    @Override
    public void getCorrelatedAlarms()
    {
        try
        {
            int[] is = getSelectTabelRows();
            if (is.length > 1 || is.length <= 0)
            {
                return;
            }
            String entity = getEntity(is[0]);
            Vector vect = FMClientUtil.getFaultAPI().getCorrelationAlarm(entity);

            CustomAlarmBrowser correlatedPanel = new CustomAlarmBrowser(vect);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * Acknowledges the selected alarms one by one inside a SwingWorker handed to a
     * StdWorkerDialog. A single row is processed without asking, while several rows first need a
     * Yes in the batch confirmation. The worker captures the selection array, so it must stay
     * effectively final. After the dialog is built, the table is revalidated, repainted and its
     * detail panel refreshed.
     */
    @Override
    public void ackSelectedRows()
    {
        int[] is = getSelectTabelRows();
        if (is.length <= 0)
        {
            return;
        }
       
        if (is.length > 1)
        {
            int n =
                JOptionPane.showConfirmDialog(
                    JOptionPane.getFrameForComponent(this),
                    getString("batch_ack_confirm"),
                    getString("AckAlarm"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
            // Closing the dialog returns -1 and also cancels.
            if (n != JOptionPane.YES_OPTION)
            {
                return;
            }
        }
        SwingWorker worker = new SwingWorker()
        {

            // Cached on the first construct call from the worker's user object, which is cast to
            // StdWorkerDialog; its cancel flag is checked before each alarm.
            private StdWorkerDialog waitDialog;

            @Override
            public Object construct()
            {
                if (waitDialog == null)
                {
                    waitDialog = (StdWorkerDialog) this.getUserObject();
                }
                try
                {
                    // alreadyunAcknowledgeAlarms counts rows acknowledged by this run and is
                    // reported as successful. alreadyAcknowledgeAlarms counts rows that were
                    // already acknowledged or whose ack threw, and is reported as unsuccessful.
                    int alreadyAcknowledgeAlarms = 0;
                    int alreadyunAcknowledgeAlarms = 0;
                    String mes = "";

                    for (int i = 0; i < is.length; i++)
                    {
                        // Cancelling returns null before the summary, so rows handled before the
                        // cancel keep their updated values but are not reported.
                        if (waitDialog.isCanceled())
                        {
                            return null;
                        }
                        String entity = getEntity(is[i]);
                        Alarm alarm = getAlarm(entity);
                        // An alarm that no longer resolves shows the already-cleared message and
                        // stops the loop; later selected rows are neither acknowledged nor
                        // counted.
                        if(alarm==null)
	                    {
	                    	JOptionPane.showMessageDialog(
	                                getFrameParent(),
	                                getString("alarmAlreadyCleared"),
	                                getString("Error"),
	                                JOptionPane.INFORMATION_MESSAGE );
	                    	break;
	                    }
	                    else
	                    {
		                    long ackTime = alarm.getAckTime();
		                    // An ackTime of -1 marks an unacknowledged alarm, the same value
		                    // setRowForUnAck writes; only those rows are sent for acknowledgement.
		                    if (ackTime == -1)
		                    {
		                    	try
	                    		{
		                    		FMClientUtil.ackAlert(entity);
	                    			
		                    		// The alarm is fetched again after the ack so the row shows
		                    		// the ack time read from the alarm API, not the local clock
		                    		// value the one-argument setRowForAck uses.
		                    		Alarm afterAckalarm = getAlarm(entity);
		                    		setRowForAck(is[i],String.valueOf(afterAckalarm.getAckTime()));
		                    		alreadyunAcknowledgeAlarms++;
	                    		}
		                    	catch(AlarmOperationException optex)
		                    	{
	                    			// Exception types 1 to 5 each select a message key. Any other
	                    			// type leaves mes unchanged, and if mes is still empty it
	                    			// falls back to NoAlarmOperationPri. mes therefore holds the
	                    			// text for one failure, not a list.
	                    			int type=optex.getType();
	                    			if(type==1)
	                    			{
	                    				mes = getString("clearInNEFailed");
	                    			}
	                    			if(type==2)
	                    			{
	                    				mes = getString("NoAlarmOperationPri");
	                    			}
	                    			if(type==3)
	                    			{
	                    				mes = getString("DBError");
	                    			}
	                    			if(type==4)
	                    			{
	                    				mes = getString("NeIsDown");
	                    			}
	                    			if(type==5)
	                    			{
	                    				mes = getString("ackOpFailed");
	                    			}
	                    			if(mes.equalsIgnoreCase(""))
	                    				mes = getString("NoAlarmOperationPri");
	                    			alreadyAcknowledgeAlarms++;
	                    		}
		                    } else
		                    {
		                        alreadyAcknowledgeAlarms++;
		                        System.out.println(
		                            "Alarm was already acknowledged !!! ");
		                    }
	            		}
	                }
                    waitDialog.setVisible(true);
                    waitDialog.dispose();
                    // Example: three rows where one is acknowledged now, one was already
                    // acknowledged and one fails with type 4 give the NeIsDown text, then 1
                    // successful and 2 unsuccessful.
                    JOptionPane.showMessageDialog(
						getFrameParent(),
						mes + "\n" + alreadyunAcknowledgeAlarms + " " + getString("alarmsSuccessful") + "\n"
								+ alreadyAcknowledgeAlarms + " " + getString("alarmsunsuccessful"),
						getString("AlarmAckResult"),
						
						JOptionPane.INFORMATION_MESSAGE);
                }  catch (Exception e)
                {
                	// On an unexpected exception the wait dialog is disposed and no summary is
                	// shown; construct still returns null.
                	waitDialog.dispose();
                    System.out.println(
                        "Exception in Acknowledge Selected Row :");
                    e.printStackTrace();
                }
                return null;
            }

            // A String returned from construct would be shown as an info message, but this
            // construct returns only null, so here finished just closes the StdWorkerDialog.
            @Override
            public void finished()
            {
                super.finished();
                Object objReturn = get();
                if (this.getUserObject() instanceof StdWorkerDialog)
                {
                    ((StdWorkerDialog) this.getUserObject()).close();
                }
                if (objReturn instanceof String)
                {
                    SwingCommon.showInfoMessage(
                         getFrameParent(),
                        objReturn);
                }
            }
        };

        new StdWorkerDialog(
           getFrameParent(),
            worker,
            getString("Please_Wait_"),
            getString("Operation_in_progress"),
            true,
            true,
            0);

        getTable().revalidate();
        getTable().repaint();
    	clientTable.refreshDetailInfoPanel();
    }

    /**
     * Mirror of ackSelectedRows for un-acknowledgement. It uses the same confirmation for several
     * rows, the same worker structure, cancellation and stop on an alarm that cannot be fetched,
     * and the same table refresh afterwards.
     */
    @Override
    public void unAckSelectedRows()
    {
        int[] is = getSelectTabelRows();
        if (is.length <= 0)
        {
            return;
        }
       
        if (is.length > 1)
        {
            int n =
                JOptionPane.showConfirmDialog(
                    JOptionPane.getFrameForComponent(this),
                    getString("batch_unack_confirm"),
                    getString("UnAckAlarm"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE);
            if (n != JOptionPane.YES_OPTION)
            {
                return;
            }
        }
        SwingWorker worker = new SwingWorker()
        {

            private StdWorkerDialog waitDialog;

            @Override
            public Object construct()
            {
                if (waitDialog == null)
                {
                    waitDialog = (StdWorkerDialog) this.getUserObject();
                }
                try
                {
                    // Here alreadyAcknowledgeAlarms counts rows un-acknowledged by this run and is
                    // reported as successful. alreadyunAcknowledgeAlarms counts rows that were not
                    // acknowledged or whose un-ack threw.
                    int alreadyunAcknowledgeAlarms = 0;
                    int alreadyAcknowledgeAlarms = 0;
                    String mes = "";
                    for (int i = 0; i < is.length; i++)
                    {
                        if (waitDialog.isCanceled())
                        {
                            return null;
                        }
                        String entity = getEntity(is[i]);

                        Alarm alarm = getAlarm(entity);
                        if(alarm==null)
	                    {
	                    	JOptionPane.showMessageDialog(
	                                getFrameParent(),
	                                getString("alarmAlreadyCleared"),
	                                getString("Error"),
	                                JOptionPane.INFORMATION_MESSAGE );
	                    	break;
	                    }
	                    else
	                    {
		                    long ackTime = alarm.getAckTime();
		                    // Only alarms with an ack time other than -1 are sent. The row is then
		                    // reset locally by setRowForUnAck without fetching the alarm again.
		                    if (ackTime != -1)
		                    {
			                    try
	                    		{
			                    	FMClientUtil.unAckAlarm(entity);
			                    	setRowForUnAck(is[i]);
			                    	alreadyAcknowledgeAlarms++;
	                    		}
			                    catch(AlarmOperationException optex)
			                    {
	                    			// Type 5 maps to unackOpFailed here; types 1 to 4 and the
	                    			// fallback match the acknowledge path.
	                    			int type=optex.getType();
	                    			if(type==1)
	                    			{
	                    				mes = getString("clearInNEFailed");
	                    			}
	                    			if(type==2)
	                    			{
	                    				mes = getString("NoAlarmOperationPri");
	                    			}
	                    			if(type==3)
	                    			{
	                    				mes = getString("DBError");
	                    			}
	                    			if(type==4)
	                    			{
	                    				mes = getString("NeIsDown");
	                    			}
	                    			if(type==5)
	                    			{
	                    				mes = getString("unackOpFailed");
	                    			}
	                    			if(mes.equalsIgnoreCase(""))
	                    				mes = getString("NoAlarmOperationPri");
	                    			alreadyunAcknowledgeAlarms++;
	                    		}
		                    } else
		                    {
		                        alreadyunAcknowledgeAlarms++;
		                        System.out.println(
		                            "Alarm was already un-acknowledged !!! ");
		                    }
	            		}	
                    }
                    // Example: four rows with two un-acknowledged now, one not acknowledged to
                    // begin with and one failing give 2 successful and 2 unsuccessful.
                    waitDialog.setVisible(true);
                    waitDialog.dispose();
                    JOptionPane.showMessageDialog(
						getFrameParent(),
						mes + "\n" + alreadyAcknowledgeAlarms + " " + getString("alarmsSuccessful") + "\n"
								+ alreadyunAcknowledgeAlarms + " " + getString("alarmsunsuccessful"),
						getString("AlarmUnAckResult"),

						JOptionPane.INFORMATION_MESSAGE);
                }  catch (Exception e)
                {
                	waitDialog.dispose();
                    System.out.println(
                        "Exception while Un-Acknowledging Selected Row :");
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void finished()
            {
                super.finished();
                Object objReturn = get();
                if (this.getUserObject() instanceof StdWorkerDialog)
                {
                    ((StdWorkerDialog) this.getUserObject()).close();
                }
                if (objReturn instanceof String)
                {
                    SwingCommon.showInfoMessage( getFrameParent(),	objReturn);
                }
               
            }
        };

        new StdWorkerDialog(
        		getFrameParent(),
            worker,
            getString("Please_Wait_"),
            getString("Operation_in_progress"),
            true,
            true,
            0);

        
        getTable().revalidate();
        getTable().repaint();
        clientTable.refreshDetailInfoPanel();
    }

    /**
     * Clears every selected alarm after a confirmation, then moves the paging window so the
     * current page stays filled. The custom clear handler is loaded first when ALARM_CUSTOM_CLEAR
     * holds a non-blank class name and none is cached yet. Since an empty selection has already
     * returned, the confirmation is asked for every selection, even a single row.
     */
    @Override
    public void clearSelectedRows()
    {
		 if(accAPI==null)
		 {
			 String ALARM_CUSTOM_CLEAR =FMClientUtil.getAlarmAPI().getParameter("ALARM_CUSTOM_CLEAR");
		  	 if((ALARM_CUSTOM_CLEAR!= null)&&(!ALARM_CUSTOM_CLEAR.trim().equals("")))
			 {
				 try
				 {
					 accAPI = (IAlarmClearCustom) Class.forName(ALARM_CUSTOM_CLEAR).newInstance();
				 }
				 catch(Exception e1)
				 {
					 e1.printStackTrace();
				 }
			}
		}

		int[] is = getSelectTabelRows();
		
		if (is.length <= 0)
		{
		  return;
		}

		 if(is.length>=1)
		 {
			 int n = JOptionPane.showConfirmDialog(JOptionPane.getFrameForComponent(this),
					 				getString("batch_clear_confirm"),
								    getString("clearAlarm"),
								    JOptionPane.YES_NO_OPTION,
								    JOptionPane.WARNING_MESSAGE) ;
			 if( n != JOptionPane.YES_OPTION ) 
			 {
				 return ;
			 }
		 }
		
		
		 // Unlike the ack workers, this construct does not read a wait dialog and reports outcomes
		 // only through its return value.
		 SwingWorker worker = new SwingWorker()
		 {
			 @Override
			 public Object construct()
			 {
				 // Problems are reported by returning a message string, which finished shows as an
				 // info message. Null means success, or an unexpected exception that was only
				 // printed.
				 try
				 {
					 boolean alreadycleared=false;
					 Alarm[] alms = new Alarm[is.length];
					 // All selected alarms are resolved before any is cleared, so one missing
					 // alarm aborts the whole batch with the already-cleared message and nothing
					 // is cleared.
					 for(int i=0; i < is.length; i++) 
					 {
						 String entity = getEntity(is[i]);
	
						 Alarm alarm = getAlarm(entity);
						 if(alarm==null)
						 {
							alreadycleared=true;
							break;
						 }
						 alms[i] = alarm;
					 }
					 
					 if(alreadycleared)
					 {
						 return getString("alarmAlreadyCleared");
					 }
					 
					 // When a custom handler is loaded, its isShowAlarmClear verdict over the
					 // whole batch can veto the clear.
					 if(accAPI!=null)
					 {
					 	if(!accAPI.isShowAlarmClear(alms))
					 	{
					 		return getString("notsuportclearalarm");
					 	}
					 }
					 
					 // Alarms are cleared one at a time; if one throws AlarmOperationException,
					 // those before it stay cleared and the rest are skipped.
					 for(int i=0;i<alms.length;i++)
					 {
						 FMClientUtil.clearAlert(alms[i].getEntity());
					 }
			   
					 // startIndex and endIndex are inherited paging fields and are adjusted only
					 // outside monitor mode.
					 if(getNmsClientTableModel().isMonitor()==false)
					 {
						 getTable().clearSelection();
						 // The window moves only when it reaches the last row. With increment 20:
						 // total 40, page 21 to 40, clearing all 20 rows gives 1 to 20; total 45,
						 // page 41 to 45, clearing 5 gives 36 to 40; total 10, page 1 to 10,
						 // clearing 3 leaves start 1 and gives end 7.
						 if( (endIndex) >=tableData.getTotalRowCount())
						 {
							 if(is.length == tableData.getIncrement()) //selected rows's length equals to table's display length
							 {
								 startIndex = startIndex - tableData.getIncrement();
								 endIndex   = endIndex - tableData.getIncrement() ;
							 }
							 else if(startIndex>1)
							 {
								 startIndex = startIndex - is.length;
								 if(startIndex<1)
								 {
									 startIndex=1;
								 }
								 endIndex   = endIndex - is.length ;
							 }
							 else
							 {
								 endIndex   = endIndex - is.length ;
							 }
						 }
						 // Clamps the start to 1. An end of 0 or less means every row was cleared,
						 // so both indices become 0.
						 if(startIndex <=0)
						 {
							 startIndex = 1 ;
						 }
						 if(endIndex <=0)//all cleared
						 {
							 startIndex = 0;
							 endIndex   = 0 ;
						 }
						 
						 // Only the start is pushed to the model. After refreshModel both indices
						 // are read back from it, so the panel's view length, UI and status match
						 // the model.
						 tableData.setStartIndex( startIndex );
						 try
						 {
							 tableData.refreshModel();
							 
							 startIndex = tableData.getStartIndex();
							 endIndex   = tableData.getEndIndex();
							 updateViewLength() ;
							 updateTableUI();
							 updateViewStatus();
						 }
						 catch(Exception e)
						 {
							 e.printStackTrace();
						 }
					}
			     }
				 catch(AlarmOperationException optex)
				 {
					 	int type=optex.getType();
	                    String mes = "";
	                    if(type==1)
	                    {
	                    	mes = getString("clearInNEFailed");
	                    }
	                    if(type==2)
	                    {
	                    	mes = getString("NoAlarmOperationPri");
	                    }
	                    if(type==3)
	                    {
	                    	mes = getString("DBError");
	                    }
	                    if(type==4)
	                    {
	                    	mes = getString("NeIsDown");
	                    }
	                    if(type==5)
	                    {
	                    	mes = getString("otherReasons");
	                    }
	                    if(mes.equalsIgnoreCase(""))
	                    	mes = getString("NoAlarmOperationPri");
	                    // Any AlarmOperationException yields the ErorrAlarmOperation text for
	                    // finished to display.
	                    return getString("ErorrAlarmOperation");
				 }
				 catch(Exception e)
				 {
					 System.out.println(
					 "Exception in Clear Selected Row.");
					 e.printStackTrace();
				 }
			    return null;
			}
		 
		 @Override
		 public void finished()
		 {
			 super.finished();
			 Object objReturn = get();
			 if (this.getUserObject() instanceof StdWorkerDialog)
			 {
				 ((StdWorkerDialog) this.getUserObject()).close();
			 }
			 if (objReturn instanceof String)
			 {
				 SwingCommon.showInfoMessage(getFrameParent(), objReturn);
			 }
		   
		}
	};

		new StdWorkerDialog(getFrameParent(),
				 			worker,
							getString("Please_Wait_"),
							getString("Operation_in_progress"),
							true,
							true,
							0);
	
		// When the table reports no rows, the global actions that need an alarm are disabled,
		// while the two locate actions follow their privilege flags.
		if(tableData.getTotalRowCount()==0)
		{
			ActionManager.get("alarmDetail").setEnabled(false);
	    	ActionManager.get("alarmAck").setEnabled(false);
	    	ActionManager.get("alarmunAck").setEnabled(false);
	    	ActionManager.get("alarmDel").setEnabled(false);
	    	ActionManager.get("troubleShoot").setEnabled(false);
	    	ActionManager.get("alarmHistory").setEnabled(false);
	    	ActionManager.get("locateAlarm").setEnabled(OperationPrivilege.OP_PREV_ALARMLOCATE);
	    	ActionManager.get("locateAlarmtone").setEnabled(OperationPrivilege.OP_LOCATE_ALARM_NE);
	    	ActionManager.get("getcorrelatedalarm").setEnabled(false);	
		}

		getTable().revalidate();
		getTable().repaint();
	
	}

    /**
     * Locates the single selected alarm. Alarms whose NE type is EMS, compared ignoring case, are
     * refused with the NMLAlarm message. Only when CUSTOM_DVM is unset does moApi.locate receive
     * the alarm's Properties.
     */
    @Override
    public void locateSelectedAlarm()
    {
        int[] is = getSelectTabelRows();
        if (is.length <= 1 && is.length > 0)
        {
        	  
            String entity = getEntity(is[0]);
            Alarm alarm = getAlarm(entity);
            if(alarm==null)
            {
            	JOptionPane.showMessageDialog(
                           getFrameParent(),
                           getString("alarmAlreadyCleared"),
                           getString("Error"),
                           JOptionPane.INFORMATION_MESSAGE );
                return;
            }
            else
            {
	            if(alarm.getNeType().equalsIgnoreCase("EMS"))
	            {
	            	JOptionPane.showMessageDialog(
	                                getFrameParent(),
	                                getString("NMLAlarm"),
	                                getString("Error"),
	                                JOptionPane.INFORMATION_MESSAGE );
	            	return;
	            }
            //CUSTOM_DVM is the name of IMPLEMENATION CLASS OF ICustomDVM INTERFACE 
	        	String CUSTOM_DVM =FMClientUtil.getAlarmAPI().getParameter("CUSTOM_DVM");
	        	// When CUSTOM_DVM is set, the DVM class is created once and openDVM used. The
	        	// method returns here whether or not that class loaded, so the topology locate
	        	// below is skipped.
	        	if(CUSTOM_DVM!=null)
						{
	         	   if(dvmAPI==null )
				 				 {
	         		 	try
	         		 	{
									dvmAPI = (ICustomDVM) Class.forName(CUSTOM_DVM).newInstance();
						 		}
	         		 	catch(Exception e1)
	         		 	{
								 		e1.printStackTrace();
								}
							}
	         	   if(dvmAPI != null)
	         		 	dvmAPI.openDVM(alarm);
	         	  return;
						}
            	Properties prop = alarm.getProperties();
                moApi.locate(prop);
            }
        }
    }

    /**
     * Same single-row and EMS checks as locateSelectedAlarm, but always hands the alarm's
     * Properties to moApi.locateToNE, with no custom DVM path.
     */
    @Override
    public void locateAlarmToNE()
    {
        int[] is = getSelectTabelRows();
        if (is.length <= 1 && is.length > 0)
        {
        
            String entity = getEntity(is[0]);
            Alarm alarm = getAlarm(entity);
            if(alarm==null)
            {
            	JOptionPane.showMessageDialog(
                                getFrameParent(),
                                getString("alarmAlreadyCleared"),
                                getString("Error"),
                                JOptionPane.INFORMATION_MESSAGE );
                return;
            }
            else
            {
	            if(alarm.getNeType().equalsIgnoreCase("EMS"))
	            {
	            	JOptionPane.showMessageDialog(
	                                getFrameParent(),
	                                getString("NMLAlarm"),
	                                getString("Error"),
	                                JOptionPane.INFORMATION_MESSAGE );
	            	return;
	            }

            	Properties prop = alarm.getProperties();
                moApi.locateToNE(prop);
            }
        }
    }

    /**
     * Returns the live alarm for an entity key from the shared alarm API, or null when the lookup
     * throws. Callers show the already-cleared message for null, so a lookup error looks the same
     * to the user.
     */
    public Alarm getAlarm(String enti)
    {
        Alarm alert = null;
        try
        {
            alert = FMClientUtil.getAlarmAPI().getAlarm(enti);
        }  catch (Exception e)
        {
            System.err.println("Error :" + e);
        }
        return alert;
    }
    
    /**
     * Entity keys come from the table model by row index; every alarm operation in this panel
     * starts from these keys.
     */
    public String getEntity(int rowId)
    {
    	return getNmsClientTableModel().getKey(rowId);
    }
    
    /**
     * Marks a row acknowledged locally with the current user and the client's current time in
     * milliseconds, stored as a string.
     */
    public void setRowForAck(int rowId)
    {
    	getNmsClientTableModel().setRow(rowId,"ackUser",FMClientUtil.getUserName());
    	Date date = new Date();
    	getNmsClientTableModel().setRow(rowId,"ackTime",String.valueOf(date.getTime()));
    }
    
    /**
     * Same as the one-argument form, but writes the supplied ack time; ackSelectedRows passes the
     * time read from the alarm fetched again after the ack.
     */
    public void setRowForAck(int rowId,String ackTime)
    {
    	getNmsClientTableModel().setRow(rowId,"ackUser",FMClientUtil.getUserName());
    	Date date = new Date();
    	getNmsClientTableModel().setRow(rowId,"ackTime",ackTime);
    }
    
    /**
     * Resets the row to the unacknowledged state: an empty ack user and an ack time of -1, the
     * value the ack and un-ack loops test.
     */
    public void setRowForUnAck(int rowId)
    {
    	getNmsClientTableModel().setRow(rowId,"ackUser","");
    	getNmsClientTableModel().setRow(rowId,"ackTime","-1");
    }
    
    
    /**
     * Gathers the selected alarms and opens SuppressRulesAddDialog with them. Its parent is the
     * frame stored under alarm in ApplicationController's opened frames, cast to ExtAlarmBrowser.
     */
    public void addToSuppressRule()
    {
        int[] is = getSelectTabelRows();
        
        if(is.length<=0)
        {
        	return ;
        }
        Alarm[] alms=new Alarm[is.length];
        for(int i=0;i<is.length;i++)
        {
			String entity = getEntity(is[i]);
	        Alarm alarm = getAlarm(entity);
	        // A row whose alarm cannot be fetched leaves null at its position rather than
	        // shortening the array, so the dialog can receive null entries.
	        if (alarm == null)
	        {
	        	continue;
	        }
			alms[i]=alarm;
        }
        new SuppressRulesAddDialog((ExtAlarmBrowser)ApplicationController.getOpenedFrames().get("alarm"),alms);
    }
    
}

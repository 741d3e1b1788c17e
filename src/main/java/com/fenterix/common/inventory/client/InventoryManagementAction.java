/*
 * Plugs the inventory window into the host application's window management. construct checks the
 * InventoryMgr privilege and, if granted, builds the main frame behind a modal wait dialog.
 * getWindow starts loading the raw data and hands back the frame, and destroy closes it;
 * isSingleton reports true.
 */
package com.fenterix.common.inventory.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Window;

public class InventoryManagementAction 
	implements ManagedWindow
{
	
	public InventoryManagementAction()
	{
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.topoui.ManagedWindow#construct()
	 */
	public boolean construct()
	{
        boolean bRet = TopoUICommon.hasPrivilege("InventoryMgr");

        // Without the privilege, the cursor is reset on the host main frame and an error is shown
        // before returning false, so nothing is built.
        if (!bRet)
        {
            SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("no_privilege_to_operate"));
            return false;
        }

        
		// The worker's construct only touches the frame singleton to create it; finished closes
		// the wait dialog when that dialog is the worker's user object.
		SwingWorker job = new SwingWorker()			{				/**				 * @see com.fenterix.util.SwingWorker#construct()				 */				@Override				public Object construct()				{										InventoryMainFrame.getInstance();										return null;				}				/** 				 * @see com.fenterix.util.SwingWorker#finished() 				 */				@Override				public void finished()				{					super.finished();										if(getUserObject() instanceof StdWorkerDialog)					{						((StdWorkerDialog)getUserObject()).close();					}				}		};		new StdWorkerDialog(Main.getInstance().getMainFrame(), job,				TextResourceAPI.getString("title_waiting"),				TextResourceAPI.getString("inv_message_operation_in_progress"),				true,				0);				return true;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.topoui.ManagedWindow#destroy()
	 */
	public boolean destroy()
	{
		InventoryMainFrame.getInstance().close();
		return true;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.topoui.ManagedWindow#getWindow()
	 */
	public Window getWindow()
	{
		
		// The raw data source is loaded on a separate thread after a 100 ms pause, so the frame is
		// returned without waiting for that load.
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					sleep(100);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
				InventoryRawDataSource.getInstance();
				
			}
		};
		t.start();
		
		
		
		return InventoryMainFrame.getInstance();
	}

	/* (non-Javadoc)
	 * @see com.fenterix.inms.topoui.ManagedWindow#isSingleton()
	 */
	public boolean isSingleton()
	{
		return true;
	}

}

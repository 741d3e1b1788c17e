package com.fenterix.nms.databackup.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.databackup.common.CommandDefine;
import com.fenterix.nms.databackup.common.MgProperties;

import javax.swing.JOptionPane;

/**
 * Menu action that opens the list of the data backups stored by the BE's backup server.
 */
public class DataBackupAction extends UIItemAction
{
	protected void performItemAction()
	{
		// The backup server runs on the BE, which in the split form is not the login host.
		CommandClient cc = new CommandClient();
		cc.setServerIP(UTopoUIContext.getInstance().getBEServerHost());
		cc.setPort(CommandDefine.DEFAULT_PORT);
		String sError = cc.init();
		if (sError != null)
		{
			JOptionPane.showMessageDialog(Main.getInstance().getMainFrame(), sError);
			return;
		}
		// The labels are read when the dialogs are built, so the language comes first.
		MgProperties.init(cc.isChinese());
		ClientEnv.getInstance().setUserName(UTopoUIContext.getInstance().getLoginUserName());
		ClientEnv.getInstance().setClientIP(UTopoUIContext.getInstance().getClientIP());
		StoreAction sa = new StoreAction(cc);
		sa.setParent(Main.getInstance().getMainFrame());
		// The list is modal: the connection is closed once it is closed.
		sa.process(StoreAction.SHOW_STOREDLIST);
		cc.close();
	}
}

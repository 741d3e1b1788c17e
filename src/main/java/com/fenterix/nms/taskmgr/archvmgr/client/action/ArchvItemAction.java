/*
 * Menu action that opens the archive manager window and acts as its singleton managed window. Its
 * constructor installs a ClientFactory adapter if none is set yet; the adapter routes service
 * lookup, operation logging and permission checks to NmsClientUtil, and language and user name to
 * UTopoUIContext. showArchvFrame checks the view and operation permissions before showing UIFrame.
 * construct opens the window, then asks the server for the default archive directory, and returns
 * false if anything throws.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.action;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.ManagedWindow;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.taskmgr.archvmgr.client.ArchvResBundle;
import com.fenterix.nms.taskmgr.archvmgr.client.ServiceFacade;
import com.fenterix.nms.taskmgr.archvmgr.client.UIFrame;
import com.fenterix.nms.taskmgr.archvmgr.client.adapter.ClientFactory;
import com.fenterix.nms.taskmgr.archvmgr.client.adapter.IClientAdapter;

import java.awt.Window;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ArchvItemAction extends UIItemAction
	implements ManagedWindow {

	public void performItemAction(){
		showArchvFrame();
	}

	/**
	 * Only the first construction installs the adapter, and later instances keep whichever adapter
	 * is already set.
	 */
	public ArchvItemAction(){
	    
	    if (ClientFactory.getClientAdapter() == null) {
            System.out.println("---init ClientAdapter in LiteArchvItemAction---");
            IClientAdapter clientAdapter = new IClientAdapter() {
                public Remote getApi(String service_name)
                    throws RemoteException {

                    try {
                        // Any failure in the lookup is rethrown as a RemoteException that names
                        // the service.
                        return NmsClientUtil.getBEAPI(service_name);
                    } catch (Exception e) {
                        throw new RemoteException("error get " + service_name);
                    }
                }

                public void writeUserOPLog(String operateobj, String operation,
                                           String notation, short logStatus) {
                    NmsClientUtil.writeUserOPLog(operateobj, operation, notation,
                                                 logStatus);
                }

                public boolean checkPermission(String username,
                                               String operation_security_page_id) {
                    return NmsClientUtil.checkPermission(username,
                        operation_security_page_id);
                }

                // Lower-cased, so for example "EN" becomes "en".
                public String getLanguage() {
                    return UTopoUIContext.getInstance().getLanguage().toLowerCase();
                }

                public String getUserName() {

                    return UTopoUIContext.getInstance().getLoginUserName();
                }
            };

            ClientFactory.setClientAdapter(clientAdapter);
        }
	}

	private void showArchvFrame() {
	    String username = ClientFactory.getInstance().getLoginUserName();
	    boolean hasViewPermission = ClientFactory.checkPermission(username,ServiceFacade.VIEW_SECURITY_PAGE_ID);
        boolean hasOperPermission = ClientFactory.checkPermission(username,ServiceFacade.OPERATION_SECURITY_PAGE_ID);
	    
        // Either permission alone is enough to open the window. With neither, an information
        // dialog appears and no window opens.
        if((false==hasViewPermission)&&(false==hasOperPermission)){
            JOptionPane.showMessageDialog(null, ArchvResBundle.getString("message.warn.taskview_noright"), ArchvResBundle.getString("title.info.dialog"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
	    
		// The same UIFrame instance is resized to 900 by 530 and centred on screen each time it is
		// shown.
		JFrame frame = UIFrame.getUniqueInstance();
		frame.setSize(900,530);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public boolean construct(){
		try{
			this.performItemAction();

            // The result is discarded, so this call serves to look up and cache the file-system
            // service.
            ServiceFacade.getUniqueInstance()
                    .getDefaultArchDir();

			return true;
		}catch(Exception exc){
			exc.printStackTrace();
			return false;
		}
	}
	/**
	 * Returns false only when UIFrame yields no instance; otherwise it exits the window.
	 */
	public boolean destroy(){
		UIFrame mainWnd = UIFrame.getUniqueInstance();
		if(mainWnd == null){
			return false;
		}
		mainWnd.exit();
		return true;
	}
	public Window getWindow(){
		return UIFrame.getUniqueInstance();
	}
	public boolean isSingleton(){
		return true;
	}
}

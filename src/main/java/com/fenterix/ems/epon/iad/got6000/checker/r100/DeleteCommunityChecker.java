/*
 * Checks that the community chosen for deletion or change is not one the management session is
 * using. The checker compares the first index of the selected row with the read and write
 * communities of the SNMP proxy. On a match it shows a message and returns false so the action is
 * stopped.
 */
package com.fenterix.ems.epon.iad.got6000.checker.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.action.BaseChecker;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;

import javax.swing.JOptionPane;

public class DeleteCommunityChecker extends BaseChecker{
	
	public static final String errorMsg = "Can not delete or modify current communities";
		
	public DeleteCommunityChecker(IApplication app) {
		super(app);
	}
	
	public boolean doCheck(SnmpMibBean[] data, SnmpMibBean[] selectedMibBeans) {
		DvmStringMap fStringMap = null;
		// The first selected row's index 0 is a byte array, decoded with the platform default
		// charset. Only the first selected row is checked.
		String selCom = new String((byte[])selectedMibBeans[0].getIndex(0));
	
		String readCommunity = this.fApplication.getSnmpProxy().getReadCommunity();
		String writeCommunity = this.fApplication.getSnmpProxy().getWriteCommunity();
		
		// Keeps the text after the first "|"; with no "|" indexOf gives -1, so the whole string
		// stays. Example: "ctx|public" becomes "public".
		readCommunity = readCommunity.substring(readCommunity.indexOf("|")+1);
		writeCommunity = writeCommunity.substring(writeCommunity.indexOf("|")+1);
		
		if (selCom.equals(readCommunity) || selCom.equals(writeCommunity)){
			if (fApplication.getActiveDeviceManager() != null) {
				fStringMap = new DvmStringMap(fApplication.getActiveDeviceManager().getGuiComposer());
			}
			// Without an active device manager the English text is shown untranslated.
			String errorMsg1 = fStringMap == null?errorMsg:fStringMap.getString(errorMsg);
			
			JOptionPane.showMessageDialog(this.fApplication.getTopMostFrame(), errorMsg1);
			return false;
		}
		return true;
	}

}

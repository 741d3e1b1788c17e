package com.fenterix.nms.taskmgr.archvmgr.client.ui;

/**
 * <code>DialogCmd</code> exposes the command a dialog was closed with.
 */
public interface  DialogCmd {
	/** DialogCmd command number ok.       */
	 int CMD_OK           =   1 ;
	/** DialogCmd command number cancel.   */
	 int CMD_CANCEL       =   2 ;

	/**
	 * Returns CMD_OK or CMD_CANCEL once the dialog has been closed by a button.
	 */
	int getCmd();
	void setCmd( int cmd );
}

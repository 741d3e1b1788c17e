package com.fenterix.inms.topoui;

import javax.swing.JPanel;

/**
 * This interface UDvmFrameIF, is used to represent one DVM frame, which is a
 * container such as JFrame and JInternalFrame.
 * 
 */
public interface UDvmFrameIF {

	/**
	 * initMe is used to do some initialization about this dvm frame such as to
	 * init UI and the backend application.
	 * 
	 */
	public void initMe();

	/**
	 * showMe is used to pop up this dvm frame.
	 * 
	 * @param _visible
	 *            a boolean parameter to determine whether need to pop up this
	 *            dvm frame.
	 * 
	 */
	public void showMe(boolean _visible);

	/**
	 * getIsInternal is used to determine whether dvm frame is a internal frame
	 * 
	 * @return a boolean value to indicate the dvm frame is internal frame.
	 */
	public boolean getIsInternal();

	/**
	 * getMainPanel is used to overriding to support running as JInternalFrame
	 * 
	 */
	public JPanel getMainPanel();

	/**
	 * setNEContextInfo is used to set the required ne info such as ne name for
	 * dvm frame
	 * 
	 * @param _theNE
	 *            a UINEContextInfo object
	 * 
	 * @see com.fenterix.inms.topoui.UINEContextInfo;
	 * 
	 */
	public void setNEContextInfo(UINEContextInfo _theNE);

	/**
	 * getNEContextInfo is used to get the ne info from dvm frame
	 * 
	 * @return a UINEContextInfo object
	 * 
	 * @see com.fenterix.inms.topoui.UINEContextInfo;
	 * 
	 */
	public UINEContextInfo getNEContextInfo();

	/**
	 * isFrameClosed is used to determine whether this dvm frame is closed
	 * 
	 * @return a boolean value to indicate this dvm frame is closed.
	 */
	public boolean isFrameClosed();

	/**
	 * onClose is used to handle something when dvm frame closed, such as saving
	 * some NE's last-context information.
	 * 
	 * @return a boolean value if dvm frame is going to save the ne's last
	 *         context info.
	 */
	public boolean onClose();
}

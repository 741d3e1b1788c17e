package com.fenterix.inms.topoui.actions;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Synchronizes the alarms of NEs with the NEs themselves: the fault server reads each NE's
 * current alarms again. The work runs behind a modal wait dialog over the parent frame.
 */
public class AlarmSyncWrapper
{
	public static void neAlarmSync(Vector neNames, Frame parent)
	{
		// Tells the user on success by default.
		neAlarmSync(neNames, parent, true);
	}

	/** isShowOK: tell the user when the synchronization has been started without error. */
	public static void neAlarmSync(final Vector neNames, final Frame parent, final boolean isShowOK)
	{
		// With no NEs, nothing runs and no dialog opens.
		if (neNames == null || neNames.isEmpty())
			return;
		SwingWorker worker = new SwingWorker() {
			public Object construct() {
				try {
					// Runs off the event thread; an exception is returned rather than thrown, so
					// finished() can report it.
					FMClientUtil.getFaultAPI().neAlarmSync(neNames);
					return null;
				} catch (Exception ex) {
					ex.printStackTrace();
					return ex;
				}
			}

			public void finished() {
				super.finished();
				// The wait dialog is closed before the result message is shown.
				if (getUserObject() instanceof StdWorkerDialog) {
					((StdWorkerDialog) getUserObject()).close();
				}
				Object ret = get();
				if (ret instanceof Exception) {
					SwingCommon.showErrorMessage(parent, TextResourceAPI.getString("message_sync_alarm_failed"));
				} else if (isShowOK) {
					SwingCommon.showInfoMessage(parent, TextResourceAPI.getString("message_sync_alarm_done"));
				}
			}
		};
		// The dialog runs the worker; parent must be a JFrame for this cast.
		new StdWorkerDialog((JFrame) parent, worker, TextResourceAPI.getString("title_waiting"),
				TextResourceAPI.getString("message_syncing_nes"), true, 0);
	}
}

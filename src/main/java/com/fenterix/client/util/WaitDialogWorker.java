/*
 * A SwingWorker base class whose finished() disposes the dialog or splash window given to its
 * constructor. Each constructor stores only one of them, so the other two fields stay null.
 */
package com.fenterix.client.util;

public abstract class WaitDialogWorker extends com.fenterix.util.SwingWorker
{
	WaitDialog m_waitDlg = null;
	ImageWaitDialog m_ImgDlg = null;
	SplashWindow m_SWin = null;
	
	public WaitDialogWorker(SplashWindow dlg)
	{
		m_SWin = dlg;
	}
	public WaitDialogWorker(WaitDialog dlg)
	{
		m_waitDlg = dlg;
	}
	public WaitDialogWorker(ImageWaitDialog win)
	{
		m_ImgDlg = win;
	}
	public void finished()
	{
		if (m_waitDlg != null)
		{
			m_waitDlg.dispose();
		}
		if (m_ImgDlg != null)
		{
			m_ImgDlg.dispose();
		}
		if (m_SWin != null)
		{
			m_SWin.dispose();
		}
	}
}

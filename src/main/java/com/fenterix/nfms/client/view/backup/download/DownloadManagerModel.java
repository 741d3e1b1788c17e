/*
 * Client-side link between the download dialog and the remote download service reached through
 * IClient. It rebuilds a task's NE copies from the task parameters, joining the NE list with any
 * earlier download record. It hands out the client's download observer as the shared table model.
 * It submits download requests with that observer attached, so progress can be reported back to
 * the table rows.
 */
package com.fenterix.nfms.client.view.backup.download;

import com.fenterix.nfms.client.IClient;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.core.job.backup.FileListParser;
import com.fenterix.nfms.core.job.backup.NeFilesEntry;
import com.fenterix.nfms.epi.download.DownloadCopy;
import com.fenterix.nfms.epi.download.IDownloadCopy;
import com.fenterix.nfms.epi.download.NECopy;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nms.taskapi.UTask;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

public class DownloadManagerModel
{
	IClient fClient = null;

	public DownloadManagerModel(IClient client)
	{
		fClient = client;
	}

	/**
	 * The observer passed to the service is the same DownloadTableModel whose models the dialog's
	 * table shows, so its callbacks rewrite those rows.
	 */
	public void doDownload(IDownloadCopy copy)
	{
		try
		{
			// The observer's retry count is set to 3 before each request. A RemoteException is
			// printed and reported to the user as a failed restore.
			fClient.getDownloadObserver().setRetries(3);
			fClient.getDownloadService().download(copy, fClient.getDownloadObserver());
		} catch (RemoteException re)
		{
			re.printStackTrace();
			JOptionPane.showMessageDialog(null, UIRes.getString("Downloading_FAILED"), UIRes.getString("Download"), JOptionPane.ERROR_MESSAGE);
		}
	}

	public DownloadTableModel getDownloadTableModel()
	{
		return fClient.getDownloadObserver();
	}

	/**
	 * Reads the "ne_list" task parameter; a missing parameter yields an empty array, which leaves
	 * the dialog table empty.
	 */
	protected NeFilesEntry[] parserNefromTask(UTask task)
	{
		String tsNes = task.getTaskParameters().getProperty("ne_list");
		if (tsNes == null) return new NeFilesEntry[0];
		return new FileListParser(tsNes).parse();
	}

	/**
	 * The "download" parameter holds the record of an earlier download; the result is null when it
	 * is absent.
	 */
	protected IDownloadCopy getHistoryDownload(UTask task)
	{
		String tsDownload = task.getTaskParameters().getProperty("download");
		if (tsDownload == null) return null;
		return new DownloadCopy(tsDownload);
	}

	/**
	 * Produces one copy per NE in ne_list, in list order. A copy found in the history by NE name
	 * keeps its data and gets backup_location plus "/" plus the full task name as its home; any
	 * other NE starts as a fresh copy with an empty home. An NE whose info lookup throws is
	 * printed and left out of the result.
	 */
	public Vector getHistoryNeCopies(UTask task)
	{
		IDownloadCopy tHis = getHistoryDownload(task);
		NeFilesEntry[] neFiles = parserNefromTask(task);
		
		Vector  tvCopies = new Vector();
		for(int i=0;i<neFiles.length;i++){
			String tsMo = neFiles[i].getMo();
			NECopy tCopy = getNEfromHistory(tsMo,tHis);
			/*
			 * NEs without a copy in the history are still listed.
			 */
			if(tCopy==null){
			  tCopy = new NECopy();
			  tCopy.setBackupHome("");
			}
			else{
				String tsBackupFolder = task.getTaskParameters().getProperty("backup_location");
				String tsTaskName = task.getName();
				/*use last part of tasks name*/
				tsTaskName = tsTaskName.substring(tsTaskName.lastIndexOf(".")+1);
				tCopy.setBackupHome(tsBackupFolder+"/"+task.getName());
			}
			tCopy.setName(tsMo);
			try
			{
				INeInfo tNe = fClient.getDownloadService().getNeInfo(tsMo);
				tCopy.setNe(tNe);
				tvCopies.add(tCopy);
			}
			catch (Exception re)
			{
				re.printStackTrace();
			}
		}
		return tvCopies;
	}
	  /**
	   * Linear search returning the first copy whose name equals the MO name; returns null for no
	   * history, an empty copy list or no match.
	   */
	  private NECopy getNEfromHistory(String moName, IDownloadCopy copies)
	  {
	    if (copies == null) return null;
	    Vector vect = copies.getNECopies();
	    if ((vect == null) || (vect.size() == 0)) return null;
	    Iterator iter = vect.iterator();
	    while (iter.hasNext())
	    {
	      NECopy ne = (NECopy) iter.next();
	      if (ne.getName().equals(moName)) return ne;
	    }
	    return null;
	  }
}

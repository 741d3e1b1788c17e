/*
 * Runs the full export on a background thread that LogExport.exportAll starts while its modal
 * progress dialog blocks the Swing thread. run opens the file, dispatches on the log name to one
 * save method, records the audit entry and closes the file. Its finally block disposes the dialog,
 * which releases exportAll. Each save method gets a record count from the server, writes the
 * header, and fetches PAGE_SIZE records at a time. It turns each record into a line through
 * getLine and getColumnString, advances the progress bar and writes the footer.
 */
package com.fenterix.nms.lm.client.gui.util;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.panel.UIInvLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UILoginLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UISysLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UIUserLogPanel;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.inventory.IInventoryLogMgr;
import com.fenterix.nms.logdb.inventory.InventoryLog;
import com.fenterix.nms.logdb.inventory.InventoryLogFilter;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Extends LogExport to reach its protected header and footer writers and its constants.
 */
class LogExportThread extends LogExport implements Runnable
{
	private JProgressBar pb;
	private JDialog dialog;
	private String sFileName ;
	private String sNodeName;
	public LogExportThread(JProgressBar pb,final JDialog dialog,String sFileName,String sNodeName)
	{
		this.pb=pb;
		this.dialog=dialog;
		this.sFileName=sFileName;
		this.sNodeName=sNodeName;
	}

	public void run()
	{
		PrintWriter out;
		boolean blCSV = false;
	  	if (sFileName.toLowerCase().endsWith(EXPORT_CVSEXTENSION))
    	{
			blCSV=true;
    	}

		try
		{
			// Uses the same charset choice as LogExport.export, so the XML declaration written by
			// exportHeader matches the bytes in the file.
			out = new PrintWriter(new BufferedWriter
					(blCSV ? new  FileWriter(sFileName,true)
					       : new OutputStreamWriter(new FileOutputStream(sFileName,true),
					         "zh".equalsIgnoreCase(ClientCommonStore.getInstance().getTopoApi().getLanguage()) ? "GB2312" : "ISO-8859-1")));

			try
			{
				// At most one branch matches. An unknown name writes nothing but still records the
				// audit entry.
				if("Operation Log".equals(sNodeName))
					saveUserOPLog(dialog,pb,out,blCSV);
				if("System Log".equals(sNodeName))
					saveSysLog(dialog,pb,out,blCSV);
				if("Login Log".equals(sNodeName))
					saveLoginLog(dialog,pb,out,blCSV);
				if("Inventory Log".equals(sNodeName))
					saveInvLog(dialog,pb,out,blCSV);

				// Reached only when the save method returned without throwing, including when the
				// user closed the dialog partway through.
				log(sNodeName);
			}
			catch(Exception e)
			{
				System.err.println(e.getMessage());
				showError(e);
			}
			// The writer is closed even after a save failure, so the rows already written stay in
			// the file.
			out.close();
		}
		catch(Exception e)
		{
			System.err.println(e.getMessage());
			showError(e);
		}
		finally
        {
        	try
            {
            // Disposing ends the modal setVisible call in exportAll, and this runs even when
            // opening the file failed.
            dialog.dispose();
            }
            catch(Exception e1){}
        }

	}
	private void showError(final Exception e)
	{
		// The message dialog is posted to the Swing event thread, with the progress dialog's owner
		// as its parent.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JOptionPane.showMessageDialog(dialog.getOwner(), "Export failed: "+e.getMessage(),
						"Export", JOptionPane.ERROR_MESSAGE);
			}
		});
	}
	private void saveInvLog(JDialog dialog,JProgressBar pb,PrintWriter out,boolean blCSV)  throws Exception
	{

		UIInvLogPanel p=(UIInvLogPanel)LMClientStore.getInstance().getPanel("Inventory Log");

		if (p!=null)
		{
			InventoryLogFilter condition=p.getFilter();
			IInventoryLogMgr invInf=(IInventoryLogMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("IInventoryMgr");
			int nRecordCount=1;

			// The count sets both the progress-bar maximum and how many pages are requested.
			nRecordCount = invInf.getCount(condition);

			System.out.println("nRecordCount="+nRecordCount);

			String s="";
			String[] arrHeader=p.getLogColumnNames();
			int nColumnCount=arrHeader.length;
			exportHeader(out,arrHeader,blCSV);

			pb.setMinimum(0);
			pb.setMaximum(nRecordCount);
			//setup UI

			//Export data
			int nStartRecordNum=1;
			// Inventory queries page by number starting at 1, while nStartRecordNum only counts
			// records requested. With 12000 records, pages 1, 2 and 3 are fetched and the counter
			// ends at 15001.
			int no=1;
			// Closing the progress dialog makes isVisible false, which stops paging after the
			// current page; the footer is still written.
			while(nStartRecordNum<=nRecordCount&&dialog.isVisible())
			{
				//fetch data
				condition.setPageNO(no);
				condition.setPageSize(PAGE_SIZE);
				List l = invInf.query(condition);

				nStartRecordNum=nStartRecordNum+PAGE_SIZE;
				no++;


				for(int i=0;i<l.size();i++)
				{
					InventoryLog log = (InventoryLog)l.get(i);
					s=getLine(log,nColumnCount,blCSV);
					out.println(s);
				}
				// The value is the next start record, so after the last page it passes the
				// maximum, and the progress model clamps it there.
				pb.setValue(nStartRecordNum);
				Thread.sleep(150);

			}

			exportBackRootTag(out,blCSV);
		}
	}
    /**
     * Writes the operation logs to the file.
     * @param out
     * @throws Exception
     */
    public static void saveUserOPLog(JDialog dialog,JProgressBar pb,PrintWriter out,boolean blCSV)  throws Exception
    {
		UIUserLogPanel p=(UIUserLogPanel)LMClientStore.getInstance().getPanel("Operation Log");

		if (p!=null)
    	{
			Conditions condition=p.getConditions();
    		LogManagerClient api=new LogManagerClient();
			int nRecordCount=1;

			nRecordCount = api.queryLogNum(condition,"USER_LOG");

			System.out.println("nRecordCount="+nRecordCount);

			String s="";
			String[] arrHeader=p.getLogColumnNames();
			int nColumnCount=arrHeader.length;
	    	exportHeader(out,arrHeader,blCSV);

			pb.setMinimum(0);
			pb.setMaximum(nRecordCount);
			//setup UI

			//Export data
			int nStartRecordNum=1;
			// This loop does not check whether the dialog is visible, so it runs until every page
			// has been fetched.
			while(nStartRecordNum<=nRecordCount)
			{
				//fetch data
				List l = api.queryLog(condition,nStartRecordNum,PAGE_SIZE,"USER_LOG");
				nStartRecordNum=nStartRecordNum+PAGE_SIZE;

				for(int i=0;i<l.size();i++)
				{
					UserOPLog log = (UserOPLog)l.get(i);
					s=getLine(log,nColumnCount,blCSV);
					out.println(s);
				}
				pb.setValue(nStartRecordNum);
				Thread.sleep(150);

			}

			exportBackRootTag(out,blCSV);
    	}
    }
    public static void saveSysLog(JDialog dialog,JProgressBar pb,PrintWriter out,boolean blCSV)  throws Exception
    {
		UISysLogPanel p=(UISysLogPanel)LMClientStore.getInstance().getPanel("System Log");

		if (p!=null)
    	{
			Conditions condition=p.getConditions();
    		LogManagerClient api=new LogManagerClient();
			int nRecordCount=1;

			nRecordCount = api.queryLogNum(condition,"SYSTEM_LOG");

			System.out.println("nRecordCount="+nRecordCount);

			String s="";
			// Column names come from a static panel method here, while the operation and inventory
			// exports ask the panel instance.
			String[] arrHeader=UISysLogPanel.getLogColumnNames();
			int nColumnCount=arrHeader.length;
	    	exportHeader(out,arrHeader,blCSV);

			pb.setMinimum(0);
			pb.setMaximum(nRecordCount);
			//setup UI

			//Export data
			int nStartRecordNum=1;
			while(nStartRecordNum<=nRecordCount&&dialog.isVisible())
			{
				//fetch data
				List l = api.queryLog(condition,nStartRecordNum,PAGE_SIZE,"SYSTEM_LOG");
				nStartRecordNum=nStartRecordNum+PAGE_SIZE;

				for(int i=0;i<l.size();i++)
				{
					SysLog log = (SysLog)l.get(i);
					s=getLine(log,nColumnCount,blCSV);
					out.println(s);
				}
				pb.setValue(nStartRecordNum);
				Thread.sleep(150);

			}

			exportBackRootTag(out,blCSV);
    	}
    }
    public static void saveLoginLog(JDialog dialog,JProgressBar pb,PrintWriter out,boolean blCSV)  throws Exception
    {
		UILoginLogPanel p=(UILoginLogPanel)LMClientStore.getInstance().getPanel("Login Log");

		if (p!=null)
    	{
    		LogManagerClient api=new LogManagerClient();
			int nRecordCount=1;

			// p.getConditions() is called for the count and again for each page query.
			nRecordCount = api.queryLoginLogsNum(p.getConditions());

			System.out.println("nRecordCount="+nRecordCount);

			String s="";
			String[] arrHeader=UILoginLogPanel.getLogColumnNames();
			int nColumnCount=arrHeader.length;
	    	exportHeader(out,arrHeader,blCSV);

			pb.setMinimum(0);
			pb.setMaximum(nRecordCount);
			//setup UI

			//Export data
			int nStartRecordNum=1;
			while(nStartRecordNum<=nRecordCount&&dialog.isVisible())
			{
				//fetch data
				List l = api.queryLoginLogs(p.getConditions(),nStartRecordNum,PAGE_SIZE);
				nStartRecordNum=nStartRecordNum+PAGE_SIZE;

				for(int i=0;i<l.size();i++)
				{
					LoginLog log = (LoginLog)l.get(i);
					s=getLine(log,nColumnCount,blCSV);
					out.println(s);
				}
				pb.setValue(nStartRecordNum);
				Thread.sleep(150);

			}

			exportBackRootTag(out,blCSV);
    	}
    }


 	/**
 	 * Builds one output line from a log record in the same CSV or XML row format as
 	 * LogExport.exportContent, taking each cell from getColumnString.
 	 */
 	private static String getLine(Object oLog,int nColumnCount,boolean blCSV)
 	{
 		String s="";
 		if(blCSV)
		{
			for(int j=0;j<nColumnCount;j++)
			{
				if(j==0)
					s=getColumnString(oLog,j);
				else
					s+=FIELD_SEPARATOR+getColumnString(oLog,j);
			}
		}
		else//for xml
		{
			for(int j=0;j<nColumnCount;j++)
			{
				if(j==0)
					s="<rowdata t1="+"'"+convert(getColumnString(oLog,j))+"'";
				else
				{
					s+=" "+"t"+String.valueOf(j+1)+"="+"'"+convert(getColumnString(oLog,j))+"'";
					if(j==(nColumnCount-1))
						s+="/>";
				}
			}
		}
		return s;
 	}
 	private static String convert(String s)
	{
		if(s==null) return s;
        //replace &
        if (s.indexOf("&") != -1)
        {
            s = s.replaceAll("&", "&amp;");
        }

        //replace <
        if (s.indexOf("<") != -1)
        {
            s = s.replaceAll("<", "&lt;");
        }

        //replace >
        if (s.indexOf(">") != -1)
        {
            s = s.replaceAll(">", "&gt;");
        }
        //replace '
        if (s.indexOf("'") != -1)
        {
            s = s.replaceAll("'", "&apos;");
        }
        //replace "
        if (s.indexOf("\"") != -1)
        {
            s = s.replaceAll("\"", "&quot;");
        }
        return s;
	}
	/**
	 * Picks the panel helper by the record's runtime type. A record of any other type yields an
	 * empty cell.
	 */
	private static String getColumnString(Object oLog,int nColumn)
	{
		if(oLog instanceof LoginLog)
	    {
	    	LoginLog log=(LoginLog)oLog;
			// String.valueOf turns the login panel's cell value into text.
			return String.valueOf(UILoginLogPanel.getColunmString(log,nColumn));
	    }
	    else
	    if(oLog instanceof SysLog)
	    {
	    	SysLog log=(SysLog)oLog;
			return UISysLogPanel.getColunmString(log,nColumn);
	    }
	    else
	    if(oLog instanceof UserOPLog)
	    {
	    	UserOPLog log=(UserOPLog)oLog;
			return UIUserLogPanel.getColunmString(log,nColumn);
	    }
	    else
	    if(oLog instanceof InventoryLog)
	    {
	    	InventoryLog log=(InventoryLog)oLog;
			return UIInvLogPanel.getColunmString(log,nColumn);
	    }
	    return "";
	}
}

/*
 * Exports log tables to a CSV or XML file that the user picks in a save dialog. exportCurrentPage
 * writes the rows already loaded in a panel's table on the calling thread. exportAll shows a modal
 * progress dialog and hands the paged server export to LogExportThread. Both paths share
 * getFileName, the header and footer writers, and one format: CSV has a header line and one line
 * per row, while XML has a <logs> root holding a <title> of column names and one <rowdata> element
 * per row. After a successful export, log records an operation-log entry.
 */
package com.fenterix.nms.lm.client.gui.util;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.LMCursorUtil;
import com.fenterix.nms.lm.client.gui.ui.panel.UIInvLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UILoginLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UISysLogPanel;
import com.fenterix.nms.lm.client.gui.ui.panel.UIUserLogPanel;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

public class LogExport implements Constants
{
	/**
	 * The format comes from the chosen path: a name ending in .csv, in any case, is written as
	 * CSV, and every other name is written as XML.
	 */
	public static final String EXPORT_CVSEXTENSION = "csv";
	public static final String EXPORT_XMLEXTENSION = "xml";

	/**
	 * Header names and cells are joined with this separator exactly as they are.
	 */
	public static final String FIELD_SEPARATOR = ",";
	/**
	 * This is the number of records requested per server query in LogExportThread, so 12000
	 * records take three queries.
	 */
	public static final int PAGE_SIZE = 5000;


	/**Export the logs shown on the current page
	 * @param tbHeaderOriginal parent component of the dialogs.
	 * @param sNodeName
	 */
	public static void exportCurrentPage(Component tbHeaderOriginal , String sNodeName)
	{
		// This stays null when sNodeName matches none of the four panel names or that panel is not
		// registered, and then the method returns without showing any dialog.
		UBaseTable dtm=null;

			if("Operation Log".equals(sNodeName))
			{
				UIUserLogPanel p=(UIUserLogPanel)LMClientStore.getInstance().getPanel("Operation Log");
				if (p!=null)
	    			dtm	=(UBaseTable)p.getLogTable();
			}


			if("System Log".equals(sNodeName))
			{
				UISysLogPanel p=(UISysLogPanel)LMClientStore.getInstance().getPanel("System Log");
				if (p!=null)
					dtm	=(UBaseTable)p.getLogTable();
			}

			if("Login Log".equals(sNodeName))
			{
				UILoginLogPanel p=(UILoginLogPanel)LMClientStore.getInstance().getPanel("Login Log");
				if (p!=null)
					dtm	=(UBaseTable)p.getLogTable();
			}

			if("Inventory Log".equals(sNodeName))
			{
				UIInvLogPanel p=(UIInvLogPanel)LMClientStore.getInstance().getPanel("Inventory Log");
				if (p!=null)
					dtm	=(UBaseTable)p.getLogTable();
			}

		if(dtm!=null)
		{
			// An empty name means the user cancelled the chooser or declined to overwrite.
			String sFileName=getFileName(tbHeaderOriginal,sNodeName);
			if("".equals(sFileName)) return ;

			// The audit entry is recorded only when export wrote the whole file.
			if (export(tbHeaderOriginal, dtm, sFileName))
				log(sNodeName);

			System.out.println(sNodeName+" export current page.Size="+dtm.getRowCount());
		}
	}
	/**Export all logs
	 * @param tbHeaderOriginal parent frame of the progress dialog.
	 * @param sNodeName user log,sys log,login log,inventory log.
	 */
	public static void exportAll(Component tbHeaderOriginal , String sNodeName)
	{
		System.out.println(sNodeName+" export all");

		String sFileName=getFileName(tbHeaderOriginal,sNodeName);
		if("".equals(sFileName)) return;

		//setup UI
		JProgressBar pb = new JProgressBar();
		// The cast requires the parent component to be a JFrame. The dialog is modal, so
		// setVisible below blocks until the worker thread disposes it.
		JDialog dialog = new JDialog((JFrame)tbHeaderOriginal, true);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pb.setStringPainted(true);
		JPanel panel=new  JPanel();
		panel.setBorder(new  EtchedBorder());
		panel.add(pb);
		dialog.setContentPane(pb);
		//Show UI
		Dimension dScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// This centres a 445x50 dialog. On a 1920x1080 screen, wx = (1920-445)/2 = 737 and wy =
		// (1080-50)/2 = 515.
		int wx = (dScreenSize.width - 445) / 2;
		int wy = (dScreenSize.height - 50) / 2;
		dialog.setBounds(wx, wy, 445, 50);
		dialog.setTitle(MgProperties.getResourceString("export_file"));
		Thread t = new Thread(new LogExportThread(pb,dialog, sFileName,sNodeName));

		// The thread must start before setVisible, because setVisible on a modal dialog does not
		// return until the dialog is disposed.
		t.start();
		dialog.setVisible(true);
	}
	private static boolean export(Component tbHeaderOriginal , UBaseTable dtm, String sFileName)
	{
		PrintWriter out;
		boolean blCSV = false;
		boolean blDone = false;
		if (sFileName.toLowerCase().endsWith("."+EXPORT_CVSEXTENSION))
    	{
			blCSV=true;
    	}
		// The wait cursor is closed after both the success path and the failure path.
		LMCursorUtil.openWaitCursor();

		try
		{
			  // The file opens in append mode, and getFileName deletes an existing file after the
			  // overwrite is confirmed. CSV uses the platform default charset. XML uses GB2312
			  // when the client language is zh and ISO-8859-1 otherwise, matching the declaration
			  // that exportHeader writes.
			  out = new PrintWriter(new BufferedWriter
			          (blCSV ? new  FileWriter(sFileName,true)
			                 : new OutputStreamWriter(new FileOutputStream(sFileName,true),
			                   "zh".equalsIgnoreCase(ClientCommonStore.getInstance().getTopoApi().getLanguage()) ? "GB2312" : "ISO-8859-1")));
			  // For XML the order is required: declaration, root and title first, then the rows,
			  // then the closing root tag.
			  exportHeader(out,dtm,blCSV) ;
			  exportContent(out,dtm,blCSV) ;
              exportBackRootTag(out,blCSV);
			  out.close();
			  // PrintWriter reports write errors through checkError instead of throwing, so the
			  // catch below sees IOExceptions mainly from opening the file.
			  blDone = true;
        }
        catch  (Exception e)
        {
        	// IOExceptions are shown as an I/O error, other exceptions as a failed export.
        	if(e instanceof IOException)
        		JOptionPane.showMessageDialog(tbHeaderOriginal,MgProperties.getResourceString("IO_Error"));
        	else
        		JOptionPane.showMessageDialog(tbHeaderOriginal, "Export failed: "+e.getMessage(), "Export", JOptionPane.ERROR_MESSAGE);
        	System.err.println(e.getMessage());
        }

		LMCursorUtil.closeWaitCursor();
		return blDone;
	}
	private static void exportHeader(PrintWriter out,UBaseTable dtm,boolean blCSV)
	{
		// Copies the table model's column names so that the String[] overload can write them.
		String[] arr=new String[dtm.getColumnCount()];
		for(int i=0;i<dtm.getColumnCount();i++)
		{
			arr[i]=dtm.getColumnName(i);
		}
		exportHeader(out,arr,blCSV);
	}
	private static void exportContent(PrintWriter out,UBaseTable dtm,boolean blCSV)
	{
		String s="";
		// Each row becomes one line built from getValueAt(...).toString(), so a null cell throws
		// and export reports it as a failed export.
		for(int i=0;i<dtm.getRowCount();i++)
		{
			if(blCSV)
			{
				for(int j=0;j<dtm.getColumnCount();j++)
				{
					if(j==0)
						s=dtm.getValueAt(i,j).toString();
					else
						s+=FIELD_SEPARATOR+dtm.getValueAt(i,j).toString();
				}
			}
			else//for xml
			{
				for(int j=0;j<dtm.getColumnCount();j++)
				{
					if(j==0)
						s="<rowdata t1='"+convert(dtm.getValueAt(i,j).toString())+"'";
					else
					{
						s+=" "+"t"+String.valueOf(j+1)+"="+"'"+convert(dtm.getValueAt(i,j).toString())+"'";
						if(j==(dtm.getColumnCount()-1))
							s+="/>";
					}
				}
			}
			out.println(s);
		}
	}

	/**Export head of file.
	 * @param out
	 * @param arrHeader
	 */
	protected static void exportHeader(PrintWriter out,String[] arrHeader
	,boolean blCSV)
	  {
		  String s="";
		  if(blCSV)
		  {
		  	for(int i=0;i<arrHeader.length;i++)
					if(i==0)
			  		  	s=arrHeader[0];
			  		else
			  			s+=FIELD_SEPARATOR+arrHeader[i];
		  	out.println(s);
		  }
		  else
		  {
		  		// The declared encoding must match the charset chosen when the writer is opened in
		  		// export and in LogExportThread.run.
		  		if("zh".equalsIgnoreCase(ClientCommonStore.getInstance().getTopoApi().getLanguage()))
		  			s="<?xml version="+"\"1.0\""+" encoding="+"\"GB2312\"?>";
		  		else
		  			s="<?xml version="+"\"1.0\""+" encoding="+"\"iso-8859-1\"?>";
				out.println(s);
				//<logs>
				s="<logs>";
				out.println(s);
				//<title />
				s="<title";
				for(int i=0;i<arrHeader.length;i++)
			  		s+=" "+"t"+String.valueOf(i+1)+"="+"'"+arrHeader[i]+"'";
			  	s+=" />";
			  	out.println(s);
		  }
	  }
	private static String getFileName(Component tbHeaderOriginal ,String sNodeName)
	{
		String sExportTip=MgProperties.getResourceString("export_file");

		JFileChooser fileChooser=new JFileChooser();
		// Removes the default accept-all filter, so only the CSV and XML filters are offered.
		fileChooser.removeChoosableFileFilter(fileChooser.getFileFilter());
		fileChooser.addChoosableFileFilter(new SimpleFileFilter(sExportTip+"("+EXPORT_CVSEXTENSION+")",EXPORT_CVSEXTENSION));
		fileChooser.addChoosableFileFilter(new SimpleFileFilter(sExportTip+"("+EXPORT_XMLEXTENSION+")",EXPORT_XMLEXTENSION));
		// The default file name depends on the log type and ends in .xml, so XML is the
		// preselected format.
		String f="logs.xml";
		if("Operation Log".equals(sNodeName))
			f="userOpLogs.xml";
		else if("System Log".equals(sNodeName))
			f="sysLogs.xml";
		else if("Login Log".equals(sNodeName))
			f="loginLogs.xml";
		else if("Inventory Log".equals(sNodeName))
			f="inventoryLogs.xml";

		File file=new File(f);

		fileChooser.setSelectedFile(file);

		String sFileName="";

			int nRet=fileChooser.showSaveDialog(tbHeaderOriginal);
			if(JFileChooser.APPROVE_OPTION==nRet)
			{
				sFileName=fileChooser.getSelectedFile().getPath();
				// A name without .csv or .xml gets the extension of the selected filter, whose
				// description contains the extension text.
				if(sFileName!=null
			    	&&!sFileName.toLowerCase().endsWith("."+EXPORT_CVSEXTENSION)
			    	&&!sFileName.toLowerCase().endsWith("."+EXPORT_XMLEXTENSION))
				{
					if(fileChooser.getFileFilter().getDescription().indexOf(EXPORT_CVSEXTENSION)>=0)
					{
						sFileName+="."+EXPORT_CVSEXTENSION;
					}
					else
					{
						sFileName+="."+EXPORT_XMLEXTENSION;
					}
				}
				if(sFileName!=null&&!"".equals(sFileName))
				{

				   File f1 = new File(sFileName);
				   if (f1.exists())
				   {
				      // Any answer other than yes, including closing the dialog, returns an empty
				      // name.
				      int nUserChoice=JOptionPane.showConfirmDialog(tbHeaderOriginal,MgProperties.getResourceString("confirm_overwrite_file"),MgProperties.getResourceString("title_confirm"),JOptionPane.YES_NO_OPTION);
				      if(nUserChoice!=JOptionPane.YES_OPTION)
				      {
				      	if(nUserChoice!=JOptionPane.OK_OPTION)
				      	return "";
				      }
				      // Deleting here is what lets the append-mode writers start from an empty
				      // file.
				      f1.delete();
				   }

				}
				else return "";
			}
			else return "";
		return sFileName;
	}
	/**
	 * Closes the XML root element. CSV has no footer.
	 */
	protected static void exportBackRootTag(PrintWriter out,boolean blCSV)
	{
	  if (!blCSV)
	  {
		  	String s="</logs>";
			out.println(s);
	  }
	}
	public static void log(String sNodeName)
	{
		try{
			// The audited object defaults to the operation-log entry and is overridden only for
			// system and login logs, so inventory exports are recorded under the default.
			String sOperationObeject=MgProperties.getResourceString("User Operaiton Log");
			String sOperationType=MgProperties.getResourceString("log export");
			if("System Log".equals(sNodeName))
				sOperationObeject=MgProperties.getResourceString("System Log");

			if("Login Log".equals(sNodeName))
				sOperationObeject=MgProperties.getResourceString("Login Log");
			// The local host address fills both address arguments of the entry.
			String sLocalHost=InetAddress.getLocalHost().getHostAddress();

			UserOPLog log=
				new UserOPLog(4,sLocalHost,sLocalHost,
					ClientCommonStore.getInstance().getTopoApi().getUserName(),
					sOperationObeject,
					sOperationType,
					"-");

			LogManagerClient api=new LogManagerClient();
			api.recordLog(log);
			}
		    catch(Exception e)
		    {
		    	// Failures are printed and swallowed, so a failed audit does not affect an export
		    	// that has already finished.
		    	System.out.println(e);
		    }
	}
	/**
	 * '&' must be replaced first. Otherwise the entities produced later would be escaped again, so
	 * "<" would end up as "&amp;lt;". Null is returned unchanged.
	 */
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
            // Attribute values are quoted with single quotes, so escaping ' stops a value from
            // ending its attribute early.
            s = s.replaceAll("'", "&apos;");
        }
        //replace "
        if (s.indexOf("\"") != -1)
        {
            s = s.replaceAll("\"", "&quot;");
        }
        return s;
	}
}

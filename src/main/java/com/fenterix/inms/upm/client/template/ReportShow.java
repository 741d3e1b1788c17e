/*
 * Builds a panel where the user picks a start and an end time in two calendar combo boxes and
 * presses one button to list stored report files for a report type. When the button fires, the
 * chosen times are formatted to text and validated. They are then parsed back into Date values and
 * loaded into calendars, which TemplateClientUtil.getReportFiles uses together with reportTypeId.
 * Results go to the ClientReportShow set through setParentDialog. The type and the parent are both
 * read only when the button fires, so callers set them before then.
 */
package com.fenterix.inms.upm.client.template;

import com.klg.jclass.util.value.DateValueModel;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.reportmgmnt.ClientReportShow;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.template.util.TemplateClientUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.util.CommonUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReportShow extends JPanel
{
    private DateValueModel dateValueModel2 = new DateValueModel();
    private DateValueModel dateValueModel3 = new DateValueModel();
    
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel startTimeLabel = new JLabel();
    JLabel endTimeLabel = new JLabel();
    
    JPanel jPanel3 = new JPanel();
    JButton btn_DYReport = UTButtonFactory.getInstance().createButton(50);
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Defaults to 0 until setReportTypeId is called; it is read only when the report button fires.
     */
    int reportTypeId;
    /**
     * While this is null, report files that are found are not shown anywhere; see showReportFiles.
     */
    ClientReportShow parentDialog = null;
	
	CalendarComboBox startTimeComboBox;
	CalendarComboBox endTimeComboBox;
	

    /**
     * An exception from jbInit is only printed, so the panel may be left partly built.
     */
    public ReportShow() {
        try {
            jbInit();
        }
        catch(Exception e) {
        e.printStackTrace();
        }
    }
    
    /**
     * Returns the start combo box's calendar as "yyyy/MM/dd HH:mm" text with US English symbols,
     * or an empty string when no calendar is set; the button handler treats empty text as missing
     * input. Seconds are dropped, so the start is compared with the current time at minute
     * precision.
     */
    private String getCurStartTime()
    {
        Locale re = null;
        
        Object temp = startTimeComboBox.getCalendar();
        
        String curStartTme = null;
     
        if (temp == null)
		{
            return "";
		}
        
		re = new Locale("en","US");
		
        SimpleDateFormat tempFormatter = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm", re);

        if (temp instanceof Calendar)
        {
            curStartTme = tempFormatter.format(((Calendar) temp).getTime());
        }
        else if (temp instanceof GregorianCalendar)
        {
            curStartTme = tempFormatter.format(((Calendar) temp).getTime());
        }
        
        return curStartTme;
    }    
    
    /**
     * Formats the end combo box the same way as getCurStartTime; an empty string means no end time
     * was chosen.
     */
    private String getCurEndTime()
    {
        Object temp = endTimeComboBox.getCalendar();
		String curEndTime = null;
		Locale re = null;
        
	re = new Locale("en","US");
	
        SimpleDateFormat tempFormatter = new SimpleDateFormat(
            "yyyy/MM/dd HH:mm", re);
				
        if (temp == null)
		{
            return "";
		}
		
        
        if (temp instanceof Calendar)
        {
            curEndTime = tempFormatter.format(((Calendar) temp).getTime());                
        }
        else if (temp instanceof GregorianCalendar)
        {
            curEndTime = tempFormatter.format(((Calendar) temp).getTime());                
        }
        else        
        {
        	curEndTime = dateValueModel3.getValue().toString();
        }
               
        return curEndTime;
    }
    

    /**
     * Puts the labels and combo boxes in an inner panel in the CENTER region and the report button
     * in a right-aligned panel in the EAST region.
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        startTimeLabel.setPreferredSize(new Dimension(60,21));
        endTimeLabel.setPreferredSize(new Dimension(60,21));
        startTimeLabel.setText(TextResource.getText("report_starttime"));
        endTimeLabel.setText(TextResource.getText("report_endtime"));
        
        // The adapter routes clicks to btn_DYReport_actionPerformed.
        btn_DYReport.addActionListener( new ReportShow_btn_DYReport_actionAdapter(this) );
        btn_DYReport.setMnemonic( btn_DYReport.getText().charAt(0) );
		    	
        startTimeComboBox = new CalendarComboBox(false, true);
        startTimeComboBox.setPreferredSize(new Dimension(200,21));
        startTimeComboBox.setLocale(Locale.getDefault());
        
        endTimeComboBox = new CalendarComboBox(false, true);
        endTimeComboBox.setPreferredSize(new Dimension(200,21));
        endTimeComboBox.setLocale(Locale.getDefault());
        
        LayoutHelper lh = new LayoutHelper();
        
        // Each control is registered under a letter that the template string "ABCD" refers to when
        // the layout is built.
        lh.addGUIElement(startTimeLabel, "A");
        lh.addGUIElement(startTimeComboBox, "B");
        lh.addGUIElement(endTimeLabel, "C");
        lh.addGUIElement(endTimeComboBox, "D");
        
        String [] base = {"ABCD"};
        
        JPanel selPan = new JPanel(new BorderLayout());
        
        selPan.add(lh.layout(base, (byte) 1), BorderLayout.WEST);
        JPanel buPan = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        
        buPan.add(btn_DYReport);
        
        add(selPan, BorderLayout.CENTER);
        add(buPan, BorderLayout.EAST);     
    }

    /**
     * Validates in a fixed order and stops at the first failure, each with its own message:
     * missing start, missing end, start not before now, end not after start, unparsable text.
     * After that it asks TemplateClientUtil for the report files of reportTypeId in that range.
     */
    void btn_DYReport_actionPerformed(ActionEvent e) 
    {
    	String startTime = getCurStartTime();
    	String endTime = getCurEndTime();  
    	
    	if( startTime == null || startTime.equals("") )
    	{
    		DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));
    		return;
    	}
    	else if(endTime==null || endTime.equals(""))
    	{
    		DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning3"));
    		return;
    	}
    	
		Date startDate = null;
		Date endDate = null;
		Date curDate = new Date();
		Calendar startCalendar = null;
		Calendar endCalendar = null;
		// In GMT-based mode the calendars use the GMT zone; the Date values set into them are the
		// same instants in either mode.
		if(CommonUtil.isGMTBasedMode())
		{
			startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		}
		else
		{
			startCalendar = Calendar.getInstance();
			endCalendar = Calendar.getInstance();
		}
	
		try
		{
			// The text is parsed in the JVM default zone; the pattern "d" also accepts the
			// two-digit days the formatter writes.
			startDate = new SimpleDateFormat("yyyy/MM/d HH:mm").parse(startTime);
			endDate = new SimpleDateFormat("yyyy/MM/d HH:mm").parse(endTime);
			// compareTo returning 0 fails both checks, so the start must be strictly before now
			// and the end strictly after the start.
			if(startDate.compareTo(curDate) >= 0)
			{
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning4"));
				return;
			}	
			else if(endDate.compareTo(startDate) <= 0)
			{
				DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning5"));
				return;
			}
				
			startCalendar.setTime(startDate);
			endCalendar.setTime(endDate);
		}
		catch(Exception event)
		{
			// A parse failure shows the same message as a missing start time.
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("template_DifineDiscreteTime_warning1"));			
			return;
		}
		
		// The result is cast to ArrayList; an empty list shows a notice instead of filling the
		// table.
		ArrayList reportFileList = (ArrayList)TemplateClientUtil.getReportFiles(reportTypeId, startCalendar, endCalendar);
		if (reportFileList.isEmpty())
		{
			DialogTool.showInfoDialog(MainFrame.getInstance(), TextResource.getText("report_file_num_zero"));
		}
		else
		{	
			showReportFiles(reportFileList);
		}	
    }
    
    
    /**
     * Hands the list to the parent dialog's table; it does nothing when setParentDialog was never
     * called.
     */
    public void showReportFiles(ArrayList reportFiles)
    {
    	if (parentDialog != null)
		{
    		parentDialog.setTable(reportFiles);
		}
    }    
    

    public void setReportTypeId(int reportTypeId)
    {
    	this.reportTypeId = reportTypeId;
    }
    public void setParentDialog(ClientReportShow parent)
    {
    	this.parentDialog = parent;
    }
}

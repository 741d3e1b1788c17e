/*
 * Modal Swing dialog that loads the current interval archive policy for either history alarms or
 * events, shows it as a period choice and a start hour, and saves the user's edit. The constructor
 * fetches the API handles, calls build (which runs initComponents and then lays out the panel),
 * then setCurrentValues, which needs the combo boxes to exist already, and finally shows the
 * dialog. On OK a single ArchivePolicy is sent whose description has the form "<period>@HH:mm:ss",
 * the same form setCurrentValues parses back. clientType chooses the API, the data source token
 * and the file-name prefix.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.inf.ClientEventAPI;
import com.fenterix.ems.fm.client.inf.ClientHistoryAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Dialog for setting the archive schedule of history alarms or events.
 */
public class ArchiveSchedule extends JDialog {

    private JLabel atTimeLabel;
    private JLabel archiveDataLabel;
    private JLabel forLabel;
    private JLabel agoLabel;
    private JLabel noteLabel;
    private JLabel archiveStartTimeLabel;
    private JLabel oclkLabel;

    private JCheckBox historyCheckBox;
    private JCheckBox eventCheckBox;

    private JButton okButton;
    private JButton cancelButton;
    /**
     * The selected index links three mappings that must stay in the same order: scheduleOptions,
     * the period tokens "week", "halfMonth", "month", "2month", "3month", and the note keys used
     * by the schedule listener.
     */
    private JComboBox scheduleCombo;
	/**
	 * The selected index is taken directly as the hour of day (0-23), because timeOptions lists
	 * the hours in ascending order from 0.
	 */
	private JComboBox startTimeCombo;

    private CalendarComboBox timeChooser1;

    /**
     * Resource keys of the schedule options.
     */
    private String[] scheduleOptions = {
        "everyoneweek", "everyhalfmonth", "everyonemonth", "everytwomonth", "everythreemonth"
    };
    /**
     * Resource keys of the start hour options.
     */
	private String[] timeOptions = {
		"0", "1", "2", "3", "4",
		"5", "6", "7", "8", "9",
		"10", "11", "12", "13", "14",
		"15", "16", "17", "18", "19",
		"20", "21", "22", "23"
		};
	
	
	/**
	 * Set once in the constructor. clientType decides which of historyAlarmapi and eventApi is
	 * read and written.
	 */
	ClientHistoryAlarmAPI historyAlarmapi=null;
	/**
	 * Compared with equals() throughout, so it must not be null. A value other than "historyalarm"
	 * or "event" leaves the note empty, loads nothing and sends a policy with a null data source.
	 */
	String clientType=null;
	ClientEventAPI eventApi=null;
	UFaultAPI utfaultAPI = null;
	/**
	 * Passed to writeOperationLog only after the archive schedule has been saved without an
	 * exception.
	 */
	protected String userName=null;
	protected String clientIPAddress=null;


    /**
     * Creates and shows the archive schedule dialog.
     * @param f Frame parent frame
     * @param _clientType "historyalarm" or "event"
     */
    public ArchiveSchedule(Frame f, String _clientType) {
        // Modal, so the setVisible(true) call at the end of the constructor does not return until
        // the dialog is disposed.
        super(f, true);
        this.clientType=_clientType;
	       utfaultAPI = FMClientUtil.getFaultAPI();
	       userName=FMClientUtil.getUserName();
	       clientIPAddress=FMClientUtil.getClientAddress();

       	historyAlarmapi = FMClientUtil.getHistoryAlarmAPI();
       	eventApi = FMClientUtil.getEventAPI();
		   Container cont = null;

        //Add the Components
        cont = getContentPane();
        cont.setLayout(new BorderLayout());
        // build creates the combo boxes that setCurrentValues selects into, so it must run first.
        JComponent comp = build();
        cont.add(comp);
        Actions.registerHelp("fm_create_customView",comp,this);

        // Loading the saved selections after build means a failure here (for example a malformed
        // policy) escapes from the constructor before the dialog is shown.
        setCurrentValues();
        setTitle(getString("ArchiveSchedule"));
        pack();
        setLocationRelativeTo(f);
        setVisible(true);
    }

    /**
     * Set current values for the dialog box
     */
    private void setCurrentValues() {

		// Each interval policy for the matching data source is applied in turn, so if there are
		// several, the last one wins. For example, "month@03:00:00" splits on "@" into "month"
		// (schedule index 2) and "03:00:00". That part splits on ":" to "03", which gives hour
		// index 3. A missing token throws NoSuchElementException, and an hour outside 0-23 makes
		// setSelectedIndex throw.
		Vector curArcSch=null;
		if(clientType.equals("historyalarm")) {
			curArcSch=historyAlarmapi.getCurrentArchiveSchedule("historyAlarm");
			for(int i=0;i<curArcSch.size();i++){
				ArchivePolicy ap=(ArchivePolicy)curArcSch.get(i);
				if(ap.dataSource.equalsIgnoreCase("historyAlarm") && ap.policyCategory.equalsIgnoreCase("interval")){
					StringTokenizer strTknzr2=new StringTokenizer(ap.policyDesc,"@");
					String archiveTimePeriod=strTknzr2.nextToken();					
					// Matching ignores case. An unknown period leaves the default week selection.
					// Changing the schedule selection fires the combo's action listener, so the
					// note text follows the loaded period.
					if(archiveTimePeriod.equalsIgnoreCase("week")){
						scheduleCombo.setSelectedIndex(0);
    					}else if(archiveTimePeriod.equalsIgnoreCase("halfMonth")){
    						scheduleCombo.setSelectedIndex(1);
    					}else if(archiveTimePeriod.equalsIgnoreCase("month")){
    						scheduleCombo.setSelectedIndex(2);
    					}else if(archiveTimePeriod.equalsIgnoreCase("2month")){
    						scheduleCombo.setSelectedIndex(3);
    					}else if(archiveTimePeriod.equalsIgnoreCase("3month")){
    						scheduleCombo.setSelectedIndex(4);
    					}
					// Only the hour is used; the minutes and seconds of the stored time are
					// ignored.
					StringTokenizer strTknzr=new StringTokenizer(strTknzr2.nextToken(),":");
					String str=strTknzr.nextToken();
					int hh=Integer.parseInt(str); 
					startTimeCombo.setSelectedIndex(hh);    					
				}
			}
		}
		else if(clientType.equals("event")) {
			// Same parsing as the history-alarm branch, using the event API and the "event" data
			// source.
			curArcSch=eventApi.getCurrentArchiveSchedule("event");
			for(int i=0;i<curArcSch.size();i++){
				ArchivePolicy ap=(ArchivePolicy)curArcSch.get(i);
				if(ap.dataSource.equalsIgnoreCase("event") && ap.policyCategory.equalsIgnoreCase("interval")){
					StringTokenizer strTknzr2=new StringTokenizer(ap.policyDesc,"@");
					String archiveTimePeriod=strTknzr2.nextToken();					
					if(archiveTimePeriod.equalsIgnoreCase("week")){
						scheduleCombo.setSelectedIndex(0);
    					}else if(archiveTimePeriod.equalsIgnoreCase("halfMonth")){
    						scheduleCombo.setSelectedIndex(1);
    					}else if(archiveTimePeriod.equalsIgnoreCase("month")){
    						scheduleCombo.setSelectedIndex(2);
    					}else if(archiveTimePeriod.equalsIgnoreCase("2month")){
    						scheduleCombo.setSelectedIndex(3);
    					}else if(archiveTimePeriod.equalsIgnoreCase("3month")){
    						scheduleCombo.setSelectedIndex(4);
    					}
					StringTokenizer strTknzr=new StringTokenizer(strTknzr2.nextToken(),":");
					String str=strTknzr.nextToken();
					int hh=Integer.parseInt(str); 
					startTimeCombo.setSelectedIndex(hh);    					
				}
			}
		}
    }

    /**
     * initialize Components
     *
     */
    private void initComponents() {
        // Creates every widget and wires the schedule-change, Cancel and OK listeners. It is
        // called from build before layout.
        atTimeLabel = new JLabel(getString("atTime"));
        archiveDataLabel = new JLabel(getString("archiveData"));
        String noteLabelString = null;
        Calendar currentDate = Calendar.getInstance();
		Date dte = currentDate.getTime();
		SimpleDateFormat dtfTemp = new SimpleDateFormat("yyyy-MM-dd");
		// The date is captured once when the dialog is built and reused by the schedule listener,
		// so the file name shown is "HistoryAlarm_" or "EVENT_" plus this yyyy-MM-dd date plus
		// ".txt".
		String currentDateStr = dtfTemp.format(dte);

		String scheduleNote="";
		// The week note matches the combo's initial index 0.
		scheduleNote  = getString("everyoneweekNote");

        if(clientType.equals("historyalarm"))
	 	noteLabelString = "<html>" + getString("archiveNote") + " " + "<br>" +
	 	getString("theFileName") + " " + "HistoryAlarm_" + currentDateStr+".txt" + ".<br>" + scheduleNote + "</html>";
        else if(clientType.equals("event"))
		noteLabelString = "<html>" + getString("archiveNote") + " " + "<br>" +
		getString("theFileName") + " " + "EVENT_" + currentDateStr+".txt" + ".<br>" + scheduleNote + "</html>";

        noteLabel = new JLabel(noteLabelString);
        archiveStartTimeLabel = new JLabel(getString("archiveStartTime"));
		forLabel= new JLabel(getString("for"));
		agoLabel= new JLabel(getString("ago"));
		oclkLabel = new JLabel(getString("oclk"));

		historyCheckBox = new JCheckBox(getString("archiveHistoryAlarm"));
		eventCheckBox	= new JCheckBox(getString("archiveEventAlarm"));

        okButton = new JButton(getString("Ok"));
        okButton.setMnemonic('O');
        okButton.setPreferredSize(new Dimension(80, 24));
        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    disposeDialog();
                }
            });

        timeChooser1 = new CalendarComboBox(false, true);

        // The labels shown are the resource strings for the keys, but only the index is used when
        // saving.
        scheduleCombo = new JComboBox(getScheduleOptions());
	   scheduleCombo.setPreferredSize(new Dimension(75, 24));
	   startTimeCombo = new JComboBox(getStartTimeOptions());
   	   startTimeCombo.setPreferredSize(new Dimension(75, 24));

		// Rebuilds the full HTML note for the chosen period each time the selection changes,
		// including programmatic changes made by setCurrentValues.
		scheduleCombo.addActionListener(
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String noteLabelString=""; 	
				String scheduleNote="";
				scheduleNote  = getString("everyoneweekNote");

				if(scheduleCombo.getSelectedIndex()==0) {
					scheduleNote  = getString("everyoneweekNote");
				}else if(scheduleCombo.getSelectedIndex()==1) {
					scheduleNote =	getString("everyhalfmonthNote");
				}else if(scheduleCombo.getSelectedIndex()==2) {
					scheduleNote =	getString("everyonemonthNote");
				}else if(scheduleCombo.getSelectedIndex()==3) {
					scheduleNote =	getString("everytwomonthNote");
				}else if(scheduleCombo.getSelectedIndex()==4) {
					scheduleNote =	getString("everythreemonthNote");
				}
              System.out.println("clientType is : "+ clientType);
				if(clientType.equals("historyalarm"))
		            noteLabelString = "<html>" + getString("archiveNote") + " " + "<br>" +
 	         		getString("theFileName") + " " + "HistoryAlarm_" + currentDateStr+".txt" + ".<br>" + scheduleNote + "</html>";
 	         	else if(clientType.equals("event"))
		            noteLabelString = "<html>" + getString("archiveNote") + " " + "<br>" +
    	                getString("theFileName") + " " + "EVENT_" + currentDateStr+".txt" + ".<br>" + scheduleNote + "</html>";
				noteLabel.setText(noteLabelString);
			}
		}
		);

		okButton.addActionListener(
		new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				Vector vect=new Vector();

				timeChooser1.getCalendar();
				String dataSource=null;
				String policyCategory =null;
				String policyDesc=null;
			    // These mixed-case tokens are the data-source names that setCurrentValues filters
			    // on when loading.
			    if(clientType.equals("historyalarm"))
		        		dataSource="historyAlarm";
				else if(clientType.equals("event"))
					dataSource="event";

				policyCategory="interval";

				// Only the time of this Calendar matters, because the date part is dropped by the
				// HH:mm:ss format. For example, hour index 7 gives "07:00:00".
				Calendar rightNow = Calendar.getInstance();
				rightNow.set(Calendar.HOUR_OF_DAY, startTimeCombo.getSelectedIndex());
				rightNow.set(Calendar.MINUTE, 0);
				rightNow.set(Calendar.SECOND, 0);
				SimpleDateFormat dtfTemp = new SimpleDateFormat("HH:mm:ss");
			    String sTime = dtfTemp.format(rightNow.getTime());
			    // For example, index 1 with hour 7 produces "halfMonth@07:00:00".
			    if(scheduleCombo.getSelectedIndex()==0) {
			        policyDesc="week";
				 }else if(scheduleCombo.getSelectedIndex()==1) {
				 	policyDesc="halfMonth";
				 }else if(scheduleCombo.getSelectedIndex()==2) {
				 	policyDesc="month";
				 }else if(scheduleCombo.getSelectedIndex()==3) {
				 	policyDesc="2month";
				 }else if(scheduleCombo.getSelectedIndex()==4) {
				 	policyDesc="3month";
				 }
				 policyDesc= policyDesc+"@"+ sTime;

				 // The vector sent to the API always holds this one policy.
				 ArchivePolicy archPolicy=new ArchivePolicy(dataSource, policyCategory, policyDesc,"");
		    		vect.add(archPolicy);

               if(clientType.equals("historyalarm"))
               {

			         // The operation log is written only if the save returns normally. Any
			         // exception from either call is shown to the user, and the dialog stays open.
			         try {
					 	historyAlarmapi.setArchiveSchedule(vect);
            			utfaultAPI.writeOperationLog(userName,clientIPAddress,FMConstant.OP_ARCHIVE,"HistoryAlarm-ArchiveAtSchedule","History Alarm");
					 } catch (Exception ex) {
					 	JOptionPane.showMessageDialog(ArchiveSchedule.this, ex.toString(), getString("ArchiveSchedule"), JOptionPane.ERROR_MESSAGE);
					 	return;
					 }
			    }
               else if(clientType.equals("event"))
               {
			         try {
					 	eventApi.setArchiveSchedule(vect);
            			utfaultAPI.writeOperationLog(userName,clientIPAddress,FMConstant.OP_ARCHIVE,"Event-ArchiveAtSchedule","Event Alarm");
					 } catch (Exception ex) {
					 	JOptionPane.showMessageDialog(ArchiveSchedule.this, ex.toString(), getString("ArchiveSchedule"), JOptionPane.ERROR_MESSAGE);
					 	return;
					 }
			    }
				// Reached only when the save and the log write both succeed, because every failure
				// path returns first and leaves the dialog open for another try.
				disposeDialog();

			}
		}
		);
	} //initComponents()

    /**
     * close the dialog box
     *
     */
    private void disposeDialog() {
        // Hiding and disposing releases the window and lets the modal setVisible(true) in the
        // constructor return.
        setVisible(false);
        dispose();
    }

    /**
     * Add components
     *
     * @return the dialog panel
     */
    public JComponent build() {
        // Creates the fields that the layout below places, so it must come first.
        initComponents();

        // Five columns: label, gap, combo, gap, suffix. Content rows are 1 (title separator), 3
        // (schedule), 5 (start hour with the o'clock label), 7 (note), 9 (separator) and 11
        // (buttons), with 6dlu gaps between them.
        FormLayout fl = new FormLayout("left:max(50dlu;p),4dlu,75dlu,4dlu,left:75dlu",
                "p,6dlu,p,6dlu,p,6dlu,p,6dlu,p,6dlu,p");
        PanelBuilder builder = new PanelBuilder(fl);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        // Spans all five columns, as do the note, the lower separator and the button bar.
        builder.addSeparator(getString("ArchiveSchedule"), cc.xywh(1, 1, 5, 1));
        builder.add(archiveDataLabel, "1, 3");
        builder.add(scheduleCombo, "3, 3");
        builder.add(archiveStartTimeLabel, "1, 5");
        builder.add(startTimeCombo, "3, 5");
        builder.add(oclkLabel, "5, 5");
        builder.add(noteLabel, cc.xywh(1, 7, 5, 1));
		builder.addSeparator("", cc.xywh(1, 9, 5, 1));
        builder.add(buildButtonBar(), cc.xywh(1, 11, 5, 1));

        return builder.getPanel();
    }

    /**
     * add the Button bar
     *
     * @return the button bar
     */
    private JComponent buildButtonBar() {
        // The glue pushes OK and Cancel to the right edge, with a related gap between them.
        ButtonBarBuilder2 builder = new ButtonBarBuilder2();
        builder.addUnrelatedGap();
        builder.addGlue();
        builder.addButton(okButton);
        builder.addRelatedGap();
        builder.addButton(cancelButton);

        return builder.getPanel();
    }

    /**
     * Get the list of schedule options
     *
     * @return the String[] having list of schedule options
     */
    private String[] getScheduleOptions() {
        // Returns the resource strings in the same order as the keys, so combo indices match the
        // period mappings.
        String[] schOptions = new String[scheduleOptions.length];

        for (int i = 0; i < scheduleOptions.length; i++)
            schOptions[i] = getString(scheduleOptions[i]);

        return schOptions;
    }

    /**
     * Get the list of start time options
     *
     * @return the String[] having list of start time options
     */
    private String[] getStartTimeOptions() {
	    // The keys are the hour numbers themselves; whatever text each resolves to, its index
	    // remains the hour.
	    String[] timeOptStr= new String[timeOptions.length];

        for (int i = 0; i < timeOptions.length; i++)
            timeOptStr[i] = getString(timeOptions[i]);

        return timeOptStr;
    }

    /**
     * Looks up the display string for the given key.
     *
     * @param key The resource key.
     * @return the display string for the key
     */
    public String getString(String key) {
        // All visible text in the dialog, including the combo entries, goes through this lookup.
        return FMClientUtil.getString(key);
    }
}

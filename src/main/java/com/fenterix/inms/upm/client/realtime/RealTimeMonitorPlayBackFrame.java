/*
 * Plays back one monitor's stored performance samples as a value table and a chart of time-series
 * curves. The table has one row per selected instance and one column per selected measurement, and
 * its cells read the value map of the current sample. getPrev and getNext replace that map as they
 * move collectTime through the server's history. A curve is added from a table cell and takes a
 * free index in datasetOccupied, which is also its plot dataset and renderer index, while
 * colorModel keeps its colour for the table cells. Toolbar buttons and popup items all lead into
 * actionPerformed, and displayData draws the initial curves and the first sample.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.client.util.ImageWaitDialog;
import com.fenterix.client.util.WaitDialogWorker;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.realtime.chart.ChartPane;
import com.fenterix.inms.upm.client.realtime.chart.TimeSeriesLine;
import com.fenterix.inms.upm.client.realtime.chart.UPMRealTimeScaledNumber;
import com.fenterix.inms.upm.client.realtime.chart.UPMRealTimeStandardXYTipGenerator;
import com.fenterix.inms.upm.client.realtime.graph.Line;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Also receives callbacks: RTDisplaySetting reports new instance and measurement lists,
 * RTValueTable reports the selected cell, and ScaleSettingDialog reports a new curve scale through
 * the listener methods below.
 */
public class RealTimeMonitorPlayBackFrame extends UPMAbstractPlayBackFrame
				implements ActionListener, RTDisplaySettingChangeListener, 
						   TableSelectionChangeListener, ScaleChangedListener {
	/**
	 * Owner window; dispose checks its type to tell the owning main frame that this window closed,
	 * and the save flow uses it to place its dialogs.
	 */
	private JFrame parent = null;
	
	private JButton addLineButton = null;
	private JButton deleteLineButton = null;
	
    private JFileChooser fileChooser = null;
    /**
     * Maps each PMOidInstance to the raw string value of the current sample; getPrev and getNext
     * replace the whole map, and the table cells and new curve points read from it.
     */
    private Map cacheValues = new HashMap();
    private PlayBackTableModel playbackModel = null;
    private RTValueTable valueTable = null;
    /**
     * Curves currently drawn and their colours; the table renderer paints plotted cells in these
     * colours, and add, delete and clear keep it in step with datasetOccupied.
     */
    private ColorModel colorModel = new ColorModel();
    
    private JComboBox c_timeRange = null;
	private ChartPane graphPane = new ChartPane();

	/**
	 * Time in milliseconds of the sample now shown; it starts at the schedule start time and every
	 * chart window ends here. It stays 0 when no monitor is given.
	 */
	private long collectTime;

    private PMMonitor monitor = null;
    /**
     * Instance list chosen in the display settings; PlayBackTableModel takes one row per entry.
     */
    private List selectedInstanceList = null;
	/**
	 * Measurement list chosen in the display settings; PlayBackTableModel adds one column per
	 * entry after the instance column.
	 */
	private List selectedMeasurementList = null;
	
	/**
	 * Shared by every toolbar button that setButtonAttribute prepares.
	 */
	private ToolbarMouseListener fMouseListner = new ToolbarMouseListener();
	private final int BUTTON_SIZE_HEIGHT = 26;
	private final int BUTTON_SIZE_WIDTH = 26;
	private JSplitPane splitPane;
	
    JButton prevPageButton = null;
    JButton prevButton = null;
    JButton nextButton = null;
    JButton nextPageButton = null;
	
    private JComboBox cmb_scaleTypeSelect=null;
    private JComboBox c_maxy=null;
    private final String MANUAL_SCALE="manual_scale";
    private final String AUTO_SCALE="auto_scale";
    
    /**
     * Zoom-in needs three samples in a row above the Y maximum, and zoom-out needs twenty samples
     * in a row below half of it; the ratios drive adjustGraphPanelScale.
     */
    private final int EXCEEDMAXCOUNTER=3;
    private final int LESSMAXCOUNTER=20;
    private final double ZOOMINRATIO=1.2;//放大X%
    private final double ZOOMOUTRATIO=0.5;//值小于1-X%视为需要缩小
    
    /**
     * Static, so these run counts are shared by every open playback frame, not kept per window.
     */
    static int exceedMaxCount=0;
    static int lessMaxCount=0;
    
    //curve series held by each dataset index of the plot; null means the index is free
    private TimeSeriesLine [] datasetOccupied ;

    /**
     * The owner frame and monitor are stored first because initUI uses the monitor for the chart
     * title.
     */
    public RealTimeMonitorPlayBackFrame(JFrame frame, String title, PMMonitor monitor) {
        super(title,true,true,true);
        this.parent = frame;
        this.monitor = monitor;
        
        // Sizes the slot array before any curve can be added.
        resetDataSetOccupied();
        initUI();
        
        // Registered only after initUI has created the table.
        valueTable.setSelectionListener(this);
        
        // Both line buttons stay disabled until selectionChanged sees a cell.
        addLineButton.setEnabled(false);
        deleteLineButton.setEnabled(false);
        
        // Loads the table structure from the monitor's full lists, so at first every instance and
        // measurement is shown; collectTime is set only after initUI, so it is still 0 while the
        // toolbar combos fire their first events.
        if(monitor != null) {
	        instanceSettingChanged(monitor.getInstanceList());
	        measurementSettingChanged(monitor.getMeasList());
	        collectTime = monitor.getScheduleInfo().getStartTime();
        }

		// Installed after fireTable has called updateUI on the table.
		TableHeaderRender render = new TableHeaderRender(valueTable);
		valueTable.getTableHeader().setDefaultRenderer(render);
    }
    
    /**
     * Builds the toolbar on top and a vertical split below, with the chart above and the value
     * table underneath.
     */
    private void initUI() {
    	JPanel content = new JPanel(new BorderLayout());
        JToolBar toolBar = new JToolBar();
        addButtons(toolBar);
        content.add(toolBar, BorderLayout.NORTH);
       
        playbackModel = new PlayBackTableModel();        
        valueTable = new RTValueTable(playbackModel);
        valueTable.setRowHeight(20);
        valueTable.getTableHeader().setReorderingAllowed(false);
        valueTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // All cells report String.class, so this renderer draws every cell.
        valueTable.setDefaultRenderer(String.class, new ColorRenderer(true));
        valueTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Right-click on a cell opens the add, delete, colour and scale menu from createPopupMenu.
        valueTable.addMouseListener(new popMenuListener(valueTable));
        
        // These delays are set on the shared ToolTipManager, so they apply to the whole
        // application, not just this table; dispose unregisters the table again.
        ToolTipManager.sharedInstance().registerComponent(valueTable);
        ToolTipManager.sharedInstance().setInitialDelay(10);
        ToolTipManager.sharedInstance().setReshowDelay(10);
        ToolTipManager.sharedInstance().setDismissDelay(2000);
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
   	    
      
        JScrollPane tableScrollPane = new JScrollPane(valueTable);
        
        // Integer tick units keep the Y axis from showing fractional labels.
        final ChartPanel cp = graphPane.getChartPanel();
        ((NumberAxis) graphPane.getChart().getXYPlot().getRangeAxis()).setStandardTickUnits(NumberAxis.createIntegerTickUnits());

        
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOneTouchExpandable(true);
        splitPane.add(cp);
        splitPane.add(tableScrollPane);
        // A proportional location needs the pane's size; displayData sets the same proportion
        // again.
        splitPane.setDividerLocation(0.75);
        content.add(splitPane, BorderLayout.CENTER);
        
        this.setContentPane(content);
        System.out.println("height:" + this.getHeight());

        graphPane.setPaneMove(false);
        // Title shows monitor name, network element and the interval converted from milliseconds
        // to seconds, e.g. 60000 ms gives "60S".
        if(monitor != null) {
        	graphPane.setTitle(monitor.getName() + ", " + monitor.getNE().toString() +
        					   ", " + (monitor.getInterval()/1000) + "S");
        }
        
    }

    
    /**
     * Removes this window from whichever main frame opened it before the normal frame disposal.
     */
    public void dispose() {
		ToolTipManager.sharedInstance().unregisterComponent(valueTable);
        if(parent instanceof RealTimeMainFrame) {
			((RealTimeMainFrame) parent).remove(monitor, this);      
        }
        if(parent instanceof RTSnapshotMainFrame) {
			((RTSnapshotMainFrame) parent).remove(this);      
        }
        super.dispose();
    }

	/**
	 * The period is in minutes, as chosen in the time-range combo.
	 */
	private void setDomainAxisTimeRange(long minute){
		graphPane.setTimePeriod(minute);
	}
    
    /**
     * Fixes each toolbar button to 26 by 26 pixels with no border or rollover.
     */
    private void setButtonAttribute(JButton button)
	{
		button.setMinimumSize(new Dimension(BUTTON_SIZE_WIDTH,
												BUTTON_SIZE_HEIGHT));
		button.setMaximumSize(new Dimension(BUTTON_SIZE_WIDTH,
												BUTTON_SIZE_HEIGHT));
		button.setPreferredSize(new Dimension(BUTTON_SIZE_WIDTH,
												BUTTON_SIZE_HEIGHT));
		button.setFocusPainted(false);
		button.setBorder(BorderFactory.createEmptyBorder());
		button.addMouseListener(fMouseListner);
		button.setRolloverEnabled(false);
	}
    
    /**
     * Each button's action command is one of the branches in actionPerformed.
     */
    private void addButtons(JToolBar toolBar) {
    	JButton button = null;
    	
        button = new UPMButton(RTResource.getImage("images/display_setting.gif"));
        button.setToolTipText(RTResource.getString("display_setting"));
        button.setActionCommand("setting");
        button.addActionListener(this);
        setButtonAttribute(button);
        toolBar.add(button);
          
        toolBar.add(new JLabel("  "));
        
        addLineButton = new UPMButton(RTResource.getImage("images/add_line.gif"));
        addLineButton.setToolTipText(RTResource.getString("add_line"));
        addLineButton.setActionCommand("add_line");
        addLineButton.addActionListener(this);
        setButtonAttribute(addLineButton);
        toolBar.add(addLineButton);

        deleteLineButton = new UPMButton(RTResource.getImage("images/delete_line.gif"));
        deleteLineButton.setToolTipText(RTResource.getString("delete_line"));
        deleteLineButton.setEnabled(true);
        deleteLineButton.setActionCommand("del_line");
        deleteLineButton.addActionListener(this);
        setButtonAttribute(deleteLineButton);        
        toolBar.add(deleteLineButton);

        button = new UPMButton(RTResource.getImage("images/clear_line.gif"));
        button.setToolTipText(RTResource.getString("clear_line"));
        button.setActionCommand("clear_line");
        button.addActionListener(this);   
        setButtonAttribute(button);
        toolBar.add(button);
        
        toolBar.add(new JLabel("  "));
        
         
        prevPageButton = new UPMButton(RTResource.getImage("images/prev_page.gif"));
    	prevPageButton.setToolTipText(RTResource.getString("prev_page"));
        prevPageButton.setActionCommand("prev_page");
        prevPageButton.addActionListener(this);   
        setButtonAttribute(prevPageButton);
        toolBar.add(prevPageButton);

        prevButton = new UPMButton(RTResource.getImage("images/prev.gif"));
    	prevButton.setToolTipText(RTResource.getString("prev"));
        prevButton.setActionCommand("prev");
        prevButton.addActionListener(this);   
        setButtonAttribute(prevButton);
        toolBar.add(prevButton);
        
        nextButton = new UPMButton(RTResource.getImage("images/next.gif"));
    	nextButton.setToolTipText(RTResource.getString("next"));
        nextButton.setActionCommand("next");
        nextButton.addActionListener(this);   
        setButtonAttribute(nextButton);
        toolBar.add(nextButton);
        
        nextPageButton = new UPMButton(RTResource.getImage("images/next_page.gif"));
    	nextPageButton.setToolTipText(RTResource.getString("next_page"));
        nextPageButton.setActionCommand("next_page");
        nextPageButton.addActionListener(this);   
        setButtonAttribute(nextPageButton);
        toolBar.add(nextPageButton);
               
		toolBar.add(new JLabel("  "));
        
        button = new UPMButton(RTResource.getImage("images/Export16.gif"));
        button.setToolTipText(RTResource.getString("save_data"));
        button.setActionCommand("save_data");
        button.addActionListener(this);   
        setButtonAttribute(button);
        toolBar.add(button);
        
        
		//run space for align left and right toolbar items
		JPanel panel = new JPanel(new GridLayout(1, 0)) {
			public void paint(Graphics g) {				
			}
		};
		toolBar.add(panel);
		
        // The display strings are compared again in the listener and in getPrev, getNext and
        // updateScale, so all must use the same resource keys.
        Vector scaleType = new Vector();
        scaleType.add(RTResource.getString("manual_scale"));
        scaleType.add(RTResource.getString("auto_scale"));
		cmb_scaleTypeSelect = new JComboBox(scaleType);
 		cmb_scaleTypeSelect.setMaximumSize(new Dimension(130, 21));
 		cmb_scaleTypeSelect.setPreferredSize(new Dimension(130, 21));
 		// Auto scale lets the Y axis range itself and locks the max-Y combo; manual scale unlocks
 		// it and turns auto range off.
 		cmb_scaleTypeSelect.addActionListener(new ActionListener() {
 			public void actionPerformed(ActionEvent e) {
 				JComboBox cb = (JComboBox)e.getSource();
 				String scaleType = (String)cb.getSelectedItem();
 				if(scaleType.equals(RTResource.getString("auto_scale"))){
					// c_maxy is still null when setSelectedItem below fires this listener during
					// setup, so it is checked first.
					if(c_maxy!=null) c_maxy.setEnabled(false);
 					graphPane.getChart().getXYPlot().getRangeAxis().setAutoRange(true);
 				}
 				else{
 					if(c_maxy!=null) c_maxy.setEnabled(true);
 					graphPane.getChart().getXYPlot().getRangeAxis().setAutoRange(false);
 				}
 			}
 		});
 		// Fires the listener once at start, putting the axis on auto range.
 		cmb_scaleTypeSelect.setSelectedItem(RTResource.getString("auto_scale"));
 		toolBar.add("scaleType", cmb_scaleTypeSelect);
 		
        Vector valueList = new Vector();
        // Offers windows of 1 to 60 minutes.
        for(int i=1; i<=60; i++) 
        {      
            valueList.add((new Integer(i)).toString());
        }
        c_timeRange = new JComboBox(valueList);
        c_timeRange.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Any change of range enables all four paging buttons again, because earlier
                // paging may have disabled them.
                prevPageButton.setEnabled(true);
            	prevButton.setEnabled(true);
            	nextButton.setEnabled(true);
        		nextPageButton.setEnabled(true);
                JComboBox cb = (JComboBox)e.getSource();
                String time = (String)cb.getSelectedItem();
                // With collectTime still 0, which is the case during setup, the chart's own time
                // period is set; otherwise the date axis is set to end at the current sample, e.g.
                // 5 gives [collectTime - 300000, collectTime].
                if(time!=null&&!time.equals(""))
                {
                	if(0==collectTime)
                		setDomainAxisTimeRange(Long.parseLong(time));
                	else
                		((DateAxis) graphPane.getChart().getXYPlot().getDomainAxis())
                		.setRange(new Date(collectTime-Long.parseLong(time)*60*1000), new Date(collectTime));
                }
            }
        });
        // Selects 60 minutes and fires the listener once.
        c_timeRange.setSelectedIndex(c_timeRange.getItemCount()-1);
        Dimension d = c_timeRange.getPreferredSize();
        d.setSize(80, 21);
        c_timeRange.setMinimumSize(d);
        c_timeRange.setMaximumSize(d);
        c_timeRange.setPreferredSize(d);
        c_timeRange.setEditable(false);
        toolBar.add(new JLabel("   "));
        toolBar.add(new JLabel(RTResource.getString("Time_Range_Selection")+" "));
        toolBar.add("TimeRange", c_timeRange);
        
        Vector yaxis_valueList = new Vector();
        // Offers 100, 1000, 10000, 100000 and 1000000; the combo is editable, so other values may
        // be typed.
        for(int i=100; i<=1000000; i*=10) 
        {      
            yaxis_valueList.add((new Integer(i)).toString());
        }
        c_maxy = new JComboBox(yaxis_valueList); 
        c_maxy.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox) e.getSource();
		        String maxStr = (String) cb.getSelectedItem();
		        try{
		        	int max = Integer.parseInt(maxStr);
		        	// Values under 10, the same value and unparsable text all put the current
		        	// maximum back; that setSelectedItem fires this listener again, which then
		        	// meets the equal-value test and returns.
		        	if (max < 10 ||max == graphPane.getMaxHeight() ){
		        		cb.setSelectedItem(Integer.toString(graphPane.getMaxHeight()));
		        		return;
		        	}
		        	graphPane.setMaxHeight(max);
		        }catch(Exception e1){
		        	cb.setSelectedItem(Integer.toString(graphPane.getMaxHeight()));
		        }
			}
        });
        
        // Disabled to match the auto-scale default chosen above.
        c_maxy.setEnabled(false);
        c_maxy.setEditable(true);
        c_maxy.setMaximumSize(new Dimension(100, 21));
        c_maxy.setPreferredSize(new Dimension(100, 21));
        toolBar.add(new JLabel("   "));
        toolBar.add(new JLabel(RTResource.getString("MAY_Y_Selection")+" "));
        toolBar.add("MAX_Y", c_maxy);
	
    }

    /**
     * Opens the settings dialog with the monitor's full lists and the current choices; the dialog
     * reports back through instanceSettingChanged and measurementSettingChanged.
     */
    public void displaySetting() {
        RTDisplaySetting settingDlg = new RTDisplaySetting(parent);
        if(monitor != null) {
			settingDlg.setMeasurementItemList(monitor.getMeasList());
			settingDlg.setInstanceList(monitor.getInstanceList());
		}
        settingDlg.setSelectedInstance(selectedInstanceList);
        settingDlg.setSelectedMeasurement(selectedMeasurementList);
        settingDlg.setListener(this);
        settingDlg.pack();
        SwingToolBox.centralizeWindow(settingDlg);
        settingDlg.show();        
    }

    
	//put data to line, for series & play.
	private void putDataToLine() {
		// Appends the current sample to every plotted curve at the second of collectTime.
		int count = colorModel.getCount();
		for(int i=0; i<count; i++) {
			PMOidInstance oidInstance = colorModel.getInstance(i);
			try {
				int dsid = getDatasetIdByOidInstance(oidInstance);
				// A curve whose key is missing from the sample gets no point for that time.
				String value = (String) cacheValues.get(oidInstance);
				if (null != value )
				{
					/*
					 * The raw value may not be a plain number, so it is normalized
					 * before being turned into a scaled number for the curve.
					 */
					String formatedValue = null;
					// The curve's data type decides how the raw string is normalized before
					// scaling.
					formatedValue = RTUtils.formatValue2ValidNonNegativeNumberString4RT(datasetOccupied[dsid].getDataType(), value);
					synchronized (datasetOccupied[dsid] )
					{
						if (-1 != dsid)
						{
							// The point stores a scaled number built from the normalized value and
							// the curve's scale, so updateScale can recompute it from the unscaled
							// value later.
							datasetOccupied[dsid].add(new Second(new Date(collectTime)), RTUtils.formatUnScaledValue2ScaledNumber4RT(formatedValue, datasetOccupied[dsid].getScale(), 2) );
						}
					}
				}
			} catch(Exception ee) {}
		}
		return;
	}

	//put data to line, for series & play.
	private void putDataToLine(PMOidInstance oidInstance) {
		// This variant truncates the value to an int before scaling, e.g. "12.7" with scale 2.0
		// adds 24.0; any parse or lookup failure is dropped by the empty catch.
		String value = (String) cacheValues.get(oidInstance);
		try {
			int displayValue=(int)Double.parseDouble(value);
			int dsid = getDatasetIdByOidInstance(oidInstance);

			synchronized (datasetOccupied[dsid])
			{
				if (-1 != dsid)
				{
					datasetOccupied[dsid].add(new Second(new Date(collectTime)), displayValue*datasetOccupied[dsid].getScale() );	
				}
			}
		} catch(Exception ee) {}
	}
	
	/**
	 * Moves the chart window to end at collectTime, e.g. 10 minutes gives [collectTime - 600000,
	 * collectTime], and repaints table and curves.
	 */
	public void RefreshUI()
	{
        valueTable.repaint();
        
        long timeRange = Integer.parseInt((String) c_timeRange.getSelectedItem());
        
        timeRange*=60*1000;
        graphPane.setTimeWindow(collectTime-timeRange, collectTime);
        graphPane.repaintLine();
    }

	/**
	 * Needs a non-null monitor, because it reads the schedule interval.
	 */
	public void displayData() {
		splitPane.setDividerLocation(0.75);

        long timeRange = Integer.parseInt((String) c_timeRange.getSelectedItem());

        // Sets both the explicit window and the chart's time period from the same minutes value.
        graphPane.setTimeWindow(collectTime-timeRange*60*1000, collectTime);
	
		setDomainAxisTimeRange(timeRange);
        timeRange*=60*1000; //毫秒
        long interval = monitor.getScheduleInfo().getInterval();
        int count = (int)(timeRange/interval);
        
        //at most 10 curves are added on first display
        int number=0;
		// The counter is advanced in the inner loop test, so it counts visited cells, not plotted
		// ones. With 3 measurement columns the first three rows supply 9 cells and the fourth
		// row's first cell is the tenth; after that the test fails at once for every cell.
		for(int i = 0; i<=valueTable.getRowCount()-1; i++) {//row
			for(int j = 1;j<=valueTable.getColumnCount()-1 && ++number <= 10; j++){//should skip the Instance column, so start from 1
				PMOidInstance oidInstance = playbackModel.getObjectAt(i,j);
				if(oidInstance != null) {
					Line line = colorModel.add(oidInstance, null);
					addNewSeries( oidInstance.getInstance(), oidInstance, line.getColor());
				}
			}
		}
        // Loads and plots the first stored sample after the start time, then aligns the window to
        // it.
        getNext(1);
        RefreshUI();
    }

    /**
     * Asks the server for up to count samples before collectTime; the result is true when any time
     * came back.
     */
    private boolean getPrev(int count) {
    	boolean isNeedRefreshUI = false;
    	LinkedHashMap data = RTServerAgent.getInstance().getPrevValue(monitor, collectTime, count);
    	if(data != null) {
            Object[] times = data.keySet().toArray();
            if(times.length > 0)
            	isNeedRefreshUI = true;
            // Entries are read in the map's insertion order, so the last non-empty entry sets
            // cacheValues and collectTime. Unlike getNext this adds no chart points; only the
            // table and the window move.
            for(int i=0; i<times.length; i++) {
                Long time = (Long) times[i];
                Map values = (Map) data.get(time);
                if(values != null && values.size() > 0) {
                    cacheValues = values;
                    collectTime = time.longValue();
                    String scaleType=(String) cmb_scaleTypeSelect.getSelectedItem();
                    //Initiate MAX_Y value if its auto scale and max_y is equal to 0. 
					if(scaleType.equals(RTResource.getString("auto_scale")) &&
							graphPane.getMaxHeight()==0)
						graphPane.setMaxHeight(100);
                }
            }
    	}
    	return isNeedRefreshUI;
    }            
    
    /**
     * Same walk as getPrev but forward from collectTime, and each non-empty sample is appended to
     * every plotted curve as it is reached.
     */
    private boolean getNext(int count) {
    	boolean isNeedRefreshUI = false;
    	LinkedHashMap data = RTServerAgent.getInstance().getNextValue(monitor, collectTime, count);
    	if(data != null) {
            Object[] times = data.keySet().toArray();
            if(times.length > 0)
            	isNeedRefreshUI = true;
            for(int i=0; i<times.length; i++) {
                Long time = (Long) times[i];
                Map values = (Map) data.get(time);
                if(values != null && values.size() > 0) {
                    cacheValues = values;
                    collectTime = time.longValue();
                    
                    String scaleType=(String) cmb_scaleTypeSelect.getSelectedItem();
                    //Initiate MAX_Y value if its auto scale and max_y is equal to 0. 
					if(scaleType.equals(RTResource.getString("auto_scale")) &&
							graphPane.getMaxHeight()==0)
						graphPane.setMaxHeight(100);
                    putDataToLine();
                }
            }
    	}
    	return isNeedRefreshUI;
    }

	/**
	 * Derives a new Y maximum from the largest value in the sample, changing it only after a run
	 * of samples with the same result; otherwise it returns the current maximum. The counters are
	 * reset whenever the opposite case starts or a zoom happens.
	 */
	private int adjustGraphPanelScale(Map curValueMap)
	{
		int graphMaxVertical=graphPane.getMaxHeight();
		int graphMinVertial=0;
		String intToStr=null;
		int graphVertical=graphMaxVertical;//初始y轴最大值
		double maxCollectValue=0;
		
		ArrayList valueList=new ArrayList();
		
	    Collection values = curValueMap.values();
		if(values != null && values.size() > 0) {	
		    
			valueList.addAll(values);
		    // The comparator returns 1 when o1 <= o2, so the list sorts in descending order and
		    // index 0 holds the largest value.
		    Collections.sort(valueList ,new Comparator(){
		    	public int compare(Object o1, Object o2) {
		    		return Double.parseDouble((String)o1) - Double.parseDouble((String)o2) <=0 ? 1 : -1;
		    	}
		    });
		    
		    maxCollectValue=Double.parseDouble((String)valueList.get(0));
		    if(maxCollectValue>graphMaxVertical){
		    	exceedMaxCount++;
		    	lessMaxCount=0;
		    	if(exceedMaxCount>=EXCEEDMAXCOUNTER){
		    		exceedMaxCount=0;
		    		// Grows by 20% until the value fits, e.g. a maximum of 100 and a value of 250
		    		// step 120, 144, 173, 208, 250, then the rounding below gives 300.
		    		do{
		    			graphVertical=(int) Math.round(graphVertical * ZOOMINRATIO)-graphMinVertial;
		    		}while(maxCollectValue>graphVertical);
		    		
			    	// Two-digit results become 100; longer ones keep only the first digit, add one
			    	// to it, and pad with zeros, e.g. 250 gives 300 and 1234 gives 2000.
			    	intToStr = Integer.toString(graphVertical);
			    	if(intToStr.length() <=2){
			    		graphVertical = 100;
			    	}else{
			    		//第一位取整增加1
				    	graphVertical = ((int)Math.pow(10,intToStr.length()-1))*(Integer.parseInt(intToStr.substring(0,1))+1);
			    	}
			    	System.out.println("Zoom In GraphVertical = " + graphVertical + ",maxCollectValue="+maxCollectValue + ",graphMaxVertical="+graphMaxVertical);
		    	}
		    }else if(maxCollectValue<graphMaxVertical-(graphMaxVertical-graphMinVertial)*ZOOMOUTRATIO){
		    	// Zoom-out waits for twenty samples in a row below the midpoint, e.g. below 500
		    	// when the maximum is 1000.
		    	lessMaxCount++;
		    	if(lessMaxCount>=LESSMAXCOUNTER){
		    		lessMaxCount = 0;
		    		// Values below 100 jump straight to the floor of 100.
		    		if(maxCollectValue < 100 ) return 100;
		    		// Shrinks by 25% until the value is no longer under half the maximum, e.g.
		    		// from 1000 with a value of 120 the steps are 750, 563, 422, 317, 238, and 238
		    		// is rounded down to 200.
		    		do{
		    			graphVertical=(int) Math.round(graphMinVertial + (graphVertical - graphMinVertial) * 0.75);
		    		}while(maxCollectValue < graphVertical - (graphVertical - graphMinVertial) * ZOOMOUTRATIO);
		    		
		    		intToStr = Integer.toString(graphVertical);
			    	if(intToStr.length() <=2){
			    		graphVertical = 100;
			    	}else{
				    	graphVertical = ((int)Math.pow(10,intToStr.length()-1))*(Integer.parseInt(intToStr.substring(0,1)));
			    	}
			    	System.out.println("Zoom Out GraphVertical = " + graphVertical + ",maxCollectValue="+maxCollectValue + ",graphMaxVertical="+graphMaxVertical);
		    	}
		    }
		}
		return graphVertical;
	}
	/**
	 * Handles all toolbar and popup commands; the cell commands act on the table's selected row
	 * and column, and column 0, the instance name, is always skipped.
	 */
	public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        if(cmd.equals("setting")) {
            displaySetting();
        } else if(cmd.equals("add_line")) {
            int row = valueTable.getSelectedRow();
            int col = valueTable.getSelectedColumn();
			// Two limits apply: the hard limit of 21 checked here ignores the click silently, and
			// the server's per-window limit below shows a warning instead.
			if(colorModel.getCount() < 21 && row >= 0 && col > 0) {
				PMOidInstance oidInstance = playbackModel.getObjectAt(row,col);
				if(oidInstance != null && !colorModel.contains(oidInstance)) {
					if(colorModel.getCount() >= RTServerAgent.getInstance().getMaxCurvePerWindow()) {
						Object[] options = {RTResource.getString("button_ok")};
						JOptionPane.showOptionDialog(null, RTResource.getString("more_10_counter")+RTServerAgent.getInstance().getMaxCurvePerWindow(),
									RTResource.getString("title_warning"),
									JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE,
									null,
									options,
									options[0]);
						return;
					}
					Line line = colorModel.add(oidInstance, null);
					addNewSeries(oidInstance.getInstance(), oidInstance, line.getColor());
					valueTable.fireSelectionChange();
					valueTable.repaint();
				}
			}
        } else if(cmd.equals("del_line")) {
            int row = valueTable.getSelectedRow();
            int col = valueTable.getSelectedColumn();
			if(row >= 0 && col > 0) {
				PMOidInstance oidInstance = playbackModel.getObjectAt(row,col);
				if(oidInstance != null) {
					// A remove result of -1 means the cell had no curve, so nothing else changes.
					int pos = colorModel.remove(oidInstance);
					if(pos != -1) {
						removeSeries(getDatasetIdByOidInstance(oidInstance));						
						valueTable.fireSelectionChange();
						valueTable.repaint();
						graphPane.repaint();
					}
				}
			}
        } else if(cmd.equalsIgnoreCase("color_setting")){
        	int row = valueTable.getSelectedRow();
            int col = valueTable.getSelectedColumn();
            if(row >= 0 && col > 0) {
            	PMOidInstance oidInstance = playbackModel.getObjectAt(row, col);
            	if(oidInstance != null) {
            		int pos = colorModel.getInstanceIndex(oidInstance);
            		if(pos != -1) {
            			int dsid = getDatasetIdByOidInstance(oidInstance);
            			if (-1 != dsid)
            			{
            				// Each curve has its own renderer at its dataset index, so series 0's
            				// paint there is the curve's colour; the chosen colour is written to
            				// both colorModel and the renderer so the cell and the line match.
            				Color linecolor	= (Color) graphPane.getChart().getXYPlot().getRenderer(dsid).getSeriesPaint(0);
                			Color choosedColor = null;
                			UIColorChooser chsr = new UIColorChooser(this, linecolor); 
                			int option = chsr.showDialog();
                			if(option == JOptionPane.OK_OPTION) {
                				choosedColor = chsr.getSelectedColor();
                			}
                			if (choosedColor != null) {
                				colorModel.setColor(pos, choosedColor);
    							graphPane.getChart().getXYPlot().getRenderer(dsid).setPaint(choosedColor);    								
                			}
            			}    			
            		}   
            	}
            }
		 } else if(cmd.equalsIgnoreCase("scale_setting")){
        	int row = valueTable.getSelectedRow();
            int col = valueTable.getSelectedColumn();
            PMOidInstance oidInstance = null;
            if(row >= 0 && col > 0) {
            	oidInstance = playbackModel.getObjectAt(row, col);
            	if(oidInstance != null) {
            		// The dialog reports back through updateScale and is centred on the screen
            		// using its preferred size.
            		ScaleSettingDialog scaleSettingDialog = new ScaleSettingDialog(this, oidInstance, true);
		        	scaleSettingDialog.addListener(this);
		        	int dsid = getDatasetIdByOidInstance(oidInstance);
            		if (-1 != dsid)
            			scaleSettingDialog.setScale(datasetOccupied[dsid].getScale());
            		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		            Dimension dlgSize = scaleSettingDialog.getPreferredSize();
		            scaleSettingDialog.setLocation((screenSize.width - dlgSize.width) / 2,
		                                   (screenSize.height - dlgSize.height) / 2);
		            scaleSettingDialog.show();
            	}
            }
        } else if(cmd.equals("clear_line")) {
        	// Walks every slot and removes each curve from both colorModel and the plot.
        	for (int i=0; i<datasetOccupied.length; i++)
        	{
        		if (null != datasetOccupied[i])
        		{
        			PMOidInstance oidInstance = datasetOccupied[i].getOidInstance();
        			if(oidInstance != null) {
        				int pos = colorModel.remove(oidInstance);
        				if(pos != -1) {
        					removeSeries( getDatasetIdByOidInstance(oidInstance));
        				}
        			}        			
        		}
        	}
			valueTable.fireSelectionChange();
			valueTable.repaint();
			graphPane.repaint();
        } else if(cmd.equals("prev_page")) {
        	// Paging does nothing while no curve is drawn.
        	if(!isThereSeriesOnChart())
                return;
        	
			long timeRange = Integer.parseInt((String) c_timeRange.getSelectedItem()); //minute
            timeRange*=60*1000; //milli-second
            long interval = monitor.getScheduleInfo().getInterval();
            // Example: 60 minutes at a 60000 ms interval gives 60 - 1 = 59, so collectTime steps
            // back 59 intervals and getPrev then fetches the one sample before that.
            int count = (int)(timeRange/interval)-1; //minus 1 to reserve current timepoint
            long oldCollectTime = collectTime; 
            collectTime = collectTime - interval*count;
			boolean isNeedRefreshUI = getPrev(1);
			if(isNeedRefreshUI) {
	            nextPageButton.setEnabled(true);
	            nextButton.setEnabled(true);
		        RefreshUI();
	        } else {
	        	// No earlier data: collectTime goes back to its old value and only this button is
	        	// disabled.
	        	prevPageButton.setEnabled(false);
	        	collectTime = oldCollectTime;
	        }
        } else if(cmd.equals("prev")) {
        	if(!isThereSeriesOnChart())
                return;
 			// One step back; when nothing is found both backward buttons are disabled until a
 			// forward move or a range change enables them again.
 			boolean isNeedRefreshUI = getPrev(1);
	        if(isNeedRefreshUI) {
	        	nextPageButton.setEnabled(true);
	            nextButton.setEnabled(true);
		        RefreshUI();
	        } else {
	            prevButton.setEnabled(false);
	        	prevPageButton.setEnabled(false);
	        }
        } else if(cmd.equals("next")) {
        	if(!isThereSeriesOnChart())
                return;
			// Forward moves always enable the backward buttons, even if no sample came back.
			getNext(1);
            prevPageButton.setEnabled(true);
            prevButton.setEnabled(true);
	        RefreshUI();
        } else if(cmd.equals("next_page")) {
        	if(!isThereSeriesOnChart())
                return;
            long timeRange = Integer.parseInt((String) c_timeRange.getSelectedItem());
            timeRange*=60*1000;
            long interval = monitor.getScheduleInfo().getInterval();
            // Fetches a whole window forward, e.g. 10 minutes at a 30000 ms interval gives 20
            // samples, each appended to the curves.
            int count = (int)(timeRange/interval);
            boolean isNeedRefreshUI = getNext(count);
            if(isNeedRefreshUI) {
	            prevPageButton.setEnabled(true);
	            prevButton.setEnabled(true);
		        RefreshUI();
	        }
        } else if(cmd.equals("save_data")) {
        	// add file chooser here
        	if(fileChooser == null) {
	            // Created once and reused; only the CSV and XML filters are offered, so
	            // getFileFilter below always returns a DataFileFilter.
	            fileChooser = new JFileChooser();
	            fileChooser.setAcceptAllFileFilterUsed(false);
	            FileFilter filter = new DataFileFilter("csv");
	            fileChooser.addChoosableFileFilter(filter);
				filter = new DataFileFilter("xml");
	            fileChooser.addChoosableFileFilter(filter);
	        }
	        
            // The chosen filter decides the format and writes the file through dispatchSaveFile.
            if(fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
           	 File file = fileChooser.getSelectedFile();
                DataFileFilter filter = (DataFileFilter) fileChooser.getFileFilter();
                filter.dispatchSaveFile(file);
            }
        }
    }
    
	/**
	 * True when any dataset slot holds a curve.
	 */
	private boolean isThereSeriesOnChart()
	{
		for (int i=0; i<datasetOccupied.length; i++)
			if (null != datasetOccupied[i])
				return true;
		return false;
	}
	
    /**
     * Rewrites every stored point of the curve from its unscaled value times the new scale, then
     * refreshes even when the scale did not change.
     */
    public void updateScale(PMOidInstance oidInstance, double scale) {
    	if(oidInstance != null) {
			int dsid = getDatasetIdByOidInstance(oidInstance);
			if (-1 != dsid)
			{
				double oldScale = datasetOccupied[dsid].getScale();
				if(scale != oldScale) {

					datasetOccupied[dsid].setScale(scale);

					TimeSeriesCollection dataset = (TimeSeriesCollection)graphPane.getChart().getXYPlot().getDataset(dsid);
					// Series 0 is the curve's only series, because addNewSeries gives each curve
					// its own collection.
					for (int i=0; i < dataset.getSeries(0).getItemCount(); i++)
					{
						// Only points stored as scaled numbers can be recomputed; other values are
						// left as they are.
						if (datasetOccupied[dsid].getValue(i) instanceof UPMRealTimeScaledNumber)
							dataset.getSeries(0).update(dataset.getSeries(0).getTimePeriod(i), (RTUtils.formatUnScaledValue2ScaledNumber4RT(String.valueOf(((UPMRealTimeScaledNumber)datasetOccupied[dsid].getValue(i)).getUnscaledValue()), scale, 2)));
					}
					//keep the Y axis on auto range after a scale change when auto scale is selected
					String scaleType=(String) cmb_scaleTypeSelect.getSelectedItem();
					if(scaleType.equalsIgnoreCase(RTResource.getString("auto_scale"))){
						graphPane.getChart().getXYPlot().getRangeAxis().setAutoRange(true);				
					}
				}
			}
        }
		RefreshUI();
    }
        
	//add new series, & the correponsding renderer, to the graph, for series & play.
	private void addNewSeries(String _title, PMOidInstance oidInstance, Color _seriesColor)
	{
		// Takes the first free slot and uses that index for both the dataset and its renderer, so
		// each curve keeps its own colour and tooltip.
		int availableId =getAvailabelDatasetID();
        TimeSeriesLine seriesLine = new TimeSeriesLine(_title, Second.class, oidInstance);
        TimeSeriesCollection timeseriescollection = new TimeSeriesCollection(seriesLine);
        graphPane.getChart().getXYPlot().setDataset(availableId, timeseriescollection); 
        ValueAxis valueaxis = graphPane.getChart().getXYPlot().getDomainAxis();
        valueaxis.setTickLabelsVisible(true);
        // The renderer is coloured with the colour colorModel picked for this curve.
        XYItemRenderer render = new XYLineAndShapeRenderer();
        render.setPaint(_seriesColor);
        // Tooltips use the pattern "[{1}, {2}]" with the date-time and number formats given here.
        render.setBaseToolTipGenerator(new UPMRealTimeStandardXYTipGenerator("[{1}, {2}]", DateFormat.getDateTimeInstance(), NumberFormat.getInstance()));
        graphPane.getChart().getXYPlot().setRenderer(availableId, render);
        setDatasetIDOccupySeries (availableId, seriesLine);
	}
	
	//remove series from the graph, for series & play.
	private void removeSeries(int _id)
	{
		// -1 is what getDatasetIdByOidInstance returns for a key that has no curve.
		if (-1 == _id)
			return;
		
		// Clears the plot dataset and then frees the slot, so the next addNewSeries can reuse the
		// index.
		graphPane.getChart().getXYPlot().setDataset(_id, null);
		
		setDatasetIDOccupySeries(_id, null);
	}
		
	/**
	 * Linear search by PMOidInstance equality; -1 when the key has no curve.
	 */
	private int getDatasetIdByOidInstance( PMOidInstance oidInstance)
	{
		for (int k=0; k<datasetOccupied.length; k++)
		if ( (null != datasetOccupied[k]) && oidInstance.equals(datasetOccupied[k].getOidInstance()) )
			return k;
			
		return -1;
	}
	
	private void resetDataSetOccupied()
	{
		// The slot count is the server's maximum number of curves per window.
		datasetOccupied = new TimeSeriesLine [RTServerAgent.getInstance().getMaxCurvePerWindow()];
		for (int i=0; i<datasetOccupied.length; i++)
			datasetOccupied[i] = null;	
		return;
	}
	/**
	 * Lowest free slot, or -1 when all are taken.
	 */
	private int getAvailabelDatasetID() 
	{
		for (int i=0; i<datasetOccupied.length; i++)
			if (null == datasetOccupied[i])
				return i;
		return -1;
	}
	
	private void setDatasetIDOccupySeries (int i, TimeSeriesLine seriesLine)
	{
		datasetOccupied[i] = seriesLine;
		return;
	}	
	
	//init select state when Action on the table.
	public void selectionChanged(int newRow, int newCol) {
		// Both buttons are reset first; a plotted cell then enables delete, an unplotted cell
		// enables add, and column 0 leaves both off.
		addLineButton.setEnabled(false);
		deleteLineButton.setEnabled(false);
		PMOidInstance oidInstance = playbackModel.getObjectAt(newRow, newCol);
		if(oidInstance != null) {
			if(colorModel.contains(oidInstance)) {
				deleteLineButton.setEnabled(true);
			} else {
				addLineButton.setEnabled(true);
			}
		}
	}
	
	//get the selected measure item, for series.
    public void measurementSettingChanged(List measItemList) {
		// Replaces the column source and rebuilds the table.
		selectedMeasurementList = measItemList;
		fireTable();
	}
	
    //get the selected instance, for series.
	public void instanceSettingChanged(List instanceList) {
		// Replaces the row source and rebuilds the table.
		selectedInstanceList = instanceList;
		fireTable();
	}

	//update the value table & graph according to 
	//changed measure item list & instance list.
	private void fireTable() {
		// The structure event rebuilds the columns from the new measurement list before the data
		// event reloads the rows.
		playbackModel.fireTableStructureChanged();
        playbackModel.fireTableDataChanged();
        
        int colnum = playbackModel.getColumnCount();
        // Above 7 columns every column gets 100 pixels and the table scrolls sideways; otherwise
        // the columns share the visible width.
        if(colnum > 7){ 
			valueTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			for(int i=0; i<colnum; i++){
			    TableColumn column = valueTable.getColumnModel().getColumn(i);
			    column.setPreferredWidth(100);
			}
		} else {
			valueTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		}
		valueTable.updateUI();
		
		// Runs backward because colorModel.remove shifts the later indices.
		for(int i=colorModel.getCount()-1; i >=0; i--) {
			PMOidInstance oidInstance = colorModel.getInstance(i);
			boolean isNeedDelete = true;
			// A curve stays only if its key still appears in some measurement cell; otherwise its
			// plot slot and colour entry are removed.
			for(int col=1; col<playbackModel.getColumnCount(); col++) {
				for(int row=0 ; row<playbackModel.getRowCount(); row++) {
					PMOidInstance tmp = playbackModel.getObjectAt(row, col);
					if(oidInstance.equals(tmp)) {
						isNeedDelete = false;
						break;
					}
				}
				if(!isNeedDelete)
					break;
			}
			if(isNeedDelete) {
				removeSeries(getDatasetIdByOidInstance(oidInstance));
				colorModel.remove(oidInstance);
			}
		}		
		graphPane.repaint();
	}

	/**
	 * No menu is built for the instance column or outside the rows; otherwise the add item is
	 * enabled only for unplotted cells, and the delete, colour and scale items only for plotted
	 * ones.
	 */
	private JPopupMenu createPopupMenu(int row, int col){
		JPopupMenu menu = null;
		boolean showAddLineItem = true;
		boolean showDelLineItem = true;
		if(row>-1 && col>0){
			menu = new JPopupMenu();
			PMOidInstance oidInstance = playbackModel.getObjectAt(row,col);
			if(oidInstance != null) {
				if(colorModel.contains(oidInstance)) {
					showAddLineItem = false;
				} else {
					showDelLineItem = false;
				}
			}
			JMenuItem menuItem = new JMenuItem(); 
			menuItem.setText(RTResource.getString("popupmenu_addLine")); 
			menuItem.setActionCommand("add_line"); 
			menuItem.addActionListener(this);
			menuItem.setEnabled(showAddLineItem);
	
		  	menu.add(menuItem);
			menuItem = new JMenuItem(); 
			menuItem.setText(RTResource.getString("popupmenu_deleteLine")); 
			menuItem.setActionCommand("del_line"); 
			menuItem.addActionListener(this); 
			menuItem.setEnabled(showDelLineItem);

			menu.add(menuItem);
			
			menuItem = new JMenuItem(); 
			menuItem.setText(RTResource.getString("popupmenu_colorSetting")); 
			menuItem.setActionCommand("color_setting"); 
			menuItem.addActionListener(this); 
			menuItem.setEnabled(showDelLineItem);

			menu.add(menuItem);
			
	        menuItem = new JMenuItem(); 
	        menuItem.setText(RTResource.getString("popupmenu_scaleSetting")); 
	        menuItem.setActionCommand("scale_setting"); 
	        menuItem.addActionListener(this); 
	        menuItem.setEnabled(showDelLineItem);

	        menu.add(menuItem);
		}
		return menu;
	}
	
   /**
    * Maps Escape anywhere in the window to hiding and disposing it.
    */
   protected JRootPane createRootPane() {
       ActionListener actionListener = new ActionListener() {
           public void actionPerformed(ActionEvent actionEvent) {
               setVisible(false);
               dispose();
           }
       };
       JRootPane rootPane = new JRootPane();
       KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
       rootPane.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
       return rootPane;
   }
   
   /**
    * Builds each cell key from the selection lists instead of storing rows, so a new sample only
    * needs a repaint.
    */
   class PlayBackTableModel extends AbstractTableModel {
       /**
        * Both branches return String.class, so the ColorRenderer set for String applies to every
        * column.
        */
       public Class getColumnClass(int col) {
           if(col > 0) {
               return String.class;
           }
           return String.class;
       }
       
       public String getColumnName(int col) {
       	// With no measurement list there are no columns, and null is returned.
       	if(selectedMeasurementList == null) {
       	    	    return null;
       	}
           if(col == 0) {
			return RTResource.getString("instance_column_name");
       	}
       	// Column col shows measurement col - 1, because column 0 holds the instance name.
       	MeasurementItem measItem = (MeasurementItem) selectedMeasurementList.get(col - 1);
           return measItem.getNamePair().toString();        
       }
       
       /**
        * Column 0 shows the instance display name; other cells show the current sample's value for
        * that instance and measurement, normalized by the measurement's data type.
        */
       public Object getValueAt(int row, int col) {
       	if(selectedMeasurementList != null && selectedInstanceList != null) {
           	NamePair instance = (NamePair) selectedInstanceList.get(row);
			if(col == 0) 
				return instance.displayName;
			
			MeasurementItem measItem = (MeasurementItem) selectedMeasurementList.get(col -1);
			String oid = measItem.getOID();            	
			PMOidInstance oidInstance = null;
           	// The OID is used when present, otherwise the measurement name; getObjectAt builds the
           	// key the same way, so table values and curves refer to the same cacheValues entry.
           	if(oid != null && !oid.equals("")) {
               	oidInstance = new PMOidInstance(oid, (byte)0, instance.name);
           	} else {
               	oidInstance = new PMOidInstance(measItem.getNamePair().name, (byte)0, instance.name);
           	}
		
			// Reads the sample map that getPrev and getNext last installed.
			String value = (String) cacheValues.get(oidInstance);
			/*
			 * Change value to Numeric format for add value to slide timer series.
			 */
			return RTUtils.formatValue2ValidNonNegativeNumberString4RT(measItem.getDataType(), value);
       	}
       	return null;
       }
       /**
        * Gives the key behind a cell, or null for column 0 and when either list is unset.
        */
       public PMOidInstance getObjectAt(int row, int col) {
       	if(selectedMeasurementList != null && selectedInstanceList != null) {
           	if(col == 0)
           		return null;
			
			NamePair instance = (NamePair) selectedInstanceList.get(row);
			MeasurementItem measItem = (MeasurementItem) selectedMeasurementList.get(col -1);
			String oid = measItem.getOID();            	
			PMOidInstance oidInstance = null;
           	if(oid != null && !oid.equals("")) {
               	oidInstance = new PMOidInstance(oid, (byte)0, instance.name);
           	} else {
               	oidInstance = new PMOidInstance(measItem.getNamePair().name, (byte)0, instance.name);
           	}
       	    return oidInstance;
       	}
       	return null;
       }
	      
	//instance column plus one column per selected measurement.
	public int getColumnCount() {
       	if(selectedMeasurementList != null) {
           return selectedMeasurementList.size() + 1;
       	}
       	return 0;
	}
	
	//one row per selected instance.
	public int getRowCount() {
       	if(selectedInstanceList != null) {
           return selectedInstanceList.size();
       	}
       	return 0;
	}

}

/**
 * Draws cell values and, for plotted cells, a swatch in the curve colour next to the text; the
 * tooltip shows the curve's scale.
 */
class ColorRenderer extends JLabel implements TableCellRenderer {
    public ColorRenderer(boolean isBordered) {
        setOpaque(true);
    }
    
    Border selectedBorder = BorderFactory.createLineBorder(Color.BLUE, 2);
    int row;
    int col;
    
    String text = null;
    
    public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {
		 
		// The text is kept so that the tooltip and setText below can use it.
		text = (String) data;
        setText((String) data);
		
		//must set the row & column no.
		this.row = row;
		this.col = column;

		// The instance column is drawn with plain table colours and no tooltip.
		if(column == 0) {
			setBorder(null);
			if(isSelected) {
				setBackground(table.getSelectionBackground());
			} else {
				setBackground(table.getBackground());
			}
			setToolTipText(null);
			return this;
		}
		
		// Only the exact selected cell gets the border, not every cell in the selected row.
		isSelected = (table.getSelectedColumn() == column && table.getSelectedRow() == row);

		setBackground(table.getBackground());
		// Cells with no curve show a scale of 1.0 in the tooltip.
		PMOidInstance oidInstance = playbackModel.getObjectAt(row, column);
		if(oidInstance != null) {
			int dsid = getDatasetIdByOidInstance(oidInstance);
			if (-1 != dsid)
		       setToolTipText(text + " ( scale=" + datasetOccupied[dsid].getScale()+" )");
			else
			   setToolTipText(text + " ( scale=1.0"+" )" );
		       
			setText(text);	
	        			
			// A plotted cell takes its curve colour as background; paintComponent draws it as a
			// swatch, not as the whole cell.
			Color color = colorModel.getColor(oidInstance);
			if(color != null) {
				setBackground(color);		
			}
		}
				
		if (isSelected) {
			setBorder(selectedBorder);
		} else {
			setBorder(null);
		}
		return this;
    }
    
    /**
     * super.paintComponent is not called, so background is filled only where done here: the whole
     * cell for column 0 and a swatch beside the text for coloured cells.
     */
    public void paintComponent(Graphics g){	   
 	   Graphics2D g2 = (Graphics2D)g;
 	   String text = this.getText();
       if(text == null) {
       	text = "";
       }
       // A value of "-1" is shown as "-".
       if(text.equals("-1")) {
       		text = "-";
       }
       int height = getHeight();
       int width = getWidth();
       // The text is drawn 4 pixels from the left and centred on a font height reduced by 6.
       int str_h = g2.getFontMetrics().getHeight() - 6;
       int str_w = g2.getFontMetrics().stringWidth(text);
       
       if(col == 0) {
	       g2.setColor(getBackground());
	       g2.fillRect(0,0,width,height);
       }  
	   g2.setColor(Color.BLACK);
	   g2.drawString(text, 4, (height + str_h)/2);
       
       Color color = getBackground();
       // The swatch runs from 8 pixels past the text to 4 pixels before the right edge, with
       // 4-pixel insets top and bottom, e.g. a 100 by 20 cell with 30-pixel text gets a 58 by 12
       // box at (38, 4).
       if(!color.equals(valueTable.getBackground())) {
           g2.setColor(getBackground());
           g2.fillRect(str_w + 8, 4, width-str_w-12, height-8);
       }
    }
}

/**
 * Opens the cell popup menu on right-click.
 */
class popMenuListener extends MouseAdapter{
	private JTable m_table = null;
	
	public popMenuListener(JTable p_table){
		m_table = p_table;
	}
	/**
	 * Both press and release are checked because platforms differ on which one is the popup
	 * trigger.
	 */
	public void mousePressed(MouseEvent e) {
		if(e.isPopupTrigger()) {
			showPopupMenu(e);
		}
	}
	public void mouseReleased(MouseEvent e) {
		if(e.isPopupTrigger()) {
			showPopupMenu(e);
		}
	}

	private void showPopupMenu(MouseEvent p_e){
		Point p = p_e.getPoint();
		int row    = m_table.rowAtPoint(p);
		int col 		= m_table.columnAtPoint(p);
		
		// Selects the clicked cell first, because the menu commands act on the table's selected
		// row and column.
		m_table.setRowSelectionInterval(row,row);
		m_table.setColumnSelectionInterval(col,col);
		
		JPopupMenu popupMenu = createPopupMenu(row,col);
		if(popupMenu != null){
			popupMenu.show(m_table,p.x,p.y);
		}
	}
}	

/**
 * File chooser filter for one extension that also runs the save for it.
 */
class DataFileFilter extends FileFilter {
    private String extension = null;
    /**
     * Last file chosen; getDisplayLabelText reads it.
     */
    private File file = null;
    
    public DataFileFilter(String extension) {
        this.extension = extension;
    }
    
    public String getDescription() {
    	if(extension.equalsIgnoreCase("xml")) {
			return "XML File";
      }
        return "CSV File";
    }
    
    /**
     * Directories are accepted so the user can browse into them.
     */
    public boolean accept(File f) {
    	if(f.isDirectory()) {
    		return true;
    	}
        String ext = getExtension(f);
    	if(ext != null && ext.equalsIgnoreCase(extension)) {
    		return true;
    	}
		return false;        
    }
    
    /**
     * Saves in a background worker while a wait dialog is shown; finished closes the dialog and
     * reports the worker's Boolean result.
     */
    public void dispatchSaveFile(File file) {
    	this.file = file;
        
    	ImageWaitDialog dlg = new ImageWaitDialog(parent, TextResource.getText("job_oper_title"), true, "Please_Wait_");
		WaitDialogWorker worker = new WaitDialogWorker(dlg) {
			public Object construct(){
				RTUtils.active();
				// The path passed on gets this filter's extension appended when it lacks it; the
				// call is qualified with DataFileFilter.this so it always reaches the filter's
				// getName.
				if(extension.equalsIgnoreCase("xml")) {
					return RTUtils.saveAsXMLFile(monitor, DataFileFilter.this.getName(file));
				} else if(extension.equalsIgnoreCase("csv")) {
					return RTUtils.saveAsCSVFile(monitor, DataFileFilter.this.getName(file));
				}
				return null;
			}
			
			public void finished(){
				dlg.dispose();
				Object obj = get();
				// A result that is null or not a Boolean shows no message.
				if (obj!=null && obj instanceof Boolean) {
					boolean b = ((Boolean) obj).booleanValue();
					if (b == true) {
						DialogTool.showInfoDialog(parent, RTResource.getString("save_success"));
					} else {
						DialogTool.showInfoDialog(parent, RTResource.getString("save_failure"));
					}
				}
			}
		};
		worker.start();
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
		
		// When the wait dialog reports cancel, the save is cancelled, the worker is stopped and
		// the user is told.
		if (dlg.isCanceled()) {
			RTUtils.cancel();
			worker.stop();
			dlg.dispose();
			
			DialogTool.showInfoDialog(parent, TextResource.getText("btn_cancel"));
		}
    }
    
	/**
	 * Adds the extension only when it is missing, e.g. "report" becomes "report.csv" but
	 * "report.CSV" stays as it is.
	 */
	private String getName(File f) {
		String ext = getExtension(f);
		if(ext != null && ext.equalsIgnoreCase(extension)) {
			return f.getPath();
		}
		return f.getPath() + "." + extension;
	}
	
	/**
	 * Lower-cased text after the last dot, or null when the dot is first or last, e.g. "a.CSV"
	 * gives "csv", while ".csv" and "data." give null.
	 */
	public String getExtension(File f) {
        String ext = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');

        if (i > 0 &&  i < s.length() - 1) {
            ext = s.substring(i+1).toLowerCase();
        }
        return ext;
    }
    
    public String getTitle() {
    	return RTResource.getString("save_data_title");
    }  
    
    /**
     * Needs dispatchSaveFile to have run first, because until then file is null.
     */
    public String getDisplayLabelText() {
        return file.getPath();
    }
}
}

/*
 * Modal dialog that lists busy-hour ranges from BusyHourClientMgr, lets the user change one row's
 * start and end hour through PeakHourModifyPanel, and saves the whole list with a time zone back
 * through BusyHourClientMgr. The constructor reads the GMT-based mode flag and builds the time
 * zone popup, then initUI lays out the table and buttons, then initData fills busyhourList and
 * refreshes the table. busyhourList is the shared state: the table model reads it for every cell,
 * PeakHourModifyPanel writes hours into its entries, and saveData sends its entries to the server.
 * OK saves and closes only when saveData recorded success; Cancel closes without saving.
 */
package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.SwingToolBox;
import com.fenterix.inms.upm.client.swingx.UTButtonFactory;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;
import com.fenterix.nms.timezone.TimeZonePopup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class BusyHourMgtDlg extends JDialog implements MouseListener
{
    /**
     * Digit-only editors for the start and end hour columns; the model reports no cell as
     * editable, so hours are changed through PeakHourModifyPanel instead.
     */
    private ConstrainedJTextField txt_starthour = new ConstrainedJTextField(); //for busy hour list
    private ConstrainedJTextField txt_endhour   = new ConstrainedJTextField(); //for busy hour list
    /**
     * Built in initUI, so it is null until then; saveData, modifyData and refreshUI all rely on
     * initUI having run.
     */
    private JTable  tb_busylist = null;
    /***
    * make a copy list for modify
    */
    private List busyhourList  = new ArrayList();

	private JLabel labTimezone		= new JLabel(getMapName("Busy_Hour_select_timezone"));
    /**
     * Stays null when TimeZonePopup construction throws; every later use checks for null, and the
     * popup is then neither shown nor used for saving.
     */
    private TimeZonePopup cboxTimezone = null;
    
    /**
     * True only when TimeZoneConfReaderImpl reports GMT-based mode; it decides whether the time
     * zone row is shown and whether saveData uses the popup's selection instead of GMT.
     */
    private boolean isTimezoneShow = false;

    /**
     * Result of the last call to saveData.
     */
    private boolean saveSucceeded = false;

    /**
     * Order matters: the mode flag and popup must be set before initUI, which reads both, and
     * initData must follow initUI because refreshUI needs tb_busylist. A failure reading the mode
     * leaves isTimezoneShow false.
     */
    public BusyHourMgtDlg()
    {
        super(MainFrame.getInstance(), getMapName("Busy_Hour_Management_Dialog"), true);
        txt_starthour.setStrLength(4,1,2);
        txt_starthour.setValidChars("1234567890");
        txt_endhour.setStrLength(4,1,2);
        txt_endhour.setValidChars("1234567890");
		
		try{
        isTimezoneShow = TimeZoneConfReaderImpl.getInstance().isGMTBasedMode();
		}catch(Exception e){System.out.println("Exception when:TimeZoneUtils.isGMTBasedMode() ");}
		
        try{
			cboxTimezone = new TimeZonePopup(ClientResource.localeLanguage);
        }catch(Exception e){
        }
        initUI();
        initData();
    }

    private void saveData()
    {
		// Time zone sent with the save: the popup selection when the time zone row is in use and
		// something is selected, otherwise GMT.
		TimeZone timezone = null;
		if(isTimezoneShow&&cboxTimezone!=null&&cboxTimezone.getSelectedTimeZone()!=null)
			timezone = cboxTimezone.getSelectedTimeZone();
		else
			timezone = TimeZone.getTimeZone("GMT");
		
		// Commit any cell edit still in progress so its value reaches the model before the rows
		// are collected.
		if (tb_busylist.isEditing()) 
			tb_busylist.getCellEditor().stopCellEditing();
        // A new list holding the same BusyHour references, in table order.
        List objs = new ArrayList();

        for(int i = 0; i < busyhourList.size(); i++)
        {
            BusyHour bh = (BusyHour)busyhourList.get(i);
            objs.add(bh);
        }

        // The outcome is stored in saveSucceeded so the OK handler can decide whether to close; on
        // failure the dialog stays open and shows the save_failure text.
        boolean result = BusyHourClientMgr.getInstance().savaData(timezone, objs);
        System.out.println("save timezone and busyhour data result:"+result);
        saveSucceeded = result;
        if(!result)
            displayErrDlg(getMapName("save_failure"));
    }

     private void modifyData()
     {
        // Requires exactly one selected row; the edit panel is modal, so control returns here only
        // after it closes, with any accepted hours already written into busyhourList.
        if(tb_busylist.getSelectedRows().length == 1)
        {
            PeakHourModifyPanel pan = new PeakHourModifyPanel(tb_busylist.getSelectedRow(), this, UPMTextResourceUtil.getText("Busyhour_Modify_Dlg_Title"));
            pan.showDialog();
        }
        else
        {
            DialogTool.showInfoDialog(this, UPMTextResourceUtil.getText("Busyhour_Was_Not_Selected"));
        }
    }

    private void closeMe()
    {
        setVisible(false);
        // Disposes as well as hiding, so the window's native resources are released.
        dispose();
    }

    private void refreshUI()
    {
        // Tells the table that all rows may have changed, so it rereads the row count and every
        // cell from busyhourList.
        BusyListTableModel model = (BusyListTableModel)tb_busylist.getModel();
        model.fireTableDataChanged();
    }

    private void displayErrDlg(String content)
    {
        DialogTool.showInfoDialog(this, content);
    }

    /**
    * init all data which need to be used in this dialog
    */
    private void initData()
    {
        // The list is replaced only when the server returns a non-empty list; null or empty keeps
        // the current contents, which start empty. The stored time zone ID is then selected in the
        // popup when both exist.
        List list = BusyHourClientMgr.getInstance().getAllBusyHours();
        if(list != null && (list instanceof List))
        {
            List lst = list;
            if(lst.size() > 0)
            {
                busyhourList.clear();
                busyhourList.addAll(lst);
                refreshUI();
            }
        }
		String timezoneid = BusyHourClientMgr.getInstance().getBusyHourTimezone();
        if(cboxTimezone!=null && timezoneid!=null)
			cboxTimezone.setSelectedTimeZone(timezoneid);
		 

    }
    private void initUI()
    {
        String str_busyhourList = getMapName("Busyhour_List");

        JButton bt_ok = null;

        try{
        // Each button comes from UTButtonFactory and falls back to a plain UPMButton with an
        // English label when the factory throws; the mnemonic is the first character of whichever
        // label results.
        bt_ok = UTButtonFactory.getInstance().createButton(100);
        }catch (Exception e){

        bt_ok = new UPMButton("Ok");
        }
        bt_ok.setMnemonic(bt_ok.getText().charAt(0));
        bt_ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Close only after a successful save so the user can correct the data and retry
                // after a failure.
                saveData();
                if(saveSucceeded)
                    closeMe();
            }
        });

        JButton bt_modify = null;
        try{
        bt_modify = UTButtonFactory.getInstance().createButton(8);
        }catch(Exception e){
        bt_modify = new UPMButton("Modify");
        }

        bt_modify.setMnemonic(bt_modify.getText().charAt(0));
        bt_modify.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                modifyData();
            }
        });

        JButton bt_cancel = null;
        try{
        bt_cancel = UTButtonFactory.getInstance().createButton(101);
        }catch (Exception e){
        bt_cancel = new UPMButton("Cancel");

        }
        bt_cancel.setMnemonic(bt_cancel.getText().charAt(0));
        bt_cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
			    closeMe();
            }
        });

        JButton bt_apply = null;
        try{
        bt_apply = UTButtonFactory.getInstance().createButton(1);
        }catch (Exception e){

        bt_apply = new UPMButton("Apply");
        }
        bt_apply.setMnemonic(bt_apply.getText().charAt(0));
        bt_apply.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
			{saveData();
            }
        });

        JPanel contentPane = new JPanel();
        setContentPane(contentPane);
        contentPane.setBounds(2, 2, 2, 2);
        contentPane.setPreferredSize(new Dimension(650, 400));

        contentPane.setLayout(new BorderLayout());
        JPanel busyListPane = new JPanel(new BorderLayout());
        TitledBorder ttborder = BorderFactory.createTitledBorder(str_busyhourList);
        busyListPane.setBorder(ttborder);
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JPanel outerEmptyPane = new JPanel(new BorderLayout());
        outerEmptyPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        outerEmptyPane.add(busyListPane, BorderLayout.CENTER);
        contentPane.add(outerEmptyPane, BorderLayout.CENTER);
        contentPane.add(buttonPane, BorderLayout.SOUTH);

        tb_busylist = createBusyListTable();
        tb_busylist.addMouseListener(this);

        JScrollPane sPane = new JScrollPane(tb_busylist);

        buttonPane.add(bt_modify);
        buttonPane.add(bt_ok);
        buttonPane.add(bt_cancel);

        JPanel innerEmptyPane = new JPanel(new BorderLayout());
        innerEmptyPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        innerEmptyPane.add(sPane, BorderLayout.CENTER);
		JPanel panTimezone = new JPanel(new BorderLayout());
        // The label and popup go into panTimezone whenever the popup exists, but that panel is
        // only placed above the table in GMT-based mode.
        if(cboxTimezone!=null)
        {
	        JPanel pan = new JPanel();
	        pan.add(cboxTimezone);
			panTimezone.add(labTimezone, BorderLayout.WEST);
	        panTimezone.add(pan, BorderLayout.CENTER);
        }
		
        if(isTimezoneShow&&cboxTimezone!=null)
			innerEmptyPane.add(panTimezone, BorderLayout.NORTH);
		
        busyListPane.add(innerEmptyPane, BorderLayout.CENTER);
    }

    private JTable createBusyListTable()
    {
        BusyListTableModel tm = new BusyListTableModel();
        JTable table = SwingToolBox.createTable(tm);
        table.getTableHeader().setDefaultRenderer(new TableHeaderRender(table));
        // Single selection matches modifyData, which acts on exactly one row.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableColumnModel colmod = table.getColumnModel();
        TableColumn tc;
        tc = colmod.getColumn(1);
        tc.setCellEditor(new DefaultCellEditor(txt_starthour));
        tc = colmod.getColumn(2);
        tc.setCellEditor(new DefaultCellEditor(txt_endhour));
        // Copies a name edited in column 0 back into the matching BusyHour. A fireTableDataChanged
        // event reports row 0 with all columns, so it falls to the default branch; refreshUI is
        // only called after the list was filled, so busyhourList.get(0) finds a row.
        tm.addTableModelListener(
        new TableModelListener()
        {
            public void tableChanged(TableModelEvent e)
            {
                int row = e.getFirstRow();
                int column = e.getColumn();
                BusyHour busyhour = (BusyHour)busyhourList.get(row);
                switch(column)
                {
                case 0:
                    busyhour.setName((String)tm.getValueAt(row, column));
                    break;
                default:
                    break;
                }
            }
        });
        return table;
    }

    public static String getMapName(String key)
    {
        // Static so field initializers, the table model and PeakHourModifyPanel can all look up
        // text by key.
        return TextResource.getText(key);
    }

    /**
     * Returns the live list, not a copy; PeakHourModifyPanel reads and edits rows through it.
     */
    public List getBusyhourList()
    { return  busyhourList;
    }

    public JTable getTb_busylist()
    { return tb_busylist;
    }

    /***
    * check if the time is overlapped
    * return true means no overlaped
    * false means overlaped
    */
    public boolean isTimeOverlap(int starttime, int endtime, int row)
    {
        // Returns true when the range may be used and false on any conflict. Hours are whole,
        // inclusive ranges, so a range conflicts if either end falls inside another row's range or
        // it encloses one. Example with rows 8-10 and 14-16: 9-12 fails because 9 lies in 8..10,
        // 10-12 fails since a shared hour collides, 11-13 passes. The row being edited is skipped
        // so its own old range never blocks it.
        for(int i=0; i<busyhourList.size(); i++)
        {
            if(i != row)
            {
                BusyHour busyhour = (BusyHour)busyhourList.get(i);
                int otherStart = busyhour.getStartHour();
                int otherEnd   = busyhour.getEndHour();
                if((starttime >= otherStart)&&(starttime <= otherEnd))
                {
                    return false;
                }
                if((endtime >= otherStart)&&(endtime <= otherEnd))
                {
                    return false;
                }
                if((starttime < otherStart)&&(endtime > otherEnd))
                {
                    return false;
                }
                // This order check sits inside the loop, so it is only reached when another row
                // exists; PeakHourModifyPanel rejects a start after the end before calling.
                if(starttime > endtime)
                { return false;
                }
            }
        }
        return true;
    }
	
	/**
    * MouseListener implement
    */
    public void mouseClicked(MouseEvent e)
    {
    // A double click opens the edit panel for the selected row, the same as the Modify button.
    if(e.getClickCount()>1){ modifyData();}}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e){}

    /**
     * Read-only view over busyhourList: every call reads the list directly, so the row count and
     * cells follow it without copying.
     */
    class BusyListTableModel extends AbstractTableModel
    {
        String[] columnNames =
        { getMapName("Busyhoue_Name"),getMapName("Busyhour_Starthour"), getMapName("Busyhour_Endhour")};

        public int getColumnCount()
        { return columnNames.length;
        }

		public int getRowCount()
		{int result = 0;
         result = busyhourList.size();
		 return result;
		} 

        public Object getValueAt(int row, int col)
        {
            Object result = null;
            BusyHour busyhour = (BusyHour)busyhourList.get(row);
            switch(col)
            {
                // Hours are shown as whole-hour bounds, e.g. start 8 and end 10 display as 8:00
                // and 10:59; the name passes through EncodingPolicy for Swing display.
                case 0: result = EncodingPolicy.ConvertString4SwingDisplay(busyhour.getName());
                        break;
                case 1: result = busyhour.getStartHour() + ":00";
                        break;
                case 2: result = busyhour.getEndHour() + ":59";
                        break;
            }

            return result;
        }

        /**
         * No cell is editable, so typing in the table never reaches the column editors or the name
         * listener.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        public String getColumnName(int col)
        { return columnNames[col];
        }

        public Class getColumnClass(int c)
        { return String.class;
        }
    }
}

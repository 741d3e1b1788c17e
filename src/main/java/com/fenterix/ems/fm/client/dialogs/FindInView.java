/*
 * Modal find dialog that searches the cells of a JTable for the entered text, one match per Find
 * Next press, and selects the matching cell. Both constructors store the table and its model and
 * call init, which builds the UI, binds Enter to the search and Escape to closing, and shows the
 * dialog. okBtn_performed walks cells in view order from the saved currentRow and currentColumn,
 * reads each value from the model and formats it as the table shows it. It matches that text
 * either as a case-insensitive substring or, when the search text holds * or ?, as a
 * case-insensitive regular expression. The saved position lets each search continue after the
 * previous match and start again at the top once the end is reached.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.browser.NmsClientPanel;
import com.fenterix.ems.fm.client.inf.ClientAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

public class FindInView extends JDialog
{
	private JLabel parameterLabel = null;
	private JTextField valueNamesField = null;
	private JTabbedPane tabbedPane;
	NmsClientPanel nmsClientPanel = null;
	private JButton okButton;
	private JButton cancelButton;
	
	ClientAPI clientapi = null;
	/**
	 * Search position in view coordinates, kept between calls so that Find Next resumes after the
	 * last match.
	 */
	int currentRow = 0;
	int currentColumn = 0;
	boolean foundAtleastOnce = false;
	TableModel tableModel=null;
	JTable table=null;
	Component parentComp=null;
	
	/**
	 * The parent must be a Dialog, since it is cast to one for the modal owner. The constructor
	 * returns only after the dialog closes, because init shows it modally.
	 */
	public FindInView(Component parentComp,TableModel tableModel ,JTable table) 
	{
		super((Dialog)parentComp, true);
		
		this.clientapi = FMClientUtil.getAlarmAPI();
		tabbedPane = new JTabbedPane();
		
		this.tableModel = tableModel;
		this.table = table;
		this.parentComp = parentComp;
		
		init();
	}
	
	/**
	 * Frame-owned variant that takes the table and its model from the client panel.
	 */
	public FindInView(Component frame, NmsClientPanel nmsClientPanel) 
	{
		super((Frame)frame, true);
		
		this.clientapi = FMClientUtil.getAlarmAPI();
		tabbedPane = new JTabbedPane();
		this.nmsClientPanel = nmsClientPanel;
		this.parentComp = frame;
		this.tableModel = nmsClientPanel.getTableModel();
		this.table = nmsClientPanel.getTable();
		init();
	}
	public void init()
	{
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				closeDialog();
			}
		});
	
        // build runs initComponents, so valueNamesField exists before a key binding is registered
        // on it below.
        JComponent comp = build();
        
        // Enter searches for the next match, Escape closes the dialog
        comp.registerKeyboardAction(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e) 
        	{
        		okBtn_performed();
        	}
        },  KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Enter is also bound on the text field and calls okBtn_performed directly, so it searches
        // even while the Find Next button is disabled.
        valueNamesField.registerKeyboardAction(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e) 
        	{
        		okBtn_performed();
        	}
        },  KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),JComponent.WHEN_IN_FOCUSED_WINDOW);
        
        
        comp.registerKeyboardAction(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e) 
			{
        		closeDialog();
			}
        },  KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),JComponent.WHEN_IN_FOCUSED_WINDOW);
        
		Container cont = null;
		cont = this.getContentPane();
		cont.setLayout(new BorderLayout());
		cont.add(comp);

		Actions.registerHelp("fm_find_in_view",comp, parentComp);
		
        setTitle( getString("FindInView") );
        pack();
        setLocationRelativeTo(parentComp);
        setVisible(true);
	}
	
	public void initComponents() 
	{
		//initialise the valueNamesField TextField
		valueNamesField = new JTextField();
		valueNamesField.setPreferredSize(new Dimension(250, 21));
		valueNamesField.setEditable(true);
		valueNamesField.addKeyListener(new KeyListener()
		{

			public void keyTyped(KeyEvent e) 
			{
			}

			public void keyPressed(KeyEvent e) 
			{
			}

			public void keyReleased(KeyEvent e) 
			{
				// Find Next is enabled only while the field holds text. The check runs on key
				// release, after the typed character is already in the field.
				if(valueNamesField.getText().length() > 0) 
				{
					okButton.setEnabled(true);
				}
				else 
				{
					okButton.setEnabled(false);
				}
			}
		});
		
		okButton = new JButton(getString("FindNext"));
        okButton.setMnemonic('F'); 
        okButton.setPreferredSize(new Dimension(80,24));
        // Disabled at first because the field starts empty.
        okButton.setEnabled(false);
        okButton.setMargin(new Insets(2,0,0,0));
        okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				okBtn_performed();
			}
		});
        
        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setMnemonic('C');
        cancelButton.setPreferredSize(new Dimension(80,24));
        cancelButton.setMargin(new Insets(2,0,0,0));
        cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				closeDialog();
			}
		});
        
	}
	
	public void closeDialog()
	{
		// Restores whole-row selection, undoing the cell selection mode that a successful search
		// switches on.
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(true);
		disposeDialog();
	}
	
	public void okBtn_performed()
	{
		try
		{
			int rows = table.getRowCount();
			int columns = table.getColumnCount();
			boolean foundOnce = false;
			
			/* 
			 * if the user has entered values with "*" or "?" characters
			 * in them, replace that with a match equivalent
			 */ 
			String newTextToBeFound  = null;
			Pattern pattern = null;
			String textToBeFound  = valueNamesField.getText();
			
			// Wildcards become regex by putting a dot before each one, for example "err*3?"
			// becomes "err.*3.?". Any other regex characters in the text keep their regex meaning.
			if((stringContains(textToBeFound, '*')) ||
				(stringContains(textToBeFound, '?')))
			{
					newTextToBeFound = replaceStringWith(textToBeFound, '*');
					newTextToBeFound = replaceStringWith(newTextToBeFound, '?');
					pattern = Pattern.compile(newTextToBeFound, Pattern.CASE_INSENSITIVE);
			}
			else
			{
				// if "*" or "?" not found, just use the original string
				// to be found instead of a regualr expression
				newTextToBeFound = textToBeFound;
			}
			
			// now text to be found is a regular expression with ".*" and ".?"
			for(int i = currentRow; i< rows ; i++)
			{
				// The column counter is not reset when a row begins; it is zeroed only after a row
				// is finished, so the first row searched resumes at the column after the last
				// match.
				while(currentColumn<columns)
				{
					Object obj = null;
					// View indexes are converted to model indexes, so the search follows the
					// displayed, possibly sorted or reordered, order while reading the model's
					// values.
					int modelColumn = table.convertColumnIndexToModel(currentColumn);
					obj = tableModel.getValueAt(table.convertRowIndexToModel(i),modelColumn);
					
					String columnName = tableModel.getColumnName(modelColumn);
					// Values are formatted as the table shows them, so a time column is matched
					// against its date text rather than the stored milliseconds.
					String value = getFormatedValue(obj == null ? null : obj.toString(), columnName);
					
					// The row is recorded before the test, so the position stays correct when a
					// match breaks out of both loops.
					currentRow = i;
					
					// With no pattern, a plain case-insensitive substring test is used. Empty
					// search text gives indexOf 0, so the first cell with a non-null formatted
					// value matches.
					if(value != null && (pattern != null ? pattern.matcher(value).find()
						: IgnoreCaseIndexOf(value,newTextToBeFound) != -1))
					{
						table.setColumnSelectionAllowed(true);
						table.setRowSelectionAllowed(true);
						
						//To unselect all rows execpt present (Select One row at a time)
						boolean toggle = false;
						boolean extend = false;
						// With toggle and extend both false, the old selection is cleared and only
						// this cell is selected.
						table.changeSelection(i,currentColumn, toggle, extend);

						foundOnce = true;
						// Moving one column past the match makes the next search start at the
						// following cell.
						currentColumn++;
						break;
					}
					else
					{
						currentColumn++;
					}
				}
				
				// Example with 3 rows and 2 columns: a match at row 1, column 1 moves
				// currentColumn to 2, which equals columns, so the position becomes row 2, column
				// 0.
				if(currentColumn == columns)
				{
					currentRow = i + 1;
					currentColumn = 0;
				}
				if(foundOnce) 
				{
					break;
				}
			}
			// Reaching the end with no match shows the finished message and resets the row to 0,
			// so the next press starts from the top; the column has already been reset to 0 by
			// then.
			if((currentRow == rows) && (!foundOnce))
			{
				JOptionPane.showMessageDialog(parentComp,getString("FinishedSearching"),
					getString("information"),JOptionPane.INFORMATION_MESSAGE);
				currentRow = 0;
			}
		}
		catch(Exception e)
		{
			// An invalid pattern built from the wildcard text reports not found and resets the
			// row. Any other exception ends the search with no message.
			if(e instanceof PatternSyntaxException)
			{
				System.out.println("[FindInView-okBtn_performed] "+e);
				JOptionPane.showMessageDialog(parentComp,getString("NotFound"),
				getString("information"),JOptionPane.INFORMATION_MESSAGE);
				currentRow = 0;
				
			}
		}
	}
		
	public JComponent build() 
	{
		initComponents();
		
		JPanel contentPan = new JPanel (new BorderLayout());
		JPanel centerPan = new JPanel (new BorderLayout());
		// The search field panel goes north and the button bar south in the content panel.
		contentPan.add(centerPan ,BorderLayout.NORTH);
		contentPan.add(buildButtonBar() ,BorderLayout.SOUTH);
				
		parameterLabel = new JLabel(getString("FindWhat") + " :");
		parameterLabel.setDisplayedMnemonic('N');		
	    parameterLabel.setPreferredSize(new Dimension(150,21));	        
        
		JPanel fieldPan = new JPanel (new BorderLayout());
		fieldPan.add(parameterLabel,BorderLayout.WEST);
		fieldPan.add(valueNamesField,BorderLayout.CENTER);
		centerPan.add(fieldPan,BorderLayout.CENTER);
		centerPan.setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(2, 5, 5, 5),			
				BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder(getString("FindInView")),
					BorderFactory.createEmptyBorder(0, 5, 5, 5))));
        return contentPan;
	}
	
	private JComponent buildButtonBar() 
	{
		// A right-aligned flow keeps Find Next and Cancel at the right edge.
		final JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		btnPanel.add(okButton);
		btnPanel.add(cancelButton);
		return btnPanel;
	}

	private void disposeDialog()
	{
		this.setVisible(false);
		this.dispose();
	}
	
	public String getString(String key) 
	{
		return FMClientUtil.getString(key);
	}		

	/**
	 * Convert the column data based on the column name.
	 * 
	 * @param text the raw cell text
	 * @param columnName the name of the column the cell belongs to
	 * @return the text as displayed for that column
	 */
	public String getFormatedValue(String text, String columnName) 
	{
		String value = text;
		String key = columnName;
		// Column names are compared ignoring case, so createTime and CREATETIME are treated alike.
		if(key.equalsIgnoreCase("createTime")
			|| key.equalsIgnoreCase("time")
			|| key.equalsIgnoreCase("clearTime")
			|| key.equalsIgnoreCase("ackTime"))
		{
			if(value != null && value instanceof String)
			{
				String orgString = value;
				value = formatTime(orgString);
			}
			else
			{ 
				value= value==null? "" : value.toString();
			}
			
		}
		else if(key.equalsIgnoreCase("severity")
			|| key.equalsIgnoreCase("status")
			|| key.equalsIgnoreCase("previousSeverity"))
		{
			// A null severity, status or previous severity stays null, so okBtn_performed skips
			// that cell.
			if(value != null)
			{
				// These cells hold numbers; the number is mapped to a severity name, and the name
				// to its display string. Integer.parseInt throws on non-numeric text, and the
				// catch in okBtn_performed absorbs it.
				int severity = Integer.parseInt(value.toString());
				FMClientUtil.getColor(severity);
				String sevName = FMClientUtil.getSeverityName(severity);
				FMClientUtil.getString(sevName);
				value = FMClientUtil.getString(sevName);
			}
		}
		else if(key.equalsIgnoreCase("category"))
		{
			if (value != null)
				value = FMClientUtil.getString(value);
		}
		else
		{
			if(value != null)
			{ 
				// Every other column is converted by getNativeString, and a null cell there
				// becomes an empty string.
				value = FMClientUtil.getNativeString(value.toString());
			}
			else
			{ 
				value="";
			}
			
		}
		return value;
	}
    
    
	protected String formatTime(String strtime)
	{
		// The value -1 gives an empty cell text.
		if(strtime.equalsIgnoreCase("-1"))
		{
			return "";	
		}
		String s = "";
		try
		{
			// The text is read as epoch milliseconds. Unparsable text is printed and returned
			// unchanged, so it can still be matched as written.
			Date date = new Date(Long.parseLong(strtime));
			SimpleDateFormat d = FMClientUtil.getDateFormat();
			s = d.format(date);
		}catch(Exception e)
		{
			System.out.println("invalid time string:"+strtime);
			return strtime;
		}
		return s;
	}

	public boolean stringContains(String text, char ch)
	{
		int strLength = text.length();
		boolean contains = false;
		
		for(int i=0 ; i < strLength ; i++)
		{
			char c = text.charAt(i);
			if(c == ch)
			{
				contains = true;
				break;
			}
		}
		
		return contains;
	}
	
	/**
	 * Puts a dot before every occurrence of ch, so with '*' the text "**" becomes ".*.*".
	 */
	public String replaceStringWith(String text, char ch)
	{
		int strLength = text.length();
		StringBuffer strBfr = new StringBuffer();
		
		for(int i=0 ; i < strLength ; i++)
		{
			char c = text.charAt(i);
			
			if(c == ch)
			{
				strBfr.append(".");
				strBfr.append(c);
			}
			else
			{
				strBfr.append(c);
			}	
		}
		return strBfr.toString();
	}
	
	
	/**
	 * Lowercases both strings before indexOf, which returns -1 when subString is absent and 0 when
	 * it is empty.
	 */
	public static int IgnoreCaseIndexOf(String mainString, String subString)
	{
		String lowerMain = mainString.toLowerCase();
		String lowerSub = subString.toLowerCase();
		return lowerMain.indexOf(lowerSub);
	}
	
}

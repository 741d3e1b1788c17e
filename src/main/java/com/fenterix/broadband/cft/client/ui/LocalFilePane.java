/*
 * Shows the children of one local folder as a sortable two-column table of file and size, and
 * serves as the local side of a transfer through IDownloadSource and IUploadDestination.
 * Subclasses supply the folder tree roots and perform folder creation and deletion. A combo box of
 * tree nodes picks the current folder. Selecting a folder, pressing Up, Refresh, New Folder or
 * Delete rebuilds the single DefaultTableModel behind a UTableSorter from that folder's children.
 * Each row holds the TreeNodeAdaptor itself plus its size as a Long, and the two renderers turn
 * these into a name, an icon and a size. Double-clicking a file runs the worker given to
 * setLoadWorker.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.uicomp.UTableSorter;
import com.fenterix.broadband.cft.client.uicomp.UTreeComboBox;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ServerFile;
import com.fenterix.broadband.cft.workers.IDownloadSource;
import com.fenterix.broadband.cft.workers.ILoadWorker;
import com.fenterix.broadband.cft.workers.IUploadDestination;
import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;

public abstract class LocalFilePane extends JPanel 
								implements IDownloadSource, IUploadDestination 
{
    protected static final String FILE = UIResource.getString("table.colname.file");
    protected static final String SIZE = UIResource.getString("table.colname.size");
    /**
     * Column identifiers in the order FILE, SIZE. getColumn(FILE) and getColumn(SIZE) look columns
     * up by these same strings, and updateTable passes the vector again each time it replaces the
     * data.
     */
    protected static final Vector COLUMN_VECTOR = new Vector();
    /**
     * Runs when a file row is double-clicked. It must be set before that happens, because the
     * handler calls it without a null check.
     */
    protected ILoadWorker loadWorker;

    static
    {
        COLUMN_VECTOR.add(FILE);
        COLUMN_VECTOR.add(SIZE);
    }

    /**
     * The order matters. initGUI builds the combo box, table and buttons. updateTable then fills
     * and sorts the rows. refreshButtonState disables Delete while nothing is selected.
     */
    public LocalFilePane() {
        initGUI();
        updateTable();
        refreshButtonState();
    }

    public void setLoadWorker(ILoadWorker worker) {
    	this.loadWorker = worker;
    }

    public void refresh() {
        updateTable();
    }

    /**
     * Closing the dialog returns CLOSED_OPTION, which counts as no.
     */
    public boolean confirmBusy() {
        int option = JOptionPane.showConfirmDialog(this,
                UIResource.getString("message.confirm.downloadbusy"),
                UIResource.getString("dialog.title.confirm"),
                JOptionPane.YES_NO_OPTION);

        if (option != JOptionPane.YES_OPTION) {
            return false;
        }
        return true;
    }
    
    public void reportAccessRestriction(){
    	 UIUtil.showErrorDialog(this, UIResource.getString("access.tftpboot.running.error"));
    }
    
    /**
     * Only the first selected unit is checked. If its user object is a ServerFile, it must be a
     * leaf. Any other user object is cast to File and must not be a directory. For example,
     * selecting a folder shows the no-directory error and returns false, and an empty selection
     * shows the no-source error.
     */
    public boolean checkDownloadSource() {
        IUnit[] selectedUnits = getSelectedUnits();
        if (selectedUnits.length == 0) {
            UIUtil.showErrorDialog(this, UIResource.getString("message.no.downloadsource"));

            return false;
        }

        if (selectedUnits[0].getUserObject() instanceof ServerFile) {
            ServerFile fileDir = (ServerFile) selectedUnits[0].getUserObject();

            if (!fileDir.isLeaf()) {
                UIUtil.showErrorDialog(this, UIResource.getString("message.no.downloaddirectory"));

                return false;
            }
        } else {
            File fileDir = (File) selectedUnits[0].getUserObject();

            if (fileDir.isDirectory()) {
                UIUtil.showErrorDialog(this, UIResource.getString("message.no.downloaddirectory"));

                return false;
            }
        }

        return true;
    }
    
    /**
     * Returns whatever the matching FileTypeSelector method returns for the two recognised node
     * types, and -1 for any other type.
     */
    public int selectFileTpye(String nodeType , String fileName){
    	if(nodeType.equals("AN2KB-900"))
      	 return FileTypeSelector.getB900FileType(this,fileName);
        else if(nodeType.equals("AN2KB-100"))
      	 return FileTypeSelector.getB100FileType(this,fileName);
        else
        	return -1;
    }

    /**
     * The local destination is always accepted; no check is made here.
     */
    public boolean checkUploadDestination() {
        return true;
    }

    public void refreshButtonState() {
        updateButtonState();
    }

    /**
     * Assumes every item in the combo box is a TreeNodeAdaptor, as buildTableData also does for
     * the folder's children.
     */
    public IUnit getCurrentUnit() {
        TreeNodeAdaptor node = (TreeNodeAdaptor) getComboBox().getSelectedItem();

        return node.getUnit();
    }

    /**
     * Rows are view indices, so the result follows the current sort order. Passing the model index
     * of FILE to JTable.getValueAt works because column reordering is turned off, which keeps view
     * and model column indices equal. With no selection, the result is an empty array.
     */
    public IUnit[] getSelectedUnits() {
        int[] rows = getTable().getSelectedRows();
        int col = getTable().getColumn(FILE).getModelIndex();
        List list = new ArrayList();

        for (int i = 0; i < rows.length; i++) {
            TreeNodeAdaptor node = (TreeNodeAdaptor) getTable().getValueAt(rows[i],
                    col);
            list.add(node.getUnit());
        }

        return (IUnit[]) list.toArray(new IUnit[list.size()]);
    }

    public void initGUI() {
        setLayout(new BorderLayout());
        add(createNorthPane(), BorderLayout.NORTH);
        add(createCenterPane(), BorderLayout.CENTER);
        add(createSouthPane(), BorderLayout.SOUTH);
    }

    private JPanel createNorthPane() {
        JPanel northPane = new JPanel(new BorderLayout());
        northPane.add(getComboBox(), BorderLayout.CENTER);
        northPane.add(getUpButton(), BorderLayout.EAST);
        northPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));

        return northPane;
    }

    protected UTreeComboBox comboBox;

    
    /**
     * Created lazily because the constructor chain reaches it from both the north pane and
     * buildTableData, whichever runs first. The listener acts only on SELECTED events, so a change
     * of folder rebuilds the table once rather than once more for the DESELECTED event.
     */
    protected UTreeComboBox getComboBox() 
    {
        if (comboBox == null) 
        {
            comboBox = new UTreeComboBox(getRoots(), false);
            comboBox.addItemListener(new ItemListener() 
            {
                	public void itemStateChanged(ItemEvent e) 
                	{
                    	if (e.getStateChange() == ItemEvent.SELECTED) 
                    	{
                        	updateTable();
                        	updateButtonState();
                    	}
                }
            });
        }
        return comboBox;
    }

    protected abstract TreeNode[] getRoots();
    
    protected JButton upButton = null;
    
	/**
	 * Moves the combo box to the parent of the current node. At a root the parent is null, so the
	 * button does nothing.
	 */
	private JButton getUpButton()
    {
        if (upButton == null)
        {
            upButton = new JButton(UIResource.getIcon("tftp.upfolder.icon"));
           
            upButton.addActionListener(new ActionListener()
                                       {
                                           public void actionPerformed(ActionEvent e)
                                           {
                                 
                                               TreeNode node = (TreeNode) getComboBox().getSelectedItem();
                                               if(node.getParent() != null)
                                        	   {
                                        		   getComboBox().setSelectedItem(node.getParent());
                                        	   }
                                           }
                                       });
        }
        return upButton;
    }
    
    private JScrollPane createCenterPane() {
        JScrollPane centerPane = new JScrollPane(getTable());
        // A width of 0 leaves the width to the BorderLayout; only the 400-pixel height is a real
        // request.
        centerPane.setPreferredSize(new Dimension(0, 400));

        return centerPane;
    }

    protected JTable listTable = null;

    
    /**
     * Renderers are attached here for the first build, and again in updateTable because replacing
     * the data vector recreates the columns. Header clicks sort through the UTableSorter.
     */
    private JTable getTable() {
        if (listTable == null) {
            listTable = new JTable(getSorterModel());
            listTable.getTableHeader().setReorderingAllowed(false);
            getSorterModel().addMouseListenerToHeaderInTable(listTable);

            TableColumn fileColumn = listTable.getColumn(FILE);
            fileColumn.setCellRenderer(defaultFileCellRenderer);

            TableColumn sizeColumn = listTable.getColumn(SIZE);
            sizeColumn.setCellRenderer(defaultSizeCellRenderer);
            // Typing a character jumps to the first row whose file name starts with it, ignoring
            // case.
            listTable.addKeyListener(new KeyAdapter(){
                public void keyPressed(KeyEvent e){
                    char c = e.getKeyChar();
                    findAndLocate(c);
                }
            });

            listTable.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        updateButtonState();
                    }
                    // On a double click, the row is the one the first click selected. A folder
                    // node is handed to the combo box, whose selection listener then reloads the
                    // table. A file needs the FileTransfer permission and a Yes in the confirm
                    // dialog before loadWorker runs.
                    public void mouseClicked(MouseEvent e) {
                        if (e.getClickCount() == 2) {
                            int row = getTable().getSelectedRow();
                            TableColumn fileColumn = getTable().getColumn(FILE);
                            int col = fileColumn.getModelIndex();
                            TreeNodeAdaptor node = (TreeNodeAdaptor) getTable().getValueAt(row, col);

                            if (!node.isLeaf()) {
                                getComboBox().addItem(node);
                            }else{
                            	if (!NmsClientUtil.checkPermission(NmsClientUtil.getUser(), 
								"FileTransfer"))
                        		{
                        			UTopoUIContext.
                        		       getInstance().showNoPrivilegeMessage(LocalFilePane.this);
                        			return;
                        		}
                            	
                                if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(LocalFilePane.this,
                            			UIResource.getString("message.confirm.downloadfiles"),				
                	                    UIResource.getString("dialog.title.confirm"),                	                    
                	                    JOptionPane.YES_NO_OPTION)) 
                            	{                            				
                            		loadWorker.execute();
                            	}                            	
                            }
                        }
                    }
                });
        }
        return listTable;
    }
    
    /**
     * Scans rows top to bottom, reads view column 0, and stops at the first match. If there is no
     * match, the selection is left unchanged.
     */
    private void findAndLocate(char prefix){
        String p=String.valueOf(prefix);

        if (p == null || p.length() == 0){
            return;
        }
        for(int i=0;i<getTable().getRowCount();i++){
            String fileName=getTable().getValueAt(i,0).toString();
            if(String.valueOf(fileName.charAt(0)).equalsIgnoreCase(p))
                {
                    System.out.println(p+"---->"+fileName);
                    getTable().setRowSelectionInterval(i,i);
                    getTable().updateUI();
                    break;
                }
        }
    }

    protected UTableSorter sorterModel = null;

    private UTableSorter getSorterModel() {
        if (sorterModel == null) {
            sorterModel = new UTableSorter(getTableModel());
        }

        return sorterModel;
    }

    protected DefaultTableModel model = null;

    
    /**
     * The anonymous subclass makes every cell read-only, so a double click opens the item instead
     * of starting an edit.
     */
    private DefaultTableModel getTableModel() 
    {
        if (model == null) 
        {
            model = new DefaultTableModel(buildTableData(), COLUMN_VECTOR) 
            {
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return false;
                }
            };
        }

        return model;
    }

    /**
     * One row per child of the selected combo node, as [node, Long size]. A folder with no
     * children gives an empty vector and an empty table. Every child must be a TreeNodeAdaptor, or
     * the cast fails.
     */
    private Vector buildTableData() 
    {
        Enumeration enumeration = ((TreeNode) getComboBox().getSelectedItem()).children();

        Vector vector = new Vector();

        while (enumeration.hasMoreElements()) 
        {
            TreeNodeAdaptor element = (TreeNodeAdaptor) enumeration.nextElement();
            Vector row = new Vector(2);
            row.add(element);
            row.add(new Long(element.getUnit().getSize()));

            vector.add(row);
        }

        return vector;
    }

    private JPanel createSouthPane() 
    {
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        buttonPane.add(getRefreshButton());
        buttonPane.add(getNewButton());
        buttonPane.add(getDeleteButton());

        return buttonPane;
    }

    
    protected JButton refreshButton = null;

    private JButton getRefreshButton() {
        if (refreshButton == null) {
            refreshButton = new JButton(UIResource.getString("buttontext.refresh"));
            refreshButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        updateTable();
                        updateButtonState();
                    }
                });
        }

        return refreshButton;
    }

    
    protected JButton newButton = null;

    private JButton getNewButton() {
        if (newButton == null) {
            newButton = new JButton(UIResource.getString("buttontext.newfolder"));            

            newButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if (newDirectory()) {
                            updateTable();
                        }
                    }
                });
        }

        return newButton;
    }

    protected JButton deleteButton = null;
    protected static final SizeCellRenderer defaultSizeCellRenderer = new SizeCellRenderer();
    protected static final FileCellRenderer defaultFileCellRenderer = new FileCellRenderer();

    private JButton getDeleteButton() {
        if (deleteButton == null) {
            deleteButton = new JButton(UIResource.getString("buttontext.delete"));

            deleteButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        deleteFiles();
                        updateTable();
                        updateButtonState();
                    }
                });
        }

        return deleteButton;
    }

    /**
     * setDataVector makes the JTable recreate its columns, which drops the custom renderers, so
     * both are set again before sorting by the file column.
     */
    private void updateTable() {
        getTableModel().setDataVector(buildTableData(), COLUMN_VECTOR);

        TableColumn fileColumn = getTable().getColumn(FILE);
        fileColumn.setCellRenderer(defaultFileCellRenderer); 

        TableColumn sizeColumn = listTable.getColumn(SIZE);
        sizeColumn.setCellRenderer(defaultSizeCellRenderer);  

        getSorterModel().sortByColumn(fileColumn.getModelIndex());
        getTable().repaint();
    }

    
    /**
     * A cancelled dialog, or one closed without a valid name, returns false without calling
     * onNewDirectory. Otherwise the result is what the subclass reports, and a true result makes
     * the New Folder button reload the table.
     */
    public boolean newDirectory() {
        NewDirDialog makeDirDialog = new NewDirDialog(UIUtil.getJFrame(this));
        UIUtil.showDialog(makeDirDialog);

        if (!makeDirDialog.isOK()) {
            return false;
        }

        String userInput = makeDirDialog.getDirName();

        return onNewDirectory(userInput);
    }

    
    protected abstract boolean onNewDirectory(String dirName);

    
    protected abstract void deleteFiles();

    /**
     * Delete is enabled only while at least one row is selected. This runs after mouse release, a
     * folder change, Refresh and Delete.
     */
    private void updateButtonState() {
        if (getTable().getSelectedRowCount() > 0) {
            getDeleteButton().setEnabled(true);
        } else {
            getDeleteButton().setEnabled(false);
        }
    }

    /**
     * A zero size is blanked only for non-leaf rows, so folders show no size while an empty file
     * still shows 0. The FILE column's model index is passed to getValueAt, which relies on column
     * order being fixed.
     */
    private static class SizeCellRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);

            Long size = (Long) value;

            if (size.longValue() == 0) {
                TableColumn fileColumn = table.getColumn(FILE);
                int fileColumnIndex = fileColumn.getModelIndex();
                TreeNodeAdaptor node = (TreeNodeAdaptor) table.getValueAt(row,
                        fileColumnIndex);

                if (!node.isLeaf()) {
                    label.setText("");
                }
            }

            return label;
        }
    }

    /**
     * The cell value is the TreeNodeAdaptor itself. Its unit's name and icon replace the default
     * text taken from toString.
     */
    private static class FileCellRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
            IUnit unit = ((TreeNodeAdaptor) value).getUnit();
            label.setText(unit.getName());
            label.setIcon(unit.getIcon());

            return label;
        }
    }
    /**
	 * true: go on (no file exists yet, or the user agreed to overwrite)
	 * false: stop overwriting
	 */
	public boolean overwriteLocalFile(String[] fileName)
	{
		// Set if any requested name matches any current row. One match is enough to ask once for
		// the whole batch.
		boolean isExist = false;
		
		DefaultTableModel model = getTableModel();
		Vector rows = model.getDataVector();

		for(int i = 0; i < fileName.length; i++){
			for(int j = 0; j < rows.size(); j++){
				// the file name is the first entry of the row's "[name, size]" text
				String str = rows.get(j).toString();
				// For a row whose text is "[report.txt, 1024]", the text between "[" and the last
				// "," is "report.txt". The match is exact and case-sensitive.
				str = str.substring(str.indexOf("[") + 1 
						,str.lastIndexOf(","));
				if(fileName[i].equals(str)){
					isExist = true;
				}
			}
		}
		
		// An empty fileName array, or no match, returns true without showing a dialog.
		if(isExist)
		{
			int option = JOptionPane.showConfirmDialog(this,
    				"One or more files already exist. \nDo you want to overwrite the existing files?", 
    				"Confirm",
    				JOptionPane.YES_NO_OPTION);
        
        	return (option == JOptionPane.YES_OPTION);
		}	
		else
		{
			return true;
		}	
	}
	
}

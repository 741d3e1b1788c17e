/*
 * Shows the profile list in a sortable table above a ProfileDialogPanel in a vertical split pane,
 * with Add, Modify, Delete, Save As and Refresh buttons under the table. Each button and each
 * table selection change first calls isLeaveDialogPanel, which asks for confirmation while the
 * dialog panel is in Add, Modify or SaveAs status, so an open edit is not dropped silently. Add,
 * Modify and Save As only switch the dialog panel's status. Delete checks whether the profile is
 * assigned, confirms, calls the remote profile operation and then reloads through refresh. Modify,
 * Delete and Save As start disabled and are reset on refresh, and both refresh and row selection
 * put the dialog panel back to Detail.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile;

import com.fenterix.em.onuprofilemgmt.client.gui.DialogPanel;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.SortableDBTable;
import com.fenterix.em.onuprofilemgmt.client.gui.SortableDBTableModel;
import com.fenterix.em.onuprofilemgmt.client.gui.TableFactory;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

/**
 * Panel listing the profiles, with buttons to edit them and a dialog panel for the details.
 */
public class ProfileListPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    /** The logger. */
    private Logger fLogger = Logger.getLogger( ProfileListPanel.class );

    /** The profile table. */
    private SortableDBTable fTable;
    
    /** The table model. */
    private SortableDBTableModel fTableModel;

    /**
     * Instantiates a new profile list panel.
     * 
     */
    public ProfileListPanel()
    {
        // initGUI builds the split pane around fDialogPanel; that field's initializer runs before
        // this constructor body, so the panel already exists here.
        initGUI();
    }

    /** The profile dialog panel. */
    private ProfileDialogPanel fDialogPanel = new ProfileDialogPanel( this );

    /**
     * The add button.
     */
    private JButton fAddButton;

    /**
     * The modify button.
     */
    private JButton fModifyButton;

    /**
     * The delete button.
     */
    private JButton fDeleteButton;

    /**
     * The save as button.
     */
    private JButton fSaveAsButton;

    /**
     * The refresh button.
     */
    private JButton fRefreshButton;

    /**
     * Inits the gui.
     */
    private void initGUI()
    {
        // The 20-pixel gaps only matter if more components are added around the centered split
        // pane.
        this.setLayout( new BorderLayout( 20, 20 ) );
        this.add( createSplitPanel(), BorderLayout.CENTER );
    }

    /**
     * Creates the Split panel
     * 
     * @return the component
     */
    private Component createSplitPanel()
    {
        JSplitPane splitPanel = new JSplitPane( JSplitPane.VERTICAL_SPLIT );

        // The model is taken from the same table, so refresh and getTableModel work on the data
        // this table shows.
        fTable = TableFactory.get( "profile" );
        fTableModel = fTable.getTableModel();
        // With single selection, getSelectedRowData in delete always refers to exactly one row.
        fTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        ListSelectionModel selectionModel = fTable.getSelectionModel();
        selectionModel.addListSelectionListener( new ListSelectionListener()
        {
            public void valueChanged( ListSelectionEvent e )
            {
                // The count is read before the guards and later decides which buttons
                // onRowSelected enables.
                int rowCount = fTable.getSelectedRowCount();
                // Skips the intermediate events of a drag and events that leave nothing selected,
                // such as the clearing of the selection when refresh fires a full data change.
                if( e.getValueIsAdjusting() == true || fTable.getSelectedRow() < 0 )
                {
                    return;
                }
                
                // If the user keeps the edit open, the table selection stays changed, but the
                // buttons and the dialog status are left as they were.
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "Selected row:" + fTable.getSelectedRow() );
                onRowSelected( rowCount > 0 );
            }
        } );

        JScrollPane tablePanel = new JScrollPane( fTable );
        JPanel centerPanel = new JPanel( new BorderLayout() );
        centerPanel.add( tablePanel, BorderLayout.CENTER );
        centerPanel.add( createButtonPanel(), BorderLayout.SOUTH );

        // A width of 0 leaves the width to the layout, while the height of 300 sets the initial
        // size of the top part of the split.
        centerPanel.setPreferredSize( new Dimension( 0, 300 ) );
        // JSplitPane takes the strings "top" and "bottom" as constraints, placing the list above
        // the detail panel.
        splitPanel.add( centerPanel, "top" );
        splitPanel.add( new JScrollPane( fDialogPanel ), "bottom" );
        splitPanel.setOneTouchExpandable( true );

        return splitPanel;
    }

    /**
     * Checks if is leave dialog panel.
     * 
     * @return true, if checks if is leave dialog panel
     */
    protected boolean isLeaveDialogPanel()
    {
        // Only these three editing statuses prompt; Detail and any other status let the caller go
        // ahead at once.
        if ( DialogPanel.Status.Add == fDialogPanel.getStatus()
                || DialogPanel.Status.Modify == fDialogPanel.getStatus()
                || DialogPanel.Status.SaveAs == fDialogPanel.getStatus() )
        {
            // showConfirmDialog with no option type offers Yes, No and Cancel.
            int leaveDialog = JOptionPane.showConfirmDialog( GuiUtil.getParentFrame( this ), RES.getString( "Message.leave_editting_profile" ) );
            
            // No, Cancel or closing the dialog keep the edit open.
            if ( JOptionPane.YES_OPTION == leaveDialog )
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Creates the button panel.
     * 
     * @return the component
     */
    private Component createButtonPanel()
    {
        // Every listener below calls isLeaveDialogPanel first and does nothing if the user keeps
        // the current edit.
        JPanel buttonPanel = new JPanel();
        
        fAddButton = new JButton( RES.getString( "Add" ) );
        fAddButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "Add Button clicked." );
                add();
            }
        } );
        
        fModifyButton = new JButton( RES.getString( "Modify" ) );
        fModifyButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "Modify Button clicked." );
                modify();
            }
        } );

        fDeleteButton = new JButton( RES.getString( "Delete" ) );
        fDeleteButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "Delete Button clicked." );
                delete();
            }
        } );

        fSaveAsButton = new JButton( RES.getString( "Save_As" ) );
        fSaveAsButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "SaveAs Button clicked." );
                saveAs();
            }
        } );

        fRefreshButton = new JButton( RES.getString( "Refresh" ) );
        fRefreshButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                if ( ! isLeaveDialogPanel() )
                {
                    return;
                }

                fLogger.debug( "Refresh Button clicked." );
                refresh();
            }
        } );

        // These three act on a selected row, so they stay disabled until onRowSelected enables
        // them; Add and Refresh stay enabled.
        fDeleteButton.setEnabled( false );
        fSaveAsButton.setEnabled( false );
        fModifyButton.setEnabled( false );

        buttonPanel.add( fAddButton );
        buttonPanel.add( fModifyButton );
        buttonPanel.add( fDeleteButton );
        buttonPanel.add( fSaveAsButton );
        buttonPanel.add( fRefreshButton );

        return buttonPanel;
    }

    /**
     * Refresh.
     * 
     */
    public void refresh()
    {
        // The list stays null if the remote call fails.
        Vector<OnuProfileData> allSimpleProfiles = null;
        try
        {
            allSimpleProfiles = ProfileUtils.getProfileOp().getAllSimpleProfiles( false );
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }
        // On failure the old data is kept, but the steps below still run.
        if ( allSimpleProfiles != null )
        {
            fTableModel.setDBData( allSimpleProfiles );
        }
        
        // A full data change makes the JTable clear its selection, which is why the row buttons
        // are disabled next.
        fTableModel.fireTableDataChanged();

        fDeleteButton.setEnabled( false );
        fSaveAsButton.setEnabled( false );
        fModifyButton.setEnabled( false );
        // Switches back to Detail without asking; the button listeners have already confirmed
        // leaving any edit before calling this.
        fDialogPanel.setStatus( DialogPanel.Status.Detail );
    }

    /**
     * Set dialog panel status to Add
     * 
     */
    private void add()
    {
        fDialogPanel.setStatus( DialogPanel.Status.Add );
    }

    /**
     * Set dialog panel status to Modify.
     */
    private void modify()
    {
        fDialogPanel.setStatus( DialogPanel.Status.Modify );
    }

    /**
     * Save as .
     */
    protected void saveAs()
    {
        fDialogPanel.setStatus( DialogPanel.Status.SaveAs );
    }

    /**
     * Delete .
     */
    private void delete()
    {
        // Shows a message and stops, without refreshing, when no row is selected.
        if ( fTable.getSelectedRowCount() < 1 )
        {
            JOptionPane.showMessageDialog( fTable, RES.getString( "Please_select_a_row_first" ) );
            return;
        }
        
        OnuProfileData rowData = fTable.getSelectedRowData();

        int id = rowData.getProfile_data_id();
        try
        {
            // A profile that has been assigned is refused with a message, and the method returns
            // before refresh.
            if ( DBUtil.hasBeenAssigned( id ) )
            {
                JOptionPane.showMessageDialog( fTable, RES.getString( "Can_not_delete_for_has_been_assigned" ) );
                return;
            }
            
            int confirmDialog = JOptionPane.showConfirmDialog( GuiUtil.getParentFrame( this ), RES.getString( "Are_you_sure_to_delete_the_row" ) );
            // Only YES_OPTION deletes. The id is sent as a one-element array.
            if (  JOptionPane.YES_OPTION == confirmDialog )
            {
                ProfileUtils.getProfileOp().deleteProfile( new int[]{ id } );
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace();
        }

        // Runs after a delete, after a declined confirmation and after a RemoteException alike, so
        // the table always shows the current server state.
        refresh();
    }

    /**
     * On row selected.
     * 
     * @param selected
     *            the selected
     */
    private void onRowSelected( boolean selected )
    {
        // The listener only calls this with true, so the buttons are enabled on each new
        // selection.
        if ( selected )
        {
            fDeleteButton.setEnabled( true );
            fSaveAsButton.setEnabled( true );
            fModifyButton.setEnabled( true );
        }
        else
        {
            fDeleteButton.setEnabled( false );
            fSaveAsButton.setEnabled( false );
            fModifyButton.setEnabled( false );
        }

        // The dialog is reset to Detail whether or not a row is selected.
        fDialogPanel.setStatus( DialogPanel.Status.Detail );
    }

    /**
     * Gets the profile table.
     * 
     * @return the profile table
     */
    public SortableDBTable getTable()
    {
        return fTable;
    }

    /**
     * Sets the profile table.
     * 
     * @param aTable
     *            the new profile table
     */
    public void setTable( SortableDBTable aTable )
    {
        // Replacing the table does not move the selection listener, the split pane contents or
        // fTableModel; those stay with the table built in createSplitPanel.
        this.fTable = aTable;
    }

    /**
     * Gets the table model.
     * 
     * @return the table model
     */
    public SortableDBTableModel getTableModel()
    {
        return fTableModel;
    }

    /**
     * Sets the table model.
     * 
     * @param aTableModel
     *            the new table model
     */
    public void setTableModel( SortableDBTableModel aTableModel )
    {
        // refresh loads data into this model, so it should be the model of the table on screen.
        this.fTableModel = aTableModel;
    }

    /**
     * Gets the profile dialog panel.
     * 
     * @return the profile dialog panel
     */
    public ProfileDialogPanel getDialogPanel()
    {
        return fDialogPanel;
    }

    /**
     * Sets the profile dialog panel.
     * 
     * @param aDialogPanel
     *            the new profile dialog panel
     */
    public void setDialogPanel( ProfileDialogPanel aDialogPanel )
    {
        // The split pane keeps showing the panel built in createSplitPanel, while later status
        // changes go to this one.
        this.fDialogPanel = aDialogPanel;
    }

}

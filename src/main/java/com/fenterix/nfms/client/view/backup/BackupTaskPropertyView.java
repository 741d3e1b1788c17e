/*
 * Property panel for a backup task: name, read-only backup location, save-before-backup choice,
 * number of copies to keep, owner, creation time and thread mode. refresh fills the fields with
 * defaults for a new task, or from the task's parameters for an existing one. A caret listener on
 * the name field keeps the location text equal to the base location plus the name as the user
 * types. As an ItemListener it receives the schedule panel's recurring-mode changes and toggles
 * whether keep-copies can be edited. Its getters are read by BackupTaskAddView.commit, and
 * checkCommit validates keep-copies before that.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.model.TaskManageModel;
import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.TaskPropertyView;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.component.MgJTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class BackupTaskPropertyView extends TaskPropertyView implements ItemListener
{

    //store a backup specific prop

    protected String         backupLocation = "";

    private final TaskManageModel model;

    public BackupTaskPropertyView(final TaskManageModel model, final UTask task)
    {
        super(task);
        this.model = model;
        initGUI();
        refresh();
    }

    public String getBackLocation()
    {
        return getTfLocation().getText();
    }

    private void initGUI()
    {
        setBorder(new TitledBorder(new EtchedBorder(), UIRes.getString("task.prop")));
        setLayout(new GridBagLayout());

        // One constraints object is reused for every cell, so each add first resets the fields it
        // relies on. Grid row 0 holds name and location, row 1 the save choice and keep copies,
        // row 2 owner and creation time, and row 3 the thread mode.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(6, 6, 6, 6), 0, 0);

        add(new JLabel(UIRes.getString("task.name") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(getTfName(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0.0;
        add(new JLabel(UIRes.getString("backup.location") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        // The location field spans two columns and has weight 2.0, so it takes most of the extra
        // width in the first row.
        gbc.gridwidth = 2;
        gbc.weightx = 2.0;
        add(getTfLocation(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        add(new JLabel(UIRes.getString("backup.issave")), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 0.0;
        add(newSavePane(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        add(new JLabel(UIRes.getString("backup.keep.nums")), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.weightx = 1.0;
        add(getTfKeepCopies(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        add(new JLabel(UIRes.getString("task.owner") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        add(getTfOwner(), gbc);

        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 2;
        gbc.weightx = 0.0;
        add(new JLabel(UIRes.getString("task.create.time") + ":"), gbc);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 3;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        add(getTfTime(), gbc);
        
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 0.0;
        add(new JLabel(UIRes.getString("thread.mode") + ":"), gbc);
        
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(getCbThread(), gbc);

        addListeners();
    }

    public boolean isSaved()
    {
        return getRdYes().isSelected();
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text, so checkCommit
     * has to pass before this is read.
     */
    public int getKeepCopies()
    {
        return Integer.parseInt(getTfKeepCopies().getText());
    }

    private JTextField tfBackupNumber = null;

    private JTextField getTfKeepCopies()
    {
        if (tfBackupNumber == null)
        {
            tfBackupNumber = new JTextField();
        }
        return tfBackupNumber;
    }
    
    private JComboBox cbThread = null;
    
    private JComboBox getCbThread()
    {
        if (cbThread == null)
        {
        	// Index 0 is the multiple-thread label and index 1 the single-thread label; both
        	// getThreadMode and refresh depend on this order.
        	cbThread =  new JComboBox(new String[] {
        		    UIRes.getString("multipleThread"),
        		    UIRes.getString("singleThread")
        	});
            
        }
        return cbThread;
    }

    /**
     * Creates a new panel on each call, but the radio buttons are the shared lazy instances, so
     * the group keeps yes and no exclusive. It is called once, from initGUI.
     */
    private JPanel newSavePane()
    {
        ButtonGroup rdGroup = new ButtonGroup();
        rdGroup.add(getRdYes());
        rdGroup.add(getRdNo());

        JPanel pane = new JPanel(new GridLayout(1, 2));
        pane.setBorder(null);

        pane.add(getRdYes());
        pane.add(getRdNo());

        return pane;
    }

    private JRadioButton rdYes = null;

    private JRadioButton getRdYes()
    {
        if (rdYes == null)
        {
            rdYes = new JRadioButton(UIRes.getString("save.yes"));
        }
        return rdYes;
    }

    private JRadioButton rdNo = null;

    private JRadioButton getRdNo()
    {
        if (rdNo == null)
        {
            rdNo = new JRadioButton(UIRes.getString("save.no"));
        }
        return rdNo;
    }

    private JTextField tfLocation = null;

    private JTextField getTfLocation()
    {
        if (tfLocation == null)
        {
            tfLocation = new JTextField();
            tfLocation.setColumns(30);
            // Read-only because its text is always derived from the base location and the task
            // name.
            tfLocation.setEditable(false);
        }
        return tfLocation;
    }

    private void addListeners()
    {
        getTfName().addCaretListener(new CaretListener()
        {
            public void caretUpdate(final CaretEvent e)
            {
                // With a base of "[Backup Root]/tasks" and the name daily, the field reads
                // "[Backup Root]/tasks/daily". The cast requires the inherited name field to be an
                // MgJTextField.
                getTfLocation().setText(backupLocation + '/' + ((MgJTextField) e.getSource()).getText());
            }
        });

    }

    public void refresh()
    {
        super.refresh();
        backupLocation = model.getBackupTasksHome();
        if (backupLocation != null)
        {
            // If File.separator is "/", a home of "/opt/app/backuproot/tasks" matches at
            // "backuproot/tasks". Skipping the length of "backuproot" leaves "/tasks", which
            // becomes "[Backup Root]/tasks". Without a match the path is kept whole.
            int tempRootNum = backupLocation.indexOf("backuproot" + File.separator + "tasks");
            if (tempRootNum != -1)
            {
                backupLocation = backupLocation.substring(tempRootNum + "backuproot".length());
                backupLocation = "[Backup Root]" + backupLocation;
            }
        }

        // A new task defaults to saving before backup and keeping 3 copies. The count stays locked
        // until itemStateChanged sees a recurring mode other than run-once.
        if (task == null)
        {
            getTfLocation().setText(backupLocation);
            getRdYes().setSelected(true);
            getTfKeepCopies().setEditable(false);
            getTfKeepCopies().setText("3");
        }
        else
        {
            Properties prop = task.getTaskParameters();
            String tempBackupLoca = prop.getProperty("backup_location");
            if (tempBackupLoca != null)
            {
                // Applies the same shortening to the stored backup_location parameter as to the
                // model path above.
                int tempRootNum = tempBackupLoca.indexOf("backuproot" + File.separator + "tasks");
                if (tempRootNum != -1)
                {
                    tempBackupLoca = tempBackupLoca.substring(tempRootNum + "backuproot".length());
                    tempBackupLoca = "[Backup Root]" + tempBackupLoca;
                }
            }
            getTfLocation().setText(tempBackupLoca);
            getTfKeepCopies().setText(prop.getProperty("keep_copies"));
            // Tasks of type 3 show their stored copy count but cannot change it.
            if (task.getType() == 3)
            {
                getTfKeepCopies().setEditable(false);
            }

            // Boolean.valueOf is true only for "true", ignoring case, so a missing or any other
            // value selects No.
            boolean isSave = Boolean.valueOf(prop.getProperty("save_before_backup")).booleanValue();
            if (isSave)
            {
                getRdYes().setSelected(true);
            }
            else
            {
                getRdNo().setSelected(true);
            }
            
            //default is multiple thread mode
            getCbThread().setSelectedIndex(0);
            // A missing or unrecognized stored value leaves the default index 0 set just above.
            String tsThreadMode = prop.getProperty("thread.mode");
            if (tsThreadMode != null)
            {
                if (tsThreadMode.equals("multipleThread"))
                {
                    getCbThread().setSelectedIndex(0);
                }
                else if (tsThreadMode.equals("singleThread"))
                {
                	getCbThread().setSelectedIndex(1);
                }
            }
        }
    }

    public String checkCommit()
    {
        // The superclass check runs first and its message takes precedence; null means the form is
        // valid.
        String errMsg = super.checkCommit();
        if (errMsg != null)
        {
            return errMsg;
        }

        try
        {
            int i = Integer.parseInt(getTfKeepCopies().getText());
            // Accepts 1 to 10 inclusive. "0" or "11" gives the range error, "abc" or an empty
            // field gives the format error, and "5" returns null.
            if (i < 1 || i > 10)
            {
                errMsg = UIRes.getString("keep.copies.range.error");
            }
        }
        catch (NumberFormatException e)
        {
            errMsg = UIRes.getString("keep.copies.format.error");
        }
        return errMsg;
    }
    
    public String getThreadMode()
    {
    	// Maps the combo index back to the same strings that refresh reads from the thread.mode
    	// parameter; any other index, such as -1 with no selection, falls back to multipleThread.
    	if (0 == getCbThread().getSelectedIndex() )
    	{
    		return "multipleThread";
    	}
    	else if( 1 == getCbThread().getSelectedIndex() )
    	{
    		return "singleThread";
    	}
    	
    	return "multipleThread";
    }

    public void itemStateChanged(final ItemEvent e)
    {
        // The source is the schedule panel's recurring-mode combo box. Its selected item is
        // compared with the RUN_ONCE label, so only run-once locks keep-copies and every other
        // mode unlocks it.
        JComboBox recurringModeBox = (JComboBox) e.getSource();
        String recurringMode = (String) recurringModeBox.getSelectedItem();

        if (recurringMode.equals(ResConstants.RUN_ONCE))
        {
            getTfKeepCopies().setEditable(false);
        }
        else
        {
            getTfKeepCopies().setEditable(true);
        }
    }
}

/*
 * Panel for a one-off backup, where the user types a folder name and sees the resulting location
 * under confRoot. Each caret event in the folder field runs caretUpdate, which rewrites the
 * read-only location field, and getBackupLocation returns that text. checkCommit only requires a
 * non-blank folder, and commit does nothing.
 */
package com.fenterix.nfms.client.view.backup;

import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ICommitView;
import com.fenterix.nms.taskmgr.archvmgr.client.ui.component.MgJTextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class ManualBackupView extends JPanel implements ICommitView, CaretListener
{
    private final String confRoot;

    public ManualBackupView(final String confRoot)
    {
        this.confRoot = confRoot;
        initGUI();
    }

    public String getBackupLocation()
    {
        return getTfLocation().getText();
    }


    private void initGUI()
    {
        setLayout(new GridBagLayout());
        setBorder(new EtchedBorder());

        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(6, 6, 6, 6), 0, 0);

        add(new JLabel(UIRes.getString("backup.folder") + ":"), gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(getTfFolder(), gbc);
        
        gbc.gridx = 2;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        add(new JLabel(UIRes.getString("backup.location") + ":"), gbc);
        
        gbc.gridx = 3;
        gbc.weightx = 2.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(getTfLocation(), gbc);

    }
   
    private JTextField tfLocation = null;

    private JTextField getTfLocation()
    {
        if (tfLocation == null)
        {
        	tfLocation = new JTextField();
        	tfLocation.setColumns(32);
        	tfLocation.setEditable(false);
        	

        }
        return tfLocation;
    }
    
    protected MgJTextField tfName = null;

    protected final MgJTextField getTfFolder()
    {
        if (tfName == null)
        {
            tfName = new MgJTextField();
            tfName.setColumns(16);
            // Configures the MgJTextField with a length of 32 and a valid-character set of ASCII
            // letters, digits and underscore.
            tfName.setStrLength(32);
            tfName.setValidChars("_ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
            
            // The panel listens to its own field. With confRoot "/conf" and folder nightly, the
            // location reads "/conf/nightly".
            tfName.addCaretListener(this);

        }
        return tfName;
    }
    
    public void caretUpdate(CaretEvent e)
    {
    	// Reads the field directly rather than through the getter; initGUI has already created it
    	// before any typing can fire an event.
    	tfLocation.setText(confRoot+'/'+getTfFolder().getText());
    }

    public String checkCommit()
    {
    	String folder = getTfFolder().getText();
        // Whitespace-only text counts as blank, so "  " returns the error message while "nightly"
        // returns null.
        if (folder != null && !folder.trim().equals(""))
        {
            return null;
        }

        return UIRes.getString("null.folder.error");
    }

    public void commit()
    {
    }
    
    public Component getView()
    {
        return this;
    }
}

/*
 * Builds the modal dialog where the user picks modules to back up or restore, from a checkbox tree
 * over the StoreAction's tree model. setNextAction chooses the mode: "RESTORE" fills in the
 * directory and a locked description from the action's current BackupInfo, and any other value,
 * including null, is backup mode. On OK the checked top-level modules are packed into a new
 * BackupInfo, which is given to the action. The dialog is then closed and action.process is called
 * with the same next-action string.
 */
package com.fenterix.nms.databackup.client;

import com.fenterix.nms.lm.client.gui.ui.layout.NaturalLayout;
import com.fenterix.nms.databackup.common.MgProperties;
import com.fenterix.nms.databackup.common.model.BackupInfo;
import com.fenterix.nms.databackup.common.model.BackupItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

public class UIShowStore implements ActionListener
{
	private StoreAction action;

	public UIShowStore(StoreAction action)
	{
		this.action = action;
	}

	public void show()
	{
		String sTitle = MgProperties.getResourceString("Backup");
		dialog = new JDialog(action.getParent(), sTitle);
		dialog.setModal(true);
		dialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);

        // In restore mode the action must already hold a BackupInfo, since its directory and
        // description are copied here. The description is locked so the stored text is not edited.
        if ("RESTORE".equals(getNextAction()))
        {
        	txtDirectory.setText(action.getBackupInfo().getDirectory());
        	txtDescription.setText(action.getBackupInfo().getDescription());
            txtDescription.setEnabled(false);    		
        	dialog.setTitle(MgProperties.getResourceString("Restoring"));
        }
        
		JTree tree = new JTree();
		tree.setModel(action.getTreeModel());
		tree.putClientProperty("JTree.lineStyle", "Angled");
		tree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setCellRenderer(new CheckRender());
		// Row 0 is the root, so the module nodes just under it start visible. A row height of 0
		// lets the renderer set each row's height.
		tree.expandRow(0);
		tree.setRowHeight(0);
		tree.addMouseListener(new NodeSelectionListener(tree));
		
		JPanel pContent = new JPanel();
		dialog.setSize(new Dimension(480, 400));

		Dimension dialogSize = dialog.getSize();
		Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (userScreen.width / 2 - dialogSize.width / 2);
		int y = (userScreen.height / 2 - dialogSize.height / 2);
		dialog.setLocation(x, y);

		pContent.setLayout(new BorderLayout());

		JScrollPane jspTree = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jspTree.setViewportView(tree);
		jspTree.setPreferredSize(new Dimension(480,290));

		JPanel pBorder = new JPanel();
		pBorder.setLayout(new BorderLayout());
		pBorder.add(jspTree,BorderLayout.CENTER);
		pBorder.setBorder(BorderFactory.createTitledBorder(MgProperties.getResourceString("Module list")));

		pContent.add(pBorder,BorderLayout.NORTH);
		
        JPanel pText = new JPanel();
        pText.setLayout(new NaturalLayout(1,2));
        pText.add(new JLabel(MgProperties.getResourceString("Description")) );
        
        // Fixes the preferred width at 200 and keeps the field's own preferred height.
        txtDescription.setPreferredSize(new Dimension(200,(int)txtDescription.getPreferredSize().getHeight()));

        pText.add(txtDescription);
        
        pContent.add(pText,BorderLayout.CENTER);	        
                
		JPanel pButton = new JPanel();
		
		btnOK.addActionListener(this);
		btnCancel.addActionListener(this);
		
		pButton.setLayout(new FlowLayout(java.awt.FlowLayout.RIGHT));
		
		btnOK.setPreferredSize(new Dimension(80,24));
		btnCancel.setPreferredSize(new Dimension(80,24));
		
		pButton.add(btnOK);
		pButton.add(btnCancel);
		
		pContent.add(pButton,BorderLayout.SOUTH);

		dialog.getContentPane().add(pContent);

		dialog.setVisible(true);

	}

	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		if (object == btnCancel)
		{
			dialog.dispose();
		}
		if (object == btnOK)
		{
			// The selection check and the item loop both start from the model's root, so only its
			// direct children count as modules.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) action.getTreeModel().getRoot();
            
			// With nothing checked, the dialog stays open after the message so the user can choose
			// modules.
			if (CheckRender.isAllChildNotSelected(node))
			{
				JOptionPane.showMessageDialog(dialog, MgProperties.getResourceString("You have not selected any module"));
				return;
			}	
            
            // Only restore asks for confirmation. Any answer but Yes closes the dialog without
            // calling process.
            if( "RESTORE".equals(getNextAction()) )
            {
                String sMsg = MgProperties.getResourceString("Are you sure to restore");
                
                int nReturn = JOptionPane.showConfirmDialog(action.getParent(),sMsg,UIManager.getString("OptionPane.titleText"),javax.swing.JOptionPane.YES_NO_OPTION);
                if( nReturn != javax.swing.JOptionPane.YES_OPTION )
                {     
                    dialog.dispose();         
                    return;
                }
            }
			
			
			// Each direct child of the root must carry a BackupItem as its user object, or the
			// cast throws. Only checked items are kept, in tree order.
			List<BackupItem> lstBackupItem = new ArrayList<BackupItem>();
			for (int i = 0; i < node.getChildCount(); i++)
			{
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
				BackupItem bi = (BackupItem) child.getUserObject();
				if (bi.isSelected())
				{
					lstBackupItem.add(bi);
				}
			}
			
			BackupInfo bi = new BackupInfo();
			bi.setBackupItems(lstBackupItem);
			bi.setDescription(txtDescription.getText());
			bi.setUserName(ClientEnv.getInstance().getUserName());
			bi.setClientIP(ClientEnv.getInstance().getClientIP());
			// txtDirectory is not shown in the dialog. Its text is what show copied in restore
			// mode.
			bi.setDirectory(txtDirectory.getText());
			
			action.setBackupInfo(bi);
			
			// The dialog is disposed before process runs, so whatever step process starts does not
			// open under this modal dialog.
			dialog.dispose();
			
			action.process(this.getNextAction());
		}
		
	}

    /**
     * Must be set before show, which uses it to choose the mode, and it is passed unchanged to
     * action.process on OK.
     */
    public void setNextAction(String sNextAction)
    {
        this.sNextAction = sNextAction;
    }	
	
	public String getNextAction()
	{
		return sNextAction;
	}
	
	private JButton btnOK = new JButton(MgProperties.getResourceString("OK"));
	private JButton btnCancel = new JButton(MgProperties.getResourceString("Cancel"));
    private JTextField txtDirectory = new JTextField();
    private JTextField txtDescription = new JTextField();
	private JDialog dialog;
	private String sNextAction;
}

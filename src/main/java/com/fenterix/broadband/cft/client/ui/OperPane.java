/*
 * A narrow panel with Upload and Download buttons stacked in one column between the two file
 * panes. Each button first checks ServiceAccessor.canTransferFile and shows a no-privilege message
 * if the check fails. It then asks for confirmation and runs the matching ILoadWorker only on Yes.
 * Both workers are set from outside through the setters and must be set before either button is
 * clicked. The panel does not read or change the transfer itself.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.workers.ILoadWorker;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class OperPane extends JPanel implements ActionListener
{
    /**
     * Run by the Upload button. It stays null until setUploadWorker is called.
     */
    private ILoadWorker uploadWorker;
    /**
     * Run by the Download button. It stays null until setDownloadWorker is called.
     */
    private ILoadWorker downloadWorker;

    public OperPane()
    {
        initGUI();
    }

    public void setUploadWorker(ILoadWorker uploadWorker)
    {
        this.uploadWorker = uploadWorker;
    }

    public void setDownloadWorker(ILoadWorker downloadWorker)
    {
        this.downloadWorker = downloadWorker;
    }

    private void initGUI()
    {
        setLayout(new NTLayout(2, 1, NTLayout.CENTER, NTLayout.CENTER, 5, 5));
        add(getUploadButton());
        add(getDownloadButton());

        // Fixes the width at 60 pixels. The height of 0 leaves the vertical size to the parent
        // layout.
        setPreferredSize(new Dimension(60, 0));
    }    
    
    private JButton uploadButton = null;
    private JButton getUploadButton()
    {
        if (uploadButton == null)
        {
            uploadButton = new JButton(UIResource.getString("buttontext.upload"),
                                       UIResource.getIcon("tftp.upload.icon"));
            uploadButton.setCursor(Cursor.getDefaultCursor());
            uploadButton.addActionListener(this);
        }
        return uploadButton;
    }
    
    private JButton downloadButton = null;
    private JButton getDownloadButton()
    {
        if (downloadButton == null)
        {
            downloadButton = new JButton(UIResource.getString("buttontext.download"),
                                         UIResource.getIcon("tftp.download.icon"));
            // Puts the text to the left of the icon, while the Upload button keeps the default
            // text position.
            downloadButton.setHorizontalTextPosition(SwingConstants.LEFT);
            downloadButton.setCursor(Cursor.getDefaultCursor());
            downloadButton.addActionListener(this);
        }
        return downloadButton;
    }
    
    /**
     * Compares the source with the fields directly. This works because initGUI has already created
     * both buttons through their getters. Any other source throws, since no other component
     * registers this listener.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == downloadButton)
        {
        	if (!ServiceAccessor.canTransferFile())
        	{
        		UTopoUIContext.getInstance().showNoPrivilegeMessage(this);
        		return;
        	}
        	
            // No or closing the dialog cancels the transfer.
            if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this,
            			UIResource.getString("message.confirm.downloadfiles"),				
                        UIResource.getString("dialog.title.confirm"),                        
                        JOptionPane.YES_NO_OPTION))
        	{            	
        		downloadWorker.execute();	
            }            
        }
        else if (e.getSource() == uploadButton)
        {
        	if (!ServiceAccessor.canTransferFile())
        	{
        		UTopoUIContext.getInstance().showNoPrivilegeMessage(this);
        		return;
        	}
        	
        	// The upload path follows the download path: the privilege check comes first, then
        	// confirmation, and only Yes runs the worker.
        	if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this,
        			UIResource.getString("message.confirm.uploadfiles"),				
                    UIResource.getString("dialog.title.confirm"),                    
                    JOptionPane.YES_NO_OPTION)) 
            {            				
            	uploadWorker.execute();            	
            }
        }    
        else
        {
            throw new RuntimeException("Assert Failed!");
        }
    }
}

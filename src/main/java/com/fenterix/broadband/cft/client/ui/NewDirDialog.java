/*
 * A modal dialog that asks for a new folder name and records the outcome for the caller. Create
 * accepts any text that is not blank, sets isOK and hides the dialog. Cancel clears isOK and hides
 * it. A blank name shows an error and keeps the dialog open. After the dialog closes, the caller
 * reads isOK and then getDirName. isOK stays false if the window is closed by other means.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.config.UIResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class NewDirDialog extends JDialog implements ActionListener {
    private String dirName;
    private boolean isOK; 

    public NewDirDialog(JFrame parent) {
    	// Modal, so showing the dialog blocks input to the parent frame until one of the buttons
    	// hides it.
    	super(parent,true); 
        getContentPane().setLayout(new BorderLayout(0, 10));
        getContentPane().add(createCenterPane(), BorderLayout.CENTER);
        getContentPane().add(createSouthPane(), BorderLayout.SOUTH);
        setTitle(UIResource.getString("dialogtitle.create.folder"));
    }    

    private JPanel createCenterPane() {    	
        JPanel pane = new JPanel();
        pane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        pane.add(new JLabel(UIResource.getString("label.text.folder.name") + ":"), 
        		BorderLayout.WEST);
        pane.add(getDirField(), BorderLayout.CENTER);

        return pane;
    }
    
    private JTextField dirField = null;
    private JTextField getDirField(){
    	if (dirField == null) {
    		dirField = new JTextField();
    		dirField.setColumns(25);
    	}
    	
    	return dirField;
    }
    
    private JPanel createSouthPane() {
        JPanel pane = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 0));
        pane.add(getOkButton());
        pane.add(getCancelButton());
        return pane;
    }    
    
    private JButton okButton = null;
    private JButton getOkButton(){
       if(okButton == null){
            okButton = new JButton(UIResource.getString("buttontext.create.folder"));
            okButton.addActionListener(this);
            okButton.requestFocus();
        }       
        return okButton;
    }

    private JButton cancelButton = null;
    private JButton getCancelButton(){
       if(cancelButton == null){
            cancelButton = new JButton(UIResource.getString("buttontext.cancel"));
            cancelButton.addActionListener(this);
        }       
        return cancelButton;
    }
    
    /**
     * The dialog listens to its own two buttons. Any other source throws, since no other component
     * registers this listener.
     */
    public void actionPerformed(ActionEvent e){
        if (e.getSource() == getOkButton()) {
            handleCreate();
        }else if(e.getSource() == getCancelButton()){
            isOK = false;            
            setVisible(false);
        }else{
            throw new RuntimeException("Assert failed.");
        }
    }
    
    public boolean isOK(){
        return isOK;
    }
    
    /**
     * Holds the last text read on Create, even when that text was blank. Read it only when isOK is
     * true.
     */
    public String getDirName(){
        return dirName;
    }
    
    /**
     * isOK is set only for a valid name. A blank or whitespace-only name shows an error and leaves
     * the dialog open. Otherwise the text is returned untrimmed, so "  logs " keeps its spaces.
     */
    private void handleCreate(){
        dirName = getDirField().getText();
        
        if((dirName == null) || (dirName.trim().length() == 0)){
            JOptionPane.showMessageDialog(this, 
                    UIResource.getString("message.null.dirname"), 
                    UIResource.getString("title.errordialog"), 
                    JOptionPane.ERROR_MESSAGE);
        }else{
            isOK = true;
            setVisible(false);
        }
    }    
}

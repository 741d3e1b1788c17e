/*
 * Shows one selectable profile-type row: a check box, the localized type label, a name field and a
 * Detail button, with the field and button enabled only while the box is ticked. The row's
 * parameters are fetched from the network element through SnmpUtil on first demand, under a wait
 * dialog, from either Detail or getProfileData. They are kept in fPara so later calls reuse them.
 * getProfileData packages them with the level, type and typed name for FetchPanel to save, and
 * registerChangeListener lets FetchPanel react to ticking and typing.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.AbstractProfilePanel;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.client.util.SnmpUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

/**
 * 显示FetchType
 */
public class FetchTypePanel extends JPanel{

	private static final long serialVersionUID = -8883994165728207177L;
	private Logger fLogger = Logger.getLogger(FetchTypePanel.class);
	
	/**
	 * The type key serves as the resource key for the label and is passed to ProfileType to pick
	 * the level and the detail panel.
	 */
	private final String fType;
	private JCheckBox fCheckBox = new JCheckBox();
	private JTextField fNameTextField = new JTextField();
	private JButton fDetailButton = null;
	/**
	 * Cached parameters from the last fetch; while null, the next getProfileData call or Detail
	 * click fetches again.
	 */
	private Vector<OnuProfileParas> fPara;
    private ICommonPortModel fDataModel;
	
	public FetchTypePanel(ICommonPortModel aDataModel, String aProfileType) {
	    fDataModel = aDataModel;
	
		fType = aProfileType;
		initGUI();
	}

	private void initGUI() {
        FormLayout layout = new FormLayout("10dlu,10dlu,10dlu,100dlu,10dlu,100dlu,10dlu,70dlu,10dlu",
                "2dlu,pref,2dlu");
        setLayout(layout);
        CellConstraints cc = new CellConstraints();
        
        fCheckBox.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e) {
                changeUseable();
            }
            
        });
        fNameTextField.setEnabled(false);
        
        fDetailButton = new JButton(RES.getString("Detail"));
        fDetailButton.setEnabled(false);
        fDetailButton.addActionListener( new ActionListener(){
    
            public void actionPerformed(ActionEvent e) {
                showInDialog();
            }
            
        });
        
        add(fCheckBox,cc.xy(2, 2));
        add(new JLabel(RES.getString(getType()) + ":"),cc.xy(4, 2));
        add(fNameTextField,cc.xy(6, 2));
        add(fDetailButton,cc.xy(8, 2));
    }

    public OnuProfileData getProfileData() {
        // An unticked row yields null without fetching. A failed fetch also yields null, which
        // FetchPanel counts as a failed row.
        if (!(fCheckBox.isSelected())) {
            return null;
        }
        
        if (fPara == null) {
            if (!fetchDataFromNe()) {
                return null;
            }
        }
        
        OnuProfileData result = new OnuProfileData();
        result.setProfile_level(ProfileType.getLevelByType(fType));
        result.setProfile_type(getType());
        result.setName(fNameTextField.getText());
        result.setParas(fPara);
        
        return result;
    }
    
    private void showInDialog() {
        if (fPara == null) {
            if (!fetchDataFromNe()) {
            	return;
            }
        }
        
        // Shows the cached parameters in the type's own profile panel, with setEnabled(false),
        // inside a detail dialog.
        AbstractProfilePanel panel = ProfileType.getProfilePanel(getType());
        panel.setKeyValue(fPara);
        panel.setEnabled(false);
        panel.refresh();
        GuiUtil.showDetailDialog(this, panel);
    }
    
    private boolean fetchDataFromNe() {
        // The SNMP fetch runs as a Task inside WaitDialogTask, which is tied to the parent dialog;
        // the result is cast to the parameter Vector.
        Task task = new Task() {
            
            public Object execute() throws Exception {
                return SnmpUtil.fetchData(fDataModel, getType());
            }
        };
        
        WaitDialogTask waitDialogTask = new WaitDialogTask( GuiUtil.getParentDialog(this), task);
        try {
            fPara = (Vector)waitDialogTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // only status 2 counts as a successful fetch; status 4 is reported to the user
        switch (task.getStatus()) {
        case 2:
            return true;
        // Status 3 and any status not listed return false without showing a message.
        case 3:
            return false;
        case 4: {
            String message = RES.getString("Fetch_data_from_NE_failed");
            fLogger.debug(message);
            JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this), message);
            return false;
        }
        default:
            return false;
        }
    }
    

    private void changeUseable() {
        fNameTextField.setEnabled( fCheckBox.isSelected() );
        fDetailButton.setEnabled( fCheckBox.isSelected() );
    }

    
    /**
     * Ticking the box notifies the listener directly as a ChangeListener. Every insert, remove or
     * attribute change in the name document calls stateChanged(null).
     */
    public void registerChangeListener(final FetchPanel.SelectionChangeListener l){
        fCheckBox.addChangeListener(l);
        Document doc = fNameTextField.getDocument();
        doc.addDocumentListener(new DocumentListener(){

            public void removeUpdate(DocumentEvent e) {
                l.stateChanged(null);
            }

            public void insertUpdate(DocumentEvent e) {
                l.stateChanged(null);
            }

            public void changedUpdate(DocumentEvent e) {
                l.stateChanged(null);
            }
        });
    }

    public boolean isSelected() {
        return fCheckBox.isSelected();
    }
    
    
    public JTextField getProfileNameField(){
        return fNameTextField;
    }
    /**
     * True for an empty or whitespace-only name; for example, "  " trims to "" and counts as
     * blank.
     */
    public boolean isNullName(){
        if("".equals(fNameTextField.getText().trim())) {
            return true;
        }
        else {
            return false;
        }
    }
    
    public String getType(){
        return fType;
    }

}

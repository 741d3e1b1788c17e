/*
 * Builds a dialog body that lets the user tick which profile types of the current port's model to
 * take, give each a name, and optionally group them under one batch name, then writes them to the
 * database. One FetchTypePanel row is created for each name returned for the level derived from
 * the model's type. Every row, plus the batch check box and batch name field, reports to the
 * shared SelectionChangeListener, which keeps OK enabled only while at least one row is ticked and
 * every ticked name is non-blank. OK runs validForm and then save; a fully successful save closes
 * the dialog by clicking Cancel, which disposes the parent dialog.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.profile.ProfileType;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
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
 * 用来显示当前端口有哪些FetchType配置，并让用户选择
 */
public class FetchPanel extends JPanel {

	private static final long serialVersionUID = -8514458977222454083L;
	private Logger fLogger = Logger.getLogger(FetchPanel.class);
    private JCheckBox fBatchCheckBox = new JCheckBox();
    private JLabel fBatchLabel = new JLabel(RES.getString("batch_profile_name"));
    private JTextField fBatchTextField = new JTextField();
    private FetchTypePanel[] fProfilePanelArray = null;
    private JButton fOKButton = new JButton(RES.getString("OK"));
    private JButton fCancelButton = new JButton(RES.getString("Cancel"));

    /**
     * One listener is shared by the head panel and every FetchTypePanel row; it already exists
     * when initGui runs, because field initializers run before the constructor body.
     */
    SelectionChangeListener registerChangeListener = new SelectionChangeListener();
    private ICommonPortModel fDataModel;
    /**
     * Passed to ProfileType.getProfileNameByLevel to pick which rows appear: -1 for an
     * OnuProfileAssignInfoModel and 1 for any other model.
     */
    private int fLevel;

    public FetchPanel(ICommonPortModel aDataModel) {
        fDataModel = aDataModel;
        if (aDataModel instanceof OnuProfileAssignInfoModel) {
            fLevel = -1;
        } else {
            fLevel = 1;
        }
        // initGui reads both fLevel and fDataModel, so it must run after they are set.
        initGui();
    }

    private void initGui() {
        FormLayout layout = new FormLayout("p", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append(createHeadPanel());
        // This is the only place fProfilePanelArray is filled; save, validForm and the listener
        // all depend on it.
        builder.append(createProfiles(ProfileType.getProfileNameByLevel(fLevel)));
        builder.append(createButtonPanel());
        add(builder.getPanel(), BorderLayout.CENTER);
    }

    /**
	 * 输入Fetch到的Profile存在的数据库
	 * @return Component
	 */
	private Component createHeadPanel() {
        // Columns 1, 3 and 5 are fixed gaps and column 7 trails, so the check box, label and field
        // sit in columns 2, 4 and 6 of content row 2, between 5dlu spacer rows.
        FormLayout layout = new FormLayout("11dlu,10dlu,10dlu,100dlu,10dlu,100dlu,p", "5dlu,pref,5dlu");
        JPanel headPanel = new JPanel(layout);
        CellConstraints cc = new CellConstraints();
        headPanel.add(fBatchCheckBox,cc.xy(2, 2));
        headPanel.add(fBatchLabel,cc.xy(4, 2));
        headPanel.add(fBatchTextField,cc.xy(6, 2));
        // The batch name field starts disabled and follows the batch check box through
        // changeUseAble.
        fBatchTextField.setEnabled(false);
        fBatchCheckBox.addChangeListener(registerChangeListener);
        fBatchCheckBox.addChangeListener(new ChangeListener(){ 
            public void stateChanged(ChangeEvent e) {
                changeUseAble();
            }
        });
        Document doc = fBatchTextField.getDocument();
        // Every edit to the batch name re-runs the OK check; the listener never reads its event
        // argument, so null is passed.
        doc.addDocumentListener(new DocumentListener(){
            public void removeUpdate(DocumentEvent e) {
                registerChangeListener.stateChanged(null);
            }
            public void insertUpdate(DocumentEvent e) {
                registerChangeListener.stateChanged(null);
            }
            public void changedUpdate(DocumentEvent e) {
                registerChangeListener.stateChanged(null);
            }
        });
        return headPanel;
    }

    private void changeUseAble() {
        fBatchTextField.setEnabled(fBatchCheckBox.isSelected());
    }
    
	/**
	 * 创建Profile选择界面
	 * @return 组装成的Component
	 */
	private Component createProfiles(String[] aProfiles) {
		// One row per profile name. With an empty array no rows exist, hasSelected never becomes
		// true, and OK stays disabled.
		fProfilePanelArray = new FetchTypePanel[aProfiles.length];
        
        FormLayout layout = new FormLayout("center:p","");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.setBorder(BorderFactory.createEtchedBorder());
        
        for (int i = 0; i < aProfiles.length; i++) {
            fProfilePanelArray[i] = new FetchTypePanel(fDataModel, aProfiles[i]);
            builder.append(fProfilePanelArray[i]);
            // register both keeps the row for later checks and subscribes the listener to the
            // row's check box and name field.
            registerChangeListener.register(fProfilePanelArray[i]);
        }
        
        // The FormLayout passed here is replaced by BorderLayout before any child is added.
        JPanel centerPanel = new JPanel(layout);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.add(builder.getPanel(), BorderLayout.CENTER);
        return centerPanel;
    }
    
    private Component createButtonPanel() {
        JPanel buttonPanel = new JPanel();
        // OK starts disabled; only SelectionChangeListener.stateChanged enables it.
        fOKButton.setEnabled(false);
        fOKButton.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                fLogger.debug("OK Button clicked");
                save();
            }
        });
        
        fCancelButton.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                fLogger.debug("Cancel Button clicked");
                // Cancel disposes the enclosing dialog. A fully successful save reaches this path
                // through doClick.
                JDialog d = GuiUtil.getParentDialog(FetchPanel.this);
                d.dispose();
            }
        });
        
        buttonPanel.add(fOKButton);
        buttonPanel.add(fCancelButton);
        return buttonPanel;
    }

    /**
	 * Save FetchType to database
	 */
	private void save() {
        // Duplicate names, or names already stored, stop the save before any database write.
        if (!validForm()) {
			return;
		}

		// Batch mode gathers the data of every ticked row that could be obtained and saves all of
		// it in one call under the batch name. Rows whose getProfileData returns null are skipped.
		if (fBatchCheckBox.isSelected()) {  
			Vector<OnuProfileData> dataList = new Vector<OnuProfileData>();
            for (int i = 0; i < fProfilePanelArray.length; i++) {
                // Called for every row, but an unticked row returns null at once, before any fetch
                // from the network element.
                OnuProfileData profileData = fProfilePanelArray[i].getProfileData();
            	if(fProfilePanelArray[i].isSelected() && profileData != null) {
            		dataList.add(profileData);
            	}
            }
         
			boolean flag = DBUtil.saveFetchBatchProfile(dataList, fBatchTextField.getText());
			if (flag) {
                JOptionPane.showMessageDialog( GuiUtil.getParentDialog(this), 
                        RES.getString("Save_batch_Profile_Success"));
                // Only on success does the dialog close; after a failure it stays open so the user
                // can retry.
                fCancelButton.doClick();
			} else {
                JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this), 
                		RES.getString("Save_batch_Profile_Failed"));
			}
		} else {
		    // Without batch mode, each ticked row is saved on its own, and its type key goes into
		    // successList or failList. A row whose data could not be obtained counts as failed.
		    ArrayList<String> successList = new ArrayList<String>();
            ArrayList<String> failList = new ArrayList<String>();
            for (int i = 0; i < fProfilePanelArray.length; i++) {
                OnuProfileData profileData = fProfilePanelArray[i].getProfileData();
                String type = fProfilePanelArray[i].getType();
                if (fProfilePanelArray[i].isSelected()) { // if selected
                    if (profileData == null) {
                        failList.add(type);
                    }
                    else {
                        profileData.getProfile_type();
                        if (DBUtil.saveFetchData(profileData)) {
                            successList.add(type);
                        }
                        else {
                            failList.add(type);
                        }
                    }
                }
            }
            // There are three outcomes: no failures closes the dialog, no successes shows a single
            // failure message, and mixed results list the failed types. If nothing is ticked, both
            // lists are empty and the first branch runs.
            if(failList.size() == 0) {
                JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this),
                        RES.getString("Save_All_Profile_Success"));
                fCancelButton.doClick();
            }
            else if( successList.size() == 0 ) {
                JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this),RES.getString("Save_All_Profile_Failed"));
            }
            else {
                // For failed types A and B, the message is the localized prefix, a colon, then
                // RES.getString(A), a comma and RES.getString(B). deleteCharAt removes the
                // trailing comma, which always exists here because this branch needs a non-empty
                // failList.
                StringBuilder sb = new StringBuilder();
                sb.append(RES.getString("Partly_profiles_save_failed")).append(":");
                for (String type : failList) {
                    sb.append(RES.getString(type) ).append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this),sb.toString());
            }
		}
	}
    
    private boolean validForm() { 
        // Collects the batch name (if ticked) and then each ticked row's name. The first name seen
        // twice is reported and fails validation, so a batch name equal to a row name is rejected
        // too. Names are compared as typed, without trimming.
        ArrayList<String> profileNames = new ArrayList<String>();
        
        if (fBatchCheckBox.isSelected()) {
            profileNames.add(fBatchTextField.getText());
        }
        for (int i = 0; i < fProfilePanelArray.length; i++) {
            if (fProfilePanelArray[i].isSelected()){
                profileNames.add(fProfilePanelArray[i].getProfileNameField().getText());
            }
        }
        
        HashSet<String> hashSet = new HashSet<String>();
        for (String name : profileNames) {
         
            if (hashSet.contains(name)) {
                JOptionPane.showMessageDialog(this, RES.getString("fetch_profile_exist_same_profile_name") + ":" + name);
                return false;
            }
            hashSet.add(name);
        }
        
        // The whole list is then checked against stored profiles; a non-null result is the name
        // reported as already existing.
        String existName = DBUtil.existProfile(profileNames);
        if (existName != null) {
            JOptionPane.showMessageDialog(this, RES.getString("profile_name_exist") + ":" + existName);
            return false;
        }
        
        return true;
    }

    /**
     * Inner class so it can read and set FetchPanel's batch box, batch field and OK button
     * directly while walking the registered rows.
     */
    public class SelectionChangeListener implements ChangeListener{
        Vector<FetchTypePanel> fList = new Vector<FetchTypePanel>();
        public void register(FetchTypePanel fBandwidth) {
            fList.add(fBandwidth);
            fBandwidth.registerChangeListener(this);
        }
        /**
         * Any ticked row with a blank name disables OK at once, and so does a ticked batch box
         * with a blank name; otherwise OK is enabled only if some row is ticked. For example, row
         * A ticked and named "x" with the batch box unticked enables OK; ticking the batch box
         * while its field is empty disables it.
         */
        public void stateChanged(ChangeEvent e) {
            boolean hasSelected = false;
            for (FetchTypePanel p : fList) {
                if (p.isSelected()) {
                    if (p.isNullName()) {
                        fOKButton.setEnabled(false);
                        return;
                    }

                    hasSelected = true;
                }
            }

            if (fBatchCheckBox.isSelected()) {
                if ("".equals(fBatchTextField.getText().trim())) {
                    fOKButton.setEnabled(false);
                    return;
                }
            }

            fOKButton.setEnabled(hasSelected);
        }
        public Vector<FetchTypePanel> getFetchList() {
        	return fList;
        }
    }
}

/*
 * Edits the user label of one NE. ok() refuses an empty label and treats an unchanged one as done,
 * with no server call. Otherwise it asks the topology API to rename the NE for this client. Only
 * on success does it keep a clone carrying the new label, which getObject() returns.
 */
package com.fenterix.inms.topoui;

import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Changes the label of an NE (from the NE list). getObject() gives the NE with its new label, or
 * null when nothing was changed.
 */
public class UINELableAUP extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    private ManagedElement me = null;
    private ManagedElement meChanged = null;
    private JTextField tfLabel = null;

    public UINELableAUP(ManagedElement _me) {
        setMode(MODE_MODIFY);
        me = _me;
        initialize();
    }

    public Object getObject() {
        return meChanged;
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString("title_modify_ne_label");
    }

    protected void createComponents() {
        tfLabel = new JTextField(24);
    }

    protected void layoutUI() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.add(new JLabel(TextResourceAPI.getString("label_mo_label") + ":"));
        panel.add(tfLabel);
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
    }

    protected void initValue() {
        tfLabel.setText(me.getUserLabel());
    }

    protected boolean ok() {
        String label = tfLabel.getText().trim();
        if (label.length() == 0) {
            SwingCommon.showErrorMessage(getParentDialog(), TextResourceAPI.getString("MapEdit_Label_IsNull"));
            return false;
        }
        // Returns true while meChanged stays null, so the caller sees that nothing changed.
        if (label.equals(me.getUserLabel())) {
            return true;
        }
        String message;
        try {
            // A null answer means the rename was accepted; anything else is used as the text key
            // of the error shown below.
            message = ClientEnv.instance().getAPIProxy().getExTopoAPI()
                .modifyMOLabel(Main.getInstance().getClientID(), me.getObjectInstance(), label);
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed call is handled like a refusal, with the exception's text taking the place
            // of the message.
            message = ex.getMessage() != null ? ex.getMessage() : ex.toString();
        }
        if (message != null) {
            SwingCommon.showErrorMessage(getParentDialog(), TextResourceAPI.getString(message));
            return false;
        }
        // The clone takes the new label, not the NE that was passed in.
        meChanged = (ManagedElement) me.clone();
        meChanged.setUserLabel(label);
        return true;
    }
}

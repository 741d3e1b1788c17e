/*
 * Lets the user assign profiles to the ONUs selected in a QueryAssignPanel, either to each whole
 * ONU or to chosen UNI ports of each. Two AssignCenterPanel instances, one per level, are built up
 * front; the level combo box swaps which one is shown and which one the OK action reads, and the
 * UNI port field is editable only at UNI level. On OK, save turns the selection into a list of
 * port models, optionally clears earlier assignment information through DBUtil, submits the chosen
 * profile ids through SnmpUtil, refreshes the query panel and closes the enclosing dialog. UNI
 * input such as 1,3-4 is parsed into a set and trimmed to each ONU's port count when its type is
 * supported.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenterix.em.onuprofilemgmt.client.gui.GuiUtil;
import com.fenterix.em.onuprofilemgmt.client.gui.QueryAssignPanel;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.client.util.SnmpUtil;
import com.fenterix.em.onuprofilemgmt.client.util.SupportedNeType;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Panel to assign profiles to the selected ONUs or their UNI ports.
 */
public class AssignPanel extends JPanel {

    private static final long serialVersionUID = -7392641726225926702L;

    private Logger fLogger = Logger.getLogger(AssignPanel.class);

    private QueryAssignPanel fQueryAssignPanel;

    // level values: -1 = ONU, 1 = UNI
    private int[] fLevelVList = { -1, 1 };
    /**
     * Display names matching fLevelVList by index; code always reads the level through the combo's
     * selected index.
     */
    private String[] fLevelList = { "ONU", "UNI" };
    private JComboBox fLevelComboBox = new JComboBox(fLevelList);

    private JTextField fUniPort = new JTextField();

    private JButton fOKButton = new JButton(RES.getString("OK"));
    private JButton fCancelButton = new JButton(RES.getString("Cancel"));
    private JCheckBox fClearCheckBox;

    private JPanel fCenterPanel;

    private AssignCenterPanel fAssignCenterPanel;
    private AssignCenterPanel fOnuCenterPanel;
    /**
     * Both panels live as long as this panel, so choices made at one level survive switching to
     * the other and back.
     */
    private AssignCenterPanel fUniCenterPanel;

    /**
     * Constructor
     * 
     * @param queryAssignPanel
     */
    public AssignPanel(QueryAssignPanel queryAssignPanel) {
        this.fQueryAssignPanel = queryAssignPanel;
        cacheData();
        initGui();

    }

    private void cacheData() {
        // -1 and 1 are the level values listed in fLevelVList.
        fOnuCenterPanel = new AssignCenterPanel(-1);
        fUniCenterPanel = new AssignCenterPanel(1);
    }

    /**
     * @Function: AssignPanel.initGui
     * @Description: 绘制图形界面
     */
    private void initGui() {

        FormLayout layout = new FormLayout("p", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append(createHeadPanel());
        builder.appendSeparator();

        fCenterPanel = new JPanel(new BorderLayout());
        // Called once here so the center content and field editability match the combo's initial
        // ONU selection before any item event fires.
        afterChangeLevel();

        builder.append(fCenterPanel);
        builder.append(createButtonPanel());

        this.setLayout(new BorderLayout());
        add(builder.getPanel(), BorderLayout.CENTER);
    }

    /**
     * @Function: AssignPanel.afterChangeLevel
     * @Description: switches the center panel to the selected level
     */
    private void afterChangeLevel() {
        // -1 is the ONU level: the port field is locked and the ONU panel is shown.
        if (fLevelVList[this.fLevelComboBox.getSelectedIndex()] == -1) {
            fUniPort.setEditable(false);
            fAssignCenterPanel = fOnuCenterPanel;
        } else {
            fUniPort.setEditable(true);
            fAssignCenterPanel = fUniCenterPanel;
        }

        // Only one center panel is shown at a time, so the old child is removed before adding;
        // revalidate and repaint make Swing lay out the swapped child.
        fCenterPanel.removeAll();

        fCenterPanel.add(fAssignCenterPanel, BorderLayout.CENTER);
        fCenterPanel.revalidate();
        fCenterPanel.repaint();

    }

    private Component createHeadPanel() {
        JLabel typeLabel = new JLabel(RES.getString("profile_level") + ":");
        JLabel uniPortLabel = new JLabel(RES.getString("Assign_Uni_Port") + ":");

        fUniPort.setToolTipText(RES.getString("ToolTip_Uni_Port_Format"));

        FormLayout fomLayout = new FormLayout(
                "10dlu,pref,10dlu,max(90dlu;pref),max(40dlu;pref),pref,10dlu,max(90dlu;pref),10dlu", "5dlu,pref,5dlu");

        JPanel headPanel = new JPanel(fomLayout);
        CellConstraints cc = new CellConstraints();
        headPanel.add(typeLabel, cc.xy(2, 2));
        headPanel.add(fLevelComboBox, cc.xy(4, 2));
        headPanel.add(uniPortLabel, cc.xy(6, 2));
        headPanel.add(fUniPort, cc.xy(8, 2));

        fLevelComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Item events fire for both the deselected and the selected item, so this runs
                // twice per change; both runs read the current selection and reach the same state.
                AssignPanel.this.afterChangeLevel();

            }
        });
        return headPanel;
    }

    private Component createButtonPanel() {

        FormLayout fomLayout = new FormLayout(
                "18dlu,pref,max(pref;150dlu),pref,10dlu,pref,min(pref;10dlu)",
                "5dlu,pref,5dlu");

        JPanel buttonPanel = new JPanel(fomLayout);

        // add action listener to buttons
        this.fOKButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fLogger.debug("OK Button clicked");

                save();
            }
        });

        this.fCancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fLogger.debug("Cancel Button clicked");

                // Closes the dialog that contains this panel; save also ends by clicking this
                // button.
                JDialog d = GuiUtil.getParentDialog(AssignPanel.this);

                d.dispose();
            }
        });

        // When ticked, save clears earlier assignment information of the target ports before
        // submitting.
        fClearCheckBox = new JCheckBox(RES.getString("clear_all_the_profile_assigning_information_before"));

        CellConstraints cc = new CellConstraints();

        buttonPanel.add(fClearCheckBox, cc.xy(2, 2));
        buttonPanel.add(fOKButton, cc.xy(4, 2));
        buttonPanel.add(fCancelButton, cc.xy(6, 2));

        return buttonPanel;
    }

    private void save() {
        // Level value for the current combo selection: -1 for ONU, 1 for UNI.
        int fLevel = fLevelVList[fLevelComboBox.getSelectedIndex()];

        Vector<OnuProfileAssignInfoModel> onuList = fQueryAssignPanel.getSelectedOnuModelList();

        // ONU and UNI model list send to db
        List<ICommonPortModel> onuUniModelList = new ArrayList<ICommonPortModel>(onuList.size());
        // clear database uniInfo.
        List<ICommonPortModel> onuUniClearList = new ArrayList<>();

        // At ONU level each selected ONU model is itself a target, and the clear list becomes the
        // very same list object as the send list.
        if (fLevel == -1) {
            // same onu and onuClearList
            for (OnuProfileAssignInfoModel onuModel : onuList) {
                onuUniModelList.add(onuModel);
            }
            // clear uniInfo equal to onuInfo;
            onuUniClearList = onuUniModelList;
        } else {
            // parse set from UniPort
            Set<Integer> inputUniPortSet = null;
            try {
                // The port text is parsed before any ONU is handled, so a bad entry only shows its
                // message and nothing is cleared or submitted.
                inputUniPortSet = getInputUniPortSet();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this), e.getMessage());
                return;
            }

            for (OnuProfileAssignInfoModel onuModel : onuList) {
                // Each ONU gets its own port set, trimmed to its port count when its type is
                // supported.
                Set<Integer> sendUniPortSet = buildSendUniPortSet(inputUniPortSet, onuModel);
                for (Integer uniPort : sendUniPortSet) {
                    OnuProfileUniInfo uniInfo = new OnuProfileUniInfo();
                    // Each target is a fresh UNI model made of the port number as text plus the
                    // ONU's OLT logical port id.
                    uniInfo.setUniport(String.valueOf(uniPort));
                    uniInfo.setOltlogicalportid(onuModel.getOltlogicalportid());
                    onuUniModelList.add(uniInfo);
                }

                // get clear uniInfo.
                Vector<OnuProfileUniInfo> onuProfileUniInfos = DBUtil.fetchUniListByOnu(onuModel);

                // Only stored UNI records whose port is in this ONU's send set are cleared, so
                // other ports of the same ONU keep their assignment.
                for (OnuProfileUniInfo uniInfo : onuProfileUniInfos) {
                    if (sendUniPortSet.contains(Integer.valueOf(uniInfo.getUniport()))) {
                        onuUniClearList.add(uniInfo);
                    }

                }
            }
        }

        // clear or not
        if (fClearCheckBox.isSelected()) {
            // Clearing is called before the submit below, and only when the box is ticked.
            DBUtil.clearAssignInfo(onuUniClearList, fLevel);
        }

        // send profile asign
        SnmpUtil.submitProfileAssign(fAssignCenterPanel.getSelectedProfileID(), onuUniModelList, fLevel);

        // Shown once the submit call returns, before the query panel refresh and the dialog close.
        JOptionPane.showMessageDialog(GuiUtil.getParentDialog(this),
                RES.getString("The_task_has_been_submitted"));

        // refresh query interface.
        fQueryAssignPanel.refresh();

        // close the dialog.
        fCancelButton.doClick();
    }

    /**
     * Uses the real ONU type if supported, else the recorded ONU type; if neither is supported the
     * parsed set is returned as is, unchecked against any port count. Otherwise only ports 1 to
     * count that appear in the input are kept, e.g. input {1, 2, 5, 9} with a count of 4 gives {1,
     * 2}.
     */
    private Set<Integer> buildSendUniPortSet(Set<Integer> inputUniPortSet, OnuProfileAssignInfoModel onuModel) {
        String neType = null;

        if (SupportedNeType.isSupportedOnu(onuModel.getRealOnuType())) {
            neType = onuModel.getRealOnuType();
        } else if (SupportedNeType.isSupportedOnu(onuModel.getOnutype())) {
            neType = onuModel.getOnutype();
        } else {
            // other not supported type
            return inputUniPortSet;
        }

        Set<Integer> sendUniPortSet = new HashSet<Integer>();
        // get port count for check.
        int count = SupportedNeType.getCountByOnuType(neType);
        for (int i = 1; i <= count; i++) {
            // check in inputUniPortSet
            if (inputUniPortSet.contains(i)) {
                sendUniPortSet.add(i);
            }
        }

        return sendUniPortSet;

    }

    /**
     * @Function: AssignPanel.getInputUniPortSet
     * @Description: uniport的输入可以为以逗号隔开的多个uniport序号，以及以中划线表示的uniport序号段
     * @return Set<Integer>
     */
    private Set<Integer> getInputUniPortSet() throws Exception {
        Set<Integer> inputUniPort = new HashSet<Integer>();

        // The whole text is trimmed and split on commas; empty pieces, as from an empty field or
        // ",,", are skipped, so empty input yields an empty set.
        String[] splitArray = fUniPort.getText().trim().split(",");

        int first, sec;

        for (int i = 0; i < splitArray.length; i++) {
            if (splitArray[i].length() > 0) {
                // A piece with a hyphen is a range; only its first two parts are read, and the
                // ends may come in either order, e.g. "5-3" is swapped to 3..5 and adds 3, 4 and
                // 5.
                if (splitArray[i].contains("-")) {
                    String[] split = splitArray[i].split("-");
                    first = getIntValue(split[0]);
                    sec = getIntValue(split[1]);

                    if (first > sec) {
                        int tmp = first;
                        first = sec;
                        sec = tmp;
                    }

                    // Inclusive on both ends; overlapping ranges or repeated numbers collapse into
                    // one entry in the set.
                    for (; first <= sec; first++) {
                        inputUniPort.add(first);
                    }
                } else {
                    inputUniPort.add(getIntValue(splitArray[i]));
                }
            }
        }

        return inputUniPort;
    }

    /**
     * @Function: AssignPanel.getIntValue
     * @Description: 得到一个string的整数值,如果不是数字，抛出自定义异常。
     * @return Integer
     */
    private Integer getIntValue(String s) throws Exception {

        try {
            Integer value = Integer.valueOf(s);
            // Ports are numbered from 1, as buildSendUniPortSet counts them, so 0 is rejected with
            // its own message.
            if (value.intValue() == 0) {
                throw new Exception(RES.getString("uni_port_0_is_not_exist"));
            }

            return value;

        } catch (NumberFormatException e) {
            // Parse failures are rewrapped with the offending text so save can show the message
            // directly in a dialog.
            throw new Exception(s + " " + RES.getString("is_not_a_number"));
        }
    }
}

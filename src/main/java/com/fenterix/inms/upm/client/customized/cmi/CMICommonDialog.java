/*
 * Modal Swing dialog where a user defines or edits a customized measurement item: a name, a
 * cascade of choices (network element type, version, measurement type set, measurement type), a
 * data type, and a formula typed in an embedded expression editor. The constructors build the
 * widgets, then pick ADD or MODIFY mode from whether the supplied customization carries an
 * existing item. init then fills the boxes, enables fields by the customization's bit mask, and
 * sizes the dialog. In ADD mode a CommonAction listener on the four cascade boxes refills each
 * next box from the current selection, ending by loading the editor with formula parameters for
 * the chosen measurement type. OK builds or updates the item, sends it to the service agent,
 * notifies registered listeners and disposes; callers then read isOk and getCMI.
 */
package com.fenterix.inms.upm.client.customized.cmi;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.customized.cmi.entities.DataTypeWrapper;
import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.client.customized.cmi.implement.CMIDlgAddCustomization;
import com.fenterix.inms.upm.client.customized.cmi.interfaces.CMIDialogCustomizationIntf;
import com.fenterix.inms.upm.client.customized.cmi.listeners.CMITableCmdListener;
import com.fenterix.inms.upm.client.expression.UIExpressionEditor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.MeasurementInfoMgr;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.tca.util.GuiUtil;
import com.fenterix.inms.upm.client.template.ClientTemplateUtil;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.client.util.uientity.GridConstraints;
import com.fenterix.inms.upm.client.util.uientity.GridLayoutManager;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementTypeSet;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.util.misc.OperationResult;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CMICommonDialog extends JDialog {

    private static final long serialVersionUID = -7984654790577512445L;

    /**
     * Used with HEIGHT by initSelf as the fixed dialog size before it is centred on screen.
     */
    public static final int WIDTH = 660;

    public static final int HEIGHT = 563;

    /**
     * Every bit set, so each field test in initEnable passes; ALL_DISABLED clears every bit and
     * disables every field.
     */
    public static final long ALL_ENABLED = 0xffffffffffffffffL;
    
    public static final long ALL_DISABLED = 0;
    
    /**
     * Each flag below is one bit of the customization's mask, and initEnable tests it with a
     * bitwise AND. For example, a mask of 17 (bits 0 and 4) enables only the name field and the
     * measurement type box.
     */
    public static final long NAME_ENABLED     = 1<<0;
    
    public static final long NETYPE_ENABLED   = 1<<1;
    
    public static final long NEVERSION_ENABLED = 1<<2;

    public static final long MESTYPESET_ENABLED = 1<<3;
    
    public static final long MESTYPE_ENABLED   = 1<<4;

    public static final long DATATYPE_ENABLED  = 1<<5;
    

    /**
     * Prefixed to every label text in initGUILabel so the labels sit indented.
     */
    public static final String PRE_SPACE = "    ";

    /**
     * Action commands for the four cascade boxes; CommonAction.actionPerformed compares the
     * event's command against them to choose which step of the cascade to run.
     */
    static final String NETYPE_CMD = "neTypeCmd";

    static final String NEVERSION_CMD = "neVersionCmd";

    static final String MESTYPESET_CMD = "mesTypeSetCmd";

    static final String MESTYPE_CMD = "mesTypeCmd";

    /**
     * Mode values for operation; they choose how init fills the form and which service call
     * dealWithCMI makes.
     */
    static final int ADD = 0;
    static final int MODIFY = 1;

    int operation = ADD;

    CMIDialogCustomizationIntf customizedInfo = null;

    /**
     * The item being edited. It starts as the customization's old item (null in ADD mode), and
     * getCustomizedMI creates or updates it in place, so a second OK after a failed save in ADD
     * mode reuses the object built by the first.
     */
    CustomizedMI cmi = null;

    /**
     * Set true only in ok(), after the service accepted the item and just before dispose; cancel
     * and failed saves leave it false.
     */
    boolean ok = false;

    CommonAction commonAction = null;

    UIExpressionEditor formulaEditor = new UIExpressionEditor();

    JPanel mesItemInfoPanel;

    JPanel mainPanel;

    JLabel nameLabel;

    JLabel neTypeLabel;

    JLabel neVersionLabel;

    JLabel mesTypeSetLabel;

    JLabel mesTypeLabel;

    JLabel dataTypeLabel;

    ConstrainedJTextField nameTextField;

    JComboBox neTypeComboBox;
    JComboBox neVersionComboBox;
    JComboBox mesTypeSetComboBox;
    JComboBox mesTypeComboBox;
    JComboBox dataTypeComboBox;

    JButton okBtn;

    JButton cancelBtn;

    JPanel panel;

    /**
     * Holds CMITableCmdListener entries; ok() calls onOk on each in the order they were added.
     */
    List cmdListenerList = new ArrayList();

    public synchronized void addCommandListener(CMITableCmdListener cmdListener) {
        cmdListenerList.add(cmdListener);
    }

    public synchronized void removeCommandListener(CMITableCmdListener cmdListener) {
        cmdListenerList.remove(cmdListener);
    }

    /**
     * A null customization argument leaves the dialog in ADD mode with no preset values and every
     * field enabled: it takes the add setup, CMIDlgAddCustomization (type 1, the formula over the
     * chosen measurement type's items).
     */
    public CMICommonDialog(
            CMIDialogCustomizationIntf customizedInfo,
            JFrame parent) {
        // createUI must run first, because init and every helper it calls dereference the widget
        // fields that createUI assigns.
        super(parent);
        createUI();

        if (isNull(customizedInfo)) {
            customizedInfo = new CMIDlgAddCustomization();
        }
        if (!isNull(customizedInfo)) {
            this.customizedInfo = customizedInfo;
            // The customization's old item decides the mode: none means ADD, anything else means
            // MODIFY, with the item kept in cmi so OK updates it rather than creating a new one.
            if (isNull(cmi = customizedInfo.getOldCMI())) {
                operation = ADD;
            } else {
                operation = MODIFY;
            }
        }

        init();
    }

    public CMICommonDialog(CMIDialogCustomizationIntf customizedInfo,
            JDialog parent) {
        // Same setup as the frame-owned constructor, except that the owner is another dialog.
        super(parent);
        createUI();

        if (isNull(customizedInfo)) {
            customizedInfo = new CMIDlgAddCustomization();
        }
        if (!isNull(customizedInfo)) {
            this.customizedInfo = customizedInfo;
            if (isNull(cmi = customizedInfo.getOldCMI())) {
                operation = ADD;
            } else {
                operation = MODIFY;
            }
        }

        init();
    }

    /**
     * Order matters here. initEntity binds the button actions before initGUILabel sets their
     * texts, and the form content is loaded before initEnable applies the mask and initSelf sizes
     * the dialog and makes it modal.
     */
    private void init() {
        initEntity();
        initGUILabel();
        initPanelBorder();

        if (operation == ADD) {
            // Listeners are attached before the network element types are added, so selecting
            // index 0 fires the cascade that fills versions, sets and types and finally loads the
            // formula editor.
            initAction();
            List tmpList = MeasurementInfoMgr.getInstance().getNeTypeNames();
            if (tmpList != null && tmpList.size() != 0) {
                for (int i = 0; i < tmpList.size(); i++) {
                    neTypeComboBox.addItem(tmpList.get(i));
                }
                neTypeComboBox.setSelectedIndex(0);
            }
            initAdd();
        }
        if (operation == MODIFY) {
            initModify();
        }
        initEnable();
        initSelf();
    }

    /**
     * Selects the customization's measurement type if the cascade already listed it. Otherwise it
     * appends that type's whole chain to the four boxes and selects each link. A null type leaves
     * the cascade's own choice in place.
     */
    private void initAdd() {
        if (isNull(customizedInfo)) {
            return;
        }
        MeasurementType mt = customizedInfo.getMT();
        if (isNull(mt)) {
            return;
        }

        int count = mesTypeComboBox.getItemCount();
        for (int i = 0; i < count; i++) {
            MeasurementType tmpMT = (MeasurementType) mesTypeComboBox
                    .getItemAt(i);
            if (tmpMT.equals(mt)) {
                mesTypeComboBox.setSelectedIndex(i);
                return;
            }
        }

        // Listeners are attached in ADD mode, so selecting this wrapper reruns the cascade for its
        // type before the version, set and type items below are appended and selected.
        NamePairWrapper npWrapper = new NamePairWrapper(mt.getMTS().getNeType()
                .getNamePair(), mt.getMTS().getNeType().getOMCType());
        neTypeComboBox.addItem(npWrapper);
        neTypeComboBox.setSelectedItem(npWrapper);

        neVersionComboBox.addItem(mt.getMTS().getVersionNames());
        neVersionComboBox.setSelectedItem(mt.getMTS().getVersionNames());

        mesTypeSetComboBox.addItem(mt.getMTS());
        mesTypeSetComboBox.setSelectedItem(mt.getMTS());

        mesTypeComboBox.addItem(mt);
        mesTypeComboBox.setSelectedItem(mt);
    }

    /**
     * MODIFY mode attaches no listeners, so each box gets only the single item taken from the
     * edited item's measurement type. The formula editor is therefore loaded directly here rather
     * than through the cascade.
     */
    private void initModify() {
        if (isNull(customizedInfo)) {
            return;
        }

        // Shows the stored name pair's text; on OK getCustomizedMI rebuilds the pair from whatever
        // the field then holds.
        nameTextField.setText(customizedInfo.getOldCMI().getNamePair()
                .toString());

        MeasurementType mt = customizedInfo.getMT();
        if (isNull(mt)) {
            return;
        }

        NamePairWrapper npWrapper = new NamePairWrapper(mt.getMTS().getNeType()
                .getNamePair(), mt.getMTS().getNeType().getOMCType());
        neTypeComboBox.addItem(npWrapper);
        neTypeComboBox.setSelectedItem(npWrapper);

        neVersionComboBox.addItem(mt.getMTS().getVersionNames());
        neVersionComboBox.setSelectedItem(mt.getMTS().getVersionNames());

        mesTypeSetComboBox.addItem(mt.getMTS());
        mesTypeSetComboBox.setSelectedItem(mt.getMTS());

        mesTypeComboBox.addItem(mt);
        mesTypeComboBox.setSelectedItem(mt);

        // Maps the stored data type code through the same table that filled the box, so a code the
        // table does not recognise selects whatever entry matches the fallback wrapper.
        dataTypeComboBox.setSelectedItem(this.getDataTypeWrapper(customizedInfo
                .getOldCMI().getDataType()));
        Object o = mesTypeComboBox.getModel().getSelectedItem();
        if (isNull(o)) {
            return;
        }

        MeasurementType currentMT = (MeasurementType) o;
        FormulaParameters formulaParameters = customizedInfo
                .getFormulaParametersByMT(currentMT);
        // Loads the saved expression together with the functions, operators and variables
        // available for this measurement type.
        formulaEditor.setParameters(this, formulaParameters.getOldExpression(),
                formulaParameters.getFunctions(), formulaParameters
                        .getOperators(), formulaParameters.getVariables(), 1);
    }

    /**
     * Only called in ADD mode; one shared CommonAction handles every box and tells them apart by
     * the action command set here.
     */
    void initAction() {
        commonAction = new CommonAction();
        neTypeComboBox.setActionCommand(NETYPE_CMD);
        neTypeComboBox.addActionListener(commonAction);
        neVersionComboBox.setActionCommand(NEVERSION_CMD);
        neVersionComboBox.addActionListener(commonAction);

        mesTypeSetComboBox.setActionCommand(MESTYPESET_CMD);
        mesTypeSetComboBox.addActionListener(commonAction);

        mesTypeComboBox.setActionCommand(MESTYPE_CMD);
        mesTypeComboBox.addActionListener(commonAction);
    }

    /**
     * Re-analyses the editor text on every call. A nonzero error code shows the analyser's message
     * and yields null, so callers treat null as invalid input the user has already been told
     * about.
     */
    private Expression getExpression() {
        if (!isNull(formulaEditor)) {
            AnalyseResult result = formulaEditor.analyseExpression();
            if (result.getErrorCode() != 0) {
                DialogTool.showInfoDialog(this, ExpressionUtil
                        .getErrorMsg(result));
                return null;
            } else {
                return result.getExpression();
            }
        }
        return null;
    }

    /**
     * Always returns a new empty list.
     */
    List getVariableList() {
        return new ArrayList();
    }

    /**
     * Each getExpression call parses the text again, so a valid formula is analysed twice here.
     */
    private String getFormula() {
        if (isNull(getExpression())) {
            return null;
        }
        return getExpression().toString();
    }

    /**
     * Display form of the expression with the variable delimiters stripped by
     * ExpressionUtil.removeVarDelimit.
     */
    private String getFormulaDisplayName() {
        if (isNull(getExpression())) {
            return null;
        }
        return ExpressionUtil.removeVarDelimit(getExpression()
                .getStringByDisplayName());
    }

    /**
     * Walks the infix token list in order and keeps the name of each variable token, so a variable
     * used twice appears twice. Returns null when the text does not analyse.
     */
    public String[] getRawItems() {
        if (isNull(getExpression())) {
            return null;
        }
        List variableList = getExpression().getInfixList();
        List rawItemList = new ArrayList();
        int size = variableList.size();
        for (int i = 0; i < size; i++) {
            Object o = variableList.get(i);
            if (o instanceof VariableInf) {
                rawItemList.add(((VariableInf) o).getName());
            }
        }
        return (String[]) rawItemList.toArray(new String[rawItemList.size()]);
    }

    /**
     * Returns the item even after a cancel or a failed save, so callers should check isOk first.
     */
    public CustomizedMI getCMI() {
        return cmi;
    }

    /**
     * Checks run in this order and each failure returns null: the name is blank after trimming,
     * the expression does not analyse, then the formula text is empty. Only the name and formula
     * checks show a message here, because the analyser reports its own error.
     */
    private CustomizedMI getCustomizedMI() {
        String name = nameTextField.getText().trim();
        if (isEmpty(name)) {
            DialogTool.showInfoDialog(this, CMIConstant.CMI_NAME_EMPTY);
            return null;
        }

        if (isNull(formulaEditor)) {
            return null;
        }

        Expression expression = getExpression();
        if (isNull(expression)) {
            return null;
        }

        // The expression already analysed above, so getFormula succeeds on the same text; an empty
        // result after trimming still gets its own message.
        String formula = getFormula().trim();
        if (isEmpty(formula)) {
            DialogTool.showInfoDialog(this, CMIConstant.FORMULA_EMPTY);
            return null;
        }

        String formulaDisplayName = getFormulaDisplayName();
        String[] rawItems = getRawItems();

        MeasurementType mt = (MeasurementType) mesTypeComboBox
                .getSelectedItem();
        DataTypeWrapper dataType = (DataTypeWrapper) dataTypeComboBox
                .getSelectedItem();
        // The internal name comes from the display name's hash. For example, "ab" hashes to
        // 97*31+98 = 3105 and gives "a3105", while a negative hash gets "am" plus its magnitude,
        // so the prefix keeps the two signs apart.
        String fname = "";
        int hcode = name.hashCode();
        if (hcode < 0) {
            fname = "am" + String.valueOf(Math.abs(hcode));
        } else {
            fname = "a" + String.valueOf(hcode);
        }
        // An existing item, whether edited or left from an earlier failed OK, is overwritten field
        // by field. Otherwise a new one is built with the customization's type.
        if (!isNull(cmi)) {
            cmi.setNamePair(new NamePair(fname, name));
            cmi.setMeasurementType(mt);
            cmi.setFormula(formula);
            cmi.setFormulaDisplayName(formulaDisplayName);
            cmi.setRawItems(rawItems);
            cmi.setDataType(dataType.getType());
            cmi.setType(customizedInfo.getCMIType());
        } else {
            cmi = new CustomizedMI(name, mt, formula, formulaDisplayName,
                    rawItems, dataType.getType(), customizedInfo.getCMIType());
            cmi.setNamePair(new NamePair(fname, name));
        }
        return cmi;
    }

    /**
     * A null item means validation already informed the user, so the dialog stays open.
     */
    protected void ok() {
        CustomizedMI cmi = getCustomizedMI();
        if (isNull(cmi)) {
            ok = false;
            return;
        }

        // Listeners hear only about items the service accepted. On failure the dialog stays open
        // so the user can correct the input and press OK again.
        if (dealWithCMI(cmi)) {
            ok = true;
            int size = cmdListenerList.size();
            for (int i = 0; i < size; i++) {
                CMITableCmdListener cmdListener = (CMITableCmdListener) cmdListenerList
                        .get(i);
                cmdListener.onOk(cmi);
            }

            dispose();
        } else {
            ok = false;
        }
    }

    /**
     * Sends the item through CMIServiceAgent as an add or a modify depending on the mode. An error
     * code of zero means success, and any other code shows the server's message. Any Throwable is
     * printed and counts as failure.
     */
    private boolean dealWithCMI(CustomizedMI cmi) {
        try {
            OperationResult or = null;
            if (operation == ADD) {
                or = CMIServiceAgent.getInstance().addCMI(cmi);
            }
            if (operation == MODIFY) {
                or = CMIServiceAgent.getInstance().modifyCMI(cmi);
            }
            if (or.getErrorCode() == 0) {
                return true;
            } else {
                DialogTool.showErrorMessageDialog(this, or.getMessage());
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isOk() {
        return ok;
    }

    /**
     * Closes without saving; listeners are not notified.
     */
    protected void cancel() {
        ok = false;
        dispose();
    }

    /**
     * Offers data type codes 1, 3 and 4, puts the formula editor into the centre panel, and binds
     * the buttons to their actions.
     */
    private void initEntity() {
        dataTypeComboBox.addItem(getDataTypeWrapper((byte) 1));
        dataTypeComboBox.addItem(getDataTypeWrapper((byte) 3));
        dataTypeComboBox.addItem(getDataTypeWrapper((byte) 4));
        
        panel.add(formulaEditor, BorderLayout.CENTER);

        // setAction reconfigures each button from its action, which carries no name, so the texts
        // and mnemonics must be set afterwards, as initGUILabel does.
        okBtn.setAction(new OnOkAction());
        cancelBtn.setAction(new OnCancelAction());
    }

    /**
     * Each control is enabled only if its bit is set in the customization's mask; this runs after
     * the content is loaded, so disabled boxes still show their selection.
     */
    private void initEnable() {
        if (isNull(customizedInfo)) {
            return;
        }
        long mask = customizedInfo.getMask();
        
        nameTextField.setEnabled((mask&NAME_ENABLED)!=0);
        neTypeComboBox.setEnabled((mask&NETYPE_ENABLED)!=0);
        neVersionComboBox.setEnabled((mask&NEVERSION_ENABLED)!=0);
        mesTypeSetComboBox.setEnabled((mask&MESTYPESET_ENABLED)!=0);
        mesTypeComboBox.setEnabled((mask&MESTYPE_ENABLED)!=0);
        dataTypeComboBox.setEnabled((mask&DATATYPE_ENABLED)!=0);
    }

    private void initGUILabel() {
        nameLabel.setText(PRE_SPACE + CMIConstant.LABEL_MESITEM_NAME + ":");
        neTypeLabel.setText(PRE_SPACE + CMIConstant.LABEL_NETYPE + ":");
        neVersionLabel.setText(PRE_SPACE + CMIConstant.LABEL_NEVERSION + ":");
        mesTypeSetLabel
                .setText(PRE_SPACE + CMIConstant.LABEL_MESTYPESET + ":");
        mesTypeLabel.setText(PRE_SPACE + CMIConstant.LABEL_MESTYPE + ":");
        dataTypeLabel.setText(PRE_SPACE + CMIConstant.LABEL_DATATYPE + ":");

        okBtn.setText(CMIConstant.OK);
        // The mnemonic is the first character of the button text, so the constant must be
        // non-empty.
        okBtn.setMnemonic(okBtn.getText().charAt(0));

        cancelBtn.setText(CMIConstant.CANCEL);
        cancelBtn.setMnemonic(cancelBtn.getText().charAt(0));
    }

    /**
     * The outer empty border gives a 2/5/0/5 margin around a titled frame, and the inner empty
     * border pads the fields 5 pixels from the frame's bottom and right.
     */
    private void initPanelBorder() {
        mesItemInfoPanel
                .setBorder(BorderFactory.createCompoundBorder(BorderFactory
                        .createEmptyBorder(2, 5, 0, 5), BorderFactory
                        .createCompoundBorder(BorderFactory
                                .createTitledBorder(
                                        CMIConstant.PANEL_MESITEM_INFO),
                                BorderFactory.createEmptyBorder(0, 0, 5, 5))));
    }

    /**
     * The dialog is modal, so a caller's setVisible(true) blocks until ok() or cancel() disposes
     * it. Closing from the window frame also disposes and leaves ok false.
     */
    private void initSelf() {
        getContentPane().add(mainPanel);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setModal(true);

        setSize(WIDTH, HEIGHT);
        GuiUtil.centerOnScreen(this);
    }

    // onOk command class
    class OnOkAction extends AbstractAction {
        private static final long serialVersionUID = 9001418987861067824L;

        /**
         * Bound to the OK button by initEntity.
         */
        public void actionPerformed(ActionEvent e) {
            ok();
        }
    }

    // onCancel command class
    class OnCancelAction extends AbstractAction {
        private static final long serialVersionUID = 4629651059272219343L;

        /**
         * Bound to the Cancel button by initEntity.
         */
        public void actionPerformed(ActionEvent e) {
            cancel();
        }
    }

    /**
     * Translates a stored data type code into a labelled box entry. Code 2 yields the same entry
     * as code 1, and any code outside 1 to 4 yields code 3 with the unknown label, so saving again
     * stores it as code 3.
     */
    protected DataTypeWrapper getDataTypeWrapper(byte dataType) {
        switch (dataType) {
        case 1:
            return new DataTypeWrapper((byte) 1,
                    CMIConstant.DATATYPE_INTEGER);
        case 2:
            return new DataTypeWrapper((byte) 1,
                    CMIConstant.DATATYPE_INTEGER);
        case 3:
            return new DataTypeWrapper((byte) 3,
                    CMIConstant.DATATYPE_NUMBER);
        case 4:
            return new DataTypeWrapper((byte) 4,
                    CMIConstant.DATATYPE_PERCENTAGE);
        default:
            return new DataTypeWrapper((byte) 3,
                    CMIConstant.DATATYPE_UNKNOWN);
        }
    }

    boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Null and zero length count as empty; spaces are not trimmed here, so callers trim first.
     */
    boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    boolean isEmpty(StringBuffer s) {
        return s == null || s.length() == 0;
    }

    // 网元类型改变，触发后续其它事件
    class CommonAction extends AbstractAction {

        private static final long serialVersionUID = -6756991506562105710L;

        /**
         * The last measurement type pushed into the formula editor. driveTypeChange skips the
         * reload when the same type is selected again, so a formula the user is typing is not
         * replaced.
         */
        MeasurementType oldMT = null;

        /**
         * Replaces the version list with the selected type's version names, and selecting index 0
         * fires NEVERSION_CMD to continue the chain. A type that cannot be resolved leaves the
         * list empty, which clears the box; a null version list leaves the box as it was.
         */
        private void driveNeTypeChange() {
            List comboBoxItemList = new ArrayList();
            NamePairWrapper tempNeTypeName = null;
            NeType tempNeType = null;

            tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
            tempNeType = getNeType(tempNeTypeName);
            if (tempNeType != null) {
                comboBoxItemList = tempNeType.getVersionNames();
            }

            if (comboBoxItemList == null) {
                return;
            }
            neVersionComboBox.removeAllItems();
            for (int i = 0; i < comboBoxItemList.size(); i++) {
                neVersionComboBox.addItem(comboBoxItemList.get(i));
            }

            if (comboBoxItemList.size() > 0) {
                neVersionComboBox.setSelectedIndex(0);
            }
        }

        /**
         * Runs only when the type resolves and the version box has items. It looks up the sets for
         * the selected version's name, refills the set box and selects the first, which fires
         * MESTYPESET_CMD.
         */
        private void driveNeVersionChange() {
            List comboBoxItemList = new ArrayList();
            NamePairWrapper tempNeTypeName = null;
            NeType tempNeType = null;
            tempNeTypeName = (NamePairWrapper) neTypeComboBox.getSelectedItem();
            tempNeType = getNeType(tempNeTypeName);
            if (tempNeType != null
                    && neVersionComboBox.getItemCount() != 0) {
                NamePair neVersion = (NamePair) neVersionComboBox
                        .getSelectedItem();
                comboBoxItemList = tempNeType
                        .getMesTypeSetByVersion(neVersion.name);

                if (comboBoxItemList == null) {
                    return;
                }

                mesTypeSetComboBox.removeAllItems();
                for (int i = 0; i < comboBoxItemList.size(); i++) {
                    mesTypeSetComboBox.addItem(comboBoxItemList.get(i));
                }

                if (comboBoxItemList.size() != 0) {
                    mesTypeSetComboBox.setSelectedIndex(0);
                }
            }
        }

        /**
         * Builds the type list from a copy of the selected set's own types, so adding to it never
         * changes the set.
         */
        private void driveTypeSetChange() {
            List oldcomboBoxItemList = new ArrayList();
            NamePairWrapper oneNE = (NamePairWrapper) neTypeComboBox
                    .getSelectedItem();
            NamePair neVersion = (NamePair) neVersionComboBox.getSelectedItem();

            if (mesTypeSetComboBox.getItemCount() != 0) {
                MeasurementTypeSet mesTypeSet = (MeasurementTypeSet) mesTypeSetComboBox
                        .getSelectedItem();
                oldcomboBoxItemList = mesTypeSet.getMTList();
                List comboBoxItemList = new ArrayList();

                for (ListIterator mtiter = oldcomboBoxItemList.listIterator(); mtiter
                        .hasNext();) {
                    comboBoxItemList.add(mtiter.next());
                }
                // Adds measurement types known only through template data sources, when their set
                // name, network element type name and version all match the current selection
                // ignoring case and the type is not already listed.
                DataSource[] dsArray = ClientTemplateUtil.getAllDataSource();
                for (int j = 0; j < dsArray.length; j++) {
                    if (comboBoxItemList.indexOf(dsArray[j]
                            .getMeasurementType()) < 0
                            && dsArray[j].getMeasurementType() != null) {
                        MeasurementType mt = dsArray[j].getMeasurementType();
                        if (mt.getMesTypeSetName().equalsIgnoreCase(
                                mesTypeSet.getNamePair().name)
                                && mt.getNeTypeName().equalsIgnoreCase(
                                        oneNE.innerPair.name)
                                && mt.getMTS().getVersion().equalsIgnoreCase(
                                        neVersion.name)) {
                            comboBoxItemList.add(mt);
                        }
                    }
                }

                if (comboBoxItemList == null) {
                    return;
                }

                // Types whose items are all real-time, and types the user is not authorized for,
                // are left out. Selecting the first remaining type fires MESTYPE_CMD; if none
                // remain, the formula editor keeps its previous content.
                mesTypeComboBox.removeAllItems();
                for (int i = 0; i < comboBoxItemList.size(); i++) {
                    MeasurementType mesType = (MeasurementType) comboBoxItemList
                            .get(i);
                    // Check is not All Realtime MeasurementType
                    if (!mesType.isAllRealTimeMeasurementItem()
                            && PMSecurityMgr.isAuthorized(mesType)) {
                        mesTypeComboBox.addItem(mesType);
                    }
                }

                if (mesTypeComboBox.getItemCount() > 0) {
                    mesTypeComboBox.setSelectedIndex(0);
                }
            }
        }

        /**
         * Final step of the cascade: reloads the formula editor with the parameters of the newly
         * selected measurement type.
         */
        private void driveTypeChange() {
            if (isNull(customizedInfo)) {
                return;
            }

            Object o = mesTypeComboBox.getSelectedItem();
            if (isNull(o)) {
                return;
            }
            MeasurementType currentMT = (MeasurementType) o;
            if (currentMT.equals(oldMT)) {
                return;
            } else {
                oldMT = currentMT;
            }

            FormulaParameters formulaParameters = customizedInfo
                    .getFormulaParametersByMT(currentMT);
            formulaEditor.setParameters(CMICommonDialog.this, formulaParameters
                    .getOldExpression(), formulaParameters.getFunctions(),
                    formulaParameters.getOperators(), formulaParameters
                            .getVariables(), 1);
        }

        /**
         * Dispatches on the action command, so each box runs only its own step. The chain moves on
         * because each step selects an item in the next box.
         */
        public void actionPerformed(ActionEvent e) {
            // drive command
            String cmd = e.getActionCommand();

            if (cmd.equals(NETYPE_CMD)) {
                driveNeTypeChange();
            } else if (cmd.equals(NEVERSION_CMD)) {
                driveNeVersionChange();
            } else if (cmd.equals(MESTYPESET_CMD)) {
                driveTypeSetChange();
            } else if (cmd.equals(MESTYPE_CMD)) {
                driveTypeChange();
            }
        }

        /**
         * Checks the cached mapping by inner name first. On a miss it fetches the type remotely
         * and caches a non-null result, so later selections of the same type skip the remote call.
         */
        private NeType getNeType(NamePairWrapper typeName) {
            NeType tmpNeType = MeasurementInfoMgr.getInstance()
                    .getNeTypeFromMapping(typeName.innerPair.name);
            if (tmpNeType == null) {
                tmpNeType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(
                        typeName);
                if (tmpNeType != null) {
                    MeasurementInfoMgr.getInstance().addNeTypeToMapping(
                            typeName.innerPair.name, tmpNeType);
                }
            }
            return tmpNeType;
        }
    }

    /**
     * Builds the widget tree: a label column and a field column of six rows each at the top, the
     * formula panel in the centre, and OK and Cancel aligned right at the bottom.
     */
    private void createUI() {
        mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBackground(Color.red);
        JPanel innerPanel = new JPanel(new BorderLayout());
        mainPanel.add(innerPanel, BorderLayout.CENTER);
        mesItemInfoPanel = new JPanel(new BorderLayout());
        innerPanel.add(mesItemInfoPanel, BorderLayout.NORTH);
        JPanel infoGridPanel = new JPanel();
        infoGridPanel.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0,
                0), -1, -1));
        mesItemInfoPanel.add(infoGridPanel, BorderLayout.CENTER);
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new GridLayoutManager(6, 1, new Insets(0, 0, 0, 0),
                -1, -1));
        infoGridPanel
                .add(labelPanel, new GridConstraints(0, 0, 1, 1, 0, 3, 0, 3,
                        null, null, null));
        nameLabel = new JLabel();
        labelPanel.add(nameLabel, new GridConstraints(0, 0, 1, 1, 8, 0, 0, 0,
                null, null, null));
        neTypeLabel = new JLabel();
        labelPanel.add(neTypeLabel, new GridConstraints(1, 0, 1, 1, 8, 0, 0, 0,
                null, null, null));
        neVersionLabel = new JLabel();
        labelPanel.add(neVersionLabel, new GridConstraints(2, 0, 1, 1, 8, 0, 0,
                0, null, null, null));
        mesTypeSetLabel = new JLabel();
        labelPanel.add(mesTypeSetLabel, new GridConstraints(3, 0, 1, 1, 8, 0,
                0, 0, null, null, null));
        mesTypeLabel = new JLabel();
        labelPanel.add(mesTypeLabel, new GridConstraints(4, 0, 1, 1, 8, 0, 0, 0,
                null, null, null));
        dataTypeLabel = new JLabel();
        labelPanel.add(dataTypeLabel, new GridConstraints(5, 0, 1, 1, 8, 0, 0,
                0, null, null, null));
        JPanel fieldPanel = new JPanel();
        fieldPanel.setLayout(new GridLayoutManager(6, 1, new Insets(0, 0, 0, 0),
                -1, -1));
        infoGridPanel.add(fieldPanel, new GridConstraints(0, 1, 1, 1, 0, 3, 3,
                3, null, null, null));
        ConstrainedJTextField nameField;
        nameField = new ConstrainedJTextField();
        nameField.setStrLength(4, 1, 30);
        // Typing is limited to ASCII letters, digits and the characters _ - . @ :, plus Chinese
        // characters, which are allowed on the next line.
        nameField
                .setValidChars("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_-.@:");
        nameField.allowChinese(true);
        nameTextField = nameField;
        fieldPanel.add(nameTextField, new GridConstraints(0, 0, 1, 1, 8, 1, 6,
                0, new Dimension(120, 21), new Dimension(120, 21), null));
        neTypeComboBox = new JComboBox();
        fieldPanel.add(neTypeComboBox, new GridConstraints(1, 0, 1, 1, 8, 1, 2,
                0, new Dimension(120, 21), new Dimension(120, 21), null));
        neVersionComboBox = new JComboBox();
        fieldPanel.add(neVersionComboBox, new GridConstraints(2, 0, 1, 1, 8, 1,
                2, 0, new Dimension(120, 21), new Dimension(120, 21), null));
        mesTypeSetComboBox = new JComboBox();
        fieldPanel.add(mesTypeSetComboBox, new GridConstraints(3, 0, 1, 1, 8, 1,
                2, 0, new Dimension(120, 21), new Dimension(120, 21), null));
        mesTypeComboBox = new JComboBox();
        fieldPanel.add(mesTypeComboBox, new GridConstraints(4, 0, 1, 1, 8, 1, 2,
                0, new Dimension(120, 21), new Dimension(120, 21), null));
        dataTypeComboBox = new JComboBox();
        fieldPanel.add(dataTypeComboBox, new GridConstraints(5, 0, 1, 1, 8, 1,
                2, 0, new Dimension(120, 21), new Dimension(120, 21), null));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        innerPanel.add(buttonPanel, BorderLayout.SOUTH);
        okBtn = new UPMButton();
        buttonPanel.add(okBtn);
        cancelBtn = new UPMButton();
        buttonPanel.add(cancelBtn);
        // Starts empty; initEntity places the formula editor in its centre.
        panel = new JPanel(new BorderLayout());
        panel.setVisible(true);
        innerPanel.add(panel, BorderLayout.CENTER);
    }


}

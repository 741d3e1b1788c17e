/*
 * Shows a measurement formula read-only and lets the user edit it in a UIExpressionEditor dialog
 * whose variables are the distinct measurement objects of the current GroupType. `init` stores the
 * parent, group type, formula and preset objects, then re-parses the formula to show it with
 * display names. The edit button builds a fresh editor, and when the dialog is accepted it stores
 * the parsed Expression, the formula string and the displayed text together. `check` validates the
 * stored formula's length. `getMeasurementObject` maps the expression's variables back to the
 * group type's objects, or returns the preset array if nothing was edited here.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.customized.cmo.mgr.GroupObjectClientMgr;
import com.fenterix.inms.upm.client.customized.cmo.util.FormatConvert;
import com.fenterix.inms.upm.client.expression.UIExpressionEditor;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.entities.SimpleVariable;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Keeps `formula` and `expression` as shared state; only the button listener updates both, while
 * `init` sets only `formula`.
 */
public class GroupObjectDerivePanel extends JPanel {

    private GroupType grouptype = null;
    private Component parentComponent = null;
    /**
     * Null stands for "no formula", since `init` turns an empty string into null. After an
     * accepted edit it holds `expression.toString()`, not the text shown in the area.
     */
    private String formula = null;
    /**
     * Returned unchanged by `getMeasurementObject` as long as `expression` is still null.
     */
    private MeasurementObject componentObject[] = null;

    private JLabel labForm = null;
    private JScrollPane spanForm = null;
    private JTextArea textAForm = null;
    private JButton butCreate = null;

    private UIExpressionEditor editor = null;
    /**
     * Set only by the button listener; it stays null until the user accepts a formula that parses
     * without error.
     */
    private Expression expression = null;

    private GroupObjectClientMgr mgr = GroupObjectClientMgr.getInstance();

    /**
     * Filled with the four arithmetic operators before any editor is built, so every editor offers
     * exactly these.
     */
    List operatorList = new ArrayList();

    /**
     * Constructor of GroupObjectDerivePanel
     */
    public GroupObjectDerivePanel() {
        super();
        operatorList.add("+");
        operatorList.add("-");
        operatorList.add("*");
        operatorList.add("/");

        // Must run before `layoutUI`, which adds the label, scroll pane and button created here.
        createComponents();
        layoutUI();
    }

    /**
     * Initial this panel with input data;
     * 
     * @param parent
     *            parent component
     * @param gt
     *            input GroupingType
     * @param formula
     *            input formula
     * @param objects
     *            input a MeasurementObject array
     */
    public void init(Component parent, GroupType gt, String formula,
            MeasurementObject objects[]) {
        grouptype = gt;
        this.parentComponent = parent;
        this.formula = formula;
        this.componentObject = objects;
        // Lets `getFormulas` return null rather than an empty string when no formula is given.
        if (this.formula != null && this.formula.length() == 0)
            this.formula = null;

        // Runs last because it builds the variable list and editor from the group type and parent
        // just stored.
        initData();
    }

    public String getFormulas() {
        return formula;
    }

    /**
     * Shows an info dialog and returns false for a null or empty formula, or one of 1000
     * characters or more. For example, 999 characters pass and 1000 fail.
     */
    public boolean check() {
        if (formula == null || formula.length() == 0) {

            DialogTool.showInfoDialog(parentComponent, TextResource
                    .getText("CMO_Formula_null"));
            return false;
        } else if (formula.length() >= 1000) {

            DialogTool.showInfoDialog(parentComponent, TextResource
                    .getText("CMO_Formula_too_long"));
            return false;
        }
        return true;
    }

    /**
     * Collects the name of each SimpleVariable in the infix list, then keeps each object of the
     * group type whose full name matches one of them, ignoring case. Removing a name once it
     * matches lets each name claim one object. So with variables "a" and "b" and objects "A", "B",
     * "C", the result is A and B, in the group type's order.
     */
    public MeasurementObject[] getMeasurementObject() {
        if (expression == null)
            return componentObject;

        List list = expression.getInfixList();
        List varList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Object expEle = list.get(i);
            if (expEle instanceof SimpleVariable) {
                SimpleVariable var = (SimpleVariable) expEle;
                varList.add(var.getName());
            }
        }

        // keep only the objects of the input grouptype that the formula uses
        MeasurementObject[] moes = mgr.getAllMeasurementObjects(grouptype);
        // Returns an empty array here, not null.
        if (varList.size() == 0 || moes == null || moes.length == 0)
            return new MeasurementObject[0];

        ArrayList molist = new ArrayList();
        for (int k = 0; k < moes.length; k++) {
            MeasurementObject ele = moes[k];
            String moID = ele.getMesObjectFullName();
            for (int i = 0; i < varList.size(); i++) {
                String var = (String) varList.get(i);
                if (moID.equalsIgnoreCase(var)) {
                    molist.add(ele);
                    varList.remove(i);
                    break;
                }
            }
        }

        // Copies into a typed array because the list is raw.
        MeasurementObject[] components = new MeasurementObject[molist.size()];
        for (int i = 0; i < molist.size(); i++) {
            components[i] = (MeasurementObject) molist.get(i);
        }
        return components;
    }

    private void createComponents() {
        labForm = new JLabel(TextResource.getText("CMO_Formula"));
        labForm.setPreferredSize(new Dimension(150, 25));

        textAForm = new JTextArea();
        textAForm.setEditable(false);
        textAForm.setLineWrap(true);
        spanForm = new JScrollPane(textAForm);

        butCreate = new UPMButton(TextResource.getText("CMO_Formula_edit"));
        butCreate.setMnemonic(butCreate.getText().charAt(0));
        butCreate.addActionListener(new ButtonActionListener());
        butCreate.setPreferredSize(new Dimension(100, 24));
    }

    private void layoutUI() {
        setLayout(new BorderLayout());

        JPanel panLab = new JPanel(new BorderLayout());
        panLab.add(labForm, BorderLayout.WEST);

        JPanel pan = new JPanel(new BorderLayout());
        pan.add(panLab, BorderLayout.NORTH);
        pan.add(spanForm, BorderLayout.CENTER);

        JPanel butPan = new JPanel(new BorderLayout());
        butPan.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        butPan.add(butCreate, BorderLayout.EAST);

        JPanel mainPan = new JPanel(new BorderLayout());
        mainPan.add(pan, BorderLayout.CENTER);
        mainPan.add(butPan, BorderLayout.SOUTH);

        add(mainPan, BorderLayout.CENTER);
    }

    /**
     * Parses the stored formula only to show it with display names. It does not set `expression`,
     * so `getMeasurementObject` keeps returning the preset objects. If parsing fails, a dialog is
     * shown and the text area keeps its previous text.
     */
    private void initData() {
        if (formula == null || formula.length() == 0) {
            textAForm.setText("");
            return;
        }
        List variableList = getVariableList();

        editor = new UIExpressionEditor(parentComponent, formula, null,
                operatorList, variableList, 1);
        Expression exp = getExpression();
        if (exp == null)
            return;

        String dispFormula = ExpressionUtil.removeVarDelimit(exp
                .getStringByDisplayName());
        textAForm.setText(dispFormula);
    }

    /**
     * Builds one SimpleVariable per distinct full name, using the full name as the variable name
     * and FormatConvert's display name as its label. The duplicate test is case-sensitive, so full
     * names X, Y, X yield two variables. The result is empty when there is no group type or no
     * objects.
     */
    private List getVariableList() {

        List varList = new ArrayList();
        if (grouptype == null)
            return varList;

        MeasurementObject[] moes = mgr.getAllMeasurementObjects(grouptype);
        if (moes == null || moes.length == 0)
            return varList;
        List list = new ArrayList();
        for (int i = 0; i < moes.length; i++) {
            if (list.contains(moes[i].getMesObjectFullName()))
                continue;
            list.add(moes[i].getMesObjectFullName());
            varList.add(new SimpleVariable(moes[i].getMesObjectFullName(), FormatConvert
                    .getFullDisplayName(moes[i])));
        }
        return varList;
    }

    /**
     * Returns null, after showing the analyser's error message, for any nonzero error code. It
     * also returns null when no editor has been built yet.
     */
    private Expression getExpression() {
        if (editor != null) {
            AnalyseResult result = editor.analyseExpression();
            if (result.getErrorCode() != 0) {
                DialogTool.showInfoDialog(this, ExpressionUtil
                        .getErrorMsg(result));
                return null;
            }
            return result.getExpression();
        }
        return null;
    }

    class ButtonActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            List variableList = getVariableList();

            // A new editor is built on each click, seeded with the current formula, so a
            // previously accepted edit is prefilled.
            editor = new UIExpressionEditor(parentComponent, formula, null,
                    operatorList, variableList, 2);
            // Hiding the function list and the variable-type chooser leaves only the variables and
            // the four operators to pick from.
            editor.getLbFuctionList().setVisible(false);
            editor.getListFunctions().getDisplayer().setVisible(false);
            editor.getCbVariableType().setVisible(false);

            editor.showDialog(parentComponent, true, true);

            // Cancelling leaves the formula, the expression and the displayed text untouched.
            if (editor.isCanceled())
                return;

            expression = getExpression();
            if (expression == null)
                return;

            String dispFormula = ExpressionUtil
                    .removeVarDelimit(expression.getStringByDisplayName());
            textAForm.setText(dispFormula);
            // The area shows display names without delimiters, while `getFormulas` returns this
            // raw expression string.
            formula = expression.toString();
        }

    }
}

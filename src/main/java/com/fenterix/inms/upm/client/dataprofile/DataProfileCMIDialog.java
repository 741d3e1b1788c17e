/*
 * Collects a name, a data type and a formula for a DataProfileCMI. The constructor calls init to
 * build the input panel and the formula editor. doOK checks the formula through getExpression,
 * builds the result and closes the dialog, while doCancel and cancel close it with ok false.
 * Callers read isOk and getCMI once the dialog is gone.
 */
package com.fenterix.inms.upm.client.dataprofile;

import com.fenterix.inms.upm.client.customized.cmi.entities.DataTypeWrapper;
import com.fenterix.inms.upm.client.customized.cmi.entities.FormulaParameters;
import com.fenterix.inms.upm.client.expression.UIExpressionEditor;
import com.fenterix.inms.upm.client.jobmgmnt.gui.CommonInputPanel;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.customized.cmi.entities.CMIConstant;
import com.fenterix.inms.upm.common.dataprofile.DataProfileCMI;
import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

public class DataProfileCMIDialog extends JDialog
{

	private static final long serialVersionUID = -8504154301030859301L;
	//advanced functionality
	UIExpressionEditor formulaEditor = new UIExpressionEditor();

	JTextField cmiNameTextField = new JTextField();

	JComboBox dataTypeComboBox = new JComboBox();

	JComboBox calTypeComboBox = new JComboBox();

	/**
	 * Becomes true only when doOK completes; both cancel paths set it back to false.
	 */
	boolean ok = false;
	
	/**
	 * Null until doOK builds it from a valid formula, and set back to null when the formula is
	 * rejected.
	 */
	DataProfileCMI cmi;
	/**
	 * Click the OK key and validate the input content.
	 * 
	 */
	public void doOK()
	{
		//validate measurement (mandatory)expression
		if (getExpression() == null)
		{
			// getExpression has already shown the error, and the dialog stays open so the user can
			// correct the formula.
			cmi = null;
			return;
		}
        // The trimmed name fills both of the first two arguments, the data type comes from the
        // selected wrapper, and the formula is stored as its string form.
        cmi = new DataProfileCMI(cmiNameTextField.getText().trim(),cmiNameTextField.getText().trim(), ((DataTypeWrapper) dataTypeComboBox.getSelectedItem()).getType(),0,0,this.getExpression().toString());
		ok = true;

		dispose();
	}

	public void doCancel()
	{
		ok = false;
		dispose();
	}

	public DataProfileCMIDialog(JDialog dialog, List vars)
	{
		super(dialog);

		init(vars);
	}

	/**
	 * Screen initialization
	 * 
	 * @param vars variables offered in the formula editor
	 */
	public void init(List vars)
	{
		CommonInputPanel upPanel = new CommonInputPanel();
		upPanel.addInput(CMIConstant.LABEL_MESITEM_NAME + ":", cmiNameTextField);
		dataTypeComboBox.addItem(getDataTypeWrapper((byte) 1));
		dataTypeComboBox.addItem(getDataTypeWrapper((byte) 3));
		dataTypeComboBox.addItem(getDataTypeWrapper((byte) 4));
		// each selected data type is appended to the calculation type list
		dataTypeComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				calTypeComboBox.addItem(dataTypeComboBox.getSelectedItem());
			}
		});
		// The listener is already attached, so this selection puts the first data type into the
		// calculation type list.
		dataTypeComboBox.setSelectedIndex(0);
		upPanel.addInput(CMIConstant.LABEL_DATATYPE + ":", dataTypeComboBox);
		upPanel.addInput("CalType:", calTypeComboBox);
		upPanel.setBorder(BorderFactory.createTitledBorder(CMIConstant.PANEL_MESITEM_INFO));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(upPanel, BorderLayout.NORTH);

		// The editor is configured through FormulaParameters built from vars and the arithmetic
		// operator list from TokenCache.
		FormulaParameters formulaParameters = new FormulaParameters(null, vars, null, TokenCache
				.getUpmArithOperatorList());
		formulaEditor.setParameters(this, formulaParameters.getOldExpression(), formulaParameters.getFunctions(),
				formulaParameters.getOperators(), formulaParameters.getVariables(), 1);
		formulaEditor.setBorder(BorderFactory.createTitledBorder(CMIConstant.PANEL_FORMULA));

		getContentPane().add(formulaEditor, BorderLayout.CENTER);

	}

	/**
	 * Get "OK" button state
	 * 
	 * @return whether the dialog was closed with OK
	 */
	public boolean isOk()
	{
		return ok;
	}

	protected void cancel()
	{
		ok = false;
		dispose();
	}
	
	public DataProfileCMI getCMI()
	{
		return cmi;
	}
	
	/**
	 * Codes 1, 3 and 4 map to integer, number and percentage; any other code, such as 2, gives
	 * code 3 labelled unknown.
	 */
	protected DataTypeWrapper getDataTypeWrapper(byte dataType)
	{
		switch (dataType)
		{
			case 1:
				return new DataTypeWrapper((byte) 1, CMIConstant.DATATYPE_INTEGER);
			case 3:
				return new DataTypeWrapper((byte) 3, CMIConstant.DATATYPE_NUMBER);
			case 4:
				return new DataTypeWrapper((byte) 4, CMIConstant.DATATYPE_PERCENTAGE);
			default:
				return new DataTypeWrapper((byte) 3, CMIConstant.DATATYPE_UNKNOWN);
		}
	}
	
	/**
	 * A non-zero error code from the editor's analysis shows the matching message and returns
	 * null, which doOK treats as a rejected formula.
	 */
	private Expression getExpression()
	{
		AnalyseResult result = formulaEditor.analyseExpression();
		if (result.getErrorCode() != 0)
		{
			DialogTool.showInfoDialog(this, ExpressionUtil.getErrorMsg(result));
			return null;
		}
		return result.getExpression();
	}
}

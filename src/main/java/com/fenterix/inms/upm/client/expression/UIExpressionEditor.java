/*
 * Builds a formula editor dialog in which the user assembles an expression by clicking operator
 * buttons and picking variables or functions from lists, never by typing into the read-only text
 * area. setParameters supplies the allowed functions, operators and variables, builds an Analyst
 * from them, and turns an existing internal expression into the display form that seeds the
 * editor. Each edit pushes the current display string onto an undo stack and then appends text to
 * newDisplayExpressionString. showDisplayExpression renders that string with its variable
 * delimiters stripped. On OK the Analyst parses the string, and the resulting Expression is
 * exposed through getExpression, while a quick-locate field selects matching variables as the user
 * types, with * as a wildcard.
 */
package com.fenterix.inms.upm.client.expression;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.expression.Analyst;
import com.fenterix.inms.upm.common.expression.Expression;
import com.fenterix.inms.upm.common.expression.ExpressionUtil;
import com.fenterix.inms.upm.common.expression.TokenCache;
import com.fenterix.inms.upm.common.expression.entities.AnalyseResult;
import com.fenterix.inms.upm.common.expression.interfaces.VariableInf;
import com.fenterix.inms.upm.common.expression.interfaces.VariableSetInf;
import com.fenterix.inms.upm.common.util.EncodeUtils;
import com.fenterix.inms.upm.common.util.UPMTextResourceUtil;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.UIEntityAUCP;
import com.fenterix.util.swingx.UBaseList;
import com.fenterix.util.swingx.UBaseListChangeEvent;
import com.fenterix.util.swingx.UBaseListChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * The dialog is its own listener for list selection changes, for its buttons and combo box through
 * actionPerformed, and for focus on the filter field.
 */
public class UIExpressionEditor extends UIEntityAUCP
                                implements UBaseListChangeListener,FocusListener{
	private static final long serialVersionUID = -7032269835396215706L;

	/**
	 * Both constructors set the OK/Cancel dialog type and build the UI. This one then loads the
	 * parameters at once, so any message setParameters shows uses parent as its owner.
	 */
	public UIExpressionEditor(Component parent, String oldExpression,
		List functionList, List operatorList, List variableList,
		int variableType)
	{	
		setDialogType(SB_OK | SB_CANCEL);
		
		//UI Initialize
		initialize();
		
		//Parameter load
		setParameters(parent, oldExpression, functionList, operatorList,
			variableList, variableType);
	}
	
	public UIExpressionEditor(){	
		setDialogType(SB_OK | SB_CANCEL);
		
		//UI Initialize
		initialize();
		// refreshUndoButtonStatus dereferences btnUndo, so it must run after initialize has built
		// the components. With the stack still empty, the button starts disabled.
		refreshUndoButtonStatus();
	}
	
	/**
	 * to setup parameter,return true means we success on parameter setting
	 * 
	 * @param parent
	 * @param oldInternalExpression
	 * @param functionList, a list of String
	 * @param operatorList, a list of String
	 * @param variableList, a list of VariableInf or VariableSetInf ( VariableSetInf is consists of VariableInf )
	 * @param variableType, to indicate which kind the variable is
	 * @return true if the parameters were accepted
	 */
	public boolean setParameters(Component parent, String oldInternalExpression,
			List functionList, List operatorList, List variableList,
			int variableType)
	{
		// The lists are kept by reference, and initValueByParameter later reads them to enable
		// buttons and fill the lists.
		lsFunctions = functionList;
		lsOperators = operatorList;
		lsVariables = variableList;
		this.variableType = variableType;
		
		// remove the old analyst, create a new anlysit for the new parameter list
		try{
			// A new Analyst per call makes parsing follow exactly the current lists. If
			// construction throws, the message is shown, the editor is flagged invalid, and the
			// undo stack and display strings are left untouched.
			analyst = new Analyst(functionList, operatorList, variableList);
		}catch(Exception e){
			DialogTool.showInfoDialog(parent,e.getMessage());
			e.printStackTrace();
			isValidParameter = false;
			return isValidParameter;
		}
		isValidParameter = true;
		
		//clear the undo stack
		stackDisplayExpressionQueue.clear();
		// Clearing the stack here means undo can never return to an expression built under a
		// previous parameter set.
		refreshUndoButtonStatus();
				
		//analyse the old internalExpression
		if(oldInternalExpression==null)
			oldDisplayExpressionString = "";
		else{
			// The stored expression is in internal form and is analysed with false, whereas
			// analyseExpression passes true for the display form. The parsed Expression is
			// converted back to display names. A nonzero error code aborts loading before the
			// display strings and widgets are refreshed.
			AnalyseResult result = analyst.analyse(oldInternalExpression, false);
			if (result.getErrorCode() != 0){
				DialogTool.showInfoDialog(
					parent,
					UPMTextResourceUtil.getText("exp_can_not_parse_old_expression"));
				isValidParameter = false;
				return isValidParameter;
			}
			oldDisplayExpressionString = result.getExpression().getStringByDisplayName();
		}
		// Editing starts from the loaded expression, or from an empty string when no old
		// expression was given.
		newDisplayExpressionString = oldDisplayExpressionString;
		
		//fill value by the key parameter as executing setParameters
		initValueByParameter();

		return isValidParameter;
	}
		
	public boolean isValidParameter(){
		return isValidParameter;
	}
	
	/**
	 * Parses the current display string, variable delimiters included, with the Analyst built by
	 * the last successful setParameters; analyst is only assigned there.
	 */
	public AnalyseResult analyseExpression(){
		System.out.println(newDisplayExpressionString);
		if(null!=newDisplayExpressionString&&newDisplayExpressionString.equals("1979.05.07")){
		}
		return analyst.analyse(newDisplayExpressionString, true);
	}
	
	public Expression getExpression(){
		return expression;
	}
	
	public boolean isCanceled(){
		return isCanceled;
	}
	
//==========================================
// UI Component Implementation  Section
//==========================================
	
	@Override
	protected String getDialogTitle() {
		return UPMTextResourceUtil.getText("exp_title_formularedit");
	}

	@Override
	protected void createComponents() {
		// taDisplayExpression
		taDisplayExpression = new JTextArea(3,30);
		scrollpaneDisplayExpression = new JScrollPane(taDisplayExpression);
		
		// buttons
		btnUndo = SwingCommon.createButton(
			UPMTextResourceUtil.getText("exp_btn_undo"),
			null,
			this);
		btnUndo.setPreferredSize(new Dimension(80,24));
		btnReset = SwingCommon.createButton(
			UPMTextResourceUtil.getText("exp_btn_reset"),
			null,
			this);
		btnReset.setPreferredSize(new Dimension(80,24));
					
		// labels..
		lbVariableList = new JLabel(
			"Unknown Variable Text", SwingConstants.LEFT);
		lbFuctionList = new JLabel(
				UPMTextResourceUtil.getText("exp_label_functionlist"), SwingConstants.LEFT);
		
		//cbVariableCombo
		cbVariableType = new JComboBox();
		
		//listVariables
		listVariables = new UBaseList();
		//listFunctions
		listFunctions = new UBaseList();
		
		//init all operator buttons
		createAllOperatorButtons();
	}

	@Override
	protected void layoutUI() {
		///////////////////////////////////////////////
		//      layout definition Section
		//   the roughly diagram as following rect.:
		//   
		//   +-----------------------+----+
		//   |       taDisplay       |undo|
		//   |                       |    |
		//   +-----------------------+----+
		//   | panelvalueType  |panFuncli |
		//   | listVariables   | listFunct|  
		//   +-----------------------+----+
		//   |         layout end...      |
		//   +----------------------------+
		///////////////////////////////////////////////
		
		// panelundo operation
		JPanel panelOperationButtons = new JPanel(
			new GridLayout(2, 1, 0, 15));
		panelOperationButtons.add(btnUndo);
		panelOperationButtons.add(btnReset);
		
		JPanel panelUpper = new JPanel(
			new BorderLayout(OPERATOR_HGAP, 0));
		panelUpper.add(scrollpaneDisplayExpression, BorderLayout.CENTER);
		panelUpper.add(panelOperationButtons, BorderLayout.EAST);
		
		
		final JPanel inputFilterPanel = new JPanel(new BorderLayout());

        // The filter field is created during layout rather than in createComponents, so
        // inputFilter is only set once layoutUI has run.
        inputFilter = new JTextField();
        final JLabel filterLabel = new JLabel(TextResource.getText("quickLocating"));
        
        
        inputFilterPanel.add(filterLabel, BorderLayout.WEST);
        inputFilterPanel.add(inputFilter, BorderLayout.CENTER);
        
        // The field starts with the hint text fully selected, so the first keystroke replaces the
        // visible hint.
        inputFilter.setText(TextResource.getText(STRING_STAR_MATCH_HINT));
        inputFilter.select( 0, inputFilter.getText().length() );
        inputFilterPanel.setPreferredSize(new Dimension(150,22));
        // The key listener drives quick-locating in listVariables, and the focus listener
        // reselects the hint whenever focus returns.
        inputFilter.addKeyListener(new TableKeyListener());
        inputFilter.addFocusListener(this);
		
		JPanel panelVariableType = new JPanel();
		panelVariableType.setLayout(new BorderLayout(0,10));
		panelVariableType.add(lbVariableList, BorderLayout.NORTH);
		panelVariableType.add(cbVariableType, BorderLayout.CENTER);
		
		JPanel panelCmbType_Filter = new JPanel();
		panelCmbType_Filter.setLayout(new BorderLayout(0,10));
		panelCmbType_Filter.add(panelVariableType, BorderLayout.NORTH);
		panelCmbType_Filter.add(inputFilterPanel, BorderLayout.CENTER);
		
		JPanel panelVariables = new JPanel();	
		panelVariables.setLayout(new BorderLayout(0,10));
		panelVariables.add(panelCmbType_Filter, BorderLayout.NORTH);
		panelVariables.add(listVariables.getDisplayer(), BorderLayout.CENTER);
					
		
		// The 25 operator buttons fill the 5 by 5 grid in the order of straOperators.
		JPanel panelOperators = createOperatorPanel();
		
		JPanel panelFunctionListAndOperatorButtons = new JPanel();
		panelFunctionListAndOperatorButtons.setLayout(new BorderLayout(10, 0));
		panelFunctionListAndOperatorButtons.add(
			listFunctions.getDisplayer(), BorderLayout.WEST);
		panelFunctionListAndOperatorButtons.add(panelOperators, BorderLayout.CENTER);
		listFunctions.getDisplayer().setPreferredSize(new Dimension(100,100));
		
		JPanel panelFunctions = new JPanel();
		panelFunctions.setLayout(new BorderLayout(0,10));
		panelFunctions.add(lbFuctionList, BorderLayout.NORTH);
		panelFunctions.add(panelFunctionListAndOperatorButtons, BorderLayout.CENTER);
		
		/***
		 *we hide added function list just as following
		 */
		listFunctions.getDisplayer().setVisible(false);
		// The function list is still filled by initValueByParameter and still listened to; only
		// its display is hidden.
		lbFuctionList.setVisible(false);
		
		JPanel panelLower = new JPanel();
		panelLower.setLayout(new BorderLayout(OPERATOR_HGAP,0));
		panelLower.add(panelVariables, BorderLayout.CENTER);
		panelLower.add(panelFunctions, BorderLayout.EAST);
		
		
		////////////////////////////////
		//add all done.
		////////////////////////////////
		
		// use BorderLayout to lay all components together
		setLayout(new BorderLayout(0, 10));
		add(panelUpper, BorderLayout.NORTH);
		add(panelLower, BorderLayout.CENTER);
		
		setPreferredSize(new Dimension(650, 310));
		
		//set title and border
		Border titledBorder = BorderFactory
				.createTitledBorder(UPMTextResourceUtil
						.getText("exp_bordertitle_formula"));
		Border leftBorder = BorderFactory.createEmptyBorder(2, 5, 5, 5);
		Border border = BorderFactory.createCompoundBorder(leftBorder,
				titledBorder);
		Border panelBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		border = BorderFactory.createCompoundBorder(border, panelBorder);

		// The resulting border nests an outer 2/5/5/5 empty margin, the titled border, and then a
		// 5-pixel inner padding.
		setBorder(border);
	}

	@Override
	protected void initUIStatus() {
		//make textarea readonly
		taDisplayExpression.setEditable(false);
		
		//auto carriage return
		taDisplayExpression.setLineWrap(true);
		
		SwingCommon.setButtonMnemonic(btnUndo);
		SwingCommon.setButtonMnemonic(btnReset);
		
		cbVariableType.addActionListener(this);
		// listChanged acts only on change type 1, the same type registered here for both lists.
		listVariables.addChangeListener(1, this);
		listFunctions.addChangeListener(1, this);
	}

	@Override
	protected void initValue() {	
	}
	
	/**
	 * Applies the current parameter lists to the already-built widgets. It runs at the end of
	 * every successful setParameters, so repeated calls reset the label, the button states and the
	 * lists. A variableType other than the two constants keeps the placeholder label text.
	 */
	private void initValueByParameter(){
		
		//update variableLabel text
		String strVariableText = "Default Variable Text";
		if( variableType == VT_MEASURED_ITEM ){
			strVariableText = UPMTextResourceUtil.getText("exp_label_measureditem");
		}else if( variableType == VT_MEASURED_OBJECT ){
			strVariableText = UPMTextResourceUtil.getText("exp_label_measuredobject");
		}
		lbVariableList.setText(strVariableText);
		
		//update buttons status
		for(int i = 0; i < alAllOperButtons.size(); i++){
			JButton btn = (JButton)alAllOperButtons.get(i);
			
			String text = btn.getText();
			// A button is enabled if its text is a digit, '.', '(' or ')', or if it appears in the
			// operator list. For example, with operators ["+", "and"], the '+' and 'and' buttons
			// are enabled while '-' and '>=' are not.
			if(SwingCommon.isInArray(text, straOperatorsAlwaysOn) ||
			   SwingCommon.isInVector(lsOperators	, text))
			{
				btn.setEnabled(true);
			}else{
				btn.setEnabled(false);
			}
		}
		
		//refresh
		showDisplayExpression();
		
		/*
		 * fill the combo box & list,take care as equal as following:
		 * 1. the parameter is a list of variableset,so fill the combo
		 * 2. the parameter is a list of variable,so fill the list.
		 * 3. to simply judge the parameter , look the first  element if it is a variableset.  
		 */
		if(SwingCommon.getVectorLength(lsVariables) > 0) { 
			// Only the first element decides the mode. If it is a VariableSetInf, the combo
			// receives all elements and each selection is cast to VariableSetInf; otherwise the
			// whole list goes straight into listVariables. A zero-length list leaves both widgets
			// as they were.
			if(lsVariables.get(0) instanceof VariableSetInf){
				isTwoLevelVariable = true;
				cbVariableType.setEnabled(true);
				cbVariableType.removeAllItems();
				for (int i = 0; i < lsVariables.size(); i++){
					cbVariableType.addItem(lsVariables.get(i));
				}
				// Fills listVariables from the set that the combo now selects.
				refreshVariableListStatus();
			}else{
				//the first item is VariableInf,we suppose it to be a list of VariableInf,which will be filled to the list
				isTwoLevelVariable = false;
				cbVariableType.setEnabled(false);
				listVariables.setRows(lsVariables);
			}
		}
		
		//execute fill list operator 
		listFunctions.setRows(lsFunctions);
	}

	@Override
	public void listChanged(UBaseListChangeEvent event) {
		// Other change types are ignored, so only a selection of this type inserts text.
		if(event.getChangeType() == 1){
			if(event.getList() == listVariables){
				// The current string is pushed before the selection is read.
				prepareExpressionUpdate();
				
				String strInternal = "";
				String strDisplay = "";
				
				if(isTwoLevelVariable){
				}
				// The variable's display name is what gets appended, wrapped in TAG delimiters by
				// executeExpressionUpdate because shouldAddTag is true.
				VariableInf selectedValue = (VariableInf)event.getList().getSelectedValue();
				if(selectedValue==null) return;
				strInternal += selectedValue.getName();
				strDisplay += selectedValue.getDisplayName();
				
				executeExpressionUpdate(strInternal, strDisplay, true);
			}else if(event.getList() == listFunctions){
				prepareExpressionUpdate();
				// Functions are appended as their bare name, without delimiters and without a
				// parenthesis; the user adds '(' from the operator buttons.
				String strFunctionName = (String) event.getList().getSelectedValue();
				if(SwingCommon.isStringNull(strFunctionName)) return; 
				executeExpressionUpdate(strFunctionName, strFunctionName, false);
			}
		}
	}
	
	/**
	 * Every edit path calls this before changing newDisplayExpressionString, so each stack entry
	 * is the string as it stood before one edit.
	 */
	private void prepareExpressionUpdate() {
		stackDisplayExpressionQueue.push(newDisplayExpressionString);	//push the current expression
		refreshUndoButtonStatus();
	}

	/**
	 * Text is always appended at the end, never at a caret. For example, after "1+", picking a
	 * variable displayed as cpu gives "1+" + TAG + "cpu" + TAG.
	 */
	private void executeExpressionUpdate(String strInternal, String strDisplay, boolean shouldAddTag) {
		if(shouldAddTag){
			newDisplayExpressionString += TAG + strDisplay + TAG;
		}else{
			newDisplayExpressionString += strDisplay;
		}
		showDisplayExpression();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Changing the selected variable set refills the variable list.
		if(e.getSource() == cbVariableType){
			refreshVariableListStatus();
		}else if(e.getSource() == btnUndo){
			// Undo pops one level. The stack only grows in prepareExpressionUpdate and is only
			// cleared in setParameters.
			if(stackDisplayExpressionQueue.isEmpty()) {
				 System.out.println("UIExpressionEditor: stack is empty now");
				 return;
			}
			newDisplayExpressionString = (String)stackDisplayExpressionQueue.pop();
			refreshUndoButtonStatus();
			showDisplayExpression();
		}else if(e.getSource() == btnReset){
			// Reset is skipped when the area is already empty, so no redundant undo entry is
			// pushed. Otherwise it pushes the current string first, which makes a reset itself
			// undoable.
			if (SwingCommon.isStringNull(taDisplayExpression.getText()))
				return;
			prepareExpressionUpdate();
			newDisplayExpressionString = "";
			showDisplayExpression();
		}else if(e.getActionCommand() == COMMAND_OPERATORS){
			JButton btn = ((JButton)e.getSource());
			String strButtonText = btn.getText();
			String strToAdd = null;
			
			prepareExpressionUpdate();
			// 'and' and 'or' get a space on each side so they do not fuse with their neighbours.
			// For example, 1, then 'and', then 2 gives "1 and 2" rather than "1and2".
			if ( SwingCommon.isInArray(strButtonText, straOperatorsShouldAddSpace) ){
				strToAdd = " " + strButtonText + " ";
			}
			else{
				strToAdd = strButtonText;
			}
			executeExpressionUpdate(strToAdd, strToAdd, false);
		}else{
			// Any other source is left to the base class handler.
			super.actionPerformed(e);
		}
	}
	
	/**
	 * show a new expression in textarea
	 * it is an internal method,don't offer parameter.
	 */
	private void showDisplayExpression(){
		// The stored string keeps the variable delimiters for the Analyst; only the displayed copy
		// has them removed.
		taDisplayExpression.setText(ExpressionUtil.removeVarDelimit(newDisplayExpressionString));
	}
	
	/**
	 * fill the variable list from the variable set selected in the combo box
	 */
	private void refreshVariableListStatus(){
		// Called only in two-level mode, where every combo item is a VariableSetInf. An empty
		// combo gives a null selection, and the list then receives null rows.
		VariableSetInf varParent = (VariableSetInf)cbVariableType.getSelectedItem();
		if(varParent==null)
			listVariables.setRows((List)null);
		else
		listVariables.setRows(varParent.getVariableList());
	}
	
	private void refreshUndoButtonStatus(){
		if(stackDisplayExpressionQueue.isEmpty()) 			
			btnUndo.setEnabled(false);
		else
			btnUndo.setEnabled(true);
	}
	
	/**
	 * Each button uses this dialog as its action listener. The same button objects are later
	 * placed by createOperatorPanel and enabled or disabled by initValueByParameter.
	 */
	private void createAllOperatorButtons(){
		for (int i = 0; i < straOperators.length; i++){
			JButton button = SwingCommon.createButton(straOperators[i], COMMAND_OPERATORS, this);
			button.setPreferredSize(new Dimension(40, 24));
			alAllOperButtons.add(button);
		}
	}
	
	/**
	 * 
	 * @return jpanel
	 */
	private JPanel createOperatorPanel(){
		JPanel panel = new JPanel(new GridLayout(
			OPERATOR_ROWS, OPERATOR_COLUMNS, 
			OPERATOR_HGAP, OPERATOR_VGAP));
		
		for(int i = 0; i < alAllOperButtons.size(); i++){
			panel.add((JButton)alAllOperButtons.get(i));
		}
		
		return panel;
	}
	
	@Override
	protected boolean isHelpButtonVisible(){
		return true;
	}
	
	@Override
	protected void opened(){
		super.opened();
		// Recomputes the undo state on opening, since setParameters may have cleared the stack
		// before the dialog was shown.
		refreshUndoButtonStatus();
	}
	
	/////////////////////////////////////////////////////////////
	//                  Private Data Definition Section
	/////////////////////////////////////////////////////////////
	public boolean TEST_FLAG = false;
	private List lsOperators, lsVariables,lsFunctions;
	/**
	 * Accepts only when the display string parses with error code 0, storing the parsed Expression
	 * for getExpression. When TEST_FLAG is set, it instead shows the parse result, tries
	 * ExpressionUtil.calcValues on the display string, and returns false on both the success and
	 * failure paths.
	 */
	@Override
	protected boolean ok(){
		//if cannot pass,initialize
		AnalyseResult result = analyseExpression();
		if ( result.getErrorCode() == 0 ){
			expression = result.getExpression();
			
			if(TEST_FLAG){
				DialogTool.showInfoDialog(
						this,
						"parse success:"+result.toString());
				//test for calculation
				try {
					Number num =  ExpressionUtil.calcValues(
						newDisplayExpressionString);
					DialogTool.showInfoDialog(
						this,
						"calc success, calc result:"+num);
				} catch (Exception ex) {
					DialogTool.showInfoDialog(
						this,
						ex.getMessage());
					ex.printStackTrace();
				}
				return false;
			}
			
			isCanceled = false;
			return true;
		}
		// On failure the message comes from ExpressionUtil.getErrorMsg, and expression keeps
		// whatever value it had before.
		DialogTool.showInfoDialog(
			this,
			ExpressionUtil.getErrorMsg(result));
		
		//test for error throws.
		if(TEST_FLAG){
			DialogTool.showInfoDialog(
					this,
					"parse failed:"+result.toString());
			//test for calculation
			try {
				Number num =  ExpressionUtil.calcValues(
					newDisplayExpressionString);
				DialogTool.showInfoDialog(
					this,
					"calc result:"+num);
			} catch (Exception ex) {
				ex.printStackTrace();
				DialogTool.showInfoDialog(
					this,
					ex.getMessage());
			}
		}
		
		return false;
	}
	
	@Override
	protected boolean cancel(){
		// Cancel is always accepted; isCanceled lets the caller tell the outcomes apart and is set
		// back to false by a successful ok.
		isCanceled = true;
		return true;
	}
	
	@Override
	protected boolean help(){
		String helpid = "upm_formula_editor";
		// Opens this editor's help topic through the application's help broker. Returning false
		// means help never accepts the dialog.
		Main.getInstance().getHelpBroker().openHelpDocument(dlg, helpid);
		return false;
	}
	
	public JComboBox getCbVariableType() {
		return cbVariableType;
	}
		
	public UBaseList getListFunctions() {
		return listFunctions;
	}
		
	public JLabel getLbFuctionList() {
		return lbFuctionList;
	}

	/**
	 * Holds the display form with variable names wrapped in TAG. Every edit appends here, and undo
	 * or reset replaces it.
	 */
	private String newDisplayExpressionString = ""; //the display expression 
	private String oldDisplayExpressionString = "";//the display expression when setting parameters
	/**
	 * Assigned only by a successful ok, so it stays null until the first accepted parse.
	 */
	private Expression expression; //the result
	private Analyst analyst;
	
	// UI definition Section
	private JTextArea taDisplayExpression = null;
	private JScrollPane scrollpaneDisplayExpression = null;
	private JButton btnUndo = null;
	private JButton btnReset = null;		
	
	private JLabel lbVariableList = null;
	private JLabel lbFuctionList = null;
	
	private JComboBox cbVariableType = null;
	private UBaseList listVariables = null;
	private UBaseList listFunctions = null;
	private JTextField inputFilter = null;
	
	// constants Section
	private static final int OPERATOR_HGAP = 10;
	private static final int OPERATOR_VGAP = 15;
	
	private static final String COMMAND_OPERATORS = "Operators";
	private static final String STRING_STAR_MATCH_HINT = "starmatchhint";
	
	/**
	 * Shared by createAllOperatorButtons, createOperatorPanel and initValueByParameter, which all
	 * walk it in straOperators order.
	 */
	private ArrayList alAllOperButtons = new ArrayList();

	//all of the operators, also used as the button text
	private static final String[] straOperators = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
		"+", "-" ,"*", "/", "=", ">=", "<=", ">", "<", "!="
		,"and", "or",
		"(", ")", "."
		};
	
	/*
	 * some operations should be enabled all the time.
	 */
	private static final String[] straOperatorsAlwaysOn = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
		".", "(", ")"
		};
	
	/*
	 * some operations should get a space around them
	 */
	private static final String[] straOperatorsShouldAddSpace = {
		"and", "or"
		};
	
	/**
	 * 5 by 5 matches the 25 entries of straOperators, so the grid is exactly full.
	 */
	private static final int OPERATOR_ROWS 		= 5;
	private static final int OPERATOR_COLUMNS 	= 5;

	/**
	 * Only chooses the variable label text in initValueByParameter.
	 */
	private int variableType = VT_MEASURED_ITEM;
	public static final int VT_MEASURED_ITEM = 1;
	public static final int VT_MEASURED_OBJECT = 2;
	
	/**
	 * Set by initValueByParameter from the type of the first variable element.
	 */
	private boolean isTwoLevelVariable = false;
	
	//to record the expression string history
	private Stack stackDisplayExpressionQueue = new Stack();
	 
	//the tag
	private static final String TAG = TokenCache.getVarDelimit();
	
	private boolean isCanceled = false;
	/**
	 * Only a failed Analyst build or a failed parse of the old expression in setParameters clears
	 * it, and each later successful call sets it again.
	 */
	private boolean isValidParameter = true;

	@Override
	public void focusGained(FocusEvent e) {
		// Only the filter field registers this listener. While it still holds the hint, regaining
		// focus reselects the hint so typing overwrites it.
		if(e.getSource() instanceof JTextField ){
			JTextField t = (JTextField)e.getSource();
			if(t.getText().trim().equalsIgnoreCase(
					TextResource.getText(STRING_STAR_MATCH_HINT).trim())){
				t.select(0,t.getText().length());
			}

		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		
	}
	
	/**
	 * Selects the first variable whose display name matches the filter text, searching from the
	 * row after the current selection and wrapping around.
	 */
	private class TableKeyListener extends KeyAdapter
	{
		private String mTextToFind;

        private List strSegList = new LinkedList();             
		@Override
		public void keyTyped( KeyEvent pEvent ) 
		{
			char key = pEvent.getKeyChar();
            String strKey = EncodeUtils.removeSpecialCharacter(new Character(key).toString());
			// keyTyped runs before the typed character reaches the field, so the character, with
			// special characters removed, is appended to the field's text to get the text being
			// searched.
			mTextToFind =  inputFilter.getText() + strKey;
			
			//select the first row if nothing is selected
			if(listVariables.getSelectedIndices().length == 0){
				// Forcing a selection makes the start offset used below at least 1.
				listVariables.setSelectionInterval(0, 0);
			}
			
			int c =listVariables.getRowCount();
            int firstStarInd = mTextToFind.indexOf("*");
            if(-1 == firstStarInd){
            	for( int i = 0; i < c; i++ )
                {
                    // The offset is the number of selected rows, not the selected index. With one
                    // row selected and 4 rows, it tries rows 1, 2, 3 and then 0. Setting i to the
                    // row count ends the loop after the first match.
                    int row = ( i + listVariables.getSelectedIndices().length ) % listVariables.getRowCount();

                    // In plain mode, the name with special characters removed must start with the
                    // lowercased filter text.
                    if( EncodeUtils.removeSpecialCharacter(((VariableInf)listVariables.getAllElements().get(row)).getDisplayName())
                            .startsWith( mTextToFind.toLowerCase() ) )
                    {
                        listVariables.setSelectionInterval(row, row);
                        scrollToSelection();
                        i = listVariables.getRowCount();
                    }
                }
            }else{
                //exec. filter algor,just "*" here.
            	StringTokenizer st = new StringTokenizer(mTextToFind,"*");
                strSegList.clear();
                while( st.hasMoreTokens() ){
                    strSegList.add(st.nextToken());
                }
                for( int i = 0; i < c; i++ )
                {
                    int row = ( i + listVariables.getSelectedIndices().length ) % listVariables.getRowCount();
                    String tmpBeSearchedStr = 
                    	EncodeUtils.removeSpecialCharacter(
                    			((VariableInf)listVariables.getAllElements().get(row)).getDisplayName());
                    boolean beFound = true;
                    // Each segment must occur after the previous segment's match. "cpu_load" finds
                    // cp at 0, leaving "u_load", where ad is found at 4, so it matches. "ad*cp"
                    // fails because nothing after "ad" contains cp.
                    for(ListIterator iter = strSegList.listIterator();iter.hasNext();){
                        String tofoundStr = ((String)iter.next()).toLowerCase();
                        int foundind = tmpBeSearchedStr.indexOf(tofoundStr);
                        if(-1 == foundind){
                            beFound = false;
                            break; //not found
                        }else{
                            //found,cut down the string to find
                        	tmpBeSearchedStr = tmpBeSearchedStr.substring(foundind+tofoundStr.length());
                        }                 
                    }
                    if(!beFound) continue;
                    
                    listVariables.setSelectionInterval( row, row );
                    scrollToSelection();
                    i=listVariables.getRowCount();
                }
            }
		}

		protected void scrollToSelection(){
			int selectedIndx = listVariables.getSelectedIndex();
			// Moves the visible rectangle vertically onto the selected cell's bounds while keeping
			// its x and width.
			if(selectedIndx > 0){
				Rectangle rect = listVariables.getVisibleRect();
			    Rectangle cRect = listVariables.getCellBounds(listVariables.getSelectedIndex(), listVariables.getSelectedIndex());
			    rect.y = cRect.y;
			    rect.height = cRect.height; 
			    listVariables.scrollRectToVisible( rect );
			}
		}
	}

}// end of UIExpressionEditor

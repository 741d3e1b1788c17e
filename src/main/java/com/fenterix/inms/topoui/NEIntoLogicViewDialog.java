/*
 * Lets the user add the selected map nodes (UMapLeaf) and groups (USubMap) to a group in a logical
 * view. The frame constructor builds the widgets, lays them out, then calls initValue, which fills
 * the view combo box with every view except the physical one and wires the buttons. Picking a view
 * clears any chosen group, and the "..." button picks a group inside that view. OK resolves the
 * target (the chosen group, or else the view's root symbol) and runs a SwingWorker under a
 * StdWorkerDialog. The worker adds each item that is not already in the target view and reports
 * any collected errors at the end. The table shows the same selectNE vector that the worker later
 * iterates.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.checkTree.SelectLogicGroupDialog;
import com.fenterix.inms.topoui.intf.TView;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * selectNE is shared by the table model and the OK worker; both only read it, and this class never
 * modifies it.
 */
public class NEIntoLogicViewDialog extends JDialog{

	//列名表
    private final String[] tableColumnName = {TextResourceAPI.getString("User_label"), TextResourceAPI.getString("Node_type")};
    
    //所选节点/分组
    private Vector selectNE = null;
    
    
    //目标分组列表标签
    private JLabel viewNameLabel = null;
    
    //目标分组列表
    private JComboBox viewNameBox = null;
    
    /**
     * Holds TView objects, and MyComboBoxRenderer turns each one into its root symbol's label for
     * display.
     */
    private DefaultComboBoxModel viewBoxModel = null;
    //目标分组标签
    private JLabel groupNameLabel = null;
    
    
    //选择目标分组panel
    private JPanel selectLogicGroupPanel = null;
    
    /**
     * Read-only display of the chosen group's label; the view combo's listener clears it together
     * with selectGroup.
     */
    private JTextField textField = null;
    private JButton selectButton = null;
    
    //操作按钮
    private JButton okButton = null;
    private JButton cancelButton = null;
    
    private JTable neTable = null;
    private DefaultTableModel tableModel = null;
    
    private JPanel centerPanel = null;
    
    //选择的分组
    private USubMap selectGroup = null;
    
    /**
     * The order is required: layoutUI adds the fields that createComponents creates, and initValue
     * fills viewBoxModel and attaches listeners to the buttons. RemoteException propagates from
     * initValue.
     */
    public   NEIntoLogicViewDialog(JFrame frame ,Vector seletctNE) throws RemoteException{
    	super(frame);
    	this.selectNE = seletctNE;
    	createComponents();
    	layoutUI();
    	initValue();
    }
    
    
    /**
     * Unlike the frame constructor, this one does not call initValue, so the view list stays empty
     * and no button listeners are attached.
     */
    public   NEIntoLogicViewDialog(Vector seletctNE) throws RemoteException{
    	this.selectNE = seletctNE;
    	createComponents();
    	layoutUI();
    }
    
    private void createComponents(){
    	centerPanel = new JPanel();
    	
    	viewNameLabel = new JLabel(TextResourceAPI.getString("Logic_View_Name")+":");
    	viewNameLabel.setPreferredSize(new Dimension(120, 21));
    	
    	viewNameBox = new JComboBox();
    	
    	viewBoxModel = new DefaultComboBoxModel();
		viewNameBox.setModel(viewBoxModel);
    	viewNameBox.setPreferredSize(new Dimension(240, 21));
    	
    	// Without this renderer the combo would show each TView's toString rather than its view
    	// label.
    	viewNameBox.setRenderer(new MyComboBoxRenderer());
    	
    	groupNameLabel = new JLabel(TextResourceAPI.getString("Group_Name")+":");
    	groupNameLabel.setPreferredSize(new Dimension(120, 21));
    	
    	textField = new JTextField();
        // The group can only be set through the "..." button, which keeps selectGroup and the text
        // in step.
        textField.setEditable(false);
        textField.setPreferredSize(new Dimension(100,21));
        
        selectButton = new JButton();
        selectButton.setText("...");
        selectButton.setPreferredSize(new Dimension(20, 23));
        
        //select logic group panel
        selectLogicGroupPanel = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
		selectLogicGroupPanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
        //1
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
        gbc.gridheight = 1;
        // Gives all extra width in the row to the text field, while the button keeps its preferred
        // size.
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 0, 2);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
		selectLogicGroupPanel.add(textField, gbc);
		
	    //2
        gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.NONE;
		selectLogicGroupPanel.add(selectButton, gbc);
		
		okButton = new JButton(TextResourceAPI.getString("OK"));
		okButton.setPreferredSize(new Dimension(80, 24));
		okButton.setMnemonic('O');
		
		cancelButton = new JButton(TextResourceAPI.getString("Cancel"));
		cancelButton.setPreferredSize(new Dimension(80, 24));
		cancelButton.setMnemonic('C');
		
		neTable = new JTable();
		// The model reads selectNE directly, so rows mirror the vector rather than copied data.
		tableModel = new NETableModel();
		neTable.setModel(tableModel);
    }
    
    
    /**
     * Places the target selectors NORTH, the item table CENTER and the buttons SOUTH, then packs
     * to the preferred sizes.
     */
    private void layoutUI(){
    	centerPanel.setLayout(new BorderLayout());
    	//目标分组panel
    	JPanel targerGroupPanel = new JPanel();
    	//大标记
    	TitledBorder titledBoreder = new TitledBorder(TextResourceAPI.getString("Targer_Group"));
		EmptyBorder emptyBorder = new EmptyBorder(6,6,3,6);
		// The empty border is outside the titled one, so the margin surrounds the titled frame.
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, titledBoreder);
		targerGroupPanel.setBorder(compoundBorder);
		
    	GridBagLayout gbl = new GridBagLayout();
		targerGroupPanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		
		//1
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5,5,5,5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.NONE;
        targerGroupPanel.add(viewNameLabel,gbc);
        
        
      //2
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5,5,5,5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        targerGroupPanel.add(viewNameBox,gbc);
        
        //3
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5,5,5,5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.NONE;
        targerGroupPanel.add(groupNameLabel,gbc);
        
        //4
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(5,5,5,5);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        targerGroupPanel.add(selectLogicGroupPanel,gbc);
        
        
        //节点列表panel
        JScrollPane tablePanel = new JScrollPane(neTable);
        //大标记
    	titledBoreder = new TitledBorder(TextResourceAPI.getString("Select_NE"));
		emptyBorder = new EmptyBorder(3,6,3,6);
		compoundBorder = new CompoundBorder(emptyBorder, titledBoreder);
		tablePanel.setBorder(compoundBorder);
		// A preferred width of 0 lets the north and south panels set the packed width, while 360
		// fixes the table's height.
		tablePanel.setPreferredSize(new Dimension(0, 360));
		
		
		//操作按钮panel
		JPanel buttonPanel = new JPanel();
		FlowLayout fl = new FlowLayout();
		fl.setHgap(5);
		fl.setAlignment(FlowLayout.CENTER);
		buttonPanel.setLayout(fl);
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		
		//center panel
		centerPanel.add(targerGroupPanel, BorderLayout.NORTH);
		centerPanel.add(tablePanel, BorderLayout.CENTER);
		centerPanel.add(buttonPanel, BorderLayout.SOUTH);
		
        this.add(centerPanel);
        // Packing here fixes the size that showDialog later reads to centre the dialog.
        this.pack();
        //设置缺省关闭操作
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setTitle(TextResourceAPI.getString("Add_Into_logicView"));
    }
    
    /**
     * Loads the view list and wires the listeners; only the frame constructor calls it.
     */
    private void initValue() throws RemoteException{
    	Vector allViews = TViewsManager.getInstance().getAllViews();
    	for (Object obj : allViews){
    		//这里把物理分组去除
    		if(!obj.equals(TViewsManager.getInstance().getPhysicalView())) {
    			viewBoxModel.addElement(obj);
    		}
    	}
		
    	//选择视图逻辑
    	viewNameBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				selectGroup = null;
				textField.setText("");
			}
    	});
    	
    	//选择目标分组
    	selectButton.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent arg0) {
    			TView selectView = (TView)viewBoxModel.getSelectedItem();
    			if (selectView == null) {
    				return;
    			}
    			// The chooser receives the selected view's root symbol, and its result always
    			// replaces selectGroup; the text field changes only for a non-null result.
    			selectGroup = SelectLogicGroupDialog.showDialog(NEIntoLogicViewDialog.this, selectView.getViewSymbol());
    			
    			if(selectGroup != null){
    				textField.setText(selectGroup.getLabel());
    			}
    		}
    	});
    	
    	//Ok 按钮
    	okButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// dispose runs once ok() returns; the worker reports through the main frame, not
				// this dialog.
				ok();
				//关闭对话框
				NEIntoLogicViewDialog.this.dispose();
			}
    	});
    	
    	//Cancel 按钮
    	cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				NEIntoLogicViewDialog.this.dispose();
			}
    	});
    }
    
    
    /** 
     * 执行操作
     */
    private void ok() {
        
        // With no view selected nothing is added, though the OK listener still closes the dialog.
        TView view = (TView) viewBoxModel.getSelectedItem();
        if (view == null) {
            return;
        }
        // Opens the view first when it is not yet active, so the additions go into an active view.
        if (!TViewsManager.getInstance().getAllActiveViews().contains(view))
        {
            ActionAgent.openView(view.getViewSymbol());
        }
        
        final USubMap targetMap;
        // Without a chosen group the items go to the view's root; for example, choosing view V and
        // no group gives targetMap = V.getViewSymbol().
        if(selectGroup == null){
        	targetMap = view.getViewSymbol();
        }
        else{
        	targetMap = selectGroup;
        }
        final USubMap copyTargetMap = targetMap;
        
        SwingWorker job = new SwingWorker()
        {
            // Worker state: ActionAgent appends failures to vErrorTargets and vErrorReasons as
            // parallel entries, and finished reads them back.
            private StdWorkerDialog waitDialog = null;
            private Vector vErrorTargets = new Vector();
            private Vector vErrorReasons = new Vector();
            
            public Object construct()
            {
                if (waitDialog == null)
                {
                    // Fetched on the first construct call from the user object, which is expected
                    // to be a StdWorkerDialog.
                    waitDialog = (StdWorkerDialog) getUserObject();
                }
                // Items that are neither UMapLeaf nor USubMap are skipped silently.
                for(Object obj : selectNE){
                	if(obj instanceof UMapLeaf){
	                	final UMapLeaf neNode = (UMapLeaf)obj;
	                	
	                	//判断节点是否已存在目标分组中
	                	if(neExistInTargetView(neNode,copyTargetMap)){
	               			// Each item that is already present produces its own info message,
	               			// shown from inside the worker.
	               			String strMessage = neNode.getLabel()+TextResourceAPI.getString("node_exist_in_the_targetMap");;
		   				    SwingCommon.showInfoMessage(
		   				        ClientEnv.instance().getMainFrame(),
			                    strMessage);
	                	}else{
	                		//添加节点到目标分组中
	                        ActionAgent.addNodeInUserView(neNode, copyTargetMap, waitDialog, vErrorTargets, vErrorReasons);
	                	}
                	}
                	
                	if(obj instanceof USubMap){
                		final USubMap groupMap = (USubMap)obj;
                		//判断节点是分组是否已存在目标分组中
	                	if(neExistInTargetView(groupMap, copyTargetMap)){
	               			String strMessage = groupMap.getLabel()+TextResourceAPI.getString("group_exist_in_the_targetMap");;
	    				    SwingCommon.showInfoMessage(
	    				        ClientEnv.instance().getMainFrame(),
				                strMessage);
	                	}else{
	                		//添加分组到目标分组中
	                		Point p = new Point(groupMap.getX(),groupMap.getY());
	                		ActionAgent.addGroupInUserView(groupMap, copyTargetMap, waitDialog, vErrorTargets, vErrorReasons);
	                	}
                	}
                }
                // The worker's result is not used; outcomes travel through the error vectors.
                return null;
            }

            // Closes the wait dialog, then shows a single summary message only when at least one
            // failure was collected.
            public void finished()
            {
                super.finished();

                waitDialog.close();

                String strMessage = null;
                if (vErrorTargets.size() != 0)
	            {
                    strMessage = SwingCommon.getMessageString(
                        TextResourceAPI.getString("message_cutcopypaste_pastegroup_error"),
                        vErrorTargets, vErrorReasons);
	            }
                if (strMessage != null)
                {
                    SwingCommon.showInfoMessage(
                        ClientEnv.instance().getMainFrame(), strMessage);
                }
            }
        };
            
        // This worker dialog is built with the job and the main frame, so progress and errors stay
        // visible after this dialog is disposed.
        new StdWorkerDialog(ClientEnv.instance().getMainFrame(), job, 
        	TextResourceAPI.getString("title_waiting"), "...", true, true, 0);
    }
    
    /*
     * 判断节点是否已在目标分组中存在
     */
    private boolean neExistInTargetView(UMapSymbol ne,USubMap targetMap){
    	TView view = TViewsManager.getInstance().getViewByName(targetMap.getViewname());
    	UMapSymbol symbol;
    	if(ne.getObjType() != null){
    		symbol = view.getSymbolByObjId(ne.getObjId());
    		if(symbol != null) {
    			return true;
    		}
    	}
    	return false;
    }

    
    /*
     * 显示对话框
     */
    public void showDialog() {
   	 
    	//显示大小
         Dimension dialogsize = this.getSize();
         //屏幕大小
         Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
         // Centres on the screen; for example, a 1920x1080 screen and a 400x500 dialog give (760,
         // 290). A dialog larger than the screen gets a negative offset.
         int postionx = (screen.width - dialogsize.width)/2;
         int postiony = (screen.height - dialogsize.height) /2;
         this.setLocation(postionx,postiony);
         this.setVisible(true);
    }
    
    /**
     * Overrides the count, name and value methods so that rows come from selectNE and columns from
     * tableColumnName; the superclass data vector is used only as the getValueAt fallback.
     */
    class NETableModel extends DefaultTableModel
    {
		public NETableModel()
        {
            super();
        }

        public int getColumnCount()
        {
            // Two columns: user label and node type.
            return tableColumnName.length;
        }

        public String getColumnName(int column)
        {
            return tableColumnName[column];
        }

        public int getRowCount()
        {
            // The row count tracks the current size of selectNE, so nothing is cached.
            return selectNE.size();
        }

        public Object getValueAt(int row, int column)
        {
        	// Column 0 gives the label and column 1 the object type; an item matching neither
        	// type, or any other column, falls through to the superclass.
        	Object obj = selectNE.get(row);
        	if(obj instanceof UMapSymbol){
	            UMapSymbol symbol = (UMapSymbol)obj;
	            if(column ==0)                       
	            	return symbol.getLabel();
	            else if(column == 1)
	            	return symbol.getObjType();
        	}
        	
        	if(obj instanceof USubMap){
	            USubMap map = (USubMap)obj;
	            if(column ==0)                       
	            	return map.getLabel();
	            else if(column == 1)
	            	return map.getObjType();
        	}
        	
            return super.getValueAt(row, column);
        }

        public boolean isCellEditable(int row, int column)
        {
            // All cells are read-only; the table only shows what will be added.
            return false;
        }
    }
    
    
    
    /**
     * Calls super first so that selection colours and font are applied, then replaces the text. A
     * TView shows its root label, a USubMap shows its path, and anything else shows blank text.
     */
    class MyComboBoxRenderer extends BasicComboBoxRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value,index, isSelected, cellHasFocus);
            String displayValue = "";
            if (value instanceof TView){
            	displayValue = ((TView)value).getViewSymbol().getLabel();
            }
            if(value instanceof USubMap){
            	displayValue = getDisplayName((USubMap)value);
            }
            setText(displayValue);
            setToolTipText(displayValue);
            return this;
        }
    }
    
    
    /**
     * 获取名字
     * @param subMap 分组
     * @return 从视图根节点到该分组的路径名
     */
    private String getDisplayName(USubMap  subMap){
	    // Builds the group's path from its view's root, e.g. for root R > A > B and subMap B the
	    // list collects [B, A] and the result is "A-->B". The root label is excluded, and the root
	    // itself yields "".
	    StringBuffer dispalyValue = new StringBuffer();
	    TView view = TViewsManager.getInstance().getViewByName(subMap.getViewname());
	    // Opens the view if it is inactive before its parent links are walked.
	    if (!TViewsManager.getInstance().getAllActiveViews().contains(view)) {
	        ActionAgent.openView(view.getViewSymbol());
	    }
	    List list = new ArrayList();
	    // The walk stops at the view's root symbol id or at a null parent, whichever comes first.
	    while(subMap != null && !subMap.getSymbolId().equals(view.getViewSymbol().getSymbolId())){
	            list.add(subMap.getLabel());
	        subMap = (USubMap)view.getParentSymbol(subMap);
	    }
	    // The labels were collected from the group upward, so reading them backwards gives
	    // root-to-leaf order, with "-->" between entries only.
	    for(int i = list.size() -1;i>=0;i--){
	    	dispalyValue.append(list.get(i));
	    	if(i!=0){
	    		dispalyValue.append("-->");
	    	}
	    }
	    
	    return dispalyValue.toString();
    }
}

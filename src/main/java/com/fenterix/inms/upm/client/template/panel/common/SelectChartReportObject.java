/*
 * Builds a three-column Swing panel for choosing the grouping, X-axis and Y-axis items of a chart,
 * and converts the choices to and from `Tag` lists. Each item is wrapped in a `ListNode`, and the
 * node's select and enable flags hold the chosen state, not the `JList` selection. Mouse clicks
 * flip those flags with radio-button or checkbox rules, picked by the list's renderer. The combo
 * box switches the group list between locked and cleared (index 0) and editable (index 1).
 * `getPanel` creates every model and component, so it must run before any getter or load method.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.datamodel.ListNode;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;

public class SelectChartReportObject
{
	/**
	 * Only `PIE` is tested, case-insensitively, in `initTypeFeature`; any other chart type string,
	 * these three included, gets the column/curve/point renderers.
	 */
	public static String CURVE="curve";
	public static String COLUMN="column";
	public static String PIE="pie";
	public static String SPOINT="point";

	public static int RADIOBUTTON=0;
	public static int CHECKBOX=1;

	private JPanel panMain=null;

	private JScrollPane spanGroup=null;
	private JScrollPane spanX=null;
	private JScrollPane spanY=null;

	private JLabel labX=null;
	private JLabel labY=null;


	private JComboBox cboxDivide=null;

	private JList listGroup=null;
	private JList listX=null;
	private JList listY=null;

	private DefaultListModel dataModelGroup=null;
	private DefaultListModel dataModelX=null;
	private DefaultListModel dataModelY=null;

	/**
	 * Filled by `getPanel`; the list models hold these same `ListNode` objects, so flags changed
	 * through a model are the flags in these arrays.
	 */
	private ListNode[] listnodeGroup=null;
	private ListNode[] listnodeX=null;
	private ListNode[] listnodeY=null;

	//The chart type
	private String chartType=null;

	public SelectChartReportObject()
	{
	}

	/**
	 * The three lists must be non-null. The steps run in this order because the models are filled
	 * from the node arrays, and `initStatus` checks the renderer set by `initTypeFeature`. Each
	 * call builds a new panel and replaces every component and model held by this object.
	 */
	public JPanel getPanel(String chartType,List groupItems,List xItems,List yItems)
	{
		this.chartType=chartType;

		//Init the data
		this.listnodeGroup=new ListNode[groupItems.size()];
		this.listnodeX=new ListNode[xItems.size()];
		this.listnodeY=new ListNode[yItems.size()];

		this.initNode(groupItems,listnodeGroup);
		this.initNode(xItems,listnodeX);
		this.initNode(yItems,listnodeY);

		//Create UI
		this.createComponents();
		this.layoutUI();
		//Init type feature
		this.initTypeFeature();
		this.initListener();
		this.initStatus();
		return this.panMain;
	}

	public ArrayList getSelectedGroupTags()
	{	
		// Returns tags named DISPLAY_GRAPH_GROUP0, DISPLAY_GRAPH_GROUP1, … for the checked group
		// nodes (see `getSelectedTags`).
		return this.getSelectedTags(dataModelGroup,"DISPLAY_GRAPH_GROUP");
	}

	public ArrayList getSelectedXTags()
	{	
		return this.getSelectedTags(dataModelX,"DISPLAY_GRAPH_X");
	}

	public ArrayList getSelectedYTags()
	{	
		return this.getSelectedTags(dataModelY,"DISPLAY_GRAPH_Y");
	}

	/**
	 * If any group tag is found, grouping mode (index 1) is chosen, the group nodes are enabled
	 * and the named ones are checked. If none is found or `data` is empty, `initStatus` clears and
	 * locks the group list.
	 */
	public void loadGroupData(ArrayList data)
	{
		List valVec=null;
		valVec=getTagValue("DISPLAY_GRAPH_GROUP",data);

		if(valVec!=null && valVec.size()>0)
		{
			this.cboxDivide.setSelectedIndex(1);
			this.setModelEditable(dataModelGroup,true);
			this.setSelectedTags(this.dataModelGroup, valVec);
			this.listGroup.updateUI();
		}
		else
		{
			this.initStatus();
		}
	}
	/**
	 * `getTagValue` returns null only for null or empty data. This method and `loadYData` only add
	 * selections and never clear ones already set.
	 */
	public void loadXData(ArrayList data)
	{
		List valVec=null;
		valVec=getTagValue("DISPLAY_GRAPH_X",data);
		if(valVec!=null)
		{
			this.setSelectedTags(this.dataModelX, valVec);
			this.listX.updateUI();
		}
	}
	public void loadYData(ArrayList data)
	{
		List valVec=null;
		valVec=getTagValue("DISPLAY_GRAPH_Y",data);
		if(valVec!=null)
		{
			this.setSelectedTags(this.dataModelY, valVec);
			this.listY.updateUI();
		}
	}

	/*
	 * @return the values of the tags whose name contains the given tag name,
	 * or null if there is no data.
	 */
	private List getTagValue(String tagName,ArrayList data)
	{		
		// The match is by substring, so "DISPLAY_GRAPH_Y" matches "DISPLAY_GRAPH_Y0" and
		// "DISPLAY_GRAPH_Y12". Values come back in `data` order, and every element must be a
		// `Tag`.
		List tagVector=new ArrayList();
		if(data==null || data.size()==0)
		{
			return null;
		}
		else
		{
			//Traversal the tag and value 
			for(int i=0;i<data.size();i++)
			{
				Tag tag=(Tag)data.get(i);
				if(tag.strTagName.indexOf(tagName)>=0)
				{
					tagVector.add(tag.strTagValue);
				}
			}
		}
		return tagVector;
	}
	/**
	 * set the selected tags
	 *
	 */
	private void setSelectedTags(DefaultListModel model,List tagVec)
	{
		String value=null;
		// Each value is compared case-insensitively with the name of every node, so all nodes with
		// that name get selected. No node is ever deselected here.
		for(int i=0;i<tagVec.size();i++)
		{
			value=(String)tagVec.get(i);
			//Navigate the every list node.
			for(int k=0;k<model.size();k++)
			{
				ListNode node=(ListNode)model.getElementAt(k);				
				//The list node encapsulate the measurement item
				if(node.getObject() instanceof MeasurementItem) 
				{
					if(((MeasurementItem)node.getObject()).getNamePair().name.equalsIgnoreCase(value))
					{
						node.setSelect(true);
					}
				}
				//The list node encapsulate the name pair
				if(node.getObject() instanceof NamePair) 
				{
					if(((NamePair)node.getObject()).name.equalsIgnoreCase(value))
					{
						node.setSelect(true);
					}
				}

			}
		}
	}
	/**
	 * @param tagName The tag name
	 */
	private ArrayList getSelectedTags(DefaultListModel model,String tagName)
	{
		// Tag names use a running count of selected nodes, not the row index. If rows 0 and 3 of
		// the X list are selected, the result is DISPLAY_GRAPH_X0 and DISPLAY_GRAPH_X1 carrying
		// those nodes' names. A null or empty model gives an empty list.
		ArrayList tagList=new ArrayList();
		String tagNamesub=null;
		String tagValue=null;
		if(model==null || model.size()==0)
		{
			return tagList;
		}

		int select=0;
		for(int i=0;i<model.size();i++)
		{
			Object obj=model.getElementAt(i);
			if(!(obj instanceof ListNode))
			{
				// Scanning stops at the first element that is not a `ListNode`; later nodes are
				// not read.
				break;
			}
			ListNode node=(ListNode)obj;			
			if((node.getObject() instanceof NamePair)
					&& node.isSelect())
			{
				tagNamesub = tagName + select;
				tagValue = ((NamePair)node.getObject()).name;
				tagList.add(new Tag(tagNamesub,tagValue));
				select++;

			}
			if((node.getObject() instanceof MeasurementItem)
					&& node.isSelect())
			{
				tagNamesub = tagName + select;
				tagValue = ((MeasurementItem)node.getObject()).getNamePair().name;
				tagList.add(new Tag(tagNamesub,tagValue));
				select++;
			}
		}

		return tagList;
	}
	/**
	 * Wrap every item of the list in a ListNode.
	 */
	private void initNode(List list,ListNode[] node)
	{
		// `node` must be at least as long as `list`, which is how `getPanel` sizes it.
		for(int i=0;i<list.size();i++)
		{
			node[i]=new ListNode(list.get(i));
		}
	}
	/**
	 * Create components.
	 *
	 */
	private void createComponents()
	{
		this.panMain=new JPanel();
		this.labX=new JLabel("  "+TemplateGUIConstants.X_RAY);
		this.labY=new JLabel("  "+TemplateGUIConstants.Y_RAY);

		this.dataModelGroup=new DefaultListModel();
		for(int i=0;i<listnodeGroup.length;i++)
		{
			this.dataModelGroup.addElement(listnodeGroup[i]);
		}
		this.listGroup=new JList();
		// Single selection only tells the click handler which row was hit; the chosen state itself
		// is kept in the `ListNode` flags and drawn by the cell renderers.
		this.listGroup.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.listGroup.setModel(this.dataModelGroup);
		this.spanGroup=new JScrollPane(this.listGroup);
		this.spanGroup.setPreferredSize(new Dimension(150,200));


		this.dataModelX=new DefaultListModel();
		for(int i=0;i<listnodeX.length;i++)
		{
			this.dataModelX.addElement(listnodeX[i]);
		}
		this.listX=new JList();
		this.listX.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.listX.setModel(this.dataModelX);
		this.spanX=new JScrollPane(this.listX);
		this.spanX.setPreferredSize(new Dimension(150,200));

		this.dataModelY=new DefaultListModel();
		for(int i=0;i<listnodeY.length;i++)
		{
			this.dataModelY.addElement(listnodeY[i]);
		}
		this.listY=new JList();
		this.listY.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.listY.setModel(this.dataModelY);
		this.spanY=new JScrollPane(this.listY);
		this.spanY.setPreferredSize(new Dimension(150,250));

		//Combobox
		this.cboxDivide=new JComboBox();
		this.cboxDivide.addItem(TemplateGUIConstants.AGGREGATION_ALL);
		this.cboxDivide.addItem(TemplateGUIConstants.CHART_GROUPING);


		// `ToolTipManager.sharedInstance()` is shared by the whole application, so these delays
		// and the heavyweight-popup setting apply to every tooltip, not just this combo box.
		ToolTipManager.sharedInstance().registerComponent(cboxDivide);
		ToolTipManager.sharedInstance().setInitialDelay(10);
		ToolTipManager.sharedInstance().setReshowDelay(10);
		ToolTipManager.sharedInstance().setDismissDelay(2000);
		
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

		// Each combo entry gets its own text as a tooltip, so the full label can be read even when
		// the 150-pixel width cuts it off.
		cboxDivide.setRenderer(new DefaultListCellRenderer()
		{
			public Component getListCellRendererComponent(
					JList list,
					Object value,
					int index,
					boolean isSelected,
					boolean cellHasFocus
			)
			{
				setToolTipText(String.valueOf(value));
				return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			}

		}
		);
	}	
	/**
	 * Set the cell renderers of the lists according to the chart type.
	 */
	private void initTypeFeature()
	{
		// For a pie chart, X and Y each allow one choice. For other charts, Y allows several. In
		// every case the group list uses checkboxes.
		if(chartType.equalsIgnoreCase(PIE))
		{
			this.listGroup.setCellRenderer(new ListCellRendererCheckbox());
			this.listX.setCellRenderer(new ListCellRendererRadioButton());
			this.listY.setCellRenderer(new ListCellRendererRadioButton());
		}
		else//Column or curve or point
		{
			this.listGroup.setCellRenderer(new ListCellRendererCheckbox());

			this.listX.setCellRenderer(new ListCellRendererRadioButton());
			this.listY.setCellRenderer(new ListCellRendererCheckbox());
		}
	}
	/**
	 * Layout the UI.
	 */
	private void layoutUI()
	{
		cboxDivide.setPreferredSize(new Dimension(150,25));
		labX.setPreferredSize(new Dimension(150,25));
		labY.setPreferredSize(new Dimension(150,25));

		//Panel center align group
		JPanel panButton=new JPanel(new BorderLayout());
		panButton.add(this.cboxDivide,BorderLayout.CENTER);
		panButton.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));

		JPanel panGroup=new JPanel(new BorderLayout());
		panGroup.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		panGroup.add(panButton,BorderLayout.NORTH);
		panGroup.add(this.spanGroup,BorderLayout.CENTER);

		JPanel panLabX=new JPanel(new BorderLayout());
		panLabX.add(this.labX,BorderLayout.WEST);
		panLabX.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));

		JPanel panX=new JPanel(new BorderLayout());
		panX.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		panX.add(panLabX,BorderLayout.NORTH);
		panX.add(this.spanX,BorderLayout.CENTER);

		//Panel left align Y ray
		JPanel panLabY=new JPanel(new BorderLayout());
		panLabY.add(this.labY,BorderLayout.WEST);
		panLabY.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));

		JPanel panY=new JPanel(new BorderLayout());
		panY.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
		panY.add(panLabY,BorderLayout.NORTH);
		panY.add(this.spanY,BorderLayout.CENTER);


		///Table YX object
		panMain.setLayout(new GridLayout(1,3));
		panMain.add(panGroup);
		panMain.add(panX);
		panMain.add(panY);

	}
	/**
	 * Init the listener
	 */
	private void initListener()
	{
		//Add mouse listener
		this.listGroup.addMouseListener(new ListMouseListener());
		this.listX.addMouseListener(new ListMouseListener());
		this.listY.addMouseListener(new ListMouseListener());

		//Add Combobox listener
		this.cboxDivide.addActionListener(new ComboboxListener());
	}
	/**
	 * Init the status of the list.Set the group field is not editable 
	 */
	private void initStatus()
	{
		// Index 0 is the aggregate-all entry. Both branches below set every group node's select
		// flag to false; then every node is disabled so clicks are ignored.
		cboxDivide.setSelectedIndex(0);
		if(this.listGroup.getCellRenderer() instanceof ListCellRendererRadioButton )
		{
			this.setRadioButtonEnableStatus(this.dataModelGroup,false);
		}
		else
		{
			this.setCheckBoxEnableStatus(this.dataModelGroup,false);
		}
		this.setModelEditable(this.dataModelGroup, false);
		this.listGroup.updateUI();

	}
	/**
	 * Process the combox event.
	 *
	 */
	class ComboboxListener implements ActionListener
	{
		/**
		 * Switching to grouping (index 1) enables the group nodes and keeps their current flags.
		 * Switching back clears and disables them, as `initStatus` does.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int index;
			boolean isDivide;
			index=cboxDivide.getSelectedIndex();
			isDivide = (index==1)?true:false;
			if(isDivide==true)
			{
				setModelEditable(dataModelGroup,true);
			}
			else
			{
				if(listGroup.getCellRenderer() instanceof ListCellRendererRadioButton )
				{
					setRadioButtonEnableStatus(dataModelGroup,false);
				}
				else
				{
					setCheckBoxEnableStatus(dataModelGroup,false);
				}
				setModelEditable(dataModelGroup,false);
			}
			// Changing a `ListNode` flag fires no model event, so the list is refreshed by hand to
			// repaint the renderers.
			listGroup.updateUI();
		}

	}

	/**
	 * Process the list mouse event 
	 *
	 */
	class ListMouseListener extends MouseAdapter
	{
		/**
		 * When this runs, the list's own handling of the press has already selected the clicked
		 * row, so `getSelectedIndex` gives that row; it is -1 only when nothing is selected, for
		 * example in an empty list.
		 */
		public void mouseClicked(MouseEvent e)
		{
			Object source=e.getSource();
			//group
			if(source == listGroup)
			{
				int row=listGroup.getSelectedIndex();
				if(row<0)
				{
					return;
				}
				if(listGroup.getCellRenderer() instanceof ListCellRendererRadioButton )
				{
					setRadioButtonSelection(dataModelGroup,row);
				}
				else
				{
					setCheckBoxSelection(dataModelGroup,row);
				}
				listGroup.updateUI();
			}
			//X
			if(source==listX)
			{

				int row=listX.getSelectedIndex();
				if(row<0)
				{
					return;
				}
				//set Data Model
				if(listX.getCellRenderer() instanceof ListCellRendererRadioButton )
				{
					setRadioButtonSelection(dataModelX,row);
				}
				else
				{
					setCheckBoxSelection(dataModelX,row);
				}
				//update Panel
				listX.updateUI();
			}
			//Y
			if(source==listY)
			{
				int row=listY.getSelectedIndex();
				if(row<0)
				{
					return;
				}
				//set Data model
				if(listY.getCellRenderer() instanceof ListCellRendererRadioButton )
				{
					setRadioButtonSelection(dataModelY,row);
				}
				else
				{
					setCheckBoxSelection(dataModelY,row);
				}
				listY.updateUI();
			}
		}
	}
	/**
	 * Disabled nodes ignore clicks in `setRadioButtonSelection` and `setCheckBoxSelection`, but
	 * they keep their select flags.
	 */
	private void setModelEditable(DefaultListModel model,boolean editable)
	{
		ListNode node=null;
		for(int i=0;i<model.size();i++)
		{
			node=(ListNode)model.getElementAt(i);
			node.setEnable(editable);
		}
	}
	/**
	 * Set the selection of all radio buttons
	 */
	private void setRadioButtonEnableStatus(DefaultListModel model,boolean selected)
	{
		ListNode node=null;
		for(int i=0;i<model.size();i++)
		{
			node=(ListNode)model.getElementAt(i);
			node.setSelect(selected);
		}
	}
	/**
	 * Set the selection of all checkboxes
	 */
	private void setCheckBoxEnableStatus(DefaultListModel model,boolean selected)
	{
		ListNode node=null;
		for(int i=0;i<model.size();i++)
		{
			node=(ListNode)model.getElementAt(i);
			node.setSelect(selected);
		}
	}
	/**
	 * If the clicked row is disabled, nothing changes. Otherwise only the clicked row ends up
	 * selected. For example, clicking row 2 of four clears rows 0, 1 and 3.
	 */
	private void setRadioButtonSelection(DefaultListModel model,int rowIndex)
	{
		ListNode node=(ListNode)model.getElementAt(rowIndex);
		if(!node.isEnable())
		{
			return;
		}
		for(int i=0;i<model.size();i++)
		{
			node=(ListNode)model.getElementAt(i);
			if(i==rowIndex)
			{
				node.setSelect(true);
			}
			else
			{
				node.setSelect(false);
			}
		}
	}
	/**
	 * An enabled row flips between checked and unchecked on each click; a disabled row is left as
	 * it is.
	 */
	private void setCheckBoxSelection(DefaultListModel model,int rowIndex)
	{
		ListNode node=(ListNode)model.getElementAt(rowIndex);
		if(node.isEnable())
		{
			node.setSelect(!node.isSelect());
		}
	}

}

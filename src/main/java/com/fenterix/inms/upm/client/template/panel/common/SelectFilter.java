/*
 * Builds a panel holding a four-column filter table (logic, item, operator, value) with Add and
 * Delete buttons, and turns its rows into a filter expression. The constructor creates the
 * components, lays them out and attaches the listeners, in that order, so getPanel is ready as
 * soon as construction finishes. Rows live in a SelectFilterTableModel. The combo box editors take
 * their choices from Logic, the caller's Items and Operator, and loadData rebuilds rows from saved
 * tags using the same arrays. getFilterItems and getFormula first commit any cell still being
 * edited, so a typed but unconfirmed value is included.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.common.gui.UPMButton;
import com.fenterix.inms.upm.client.template.common.TableCellEditorComboBox;
import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataFilter;
import com.fenterix.inms.upm.client.template.main.TemplateTagUtil;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.TableHeaderRender;
import com.fenterix.inms.upm.client.util.constrainedtextfield.ConstrainedJTextField;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.expression.TokenCache;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * <p>
 * 过滤器选择的主界面 它有一张比较复杂的JTable
 * </p>
 */
public class SelectFilter
{
    private JPanel panMain = null;
    private JScrollPane scrollpane = null;
    private JTable table = null; // 选取后的列表
    private SelectFilterTableModel dataModel = null;
    private JButton butAdd = null;
    private JButton butDel = null;
    private JLabel labFormula = null;
    private JTextArea textaFormula = null;
    private TableCellEditorComboBox edit0 = null; // 逻辑项
    private TableCellEditorComboBox edit1 = null; // 过滤的项
    private TableCellEditorComboBox edit2 = null; // 操作符
    private ConstrainedJTextField textfValue = null;
    private String formula = "";

    // 只响应"-",".","0..9"
    private String VALID_CHARS = "-0123456789.";

    // 专用的枚举数据
    public static TemplateDisplayPair[] Logic =
        {new TemplateDisplayPair("and", "and"),
         new TemplateDisplayPair("or", "or")};

    /**
     * Operator[0] ("=") is the default operator for a newly added row.
     */
    public static TemplateDisplayPair[] Operator =
        {new TemplateDisplayPair("=", "="),
         new TemplateDisplayPair(">", ">"),
         new TemplateDisplayPair("<", "<"),
         new TemplateDisplayPair(">=", ">="),
         new TemplateDisplayPair("<=", "<="),
         new TemplateDisplayPair("!=", "!=")};

    /**
     * Elements are expected to be NamePair, because the Add button casts Items[0] to that type; a
     * null argument becomes an empty array.
     */
    private Object[] Items = null;

    public SelectFilter(Object[] data)
    {
        Items = data;
        if (Items == null)
        {
            Items = new Object[0];
        }
        createComponents();
        layoutUI();
        initListener();
    }

    /**
     *
     * @return JPanel 整个SelectFilter类
     */
    public JPanel getPanel()
    {
        return panMain;
    }

    /**
     * 返回当前JTable的所有元素的表
     *
     * @return List
     */
    public List getFilterItems()
    {
        // Commits an edit still in progress so the returned rows hold the value the user last
        // typed.
        if (table.isEditing())
        {
            table.getCellEditor().stopCellEditing();
        }

        if (dataModel != null)
        {
            // Returns the model's own list, not a copy; changing it directly does not fire a table
            // event.
            return dataModel.getRowList();
        }
        else
        {
            return new ArrayList();
        }
    }

    /**
     * 返回文本化的clause串
     *
     * @return String
     */
    public String getFormula()
    {
        if (table.isEditing())
        {
            table.getCellEditor().stopCellEditing();
        }
        // The formula is rebuilt from the current rows on every call, so it always matches the
        // table.
        setFormulas();

        return formula;
    }

    /**
     * 在编辑一个从接口方法获得的报表对象时，已经有了设置的过滤器，必须一直重新设置显示过滤器的值
     *
     * @param data ArrayList
     */
    public void loadData(ArrayList data)
    {
        // Tag parsing is delegated; the same Items, Logic and Operator arrays are used to turn
        // saved names back into the pair objects the editors offer.
        HashMap map = TemplateTagUtil.getFilterdData(data, Items, Logic,
            Operator);

        if (map == null || map.size() == 0)
        {
            return;
        }

        List list = new ArrayList();
        // Assumes the map's keys are the Integers 0 to size-1, and reads the entries in that
        // order.
        for (int i = 0;
             i < map.size();
             i++)
        {
            Integer key = new Integer(i);
            TemplateDataFilter ele = (TemplateDataFilter) map.get(key);

            // 只保留可选项中存在的过滤条件
            if (!Arrays.asList(Items).contains(ele.getItem()))
            {
                continue;
            }

            list.add(ele);
        }

        // Replaces every existing row with the loaded ones.
        dataModel.setRowList(list);
    }

    /**
     * 生成所有组件
     */
    private void createComponents()
    {
        panMain = new JPanel();
        textfValue = new ConstrainedJTextField();
        textfValue.setStrLength(4, 1, 40);
        // The value column accepts only digits, '-' and '.', because this field is its cell
        // editor.
        textfValue.setValidChars(VALID_CHARS);

        createTable();
        scrollpane = new JScrollPane(table);

        butAdd = new UPMButton(TemplateGUIConstants.ADD);
        butDel = new UPMButton(TemplateGUIConstants.DELETE);
        labFormula = new JLabel(TemplateGUIConstants.FILTER_FORMULAR);
        labFormula.setPreferredSize(new Dimension(70, 25));
        textaFormula = new JTextArea();
        // Read-only and painted with the panel background, so it shows the text version of the
        // filter without looking like an input.
        textaFormula.setBackground(panMain.getBackground());
        textaFormula.setEditable(false);
    }

    /**
     * 生成表
     */
    private void createTable()
    {
        dataModel = new SelectFilterTableModel();
        table = new JTable(dataModel);
        // Single selection lets the Delete button act on exactly one row.
        table.setRowHeight(23);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        TableColumnModel colmod = table.getColumnModel();

        JTableHeader header = table.getTableHeader();
        TableHeaderRender renderer = new TableHeaderRender(table);
        header.setDefaultRenderer(renderer);

        // Columns 0, 2 and 3 are kept between 60–70 and 100 pixels wide, leaving the item column
        // to take the remaining width.
        edit0 = new TableCellEditorComboBox(Logic);
        TableColumn tc0 = colmod.getColumn(0);
        tc0.setWidth(70);
        tc0.setPreferredWidth(70);
        tc0.setMinWidth(70);
        tc0.setMaxWidth(100);
        tc0.setCellEditor(edit0);

        edit1 = new TableCellEditorComboBox(Items);
        TableColumn tc1 = colmod.getColumn(1);
        tc1.setCellEditor(edit1);

        edit2 = new TableCellEditorComboBox(Operator);
        TableColumn tc2 = colmod.getColumn(2);
        tc2.setCellEditor(edit2);
        tc2.setWidth(60);
        tc2.setPreferredWidth(60);
        tc2.setMinWidth(60);
        tc2.setMaxWidth(100);

        DefaultCellEditor textEdit = new DefaultCellEditor(textfValue);

        TableColumn tc3 = colmod.getColumn(3);
        tc3.setWidth(60);
        tc3.setPreferredWidth(60);
        tc3.setMinWidth(60);
        tc3.setMaxWidth(100);
        tc3.setCellEditor(textEdit);

    }

    /**
     * 排布所有组件
     */
    private void layoutUI()
    {
        JPanel panTab = new JPanel(new BorderLayout());

        panTab.add(scrollpane, BorderLayout.CENTER);

        JPanel panBut = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panBut.add(butAdd);
        panBut.add(butDel);
        panTab.add(panBut, BorderLayout.SOUTH);

        JPanel panFormula = new JPanel(new BorderLayout());
        panFormula.add(labFormula, BorderLayout.WEST);
        textaFormula.setColumns(100);
        textaFormula.setRows(50);
        JScrollPane span = new JScrollPane(textaFormula);
        span.setPreferredSize(new Dimension(330, 50));
        panFormula.add(span, BorderLayout.CENTER);
        // Only the table area, with its buttons, is added to the main panel.
        panMain.setLayout(new BorderLayout());
        panMain.add(panTab, BorderLayout.CENTER);
    }

    /**
     * 定义内部监听类监听添加和删除按钮事件
     */
    private void initListener()
    {
        butAdd.addActionListener(new ButtonActionListener());
        butDel.addActionListener(new ButtonActionListener());
    }

    /**
     * Handles both the Add and the Delete buttons and tells them apart by event source.
     */
    class ButtonActionListener
        implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == butAdd) //新增加一个Clause条件
            {
                TemplateDataFilter data = new TemplateDataFilter();
                // The first row gets a blank connector, since nothing comes before it; that cell
                // is also not editable in the model.
                if (dataModel.getRowCount() == 0)
                {
                    data.setLogic(new TemplateDisplayPair(" ", " "));
                }
                else
                {
                    data.setLogic(Logic[0]);
                }
                // An empty Items array gives the new row an empty NamePair instead of failing on
                // Items[0].
                if (Items != null && Items.length > 0)
                {
                    data.setItem( (NamePair) Items[0]);
                }
                else
                {
                    data.setItem(new NamePair("", ""));
                }
                data.setOperator(Operator[0]);
                dataModel.addRow(data);
            }

            if (source == butDel) //删除一个Clause条件
            {
                // With nothing selected this is -1, which delRow ignores, so the table is simply
                // refreshed.
                int row = table.getSelectedRow();

                dataModel.delRow(row);

                int tableLen = table.getRowCount();
                // Example: 3 rows, delete row 2, leaving 2 rows. Since 2 is not less than 2, the
                // selection moves to row 1, the new last row.
                if (row < tableLen)
                {
                    table.getSelectionModel().setSelectionInterval(row, row);
                }
                else
                {
                    table.getSelectionModel().setSelectionInterval(tableLen - 1,
                        tableLen - 1);
                }

                // Whichever row is now first has its connector blanked. On an empty table the
                // model's bounds check makes this do nothing.
                dataModel.setValueAt(new TemplateDisplayPair(" ", " "), 0, 0);
                dataModel.fireTableDataChanged();
            }
        }
    }

    /**
     * 设置Filter Condition的文本表示的方法
     */
    private void setFormulas()
    {
        // text collects the display strings and keys collects the names used in the expression.
        String text = "";
        String keys = "";

        if (dataModel == null)
        {
            return;
        }
        for (int row = 0;
             row < dataModel.getRowCount();
             row++)
        {
            for (int col = 0;
                 col < dataModel.getColumnCount();
                 col++)
            {
                // Display values are joined with no separator.
                text += dataModel.getValueAt(row, col);
                if (col == 1)
                {
                    // Only the item name is wrapped in the variable delimiter. Example: item cpu,
                    // operator > and value 5 give delimiter, cpu, delimiter, then >5, after the
                    // row's logic name.
                    keys += TokenCache.getVarDelimit() +
                        dataModel.getValueKeyAt(row, col) +
                        TokenCache.getVarDelimit();
                }
                else
                {
                    keys += dataModel.getValueKeyAt(row, col);
                }
            }
        }
        formula = keys;
        textaFormula.setText(text);
        textaFormula.updateUI();
    }
}

/*
 * Table model for the filter table: each row is a TemplateDataFilter whose logic, item, operator
 * and value fill columns 0 to 3. getValueAt returns display text for the cells, while
 * getValueKeyAt returns the underlying names used to build the filter expression. Out-of-range row
 * or column indexes read as an empty string and are ignored on write. Each method that adds,
 * removes or replaces rows fires fireTableDataChanged so a bound JTable repaints.
 */
package com.fenterix.inms.upm.client.template.panel.common;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.TemplateDataFilter;
import com.fenterix.inms.upm.client.template.util.TemplateGUIConstants;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * 过滤条件JTable的TableModel
 *
 */
public class SelectFilterTableModel
    extends AbstractTableModel
{
    /**
     * Its length sets the column count, and it also supplies the header titles.
     */
    public String[] titleArray =
        {TemplateGUIConstants.LOGIC,
        TemplateGUIConstants.ITEM,
        TemplateGUIConstants.OPERATOR,
        TemplateGUIConstants.VALUE
    };
    public List rowList = new ArrayList();

    public List getRowList()
    {
        return rowList;
    }

    public void setRowList(List rowList)
    {
        // Adopts the caller's list as the backing list by reference; later changes the caller
        // makes to that list fire no event.
        this.rowList = rowList;
        fireTableDataChanged();
    }

    public void addRow(TemplateDataFilter aRow)
    {
        rowList.add(aRow);
        fireTableDataChanged();
    }

    public void delRow(int rowIndex)
    {
        // An invalid index removes nothing, but the change event still fires.
        if (rowIndex >= 0 && rowIndex < rowList.size())
        {
            rowList.remove(rowIndex);
        }
        fireTableDataChanged();
    }

    /**
     * 返回用来生成Filter Condition的文本的实际数据
     * @param rowIndex int
     * @param columnIndex int
     * @return String
     */
    public String getValueKeyAt(int rowIndex, int columnIndex)
    {
        if (columnIndex >= titleArray.length || columnIndex < 0)
        {
            return "";
        }

        if (rowIndex >= rowList.size() || rowIndex < 0)
        {
            return "";
        }

        TemplateDataFilter data = (TemplateDataFilter) rowList.get(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return data.getLogic().name;
            case 1:
                return data.getItem().name;
            case 2:
                return data.getOperator().name;
            case 3:
                return String.valueOf(data.getValue());
            default:
                System.out.println("Error!");
        }

        return "";
    }

    /**
     *
     * @param column int
     * @return String
     */
    public String getColumnName(int column)
    {
        if (column >= titleArray.length || column < 0)
        {
            return "";
        }

        return titleArray[column];
    }

    /**
     *
     * @return int
     */
    public int getColumnCount()
    {
        return titleArray.length;
    }

    /**
     *
     * @return int
     */
    public int getRowCount()
    {
        return rowList.size();
    }

    /**
     *
     * @param rowIndex int
     * @param columnIndex int
     * @return Object
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        if (columnIndex >= titleArray.length || columnIndex < 0)
        {
            return "";
        }

        if (rowIndex >= rowList.size() || rowIndex < 0)
        {
            return "";
        }

        TemplateDataFilter data = (TemplateDataFilter) rowList.get(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return data.getLogic().displayname;
            case 1:
                // The item column shows the pair's toString text.
                return data.getItem().toString();
            case 2:
                return data.getOperator().displayname;
            case 3:
                return String.valueOf(data.getValue());
            default:
                System.out.println("Error!");
        }

        return "";
    }

    /**
     *
     * @param columnIndex int
     * @return Class
     */
    public Class getColumnClass(int columnIndex)
    {
        if (columnIndex == 3)
        {
            return String.class;
        }
        if (columnIndex == 1)
        {
            return NamePair.class;
        }
        return TemplateDisplayPair.class;
    }

    /**
     * 这里限制了一下表的值可编辑性。第一个逻辑项是不可编辑的
     * @param rowIndex int
     * @param columnIndex int
     * @return boolean
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // The first row's connector is locked so that it stays blank.
        if (rowIndex == 0 && columnIndex == 0)
        {
            return false;
        }

        return true;
    }

    /**
     * 本方法将值设入TableModel中，注意，为了逻辑项和操作符的显示，这里用一个对的形式实现
     * 而显示本身则靠 displayname域实现显示功能
     * @param aValue Object
     * @param rowIndex int
     * @param columnIndex int
     * @throws RuntimeException
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) throws
        RuntimeException
    {
        if (columnIndex >= titleArray.length || columnIndex < 0)
        {
            return;
        }

        if (rowIndex >= rowList.size() || rowIndex < 0)
        {
            return;
        }

        if (columnIndex == 0 || columnIndex == 2) //对逻辑项和操作符来讲
        {
            if (!(aValue instanceof TemplateDisplayPair))
            {
                System.out.println("The value is not correct");
                return;
            }
        }
        if (columnIndex == 1) //对Item项来讲
        {
            if (!(aValue instanceof NamePair))
            {
                System.out.println("The value is not correct");
                return;
            }
        }
        if (columnIndex == 3) //对过滤值项来讲
        {
            if (!(aValue instanceof String))
            {
                System.out.println("The value is not correct");
                return;
            }
        }

        TemplateDataFilter data = (TemplateDataFilter) rowList.get(rowIndex);
        try
        {
            switch (columnIndex)
            {
                case 0: //注意Clause First项的逻辑
                    data.setLogic( (TemplateDisplayPair) aValue);
                    break;
                case 1:
                    data.setItem( (NamePair) aValue);
                    break;
                case 2:
                    data.setOperator( (TemplateDisplayPair) aValue);
                    break;
                case 3:
                    try
                    {
                        data.setValue(aValue.toString());
                    }
                    catch (Exception e)
                    {
                        // The user is shown a dialog first. The RuntimeException is then caught by
                        // the outer catch below, so the caller of setValueAt receives no
                        // exception.
                        DialogTool.showInfoDialog(null,
                            TemplateGUIConstants.FILTER_FORMULA_ERROR);
                        throw new RuntimeException(
                            "filter value not correct");
                    }

                    break;
                default:
                    System.out.println("Error!");
            }
        }
        catch (Exception e)
        {
            // Any failure while writing a column is printed and not passed on.
            e.printStackTrace();
        }
    }

}

package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell Render for time difference column
 */

class TimeDiffRenderer extends DefaultTableCellRenderer {
    
	public TimeDiffRenderer(){
		super();
	}
    
 
  /**
   * Gets the TableCellRendererComponent attribute of the TimeDiffRenderer
   * object
   *
   * @param table
   * @param value
   * @param isSelected
   * @param isFocused
   * @return                The TableCellRendererComponent value
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean isFocused, int row, int column){
    Component cell = super.getTableCellRendererComponent(table, value,
        isSelected, isFocused, row, column);
    // Only String values are formatted. Other objects show their toString, and null shows an empty
    // cell.
    if (value != null && value instanceof String) {
    	String orgString = (String)value;
      	((JLabel)cell).setText(formatTime(orgString));
    }else{
      	((JLabel)cell).setText((value==null)?"":value.toString());
  	}
   
    return(cell);
  }

  /**
   * Formats a time difference string; negative values are shown as zero.
   *
   * @param strtime
   * @return                The formatted time difference, or the input if it is not a number
   */
  protected String formatTime(String strtime) {
		try {
			// Any negative value is treated as zero, so "-30" is shown the same as "0".
			if ( strtime.startsWith("-")){
				strtime = "0";
			}					
			long timeDiff = Long.parseLong(strtime);
			return FMClientUtil.getTimeDiff(timeDiff);
          } catch (Exception e) {                            
			System.out.println("invalid time different string:"+strtime);          
			return strtime;
		}
  }

}

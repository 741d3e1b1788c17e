/*
 * Builds two sortable alarm summary tables, one row per network element and one per link, and the
 * worker jobs that fill them. Each job's construct step fetches data and returns either the result
 * or the caught exception. The element job asks the alarm API for reports; the link job resolves
 * link objects and their alarm summaries through NLRawDataSource. Each finished step closes any
 * StdWorkerDialog held as user object, shows the error if there was one, and passes the result to
 * setRows on the matching table field. The create methods must run before finished, which calls
 * setRows on the fields they assign. Both tables sort through the shared comparator cmpt, which
 * calls NEAlarmSummaryTable's compareColumn: index 1 compares as padded IP strings, other indices
 * use the type-aware compare helper.
 */
package com.fenterix.inms.topoui.alarm;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.Component;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class NLAlarmSummaryView
{
    /**
     * Assigns NEAlarmSummaryTable as well as returning it; the refresh job and the shared
     * comparator reach the table only through that field.
     */
    public UBaseTable createNEAlarmSummaryTable()
    {
        NEAlarmSummaryTable = new UBaseTable()
        {
            private static final int COL_MANAGED = 4;
            private static final int COL_REACHABLE = 5;

            // Header order fixes the column indices used elsewhere: getValueByTarget must add
            // values in this order, getColumnWidthRatio gives one ratio per entry, and
            // compareColumn treats index 1, the IP column, specially.
            public Vector getAllColumnNames()
            {
                Vector v = new Vector();
                v.addElement(TextResourceAPI.getString("NLReport_Label"));
                v.addElement(TextResourceAPI.getString("NLReport_IP"));
                v.addElement(TextResourceAPI.getString("NLReport_NEType"));
                v.addElement(TextResourceAPI.getString("NLReport_Version"));
                v.addElement(TextResourceAPI.getString("NLReport_State"));
                v.addElement(TextResourceAPI.getString("NLReport_Critical"));
                v.addElement(TextResourceAPI.getString("NLReport_Major"));
                v.addElement(TextResourceAPI.getString("NLReport_Minor"));
                v.addElement(TextResourceAPI.getString("NLReport_Warning"));
                v.addElement(TextResourceAPI.getString("NLReport_Location"));
                return v;
            }

    
            // Turns one NEReportInfo into a row aligned with the headers; type and version pass
            // through UTopoUIContext for display text, and the severity counts go in as stored, so
            // Integer counts sort numerically in compare. Any other object yields null.
            public Vector getValueByTarget(Object obj)
            {
                if(obj instanceof NEReportInfo){
                NEReportInfo neInfo = (NEReportInfo)obj;
                Vector v = new Vector();
                v.addElement(neInfo.strLabel);
                v.addElement(neInfo.strIPAddress);
                v.addElement(UTopoUIContext.getInstance().getMOTypeLabel(neInfo.strType));
                v.addElement(UTopoUIContext.getInstance().getDisplayVersion(neInfo.strType, neInfo.strVersion));
                v.addElement(neInfo.strState);
                v.addElement(neInfo.strCritical);
                v.addElement(neInfo.strMajor);
                v.addElement(neInfo.strMinor);
                v.addElement(neInfo.strWarning);
                v.addElement(neInfo.strLocation);
                return v;
                }
                else
                {         
                   return null;  
                }
            }

            public TableCellRenderer getColumnRenderer(int column)
            {
                switch(column)
                {
                    case COL_MANAGED: // fall through
                    case COL_REACHABLE:
                        return null;
                }

                return null;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] {6, 4, 6, 3, 5, 3, 3, 3, 3, 3};
            }

            // Reorders the rows already in the model rather than refetching; the selected targets
            // are copied first so selectRows can restore them after the model is rewritten. Fewer
            // than two rows need no work.
            public void sort(int column, boolean bAscending)
            {
                Vector vSelected = new Vector(getSelectedTargets());

                Vector vTransformedTargets = getDataFromTableModel();
                int iLength = SwingCommon.getVectorLength(vTransformedTargets);
                if(iLength <= 1)
                {
                    return;
                }

                
                // cmpt is one field shared with the link table, so its column must be set right
                // before each sort. Descending is the ascending stable sort reversed, so rows with
                // equal keys also come out in reverse of their earlier order.
                cmpt.setColumn(column);
                Collections.sort(vTransformedTargets, cmpt);
                if(!bAscending)
                {
                    Collections.reverse(vTransformedTargets);
                }

                // The sorted vector is written back before listeners are notified, and selection
                // and row heights are redone only after that notification.
                setDataToTableModel(vTransformedTargets);
                //fire event
                ((AbstractTableModel)getModel()).fireTableDataChanged();

                //set selection
                selectRows(vSelected);

                //compute row height
                computeAllRowHeight();
                
            }

            public int compareColumn(int column, Object obj1, Object obj2)
            {
                if(column == 1)
                {
                    String str1 = (String)obj1;
                    String str2 = (String)obj2;

                    if (str1 == null)
                        str1 = "0.0.0.0";

                    if (str2 == null)
                        str2 = "0.0.0.0";

                    str1 = formatIp(str1);
                    str2 = formatIp(str2);

                    return str1.compareTo(str2);
                }
                else
                {
                    return compare(column, obj1, obj2);
                }
            }
        };

        return NEAlarmSummaryTable;
    }

	
    
    
    /**
     * Assigns LinkAlarmSummaryTable as well as returning it, for refreshLinkAlarmSummary to fill.
     */
    public UBaseTable createLinkAlarmSummaryTable()
    {
        LinkAlarmSummaryTable = new UBaseTable()
        {
            private static final int COL_MANAGED = 4;
            private static final int COL_REACHABLE = 5;

            public Vector getAllColumnNames()
            {
                Vector v = new Vector();
                v.addElement(TextResourceAPI.getString("NLReport_Label"));
                v.addElement(TextResourceAPI.getString("NLReport_LinkType"));
                v.addElement(TextResourceAPI.getString("NLReport_AEnd"));
                v.addElement(TextResourceAPI.getString("NLReport_ZEnd"));
                v.addElement(TextResourceAPI.getString("NLReport_Critical"));               
                v.addElement(TextResourceAPI.getString("NLReport_Major"));
                v.addElement(TextResourceAPI.getString("NLReport_Minor"));
                v.addElement(TextResourceAPI.getString("NLReport_Warning"));
                return v;
            }

            // Builds the eight-value row in header order from a LinkReportInfo, with strType shown
            // as stored; any other object yields null.
            public Vector getValueByTarget(Object obj)
            {
                if(obj instanceof LinkReportInfo){
                LinkReportInfo linkInfo = (LinkReportInfo)obj;
                Vector v = new Vector();
                v.addElement(linkInfo.strLabel);
                v.addElement(linkInfo.strType);
                v.addElement(linkInfo.strAEnd);
                v.addElement(linkInfo.strZEnd);
                v.addElement(linkInfo.strCritical);
                v.addElement(linkInfo.strMajor);
                v.addElement(linkInfo.strMinor);
                v.addElement(linkInfo.strWarning);
                return v;
            }
                else
                {         
                   return null;  
                }
            }
    
        
            public TableCellRenderer getColumnRenderer(int column)
            {
                switch(column)
                {
                    case COL_MANAGED: // fall through
                    case COL_REACHABLE:
                        return null;
                }

                return null;
            }

            public int[] getColumnWidthRatio()
            {
                return new int[] {2, 2, 1, 1, 2, 2, 2, 2};
            }
            // Same flow as the element table's sort: keep the selection, sort through cmpt,
            // reverse for descending, write back, notify, reselect and resize rows. cmpt compares
            // through NEAlarmSummaryTable.compareColumn, so these rows follow that table's rules.
            public void sort(int column, boolean bAscending)
            {
                Vector vSelected = new Vector(getSelectedTargets());

                Vector vTransformedTargets = getDataFromTableModel();
                int iLength = SwingCommon.getVectorLength(vTransformedTargets);
                if(iLength <= 1)
                {
                    return;
                }

                
                cmpt.setColumn(column);
                Collections.sort(vTransformedTargets, cmpt);
                if(!bAscending)
                {
                    Collections.reverse(vTransformedTargets);
                }

                setDataToTableModel(vTransformedTargets);
                //fire event
                ((AbstractTableModel)getModel()).fireTableDataChanged();

                //set selection
                selectRows(vSelected);

                //compute row height
                computeAllRowHeight();
                
            }
            
            // Index 1 is compared as a dotted address after formatIp padding, with null taken as
            // 0.0.0.0.
            public int compareColumn(int column, Object obj1, Object obj2)
            {
                if(column == 1)
                {
                    String str1 = (String)obj1;
                    String str2 = (String)obj2;

                    if (str1 == null)
                        str1 = "0.0.0.0";

                    if (str2 == null)
                        str2 = "0.0.0.0";

                    str1 = formatIp(str1);
                    str2 = formatIp(str2);

                    return str1.compareTo(str2);
                }
                else
                {
                    return -9999;
                }
            }
            
        };
        
        return LinkAlarmSummaryTable;
    }
	/**
	 * Returns a worker whose construct step fetches element alarm reports for Main.USER_NAME and
	 * whose finished step loads them into NEAlarmSummaryTable; comp only parents the error
	 * message.
	 */
	public SwingWorker refreshNEAlarmSummary(final Component _comp) {
		final Component comp = _comp;
		// construct
		SwingWorker job = new SwingWorker() {
			// Failures are returned, not thrown, so finished can tell a result from an error by
			// its type.
			public Object construct() {
				try {
					return Main.getInstance().getUIDisplayManager().getAPIProxy().getAlarmAPI().getNEAlarmReports(Main.USER_NAME);

				} catch (Exception ex) {
					ex.printStackTrace();
					return ex;
				}
			}

			// finished
			public void finished() {
				// A StdWorkerDialog held as the user object is closed before the result is read,
				// on success and on failure alike.
				super.finished();

				if (getUserObject() instanceof StdWorkerDialog) {
					((StdWorkerDialog) getUserObject()).close();
				}

				Object objReturn = get();
				Vector vResults = null;

				// On an exception the message is shown and setRows still runs, with null in place
				// of a vector.
				if (objReturn instanceof Exception) {
					SwingCommon.showErrorMessage(comp, ((Exception) objReturn).getMessage());
					vResults = null; // we have a fault
				} else {
					vResults = (Vector) objReturn;
				}

				NEAlarmSummaryTable.setRows(vResults);
			}
		};

		return job;
	}
	
	/**
	 * Same construct and finished pattern as refreshNEAlarmSummary, but the fetch starts from the
	 * map: link objects are filtered, their ids are sent for alarm summaries, and NLRawDataSource
	 * merges both lists into LinkReportInfo rows.
	 */
	public SwingWorker refreshLinkAlarmSummary(final Component _comp) {
		final Component comp = _comp;
		// construct
		SwingWorker job = new SwingWorker() {
			public Object construct() {
				try {
					// The entries are UMapLink objects, which getAllLinkInfo reads later for ends
					// and labels; the call returns null when the lookup fails, which leaves both
					// lists below empty.
					Vector linkObjectId  = NLRawDataSource.getInstance().getAllLinksID();
	 				// vlinkObjectIds and vlinkObjects are filled together so index i matches in
	 				// both; getAllLinkInfo pairs the i-th link with the i-th alarm summary on that
	 				// basis.
	 				Vector vlinkObjectIds = new Vector();
					Vector vlinkObjects = new Vector();
					//删除链路ID为空的链路
					if (linkObjectId != null)
					{
						for (int i=0; i<linkObjectId.size(); i++)
						{
							if (linkObjectId.get(i) == null)
							{
								continue;
							}
							else
							{
								UMapLink tmpLink = (UMapLink)linkObjectId.get(i);

								if (tmpLink.getObjId() == null)
								{
									continue;
								}
								else
								{
									vlinkObjectIds.add((tmpLink).getObjId());
									vlinkObjects.add(linkObjectId.get(i));
								}
								
							}
						}					
					}

					// An empty id list is only logged; the summary request still goes out with it.
					if ((vlinkObjectIds == null) || (vlinkObjectIds.size() == 0))
					{
						System.out.println("The vlinkObjectIds length is 0");
					}	 				
					
					// The summaries must come back in the order of vlinkObjectIds, since
					// getAllLinkInfo indexes them by the same position as the link objects.
					Vector vLinkAlarms = Main.getInstance().getUIDisplayManager().getAPIProxy().getMESummaryList(vlinkObjectIds);
					return NLRawDataSource.getInstance().getAllLinkInfo(vlinkObjects, vLinkAlarms);

				} catch (Exception ex) {
					ex.printStackTrace();
					return ex;
				}
			}

			// finished
			public void finished() {
				super.finished();

				if (getUserObject() instanceof StdWorkerDialog) {
					((StdWorkerDialog) getUserObject()).close();
				}

				Object objReturn = get();
				Vector vResults = null;

				if (objReturn instanceof Exception) {
					SwingCommon.showErrorMessage(comp, ((Exception) objReturn).getMessage());
					vResults = null; // we have a fault
				} else {
					vResults = (Vector) objReturn;
				}

				LinkAlarmSummaryTable.setRows(vResults);
			}
		};

		return job;
	}
 
	
	private int formatIpToInt(String ip) throws Exception
    {
        int ret = 0;
        ArrayList list = split(ip, '.');
        for (int i = 0; i < list.size(); i++) {          
            String elem = (String) list.get(i);
            int ielem = 0;
            try 
            {
                ielem = Integer.parseInt(elem);
                if ( i == 0 ) {
                    ret = ret + ielem << 6;
                }else if (i == 1) {
                    ret = ret + ielem << 4;
                }else if (i == 2) {
                    ret = ret + ielem << 2;
                }

            } catch(Exception e)
            {
               throw e;
            }

        }
        return ret;     
    }

    // zero-pads each octet to three digits so addresses sort correctly as strings
    private String formatIp(String ip)
    {
        String ret = "";
        ArrayList list = split(ip, '.');
        for (int i = 0; i < list.size(); i++) {
            String elem = (String) list.get(i);
            String prefix = null;
            if (elem.length() > 3) {
                System.err.println("error ip number:" + elem);
                prefix = "";
            } else if (elem.length() == 3) {
                prefix = "";
            } else if (elem.length() == 2) {
                prefix = "0";
            } else if (elem.length() == 1) {
                prefix = "00";
            } else {
                System.err.println("wrong ip format:" + ip);
                prefix = "";
            }
            ret += "."+prefix+elem;
        }
        return ret;
    }
    
    /**
     * Splits data at each occurrence of ch and keeps empty pieces, so the result always has one
     * more element than there are separators: a.b.c gives three, a. gives a and an empty string,
     * and an empty string gives one empty element. data must not be null.
     */
    public ArrayList split(String data, int ch) {		
        ArrayList elems = new ArrayList();
        int pos = -1;
        int i;

        for ( i = 0; (pos = data.indexOf(ch, i)) != -1; ) {
            String elem = data.substring(i, pos);	
            elems.add(elem);
            i = pos + 1;
        }
        elems.add(data.substring(i));
        return elems;
    }
    
    
    /**
     * Orders two cell values by the first matching pair of types: Integer, Long, Float, Double,
     * java.sql.Date, Boolean, then String, each in natural order except Boolean, where true comes
     * first. Mixed types fall through: null sorts before any non-null, and otherwise the toString
     * forms are compared, so Integer 10 against String 9 compares 10 with 9 as text and comes
     * first.
     */
    private int compare(int column, Object obj1, Object obj2)
    {
        // Numeric
        if(obj1 instanceof Integer && obj2 instanceof Integer)
        {
            Integer first = (Integer)obj1;
            Integer second = (Integer)obj2;

            return first.compareTo(second);
        }

        // Long
        if(obj1 instanceof Long && obj2 instanceof Long)
        {
            Long first = (Long)obj1;
            Long second = (Long)obj2;

            return first.compareTo(second);
        }

        // Float
        if(obj1 instanceof Float && obj2 instanceof Float)
        {
            Float first = (Float)obj1;
            Float second = (Float)obj2;

            return first.compareTo(second);
        }

        // Double
        if(obj1 instanceof Double && obj2 instanceof Double)
        {
            Double first = (Double)obj1;
            Double second = (Double)obj2;

            return first.compareTo(second);
        }

        // Date
        if(obj1 instanceof Date && obj2 instanceof Date)
        {
            Date first = (Date)obj1;
            Date second = (Date)obj2;

            return first.compareTo(second);
        }

        // Boolean
        if(obj1 instanceof Boolean && obj2 instanceof Boolean)
        {
            Boolean first = (Boolean)obj1;
            Boolean second = (Boolean)obj2;

            if(first.booleanValue() == second.booleanValue())
            {
                return 0;
            }
            else if(first.booleanValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }

        // String
        if(obj1 instanceof String && obj2 instanceof String)
        {
            String first = (String)obj1;
            String second = (String)obj2;

            return first.compareTo(second);
        }

        // null values
        if(obj1 == null && obj2 == null)
        {
            return 0;
        }
        else if(obj1 == null && obj2 != null)
        {
            return -1;
        }
        else if(obj1 != null && obj2 == null)
        {
            return 1;
        }

        // to String
        {
            // Reached only when neither value is null and the types differ or match none of the
            // pairs above.
            String first = obj1.toString();
            String second = obj2.toString();

            return first.compareTo(second);
        }
    }
    
    /**
     * Only one instance exists, cmpt, and it serves both tables. compare takes two row vectors and
     * compares their cells at column through NEAlarmSummaryTable's compareColumn, so that table
     * must exist whenever either table sorts.
     */
    class NLAlarmComparator implements Comparator
    {
        private int column = 0;

        public NLAlarmComparator()
        {

        }

        public void setColumn(int _col)
        {
            column = _col;
        }

        public int compare(Object o1, Object o2)
        {
            return NEAlarmSummaryTable.compareColumn(column, ((Vector)o1).elementAt(column), ((Vector)o2).elementAt(column));
        }
    }
    

    /**
     * Null until the matching create method runs; read by the refresh jobs, and
     * NEAlarmSummaryTable also by cmpt.
     */
    UBaseTable NEAlarmSummaryTable  = null;
    UBaseTable LinkAlarmSummaryTable  = null;
    NLAlarmComparator cmpt =new NLAlarmComparator();
}

package com.fenterix.nms.util;

import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class reads a severity definition in the format of
 * 'SeverityInfo.conf' (the built-in default severities), which is used
 * to set up the severities that are used in the NMS. This class parses
 * the definition and holds it in a Hashtable.
 * This class stores the following things:
 * * severity value
 * * severity color
 * * severity name
 * * severity criticality
 *
 * This class is a singleton and hence it is safe to call the <code>getInstance</code>
 * function, retrieve the reference of the instance and then use this instance
 * to call the methods needed.
 */

public class ULSeverityInfo implements Serializable {

    /**
     * Criticality is placed to the left side of zero.
     */
    public static final int LEFT = 1;

    /**
     * Criticality is placed to the right side of zero.
     */
    public static final int RIGHT = 2;

    /**
     * Criticality is placed neither to the right nor to the left of zero.
     * Such severities are not counted.
     */
    public static final int EXCLUDE_NO_CRITICALITY = 3;

	// variable to identify the order of severity nodes
	private boolean descendingOrder = true;
    /**
     * Identifies the severity with special purpose.
     */
    private int specialPurposeSeverity = -1;

    // Identifies the 'Clear' severity.
    private int clearValue;

    // Identifies the 'Info' severity.
    private int infoValue;

    // Identifies the 'Unknown' severity.
   private int unknownValue;

	// the singleton instance
	private static ULSeverityInfo severityInfo = null;

	// used to store the severity criticality vector
	private Vector severityListByCriticality = null;

	// used to store the severity values
	private Hashtable severityList = null;

	private ULXMLNode rootNode = null;

	// identifies the index of the severity whose criticality is nearer to the left to ZERO
	private int clearIndexLeft = 0;

	// identifies the index of the severity whose criticality is nearer to the right to ZERO
	private int clearIndexRight = 0;

	/**
	 * Stays true only while no SEV-VALUE has been seen in the data; after that, values are taken
	 * from the file.
	 */
	private boolean generateValue = true;
	/**
	 * Cleared by searchForClearChild after its first leaf and never set again.
	 */
	private boolean check = true;
	/**
	 * Leaf last put into append by searchForClearChild; it is removed again when a SEV-TYPE clear
	 * leaf turns up.
	 */
	private ULXMLNode firstChildNode;

    /**
     * Default constructor
     * loads the default values
     */
	private ULSeverityInfo() {
		// Always built from the built-in defaults. Any exception, including the RuntimeExceptions
		// thrown for partial or duplicate values, is caught below and severityInfo stays null.
		InputStream is = getDefaultSeverityValues();        
		try {
			ULXMLDataReader xmlReader = new ULXMLDataReader(is);
			if ( xmlReader != null ) {
				rootNode = xmlReader.getRootNode();
				init(rootNode);      //loading values to class member variables
				severityInfo = this; // creating singleton class instance			
			}
		} catch (Exception e) {
			System.out.println("Failed to create XMLReader"+e);
			e.printStackTrace();
		}
	}

    /**
     * Returns the singleton instance of this class.
     * @return Returns the instance of the object, or null if the
     * initialization failed.
     */
    public static ULSeverityInfo getInstance() {
		// After a failed load, every call builds and parses again and returns null.
		if (severityInfo == null) {
			// the constructor registers itself only when initialization succeeds
			new ULSeverityInfo();
		}
		return severityInfo;
    }

    /**
     * Returns the color for the given severity.
     * @param severityName Name of the severity.
     * @return The color of the severity.
     */
    public Color getColor(String severityName) {
		if (severityName == null) {
			return null;
		}
		// Linear scan. Unlike getValue, this name match is case-sensitive.
		Enumeration elements = severityList.elements();
		while (elements.hasMoreElements()) {
			Object[] tuple = (Object[]) elements.nextElement();
			String name = (String) tuple[0];
			if ((name != null) && (name.equals(severityName))) {
				return ((Color) tuple[1]);
			}
		}
		return null;
    }

    /**
     * Returns the color for the given severity.
     * @param severity The severity whose color is returned.
     * @return The color for the severity.
     */
    public Color getColor(int severity) {
		Object[] tuple = (Object[]) severityList.get(new Integer(severity));
		if ((tuple != null) && (tuple.length == 3)) {
			return ((Color) tuple[1]);
		}
		return null;
    }

	/**
	 * Returns the severity value for the given name
	 * @param name The name whose severity value is needed.
	 * @return The severity value.
	 */
	public int getValue(String name) {
		// The name match ignores case. An unknown or null name gives specialPurposeSeverity, which
		// is -1 unless the data sets SPECIAL-SEVERITY.
		Enumeration enumeration = severityList.keys();
		while (enumeration.hasMoreElements()) {
			Integer value = (Integer) enumeration.nextElement();
			Object[] tuple = (Object[]) severityList.get(value);
			String severityName = (String) tuple[0];
			if ((severityName != null) && (severityName.equalsIgnoreCase(name))) {
				return ((value.intValue()));
			}
		}
		return specialPurposeSeverity;
	}

	/**
	 * Returns the name for the given severity.
	 * @param severity The severity whose name is needed.
	 * @return The name of the severity.
	 */
	public String getName(int severity) {
		Object[] tuple = (Object[]) severityList.get(new Integer(severity));
		if (tuple != null) {
			return ((String) tuple[0]);
		}
		return null;
	}


	/**
	 * Returns the value for clear.
	 * @return The identifier for the 'Clear' severity.
	 */
	public int getClear() { 
		return clearValue;
	}

	/**
	 * Returns the value for info.
	 * @return The identifier for the 'Info' severity.
	 */
	public int getInfo() {
		return infoValue;
	}

	/**
	 * Returns the value for unknown.
	 * @return The identifier for the 'Unknown' severity.
	 */
	public int getUnknown() {
		return unknownValue;
	}


	/**
	 * Returns the number of severities defined.
	 * @return Number of severities.
	 */
	public int getSeverityCount() {
	return this.severityList.size();
	}

	/**
	 * Returns the number of severities.
	 * @param type Refers to the type of the severity, based upon
	 * which, the number of severities is returned.
	 * @return Number of severities.
	 */
	public int getSeverityCount(int type) {
	int cnt = 0;
	// Only EXCLUDE_NO_CRITICALITY is counted; any other type gives 0.
	if(type == EXCLUDE_NO_CRITICALITY)
		cnt = this.severityListByCriticality.size();
	return cnt;
	}

	/**
	 * Returns the severity value at a particular index in the
	 * severity list.
	 * @param index Identifies the location from which the severity is
	 * returned.
	 * @return The severity value.
	 */
	int getSeverity(int index) {
	// Index into the ordered criticality list. Index 0 is the most critical left severity, and
	// indices clearIndexLeft to clearIndexRight hold the zero-position ones.
	return ((Integer) severityListByCriticality.elementAt(index)).intValue();
	}

	/**
	 * Compares two severities for their criticalities.
	 * @param severity1 First severity to be compared.
	 * @param severity2 Second severity to be compared.
	 * @return 1, 0 or -1 if severity1 is more, equally, or less critical
	 * than severity2, respectively.
	 * @exception If the severities are not defined or
	 * do not have criticality, then this exception is raised.
	 */
	public int compare(int severity1, int severity2) {
		// Unknown values throw NoSuchElementException; known values without criticality throw
		// IllegalArgumentException.
		if (!contains(severity1)) {
			throw new NoSuchElementException("Not a valid severity: " + severity1);
		}
		if (!contains(severity2)) {
			throw new NoSuchElementException("Not a valid severity: " + severity2);
		}
		if (isNoCriticality(severity1)) {
			throw new IllegalArgumentException("Cannot compare. This severity has no criticality : " + severity1);
		} else if (isNoCriticality(severity2)) {
			throw new IllegalArgumentException("Cannot compare. This severity has no criticality : " + severity2);
		} else {
			Object[] tuple1 = (Object[]) severityList.get(new Integer(severity1));
			Object[] tuple2 = (Object[]) severityList.get(new Integer(severity2));
			// A larger position magnitude means more critical, whichever side the severity is on,
			// so a left and a right severity of equal magnitude compare as 0. With the defaults,
			// compare(1, 2) is 1 because |-5| > |-4|.
			if ((Math.abs(((Double) tuple1[2]).doubleValue())) > (Math.abs(((Double) tuple2[2]).doubleValue()))) {
				return 1;
			} else if ((Math.abs(((Double) tuple1[2]).doubleValue())) >= (Math.abs(((Double) tuple2[2]).doubleValue()))) {
				return 0;
			} else {
				return -1;
			}
		}
	}

	/**
	 * Compares two severity-names by their severity values.
	 * @param sev1 Name of the first severity.
	 * @param sev2 Name of the second severity.
	 * @return 0 if both values are equal, 1 if the value of sev1 is
	 * smaller than that of sev2, else -1.
	 * @exception If the names are invalid or do not have criticality
	 * defined, then this exception is thrown.
	 */
	public int compare(String sev1, String sev2) {
	if (!contains(sev1)) {
		throw new NoSuchElementException("Not a valid severity: " + sev1);
	}
	if (!contains(sev2)) {
		throw new NoSuchElementException("Not a valid severity: " + sev2);
	}
	if (isNoCriticality(sev1)) {
		throw new IllegalArgumentException("Cannot compare. This severity has no criticality : " + sev1);
	} else if (isNoCriticality(sev2)) {
		throw new IllegalArgumentException("Cannot compare. This severity has no criticality : " + sev2);
	} else {

		// Compares the values, not the positions: the smaller value returns 1, whatever
		// isDescending says.
		int sev1Value = getValue(sev1);
		int sev2Value = getValue(sev2);

		if (sev1Value == sev2Value) {
			return 0;
		} else if (sev1Value <= sev2Value) {
			return 1;
		} else {
			return -1;
		}
	}
	}


	/**
	 * Returns the direction of the severity which has the highest criticality.
	 * @return Returns ULSeverityInfo.LEFT or ULSeverityInfo.RIGHT,
	 * depending upon the severity that has the highest criticality.
	 */
	public int getDirectionOfHighestSeverity() {

	double SeverityLeft = 0;
	double SeverityRight = 0;
	// After ordering, the first entry is the most critical left severity, and the last is the most
	// critical right one, or the last zero-position one when no right side exists. Ties go to
	// LEFT, and the defaults give LEFT because |-5| > 0. Throws NoSuchElementException when no
	// severity has criticality.
	Object[] tupleLeft = (Object[]) severityList.get(severityListByCriticality.firstElement());
	SeverityLeft = ((Double) tupleLeft[2]).doubleValue();
	Object[] tupleRight = (Object[]) severityList.get(severityListByCriticality.lastElement());
	SeverityRight = ((Double) tupleRight[2]).doubleValue();
	return (Math.abs(SeverityLeft) < Math.abs(SeverityRight)) ? RIGHT : LEFT;
	}

	/**
	 * Checks whether the given severity has no criticality.
	 * @param severity Severity value whose criticality is checked.
	 * @return true if the severity has no criticality, else
	 * false.
	 */
	public boolean isNoCriticality(int severity) {
	Integer sev = new Integer(severity);
	// True both for severities marked NO-CRITICALITY and for values that are not defined at all.
	return ((!(this.severityListByCriticality.contains(sev))));
	}

	/**
	 * Checks whether the given severity name has no criticality.
	 * @param sev Severity name whose criticality is needed.
	 * @return true if the severity has no criticality, else
	 * false.
	 */
	public boolean isNoCriticality(String sev) {
		return (isNoCriticality(getValue(sev)));
	}

	/**
	 * Checks whether a severity is defined.
	 * @param severity Severity to be checked.
	 * @return true if the severity value is defined, else returns
	 * false.
	 */
	public boolean contains(int severity) {
	Integer sev = new Integer(severity);
	return (this.severityList.containsKey(sev));
	}

	/**
	 * Checks whether a severity-name is defined.
	 * @param severity Severity-name to be checked.
	 * @return true if the severity name is defined, else
	 * false.
	 */
	public boolean contains(String severity) {
	// An unknown name resolves to specialPurposeSeverity, so this is false unless that value is
	// itself a defined severity.
	return (contains(getValue(severity)));
	}

    /**
     * Returns the severity with special purpose.
     * @return Returns the special prupose severity.
     */
    public int getSpecialPurposeSeverity() {
		return specialPurposeSeverity;
    }

    /**
     * Checks whether the severity is clear.
     * @param severity The severity which is checked for clear.
     * @return Returns true if the severity is clear otherwise returns false
     */
    public boolean isClear(int severity) {
	// Finds the node with ID 'Clear' (case ignored) and accepts its own SEV-VALUE or any
	// descendant's.
	ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"ID","Clear");
	return (isNodeContains(node,severity));
    }

    /**
     * Checks whether the severity is info.
     * @param severity The severity which is checked for info.
     * @return Returns true if the severity is info otherwise returns false
     */
    public boolean isInfo(int severity) {
	ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"ID","Info");
	return (isNodeContains(node,severity));
    }

    /**
     * Checks whether the severity is unknown.
     * @param severity The severity which is checked for unknown.
     * @return Returns true if the severity is unknown otherwise returns false
     */
    public boolean isUnknown(int severity) {
	ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"ID","Unknown");
	return (isNodeContains(node,severity));
    }
    

    /**
     * Returns the root node of the severity tree.
     * @return The root node.
     */
    public ULXMLNode getRootNode() {
	return rootNode;
    }

    /**
     * Returns the node for the given severity.
     * @param severity Severity value whose node is returned.
     * @return The corresponding node.
     */
    public ULXMLNode getSeverityNode(int severity) {
		return (searchNodeByUniqueAttribute(rootNode,"SEV-VALUE",String.valueOf(severity)));
    }

    /**
     * Returns the node for the given severity-name.
     * @param name Name of the severity for which the node is returned.
     * @return The corresponding node.
     */
    public ULXMLNode getSeverityNode(String name) {
		return (searchNodeByUniqueAttribute(rootNode,"ID",name));
    }

    /**
     * Returns the list of severity names.
     * @param type The type of the severities for which the names
     * are returned. Use this to fetch severity-names depending upon whether
     * they have criticality etc.
     * @return The vector of severity-names.
     */
    public Vector getNames(int type) {	   
	Vector arr = null;
	// Only EXCLUDE_NO_CRITICALITY is handled; any other type returns null.
	if(type == EXCLUDE_NO_CRITICALITY){
	    arr = new Vector();
	    collectSeverityData(rootNode,"getNamesForCriticality",arr);
	}
	arr = sortIntoSeverityOrder(arr);
	return arr;
    }

	private void setdescendingOrder(){
		// With generated values the order is always descending. Otherwise the names run from most
		// to least critical. descendingOrder is true when their values strictly rise along that
		// list (defaults: 1 to 5 from Critical to Clear), and false when they strictly fall.
		if(generateValue==true)	{		
			descendingOrder = true;		
		}
		else {       
			Vector criticalNames = getNames(EXCLUDE_NO_CRITICALITY);
			int [] sevValues = new int[criticalNames.size()+1];
			int count=0;
			Enumeration enumeration = criticalNames.elements();
			while(enumeration.hasMoreElements()) {
				sevValues[count] = getValue((String)enumeration.nextElement());
				count++;
			}
			int iter = sevValues[0];
			boolean descending = false, ascending=false;        
			for(int cnt=1;cnt<count;cnt++) {
				if(sevValues[cnt]>iter) {
					iter = sevValues[cnt];
					if(cnt==(count-1))
						descending = true;
				}
				else 
					break;
			}
			if(!descending){
				for(int cnt=1;cnt<count;cnt++) {
					if(sevValues[cnt]<iter) {
						iter = sevValues[cnt];
						if(cnt==(count-1))
							ascending = true;
					}
					else 
						break;
				}        
			}
			if(ascending) {
				descendingOrder = false;
			}
			else {
				if(descending) {
				descendingOrder = true;
				}
				else {
					// If neither holds, including when there are fewer than two critical names,
					// only a warning is printed and descendingOrder keeps its previous value.
					String errorMsg = "\n\n\tWarning : SeverityInfo.conf contains SEV-VALUEs are not in Ascending or Descending order from Clear to Critical. It would make some problem in WebNMS. Please verify it and try to change it.\n\n";
					System.out.println(errorMsg);
				}            
			}
		} 
	}

	public boolean isDescending() {
		return descendingOrder;
	}

    //help method for checking a particular node contains severity or not.
    private boolean isNodeContains(ULXMLNode node,int severity) {

	if(node == null)
	    return false;
	// A SEV-VALUE that is not a number throws NumberFormatException.
	String sev = (String)node.getAttribute("SEV-VALUE");
	if(sev!=null) {
	    if(Integer.parseInt(sev.trim()) ==severity)
		return true;
	}
	Vector childList = node.getChildNodes();
	if (childList == null || childList.size() == 0 ) {
		return false;
	}
	for (int i=0; i<childList.size(); i++) {
	    ULXMLNode childNode = (ULXMLNode)childList.elementAt(i);
	    boolean returnVal = isNodeContains(childNode,severity);
	    if(returnVal)
		return true;
	}
	return false;
    }


	/**
	 * Initializes this instance with the values, commencing at the given node.
	 * @param rootNode Node where the initialization occurs.
	 */
	private void init(ULXMLNode rootNode) {
		if (rootNode != null) {
			severityList = new Hashtable();
			severityListByCriticality = new Vector();
			collectSeverityData(rootNode, "initialize", null);
			// Must run before setdescendingOrder, which sorts names through compare and
			// isNoCriticality; both expect the ordered Integer vector.
			OrderTheSeverityList();
			setdescendingOrder();        
		}
	}

	/**
	 * Collects the data recursively.
	 * @param node The root node.
	 * @param mode The mode for initialization.
	 * @Return Object The appropriate object.
	 */
	private Object collectSeverityData(ULXMLNode node, String mode, Object retval) {
		if (mode.equals("initialize")) {
			initializeSeverityData(node);
		} else {
			// SPECIAL-SEVERITY nodes are skipped. Names are added to retval, and the return value
			// is always null.
			for(Enumeration enumeration = node.children(); enumeration.hasMoreElements();){
				ULXMLNode childNode = (ULXMLNode)enumeration.nextElement();
				String z = childNode.getNodeName();
				if(z!=null && z.equals("SPECIAL-SEVERITY"))
					continue;
				else {
		    			Object retObj = collectSeverityData(childNode, null, null, null, mode, retval, 0,0,0);
		   			 if (retObj != null) {
							return retObj;
					}
				}
			}
		}
		return null;
	}

    private void setSeverityValues(ULXMLNode node) {
        
        // Generates SEV-VALUEs when the file gives none. Critical leaves and Clear are collected
        // in document order into apendlist, and NO-CRITICALITY leaves into addlist. Example: the
        // leaf children Critical, Major, clear, and info marked NO-CRITICALITY get 1, 2, 3 and 4.
        boolean checkForClearChildNode = false;

        Vector apendlist = new Vector();
        Vector addlist = new Vector();
        
        for(Enumeration enumeration = node.children(); enumeration.hasMoreElements();){
			ULXMLNode child = (ULXMLNode)enumeration.nextElement();
            // node type 4: character data
            if ( child.getNodeType() == 4 ) {
                continue;
            }
			String noCriticality = (String)child.getAttribute("NO-CRITICALITY");
			String id = (String)child.getAttribute("ID");
			int cnt = child.getChildCount();
            // A leaf Clear goes into both lists. It is numbered through apendlist and skipped
            // later in addlist because it already has a value.
            if(( noCriticality != null && noCriticality.equalsIgnoreCase("true")) || (id.equalsIgnoreCase("clear")) ) {
				if(cnt == 0){
                    addlist.addElement(child);                    
                    if(!id.equalsIgnoreCase("clear")) {
                        continue;
                    }
                    else {apendlist.addElement(child);}
                }
                if(id.equalsIgnoreCase("Clear")) {
                    searchForClearChild(child,apendlist,addlist);
                    continue;
                }
            }
			if(cnt!=0) {                
                searchForChildNodes(child,apendlist,addlist);
            }
			else {
                apendlist.addElement(child);
            }
        }
        
        // Needs at least one collected leaf; firstElement throws NoSuchElementException on an
        // empty list.
        ULXMLNode apendFirstVal = (ULXMLNode)apendlist.firstElement();
        ULXMLNode apendLastVal = (ULXMLNode)apendlist.lastElement();
        
        String rootname3 = getRootNodeID(apendLastVal);
        String rootname = getRootNodeID(apendFirstVal);
        // When the first collected leaf belongs to Clear, the critical severities follow Clear.
        // Numbering then runs backwards: Clear gets the highest value and the last leaf gets 1.
        if((rootname != null) && (rootname.equalsIgnoreCase("clear"))) {
            int count = apendlist.size()-1;            
            int i = 0;
            while(count>=0) {                
                ULXMLNode each = (ULXMLNode)apendlist.elementAt(i);
                each.setAttribute("SEV-VALUE",Integer.toString(count+1));
				count--;i++;
            }
        }
        else {
			// Reached when Clear is neither first nor last in apendlist. Values are still
			// assigned; only a message is printed.
			if((rootname3 != null) && (!rootname3.equalsIgnoreCase("clear")) && (apendLastVal.getNodeType() != 4)) {				
				System.err.println("Severity Nodes found in both sides of clear node. Please refer the Help Document.");
			}            
            for (int i=0;i<apendlist.size();i++) {                
                ULXMLNode each = (ULXMLNode)apendlist.elementAt(i);
                each.setAttribute("SEV-VALUE",Integer.toString(i+1));
            }
        }
        // NO-CRITICALITY leaves continue numbering after the critical ones. A leaf that already
        // has a value keeps it and uses up no number.
        int appendLength = (apendlist.size()+1);
        int index=0, sevvalue = appendLength;
        for(int cnt=appendLength;cnt<=(apendlist.size()+addlist.size());cnt++) {
			ULXMLNode each = (ULXMLNode)addlist.elementAt(index++);
            if(each.getAttribute("SEV-VALUE")==null)
                each.setAttribute("SEV-VALUE",Integer.toString(sevvalue));
            else
                sevvalue--;
            sevvalue++;
        }
    }

    
    /**
     * Only leaves are collected, and NO-CRITICALITY is read from the leaf itself, not inherited.
     */
    private void searchForChildNodes(ULXMLNode root,Vector append,Vector add) {
        ULXMLNode node = root;
        Vector childList = new Vector();
        childList = node.getChildNodes();
        ULXMLNode clearnode = null;
		for(Enumeration enumeration = childList.elements(); enumeration.hasMoreElements();){
			ULXMLNode child = (ULXMLNode)enumeration.nextElement();
            int cnt = child.getChildCount();
            if(cnt != 0){
                searchForChildNodes(child,append,add);
            }
            else {
                String noCriticality = (String) child.getAttribute("NO-CRITICALITY");
                if (noCriticality != null && noCriticality.equalsIgnoreCase("true"))
                    add.addElement(child);
                else{
                    append.addElement(child);
                                    
                }
            }
        }
    }
        
    
    /**
     * Walks up while the parent has an ID and returns the ID of the top-most node that has one.
     * The node must have a parent.
     */
    private String getRootNodeID(ULXMLNode node) {
        String id = null;
        ULXMLNode root = node.getParentNode();
        String val = (String)root.getAttribute("ID");
        if(val == null)
            id = (String)node.getAttribute("ID");
        else {
            id = getRootNodeID(root);
        }
        return id;
    }

    /*
     *helpmethod for adding the severity values according to the clear node.
     * and adding clear child node if any.
     */
     
     private void searchForClearChild(ULXMLNode node, Vector append, Vector add) {
        // The first leaf anywhere under Clear goes into append, and into add as well unless its
        // SEV-TYPE is clear. A later leaf with SEV-TYPE clear replaces it in append. The check
        // field is never set back to true, so this first-leaf step happens once per instance.
        Vector childList = node.getChildNodes();        
		for(Enumeration enumeration = childList.elements(); enumeration.hasMoreElements();){
			ULXMLNode child = (ULXMLNode)enumeration.nextElement();
            String type = (String)child.getAttribute("SEV-TYPE");
            int cnt = child.getChildCount();
            if (check && child.isLeaf()){
                append.addElement(child);
                firstChildNode = child;
                check = false;
            }
            if ( cnt != 0 ) {
				searchForClearChild(child,append, add);
            }
            else {
				if(type!=null&&type.equalsIgnoreCase("clear")) {
					append.addElement(child);
					append.removeElement(firstChildNode);
				}
				else {
					add.addElement(child);
                }
           }
        }       
    }

	/**
	 * Initializes the data for 'init' mode.
	 * @param node The node whose data is initialized.
	 */
	private void initializeSeverityData(ULXMLNode node) {
		String mode = "initialize";
		String name = null;
		boolean isClear = false;
        Vector sevDetails = new Vector();
        Vector append = new Vector();
        Vector add = new Vector();
        boolean check = true;
		
        // Either every named child carries SEV-VALUE or none does. Once one has it, a later named
        // child without it throws; the constructor catches that, so getInstance returns null.
        for(Enumeration enumeration = node.children(); enumeration.hasMoreElements();){
			ULXMLNode child = (ULXMLNode)enumeration.nextElement();
            name = child.getNodeName();
            String sevVal = (String)child.getAttribute("SEV-VALUE");    
            if ( sevVal != null && generateValue == true ) {
                generateValue = false;
            }
            if ( sevVal == null && name != null && generateValue == false ) {        
                System.out.println("Error while creating SeverityInfo : Severity Nodes Partially contains SEV-VALUE. SeverityInfo created with default values.");
                throw new RuntimeException ("sev-value");       
            }
        }
        // Values are generated only when no child has SEV-VALUE.
        if ( generateValue == true ) {
            setSeverityValues(node);
        }        
		
		for(Enumeration enumeration = node.children(); enumeration.hasMoreElements();){
			ULXMLNode child = (ULXMLNode)enumeration.nextElement();
			name = child.getNodeName();
			// SPECIAL-SEVERITY is read here, before any addSeverityList call below. getValue
			// returns specialPurposeSeverity for a name it cannot find, and the duplicate-name
			// check relies on that.
			if(name!=null && name.equals("SPECIAL-SEVERITY")) {
				String specpurpose = (String)child.getAttribute("SEV-VALUE");
				if(specpurpose != null) 
					specialPurposeSeverity = Integer.parseInt(specpurpose);
			}
			else {
                String id = (String)child.getAttribute("ID");
				String noCriticality = (String)child.getAttribute("NO-CRITICALITY");                
				// Nodes before Clear become left-side severities and nodes after it right-side
				// ones. Clear and NO-CRITICALITY nodes are handled separately with direction 0.
				if(noCriticality!=null && noCriticality.equalsIgnoreCase("true")) {
					add.addElement(child);
				} 
				else {
					if(id!=null && id.equalsIgnoreCase("clear")) {
						isClear = true;                        
						add.addElement(child);
					}         
					else {
						if(isClear)
							append.addElement(child);
						else
							sevDetails.addElement(child);
					}
                }
			}
		}
		// Left-side severities are numbered outwards from Clear: the one nearest Clear gets the
		// range [1,2], the next [2,3], and so on. With the defaults, Warning, Minor, Major and
		// Critical end up at positions -2, -3, -4 and -5.
		double start = 1,end = 2;
		
		for(int i=sevDetails.size()-1;i >= 0;i--){
			ULXMLNode each = (ULXMLNode) sevDetails.elementAt(i);			
			collectSeverityData(each, null, null, null, mode, null,start,end,LEFT);
			start++;
			end++;
		}
		start=1;
		end=2;
		// Right-side severities are numbered in document order from [1,2] upwards and get positive
		// positions.
		for(int i=0;i<append.size();i++){
			ULXMLNode each = (ULXMLNode) append.elementAt(i);
			collectSeverityData(each, null, null, null, mode, null,start,end,RIGHT);
			start++;
			end++;
		}
		// Every severity under these nodes gets position 0. Only those without NO-CRITICALITY=true
		// enter the criticality list, between the left and right sides.
		for(int i=0;i<add.size();i++) {
			
			ULXMLNode each = (ULXMLNode) add.elementAt(i);
			String id = (String)each.getAttribute("ID");                
			if( id.equalsIgnoreCase("clear") ) {
				String value = getValueFromFirstNode(each);
				if(value!=null) {
					clearValue = Integer.parseInt(value);
				}
			}
			else {
				if( id.equalsIgnoreCase("info") ) {
					String value = getValueFromFirstNode(each);
					if(value!=null) {
						infoValue = Integer.parseInt(value);
					}
				}
				else {
					if( id.equalsIgnoreCase("unknown") ) {
						String value = getValueFromFirstNode(each);
						if(value!=null) {
							unknownValue = Integer.parseInt(value);
						}
					}
				}
			}
			collectSeverityData(each, null, null, null, mode, null,0,0,0);
		}
	}

    /*
     *help method for getting the severity value from a particular node which has a severity value.
     */
    private String getValueFromFirstNode(ULXMLNode node) {
		// Returns the first SEV-VALUE in pre-order, untrimmed.
		String z = (String)node.getAttribute("SEV-VALUE");
		if(z!=null) {
			return z;
		}
		else {
			Vector childList = node.getChildNodes();
			if (childList == null || childList.size() == 0 ) {
				return null;
			}
			for (int i=0; i<childList.size(); i++) {
				ULXMLNode childNode = (ULXMLNode)childList.elementAt(i);
				String returnVal = getValueFromFirstNode(childNode);
				if(returnVal!=null) {
					return returnVal;
				}
			}
			return null;
		}
    }


	/**
	 * Collects the severity data recursively.
	 * @param node The node from which the collection proceeds.
	 * @param inheritedColor Color inherited from the parent node.
	 * @param inheritedSevType Severity type inherited from the parent node.
	 * @param criticality NO-CRITICALITY value inherited from the parent node.
	 * @param mode Mode of collection.
	 * @param list Vector that collects the severity names.
	 * @param start Lower bound of the criticality range of this node.
	 * @param end Upper bound of the criticality range of this node.
	 * @param critical Direction of the criticality (LEFT, RIGHT or none).
	 */
	private Object collectSeverityData(ULXMLNode node, String inheritedColor, String inheritedSevType, String criticality, String mode, Object list, double start, double end, int critical) {
		if (node == null) {
        return null;
    }

		String severityName = (String) node.getAttribute("ID");
		String severityType = (String) node.getAttribute("SEV-TYPE");
		String severityColor = (String) node.getAttribute("SEV-COLOR");
		String severityValue = (String) node.getAttribute("SEV-VALUE");
		String noCriticality = (String) node.getAttribute("NO-CRITICALITY");
		// Missing attributes are inherited from the nearest ancestor that set them.
		if (noCriticality == null) {
                        noCriticality = criticality;
	
    	}
		if (severityType == null) {
                        severityType = inheritedSevType;
    	}
		if (severityColor == null) {
			severityColor = inheritedColor;
		}

		if (mode.equals("initialize")) {
			// Only nodes with SEV-VALUE become severities. A grouping node just passes its color,
			// SEV-TYPE and NO-CRITICALITY down. The recorded position is the end of the node's
			// range.
			if (severityValue != null) {
				addSeverityList(severityName, severityColor, severityValue, noCriticality, critical, end);
				int value = Integer.parseInt(severityValue.trim());
				if (severityType != null) {
					if (severityType.equalsIgnoreCase("clear")) {
						clearValue = value;
						
					} else {
						if (severityType.equalsIgnoreCase("info")) {
							infoValue = value;
							
						} else {
							if (severityType.equalsIgnoreCase("unknown")) {
							unknownValue = value;
							}
						}
					}
				} 
			}
		}
		else if (mode.equals("getNamesAll")) {
			if (severityValue != null) {
				((Vector) list).addElement(severityName);
			}
		}
		else if (mode.equals("getNamesForCriticality")) {
			boolean getVal = true;
			// NO-CRITICALITY is matched case-sensitively here, while the other checks ignore case.
			if (noCriticality != null) {
				if (noCriticality.equals("true")) {
					getVal = false;
				}
			}
			if (severityValue != null && getVal) {
				((Vector) list).addElement(severityName);
			}
		}
		
		Vector childList = node.getChildNodes();
		if (childList == null || childList.size() == 0 ) {
		return null;
	}

	double difference = 0;

	if (mode != null) {
		if (mode.equals("initialize")) {
			start+=Double.MIN_VALUE;
			end-=Double.MIN_VALUE;
			// Splits this node's range into equal slices, one per child.
			difference = (end-start)/(childList.size()) ;
		}
	}

	for (int i=0; i<childList.size(); i++) {
		ULXMLNode childNode = (ULXMLNode)childList.elementAt(i);
		if (mode != null) {
			if (mode.equals("initialize")) {
				// each child gets its own slice of this node's range
				double childStart, childEnd;
				// LEFT slices are taken from the top of the range downwards and RIGHT slices from
				// the bottom upwards. Earlier children therefore sit further from zero on the left
				// and nearer to zero on the right. Example: a range of [2,3] with two children
				// gives slices of 0.5. On the LEFT the children are recorded at -3 and -2.5; on
				// the RIGHT at 2.5 and 3.
				if (critical == LEFT) {
					childEnd = end - (difference)*(i);
					childStart = childEnd - (difference);
				} else {
					childStart = start + (difference)*(i);
					childEnd = childStart + difference;
				}
				collectSeverityData(childNode, severityColor, severityType, noCriticality, mode, list, childStart, childEnd, critical);
			} else {
				collectSeverityData(childNode, severityColor, severityType, noCriticality, mode, list, 0,0,0);
			}
		}
	}
	return null;
	}


	/**
	 * Adds the severity names and its properties to the severity collection.
	 * @param name Name of the severity.
	 * @param colorValue Color of the severity.
	 * @param severityValue Value of the severity.
	 * @param noCriticality Identifies whether the severity has criticality.
	 * @param critical Identifies whether it has criticality to the left or right.
	 * @param differenceVal The criticality position of the severity.
	 */
	private void addSeverityList(String name, String colorValue, String severityValue, String noCriticality, int critical, double differenceVal) {
		Object[] tuple = new Object[3];
		tuple[0] = name;
		tuple[1] = getColor(getColorValues(colorValue));

		Integer value = new Integer(severityValue.trim());
		Double difference = null;
		// Left positions are stored negated, right ones as they are, anything else as 0. compare
		// uses only the magnitude; the sign only tells the side.
		if (critical == LEFT) {
			difference = new Double(-1*(differenceVal));
		} else if (critical == RIGHT) {
			difference = new Double(differenceVal);
		} else {
			difference = new Double (0);
		}
		tuple[2] = difference;
		boolean isDuplicatedName = false;
		// No duplicate value or name is accepted: every branch below throws a RuntimeException.
		// The constructor catches it, so getInstance returns null.
		if (severityList.containsKey(value)) {
			if (critical == LEFT) {
				ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"ID",name);
				if (node != null) {
					node.removeFromParent();
				}
				isDuplicatedName = true;
				System.err.println("Duplicate value found in SeverityInfo.conf for --- "+name+"."+"SeverityInfo loads with defalut values");
				throw new RuntimeException ("sev-value");                
			} else {
				Object[] existing = (Object[]) severityList.get(value);
			
				if ((existing != null) && (existing.length == 3)) {
					String nameAlreadyExists = (String) existing[0];
				
					ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"ID",nameAlreadyExists);
					if (node != null) {
						node.removeFromParent();
					}
					severityList.remove(value);
					severityList.put(value,tuple);
					removeSeverityListFromCriticality(value);
					System.err.println("Duplicate value found in SeverityInfo.conf for --- "+nameAlreadyExists+"."+"SeverityInfo loads with default values");
					throw new RuntimeException ("sev-value");                    
	        	}
			}
		} else {
			// Any result other than specialPurposeSeverity means the name is already registered
			// under another value.
			int sevVal = getValue(name);
			if (sevVal != specialPurposeSeverity) {
				if (critical == LEFT) {
					ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"SEV-VALUE",String.valueOf(value.intValue()));
					if (node != null) {
						node.removeFromParent();
					}
					isDuplicatedName = true;
					System.err.println("Duplicate name found in SeverityInfo.conf for severity value --- "+value+"."+"SeverityInfo loads with default Values");
					throw new RuntimeException ("sev-value");                                        
				} else {
					ULXMLNode node = searchNodeByUniqueAttribute(rootNode,"SEV-VALUE",String.valueOf(sevVal));
					if (node != null) {
						node.removeFromParent();
					}
					severityList.remove(new Integer(sevVal));
					removeSeverityListFromCriticality(sevVal);

					severityList.put(value,tuple);
					System.err.println("Duplicate name found in SeverityInfo.conf for severity value --- "+sevVal);
					throw new RuntimeException ("sev-value");                              
				}
			} else {
				severityList.put(value,tuple);
			}
		}
	
		// Severities with NO-CRITICALITY=true stay out of the criticality list. Until
		// OrderTheSeverityList runs, its entries are {value, position} pairs.
		boolean isList = true;
		if (noCriticality != null) {
			if (noCriticality.equalsIgnoreCase("true")) {
				isList = false;
			}
		}

		if (isList && !isDuplicatedName) {
			Object[] cristupple = new Object[2];
			cristupple[0] = value;
			cristupple[1] = difference;                    
			severityListByCriticality.addElement(cristupple);
		}

	}

	/*
	 * helpmethod for removing severity value from the criticality vector
	 */

	private void removeSeverityListFromCriticality(int sevVal){
		if ( severityListByCriticality == null ) {
			return;
		}
		for(int i=0; i < severityListByCriticality.size() ; i++ ) {
			Object[] obj = (Object[]) severityListByCriticality.elementAt(i);
			if(obj!= null && obj.length == 2 ) {
				Integer sev = (Integer) obj[0];
				if(sev.intValue() == sevVal ) {
					severityListByCriticality.removeElementAt(i);  
				}
			}                
		}
	}


	/**
	 * Arranges the severities according to their criticality.
	 */
	private void OrderTheSeverityList() {
		Vector leftSide = new Vector();
		Vector rightSide = new Vector();
		Vector equestialPoints = new Vector();
		for(int i=0; i < severityListByCriticality.size();i++) {
			Object[] eachObject = (Object[]) severityListByCriticality.elementAt(i);
			if(((Double) (eachObject[1])).doubleValue() < 0 )
				leftSide.addElement(eachObject);
			else if(((Double) (eachObject[1])).doubleValue() > 0 )
				rightSide.addElement(eachObject);
			else
				equestialPoints.addElement(eachObject);
		}
		// The left side is sorted largest magnitude first and the right side smallest first. The
		// vector therefore runs from the most critical left severity, through the zero positions,
		// to the most critical right severity.
		leftSide = getSortedList(leftSide,1);
		rightSide = getSortedList(rightSide,0);
		// From here on the vector holds bare Integer severity values instead of {value, position}
		// pairs. isNoCriticality, getSeverity and getDirectionOfHighestSeverity depend on this
		// form, while removeSeverityListFromCriticality only handles the earlier pair form.
		this.severityListByCriticality = new Vector();
		for(int i=0; i< leftSide.size();i++)
			severityListByCriticality.addElement(leftSide.elementAt(i));

		// Index of the first zero-position entry, equal to the number of left-side severities.
		// With the defaults the list becomes 1,2,3,4,5 and both clear indices are 4.
		this.clearIndexLeft = severityListByCriticality.size();
		for(int i=0; i< equestialPoints.size();i++)
			severityListByCriticality.addElement(((Object[])equestialPoints.elementAt(i))[0]);
	// Index of the last zero-position entry. When no severity sits at zero it is one less than
	// clearIndexLeft.
	this.clearIndexRight = severityListByCriticality.size()-1;
	for(int i=0; i< rightSide.size();i++)
			severityListByCriticality.addElement(rightSide.elementAt(i));


	}

	/**
	 * Returns the sorted list of the severities according to their criticality.
	 * @param vec Vector that has the severities in no particular order.
	 * @param order The order that the vector should get converted, 0 for ascending and 1 for descending.
	 * @return The sorted vector.
	 */
	private Vector getSortedList(Vector vec,int order) {
		if(vec == null)
			return null;
		Object[] temp;
		boolean swap ;
		for(int i = 0; i < vec.size()-1 ;i++)	{
			for(int j = i+1; j < vec.size() ; j++) {
				Object[] o1 = (Object[]) vec.elementAt(i);
				Object[] o2 = (Object[]) vec.elementAt(j);
				swap = false;
				if((order == 0) && (Math.abs(((Double)(o1[1])).doubleValue())>Math.abs(((Double)(o2[1])).doubleValue())))
					swap = true;
	    	    else if((order == 1) && (Math.abs(((Double)(o1[1])).doubleValue())<Math.abs(((Double)(o2[1])).doubleValue())))
					swap = true;
				if(swap) {
	        		temp = o1;
					vec.setElementAt(o2,i);
					vec.setElementAt(temp,j);
				}
			}
		}

		Vector names = new Vector();
		for(int i=0; i< vec.size();i++)
			names.addElement(((Object[])vec.elementAt(i))[0]);
		return (names);
	}

	/**
	 * Converts the color value in string form into an array of
	 * integers. This is done so as to build an object of Color class.
	 * @param colorValue Color value in string form.
	 * @return Array of integers that contains the RGB values.
	 * @throws ArrayIndexOutOfBoundsException If the color value is not correct.
	 */
	private int [] getColorValues(String colorValue) throws ArrayIndexOutOfBoundsException{
		// Expects 'R-G-B'; for example, '255-200-0' gives {255, 200, 0}. Parsing stops at the
		// first non-numeric token and leaves the remaining components at 0. A fourth token throws
		// ArrayIndexOutOfBoundsException.
		StringTokenizer st = new StringTokenizer(colorValue,"-");
		int [] rgbValues = new int[3];
		int index = 0;
		while (st.hasMoreTokens()) {
			try {
				rgbValues[index] = Integer.parseInt(st.nextToken());
				index++;
			} catch (NumberFormatException e) {
				return rgbValues;
			}
		}
		return rgbValues;
	}
    

	/**
   	 * Returns the color from the array of RGB values.
	 * @param rgbValues Array containing the RGB values.
	 * @return An object of the Color class.
	 */
	private Color getColor(int [] rgbValues) {
		if (((rgbValues != null)) &&
		(rgbValues.length == 3)) {
			// A component outside 0-255 makes the Color constructor throw
			// IllegalArgumentException.
			return (new Color(rgbValues[0],rgbValues[1],rgbValues[2]));
		}
		return null;
	}
    

	/**
	 * Method to search the node with matching attribute
	 * @param aattributekey 
	 * @param aattributevalue 
	 */
	private ULXMLNode  searchNodeByUniqueAttribute(ULXMLNode anode, String aattributekey, String aattributevalue) {
	// node types 4 and 3: character data and text
	if(anode.getNodeType() == 4 || anode.getNodeType() == 3) {
		return null;
	}
	ULXMLNode retvalule = null;
	String attributevalue = (String)anode.getAttribute(aattributekey) ;
	
	// Depth-first and pre-order. The match ignores case, and the first hit wins.
	if((attributevalue != null) && (attributevalue.equalsIgnoreCase(aattributevalue))) {
		return anode;
	}
    if(anode.children() != null) {
		Enumeration u = anode.children();
		ULXMLNode temp = null;
		while(u.hasMoreElements()) {
			temp = (ULXMLNode) u.nextElement();
			retvalule = searchNodeByUniqueAttribute(temp,aattributekey,aattributevalue);           
			if (retvalule != null) {
				return retvalule;
			}
		}
    }
	return retvalule;
	}
    
    /*
     *method to get the built-in default severities.
     */
    
    private InputStream getDefaultSeverityValues() {
        
        // Critical to Warning precede clear, so they form the left side with Critical most
        // critical; info and unknown have no criticality. The values rise from Critical to clear,
        // which makes isDescending true.
        String defaultSeverityNodes = " <SEVERITY-DATA> \n <SEVERITY ID=\"Critical\"\n SEV-COLOR=\"255-0-0\"\n SEV-VALUE=\"1\">\n </SEVERITY> \n\n <SEVERITY ID=\"Major\"\n SEV-COLOR=\"255-200-0\"\n SEV-VALUE=\"2\">\n </SEVERITY> \n\n <SEVERITY ID=\"Minor\"\n SEV-COLOR=\"255-255-0\"\n SEV-VALUE=\"3\">\n </SEVERITY> \n\n <SEVERITY ID=\"Warning\"\n SEV-COLOR=\"0-255-255\"\n SEV-VALUE=\"4\">\n </SEVERITY> \n\n <SEVERITY ID=\"clear\"\n  SEV-COLOR=\"51-255-51\"\n SEV-VALUE=\"5\">\n </SEVERITY> \n\n <SEVERITY ID=\"info\"\n SEV-COLOR=\"255-255-255\"\n NO-CRITICALITY=\"true\"\n SEV-VALUE=\"6\">\n </SEVERITY> \n\n <SEVERITY ID=\"unknown\"\n SEV-COLOR=\"128-128-128\"\n NO-CRITICALITY=\"true\"\n SEV-VALUE=\"7\">\n </SEVERITY> \n\n </SEVERITY-DATA> ";
	return new ByteArrayInputStream (defaultSeverityNodes.getBytes());
    }


    private Vector sortIntoSeverityOrder(Vector arr) {
        Vector arr2 = new Vector();
        // Critical names are sorted most critical first using compare, and names without
        // criticality follow in input order. If compare throws, the exception is printed and the
        // input vector is returned unsorted.
        if( arr!= null && arr.size() > 0 ) {
            try {
                String[] temp = new String[arr.size()];
                int[] tempval = new int[arr.size()];
                int cnt = 0;
                for(int i=0;i<arr.size();i++) {
                    String str = (String)arr.elementAt(i);
                    if(isNoCriticality(getValue(str)))
                        arr2.addElement(str);
                    else {
                        temp[cnt] = str;
                        tempval[cnt++] = getValue(str);
                    }
                }
                
                for ( int i=0;i<cnt;i++){
                    for ( int j=i+1;j<cnt;j++ ){
                        if ( compare(tempval[i],tempval[j]) < 0 ) {
                            int sev = tempval[i];
                            String str = temp[i];
                            tempval[i] = tempval[j];
                            temp[i] = temp[j];
                            tempval[j] = sev;
                            temp[j] = str;
                        }
                    }
                }
                arr = new Vector();
                for (int k=0;k<cnt;k++)
					arr.addElement(temp[k]);
                for(int j=0;j<arr2.size();j++)
					arr.addElement((String)arr2.elementAt(j));
            }catch(Exception e) {
				System.err.println("Exception while arranging severity names according to criticality "+e);
            }
        }
        return arr;
    }

    /*
     *iterator over the severities, bounded by the clear indices on the left and right side.
     */
    public ULSeverityIterator getIterator() {
        // With the defaults both indices are 4.
        return new ULSeverityIterator(clearIndexLeft,clearIndexRight);
    }

	/**
	 * Returns all the names in the severity list.
	 * @return The names as a Vector.
	 */
	public Vector getNames() {
		Vector names = new Vector();
		// Every node with a SEV-VALUE except SPECIAL-SEVERITY, ordered by sortIntoSeverityOrder.
		collectSeverityData(rootNode, "getNamesAll", names);
		names = sortIntoSeverityOrder(names);
		return names;
	}

}

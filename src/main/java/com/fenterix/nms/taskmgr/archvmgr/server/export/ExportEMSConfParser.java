/*
 * Loads one EMS export XML file into four in-memory tables. The constructor loads the document
 * through the base parser and then walks it. putXmlDocumentToMemory selects the top-level elements
 * whose name attribute is EMSDATA, INCIDENT or ALERT, and putNodeToMemory reads their child
 * elements into trafficType, stateType, incidentType and exportColumns. ExportDataParser copies
 * these tables, through the getters, into its shared tables after construction. Most missing
 * attributes are caught and reported on standard output instead of ending the walk.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.export;

import com.fenterix.nms.taskapi.XMLBasicParser;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
* Handle XML Document data.
*
*/
public class ExportEMSConfParser extends XMLBasicParser {	
	private ExportEMSConfParser _instance = null;
        /**
         * These are the element names inside EMSDATA, compared ignoring case. In putNodeToMemory
         * they decide the key prefix and the target table.
         */
        private String PMXMLTAG = "TrafficType";
        private String CMXMLTAG = "ConfigurationData";
        private String STXMLTAG = "StateType";
        public String PMIndex = "PM_";
        public String CMIndex = "CM_";
	protected boolean handleData(String sNodeName, String nodeValue, Hashtable htAttr, boolean flag) {
		return true;
	}	
	
	public ExportEMSConfParser(String strConfFile) {
		super(strConfFile);

		// A failed load is only reported, and the tree walk below still runs afterwards.
		boolean bOk = super.doLoad();
		if (!bOk) {
			System.out.println("Failed to load UT ExportConfig document.");
		}
		
		this.putXmlDocumentToMemory();
	}
	
	/**
	 * Loads nothing, so all four tables stay empty.
	 */
	public ExportEMSConfParser() {
	}

	private Hashtable trafficType = new Hashtable();
	private Hashtable stateType = new Hashtable();
	private Hashtable exportColumns = new Hashtable();
	private Hashtable incidentType = new Hashtable();

	public Vector getExportColumns(String typeKey) {
		return (Vector) this.exportColumns.get(typeKey);
	}
	
	public Hashtable getExportColumns() {
		return exportColumns;
	}	

	public Hashtable getTrafficType() {
		return trafficType;
	}	

	public Hashtable getStateType() {
		return stateType;
	}	

	public Hashtable getIncidentType() {
		return incidentType;
	}	
	
	/**
	 * For a top-level element without a name attribute, getNamedItem returns null, so the chained
	 * call throws. The catch reports this and the loop moves on to the next element. Names are
	 * matched ignoring case but passed on as written, and putNodeToMemory later uses that text as
	 * the exportColumns key.
	 */
	private void putXmlDocumentToMemory() {
		Node root = super.getRootNode();
		Node node1;
		
		NodeList  listNode1;
		short  nodeType;
		listNode1 = root.getChildNodes();
		for (int i = 0; i < listNode1.getLength(); i++) { 
			node1 = listNode1.item(i);
			nodeType = node1.getNodeType();
			if (nodeType == Node.ELEMENT_NODE) {	
				String name = "";
                                try{
				    name = listNode1.item(i).getAttributes().getNamedItem("name").getNodeValue();
				    if (name != null) {
					if (name.equalsIgnoreCase("EMSDATA")) {
						this.putNodeToMemory(name, node1);
					} else if (name.equalsIgnoreCase("INCIDENT")) {
					        this.putNodeToMemory(name, node1);
                                        } else if (name.equalsIgnoreCase("ALERT")) {
                                                this.putNodeToMemory(name, node1);
					} else {
				                System.out.println("There exits error in config file.");
					}
				    }
				}catch(Exception e){
				    System.out.println("export data can not get name in get title name!");
				    e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * The children produce different data depending on the group name. The columns Vector is
	 * stored under the group name for every group except EMSDATA, so INCIDENT also gets an entry
	 * there, which is an empty Vector.
	 */
	private void putNodeToMemory(String name, Node root) {
		NodeList listNode1 = root.getChildNodes();
		Node node1=null;
		short nodeType;
		Vector columns = new Vector();
		for (int i = 0; i < listNode1.getLength(); i++) {
			node1 = listNode1.item(i);
			nodeType = node1.getNodeType();
			if (nodeType == Node.ELEMENT_NODE) {
				// Example: <TrafficType type="X" tableNameKey="T"/> gives the key PM_X with
				// {"T","T"}, because a missing fileNameKey falls back to tableNameKey. StateType
				// keeps the bare type, and ConfigurationData adds the CM_ prefix.
				if (name.equalsIgnoreCase("EMSDATA")) {
					String type = null;
					String[] configs = new String[2];
                                        String nodeName = null;
                                        try{
                                            type = listNode1.item(i).getAttributes().getNamedItem("type").getNodeValue();
                                            configs[0] = listNode1.item(i).getAttributes().getNamedItem("tableNameKey").getNodeValue();
                                            nodeName = listNode1.item(i).getNodeName();
                                            if(nodeName.equalsIgnoreCase(this.PMXMLTAG)){ //PM Data
										    	   type = this.PMIndex+type;
                                                try{
                                                    configs[1] = listNode1.item(i).getAttributes().getNamedItem("fileNameKey").getNodeValue();
                                                }catch(Exception e01){
                                                    configs[1] = configs[0];
                                                }								
                                            }else if(nodeName.equalsIgnoreCase(this.STXMLTAG)){
                                            	try{
                                                    configs[1] = listNode1.item(i).getAttributes().getNamedItem("fileNameKey").getNodeValue();
                                                }catch(Exception e01){
                                                    configs[1] = configs[0];
                                                }											
					    }else if(nodeName.equalsIgnoreCase(this.CMXMLTAG)){ //CM Data
                                            		type = this.CMIndex+type;
												try{
                                                    configs[1] = listNode1.item(i).getAttributes().getNamedItem("fileNameKey").getNodeValue();
                                                }catch(Exception e01){
                                                    configs[1] = configs[0];
                                                }                                                    									
                                            }											
                                        }catch(Exception e){
                                            System.out.println(" export data can not get config in putNodeToMemory!");
                                            e.printStackTrace();
                                        }
					// configs is never null here, so the check only drops children that have no
					// type. StateType entries go to stateType. Every other element name goes to
					// trafficType, including unknown names, whose configs[1] stays null and whose
					// type gets no prefix.
					if (type != null && configs != null) {
                                            if(nodeName.equalsIgnoreCase(this.STXMLTAG)){  
						                        this.stateType.put(type, configs);
						    } else{
						                        this.trafficType.put(type, configs);
						    }
					}	
                                } else if (name.equalsIgnoreCase("INCIDENT")){
                                    // The three slots are filled in attribute order. When type is
                                    // present but a later attribute is missing, the array is still
                                    // stored, with that slot and the ones after it left null.
                                    String type = null;
                                    String[] exportstate = new String[3];
                                    try{
                                        type = listNode1.item(i).getAttributes().getNamedItem("type").getNodeValue();
                                        exportstate[0] = listNode1.item(i).getAttributes().getNamedItem("fileNameKey").getNodeValue();
                                        exportstate[1] = listNode1.item(i).getAttributes().getNamedItem("exportSql").getNodeValue();
                                        exportstate[2] = listNode1.item(i).getAttributes().getNamedItem("colume").getNodeValue();
                                    }catch(Exception e){
                                        System.out.println(" export data can not get INCIDENT in putNodeToMemory!");
                                    }								
				        this.incidentType.put(type, exportstate);
                                }else {
					// For ALERT and any other group, each child's name attribute is added to
					// columns in document order. A child without a name is reported and left out.
					String column = null;
					try{
					    column = listNode1.item(i).getAttributes().getNamedItem("name").getNodeValue();
					}catch(Exception e){
					    System.out.println(" export data can not get columns in putNodeToMemory!");
					}
					if (column != null) {
					    columns.add(column);
					}
				}
			}
		}
		if (!name.equalsIgnoreCase("EMSDATA")) {
			this.exportColumns.put(name, columns);
		}
	}			
}

/*
 * Builds a check-box tree of measurement objects for choosing what a job group measures, and loads
 * the children of each node only when they are needed. getChildMO asks the agent executor (command
 * 12300) for the children of a node, using a MeasurementType built from the JobGroup data source.
 * The one exception is NEGROUP nodes, which are answered from nodeCache; getChildMOofRoot fills
 * that cache through initCache when the root's reply involves groups, so the root must be expanded
 * before any group. loadData ticks nodes from the job group's NE list or from selectMO.
 * doTreeExpanded loads a selected NE that has a job by building an MOTree of everything under that
 * NE and ticking the job's chosen objects.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.client.jobmgmnt.JobManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.util.SwingCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.TreePath;

/**
 * <p>Description: To choose measurement object for Job</p>
 */

public class MOTreePanel4Job extends BaseMOTreePanel {

    /**
     * Holds the raw reply of the agent call in getChildMO; it is only read inside that same call,
     * so it carries nothing from one call to the next.
     */
    private Object returnObject = null;
    /**
     * Name of each NE node the user expands, appended in doTreeExpanded; no duplicate check is
     * made, so an NE expanded twice is listed twice.
     */
    private List modifiedNENameList = new ArrayList();
    /**
     * Maps each parent measurement object to the list of its direct children; it stays null until
     * initCache runs, which happens here only through getChildMOofRoot when group objects are
     * present.
     */
    private Map nodeCache = null;

    public MOTreePanel4Job() {
    }

    public List getModifiedNENameList() {
        return modifiedNENameList;
    }

    /**
     * Returns the children of parentMO as an array. The array is empty when the data source is
     * missing or not a JobGroup, when the agent call throws or returns a non-List, or when no
     * children are found. NEGROUP parents are read from nodeCache, and all other parents are
     * fetched from the agent.
     */
    public MeasurementObject[] getChildMO(MeasurementObject parentMO) {
        
        if (param.getDataSource() == null){
            return new MeasurementObject[0];
        }
        if (!(param.getDataSource() instanceof JobGroup)) {
            return new MeasurementObject[0];
        }
        List moList = null;
        // Group nodes get no agent query of their own; their children come from the cache filled
        // when the root was expanded.
        if (parentMO.getMeasurementObjectType().equals("NEGROUP")){
            moList = getChildMOFromCache(parentMO); 
        }else{
        JobGroup jobgroup = (JobGroup) param.getDataSource();
        MeasurementType mt = new MeasurementType(jobgroup.
            getOmcTypeName().name, jobgroup.getNeTypeName().name,
            jobgroup.getMeasurementTypeSetName().name,
            jobgroup.getMeasurementTypeName().name,
            jobgroup.getNeVersion());
        MeasurementObject mo = parentMO;
        // Only the first two of the six slots are filled, with the parent object and the
        // measurement type; the rest stay null.
        Object[] paras = new Object[6];
        paras[0] = mo;
        paras[1] = mt;
        try {
            returnObject = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).
                doSmartCommand(12300, paras);
        } catch (Exception e1) {
            e1.printStackTrace();
            return new MeasurementObject[0];
        }
        if (!(returnObject instanceof List)) {
            System.err.println("The return object is not List");
            return new MeasurementObject[0];
        }
        // Only the ALL root can get back a flat mix of groups and their members, so only its reply
        // is regrouped.
        if (parentMO.getMeasurementObjectType().equals("ALL")) {
            moList = getChildMOofRoot(parentMO, (List) returnObject);
        } else {
            moList = (List) returnObject;
        }
    }
        if (moList == null || moList.size() == 0) {
            return new MeasurementObject[0];
        }
        MeasurementObject[] moes = new MeasurementObject[moList.size()];
        for (int i = 0; i < moList.size(); i++) {
            moes[i] = (MeasurementObject) moList.get(i);
            // A reply object without a parent link is attached to parentMO, so each returned
            // object points back to the node being expanded.
            if (moes[i].getParentMeasurementObject() == null) {
                moes[i].setParentMeasurementObject(parentMO);
            }
        }
        return moes;
    }

    /**
     * Returns the children of the whole network; when the list contains NE
     * groups the group cache is built and used instead.
     * @param wholeNet MeasurementObject
     * @param rawObjList List
     * @return List
     */
    List getChildMOofRoot(MeasurementObject wholeNet, List rawObjList) {
        // The list counts as grouped as soon as one object is itself an NEGROUP or has an NEGROUP
        // parent, and the scan stops there. Example: for [NE a with no parent, NE b whose parent
        // is group G], the scan reaches b and sets isGroup.
        boolean isGroup = false;
        System.out.println("rawObjList.size() : " + rawObjList.size());
        for (int i = 0; i < rawObjList.size(); i++) {
            MeasurementObject mo = (MeasurementObject) rawObjList.get(i);
            if (mo.getMeasurementObjectType().equals("NEGROUP")) {
                isGroup = true;
                System.out.println("isGroup :" + "true");
                break;
            }else{
            if (mo.getParentMeasurementObject() != null) {
                MeasurementObject parentMO = mo.
                    getParentMeasurementObject();
                if (parentMO.getMeasurementObjectType().equals("NEGROUP")) {
                    isGroup = true;
                    System.out.println("isGroup :" + "true");
                    break;
                }
            } else {
                System.out.println("isGroup :" + "false");
            }
            }
        }
        
        
        // For a grouped list, the flat list is indexed by parent and only the root's direct
        // children are returned; otherwise the raw list is returned unchanged.
        if (isGroup) {
            initCache(rawObjList);
            return getChildMOFromCache(wholeNet);
        }
        return rawObjList;
    }

    /**
     * Ticks nodes from existing state. In Tree_Select mode the NE job map decides whether anything
     * is preselected; in any other mode the selectMO array decides. When there is nothing to
     * preselect, the root is only expanded and the method returns.
     */
    protected void loadData() {
        String inputMode = param.getInputMode();
        boolean isExpand = true;
        if (inputMode != null &&
            inputMode.equals("Tree_Select")) {
            Map neJobMap = param.getNEJobMap();
            if (neJobMap == null) {
                expandTreeNode(root, isExpand);
                return;
            } else {
                if (neJobMap.size() == 0) {
                    expandTreeNode(root, isExpand);
                    return;
                }
            }
        } else {
            if ( (selectMO == null) || (selectMO.length == 0)) {
                expandTreeNode(root, isExpand);
                return;
            }
        }
        long begin = System.currentTimeMillis();
        System.out.println("Begin time:" + begin);
        MeasurementObject mo = (MeasurementObject) root.getUserObject();
        String allNetName = MeasurementObject.getRootMeasurementObject().getName();
        // For the whole-network root this walks the group nodes breadth first. groupNodeList acts
        // as a queue seeded with the root, and every NEGROUP child found is queued. Every other
        // child is ticked when the job group's NE list contains it and unticked when it does not.
        if (mo.getName().equalsIgnoreCase(allNetName)) {
            expandTreeNode(root, true);
            List selectedNEList = getSelectedNEList();
            List groupNodeList = new ArrayList();
            groupNodeList.add(root);
            while (!groupNodeList.isEmpty()) {
                CheckTreeNode groupNode = (CheckTreeNode) groupNodeList.remove(
                    0);
                // A queued group with no children yet is loaded here, so its children exist before
                // the loop below reads them.
                if (groupNode.getChildCount() == 0) {
                    expandTreeNode(groupNode, false);
                }
                for (int i = 0; i < groupNode.getChildCount(); i++) {
                    CheckTreeNode childNode = (CheckTreeNode) groupNode.
                        getChildAt(i);
                    MeasurementObject childMO = (MeasurementObject)
                        childNode.getUserObject();
                    if (childMO.getMeasurementObjectType()
                        .equals("NEGROUP"))
                    {
                        groupNodeList.add(childNode);
                    }   
                    else if (selectedNEList.contains(childMO)) {
                        childNode.setSelected(true);
                    } else {
                        childNode.setSelected(false);
                    }
                }
            }
        } else {
            // Any other root is expanded recursively, ticking parents whose children all end up
            // selected.
            expandWholeTree(root);
        }
        long end = System.currentTimeMillis();
        System.out.println("End Time:" + end);
        System.out.println("Spend time:" + (end - begin));
        // Notifies the model that the root changed after the selection states were set.
        treeModel.nodeChanged(root);
    }

    /**
     * Asks the job management executor for the NE objects of the current JobGroup. A thrown
     * exception, a null reply or a non-ArrayList reply gives an empty list; a data source that is
     * not a JobGroup gives null.
     */
    private List getSelectedNEList() {
        DataSource dataSource = param.getDataSource();
        if (dataSource instanceof JobGroup) {
            JobGroup jobGroup = (JobGroup) dataSource;
            Object[] params = new Object[1];
            params[0] = jobGroup;
            Object obj = null;
            try {
                CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
                obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetNEMeasurementObjectsOfJobGroup, params);
                
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (obj == null) {
                return new ArrayList();
            }
            if (!(obj instanceof ArrayList)) {
                return new ArrayList();
            }
            return (List) obj;
        }
        return null;
    }

    /**
     * Loads a node's children when the node is expanded, and records the name of any expanded NE.
     * If a childless node is a selected NE with an entry in the NE job map, it is first unticked
     * and its job's chosen objects are built in and ticked; the normal load then runs only if that
     * added no children. Every other childless node is loaded normally.
     */
    public void doTreeExpanded(TreeExpansionEvent e) {
        TreePath path = e.getPath();
        if (path == null) {
            return;
        }
        CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
        MeasurementObject mo = (MeasurementObject) node.getUserObject();
        if (mo.getMeasurementObjectType().equals("NE")) {
            modifiedNENameList.add(mo.getName());
        }
        if (node.getChildCount() == 0) {
            workerUsedNode = node;
            if (mo.getMeasurementObjectType().equals("NE") &&
                node.isSelected() && param.getNEJobMap() != null &&
                param.getNEJobMap().containsKey(mo.getName())) {
                workerUsedNode.setSelected(false);
                expandSelectedTree(workerUsedNode);
                SwingCommon.setCursorWait(panMain);
                if (node.getChildCount() == 0) {
                    SwingCommon.setCursorWait(panMain);
                    expandTreeNode(workerUsedNode, false);
                }
            } else {
                SwingCommon.setCursorWait(panMain);
                expandTreeNode(workerUsedNode, false);
            }
            // After loading, the path is expanded again so the new children show, the wait cursor
            // is cleared, and updateParentState is called with this node.
            moTree.expandPath(path);
            SwingCommon.setCursorDefault(panMain);
            updateParentState(node);
        }

        // A node that is still childless at this point is marked as a leaf.
        if (node.getChildCount() == 0) {
            node.setIsLeaf();
        }
    }

    /**
     * Recursively expands unselected nodes; a selected node is returned from at once and is not
     * expanded. Each child is processed first, and the node is then ticked if every child ended up
     * selected. Example: child A is selected and child B is unselected with two selected children;
     * B becomes selected, and so the parent does too.
     */
    protected void expandWholeTree(CheckTreeNode node) {
        if ( (node.getChildCount() == 0) &&
            node.isSelected() && node.getParent() != null) {
            CheckTreeNode parent = (CheckTreeNode) node.getParent();
            return;
        }
        if (node.isSelected()) {
            return;
        }
        expandTreeNode(node, true);
        boolean allSelect = true;
        if (node.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            CheckTreeNode ele = (CheckTreeNode) node.getChildAt(i);
            expandWholeTree(ele);
            if (!ele.isSelected()) {
                allSelect = false;
            }
        }
        if (!node.isSelected() && allSelect) {
            node.setSelected(true);
        }
    }

    /**
     * Rebuilds the part of an NE's subtree that its job selected. The job is looked up in the NE
     * job map by NE name and its selected objects are fetched. A full MOTree of the NE is built
     * from the agent, and each selected object is located or created under neNode, ticked, and
     * passed to updateParentState. Objects whose path cannot be matched are skipped.
     */
    private void expandSelectedTree(CheckTreeNode neNode) {
        MeasurementObject ne = (MeasurementObject) neNode.getUserObject();
        Map neJobMap = param.getNEJobMap();
        MeasurementJob measJob = (MeasurementJob) neJobMap.get(ne.getName());
        List allChildMOList = this.getSelectedGroupObject(measJob);
        if (allChildMOList == null) {
            return;
        }
        if (param.getDataSource() == null){
            return;
        }
        if (!(param.getDataSource() instanceof JobGroup)) {
            return;
        }
        JobGroup jobgroup = (JobGroup) param.getDataSource();
        MeasurementType mt = new MeasurementType(jobgroup.
            getOmcTypeName().name, jobgroup.getNeTypeName().name,
            jobgroup.getMeasurementTypeSetName().name,
            jobgroup.getMeasurementTypeName().name,
            jobgroup.getNeVersion());
        // The MOTree holds the whole hierarchy below this NE, so missing intermediate nodes can be
        // created one level at a time.
        MOTree neTree = new MOTree(ne, mt);
        for (Iterator allChildMOListIt = allChildMOList.iterator();
             allChildMOListIt.hasNext(); ) {
            MeasurementObject childMO = (MeasurementObject)
                allChildMOListIt.next();
            CheckTreeNode childNode = this.expandSelectedMO(childMO,
                neNode, neTree);
            if (childNode == null) {
                continue;
            }
            childNode.setSelected(true);
            updateParentState(childNode);
        }
    }

    /**
     * Finds the tree node for mo by recursing up its parent chain to the NE, which maps to neNode,
     * and then working back down. If the parent node already has children, mo must be one of them
     * or null is returned. If it has none, every child the MOTree lists for the parent is added at
     * once, and the one equal to mo is returned. Example: for the path NE > board > port under an
     * empty neNode, the board level is created first, then the port level below it.
     */
    private CheckTreeNode expandSelectedMO(MeasurementObject mo,
        CheckTreeNode neNode,
        MOTree neTree) {
        CheckTreeNode parentNode = null;
        String moType = mo.getMeasurementObjectType();
        if (moType.equals("NE")) {
            return neNode;
        }
        parentNode = this.expandSelectedMO(mo.getParentMeasurementObject(),
                                           neNode, neTree);
        if (parentNode == null) {
            return null;
        }
        if (parentNode.getChildCount() != 0) {
            for (int childIndex = 0; childIndex < parentNode.getChildCount(); childIndex++) {
                CheckTreeNode childNode = (CheckTreeNode) parentNode
                    .getChildAt(childIndex);
                MeasurementObject childMO = (MeasurementObject) childNode
                    .getUserObject();
                if (childMO.equals(mo)) {
                    return childNode;
                }
            }
            return null;
        }
        MeasurementObject parentMO = (MeasurementObject) parentNode.
            getUserObject();
        List childMOList = neTree.getChildMOList(parentMO);
        if (childMOList == null) {
            return null;
        }
        CheckTreeNode returnNode = null;
        for (int i = 0; i < childMOList.size(); i++) {
            MeasurementObject childMO = (MeasurementObject) childMOList.get(i);
            CheckTreeNode childNode = new CheckTreeNode();
            childNode.setSelectionMode(4);
            childNode.setUserObject(childMO);
            childNode.setDisplayName(childMO.getDisplayName());
            parentNode.add(childNode);
            treeModel.nodeStructureChanged(parentNode);
            if (childMO.equals(mo)) {
                returnNode = childNode;
            }
        }
        return returnNode;
    }

    /**
     * Returns the measurement objects selected for the given job.
     * @param measJob MeasurementJob
     * @return List
     */
    public List getSelectedGroupObject(MeasurementJob measJob) {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_JOBMGMNG);
        Object[] paras = new Object[1];
        paras[0] = measJob;
        Object obj = cmd.doSmartCommand(JobManagerCmdExecutor.CMD_ACTION_GetMeasurementJobSelectedGroupObject,
                                        paras);
        if (obj != null && obj instanceof List) {
            return (List)obj;
        } else {
            return new ArrayList();
        }
    }

    /**
     * In-memory copy of the full hierarchy under one NE. The constructor builds it once from a
     * single agent call (command 12301) that returns all descendants as a flat list, and each
     * object is hooked in by following its parent chain.
     */
    class MOTree {
        MOTreeNode neNode = null;
        MeasurementType mt = null;

        MOTree(MeasurementObject ne, MeasurementType mt) {
            neNode = new MOTreeNode(ne);
            this.mt = mt;
            buildMOTree();
        }

        void buildMOTree() {
            List moList = getAllChildMeasureObjects(neNode.mo);
            if (moList == null) {
                return;
            }
            for (Iterator moListIt = moList.iterator(); moListIt.hasNext(); ) {
                MeasurementObject mo = (MeasurementObject) moListIt.next();
                addMOToTree(mo);
            }
        }

        /**
         * Only an NE object is queried; any other type, a thrown exception, a null reply or a
         * non-List reply yields an empty list.
         */
        private List getAllChildMeasureObjects(MeasurementObject ne) {
            if (!(ne.getMeasurementObjectType().equals("NE"))) {
                return new ArrayList();
            }
            Object[] paras = new Object[2];
            paras[0] = ne;
            paras[1] = mt;
            Object returnObj = null;
            try {
                returnObj = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_OMCAGENT).
                    doSmartCommand(12301,
                                   paras);
            } catch (Exception e1) {
                e1.printStackTrace();
                return new ArrayList();
            }
            if (returnObj == null) {
                return new ArrayList();
            }
            if (!(returnObj instanceof List)) {
                System.err.println("The return object is not List");
                return new ArrayList();
            }
            return (List) returnObj;
        }

        /**
         * Inserts mo and, through recursion, its ancestors below neNode, and returns the node for
         * mo. An equal node already among the parent's children is reused, so objects with shared
         * ancestors share nodes and a repeated object is added only once.
         */
        MOTreeNode addMOToTree(MeasurementObject mo) {
            MOTreeNode parentNode = null;
            if (mo.getMeasurementObjectType().equals("NE")) {
                return neNode;
            }
            parentNode = addMOToTree(mo.getParentMeasurementObject());
            if (parentNode == null) {
                return null;
            }
            MOTreeNode currentNode = new MOTreeNode(mo);
            int index = parentNode.childNodeList.indexOf(currentNode);
            if (index == -1) {
                parentNode.childNodeList.add(currentNode);
                return currentNode;
            }
            return (MOTreeNode) parentNode.childNodeList.get(index);
        }

        /**
         * Collects the path from parentMO up to the NE, child first and NE last, so the parent
         * chain must reach an NE. It then resolves the matching MOTreeNode and returns its
         * children's objects, or null when the path is not in the tree.
         */
        List getChildMOList(MeasurementObject parentMO) {
            if (parentMO == null) {
                return null;
            }
            List moPathList = new ArrayList();
            moPathList.add(parentMO);
            while (!parentMO.getMeasurementObjectType().equals("NE")) {
                parentMO = parentMO.getParentMeasurementObject();
                moPathList.add(parentMO);
            }
            MOTreeNode parentNode = this.getCurrentNode(moPathList);
            if (parentNode != null) {
                List moList = new ArrayList();
                List childNodeList = parentNode.childNodeList;
                for (Iterator childNodeListIt = childNodeList.iterator();
                     childNodeListIt.hasNext(); ) {
                    MOTreeNode moTreeNode = (MOTreeNode)childNodeListIt.next();
                    moList.add(moTreeNode.mo);
                }
                return moList;
            }
            return null;
        }

        MOTreeNode getCurrentNode(List moPathList) {
            if (moPathList == null) {
                return null;
            }
            if (moPathList.size() == 0) {
                return null;
            }
            MOTreeNode moNode = neNode;
            if (moPathList.size() == 1) {
                return neNode;
            }
            // Walks from the entry just below the NE down to parentMO, matching each level with
            // MOTreeNode.equals. Example: the path [port, board, NE] looks up board under neNode,
            // then port under board.
            for (int i = moPathList.size() - 2; i >= 0; i--) {
                MeasurementObject mo = (MeasurementObject) moPathList.get(i);
                int index = moNode.childNodeList.indexOf(new MOTreeNode(mo));
                if (index == -1) {
                    return null;
                }
                moNode = (MOTreeNode) moNode.childNodeList.get(index);
            }
            return moNode;
        }
    }

    /**
     * Equality compares only the wrapped objects and ignores children, which lets indexOf find a
     * node from a fresh MOTreeNode built around the same object.
     */
    class MOTreeNode {
        MeasurementObject mo = null;
        List childNodeList = null;

        MOTreeNode(MeasurementObject mo) {
            this.mo = mo;
            childNodeList = new ArrayList();

        }

        public boolean equals(Object object) {
            if (object == null) {
                return false;
            } else if (object instanceof MOTreeNode) {
                MOTreeNode node = (MOTreeNode) object;
                return node.mo.equals(this.mo);
            } else {
                return false;
            }
        }

        void addChildNode(MOTreeNode childNode) {
            childNodeList.add(childNode);
        }
    }

    /**
     * Indexes a flat list by parent. For each object it climbs the parent chain, adding each node
     * once to its parent's child list, until the parent is the root object or null. The last node
     * is then filed under that value, so top-level objects can be found from the root. Example:
     * for port > board > NE > group G > root, the loop files port under board, board under NE and
     * NE under G, and the step after it files G under root.
     */
    public void initCache(List list) {
        long start = System.currentTimeMillis();
        // Each call starts a new map, dropping any earlier index.
        nodeCache = new HashMap();
        int n = list.size();

        for (int i = 0; i < n; i++) {
            MeasurementObject node = (MeasurementObject) list.get(i);
            MeasurementObject parent = node.getParentMeasurementObject();
            while (parent != null
                   && parent != MeasurementObject.getRootMeasurementObject()){
                if (nodeCache.keySet().contains(parent)) {
                    List l = (List) nodeCache.get(parent);
                    if (!l.contains(node)) {
                        l.add(node);
                    }
                }
                else {
                    List l = new ArrayList();
                    l.add(node);
                    nodeCache.put(parent, l);
                }
                node = parent;
                parent = node.getParentMeasurementObject();
            }
            //the node which is a child of the root node is cached as well
            if (nodeCache.keySet().contains(parent)) {
                List l = (List) nodeCache.get(parent);
                if (!l.contains(node)) {
                    l.add(node);
                }
            }
            else {
                List l = new ArrayList();
                l.add(node);
                nodeCache.put(parent, l);
            }        
        }
        System.out.println(nodeCache.keySet().size());
        System.out.println((System.currentTimeMillis() - start) / 1000);
    }

    /**
     * Returns the cached child list of parent, or null when parent has no entry; initCache must
     * have run first. The cached list itself is sorted in place and returned.
     */
    public List getChildMOFromCache(MeasurementObject parent) {
        List l = (List) nodeCache.get(parent);
        if (l == null) {
            return l;
        }
        Collections.sort(l, new Comparator() {
            public int compare(Object o1, Object o2) {
                MeasurementObject mo1 = (MeasurementObject) o1;
                MeasurementObject mo2 = (MeasurementObject) o2;
                // Groups sort before NEs; any other pair is ordered by display name, or by name
                // when the display name is null. Example: [NE b, NEGROUP z, NE a] becomes [z, a,
                // b].
                if (mo1.getMeasurementObjectType().equals("NEGROUP") &&
                    mo2.getMeasurementObjectType().equals("NE")) {
                    return -1;
                }
                else if (mo1.getMeasurementObjectType().equals("NE") &&
                         mo2.getMeasurementObjectType().equals("NEGROUP")) {
                    return 1;
                }
                else{
                String moName1;
                if (mo1.getDisplayName() != null) {
                    moName1 = mo1.getDisplayName();
                }
                else {
                    moName1 = mo1.getName();
                }

                String moName2;
                if (mo2.getDisplayName() != null) {
                    moName2 = mo2.getDisplayName();
                }
                else {
                    moName2 = mo2.getName();
                }
                return moName1.compareTo(moName2);
            }
            }
        });
        return l;

    }
}

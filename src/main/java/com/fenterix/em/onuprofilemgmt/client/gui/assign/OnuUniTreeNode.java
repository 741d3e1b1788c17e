/*
 * Swing tree node for one ONU row (level -1) or one UNI row (level 1), exposing its columns
 * through a field map keyed by the localized titles in FIELDS. The field map is rebuilt from the
 * data model each time setDataModel runs, and the level chooses which fields are filled. Children
 * are held in the node's own list and fParent, and getChildAt, getChildCount, getParent and
 * getIndex read these instead of the superclass storage. retrieveOnu fills a node with ONU
 * children from a paged remote query, and retrieveUni and refreshUni load UNI records for an ONU
 * node through DBUtil.buildUni. The constructor stores the level before the model, because
 * setDataModel reads fLevel to pick the field builder.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.assign;

import com.fenterix.em.onuprofilemgmt.client.gui.profile.type.ConverUtil;
import com.fenterix.em.onuprofilemgmt.client.util.ActionValidUtil;
import com.fenterix.em.onuprofilemgmt.client.util.DBUtil;
import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.RES;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class OnuUniTreeNode extends DefaultMutableTreeNode {

    private static final long                serialVersionUID = 5227921629206002288L;

    /**
     * Tree node fields definition
     */
    public static final String[] FIELDS           = { "ID", //0
            RES.getString("ONU_MAC"), //1
            RES.getString("ONU_LOID"), //2
            RES.getString("Onu_Label"), //3
            RES.getString("Onu_ConfigType"), //4
            RES.getString("Onu_RealType"), //5
            RES.getString("Assigned_Profiles"), //6
            RES.getString("OLT_IP"), //7
            RES.getString("Port_Index"), //8
            RES.getString("Assign_Result") };

    /**
     * Field Map:key = field,value = field's value
     */
    private Map<String, Object>              fFieldMap        = new HashMap<String, Object>();

    /**
     * Backing list for every tree-model override below; the superclass child storage is never
     * used.
     */
    private List<OnuUniTreeNode>             fChildren        = new ArrayList<OnuUniTreeNode>();

    private OnuUniTreeNode                   fParent;

    /**
     * Only -1 and 1 fill fields; any other level leaves the field map empty.
     */
    private int                              fLevel;                                            //-1 means Onu,1 means Uni
    private ICommonPortModel                 fDataModel;

    /**
     * The model here is an empty anonymous ICommonPortModel; with a level other than -1 or 1,
     * setDataModel fills nothing and toString gives an empty label.
     */
    public OnuUniTreeNode(final int aLevel, final OnuUniTreeNode aParent){
        this(aLevel, aParent, new ICommonPortModel() {

        });
    }

    public OnuUniTreeNode(final int aLevel, final OnuUniTreeNode aParent,
            final ICommonPortModel aDataModel){
        fLevel = aLevel;
        fParent = aParent;
        setDataModel(aDataModel);
    }

    /**
     * Writes all ten FIELDS keys, so a rebuild overwrites every entry; blank LOID, label and
     * profile names become localized placeholder text, and the aggregate assign status is turned
     * into a resource key by ConverUtil before lookup.
     */
    private void initOnuFieldMap() {
        OnuProfileAssignInfoModel onuModel = (OnuProfileAssignInfoModel)fDataModel;
        String loid = onuModel.getLoid();
        String onulabel = onuModel.getOnulabel();
        String profilenames = onuModel.getProfilenames();
        
        fFieldMap.put(FIELDS[0], onuModel.getOltlogicalportid());
        fFieldMap.put(FIELDS[1], onuModel.getOnumac());
        fFieldMap.put(FIELDS[2], isNull(loid) ? RES.getString("LoID_null") : loid);
        fFieldMap.put(FIELDS[3], isNull(onulabel) ? RES.getString("Onu_Label_null") : onulabel);
        fFieldMap.put(FIELDS[4], convertOnuType(onuModel.getOnutype(), true));
        fFieldMap.put(FIELDS[5], convertOnuType(onuModel.getRealOnuType(), false));
        fFieldMap.put(FIELDS[6], isNull(profilenames) ? RES.getString("Profile_Name_null") : profilenames);
        fFieldMap.put(FIELDS[7], onuModel.getOltip());
        fFieldMap.put(FIELDS[8], onuModel.getLogicalport());
        fFieldMap.put(FIELDS[9], RES.getString(ConverUtil.convertAssignResult(onuModel.getAssignstatusagg())));
    }

    /**
     * A null, blank or "0" type gives the unconfigured text when isConfig is true and the
     * unplugged text otherwise. Any other value goes through ActionValidUtil.convertHwType, and a
     * value returned unchanged counts as an unknown type: if the lookup returns its input "X"
     * unchanged, the label is the unknown-type text.
     */
    private String convertOnuType(final String onuType,final boolean isConfig) {
        if (isNull(onuType) || "0".equals(onuType)){
            if (isConfig) return RES.getString("ONU_Un_Config");
            return RES.getString("ONU_Un_Plugin");
        } else {
            String convertHwType = ActionValidUtil.convertHwType(onuType);
            if (onuType.equals(convertHwType)){
                return RES.getString("ONU_Un_Know_Type");
            } else return convertHwType;
        }
    }

    /**
     * Whitespace-only strings count as empty, so a LOID of "  " gets the placeholder.
     */
    private boolean isNull(final String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * Sets only keys 1, 6 and 9, with the UNI port in key 1 (the display label); other keys keep
     * any earlier values, and profile names get no placeholder.
     */
    private void initUniFieldMap() {
        OnuProfileUniInfo uniModel = (OnuProfileUniInfo)fDataModel;
        fFieldMap.put(FIELDS[1], uniModel.getUniport());    
        
        fFieldMap.put(FIELDS[6], uniModel.getProfilenames());
        fFieldMap.put(FIELDS[9],RES.getString(ConverUtil.convertAssignResult(uniModel.getAssignStatusAgg())));
    }

    public String toString() {
        // The column-1 value (MAC or UNI port) is itself passed to RES.getString as a key before
        // display.
        return fFieldMap.get(FIELDS[1]) == null ? "" : RES.getString(fFieldMap.get(FIELDS[1]).toString());
    }

    protected List<OnuUniTreeNode> getChildren() {
        if (fChildren != null){return fChildren;
        } else return null;
    }

    /**
     * @param aChildren
     *            the children to set
     */
    public void setChildren(final List<OnuUniTreeNode> aChildren) {
        // Stores the given list itself, so later changes to that list change this node's children.
        fChildren = aChildren;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        return fLevel;
    }

    /**
     * @param fLevel
     *            the level to set
     */
    public void setLevel(final int fLevel) {
        // Does not rebuild the field map; the new level takes effect at the next setDataModel.
        this.fLevel = fLevel;
    }

    /**
     * @return the field map
     */
    public Map<String, Object> getFieldMap() {
        return fFieldMap;
    }

    /**
     * @param fFieldMap
     *            the field map to set
     */
    public void setFieldMap(final Map<String, Object> fFieldMap) {
        this.fFieldMap = fFieldMap;
    }

    /**
     * Fetches one page of ONU assignment records for the search condition and makes each one a
     * child.
     */
    public void retrieveOnu(ProfileAssignSearchCondition cond,int aPage,int cpp)
    {
        Vector<OnuProfileAssignInfoModel> contents = null;
        try
        {
            contents = ProfileUtils.getProfileOp().getLogicalPortAssignInfo(cond,aPage,cpp);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // Children are cleared even after a RemoteException, so a failed query leaves the node
        // empty.
        fChildren.clear();
        if (contents == null)
        {
            return;
        }
        for (OnuProfileAssignInfoModel m : contents)
        {
            // Each record becomes a level -1 node whose parent is this node.
            fChildren.add(new OnuUniTreeNode(-1, this, m));
        }
    }
    
    /**
     * On an ONU node, fetches its UNI records. If children already exist, child i is updated from
     * record i by position and a null record leaves that child unchanged. Otherwise one level-1
     * child is created per record.
     */
    public void retrieveUni() {
        Vector<OnuProfileUniInfo> uniInfos = DBUtil.buildUni((OnuProfileAssignInfoModel)fDataModel);
        if (fChildren.size() > 0){
            for (int i = 0; i < fChildren.size(); i++) {
                OnuUniTreeNode uniNode = fChildren.get(i);
                if (uniInfos.get(i) != null) {
                    uniNode.setDataModel(uniInfos.get(i));
                }
            }
        } else {
            for (OnuProfileUniInfo uniInfo : uniInfos) {
                fChildren.add(new OnuUniTreeNode(1, this, uniInfo));
            }
        }
    }

    public TreeNode getChildAt(int childIndex) {
        return fChildren.get(childIndex);
    }

    public int getChildCount() {
        return fChildren.size();
    }

    public TreeNode getParent() {
        return fParent;
    }

    /**
     * Matches with equals, which this class does not override, so a node is found only if it is
     * the same child object.
     */
    public int getIndex(TreeNode node) {
        if (node == null || !(node instanceof OnuUniTreeNode)) {
            return -1;
        }
        for (int i = 0; i < fChildren.size(); i++) {
            if (node.equals(fChildren.get(i)))
                return i;
        }
        return -1;
    }

    /**
     * @return the fDataModel
     */
    public ICommonPortModel getDataModel() {
        return fDataModel;
    }

    /**
     * @param fDataModel
     *            the fDataModel to set
     */
    public void setDataModel(final ICommonPortModel fDataModel) {
        // Replaces the model and rebuilds the field map for the current level.
        this.fDataModel = fDataModel;
        if (fLevel == -1) {
            initOnuFieldMap();
        }else if (fLevel == 1) {
            initUniFieldMap();
        }
    }

    /**
     * Only ONU nodes reload, looking the model up again by logical port id; a null result keeps
     * the old model and fields.
     */
    public void refresh() {              
        if (fLevel == -1) {
            OnuProfileAssignInfoModel onuModel = (OnuProfileAssignInfoModel)fDataModel;
            OnuProfileAssignInfoModel newModel = DBUtil.getOnuModel(onuModel.getOltlogicalportid());
            if (newModel != null) {
                setDataModel(newModel);
            }
        }
    }

    /**
     * Same positional update as retrieveUni's first branch, but never creates children, so a node
     * with no children is left unchanged.
     */
    public void refreshUni() {
        Vector<OnuProfileUniInfo> uniInfos = DBUtil.buildUni((OnuProfileAssignInfoModel)fDataModel);
        for (int i = 0; i < fChildren.size(); i++) {
            OnuUniTreeNode uniNode = fChildren.get(i);
            if (uniInfos.get(i) != null) {
                uniNode.setDataModel(uniInfos.get(i));
            }
        }
    }

}

/*
 * A measurement object that groups other measurement objects, adding a group type, a construct
 * type, a formula string, a valid or invalid status and a full name. Component objects sit in an
 * array that addComponentObject grows by copying, and hasSameComponents compares two groups by the
 * full names of their components. clone rebuilds the inherited identity through the six-argument
 * constructor and then copies each group field, sharing the component array. getReferInstance
 * identifies the group to the reference service by its full name under the CMO module name.
 */
package com.fenterix.inms.upm.common.customized.cmo;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.common.reference.interfaces.Referencable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p>Description: Hierarchial collection of measurement objects.
 * some instance sample are as follows:
 * Atom Interface & Virtual Port, Atom & Virtual Port,
 * DSLAM Interface & Virtual Port, Carrier & Atom & Virtual Port, NE or EMS.
 * Group Objects All can be grouped by their measurement types.</p>
 */
public class GroupObject
    extends MeasurementObject
    implements Serializable, Referencable{

  /**
   * Module name paired with fullName in getReferInstance.
   */
  public static String REFER_MODULE_NAME = "CMO";

  /**
   * Key for getReferInstance; no constructor sets it, so it stays empty until setFullName or clone
   * assigns it.
   */
  private String fullName="";
  /**
   * measurement component objects for measuring.
   */
  private MeasurementObject[] componentObjects = null;
  /**
   * construct type of the group Object, specified by operation statement: Tree_Select or List_Add.
   */
  private String constructType = "Tree_Select";
  /**
   * the related measurament type of the group, which is not sharable.
   */
  private GroupType groupType = null;
  /**
   * the formulas to calculate the measurement results, when there's
   * more than compoment object.
   */
  private String formulars = "";
  /**
   * the status of the group object , 0: invalid; 1 valid.
   */
  private int status = this.VALID_STATUS ;
  /**
   * vlid status
   */
  public static final int VALID_STATUS=1;
  /**
   * invalid status
   */
  public static final int INVALID_STATUS=0;

  public static final String DERIVING = "derive";

  //------------------------------------------------------------------------
  // constructor methods
  //------------------------------------------------------------------------

  public GroupObject() {
    // No parent, name or type; component objects stay null and status starts at VALID_STATUS.
    super(null, null, null);
  }

  public GroupObject(String name, MeasurementObject[] cos) {
    // Builds a group with no parent or type that holds the given array itself, so later changes to
    // that array show through getComponentObjects.
    super(null, name, null);
    componentObjects=cos;
  }

  public GroupObject(MeasurementObject parentMeasurementObject,
                     String name,
                     String measurementObjectType){
    super(parentMeasurementObject, name,
          measurementObjectType);
  }

  public GroupObject(MeasurementObject parentMeasurementObject,
                     String name,
                     String displayName,
                     String measurementObjectType) {
    super(parentMeasurementObject, name,
          displayName,
          measurementObjectType);
  }

  public GroupObject(MeasurementObject parentMeasurementObject,
                     String name,
                     String displayName,
                     String measurementObjectType,
                     String distinctName) {
    super(parentMeasurementObject, name,
          displayName,
          measurementObjectType,
          distinctName);
  }

  public GroupObject(MeasurementObject parentMeasurementObject,
                     String name,
                     String displayName,
                     String measurementObjectType,
                     String distinctName,
                     HashMap extendInfo) {
    super(parentMeasurementObject, name,
          displayName,
          measurementObjectType,
          distinctName,
          extendInfo);
  }

  //------------------------------------------------------------------------
  // getters, setters methods
  //------------------------------------------------------------------------
  public void setAttribute(GroupType groupTypeID,String constructType,
                            int status,String formulary){
    // Sets four group fields in one call; groupTypeID holds a GroupType object, not a number.
    this.groupType = groupTypeID;
    this.constructType = constructType;
    this.status = status;
    this.formulars = formulary;
  }

  public String toString(){
    // Joins the group type's string form and the name with "$$", so a null group type prints as
    // "null$$name".
    return this.groupType+"$$"+this.getName();
  }

  public GroupType getGroupType() {
    return groupType;
  }

  public void setGroupType(GroupType groupType) {
    this.groupType = groupType;
  }

  public MeasurementObject[] getComponentObjects() {
    return componentObjects;
  }

  public void setComponentObjects(MeasurementObject[] componentObjects) {
    this.componentObjects =componentObjects;
  }

  public void addComponentObject(MeasurementObject so){
    // Appends by allocating an array one slot longer and copying the old entries; with two
    // components the new array has three slots and so lands at index 2. A null so is stored like
    // any other value.
    int number = 0;
    // A null or empty array is replaced by a one-element array holding so.
    if(componentObjects == null || componentObjects.length == 0){
      componentObjects = new MeasurementObject[1];
      componentObjects[0] = so;
      return;
    }
    number = componentObjects.length + 1;
    MeasurementObject[] comps = new MeasurementObject[number];
    for(int i = 0;i < number - 1;i ++){
      comps[i] = componentObjects[i];
    }
    comps[number - 1] = so;
    componentObjects = comps;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getFormulars() {
    return formulars;
  }

  public void setFormulars(String formulars) {
    this.formulars = formulars;
  }

  public String getConstructType() {
    return constructType;
  }

  public void setConstructType(String constructtype) {
    constructType = constructtype;
  }

  public String getFullName() {
    return this.fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public Object clone(){
    // The component array is set on the clone as the same reference, so both groups share it until
    // either calls addComponentObject or setComponentObjects, which install a new array.
    GroupObject cloneOne=new GroupObject(this.getParentMeasurementObject(),this.getName(),
                                  this.getDisplayName(),
                                  this.getMeasurementObjectType(),
                                  this.getDistinctName(),
                                  this.getExtendInfo());
    cloneOne.setVersion(this.getVersion());
    cloneOne.setFullName(this.getFullName());
    cloneOne.setGroupType(this.getGroupType());
    cloneOne.setConstructType(this.getConstructType());
    cloneOne.setComponentObjects(this.getComponentObjects());
    cloneOne.setFormulars(this.getFormulars());
    cloneOne.setStatus(this.getStatus());

    return cloneOne;
  }

  public ReferInstance getReferInstance() {
    // The reference is built from fullName, not from the inherited name.
    return new ReferInstance(fullName,REFER_MODULE_NAME);
  }

  public boolean hasSameComponents(GroupObject obj){
    if (obj == null)
      return false;

    // Both arrays null counts as the same; exactly one null falls through to the final false.
    if ( (obj.componentObjects == null) && (this.componentObjects == null))
      return true;

    if ( ( obj.componentObjects != null) && (this.componentObjects != null)){
      // Arrays of different length differ even when they name the same objects.
      if (this.componentObjects.length != obj.componentObjects.length)
        return false;
      // For each non-null component of this group, looks for an entry of obj with the same full
      // name, so order does not matter. Matches are not counted: this [A, A] against obj [A, B]
      // gives true, while the reverse gives false because B has no match.
      for(int i = 0; i < this.componentObjects.length; i++){
        MeasurementObject mo = this.componentObjects[i];
        if (mo == null)
          continue;
        boolean equal = false;
        // Keeps scanning after a match; equal only records that one was found.
        for (int j = 0; j < obj.componentObjects.length; j++){
          MeasurementObject tempmo = obj.componentObjects[j];
          if (tempmo != null)
            if (mo.getMesObjectFullName().equals(tempmo.getMesObjectFullName()))
              equal = true;
        }
        if (equal == false)
          return false;
      }
      return true;
    }
    return false;
  }

}

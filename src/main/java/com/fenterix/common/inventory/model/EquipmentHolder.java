/*
 * Inventory record that adds a rack id and an accepted-type list to the base attributes. Its value
 * and key lists have ten positions, and the array form of setValueList consumes them in that
 * order.
 */
package com.fenterix.common.inventory.model;

public class EquipmentHolder extends AbstractMO {
    private String rackId;
    private String acceptTypeList;

    private String keyRackId = "rackid";
    private String keyAcceptType = "accepttype";

    public String getRackId() {
        return rackId;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
        firePropertiesChange(keyRackId, rackId);
    }

    public String getAcceptTypeList() {
        return acceptTypeList;
    }

    public void setAcceptTypeList(String acceptTypeList) {
        this.acceptTypeList = acceptTypeList;
        firePropertiesChange(keyAcceptType, acceptTypeList);
    }

    public String[] getValueList() {
        return new String[]{
                getDN(), getIndex(), getUserLabel(), getType(), getAdmState(), getAdditional(), getParentKey(), getMEID(),
                rackId, acceptTypeList};
    }

    /**
     * The last key is accepttypelist, but the setter stores the value under accepttype.
     * setValueList(key, value) accepts either name.
     */
    public String[] getPropKeyList() {
        return new String[]{
                "dn", "idx", "userlabel", "type", "admstate", "additional", "parentkey", "medn",
                keyRackId, "accepttypelist"};
    }

    public int setValueList(String[] valueList) {
        // Starts at the base count of 8; a null slot is skipped, and the method returns 10.
        int i = super.setValueList(valueList);
        if (valueList[i] != null)
            firePropertiesChange(keyRackId, rackId = valueList[i]);
        i++;
        if (valueList[i] != null)
            firePropertiesChange(keyAcceptType, acceptTypeList = valueList[i]);
        i++;
        return i;
    }

    public static final String viewName = "INV_EQUIPMENTHOLDER";

    /**
     * Keys matching neither field, base keys included, are also stored in totalProp under the key
     * as given.
     */
    public void setValueList(String key, String value) {
        super.setValueList(key, value);
        if (key.equalsIgnoreCase(keyAcceptType) || key.equalsIgnoreCase("accepttypelist"))
            setAcceptTypeList(value);
        else if (key.equalsIgnoreCase(keyRackId)) {
            setRackId(value);
        } else firePropertiesChange(key, value);
    }
}

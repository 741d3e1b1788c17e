package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The customized measurement items of the measurement configuration file: the items of the
 * measurement types that are CustomizedMI.
 */
public class CMIInfoKit {
    private static CMIInfoKit instance = new CMIInfoKit();

    public static CMIInfoKit getInstance() {
        return instance;
    }

    public List getAllCMI() {
        List result = new ArrayList();
        List types = MeasurementInfoKit.getInstance().getAllCommonMeasurementType();
        for (int i = 0; types != null && i < types.size(); i++) {
            result.addAll(getAllCMIByMT((MeasurementType) types.get(i)));
        }
        return result;
    }

    public List getAllCMIByMT(MeasurementType mt) {
        List result = new ArrayList();
        List items = mt.getMeasurementItemList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof CustomizedMI) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /** The customized item of that name, or null; the file holds no other kinds. */
    public CustomizedMI getCMIByName(String name, int operationType) {
        List all = getAllCMI();
        for (int i = 0; i < all.size(); i++) {
            CustomizedMI cmi = (CustomizedMI) all.get(i);
            if (cmi.getNamePair().name.equals(name)) {
                return cmi;
            }
        }
        return null;
    }

    /** The names used by more than one customized item. */
    public List getDuplictedCMIName_list() {
        List result = new ArrayList();
        Set seen = new HashSet();
        List all = getAllCMI();
        for (int i = 0; i < all.size(); i++) {
            String name = ((CustomizedMI) all.get(i)).getNamePair().name;
            if (!seen.add(name) && !result.contains(name)) {
                result.add(name);
            }
        }
        return result;
    }
}

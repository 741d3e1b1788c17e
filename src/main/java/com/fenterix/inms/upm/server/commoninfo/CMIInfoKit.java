package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The customized measurement items of the measurement configuration file (the file source of
 * CMIDataSourceMgr); the stored ones are CMIDBDataSource's.
 */
public class CMIInfoKit {
    /**
     * Created eagerly when the class loads; every caller shares this one instance.
     */
    private static CMIInfoKit instance = new CMIInfoKit();

    public static CMIInfoKit getInstance() {
        return instance;
    }

    /**
     * One list over all common measurement types, in the order MeasurementInfoKit gives them; a
     * null type list gives an empty list.
     */
    public List getAllCMI() {
        List result = new ArrayList();
        List types = MeasurementInfoKit.getInstance().getAllCommonMeasurementType();
        for (int i = 0; types != null && i < types.size(); i++) {
            result.addAll(getAllCMIByMT((MeasurementType) types.get(i)));
        }
        return result;
    }

    /**
     * The customized items the measurement configuration defines for the type: none, as
     * mesItems_upm.xml (MeasurementInfoKit) defines no customized items; the customized items in
     * a type's item list are the stored ones that CMIDBDataSource adds and gives itself.
     */
    public List getAllCMIByMT(MeasurementType mt) {
        return new ArrayList();
    }

    /** The customized item of that name, or null; the file holds no other kinds. */
    public CustomizedMI getCMIByName(String name, int operationType) {
        List all = getAllCMI();
        for (int i = 0; i < all.size(); i++) {
            CustomizedMI cmi = (CustomizedMI) all.get(i);
            // Exact, case-sensitive match on the name; the first item found wins.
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
            // add is false from a name's second use on, and contains keeps each such name once: a,
            // b, a, a gives [a].
            if (!seen.add(name) && !result.contains(name)) {
                result.add(name);
            }
        }
        return result;
    }
}

/*
 * Supplies child measurement objects for a TCA job group tree by asking the TCA server agent,
 * choosing one of three queries by the mode given to the constructor. Create mode queries by
 * object and a MeasurementType built from the TCAJobGroup; modify and general modes query by job
 * group and object. A missing or wrong data source, an unknown mode, a thrown exception, or a
 * non-List or empty reply gives an empty array.
 */
package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.client.tca.TCAMainFrame;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;

import java.util.List;

/**
 * <p>Description: To choose measurement object for TCA</p>
 *
 */

public class MOTreePanel4Tca extends BaseMOTreePanel {
    final public static int create_mode = 1;
    final public static int modify_mode = 2;
    final public static int general_mode = 3;

    /**
     * Stays -1 unless set by the constructor; any value other than the three constants makes
     * getChildMO return an empty array.
     */
    private int mode = -1;


    public MOTreePanel4Tca(int _mode) {
        mode = _mode;
    }


    public MeasurementObject[] getChildMO(MeasurementObject parentMO) {
        if (param.getDataSource() == null) {
            return new MeasurementObject[0];
        }
        if (!(param.getDataSource() instanceof TCAJobGroup)) {
            return new MeasurementObject[0];
        }
        TCAJobGroup jobgroup = (TCAJobGroup) param.getDataSource();
        MeasurementType mt = new MeasurementType(jobgroup.
            getOmcType().name, jobgroup.getNeType().name,
                                                 jobgroup.getMeasurementTypeSetName().name,
                                                 jobgroup.getMeasurementTypeName().name,
                                                 jobgroup.getVersion(), 
                                                 jobgroup.getMeasurementType().getAdditionalInfo());
        MeasurementObject mo = parentMO;
        Object[] paras = new Object[6];
        paras[0] = mo;
        paras[1] = mt;
        Object returnObject = null;
        try {
            switch (mode) {
            case create_mode:
                returnObject = TCAMainFrame.tcaServerAgent.getMoInfoForCreator(mo,mt,null);
                break;
            case modify_mode:
                returnObject = TCAMainFrame.tcaServerAgent.getMoInfoForModify(jobgroup,mo,null);
                break;
            case general_mode:
                returnObject = TCAMainFrame.tcaServerAgent.getMoInfoForGeneralOper(jobgroup,mo,null);
                break;
            default:
                return new MeasurementObject[0];
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            return new MeasurementObject[0];
        }
        if (!(returnObject instanceof List)) {
            System.err.println("The return object is not List");
            return new MeasurementObject[0];
        }

        List list = (List) returnObject;
        if (list == null || list.size() == 0) {
            return new MeasurementObject[0];
        }

        // The array's runtime type is MoInfo[], so every reply element must be a MoInfo; storing
        // another MeasurementObject subtype would throw ArrayStoreException.
        MeasurementObject[] moes = new MoInfo[list.size()];
        for (int i = 0; i < list.size(); i++) {
            moes[i] = (MeasurementObject) list.get(i);
            // A reply object without a parent link is attached to parentMO, so each child points
            // back to the node being expanded.
            if (moes[i].getParentMeasurementObject() == null) {
                moes[i].setParentMeasurementObject(parentMO);
            }
        }
        return moes;
    }
}

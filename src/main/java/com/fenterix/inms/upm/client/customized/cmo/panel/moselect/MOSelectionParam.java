package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.datasource.DataSource;

import java.util.List;
import java.util.Map;

/**
 * What a measurement object selection panel works on: the kind of selection (type: 1 object
 * grouping, 2 job, 4 template, 5 TCA), the data source and measurement type whose objects are
 * offered, the group type, the input mode ("Tree_Select" or "Table_Input"), the objects selected so
 * far, whether they may be changed, and for jobs the NEs that already have a job.
 */
public class MOSelectionParam
{
    /**
     * 0 from the no-arg constructor matches none of the kinds listed above.
     */
    private int type;

    private List selectedMO;

    private GroupType groupType;

    private DataSource dataSource;

    private MeasurementType measurementType;

    private String inputMode;

    /**
     * Editable unless set otherwise.
     */
    private boolean editable = true;

    private Map neJobMap;

    public MOSelectionParam()
    {
    }

    public MOSelectionParam(int type, List selectedMO, GroupType groupType)
    {
        this.type = type;
        // The list is kept as given, not copied, so later changes to it show through
        // getSelectedMO.
        this.selectedMO = selectedMO;
        this.groupType = groupType;
    }

    public GroupType getGroupType()
    {
        return groupType;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * May be null. BaseMOTreePanel treats null as nothing selected.
     */
    public List getSelectedMO()
    {
        return selectedMO;
    }

    public void setSelectedMO(List selectedMO)
    {
        this.selectedMO = selectedMO;
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    public MeasurementType getMeasurementType()
    {
        return measurementType;
    }

    public void setMeasurementType(MeasurementType measurementType)
    {
        this.measurementType = measurementType;
    }

    public String getInputMode()
    {
        return inputMode;
    }

    public void setInputMode(String inputMode)
    {
        this.inputMode = inputMode;
    }

    public boolean isEditable()
    {
        return editable;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public Map getNEJobMap()
    {
        return neJobMap;
    }
}

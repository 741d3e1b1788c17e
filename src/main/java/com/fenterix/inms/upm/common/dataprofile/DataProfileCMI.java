package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;

import java.io.Serializable;

/**
 * DataProfileCMI, a customized measurement item with a formula.
 */
public class DataProfileCMI extends MeasurementItem implements  Serializable
{
	/**
	 * The constructors overwrite this default, and the formula passed in may be null.
	 */
	private String m_formula = "";
	public void setFormula(String formula)
	{
		m_formula = formula;
	}
	
	public String getFormula()
	{
		return m_formula;
	}
	
    /**
	 * DataProfileCMI constructor.
	 * @param  name measureItem name
	 * @param  lable measureItem display name
	 * @param  dataType measureItem data type.
	 * @param  pretreatType pretreat type, also used as total function.
	 * @param  calculateType calculate type.
	 * @param  formula formula.
	 */
	public DataProfileCMI(String name,String lable,int dataType,int pretreatType,int calculateType,String formula)
    {
		super.setNamePair( new NamePair(name,lable));
		super.setDataType((byte)dataType);
		super.setPretreatType((byte)pretreatType);
		super.setTotalFunction((byte)pretreatType);
        super.setCalculateType((byte)calculateType);
		this.m_formula = formula;
	}
    
    /**
     * Copies each attribute from cmi, so the total function may differ from the pretreat type.
     */
    public DataProfileCMI(CustomizedMI cmi)
    {
        super.setNamePair( cmi.getNamePair());
        super.setDataType(cmi.getDataType());
        super.setPretreatType(cmi.getPretreatType());
        super.setTotalFunction(cmi.getTotalFunction());
        super.setCalculateType(cmi.getCalculateType());
        this.m_formula = cmi.getFormula();
    }
}

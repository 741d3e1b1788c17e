/*
 * Converts raw numeric readings of transceiver and optical-level properties into decimal strings
 * with three fractional digits. format picks a branch first by bean type (OltPonLinkCfgTableBean
 * or OnuAniCfgTable) and then by property name. Each branch applies a fixed scale, sign or
 * logarithmic formula to the Long value and passes the result through double2Str. Any other bean
 * or property gets its raw property value back unchanged.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPonLinkCfgTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuAniCfgTable;

import java.text.DecimalFormat;

public class UnitConvertFormatter  extends SnmpFieldFormatter
{

    /**
     * Formats with at least one integer digit and exactly three decimals, so 0.5 becomes "0.500";
     * DecimalFormat rounds half-even by default.
     */
    protected String double2Str(double data)
    {
        DecimalFormat df3 = new DecimalFormat("#0.000");
        return df3.format(data);
    }

    public UnitConvertFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        if( aMibBean instanceof OltPonLinkCfgTableBean )
        {
            if( aProperty.equals("oltPontransceiverTemperature") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // Raw 6400 gives 6400 / 256.0 = 25.000.
                return double2Str( value.longValue() / 256.0 );
            }
            if( aProperty.equals("oltPontransceiverSupplyVoltage") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // Raw 33000 gives 3.300.
                return double2Str( value.longValue() / 10000.0 );
            }
            if( aProperty.equals("oltPontxBiasCurrent") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // value * 2 is computed in long arithmetic before the double division, so raw 500
                // gives 1.000.
                return double2Str( value * 2 / 1000.0 );
            }
            if( aProperty.equals("oltPontxOpticalPower") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // A zero reading returns the Integer 0 rather than a string, since log10(0) would
                // be negative infinity. Otherwise raw 10000 gives 10*4 - 40 = 0.000 and raw 1000
                // gives -10.000.
                if( value.longValue() == 0)
                {
                    return 0;
                }
                else
                {
                    return double2Str( 10 * Math.log10(value.longValue()) - 40 );
                }
            }
        }
        if( aMibBean instanceof OnuAniCfgTable )
        {
            if( aProperty.equals("onuAniRxOpticalSignalLevel") ||
                    aProperty.equals("onuAniTxOpticalLevel") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // shortValue keeps only the low 16 bits as a signed number, so raw 65526 becomes
                // -10 and formats as -0.020, while raw 500 gives 1.000.
                return double2Str( value.shortValue() * 0.002 );
            }
            if( aProperty.equals("onuAniLowerTxOpticalThreshold") ||
                    aProperty.equals("onuAniUpperTxOpticalThreshold") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                return double2Str( value.longValue() / 2.0 );
            }
            if( aProperty.equals("onuAniLowerRxOpticalThreshold") ||
                    aProperty.equals("onuAniUpperRxOpticalThreshold") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // The halved value is negated, so raw 50 gives -25.000. The Tx thresholds above
                // keep their sign, so 50 gives 25.000 there.
                return double2Str( 0 - value.longValue() / 2.0 );
            }
            if( aProperty.equals("onuAniOltRxOpticalSignalLevel") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // Uses the same zero guard and logarithmic formula as oltPontxOpticalPower, and
                // onuAniOltTxOpticalLevel below repeats it.
                if( value.longValue() == 0)
                {
                    return 0;
                }
                else
                {
                    return double2Str( 10 * Math.log10(value.longValue()) - 40 );
                }
            }
            if( aProperty.equals("onuAniOltTxOpticalLevel") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                if( value.longValue() == 0)
                {
                    return 0;
                }
                else
                {
                    return double2Str( 10 * Math.log10(value.longValue()) - 40 );
                }
            }
            if( aProperty.equals("onuAniPontransceiverTemperature") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                return double2Str( value.longValue() / 256.0 );
            }
            if( aProperty.equals("onuAniPontransceiverSupplyVoltage") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                // Scaled by 20/1000 rather than the OLT's 1/10000, so raw 165 gives 3.300.
                return double2Str( value * 20 / 1000.0 );
            }
            if( aProperty.equals("onuAniPontxBiasCurrent") )
            {
                Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
                return double2Str( value * 2 / 1000.0 );
            }
        }
        // Reached for any other bean class, and for property names not matched inside either
        // branch; the value is returned without formatting.
        return MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    }
}

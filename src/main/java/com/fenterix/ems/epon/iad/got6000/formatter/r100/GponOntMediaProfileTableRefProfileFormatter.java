/*
 * Resolves the two profile references held in a media profile row into display text: the voice
 * control profile and the RTP profile. format picks the reference from the property name. Each
 * helper builds the matching table bean, keys it with the id read from the media row, retrieves it
 * over SNMP and returns its toString.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntMediaProfileTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntRtpProfileTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntVoiceProfileTable;

public class GponOntMediaProfileTableRefProfileFormatter extends SnmpFieldFormatter
{
    public GponOntMediaProfileTableRefProfileFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    /**
     * Uses the row's GponOntVoiceControlProfileId as the voice profile index and retrieves that
     * row. A MibBeanException is not caught here; it passes up through format to the caller.
     */
    public String getVoiceProfileDisplayText(GponOntMediaProfileTable bean) throws MibBeanException
    {
        GponOntVoiceProfileTable voiceBean = new GponOntVoiceProfileTable(fApplication.getSnmpProxy());
        int vid = bean.getGponOntVoiceControlProfileId().intValue();
        voiceBean.setGponOntVoiceProfileIndex(vid);
        voiceBean.retrieve();
        return voiceBean.toString();

    }

    /**
     * Follows the same steps as the voice helper, but uses GponOntVoiceRtpProfileId and a
     * GponOntRtpProfileTable bean.
     */
    public String getVoiceRtpProfileDisplayText(GponOntMediaProfileTable bean) throws MibBeanException
    {
        GponOntRtpProfileTable voiceBean = new GponOntRtpProfileTable(fApplication.getSnmpProxy());
        int vid = bean.getGponOntVoiceRtpProfileId().intValue();
        voiceBean.setGponOntRtpProfileIndex(vid);
        voiceBean.retrieve();
        return voiceBean.toString();
    }

    /**
     * Only GponOntMediaProfileTable beans are handled, and property names are matched
     * case-insensitively. Other bean types, and any other property name, give an empty string.
     * Unlike the index formatters, this method applies no range check and does not catch retrieval
     * errors.
     */
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        if(aMibBean instanceof GponOntMediaProfileTable)
        {
            GponOntMediaProfileTable bean = (GponOntMediaProfileTable)aMibBean;
            String value = "";
            if(aProperty.equalsIgnoreCase("GponOntVoiceControlProfileId"))
            {
                value = getVoiceProfileDisplayText(bean);
            }
            else if(aProperty.equalsIgnoreCase("GponOntVoiceRtpProfileId"))
            {
                value = getVoiceRtpProfileDisplayText(bean);
            }
            return value;
        }
        return "";
    }

}

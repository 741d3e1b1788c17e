/*
 * Turns one parsed TL1 device command into a Response. It reads the target parameters according to
 * the message's TL1 mode, finds the managed element at the target address, picks a device manager
 * by the element's type and dispatches on the command code to the matching manager method. Each
 * failing step returns an error Response instead of throwing: IMP for an unsupported mode, IIPF
 * for a number format error and IRNE for an unknown element.
 */
package com.fenterix.nms.nbi.tl1.task;

import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.AbstractTask;
import com.fenterix.nms.nbi.tl1.device.DeviceManagerFactory;
import com.fenterix.nms.nbi.tl1.device.ITl1DeviceManager;
import com.fenterix.nms.nbi.tl1.device.UnsupportedFeatureException;
import com.fenterix.nms.nbi.tl1.protocol.TL1Constant;
import com.fenterix.nms.nbi.tl1.protocol.TL1NBIUtil;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;
import com.fenterix.nms.nbi.tl1.protocol.model.OnuParaModel;
import com.fenterix.nms.nbi.tl1.protocol.model.TL1MessageModel;

/**
 * A device command of TL1Mapping.xml, CMD::OLTID=IP,PONID=C-S-S-P,ONUIDTYPE=TYPE,ONUID=ID:CTAG; or
 * CMD::ONUIP=IP,ONUPORT=PORT:CTAG;, handed to the device manager that TL1DvmConfMapping.xml names
 * for the type of the NE at that address (DeviceManagerFactory). A type without a manager answers
 * SENS, an operation that the manager does not support DDNS.
 */
public class DeviceTask extends AbstractTask
{
    /**
     * fRequest is inherited from AbstractTask. Its input data must be a TL1InputMessage, or the
     * cast in execute throws ClassCastException.
     */
    public DeviceTask(Request aRequest)
    {
        super(aRequest);
    }

    public Response execute()
    {
        TL1MessageModel model = new TL1MessageModel((TL1InputMessage) fRequest.getInputData());
        int mode = model.getTL1Mode();
        String neIp;
        OnuParaModel onuPara;
        try
        {
            // Mode 2 addresses an ONU under an OLT through OLTID, PONID, ONUIDTYPE and ONUID. The
            // OLT address becomes neIp, the address used for the element lookup.
            if (mode == 2)
            {
                neIp = model.getTsnParam("OLTID");
                // A NumberFormatException thrown while these parameters are turned into the
                // parameter model is answered with IIPF below.
                onuPara = TL1NBIUtil.initOnuPara(neIp, model.getTsnParam("PONID"), model.getTsnParam("ONUIDTYPE"),
                        model.getTsnParam("ONUID"));
            }
            else if (mode == 1)
            {
                // Mode 1 addresses the ONU by its own IP. Only onuIp is filled in on the parameter
                // model.
                neIp = model.getTsnParam("ONUIP");
                onuPara = new OnuParaModel();
                onuPara.setOnuIp(neIp);
            }
            else
            {
                return new Response(TL1Constant.EN.IMP, TL1Constant.EDESC.IMP, null);
            }
        }
        catch (NumberFormatException ex)
        {
            return new Response(TL1Constant.EN.IIPF, TL1Constant.EDESC.IIPF, null);
        }

        // The lookup uses neIp in both modes, so mode 2 resolves the OLT and mode 1 the ONU. The
        // extended error code appended below says which of the two was missing.
        ManagedElement me = TL1NBIUtil.getMEbyONUIP(neIp);
        if (me == null)
        {
            return new Response(TL1Constant.EN.IRNE, TL1Constant.EDESC.IRNE + (mode == 2
                    ? TL1Constant.EXTENED_ERRORCODE.ERR_OLT_NOT_EXIST : TL1Constant.EXTENED_ERRORCODE.ERR_ONU_NOT_EXIST), null);
        }
        // The manager is chosen by the element's type, not by its address. Null means no manager
        // is configured for that type.
        ITl1DeviceManager manager = DeviceManagerFactory.getTl1DeviceManager(me.getType());
        if (manager == null)
        {
            return new Response(TL1Constant.EN.SENS, TL1Constant.EDESC.SENS, null);
        }
        try
        {
            // An UnsupportedFeatureException becomes DDNS, whether it comes from a command code
            // with no branch in the dispatch or from a manager method. Other runtime exceptions
            // propagate to the caller.
            return execute(manager, model, onuPara);
        }
        catch (UnsupportedFeatureException ex)
        {
            return new Response(TL1Constant.EN.DDNS, TL1Constant.EDESC.DDNS, null);
        }
    }

    /**
     * Maps 26 command codes one-to-one onto ITl1DeviceManager methods. Every method gets the same
     * model and parameter object.
     */
    private Response execute(ITl1DeviceManager m, TL1MessageModel model, OnuParaModel p)
            throws UnsupportedFeatureException
    {
        // Upper-casing makes the match case-insensitive, so "add-onu" and "ADD-ONU" both reach
        // addOnu. Any code not listed throws, with the upper-cased code as the message.
        String cmd = model.getCmdCode().toUpperCase();
        if ("ADD-ONU".equals(cmd)) return m.addOnu(model, p);
        if ("DEL-ONU".equals(cmd)) return m.deleteOnu(model, p);
        if ("CFG-ONUBW".equals(cmd)) return m.cfgOnuBW(model, p);
        if ("ACT-LANPORT".equals(cmd)) return m.actLanPort(model, p);
        if ("DACT-LANPORT".equals(cmd)) return m.deactiveLanPort(model, p);
        if ("CFG-LANPORTBW".equals(cmd)) return m.cfgLanPortBW(model, p);
        if ("ADD-LANIPTVPORT".equals(cmd)) return m.addLanIPTVPort(model, p);
        if ("DEL-LANIPTVPORT".equals(cmd)) return m.delLanIPTVPort(model, p);
        if ("CFG-LANIPTVPORT".equals(cmd)) return m.cfgLanIPTVPort(model, p);
        if ("CFG-LANPORTVLAN".equals(cmd)) return m.cfgLanPortVLAN(model, p);
        if ("DEL-LANPORTVLAN".equals(cmd)) return m.delLanPortVLAN(model, p);
        if ("ACT-VOIPPORT".equals(cmd)) return m.activateVoipPort(model, p);
        if ("DACT-VOIPPORT".equals(cmd)) return m.deactivateVoipPort(model, p);
        if ("CFG-VOIPSERVICE".equals(cmd)) return m.cfgVOIPService(model, p);
        if ("ACT-DSLPORT".equals(cmd)) return m.activateDslPort(model, p);
        if ("DACT-DSLPORT".equals(cmd)) return m.deactivateDslPort(model, p);
        if ("ADD-DSLIPTVPORT".equals(cmd)) return m.addDslIptvPort(model, p);
        if ("DEL-DSLIPTVPORT".equals(cmd)) return m.delDslIptvPort(model, p);
        if ("CFG-DSLIPTVPORT".equals(cmd)) return m.cfgDslIptvPort(model, p);
        if ("CFG-DSLPORTBW".equals(cmd)) return m.cfgDslPortBW(model, p);
        if ("CFG-DSLPORTVLAN".equals(cmd)) return m.cfgDslPortVlan(model, p);
        if ("ADD-DSLATMVC".equals(cmd)) return m.addDslAtmVc(model, p);
        if ("DEL-DSLATMVC".equals(cmd)) return m.delDslAtmVc(model, p);
        if ("ON-DSLPORTQOS".equals(cmd)) return m.onDslPortQos(model, p);
        if ("OFF-DSLPORTQOS".equals(cmd)) return m.offDslPortQos(model, p);
        if ("LST-ALARM".equals(cmd)) return m.lstAlarm(model, p);
        throw new UnsupportedFeatureException(cmd);
    }
}

/*
 * Static helpers for the TL1 northbound interface: format checks for IP addresses and ONU port
 * strings, byte-array and MAC comparisons, decoding of raw SNMP byte values into text, and parsing
 * of a TL1 input message's access identifier and payload into name/value maps. Lookups of a
 * managed element by address go through the remote topology API in getMEbyONUIP, which
 * getTL1OnuMoName and getNodeSnmpCommunity build on. getSnmpCommunity reads node properties from
 * the topology database instead. initOnuPara turns an OLT address, a PON identifier and an ONU
 * selector into an OnuParaModel, getting the ONU number from the port lookup helpers. No state is
 * kept between calls.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1Param;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1ParamBlock;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1PayloadBlock;
import com.fenterix.nms.nbi.tl1.protocol.model.OnuParaModel;
import com.fenterix.nms.nbi.tl1.protocol.model.OnuPortModel;
import com.fenterix.nms.nbi.tl1.protocol.model.TL1MessageModel;

import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Pattern;

public class TL1NBIUtil {

    /**
     * A dotted quad whose four octets are each limited to 0 through 255; leading zeros such as 010
     * are accepted by the optional first digit.
     */
    private static final String REGEX_IPADDR = "\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"
            + "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b";
    private static final Pattern PATTERN_IPADDR = Pattern.compile(REGEX_IPADDR);

    public static boolean isValidIP(final String ip) {
        return PATTERN_IPADDR.matcher(ip).find();
    }

    /**
     * Four fields joined by hyphens, each either the literal NA or a run of digits, e.g. 1-NA-3-4.
     */
    private static final String REGEX_ONUPORT = "\\b((NA|\\d+)\\-){3}(NA|\\d+)\\b";
    private static final Pattern PATTERN_ONUPORT = Pattern.compile(REGEX_ONUPORT);

    /**
     * As with isValidIP, find() accepts a match anywhere in the string.
     */
    public static boolean isValidOnuPort(final String onuPort) {
        return PATTERN_ONUPORT.matcher(onuPort).find();
    }

    /**
     * Reads ONUIP from the message's TSN parameter map and returns the MO name of the first
     * managed element at that address, or null when none is found or its type is null.
     */
    public static String getTL1OnuMoName(TL1MessageModel tl1MsgModel) {
        String onuIP = tl1MsgModel.getTsnParams().get("ONUIP");
        ManagedElement me = getMEbyONUIP(onuIP);
        String nodename = null;
        if (me != null && me.getType() != null) {
            nodename = me.getMOName();
        }
        return nodename;
    }

    /**
     * Returns {read, write} communities, each prefixed with "!|"; falls back to public/xpress when
     * the address is null or no typed managed element is found there.
     */
    public static String[] getNodeSnmpCommunity(String nodeIPAddr) {
        if (nodeIPAddr == null) {
            return new String[]{"!|public", "!|xpress"};
        }
        String[] result = null;
        String sysReadCommunity = null;
        String sysWriteCommunity = null;
        ManagedElement me = getMEbyONUIP(nodeIPAddr);
        if (me != null && me.getType() != null) {
            sysReadCommunity = me.getReadCommunity();
            sysWriteCommunity = me.getWriteCommunity();
        } else {
            sysReadCommunity = "public";
            sysWriteCommunity = "xpress";
        }
        result = new String[]{"!|" + sysReadCommunity, "!|" + sysWriteCommunity};
        return result;
    }

    /**
     * Unlike getNodeSnmpCommunity, resolves the node name through the topology database, reads its
     * readCommunity and writeCommunity properties and adds no prefix; any missing step or
     * exception leaves the public/private defaults in place.
     */
    public static String[] getSnmpCommunity(String nodeIP) {
        String readCommunity = "public";
        String writeCommunity = "private";
        try {
            String neName = null;
            if (nodeIP != null) {
                neName = UTopoAPI.getAPI().getNodeNameByIP(nodeIP);
                if (neName != null) {
                    Properties neProperty = UTopoAPI.getAPI().getNodeProperties(neName);
                    if (neProperty != null) {
                        readCommunity = neProperty.getProperty("readCommunity", "public");
                        writeCommunity = neProperty.getProperty("writeCommunity", "private");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new String[]{readCommunity, writeCommunity};
    }

    /**
     * Decodes every byte as one ISO-8859-1 char, then trim drops leading and trailing chars at or
     * below a space, including NUL padding.
     */
    public static String getDisplayString(byte[] value) {
        String str = null;
        try {
            str = new String(value, 0, value.length, "ISO-8859-1").trim();
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    /**
     * Takes the first four bytes as the type text; null or empty input gives "Unknown".
     */
    public static String getOnuTypeValue(byte[] onuTypeBytes) {
        String onuType = "Unknown";
        try {
            if (onuTypeBytes != null && onuTypeBytes.length > 0) {
                onuType = new String(onuTypeBytes, 0, 4, "ISO-8859-1");
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return onuType;
    }

    /**
     * True only for two non-null six-byte arrays equal at every position; any other length or a
     * null gives false.
     */
    public static boolean isSameMac(byte[] mac1, byte[] mac2) {
        boolean result = false;
        if (mac1 == null || mac2 == null || mac1.length != 6 || mac1.length != mac2.length) {
            return false;
        }
        int n = 0;
        int i = 0;
        while (i < 6) {
            if (mac1[i] == mac2[i]) {
                n++;
            }
            i++;
        }
        if (n == 6) {
            result = true;
        }
        return result;
    }

    /**
     * Null or any length other than six counts as empty, as does six zero bytes; e.g.
     * 00:00:00:00:00:00 is empty, 00:00:00:00:00:01 is not.
     */
    public static boolean isEmptyMac(byte[] mac) {
        boolean result = false;
        if (mac == null || mac.length != 6) {
            return true;
        }
        int n = 0;
        int i = 0;
        while (i < 6) {
            if (mac[i] == 0x00) {
                n++;
            }
            i++;
        }
        if (n == 6) {
            result = true;
        }
        return result;
    }

    /**
     * Byte-by-byte equality for arrays of any equal length; two empty arrays are equal, a null on
     * either side is not.
     */
    public static boolean isSameBytes(byte[] bytes1, byte[] bytes2) {
        boolean result = false;
        if (bytes1 == null || bytes2 == null || bytes1.length != bytes2.length) {
            return false;
        }
        int n = 0;
        int i = 0;
        while (i < bytes1.length) {
            if (bytes1[i] == bytes2[i]) {
                n++;
            }
            i++;
        }
        if (n == bytes1.length) {
            result = true;
        }
        return result;
    }

    /**
     * Null, zero-length and all-zero arrays all count as empty.
     */
    public static boolean isEmptyBytes(byte[] bytes) {
        boolean result = false;
        if (bytes == null || bytes.length <= 0) {
            return true;
        }
        int n = 0;
        int i = 0;
        while (i < bytes.length) {
            if (bytes[i] == 0x00) {
                n++;
            }
            i++;
        }
        if (n == bytes.length) {
            result = true;
        }
        return result;
    }

    /**
     * Asks the remote topology API for every managed element at the address and keeps only the
     * first; an empty or null list or a RemoteException gives null.
     */
    public static ManagedElement getMEbyONUIP(String onuIP) {
        ManagedElement me = null;
        try {
            List meList = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMEListByAddress(onuIP);
            if (meList != null && meList.size() > 0) {
                me = (ManagedElement) meList.get(0);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return me;
    }

    /**
     * A null message is treated like a null access id and yields an empty map.
     */
    public static Map<String, String> parseTL1TSNParamsMap(TL1InputMessage tl1im) {
        String accessId = (tl1im == null ? null : tl1im.getAccessId());
        return TL1NBIUtil.parseTL1TSNParamsMap(accessId);
    }

    public static Map<String, String> parseTL1TSNParamsMap(String accessId) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        if (accessId != null) {
            String[] params = accessId.trim().split(",");
            for (int i = 0; i < params.length; i++) {
                if (params[i] == null || params[i].indexOf('=') < 0) {
                    continue;
                }
                String[] param = params[i].split("=");
                if (param.length > 1) {
                    paramsMap.put(param[0], param[1]);
                }
            }
        }
        return paramsMap;
    }

    /**
     * Flattens every parameter of every param block into one map keyed by name, so a name repeated
     * across blocks keeps its last value; the message itself must be non-null.
     */
    public static Map<String, String> parsePayloadParamsMap(TL1InputMessage tl1im) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        TL1PayloadBlock tl1PayloadBlock = tl1im.getPayloadBlock();
        if (tl1PayloadBlock != null) {
            java.util.Vector paramBlocks = tl1PayloadBlock.getParamBlocks();
            if (paramBlocks != null) {
                for (int i = 0; i < paramBlocks.size(); i++) {
                    TL1ParamBlock paramBlock = (TL1ParamBlock) paramBlocks.get(i);
                    Vector blockParams = paramBlock.getParameters();
                    if (blockParams != null) {
                        for (int j = 0; j < blockParams.size(); j++) {
                            TL1Param tl1param = (TL1Param) blockParams.get(j);
                            paramsMap.put(tl1param.getParamName(), tl1param.getParamValue());
                        }
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * Slot and port from the PON identifier become module and PON. The selector type, compared
     * ignoring case, picks how the ONU is identified: ONU_NUMBER parses the id as the ONU number
     * (non-numeric input throws NumberFormatException), while LOID and MAC store the id and ask a
     * port lookup helper for the number using the model's module, device and PON. Any other type
     * leaves the ONU fields unset.
     */
    public static OnuParaModel initOnuPara(String OltIp,
                                           String PonId, String OnuIdType, String OnuId) {
        OnuParaModel onuPara = new OnuParaModel();
        onuPara.setOltIp(OltIp);
        OnuPortModel mPonPort = new OnuPortModel(PonId);
        onuPara.setModule(mPonPort.getSlot());
        onuPara.setPon(mPonPort.getPort());
        if ("ONU_NUMBER".equalsIgnoreCase(OnuIdType)) {
            onuPara.setOnuIdType(3);
            onuPara.setOnu(Integer.parseInt(OnuId));
        } else if ("LOID".equalsIgnoreCase(OnuIdType)) {
            onuPara.setOnuIdType(1);
            onuPara.setLoid(OnuId);
            // The LOID reaches the lookup as bytes in the platform default charset.
            int onuPort = TL1NBIUtil.getValidOnuPortByLoid(OltIp,
                    onuPara.getModule(),
                    onuPara.getDevice(),
                    onuPara.getPon(),
                    onuPara.getLoid().getBytes());
            onuPara.setOnu(onuPort);
        } else if ("MAC".equalsIgnoreCase(OnuIdType)) {
            onuPara.setOnuIdType(2);
            onuPara.setMac(OnuId);
            int onuPort = TL1NBIUtil.getValidOnuPortByMac(OltIp,
                    onuPara.getModule(),
                    onuPara.getDevice(),
                    onuPara.getPon(),
                    onuPara.getMacAddress());
            onuPara.setOnu(onuPort);
        }
        return onuPara;
    }

    /**
     * Same parameters as getValidOnuPortByLoid, so initOnuPara calls either one with the OLT
     * address and the module, device and PON location.
     */
    public static int getValidOnuPortByMac(String oltIP, int module, int device, int pon, byte[] mac) {
        int onuId = 0;
        // TODO: look up the ONU port; always 0 for now
        return onuId;
    }

    public static int getValidOnuPortByLoid(String oltIP, int module, int device, int pon, byte[] loid) {
        int onuId = 0;
        // TODO: look up the ONU port; always 0 for now
        return onuId;
    }
}

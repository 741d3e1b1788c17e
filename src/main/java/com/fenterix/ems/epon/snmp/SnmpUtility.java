/*
 * Static SNMP helpers for network elements. String table indexes are encoded as a length followed
 * by character codes and decoded back. getNeType reads the standard sysObjectID and maps it to a
 * type name through a shared Properties table that addNETypeMapping fills. The version methods
 * take that type, fetch a version string from a per-type OID and normalise it with trimVersion or
 * trimTotalVersion. Each query builds its own SnmpTarget with a timeout of 1 and no retries and
 * releases it afterwards; snmpPing makes up to three plain gets to test reachability.
 */
package com.fenterix.ems.epon.snmp;

import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.snmp.beans.SnmpTarget;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.util.Properties;
import java.util.StringTokenizer;

public class SnmpUtility
{
    /**
     * Encodes a string as an SNMP table index made of its length and then each character's numeric
     * code, dot-separated; "ab" becomes "2.97.98".
     */
    public static String formatStringIndex(String key)
    {
        String strIndex = key.length() + "";
        char[] chs = key.toCharArray();
        for (int i = 0; i < key.length(); i++)
        {
            strIndex = strIndex + "." + (int)chs[i];
        }

        return strIndex;
    }

    /**
     * Reverses formatStringIndex: the first token is the length, and that many following tokens
     * are turned back into characters, so "2.97.98" gives "ab". Tokens past the length are
     * ignored, and fewer tokens than the length make nextToken throw.
     */
    public static String generateStringIndex(String strOID)
    {
        StringTokenizer st = new StringTokenizer(strOID, ".");
        int iKeyLength = Integer.parseInt(st.nextToken());
        char[] strName = new char[iKeyLength];
        for (int i = 0; i < iKeyLength; i++)
        {
            strName[i] = (char)Integer.parseInt(st.nextToken());
        }
        return new String(strName);

    }

    /**
     * Uses the standard SNMP port 161 and the community "public".
     */
    public static String getNeType(String _strNeIP) throws Exception
    {
        return getNeType(_strNeIP, 161, "public");
    }

    public static void addNETypeMapping(String key, String value)
    {
        htNodeTypeMatcher.setProperty(key, value);
    }

    /**
     * Static table shared by all callers, mapping a sysObjectID with a leading dot to a type name.
     */
    static Properties htNodeTypeMatcher = new Properties();

    public static String getNeType(String _strNeIP, int snmpPort, String getCommunity)
            throws Exception
    {
        SnmpTarget target = new SnmpTarget();
        target.setTimeout(1);
        target.setRetries(0);
        target.setTargetHost(_strNeIP);
        target.setCommunity(getCommunity);
        target.setTargetPort(snmpPort);
        String type = null;

        try
        {
            // This is sysObjectID.0 from MIB-II. The reply is given a leading dot so it matches
            // the key form in htNodeTypeMatcher, and a value with no mapping yields "Unknown".
            target.setSnmpOID(new SnmpOID(".1.3.6.1.2.1.1.2.0"));
            String result = target.snmpGet();
            if (result != null)
            {
                if (!result.startsWith(".")) result = "." + result;
                return htNodeTypeMatcher.getProperty(result, "Unknown");
            }
        }
        catch (Throwable ex)
        {
            // Any failure, including runtime errors from the SNMP library, is rethrown as a
            // checked Exception carrying only the message.
            ex.printStackTrace();
            throw new Exception(ex.getMessage());
        }
        finally
        {
            target.releaseResources();
        }

        // Reached only when the get returns null; type is still null at this point.
        return LiteReleaseInfoReader.getMETypeByLabel(type);
    }

    public static String getNeVersion(String _strNeIP) throws Exception
    {
        return getNeVersion(_strNeIP, 161, "public");
    }

    /**
     * For GOT6000 the version from getNeNativeVersion is returned as it is; other types go through
     * trimTotalVersion, which keeps up to four parts.
     */
    public static String getNeTotalVersion(String neType, String _strNeIP, int snmpPort,
            String getCommunity) throws Exception
    {
        String version = getNeNativeVersion(neType, _strNeIP, snmpPort, getCommunity);
        if (neType.equalsIgnoreCase("GOT6000"))
        {
            return version;
        }
        return SnmpUtility.trimTotalVersion(version);
    }

    public static String getNeVersion(String _strNeIP, int snmpPort, String getCommunity)
            throws Exception
    {
        String neType = getNeType(_strNeIP, snmpPort, getCommunity);
        return getNeVersion(neType, _strNeIP, snmpPort, getCommunity);
    }

    public static String getNeVersion(String neType, String _strNeIP, int snmpPort,
            String getCommunity) throws Exception
    {
        return getNeNativeVersion(neType, _strNeIP, snmpPort, getCommunity);
    }

    private static String getNeNativeVersion(String neType, String _strNeIP, int snmpPort,
            String getCommunity) throws Exception
    {
        SnmpTarget target = new SnmpTarget();
        target.setTimeout(1);
        target.setRetries(0);
        target.setAttemptPartial(true);
        target.setTargetHost(_strNeIP);
        target.setCommunity(getCommunity);
        target.setTargetPort(snmpPort);
        String version = "";
        try
        {
            // Only GOT6000 has a version lookup; for any other type version stays empty and
            // trimVersion returns an empty string.
            if (neType.equalsIgnoreCase("GOT6000"))
            {
                String[] oid_a = new String[] {".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.8.1.2.4352.2"};
                String[] oid_b = new String[] {".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.8.1.2.4608.2"};
                target.setObjectIDList(oid_a);
                SnmpVarBind[] vbs = target.snmpGetVariableBindings();
                // A null reply from the first OID triggers one retry with the second. A null from
                // that one too fails at vbs[0] and is reported through the catch below.
                if (vbs == null)
                {
                    target.setObjectIDList(oid_b);
                    vbs = target.snmpGetVariableBindings();
                }

                version = vbs[0].getVariable().getVarObject().toString();
                // The value is split at '}', and the first piece containing GOT6000_ is split on
                // spaces. The word after debug or release is taken as the version: "GOT6000_x
                // release V1.02.003" yields "V1.02.003", then "1.02.003", and trimVersion makes
                // that "1.2.3".
                StringTokenizer st = new StringTokenizer(version, "}");
                while (st.hasMoreTokens())
                {
                    String token = st.nextToken();
                    if (token.contains("GOT6000_"))
                    {
                        StringTokenizer p = new StringTokenizer(token, " ");
                        while (p.hasMoreTokens())
                        {
                            String s1 = p.nextToken();
                            if ("debug".equalsIgnoreCase(s1)
                                    || "release".equalsIgnoreCase(s1))
                            {
                                version = p.nextToken();
                                break;
                            }
                        }

                        break;
                    }
                }
                if (version.startsWith("V"))
                {
                    version = version.substring(1);
                }
            }

        }
        catch (Throwable ex)
        {
            // Every failure in the lookup surfaces as this single fixed message.
            throw new Exception("NE can't support the NE version information.");
        }
        finally
        {
            target.releaseResources();
        }
        return trimVersion(version);
    }

    public static String trimVersion(String s)
    {
        s = s.substring(s.lastIndexOf("_") + 1);
        System.out.println("string after '_': " + s);
        StringTokenizer st = new StringTokenizer(s, ".");
        String token = "";
        String formatVersion = "";
        int size = (st.countTokens() < 3) ? st.countTokens() : 3;
        for (int i = 0; i < size; i++)
        {
            token = st.nextToken();
            try
            {
                formatVersion += "." + Integer.parseInt(token);
            }
            catch (NumberFormatException ex)
            {
                formatVersion += "." + token;
            }
        }

        // Each part was given a leading dot, so the first dot is removed.
        if (formatVersion.startsWith("."))
        {
            formatVersion = formatVersion.substring(1);
        }
        return formatVersion;
    }

    public static String trimTotalVersion(String s)
    {
        s = s.substring(s.lastIndexOf("_") + 1);
        System.out.println("string after '_': " + s);
        StringTokenizer st = new StringTokenizer(s, ".");
        String token = "";
        String formatVersion = "";
        int size = (st.countTokens() < 4) ? st.countTokens() : 4;
        for (int i = 0; i < size; i++)
        {
            token = st.nextToken();
            System.out.println(token);
            try
            {
                formatVersion += "." + Integer.parseInt(token);
            }
            catch (NumberFormatException ex)
            {
                if (i == 3)
                {
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < token.length(); j++)
                    {
                        char c = token.charAt(j);
                        if (c >= '0' && c <= '9')
                        {
                            sb.append(c);
                        }
                        else
                        {
                            break;
                        }

                    }

                    if (sb.length() > 0)
                    {
                        formatVersion += "." + Integer.parseInt(sb.toString());
                    }
                    else
                    {
                        formatVersion += "." + token;
                    }

                }
                else
                {
                    formatVersion += "." + token;
                }
            }
        }

        if (formatVersion.startsWith("."))
        {
            formatVersion = formatVersion.substring(1);
        }
        return formatVersion;
    }

    /**
     * Reachability check: up to three gets of a fixed OID with a 100 ms pause after each null
     * reply, returning true as soon as one reply is non-null.
     */
    public static boolean snmpPing(String _strNeIP, int snmpPort, String getCommunity)
    {

        SnmpTarget target = new SnmpTarget();
        target.setTimeout(1);
        target.setRetries(0);
        target.setAttemptPartial(true);
        target.setTargetHost(_strNeIP);
        target.setCommunity(getCommunity);
        target.setSnmpOID(new SnmpOID("1.1.0"));
        target.setTargetPort(snmpPort);

        String str = null;
        // SNMP ping 3 times;
        for (int i = 0; i < 3; i++)
        {
            str = target.snmpGet();
            if (str != null)
                break;
            else
            {
                try
                {
                    // An interrupted sleep is ignored and the loop simply goes on.
                    Thread.sleep(100);
                }
                catch (Throwable t)
                {
                }
            }
        }
        target.releaseResources();
        return (str != null) ? true : false;
    }
}

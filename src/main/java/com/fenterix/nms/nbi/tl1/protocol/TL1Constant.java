/*
 * Groups TL1 response codes as constants in four nested classes, with no methods or state. ENID,
 * EDESC and EN form a parallel set: every EN number has an ENID string and an EDESC text under the
 * same field name, so the three can be matched by name. EXTENED_ERRORCODE holds finer-grained
 * numbered messages, each a leading space plus a parenthesised number-and-text pair. Nested
 * classes of an interface are implicitly public and static, so a class that implements TL1Constant
 * can write ENID.OK without naming the interface.
 */
package com.fenterix.nms.nbi.tl1.protocol;

public interface TL1Constant {
    
    public final static class ENID {
        /**
         * OK and PASS both mark success and, unlike every other code here, have neither an EN
         * number nor an EDESC text.
         */
        public static final String OK = "OK"; // success
        public static final String PASS = "PASS"; // success
        /**
         * NOT_AUTH is the one failure code outside the lettered groups; its EN number is -1 rather
         * than a positive value.
         */
        public static final String NOT_AUTH = "NOT_AUTH"; // not authorized
        public static final String IRNE = "IRNE"; // resource does not exist
        public static final String IANE = "IANE"; // the alarm does not exist
        public static final String IMP = "IMP"; // missing parameter
        public static final String IIPF = "IIPF"; // invalid parameter format
        public static final String IIPE = "IIPE"; // input parameter error
        public static final String DDNS = "DDNS"; // device may not support this operation
        public static final String DDOF = "DDOF"; // device operation failed
        public static final String DDB = "DDB"; // device is busy
        public static final String SENS = "SENS"; // EMS may not support this operation
        public static final String SEOF = "SEOF"; // EMS operation failed
        public static final String EEEH = "EEEH"; // EMS exception happens
        /**
         * TUB, TUT and TTMB, the 50s group, describe busy or testing states rather than failed
         * operations.
         */
        public static final String TUB = "TUB"; // user is busy
        public static final String TUT = "TUT"; // user is testing
        public static final String TTMB = "TTMB"; // test module is busy
    }

    /**
     * Descriptions keyed by the same field names as ENID; for each name the two share, the text
     * here matches the note beside the ENID constant.
     */
    public final static class EDESC {

        public static final String NOT_AUTH = "not authorized";
        /**
         * NO_LOGIN and LOGIN_FAILURE have no ENID or EN constant of the same name, so pairing them
         * with a code is left to the caller.
         */
        public static final String NO_LOGIN = "no login";
        public static final String LOGIN_FAILURE = "login failure";
        public static final String IRNE = "resource does not exist";
        public static final String IANE = "the alarm does not exist";
        public static final String IMP = "missing parameter";
        public static final String IIPF = "invalid parameter format";
        public static final String IIPE = "input parameter error";
        public static final String DDNS = "device may not support this operation";
        public static final String DDOF = "device operation failed";
        public static final String DDB = "device is busy";
        public static final String SENS = "EMS may not support this operation";
        public static final String SEOF = "EMS operation failed";
        public static final String EEEH = "EMS exception happens";
        public static final String TUB = "user is busy";
        public static final String TUT = "user is testing";
        public static final String TTMB = "test module is busy";
    }

    /**
     * Numeric codes grouped by tens: 10-14 input and resource errors, 20-22 device errors, 30-31
     * EMS errors, 40 the EMS exception and 50-52 busy or testing states. Within a group the ones
     * digit counts up from 0, so the next free value after IIPE (14) would be 15.
     */
    public final static class EN {

        /**
         * Negative, so it lies outside every positive group; a test for a code below zero singles
         * out the authorisation failure.
         */
        public static final int NOT_AUTH = -1;
        public static final int IRNE = 10;
        public static final int IANE = 11;
        public static final int IMP = 12;
        public static final int IIPF = 13;
        public static final int IIPE = 14;
        public static final int DDNS = 20;
        public static final int DDOF = 21;
        public static final int DDB = 22;
        public static final int SENS = 30;
        public static final int SEOF = 31;
        public static final int EEEH = 40;
        public static final int TUB = 50;
        public static final int TUT = 51;
        public static final int TTMB = 52;
    }

    /**
     * Detailed messages, each a string that starts with a space and holds "(number-text)". The
     * leading space means appending a value straight to a description reads as one line, e.g.
     * EDESC.IRNE + ERR_OLT_NOT_EXIST gives "resource does not exist (10001-OLT does not exist.)".
     * Numbers are unique across the class and grouped by area: 9001-9002 credentials, 10001-10045
     * and 10420-10422 input checks, 10112-10143 configuration and system, 10147-10187 OLT,
     * 10201-10206 and 10301-10307 ONT, 10401-10419 line card, 10501-10504 alarm and TL1 module.
     */
    public final static class EXTENED_ERRORCODE {

        /**
         * The only codes below 10000, covering the user name and password.
         */
        public static final String ERR_USER_NAME = " (9001-User name is invalid.)";
        public static final String ERR_USER_PWD = " (9002-User password is invalid.)";
        /**
         * Codes from 10001 to 10045 report input that is malformed, absent or refers to an object
         * that does not exist, each naming the parameter or object it rejects.
         */
        public static final String ERR_OLT_NOT_EXIST = " (10001-OLT does not exist.)";
        public static final String ERR_OLT_IP_ADDRESS = " (10002-OLT IP address is invalid.)";
        public static final String ERR_PON_PORT_NOT_EXIST = " (10003-PON port does not exist.)";
        public static final String ERR_PON_PORT = " (10004-PON port is invalid.)";
        public static final String ERR_ONU_ID_TYPE_NOT_EXIST = " (10005-ONU ID type does not exist.)";
        public static final String ERR_ONU_ID_TYPE = " (10006-ONU ID type is invalid.)";
        public static final String ERR_ONU_NOT_EXIST = " (10007-ONU does not exist.)";
        public static final String ERR_ONU_PORT_NOT_EXIST = " (10008-ONU port does not exist.)";
        public static final String ERR_ONU_IP_ADDRESS = " (10009-ONU IP address is invalid.)";
        public static final String ERR_UNI_PROFILE_NOT_EXIST = " (10010-UNI profile does not exist.)";
        /**
         * Numbering jumps from 10010 to 10012 here; 10011 has no constant in this class.
         */
        public static final String ERR_DBA_PROFILE_NOT_EXIST = " (10012-DBA profile does not exist.)";
        public static final String ERR_ONU_PORT = " (10013-ONU port is invalid.)";
        public static final String ERR_MVLAN = " (10014-MVLAN is invalid.)";
        public static final String ERR_CVLAN = " (10015-CVLAN is invalid.)";
        public static final String ERR_SVLAN = " (10016-SVLAN is invalid.)";
        public static final String ERR_BAC1_IP_ADDRESS = " (10017-BAC 1 IP address is invalid.)";
        public static final String ERR_BAC2_IP_ADDRESS = " (10018-BAC 2 IP address is invalid.)";
        public static final String ERR_IAD_IP_ADDRESS = " (10019-IAD IP address is invalid.)";
        public static final String ERR_IAD_IP_MASK = " (10020-IAD IP mask is invalid.)";
        public static final String ERR_IAD_IP_GW = " (10021-IAD IP gateway is invalid.)";
        public static final String ERR_PPPOE_USER_NAME = " (10022-PPPoE user name is invalid.)";
        public static final String ERR_IAD_TAG_MODE = " (10023-IAD tag mode is invalid.)";
        public static final String ERR_IAD_PRIORITY = " (10024-IAD priority is invalid.)";
        public static final String ERR_H248_MG_PORT = " (10025-H.248 MG port is invalid.)";
        public static final String ERR_H248_MGC_PORT = " (10026-H.248 MGC port is invalid.)";
        public static final String ERR_H248_BACKUP_MGC_PORT = " (10027-H.248 backup MGC port is invalid.)";
        public static final String ERR_H248_TID_NUM = " (10028-H.248 TID number is invalid.)";
        public static final String ERR_H248_TID_PREFIX = " (10029-H.248 TID prefix is invalid.)";
        public static final String ERR_H248_TID_DIGIT_BEGIN = " (10030-H.248 TID digit-begin is invalid.)";
        public static final String ERR_H248_TID_MODE = " (10031-H.248 TID mode is invalid.)";
        public static final String ERR_H248_TID_DIGIT_LENGTH = " (10032-H.248 TID digit-length is invalid.)";
        public static final String ERR_CCOS = " (10033-CCOS is invalid.)";
        public static final String ERR_SCOS = " (10034-SCOS is invalid.)";
        public static final String ERR_MAXGRP = " (10035-MAXGRP is invalid.)";
        public static final String ERR_FLMODE = " (10036-FLMODE is invalid.)";
        /**
         * Unlike its neighbours, this message states the bound itself: a stripe number below 8.
         */
        public static final String ERR_STRIPE_NUM = " (10037-Stripe number must less than 8.)";
        /**
         * These three report a required value or list that is null rather than malformed.
         */
        public static final String ERR_VLAN_LIST = " (10038-VLAN list is NULL.)";
        public static final String ERR_PORTS = " (10039-Port list is NULL.)";
        public static final String ERR_NODE = " (10040-The node is NULL.)";
        public static final String ERR_EID = " (10041-EID is invalid.)";
        public static final String ERR_TID = " (10042-TID is invalid.)";
        public static final String ERR_SIPUSERNAME = " (10043-SIP user name is invalid.)";
        public static final String ERR_SIPUSERPWD = " (10044-SIP user password is invalid.)";
        public static final String ERR_PRI = " (10045-PRI is invalid..)";
        /**
         * VPI, VCI and ENCAP are input checks like those above, yet they are numbered 10420-10422,
         * straight after the line-card block's last code 10419, not after 10045.
         */
        public static final String ERR_VPI = " (10420-VPI is invalid..)";
        public static final String ERR_VCI = " (10421-VCI is invalid..)";
        public static final String ERR_ENCAP = " (10422-ENCAP is invalid.)";
        // configure
        public static final String ERR_ADD_PON_PORT_INTO_SVLAN = " (10112-PON port can not be added into SVLAN.)";
        /**
         * Codes from 10112 to 10142 report a configuration step that was attempted and failed, in
         * contrast to the 10001-10045 checks on input; 10138 and 10139 are not defined.
         */
        public static final String ERR_CFG_IAD_IP_MODE = " (10113-Configuring IAD IP mode failed.)";
        public static final String ERR_CFG_IAD_IP_ADDRESS = " (10114-Configuring IAD IP address failed.)";
        public static final String ERR_CFG_PPPOE = " (10115-Configuring PPPoE failed.)";
        public static final String ERR_CFG_VOIP_CVLAN = " (10116-Configuring VoIP CVLAN failed.)";
        public static final String ERR_CFG_VOIP_SVLAN = " (10117-Configuring VoIP SVLAN failed.)";
        public static final String ERR_CFG_IAD_TAG_MODE = " (10118-Configuring IAD tag mode failed.)";
        public static final String ERR_CFG_VOIP_PRIORITY = " (10119-Configuring VoIP priority failed.)";
        public static final String ERR_CFG_VOIP_PROTOCOL = " (10120-Configuring VoIP protocol failed.)";
        public static final String ERR_CFG_VOIP_PORT_LOCK = " (10121-Configuring VoIP port lock failed.)";
        /**
         * 10122 is the one entry in this block that reports an unrecognised value instead of a
         * failed step.
         */
        public static final String ERR_UNKNOWN_VOIP_PROTOCOL = " (10122-The VoIP protocol is unknown.)";
        public static final String ERR_CFG_H248_BAC_IP = " (10123-Configuring H.248 BAC IP failed.)";
        public static final String ERR_CFG_SIP_BAC_IP = " (10124-Configuring SIP BAC IP failed.)";
        public static final String ERR_CFG_H248_MGID = " (10125-Configuring H.248 MG-ID failed.)";
        public static final String ERR_CFG_H248_MGPORT = " (10126-Configuring H.248 MG port failed.)";
        public static final String ERR_CFG_H248_MGCPORT = " (10127-Configuring H.248 MGC port failed.)";
        public static final String ERR_CFG_H248_BACKUP_MGCPORT = " (10128-Configuring H.248 backup MGC port failed.)";
        public static final String ERR_CFG_H248_TID = " (10129-Configuring H.248 TID failed.)";
        public static final String ERR_CFG_H248_TID_PARA = " (10130-Configuring H.248 TID parameters failed.)";
        public static final String ERR_CFG_H248_TID_NUM = " (10131-Configuring H.248 TID number failed.)";
        public static final String ERR_CFG_H248_TID_PREFIX = " (10132-Configuring H.248 TID prefix failed.)";
        public static final String ERR_CFG_H248_TID_DIGIT_BEGIN = " (10133-Configuring H.248 TID digit-begin failed.)";
        public static final String ERR_CFG_H248_TID_MODE = " (10134-Configuring H.248 TID mode failed.)";
        public static final String ERR_CFG_H248_TID_DIGIT_LENGTH = " (10135-Configuring H.248 TID digit-length failed.)";
        public static final String ERR_CFG_SIP_USER = " (10136-Configuring SIP user information failed.)";
        public static final String ERR_CFG_SELECTIVE_QINQ = " (10137-Configuring selective QinQ failed.)";
        /**
         * 10140-10142 add ports to VLANs or remove them; with 10112 and 10147 they form the VLAN
         * membership codes, split between the configure and OLT blocks.
         */
        public static final String ERR_ADD_PON_PORT_INTO_CVLAN = " (10140-PON port can not be added into CVLAN.)";
        public static final String ERR_ADD_UNI_INTO_MVLAN = " (10141-UNI port can not be added into MVLAN.)";
        public static final String ERR_REMOVE_UNI_FROM_MVLAN = " (10142-UNI can not be removed from MVLAN.)";
        // system
        public static final String ERR_SYS_MAINT_WRITE_MEMORY = " (10143-Write memory failed.)";
        // olt
        public static final String ERR_ADD_PON_PORT_INTO_MVLAN = " (10147-PON port can not be added into MVLAN.)";
        /**
         * This block runs from 10147 to 10187. Numbers 10148-10149, 10154, 10156 and 10167-10170
         * are unused.
         */
        public static final String ERR_CFG_ONU_MAX_ACTIVE_CHANNEL = " (10150-Configuring OUN max active channel failed.)";
        public static final String ERR_CFG_ONU_FAST_LEAVE_ADMIN_CONTROL = " (10151-Configuring OUN fastleave failed.)";
        /**
         * 10152, 10153 and 10155 report an OLT-side precondition rather than a failed command:
         * strict binding being off, or the ONU authentication mode not fitting the requested
         * binding.
         */
        public static final String ERR_LOGICAL_PORT_STRICT_BINDING_IS_DISABLED = " (10152-Logical port strict binding was disabled.)";
        public static final String ERR_ONU_AUTH_MODE_IS_NEITHER_MAC_NOR_HYBRID = " (10153-ONU authentication mode is neither MAC nor Hybrid.)";
        public static final String ERR_ONU_AUTH_MODE_IS_NEITHER_LOID_NOR_HYBRID = " (10155-ONU authentication mode is neither LOID nor Hybrid.)";
        public static final String ERR_BINDING_ONU_MAC = " (10157-ONU MAC binding failed.)";
        public static final String ERR_UNBINDING_ONU_MAC = " (10158-ONU MAC unbinding failed.)";
        public static final String ERR_BINDING_ONU_TYPE = " (10159-ONU type can not be bound.)";
        /**
         * 10160 is a read; every other code from 10157 to 10166 is a binding, assigning or
         * configuring step.
         */
        public static final String ERR_GET_DBA_PROFILE = " (10160-Get DBA profile failed.)";
        public static final String ERR_ASSIGNING_DBA_PROFILE = " (10161-DBA profile assigning failed.)";
        public static final String ERR_CFG_LOID_AUTH_INFO = " (10162-Configuring LOID authentication information failed.)";
        public static final String ERR_CFG_ONU_ADMIN_STATE = " (10163-Configuring ONU admin-state failed.)";
        public static final String ERR_CFG_ONU_DESC = " (10164-Configuring ONU description failed.)";
        public static final String ERR_CFG_ONU_ETHER_PORT = " (10165-Configuring ONU ethernet port failed.)";
        public static final String ERR_CFG_UNI_BANDWIDTH = " (10166-Configuring UNI bandwidth failed.)";
        public static final String ERR_CFG_ONU_ETHER_PORT_VLAN_MODE = " (10171-Configuring VLAN mode of ONU ethernet port failed.)";
        public static final String ERR_CFG_ONU_ETHER_PORT_VLAN_TAG = " (10172-Configuring VLAN tag of ONU ethernet port failed.)";
        public static final String ERR_CFG_ONU_ETHER_PORT_VLAN_TRANSLATION = " (10173-Configuring VLAN translation of ONU ethernet port failed.)";
        public static final String ERR_CFG_ONU_MULTICAST_FILTER = " (10174-Configuring ONU multicast filter failed.)";
        public static final String ERR_CFG_ONU_MULTICAST_SWITCH = " (10175-Configuring ONU multicast switch failed.)";
        public static final String ERR_CFG_UNI_MC_TAG_STRIPE = " (10176-Configuring UNI multicast tag-stripe failed.)";
        public static final String ERR_ADD_UNI_INTO_MC_TAG_STRIPE_PARA = " (10177-UNI can not be added into multicast tag-stripe parameters.)";
        public static final String ERR_REMOVE_UNI_FROM_MC_TAG_STRIPE_PARA = " (10178-UNI can not be removed from multicast tag-stripe parameters.)";
        public static final String ERR_CFG_LAN_PORT_BANDWIDTH = " (10179-Configuring LAN port bandwidth failed.)";
        public static final String ERR_CFG_ONU_BANDWIDTH = " (10180-Configuring ONU bandwidth failed.)";
        /**
         * 10181-10184 come in activate and deactivate pairs, LAN first and then VoIP.
         */
        public static final String ERR_ACTIVATE_LAN_PORT = " (10181-Activate LAN port failed.)";
        public static final String ERR_DEACTIVATE_LAN_PORT = " (10182-Deactivate LAN port failed.)";
        public static final String ERR_ACTIVATE_VOIP_PORT = " (10183-Activate VoIP port failed.)";
        public static final String ERR_DEACTIVATE_VOIP_PORT = " (10184-Deactivate VoIP port failed.)";
        /**
         * 10185 and 10186 are the add and remove pair for a whole ONU; 10187 rejects an ONU
         * number.
         */
        public static final String ERR_ADD_ONU = " (10185-Add ONU failed.)";
        public static final String ERR_REMOVE_ONU = " (10186-Remove ONU failed.)";
        public static final String ERR_ONU_NO = " (10187-'ONU No.' is invalid.)";
        
        // ont
        public static final String ERR_CFG_ETHER_PORT = " (10201-Configuring Ethernet port failed.)";
        /**
         * ONT codes fall in two runs, 10201-10206 and 10301-10307, with nothing defined between
         * them.
         */
        public static final String ERR_CFG_VNS_PORT_ADMIN_STATE = " (10202-Configuring VNS port admin-state failed.)";
        public static final String ERR_CFG_IGMP_SNOOPING_FASTLEAVE = " (10203-Configuring IGMP snooping fastleave failed.)";
        public static final String ERR_CFG_SIP_VOIP_SERVICE = " (10204-Configuring SIP service failed.)";
        public static final String ERR_CFG_H248_VOIP_SERVICE = " (10205-Configuring H.248 service failed.)";
        /**
         * 10206 covers a VoIP service configured as neither of the two protocols handled by 10204
         * and 10205.
         */
        public static final String ERR_CFG_VOIP_SERVICE_IS_NEITHER_H248_NOR_SIP = " (10206-Configuring VoIP service is neither H.248 nor SIP failed.)";
        public static final String ERR_CFG_LAN_PORT_STATE = " (10301-Configuring LAN port state failed.)";
        public static final String ERR_CFG_VOIP_SERVICE_ADMIN_STATE = " (10302-Configuring VoIP service admin-state failed.)";
        public static final String ERR_MAPPING_LAN_PORT_TO_MULTICAST = " (10303-Mapping LAN Port to Mulitcast failed.)";
        public static final String ERR_CFG_FXS_PORT = " (10304-Configuring FXS port failed.)";
        public static final String ERR_CFG_DOMAIN_NAME = " (10305-Configuring domain name failed.)";
        /**
         * 10306 and 10307 are the read and write pair for the gateway controller.
         */
        public static final String ERR_GET_GATEWAY_CONTROLLER = " (10306-Get gateway controller failed.)";
        public static final String ERR_CFG_GATEWAY_CONTROLLER = " (10307-Configuring gateway controller failed.)";
        // line card
        public static final String ERR_CFG_CSM_PORT_ADMIN_STATE = " (10401-Configuring CSM port admin-state failed.)";
        /**
         * Line-card codes run from 10401 to 10419, with 10410 not defined.
         */
        public static final String ERR_CFG_IGMP_SNOOPING_STATE = " (10402-Configuring IGMP snooping state failed.)";
        public static final String ERR_ADD_LAN_IPTV_PORT = " (10403-LAN IPTV port can not be added.)";
        public static final String ERR_REMOVE_LAN_IPTV_PORT = " (10404-LAN IPTV port can not be removed.)";
        public static final String ERR_CFG_LAN_IPTV_PORT = " (10405-Configuring LAN IPTV port failed.)";
        public static final String ERR_CFG_LAN_PORT_VLAN = " (10406-Configuring LAN port VLAN failed.)";
        public static final String ERR_REMOVE_LAN_PORT_VLAN = " (10407-LAN port VLAN can not be removed.)";
        public static final String ERR_CFG_IF_ADMIN_STATE = " (10408-Configuring the interface admin-state failed.)";
        public static final String ERR_CFG_DSL_PORT_BANDWIDTH = " (10409-Configuring DSL port bandwidth failed.)";
        public static final String ERR_CFG_LC_VLAN_PORT = " (10411-Configuring line card VLAN port failed.)";
        public static final String ERR_CFG_LC_SVLAN_IGMP_SNOOPING_STATE = " (10412-Configuring line card SVLAN IGMP snooping-state failed.)";
        public static final String ERR_CFG_LC_BRIDGE_PORT_IGMP_SNOOPING_ENABLED = " (10413-Configuring line card bridge port IGMP snooping-enabled failed.)";
        public static final String ERR_REMOVE_DSL_IPTV_PORT = " (10414-DSL IPTV port can not be removed.)";
        public static final String ERR_CFG_DSL_PORT_VLAN = " (10415-Configuring DSL port VLAN failed.)";
        /**
         * Two more paired codes: 10416 and 10417 add and remove an ATM VC, and 10418 and 10419
         * enable and disable QoS on a DSL port.
         */
        public static final String ERR_ADD_DSL_ATM_VC = " (10416-DSL ATM VC can not added.)";
        public static final String ERR_REMOVE_DSL_ATM_VC = " (10417-DSL ATM VC can not removed.)";
        public static final String ERR_ON_DSL_PORT_QOS = " (10418-Enable DSL port QoS failed.)";
        public static final String ERR_OFF_DSL_PORT_QOS = " (10419-Disable DSL port QoS failed.)";
        // alarm
        public static final String ERR_LIST_ALARM = " (10501-List alarm failed.)";
        // tl1 moudle
        public static final String ERR_ALARM_API = " (10502-Alarm API is NULL.)";
        /**
         * 10502 and 10503 report a null alarm or event API object, and 10504 an invalid begin
         * time; together with 10501 they are the only codes in the 10500s.
         */
        public static final String ERR_EVENT_API = " (10503-Event API is NULL.)";
        public static final String ERR_BEGINTIME = " (10504-Begin time is invalid.)";
    }
}

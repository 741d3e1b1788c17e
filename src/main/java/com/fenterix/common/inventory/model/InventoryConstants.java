package com.fenterix.common.inventory.model;

/**
 * Shared keys for inventory types, fields, statistics and views. Interface fields are implicitly
 * public static final, so the constants declared without public are still public.
 */
public interface InventoryConstants {
    /**
     * Filter modes. The values 0 and 1 must stay distinct, because callers compare them as ints.
     */
    public static final int FILTER_TYPE_SIMPLE = 0;
    public static final int FILTER_TYPE_RICH = 1;

    /**
     * Export scope: the current page only, or all records.
     */
    public static final int EXPORT_CURRENTPAGE = 0;
    public static final int EXPORT_ALL = 1;

    //inventory types
    static final String INV_TYPE_NE = "inv_type_ne";
    /**
     * The holder kinds below share the inv_type_ prefix, but their values leave out "holder". For
     * example, INV_TYPE_HOLDER_CHASSIS is "inv_type_chassis".
     */
    static final String INV_TYPE_HOLDER = "inv_type_holder";
    static final String INV_TYPE_HOLDER_CHASSIS = "inv_type_chassis";
    static final String INV_TYPE_HOLDER_SHELF = "inv_type_shelf";
    static final String INV_TYPE_HOLDER_SLOT = "inv_type_slot";
    static final String INV_TYPE_HOLDER_MOTHERBOARD = "inv_type_motherboard";
    static final String INV_TYPE_HOLDER_SUBSLOT = "inv_type_sub_slot";
    static final String INV_TYPE_BOARD = "inv_type_board";
    static final String INV_TYPE_MODULE = "inv_type_module";
    static final String INV_TYPE_PORT = "inv_type_port";
    static final String INV_TYPE_SERVERNE = "inv_type_serverne";
    static final String INV_TYPE_HOST = "inv_type_host";
    static final String INV_TYPE_APPMODULE = "inv_type_appmodule";
    static final String INV_TYPE_IPTERMINAL = "inv_type_ipterminal";
    /**
     * ONU and GEPON ONU are separate types. Each has its own statistics key, INV_STAT_ONU_INSTALL
     * and INV_STAT_GEPONONU_INSTALL.
     */
    static final String INV_TYPE_ONU = "inv_type_onu";
    /**
     * The field constants that follow reuse plain strings such as "type", "status" and "gversion"
     * across several types. A field name therefore identifies a column only together with one of
     * these type values.
     */
    static final String INV_TYPE_GEPONONU = "inv_type_gepononu";


    //------------------INV_STAT_TYPE_NE---------------------------------
    //////////////////////////////////////////////////////////////
    //INV_TYPE_NE
    //INV_FIELD_NE_TYPE
    /** Network Element (NE) */
    static final String INV_FIELD_NE_TYPE = "type";

    //INV_FIELD_NE_STATUS
    /** Operational State of a: Network Element (NE) */
    static final String INV_FIELD_NE_STATUS = "operationState";
    //INV_FIELD_NE_VERSION
    /** Product Version of a: Network Element (NE) */
    static final String INV_FIELD_NE_VERSION = "gversion";

    //INV_FIELD_NE_SOFTWAREVERSION
    /** Software Version of a: Network Element (NE) */
    static final String INV_FIELD_NE_SOFTWAREVERSION = "swVersion";

//  INV_FIELD_NE_HARDWAREVERSION
    /** Hardware Version of a: Network Element (NE) */
    static final String INV_FIELD_NE_HARDWAREVERSION = "hwVersion";

    //////////////////////////////////////////////////////////////
    //INV_TYPE_HOLDER
    //INV_FIELD_HOLDER_TYPE
    /**Type of a: Holder */
    static final String INV_FIELD_HOLDER_TYPE = "type";

    //INV_FIELD_HOLDER_STATUS
    /**Operational State of a: Holder */
    static final String INV_FIELD_HOLDER_STATUS = "status";
    //////////////////////////////////////////////////////////////
    //INV_TYPE_MODULE
    //INV_FIELD_MODULE_STATUS
    /**Operational State of a: Module */
    static final String INV_FIELD_MODULE_STATUS = "status";
    //INV_FIELD_MODULE_TYPE
    /**Type of a: Module */
    static final String INV_FIELD_MODULE_TYPE = "type";
    //INV_FIELD_MODULE_VERSION
    /**Version of a: Module */
    static final String INV_FIELD_MODULE_VERSION = "version";
    //////////////////////////////////////////////////////////////
    //INV_TYPE_BOARD
    //INV_FIELD_BOARD_STATUS
    /**Operational State of a: Board */
    static final String INV_FIELD_BOARD_STATUS = "status";
    ////INV_FIELD_BOARD_GENERAL_VERSION:
    /** Product Version of a: Board */
    static final String INV_FIELD_BOARD_GENERAL_VERSION =  "gversion";

    //INV_FIELD_BOARD_HARDWARE_VERSION
    /** Hardware Version of a: Board */
    static final String INV_FIELD_BOARD_HARDWARE_VERSION = "hwversion";

    //INV_FIELD_BOARD_SOFTWARE_VERSION
    /** Software Version of a: Board */
    static final String INV_FIELD_BOARD_SOFTWARE_VERSION = "swversion";

    //INV_FIELD_BOARD_FIRMWARE_VERSION
    /** Firmware Version of a: Board */
    static final String INV_FIELD_BOARD_FIRMWARE_VERSION = "fwversion";

    //INV_FIELD_BOARD_FPGA_VERSION
    /** FPGA Version of a: Board */
    static final String INV_FIELD_BOARD_FPGA_VERSION = "fpgaversion";

    //INV_FIELD_BOARD_TYPE
    /** Board Type of a: Board */
    static final String INV_FIELD_BOARD_TYPE = "type";
    //////////////////////////////////////////////////////////////
    //INV_TYPE_PORT
    //INV_FIELD_PORT_STATUS
    /**Operational State of a: Port */
    static final String INV_FIELD_PORT_STATUS = "status";
    //INV_FIELD_PORT_INTERFACETYPE
    /**Interface Type of a: Port */
    static final String INV_FIELD_PORT_INTERFACETYPE = "type";

    //INV_FIELD_PORT_APPTYPE
    /**Application Type of a: Port */
    static final String INV_FIELD_PORT_APPTYPE = "apptype";

    //INV_FIELD_PORT_MEDIATYPE
    /**Media Type of a: Port */
    static final String INV_FIELD_PORT_MEDIATYPE = "mediatype";

    //INV_FIELD_PORT_BANDWIDTH
    /**Bandwidth of a: Port */
    static final String INV_FIELD_PORT_BANDWIDTH = "bandwidth";
    //////////////////////////////////////////////////////////////
    //INV_TYPE_APPMODULE
    //INV_FIELD_APPMODULE_APPTYPE
    /**ApplicationType of a: AppModule */
    static final String INV_FIELD_APPMODULE_APPTYPE = "type";

    //INV_FIELD_APPMODULE_VERSION
    /**General  Version of a: AppModule */
    static final String INV_FIELD_APPMODULE_VERSION = "version";

    //INV_FIELD_APPMODULE_HAMODE
    /**HA Mode of a: AppModule */
    static final String INV_FIELD_APPMODULE_HAMODE = "hamode";

    //INV_FIELD_APPMODULE_STANDBYMODE
    /**StandBy Mode of a: AppModule */
    static final String INV_FIELD_APPMODULE_STANDBYMODE = "standbymode";

    //INV_FIELD_APPMODULE_MANAGEMENTSTATUS
    /**Management Status of a: AppModule */
    static final String INV_FIELD_APPMODULE_MANAGEMENTSTATUS = "status";
    //////////////////////////////////////////////////////////////
    //INV_TYPE_HOST
    //INV_FIELD_HOST_OS
    /**OS Type of a: Host */
    static final String INV_FIELD_HOST_OS = "os";

    //INV_FIELD_HOST_PLATFORMTYPE
    /**Platform Type of a: Host */
    static final String INV_FIELD_HOST_PLATFORMTYPE = "pftype";

    //INV_FIELD_HOST_RELEASEVERSION
    /**Release Version of a: Host */
    static final String INV_FIELD_HOST_RELEASEVERSION = "relversion";
    //////////////////////////////////////////////////////////////
    //STATISTICS CONSTANTS
    //INV_STAT_NE_INSTALL
    /**NE number By installation state*/
    static final String INV_STAT_NE_INSTALL = "inv_stat_ne_install";

    //INV_STAT_NE_VERSION
    /**NE number By version*/
    static final String INV_STAT_NE_VERSION = "inv_stat_ne_version";

    //INV_STAT_HOLDER_INSTALL
    /**holder number By type*/
    static final String INV_STAT_HOLDER_INSTALL = "inv_stat_holder_install";

    //INV_STAT_CHASSIS_INSTALL
    /**Chassis num by installation state */
    static final String INV_STAT_CHASSIS_INSTALL = "inv_stat_chassis_install";

    //INV_STAT_SLOT_INSTALL
    /**Slot number By path and rack State */
    static final String INV_STAT_SLOT_INSTALL = "inv_stat_slot_install";

    //INV_STAT_BOARD_INSTALL
    /**Board number By type */
    static final String INV_STAT_BOARD_INSTALL = "inv_stat_board_install";

    //INV_STAT_BOARD_VERSION
    /**Board number By version */
    static final String INV_STAT_BOARD_VERSION = "inv_stat_board_version";

    //INV_STAT_MODULE_INSTALL
    /**Module number By type */
    static final String INV_STAT_MODULE_INSTALL = "inv_stat_module_install";

    //INV_STAT_MODULE_VERSION
    /**Module number By Version */
    static final String INV_STAT_MODULE_VERSION = "inv_stat_module_version";

    //INV_STAT_PORT_INSTALL
    /**Port number By Port Num, Card Reference ID */
    static final String INV_STAT_PORT_INSTALL = "inv_stat_port_install";

    //INV_STAT_SERVERNE_INSTALL
    /**ServerNE number By Type */
    static final String INV_STAT_SERVERNE_INSTALL = "inv_stat_serverne_install";

    //INV_STAT_SERVERNE_VERSION
    /**ServerNE number By Version */
    static final String INV_STAT_SERVERNE_VERSION = "inv_stat_serverne_version";

    //INV_STAT_HOST_INSTALL
    /**Host num By OS State */
    static final String INV_STAT_HOST_INSTALL = "inv_stat_host_install";

    //INV_STAT_HOST_OS
    /**Host num By OS */
    static final String INV_STAT_HOST_OS = "inv_stat_host_os";

    //INV_STAT_APPMODULE_INSTALL
    /**AppModule num By operational state */
    static final String INV_STAT_APPMODULE_INSTALL = "inv_stat_appmodule_install";

    //INV_STAT_APPMODULE_VERSION
    /**AppModule num By version */
    static final String INV_STAT_APPMODULE_VERSION = "inv_stat_appmodule_version";

    //INV_STAT_IPTERMINAL_INSTALL
    /**IPTerminal num By state */
    static final String INV_STAT_IPTERMINAL_INSTALL = "inv_stat_ipterminal_install";

    //INV_STAT_IPTERMINAL_SERVICE
    /**IPTerminal num By service status */
    static final String INV_STAT_IPTERMINAL_SERVICE = "inv_stat_ipterminal_service";

    //INV_STAT_IPTERMINAL_VERSION
    /**IPTerminal num By version */
    static final String INV_STAT_IPTERMINAL_VERSION = "inv_stat_ipterminal_version";


    /**ONU install statistics */
    static final String INV_STAT_ONU_INSTALL ="inv_stat_onu_install";

     /**GEPON ONU install statistics */
    static final String INV_STAT_GEPONONU_INSTALL ="inv_stat_gepononu_install";

    /**
     * View modes. These are separate from the filter modes above, even though the numbers overlap:
     * INV_FILTERUI is 1 and INV_QUICKVIEW is 0.
     */
    static final int INV_FILTERUI = 1;
    static final int INV_QUICKVIEW = 0;

    /**
     * Group keys for grouping inventory by region or by site.
     */
    static final String INV_GROUP_REGION = "region";
    static final String INV_GROUP_SITE = "site";
}

/*
 * Defines the shared numeric codes that the GOT6000 inventory provider writes into chassis, slot,
 * board and port models. They cover slot and board states, board family types, specific board
 * models, install status, and port speed, media, interface and application kinds.
 */
package com.fenterix.ems.epon.inventory;

public interface GeponInventoryConstants {

	
	/**
	 * The provider marks a slot EMPTY when its module hold state reads 0 and ACCEPTABLE for any
	 * other value; the chassis is always ACCEPTABLE.
	 */
	final static byte STATE_EMPTY = 1;
	final static byte STATE_ACCEPTABLE = 2;
	final static byte STATE_UNACCEPTABLE = 3;
	final static byte STATE_UNRECOGNIZED = 4;
	
	/**
	 * The board family type picks how getPortList builds ports: GSM, GEM and XGM give uplink
	 * ports, while LTM, EPM and GPM give access ports.
	 */
	final static int BOARD_TYPE_CSM = 1;
	final static int BOARD_TYPE_LTM = 101;
	final static int BOARD_TYPE_GSM = 102;
	final static int BOARD_TYPE_EPM = 103;
	final static int BOARD_TYPE_GEM = 104;
	final static int BOARD_TYPE_XGM = 105;
	final static int BOARD_TYPE_GPM = 106;
	final static int BOARD_TYPE_UNKNOWN = 127;
	final static int BOARD_TYPE_PCU = 8;
	final static int BOARD_TYPE_POW = 131;
	final static int BOARD_TYPE_FAN = 132;
	final static int BOARD_TYPE_BKP = 133;
	final static int BOARD_TYPE_Pwin = 134;
    
	/**
	 * The specific type refines the family type. BOARD_ST_GPM1A is the one value that changes port
	 * speed, and BOARD_ST_CSM1B is checked together with BOARD_TYPE_CSM. BOARD_ST_UNKNOWN shares
	 * its value with BOARD_TYPE_UNKNOWN and PORT_INTERFACE_UNKNOWN.
	 */
	final static int BOARD_ST_UNKNOWN = 127;
	final static int BOARD_ST_CSM = 1;
	final static int BOARD_ST_LTM = 901;
	final static int BOARD_ST_GSM = 902;
	final static int BOARD_ST_EPM04A = 903;
	final static int BOARD_ST_EPM04B = 904;
	final static int BOARD_ST_EPM04C = 905;
	final static int BOARD_ST_GEM04A = 906;
	final static int BOARD_ST_GEM04B = 907;
	final static int BOARD_ST_XGM01A = 915;
	final static int BOARD_ST_OSM04A = 916;
	final static int BOARD_ST_GPM02A = 917;
	final static int BOARD_ST_EPM04D = 918;
    final static int BOARD_ST_GEM04C = 919;
    final static int BOARD_ST_LTM6 = 908;
    final static int BOARD_ST_POW1A = 228;
    final static int BOARD_ST_PCU = 75;
	final static int BOARD_ST_CSM1A = 221;	
	final static int BOARD_ST_CSM1B = 222;
	final static int BOARD_ST_CSM1Ac = 332;
	final static int BOARD_ST_GPM1A = 333;
	final static int BOARD_ST_FAN1A = 334;
    final static int BOARD_ST_GEM1A = 335;
	final static int BOARD_ST_GEM2A = 336;
	final static int BOARD_ST_XGM1A = 337;
	final static int BOARD_ST_BKP1A = 338;
	final static int BOARD_ST_Pwin = 339;
    
    /**
     * A board is PLANNING when its actual spec id is null or blank, and INSTALLED otherwise.
     */
    final static byte INSTALL_STATUS_INSTALLED = 1;
    final static byte INSTALL_STATUS_PLANNING = 2;
    
    /**
     * GPM1A ports and all GE ports get 1000M; every other OLT-style board gets 2500M.
     */
    final static byte PORT_SPEED_1000M = 7;
    final static byte PORT_SPEED_2500M = 9;
    
    final static byte PORT_MEDIA_FIBER = 1;
    final static byte PORT_MEDIA_TWIST = 2;
    final static byte PORT_MEDIA_WIRELESS = 3;
    final static byte PORT_MEDIA_COAXIAL = 4;
    
    final static byte PORT_INTERFACE_ETHERNET = 3;
    final static byte PORT_INTERFACE_TDM = 100;
    final static byte PORT_INTERFACE_UNKNOWN = 127;
    
    /**
     * OLT ports are tagged ACCESS and GE ports UPLINK; HYBIRD is not assigned by the provider.
     */
    final static byte PORT_APPLICATION_ACCESS = 1;
    final static byte PORT_APPLICATION_UPLINK = 2;
    final static byte PORT_APPLICATION_HYBIRD = 3;
    
	
}

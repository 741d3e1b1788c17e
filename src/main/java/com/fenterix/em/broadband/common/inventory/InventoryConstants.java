/*
 * Holds the numeric codes that the inventory code uses for model levels, slot containers, board
 * and port states, port kinds, media, speeds and board types, all as constants of one interface.
 * The values are plain numbers with no enum type behind them, so the same number means different
 * things in different groups. For example, 1 is at once MODEL_CHASSIS, CHASSIS, EMPTY, LOCK,
 * PHYSICAL, ACTIVE, ADSL_PORT, ACCESS, UP, FIBER, SPEED_CONFIGURABLE and CSM_BOARD. A value can
 * only be read once the caller knows which field, and so which group, it came from.
 * InventoryManager.getObjectListByProperties reads the MODEL_* group to choose an inventory
 * platform type.
 */
package com.fenterix.em.broadband.common.inventory;

/**
 * Every field of an interface is implicitly public, static and final, so the modifiers written
 * below change nothing. Classes that implement this interface can use the names without a prefix,
 * while other classes qualify them, as InventoryManager does with
 * InventoryConstants.MODEL_CHASSIS.
 */
public interface InventoryConstants {
    
    // Model types
    public static final byte MODEL_CHASSIS  = 1;
    /**
     * The four MODEL_* values, 1 to 4, map one to one onto the chassis, slot, board and port cases
     * in InventoryManager.getObjectListByProperties. A value outside 1..4 matches no case there,
     * and that method then returns null.
     */
    public static final byte MODEL_SLOT     = 2;
    public static final byte MODEL_BOARD    = 3;
    public static final byte MODEL_PORT     = 4;

    /**
     * The values for container type of physical slot.
     * 
     * @NVGen
     */
    public static final byte CHASSIS = 1;
    /**
     * Container codes 1 to 4 reuse the numbers of the MODEL_* group, so a stored byte of 1 must be
     * compared only against the group its field belongs to.
     */
    public static final byte SHELF   = 2;
    public static final byte SLOT    = 3;
    public static final byte SUBSLOT = 4;

    /**
     * The enum for the status of board in a slot.
     * 
     * @NVGen
     */
    public static final byte EMPTY        = 1;
    /**
     * Board presence states run from 1 to 4 with no zero. A byte field left at Java's default of 0
     * therefore matches none of EMPTY, ACCEPTABLE, UNACCEPTABLE or UNRECOGNIZED.
     */
    public static final byte ACCEPTABLE   = 2;
    public static final byte UNACCEPTABLE = 3;
    public static final byte UNRECOGNIZED = 4;

    /**
     * The enum for the status of board in a slot.
     * 
     * @NVGen
     */
    public static final byte LOCK         = 1;
    /**
     * The lock states reuse 1 to 4 from the presence states above. UNKNOWN here is a byte of 4,
     * not the 127 used by UNKNOWN_PORT and UNKNOWN_BOARD.
     */
    public static final byte UNLOCK       = 2;
    public static final byte SHUTING_DOWN = 3;
    public static final byte UNKNOWN      = 4;

    /**
     * boardObjtypePhysical
     * boardObjtypeLogical
     * 
     * @NVGen
     */
    public static final byte PHYSICAL = 1;
    /**
     * PHYSICAL and VIRTUAL start at 1, while NA is 0, making this the only group with a zero code.
     * A byte field that is never set, which Java initialises to 0, already reads as NA.
     */
    public static final byte VIRTUAL  = 2;
    public static final byte NA       = 0;

    /**
     * bit0 active
     * bit1 standby
     * 
     * @NVGen
     */
    public static final byte ACTIVE      = 0x01;
    /**
     * ACTIVE and STANDBY are single bits, so they combine and test as masks. A value of 0x03 has
     * both set, (0x03 & STANDBY) != 0 is true, and 0x00 has neither.
     */
    public static final byte STANDBY     = 0x02;
    

    /**
     * portObjtypeVDSL
     * portObjtypeADSL
     * portObjTypeVPMGE
     * portObjTypeFXSOFXO
     * portObjTypeSHTM
     * portObjtypeEthernet
     * portObjtypeE1
     * portObjtypeVPMGEDte
     * portObjTypeFXO10
     * portObjTypeSHDSL
     * portObjTypeBRI
     * portObjtypeSDT1Plus
     * porObjTypeVPM
     * portObjTypeISDN
     * portObjType2MBDCE
     * portObjtypeETH2MBRTM
     * portObjTypePRI
     * portObjType2M75Ohm
     * portObjtypeHDSL
     * portObjtypeIVD4
     * 
     * @NVGen
     */
    public static final byte ADSL_PORT          = 1;
    /**
     * Port type codes fill 1 through 19 with no gaps. UNKNOWN_PORT is kept apart at 127, the
     * largest value a signed byte can hold.
     */
    public static final byte VDSL_PORT          = 2;
    public static final byte ETHERNET_PORT      = 3;
    public static final byte E1_PORT            = 4;
    public static final byte SHDSL_PORT         = 5;
    /**
     * UNKNOWN_PORT is declared in the middle of the list, but declaration order carries no meaning
     * here; only the numbers are compared.
     */
    public static final byte UNKNOWN_PORT       = 127;
    public static final byte FXS_PORT           = 6;
    public static final byte FXO_PORT           = 7;
    public static final byte BRI_PORT           = 8;
    public static final byte SDT1_PORT          = 9;
    public static final byte SDT12_PORT         = 10;
    public static final byte EOE_PORT           = 11;
    public static final byte ISDN_PORT          = 12;
    public static final byte IVD_PORT           = 13;
    public static final byte RTM_PORT           = 14;
    public static final byte PRI_PORT           = 15;
    public static final byte VPM_PORT           = 16;
    public static final byte HDM_PORT           = 17;
    public static final byte ENM_PORT           = 18;
    public static final byte SHTM_PORT          = 19;
  
    /**
     * portObjTypeAccess
     * portObjTypeUplink
     * portObjTypeHybird
     * @NVGen
     */
    public static final byte ACCESS = 1;
    /**
     * Port role codes run from 1 to 3 with no zero, so an unset byte matches none of them.
     */
    public static final byte UPLINK = 2;
    public static final byte HYBIRD = 3;

    /**
     * portAdminUP
     * portAdminDOWN
     * portAdminTESTING
     * 
     * @NVGen
     */
    public static final byte UP        = 1;
    public static final byte DOWN      = 2;
    public static final byte TESTING   = 3;

    /**
     * portMediaFIBER
     * portMediaTWIST_PAIR
     * portMediaWIRELESS
     * portMediaCOAXIAL_CABLE
     * portMediaNotConfig
     * 
     * @NVGen
     */
    public static final byte FIBER         = 1;
    /**
     * Media codes run from 1 to 5, with NOTCONFIGURE as 5 rather than 0. An unconfigured port must
     * be given 5 explicitly, because a default byte of 0 matches no media value.
     */
    public static final byte TWIST_PAIR    = 2;
    public static final byte WIRELESS      = 3;
    public static final byte COAXIAL_CABLE = 4;
    public static final byte NOTCONFIGURE  = 5;

    /**
     * portSpeedConfigurable
     * portSpeed10M
     * portSpeed100M
     * portSpeed10M100M
     * portSpeedNotApplicable
     * portSpeedT1
     * portSpeed1000M
     * portSpeed2M
     * 
     * @NVGen
     */
    public static final byte SPEED_CONFIGURABLE   = 1;
    /**
     * Speed codes are identifiers, not rates. SPEED_1000M is 7 and SPEED_2M is 8, so sorting by
     * value does not sort by speed. SPEED_10M_100M (4) is its own code, not a bit combination:
     * SPEED_10M | SPEED_100M is 2 | 3, which gives 3.
     */
    public static final byte SPEED_10M            = 2;
    public static final byte SPEED_100M           = 3;
    public static final byte SPEED_10M_100M       = 4;
    public static final byte SPEED_NOT_APPLICABLE = 5;
    public static final byte SPEED_T1             = 6;
    public static final byte SPEED_1000M          = 7;
    public static final byte SPEED_2M             = 8;

    /**
     * board type
     * 
     * @NVGen
     */
    public static final int CSM_BOARD   = 1;
    /**
     * Board types are int rather than byte because later values, such as 201 and 909, lie outside
     * the signed byte range of -128 to 127.
     */
    public static final int ADSL_BOARD  = 2;
    public static final int VDSL_BOARD  = 3;
    public static final int FTTX_BOARD  = 4;
    public static final int LTC_BOARD		= 5;
    public static final int ETHERNET_BOARD = 6;
    public static final int SHDSL_BOARD = 7;
    public static final int PCU_BOARD 	= 8;
    public static final int ICM_BOARD	= 9;
    public static final int SCM_BOARD 	= 10;
    public static final int ISM_BOARD	= 11;
    public static final int ASM_BOARD	= 12;
    public static final int PSM_BOARD   = 13;
    public static final int FXS_BOARD   = 14;
    public static final int FXO_BOARD 	= 15;
    public static final int BRI_BOARD	= 16;
    public static final int E1_BOARD	= 17;
    public static final int SHTM_BOARD = 18;
    public static final int SDT1_BOARD = 19;
    public static final int SDT12_BOARD	= 20;
    public static final int EOE_BOARD  = 21;
    public static final int ACM_BOARD 	= 22;
    public static final int ISDN_BOARD   = 23;
    public static final int IVD_BOARD = 24;
    public static final int RTM_BOARD  = 25;
    public static final int PRM_BOARD  = 26;
    public static final int WSM_BOARD  = 27;
    public static final int PRI_BOARD  = 28; 
    public static final int VPM_BOARD  = 29;
    public static final int BAM_BOARD = 30;
    public static final int HDM_BOARD = 31;
    public static final int ENM_BOARD = 32;
    
    /**
     * CONTROLLER_BOARD and IE1M_BOARD take 33 and 34. IVD2A_BOARD, IVD2AH_BOARD and SDT2_BOARD,
     * declared lower down, take 35, 36 and 38. Together with 37 and 39, the board codes run
     * unbroken from 1 to 39.
     */
    public static final int CONTROLLER_BOARD = 33;
    public static final int IE1M_BOARD = 34;
   
    public static final int EPNM_BOARD       = 37;
    public static final int FEM_BOARD       = 39;

    /**
     * 0x7F is 127, the same number as UNKNOWN_PORT. No other constant in this interface uses 127;
     * the NGDLC_SLOT run further down goes from 126 straight to 128.
     */
    public static final int UNKNOWN_BOARD = 0x7F;
    
    /**
     * These four variants take 41 to 44, just below the 45 to 47 used by the NGDLC_SLOT_ICM3G*
     * codes declared later.
     */
    public static final int ADSL_24_A1_BOARD = 41;
	public static final int ADSL_48_A1_BOARD = 42;
	public static final int ADSL_48_A2_BOARD = 43;
	public static final int VDSL_24_A1_BOARD = 44;
	
	/**
	 * GEM_BOARD shares 104 with NGDLC_SLOT_SCM3_T, and GPON_BOARD shares 107 with NGDLC_SLOT_SCMB.
	 * An int of 104 alone cannot tell these two apart, and one switch cannot list both names of a
	 * pair as case labels, because duplicate case values do not compile.
	 */
	public static final int GEM_BOARD = 104;
	public static final int GPON_BOARD = 107;

	/**The below definition are for NGDLC slot, it should be different with the regular slot**/
   	public static final int NGDLC_SLOT_IPADSL1	=	51  ;	/* IPADSL1 board */
	/**
	 * From IPADSL1 at 51 to IPADSL8B at 125, these NGDLC_SLOT codes form one unbroken run of 75
	 * values.
	 */
	public static final int NGDLC_SLOT_IPADSL_08	=	52  ;	/* IPADSL_08 board */
	public static final int NGDLC_SLOT_IPADSL1_08	=	53  ;	/* IPADSL1_08 board */
	public static final int NGDLC_SLOT_IPADSL1B	=	54  ;	/* IPADSL1B board */
	public static final int NGDLC_SLOT_IPADSL3	=	55  ;	/* IPADSL3 board */
	public static final int NGDLC_SLOT_IPADSL3_08	=	56  ;	/* IPADSL3_08 board */
	public static final int NGDLC_SLOT_IPADSL4	=	57   	 ;	/* IPADSL4 board */
	public static final int NGDLC_SLOT_IPADSL4_08	=	58  ;	/* IPADSL4_08 board */
	public static final int NGDLC_SLOT_IPADSL4A	=	59   ;	/* IPADSL4A board */
	public static final int NGDLC_SLOT_IPADSL3A	=	60   ;	/* IPADSL3A board */
	public static final int NGDLC_SLOT_IPADSL3B	=	61  ;	/* IPADSL3B board */
    public static final int NGDLC_SLOT_IPADSL	=62	 ;	/* IPADSL6 board */
    public static final int NGDLC_SLOT_ICM1R	=	63    ;/* ICM1R board */
    public static final int NGDLC_SLOT_ICM1 	=	64 	 ;/* ICM1 board */
    public static final int NGDLC_SLOT_ICM2 	=	65 	 ;/* ICM2 board */
    public static final int NGDLC_SLOT_ICM3 	=	66  ;/* ICM3 board */
    public static final int NGDLC_SLOT_ASM_DS3	=	67  ;/* ASM_DS3 board */
    public static final int NGDLC_SLOT_ASM_IMA_110	=	68  ;/* ASM_IMA_110 board */
    public static final int NGDLC_SLOT_ASM_IMA_75	=	69  ;/* ASM_IMA_75 board */
    public static final int NGDLC_SLOT_ASM_IMA_OC12	=	70  ;/* ASM_IMA_S board */
    public static final int NGDLC_SLOT_ASM_IMA_OC3	=	71  ;/* ASM_IMA_Q board */
    public static final int NGDLC_SLOT_PSM1	=	72  ;/* PSM1 board */
    public static final int NGDLC_SLOT_PSM2	=	73   ;/* PSM2 board */
    public static final int NGDLC_SLOT_POWER 	=	74 	 ;/* POWER board */
    public static final int NGDLC_SLOT_PCU 	=	75  ;/* PCU board */
    public static final int NGDLC_SLOT_PCU2 	=	76  ;/* PCU2 board */
    public static final int NGDLC_SLOT_PCU_R 	=	77 	 ;/* PCU_R board */
    public static final int NGDLC_SLOT_BRI_LT 	=	78  ;/* BRI_LT board */
    public static final int NGDLC_SLOT_BRI_NT 	=	79  ;/* BRI_NT board */
    public static final int NGDLC_SLOT_BRI_J	=	80  ;/* ISDN_BRI_J board */
    public static final int NGDLC_SLOT_SHTM	=	81    ;/* SHTM board */
    public static final int NGDLC_SLOT_FXS7_24BT	=	82    ;/* FXS7_24BT board */
    public static final int NGDLC_SLOT_FXO 	=	83 	 ;/* FXO board */
    public static final int NGDLC_SLOT_FXS7_24P4	=	84   ;/* FXS7_24P4 board */
    public static final int NGDLC_SLOT_FXS5_R_16P04	=	85   ;/* FXS5_16P04 board */
    public static final int NGDLC_SLOT_FXS 	=	86 	 ;	/* FXS board */
    public static final int NGDLC_SLOT_FXS5_R_16P04T	=	87   ;/* FXS5_16P04T board */
    public static final int NGDLC_SLOT_FXS7_24P4T	=	88   ;/* FXS7_24P4T board */
    public static final int NGDLC_SLOT_FXS_J	=	89  ;	/* FXS_J board */
    public static final int NGDLC_SLOT_E1M 	=	90 	 ;	/* E1M board */
    public static final int NGDLC_SLOT_E1ML	=	91  ;	/* E1M_LONG board */
    public static final int NGDLC_SLOT_SDT1_R 	=	92  ;	/* SDT1_R board */
    public static final int NGDLC_SLOT_SDT1_S 	=	93  ;	/* SDT1_S board */
    public static final int NGDLC_SLOT_SDT1_SR 	=	94  ;	/* SDT1_S_R board */
    public static final int NGDLC_SLOT_SDT12 	=	95  ;	/* SDT12 board */
    public static final int NGDLC_SLOT_SDT12_63_SYNC_E1s	=	96;/* SDT12_63_SYNC_E1s board */
    public static final int NGDLC_SLOT_EOE	=	97   ;	/* EOE board */
    public static final int NGDLC_SLOT_ACM1	=	98   ;	/* ACM1 board */
    public static final int NGDLC_SLOT_ACM2	=	99   ;	/* ACM2 board */
    public static final int NGDLC_SLOT_ACM3	=	100;	/* ACM3 board */
    public static final int NGDLC_SLOT_SCM	=	101  ;/* SCM board */
    public static final int NGDLC_SLOT_SCM3	=	102  ;/* SCM3 board */
    public static final int NGDLC_SLOT_SCMIP 	=	103 	;/* SCMIP board */
    public static final int NGDLC_SLOT_SCM3_T 	=	104 	;/* SCM3_T board */
    public static final int NGDLC_SLOT_SCM3R	=	105   ;/* SCM3R board */
    public static final int NGDLC_SLOT_SCM3W 	=	106 	 ;/* SCM3W board */
    public static final int NGDLC_SLOT_SCMB 	=	107  ;/* SCMB board */
    public static final int NGDLC_SLOT_SDT1	=108   ;/* SDT1 board */
    public static final int NGDLC_SLOT_ICM4 	=	109 	 ;/* ICM4 board */
    public static final int NGDLC_SLOT_ISDN_J	=	110  ;/* ISDN_J board */
    public static final int NGDLC_SLOT_SUNTECRTU	=	111    ;/* SUNTECRTU board */
    public static final int NGDLC_SLOT_NEXUSRTU 	=	112 	;/* NEXUSRTU board */
    public static final int NGDLC_SLOT_PRM1	=	113   ;/* PRM1 board */
    public static final int NGDLC_SLOT_PRM2	=	114   ;/* PRM2 board */
    public static final int NGDLC_SLOT_PRI_J 	=	115 	;/* PRI_J board */
    public static final int NGDLC_SLOT_IPSHDSL3	=	116;	/* IPSHDSL3 board */
    public static final int NGDLC_SLOT_ENM 	=	117 	 ;/* ENM board */
    public static final int NGDLC_SLOT_IPSHDSL 	=	118 	 ;/* IPSHDSL board */
    public static final int NGDLC_SLOT_IPADSL6A 	=	119	 ;/* IPADSL6A board */
    public static final int NGDLC_SLOT_IPADSL6B	=	120   ;/* IPADSL6B board */
    public static final int NGDLC_SLOT_SCM4	=	121   ;/* SCM4 board */
    public static final int NGDLC_SLOT_EBAM3	=	122   ;/* EBAM3 board */
    public static final int NGDLC_SLOT_IPADSL3S	=	123   ;/* IPADSL3S board */
    public static final int NGDLC_SLOT_IPADSL8A	=	124;/*IPADSL8A board*/
    public static final int NGDLC_SLOT_IPADSL8B	=	125;	/*IPADSL8B board*/
    /**
     * The IPADSL8A* variants jump to 909 through 913, and IPADSL3Ae to 914 further down. A range
     * test such as value >= 51 && value <= 140 does not include them.
     */
    public static final int NGDLC_SLOT_IPADSL8Ac	=	909;	/*IPADSL8Ac board*/
    public static final int NGDLC_SLOT_IPADSL8Ah	=	910;	/*IPADSL8Ah board*/
    public static final int NGDLC_SLOT_IPADSL8Bh	=	911;	/*IPADSL8Bh board*/
    public static final int NGDLC_SLOT_IPADSL8AM	=	912;	/*IPADSL8AM board*/
    public static final int NGDLC_SLOT_IPADSL8AhM	=	913;	/*IPADSL8AhM board*/
    /**
     * After 126 the run skips 127 and resumes at 128. 133 and 134 are declared out of numeric
     * order and 135 is unused, so this part holds 126, 128 to 134 and 136 to 140.
     */
    public static final int NGDLC_SLOT_ICM3G	= 126;//ICM3G board
    public static final int NGDLC_SLOT_IFXS1 = 128;		/*IFXS1 board*/
    public static final int NGDLC_SLOT_IPVDSL4 = 129;		/*IPVDSL4 board*/
    public static final int NGDLC_SLOT_FXS9 = 130;		/*FXS9 board*/
    public static final int NGDLC_SLOT_ENM3 = 131;		/*ENM3 board*/
    public static final int NGDLC_SLOT_FXO4 = 132;		/*FXO4 board*/
    public static final int NGDLC_SLOT_FXO3 = 134;		/*FXO3 board*/
    public static final int NGDLC_SLOT_ICM3Hi =	133	;
    public static final int NGDLC_SLOT_PCU3 = 136;
    public static final int NGDLC_SLOT_IE1M = 137;
    public static final int NGDLC_SLOT_IPSHDSL4 = 138;
    public static final int NGDLC_SLOT_SDT2A = 139;
    public static final int NGDLC_SLOT_SDT2B = 140;

    /**
     * The 201 to 208 block, which IVDH_BOARD completes below, sits between the NGDLC_SLOT codes
     * ending at 140 and NGDLC_SLOT_EPNM at 209.
     */
    public static final int MCSM2_BOARD = 201;
    public static final int LCV2_BOARD = 202;
    public static final int LCE1_BOARD = 203;
    public static final int GE_TX_BOARD = 204;
    public static final int GE_COMBO_BOARD = 205;
    public static final int PSMA_BOARD = 206;
    public static final int PSMD_BOARD = 207;
    
    /**
     * These take 35 and 36, inside the unbroken 1 to 39 board run.
     */
    public static final int IVD2A_BOARD = 35;
    public static final int IVD2AH_BOARD = 36;
    
    public static final int SDT2_BOARD = 38;
    
    /**
     * These three use 45 to 47, in the gap between VDSL_24_A1_BOARD at 44 and the run that starts
     * at 51. They are not next to NGDLC_SLOT_ICM3G, which is 126.
     */
    public static final int NGDLC_SLOT_ICM3Ge		= 45;
    public static final int NGDLC_SLOT_ICM3Gc		= 46;
    public static final int NGDLC_SLOT_ICM3Geh		= 47;
    /**
     * 914 directly follows the 909 to 913 IPADSL8A* block.
     */
    public static final int NGDLC_SLOT_IPADSL3Ae	= 914;
    
    
    public static final int IVDH_BOARD 				= 208;	// IVSM H
    
    
    public static final int NGDLC_SLOT_EPNM	=	209;
    
    
 /**
  * @NVGen
  */
    public static final int NGDLC_SLOT_CSM1A	=	221;
    /**
     * This block runs from 221 to 237 with no gaps, including the FanTray and UNRECOGONIZED
     * entries, which share the same int space as the board codes.
     */
    public static final int NGDLC_SLOT_ASL1A	=	222;
    public static final int NGDLC_SLOT_FXS1A	=	223;
    public static final int NGDLC_SLOT_IVD1A	=	224;
    public static final int NGDLC_SLOT_VSL1A	=	225;
    public static final int NGDLC_SLOT_VPM1A	=	226;
    public static final int NGDLC_SLOT_E1M1A	=	227;
    public static final int NGDLC_SLOT_POW1A	=	228;
    public static final int NGDLC_SLOT_PCU1A	=	229;
    public static final int NGDLC_SLOT_EPN1A	=	230;
    public static final int NGDLC_SLOT_FanTray	=	231;
    public static final int NGDLC_SLOT_CSM1B	=	232;
    public static final int NGDLC_SLOT_ASL1C	=	233;
    public static final int NGDLC_SLOT_POW1B	=	234;
    public static final int NGDLC_SLOT_UNRECOGONIZED    =   235;
    public static final int NGDLC_SLOT_ASL2A    =   236;
    public static final int NGDLC_SLOT_HSL1A    =   237;


	/**
	 * @NVGen
	 */
    public static final int NGDLC_SLOT_CSM6A	=	241;
    /**
     * This block runs from 241 to 251 with no gaps.
     */
    public static final int NGDLC_SLOT_CSM6P	=	242;
    public static final int NGDLC_SLOT_ASP6A	=	243;
    public static final int NGDLC_SLOT_FXS6A	=	244;  
    public static final int NGDLC_SLOT_VSP6A	=	245;
    public static final int NGDLC_SLOT_POW6A	=	246;
    public static final int NGDLC_SLOT_POW6B	=	247;
    public static final int NGDLC_SLOT_FEM6A  = 248;
    public static final int NGDLC_SLOT_CES6A = 249;
    public static final int NGDLC_SLOT_FAN   = 250;
    public static final int NGDLC_SLOT_ASL6A = 251;

	/**
	 * @NVGen
	 */
    public static final int NGDLC_SLOT_CSM2A	=	261;
    /**
     * This block runs from 261 to 263.
     */
    public static final int NGDLC_SLOT_VSL2A  	= 	262;
    public static final int NGDLC_SLOT_BackPlane = 263;	
    
	/**
 	 * @NVGen
 	 */
    public static final int NGDLC_SLOT_GEM1A = 335;
    /**
     * 335 and 336 are consecutive, then 340 follows; no constant in this interface uses 337 to
     * 339.
     */
    public static final int NGDLC_SLOT_GEM2A = 336;
    public static final int NGDLC_SLOT_GPN1A = 340;

}

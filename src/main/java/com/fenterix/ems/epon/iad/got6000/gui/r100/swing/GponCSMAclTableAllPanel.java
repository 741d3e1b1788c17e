/*
 * Builds a two-tab Swing form for one GPON ACL rule held in a GponCSMAclTableAll model: one tab
 * has match fields, each gated by a checkbox, and the other has the action to apply. refresh
 * copies the model into the widgets, or sets defaults when fCommand is "Add". updateModel copies
 * the widgets back, turning combo indexes into device codes through parallel value arrays and the
 * sixteen checkboxes into a four-byte big-endian bitmap. The selected action, rate-limit mode and
 * colour actions decide which rows of the action tab are enabled, through setLineEnable. That
 * method finds a row by a component's name and the HSpacer that bounds it. initGui must run before
 * refresh or updateModel, because it creates the checkboxes and assigns actionPanel, which the
 * other methods use.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.swing;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.input.HexTextField;
import com.fenterix.em.standard.util.gui.input.IPAddressField;
import com.fenterix.em.standard.util.gui.input.IntegerTextField;
import com.fenterix.em.standard.util.gui.input.MacAddressField;
import com.fenterix.em.standard.util.gui.input.StringTextField;
import com.fenterix.em.standard.util.gui.input.factory.TextFieldFactory;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.em.standard.util.gui.layout.VSpacer;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCSMAclTableAll;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class GponCSMAclTableAllPanel extends UPanel
{
	/**
	 * Action tab built by createAclActionPanel and assigned in initGui; every setLineEnable call
	 * in this class searches its children, so it must be set before any action-row enabling runs.
	 */
	private JPanel actionPanel; 
	/**
	 * One checkbox per match criterion, index i standing for bit value 1<<i; the slots stay null
	 * until initGui fills them, so createAclPropsPanel, getFieldBitmap and setFieldBitmap all
	 * depend on initGui having run first.
	 */
	private JCheckBox[] fieldBitMapBox=new JCheckBox[16];
	/**
	 * Checkbox captions, parallel to fieldBitMapBox and fieldBitMapBoxValue: entry i labels the
	 * checkbox whose bit is fieldBitMapBoxValue[i], so reordering one array without the others
	 * scrambles the bitmap.
	 */
	private String[] fieldBitMapBoxDes={
			fStringMap.getString("Destination_MAC"),
			fStringMap.getString("Source_MAC"),
			fStringMap.getString("etherType"),
			fStringMap.getString("Outer_VID"),
			fStringMap.getString("Outer_priority"),
			fStringMap.getString("Inner_VID"),
			fStringMap.getString("Inner_priority"),
			fStringMap.getString("IP_protocol"),
			fStringMap.getString("Source_IP"),
			fStringMap.getString("Destination_IP"),
			fStringMap.getString("DSCP"),
			fStringMap.getString("Source_port"),
			fStringMap.getString("Destination_port"),
			fStringMap.getString("IP_option"),
			fStringMap.getString("IP_fragment"),
			fStringMap.getString("GEM_Port")
	};
	
	//fieldbitmap value	
	private int[] 	fieldBitMapBoxValue={1,2,4,8,16,32,64,128,256,512,1024,2048,4096,8192,16384,32768};

	
	/**
	 * Match-field widgets; each one's setName value, assigned in the panel builders, is the key
	 * that setLineEnable and getCompoentName match against.
	 */
	private IntegerTextField tfUtsGponCsmAclNum = new IntegerTextField();
	private StringTextField tfUtsGponCsmAclName = new StringTextField();
	private StringTextField tfUtsGponCsmAclFiledBitmap = new StringTextField();
	private MacAddressField tfUtsGponCsmAclDmac = new MacAddressField();
	private MacAddressField tfUtsGponCsmAclDmacMask = new MacAddressField();
	private MacAddressField tfUtsGponCsmAclSmac = new MacAddressField();
	private MacAddressField tfUtsGponCsmAclSmacMask = new MacAddressField();
	private HexTextField tfUtsGponCsmAclTypeLength = new HexTextField();
	private IntegerTextField tfUtsGponCsmAclOuterVid = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclOuterVidMask = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclOuterPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclOuterPrioMask = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclInnerVid = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclInnerVidMask = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclInnerPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclInnerPrioMask = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclIpProtocol = new IntegerTextField();
	private IPAddressField tfUtsGponCsmAclSip = new IPAddressField(TextFieldFactory.IPAll);
	private IPAddressField tfUtsGponCsmAclSipMask = new IPAddressField(true);
	private IPAddressField tfUtsGponCsmAclDip = new IPAddressField(TextFieldFactory.IPAll);
	private IPAddressField tfUtsGponCsmAclDipMask = new IPAddressField(true);
	private IntegerTextField tfUtsGponCsmAclDscp = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclDscpMask = new IntegerTextField();
	/**
	 * Device codes for the source-port flag combo, parallel to utsGponCsmAclSrcPortFlagTList:
	 * index 0 maps to 1 and index 1 to 2 (the literal 02 is octal, which is still 2).
	 */
	private int[] 		utsGponCsmAclSrcPortFlagVList	={1,02};
	private String[] 	utsGponCsmAclSrcPortFlagTList	={fStringMap.getString("singlePort"),fStringMap.getString("rangePort")};
	private JComboBox tfUtsGponCsmAclSrcPortFlag = new JComboBox(utsGponCsmAclSrcPortFlagTList);
	private IntegerTextField tfUtsGponCsmAclSrcPortMin = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclSrcPortMax = new IntegerTextField();
	/**
	 * Same index-to-code mapping as the source-port flag arrays, used for the destination-port
	 * flag combo.
	 */
	private int[] 		utsGponCsmAclDstPortFlagVList	={1,02};
	private String[] 	utsGponCsmAclDstPortFlagTList	={fStringMap.getString("singlePort"),fStringMap.getString("rangePort")};
	private JComboBox tfUtsGponCsmAclDstPortFlag = new JComboBox(utsGponCsmAclDstPortFlagTList);
	private IntegerTextField tfUtsGponCsmAclDstPortMin = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclDstPortMax = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclGemPortId = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclGemPortMask = new IntegerTextField();
	/**
	 * Action codes parallel to the captions on the next line, so combo index 0 "remarkDscp" is
	 * sent as 8 and index 7 "permit" as 1; refresh maps back through getIndexFromValue and
	 * updateModel reads utsGponCsmAclActionVList[selectedIndex].
	 */
	private    int[] utsGponCsmAclActionVList		={8,6,4,2,7,5,3,1};
	private    String[] utsGponCsmAclActionTList		={fStringMap.getString("remarkDscp"),fStringMap.getString("rateLimit"),fStringMap.getString("mirror"),fStringMap.getString("deny"),fStringMap.getString("changeNexthop"),fStringMap.getString("redirect"),fStringMap.getString("remarkPrio"),fStringMap.getString("permit")};
	/**
	 * Its ItemListener in initGui calls aclActionChanged, which compares the selected caption
	 * text, not the index, to pick the enabling routine.
	 */
	private JComboBox tfUtsGponCsmAclAction = new JComboBox(utsGponCsmAclActionTList);
	private IntegerTextField tfUtsGponCsmAclActionNewPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionNewDscp = new IntegerTextField();
	/**
	 * Mirror direction codes: index 0 ("tx") is sent as 2 and index 1 ("rx") as 1.
	 */
	private    int[] utsGponCsmAclActionMirrorDirectionVList		={2,1};
	private    String[] utsGponCsmAclActionMirrorDirectionTList		={fStringMap.getString("tx"),fStringMap.getString("rx")};
	private JComboBox tfUtsGponCsmAclActionMirrorDirection = new JComboBox(utsGponCsmAclActionMirrorDirectionTList);
	/**
	 * Redirection egress status codes: "tagged" is 1 and "untagged" is 2, in the same order as the
	 * captions.
	 */
	private  int[] utsGponCsmAclActionRedirectionEgressStatusVList		={1,2};
	private  String[] utsGponCsmAclActionRedirectionEgressStatusTList		={fStringMap.getString("tagged"),fStringMap.getString("untagged")};
	private JComboBox tfUtsGponCsmAclActionRedirectionEgressStatus = new JComboBox(utsGponCsmAclActionRedirectionEgressStatusTList);
	/**
	 * Created empty; refresh replaces its model with the uplink port list on every call, and
	 * updateModel converts the selected display string back to an interface index.
	 */
	private JComboBox tfUtsGponCsmAclActionEgressPort = new JComboBox();
	/**
	 * Rate-limit mode codes in caption order: srtcmColorBlind 1, trtcmColorAware 4,
	 * srtcmColorAware 2, trtcmColorBlind 3; for example a model value of 3 selects index 3.
	 */
	private   int[] utsGponCsmAclActionRateLimitModeVList		={1,4,2,3};
	private   String[] utsGponCsmAclActionRateLimitModeTList		={fStringMap.getString("srtcmColorBlind"),fStringMap.getString("trtcmColorAware"),fStringMap.getString("srtcmColorAware"),fStringMap.getString("trtcmColorBlind")};
	private JComboBox tfUtsGponCsmAclActionRateLimitMode = new JComboBox(utsGponCsmAclActionRateLimitModeTList);
	private IntegerTextField tfUtsGponCsmAclActionRateLimitCir = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitCbs = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitPir = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitEbs = new IntegerTextField();
	/**
	 * Green, yellow and red colour actions share one code order: drop 4, changeDscp 3, transmit 1,
	 * changePrio 2; each colour keeps its own copy of the arrays and its own combo.
	 */
	private  int[] utsGponCsmAclActionRateLimitGreenActionVList		={4,3,1,2};
	private   String[] utsGponCsmAclActionRateLimitGreenActionTList		={fStringMap.getString("drop"),fStringMap.getString("changeDscp"),fStringMap.getString("transmit"),fStringMap.getString("changePrio")};
	private JComboBox tfUtsGponCsmAclActionRateLimitGreenAction = new JComboBox(utsGponCsmAclActionRateLimitGreenActionTList);
	private IntegerTextField tfUtsGponCsmAclActionRateLimitGreenNewPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitGreenNewDscp = new IntegerTextField();
	private   int[] utsGponCsmAclActionRateLimitYellowActionVList		={4,3,1,2};
	private    String[] utsGponCsmAclActionRateLimitYellowActionTList		={fStringMap.getString("drop"),fStringMap.getString("changeDscp"),fStringMap.getString("transmit"),fStringMap.getString("changePrio")};
	private JComboBox tfUtsGponCsmAclActionRateLimitYellowAction = new JComboBox(utsGponCsmAclActionRateLimitYellowActionTList);
	private IntegerTextField tfUtsGponCsmAclActionRateLimitYellowNewPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitYellowNewDscp = new IntegerTextField();
	private    int[] utsGponCsmAclActionRateLimitRedActionVList		={4,3,1,2};
	private    String[] utsGponCsmAclActionRateLimitRedActionTList		={fStringMap.getString("drop"),fStringMap.getString("changeDscp"),fStringMap.getString("transmit"),fStringMap.getString("changePrio")};
	private JComboBox tfUtsGponCsmAclActionRateLimitRedAction = new JComboBox(utsGponCsmAclActionRateLimitRedActionTList);
	private IntegerTextField tfUtsGponCsmAclActionRateLimitRedNewPrio = new IntegerTextField();
	private IntegerTextField tfUtsGponCsmAclActionRateLimitRedNewDscp = new IntegerTextField();
	/**
	 * Next-hop address, enabled only when the action is "changeNexthop"; updateModel stores it
	 * through getIPString.
	 */
	private IPAddressField tfUtsGponCsmAclActionNexthop =new IPAddressField();
	
	/**
	 * Row captions: each is the localized text plus " : ", while setName and setLineEnable use the
	 * bare localized text, so the caption strings are never the lookup keys.
	 */
	private final String utsGponCsmAclNum		= fStringMap.getString("GponCsmAclNum") +" : ";
	private final String utsGponCsmAclName		= fStringMap.getString("GponCsmAclName") +" : ";
	private final String utsGponCsmAclDmac		= fStringMap.getString("GponCsmAclDmac") +" : ";
	private final String utsGponCsmAclDmacMask		= fStringMap.getString("GponCsmAclDmacMask") +" : ";
	private final String utsGponCsmAclSmac		= fStringMap.getString("GponCsmAclSmac") +" : ";
	private final String utsGponCsmAclSmacMask		= fStringMap.getString("GponCsmAclSmacMask") +" : ";
	private final String utsGponCsmAclTypeLength		= fStringMap.getString("GponCsmAclTypeLength") +" : ";
	private final String utsGponCsmAclOuterVid		= fStringMap.getString("GponCsmAclOuterVid") +" : ";
	private final String utsGponCsmAclOuterVidMask		= fStringMap.getString("GponCsmAclOuterVidMask") +" : ";
	private final String utsGponCsmAclOuterPrio		= fStringMap.getString("GponCsmAclOuterPrio") +" : ";
	private final  String utsGponCsmAclOuterPrioMask	 = fStringMap.getString("GponCsmAclOuterPrioMask") +" : ";
	private final String utsGponCsmAclInnerVid		= fStringMap.getString("GponCsmAclInnerVid") +" : ";
	private final String utsGponCsmAclInnerVidMask	 = fStringMap.getString("GponCsmAclInnerVidMask") +" : ";
	private final String utsGponCsmAclInnerPrio	 = fStringMap.getString("GponCsmAclInnerPrio") +" : ";
	private final String utsGponCsmAclInnerPrioMask		= fStringMap.getString("GponCsmAclInnerPrioMask") +" : ";
	private final String utsGponCsmAclIpProtocol	 = fStringMap.getString("GponCsmAclIpProtocol") +" : ";
	private final String utsGponCsmAclSip	 = fStringMap.getString("GponCsmAclSip") +" : ";
	private final String utsGponCsmAclSipMask	 = fStringMap.getString("GponCsmAclSipMask") +" : ";
	private final String utsGponCsmAclDip		= fStringMap.getString("GponCsmAclDip") +" : ";
	private final String utsGponCsmAclDipMask		= fStringMap.getString("GponCsmAclDipMask") +" : ";
	private final String utsGponCsmAclDscp		= fStringMap.getString("GponCsmAclDscp") +" : ";
	private final String utsGponCsmAclDscpMask		= fStringMap.getString("GponCsmAclDscpMask") +" : ";
	private final String utsGponCsmAclSrcPortFlag		= fStringMap.getString("GponCsmAclSrcPortFlag") +" : ";
	private final String utsGponCsmAclSrcPortMin		= fStringMap.getString("GponCsmAclSrcPortMin") +" : ";
	private final String utsGponCsmAclSrcPortMax	 = fStringMap.getString("GponCsmAclSrcPortMax") +" : ";
	private final String utsGponCsmAclDstPortFlag		= fStringMap.getString("GponCsmAclDstPortFlag") +" : ";
	private final String utsGponCsmAclDstPortMin		= fStringMap.getString("GponCsmAclDstPortMin") +" : ";
	private final String utsGponCsmAclDstPortMax		= fStringMap.getString("GponCsmAclDstPortMax") +" : ";
	private final String utsGponCsmAclGemPortId		= fStringMap.getString("GponCsmAclGemPortId") +" : ";
	private final String utsGponCsmAclGemPortMask	 = fStringMap.getString("GponCsmAclGemPortMask") +" : ";
	private final String utsGponCsmAclAction		= fStringMap.getString("GponCsmAclAction") +" : ";
	private final String utsGponCsmAclActionNewPrio		= fStringMap.getString("GponCsmAclActionNewPrio") +" : ";
	private final String utsGponCsmAclActionNewDscp	 = fStringMap.getString("GponCsmAclActionNewDscp") +" : ";
	private final String utsGponCsmAclActionMirrorDirection		= fStringMap.getString("GponCsmAclActionMirrorDirection") +" : ";
	private final String utsGponCsmAclActionRedirectionEgressStatus		= fStringMap.getString("GponCsmAclActionRedirectionEgressStatus") +" : ";
	private final String utsGponCsmAclActionEgressPort	 = fStringMap.getString("GponCsmAclActionEgressPort") +" : ";
	private final String utsGponCsmAclActionRateLimitMode		= fStringMap.getString("GponCsmAclActionRateLimitMode") +" : ";
	private final String utsGponCsmAclActionRateLimitCir		= fStringMap.getString("GponCsmAclActionRateLimitCir") +" : ";
	private final String utsGponCsmAclActionRateLimitCbs		= fStringMap.getString("GponCsmAclActionRateLimitCbs") +" : ";
	private final String utsGponCsmAclActionRateLimitPir	 = fStringMap.getString("GponCsmAclActionRateLimitPir") +" : ";
	private final String utsGponCsmAclActionRateLimitEbs		= fStringMap.getString("GponCsmAclActionRateLimitEbs") +" : ";
	private final String utsGponCsmAclActionRateLimitGreenAction		= fStringMap.getString("GponCsmAclActionRateLimitGreenAction") +" : ";
	private final String utsGponCsmAclActionRateLimitGreenNewPrio		= fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio") +" : ";
	private final String utsGponCsmAclActionRateLimitGreenNewDscp	 = fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp") +" : ";
	private final String utsGponCsmAclActionRateLimitYellowAction		= fStringMap.getString("GponCsmAclActionRateLimitYellowAction") +" : ";
	private final String utsGponCsmAclActionRateLimitYellowNewPrio	 = fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio") +" : ";
	private final String utsGponCsmAclActionRateLimitYellowNewDscp	 = fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp") +" : ";
	private final String utsGponCsmAclActionRateLimitRedAction	 = fStringMap.getString("GponCsmAclActionRateLimitRedAction") +" : ";
	private final String utsGponCsmAclActionRateLimitRedNewPrio	 = fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio") +" : ";
	private final String utsGponCsmAclActionRateLimitRedNewDscp	 = fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp") +" : ";
	private final String utsGponCsmAclActionNexthop		= fStringMap.getString("GponCsmAclActionNexthop") +" : ";
	
	
	/**
	 * Disables every optional action row, leaving only the action selector active;
	 * aclActionChanged uses it for "permit" and "deny". Each call switches off the whole row
	 * around the named widget, label included.
	 */
	protected void disenableAllAction(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	/**
	 * Single-rate mode rows: CIR and CBS are switched on and PIR and EBS off. Both srtcm captions
	 * route here.
	 */
	protected void enableSrtcmBlindAware(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
	}
	
	/**
	 * Two-rate mode rows: CIR, CBS, PIR and EBS are all switched on. Both trtcm captions route
	 * here.
	 */
	protected void enableTrtcmBlindAware(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
	}
	
	/**
	 * Green colour set to changePrio: only the green new-priority row is active and the green
	 * new-DSCP row is off.
	 */
	protected void enableGreenActionChangePrio(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
	}
	
	/**
	 * Green colour set to changeDscp: the reverse of the priority case, with only the new-DSCP row
	 * active.
	 */
	protected void enableGreenActionChangeDscp(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
	}
	
	/**
	 * Green colour set to transmit or drop: neither replacement-value row applies, so both are
	 * disabled.
	 */
	protected void enableGreenActionTransmitOrDrop(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
	}
	
	
	/**
	 * Yellow colour counterpart of enableGreenActionChangePrio, acting on the yellow rows only.
	 */
	protected void enableYellowActionChangePrio(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
	}
	
	/**
	 * Yellow colour counterpart of enableGreenActionChangeDscp.
	 */
	protected void enableYellowActionChangeDscp(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
	}
	
	/**
	 * Yellow colour counterpart of enableGreenActionTransmitOrDrop: both yellow replacement rows
	 * are disabled.
	 */
	protected void enableYellowActionTransmitOrDrop(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
	}
	
	
	/**
	 * Red colour counterpart of enableGreenActionChangePrio, acting on the red rows only.
	 */
	protected void enableRedActionChangePrio(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
	}
	
	/**
	 * Red colour counterpart of enableGreenActionChangeDscp.
	 */
	protected void enableRedActionChangeDscp(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
	}
	
	/**
	 * Red colour counterpart of enableGreenActionTransmitOrDrop.
	 */
	protected void enableRedActionTransmitOrDrop(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
	}
	
	
	
	/**
	 * Layout for the "remarkPrio" action: only the new-priority row is enabled and every other
	 * optional row is set explicitly to off, so the result does not depend on which action was
	 * shown before.
	 */
	protected void enableUtsGponCsmAclActionNewPrio(){
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	/**
	 * Layout for the "mirror" action: the mirror direction and egress port rows are enabled and
	 * all other optional rows are disabled.
	 */
	protected void enableMirrorDirection(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	/**
	 * Layout for the "redirect" action: the egress status and egress port rows are enabled and all
	 * the rest are disabled; the egress port row is shared with mirror.
	 */
	protected void enableRedirect(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	/**
	 * Layout for the "rateLimit" action. All rate-limit rows are enabled first and then narrowed
	 * to the current mode and colour selections. The narrowing calls must come after the blanket
	 * enable, or they would be overwritten. For example, with mode srtcmColorBlind and green
	 * action transmit, PIR, EBS and both green replacement rows end up disabled.
	 */
	protected void enableRateLimit(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
		// toString on the selected caption selects the srtcm layout; the two ifs exclude each
		// other because the four captions are distinct.
		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().toString().equals(fStringMap.getString("srtcmColorBlind")) ||
				tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().toString().equals(fStringMap.getString("srtcmColorAware"))){
			enableSrtcmBlindAware();
		}
		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().toString().equals(fStringMap.getString("trtcmColorAware")) ||
				tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().toString().equals(fStringMap.getString("trtcmColorBlind"))){
			enableTrtcmBlindAware();
		}
		// Re-applies each colour's current choice so its replacement rows match the combos, rather
		// than staying enabled by the blanket enable above.
		redActionChanged();
		yellowActionChanged();
		greenActionChanged();
	}
	
	/**
	 * Layout for the "changeNexthop" action: only the next-hop address row is enabled.
	 */
	protected void enableChangeNexthop(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	/**
	 * Layout for the "remarkDscp" action: only the new-DSCP row is enabled and all other optional
	 * rows are disabled.
	 */
	protected void enableRemarkDscp(){
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNewPrio"));
		setLineEnable(actionPanel,true,fStringMap.getString("GponCsmAclActionNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionMirrorDirection"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionEgressPort"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitMode"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitCbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitPir"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitEbs"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
		setLineEnable(actionPanel,false,fStringMap.getString("GponCsmAclActionNexthop"));
	}
	
	
    /**
     * Passes the application handle to UPanel and then runs init().
     */
    public GponCSMAclTableAllPanel(IApplication app)
    {
                  super(app);
                   init();
     }

	 /**
	  * Builds the action tab. Every row is a label, a widget and an HSpacer, in that order, and
	  * setLineEnable relies on that pattern to find where a row starts and ends. Each widget's
	  * setName must equal the string later passed to setLineEnable. Adding a row without a
	  * trailing HSpacer would make the enabling of that row reach into the next one.
	  */
	 protected JPanel createAclActionPanel(){
	    	
	    	JPanel baseInfoPanel = new JPanel();

			NTLayout layout 	= new NTLayout(21, 3,
                    NTLayout.FILL,
                    NTLayout.CENTER, 2, 2);
			layout.setMargins(3, 5, 3, 5);
			baseInfoPanel.setLayout(layout);
			baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
			// First row: the action selector. With no HSpacer before it, setLineEnable takes its
			// start as index 0.
			baseInfoPanel.add(new JLabel(utsGponCsmAclAction));
			tfUtsGponCsmAclAction.setName(fStringMap.getString("GponCsmAclAction"));
			baseInfoPanel.add(tfUtsGponCsmAclAction);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionNewPrio));
			tfUtsGponCsmAclActionNewPrio.setName(fStringMap.getString("GponCsmAclActionNewPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclActionNewPrio);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionNewDscp));
			tfUtsGponCsmAclActionNewDscp.setName(fStringMap.getString("GponCsmAclActionNewDscp"));
			baseInfoPanel.add(tfUtsGponCsmAclActionNewDscp);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionMirrorDirection));
			tfUtsGponCsmAclActionMirrorDirection.setName(fStringMap.getString("GponCsmAclActionMirrorDirection"));
			baseInfoPanel.add(tfUtsGponCsmAclActionMirrorDirection);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRedirectionEgressStatus));
			tfUtsGponCsmAclActionRedirectionEgressStatus.setName(fStringMap.getString("GponCsmAclActionRedirectionEgressStatus"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRedirectionEgressStatus);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionEgressPort));
			tfUtsGponCsmAclActionEgressPort.setName(fStringMap.getString("GponCsmAclActionEgressPort"));
			baseInfoPanel.add(tfUtsGponCsmAclActionEgressPort);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitMode));
			tfUtsGponCsmAclActionRateLimitMode.setName(fStringMap.getString("GponCsmAclActionRateLimitMode"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitMode);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitCir));
			tfUtsGponCsmAclActionRateLimitCir.setName(fStringMap.getString("GponCsmAclActionRateLimitCir"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitCir);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitCbs));
			tfUtsGponCsmAclActionRateLimitCbs.setName(fStringMap.getString("GponCsmAclActionRateLimitCbs"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitCbs);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitPir));
			tfUtsGponCsmAclActionRateLimitPir.setName(fStringMap.getString("GponCsmAclActionRateLimitPir"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitPir);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitEbs));
			tfUtsGponCsmAclActionRateLimitEbs.setName(fStringMap.getString("GponCsmAclActionRateLimitEbs"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitEbs);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitGreenAction));
			tfUtsGponCsmAclActionRateLimitGreenAction.setName(fStringMap.getString("GponCsmAclActionRateLimitGreenAction"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitGreenAction);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitGreenNewPrio));
			tfUtsGponCsmAclActionRateLimitGreenNewPrio.setName(fStringMap.getString("GponCsmAclActionRateLimitGreenNewPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitGreenNewPrio);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitGreenNewDscp));
			tfUtsGponCsmAclActionRateLimitGreenNewDscp.setName(fStringMap.getString("GponCsmAclActionRateLimitGreenNewDscp"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitGreenNewDscp);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitYellowAction));
			tfUtsGponCsmAclActionRateLimitYellowAction.setName(fStringMap.getString("GponCsmAclActionRateLimitYellowAction"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitYellowAction);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitYellowNewPrio));
			tfUtsGponCsmAclActionRateLimitYellowNewPrio.setName(fStringMap.getString("GponCsmAclActionRateLimitYellowNewPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitYellowNewPrio);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitYellowNewDscp));
			tfUtsGponCsmAclActionRateLimitYellowNewDscp.setName(fStringMap.getString("GponCsmAclActionRateLimitYellowNewDscp"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitYellowNewDscp);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitRedAction));
			tfUtsGponCsmAclActionRateLimitRedAction.setName(fStringMap.getString("GponCsmAclActionRateLimitRedAction"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitRedAction);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitRedNewPrio));
			tfUtsGponCsmAclActionRateLimitRedNewPrio.setName(fStringMap.getString("GponCsmAclActionRateLimitRedNewPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitRedNewPrio);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionRateLimitRedNewDscp));
			tfUtsGponCsmAclActionRateLimitRedNewDscp.setName(fStringMap.getString("GponCsmAclActionRateLimitRedNewDscp"));
			baseInfoPanel.add(tfUtsGponCsmAclActionRateLimitRedNewDscp);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclActionNexthop));
			tfUtsGponCsmAclActionNexthop.setName(fStringMap.getString("GponCsmAclActionNexthop"));
			baseInfoPanel.add(tfUtsGponCsmAclActionNexthop);
			baseInfoPanel.add(new HSpacer());
			
			return baseInfoPanel;
	    } 


		/**
		 * Builds the match tab. Most rows begin with a criterion checkbox followed by label, field
		 * and HSpacer pairs, and spare HSpacers fill the short rows. The checkboxes are added
		 * here, so initGui must create them before this runs. setLineEnable is never applied to
		 * this panel; its fields are enabled directly by initAclPro and the checkbox listeners.
		 */
		protected JPanel createAclPropsPanel(){
			
			JPanel baseInfoPanel = new JPanel();
			
			NTLayout layout 	= new NTLayout(16, 7,
                      NTLayout.FILL,
                      NTLayout.CENTER, 3, 5);
			layout.setMargins(3, 5, 3, 5);
			baseInfoPanel.setLayout(layout);
			baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
			// The ACL number field gets no setName; it is set only when adding and never enabled
			// or disabled by row.
			baseInfoPanel.add(new JLabel(utsGponCsmAclNum));
			baseInfoPanel.add(tfUtsGponCsmAclNum);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new JLabel(utsGponCsmAclName));
			tfUtsGponCsmAclName.setName(fStringMap.getString("GponCsmAclName"));
			baseInfoPanel.add(tfUtsGponCsmAclName);
			baseInfoPanel.add(new HSpacer());
			
			// Checkbox for bit 1 (destination MAC), placed at the start of the row it controls.
			baseInfoPanel.add(fieldBitMapBox[0]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclDmac));
			tfUtsGponCsmAclDmac.setName(fStringMap.getString("GponCsmAclDmac"));
			baseInfoPanel.add(tfUtsGponCsmAclDmac);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclDmacMask));
			tfUtsGponCsmAclDmacMask.setName(fStringMap.getString("GponCsmAclDmacMask"));
			baseInfoPanel.add(tfUtsGponCsmAclDmacMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[1]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclSmac));
			tfUtsGponCsmAclSmac.setName(fStringMap.getString("GponCsmAclSmac"));
			baseInfoPanel.add(tfUtsGponCsmAclSmac);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclSmacMask));
			tfUtsGponCsmAclSmacMask.setName(fStringMap.getString("GponCsmAclSmacMask"));
			baseInfoPanel.add(tfUtsGponCsmAclSmacMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[2]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclTypeLength));
			tfUtsGponCsmAclTypeLength.setName(fStringMap.getString("GponCsmAclTypeLength"));
			baseInfoPanel.add(tfUtsGponCsmAclTypeLength);
			baseInfoPanel.add(new HSpacer());
			
			// Spare HSpacers pad the type/length row, which has no mask field, so the following
			// rows keep the same column positions.
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[3]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclOuterVid));
			tfUtsGponCsmAclOuterVid.setName(fStringMap.getString("GponCsmAclOuterVid"));
			baseInfoPanel.add(tfUtsGponCsmAclOuterVid);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclOuterVidMask));
			tfUtsGponCsmAclOuterVidMask.setName(fStringMap.getString("GponCsmAclOuterVidMask"));
			baseInfoPanel.add(tfUtsGponCsmAclOuterVidMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[4]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclOuterPrio));
			tfUtsGponCsmAclOuterPrio.setName(fStringMap.getString("GponCsmAclOuterPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclOuterPrio);
			baseInfoPanel.add(new HSpacer());
			
			// The outer-priority-mask caption uses MyLabel so its preferred width is half again
			// its text width, keeping it from being squeezed in this row.
			JLabel outerPrioMaskLabel = new MyLabel(utsGponCsmAclOuterPrioMask);
			// The width measured here is not stored; MyLabel.getPreferredSize recomputes it each
			// time.
			outerPrioMaskLabel.getFontMetrics(outerPrioMaskLabel.getFont()).stringWidth(utsGponCsmAclOuterPrioMask);
			baseInfoPanel.add(outerPrioMaskLabel);
			tfUtsGponCsmAclOuterPrioMask.setName(fStringMap.getString("GponCsmAclOuterPrioMask"));
			baseInfoPanel.add(tfUtsGponCsmAclOuterPrioMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[5]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclInnerVid));
			tfUtsGponCsmAclInnerVid.setName(fStringMap.getString("GponCsmAclInnerVid"));
			baseInfoPanel.add(tfUtsGponCsmAclInnerVid);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclInnerVidMask));
			tfUtsGponCsmAclInnerVidMask.setName(fStringMap.getString("GponCsmAclInnerVidMask"));
			baseInfoPanel.add(tfUtsGponCsmAclInnerVidMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[6]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclInnerPrio));
			tfUtsGponCsmAclInnerPrio.setName(fStringMap.getString("GponCsmAclInnerPrio"));
			baseInfoPanel.add(tfUtsGponCsmAclInnerPrio);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclInnerPrioMask));
			tfUtsGponCsmAclInnerPrioMask.setName(fStringMap.getString("GponCsmAclInnerPrioMask"));
			baseInfoPanel.add(tfUtsGponCsmAclInnerPrioMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[7]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclIpProtocol));
			tfUtsGponCsmAclIpProtocol.setName(fStringMap.getString("GponCsmAclIpProtocol"));
			baseInfoPanel.add(tfUtsGponCsmAclIpProtocol);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[8]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclSip));
			tfUtsGponCsmAclSip.setName(fStringMap.getString("GponCsmAclSip"));
			baseInfoPanel.add(tfUtsGponCsmAclSip);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclSipMask));
			tfUtsGponCsmAclSipMask.setName(fStringMap.getString("GponCsmAclSipMask"));
			baseInfoPanel.add(tfUtsGponCsmAclSipMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[9]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclDip));
			tfUtsGponCsmAclDip.setName(fStringMap.getString("GponCsmAclDip"));
			baseInfoPanel.add(tfUtsGponCsmAclDip);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclDipMask));
			tfUtsGponCsmAclDipMask.setName(fStringMap.getString("GponCsmAclDipMask"));
			baseInfoPanel.add(tfUtsGponCsmAclDipMask);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(fieldBitMapBox[10]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclDscp));
			tfUtsGponCsmAclDscp.setName(fStringMap.getString("GponCsmAclDscp"));
			baseInfoPanel.add(tfUtsGponCsmAclDscp);
			baseInfoPanel.add(new HSpacer());
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclDscpMask));
			tfUtsGponCsmAclDscpMask.setName(fStringMap.getString("GponCsmAclDscpMask"));
			baseInfoPanel.add(tfUtsGponCsmAclDscpMask);
			baseInfoPanel.add(new HSpacer());
			
			// Port rows hold a flag combo plus min and max fields with no HSpacers between them,
			// so the row fills its columns with widgets.
			baseInfoPanel.add(fieldBitMapBox[11]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclSrcPortFlag));
			tfUtsGponCsmAclSrcPortFlag.setName(fStringMap.getString("GponCsmAclSrcPortFlag"));
			baseInfoPanel.add(tfUtsGponCsmAclSrcPortFlag);
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclSrcPortMin));
			tfUtsGponCsmAclSrcPortMin.setName(fStringMap.getString("GponCsmAclSrcPortMin"));
			baseInfoPanel.add(tfUtsGponCsmAclSrcPortMin);
			baseInfoPanel.add(new JLabel(utsGponCsmAclSrcPortMax));
			tfUtsGponCsmAclSrcPortMax.setName(fStringMap.getString("GponCsmAclSrcPortMax"));
			baseInfoPanel.add(tfUtsGponCsmAclSrcPortMax);
			
			baseInfoPanel.add(fieldBitMapBox[12]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclDstPortFlag));
			tfUtsGponCsmAclDstPortFlag.setName(fStringMap.getString("GponCsmAclDstPortFlag"));
			baseInfoPanel.add(tfUtsGponCsmAclDstPortFlag);
			
			baseInfoPanel.add(new JLabel(utsGponCsmAclDstPortMin));
			tfUtsGponCsmAclDstPortMin.setName(fStringMap.getString("GponCsmAclDstPortMin"));
			baseInfoPanel.add(tfUtsGponCsmAclDstPortMin);
			baseInfoPanel.add(new JLabel(utsGponCsmAclDstPortMax));
			tfUtsGponCsmAclDstPortMax.setName(fStringMap.getString("GponCsmAclDstPortMax"));
			baseInfoPanel.add(tfUtsGponCsmAclDstPortMax);
			
			// Bits 8192 (IP option) and 16384 (IP fragment) have only a checkbox and padding;
			// ticking them changes the bitmap but no input field.
			baseInfoPanel.add(fieldBitMapBox[13]);
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(fieldBitMapBox[14]);
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new HSpacer());
			// GEM port checkbox (bit 32768) with its id and mask fields on the same row.
			baseInfoPanel.add(fieldBitMapBox[15]);
			baseInfoPanel.add(new JLabel(utsGponCsmAclGemPortId));
			tfUtsGponCsmAclGemPortId.setName(fStringMap.getString("GponCsmAclGemPortId"));
			baseInfoPanel.add(tfUtsGponCsmAclGemPortId);
			baseInfoPanel.add(new HSpacer());
			baseInfoPanel.add(new JLabel(utsGponCsmAclGemPortMask));
			tfUtsGponCsmAclGemPortMask.setName(fStringMap.getString("GponCsmAclGemPortMask"));
			baseInfoPanel.add(tfUtsGponCsmAclGemPortMask);
			baseInfoPanel.add(new HSpacer());
			
			return baseInfoPanel;
		}
		

    /**
     * Sets each match field's enabled state from its checkbox's current selection. refresh calls
     * it after setFieldBitmap because setSelected on a JCheckBox does not fire ActionListeners, so
     * the per-box listeners in initGui do not run for values loaded from the model. The MAC fields
     * also get setEditable, matching what their listeners do.
     */
    public void initAclPro(){
    	
    	if(fieldBitMapBox[0].isSelected()){
    		tfUtsGponCsmAclDmac.setEnabled(true);
    		tfUtsGponCsmAclDmacMask.setEnabled(true);
    		tfUtsGponCsmAclDmac.setEditable(true);
    		tfUtsGponCsmAclDmacMask.setEditable(true);
    	}else{
    		tfUtsGponCsmAclDmac.setEnabled(false);
    		tfUtsGponCsmAclDmac.setEditable(false);
    		tfUtsGponCsmAclDmacMask.setEnabled(false);
    		tfUtsGponCsmAclDmacMask.setEditable(false);
    	}
    	
    	if(fieldBitMapBox[1].isSelected()){
    		tfUtsGponCsmAclSmac.setEnabled(true);
    		tfUtsGponCsmAclSmacMask.setEnabled(true);
    		tfUtsGponCsmAclSmac.setEditable(true);
    		tfUtsGponCsmAclSmacMask.setEditable(true);
    	}else{
    		tfUtsGponCsmAclSmac.setEnabled(false);
    		tfUtsGponCsmAclSmacMask.setEnabled(false);
    		tfUtsGponCsmAclSmac.setEditable(false);
    		tfUtsGponCsmAclSmacMask.setEditable(false);
    	}
    	
    	// Bits 2 (type/length) and 7 (IP protocol) each control one field, since those criteria
    	// have no mask.
    	if(fieldBitMapBox[2].isSelected()){
    		tfUtsGponCsmAclTypeLength.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclTypeLength.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[3].isSelected()){
    		tfUtsGponCsmAclOuterVid.setEnabled(true);
    		tfUtsGponCsmAclOuterVidMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclOuterVid.setEnabled(false);
    		tfUtsGponCsmAclOuterVidMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[4].isSelected()){
    		tfUtsGponCsmAclOuterPrio.setEnabled(true);
    		tfUtsGponCsmAclOuterPrioMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclOuterPrio.setEnabled(false);
    		tfUtsGponCsmAclOuterPrioMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[5].isSelected()){
    		tfUtsGponCsmAclInnerVid.setEnabled(true);
    		tfUtsGponCsmAclInnerVidMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclInnerVid.setEnabled(false);
    		tfUtsGponCsmAclInnerVidMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[6].isSelected()){
    		tfUtsGponCsmAclInnerPrio.setEnabled(true);
    		tfUtsGponCsmAclInnerPrioMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclInnerPrio.setEnabled(false);
    		tfUtsGponCsmAclInnerPrioMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[7].isSelected()){
    		tfUtsGponCsmAclIpProtocol.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclIpProtocol.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[8].isSelected()){
    		tfUtsGponCsmAclSip.setEnabled(true);
    		tfUtsGponCsmAclSipMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclSip.setEnabled(false);
    		tfUtsGponCsmAclSipMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[9].isSelected()){
    		tfUtsGponCsmAclDip.setEnabled(true);
    		tfUtsGponCsmAclDipMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclDip.setEnabled(false);
    		tfUtsGponCsmAclDipMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[10].isSelected()){
    		tfUtsGponCsmAclDscp.setEnabled(true);
    		tfUtsGponCsmAclDscpMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclDscp.setEnabled(false);
    		tfUtsGponCsmAclDscpMask.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[11].isSelected()){
    		tfUtsGponCsmAclSrcPortFlag.setEnabled(true);
    		tfUtsGponCsmAclSrcPortMin.setEnabled(true);
    		tfUtsGponCsmAclSrcPortMax.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclSrcPortFlag.setEnabled(false);
    		tfUtsGponCsmAclSrcPortMin.setEnabled(false);
    		tfUtsGponCsmAclSrcPortMax.setEnabled(false);
    	}
    	
    	if(fieldBitMapBox[12].isSelected()){
    		tfUtsGponCsmAclDstPortFlag.setEnabled(true);
    		tfUtsGponCsmAclDstPortMin.setEnabled(true);
    		tfUtsGponCsmAclDstPortMax.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclDstPortFlag.setEnabled(false);
    		tfUtsGponCsmAclDstPortMin.setEnabled(false);
    		tfUtsGponCsmAclDstPortMax.setEnabled(false);
    	}
    	
    	// Boxes 13 and 14 are skipped because no fields belong to them; box 15 controls the GEM
    	// port id and mask.
    	if(fieldBitMapBox[15].isSelected()){
    		tfUtsGponCsmAclGemPortId.setEnabled(true);
    		tfUtsGponCsmAclGemPortMask.setEnabled(true);
    	}else{
    		tfUtsGponCsmAclGemPortId.setEnabled(false);
    		tfUtsGponCsmAclGemPortMask.setEnabled(false);
    	}

    }

	
	/**
	 * Builds the whole form. It creates the sixteen checkboxes, disables every match field, wires
	 * the checkbox and combo listeners, builds both tabs, applies the initial action layout and
	 * installs the tabbed pane. The steps run in a fixed order: the checkboxes must exist before
	 * createAclPropsPanel adds them, and actionPanel must be assigned before aclActionChanged
	 * runs.
	 */
	public void initGui(){
			
			// Pairs each checkbox with its caption by index; fieldBitMapBoxDes must have at least
			// as many entries as the box array, or this loop throws.
			for (int i=0;i<fieldBitMapBox.length;i++ ) {
				fieldBitMapBox[i]=new JCheckBox();
				fieldBitMapBox[i].setText(fieldBitMapBoxDes[i]);
			}
			
			// All match fields start disabled, matching the unticked state of every new checkbox;
			// initAclPro later re-syncs them with loaded values.
			tfUtsGponCsmAclDmac.setEnabled(false);
    		tfUtsGponCsmAclDmacMask.setEnabled(false);
    		tfUtsGponCsmAclSmac.setEnabled(false);
    		tfUtsGponCsmAclSmacMask.setEnabled(false);
    		tfUtsGponCsmAclTypeLength.setEnabled(false);
    		tfUtsGponCsmAclOuterVid.setEnabled(false);
    		tfUtsGponCsmAclOuterVidMask.setEnabled(false);
    		tfUtsGponCsmAclOuterPrio.setEnabled(false);
    		tfUtsGponCsmAclOuterPrioMask.setEnabled(false);
    		tfUtsGponCsmAclInnerVid.setEnabled(false);
    		tfUtsGponCsmAclInnerVidMask.setEnabled(false);
    		tfUtsGponCsmAclInnerPrio.setEnabled(false);
    		tfUtsGponCsmAclInnerPrioMask.setEnabled(false);
    		tfUtsGponCsmAclIpProtocol.setEnabled(false);
    		tfUtsGponCsmAclSip.setEnabled(false);
    		tfUtsGponCsmAclSipMask.setEnabled(false);
    		tfUtsGponCsmAclDip.setEnabled(false);
    		tfUtsGponCsmAclDipMask.setEnabled(false);
    		tfUtsGponCsmAclDscp.setEnabled(false);
    		tfUtsGponCsmAclDscpMask.setEnabled(false);
    		tfUtsGponCsmAclSrcPortFlag.setEnabled(false);
    		tfUtsGponCsmAclSrcPortMin.setEnabled(false);
    		tfUtsGponCsmAclSrcPortMax.setEnabled(false);
    		tfUtsGponCsmAclDstPortFlag.setEnabled(false);
    		tfUtsGponCsmAclDstPortMin.setEnabled(false);
    		tfUtsGponCsmAclDstPortMax.setEnabled(false);
    		tfUtsGponCsmAclGemPortId.setEnabled(false);
    		tfUtsGponCsmAclGemPortMask.setEnabled(false);
    		
    		// Each criterion checkbox gets a listener that switches its fields on or off as the
    		// user clicks, repeating one branch of initAclPro. The listeners fire only on user
    		// action, not on setSelected.
    		fieldBitMapBox[0].addActionListener(new ActionListener(){
	    	 
	    	        public void actionPerformed(ActionEvent event){
	    	        	
	    	        	if(fieldBitMapBox[0].isSelected()){
    	        		tfUtsGponCsmAclDmac.setEnabled(true);
    	        		tfUtsGponCsmAclDmacMask.setEnabled(true);
    	        		tfUtsGponCsmAclDmac.setEditable(true);
    	        		tfUtsGponCsmAclDmacMask.setEditable(true);
    	        	}else{
    	        		tfUtsGponCsmAclDmac.setEnabled(false);
    	        		tfUtsGponCsmAclDmacMask.setEnabled(false);
    	        		tfUtsGponCsmAclDmac.setEditable(false);
    	        		tfUtsGponCsmAclDmacMask.setEditable(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[1].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[1].isSelected()){
    	        		tfUtsGponCsmAclSmac.setEnabled(true);
    	        		tfUtsGponCsmAclSmacMask.setEnabled(true);
    	        		tfUtsGponCsmAclSmac.setEditable(true);
    	        		tfUtsGponCsmAclSmacMask.setEditable(true);
    	        	}else{
    	        		tfUtsGponCsmAclSmac.setEnabled(false);
    	        		tfUtsGponCsmAclSmacMask.setEnabled(false);
    	        		tfUtsGponCsmAclSmac.setEditable(false);
    	        		tfUtsGponCsmAclSmacMask.setEditable(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[2].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[2].isSelected()){
    	        		tfUtsGponCsmAclTypeLength.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclTypeLength.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[3].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[3].isSelected()){
    	        		tfUtsGponCsmAclOuterVid.setEnabled(true);
    	        		tfUtsGponCsmAclOuterVidMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclOuterVid.setEnabled(false);
    	        		tfUtsGponCsmAclOuterVidMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[4].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[4].isSelected()){
    	        		tfUtsGponCsmAclOuterPrio.setEnabled(true);
    	        		tfUtsGponCsmAclOuterPrioMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclOuterPrio.setEnabled(false);
    	        		tfUtsGponCsmAclOuterPrioMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[5].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[5].isSelected()){
    	        		tfUtsGponCsmAclInnerVid.setEnabled(true);
    	        		tfUtsGponCsmAclInnerVidMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclInnerVid.setEnabled(false);
    	        		tfUtsGponCsmAclInnerVidMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[6].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[6].isSelected()){
    	        		tfUtsGponCsmAclInnerPrio.setEnabled(true);
    	        		tfUtsGponCsmAclInnerPrioMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclInnerPrio.setEnabled(false);
    	        		tfUtsGponCsmAclInnerPrioMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[7].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[7].isSelected()){
    	        		tfUtsGponCsmAclIpProtocol.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclIpProtocol.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[8].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[8].isSelected()){
    	        		tfUtsGponCsmAclSip.setEnabled(true);
    	        		tfUtsGponCsmAclSipMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclSip.setEnabled(false);
    	        		tfUtsGponCsmAclSipMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[9].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[9].isSelected()){
    	        		tfUtsGponCsmAclDip.setEnabled(true);
    	        		tfUtsGponCsmAclDipMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclDip.setEnabled(false);
    	        		tfUtsGponCsmAclDipMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[10].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[10].isSelected()){
    	        		tfUtsGponCsmAclDscp.setEnabled(true);
    	        		tfUtsGponCsmAclDscpMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclDscp.setEnabled(false);
    	        		tfUtsGponCsmAclDscpMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[11].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[11].isSelected()){
    	        		tfUtsGponCsmAclSrcPortFlag.setEnabled(true);
    	        		tfUtsGponCsmAclSrcPortMin.setEnabled(true);
    	        		tfUtsGponCsmAclSrcPortMax.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclSrcPortFlag.setEnabled(false);
    	        		tfUtsGponCsmAclSrcPortMin.setEnabled(false);
    	        		tfUtsGponCsmAclSrcPortMax.setEnabled(false);
    	        	}
	        }	
	     });
	    	
	    	fieldBitMapBox[12].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[12].isSelected()){
    	        		tfUtsGponCsmAclDstPortFlag.setEnabled(true);
    	        		tfUtsGponCsmAclDstPortMin.setEnabled(true);
    	        		tfUtsGponCsmAclDstPortMax.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclDstPortFlag.setEnabled(false);
    	        		tfUtsGponCsmAclDstPortMin.setEnabled(false);
    	        		tfUtsGponCsmAclDstPortMax.setEnabled(false);
    	        	}
	        }	
	     });

	    	// No listeners are attached to boxes 13 and 14, which control no fields.
	    	fieldBitMapBox[15].addActionListener(new ActionListener(){
    	        public void actionPerformed(ActionEvent event){
    	        	
    	        	if(fieldBitMapBox[15].isSelected()){
    	        		tfUtsGponCsmAclGemPortId.setEnabled(true);
    	        		tfUtsGponCsmAclGemPortMask.setEnabled(true);
    	        	}else{
    	        		tfUtsGponCsmAclGemPortId.setEnabled(false);
    	        		tfUtsGponCsmAclGemPortMask.setEnabled(false);
    	        	}
	        }	
	     });
	    	
		// Switches the CIR/CBS/PIR/EBS rows when the mode changes. It reacts only to SELECTED
		// events, because Swing also fires a DESELECTED event for the previous item. The
		// colour-action rows are not touched here.
		tfUtsGponCsmAclActionRateLimitMode.addItemListener( new ItemListener(){
		      public void itemStateChanged(ItemEvent e) {
		      	if(e.getStateChange() == ItemEvent.SELECTED){
		      		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().equals(fStringMap.getString("srtcmColorBlind"))){
		      			enableSrtcmBlindAware();
						}		      		
		      		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().equals(fStringMap.getString("srtcmColorAware"))){
		      			enableSrtcmBlindAware();
		      		}
		      		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().equals(fStringMap.getString("trtcmColorBlind"))){
		      			enableTrtcmBlindAware();
		      		}
		      		if(tfUtsGponCsmAclActionRateLimitMode.getSelectedItem().equals(fStringMap.getString("trtcmColorAware"))){
		      			enableTrtcmBlindAware();
		      		}
		      	}
		      }          
		});
    	
		// Each colour-action combo re-runs its colour's routine on a new selection, so only the
		// matching replacement-value row stays enabled.
		tfUtsGponCsmAclActionRateLimitGreenAction.addItemListener( new ItemListener(){
		      public void itemStateChanged(ItemEvent e) {
		      	if(e.getStateChange() == ItemEvent.SELECTED){
		      		greenActionChanged();
					}
		      }
		});
		
		tfUtsGponCsmAclActionRateLimitYellowAction.addItemListener( new ItemListener(){
		      public void itemStateChanged(ItemEvent e) {
		      	if(e.getStateChange() == ItemEvent.SELECTED){
		      		yellowActionChanged();
					}
		      }
		});
		
		tfUtsGponCsmAclActionRateLimitRedAction.addItemListener( new ItemListener(){
		      public void itemStateChanged(ItemEvent e) {
		      	if(e.getStateChange() == ItemEvent.SELECTED){
		      		redActionChanged();
					}
		      }
		});
		
			// Changing the main action re-lays out the action tab through aclActionChanged.
			tfUtsGponCsmAclAction.addItemListener( new ItemListener(){
			      public void itemStateChanged(ItemEvent e) {
			      	if(e.getStateChange() == ItemEvent.SELECTED){
			      		aclActionChanged();
			      	}
		      }          
			});
		
		// Wrapper that gives the tabbed pane an etched border.
		JPanel baseInfoPanel = new JPanel();
		
		JPanel propsPanel = this.createAclPropsPanel();
		actionPanel = this.createAclActionPanel();
		
		// Applies the layout for the action selected by default, index 0 "remarkDscp", so the tab
		// does not start with every row enabled. This has to follow the assignment of actionPanel
		// on the line above.
		aclActionChanged();
		
		JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.addTab(fStringMap.getString("props_panel"), propsPanel);
		tabbedPane.addTab(fStringMap.getString("action_panel"), actionPanel);

		baseInfoPanel.setBorder(BorderFactory.createEtchedBorder());
		baseInfoPanel.add(tabbedPane);

		// Outer container with the bordered tabs and a VSpacer below them, placed in the center of
		// this panel's BorderLayout.
		JPanel allPanel = new JPanel();	
	    NTLayout layout = new  NTLayout(2, 1,
                      NTLayout.FILL,
                      NTLayout.FILL, 5, 3);
        layout.setMargins(6, 10, 6, 10);
		allPanel.setLayout(layout);
		allPanel.add(baseInfoPanel);
		allPanel.add(new VSpacer());

		setLayout(new BorderLayout());
		add(allPanel, BorderLayout.CENTER);
	

	        
	}
	
	// Uses the component name, or else the value of a "_name" field found by reflection
	protected String getCompoentName(Component c){
		
		// Swing's own component name is preferred, and the builders set it on every widget that
		// setLineEnable looks up.
		if(c.getName()!=null){
			return c.getName();
		}
		
		// Fallback: walks from the component's class up the superclass chain, stopping before
		// Object, looking for a declared field called "_name".
		Class cz=null;
		Object re=null;
		cz=c.getClass();
		
		while(cz!=null&&!cz.equals(Object.class)){
			
			try {
				// getDeclaredField throws NoSuchFieldException when this class lacks the field,
				// which moves the search to the superclass in the catch below.
				cz.getDeclaredField("_name");
				Field fnameField=cz.getDeclaredField("_name");
				// The field may be private, so access is opened for the read and closed again
				// straight after.
				fnameField.setAccessible(true);
				re=fnameField.get(c);
				fnameField.setAccessible(false);
				// If the field holds null, toString throws; the general catch below turns that
				// into a null result.
				return re.toString();
			} catch (NoSuchFieldException e) {
				cz=cz.getSuperclass();
			}
			catch (Exception e) {
				// Any other reflective failure, such as IllegalAccessException, returns null,
				// which never equals a looked-up name.
				return null;
			}
			
		}
		
		// Reached when no class in the chain declares "_name"; components without a name are then
		// never matched.
		return null;
	}
	
	// Enables or disables the row of components (bounded by HSpacers) that holds the named component
	protected void setLineEnable(Container c,boolean bool,String name){
		// Finds the index of the component named name, walks back to just after the previous
		// HSpacer to find the row start, and walks forward to the next HSpacer to find the row
		// end. It then enables or disables every component in that range, the closing spacer
		// included. In the action tab the second row's field is child 4: child 2 is an HSpacer, so
		// linebegin is 3, and child 5 is the next HSpacer, so children 3 to 5 change.
		Component components[] = c.getComponents();
		int lineend=0;
		int linebegin=0;
		int i=0;
		
		// Linear search for the first component whose name matches; if none does, i ends at
		// components.length.
		for(i=0;i<components.length;i++){
			if(name.equals(getCompoentName(components[i]))){
				break;
			}
		}
		
		int nameIndex=i;
		// When no HSpacer precedes the match, as for the first row, linebegin keeps its initial 0.
		for(i=nameIndex;i>0;i--){
			if((components[i-1] instanceof com.fenterix.em.standard.util.gui.layout.HSpacer)){
				linebegin=i;
				break;
			}
		}
		
		// If name was not found, nameIndex equals the array length and this loop does not run,
		// leaving lineend at 0. On the action tab, whose last child is an HSpacer, linebegin is
		// then the array length and the final loop changes nothing.
		for(i=nameIndex;i<=(components.length-1);i++){
			if(components[i] instanceof com.fenterix.em.standard.util.gui.layout.HSpacer){
				lineend=i;
				break;
			}
		}
		
		// The range includes the label before the widget, so captions grey out together with their
		// fields.
		for(i=linebegin;i<=lineend;i++){
			 components[i].setEnabled(bool);
		}
		
	}
	    
    
     /**
      * Sets the allowed range or length for each text field and preloads the four MAC fields with
      * an all-zero address string. The ranges come from setValueScope and setLenScope; refresh
      * overwrites the MAC values when editing an existing rule.
      */
     protected void initForm(){
    	
    	 tfUtsGponCsmAclNum.setValueScope(1, 5000); 	 
		 tfUtsGponCsmAclName.setLenScope(1, 32);
		 tfUtsGponCsmAclFiledBitmap.setLenScope(0, 32);
		 tfUtsGponCsmAclOuterVid.setValueScope(0, 4094);
		 tfUtsGponCsmAclOuterPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclInnerVid.setValueScope(0, 4094);
		 tfUtsGponCsmAclInnerPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclIpProtocol.setValueScope(0, 256);
		 tfUtsGponCsmAclDscp.setValueScope(0, 64);
		 tfUtsGponCsmAclSrcPortMin.setValueScope(0, 65535);
		 tfUtsGponCsmAclSrcPortMax.setValueScope(0, 65535);
		 tfUtsGponCsmAclDstPortMin.setValueScope(0, 65535);
		 tfUtsGponCsmAclDstPortMax.setValueScope(0, 65535);
		 tfUtsGponCsmAclGemPortId.setValueScope(1, 4095); 
		 tfUtsGponCsmAclGemPortMask.setValueScope(1, 4095); 		 
		 tfUtsGponCsmAclActionNewPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclActionNewDscp.setValueScope(0, 63);
		 tfUtsGponCsmAclActionRateLimitCir.setValueScope(0, 33554432);
		 tfUtsGponCsmAclActionRateLimitCbs.setValueScope(0, 4096);
		 tfUtsGponCsmAclActionRateLimitPir.setValueScope(0, 33554432);
		 tfUtsGponCsmAclActionRateLimitEbs.setValueScope(0, 4096);
		 tfUtsGponCsmAclActionRateLimitGreenNewPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclActionRateLimitGreenNewDscp.setValueScope(0, 63);
		 tfUtsGponCsmAclActionRateLimitYellowNewPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclActionRateLimitYellowNewDscp.setValueScope(0, 63);
		 tfUtsGponCsmAclActionRateLimitRedNewPrio.setValueScope(0, 7);
		 tfUtsGponCsmAclActionRateLimitRedNewDscp.setValueScope(0, 63);
		 tfUtsGponCsmAclDmacMask.setValue("00:00:00:00:00:00");
		 tfUtsGponCsmAclSmacMask.setValue("00:00:00:00:00:00");
		 tfUtsGponCsmAclSmac.setValue("00:00:00:00:00:00");
		 tfUtsGponCsmAclDmac.setValue("00:00:00:00:00:00");
		 
		 // Mask fields for VLAN, priority and DSCP get a lower bound of 1.
		 tfUtsGponCsmAclOuterVidMask.setValueScope(1, 4095); 
		 tfUtsGponCsmAclOuterPrioMask.setValueScope(1, 7); 
		 tfUtsGponCsmAclInnerVidMask.setValueScope(1, 4095); 
		 tfUtsGponCsmAclInnerPrioMask.setValueScope(1, 7); 
		 tfUtsGponCsmAclDscpMask.setValueScope(1, 63); 
		
    }
    

	
	/**
	 * Splits an int into four bytes, most significant first; each cast keeps only the low 8 bits
	 * of the shifted value. Example: 300 is 0x0000012C, giving {0, 0, 1, 44}.
	 */
	public static byte[] int2bytes(int x){   
        byte[] int_bytes= new byte[4];  
        int_bytes[0]=(byte) (x>>24);  
        int_bytes[1]=(byte) (x>>16);  
        int_bytes[2]=(byte) (x>>8);  
        int_bytes[3]=(byte) (x>>0);  
        return int_bytes;  
    }  
	
	/**
	 * Reassembles four bytes, most significant first, into an int. The & 0xff masks stop sign
	 * extension: (byte)0x80 is -128 and would otherwise OR in 0xFFFFFF80. Example: (0, 0, 1, 44)
	 * gives 300, the inverse of int2bytes.
	 */
	public static int  bytes2int(byte b3,byte b2,byte b1,byte b0){
        int int_4=0;  

        int_4 = (b3&0xff)<<24 | (b2&0xff)<<16 | (b1&0xff)<<8 | (b0&0xff)<<0;  

        return int_4;  
    } 
	
	/**
	 * ORs the bit of every ticked checkbox into one int and returns it as four big-endian bytes.
	 * Example: destination MAC (1) and etherType (4) ticked gives 5, which is {0, 0, 0, 5}; with
	 * nothing ticked the result is four zero bytes.
	 */
	public byte[] getFieldBitmap(){
		
		int ibitmap=0;
		
		for(int i=0;i<fieldBitMapBox.length;i++){
			if(fieldBitMapBox[i].isSelected()){
				 ibitmap=ibitmap | fieldBitMapBoxValue[i];
			}
		}
		return int2bytes(ibitmap);
	}

	/**
	 * Reverse of getFieldBitmap: reads the first four bytes as a big-endian int and ticks every
	 * box whose bit is set. Example: {0, 0, 0x80, 0x01} is 32769, which ticks box 0 and box 15.
	 * Only setSelected is used, so no ActionListener fires and the fields' enabled state must be
	 * synced separately.
	 */
	public void setFieldBitmap(byte[] bitmap){
		
		int ibitmap=0;
		
		try{
			
			// All boxes are cleared first so that bits absent from the new bitmap do not keep
			// earlier ticks.
			for(int i=0;i<fieldBitMapBox.length;i++){
				fieldBitMapBox[i].setSelected(false);
			}

			ibitmap=bytes2int(bitmap[0],bitmap[1],bitmap[2],bitmap[3]);
			
			for(int i=0;i<fieldBitMapBox.length;i++){
				
				if((ibitmap & fieldBitMapBoxValue[i])!= 0 ){
					fieldBitMapBox[i].setSelected(true);
				}
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Fills the form from the model, or with defaults in Add mode. The egress port combo is first
	 * reloaded with the uplink ports fetched through the application's SNMP proxy, so the port
	 * selection made later can match a listed display string. Combo values go from device code to
	 * index through getIndexFromValue, and initAclPro runs last so the field enabled states follow
	 * the loaded bitmap.
	 */
	public void refresh(){
		
		Vector uplinkPorts = GponIfIndexUtil.getUplinkPorts(fApplication.getSnmpProxy());
		tfUtsGponCsmAclActionEgressPort.setModel(new DefaultComboBoxModel(uplinkPorts));
		
		if ("Add".equals(fCommand)) {
			// Index 7 is "permit" (code 1). If this changes the selection, the action combo's
			// listener runs aclActionChanged and disables every optional action row.
			tfUtsGponCsmAclAction.setSelectedIndex(7);
			// setSelected does not fire the checkbox's ActionListener, so the type/length field is
			// enabled by hand; "0800" is the hex default that updateModel parses back with radix
			// 16.
			fieldBitMapBox[2].setSelected(true);
    		tfUtsGponCsmAclTypeLength.setEnabled(true);
    		tfUtsGponCsmAclTypeLength.setText("0800");
			// Add mode returns before getModel is read, so none of the model values below are
			// loaded.
			return;
		}
		
		GponCSMAclTableAll mbean = (GponCSMAclTableAll) getModel();
		tfUtsGponCsmAclNum.setText(mbean.getGponCsmAclNum().toString());
		
		String aclName=mbean.getGponCsmAclName();
		// A null name shows as an empty field; otherwise surrounding whitespace is trimmed before
		// display.
		tfUtsGponCsmAclName.setValue(aclName==null?"":aclName.trim());
		// The bitmap is applied before the field values; the enabled state is synced by initAclPro
		// at the end.
		setFieldBitmap(mbean.getGponCsmAclFiledBitmap());
		tfUtsGponCsmAclDmac.setValue(mbean.getGponCsmAclDmac());
		tfUtsGponCsmAclDmacMask.setValue(mbean.getGponCsmAclDmacMask());
		tfUtsGponCsmAclSmac.setValue(mbean.getGponCsmAclSmac());
		tfUtsGponCsmAclSmacMask.setValue(mbean.getGponCsmAclSmacMask());
		// Shown as lowercase hex with no padding, so a stored 2048 appears as "800"; updateModel
		// reads the text back with radix 16.
		tfUtsGponCsmAclTypeLength.setValue(Integer.toHexString(mbean.getGponCsmAclTypeLength()));
		tfUtsGponCsmAclOuterVid.setValue(mbean.getGponCsmAclOuterVid());
		tfUtsGponCsmAclOuterVidMask.setValue(mbean.getGponCsmAclOuterVidMask());
		tfUtsGponCsmAclOuterPrio.setValue(mbean.getGponCsmAclOuterPrio());
		tfUtsGponCsmAclOuterPrioMask.setValue(mbean.getGponCsmAclOuterPrioMask()); 
		tfUtsGponCsmAclInnerVid.setValue(mbean.getGponCsmAclInnerVid());
		tfUtsGponCsmAclInnerVidMask.setValue(mbean.getGponCsmAclInnerVidMask());
		tfUtsGponCsmAclInnerPrio.setValue(mbean.getGponCsmAclInnerPrio());
		tfUtsGponCsmAclInnerPrioMask.setValue(mbean.getGponCsmAclInnerPrioMask());
		tfUtsGponCsmAclIpProtocol.setValue(mbean.getGponCsmAclIpProtocol()); 
		tfUtsGponCsmAclSip.setValue(mbean.getGponCsmAclSip());
		tfUtsGponCsmAclSipMask.setValue(mbean.getGponCsmAclSipMask());
		tfUtsGponCsmAclDip.setValue(mbean.getGponCsmAclDip());
		tfUtsGponCsmAclDipMask.setValue(mbean.getGponCsmAclDipMask());
		tfUtsGponCsmAclDscp.setValue(mbean.getGponCsmAclDscp());
		tfUtsGponCsmAclDscpMask.setValue(mbean.getGponCsmAclDscpMask());
		// A code not found in the value array maps to index 0, so an unknown flag shows the first
		// caption.
		tfUtsGponCsmAclSrcPortFlag.setSelectedIndex(getIndexFromValue(utsGponCsmAclSrcPortFlagVList,mbean.getGponCsmAclSrcPortFlag()));
		tfUtsGponCsmAclSrcPortMin.setValue(mbean.getGponCsmAclSrcPortMin().intValue());
		tfUtsGponCsmAclSrcPortMax.setValue(mbean.getGponCsmAclSrcPortMax().intValue());
		tfUtsGponCsmAclGemPortId.setValue(mbean.getGponCsmAclGemPortId());
		tfUtsGponCsmAclGemPortMask.setValue(mbean.getGponCsmAclGemPortMask());
		tfUtsGponCsmAclDstPortFlag.setSelectedIndex(getIndexFromValue(utsGponCsmAclDstPortFlagVList,mbean.getGponCsmAclDstPortFlag()));
		tfUtsGponCsmAclDstPortMin.setValue(mbean.getGponCsmAclDstPortMin().intValue());
		tfUtsGponCsmAclDstPortMax.setValue(mbean.getGponCsmAclDstPortMax().intValue());
		// Selecting the stored action fires the action combo's listener when the selection
		// changes, which lays out the action tab for that action.
		tfUtsGponCsmAclAction.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionVList,mbean.getGponCsmAclAction()));
		tfUtsGponCsmAclActionNewPrio.setValue(mbean.getGponCsmAclActionNewPrio());
		tfUtsGponCsmAclActionNewDscp.setValue(mbean.getGponCsmAclActionNewDscp());
		tfUtsGponCsmAclActionMirrorDirection.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionMirrorDirectionVList,mbean.getGponCsmAclActionMirrorDirection()));
		tfUtsGponCsmAclActionRedirectionEgressStatus.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionRedirectionEgressStatusVList,mbean.getGponCsmAclActionRedirectionEgressStatus()));
		// The stored interface index is converted to the same display form used by the port list
		// loaded at the top; setSelectedItem on a string the list does not hold leaves the
		// selection as it was.
		tfUtsGponCsmAclActionEgressPort.setSelectedItem(GponIfIndexUtil.getCfgIfIndexDisplay(mbean.getGponCsmAclActionEgressPort()));
		// Mode and colour selections fire their own ItemListeners when they change, which
		// refreshes the related rows.
		tfUtsGponCsmAclActionRateLimitMode.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionRateLimitModeVList,mbean.getGponCsmAclActionRateLimitMode()));
		tfUtsGponCsmAclActionRateLimitCir.setValue(mbean.getGponCsmAclActionRateLimitCir().intValue());
		tfUtsGponCsmAclActionRateLimitCbs.setValue(mbean.getGponCsmAclActionRateLimitCbs().intValue());
		tfUtsGponCsmAclActionRateLimitPir.setValue(mbean.getGponCsmAclActionRateLimitPir().intValue());
		tfUtsGponCsmAclActionRateLimitEbs.setValue(mbean.getGponCsmAclActionRateLimitEbs().intValue());
		tfUtsGponCsmAclActionRateLimitGreenAction.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionRateLimitGreenActionVList,mbean.getGponCsmAclActionRateLimitGreenAction()));
		tfUtsGponCsmAclActionRateLimitGreenNewPrio.setValue(mbean.getGponCsmAclActionRateLimitGreenNewPrio());
		tfUtsGponCsmAclActionRateLimitGreenNewDscp.setValue(mbean.getGponCsmAclActionRateLimitGreenNewDscp());
		tfUtsGponCsmAclActionRateLimitYellowAction.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionRateLimitYellowActionVList,mbean.getGponCsmAclActionRateLimitYellowAction()));
		tfUtsGponCsmAclActionRateLimitYellowNewPrio.setValue(mbean.getGponCsmAclActionRateLimitYellowNewPrio());
		tfUtsGponCsmAclActionRateLimitYellowNewDscp.setValue(mbean.getGponCsmAclActionRateLimitYellowNewDscp());
		tfUtsGponCsmAclActionRateLimitRedAction.setSelectedIndex(getIndexFromValue(utsGponCsmAclActionRateLimitRedActionVList,mbean.getGponCsmAclActionRateLimitRedAction()));
		tfUtsGponCsmAclActionRateLimitRedNewPrio.setValue(mbean.getGponCsmAclActionRateLimitRedNewPrio());
		tfUtsGponCsmAclActionRateLimitRedNewDscp.setValue(mbean.getGponCsmAclActionRateLimitRedNewDscp());
		tfUtsGponCsmAclActionNexthop.setValue(mbean.getGponCsmAclActionNexthop());
		
		// Required because setFieldBitmap changed the checkboxes without firing their listeners.
		initAclPro();
		
    }
    
	 /**
	  * Both branches return true, so this method rejects no input.
	  */
	 public boolean validateFrom(){
		if ("Add".equals(fCommand)){
			 return true;
		}
		return true;
    }
    
     /**
      * Copies the form into the model. In Add mode a new GponCSMAclTableAll is created on the
      * application's SNMP proxy and installed first, and only then is the ACL number written,
      * because it is set only when adding. Combo selections become device codes through the value
      * arrays: for example action index 1 ("rateLimit") is stored as 6.
      */
     public void updateModel(){
		 if ("Add".equals(fCommand)) {
			 setModel(new GponCSMAclTableAll(fApplication.getSnmpProxy()));
		 }		
		 GponCSMAclTableAll mbean = (GponCSMAclTableAll)getModel();
		 
		 if ("Add".equals(fCommand)) {
			 mbean.setGponCsmAclNum(tfUtsGponCsmAclNum.getValue());
		 }
		 mbean.setGponCsmAclName(tfUtsGponCsmAclName.getValue());
		 // The bitmap comes from the checkboxes alone, independent of the values in the disabled
		 // fields.
		 mbean.setGponCsmAclFiledBitmap(getFieldBitmap());
		 // An unticked MAC criterion stores six zero bytes for the address and mask instead of
		 // whatever the disabled field shows.
		 if(fieldBitMapBox[0].isSelected()){
			 mbean.setGponCsmAclDmac(tfUtsGponCsmAclDmac.getValue());
			 mbean.setGponCsmAclDmacMask(tfUtsGponCsmAclDmacMask.getValue()); 
		 }else{
			 mbean.setGponCsmAclDmac(new byte[6]);
			 mbean.setGponCsmAclDmacMask(new byte[6]);
		 }
		 
		 if(fieldBitMapBox[1].isSelected()){
			 mbean.setGponCsmAclSmac(tfUtsGponCsmAclSmac.getValue());
			 mbean.setGponCsmAclSmacMask(tfUtsGponCsmAclSmacMask.getValue());
		 }else{
			 mbean.setGponCsmAclSmac(new byte[6]);
			 mbean.setGponCsmAclSmacMask(new byte[6]);
		 }
		 
		 // The hex text is parsed with radix 16, so "0800" becomes 2048. An unticked box stores 0,
		 // and unparsable text, such as an empty field, also falls back to 0 through the catch.
		 try{
			 
			 if(fieldBitMapBox[2].isSelected()){
				 mbean.setGponCsmAclTypeLength(Integer.parseInt(tfUtsGponCsmAclTypeLength.getText(), 16));
			 }else{
				 mbean.setGponCsmAclTypeLength(0);
			 }
			 
		 }
		 catch(Exception e){
			 mbean.setGponCsmAclTypeLength(0);
		 }
		 
		 // The remaining match values are written whether or not their checkbox is ticked; only
		 // the MAC and type/length fields are zeroed when unticked.
		 mbean.setGponCsmAclOuterVid(new Integer(tfUtsGponCsmAclOuterVid.getValue()));
		 mbean.setGponCsmAclOuterVidMask(new Integer(tfUtsGponCsmAclOuterVidMask.getValue()));
		 mbean.setGponCsmAclOuterPrio(new Integer(tfUtsGponCsmAclOuterPrio.getValue()));
		 mbean.setGponCsmAclOuterPrioMask(new Integer(tfUtsGponCsmAclOuterPrioMask.getValue()));
		 mbean.setGponCsmAclInnerVid(new Integer(tfUtsGponCsmAclInnerVid.getValue()));
		 mbean.setGponCsmAclInnerVidMask(new Integer(tfUtsGponCsmAclInnerVidMask.getValue()));
		 mbean.setGponCsmAclInnerPrio(new Integer(tfUtsGponCsmAclInnerPrio.getValue()));
		 mbean.setGponCsmAclInnerPrioMask(new Integer(tfUtsGponCsmAclInnerPrioMask.getValue()));
		 mbean.setGponCsmAclIpProtocol(new Integer(tfUtsGponCsmAclIpProtocol.getValue()));
		 mbean.setGponCsmAclSip(tfUtsGponCsmAclSip.getIPString());
		 mbean.setGponCsmAclSipMask(tfUtsGponCsmAclSipMask.getIPString());
		 mbean.setGponCsmAclDip(tfUtsGponCsmAclDip.getIPString());
		 mbean.setGponCsmAclDipMask(tfUtsGponCsmAclDipMask.getIPString());
		 mbean.setGponCsmAclDscp(new Integer(tfUtsGponCsmAclDscp.getValue()));
		 mbean.setGponCsmAclDscpMask(new Integer(tfUtsGponCsmAclDscpMask.getValue()));
		 // The selected index is mapped to its device code, so index 1 ("rangePort") is stored as
		 // 2.
		 mbean.setGponCsmAclSrcPortFlag(new Integer(utsGponCsmAclSrcPortFlagVList[tfUtsGponCsmAclSrcPortFlag.getSelectedIndex()]));
		 mbean.setGponCsmAclSrcPortMin(new Long(tfUtsGponCsmAclSrcPortMin.getValue()));
		 mbean.setGponCsmAclSrcPortMax((long) tfUtsGponCsmAclSrcPortMax.getValue());
		 mbean.setGponCsmAclDstPortFlag(new Integer(utsGponCsmAclDstPortFlagVList[tfUtsGponCsmAclDstPortFlag.getSelectedIndex()]));
		 mbean.setGponCsmAclDstPortMin((long) tfUtsGponCsmAclDstPortMin.getValue());
		 mbean.setGponCsmAclDstPortMax((long) tfUtsGponCsmAclDstPortMax.getValue());
		 mbean.setGponCsmAclGemPortId(new Integer(tfUtsGponCsmAclGemPortId.getValue()));
		 mbean.setGponCsmAclGemPortMask(new Integer(tfUtsGponCsmAclGemPortMask.getValue()));
		 mbean.setGponCsmAclAction(new Integer(utsGponCsmAclActionVList[tfUtsGponCsmAclAction.getSelectedIndex()]));
		 mbean.setGponCsmAclActionNewPrio(new Integer(tfUtsGponCsmAclActionNewPrio.getValue()));
		 mbean.setGponCsmAclActionNewDscp(new Integer(tfUtsGponCsmAclActionNewDscp.getValue()));
		 mbean.setGponCsmAclActionMirrorDirection(new Integer(utsGponCsmAclActionMirrorDirectionVList[tfUtsGponCsmAclActionMirrorDirection.getSelectedIndex()]));
		 mbean.setGponCsmAclActionRedirectionEgressStatus(new Integer(utsGponCsmAclActionRedirectionEgressStatusVList[tfUtsGponCsmAclActionRedirectionEgressStatus.getSelectedIndex()]));
		 // The egress port is written only when the combo has a selection; otherwise the model
		 // keeps its previous value.
		 if(tfUtsGponCsmAclActionEgressPort.getSelectedItem()!=null)
		 mbean.setGponCsmAclActionEgressPort(GponIfIndexUtil.getCfgIfIndex((String)(tfUtsGponCsmAclActionEgressPort.getSelectedItem()), "Ethernet"));
		 // Mode index 1 ("trtcmColorAware") is stored as 4 through
		 // utsGponCsmAclActionRateLimitModeVList.
		 mbean.setGponCsmAclActionRateLimitMode(new Integer(utsGponCsmAclActionRateLimitModeVList[tfUtsGponCsmAclActionRateLimitMode.getSelectedIndex()]));
		 mbean.setGponCsmAclActionRateLimitCir((long) tfUtsGponCsmAclActionRateLimitCir.getValue());
		 mbean.setGponCsmAclActionRateLimitCbs((long) tfUtsGponCsmAclActionRateLimitCbs.getValue());
		 mbean.setGponCsmAclActionRateLimitPir((long) tfUtsGponCsmAclActionRateLimitPir.getValue());
		 mbean.setGponCsmAclActionRateLimitEbs((long) tfUtsGponCsmAclActionRateLimitEbs.getValue());
		 // Colour actions share one code order, so for example index 2 ("transmit") is stored as 1
		 // for any colour.
		 mbean.setGponCsmAclActionRateLimitGreenAction(new Integer(utsGponCsmAclActionRateLimitGreenActionVList[tfUtsGponCsmAclActionRateLimitGreenAction.getSelectedIndex()]));
		 mbean.setGponCsmAclActionRateLimitGreenNewPrio(new Integer(tfUtsGponCsmAclActionRateLimitGreenNewPrio.getValue()));
		 mbean.setGponCsmAclActionRateLimitGreenNewDscp(new Integer(tfUtsGponCsmAclActionRateLimitGreenNewDscp.getValue()));
		 mbean.setGponCsmAclActionRateLimitYellowAction(new Integer(utsGponCsmAclActionRateLimitYellowActionVList[tfUtsGponCsmAclActionRateLimitYellowAction.getSelectedIndex()]));
		 mbean.setGponCsmAclActionRateLimitYellowNewPrio(new Integer(tfUtsGponCsmAclActionRateLimitYellowNewPrio.getValue()));
		 mbean.setGponCsmAclActionRateLimitYellowNewDscp(new Integer(tfUtsGponCsmAclActionRateLimitYellowNewDscp.getValue()));
		 mbean.setGponCsmAclActionRateLimitRedAction(new Integer(utsGponCsmAclActionRateLimitRedActionVList[tfUtsGponCsmAclActionRateLimitRedAction.getSelectedIndex()]));
		 mbean.setGponCsmAclActionRateLimitRedNewPrio(new Integer(tfUtsGponCsmAclActionRateLimitRedNewPrio.getValue()));
		 mbean.setGponCsmAclActionRateLimitRedNewDscp(new Integer(tfUtsGponCsmAclActionRateLimitRedNewDscp.getValue()));
		 mbean.setGponCsmAclActionNexthop(tfUtsGponCsmAclActionNexthop.getIPString());
	
    }
	 
	/**
	 * Linear search for v in a parallel value array that returns its index, or 0 when v is absent
	 * so the combo falls back to its first caption. Example: rate-limit mode code 2 is at index 2
	 * ("srtcmColorAware"), and action code 9 is missing, so it returns 0 ("remarkDscp").
	 */
	public int getIndexFromValue(int[] list, int v) {
		for ( int i = 0; i != list.length; i++) {
			if (list[i] == v) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Matches the green combo's caption text and applies the matching row layout. Transmit and
	 * drop share one routine because neither needs a replacement value. The four captions are
	 * distinct, so at most one branch runs.
	 */
	private void greenActionChanged(){
  		if(tfUtsGponCsmAclActionRateLimitGreenAction.getSelectedItem().equals(fStringMap.getString("transmit"))){
  			enableGreenActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitGreenAction.getSelectedItem().equals(fStringMap.getString("drop"))){
  			enableGreenActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitGreenAction.getSelectedItem().equals(fStringMap.getString("changePrio"))){
  			enableGreenActionChangePrio();
  		}
  		if(tfUtsGponCsmAclActionRateLimitGreenAction.getSelectedItem().equals(fStringMap.getString("changeDscp"))){
			enableGreenActionChangeDscp();
  		}
  	}
  	
  	/**
  	 * Same caption dispatch as greenActionChanged, applied to the yellow combo and yellow rows.
  	 */
  	private void yellowActionChanged(){
  		if(tfUtsGponCsmAclActionRateLimitYellowAction.getSelectedItem().equals(fStringMap.getString("transmit"))){
  			enableYellowActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitYellowAction.getSelectedItem().equals(fStringMap.getString("drop"))){
  			enableYellowActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitYellowAction.getSelectedItem().equals(fStringMap.getString("changePrio"))){
  			enableYellowActionChangePrio();
  		}
  		if(tfUtsGponCsmAclActionRateLimitYellowAction.getSelectedItem().equals(fStringMap.getString("changeDscp"))){
			enableYellowActionChangeDscp();
  		}
  	}
  	
  	/**
  	 * Same caption dispatch as greenActionChanged, applied to the red combo and red rows.
  	 */
  	private void redActionChanged(){
  		if(tfUtsGponCsmAclActionRateLimitRedAction.getSelectedItem().equals(fStringMap.getString("transmit"))){
  			enableRedActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitRedAction.getSelectedItem().equals(fStringMap.getString("drop"))){
  			enableRedActionTransmitOrDrop();
  		}
  		if(tfUtsGponCsmAclActionRateLimitRedAction.getSelectedItem().equals(fStringMap.getString("changePrio"))){
  			enableRedActionChangePrio();
  		}
  		if(tfUtsGponCsmAclActionRateLimitRedAction.getSelectedItem().equals(fStringMap.getString("changeDscp"))){
  			enableRedActionChangeDscp();
  		}
  	}
  	
	/**
	 * Picks the action-tab layout by comparing the selected caption with each localized action
	 * name. Every layout routine sets all optional rows, so the result does not depend on the
	 * previous action. Called from initGui and from the action combo's listener, it needs
	 * actionPanel to be assigned.
	 */
	private void aclActionChanged(){
		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("permit"))){
  			disenableAllAction();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("deny"))){
  			disenableAllAction();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("remarkPrio"))){
  			enableUtsGponCsmAclActionNewPrio();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("mirror"))){
  			enableMirrorDirection();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("redirect"))){
  			enableRedirect();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("rateLimit"))){
  			enableRateLimit();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("changeNexthop"))){
  			enableChangeNexthop();
  		}
  		if(tfUtsGponCsmAclAction.getSelectedItem().equals(fStringMap.getString("remarkDscp"))){
  			enableRemarkDscp();
  		}
	}
	
	/**
	 * Caption whose preferred size comes from the outer outer-priority-mask caption text instead
	 * of its own text.
	 */
	class MyLabel extends JLabel{
		public MyLabel(String s){
			super(s);
		}
		/**
		 * Width is the caption's rendered width times 1.5, truncated to int, and height is the
		 * font line height; a caption 80 pixels wide is given 120.
		 */
		public Dimension getPreferredSize(){
			int width = getFontMetrics(getFont()).stringWidth(utsGponCsmAclOuterPrioMask);
			int height = getFontMetrics(getFont()).getHeight();
			return new Dimension((int)(width * 1.5), height);
		}
	}
	
}

/*
 * Shows one port's configuration and status as read-only HTML text, decoding the slot and port
 * from a packed id. refresh converts the id into an interface index, reads the interface
 * configuration, and then reads either Ethernet port statistics or PON link settings depending on
 * the slot. One getInfo overload for each case turns the two SNMP beans into display text. setFid
 * must be called before refresh.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.util.gui.layout.HSpacer;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthPortStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponIfCfgTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPonLinkCfgTableBean;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.ems.epon.iad.got6000.util.SnmpBeanToString;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextPane;

public class PortInforDisplay extends UPanel {

    private JTextPane txtPortInfo = new JTextPane();

    /**
     * Constructor.
     * @param app a reference to the application handler.
     */
     
    public PortInforDisplay(IApplication app) {
        super(app);
        initGui();
    }

    /**
     * Initializes the GUI.
     * @see com.fenterix.em.framework.gui.swing.UPanel#initGui()
     */
    protected void initGui() {
      // The text pane takes the panel's background, renders HTML and cannot be edited, so it reads
      // as a label rather than an input field.
      txtPortInfo.setBackground(getBackground());
      txtPortInfo.setContentType("text/html");
      txtPortInfo.setEditable(false);
            JPanel panel = new JPanel();
            NTLayout layout = new NTLayout(1, 2, NTLayout.FILL, NTLayout.CENTER, 5, 5);
            layout.setMargins(6, 10, 6, 10);
            panel.setLayout(layout);            
            panel.add(txtPortInfo);            
            panel.add(new HSpacer());                        
            setLayout(new BorderLayout());
            add(panel, BorderLayout.CENTER);
            setToolTipText("Port Info");
    }

    public String getInfo(GponIfCfgTable ifStat, OltPonLinkCfgTableBean oltPonLink)
    {
   // Each key names a field to show, with "v" as its value; the same map is passed for both beans,
   // so it mixes interface fields and PON link fields.
   Map strIfCfgShowFields = new HashMap();
   strIfCfgShowFields.put("GponIfStatIfIndexDisplay", "v");
   strIfCfgShowFields.put("GponIfCfgIfName", "v");
   strIfCfgShowFields.put("GponIfStatIfTypeDisplay", "v");

   strIfCfgShowFields.put("oltPonLinkAdministrativeState", "v");
   strIfCfgShowFields.put("oltPonLinkOperationalState", "v");
   strIfCfgShowFields.put("oltPontransceiverTypeDetected", "v");

   strIfCfgShowFields.put("oltPonLinkUpAssignedFixedBandwidth", "v");
   strIfCfgShowFields.put("oltPonLinkUpAssignedAssuredBandwidth", "v");
   strIfCfgShowFields.put("oltPonLinkDownAssignedBandwidth", "v");

   SnmpBeanToString b2s = new SnmpBeanToString(fApplication);
   String strIfCfg = b2s.beanToString("GponIfCfgTable_Panel", ifStat, strIfCfgShowFields);
   String strOltPon = b2s.beanToString("OltPonLinkCfg", oltPonLink, strIfCfgShowFields);
   // The two fragments are joined with nothing in between, interface section first.
   return strIfCfg + strOltPon;
    }

    /**
     * This overload is for Ethernet ports: it uses the same identity fields but adds admin/oper
     * status, speed, duplex, MTU and SFP type, and uses a different panel key for the second bean.
     */
    public String getInfo(GponIfCfgTable ifStat, GponEthPortStatTable ethPortStat)
    {
   Map strIfCfgShowFields = new HashMap();
   strIfCfgShowFields.put("GponIfStatIfIndexDisplay", "v");
   strIfCfgShowFields.put("GponIfCfgIfName", "v");
   strIfCfgShowFields.put("GponIfStatIfTypeDisplay", "v");

   strIfCfgShowFields.put("GponIfCfgIfAdminStatus", "v");
   strIfCfgShowFields.put("GponIfStatOperStatus", "v");

   strIfCfgShowFields.put("GponEthPortStatSpeedStatus", "v");
   strIfCfgShowFields.put("GponEthPortStatDuplexStatus", "v");
   strIfCfgShowFields.put("GponEthPortStatMtu", "v");

   strIfCfgShowFields.put("GponEthPortStatSfpType", "v");

   SnmpBeanToString b2s = new SnmpBeanToString(fApplication);
   String strIfCfg = b2s.beanToString("GponIfCfgTable_Panel", ifStat, strIfCfgShowFields);
   String strOltPon = b2s.beanToString("GponEthPortStatTable_Panel", ethPortStat, strIfCfgShowFields);
   return strIfCfg + strOltPon;
    }
        
    /**
     * Refresh method.
     */
    public void refresh() 
    {
      // fid packs the slot into bits 8–15 and the port into bits 0–7; for example, fid 0x1702
      // gives slot 23, port 2, and the string "23/2".
      String strPort = String.valueOf(((fid & 0xFF00) >> 8)) + "/" + String.valueOf(fid & 0xFF);
      // The interface index is derived with the "Ethernet" kind for every slot, including slots
      // later handled as PON.
      int gponifindex = GponIfIndexUtil.getCfgIfIndex(strPort, "Ethernet");


        GponIfCfgTable ifStat = new GponIfCfgTable(fApplication.getSnmpProxy());
        try
        {
          ifStat.setGponIfCfgIfIndex( gponifindex );
          // A failed retrieve is only printed; rendering continues with whatever the bean holds.
          ifStat.retrieve();
        }
        catch (Exception e)
        {
          e.printStackTrace();
    }
    
        //进行场景判断

        if ( (((fid & 0xFF00) >> 8) == 23) || (((fid & 0xFF00) >> 8) == 24))//以太网口

          {
          GponEthPortStatTable ethPortStat = new GponEthPortStatTable(fApplication.getSnmpProxy());
          // The Ethernet statistics table uses the same interface index as the configuration
          // table.
          ethPortStat.setGponEthPortStatIfIndex(gponifindex);
          try
          {
            ethPortStat.retrieve();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          txtPortInfo.setText(getInfo(ifStat, ethPortStat));
            }
        else//PON口

          {
    
          OltPonLinkCfgTableBean oltPonLink = new OltPonLinkCfgTableBean(fApplication.getSnmpProxy());
          // The PON link table is keyed by slot and port numbers taken directly from fid, not by
          // the interface index.
          oltPonLink.setOltPonLinkCfgSlotNo( (fid & 0xFF00) >> 8);
          oltPonLink.setOltPonLinkCfgPortNo( fid & 0xFF);
          try
          {
            oltPonLink.retrieve();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
          // The text is set even if the PON retrieve failed, so the pane may show unfilled fields.
          txtPortInfo.setText(getInfo(ifStat, oltPonLink));
        }

    }
    
    /**
     * Defaults to 0, which decodes to "0/0" and takes the PON path if refresh runs before setFid.
     */
    private int fid;
    public void setFid(int fid)
    {
    	this.fid = fid;
    }
}

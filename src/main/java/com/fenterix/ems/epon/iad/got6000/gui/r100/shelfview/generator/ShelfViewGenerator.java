/*
 * Builds a chassis picture inside a UDataBox from SNMP tables and then marks it with active
 * alarms. assemble first adds the shelf element. It then adds one card per module-hold row from
 * getModuleTable, placing each card from geometry derived from its slot and adding ports for some
 * card types. Last, it reads the active alarms and raises per-severity new-alarm counts on the
 * matching cards and ports. The alarm step depends on the earlier steps: it finds the shelf by the
 * "SHELF1" user object and expects every shelf child to carry a CardObject.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.ILogResourceFactory;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponAlarmActiveTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltPonLinkCfgTableBean;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;
import com.fenterix.tgcl.UDataBox;
import com.fenterix.tgcl.alarm.AlarmSeverity;
import com.fenterix.tgcl.model.Card;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Port;
import com.fenterix.tgcl.model.Shelf;
import com.fenterix.tgcl.model.TypeInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ShelfViewGenerator {
    /**
     * Row pitch used by getY; each card is one pixel taller than this.
     */
    private static final int CARD_IMG_HEIGHT = 42;

    /**
     * Full-row width, used for slots 17 and 18 and for slots 6 and below.
     */
    private static final int ALL_LEN = 620;

    /**
     * Half-row width for slots 23 and 24, and also the x offset of slot 24.
     */
    private static final int L12 = 310;

    /**
     * Width of slot 21 and x offset of slot 19.
     */
    private static final int L32 = 250;

    /**
     * X offset of slot 20, placed right after slot 19 (2 + 250 + 185 = 437).
     */
    private static final int L33 = 435;

    protected IApplication application = null;

    private int shelfId = 1;

    public ShelfViewGenerator(IApplication application) {
        this.application = application;
    }
    public int getShelfId() {
        return shelfId;
    }

    public void setShelfId(int shelfId) {
        this.shelfId = shelfId;
    }

    /**
     * The order is required: the shelf must exist before cards are parented to it, and alarms can
     * only be counted once the cards and ports exist.
     */
    public void assemble(UDataBox dataSource) {

        Shelf shelf = generateShelf();
        dataSource.addElement(shelf);
        assembleModule(dataSource, shelf);

        try {
            // Severities are set up before renderShelf, whose AlarmSeverity.getByValue lookups
            // rely on them. Any exception there is printed, and the shelf and cards already added
            // stay in the data box.
            AlarmSeverity.initializeAlarmSeverities(AlarmSeverity.WARNING,
                    AlarmSeverity.MINOR, AlarmSeverity.MAJOR,
                    AlarmSeverity.CRITICAL);
            renderShelf(dataSource);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each active alarm, finds the card whose fid maps to the same slot as the alarm's entity
     * instance and adds one to that card's new-alarm count. For entity types 2005 and 2006 it also
     * counts the alarm on the matching port. If retrieval fails, alarms stays empty and nothing is
     * marked.
     */
    private void renderShelf(UDataBox dataSource) {
        GponAlarmActiveTable table = new GponAlarmActiveTable(application
                .getSnmpProxy());
        Vector alarms = new Vector();
        try {
            alarms = table.retrieveAll();

        } catch (MibBeanException e) {

            e.printStackTrace();
        }
        if (alarms.isEmpty())
            return;

        HashMap sevs = new HashMap();
        for (int x = 0; x < alarms.size(); x++) {

            GponAlarmActiveTable alarm = (GponAlarmActiveTable) alarms.get(x);
            long instance = alarm.getGponAlarmActiveEntityInstance();
            int type = alarm.getGponAlarmActiveEntityType();
            // Maps the alarm's severity number to the value given to getByValue; for example,
            // severity 1 gives 400 and severity 4 gives 100.
            int sev = 500 - (alarm.getGponAlarmActiveSeverity().intValue()) * 100;

            int slotid = GponModuleIndexUtil.getSlotID888((int) instance);

            // Depends on the user object set in generateShelf.
            Shelf shelf = (Shelf) dataSource
                    .getElementByUserObject("SHELF1");

            List children = dataSource.getChildren(shelf);

            for (Iterator e = children.iterator(); e.hasNext();) {
                Element child = (Element) e.next();

                // Ports are children of cards, not of the shelf, so every shelf child here is a
                // card that carries a CardObject.
                CardObject card = (CardObject) child.getUserObject();
                int fid = card.getEntry().getGponModuleEntityFid();
                int ts = GponModuleIndexUtil.getSlotID888(fid);
                if (ts == slotid) {
                    int i = child.getAlarmState().getNewAlarmCount(
                            AlarmSeverity.getByValue(sev));
                    child.getAlarmState().setNewAlarmCount(
                            AlarmSeverity.getByValue(sev), i + 1);

                    if (type == 2005 || type == 2006) {
                        int portid = GponModuleIndexUtil.getPortID888((int)instance);
                        List ports=dataSource.getChildren(child);
                        for(Iterator pi=ports.iterator();pi.hasNext();){
                            Element port=(Element)pi.next();
                            PortObject po=(PortObject)port.getUserObject();
                            // Port ids start at 1 in assemblePorts, so a port index of 0 from
                            // getPortID888 matches port 1.
                            if(po.getPortid()==portid+1){
                                int j = port.getAlarmState().getNewAlarmCount(
                                        AlarmSeverity.getByValue(sev));
                                port.getAlarmState().setNewAlarmCount(
                                        AlarmSeverity.getByValue(sev), j + 1);
                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * 生成机框背景。
     */
    protected Shelf generateShelf() {
        // Fixed size and position; the "SHELF1" user object is the key renderShelf uses to find
        // this shelf again.
        Shelf shelf = new Shelf();

        shelf.setUserObject("SHELF1");
        shelf.setLabel("GOT6000");
        shelf.setSize(625, 425);
        shelf.setLocation(130.0, 3.0);

        return shelf;
    }

    /**
     * 组装单板图像。
     */
    protected void assembleModule(UDataBox dataSource, Shelf shelf) {
        Vector module = getModuleTable();
        // getModuleTable returns an empty vector rather than null on a retrieval failure, so in
        // that case the loop simply does not run.
        if (module == null) {
            return;
        }

        CardObject entry = null;
        GPonModuleHoldStatTable cardBean = null;

        for (int j = 0; j < module.size(); j++) {
            entry = (CardObject) module.get(j);
            cardBean = entry.getEntry();
            String expectSpec = cardBean.getGponModuleHoldExptSpecId();
            String displayExpect = GponModuleIndexUtil
                    .getDisplayByModule(expectSpec);

            String actualSpec = cardBean.getGponModuleHoldActlSpecId();
            String displayActual = GponModuleIndexUtil
                    .getDisplayByModule(actualSpec);

            // With no actual spec, an empty-slot spec chosen by slot stands in for the card's type
            // info, and the localized "empty" text is shown.
            if (actualSpec == null || actualSpec.equals("")) {
                actualSpec = getEmptySpec(cardBean);
                displayActual = application.getActiveDeviceManager()
                        .getGuiComposer().getString("empty");
            }

            int slot = GponModuleIndexUtil.getSlotID888(cardBean
                    .getGponModuleEntityFid());

            Card card = new Card();
            card.setUserObject(entry);
            dataSource.addElement(card);

            int x = getX(cardBean);
            int y = getY(cardBean);
            int w = getWidth(cardBean);
            int h = getHeight(cardBean);

            // Slot 25 gets a fixed tall size and a negative offset, which puts it left of the
            // shelf; the x, y, w and h computed above are ignored for it.
            if (slot == 25) {
                card.setSize(62, 432);
                dataSource.setParent(shelf, card, -73, -2);
            } else {
                card.setSize(w, h);
                dataSource.setParent(shelf, card, x, y);
            }

            String label = "";
            if (!entry.isVirtual()) {
                label = application.getGlobalStringMap().getString("Card") + " "
                        + cardBean.getGponModuleEntityFidDisplay() + " : "
                        + displayActual;
            } else {
                label = "["
                        + application.getActiveDeviceManager().getGuiComposer()
                                .getString("assignednotinstalled")
                        + "] "
                        + application.getGlobalStringMap().getString("Card")
                        + " " + cardBean.getGponModuleEntityFidDisplay()
                        + " : " + displayExpect;
            }

            // A mismatch label replaces whichever normal or virtual label was built above.
            if (entry.isMismatched()) {
                label = "["
                        + application.getGlobalStringMap().getString("mismatch")
                        + "] "
                        + application.getGlobalStringMap().getString("Card")
                        + " " + cardBean.getGponModuleEntityFidDisplay()
                        + " : "
                        + application.getActiveDeviceManager()
                                .getGuiComposer().getString(
                                        "GponModuleHoldActlSpecId")
                        + "="
                        + displayActual
                        + ","
                        + application.getActiveDeviceManager()
                                .getGuiComposer().getString(
                                        "GponModuleHoldExptSpecId") + "="
                        + displayExpect;
            }

            // Each later setState overwrites the one before it. Hold state 1 takes precedence,
            // then mismatch, then virtual, then locked. Hold state 1 also restores the actual-spec
            // image after the virtual branch switched it to the expected one.
            if (isInstalled(cardBean)) {
                card.setImage(ILogResourceFactory.getCardImage(actualSpec));
                if (isLocked(cardBean)) {
                    card.setState(ILogResourceFactory.LOCKED);
                }

                if (entry.isVirtual()) {
                    card.setState(ILogResourceFactory.VIRTUAL);
                    card.setImage(ILogResourceFactory.getCardImage(expectSpec));
                }
                if (entry.isMismatched()) {
                    card.setState(ILogResourceFactory.MISMATCH);
                }

                if (entry.getEntry().getGponModuleEntityHoldState().intValue() == 1) {
                    card.setState(ILogResourceFactory.INSTALLNOTASSINGED);
                    card.setImage(ILogResourceFactory.getCardImage(actualSpec));
                }
                assemblePorts(dataSource, card);

            } else {
                card.setImage(ILogResourceFactory.getCardImage(getEmptyImg(cardBean)));
            }

            card.setLabel(label);
            // Uses the empty-slot substitute when the actual spec was blank.
            card.setTypeInfo(new TypeInfo(actualSpec));
        }
    }

    /**
     * Reads the unmodified actual spec from the row, so the empty-slot substitute has no effect
     * here. A null spec adds no ports, and a blank spec matches neither branch.
     */
    private void assemblePorts(UDataBox dataSource, Card card) {
        CardObject cardobject = (CardObject) card.getUserObject();

        String actlspec = cardobject.getEntry()
                .getGponModuleHoldActlSpecId();

        if (actlspec == null)
            return;

        Port port;
        // These two specs get eight ports each, and each port's administrative state is read over
        // SNMP one at a time.
        if ("T1CardGEB1V".equalsIgnoreCase(actlspec)
                || "T1CardGPLB1V".equalsIgnoreCase(actlspec)) {
            for (int x = 1; x <= 8; x++) {

                OltPonLinkCfgTableBean ponLinkCfg = new OltPonLinkCfgTableBean(
                        application.getSnmpProxy());

                // The slot number is the fid shifted right by 8; for example, fid 0x0305 gives
                // slot 3.
                ponLinkCfg.setOltPonLinkCfgSlotNo(cardobject.getEntry()
                        .getGponModuleEntityFid().intValue() >> 8);
                ponLinkCfg.setOltPonLinkCfgPortNo(x);

                port = new Port();
                port.setImage(ILogResourceFactory.getPortImage(actlspec));
                PortObject po = new PortObject();
                po.setPortid(x);
                po.setParent(cardobject);
                port.setUserObject(po);
                port.setLabel("Port " + x);
                dataSource.addElement(port);
                port.setSize(30, 23);

                try {
                    ponLinkCfg.retrieve();
                    // Only administrative state 2 shows the port as locked. A null value or a
                    // failed retrieval leaves the default state, and the port is still placed.
                    if (ponLinkCfg.getOltPonLinkAdministrativeState() != null) {
                        if (((ponLinkCfg
                                .getOltPonLinkAdministrativeState()).intValue() == 2)) {
                            port.setState(ILogResourceFactory.LOCKED);
                        }
                    }
                } catch (MibBeanException e1) {
                    e1.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Ports are laid out in two groups of four: ports 1 to 4 at x 282, 312, 342 and
                // 372, and ports 5 to 8 at x 428 to 518. There is a gap between the groups.
                int location_x=0;
                if(x<=4){
                    location_x = 282 + 30 * (x-1);
                    }
                else{
                    location_x=428+30*(x-5);
                    }

                dataSource.setParent(card, port, location_x, 8);

            }
        }else if(actlspec.startsWith("T1CardMCSB")){
            for (int x = 1; x <= 3; x++) {
                port = new Port();
                port.setImage(ILogResourceFactory.getPortImage(actlspec));
                PortObject po = new PortObject();
                po.setPortid(x);
                po.setParent(cardobject);
                port.setUserObject(po);
                port.setLabel("Port " + x);
                dataSource.addElement(port);
                port.setSize(28, 25);
                // Three ports at x 127, 160 and 193, 33 pixels apart, without any SNMP lookup.
                int location_x=127+33*(x-1);
                dataSource.setParent(card, port, location_x, 15);

            }

        }

    }

    private int getHeight(GPonModuleHoldStatTable cardBean) {
        return CARD_IMG_HEIGHT + 1;
    }

    /**
     * Slots 23 and 24 give 310, 17 and 18 give 620, 19 and 20 give 185, and 21 gives 250. Any
     * other slot above 6 gives 0, and slots 6 and below give 620.
     */
    private int getWidth(GPonModuleHoldStatTable cardBean) {
        int ret = 0;
        int slot = GponModuleIndexUtil.getSlotID888(cardBean
                .getGponModuleEntityFid());

        if (slot == 24 || slot == 23) {
            ret = L12;
        } else if (slot == 17 || slot == 18) {
            ret = ALL_LEN;
        } else if (slot > 6) {
            switch (slot) {
            case 19:
            case 20:
                ret = 185;
                break;
            case 21:
                ret = L32;
                break;
            default:
                break;
            }
        } else {
            ret = ALL_LEN;
        }

        return ret;
    }

    /**
     * Chooses the spec name for an empty slot from the slot number, with "L2EMPTY" for every slot
     * not listed.
     */
    private String getEmptySpec(GPonModuleHoldStatTable cardBean) {
        int slot = GponModuleIndexUtil.getSlotID888(cardBean
                .getGponModuleEntityFid());
        if (slot == 23 || slot == 24) {
            return "L1EMPTY";
        } else if (slot == 21) {
            return "L31EMPTY";
        } else if (slot == 19 || slot == 20) {
            return "L32EMPTY";
        } else if (slot == 25) {
            return "FANEMPTY";
        }

        return "L2EMPTY";
    }

    /**
     * Slots 23 and 24 form the top row at 0, and slots 17 and 18 sit at 42 and 84. Slots 6 and
     * below start at 126 for slot 1 and go down to 336 for slot 6. Slots 19 to 21 share the bottom
     * row at 378 (42 times 9), and any other slot stays at 0.
     */
    private int getY(GPonModuleHoldStatTable cardBean) {
        int ret = 0;

        int slot = GponModuleIndexUtil.getSlotID888(cardBean
                .getGponModuleEntityFid());
        if (slot == 23 || slot == 24) {

            ret = 0;

        } else if (slot == 17 || slot == 18) {
            ret = CARD_IMG_HEIGHT * (slot - 16);
        } else if (slot > 6) {
            switch (slot) {
            case 19:
            case 20:
            case 21:
                ret = 378;
                break;
            default:
                break;
            }
        } else {
            ret = CARD_IMG_HEIGHT * (slot + 2);
        }
        return ret;
    }
    /**
     * Starts at a 2-pixel margin. Slot 24 sits at 312, just after slot 23's 310 width; slot 19
     * sits at 252, after slot 21; and slot 20 sits at 437.
     */
    private int getX(GPonModuleHoldStatTable cardBean) {
        int slot = GponModuleIndexUtil.getSlotID888(cardBean
                .getGponModuleEntityFid());
        int x=2;
        if (slot == 24) {
            x+=L12;
        }
        if(slot == 19){
            x+=L32;
        }
        if (slot == 20) {
            x+=L33;
        }

        return x;
    }

	private String getEmptyImg(GPonModuleHoldStatTable bean) {
        return "L2EMPTY";
    }

    private boolean isLocked(GPonModuleHoldStatTable bean) {
        return false;
    }

    private boolean isInstalled(GPonModuleHoldStatTable bean) {
        return true;
    }


    /**
     * Classifies each module-hold row. A row with an actual spec is not empty, a row with only an
     * expected spec is virtual, and a row with both blank stays empty. Hold state 3 marks the row
     * as mismatched, separately from the other flags. On a MibBeanException, any rows already
     * collected are discarded and an empty vector is returned.
     */
    protected Vector<CardObject> getModuleTable() {
        Vector<CardObject> ret = new Vector<CardObject>();
        GPonModuleHoldStatTable bean = new GPonModuleHoldStatTable(application
                .getSnmpProxy());
        try {
            Vector beans = bean.retrieveAll();
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                CardObject entry = new CardObject();
                GPonModuleHoldStatTable object = (GPonModuleHoldStatTable) iterator
                        .next();

                String actlspec = object.getGponModuleHoldActlSpecId();
                String exptspec = object.getGponModuleHoldExptSpecId();
                int holdstate = object.getGponModuleEntityHoldState();
                if (isEmptyStr(actlspec)) {
                    if (!isEmptyStr(exptspec)) {// expected but not present: shown as a virtual card
                        entry.setEmpty(false);
                        entry.setVirtual(true);
                    }
                } else {
                    entry.setEmpty(false);
                }
                if (holdstate == 3) {
                    entry.setMismatched(true);
                }

                entry.setEntry(object);
                ret.add(entry);
            }
        } catch (MibBeanException e) {
            e.printStackTrace();
            ret = new Vector();
        }
        return ret;
    }

    /**
     * Treats null and whitespace-only strings as empty.
     */
    private static final boolean isEmptyStr(String s) {
        if (s == null)
            return true;
        else if (s != null && s.trim().length() == 0)
            return true;
        else
            return false;
    }

    public void update(UDataBox dataSource, SnmpMibBean bean) {
        if ((bean instanceof GPonModuleHoldStatTable)) {}
    }
}

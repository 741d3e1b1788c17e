/*
 * Shows one topology group as a map: a background picture or colour, an element per child symbol,
 * and link or bundle elements between them, and keeps that display in step with the rest of the
 * client. The constructor registers the map for global events and view-manager notifications and
 * then builds the selection listener, mouse handling, popup menu, background and links on the
 * Swing event thread. Selection, popups, double clicks and new links are turned into TSelection
 * objects or calls on the controller made by createItemCtrl. Raw-data, status and selection events
 * update labels, positions, icons, alarm status and the link elements. closing offers to save
 * moved symbol positions, and closed undoes every registration made by the constructor.
 */
package com.fenterix.inms.topoui.tgcl;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.model.TopoConstants;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.inms.topoui.MOBlinkEvent;
import com.fenterix.inms.topoui.MOBlinkListener;
import com.fenterix.inms.topoui.MORawDataChangeEvent;
import com.fenterix.inms.topoui.MORawDataChangeListener;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UILinkAUP;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.inms.topoui.entity.MEStatusEntry;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.entity.UMapLinkSet;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.intf.TDesktopItemCtrler;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.inms.topoui.link.UILinkContextInfo;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.DefaultTMapCtrler;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.PhysicalLinkHolder;
import com.fenterix.inms.topoui.v2.StatusUpdater;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.tgcl.PopupMenuFactory;
import com.fenterix.tgcl.TGCLAction;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.background.ColorBackground;
import com.fenterix.tgcl.background.PictureBackground;
import com.fenterix.tgcl.model.Bundle;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Link;
import com.fenterix.tgcl.model.TypeInfo;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.actions.InputHandlerEvent;
import com.fenterix.tgcl.network.actions.InputHandlerListener;
import com.fenterix.tgcl.network.selection.NetworkSelectionEvent;
import com.fenterix.tgcl.network.selection.NetworkSelectionListener;
import com.fenterix.tgcl.network.toolbar.NetworkToolBarBuilder;
import com.fenterix.util.Debugger;
import com.fenterix.util.GeneralFilter;
import com.fenterix.util.SimpleUtils;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.event.GEventListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Used to view a map (with background image, symbols and links).
 *
 */
public class TPMapDesktopItem extends UNetwork implements TDesktopItem,
                                              GEventListener,
                                              MORawDataChangeListener,
                                              MOBlinkListener {

    /**
     * Called from the constructor before initialize runs, so an override must not rely on the
     * map's interactor, popup factory or links being set up yet.
     */
    protected TDesktopItemCtrler createItemCtrl(TPMapDesktopItem tMapDesktopItem) {
        return new DefaultTMapCtrler(tMapDesktopItem);
    }


    /**
     * The data box is handed to the superclass first; ctrler is created before initialize because
     * the double-click action, the popup factory and the selection listener all call it.
     */
    public TPMapDesktopItem(USubMap targetGroup, TPMapDataBox mapdb) {
        super(mapdb, null);
        this.targetGroup = targetGroup;
        ctrler = createItemCtrl(this);

        GEventEngine.addListener("EI_SELECTION_CHANGED", this);
        GEventEngine.addListener("EI_MESTATUS_CHANGED", this);
        GEventEngine.addListener(TopoConstants.EI_SEVERITY_CHANGED, this);
        GEventEngine.addListener("EI_DISPLAY_ALARM_COUNT", this);
        TViewsManager.getInstance().addMORawDataChangeListener(this);
        TViewsManager.getInstance().addBlinkListener(this);

        // initialize touches the canvas, interactor and background, so it runs on the event
        // thread; off that thread invokeAndWait blocks until it finishes, and a failure there is
        // only printed, which leaves the object constructed but possibly not fully initialized.
        if (SwingUtilities.isEventDispatchThread()) {
            initialize();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        initialize();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh TPMapDataBox for the group and delegates to the main constructor.
     */
    public TPMapDesktopItem(USubMap targetGroup) {
        this(targetGroup, new TPMapDataBox(targetGroup));
    }

    /**
     * Undoes the constructor's work: it drops gesture 4 (double click), every GEventEngine and
     * TViewsManager registration, the popup factory and the selection listener, then detaches the
     * data box and clears all elements. After this urla is null, so refreshBackground must not be
     * called again on the same instance.
     */
    public void clear() {
        getInteractor().setGestureAction(4, null);

        actionDoubleClick = null;
        GEventEngine.removeListener("EI_SELECTION_CHANGED", this);
        GEventEngine.removeListener("EI_MESTATUS_CHANGED", this);
        GEventEngine.removeListener(TopoConstants.EI_SEVERITY_CHANGED, this);
        GEventEngine.removeListener("EI_DISPLAY_ALARM_COUNT", this);
        TViewsManager.getInstance().removeMORawDataChangeListener(this);
        TViewsManager.getInstance().removeBlinkListener(this);

        getInteractor().setPopupMenuFactory(null);
        popupmenufactory = null;

        removeNetworkSelectionListener(networkSelectionListener);
        networkSelectionListener = null;

        ((TPMapDataBox) getDataBox()).removeListener();
        clearAll(true);
        urla = null;
        strCurrentImageName = null;
    }

    /**
     * Order matters only where one step reads another's result: computeLinkDisplay looks up the A
     * and Z elements in the data box, so the symbol elements must already be there when it runs.
     */
    private void initialize() {
        initSelectionListener();
        initInteractor();
        initPopupMenu();
        refreshBackground();
        computeLinkDisplay();
    }


    /**
     * The coordinates stored here are the only source for getElementUnderMouse, the popup menu's
     * click point and the status bar readout.
     */
    private void initInteractor() {
//listen on mouse motion
        getCanvas().addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                iCurrentMousePositionX = evt.getX();
                iCurrentMousePositionY = evt.getY();
                Main.getInstance().getStatusBar().setCoordinate(iCurrentMousePositionX, iCurrentMousePositionY);
            }
        });
//listen on mouse entering
        addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                // The stored position changes on entry only when both the x and the y coordinate
                // differ from the stored values.
                if ((iCurrentMousePositionX != e.getX()) &&
                    (iCurrentMousePositionY != e.getY())) {
                    iCurrentMousePositionX = e.getX();
                    iCurrentMousePositionY = e.getY();
                }
            }
        });

        // Bound to gesture 4 below, which clear removes again; it opens whatever element lies at
        // the last recorded mouse position rather than using the event's own point, and the user
        // object is cast to UMapSymbol unchecked.
        TGCLAction actionDoubleClick = new TGCLAction(this) {
            public void actionPerformed(ActionEvent e) {
                Element element = getElementUnderMouse();
                if (element != null) {
                    ctrler.leftMouseDoubleClicked((UMapSymbol) element.getUserObject());
                }
            }
        };
        getInteractor().setGestureAction(4, actionDoubleClick);

        addInputHandlerListener(new InputHandlerListener() {
            public void statusChanged(InputHandlerEvent event) {
                // Event ids are compared by reference with the literal, so this branch runs only
                // when the input handler passes the same interned string.
                if (event.getEventId() == "create_link_done") {
                    Element elementA = (Element) event.getParam1();
                    Element elementZ = (Element) event.getParam2();
                    UMapSymbol symbolA = (UMapSymbol) elementA.getUserObject();
                    UMapSymbol symbolZ = (UMapSymbol) elementZ.getUserObject();
                    // Only leaf symbols can be linked; if either end is a group, an error message
                    // is shown and nothing else happens.
                    if (!(symbolA instanceof UMapLeaf) ||
                        !(symbolZ instanceof UMapLeaf)) {
                        SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                                                     TextResourceAPI.getString("message_link_can_only_be_created_between_nes"));
                        return;
                    }
                    UMapLeaf neA = (UMapLeaf) symbolA;
                    UMapLeaf neZ = (UMapLeaf) symbolZ;
                    // judge edit lock on parent group
                    USubMap parentA = (USubMap) TViewsManager.getInstance().getPhysicalView().getParentSymbol(neA);
                    USubMap parentZ = (USubMap) TViewsManager.getInstance().getPhysicalView().getParentSymbol(neZ);
                    // Both parent groups must pass the edit-lock check; the first refusal aborts,
                    // so a link is never created when either parent is locked.
                    if (!EditLockManager.getInstance().judgePrivilege
                            (Main.getInstance().getMainFrame(), parentA, true, true)) {
                        return;
                    }
                    if (!EditLockManager.getInstance().judgePrivilege
                            (Main.getInstance().getMainFrame(), parentZ, true, true)) {
                        return;
                    }
                    UILinkContextInfo linkinfo = LinkManager.getInstance().getLinkContextInfo(neA, neZ);
                    boolean rt = LinkManager.getInstance().triggerLinkOperation(Main.getInstance().getMainFrame(),
                            linkinfo,
                            1
                    );
                    // When triggerLinkOperation returns false, the default link dialog is shown
                    // modally; the link it produced is then broadcast with notification type 0.
                    if (!rt) {
                        UILinkAUP dlg = new UILinkAUP(neA, neZ);
                        dlg.showDialog(Main.getInstance().getMainFrame(), true);
                        TViewsManager.getInstance().notifyListeners(dlg.getLink(), 0);
                    }
                } else if (event.getEventId() == "create_node_done") {

                }
            }
        });
    }


    /**
     * The factory ignores the clickedElement argument it receives and looks up the element at the
     * stored mouse position instead, so menu contents follow the last mouseMoved position.
     */
    private void initPopupMenu() {

        popupmenufactory = new PopupMenuFactory() {
            public JPopupMenu createPopupMenu(JComponent componentOn,
                                              Element clickedElement,
                                              Point2D clickedLogicalPoint) {
                Element clickedEle = getElementUnderMouse();
                TSelection ts = getSelection(clickedEle,
                        new Point(iCurrentMousePositionX, iCurrentMousePositionY));
                return ctrler.getPopupMenu(ts);
            }
        };
        getInteractor().setPopupMenuFactory(popupmenufactory);
    }

    /**
     * Translates every canvas selection change into a TSelection and passes it to the controller.
     */
    private void initSelectionListener() {
        networkSelectionListener = new NetworkSelectionListener() {
            public void selectionChanged(NetworkSelectionEvent event) {
                ctrler.selectionChanged(getSelection(event));
            }
        };
        addNetworkSelectionListener(networkSelectionListener);
    }

    /**
     * Returns whatever getElementPhysicalAt finds at the stored coordinates, or null on blank
     * canvas.
     */
    private synchronized Element getElementUnderMouse() {
        Element clickedEle = getElementPhysicalAt(
                new Point(iCurrentMousePositionX, iCurrentMousePositionY));

        if (clickedEle == null) {
            return null;
        }

        return clickedEle;
    }

    /**
     * Builds a TSelection with no clicked symbol from the event's selected elements. Elements that
     * are null, no longer in this data box, or whose user object is not a UMapSymbol are skipped.
     * Each kept symbol is flagged as shown under its second parent when that parent is this map's
     * group, so later code knows in which placement it was selected.
     */
    private TSelection getSelection(NetworkSelectionEvent event) {

        java.util.List<Element> selectedElements = new ArrayList<Element>();
        if (event.getCurrentSelectedElements() != null) {
            selectedElements.addAll(event.getCurrentSelectedElements());
        }
        TSelection ts = new TSelection(null);
        ts.setClickedSymbolBelongedView(
                TViewsManager.getInstance().getBelongedView(targetGroup));
        ts.setSelectedOn(2);
        for (int i = 0; i < selectedElements.size(); i++) {
            Element selEle = selectedElements.get(i);
            if ((selEle == null) ||
                 !getDataBox().contains(selEle)) {
                continue;
            }

            if ((selEle.getUserObject() == null) ||
                !(selEle.getUserObject() instanceof UMapSymbol)) {
                continue;
            }
            UMapSymbol selectSymbol = (UMapSymbol) selEle.getUserObject();
            if (targetGroup.getSymbolId().equals(selectSymbol.getSecondParentId())){
                selectSymbol.setInSecondParent(true);
            } else {
                selectSymbol.setInSecondParent(false);
            }
            ts.addSelectedSymbol(selectSymbol);
        }

        return ts;
    }


    //if element is null clicked on blank. if element is a Bundle means clicked on it.
    private TSelection getSelection(Element element, Point point) {
        // Taken before the clicked element is inspected, so the result holds both the clicked item
        // and the current selection.
        List selectedElements = getSelectedElements();

        TSelection ts ;
        if (element != null) {
            // A bundle becomes a UMapLinkSet for its two end symbols, and each member link's user
            // object is added as a selected symbol; for example a bundle of three links adds three
            // UMapLink symbols before the selected elements loop adds any others.
            if (element instanceof Bundle) {
                Element eleA = getDataBox().getAEnd((Bundle) element);
                Element eleZ = getDataBox().getZEnd((Bundle) element);
                ts = new TSelection((new UMapLinkSet((UMapSymbol) (eleA.getUserObject()),
                        (UMapSymbol) (eleZ.getUserObject()))));
                List<Link> links = ((Bundle) element).getLinks();
                for (int i = 0; i < links.size(); i++) {
                    ts.addSelectedSymbol((UMapSymbol) links.get(i).getUserObject());
                }
            } else {
                if (element.getUserObject() instanceof UMapSymbol) {
                    UMapSymbol selectSymbol = (UMapSymbol) element.getUserObject();
                    if (targetGroup.getSymbolId().equals(selectSymbol.getSecondParentId())){
                        selectSymbol.setInSecondParent(true);
                    } else {
                        selectSymbol.setInSecondParent(false);
                    }
                    ts = new TSelection(selectSymbol);
                } else {
                    ts = new TSelection((UMapSymbol) null);
                }
            }
        } else {
            ts = new TSelection((UMapSymbol) null);
        }
        // Both getSelection variants mark the selection with view and selectedOn 2, which ties it
        // to this map's view.
        ts.setClickedSymbolBelongedView(
                TViewsManager.getInstance().getBelongedView(targetGroup));
        ts.setSelectedOn(2);

        ts.setClickPoint(point);
        // Unlike the event-based variant, elements are not checked for membership in this data box
        // here.
        for (int i = 0; i < selectedElements.size(); i++) {
            Element selEle = (Element) selectedElements.get(i);
            if (selEle == null) {
                continue;
            }

            if ((selEle.getUserObject() == null) ||
                !(selEle.getUserObject() instanceof UMapSymbol)) {
                continue;
            }
            UMapSymbol selectSymbol = (UMapSymbol) selEle.getUserObject();
            if (targetGroup.getSymbolId().equals(selectSymbol.getSecondParentId())){
                selectSymbol.setInSecondParent(true);
            } else {
                selectSymbol.setInSecondParent(false);
            }
            ts.addSelectedSymbol(selectSymbol);
        }
        return ts;
    }

    /**
     * Avoids rebuilding the background when nothing relevant changed. A picture is redone when its
     * name differs from the cached one or is null; a colour when its string differs or is null or
     * empty. Because both caches start as NOT_SET, the first call from initialize normally
     * rebuilds.
     */
    private void refreshBackground() {
        if (targetGroup.getBackgroundMode() == BGM_PICTURE) {
            if (!SwingCommon.isStringEqual(strCurrentImageName, targetGroup.getBackgroundPicture())
                    || targetGroup.getBackgroundPicture() == null) {
                strCurrentImageName = targetGroup.getBackgroundPicture();
                doRefreshBackground();
            }
        } else {
            if (!SwingCommon.isStringEqual(currentBkgColor, targetGroup.getBackgroundColor())
                    || targetGroup.getBackgroundColor() == null || "".equals(targetGroup.getBackgroundColor())) {
                currentBkgColor = targetGroup.getBackgroundColor();
                doRefreshBackground();
            }
        }
    }

    /**
     * Keeps urla[0] and actuallyUsedBkColor consistent with the mode. Picture mode loads the image
     * from the web root's background-picture directory and derives a fill colour from its edges;
     * any failure, including a null image, falls back to the bundled default image and default
     * colour. Colour mode parses an "R-G-B" string. Any other mode value leaves the current
     * background unchanged.
     */
    private void doRefreshBackground() {
        if (targetGroup.getBackgroundMode() == BGM_PICTURE) {//the mode is image
            if (shouldUseDefault(strCurrentImageName)) {
                urla[0] = DEFAULT_BK_IMAGE;
                actuallyUsedBkColor = ColorBackground.DEFAULT_BK_COLOR;
            } else {
                try {
                    String str = Main.WEBROOT + UAPIProxyImpl.MAP_BGPICTURE_DIR + strCurrentImageName;
                    //spaces must be escaped before creating the URL
                    str = str.replaceAll(" ", "%20");
                    urla[0] = new URL(str);
                    actuallyUsedBkColor = generateFillColor(getBufferedImage(urla[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    urla[0] = DEFAULT_BK_IMAGE;
                    actuallyUsedBkColor = ColorBackground.DEFAULT_BK_COLOR;
                }
            }
            PictureBackground background = new PictureBackground(urla[0]);
            setNetworkBackground(background);
        } else if (targetGroup.getBackgroundMode() == BGM_COLOR) {//the mode is color
            if (shouldUseDefault(currentBkgColor)) {
                actuallyUsedBkColor = ColorBackground.DEFAULT_BK_COLOR;
            } else {
                actuallyUsedBkColor = getTheColor(currentBkgColor);
            }
            ColorBackground background = new ColorBackground(actuallyUsedBkColor);
            setNetworkBackground(background);
        }
    }

    /**
     * True for a null or empty-looking value (as judged by isStringNull), for the NOT_SET marker
     * and for the literal text "null", all of which select the default background.
     */
    private boolean shouldUseDefault(String strImageOrColor) {
        if (SwingCommon.isStringNull(strImageOrColor)
                || SwingCommon.isStringEqual(strImageOrColor, NOT_SET)
                || SwingCommon.isStringEqual(strImageOrColor, "null")) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the colour actually in effect after defaults and fallbacks, not the group's stored
     * setting, and null before any background has been chosen.
     */
    public Color getBackgroundColor() {
        return actuallyUsedBkColor;
    }

    /**
     * Returns null on a null URL or any read error; ImageIO.read can also return null for
     * unrecognised image data, and generateFillColor then throws, which doRefreshBackground
     * catches.
     */
    private BufferedImage getBufferedImage(URL url) {
        if (url == null) {
            System.err.println("MOMap.getBufferedImage(URL url): url is null!!!!");
            return null;
        }
        try {
            return ImageIO.read(url);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Averages 100 pixels from the bottom row, starting at x = width/100, and 100 pixels from the
     * right column, starting at y = height/100. The A and B sums stay zero, so dividing the total
     * by 200 gives the mean of those 200 samples. For an image 1000 pixels wide, the bottom
     * samples are x = 10 to 109. If the image is too small, getRGB throws, the message is printed
     * and whatever was summed so far is still divided by 200.
     */
    private Color generateFillColor(BufferedImage image) {
        Color color = null;
        int height = image.getHeight();
        int width = image.getWidth();
        int rgb_C[], rgb_D[];
        rgb_C = new int[100];
        rgb_D = new int[100];

        int blue_A = 0, green_A = 0, red_A = 0;
        int blue_B = 0, green_B = 0, red_B = 0;
        int blue_C = 0, green_C = 0, red_C = 0;
        int blue_D = 0, green_D = 0, red_D = 0;

        try {
            for (int i = 0; i < 100; i++) {
                rgb_D[i] = image.getRGB(i + width / 100, height - 1);
                red_D += (rgb_D[i] >> 16) & 0xFF;
                green_D += (rgb_D[i] >> 8) & 0xFF;
                blue_D += (rgb_D[i]) & 0xFF;
            }
            for (int j = 0; j < 100; j++) {
                rgb_C[j] = image.getRGB(width - 1, j + height / 100);
                red_C += (rgb_C[j] >> 16) & 0xFF;
                green_C += (rgb_C[j] >> 8) & 0xFF;
                blue_C += (rgb_C[j]) & 0xFF;
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        color = new Color(
                (red_A + red_B + red_C + red_D) / 200,
                (green_A + green_B + green_C + green_D) / 200,
                (blue_A + blue_B + blue_C + blue_D) / 200);
        return color;
    }

    /**
     * Parses "R-G-B", for example "12-34-56" gives Color(12, 34, 56). Each loop pass consumes
     * three tokens, so with more groups the last three win; fewer than three tokens throw
     * NoSuchElementException, and a component outside 0 to 255 makes the Color constructor throw.
     */
    private Color getTheColor(String str) {
        StringTokenizer strTknzr = new StringTokenizer(str, "-");
        String str1 = null;
        String str2 = null;
        String str3 = null;

        while (strTknzr.hasMoreTokens()) {
            str1 = strTknzr.nextToken();
            str2 = strTknzr.nextToken();
            str3 = strTknzr.nextToken();
        }
        return new Color(Integer.parseInt(str1), Integer.parseInt(str2), Integer.parseInt(str3));
    }

    /**
     * Adds a link or bundle element between aside and zside and tracks it in vAllLinkElement so
     * removeAllLinkElements can find it. When mapLink is given, its current status is applied to
     * the element and to the bundle, and both are indexed under the link in htRawLink2LinkEle so
     * later status events reach them.
     */
    private void addLinkElement(Element aside, Element zside, UMapLink mapLink, Link linkEle, Bundle bundle) {
        getDataBox().addElement(linkEle);
        getDataBox().setLink(linkEle, aside, zside);
        if (mapLink != null) {//it may be null when it is bundle element
            MEStatusEntry status = MEStatusHolder.getInstance().getMEStatus(mapLink.getObjId());
            TopoUICommon.setElementAlarmStatus(linkEle, status);
            TopoUICommon.setElementAlarmStatus(bundle, status);
            TopoUICommon.setLinkElmentMediaType(linkEle, mapLink.getLinkMediaType());
        }
        vAllLinkElement.addElement(linkEle);
        if (mapLink != null) { //it will be null when it is bundle element
            recordLinkAndRelatedIltObjects(mapLink, linkEle);
            if (bundle != null) recordLinkAndRelatedIltObjects(mapLink, bundle);
        }
    }

    /**
     * put "MO key to list of linkELe and iLtObj" into hashtable for conveniently search element of
     * link or iLtObj
     */
    private void recordLinkAndRelatedIltObjects(UMapLink link, Element linkEle) {
        // Links without an object id are not indexed and so never receive EI_MESTATUS_CHANGED
        // updates.
        if (SwingCommon.isStringNull(link.getObjId())) {
            return;
        }
        SimpleUtils.put(htRawLink2LinkEle, link, linkEle);
    }

    /**
     * Clears the list and the link index together, so no status update can target an element that
     * was removed from the data box.
     */
    private void removeAllLinkElements() {
        for (int i = 0; i < SwingCommon.getVectorLength(vAllLinkElement); i++) {
            Element element = (Element) vAllLinkElement.elementAt(i);
            getDataBox().removeElement(element, true);
        }
        vAllLinkElement.clear();
        htRawLink2LinkEle.clear();
    }

    /**
     * Refreshes only the label and media type of the element whose user object is this link; a
     * link shown only inside a bundle has its own Link element found this way.
     */
    private void updateLinkIltObject(UMapLink link) {
        Element element = getDataBox().getElementByUserObject(link);
        if (element != null) {
            if (!element.getLabel().equals(link.getLabel())) {
                element.setLabel(link.getLabel());
            }
            TopoUICommon.setLinkElmentMediaType((Link) element, link.getLinkMediaType());
        }
    }

    private AbstractButton getLocalToolbarButtonByActionName(String actionName) {
        return null;
    }

    /**
     * Walks all descendants of the group with a non-judging PositionChangeFilter; the filter
     * writes changed positions to the server as a side effect and rejects every symbol, so the
     * returned vector is discarded. A log entry using message key Log4MapEdit and the view's label
     * is then written, and both cursors are restored.
     */
    public void saveSymbolPosition() {
        Debugger.startTiming(7);
        changeManageViewCursor(true);
        SwingCommon.setCursorWait(Main.getInstance().getMainFrame());

        TViewsManager.getInstance().getAllDescendants(targetGroup, createFilter(false));

        String operation = MessageResourceAPI.getString(Log4MapEdit);
        String obj = TViewsManager.getInstance().getViewByName(targetGroup.getViewname()).getViewSymbol().getLabel();
        TServerAgent.getInstance().writeLogToServer(obj, operation, "", 3, true);

        SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
        changeManageViewCursor(false);
        Debugger.endTiming("Save position: ", 7);
    }

    protected GeneralFilter createFilter(boolean judgeOnly) {
        return new PositionChangeFilter(judgeOnly);
    }

    /**
     * One class serves both as a test (onlyJudge true, used by isAnySymbolPositionChanged) and as
     * a writer (onlyJudge false, used by saveSymbolPosition).
     */
    private class PositionChangeFilter implements GeneralFilter {
        public PositionChangeFilter(boolean _onlyJudge) {
            onlyJudge = _onlyJudge;
        }

        public boolean accept(Object obj) {
            if (!(obj instanceof UMapLeaf) && !(obj instanceof USubMap)) {
                return false;
            }

            UMapSymbol symbol = (UMapSymbol) obj;
            Element element = getDataBox().getElementByUserObject(symbol);
            if (element == null) {
                return false;
            }

            double x = element.getX();
            double y = element.getY();
            // Element coordinates are truncated before comparing; an element at (120.7, 45.2)
            // against a stored (120, 45) counts as unmoved.
            if (((int) x == symbol.getX()) && ((int) y == symbol.getY())) {
                return false;
            }

            if (onlyJudge) {
                return true;
            }

            // The symbol's coordinates are changed before the server call and are not rolled back
            // if the call reports an error message.
            symbol.setX((int) x);
            symbol.setY((int) y);
            String message = null;
            if (symbol instanceof USubMap) {
                message = TServerAgent.getInstance().modifyGroup((USubMap) symbol);
            } else if (symbol instanceof UMapLeaf) {
                message = TServerAgent.getInstance().modifyNE(null, (UMapLeaf) symbol, false);
            }
            if (message != null) {
                SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(), message);
                return false;
            }
            return false;
        }

        private boolean onlyJudge = true;
    }

    /**
     * True as soon as the judging filter accepts at least one descendant whose element position
     * differs from its stored position.
     */
    private boolean isAnySymbolPositionChanged() {
        Vector found =
                TViewsManager.getInstance().getAllDescendants(targetGroup, createFilter(true));
        if (SwingCommon.getVectorLength(found) > 0) {
            return true;
        }
        return false;
    }

    private void printMap() {

    }

    private void exportMap() {
    }

    /**
     * Shows the wait cursor on both the map canvas and the main frame and then restores them.
     */
    private void toggleIconSize() {
        changeManageViewCursor(true);
        SwingCommon.setCursorWait(Main.getInstance().getMainFrame());

        SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
        changeManageViewCursor(false);
    }

    /**
     * Applies the global link-label setting from TopoUICommon with the wait cursor shown during
     * the change.
     */
    private void setLinkLabelVisible() {
        changeManageViewCursor(true);
        SwingCommon.setCursorWait(Main.getInstance().getMainFrame());

        setLinkLabelDisplayed(TopoUICommon.isLinkLabelVisible());
        SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
        changeManageViewCursor(false);
    }

    private void showOverView() {
    }

    public USubMap getTargetGroup() { return targetGroup; }
    /**
     * Uses no clicked element and a fixed click point of (80, 80), so the result reflects only the
     * current canvas selection.
     */
    public TSelection getSelection() {
        return getSelection(null, new Point(80, 80));
    }
    public JComponent getDisplayer() { return this; }
    public TDesktopItemCtrler getDesktopItemCtrler() { return ctrler; }

    /**
     * When the data box changed, the element should be changed.
     * @param vAdded UMapSymbol objects.
     * @param vRemoved UMapSymbol objects.
     */
    public void originsChanged(Vector vAdded, Vector vRemoved) {
        changeManageViewCursor(true);
        removeAllLinkElements();
        List<Element> invisbles =  new ArrayList<Element>();
        for (int i = 0; i < SwingCommon.getVectorLength(vAdded); i++) {
            UMapSymbol symbol = (UMapSymbol) vAdded.elementAt(i);
            Element element = ((TPMapDataBox) getDataBox()).creaateAndAddElement(symbol);
            if ((element != null) && symbol.isInvisible()) {
                invisbles.add(element);
            }
        }
        if (!invisbles.isEmpty()) {
            changeElementVisible(invisbles, false);
        }
        for (int i = 0; i < SwingCommon.getVectorLength(vRemoved); i++) {
            UMapSymbol symbol = (UMapSymbol) vRemoved.elementAt(i);
            Element element = getDataBox().getElementByUserObject(symbol);
            if (element != null) {
                ((TPMapDataBox) getDataBox()).removeElement(element, false);
            }
        }
        computeLinkDisplay();
        repaint();
        changeManageViewCursor(false);
    }

    /**
     * PhysicalLinkHolder decides which links belong on this map and groups them by end pair. A
     * pair with one link gets a plain Link element; a pair with more gets a Bundle labelled with
     * the count, for example "3", plus one member Link per link, each indexed under its link with
     * the bundle so status updates reach both. A pair whose end elements are not on the map is
     * skipped, and an exception affects only its own pair.
     */
    protected void computeLinkDisplay(){
        Vector vLogicalLinks = PhysicalLinkHolder.getInstance().computeLinkDisplayOnMap(this);

        for (int i = 0; i < SwingCommon.getVectorLength(vLogicalLinks); i++) {
            try {
                UMapLinkSet linkset = (UMapLinkSet) vLogicalLinks.elementAt(i);
                Element elementA = getDataBox().getElementByUserObject(linkset.getASideSymbol());
                Element elementZ = getDataBox().getElementByUserObject(linkset.getZSideSymbol());
                if (elementA == null || elementZ == null) {
                    System.err.println("A or Z of link is null. A:" + elementA + ", Z:" + elementZ);
                    continue;
                }
                if (linkset.getLinkCount() == 1) {
                    UMapLink mapLink = linkset.getLinkAt(0);
                    Link linkEle = new Link();
                    linkEle.setLabel(mapLink.getLabel());
                    linkEle.setUserObject(mapLink);
                    addLinkElement(elementA, elementZ, mapLink, linkEle, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.setLabel(String.valueOf(linkset.getLinkCount()));
                    addLinkElement(elementA, elementZ, null, bundle, null);
                    for (int j = 0; j < linkset.getLinkCount(); j++) {
                        UMapLink mapLink = linkset.getLinkAt(j);
                        Link singleLink = new Link();
                        singleLink.setUserObject(mapLink);
                        singleLink.setLabel(mapLink.getLabel());
                        bundle.addLink(singleLink);
                        addLinkElement(elementA, elementZ, mapLink, singleLink, bundle);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selects the given symbols on the map.
     * @param vSymbols selected symbols.
     */
    public void setSelected(Vector vSymbols) {
        List<Object> selectedObjList = new ArrayList<Object>();
        for (int i = 0; i <  SwingCommon.getVectorLength(vSymbols); i++) {
            UMapSymbol symbol = (UMapSymbol)vSymbols.elementAt(i);
            if (!ctrler.getOrigins().contains(symbol)) continue;

            if (targetGroup.getSymbolId().equals(symbol.getSymbolId()) &&
                symbol.isInSecondParent()) continue;
            if (targetGroup.getSymbolId().equals(symbol.getSecondParentId()) &&
                !symbol.isInSecondParent()) continue;
            selectedObjList.add(symbol);
        }
        setSelected(selectedObjList);

        if(selectedObjList.size() > 0) {
            ensureVisible(selectedObjList.get(0));
        }
    }

    /**
     * Answers a state query with an int; for toolbar buttons bit 1 follows enabled and bit 4
     * follows selected over a base of 2, and the link-label and make-link queries reuse that
     * layout. Types are compared by reference except "MakeLinkButton", which uses equals.
     */
    public int judge(String type) {
        // Sets isEditing when any edit-tool button is found and selected; 0 means editing and 1
        // means not.
        if (type == "QT_USE_EDIT_LOCK") {
            isEditing = false;
            for (int i = 0;
                i < MAP_TOOLBAR_EDIT_ACTION_NAME.length;
                 i++) {
                AbstractButton btn = getLocalToolbarButtonByActionName(MAP_TOOLBAR_EDIT_ACTION_NAME[i]);
                if (btn != null && btn.isSelected()) {
                    isEditing = true;
                    break;
                }
            }
            return isEditing ? 0 : 1;
        }
        if (type == "QT_LINK_LABEL_VISIBAL") {
            return 3 | (!TopoUICommon.isLinkLabelVisible() ? 4 : 0);
        }
        if (type.equals("MakeLinkButton") /* this is toggle button */) {
            boolean selected = Main.getInstance().getMenuBuilder().isItemSelected(
                            "Configuration Management", "MakeLinkButton");
            if (selected){
                return 7;
            }
            return 3;
        }
        AbstractButton btn = getLocalToolbarButtonByActionName(type);
        if (btn != null) {
            return 2
                        | (btn.isEnabled() ? 1 : 0)
                        | (btn.isSelected() ? 4 : 0);
        }
        return 2;
    }

    /**
     * Dispatches a command by name; every path ends with StatusUpdater.refreshActionStatus so
     * toolbar and menu states are requeried through judge.
     */
    public void perform(String type, Object param) {
        if (type == "QT_SAVE_POSITION") {
            saveSymbolPosition();
        } else if (type == "QT_PRINT_MAP") {
            printMap();
        } else if (type == "QT_EXPORT_MAP") {
            exportMap();
        } else if (type == "QT_ICON_SIZE") {
            toggleIconSize();
        } else if (type == "QT_OPEN_OVERVIEW") {
            showOverView();
        } else if (type == "QT_LINK_LABEL_VISIBAL") {
            setLinkLabelVisible();
        } else if (type.equals("MakeLinkButton") /* this is toggle button */){
            boolean isMakeLink = Main.getInstance().getMenuBuilder().isItemSelected(
                    "Configuration Management", "MakeLinkButton");
            if (isMakeLink){
                setInputHandlerSet("create_link");
            } else {
                resetToolBarStatus();
            }
        } else {
            AbstractButton btn = getLocalToolbarButtonByActionName(type);
            if (btn != null) {
                btn.doClick();
            }
        }

        StatusUpdater.refreshActionStatus();
    }

    public void opened(){}

    /**
     * Called when it (the item) has been brought to the front of the desktop.
     */
    public void activated() {
        setLinkLabelDisplayed(TopoUICommon.isLinkLabelVisible());
    }

    public void deactivated(){}

    /**
     * Called when it (the item) is about to be closed.
     */
    public void closing() {
        if (!isNeedSavePosition()) {
            return;
        }
        if (!EditLockManager.getInstance().
                judgePrivilege(
                        null, targetGroup, false, false)) {
            return;
        }
        if (!Main.getInstance().isServerAvailable()) {
            return;
        }
        if (!isAnySymbolPositionChanged()) {
            return;
        }
        if (!SwingCommon.showConfirmMessage(
                Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("Do you want to save the new position of some nodes in the current map?"),
                true
        )) {//input is no
            return;
        }
        saveSymbolPosition();
    }

    /**
     * Called when it (the item) has been closed.
     */
    public void closed(){
        clear();
        ctrler.clear();
    }

    public boolean isNeedSavePosition() {
        return needSavePosition;
    }

    public void setNeedSavePosition(boolean needSavePosition) {
        this.needSavePosition = needSavePosition;
    }


    /**
     * Identifiers are compared by reference with the registered literals and constants. A
     * selection made elsewhere with exactly one item is mirrored here, limited to symbols this map
     * shows directly or under an expanded parent. A status change is applied to every element
     * indexed under the affected link. The alarm-count flag is stored as a global property and the
     * map is repainted.
     */
    public Object processGEvent(String identifier, Object param1, Object param2, int type){
        if (identifier == "EI_SELECTION_CHANGED"){
            TSelection selection = (TSelection)param1;
            // Selections that came from a map are ignored, which stops a map's own selection from
            // echoing back through this event.
            if (!selection.isSelectedOnMap() && (selection.getSelectedCount() == 1)){
                List list = selection.getAllSelectedSymbols();
                List listSelect = new Vector();

                UMapSymbol symbol;
                for (int i=0; (list != null)  && (i < list.size()); i++){
                    symbol = (UMapSymbol)list.get(i);
                    if(targetGroup.getSymbolId().equals(symbol.getParentSymbolId()) &&
                            !symbol.isInSecondParent()){
                        listSelect.add(symbol);
                    } else if(targetGroup.getSymbolId().equals(
                            symbol.getSecondParentId()) && symbol.isInSecondParent()){
                        listSelect.add(symbol);
                    } else {
                        if (ctrler.isParentExpanded(symbol.getParentSymbolId())){
                            listSelect.add(symbol);
                        }
                    }
                }

               setSelected(listSelect);
            }
        } else if (identifier == "EI_MESTATUS_CHANGED"){
            MEStatusEntry nowStatus = (MEStatusEntry) param1;
            String objid = MEStatusHolder.getObjectId(nowStatus);
            if (objid == null) {
                return null;
            }
            UMapLink maplink = PhysicalLinkHolder.getInstance().getLinksByObjId(objid);
            // Looks up the link for the status's object id and then every element recorded for it,
            // which covers both a plain link and a bundle with its member.
            Vector vAffectedLinkEle = SimpleUtils.get(htRawLink2LinkEle, maplink);
            for (int i = 0; i < SwingCommon.getVectorLength(vAffectedLinkEle); i++) {
                Element eleAffected = (Element) vAffectedLinkEle.elementAt(i);
                TopoUICommon.setElementAlarmStatus(eleAffected, nowStatus);
            }
        } else if (identifier == TopoConstants.EI_SEVERITY_CHANGED) {
            // severity changes need no handling here
        }else if (identifier == "EI_DISPLAY_ALARM_COUNT") {
            boolean alarmCountVisible = ((Boolean) param1).booleanValue();
            UIParams.setGlobalProperty(UIConstants.ELEMENT_ALARM_COUNTER_VISIBLE, alarmCountVisible);
            repaint();
        }
        return null;
    }

    /**
     * Types 3 and 4 bracket a batch: while batching, link changes do not rebuild links, and the
     * end of the batch rebuilds them once. For type 1 on a symbol, the element's label, location
     * and, when the object type changed, icon are refreshed; if that symbol is this map's own
     * group, the background is rechecked. A link gets a label update for type 1 and a full link
     * rebuild otherwise.
     */
    public void rawdataChanged(MORawDataChangeEvent event){
        if (event.type == 3) {
            isBatchMode = true;
            return;
        }
        if (event.type == 4) {
            isBatchMode = false;
            originsChanged(null, null);
            return;
        }
        if (event.type == 1 &&
            event.source instanceof UMapSymbol) {
            UMapSymbol symbol = (UMapSymbol) event.source;
            Element element = getDataBox().getElementByUserObject(symbol);
            if (element != null) {
                element.setLabel(symbol.getLabel());
                element.setLocation(symbol.getX(), symbol.getY());
                TypeInfo typeInfo = element.getTypeInfo();
                // The icon is replaced only when both types are known and differ, and only if
                // TopoUtils can resolve the new type.
                if (symbol.getObjType() != null && typeInfo != null &&
                    !symbol.getObjType().equals(typeInfo.getName())) {
                    typeInfo = TopoUtils.getTypeInfo(symbol.getObjType());
                    if (typeInfo != null) {
                        element.setTypeInfo(typeInfo);
                        UIParams.fireGlobalPropertChange(UIConstants.ELEMENT_ICON);
                    }
                }
            }
            if (TopoUICommon.isSymbolOfGroup(symbol) && symbol == targetGroup){
                refreshBackground();
            }
        }
        if (event.source instanceof UMapLink) {
            if (event.type != 1) {
                if (!isBatchMode) {
                    originsChanged(null, null);
                }
            } else {
                updateLinkIltObject((UMapLink) event.source);
            }
        }
    }

    public synchronized void blink(MOBlinkEvent e){
    }

    /**
     * Calls must be paired true then false; a second true before false overwrites the saved cursor
     * with the wait cursor, so the map would stay in wait state.
     */
    private void changeManageViewCursor(boolean changeToWait) {
        if (changeToWait) {
            cursorManagerViewPrevious = getCanvas().getCursor();
            SwingCommon.setCursorWait(getCanvas());
        } else {
            getCanvas().setCursor(cursorManagerViewPrevious);
        }
    }

    protected JToolBar createToolBar(){
        String[] buttonNames = new String[]{
            "Selection",
            "ZoomIn",
            "ZoomOut",
            "ZoomReset",
            "FullScreen",
            "@Separator",
            "ExportImage",
            "Print"
        };
        List<String> buttonNameList = Arrays.asList(buttonNames);
        return NetworkToolBarBuilder.getToolBar(buttonNameList, this);
    }

    /**
     * A tooltip from the topology UI context takes precedence; the superclass tooltip is used only
     * when the context returns null.
     */
    protected String getElementToolTip(Element e){
        String toolTip = UTopoUIContext.getInstance().getElementTooltip(e);
        if(toolTip != null){
            return toolTip;
        }

        return super.getElementToolTip(e);
   }

    /**
     * When the map leaves create_link mode by any route, the menu item and main toolbar button are
     * deselected so they agree with the map's actual mode.
     */
    protected void inputHandlerSetChanged(String s, String s1) {
        if("create_link".equals(s) && !"create_link".equals(s1)){
            Main.getInstance().getMenuBuilder().selectItem(
                    "Configuration Management", "MakeLinkButton", false);
            Main.getInstance().getMainToolBar().selectButton("MakeLinkButton", false);
        }
        super.inputHandlerSetChanged(s, s1);
    }

    protected USubMap targetGroup = null;
    protected TDesktopItemCtrler ctrler = null;
    private PopupMenuFactory popupmenufactory;

    /**
     * Marker value for "no background chosen yet"; shouldUseDefault treats it like an empty value.
     */
    private static final String NOT_SET = "/NOT SET YET/";
    private String strCurrentImageName = NOT_SET;
    private String currentBkgColor = NOT_SET;

    private static final int BGM_PICTURE = 0;
    private static final int BGM_COLOR = 1;
    private static final URL DEFAULT_BK_IMAGE = SwingCommon.getResourceURL(
            UTopoUIContext.getInstance(), "res/chinamap.gif");
    /**
     * Holds the URL of the background picture currently shown; doRefreshBackground writes its only
     * slot and clear sets the array to null.
     */
    private URL[] urla = {DEFAULT_BK_IMAGE};
    private Color actuallyUsedBkColor = null;

    /**
     * Last mouse position on the canvas, used by double click, popups and selection click points.
     */
    private int iCurrentMousePositionX = 0;
    private int iCurrentMousePositionY = 0;

    private Vector vAllLinkElement = new Vector();

    private boolean isEditing = false;
    /**
     * Tool buttons whose selected state counts as editing for the QT_USE_EDIT_LOCK query.
     */
    private static final String MAP_TOOLBAR_EDIT_ACTION_NAME[] = {
        "PanButton",
        "ZoomViewButton",
        "MakeLinkButton",
    };


    /**
     * Cursor saved by changeManageViewCursor(true) and restored by changeManageViewCursor(false).
     */
    private Cursor cursorManagerViewPrevious = null;

    private NetworkSelectionListener networkSelectionListener;

    private TGCLAction actionDoubleClick;

    //key: UMapLink, value: Vector of link elements
    private Hashtable htRawLink2LinkEle = new Hashtable();

    /**
     * Message resource key for the log entry written after saving positions.
     */
    private static final int Log4MapEdit = 150;
    /**
     * When false, closing skips the save-position prompt entirely.
     */
    private boolean needSavePosition = true;
    /**
     * Set between batch start and end events in rawdataChanged to defer link rebuilds.
     */
    private boolean isBatchMode = false;

}

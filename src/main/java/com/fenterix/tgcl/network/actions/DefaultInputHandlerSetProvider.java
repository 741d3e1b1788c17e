package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

/**
 * The default implementation of the interface, which provides the following
 * sets:
 * <ol>
 * <li>default_select, in which the mouse drag does selection, click pop-menus
 * etc.</li>
 * <li>pan</li>
 * <li>zoom_arount_point</li>
 * <li>create_link</li>
 * <li>create_node</li>
 * </ol>
 */
public class DefaultInputHandlerSetProvider implements InputHandlerSetProvider {

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.InputHandlerSetProvider#createInputHandlerSet(java.lang.String, com.fenterix.tgcl.network.UNetwork)
     */
    public InputHandlerSet createInputHandlerSet(String ihSetName, UNetwork network) {
        // An unknown name still yields a set, holding only the four universal handlers below.
        InputHandlerSet im = new InputHandlerSet(network);
        im.setName(ihSetName);

        // Add universal InputHandlers
        im.add(new RequestFocusHandler(network));
        im.add(new ESCKeyHandler(network));
        im.add(new FullScreenKeyHandler(network));
        im.add(new OverviewKeyHandler(network));

        // Add special InputHandlers for different InputHandlerSet.
        if ("default_select".equals(ihSetName)) {
            im.add(new SelectHandler(network));
            im.add(new InteractorHandler(network));
            im.add(new RectangleSelectHandler(network));
            im.add(new DragMoveHandler(network));
            im.add(new BasicKeyHandler(network));
            im.add(new LayerHandler(network));
            im.add(new UIWidgetActionHandler(network));
        }
        else if ("pan".equals(ihSetName)) {
            im.add(new PanHandler(network));
        }
        else if ("zoom_arount_point".equals(ihSetName)) {
            im.add(new ZoomAroundPointHandler(network));
        }
        else if ("create_link".equals(ihSetName)) {
            im.add(new CreateLinkHandler(network));
        }
        else if ("create_node".equals(ihSetName)) {
            im.add(new CreateNodeHandler(network));
        }
        return im;
    }

}

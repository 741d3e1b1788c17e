/*
 * Turns a list of button names into a non-floating UToolBar for one network, building each button
 * in createButton and putting a separator wherever "@Separator" appears. Named lists live in a
 * static registry shared by every network, so a name must be registered before getToolBar(String)
 * is called with it. Handler-set names become toggle buttons that switch the network's input mode;
 * the others become plain buttons that do one job and hand focus back to the canvas.
 */
package com.fenterix.tgcl.network.toolbar;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.output.OutputPortal;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JToolBar;

/**
 * Builds the toolbars of network views from lists of button names. A list can be registered
 * under a toolbar name and built later by that name. The names are: Selection, Pan,
 * ZoomToRectangle, ZoomAroundPoint, ZoomIn, ZoomOut, ZoomBack, ZoomReset, ZoomToOverview,
 * OverView, FullScreen, CreateNode, CreateLink, ExportImage, Print, PrintPreview, Up, and
 * "@Separator" for a gap. Every button carries its name as the "BUTTON_NAME" client property.
 * The toolbar's default input handler set is "default_select".
 */
public class NetworkToolBarBuilder
{
   /**
    * Static and shared by all networks. Registering a name again replaces its earlier list, and
    * the list itself is stored, so later changes to it show up in later builds.
    */
   private static final Map<String, List<String>> registeredToolbars = new HashMap<String, List<String>>();

   /**
    * Thirteen buttons and three separators. CreateNode, CreateLink, PrintPreview and Up are left
    * out, so they appear only through a registered or passed list.
    */
   private static final List<String> FULL_TOOLBAR = Arrays.asList(new String[] {
      "Selection", "Pan", "ZoomToRectangle", "ZoomAroundPoint", "@Separator",
      "ZoomIn", "ZoomOut", "ZoomBack", "ZoomReset", "ZoomToOverview", "@Separator",
      "OverView", "FullScreen", "@Separator",
      "ExportImage", "Print"
   });

   public static void registerToolbar(String toolbarName, List<String> buttonNames)
   {
      registeredToolbars.put(toolbarName, buttonNames);
   }

   public static JToolBar getFullToolBar(UNetwork network)
   {
      return getToolBar(FULL_TOOLBAR, network);
   }

   /**
    * A name that was never registered gives the full toolbar.
    */
   public static JToolBar getToolBar(String toolbarName, UNetwork network)
   {
      List<String> buttonNames = registeredToolbars.get(toolbarName);
      // A name registered with a null list also falls back to the full toolbar here.
      return getToolBar(buttonNames == null ? FULL_TOOLBAR : buttonNames, network);
   }

   /**
    * Unknown button names are left out.
    */
   public static JToolBar getToolBar(List<String> buttonNames, UNetwork network)
   {
      UToolBar toolbar = new UToolBar("default_select");
      toolbar.setFloatable(false);
      // A null list throws NullPointerException here, and a name listed twice gives two buttons.
      for (String name : buttonNames)
      {
         // Checked before createButton, which would otherwise return null for the separator and
         // report it as unknown.
         if ("@Separator".equals(name))
         {
            toolbar.addSeparator();
            continue;
         }
         AbstractButton button = createButton(name, network);
         if (button == null)
         {
            System.err.println("Unknown network toolbar button: " + name);
            continue;
         }
         // Set on every created button, plain or toggle, so code holding a button can tell which
         // name it was built from.
         button.putClientProperty("BUTTON_NAME", name);
         toolbar.add(button);
      }
      return toolbar;
   }

   private static AbstractButton createButton(String name, final UNetwork network)
   {
      if ("Selection".equals(name)) return new SelectButton(network);
      if ("Pan".equals(name)) return new PanButton(network);
      if ("ZoomToRectangle".equals(name)) return new ZoomToRactangleButton(network);
      if ("ZoomAroundPoint".equals(name)) return new ZoomAroundPointButton(network);
      if ("ZoomIn".equals(name)) return new ZoomInButton(network);
      if ("ZoomOut".equals(name)) return new ZoomOutButton(network);
      if ("ZoomBack".equals(name)) return new ZoomBackButton(network);
      if ("ZoomReset".equals(name)) return new ZoomResetButton(network);
      if ("ZoomToOverview".equals(name)) return new ZoomToOverviewButton(network);
      if ("Print".equals(name)) return new PrintButton(network);
      if ("PrintPreview".equals(name)) return new PrintPreviewButton(network);
      if ("Up".equals(name)) return new UpButton(network);
      if ("OverView".equals(name))
      {
         // Each click reads the current state and sets its opposite, so repeated clicks turn the
         // overview on and off; the FullScreen button below works the same way.
         BaseButton button = new BaseButton(network)
         {
            protected void doJob(ActionEvent e)
            {
               network.setOverviewVisible(!network.isOverviewVisible());
            }
         };
         decorate(button, "image/OverView.png", "network.toolbar.tooltip.OverView");
         return button;
      }
      if ("FullScreen".equals(name))
      {
         BaseButton button = new BaseButton(network)
         {
            protected void doJob(ActionEvent e)
            {
               network.setFullScreen(!network.isInFullScreen());
            }
         };
         decorate(button, "image/FullScreen.png", "network.toolbar.tooltip.FullScreen");
         return button;
      }
      if ("ExportImage".equals(name))
      {
         BaseButton button = new BaseButton(network)
         {
            protected void doJob(ActionEvent e)
            {
               OutputPortal.output2Image(network);
            }
         };
         decorate(button, "image/ExportImage.png", "network.toolbar.tooltip.ExportImage");
         return button;
      }
      if ("CreateNode".equals(name))
         return createHandlerSetButton(network, "create_node", "image/CreateNode.png", "network.toolbar.tooltip.CreateNode");
      if ("CreateLink".equals(name))
         return createHandlerSetButton(network, "create_link", "image/CreateLink.png", "network.toolbar.tooltip.CreateLink");
      // Any name not matched above, including one with different capitals, ends here and is
      // skipped by the caller.
      return null;
   }

   /**
    * handlerSetName is final so the anonymous button can return it; a click passes it to the
    * network's setInputHandlerSet and then refocuses the canvas.
    */
   private static AbstractButton createHandlerSetButton(UNetwork network, final String handlerSetName, String icon, String tooltip)
   {
      BaseToggleButton button = new BaseToggleButton(network)
      {
         public String getInputHandlerSetName()
         {
            return handlerSetName;
         }
      };
      // Only these toggle buttons get the "BelongedGroupName" property, with the value "default";
      // plain action buttons get none.
      button.putClientProperty("BelongedGroupName", "default");
      decorate(button, icon, tooltip);
      return button;
   }

   private static void decorate(AbstractButton button, String icon, String tooltip)
   {
      // The icon path is looked up through a new, otherwise unused builder instance, and
      // Utils.getText turns the tooltip key into the shown text.
      button.setIcon(UIParams.getIconByRelativePackagePath(new NetworkToolBarBuilder(), icon));
      button.setToolTipText(Utils.getText(tooltip));
   }
}

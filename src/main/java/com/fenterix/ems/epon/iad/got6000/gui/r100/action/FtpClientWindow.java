/*
 * Adapts the shared file transfer client window to a single device. construct picks client-only
 * mode in the LCT model, taking the node address and device type from applet parameters, or
 * server-only mode otherwise. It then swaps in its own frame and sizes, centers and shows the
 * window. Private base-class fields are reached by reflection: newUIFrame replaces uiFrame with a
 * frame whose exit starts the upgrade callback, and getNodeFilePane walks uiPane, tftpPane,
 * rightPane and comboBox so that only the active device is offered. A reflection failure is
 * printed and leaves the inherited part as it was.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.broadband.cft.client.CftClientWindow;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.client.ui.DeviceTreeNode;
import com.fenterix.broadband.cft.client.ui.NodeFilePane;
import com.fenterix.broadband.cft.client.ui.TFTPPane;
import com.fenterix.broadband.cft.client.ui.UIFrame;
import com.fenterix.broadband.cft.client.ui.UIUtil;
import com.fenterix.broadband.cft.client.uicomp.UTreeComboBox;
import com.fenterix.broadband.cft.client.uicomp.UTreeComboBoxModel;
import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.UMapLeafUnit;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.em.framework.IApplication;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.lite.LiteContext;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

public class FtpClientWindow extends CftClientWindow {

  private IApplication app;

  /**
   * Callback run on a new thread when the frame exits; when it is null, nothing runs.
   */
  IUpgrade upgrade;

  public FtpClientWindow(IApplication app) {
    this.app = app;

  }

  public void setUpgrade(IUpgrade u) {
    this.upgrade = u;

  }

  public void newUIFrame() {
    try {
      // construct calls this before it sizes and shows the window. The field is made accessible
      // only for the assignment and locked again afterwards.
      Field uiField = CftClientWindow.class.getDeclaredField("uiFrame");
      uiField.setAccessible(true);
      uiField.set(this, new UIFrame() {
        // Starts the upgrade on its own thread so that exitFrame does not wait for it, and the
        // base exit logic still runs.
        public boolean exitFrame() {
          if (upgrade != null) {
            new UpgradeBtnThread().start();
          }
          return super.exitFrame();
        }

      });
      uiField.setAccessible(false);
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

  }

  class UpgradeBtnThread extends Thread {

    public void run() {
      // The field is checked again because setUpgrade can change it after the thread is created.
      if (upgrade != null) {
        upgrade.doUpgrade();
      }
    }
  }

  @Override
  public boolean construct() {
    System.out.println("CftClientWindow#construct called");

    try {
      // If the service core or any later step throws, the stack trace is printed, the service
      // accessor is torn down and false is returned.
      ICftCore core = ServiceAccessor.getCftCore();

      core.getMode();
      // In the LCT model, the window acts as a client for the one node named by the applet's
      // NodeIPAddress and neType parameters.
      if (LiteContext.isLCTModel()) {
        ServiceAccessor.setMode("client-only");
        Properties properties = new Properties();
        properties.setProperty("name", app.getMainApplet().getParameter("NodeIPAddress"));
        properties.setProperty("devicetype", app.getMainApplet().getParameter("neType"));
        UIUtil.setLctProps(properties);
      } else {
        ServiceAccessor.setMode("server-only");
      }
      newUIFrame();

      getWindow().setSize(900, 650);
      centerFrame();
      getWindow().setVisible(true);
      System.out.println("CftClientWindow#construct called successfully.");
      getNodeFilePane();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      ServiceAccessor.destory();
      return false;
    }
  }

  protected void centerFrame() {
    // Centers the window over the main applet frame when the topology context has one, and on the
    // screen otherwise.
    if (UTopoUIContext.getInstance().getMainApplet() != null) {
      setInCenter(UTopoUIContext.getInstance().getMainApplet().getMainFrame(), getWindow());
    } else {
      toCenter(getWindow());
    }
  }

  @SuppressWarnings("unchecked")
  protected void getNodeFilePane() {
    // Without an application there is no active device to show, so the combo box keeps its default
    // contents.
    if (app == null) {
      return;
    }

    try {
      // The chain from the window superclass's uiPane through UIPane.tftpPane and
      // TFTPPane.rightPane to NodeFilePane.comboBox reaches the device selector. Each field is
      // made accessible only while it is read.
      Field uiPaneField = getWindow().getClass().getSuperclass().getDeclaredField("uiPane");
      uiPaneField.setAccessible(true);
      Object uipane = uiPaneField.get(getWindow());
      uiPaneField.setAccessible(false);
      Class uiPaneClz = Class.forName("com.fenterix.broadband.cft.client.ui.UIPane");
      Field tftpPaneField = uiPaneClz.getDeclaredField("tftpPane");
      tftpPaneField.setAccessible(true);
      Object tftpPane = tftpPaneField.get(uipane);
      tftpPaneField.setAccessible(false);

      Field rightPaneField = TFTPPane.class.getDeclaredField("rightPane");
      rightPaneField.setAccessible(true);
      NodeFilePane rightPane = (NodeFilePane) rightPaneField.get(tftpPane);

      rightPaneField.setAccessible(false);

      Field boxFiled = NodeFilePane.class.getDeclaredField("comboBox");
      boxFiled.setAccessible(true);
      UTreeComboBox box = (UTreeComboBox) boxFiled.get(rightPane);

      boxFiled.setAccessible(false);

      // Builds a topology leaf for the active device, with its display name as label, symbol id
      // and object id, and its IP address from the applet parameter.
      UMapLeaf mapLeaf = new UMapLeaf();
      String nodeName = app.getActiveDeviceManager().getDisplayName();
      String ipAddress = app.getMainApplet().getParameter("NodeIPAddress");
      mapLeaf.setIpAddress(ipAddress);
      mapLeaf.setLabel(nodeName);
      mapLeaf.setSymbolId(nodeName);
      mapLeaf.setObjType(app.getActiveDeviceManager().getType());
      mapLeaf.setObjId(nodeName);
      UMapLeafUnit unitLeaf = new UMapLeafUnit(mapLeaf);
      TreeNode node = new DeviceTreeNode(unitLeaf);

      UTreeComboBoxModel comModel = (UTreeComboBoxModel) box.getModel();
      // Clearing the model first leaves this device's node as the only entry.
      comModel.removeAllElements();
      comModel.addElement(node);
      box.setRenderer(new NodeFilePane.NodeListCellRender());
      // Selecting the node reloads the right pane's file table and button states.
      box.addItemListener(new ItemListener() {

        public void itemStateChanged(final ItemEvent e) {

          if (e.getStateChange() == ItemEvent.SELECTED) {
            rightPane.updateTable();
            rightPane.updateButtonState();
          }
        }
      });

      // refresh file list for comboBox changed
      SwingUtilities.invokeLater(new Runnable() {

        public void run() {
          rightPane.refresh();
        }
      });

    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }

  }

  @SuppressWarnings("unchecked")
  protected void resetCombox(UTreeComboBox comboBox) {
    try {
      // Builds a combo box rooted at the result of DeviceTreeNode's static getRoot, with a
      // NodeFilePane renderer created by reflection. getConstructor checks that an IUnit
      // constructor exists and throws if it does not.
      Class deviceTreeNodeclz = Class.forName("com.fenterix.broadband.cft.client.ui.DeviceTreeNode");
      deviceTreeNodeclz.getConstructor(IUnit.class);
      comboBox = new UTreeComboBox((TreeNode) deviceTreeNodeclz.getMethod("getRoot").invoke(null),
          false);

      comboBox.setRenderer((ListCellRenderer) Class
          .forName("com.fenterix.broadband.cft.client.ui.NodeFilePane$NodeListCellRender")
          .newInstance());
      comboBox.addItemListener(new ItemListener() {

        public void itemStateChanged(final ItemEvent e) {

          if (e.getStateChange() == ItemEvent.SELECTED) {
          }
        }
      });
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  protected static void setInCenter(Component parent, Component child) {
    // Places child at the center of parent, and a negative coordinate falls back to the parent's
    // edge. For example, a 1000 by 800 parent at (100, 50) and a 900 by 650 child give (150, 125).
    // A parent 400 wide at x 0 gives x = -250, so x becomes 0.
    if (parent == null || child == null) {
      return;
    }
    Dimension parentSize = parent.getSize();
    Dimension childSize = child.getSize();
    Point parentLoc = parent.getLocation();
    int x = (parentSize.width - childSize.width) / 2 + parentLoc.x;
    if (x < 0) {
      x = parentLoc.x;
    }
    int y = (parentSize.height - childSize.height) / 2 + parentLoc.y;
    if (y < 0) {
      y = parentLoc.y;
    }
    child.setLocation(x, y);
  }

  protected void toCenter(Component frame) {
    // Centers the window on the screen using its current size. For example, 900 by 650 on a 1920
    // by 1080 screen places it at (510, 215).
    int windowWidth = frame.getWidth();
    int windowHeight = frame.getHeight();

    Toolkit kit = Toolkit.getDefaultToolkit();
    Dimension screenSize = kit.getScreenSize();
    int screenWidth = screenSize.width;
    int screenHeight = screenSize.height;

    frame.setLocation((screenWidth / 2) - (windowWidth / 2), (screenHeight / 2) - (windowHeight / 2));
  }

}

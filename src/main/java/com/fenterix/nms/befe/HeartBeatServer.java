/*
 * Runs a ServerCommandHandler thread on the configured UDP port as a user process, and reports
 * whether startup succeeded and how to stop it.
 */
package com.fenterix.nms.befe;

import com.fenterix.nms.lite.userprocess.RunProcessInterface;

public class HeartBeatServer implements RunProcessInterface {
  boolean m_bInitialized = false;

  public static int nThreadIdx = 1;
  public static int nThreadGrpIdx = 1;
  boolean m_bShutDown = false;

  ServerCommandHandler commandHandler;

  private int server_port = 2000;

  public HeartBeatServer(int port) {
    server_port = port;
  }

  /**
   * The args are ignored, and m_bInitialized becomes true only if the handler thread was created
   * and started without an exception.
   */
  public void callMain(String[] args) {
      try {
          commandHandler = new ServerCommandHandler(server_port);
          commandHandler.setName("HeartBeatServer.ServerCommandHandler");
          commandHandler.setPriority(Thread.MAX_PRIORITY);
          commandHandler.start();
          m_bInitialized = true;
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  /**
   * Works even before callMain, because the null check skips a handler that does not exist yet.
   */
  public void shutDown() {
    m_bShutDown = true;
    if (commandHandler != null) commandHandler.shutdown();
  }

  public boolean isInitialized() {
    return m_bInitialized;
  }
}

package com.fenterix.nms.helpsys;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * start server and client. Server will check is its started or not
 * if it isn't, it will start, setSelPage the help service and initialize it;
 * if it is, then set the current windows page.
 */
public class HelpService {
	/**
	 * port will be use for communication between server and client
	 */
	private static int port = 7899;
	/**
	 * theHelpServer will in service during the system running
	 */
	private HelpSocketServer theHelpServer;
	/**
	 * theHelpClient talks to an already running help server
	 */
	private HelpSocketClinet theHelpClient;
	/**
	 * showFlag is true while this instance serves help, false when another instance already does.
	 */
	public boolean showFlag = true;

	/**
	 * Assigns theHelpSocketServer a SocketServer instance.
	 * @param _theHelpFrame is instance the main Windows Frame
	 */
	public void SetHelpFrame(HelpFrame _theHelpFrame) {
		// Valid only when this instance bound the server; in client mode theHelpServer is null.
		// Registering runs one accept, up to 5 ms, on the caller's thread.
		theHelpServer.setHelpSocketServer(_theHelpFrame);
	}

	/**
	 * Assigns theHelpSocketServer a SocketServer instance.
	 * @param _HelpUnit the help window
	 */
	public void setHelpUnit(HelpUnit _HelpUnit) {
		// Same precondition and single accept as SetHelpFrame.
		theHelpServer.setHelpSocketServer(_HelpUnit);
	}

	/**
	 * Assigns theHelpSocketServer a SocketServer instance.
	 * @param _HelpDialog use by the HelpDialog
	 */
	public void setHelpDialog(HelpDialog _HelpDialog) {
		theHelpServer.setHelpSocketServer(_HelpDialog);
	}


	/**
	 * create theHelpClient or theHelpServer instance according to their validation
	 * @param clientId is the  GroupServiceName
	 * @param helpHome is the url of the jhelpMaster
	 */
	public HelpService(String clientId, String helpHome) {

		try {

			// If binding succeeds, this process serves help. Any exception means another process
			// already holds the port.
			showFlag=true;
			System.out.println("theHelpServer->HelpService: helpHome is ..." + helpHome);
			theHelpServer = new HelpSocketServer(helpHome);
			// The server may have bound a different port in restartSocketServer; the static port
			// records it for later clients.
			port = theHelpServer.getServerPort();
			theHelpServer.start();

		} catch (Exception e) {
			System.out.println("help message - " + e.getMessage());
			showFlag=false;
			System.err.println("One instance of the program have been running...");
			// Client mode: the running server reads clientId as a help ID and opens that topic,
			// then this side disconnects.
			theHelpClient = new HelpSocketClinet(clientId, port);
			theHelpClient.runClient();
			theHelpClient.closeSocket();
		}
	}

	/**
	 * @return showFlag
	 */
	public boolean isShowHelp() {
		return showFlag;
	}

	/**
	 * turn off theHelpServer service
	 */
	public void closeHelpService() {
		if (theHelpServer != null){
			theHelpServer.closeHelpService();
			theHelpServer.closeServer();
			theHelpServer = null;
		}

	}

	/**
	 * turn down theHelpServer
	 * @param clientId is the  GroupServiceName
	 */
	public void closeHelpService(String clientId) {

		// Re-enables showing help in this process, whichever branch runs below.
		showFlag = true;
		if (theHelpServer != null) {

			theHelpServer.closeHelpService();
			theHelpServer.closeServer();
			theHelpServer = null;
		}
		else
		{
			// Without a local server, the id goes to the other process's server instead.
			theHelpClient = new HelpSocketClinet(clientId, port);
			theHelpClient.runClient();
			theHelpClient.closeSocket();
		}

	}


	/**
	 * Active the HelpSocketServer Thread.
	 */
	class HelpSocketServer extends Thread {

		/**
		 * serverHome is url from Help service Client
		 */
		private String serverHome;
		/**
		 * port will be use for communication between server and client
		 */
		private int port = 7899;
		/**
		 * server is binded at any IP address of this machine
		 */
		private ServerSocket server;
		/**
		 * logserver will be used to return the url string for client
		 */
		private ServerSocket logserver;
		/**
		 * theSocket is used to receive input data from client
		 */
		private Socket theSocket;
		/**
		 * in is buffer to tread the input data
		 */
		private BufferedReader in;

		/**
		 * helpFlag the active Help service Flag
		 */
		private boolean helpFlag = true;

		/**
		 * theHelpFrame is the main window for showing help of Application
		 */
		private HelpFrame theHelpFrame = null;
		/**
		 * theHelpUnit is the small window for showing Applet help
		 */
		private HelpUnit theHelpUnit = null;
		/**
		 * theHelpDialoge is used for maintenance help showing of the SubSystem
		 */
		private HelpDialog theHelpDialoge = null;

		/**
		 * setup the varList of HelpFrame source
		 * @param _theHelpFrame is the main window for showing help of Application
		 */
		public void setHelpSocketServer( HelpFrame _theHelpFrame ){

			theHelpFrame = _theHelpFrame;
			runServer();
		}

		/**
		 * setup the varList of HelpF Unit source
		 * @param _theHelpUnit is the small window for showing Applet help
		 */
		public void setHelpSocketServer( HelpUnit _theHelpUnit ) {

			theHelpUnit = _theHelpUnit;
			runServer();
		}

		/**
		 * setup the varList of HelpF Dialog source
		 * @param _theHelpDialog is used for maintenance help showing of the SubSystem Unit
		 */
		public void setHelpSocketServer( HelpDialog _theHelpDialog ){

			theHelpDialoge = _theHelpDialog;
			runServer();
		}


		/**
		 * constructor of a HelpSocketServer
		 * @param home is url from Help service Client
		 */
		public HelpSocketServer(String home) throws Exception {

			try {
			    System.out.println("HelpService.HelpSocketServer->HelpSocketServer : the port is " + port );
				serverHome = home;
				// The help request socket is bound to port. Port+1 answers every connection with
				// serverHome, so a second process can learn which help home is already served.
				server = new ServerSocket(port);
				logserver = new ServerSocket(port + 1);
				// 5 ms accept timeouts keep run() alternating between both sockets instead of
				// blocking on one.
				server.setSoTimeout(5);
				logserver.setSoTimeout(5);
			} catch (Exception e) {
				// Binding failed, so this asks whoever holds port+1 for its help home.
				HelpSocketClinet theTestClient = new HelpSocketClinet( home, port + 1 );
		    String help = theTestClient.getReplay();
		    theTestClient.closeSocket();
		    // The reply is compared with the home below, both lowercased; an empty reply
		    // from a failed read always matches.
		    System.out.println( "HelpService.HelpSocketServer->HelpSocketServer: the str from server is " + help );
				// a running server already serves this help home
			    if (serverHome != null && serverHome.toLowerCase().indexOf(help.toLowerCase()) != -1) {
			    	throw e;
			    }
			    else if ( serverHome != null && serverHome.toLowerCase().indexOf( home.toLowerCase() ) == -1) {
			    	throw e;
			    } else {
				    // Otherwise only a new request port is searched for.
				    restartSocketServer();
			    }

			}

		}

		/**
		 * Retries until a bind succeeds, with a 3 ms pause between tries. The offsets accumulate:
		 * 7899, 7901, 7905, 7911, and so on. Only the request socket is bound here.
		 */
		private void restartSocketServer() throws Exception {
				boolean running = true;
			  	int portOffset = 0;
				while ( running ) {
			  try {
			    port = port + portOffset;
		  	    server = new ServerSocket(port);
					server.setSoTimeout(5);
			    System.out.println("HelpService.HelpSocketServer->restartSocketServer: the port is  " + port);
					running = false;
			  } catch ( Exception e ) {

			    try {
				    portOffset = portOffset + 2;
						Thread.sleep(3);
			    } catch ( Exception ex ) {
			    }

			  }
		   	}
		}

		/**
		 * get the running port of s
		 * @return port of initial ServerSocket
		 */
		public int getServerPort() {

			// Reflects any move made by restartSocketServer.
			return port;
		}

		/**
		 * Serves requests until the help service is closed.
		 */
		@Override
		public void run() {

			// One short accept on each socket per pass until closeHelpService clears helpFlag.
			while (helpFlag) {
				runLogserver();
				runServer();
			}

			closeServer();
		}
		/**
		 * called to close SocketServer
		 */
		public void closeHelpService() {

			helpFlag = false;
			System.out.println( "####   the close help service.." );
			closeServer();
		}

		/**
		 * construct the response context of client, response the help client what server running condition
		 */
		private void runLogserver(){

			try{
			    Socket socket=logserver.accept();
			    OutputStream out=socket.getOutputStream();
			    // Sent without a newline; the client's readLine ends when this side closes the
			    // socket.
			    out.write(serverHome.getBytes());
			    out.flush();
			    out.close();
			    System.out.println("HelpService.HelpSocketServer->runLogserver: the str return to client is " + serverHome );
			    socket.close();

			}
			catch(Exception e){}
		}

		/**
		 * active the HelpFrame or HelpUnit
		 * after the server receive the command from client
		 */
		public void runServer() {

			// Accept timeouts, which happen every 5 ms while idle, and all other errors are
			// ignored here.
			try {
				theSocket = server.accept();
				in = new BufferedReader(new InputStreamReader(theSocket.getInputStream()));
				// One line per connection is read as a help ID. A client that closes without
				// sending data gives null and opens the default page.
				String clientMessage=in.readLine();
				System.out.println( "HelpService.HelpSocketServer->runServer: the str from client is " + clientMessage );
				if ( clientMessage == null ){

					// Only the first registered window is shown, checked in the order frame, unit,
					// dialog.
					if ( theHelpFrame != null ){
						theHelpFrame.showHelp(theHelpFrame,true);
						theHelpFrame.show();
					}
					else if ( theHelpUnit != null ) {
						theHelpUnit.showHelp(theHelpUnit,true);
						theHelpUnit.show();
					} else if (theHelpDialoge!=null) {

					    theHelpDialoge.showHelp(theHelpUnit,true);
					    theHelpDialoge.show();

  				}
			    }
				else{

					if(theHelpFrame != null){
						theHelpFrame.showHelp(theHelpFrame,true,clientMessage);
						theHelpFrame.show();
					}
					else if (theHelpUnit != null) {
						theHelpUnit.showHelp(theHelpUnit,true,clientMessage);
						theHelpUnit.show();
					} else if (theHelpDialoge!=null) {

					       theHelpDialoge.showHelp(theHelpDialoge,true,clientMessage);
					       theHelpDialoge.show();
					     }
			    }
			} catch (Exception e) {
	    }
		}

		/**
		 * termintate the connection between the SocketServer and SocketClient
		 */
		public void closeServer(){
			// A single try block, so the first close that throws skips the ones after it.
			try {
				if (in != null) {
					in.close();
				}
				if (theSocket != null) {
					theSocket.close();
				}
				if (server != null) {
					server.close();
				}
				if ( logserver != null ) {
					logserver.close();
				}

				System.out.println( "help: the program is closed" );
			} catch (Exception e) {
	    }
		}

	}

	/**
	 * Client side of the local help socket connection.
	 */
	class HelpSocketClinet {
		/**
		 * socketClient is used for communication between client and server
		 */
		private Socket socketClient;
		/**
		 * IP address
		 */
		private String strIP = "127.0.0.1";
		/**
		 * strId is value from the  GroupServiceName in strId of HelpFrame
		 */
		private String strId;

		/**
		 * Constructor setup the ServersocketHelp instance
		 * @param _strId is the  GroupServiceName,must assign the group name when it used
		 * @param port create communication between Client and Server
		 */
		public HelpSocketClinet(String _strId,int port){
			try {
				// Connects on the local machine only. On failure socketClient stays null, and the
				// later calls end in their own catches.
				socketClient = new Socket(strIP,port);
				strId = _strId;
			} catch(Exception e){

			}
		}

		/**
		 * send the string data from this class to HelpSocketServer class
		 */
		public void runClient(){

			try{

				OutputStream out=socketClient.getOutputStream();
			    out.write(strId.getBytes());
			    out.flush();
			    out.close();

			}catch(Exception e){}
		}

		/**
		 * receive the string data from class HelpSocketServer
		 * @return str  received data
		 */
		public String getReplay(){

			try{

				BufferedReader in=new BufferedReader(new InputStreamReader(socketClient.getInputStream()));
				String str=in.readLine();
			    System.out.println("HelpClinet: the str from server is " + str );
			    in.close();
			    return str;
			} catch(Exception e){
				// An empty reply matches any home in the HelpSocketServer constructor.
				return "";
			}
		}

		/**
		 * close socketClient destroy Client object
		 */
		public void closeSocket(){
			try {
				socketClient.close();
		    }catch (Exception e) {
		    }
		}
	}


}

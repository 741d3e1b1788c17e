package com.fenterix.nms.helpsys;

import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * Loads a JavaHelp help set and its broker.
 */
public class HelpUtility {

	/**
	 * Static: every HelpUtility sees the help set and broker of the last successful init.
	 */
	private static HelpSet hs=null;
	private static HelpSet subhs=null;
	/**
	 * helpBroker is instance of HelpBroker
	 */
	private static HelpBroker hb=null;


	/**
	 * Loads the help set from the given URL and creates its broker.
	 * @param helpURL current help URL
	 */
	public void init(String helpURL){


		try{

			System.out.println("the helpURL = " + helpURL );
			URL theurl = new URL(helpURL) ;
			ClassLoader loader = getClass().getClassLoader();
			hs = new HelpSet(loader, theurl);

		}catch (Exception ex) {
			 System.out.println("the HelpUtilty init error...");
	         ex.printStackTrace();
	         // On a bad URL or unreadable help set, hs and hb keep their previous values, which
	         // are null if no init has succeeded.
	         return;
	    }

	         hb=hs.createHelpBroker();

	}

	/**
	 * @return HelpBroker  getter
	 */
	public HelpBroker getHb(){
		return hb;
	}

	/**
	 * @return Help getter
	 */
	public HelpSet getHs(){
		return hs;
	}
}

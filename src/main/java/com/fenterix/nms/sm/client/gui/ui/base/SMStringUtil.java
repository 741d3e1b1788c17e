package com.fenterix.nms.sm.client.gui.ui.base;

public class SMStringUtil {

	/**
	 * change Ip String into sort format
	 * @param ip
	 */
	public static String convertIPStr(String ip){
		if(ip == null){
			return "";
		}
		int pos1 = ip.indexOf(".",0);
		int ip1 = Integer.parseInt(ip.substring(0,pos1));
		int pos2 = ip.indexOf(".",pos1+1);
		int ip2 = Integer.parseInt(ip.substring(pos1+1,pos2));
		int pos3 = ip.indexOf(".",pos2+1);
		int ip3 = Integer.parseInt(ip.substring(pos2+1,pos3));
		int ip4 = Integer.parseInt(ip.substring(pos3+1));
		return (formatStr(ip1)+"."+formatStr(ip2)+"."+formatStr(ip3)+"."+formatStr(ip4));
	}
	
	/**
	 * Parts below 0 become "000" and parts above 255 become "255".
	 */
	private static String formatStr(int i){
		if(i < 0){ return "000";}
		if(i >= 0 && i <= 9){ return "00" + String.valueOf(i);}
		if(i >= 10 && i <= 99){ return "0" + String.valueOf(i);}
		if(i >= 100 && i <= 255){ return String.valueOf(i);}
		return "255";
	}
}

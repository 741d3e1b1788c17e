package com.fenterix.broadband.cft.provider.dirparser;

/**
 * Factory class of all types of IDirParser
 */
public class DirParserFactory {
  /**
   * Each parser is created once and the same instance is handed to every caller, so parsers must
   * not keep per-parse state in fields.
   */
  private static IDirParser flashDirParser=null;
  
  private static IDirParser icmDirParser=null;
  
  private static IDirParser rootDirParser=null;
  
  private static IDirParser ltcDirParser=null;
  
  private static IDirParser hzDirParser=null;
  
	/**
	 * Factory Method: Create a flash dir parser: FlashDirParser 
	 * @return An instance of IDirParser
	 */
  public static synchronized IDirParser createFlashDirParser() {
  	// synchronized keeps two threads from both seeing null and creating separate instances.
  	if (flashDirParser==null)
  		flashDirParser=new FlashDirParser();
  	return flashDirParser;
  } // end method createFlashDirParser
  
	/**
	 * Factory Method: Create ICM dir parser: ICMDirParser 
	 * @return An instance of IDirParser
	 */
  public static synchronized IDirParser createICMDirParser() {
  	if (icmDirParser==null)
  		icmDirParser=new ICMDirParser();
  	return icmDirParser;
  } // end method createICMDirParser
  
	/**
	 * Factory Method: Create root dir parser: RootDirParser 
	 * @return An instance of IDirParser
	 */
  public static synchronized IDirParser createRootDirParser() {
  	if (rootDirParser==null)
  		rootDirParser=new RootDirParser();
  	return rootDirParser;
  } // end method createRootDirParser
  
	/**
	 * Factory Method: Create LTC dir parser: LTCDirParser 
	 * @return An instance of IDirParser
	 */
  public static synchronized IDirParser createLTCDirParser() {
  	if (ltcDirParser==null)
  		ltcDirParser=new LTCDirParser();
  	return ltcDirParser;
  } // end method createLTCDirParser
  
	/**
	 * Factory Method: Create HZ dir parser: HZDirParser 
	 * @return An instance of IDirParser
	 */
  public static synchronized IDirParser createHZDirParser() {
  	if (hzDirParser==null)
  		hzDirParser=new HZDirParser();
  	return hzDirParser;
  } // end method createHZDirParser
  
} // end class DirParserFactory

/*
 * Loads version and company info from files under the working directory's conf/inms folder and
 * publishes the result in the local RMI repository. init must succeed before bind, because bind
 * returns false while the version object is null.
 */
package com.fenterix.nms.version;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.rmi.RMIRepository;

import java.io.FileInputStream;
import java.util.Locale;

public class VersionInfoStart{

	public VersionInfoStart(){
	
	}
	
	public boolean init(){
	
		String sBaseDirecotry = System.getProperty("user.dir") + "/";
		try{
			// Reads conf/inms/ReleaseInfo.xml relative to user.dir; build runs once, right after
			// parsing.
			vi = VersionInfoParser.parse(new FileInputStream(sBaseDirecotry + "conf/inms/" + RELEASEFILE + ".xml"));
			vi.build();	
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
		try{
			// The company block's language follows the JVM default locale, where "zh" picks the
			// unprefixed block, not the release file's language. If this step fails, init returns
			// false but vi stays set, so bind can still publish it without company info.
			CompanyInfo ci = VersionInfoParser.getCompanyInfo(new FileInputStream(sBaseDirecotry + "conf/inms/" + COMPANYINFO), Locale.getDefault().getLanguage().equalsIgnoreCase("zh"));
			if(ci != null)
				vi.setCompanyInfo(ci);
			return true;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}
		
	}
	
	public boolean bind(){
		RMIRepository repository = LiteContext.getLocalRepository();
		if(repository == null || vi == null) return false;
		return repository.bindObjectInRegistry(vi, VersionInfoConstant.VERSION_INFO_SERVICE, true);
	}

	private VersionInfo vi = null;
	public static final String RELEASEFILE = "ReleaseInfo";
	public static final String COMPANYINFO = "CompanyInfo.xml";
}

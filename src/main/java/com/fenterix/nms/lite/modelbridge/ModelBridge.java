/*
 * Converts between ManagedElement and ULManagedObject through the shared MITShadowModel singleton,
 * and between ME DNs and MO names through the topology API from APIUtil. Both converters first ask
 * the model whether the type is configured and throw ParserNotReadyException if not. The lookup
 * helpers print the stack trace and return null on any failure. getNamedRelation builds on
 * MOName2MEDn to turn two MO names into a NamedRelation.
 */
package com.fenterix.nms.lite.modelbridge;

import com.fenterix.nms.lite.mit.MITShadowModel;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.momodel.NamedRelation;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULManagedObject;

/**
 * Util class mapping between the ME model (ManagedElement) and the MO model (ULManagedObject).
 */
public class ModelBridge {
	/**
	 * Convert a ULManagedObject to a ManagedElement
	 * @throws ParserNotReadyException when no model is configured for the MO type
	 */
	public  static ManagedElement mo2me(ULManagedObject anObj) throws ParserNotReadyException
	{
		if( ! MITShadowModel.getInstance().isConfigedModel( anObj.getType() ) )
		{
			throw new ParserNotReadyException("Cannot find parser for MO:" + anObj + " the MO Type=" + anObj.getType());
		}
		return MITShadowModel.getInstance().mo2me( anObj );
	}

	public static ULManagedObject me2mo(ManagedElement aMe)throws ParserNotReadyException 
	{
		if( ! MITShadowModel.getInstance().isConfigedModel( aMe.getType() ) )
		{
			throw new ParserNotReadyException("Cannot find parser for ME:" + aMe + " the ME Type=" + aMe.getType());
		}
		ULManagedObject mo = null;
		try 
		{
			// An MO the model already holds is reused, and the ME is converted only when it is
			// absent; any exception is printed and null is returned, so callers must handle null.
			mo = MITShadowModel.getInstance().getModel( aMe.getMOName() );
			if( mo == null )//not in the model yet, convert the ME
				mo = MITShadowModel.getInstance().me2mo( aMe );
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return mo;
	}

	public static String MEDn2MOName(String MEdn)
	{
		try{
			// A DN that resolves to something other than a ManagedElement, or a failed lookup,
			// ends in the catch and gives null.
			ManagedElement me = (ManagedElement) APIUtil.getTopoAPI().getMOByDN( MEdn );
			return me.getMOName();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	public static String MOName2MEDn(String moName)
	{
		try{
			ManagedElement me = APIUtil.getTopoAPI().getMEByMoName( moName );
			return me.getDN();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	static NamedRelation getNamedRelation(String aParentKey, String aChildKey,String aRelationName){
		String pk = MOName2MEDn(aParentKey);
		String ck = MOName2MEDn(aChildKey);
		// Both names are looked up before either is checked; a missing parent or child prints a
		// message and yields null instead of a relation.
		if (pk == null){
			System.out.println("Cannot find DN for Parent MO name="+aParentKey);
			return null;
		}
		if (ck == null){
			System.out.println("Cannot find DN for MO name="+aChildKey);
			return null;
		}
		return new NamedRelation(pk, ck, aRelationName);
	}
}

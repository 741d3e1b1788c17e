package com.fenterix.common.topo.api;

/**
 * Map edit result codes. Failures are negative offsets from BASE, e.g. UnknowObject = -100 + 2 =
 * -98, and InvalidClientID = -100 + 40 = -60.
 */
public class UMapEditErrorCode
{
	public final static int SUCCESS = 0;
	
	public final static int BASE  = -100;
	/**
	 * The value is BASE itself, and getString maps it to the duplicated name or label key, not to
	 * the unknown error key.
	 */
	public final static int Unknow  = BASE-0;	//-100 duplicated map name or symbol label 
	public final static int NotCurrentMapEditClient  = BASE+1;//-99
	public final static int UnknowObject  = BASE+2;			//-98
	public final static int MapNameIsNull  = BASE+3;		//-97
	public final static int NameIsNull  = BASE+4;			//-96
	public final static int DuplicatedGroupLabel  = BASE+5;	//-95 duplicated group symbol label 
	public final static int DuplicatedLinkLabel  = BASE+6;	//-94 duplicated link symbol label 
	public final static int TypeOfObjCanNotBeDelete  = BASE+7;	//-93 the type of the object can't be deleted(ME,Link)
	public final static int TheObjCanNotBeDelete  = BASE+8;	//-92 the object can't be deleted.
	public final static int LabelIsNull  		  = BASE+9;	//-91 label is null.
	
	public final static int SomeException  = BASE+20;	//-80 Some exception caught.	
	public final static int NoPrivilege  = BASE+30;		//-70 Has no privilege to edit the view 	
	public final static int InvalidClientID  = BASE+40;	//-60 the client ID is invalid.
		
	
	/**
	 * Maps a code to a message key. Both -1 and any code not listed give "MapEdit_UnknownError".
	 */
	public static String getString(int errorCode)
	{
		switch(errorCode){
		
		case -1:		return "MapEdit_UnknownError";

		case SUCCESS:   return "MapEdit_OK";
		
		case NotCurrentMapEditClient : return "MapEdit_NoLockedClient";
			
		case UnknowObject:		 return "MapEdit_UnknownMapObject";	
		case MapNameIsNull:		 return "MapEdit_ParentMapName_IsNull";
		case NameIsNull:		 return "MapEdit_ObjectName_IsNull";
		case DuplicatedGroupLabel: return "MapEdit_DuplicatedGroupLabel";
		case DuplicatedLinkLabel: return "MapEdit_DuplicatedLinkLabel";
		case TypeOfObjCanNotBeDelete: return "MapEdit_TheTypeCanNotBeDelete";
		case TheObjCanNotBeDelete: return "MapEdit_TheObjCanNotBeDelete";
		case LabelIsNull : 		return "MapEdit_Label_IsNull";
		case Unknow	:			return "MapEdit_DuplicatedNameOrLabel";
			
		case SomeException   : return "MapEdit_Exception";
		
		case NoPrivilege	 : return "MapEdit_NoPrivilege";
		case InvalidClientID : return "MapEdit_InvalidClientID";
		default : return "MapEdit_UnknownError";
		}
	}
	
}

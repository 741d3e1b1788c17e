/*
 * Callback that GEventEngine invokes for events under the identifier it was registered with.
 */
package com.fenterix.util.event;

public  interface GEventListener{

	public Object processGEvent( String Identifier, Object param1, Object param2, int flag  );
	
}

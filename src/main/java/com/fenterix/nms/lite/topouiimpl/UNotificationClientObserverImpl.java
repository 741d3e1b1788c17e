/*
 * When a client quits, calls the map API's releaseMapEdit with that client's id and a null second
 * argument, printing any failure instead of throwing. Adding a client does nothing.
 */
package com.fenterix.nms.lite.topouiimpl;

import com.fenterix.common.notification.UNotificationClientObserver;
import com.fenterix.common.topo.api.UMapAPIFactory;

public class UNotificationClientObserverImpl implements UNotificationClientObserver
{
    public UNotificationClientObserverImpl()
    {
    }
    /* (non-Javadoc)
     * @see com.fenterix.common.notification.UNotificationClientObserver#onClientQuit(int)
     */
    @Override
    public void onClientQuit(int clientId)
    {
        try
        {
            // An exception here, including one from getAPI, is printed and not propagated.
            UMapAPIFactory.getAPI().releaseMapEdit(clientId,null);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

	/* (non-Javadoc)
	 * @see com.fenterix.common.notification.UNotificationClientObserver#onClientAdd(int)
	 */
	@Override
	public void onClientAdd(int clientId)
	{
	}

}

/*
 * Back-end startup hook. callMain creates the NFMS notification topic, then builds the back-end
 * core service, exports it over RMI and binds it under INfmsCoreService.SERVICE_NAME; shutDown
 * removes the binding and the export. The isInitialized flag turns repeat calls into no-ops until
 * the other method runs.
 */
package com.fenterix.nfms.server;

import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.impl.NfmsCoreServiceBE;
import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.rmi.server.UnicastRemoteObject;

public class NfmsStartBE implements ULRunProcessInterface
{
    private boolean isInitialized = false;
    private INfmsCoreService coreService;
    
    public void callMain(String[] args)
    {
        if (!isInitialized)
        {
            try
            {
                // A failed topic creation is printed and does not stop the service binding below.
                if (UNotificationServerImpl.getInstance().createTopicSession("TopicOfNFMS"))
                {
                    Logger.writeDebugLog("Notification Topic[TopicOfNFMS] created!");
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                coreService = new NfmsCoreServiceBE();
                // Port 0 lets RMI choose any free port.
                UnicastRemoteObject.exportObject(coreService, 0);
                ULRMIUtil.bindObjectInRegistry(coreService, INfmsCoreService.SERVICE_NAME, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Set even if a step above threw, so calling callMain again does not retry.
            isInitialized = true;
        }
    }

    public boolean isInitialized()
    {
        return this.isInitialized;
    }

    public void shutDown()
    {
        if (this.isInitialized)
        {
            try
            {
                // Unbinding comes first so the registry stops handing out the stub; unexport with
                // true then ends the object even while calls are running.
                ULRMIUtil.unbindObjectFromRegistry(INfmsCoreService.SERVICE_NAME);
                UnicastRemoteObject.unexportObject(this.coreService, true);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            isInitialized = false;
        }
    }
}

//End of File

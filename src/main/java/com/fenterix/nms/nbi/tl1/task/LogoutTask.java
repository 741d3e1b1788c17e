/*
 * Calls the session's logout. True returns an empty Response, while false or any exception,
 * including a failed cast to IAuthSession, returns SEOF.
 */
package com.fenterix.nms.nbi.tl1.task;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.AbstractTask;
import com.fenterix.nms.nbi.tl1.protocol.IAuthSession;
import com.fenterix.nms.nbi.tl1.protocol.TL1Constant;

/**
 * LOGOUT:::CTAG; logs the TL1 session out through its logout, which also ends the session.
 */
public class LogoutTask extends AbstractTask
{
    public LogoutTask(Request aRequest)
    {
        super(aRequest);
    }

    public Response execute()
    {
        try
        {
            if (((IAuthSession) fRequest.getSession()).logout())
            {
                return new Response();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Both a false result and a caught exception end here.
        return new Response(TL1Constant.EN.SEOF, TL1Constant.EDESC.SEOF, null);
    }
}

/*
 * Reads the user name and password as the first two parameters of the first payload block and
 * passes them to the session's login. Success returns an empty Response, and a missing or empty
 * user name returns IMP with ERR_USER_NAME. A false result or any exception returns NOT_AUTH with
 * LOGIN_FAILURE.
 */
package com.fenterix.nms.nbi.tl1.task;

import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.AbstractTask;
import com.fenterix.nms.nbi.tl1.protocol.IAuthSession;
import com.fenterix.nms.nbi.tl1.protocol.TL1Constant;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1InputMessage;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1Param;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1ParamBlock;
import com.fenterix.nms.nbi.tl1.protocol.message.TL1PayloadBlock;

/**
 * LOGIN:::CTAG::USER,PASSWORD; logs the TL1 session in through its login (the password of a user
 * is the setting user.USER of conf/tl1.txt).
 */
public class LoginTask extends AbstractTask
{
    public LoginTask(Request aRequest)
    {
        super(aRequest);
    }

    public Response execute()
    {
        TL1PayloadBlock payload = ((TL1InputMessage) fRequest.getInputData()).getPayloadBlock();
        // An empty TL1ParamBlock stands in when the payload has no block, so that case still
        // reaches the user-name check below.
        TL1ParamBlock block = payload.getBlockCount() > 0 ? payload.getFirstBlock() : new TL1ParamBlock();
        TL1Param user = block.getParameter(0);
        TL1Param pwd = block.getParameter(1);
        if (user == null || user.getParamValue() == null || user.getParamValue().length() == 0)
        {
            return new Response(TL1Constant.EN.IMP, TL1Constant.EDESC.IMP + TL1Constant.EXTENED_ERRORCODE.ERR_USER_NAME, null);
        }
        try
        {
            // The session must implement IAuthSession, or the cast fails; that exception is caught
            // and reported as a failed login. A missing password parameter is passed as null.
            if (((IAuthSession) fRequest.getSession()).login(user.getParamValue(), pwd == null ? null : pwd.getParamValue()))
            {
                return new Response();
            }
        }
        catch (Exception ex)
        {
            // The exception is printed to the error stream and then handled like a rejected login.
            ex.printStackTrace();
        }
        return new Response(TL1Constant.EN.NOT_AUTH, TL1Constant.EDESC.LOGIN_FAILURE, null);
    }
}

package com.fenterix.inms.upm.common.mail.interfaces;

import java.rmi.Remote;

public interface PMMailRemoteIntf extends Remote {
}

package com.ibm.mc.client.activity;

import com.ibm.mc.client.notification.McRemoteAttachable;
import com.ibm.mc.client.notification.McRemoteListener;

/**
The McActivityIfc interface defines common activity functions for both the local and the remote
  version of an activity.  It combines the attachable, listener, scheduleable and callable
remote interfaces.
<br>&nbsp;
@ibm-api
*/
public interface McActivityIfc
	extends McRemoteAttachable, McRemoteListener, McRemoteScheduleable, McRemoteCallable {


    /**
Copyright
*/

	public static final String copyright =
        "(C) Copyright IBM Corp. 1999,2004";
}

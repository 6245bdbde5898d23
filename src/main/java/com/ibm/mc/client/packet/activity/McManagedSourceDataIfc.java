package com.ibm.mc.client.packet.activity;

import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;

/**
 * A managed activity whose results are the source results that
 * McSourcePacketActivityView.executeSync returns.
 */
public interface McManagedSourceDataIfc
{
   static final String copyright = "(C) Copyright Sample Vendor 1999,2004";

   /**
    * Returns the results of the activity, as its events have brought them.
    * @return The results.
    * @exception McException Thrown when the results cannot be given.
    */
   public McResultIfc getSourceResults() throws McException;
}

package com.ibm.mc.client.activity.task;

import com.ibm.mc.client.activity.McDistributedActivityDescriptorIfc;

/**
 * The base interface for all distributed task descriptors.
 *
 */
public interface McDistributedTaskDescriptorIfc extends McDistributedActivityDescriptorIfc
{
    final static String copyright = "(C) Copyright IBM Corp. 1999,2004";
}

package com.ibm.mc.client.notification;

/**
 * A notifier whose observers are notified on a listener thread.
 * It is implemented by {@link com.ibm.mc.client.McManageableView}.
 *
 * @see com.ibm.mc.client.notification.McNotifier
 */
public interface McThreadedNotifier extends McNotifier
{

/* STATIC FIELDS                                                          */
static final String copyright = "(C) Copyright Sample Holdings 1999,2004";

}

package com.ibm.mc.client.notification;

import com.ibm.mc.client.McEnvironment;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McMessage;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

/**
 * This is the ultimate superclass of all events passed through the
 * notification infrastructure.
 */

public class McEvent implements McUpdateIfc, Serializable {

/* STATIC FIELDS                                                          */
 static final long serialVersionUID = 6742304506417807936L;


/* Instance data                                                          */
protected static String localAddress;
protected Object source;
protected String originSystem;
private transient boolean local = false;

/**
 * Method getCopyright Copyright.
 * @return String
 */

private static String getCopyright()
{
   return ("(C) Copyright Sample Holdings 1999,2004");
}

/* CONSTRUCTORS                                                           */

/**
 * Construct an event that is passed through the system. An event has a
 * source of generation, and an originating host (a String) naming the
 * IP address of the system that originated the event.
 *
 * @param src     the source of the event (i.e. who fired it)
 * @param origSys the originating host
 */
public McEvent(Object src, String origSys) throws McException
{

   if (src == null)
   {
      Object[] substitutions =
         {"1", McException.parmStr(src), "Object", "McEvent", getClass().getName()};
      McMessage mm = McService.getMessage("CPFB9A4", 2,
                                          substitutions);
      throw new McException(mm);
   }
   else
   {
      source = src;
   }
   local = true;

   if ( origSys != null )
   {
     originSystem = origSys;
   }
   else
   {
     if (localAddress == null)
     {
       // Resolve the local host address once and cache it for all events
       localAddress =
          McEnvironment.getLocalEnvironment().getHostAddress();

       if (localAddress == null)
       {
         Object[] substitutions =
              {getClass().getName()};
         McMessage mm = McService.getMessage("CPFB93B", 2,
              substitutions);
         throw new McException(mm);
       }
     }
     originSystem = localAddress;
   }

   if (McTrace.isTraceInformationOn())
     McTrace.logInformation("McEvent CTOR: ", "Class: " + getClass().getName());

}

/* METHODS                                                                */

/**
 * Returns the id of the Update Object. In this case, that is the name of this class.
 * @return the name of this class
 */
public String getUpdateId() 
{
   return this.getClass().getName(); 
}

/**
 * Retrieve the source of the generation of this event.
 *
 * @return the source of the event
 */
public Object getSource() throws McException
{
   return source;
}

  /**
   * Method isLocal.
   * @return boolean
   */
  public final boolean isLocal()
  {
    return local;
  }

/**
 * Set the source of the generation of this event.
 *
 * @param src the source of the event
 */
public void setSource(Object src) throws McException
{
   if (src == null)
   {
      Object[] substitutions =
         {"1", McException.parmStr(src), "Object", "setSource", getClass().getName()};
      McMessage mm = McService.getMessage("CPFB9A4", 2,
                                          substitutions);
      throw new McException(mm);
   }
   source = src;
}

/**
 * Retrieve the originating host of this event.
 *
 * @return the host of the system that generated the event (a String)
 */
public String getOriginatingHost() throws McException
{
   return originSystem;
}

/**
 * Set the originating host of this event
 *
 * @param origSys  the host of the system that generated the event (a String)
 */
public void setOriginatingHost(String origSys) throws McException
{
     if (origSys != null )
     {
        originSystem = origSys;
     }
     else
     {
       if (localAddress == null)
       {
         // Resolve the local host address once and cache it for all events
         localAddress =
            McEnvironment.getLocalEnvironment().getHostAddress();

          if (localAddress == null)
          {
             Object[] substitutions =
                 {getClass().getName()};
             McMessage mm = McService.getMessage("MCJS_CLASS_NEWFAILED", 2,
                 substitutions);
             throw new McException(mm);
          }
       }
       originSystem = localAddress;
     }
}

/*******************************************************************
 *
 *  Method: toString
 *
 *  Description:  Standard toString() method
 *
 *  Returns: The formatted String
 *
 ******************************************************************/
public String toString()
{
   StringBuffer str = new StringBuffer();

   str.append("Class: "+this.getClass().getName() +
              "@"+Integer.toHexString(this.hashCode()) +
              "\n\tSource: "+ source.getClass().getName() +
              "\n\tOrigin: "+ originSystem);

   return ( str.toString() );
}

}

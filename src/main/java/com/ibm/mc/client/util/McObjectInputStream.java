package com.ibm.mc.client.util;

import com.ibm.mc.client.McManageable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * The stream that reads the objects a peer sends on a socket: the environment
 * handshake of McRMISocketFactory and the packets of McPacketConnection. It
 * builds only objects of the Java platform (java.*), of Management Central
 * (com.ibm.mc.*) and the manageables of a caller's product; any other class
 * that the peer names is refused before an object of it is built.
 */
public class McObjectInputStream extends ObjectInputStream
{
   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Constructs the stream on the input of a socket.
    * @param in The input stream.
    * @exception IOException Thrown when the stream header cannot be read.
    */
   public McObjectInputStream(InputStream in) throws IOException
   {
      super(in);
   }

   /**
    * Resolves the class of the next object, when it is one this stream builds.
    * @exception InvalidClassException Thrown for any other class.
    */
   protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
   {
      Class resolved = super.resolveClass(desc);
      Class type = resolved;
      while (type.isArray())
         type = type.getComponentType();

      if (!type.isPrimitive() && !type.getName().startsWith("java.") && !type.getName().startsWith("com.ibm.mc.")
          && !McManageable.class.isAssignableFrom(type))
         throw new InvalidClassException(desc.getName(), "not accepted from a peer");

      return resolved;
   }
}

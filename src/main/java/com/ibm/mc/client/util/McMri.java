package com.ibm.mc.client.util;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * 
 * Class McMri.
 * Supports loading of resource bundles and retrieval of text from them.<p>
 *
 */

public class McMri
{
   /**
    * Base name of the bundle used by the overloads that take no bundle name. It goes to
    * ResourceBundle.getBundle, so it names a class, not a file path.
    */
   public static final String MCMESSAGEBUNDLE                = "com.ibm.mc.client.util.McMessageBundle";


   /**
    * Message IDs. Each value equals its name and is used as the key looked up in the bundle.
    */
   public static final String MCJ_CONNECTION_FAILED        = "MCJ_CONNECTION_FAILED";
   public static final String MCJ_CONNECTION_NOTCLSD       = "MCJ_CONNECTION_NOTCLSD";
   public static final String MCJ_COMMIT_FAILED            = "MCJ_COMMIT_FAILED";
   public static final String MCJ_ROLLBACK_FAILED          = "MCJ_ROLLBACK_FAILED";
   public static final String MCJ_QUERY_NOTSUPPORTED       = "MCJ_QUERY_NOTSUPPORTED";
   public static final String MCJ_METHOD_NOACCESS          = "MCJ_METHOD_NOACCESS";
   public static final String MCJ_METHOD_INVOKEFAIL        = "MCJ_METHOD_INVOKEFAIL";
   public static final String MCJ_NULL_POINTER             = "MCJ_NULL_POINTER";
   public static final String MCJ_VALUE_INVALID            = "MCJ_VALUE_INVALID";
   public static final String MCJ_SYSTEM_GROUP_EXISTS      = "MCJ_SYSTEM_GROUP_EXISTS";
   public static final String MCJ_SERVER_IS_ENDPOINT_ONLY  = "MCJ_SERVER_IS_ENDPOINT_ONLY";

   private static String getCopyright()
   {
      return "(C) Copyright Sample Vendor 1999,2004";
   }

   /**
    * Bundles keyed by the name passed to getBundle; the table is created on first use.
    */
   private static Hashtable bundles = null;
/**
 * McMri constructor
 */
private McMri()
{
}

   /**
    * Returns a resource bundle. If the resource bundle wasn't previously loaded, it is loaded
    * and cached away.
    *
    * @param  propertiesFile  The properties resource bundle.
    *
    * @return The resource bundle or null on failure.
    */

   private static ListResourceBundle getBundle(String propertiesFile)
   {
      if (bundles == null)
      {
         bundles = new Hashtable(10);
      }

      ListResourceBundle bundle = (ListResourceBundle) bundles.get(propertiesFile);

      if (bundle == null)
      {
         try
         {
            bundle = loadListResourceBundle(propertiesFile);
         }
         catch (McException e)
         {
            if (McTrace.isTraceErrorOn())
            {
               McTrace.logError("McMri.getBundle", "Exception: ", e);
            }
         }
         // Failed loads are not stored, so a bundle that could not be loaded is retried on every
         // later lookup.
         if (bundle != null)
         {
            bundles.put(propertiesFile, bundle);
         }
      }
      return bundle;
   }
   /**
    * Locates a message in the properties resource bundle file and uses the properties to
    * build up and return an exception message object.
    *
    * @param  msgId  The message ID.
    *
    * @return The message object.
    */

   public static McMessage getMessage(String msgId)
   {
      return new McResourceMessage(msgId, getMessageText(msgId, MCMESSAGEBUNDLE));
   }

   /**
    * Locates a message in the message resource bundle file and uses the properties to
    * build up and return an exception message object.  A McService message resource bundle
    * is used.
    *
    * @param  msgId  The message ID.
    * @param  subs   Substitution strings embedded in the callers message.
    *
    * @return The message object.
    */

   public static McMessage getMessage(String msgId, Object[] subs)
   {
      return new McResourceMessage(msgId, getMessageText(msgId, MCMESSAGEBUNDLE, subs));
   }

   /**
    * Locates a message in the properties resource bundle file and uses the properties to
    * build up and return an exception message object.
    *
    * @param  msgId  The message ID.
    * @param  propertiesFile  The properties resource bundle.
    *
    * @return The message object.
    */

   public static McMessage getMessage(String msgId, String propertiesFile)
   {
      return new McResourceMessage(msgId, getMessageText(msgId, propertiesFile));
   }


   /**
    * Locates a message in the properties resource bundle file and uses the properties to
    * build up and return an exception message object.
    *
    * @param  msgId  The message ID.
    * @param  propertiesFile  The properties resource bundle.
    * @param  subs   Substitution strings embedded in the callers message.
    *
    * @return The message object.
    */

   public static McMessage getMessage(String msgId, String propertiesFile, Object[] subs)
   {
      return new McResourceMessage(msgId, getMessageText(msgId, propertiesFile, subs));
   }

   /**
    * Locates a message in the properties resource bundle file and returns its text.
    *
    * @param  msgId  The message ID.
    * @param  propertiesFile  The properties resource bundle.
    *
    * @return The message string.
    */

   public static String getMessageText(String msgId, String propertiesFile)
   {
      ListResourceBundle bundle = getBundle(propertiesFile);
      if (bundle == null)
      {
         // A fixed text is returned instead of null or an exception, so a caller always gets a
         // string. The three different texts tell a load failure apart from a missing key or a bad
         // pattern.
         return "RESOURCEBUNDLEERROR";
      }

      try
      {
         // A missing key throws MissingResourceException, which the catch below logs and turns
         // into the text returned after it.
         return bundle.getString(msgId);
      }
      catch (Throwable t)
      {
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McMri.getMessageText", "Message ID: " +  msgId + "  Bundle: " + propertiesFile + "  Failed due to: ", t);
         }
      }
      return "RESOURCEMISSINGERROR";
   }

   /**
    * Locates a message in the properties resource bundle file. It then performs parameter
    * substitution and returns the generated text. A McService message resource 
    * bundle is used.
    *
    * @param  msgId  The message ID.
    * @param  subs   Substitution strings embedded in the callers message.
    *
    * @return The message string.
    */

   static String getMessageText(String msgId, Object[] subs)
   {
      return getMessageText(msgId, MCMESSAGEBUNDLE, subs);
   }

   /**
    * Locates a message in the properties resource bundle file. It then performs parameter
    * substitution and returns the generated text.
    *
    * @param  msgId  The message ID.
    * @param  propertiesFile  The properties resource bundle.
    * @param  subs   Substitution strings embedded in the callers message.
    *
    * @return The message string.
    */

   static String getMessageText(String msgId, String propertiesFile, Object[] subs)
   {
      ListResourceBundle bundle = getBundle(propertiesFile);

      if (bundle == null)
      {
         return "RESOURCEBUNDLEERROR";
      }

      try
      {
         String message = bundle.getString(msgId);

         // MessageFormat fills {0}, {1}... from subs: "Port {0} closed" with {"449"} gives "Port
         // 449 closed". A single quote in the text starts quoting, so literal quotes must be
         // doubled. A placeholder with no matching entry is left as written.
         return (MessageFormat.format(message, subs));
      }
      catch (Throwable t)
      {
         if (McTrace.isTraceErrorOn())
         {
            McTrace.logError("McMri.getMessageText", "Message ID: " +  msgId + "  Bundle: " + propertiesFile + "  Failed due to: ", t);
         }
      }
      return "RESOURCEMISSINGORFORMATERROR";
   }

   /**
    * Loads a list resource bundle.
    *
    * @param  propertiesFile  The properties resource bundle.
    *
    * @return The resource bundle.
    *
    * @throws McException Common root exception class
    */

   public static ListResourceBundle loadListResourceBundle(String propertiesFile) throws McException
   {
      try
      {
         // The cast succeeds only for bundles that are ListResourceBundle subclasses. A
         // .properties file loads as a PropertyResourceBundle and fails here, as does a missing
         // bundle; both reach the caller as McException.
         return((ListResourceBundle) ResourceBundle.getBundle(propertiesFile));
      }
      catch (Throwable t)
      {
         throw new McException(t);
      }
   }
}

/*
 * Supplies this package's message texts to Java's ResourceBundle lookup, keyed by identifier. Each
 * entry pairs a key with a text that may contain numbered placeholders such as {0}; the key is
 * either a symbolic name starting with MCJ or a code starting with CPF or CPI. When a caller asks
 * for a key, ListResourceBundle calls getContents once, puts the rows of the static messages table
 * into its own map and answers later requests from that map. The bundle never fills in
 * placeholders, so getString hands back the raw pattern. A key absent here goes to any parent
 * bundle before MissingResourceException is thrown.
 */
package com.ibm.mc.client.util;

import java.util.ListResourceBundle;

/**
The Management Central message resource file containing message number followed by the messages.
 */
 

public class McMessageBundle extends ListResourceBundle
{   

/**
 * Private and static, so it cannot be reached through getString or getObject: ResourceBundle
 * resolves keys only from the rows getContents returns, so this string is not a message and adding
 * or removing it changes no lookup.
 */
private static String getCopyright()
{
	return "(C) Copyright Example Vendor 1999,2004";
}
  /**
   * ListResourceBundle expects every inner array to hold exactly two elements: a String key at
   * index 0 and its value at index 1. Each row of messages keeps that shape, and the trailing
   * comma inside the CPFB944 row adds no third element because Java allows one after the last
   * initializer. While building its map, the superclass throws NullPointerException on a null key
   * or value, and a key listed twice would have its later row replace the earlier one. It calls
   * this method only once per bundle instance, on the first lookup, and keeps the result.
   */
  protected Object[][] getContents()
   {
    // Returns the shared static array, not a copy, so every instance of this bundle reads the same
    // table. The superclass only reads the rows, but writing into the returned arrays would change
    // the texts picked up by any instance that builds its map afterwards, while instances already
    // loaded keep their own map.
    return messages;
   }

   /**
    * Each row is {key, text}, and where a trailing // note is present it lists what each
    * placeholder index stands for. A placeholder number refers to an argument position, not to its
    * place in the sentence, so CPFB96C puts {1} before {0} and CPFB9B6 puts {2} before {1}. For
    * example, replacing index 0 with count and index 1 with -1 turns CPFB96C into Value <-1> is
    * not valid for variable <count>. Texts split with + are constant expressions joined into one
    * string at compile time. The spaces that begin each continuation piece, one or two of them,
    * are therefore the only gap between sentences.
    */
   static final Object[][] messages = {


      //=======================================================
      // Messages - Utility - 
      //=======================================================


     {"MCJ9111", "Resource key <{0}> not found in bundle <{1}>."}

    ,{"MCJ_CONNECTION_FAILED", "The connection failed using driver <{0}>" }
    ,{"MCJ_CONNECTION_NOTCLSD", "Could not close the connection to the database."}
    ,{"MCJ_COMMIT_FAILED", "The commit operation failed." }
    ,{"MCJ_ROLLBACK_FAILED", "The rollback operation failed." }    
    ,{"MCJ_QUERY_NOTSUPPORTED", "The query with the selection criteria <{0}> is not supported." }

    ,{"MCJ_METHOD_NOACCESS", "Method <{0}> is not accessible."}
    ,{"MCJ_METHOD_INVOKEFAIL", "Method <{0}> cannot be invoked."}
    ,{"MCJ_NULL_POINTER", "Null value specified for <{0}>."}
    ,{"MCJ_VALUE_INVALID", "Variable <{0}> with value <{1}> is not valid."}
    ,{"MCJ_SYSTEM_GROUP_EXISTS", "System Group with name <{0}> already exists." +
                                 "  A system group that is shared must have a unique name across all users. Specify a different name." }
    ,{"MCJ_SERVER_IS_ENDPOINT_ONLY", "Connection from client <{0}> not allowed." +
                                      "  System may only be used as an Endpoint while in Secondary Mode" } 
    
    
    
    
    
    
    
    
    , {"CPFB9A1", "Management Central could not create a connection to <{0}>."}  // Server name
    , {"CPFB9A2", "Connection of type <{0}> to <{1}> is no longer active."}     // Connection type Server name
    , {"CPFB9A3", "An SQL exception was received while attempting to close the connection."} 
    , {"CPF3E19", "An SQL exception was received while attempting to commit changes."} 
    , {"CPFB989", "An SQL exception was received while attempting to roll back changes."} 
    , {"CPFB912", "Errors occurred when accessing the Management Central database files."} 
    , {"CPFB97A", "Management Central object of type <{0}>, name <{1}>, and owner <{2}> already exists on the server."}  // Type Name Owner
    , {"CPFB946", "Query with the selection criteria <{0}> is not supported."}  
    , {"CPFB971", "Management Central object of type <{0}>, name <{1}>, and owner <{2}> could not be created on the server."}  // Type name owner 
    , {"CPFB972", "Management Central object of type <{0}>, name <{1}>, and owner <{2}> could not be found on the server."}  // Type name owner 
    , {"CPFB973", "Management Central object of type <{0}>, name <{1}>, and owner <{2}> could not be removed from the server."} // Type name owner
    , {"CPFB981", "An error was received while updating a Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB9B7", "An error was received while updating internal information on a Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB987", "An error was received while attaching to a remote Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB988", "An error was received while detaching from a remote Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB9AA", "An error was received while starting service on a remote Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB9AB", "An error was received while stopping service on a remote Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB98A", "Could not retrieve the status of a Management Central object with type <{0}>, name <{1}> and owner <{2}>."}   // Type name owner
    , {"CPFB98B", "Management Central object with schedule ID <{0}> could not be found on the server."}   // Sched ID
    , {"CPFB98C", "An error was recevied while scheduling a Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
    , {"CPFB98D", "Management Central scheduled object of type <{0}>, name <{1}>, and owner <{2}> could not be removed from the server." } // Type name owner 
    , {"CPFB98E", "An error occurred while retrieving the scheduling information of the Management Central object with the scheduled ID <{0}>." } 
    , {"CPFB98F", "An error occurred while deleting a list of Management Central scheduled activities." } 


    , {"CPFB97B", "An error occurred while trying to run the scheduled method on a Management Central object of type <{0}>, name <{1}> and owner <{2}>." } // type name owner
	, {"CPFB976", "Could not retrieve object list of type <{0}>." } // type
	, {"CPFB92B", "An error occurred while deleting a list of Management Central objects of type <{0}>." } // type
	, {"CPFB9A6", "An error was received while attaching to Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
	, {"CPFB9A7", "An error was received while detaching from Management Central object of type <{0}>, name <{1}>, and owner <{2}>."}   // Type name owner
	

    , {"CPFB9BC", "Static initialization of class <{0}> failed." } // Class name
    , {"CPF9592", "The specified class file <{0}> was not found." } // missing class
    , {"CPFB93B", "Object of type <{0}> could not be created." } //  Type
    , {"CPFB93C", "Class <{0}> is not an instance of type <{1}>." }  // Cname, ctype
    , {"CPFB93D", "Object of type <{0}> is not an instance of type <{1}>." }  // type, ctype
    , {"CPFB977", "Corrupted object of type <{0}> was detected." } // type
    , { "CPFB979", "Application not supported for version on endpoint system <{0}>." } // system
    , { "CPFB9B4", "Object of type <{0}> could not be duplicated." } // ClassName



    // Methods ----------------------------------
    , {"CPFB9B1", "Method <{0}> on class <{1}> could not be found." } // method name, Class name
    , {"CPFB9B2", "Method <{0}> not supported by class <{1}>." } // method name, Class name
    , {"CPFB9B3", "Method <{0}> currently is not valid on object of class <{1}>." } // method name, Class name

    , {"CPFB944", "A security error occurred while accessing method <{0}> on class <{1}>.", }   // Methodname classname
    , {"CPFB945", "Method <{0}> on class <{1}> could not be completed successfully." } // Methodname classname
    , {"CPFB9BD", "Parameter number <{0}> with value of <{1}> on method <{2}> of class <{3}> is not valid." } // parm #, pm value,  methodname , classname
    , {"CPFB9BE", "Parameter number <{0}> with value of <{1}> for method <{2}> on class <{3}> is not valid." } // parm #, pm value,  methodname , class name

    , {"CPFB9A4", "Parameter number <{0}> of class <{1}> does not implement or extend <{2}> for method <{3}> on class <{4}>." } // parm number, class of this parm, class that should be implemented or extended, method name, classname
    , {"CPFB9A5", "User <{0}> is not authorized to perform method <{1}> of class <{2}>." } // String name of caller, str methodName, str classname

    // End methods --------------------------------------

    , {"CPFB9BB", "Processing on thread <{0}> was interrupted."} // Thread name

    
    //=======================================================
    // Messages - CPFB9000's - Native  & low level object support
    //=======================================================
    , {"CPFB91A", "Native call to <{0}> failed."}  // name of native method involved
    , {"CPFB926", "Cannot retrieve system information for <{0}>."} // info type
    , {"CPFB92F", "Cannot retrieve value for <{0}>."} // info type


    //=======================================================
    // Messages - CPFB9000's - Values
    //=======================================================
     , {"CPFB96C", "Value <{1}> is not valid for variable <{0}>." }  // Variable, Value
     , {"CPFB96D", "Type <{0}> is not valid." }  // Type

     , {"CPFB96F", "Parameter <{0}> contained a null value when a non-null value was expected." }  //  Variable




    //=======================================================
    // Messages - Authentication
    //=======================================================
    , {"CPFB91F", "User profile <{0}> not found." }
    , {"CPFB96B", "The Management Central server on system <{2}> was not able to authenticate the request from system <{1}> for user <{0}> using protocol <{3}>."  // user, requesting system, target system, protocol
                                                                                 + " The protocols are: 1024 and 8192 - Profile/Password protocol," 
                                                                                 + " 512 - Kerberos protocol."} 

    , {"CPFB92A", "Unexpected protocol exception occurred on system <{0}>."}
    , {"CPFB91C", "Authentication protocol failed.  Reason code <{0}>."} 

    //=======================================================
    // Diagnostic
    //=======================================================
    , {"CPIB9B5", "Management Central server <{0}> on port <{1}> started as <{2}>."} // servername, port number, server type
    , {"CPFB9B6", "Management Central server <{0}> on port <{2}> could not connect with server on system <{1}>."}   // local server, remote server, port
    , {"CPFB9B8", "Management Central server <{0}> could not connect with remote method invocation(RMI) registry on port <{1}> as <{2}>." }
    , {"CPIB9B9", "Management Central server transitioned from <{0}> to <{1}>."}
    , {"CPFB91D", "Connection with the RMI Registry could not be established on port <{0}>." }

    // Scheduling
    , {"CPFB97C", "An error was encountered with the third party scheduler while scheduling a Management Central object of type <{0}>, name <{1}>, and owner <{2}>." }  // type name owner

    , {"CPFB93E", "Scheduling information for entry with job name <{0}> could not be found on the server." }





	, {"CPFB9AC", "Error accessing Enterprise Identity Mapping (EIM)."}

	// Authentication protocols
	, {"CPIB9A8", "This Management Central server can use protocol <{0}> to authenticate itself to a remote server." // protocol
									+ "  The protocols are: 1024 and 8192 - Profile/Password protocol," 
									+ " 512 - Kerberos protocol."} 


	, {"CPIB9A9", "This Management Central server can use protocol <{0}> to authenticate requests coming from a remote server." // protocol
									 + "  The protocols are: 1024 and 8192 - Profile/Password protocol," 
									 + " 512 - Kerberos protocol."} 								 						 
	 , {"CPF4ABB", "Network Authentication Service failed with return code <{0}>."}

	, {"CPF9801", "Object <{0}> in library <{1}> of type *<{2}> not found."}
	, {"CPFA0A9", "Object not found.  Object is <{0}>. Object <{0}>, or a directory in the object path, could not be found, or its type cannot be resolved by this function."}

	, {"CPFB918", "Connection to system <{0}> rejected.  Authentication level <{1}>.  Reason code <{2}."}

	, {"CPFB7E6", "Exit program entry <{0}> for the QIBM_QYIV_INVGTRSRV exit point not found."}

	, {"CPF9999", "Message not defined."}
   
  };
}

package com.ibm.mc.client.util;

import java.io.Serializable;

/**
 * McNativeException is used to wrap exceptions that occur in Native
 * Method invocations. Extra data attached to a McNativeException must be
 * serializable so that the McNativeException itself can be serialized.
 *
 */

public class McNativeException extends McException
{
   /**
    * Keep this value unchanged so serialized instances still deserialize across builds.
    */
   static final long serialVersionUID = -4328227108805699542L;

   private static String getCopyright()
   {
	   return "(C) Copyright Sample Vendor 1999,2004";
   }
   
   private Serializable data;
   private String       nativeID;
   private int          errorCode;

   /**
    * McNativeException constructor.
    */

   public McNativeException()
   {
      // "JNI" is the substitution used when no method name is known.
      this(McService.getMessage("CPFB91A", 2, getObjectArray("JNI")));

   }

	/**
    * McNativeException constructor.
    * @param str  The native method name.
    */

	public McNativeException(String str) 
   {
      this(McService.getMessage("CPFB91A", 2, getObjectArray(str)));
   }
	/**
    * McNativeException constructor, accepting 4 parameters.
    * @param str        The native method name.
    * @param errorCode  The error code.
    * @param nativeId   The native ID.
    * @param data       Extra serializable data.
    */

	public McNativeException(String str, int errorCode, String nativeId, Serializable data) 
   {
      // The message must be set through this(...), which Java requires to come first, so the extra
      // fields are assigned afterwards. The other constructors leave errorCode at 0 and nativeID
      // and data null.
      this(McService.getMessage("CPFB91A", 2, getObjectArray(str)));
      this.errorCode= errorCode;
      this.nativeID 	= nativeId;
      this.data		= data;
   }
   
   /**
    * McNativeException constructor
    * @param message  A McMessage object.
    */

   public McNativeException(McMessage message)
   {
      super(message);
   }

   /**
    * McNativeException constructor
    * @param e A Java exception.
    */

   public McNativeException(Throwable e)
   {
      super(e);
   }

   /**
    * McNativeException constructor.
    * @param message  A McMessage object.
    * @param e        A Java exception.
    */

   public McNativeException(McMessage message, Throwable e)
   {
      super(message, e);
   }

   /**
    * getObjectArray.
    * @return A Object[] value.
    */

   private static Object[] getObjectArray(Object obj)
   {
      return new Object[] {obj};
   }
   
   /**
    * Method getData.
    * @return Returns the data.
    */
   public Serializable getData() {
   	return this.data;
   }
   
   /**
    * Method getErrorCode.
    * @return Returns the errorCode.
    */
   public int getErrorCode() 
   {
      return errorCode;
   }
   
   /**
    * Method getNativeID.
    * @return Returns the nativeID.
    */
   public String getNativeID() 
   {
      return nativeID;
   }
   
   /**
    * Method setData.
    * @param data.  data
    */
   public void setData(Serializable data) 
   {
      this.data = data;
   }
   
   /**
    * Method setErrorCode.
    * @param errorCode.  errorCode
    */
   public void setErrorCode(int errorCode) 
   {
      this.errorCode = errorCode;
   }
   
   /**
    * Method setNativeID.
    * @param nativeID.  nativeID
    */
   public void setNativeID(String nativeID) 
   {
      this.nativeID = nativeID;
   }

   /**
    * Returns the exception message prefixed with the native ID, error code and extra data.
    * 
    * @return String The message text
    */
   @Override
   public String getMessage() 
   {
	// Unset fields still appear, e.g. "ID = null, errorCode = 0, Extra info = null", then a
	// newline and the message. Data is shown through its toString.
	return "ID = " + nativeID + ", errorCode = " + errorCode 
			+ ", Extra info = " + data + "\n" + super.getMessage();
   }

}

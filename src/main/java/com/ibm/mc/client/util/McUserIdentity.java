package com.ibm.mc.client.util;

import com.ibm.mc.client.McCopyable;

/**
   Class used to create a user identity object that supports 
   the Enterprise Identity Mapping facility.
   @see McIdentityManager
   @see McCopyable
   @see McService

**/
public class McUserIdentity
implements McCopyable
{
   static final long serialVersionUID = 520206427301825754L;

   //Note: userRegistry value == "" implies that the ID Mapping
   //functions where not available at the time the object was created!!!!
   private String enterpriseId = null;
   private String user = null;
   
   private String userRegistry = "";
   /**
    * These three flags are read once, at class initialization, and are shared by every instance.
    * Later changes in McIdentityManager are not seen here.
    */
   private static boolean idMappingAvailable = McIdentityManager.isIdMappingAvailable();
   private static boolean useIdMapping = McIdentityManager.useIdMapping();
   private static boolean idMappingRequired = McIdentityManager.idMappingRequired();

   // Get copyright
   private static String getCopyright()
   {
      return "(C) Copyright Example Corp. 1999,2004";
   }

   // Note: throws an exception if user is null
   // Note: there is currently no method to initialize just the enterpriseId value
   public McUserIdentity(String user)
   throws McException
   {
      super();
      // The null user is rejected here because equals, hashCode and setToLocalUser dereference
      // user without a null check.
      if (user == null) {
         Object[] substitutions = { "1", "null", "McUserIdentity", getClass().getName() };
         throw new McException(McService.getMessage("CPFB9BE", 2, substitutions));
      }
      this.user  = user;
      // The registry is only recorded when mapping is available. Otherwise it keeps the "" marker.
      if (McUserIdentity.idMappingAvailable) {
         userRegistry = McIdentityManager.getLocalUserRegistry();
         try {
            // Any lookup failure, including an Error, leaves enterpriseId null. The object is
            // still usable through the plain user name.
            enterpriseId = McIdentityManager.getIdentity(user, null);
         }
         catch (Throwable t) {
            // if no Identity exist for the user... so be it!
            enterpriseId = null;
         }
      }
   }

   /**
      Method used by a client application to get the user's identity value from the identifying object.
      @return the user's identity string.
      @exception McException A platform related exception.

      @see McCopyable
      @see McUserIdentity
   **/
   public String getEnterpriseId() 
   throws McException
   {
      // This is null when mapping was unavailable or no identity was found for the user.
      return enterpriseId;
   }

   /**
      Method used by a client application to get a valid local user name from the identifying object.
      This method does not throw an exception if an error occurs but returns the identifying user name
      to let the calling application determine the forward processing of the error.
      @return the user's local name string.
      
      @see McCopyable
      @see McUserIdentity
   **/
   public String getLocalUser()
   {
      return getLocalUser(user);
   }

   /**
      Method used by a client application to get a valid local user name from the identifying object.
      This method does not throw an exception if an error occurs but returns the provided name to let the calling application
      determine the forward processing of the error.
      @param defaultUser Provide a default name that will get returned if an error occurs.
      @return the user's local name string.

      @see McCopyable
      @see McUserIdentity
   **/
   public String getLocalUser(String defaultUser)
   {
      String returnUser;
      // use the identifying name as the user name by default
      // if an error occurs return this name
      returnUser = defaultUser;
      // If the Identity Mapping APIs are available ... 
      if (useIdMapping) {
         // A registry equal to the current local registry means the stored user is taken as
         // already valid for this platform, so no mapping call is made.
         if ((userRegistry == null) || 
             (!userRegistry.equals(McIdentityManager.getLocalUserRegistry()))) {
            try {
               returnUser = McIdentityManager.getLocalUserFromIdentity(enterpriseId);
            }
            catch (McException me) {
               // If an error occurs then return default user name
               returnUser = defaultUser;
            }
         }
      }
      return returnUser;
   }

   /**
      Method used by a client application to get a valid local user name from the identifying object.
      This method throws an exception if an error occurs and forces the calling application to do the
      forward processing of the error.
      @return the user's local name string.
      @exception McException A platform related exception.

      @see McCopyable
      @see McUserIdentity
   **/
   public String getLocalUserStrict()
   throws McException
   {
      String returnUser = user;
      if (useIdMapping) {
         if ((userRegistry == null) || 
             (!userRegistry.equals(McIdentityManager.getLocalUserRegistry()))) {
            // if the user Registry is equal then we assume our mapping is good
            try {
               returnUser = McIdentityManager.getLocalUserFromIdentity(enterpriseId);
            }
            catch (McException me) {
               // Errors carrying CPFB9AC always propagate, whether or not mapping is required;
               // every other mapping failure goes through the checks below.
               if (me.containsErrorId("CPFB9AC")) throw me;
               // If the mapping is required, fail when an invalid enterpriseId occurs
               if (idMappingRequired) {
                  Object[] substitutions = { "getLocalUserStrict", "McUserIdentity" };
                  throw new McException(McService.getMessage("CPFB945", 2, substitutions));
               }
               returnUser = user;
            }
         }
      }
      return returnUser;
   }

   /**
      Method used by a client application to force the object to get the latest local values from the 
      network user registry using the capabilities of the Enterprise Identity Mapping services.
      If the Id Mapping APIs are not installed then only the user registry value is reset.
      <p>Note: the key values in this object are only updated when the object is initialized, this method is called,
      or the caller triggers a new id mapping on a new platform (e.g. local platform vs server platform)
      @return a boolean value indicating whether any of the object's values have been changed.
      @exception McException A platform related exception.

      @see McCopyable
      @see McUserIdentity
   **/
   public boolean setToLocalUser()
   throws McException
   {
      boolean changed = false;
      String tempUser;
      String tempEnterpriseId = null;
      if (idMappingAvailable) {
         if ((userRegistry == null) || 
             (!userRegistry.equals(McIdentityManager.getLocalUserRegistry()))) {
            userRegistry = McIdentityManager.getLocalUserRegistry();
            changed = true;
         }
         // Without mapping in use, the user name is the source and enterpriseId is recomputed from
         // it. With mapping in use, enterpriseId is the source and the user name is refreshed from
         // it.
         if (!useIdMapping) {
            if (enterpriseId != null) {
               try {
                  tempEnterpriseId = McIdentityManager.getIdentity(user, null);
                  // A null lookup result also counts as a change and clears enterpriseId.
                  if (!enterpriseId.equals(tempEnterpriseId)) {
                     changed = true;
                     enterpriseId = tempEnterpriseId;
                  }
               }
               catch (Throwable t) {
                  enterpriseId = null;
                  changed = true;
               }
            }
            else {  // enterpriseId is null
               try {
                  // This is reported as a change whenever the lookup returns without throwing,
                  // even if it returns null.
                  enterpriseId = McIdentityManager.getIdentity(user, null);
                  changed = true;
               }
               catch (Throwable t) {
                  //ignore this error it's expected behavior
               }            
            } 
         }
         else {  // useIdMapping is true
            if (enterpriseId != null) {
               try {
                  // A failed reverse lookup leaves both user and enterpriseId unchanged.
                  tempUser = McIdentityManager.getLocalUserFromIdentity(enterpriseId);
                  if (!user.equals(tempUser)) {
                     changed = true;
                     user = tempUser;
                  }
               }
               catch (Throwable t) {
                  //ignore this error it's expected behavior
               }
            }
            else {  // enterpriseId is null
               try {
                  enterpriseId = McIdentityManager.getIdentity(user, null);
                  changed = true;
               }
               catch (Throwable t) {
                  //ignore this error it's expected behavior
               }            
            } 
         }
      }
      else {  // id mapping is not available
         // With mapping unavailable, the registry is reset to the "" marker so the object records
         // that no mapping applies.
         if ((userRegistry == null) || (!userRegistry.equals(""))) { // assumed id mapping OFF
            changed = true;
            userRegistry="";
         }
      }
      return changed;
   }

   public Object deepCopy()
   throws McException
   {
      try {
         // The fields are reassigned explicitly after the shallow clone. They are immutable
         // Strings, so sharing the references is enough for a deep copy.
         McUserIdentity obj = (McUserIdentity) super.clone();
         obj.enterpriseId = this.enterpriseId;
         obj.user = this.user;
         obj.userRegistry = this.userRegistry;
         return obj;
      }
      catch (Throwable t) {
         Object[] substitutions = { this.getClass().getName() };
         throw new McException(McService.getMessage("CPFB9B4", 2, substitutions), t);
      }
   }

   @Override
   public Object clone()
   throws CloneNotSupportedException
   {
      try {
         // Any failure is logged and rethrown as CloneNotSupportedException to fit the
         // Object.clone signature.
         return deepCopy();
      }
      catch (Throwable t) {
         Object[] substitutions = { this.getClass().getName() };
         McService.log(new McException(McService.getMessage("CPFB9B4", 2, substitutions), t));
         if(McTrace.isTraceErrorOn()) McTrace.logError("McUserIdentity.clone",this.toString(),t);
         throw new CloneNotSupportedException("McUserIdentity.clone has failed");
      }
   }

   @Override
   public boolean equals(Object obj)
   {
      if (obj instanceof McUserIdentity) {
         McUserIdentity objUser = (McUserIdentity) obj;
         // Identities are compared by enterpriseId only when mapping is in use and both ids exist.
         // If both exist and differ, the result is false even when the user names match.
         if (useIdMapping && 
             (objUser.enterpriseId != null) && (this.enterpriseId != null)) {
            if (this.enterpriseId.equals(objUser.enterpriseId)) {
               return true;
            }
         }
         else if (this.user.equals(objUser.user)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int hashCode()
   {
      // with id mapping, equal objects may differ in user or enterpriseId
      if (useIdMapping) return 0;
      // Under mapping the hash is constant 0, so hash-based collections fall back to equals for
      // every lookup.
      return user.hashCode();
   }

}

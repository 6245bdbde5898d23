package com.ibm.mc.client.activity.service;

import com.ibm.mc.client.activity.McResultIfc;
import com.ibm.mc.client.util.McException;

/**
 * McSwitchable is the interface used to on and off switch the service.
 *
*/
public interface McSwitchable {
/**
 * The static attribute copyright contains copyright information.
 */
  static final String copyright = "(C) Copyright Example Vendor 1999,2004";

   /**
   * Switches the service on.
	 * @throws McException
	 * @see McClientBundleIfc
	 */
        void on() throws McException;
  /** Switches the service on including passing parameters to the service activity.
	 * @param parameters  that will be used on the on request
	 * @param parameterClassNames
	 * @throws McException
	 * @see McClientBundleIfc
	 */
          void on(Object[] parameters, String[] parameterClassNames) throws McException ;

  /**
    * Switches the service on, trigger the activity and wait (block) until it has ended.
    * @param parameters  that will be used on the on request
		* @param parameterClassNames
		* @return  McResultIfc
    * @exception  McException
		* @see McClientBundleIfc
     */
          McResultIfc onSync(Object[] parameters, String[] parameterClassNames) throws McException ;

		/**
		 * Switches the service off.
		 * @throws McException
		 * @see McClientBundleIfc
		 */
        void off() throws McException;
  /**
	 * Switches the service off including passing the runtime parameters to the service activity.
	 * @param parameters  that will be used on the on request
	 * @param parameterClassNames
	 * @throws McException
	 * @see McClientBundleIfc
	 */
          void off(Object[] parameters, String[] parameterClassNames)
             throws McException;

}

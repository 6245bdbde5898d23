package com.ibm.mc.client.notification;

import com.ibm.mc.client.McConnectionIdentifier;
import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;

import java.util.EventListener;
import java.util.Vector;

/**<p>Management Collaboration Object Updates can be observed by interested 
 * parties.  These parties can choose to be notified about updates based 
 * on the resulting aspect of the event.  Listeners are kept together with 
 * the {@link com.ibm.mc.client.notification.McAspectIfc} objects they 
 * registered for.</p>
 *
 * <p>Each observer is maintained individually with the set of aspects that it 
 * wishes to see.</p>
 *
 * <p>In the event that this is a client the listener should be an 
 * <code>EventListener</code> or a <code>McRemoteListener</code> if the 
 * listener resides on another machine.  A remote listener is registered 
 * together with a connection identifier which identifies the client that 
 * registered it.</p>
 *
 * @see com.ibm.mc.client.McClientBundleIfc
 */
public class McObserverList {
    
    private static String getCopyright()
    {
      return "(C) Copyright Sample Vendor 1999,2004";
    }

    /**<p>Maintain a vector of observer entries.</p>
     */
    private Vector observers;

    /**<p>Create a default McObserverList with a default size of 10.</p>
     */
    public McObserverList() {
        observers = new Vector(10);
    }

    /**<p>Create a default McObserverList with a specified size</p>
     *
     * @param optimalSize The optimal size of the initial vector
     */
    public McObserverList(int optimalSize) {
        observers = new Vector(optimalSize);
    }

     private final static int ASPECTNOTFOUND = -1;
     
    /**<p>Find the position of the aspect in the specified aspect vector.</p>
     *
     * <p>The update ID's will be used to identify the equality of two aspects.</p>
     *
     * @param asp the aspect to be found in the vector
     * @param aspects the vector of aspects
     * 
     * @return The index of the entry in the vector, or -1 if it was not found
     */
     private int findAspect(McAspectIfc asp, Vector aspects) {
        int sz = aspects.size();
        McAspectIfc curAsp = null;
        int result = ASPECTNOTFOUND; 
        int j = 0;
        if (asp != null && aspects != null && sz != 0) {
            while (j < sz) {
                curAsp = (McAspectIfc) aspects.elementAt(j);
                if (asp.getUpdateId().equals(curAsp.getUpdateId())) {
                    result = j;
                    break;
                }
                j++;
            }
        }    
   
        return result;
    }

    /** <p>Internal method to add an observer to the vector of observers.</p>
     * 
     * @param observer the object that will be notified if the
     *        aspect is set
     * @param aspect the aspect that will determine the update
     */
    private void addAspect(Object observer, McConnectionIdentifier id, McAspectIfc aspect) {
       
        McObserverListEntry entry = findEntry(observer);
        if (entry == null) {
            entry = new McObserverListEntry(observer, id, aspect);
            observers.addElement(entry);
        }
        else {
            int aspIndex = findAspect(aspect, entry.aspects); 
            if (aspIndex == ASPECTNOTFOUND) {
                entry.aspects.addElement(aspect);
            }
            else {
                entry.aspects.setElementAt(aspect, aspIndex); // remember, this is a reference
            }
        }
        
    }
    
    /**<p>Removes an aspect from the list of aspects.</p>
     * 
     * @param observer locates the entry in the observers vector
     * @param aspect locates the aspect in the entry's aspects vector
     */
    private void removeAspect(Object observer, McAspectIfc aspect) {
        McObserverListEntry entry = findEntry(observer); 
        if (entry != null) {
            int aspIndex = findAspect(aspect, entry.aspects);
            if (aspIndex != ASPECTNOTFOUND) {
                entry.aspects.removeElementAt(aspIndex);
                // if there are no more aspects then delete the whole row.
                if (entry.aspects.isEmpty()) {
                    observers.removeElement(entry);
                }
            }  
        }
    
    }

    /**<p>Helper method to find the entry in the list of entries that 
     * corresponds to the specified observer.</p>
     *
     * @param observer identifies the observer whose entry should be found
     * 
     * @return the entry found, or null if it is not found
     */
    private McObserverListEntry findEntry(Object observer) {
        McObserverListEntry result = null;
        if (observer != null) {
            int size = observers.size();
            
            for (int i = 0; i < size; i++) {
                McObserverListEntry curEntry = (McObserverListEntry) observers.elementAt(i);
                if (curEntry.observer.equals(observer)) {
                    result = curEntry;
                    break;
                }
            }
        }    
        
        return result;
    }
   
    /**
     * <p>Determine if the observer list is empty.</p>
     * 
     * @return true if the list is empty (i.e. - no observers have been added), 
     *              false otherwise
     */
    public synchronized boolean isEmpty() {
        return observers.isEmpty();
    }

    /**
     * <p>Returns the number of observers in the list.</p>
     * 
     * @return the number of elements in the list
     */
    public synchronized int size() {
        return observers.size();     
    }

    /**
     * <p>Add an observer to this list.  This method allows you to add a 
     * observable listener, and to specify the aspects that this listener 
     * should see.</p>
     * 
     * <p>When this method is called, each observer needs to specify the 
     * aspect that is to be changed in order to be notified of an update to 
     * an object.  The observer will not be notified if the aspect does not 
     * match one in this list, and the <code>#update()</code> method will not 
     * be called.</p>
     * 
     * @param observer the new observer to be added.
     * @param aspect the aspect that, when set, will  cause this observer
     *        to be notified
     *        
     * @throws com.ibm.mc.client.util.McException if the observer or aspect
     *         parameters are <code>null</code>.
     */
    public synchronized void addObserver(EventListener observer, McAspectIfc aspect) throws McException {
    
        if (observer == null) {
             Object[] subs = {"1","null","addObserver",getClass().getName()};
             throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        
        if (aspect == null) {
             Object[] subs = {"2","null","addObserver",getClass().getName()};
             throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        addAspect(observer, null, aspect);
    }
    
    /**
     * <p>Add an observer to this list.  This method allows you to add a 
     * observable listener, and to specify the aspects that this listener 
     * should see.</p>
     * 
     * <p>When this method is called, each observer needs to specify the 
     * aspect that is to be changed in order to be notified of an update to 
     * an object.  The observer should specify a set of aspects, any one of which 
     * will cause it to be notified when a corresponding aspect is set. </p>
     * 
     * @param observer the new observer to be added.
     * @param aspects the aspects that, when set, will  cause this observer
     *        to be notified
     *        
     * @throws com.ibm.mc.client.util.McException if the observer or aspect
     *         parameters are <code>null</code>.
     */
    public synchronized void addObserver(EventListener observer, Vector aspects) 
        throws McException {
        if (observer == null) {
            Object[] subs = {"1","null","addObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
        if (aspects != null && aspects.size() != 0) {
            for (int i = 0; i < aspects.size(); i++) {
                if (!(aspects.elementAt(i) instanceof com.ibm.mc.client.notification.McAspectIfc)) {
                    Object[] subs = {"2", McException.parmStr(aspects),
                    "com.ibm.mc.client.notification.McAspectIfc","addObserver", getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9A4", 2, subs));
                }
            }
            
            for (int i = 0; i < aspects.size(); i++) {
                addAspect(observer, null, (McAspectIfc) aspects.elementAt(i));
            }
        } else {
            Object[] subs = {"2", McException.parmStr(aspects),"addObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
            
        }
    }    
    
    /**
     * <p>Add an observer to this list.  This method allows you to add a 
     * observable remote listener, and to specify a connection identifier for 
     * the client originating the registration, and to specify the aspects that 
     * this listener should see.</p>
     *
     * <p>When this method is called, each observer needs to specify the
     * aspect that is to be changed in order to be notified of an update to
     * an object.  The observer will not be notified if the aspect does not
     * match one in this list, and the <code>#update()</code> method will not
     * be called.</p>
     *
     * @param observer the new observer to be added.
     * @param connId the connection id that identifys the client making 
     *        the remote request and remote connection.
     * @param aspect the aspect that, when set, will  cause this observer
     *        to be notified
     *
     * @throws com.ibm.mc.client.util.McException if the observer, connection id 
     *         or aspect parameters are <code>null</code>.
     */
    public synchronized void addObserver(McRemoteListener observer,
                                         McConnectionIdentifier connId,
                                         McAspectIfc aspect)
                                         throws com.ibm.mc.client.util.McException{

        if (observer == null) {
            Object[] subs = {"1","null","addObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if (connId == null) {
            Object[] subs = {"2","null","addObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if (aspect == null) {
            Object[] subs = {"3","null","addObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        addAspect(observer, connId, aspect);
    }

    /**
     * <p>Add an observer to this list.  This method allows you to add a 
     * observable remote listener, and to specify a connection identifier for 
     * the client originating the registration, and to specify the aspects that 
     * this listener should see.</p>
     *
     * <p>When this method is called, each observer needs to specify the
     * aspect that is to be changed in order to be notified of an update to
     * an object.  The observer should specify a set of aspects, any one of which 
     * will cause it to be notified when a corresponding aspect is set. </p>
     *
     * @param observer the new observer to be added.
     * @param connId the connection id that identifys the client making 
     *        the remote request and remote connection.
     * @param aspects the aspects for a given Mc object that, when set, will 
     *        cause this observer to be notified
     *
     * @throws com.ibm.mc.client.util.McException if the observer, connection id 
     *         or aspects parameters are <code>null</code>.
     */
    public synchronized void addObserver(McRemoteListener observer,
                                         McConnectionIdentifier connId,
                                         Vector aspects)
                                           throws com.ibm.mc.client.util.McException{

        if (observer == null) {
            Object[] subs = {"1","null","addObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }

        if (connId == null) {
            Object[] subs = {"2","null","addObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE", 2, subs));
        }
        if (aspects != null && aspects.size() != 0) {
            for (int i = 0; i < aspects.size(); i++) {
                if (!(aspects.elementAt(i) instanceof com.ibm.mc.client.notification.McAspectIfc)) {
                    Object[] subs = {"2", McException.parmStr(aspects),
                    "com.ibm.mc.client.notification.McAspectIfc","addObserver", getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9A4", 2, subs));
                }
            }

            for (int i = 0; i < aspects.size(); i++) {
                addAspect(observer, connId, (McAspectIfc) aspects.elementAt(i));
            }
        } else {
            Object[] subs = {"3", McException.parmStr(aspects),"addObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));

        }
    }

    /**<p>Removes a specified observer for changes associated with a 
     * particular aspect.  If this observer has no more aspects listed then 
     * no more notifications will be sent to it.</p>
     *
     * @param observer the object to identify to remove
     * @param aspect the aspect for this object that this observer is no 
     *        longer interested in.
     *          
     * @throws com.ibm.mc.client.util.McException if the observer or aspect
     *         parameters are <code>null</code>.
     */
    public synchronized void removeObserver(EventListener observer, McAspectIfc aspect)
     throws com.ibm.mc.client.util.McException {
    
        if (observer == null) {
            Object[] subs = {"1","null","removeObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE",2,subs));
        }
        
        if (aspect == null) {
            Object[] subs = {"2","null","removeObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE",2,subs));
        }

        // remove the entry from the desired category
        removeAspect(observer, aspect);

    }
    
    /**<p>Removes a specified observer for changes associated with a 
     * a vector of aspects.</p>
     *
     * @param observer the object to identify to remove
     * @param aspects the (vector) aspects for this object that this observer is no 
     *        longer interested in.
     *            
     * @throws com.ibm.mc.client.util.McException if the observer or aspect
     *         parameters are <code>null</code>.
     */
    public synchronized void removeObserver(EventListener observer, Vector aspects)
     throws com.ibm.mc.client.util.McException {
    
        if (observer == null) {
            Object[] subs = {"1","null","removeObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        
        if (aspects != null && aspects.size() != 0) {
            for (int i = 0; i < aspects.size(); i++) {
                if (!(aspects.elementAt(i) instanceof com.ibm.mc.client.notification.McAspectIfc)) {
                    Object[] subs = {"2", McException.parmStr(aspects),
                    "com.ibm.mc.client.notification.McAspectIfc","removeObserver", getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9A4", 2, subs));
                }
            }
            
            for (int i = 0; i < aspects.size(); i++) {
                removeAspect(observer, (McAspectIfc) aspects.elementAt(i));
            }
        } else {
            Object[] subs = {"2", McException.parmStr(aspects),"removeObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                
        }
    }
    
    /**<p>Removes a specified observer.  No longer listening to any aspects 
     * for that listener.</p>
     *
     * @param observer the listener to be removed
     *        
     */
    public synchronized void removeObserver(EventListener observer) {
         if (observer != null) {
             McObserverListEntry entry = findEntry(observer);
             if (entry != null) {
               observers.removeElement(entry);
              }
         }
     }

    /**
     * <p>Removes the specified aspect from the specified remote listener.</p>
     *
     * @param observer the listener to be removed
     * @param aspect - the aspect to remove
     *
     * @throws McException if the listener or aspect specified is null.
     */
    public synchronized void removeObserver(McRemoteListener observer,
            McAspectIfc aspect) throws McException
    {
        if (observer == null) {
            Object[] subs = {"1","null","removeObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE",2,subs));
        }

        if (aspect == null) {
            Object[] subs = {"3", McException.parmStr(aspect),"removeObserver",getClass().getName()};
            throw new McException (McService.getMessage("CPFB9BE",2,subs));
        }

        // remove the entry from the desired category
        removeAspect(observer, aspect);

    }

    /**
     * <p>Removes the specified aspects from the specified remote listener.</p>
     *
     * @param observer the listener to be removed
     * @param aspects - the aspects to remove
     *
     * @throws McException if the listener specified is null, or the aspects 
     *         are null, empty or not all aspects.
     */
    public synchronized void removeObserver(McRemoteListener observer,
            Vector aspects) throws McException
    {
        if (observer == null) {
            Object[] subs = {"1","null","removeObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }

        if (aspects != null && aspects.size() != 0) {
            for (int i = 0; i < aspects.size(); i++) {
                if (!(aspects.elementAt(i) instanceof com.ibm.mc.client.notification.McAspectIfc)) {
                    Object[] subs = {"2", McException.parmStr(aspects),
                    "com.ibm.mc.client.notification.McAspectIfc","removeObserver", getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9A4", 2, subs));
                }
            }

            for (int i = 0; i < aspects.size(); i++) {
                removeAspect(observer, (McAspectIfc) aspects.elementAt(i));
            }
        } else {
            Object[] subs = {"2", McException.parmStr(aspects),"removeObserver",getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));

        }
    }

   /**<p>Removes a specified observer.  No longer listening to any aspects
    * for that listener.</p>
    * 
    * @param observer the listener to be removed
    *        
    */
    public synchronized void removeObserver(McRemoteListener observer) {
        if (observer != null) {
            McObserverListEntry entry = findEntry(observer);
            if (entry != null) {
              observers.removeElement(entry);
             }
        }
    }

    /**<p>Removes a specified vector of observers.  No longer listening to any aspects 
     * for those listeners.</p>
     *
     * @param observersToDelete a vector of observers to remove
     * 
     * @throws com.ibm.mc.client.util.McException if the vector is null or empty, or one of the 
     *         elements in the Vector does not represent an observer (i.e. Null).
     */
    public synchronized void removeObservers(Vector observersToDelete) throws com.ibm.mc.client.util.McException {
        int size = 0;
        if (observersToDelete != null && (size = observersToDelete.size()) != 0) {
            // check the vector
            for (int i = 0; i < size; i++) {
                if (observersToDelete.elementAt(i) == null) {
                    Object[] subs = {"1", McException.parmStr(observersToDelete),
                    "removeObserver", getClass().getName()};
                    throw new McException(McService.getMessage("CPFB9BE", 2, subs));
                }
            }
            for (int i = 0; i < size; i++) {
                McObserverListEntry entry = findEntry(observersToDelete.elementAt(i));
                if (entry != null) {
                  observers.removeElement(entry);
                 }
            }    
        }
        else {
            Object[] subs = {"1", McException.parmStr(observersToDelete),
            "removeObserver", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
    }

    /**<p>Removes all observers registered for the specified connection, no 
     * longer listening to any aspects for that connection.</p>
     *
     * @param connId connection Id for the observers that should be removed
     *        
     * @throws McException if the connId is null
     */
    public synchronized void removeObservers(McConnectionIdentifier connId) throws McException {
        if (connId == null) {
            Object[] subs = {"1", McException.parmStr(connId),
            "removeObserver", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
            int size = observers.size();
            for (int i = 0; i < size; i++) {
                McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
                    if (connId.equals(entry.connId)) {
                        observers.removeElementAt(i);
                        i--; // account for the size change.
                        size--;
                    }
            }
    }

    /**<p>Returns an vector of unique aspects for which observers are 
     * interested in receiving updates.</p>
     *
     * @return The vector of aspects 
     */
    public synchronized Vector getAspects() throws McException {

        McObserverListEntry entry = null;
        Vector result = null;
        int size = observers.size();
        if (size == 0) {
            result = new Vector(1);
        }
        else {
            result = new Vector((size+1)*2);
        }
        for (int i = 0; i < size; i++) {
            McAspectIfc curAsp = null;
            entry = (McObserverListEntry) observers.elementAt(i);
            int sz = entry.aspects.size();
            for (int j = 0; j < sz; j++) {
               curAsp = (McAspectIfc) entry.aspects.elementAt(j);
               if (curAsp != null && findAspect(curAsp, result) == ASPECTNOTFOUND) {
                   result.addElement(curAsp);
               } 
            }
        }    
        return result;
    }
    
    /**<p>Returns an vector of aspects for which observers are 
     * interested in receiving updates for the specified update Id.  At most one 
     * aspect is returned per observer.</p>
     *
     * <p>This method will always return a non-null result, but perhaps an empty vector.</p>
     *
     * @param updateId The update ID for which to obtain aspects 
     * 
     * @return The vector of aspects 
     * 
     * @throws McException if <code>updateId</code> is <code>null</code>
     */
    public synchronized Vector getAspectsForUpdateId(String updateId) throws com.ibm.mc.client.util.McException {
       
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);
        
        if (updateId == null) {
            Object[] subs = {"1", "null",
            "getAspectsForUpdateId", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));       
        }
        for (int i = 0; i < size; i++) {
            McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
            int sz = entry.aspects.size();
            for (int j = 0; j <sz; j++) {
                McAspectIfc asp = (McAspectIfc) entry.aspects.elementAt(j);
                if (updateId.equals(asp.getUpdateId())) {
                    result.addElement(asp);
                    break; // go on to the next observer
                }
            }
        }    
        return result;
    }


    /**<p>Returns an vector of observers who have an aspect matching the 
     * specified updateId.</p>
     * 
     * <p>This method will always return a non-null result, but perhaps an empty vector.</p>
     *
     * @param updateId The update Id 
     * 
     * @return The vector of observers that match the update Id  
     * 
     * @throws McException if <code>updateId</code> is <code>null</code>
     */
    public synchronized Vector getObserversForUpdateId(String updateId) throws com.ibm.mc.client.util.McException {
               
        if (updateId == null) {
            Object[] subs = {"1", "null",
            "getObserversForUpdateId", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));                   
        }   
        
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);
        
        for (int i = 0; i < size; i++) {
            McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
            int sz = entry.aspects.size();
            for (int j = 0; j <sz; j++) {
                McAspectIfc asp = (McAspectIfc) entry.aspects.elementAt(j);
                if (updateId.equals(asp.getUpdateId())) {
                    result.addElement(entry.observer);
                    break; // go on to the next observer
                }
            }
        }    
        return result;
    }

    
    /**<p>Obtain a vector of observers that need to be notified of the 
     * specified update.  The first aspect of each observer that matches the 
     * update id of the target decides whether that observer should see this 
     * particular notification.</p>
     * 
     * <p>This method will always return a non-null result, but perhaps an empty vector.</p>
     * 
     * @throws McException if <code>aTarget</code> is <code>null</code>
     */
    public synchronized Vector getObserversToBeNotified(McUpdateIfc aTarget) throws com.ibm.mc.client.util.McException {
       
        if (aTarget == null) {
            Object[] subs = {"1", "null",
            "getObserversToBeNotified", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));       
        }
        
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);

        String target = aTarget.getUpdateId(); 
        for (int i = 0; i < size; i++) {
            McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
            int sz = entry.aspects.size();
            for (int j = 0; j <sz; j++) {
                McAspectIfc asp = (McAspectIfc) entry.aspects.elementAt(j);
                if (target.equals(asp.getUpdateId())) {
                    if (asp.shouldNotifyListener(aTarget) == true) {
                        result.addElement(entry.observer);
                    }
                    break; // go on to the next observer
                }
            }
        }    
        return result;
    }
    
    
    /**<p>Obtain a vector of McObserverAspectPairs where the update id for 
     * the aspect in the pair is for the specified update id.  Or put 
     * another way, the desire is to find all the listeners that are registered 
     * for the given aspect.</p>
     * 
     * <p>This method will always return a non-null result, but perhaps an empty vector.</p>
     * 
     * <p>If the specified update id is null, then an McException is thrown.</p>
     */
    public synchronized Vector getObserverAspectPairsForUpdateId(String updateId) throws com.ibm.mc.client.util.McException {
               
        if (updateId == null) {
            Object[] subs = {"1", "null",
            "getObserverAspectPairsForUpdateId", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));       
        
        }   
        
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);
        
        for (int i = 0; i < size; i++) {
            McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
            int sz = entry.aspects.size();
            for (int j = 0; j <sz; j++) {
                McAspectIfc asp = (McAspectIfc) entry.aspects.elementAt(j);
                if (updateId.equals(asp.getUpdateId())) {
                    McObserverAspectPair pair = new McObserverAspectPair(entry.observer, asp);
                    result.addElement(pair);
                    break; // go on to the next observer
                }
            }
        }    
        return result;
    }
    
    /**<p>Obtain a vector of observers associated with the specified connectionId.</p>
     * 
     * <p>This method will always return a non-null result, but perhaps an empty vector.</p>
     */
    public synchronized Vector getObserversByConnectionId(McConnectionIdentifier id)  {
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);
        if (id != null) {
            for (int i = 0; i < size; i++) {
                McObserverListEntry entry = (McObserverListEntry) observers.elementAt(i);
                if (id.equals(entry.connId))
                   result.addElement(entry.observer);
            }    
        }
        return result;        
    }

    /**<p>Obtain a vector of the distinct connection Ids that have observers 
     * associated with them.</p>
     */
    public synchronized Vector getObserverConnectionIds()  {
        Vector result = null;
        int size = observers.size();
        result = new Vector(size+1);
        for (int i = 0; i < size; i++) {
            McObserverListEntry entry =
                            (McObserverListEntry) observers.elementAt(i);
            // If the connection is not null and the result vector does not
            // already contain the specified id, then add it to the vector.
            if (entry.connId != null && result.contains(entry.connId) == false)
            {
                result.addElement(entry.connId);
            }
        }
        return result;
    }

    /**
     * This method returns the associated connection id based on a
     * remote observer.
     *
     * @param observer - observer whose connection id will be looked up
     * @return McConnectionIdentifier or null if the observer was not found
     *
     * @throws McException if the observer is null
     */
    public synchronized McConnectionIdentifier getConnectionId(McRemoteListener observer)throws McException {
        if (observer == null) {
            Object[] subs = {"1", "null",
            "getConnectionId", getClass().getName()};
            throw new McException(McService.getMessage("CPFB9BE", 2, subs));
        }
        McObserverListEntry entry = findEntry(observer);
        if (entry != null) {
            return entry.connId;
        }
        else {
            return null;   //observer was not found
        }
    }

    /**<p>Helper class that holds both the observer and the aspects that it 
     * is interested in.</p>
     */
    private class McObserverListEntry {
        public McObserverListEntry(Object obs, McAspectIfc initialAspect) {
            observer = obs;
            aspects = new Vector(5);
            aspects.addElement(initialAspect);
        }
        
        public McObserverListEntry(Object obs, McConnectionIdentifier id, McAspectIfc initialAspect) {
            observer = obs;
            aspects = new Vector(5);
            aspects.addElement(initialAspect);
            connId = id;
        }

        public Object observer;

        public McConnectionIdentifier connId=null;  // associated with remote client only

        public Vector aspects;
    }
    
    

}

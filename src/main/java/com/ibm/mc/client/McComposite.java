package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Objects of this class can contain other Objects.
 * 
 */
public class McComposite implements McComposeable, java.io.Serializable
{
    /**
     * serialversion uid for this class
     */
    static final long serialVersionUID = 5447011905716825545L;        
	/**
	 * the hastable of our children
	 */
	protected Hashtable children = null;
    
    private static String getCopyright()
    {
        return "(C) Copyright Sample Vendor 1999,2004";
    }

    /**
     * Constants
     */
    private final float LOAD_FACTOR = (float) 0.6;
    
	public McComposite()
	{
		// With a load factor of 0.6, a capacity of 51 gives a threshold of 30, so the table first
		// rehashes when the 31st child is added.
		children = new Hashtable(51, LOAD_FACTOR); //init with capacity 51 and our load factor
	} 
    
    /**
     * Adds a child to the components list.
     * @param keyID The key that will identify this child.
     * @param child The child to be added.
     * @exception McException
     */
    public void addChild(Object keyID, Object child) throws McException
    {
    	// A second child under the same key replaces the first. Hashtable throws
    	// NullPointerException for a null key or child.
    	children.put( keyID,  child);    	
    }    
    
    /**
     * Removes a specified child from the list.
     * @param keyID key to identify the specified child.
     * @return Object removed child's instance if it exists.
     * @exception McException
     */
    public Object removeChild(Object keyID) throws McException
    {
    	// Returns null when no child has this key.
    	return children.remove(keyID);    	
    }
    
    /**
     * Removes all children.
     * @exception McException
     */
    public void removeAllChildren() throws McException
    {
    	// Entries are removed while the key enumeration is live; Hashtable enumerations from
    	// keys() are not fail-fast, so this does not throw. Nested composites are emptied too,
    	// even if another parent still holds them.
    	Enumeration allKeys = null;
    	Object childKey = null;    	
    	
    	// Get all the element keys and for all those elements that are collections iterate and repeat
    	allKeys = children.keys();    		// Gets all the children keys    			
	
		// Iterate all the children keys and if a child is complex remove its children if not just remove from the hashtable			
		while (allKeys.hasMoreElements())
	        {
	        	// Get the child key and the actual child
	        	childKey = allKeys.nextElement();    // Get the key
	    		Object child = children.get(childKey);
	        	// Check if it's complex   
	        	if (child instanceof McComposeable)
	        	{					
	        		// Cast as a composite
	        		((McComposeable)child).removeAllChildren(); // Recursive call to remove the children from the child
	        		// Now remove the child itself
	        		removeChild(childKey);
	        	}//endif we have a child composite        	
	        	else
	        	{
	        		     // If the child is a simple one remove it right beyond
	        			removeChild(childKey);        			
	        	}//endif it's a simple child	        	
		    } // repeat for all the children keys		    
    }

    /**            
     * Returns the number of children in the list.
     * @return int
     * @exception McException
     */
    public int getNumberOfChildren() throws McException
    {
    	return children.size();
    }    
    
    /**
     * If there are any nested (complex- McComposable) children, get all simple
     * descendents of this composite and count them.
     * @return int count
     * @exception McException
     */
    public int getNumberOfSimpleDescendents() throws McException
    {
    	// Counts repeats: a simple child reachable through two composites is counted twice.
    	return getAllSimpleDescendents().size(); 
    }

    /**
     * If there are any nested (complex- McComposable) children, get all simple
     * descendents of this composite and count them.
     * <p>
     * Gets one occurrence of the non-unique descendents
     * @return int count of simple unique descendents
     * @exception McException
     */
    public int getNumberOfSimpleUniqueDescendents() throws McException
    {
    	// Uniqueness is by key, not identity: different objects stored under equal keys count
    	// once.
    	return getAllSimpleUniqueDescendents().size(); 
    }
    
    /**
     * Checks to see if the list of children contains this one.
     * @param keyID key to identify the specified child.
     * @return boolean True if the list contains this child.
     * @exception McException
     */
    public boolean containsChild(Object keyID) throws McException
    {    	
    	return children.containsKey(keyID);
    }    

    /**
     * Finds a simple child node in the tree and returns it.
     * The child could be in any level in the tree.
     * We return only simple children.
     * <p>
     * Before we locate the child, we remove all duplicate nodes. 
     * @return Object the simple child
     * @param keyID The key of the simple child           
     * @exception McException
     */
    public Object findSimpleDescendent(Object keyID) throws McException
    {
    	
    	// Rebuilds the whole keyed table on each call, so cost grows with the tree. Returns null
    	// when the key is absent, and also for a key that names a composite, since composites are
    	// replaced by their descendants.
    	return getKeyedSimpleDescendents().get(keyID); 
    	
    }

    /**
     * Finds a first level child and returns it.
     * 
     * @param keyID The ID of the first level child
     * @return Object the child
     * @exception McException
     */
    public Object findChild(Object keyID) throws McException
    {    	    	
    	return children.get(keyID);
    }    
    
    /**
     * Returns a list of all the children.
     * @return Vector
     * @exception McException
     */
    public Vector getAllChildren() throws McException
    {
    	Vector allChildren = new Vector(children.size() + 1);
    	Enumeration allElements = null;    	
    	
    	if (children.isEmpty() == false)
    	{    		
    		// Order follows Hashtable enumeration, not insertion order.
    		allElements = children.elements();
	        // Get all the children
    		while (allElements.hasMoreElements())
    		{
    			// Add it to the list
	        	allChildren.addElement(allElements.nextElement());    		
    		}
    	}//endif no children collections
    	
    	return allChildren;
    }
    
    /**
     * Returns a list of all the children's keys.
     * This method doesn't go into depth all the descendents.
     * It only returns the first level children keys
     * 
     * @return Vector
     */
    public Vector getAllChildrenKeys() throws McException
    {
    	Vector allKeys = new Vector(children.size() + 1);
    	Enumeration allElements = null;    	
    	
    	if (children.isEmpty() == false)
    	{    		
    		// Keys are one level deep only: a composite child's key is listed, but its children's
    		// keys are not.
    		allElements = children.keys();    		
    		// Iterate all the children keys    		
    		while (allElements.hasMoreElements())
    		{
    			// Add it to the list
	        	allKeys.addElement(allElements.nextElement());    		
    		}//endwhile
    	}//endif no children collections
    	
    	return allKeys;
    }
    
    /**
     * Returns a list of all the children. This method goes
     * through all the complex child and returns only the simple
     * ones.
     * 
     * <p>
     * @return Vector  
     * @exception McException
     */
    public Vector getAllSimpleDescendents() throws McException
    {
    	// The tree must be acyclic: a composite that contains itself, directly or through another,
    	// recurses until the stack overflows.
    	Vector allSimpleChildren = new Vector(children.size() + 1);
    	Enumeration allElements = null;
    	Object child = null;
    	
    	if (children.isEmpty() == false)
    	{
	    	//Get all the children
    		allElements = children.elements();
	    	
	    	// Iterate
	    	while (allElements.hasMoreElements())
	    	{
	    		child = allElements.nextElement();
	    		if (child instanceof McComposeable)
	    		{
	    			McComposeable cChild = (McComposeable)child;
	    			//
	    			// If it's a composite child, get all its children
	    			// 
	    			Vector complexChildren = cChild.getAllSimpleDescendents();
	    			//
	    			// Iterate and add them
	    			for (int i=0; i<complexChildren.size(); i++)
	    			{
	    				allSimpleChildren.addElement(complexChildren.elementAt(i));
	    			}//endfor the simple children in this complex child
	    		}//endif composite child
	    		else
	    		{
	    			//
	    			// Simple child, just add it
	    			//
	    			allSimpleChildren.addElement(child);
	    		}//endif simple child	    		
	    	}//endwhile more children	
    	}//endif the list is not empty
    	
    	return allSimpleChildren;
    }	
    
    
    /**
     * Returns a list of all the unique children. This method goes
     * through all the complex child and returns only the simple
     * ones.
     * <p>
     * @return Vector of all the unique simple descendents
     * @exception McException
     */
    public Vector getAllSimpleUniqueDescendents() throws McException
    {
    	// Which object survives for a duplicate key depends on enumeration order in
    	// getKeyedSimpleDescendents.
    	Vector allSimpleChildren = null;
    	
    	//
    	// Get the simple descendents into a hastable (get rid of 
    	// extraneous occurrencies of the same descendent)
    	Hashtable keyedDescendents = getKeyedSimpleDescendents();
    	// Allocate the ne vector with the right capacity
    	allSimpleChildren = new Vector(keyedDescendents.size() + 1);
    	//Get all the elements of the hashtable
    	Enumeration allElements = keyedDescendents.elements();    	
    	    	
    	// Iterate
    	while (allElements.hasMoreElements())
    	{
	    	//
	    	// Just add the child
	    	//
	    	allSimpleChildren.addElement(allElements.nextElement());	    		
	    }//endfor all the elements in the hashtable    			
    	
    	return allSimpleChildren;
    }

    
    /**
     * Returns a hashtable of all the descendents.
     * The hashtable's key is the child's key and the value
     * is the child instance (simple).
     * The reason that we use the hashtable is because we want to hash search
     * for the child objects
     * @return Hashtable
     * @exception McException
     */
    public Hashtable getKeyedSimpleDescendents() throws McException
    {
    	// Sized from the direct child count only, e.g. 4 children give (int)(4 / 0.6) + 2 = 8
    	// slots; nested descendants may exceed this and cause rehashing.
    	Hashtable keyedDescendents = null;    	
    	
    	// Allocate the hashtable    	
    	keyedDescendents = new Hashtable((int)(children.size()/LOAD_FACTOR)+2, LOAD_FACTOR);
    	//Get all the key,child pairs - We need keys here  
    	Object child = null;
    	Object key = null;
    	if (children.isEmpty() == false)
    	{
    		Enumeration keys = children.keys();
	    	
	    	// Iterate
	    	while (keys.hasMoreElements())
	    	{
	    		// Get the key
	    		key = keys.nextElement();
	    		//Get the child instance
	    		child = children.get(key);
	    		// A composite's own key is never stored, only the keys of its simple descendants.
	    		// Equal keys anywhere in the tree overwrite each other, the last enumerated
	    		// winning.
	    		if (child instanceof McComposeable)
	    		{
	    			//
	    			// If it's a composite child, get all its children
	    			// 
	    			Object cChild = null;
	    			Object cKey = null;
	    			Hashtable childDescendents = ((McComposeable)child).getKeyedSimpleDescendents();
	    			// Iterate the key/simple children and add tem to the hashtable
	    			Enumeration cKeys = childDescendents.keys();
	    			while (cKeys.hasMoreElements())
	    			{
	    				// Get the child instance and key
	    				cKey = cKeys.nextElement();
	    				cChild = childDescendents.get(cKey);    				
	    				keyedDescendents.put(cKey, cChild);	    								
	    			}//endwhile
	    		}//endif composite child
	    		else
	    		{
	    			//
	    			// Simple child, put the key and the child into the hashtable
	    			//
	    			
	    			keyedDescendents.put(key, child);	    			
	    		}//endif simple child	    		
	    	}//endwhile all the keys in the hashtable    			
    	}//endif the list is not empty
    	return keyedDescendents;
    }
    
}

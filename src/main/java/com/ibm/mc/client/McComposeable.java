package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Objects implementing this interface can contain other Objects.
 * <p>
 * These composed Objects can be simple or complex. 
 * A simple Object is defined as the object that does not implement
 * McComposable, a complex object implements it and can contain other Objects. 
 *
 */
public interface McComposeable extends java.io.Serializable, Cloneable
{
    /**
     * Copyright
     */
    static final String copyright = "(C) Copyright Sample Vendor 1999,2004";
    
    /**
     * Adds a child to the components list.
     *
     * @param key The key that will identify this child.
     * @param child The child to be added.
     */
    public void addChild(java.lang.Object key, java.lang.Object child) throws McException;
    /**
     * Removes the specified child from the list.
     * @param key key to identify the specified child.
     */
    public java.lang.Object removeChild(java.lang.Object key) throws McException;
    /**
     * Removes all children.
     */
    public void removeAllChildren() throws McException;
    /**
     * Returns the number of children in the list.
     * @return int 
     */
    public int getNumberOfChildren() throws McException;
    /**
     * If there are any nested (complex- McComposable) children, get all simple
     * descendents of this composite and count them.
     * @return int count
     */
    public int getNumberOfSimpleDescendents() throws McException;    
    /**
     * If there are any nested (complex- McComposable) children, get all simple
     * descendents of this composite and count them.
     * <p>
     * Get only one occurrence of non-undendants
     * @return int count
     */
    public int getNumberOfSimpleUniqueDescendents() throws McException;    
    /**
     * Checks to see if the list of children contains this one.
     * @param key key to identify the specified child.
     * @return boolean True if the list contains this child
     */
    public boolean containsChild(java.lang.Object key) throws McException;
    /**
     * Finds a simple child node in the tree and returns it.
     * The child could be in any level in the tree.
     * We return only simple children.
     * <p>
     * Before we locate the child, we remove all duplicate nodes.
     */
    public java.lang.Object findSimpleDescendent(java.lang.Object key) throws McException;
    /**
     * Finds a first level child and returns it.
     */
    public java.lang.Object findChild(java.lang.Object key) throws McException;
    /**
     * Returns a list of all the children.
     * @return List 
     */
    public Vector getAllChildren() throws McException;
    /**
     * Returns a list of all the children's keys.
     * This method doesn't go into depth all the descendents.
     * It only returns the first level children keys
     * @return List 
     */
    public Vector getAllChildrenKeys() throws McException;
    /**
     * Returns a list of all the children. This method goes
     * through all the complex child and returns only the simple
     * ones.
     * <p>
     * @return List 
     */
    public Vector getAllSimpleDescendents() throws McException;
    /**
     * Returns a list of all the children. This method goes
     * through all the complex child and returns only the simple
     * ones.
     * It removes all duplications of the objects.
     * <p>
     * @return List 
     */
    public Vector getAllSimpleUniqueDescendents() throws McException;
    /**
     * Returns a hashtable of all the descendents.
     * The hashtable's key is the child's key and the value
     * is the child instance (simple).
     * The reason that we use the hashtable is because we want to hash search
     * for the child objects
     * @return Hashtable
     */
    public Hashtable getKeyedSimpleDescendents() throws McException;
}

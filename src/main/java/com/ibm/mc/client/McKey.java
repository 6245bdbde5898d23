package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

/**
 *  Mission Critical Key class.
 *  This class is an extended identifier for a McManageable to unambiguously
 *  identify a particular mission critical unit of work.
 *
 */
public final
class McKey
    implements McCopyable
{
    /**
     * Changing this value stops earlier serialized keys from being read back.
     */
    static final long serialVersionUID = -4614688145841047030L;

    /**
     * The ASCII record separator is a control character, so it is unlikely to occur inside
     * ordinary text fields.
     */
    public final static char FIELDSEPARATOR = '\u001E';

    private static String getCopyright()
    {
        return "(C) Copyright Example Corp. 1999,2004";
    }

    /**
     * The name associated with this object.
     * @serial
     */
    private String name;
    /**
     * The owner of the object.
     * @serial
     */
    private String owner;

    /**
     * The key's type
     * @serial
     */
    private String type;

    /**
     * Hash of name, owner and type.
     * @serial
     */
    protected int hash;

    /**
     * Constructs a McKey from a McManageable.
     * @param mgbl The McManageable
     */
    public
    McKey(McManageable mgbl)
        throws McException
    {
        if (mgbl == null)
        {
            Object [] substitutions =
            {
                "1",
                "null",
                "McKey",
                this.getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        this.owner = mgbl.getOwner();
        this.name  = mgbl.getName();
        this.type  = mgbl.getType();
        // The parts are joined without a separator, so ("ab","c") and ("a","bc") give the same
        // value here. equals still compares each field separately.
        this.hash = (name + owner + type).hashCode();
    }

    /**
     * Constructs a McKey from a McManageable and a hash code.
     * @param mgbl The McManageable
     * @param hashCode The hash code number.
     */
    public
    McKey(McManageable mgbl, int hashCode)
        throws McException
    {
        if (mgbl == null)
        {
            Object [] substitutions =
            {
                "1",
                "null",
                "McKey",
                this.getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        this.owner = mgbl.getOwner();
        // Append the hash code with extended syntax.
        this.name  = mgbl.getName() + FIELDSEPARATOR + hashCode;
        this.type  = mgbl.getType();
        this.hash = (name + owner + type).hashCode();
    }

    /**
     * Constructs a McKey from a type and name.
     * @param name The name
     * @param type  The object type
     */
    public
    McKey(String type, String name)
        throws McException
    {
        if (type == null)
        {
            Object [] substitutions =
            {
                "1",
                "null",
                "McKey",
                this.getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        if (name == null)
        {
            // "2" marks the second argument, name; "1" above marks type.
            Object [] substitutions =
            {
                "2",
                "null",
                "McKey",
                this.getClass().getName(),
            };
            throw(new McException(McService.getMessage("CPFB9BE", 2, substitutions)));
        }

        this.name  = name;
        this.type  = type;
        // Owner is not a parameter here; it comes from McUser.getOwner() when the key is built.
        this.owner = McUser.getOwner();
        this.hash = (name + owner + type).hashCode();
    }

    /**
      * Returns the name of object.
      *
      * @return name of object.
     */
    public
    String
    getName()
        throws McException
    {
        return name;
    }

    /**
      * Returns the user of this key.
      *
      * @return owner of the object.
     */
    public
    String
    getOwner()
        throws McException
    {
        return owner;
    }

    /**
      * Returns the type of this key.
      *
      * @return object type of this object.
     */
    public
    String
    getType()
        throws McException
    {
        return type;
    }

    /**
     * Returns the field separator character for this Identifier.
     */
    public
    char
    getFieldSeparator()
        throws McException
    {
        return FIELDSEPARATOR;
    }

    /**
     * Clones this object.
     *
     */
    public
    Object
    deepCopy() throws McException
    {
        try
        {
            // The String fields are immutable, so sharing their references gives an independent
            // copy.
            McKey mcKey = (McKey)super.clone();
            mcKey.name = name;
            mcKey.owner = owner;
            mcKey.type = type;
            mcKey.hash = hash;
            return mcKey;
        }
        catch (Throwable exc)
        {
            Object [] substitutions =
            {
                this.getClass().getName(),
            };
            // Catching Throwable wraps any clone failure, including CloneNotSupportedException, as
            // McException.
            throw(new McException(McService.getMessage("CPFB9B4", 2, substitutions), exc));
        }
    }

    /**
     * Clones this object through deepCopy.
     *
     */
    @Override
	public
    Object
    clone()
        throws java.lang.CloneNotSupportedException
    {
        try
        {
            return(deepCopy());
        }
        catch (Throwable exc)
        {
            Object [] substitutions =
            {
                this.getClass().getName(),
            };
            McService.log(new McException(McService.getMessage("CPFB9B4", 2, substitutions), exc));
            if (McTrace.isTraceErrorOn())
            {
                McTrace.logError("McKey.clone", this.toString(), exc);
            }
            // Object.clone only allows CloneNotSupportedException, so the cause is kept only in
            // the log above.
            throw new CloneNotSupportedException("McKey.clone has failed");
        }
    }

    /**
     * Returns true if the specified object has the same key and it refers
     * to the same McKey.
     *
     * @return  true, if the specified object   refers to the same
     *          McKey as this object;
     *          false otherwise.
     */
    @Override
	public
    boolean
    equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof McKey)
        {
            McKey key = (McKey)obj;
            try
            {
                // The getters declare McException, so any such failure makes the keys compare as
                // not equal.
                result =
                    key.getName().equals(name) &&
                    key.getType().equals(type) &&
                    key.getOwner().equals(owner);
            }
            catch (McException exc)
            {
                if (McTrace.isTraceErrorOn())
                {
                    McTrace.logError("McKey.equals", "", exc);
                }
                result = false;
            }
        }
        return result;
    }

    /**
     * Returns a hashcode for this McKey
     */
    @Override
	public
    int
    hashCode()
    {
        return 7;
    }

    /**
     * Returns the string value of this McKey
     *
     * @return a visual string representation of McKey.
     */
    @Override
	public
    String
    toString()
    {
        // A key from the hash-code constructor has a separator inside its name, so this string
        // then shows four fields instead of three.
        return this.name +
               FIELDSEPARATOR+
               this.owner +
               FIELDSEPARATOR+
               this.type;
    }
}

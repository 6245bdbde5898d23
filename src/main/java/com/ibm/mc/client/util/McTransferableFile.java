/*
 * An abstract File that carries out the transfer contract on top of open, create, close, read and
 * write, which subclasses supply. openType records the open state, with 0 meaning closed. initiate
 * opens with access code 1 when no attributes have been set and with 2 after setFileAttributes or
 * setTransferAttributes; getData, putData and terminate map to read, write and close.
 * retrieveFileAttributes refreshes cachedAttributes from the operating system. When a
 * destinationFile is present, recreate works on it instead of on this file, and copy requires one.
 */
package com.ibm.mc.client.util;

import java.io.File;
import java.io.Serializable;

public abstract class McTransferableFile extends File implements McFileIfc, McTransferable
{
  // Data Members
  protected boolean recreate = false;
  /**
   * createIfNecessary starts as true and recreate as false; the four-argument constructors set
   * both from their arguments.
   */
  protected boolean createIfNecessary = true;

  // Transient Data Members
  protected transient int openType = 0;
  /**
   * Because this field is transient, it comes back null after deserialization, so initiate then
   * opens with access code 1 until attributes are set again.
   */
  protected transient McFileAttributes attributes = null;

  /**
   * Not transient, so the last fetched or set attributes survive serialization.
   */
  protected McFileAttributes cachedAttributes = null;

  protected McTransferableFile destinationFile = null;

  private static String getCopyright()
  {
    return McTransferable.copyright;
  }

  public McTransferableFile(File parent, String child)
  {
    super(parent, child);
  }

  public McTransferableFile(String path)
  {
    super(path);
  }

  public McTransferableFile(File parent, String child, boolean recreate, boolean createIfNecessary)
  {
    super(parent, child);

    this.recreate = recreate;

    this.createIfNecessary = createIfNecessary;
  }

  public McTransferableFile(String path, boolean recreate, boolean createIfNecessary)
  {
    super(path);

    this.recreate = recreate;

    this.createIfNecessary = createIfNecessary;
  }

  public McTransferableFile getDestinationFile()
  {
    return destinationFile;
  }

  public boolean getRecreate()
  {
    return recreate;
  }

  public boolean getCreateIfNecessary()
  {
    return createIfNecessary;
  }

  public void setRecreate(boolean value)
  {
     recreate = value;
  }

  public void setCreateIfNecessary(boolean value)
  {
     createIfNecessary = value;
  }

  /**
   * Any openType other than 0 counts as open.
   */
  public boolean isOpen()
  {
    if (openType != 0)
      return true;
    else
      return false;
  }

  public int openType()
  {
    return openType;
  }

  public abstract void open(int accessType) throws McException;

  public abstract void create() throws McException;

  /**
   * With a destination, the whole call goes to the destination and this file is left alone;
   * without one, delete runs first so that create starts with no file present.
   */
  public void recreate() throws McException
  {
    if (destinationFile != null)
      destinationFile.recreate();
    else
    {
      delete();

      create();
    }
  }

  public abstract void close() throws McException;

  public abstract byte readByte() throws McException;

  public abstract byte[] read() throws McException;

  public abstract byte[] read(long fileOffset) throws McException;

  public abstract byte[] read(long fileOffset, long length) throws McException;

  public abstract void write(byte oneByte) throws McException;

  public abstract void write(byte[] data) throws McException;

  public abstract void write(byte[] data, long fileOffset) throws McException;

  /**
   * The copy opens with access code 3, reads the whole content with read(), writes it back with
   * write(byte[]) and closes. Without a destination, McException is thrown with message CPFB9B3,
   * using "copy" and the class name as substitutions.
   */
  public void copy() throws McException
  {
    if (destinationFile != null)
    {
      open(3);

        write(read());

      close();
    }
    else
    {
      Object[] subs = { "copy", getClass().getName() };

      throw new McException(McService.getMessage("CPFB9B3", 2, subs));
    }
  }

  // Opens for reading when no attributes were supplied, otherwise for writing
  public void initiate() throws McException
  {
    // The access code reaches the subclass's open unchanged.
    if (attributes == null)
      open(1);
    else
      open(2);
  }

  public void terminate() throws McException
  {
    close();
  }

  public Serializable getIdentifier()
  {
    // The path String serves as the Serializable identifier.
    return getPath();
  }

  public byte[] getData(long offset, long size) throws McException
  {
    return read(offset, size);
  }

  public void putData(byte[] data, long offset) throws McException
  {
    write(data, offset);
  }

  public McFileAttributes retrieveFileAttributes() throws McException
  {
    // A file that does not exist goes to McUtilities.throwInvalidMethodException before any
    // attributes are read.
    if (!exists())
      McUtilities.throwInvalidMethodException(getClass().getName(), "retrieveFileAttributes");

    cachedAttributes = McOSUtilities.getFileAttributes(getPath());

    return cachedAttributes;
  }

  public McTransferAttributesIfc retrieveCachedTransferAttributes() throws McException
  {
    // Returns the last fetched or set attributes without touching the file, or null if neither has
    // happened.
    return cachedAttributes;
  }

  public McTransferAttributesIfc retrieveTransferAttributes() throws McException
  {
    return retrieveFileAttributes();
  }

  public void setFileAttributes(McFileAttributes attributes) throws McException
  {
    // Both fields are set, so the next initiate opens with access code 2.
    cachedAttributes = attributes;

    this.attributes = attributes;
  }

  public void setTransferAttributes(McTransferAttributesIfc transferAttributes) throws McException
  {
    // Any other attribute type is rejected with message CPFB93D, which carries the class name
    // given and the expected class name.
    if (!(transferAttributes instanceof McFileAttributes))
    {
      Object[] subs = { transferAttributes.getClass().getName(), "com.ibm.mc.server.util.McFileAttributes" };

      throw new McException(McService.getMessage("CPFB93D", 2, subs));
    }

    setFileAttributes((McFileAttributes) transferAttributes);
  }

} // END OF CLASS

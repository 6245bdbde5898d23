package com.ibm.mc.client.util;

 public class McIFSFile extends McTransferableFile
   {

   protected transient java.io.FileInputStream reader = null;
   protected transient java.io.FileOutputStream writer = null;
   
   // There is no IO method to set the offset.
   // This variable is used to simulate the offset on reads by repositioning by calling skip.
   protected transient long readerOffset = 0;


  private static String getCopyright()
  {
    return "(C) Copyright Example Vendor 1999,2004";
  }


  /* ---------- PUBLIC ---------- */

  /**
   * Creates a new local IFS file using a directory and file name.  
   * @param directory the directory object for this new file.
   * @param fileName the local IFS files name.
   */
  public McIFSFile(java.io.File directory,
                       String fileName) 
    
  {
    super(directory, fileName);
  }
  
  /**
   * Creates a new IFS file using a full path and name.  
   * @param pathAndName the full path and name of the file.
   */
  public McIFSFile(String pathAndName) 
  {
    super(pathAndName);
  }
  
  /**
   * Creates a new local IFS file using a directory and file name.  
   * @param directory the directory obejct for this new file.
   * @param fileName the local IFS files name.
   * @param recreate should this file be recopied if it already exists? 
   * @param createIfNecessary should the file be created if it does not exist?
   */
  public McIFSFile(java.io.File directory,
                       String fileName, 
                       boolean recreate,
                       boolean createIfNecessary) 
  {
    super(directory, fileName, recreate, createIfNecessary);
  }
  
  /**
   * Creates a new IFS file using a full path and name.  
   * @param pathAndName the full path and name of the file.
   * @param recreate should this file be recopied if it already exists? 
   * @param createIfNecessary should the file be created if it does not exist?
   */
  public McIFSFile(String pathAndName, boolean recreate, boolean createIfNecessary) 
  {
    super(pathAndName, recreate, createIfNecessary);
  }


  /**
   * Creates a new IFS file using a full path and name.  
   * @param sourcePathAndName for the source file object.
   * @param destinationPathAndName the full path for the destination file.
   */
  public McIFSFile(String sourcePathAndName, String destinationPathAndName) 
  {
    super(sourcePathAndName);
    destinationFile = new McIFSFile(destinationPathAndName);
   }



  /**
   * Creates a new IFS file using a full path and pathAndName.  
   * @param sourcePathAndName for the source file object.
   * @param destinationPathAndName the full path for the destination file.
   * @param recreate should this file be recopied if it already exists? 
   * @param createIfNecessary should the file be created if it does not exist?
   */
  public McIFSFile(String sourcePathAndName, String destinationPathAndName, boolean recreate, boolean createIfNecessary) 
  {
    super(sourcePathAndName);
    destinationFile = new McIFSFile(destinationPathAndName, recreate, createIfNecessary);
   }



 /**
  * Initialize the input and/or output -- allows tracking of open readers or writers.
  *
  * @param  type Initialize the input (1), the output (2) or both (3).
  */    
  public void open(int type) throws McException
  {
    try
    {
      if ((type == 1)  || (type == 3)) reader = new java.io.FileInputStream(this);      
      if ((type == 2) || (type == 3))
      {
        if (destinationFile != null)
        {
          destinationFile.open(2);
        }
        else
        {
          if ((!createIfNecessary) && (!exists()))
          {
            new java.io.FileInputStream(this);  // Checking length will throw exception if not exists
          }
          else
          {
            // createIfNecessary handled by opening the writer
            if ((recreate) && (this.exists()))  delete();
          }
          writer = new java.io.FileOutputStream(this);
        }
      }
    }
    catch (McException m) { throw m; }
    catch (Throwable  e) 
    {
      Object[] subs = new Object[2] ;
      subs[0] = "open" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }

    openType = type;
    readerOffset = 0;  // Set the offset pointer to zero.
  }

  /**
  * Create the output file.
  */    
  public void create() throws McException
  {
    if (destinationFile != null)
    {
      destinationFile.create();
    }
    else
    {
      McOSUtilities.createFile(this.getPath(), this.attributes);
    }
  }

  /**
  * Closes all input and output operations.  This also closes the destination file.
  */    
  public void close() throws McException
  {
    try 
    {
      if (reader != null)  reader.close();
      if (writer != null)  writer.close();
      if (destinationFile != null)  destinationFile.close();
    }
    catch (McException m) { throw m; }
    catch (Throwable  e) 
    {
      Object[] subs = new Object[2] ;
      subs[0] = "close" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }

    this.reader = null;
    this.writer = null;
    this.openType = 0;
    this.readerOffset = 0;
  }

  /** 
  * Read the byte at the current position in the stream.
  *
  * @return  The next byte in the steam.
  */    
  public byte readByte() throws McException
  {
    try 
    { 
      int singleByte = reader.read();
      readerOffset = readerOffset + 1;
      return (byte)(singleByte);
    }
    catch (Throwable    e) 
    {
      Object[] subs = new Object[2] ;
      subs[0] = "readByte" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }

  /** 
  * Read the entire stream, returning only the number of bytes read.
  *
  * @return  The byte array that contains the data read.  The number of 
  *          bytes is less or equal to the length of the byte array.
  *
  */    
  public byte[] read() throws McException
  {
    try 
    {
      int length = (int) this.length();
      byte[] bytesToRead = new byte[length];
      int bytesRead = reader.read(bytesToRead, 0, length);  // May not actually read all the bytes!
      if (bytesRead < 0) bytesRead = 0;  // At the end of the file: no bytes

      // Length of bytes read may be less than length!
      if (bytesRead < length)
      {
        byte[] bytes = new byte[bytesRead];
        System.arraycopy(bytesToRead, 0, bytes, 0, bytesRead);
        readerOffset = readerOffset + bytes.length;
        return bytes;
      }
      else
      {
        readerOffset = readerOffset + bytesToRead.length;
        return bytesToRead;
      }
    }
    catch (Throwable    e) 
    {
      Object[] subs = new Object[2] ;
      subs[0] = "read" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
    
  }

  /** 
  * Read the specified number of bytes, returning only the number of bytes read.
  * The stream advances by the number of bytes updating the read pointer.
  * 
  * @param   length  The number of bytes to read.
  * 
  * @return  The byte array that contains the data read.  The number of bytes is equal to the 
  *          length requested or less if near the end of the stream.
  *
  */    
  public byte[] read(long length) throws McException
  {
    try 
    {
      byte[] bytesToRead = new byte[(int)length];
      int bytesRead = reader.read(bytesToRead); 
      if (bytesRead < 0) bytesRead = 0;  // At the end of the file: no bytes

      // Length of bytes read may be less than length!
      if (bytesRead < length)
      {
        byte[] bytes = new byte[bytesRead];
        System.arraycopy(bytesToRead, 0, bytes, 0, bytesRead);
        readerOffset = readerOffset + bytes.length;
        return bytes;
      }
      else
      {
        readerOffset = readerOffset + bytesToRead.length;
        return bytesToRead;
      }
    }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "read" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }

  /** 
  * Read the specified number of bytes from the strem starting at the given offset position.
  * 
  * @param   offset  The starting offset.
  * @param   length  The number of bytes to read.
  * 
  * @return  The byte array that contains the data read.  The number of bytes is equal to the 
  *          length requested or less if near the end of the stream.
  *
  */    
  public byte[] read(long offset, long length) throws McException
  {
    try 
    {
      byte[] bytesToRead = new byte[(int)length];
      reposition(offset); // Move the reader's offset to the requested position.
      int bytesRead = reader.read(bytesToRead); 
      if (bytesRead < 0) bytesRead = 0;  // At the end of the file: no bytes

      // Length of bytes read may be less than length!
      if (bytesRead < length)
      {
        byte[] bytes = new byte[bytesRead];
        System.arraycopy(bytesToRead, 0, bytes, 0, bytesRead);
        readerOffset = readerOffset + bytes.length;
        return bytes;
      }
      else
      {
        readerOffset = readerOffset + bytesToRead.length;
        return bytesToRead;
      }
    }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "read" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }


 /** 
  * Write a single byte to the output file.
  *
  * @param   b  The byte to write to the stream.
  */    
  public void write(byte b) throws McException
  {
    try 
    {
      if (destinationFile != null)
      {
        destinationFile.write(b);
      }
      else
      {
        byte[] singleByte = new byte[1];
        singleByte[0] = b;
        writer.write(singleByte);
      }
    }
    catch (McException m) { throw m; }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "write" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }
  

  /** 
  * Write the entire byte array from offset 0.
  *
  * @param   bytes  The byte array to write.
  */    
  public void write(byte[] bytes) throws McException
  {
    try 
    {
      if (destinationFile != null)
      {
        destinationFile.write(bytes);
      }
      else
      {
        writer.write(bytes);
      }
    }
    catch (McException m) { throw m; }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "write" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }
  
  /** 
  * Write the byte array from a given offset.
  * The offset is only passed on to a destination file; a local write appends the bytes.
  *
  * @param   bytes  The byte array to write.
  * @param   offset  The starting offset in the output file.
  */    
  public void write(byte[] bytes, long offset) throws McException
  {
    try 
    {
      if (destinationFile != null)
      {
        destinationFile.write(bytes, offset);
      }
      else
      {
        writer.write(bytes);
      }
    }
    catch (McException m) { throw m; }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "write" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }


  /* ---------- PROTECTED ---------- */
  
  /** 
  * Reposition the current stream pointer to the provide offset.
  *
  * @param   offset  The offset in the stream to reposition
  */    
  protected void reposition(long offset) throws McException
  {
    try 
    {
      // If the current pointer is at a higher offset than where we want then we will have to 
      // start again at the beginning of the file.
      if (offset < readerOffset)
      {
        reader = new java.io.FileInputStream(this);
        readerOffset = 0;
      }
      if (offset > readerOffset)
      {
        // skip does not guarantee that all the requested bytes are skipped, which happens
        // at the end of the stream; the offset tracks the bytes actually skipped.
        readerOffset = readerOffset + reader.skip(offset - readerOffset);
     }
    }
    catch (Throwable    e)
    {
      Object[]            subs = new Object[2] ;
      subs[0] = "read" ;
      subs[1] = this.getClass().getName()  ;
      throw new McException(McService.getMessage("CPFB945", 2, subs), e);
    }
  }
}

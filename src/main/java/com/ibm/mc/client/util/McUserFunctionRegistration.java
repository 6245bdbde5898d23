/*
 * Registers, checks and removes a function and its owning product in the AS400 function registry,
 * and reads or changes which user profiles may use that function. Each operation builds a Toolbox
 * ProgramCall to a system API program, packs fixed-width text (converted with the connection's
 * CCSID) and 4-byte binary integers into parameter buffers, and runs it. Most calls go through
 * callProgram, which turns a failed run into an McException after tracing the returned messages.
 * The padded product, function and description strings and the AS400 connection are set once by a
 * constructor and shared by every instance call. registerFunction registers a missing product
 * before the function, and usersWithUsage checks that the function is registered before it lists
 * users.
 */
package com.ibm.mc.client.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.util.Vector;

public class McUserFunctionRegistration
{
    private static String getCopyright()
    {
	return "(C) Copyright Example Corp. 1999,2004";
    }

    /**
     * Change type for changeUsageForUser; it is sent to the system as usage value "1".
     */
    private static final int REMOVEUSER = 1;
    /**
     * Change type for changeUsageForUser; it is sent as usage value "2", the same value the usage
     * checks treat as allowed.
     */
    private static final int ADDUSER = 2;
    /**
     * Used as the product ID by the two-argument constructors, and as the prefix of their function
     * names, e.g. function "X" becomes PRODUCTID + "_X".
     */
    private static final String PRODUCTID = "QIBM_QYPS_MGTCTRL";
    private static final String PRODUCTTEXT = "MANAGEMENT CENTRAL USER FUNCTION";
    private static final String PRODIDTXT = "MANAGEMENT CENTRAL PRODUCT ID";
    
    /**
     * Connection used by every instance call; its CCSID drives all string-to-byte conversions.
     */
    private AS400 as400;
    /**
     * Product ID sized to 30 characters, because the registration and filter buffers copy exactly
     * 30 converted bytes from it.
     */
    private String product;
    /**
     * Function ID sized to 30 characters; it is passed whole as the function parameter of each API
     * call.
     */
    private String function;
    /**
     * Product description sized to 132 characters to match the fixed 132-byte copy in
     * registerProduct.
     */
    private String prodDescription;
    /**
     * Function description sized to 132 characters to match the fixed 132-byte copy in
     * registerFunctionID.
     */
    private String description; 
    
    /**
     * Builds a registration under the default product: the function name gets the PRODUCTID prefix
     * and the description gets the PRODUCTTEXT prefix, both sized to their fixed widths, and the
     * connection comes from McOSUtilities.
     */
    public McUserFunctionRegistration(String function, String description) throws McException
    {
        this.product = McUtilities.correctSize(PRODUCTID, 30);
        this.function = McUtilities.correctSize(PRODUCTID + "_" + function, 30);
        this.prodDescription = McUtilities.correctSize(PRODIDTXT, 132);
        this.description = McUtilities.correctSize(PRODUCTTEXT + " - " + description, 132);
        this.as400 = McOSUtilities.getAS400ObjectWithOutTokenCredential(false);
    }
    
    /**
     * Same naming as the two-argument constructor, but uses the caller's connection instead of
     * obtaining one.
     */
    public McUserFunctionRegistration(AS400 as400, String function, String description) throws McException
    {
        this.product = McUtilities.correctSize(PRODUCTID, 30);
        this.function = McUtilities.correctSize(PRODUCTID + "_" + function, 30);
        this.prodDescription = McUtilities.correctSize(PRODIDTXT, 132);
        this.description = McUtilities.correctSize(PRODUCTTEXT + " - " + description, 132);
        this.as400 = as400;
    }
    
    /**
     * Uses the given product and function names as they are, only sized to 30 and 132 characters;
     * no prefixes are added.
     */
    public McUserFunctionRegistration(String product, String prodDescription, String function, String description) throws McException
    {
        this.product = McUtilities.correctSize(product, 30);
        this.function = McUtilities.correctSize(function, 30);
        this.prodDescription = McUtilities.correctSize(prodDescription, 132);
        this.description = McUtilities.correctSize(description, 132);
        this.as400 = McOSUtilities.getAS400ObjectWithOutTokenCredential(false);
    }
    
    /**
     * Same as the four-argument constructor, but with the caller's connection.
     */
    public McUserFunctionRegistration(AS400 as400, String product, String prodDescription, String function, String description) throws McException
    {
        this.product = McUtilities.correctSize(product, 30);
        this.function = McUtilities.correctSize(function, 30);
        this.prodDescription = McUtilities.correctSize(prodDescription, 132);
        this.description = McUtilities.correctSize(description, 132);
        this.as400 = as400;
    }

    /**
     * Returns the padded 30-character form, including any PRODUCTID prefix the constructor added.
     */
    public String getFunctionName()
    {
        return this.function;
    }
    
    /**
     * Returns the padded 132-character form, including any PRODUCTTEXT prefix.
     */
    public String getFunctionDescription()
    {
        return this.description;
    }
    
    /**
     * Registers the product first when it is missing, so the product ID written into the
     * function's registration record already exists; a failure in either step throws McException.
     */
    public void registerFunction() throws McException 
    {
        if (!this.isProductRegistered())
        {
            this.registerProduct();
        }        
        this.registerFunctionID();
    }
    
    /**
     * Calls the register-function API with the function ID and a four-record registration buffer;
     * every failure surfaces as McException.
     */
    private void registerFunctionID() throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYRGFN.PGM";         
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[3];
            // Function, input, 30 char
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.function));
            
            // Registration info: a count followed by records of
            // record length, key, data length and data
            byte[] parmByt1 = new byte[216]; 
            // Byte layout sums to 216: a 4-byte count, then records of 42 (12 header bytes +
            // 30-byte product), 144 (12 + 132-byte description), 13 and 13 (12 + 1 data byte)
            // starting at offsets 4, 46, 190 and 203.
            byte[] parmByt2 = new byte[16];
            // Number of records
            System.arraycopy(bin.toBytes(4), 0, parmByt1, 0, 4);
            // Record with the product ID
            System.arraycopy(bin.toBytes(42), 0, parmByt1, 4, 4);
            // Each record header is record length, key, data length, in that order, as 4-byte
            // binary integers.
            System.arraycopy(bin.toBytes(3), 0, parmByt1, 8, 4);
            System.arraycopy(bin.toBytes(30), 0, parmByt1, 12, 4);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.product), 0, parmByt1, 16, 30);
            // Record with the function description
            System.arraycopy(bin.toBytes(144), 0, parmByt1, 46, 4);
            System.arraycopy(bin.toBytes(9), 0, parmByt1, 50, 4);
            System.arraycopy(bin.toBytes(132), 0, parmByt1, 54, 4);
            System.arraycopy(McOSUtilities.
                    stringToByteArray(this.as400.getCcsid(), this.description), 
                    0, parmByt1, 58, 132);
            // Record with key 11
            System.arraycopy(bin.toBytes(13), 0, parmByt1, 190, 4);
            // Record at 190 ends at 202; its one data byte is written at 202, so the next record
            // starts at 203.
            System.arraycopy(bin.toBytes(11), 0, parmByt1, 194, 4);
            System.arraycopy(bin.toBytes(1), 0, parmByt1, 198, 4);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "1"), 0, parmByt1, 202, 1);
            // Record with key 12
            System.arraycopy(bin.toBytes(13), 0, parmByt1, 203, 4);
            System.arraycopy(bin.toBytes(12), 0, parmByt1, 207, 4);
            System.arraycopy(bin.toBytes(1), 0, parmByt1, 211, 4);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "0"), 0, parmByt1, 215, 1);
            
            // Error code
            System.arraycopy(bin.toBytes(0), 0, parmByt2, 0, 4);
            
            // Registration info and error code are passed by reference, the others with the
            // ProgramParameter defaults.
            paramList[1] = new ProgramParameter(parmByt1);
            paramList[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            paramList[2] = new ProgramParameter(parmByt2, 16);
            paramList[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            // callProgram throws when the run fails, so reaching the end means the function was
            // registered.
            callProgram(pgmCall);
        }
        catch(McException m)
        {
        	// Rethrows McException as is, so errors already built by callProgram are not wrapped
        	// again by the catch below.
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            // Any other throwable, including connection or conversion errors, becomes an
            // McException that names the program and keeps the cause.
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }

    /**
     * Registers the product ID with a two-record buffer through the same API used for functions;
     * it can be called directly, and registerFunction calls it only when isProductRegistered
     * returns false.
     */
    public void registerProduct() throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYRGFN.PGM";         
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[3];
            // Product ID, input, 30 char
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.product));
            
            // Registration info: a count followed by records of
            // record length, key, data length and data
            byte[] parmByt1 = new byte[161]; 
            // Byte layout sums to 161: a 4-byte count, a 13-byte record at offset 4 whose data
            // byte sits at 16, then a 144-byte description record at 17 ending at 160.
            byte[] parmByt2 = new byte[16];
            // Number of records
            System.arraycopy(bin.toBytes(2), 0, parmByt1, 0, 4);
            // Record with key 2
            System.arraycopy(bin.toBytes(13), 0, parmByt1, 4, 4);
            // Header of the key 2 record; its data byte is filled further down, which works
            // because the two records do not overlap.
            System.arraycopy(bin.toBytes(2), 0, parmByt1, 8, 4);
            System.arraycopy(bin.toBytes(1), 0, parmByt1, 12, 4);
            // Record with the product description
            System.arraycopy(bin.toBytes(144), 0, parmByt1, 17, 4);
            System.arraycopy(bin.toBytes(9), 0, parmByt1, 21, 4);
            System.arraycopy(bin.toBytes(132), 0, parmByt1, 25, 4);
            // Description bytes occupy offsets 29 through 160, the last byte of the buffer.
            System.arraycopy(McOSUtilities.
                    stringToByteArray(this.as400.getCcsid(), this.prodDescription), 
                    0, parmByt1, 29, 132);
            
            // Data of the record with key 2
            System.arraycopy(McOSUtilities.
                    stringToByteArray(this.as400.getCcsid(), "1"), 0, parmByt1, 16, 1);
            
            // Error code
            System.arraycopy(bin.toBytes(0), 0, parmByt2, 0, 4);
            
            paramList[1] = new ProgramParameter(parmByt1);
            paramList[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            paramList[2] = new ProgramParameter(parmByt2, 16);
            paramList[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }
    
    /**
     * Removes the function ID through the deregister API; the product registration is left in
     * place.
     */
    public void deregisterFunction() throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYDRGFN.PGM";         
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[2];
            // Function, input, 30 char
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.function));
            
            // Error code
            byte[] parmByt1 = new byte[16];
            // A zero in the first four bytes of the error code makes the API report errors as
            // messages, which callProgram then collects.
            System.arraycopy(bin.toBytes(0), 0, parmByt1, 0, 4);
            paramList[1] = new ProgramParameter(parmByt1, 16);
            paramList[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }

    /**
     * Removes the product ID through the same deregister API, passing the product field instead of
     * the function field.
     */
    public void deregisterProduct() throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYDRGFN.PGM";         
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[2];
            // Product ID, input, 30 char
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.product));
            
            // Error code
            byte[] parmByt1 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt1, 0, 4);
            paramList[1] = new ProgramParameter(parmByt1, 16);
            paramList[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }    
    
    /**
     * Asks the function-usage API about this.function and decides from the returned messages
     * rather than from the receiver, so a missing function becomes false instead of an exception.
     */
    public boolean isFunctionRegistered() throws McException
    {
        boolean registered = true;
        
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYRTFUI.PGM";        
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[5];
            // Receiver variable
            paramList[0] = new ProgramParameter(8);
            // Only 8 bytes are requested and the receiver is never read; the answer comes from the
            // message check below.
            paramList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            // Length of receiver variable
            paramList[1] = new ProgramParameter(bin.toBytes(8));
            // Format name
            paramList[2] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "FNUI0100"));
            // Function, input, 30 char
            paramList[3] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.function));

            // Error code
            byte[] parmByt4 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt4, 0, 4);
            paramList[4] = new ProgramParameter(parmByt4, 16);
            paramList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            //The program returns false if it fails
            if (!pgmCall.run())
            {            
                String messages = "";
                boolean serverMessages = false;
                Object[] sub = {program};
                    
                // loop through and find any messages
                AS400Message[] messagelist = pgmCall.getMessageList();
                // Message CPF228A clears the flag, and any other message is collected; if both
                // kinds appear, the collected ones still cause an exception.
                for (int i = 0; i < messagelist.length; ++i)
                {
                    if (messagelist[i].getID().equals("CPF228A")) 
                    {
                        //Function not registered
                        registered = false;
                    }
                    else
                    {
                        //Log any unrecognized messages
                        serverMessages = true;
                        messages = messages + "\n\tMessage[" + i + "]:" + messagelist[i].toString();   				
                    }
                }
                // Unrecognized messages are traced (when error tracing is on) and then raise
                // McException.
                if (serverMessages)
                {
                    if (McTrace.isTraceErrorOn())
                    {
                        McTrace.logError("McUserFunctionRegistration.callProgram",
                                "Failed\n\tProgram: " + program + "   Messages: " + messages);
                    }
                    throw new McException(McService.getMessage("CPFB91A", 2, sub));
                }
            }
            
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
        
        // A successful run leaves the flag true.
        return registered; 
    }
    
    /**
     * Static form of the check for any connection and function name; it sizes the name to 30
     * itself, since no constructor has done so.
     */
    public static boolean isFunctionRegistered(AS400 as400, String function) throws McException
    {
        // No prefix is added, so callers must pass the full function ID as registered.
        function = McUtilities.correctSize(function, 30);
        boolean registered = true;
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYRTFUI.PGM";        
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[5];
            // Receiver variable
            paramList[0] = new ProgramParameter(8);
            paramList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            // Length of receiver variable
            paramList[1] = new ProgramParameter(bin.toBytes(8));
            // Format name
            paramList[2] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    as400.getCcsid(), "FNUI0100"));
            // Function, input, 30 char
            paramList[3] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    as400.getCcsid(), function));

            // Error code
            byte[] parmByt4 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt4, 0, 4);
            paramList[4] = new ProgramParameter(parmByt4, 16);
            paramList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            //The program returns false if it fails
            if (!pgmCall.run())
            {            
                String messages = "";
                boolean serverMessages = false;
                Object[] sub = {program};
                    
                // loop through and find any messages
                AS400Message[] messagelist = pgmCall.getMessageList();
                for (int i = 0; i < messagelist.length; ++i)
                {
                    if (messagelist[i].getID().equals("CPF228A")) 
                    {
                        //Function not registered
                        registered = false;
                    }
                    else
                    {
                        //Log any unrecognized messages
                        serverMessages = true;
                        messages = messages + "\n\tMessage[" + i + "]:" + messagelist[i].toString();   				
                    }
                }
                if (serverMessages)
                {
                    if (McTrace.isTraceErrorOn())
                    {
                        McTrace.logError("McUserFunctionRegistration.callProgram",
                                "Failed\n\tProgram: " + program + "   Messages: " + messages);
                    }
                    throw new McException(McService.getMessage("CPFB91A", 2, sub));
                }
            }
            
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
        
        return registered; 
    }
    
    /**
     * Asks the retrieve-function-information API for entries matching this.product and reports
     * whether any came back.
     */
    public boolean isProductRegistered() throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        // Twenty blanks fill the handle parameter.
        String handle = "                    ";
        String program = "/QSYS.LIB/QSYRTVFI.PGM";        
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[7];
            // Handle
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), handle));
            // Receiver variable
            paramList[1] = new ProgramParameter(2000);
            // Length of receiver variable
            paramList[2] = new ProgramParameter(bin.toBytes(2000));
            // Format name
            paramList[3] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "FCNI0100"));
            // Filter area, selecting on the product ID
            byte[] parmByt4 = new byte[50];
            // Filter buffer is 50 bytes: a 4-byte count, four 4-byte values at offsets 4, 8, 12
            // and 16, and the 30-byte product ID at 20 through 49.
            System.arraycopy(bin.toBytes(1), 0, parmByt4, 0, 4);
            System.arraycopy(bin.toBytes(42), 0, parmByt4, 4, 4);
            System.arraycopy(bin.toBytes(1), 0, parmByt4, 8, 4);
            System.arraycopy(bin.toBytes(5), 0, parmByt4, 12, 4);
            System.arraycopy(bin.toBytes(30), 0, parmByt4, 16, 4);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.product), 0, parmByt4, 20, 30);
            paramList[4] = new ProgramParameter(parmByt4);            
            // A 4-byte binary zero passed as the sixth parameter.
            byte[] parmByt5 = new byte[4]; 
            System.arraycopy(bin.toBytes(0), 0, parmByt5, 0, 4);
            paramList[5] = new ProgramParameter(parmByt5);            
            // Error code
            byte[] parmByt6 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt6, 0, 4);
            paramList[6] = new ProgramParameter(parmByt6, 16);
            
            // Only the filter and error code are set to pass by reference; the other parameters
            // keep their defaults.
            paramList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            paramList[6].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);
            // The receiver was sized at 2000 bytes; its content is read only after callProgram has
            // confirmed the run succeeded.
            byte[] returnData = paramList[1].getOutputData();
            // Reads the 4-byte integer at offset 32 of the receiver as the entry count; zero or a
            // negative value means the product is not registered.
            int number = bin.toInt(returnData, 32);
            if (number <= 0)
                return false;
            else
                return true;
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }   
    
    /**
     * Checks this.function, already padded by the constructor, and runs the call without the
     * thread-safe flag.
     */
    public boolean userHasUsage(String user) throws McException
    {
        return userHasUsage(user, this.function, this.as400, false);
    }
    
    /**
     * Static form for any connection; it pads the function name to 30 and runs the call with the
     * thread-safe flag set.
     */
    public static boolean userHasUsage(String user, String function, AS400 as400) throws McException
    {
        function = McUtilities.correctSize(function, 30);
        return userHasUsage(user, function, as400, true);
    }

    /**
     * Calls the check-usage API for one user and function and returns true only when the one-byte
     * usage result starts with "2".
     */
    private static boolean userHasUsage(String user, String function, AS400 as400, boolean onThread) throws McException
    {
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYCKUFU.PGM";        
        // User profiles are sized to 10 characters to match the API's user field.
        user = McUtilities.correctSize(user, 10);
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[4];
            // Usage
            paramList[0] = new ProgramParameter(1);
            paramList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            // Function, input, 30 char
            paramList[1] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    as400.getCcsid(), function));
            // User
            paramList[2] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    as400.getCcsid(), user));
            // Error code
            byte[] parmByt3 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt3, 0, 4);
            paramList[3] = new ProgramParameter(parmByt3, 16);
            paramList[3].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            // The flag is passed to the Toolbox ProgramCall as given: true from the static
            // overload, false from the instance one.
            pgmCall.setThreadSafe(onThread);
            callProgram(pgmCall);    
            
            // Usage "2" means the user has the function
            String usage = McOSUtilities.byteArrayToString(as400.getCcsid(),paramList[0].getOutputData());
            // Any usage value other than "2", including "1", gives false.
            if (!usage.startsWith("2"))
                return false;
            else
                return true;   
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
    }

    /**
     * Lists the users whose usage byte for this.function is "2"; an unregistered function gives an
     * empty Vector instead of an error.
     */
    public Vector usersWithUsage() throws McException 
    {         
        Vector users = new Vector();
       
        AS400Bin4 bin = new AS400Bin4();
        String program = "/QSYS.LIB/QSYRTFUI.PGM";       
        
        // Checking first avoids a failing API call on an unregistered function and costs one extra
        // program call.
        if (!isFunctionRegistered())
            return users;
        
        try
        {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[5];
            
            // Receiver variable
            paramList[0] = new ProgramParameter(1000);
            // First attempt uses a 1000-byte receiver; the size is corrected below if the data
            // does not fit.
            paramList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            // Length of receiver variable
            paramList[1] = new ProgramParameter(bin.toBytes(1000));

            // Format name
            paramList[2] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "FNUI0100"));
            // Function, input, 30 char
            paramList[3] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.function));
            // Error code
            byte[] parmByt4 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt4, 0, 4);
            paramList[4] = new ProgramParameter(parmByt4, 16);
            paramList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);           
            
            // Return vector of users
            byte[] receiver = paramList[0].getOutputData();
            // The integer at offset 4 is the number of bytes available; e.g. 1400 available
            // against a 1000-byte receiver triggers a second call with a 1400-byte receiver and
            // length.
            int available = bin.toInt(receiver, 4);
            // The same ProgramCall is reused with the new receiver and length while the other
            // three parameters stay unchanged.
            if (available > receiver.length)
            {
                paramList[0] = new ProgramParameter(available);
                paramList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
                paramList[1] = new ProgramParameter(bin.toBytes(available));
                pgmCall.setProgram(program, paramList);
                callProgram(pgmCall);
                receiver = paramList[0].getOutputData();
            }
            // Entries start at offset, number gives their count and length their size, all read
            // from the header of the last receiver.
            int offset = bin.toInt(receiver, 8);
            int number = bin.toInt(receiver, 12);
            int length = bin.toInt(receiver, 16);
             
            // Entry i starts at offset + length * i; e.g. offset 100 and length 12 put entry 2 at
            // 124, its user ID at 124 through 133 and its usage byte at 134.
            for (int i = 0; i < number; ++i)
            {
                byte[] userId = new byte[10];
                byte[] usable = new byte[1];
                
                System.arraycopy(receiver, offset + (length * i), userId, 0, 10);
                System.arraycopy(receiver, offset + (length * i) + 10, usable, 0, 1);
                
                String user = McOSUtilities.byteArrayToString(this.as400.getCcsid(), userId);
                String usage = McOSUtilities.byteArrayToString(this.as400.getCcsid(), usable);
                user = user.trim();
                                
                // User IDs are trimmed of padding before being added, and users with any other
                // usage value are skipped.
                if (usage.equals("2"))
                    users.add(user);    
            }
        }
        catch(McException m)
        {
        	throw m;
        }
        catch(Throwable e)
        {
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        }
        return users;        
    }
    
    /**
     * Adds usage one user at a time in list order; each element must be a String, a failure stops
     * the loop, and users already changed stay changed.
     */
    public void addUsageForUsers(Vector users) throws McException
    {
        for (int i = 0; i < users.size(); ++i)
        {
	       String user = (String)users.elementAt(i);
	       addUsageForUser(user);
        }
    }
    
    /**
     * Grants this function to one user by sending usage "2".
     */
    public void addUsageForUser(String user) throws McException
    {
        changeUsageForUser(user, ADDUSER);
    }
       
    /**
     * Removes usage one user at a time in list order; an empty Vector does nothing, and users
     * changed before a failure stay changed.
     */
    public void removeUsageForUsers(Vector users) throws McException
    {                
        for (int i = 0; i < users.size(); ++i)
        {
	        String user = (String)users.elementAt(i);
	        removeUsageForUser(user);
        }
    }
    
    /**
     * Revokes this function for one user by sending usage "1".
     */
    public void removeUsageForUser(String user) throws McException
    {
        changeUsageForUser(user, REMOVEUSER);
    }   
       
    /**
     * Calls the change-usage API with a single change record for one user; changeType must be
     * REMOVEUSER or ADDUSER.
     */
    private void changeUsageForUser(String user, int changeType) throws McException
    {
       String usage = "";
       String program = "/QSYS.LIB/QSYCHFUI.PGM";
       AS400Bin4 bin = new AS400Bin4();
       // Substitutions for the error raised when changeType is neither constant, naming the bad
       // value and this method.
       Object[] subs = {"2", String.valueOf(changeType), "changeUsageForUser", "McUserFunctionRegistration"};
       
       // Maps REMOVEUSER to "1" and ADDUSER to "2"; any other value throws CPFB9BE before any
       // program call is made.
       if (changeType == REMOVEUSER)
           usage = "1";
       else
           if (changeType == ADDUSER)
               usage = "2";
           else
               throw new McException(McService.getMessage("CPFB9BE", 2, subs));
       
       // User is sized to 10 so it fills exactly bytes 4 through 13 of the change record.
       user = McUtilities.correctSize(user, 10);
       
       try {
            ProgramCall pgmCall = new ProgramCall(this.as400);
            
            // Initialize the parameter list.
            ProgramParameter[] paramList = new ProgramParameter[5];
            // Function, input, 30 char
            paramList[0] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), this.function));
            // Format name
            paramList[1] = new ProgramParameter(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), "CFUI0100"));
            // Change information
            byte[] parmByt2 = new byte[15];
            // Change record is 15 bytes: count 1 at offset 0, user ID at 4, usage byte at 14; the
            // length parameter below repeats 15.
            System.arraycopy(bin.toBytes(1), 0, parmByt2, 0, 4);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), user), 0, parmByt2, 4, 10);
            System.arraycopy(McOSUtilities.stringToByteArray(
                    this.as400.getCcsid(), usage), 0, parmByt2, 14, 1);            
            paramList[2] = new ProgramParameter(parmByt2);
            paramList[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);
            // Length of parameter
            paramList[3] = new ProgramParameter(bin.toBytes(15));
            // Error code
            byte[] parmByt4 = new byte[16];
            System.arraycopy(bin.toBytes(0), 0, parmByt4, 0, 4);
            paramList[4] = new ProgramParameter(parmByt4, 16);
            paramList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);            
            
            // Set the program we are going to call.
            pgmCall.setProgram(program, paramList);
            callProgram(pgmCall);
       }
       catch(McException m)
       {
       	throw m;
       }
       catch(Throwable e)
       {
       	Object[] sub = {program};
           throw new McException(McService.getMessage("CPFB91A", 2, sub), e);
       }
    }
    
    /**
     * Runs a prepared ProgramCall and returns normally only when run() returns true; otherwise it
     * joins every returned message into one string, traces it when error tracing is on, and throws
     * McException naming the program.
     */
    private static void callProgram(ProgramCall pgmCall) throws McException 
	{
        String program = pgmCall.getProgram();
       
        try 
        {
            // A true result needs no further work; callers then read output parameters from their
            // own ProgramParameter objects.
            if (pgmCall.run()) 
            {
                //No Message list it worked as planned
            }
            else
            {
                String messages = "";
                Object[] subs = {program};
                    
                // loop through and find any messages
                AS400Message[] messagelist = pgmCall.getMessageList();
                // Messages are numbered in order, e.g. "\n\tMessage[0]:" followed by the first
                // message's text.
                for (int i = 0; i < messagelist.length; ++i)
                {
                    messages = messages + "\n\tMessage[" + i + "]:" + messagelist[i].toString();   				
                }
                if (McTrace.isTraceErrorOn())
                {
                    McTrace.logError("McUserFunctionRegistration.callProgram",
                    "Failed\n\tProgram: " + program + "   Messages: " + messages);
                }
                // The thrown McException carries only the program name; the message detail goes to
                // the trace alone.
                throw new McException(McService.getMessage("CPFB91A", 2, subs));
            }
        }
        catch(McException m)
       	{
       		// Lets the McException built above pass unchanged instead of being wrapped by the
       		// Throwable catch.
       		throw m;
       	}
        catch(Throwable e)
        { 
        	Object[] subs = {program};
            throw new McException(McService.getMessage("CPFB91A", 2, subs), e);
        } 
    }
}

package com.ibm.mc.client;

import com.ibm.mc.client.util.McException;
import com.ibm.mc.client.util.McService;
import com.ibm.mc.client.util.McTrace;

import java.io.Serializable;

import org.w3c.dom.Document;

/** A transaction container. */
public abstract class McTransaction implements Serializable {

    /** Gets the copyright statement for this class.
     * @return               Copyright statement.
     */
    private static String getCopyright() {
        return "(C) Copyright IBM Corp. 1999,2004";
    }

    /** Constructs a new transaction.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    protected McTransaction() throws McException {
        // The class-name string is built only when information tracing is on.
        if (McTrace.isTraceInformationOn()) {
            McTrace.logInformation("McTransaction.CTOR", "Class: " +getClass().getName());
        }
    }

    /** Set the transactional data.
     * @param xmlData        Document object for XML data.
     * @param binData        Byte array for binary data.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    public final void setData(Document xmlData, byte[] binData) throws McException {
        // Catching Throwable means unchecked exceptions and Errors from initialize also arrive
        // wrapped in McException.
        try {
            initialize(xmlData, binData);
        } catch(Throwable e) {
            // The substitutions name the failing operation and the concrete subclass, so the
            // logged message shows which transaction type failed.
            Object[] subs = {"setData", getClass().getName()};
            // The original throwable is kept as the cause, so its stack trace survives the
            // wrapping.
            McException e2 = new McException(McService.getMessage("CPFB945", 2, subs), e);
            McService.log(e2);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McTransaction.setData", "\n\t" +toString() +"\n\tFailed due to: ", e2);
            }
            // Unlike process, a failure while setting data reaches the caller after being logged.
            throw e2;
        }
    }

    /** Processes the transaction; errors are logged, not rethrown.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    public final void process() throws McException {
        try {
            // Any failure here, even an unchecked exception or Error, is only logged and traced,
            // never rethrown, so a caller cannot tell from this method whether initiate succeeded.
            initiate();
        } catch(Throwable e) {
            Object[] subs = {"process", getClass().getName()};
            McException e2 = new McException(McService.getMessage("CPFB945", 2, subs), e);
            McService.log(e2);
            if (McTrace.isTraceErrorOn()) {
                McTrace.logError("McTransaction.process", "\n\t" +toString() +"\n\tFailed due to: ", e2);
            }
        }
    }

    /** Set the transactional data.
     * @param xmlData        Document object for XML data.
     * @param binData        Byte array for binary data.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    protected abstract void initialize(Document xmlData, byte[] binData) throws McException;

    /** Process the transaction. Called via method <code>process</code>.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    protected abstract void initiate() throws McException;

    /** Completes the transaction.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    protected void complete() throws McException {}

    /** Terminate the transaction.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    protected void terminate() throws McException {}

    /** Generates the reply data.
     * @return               The reply data.
     * @throws McException   Thrown to indicate an error has occurred.
     */
    public String generateReplyData() throws McException {
        // Subclasses that produce no reply inherit an empty string rather than null.
        return "";
    }
}

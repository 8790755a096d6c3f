package net.pelnono.app.se.module.bsi.seapi;

/**
 * Provides some constant values which are used for the implementation of the
 * SE-API
 */
public final class Constant {

    /**
     * Constant for to signal successful execution
     */
    public static final short EXECUTION_OK = 0x0000;

    /**
     * Constant for to signal failed authentication
     */
    public static final short AUTHENTICATION_FAILED = (short) 0xf060;

    /**
     * Constant for to signal failed unblock
     */
    public static final short UNBLOCK_FAILED = (short) 0xf05f;

    /**
     * Constant for to signal wrong or unexpected execution
     */
    public static final short EXECUTION_WRONG = (short) 0xffff;

    // export names
    /**
     * format how to write the date/time to a filename
     */
    public static final String EXPORT_FILENAME_DATE_FORMAT = "Utc";
    /**
     * Filename pieces. "No" and "Log-Tra" equal the literals built into the transaction log export
     * name, so change both together.
     */
    public static final String EXPORT_FILENAME_SIG_PREFIX = "Sig";
    public static final String EXPORT_FILENAME_TRANS_PREFIX = "No";
    public static final String EXPORT_FILENAME_CLIENT_PREFIX = "Client";
    public static final String EXPORT_FILENAME_COUNTER_PREFIX = "Fc";
    public static final String EXPORT_FILENAME_TRANS_LOG = "Log-Tra";
    public static final String EXPORT_FILENAME_SYSTEM_LOG = "Log-Sys";
    public static final String EXPORT_FILENAME_AUDIT_LOG = "Log-Aud";
    /**
     * Extensions are given without a leading dot.
     */
    public static final String EXPORT_FILENAME_EXTENSION = "log";
    public static final String EXPORT_CERTIFICATE_EXTENSION = "cer";

}

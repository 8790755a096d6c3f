package net.pelnono.app.se.module.bsi.seapi;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * An internal class for handover data of a log export
 */
class ExportLogData {

    /**
     * Package-private and stored by reference; changes to the stream after construction are
     * visible here.
     */
    ByteArrayOutputStream logBytes;
    long signatureCounter;
    File filename;

    /**
     * Constructor
     *
     * @param signatureCounter
     *            the signature counter of this log data
     * @param logBytes
     *            a ByteArrayOutputStream with the log data stored in it
     * @param filename
     *            the file name of this log data
     */
    ExportLogData(long signatureCounter, ByteArrayOutputStream logBytes, File filename) {
        // The constructor takes counter, bytes, filename; the field order differs, so check
        // argument order at call sites.
        this.signatureCounter = signatureCounter;
        this.logBytes = logBytes;
        this.filename = filename;
    }

    public ByteArrayOutputStream getLogBytes() {
        return logBytes;
    }

    public long getSignatureCounter() {
        return signatureCounter;
    }

    public File getFilename() {
        return filename;
    }
}

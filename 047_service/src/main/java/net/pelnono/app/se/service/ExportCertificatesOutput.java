/*
 * Bean pairing a short return code with the exported certificate bytes; both fields are
 * package-private, so code in this package can use them without the accessors.
 */
package net.pelnono.app.se.service;

/**
 * Result of exportCertificates: the certificates as a TAR archive. The array is held by reference
 * and is null until set.
 */
public class ExportCertificatesOutput {
    short returnCode;
    byte[] certificates;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public byte[] getCertificates() {
        return certificates;
    }

    public void setCertificates(byte[] certificates) {
        this.certificates = certificates;
    }
}

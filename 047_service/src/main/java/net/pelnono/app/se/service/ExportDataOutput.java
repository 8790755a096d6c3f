/*
 * Result holder shared by the seven exportData methods of the service endpoint interface, pairing
 * a status code with the exported bytes.
 */
package net.pelnono.app.se.service;

public class ExportDataOutput {
    short returnCode;
    byte[] exportedData;

    public short getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(short returnCode) {
        this.returnCode = returnCode;
    }

    public byte[] getExportedData() {
        return exportedData;
    }

    /**
     * Stores the caller's array reference without copying, so getExportedData returns that same
     * array.
     */
    public void setExportedData(byte[] exportedData) {
        this.exportedData = exportedData;
    }
}

package net.pelnono.app.se.module;

import java.util.ArrayList;

/**
 * A TSESerialNumber contains a byte array that is an (unique) serialnumber
 * of this TSE. Furthermore it contains the information that all types of logs are
 * signed by the TSE. This information is encoded in ASN.1 that means the object can
 * be translated into a byte array in ASN.1.
 */
public class TSESerialNumber {
    /**
     * Stored by reference; later changes to the caller's array show up in the encoding.
     */
    private byte[] serialNumber;

    public TSESerialNumber(byte[] serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Creates a byte array with the object encoded in ASN1
     *
     * @return a byte array that contains the encoded object in ASN.1
     */
    public byte[] encodeInASN1() {
        // ASN: transactionLog [0] BOOLEAN (true),
        ASN1EncodableBoolean transactionLog = new ASN1EncodableBoolean(true, 0);
        //      systemLog [1] BOOLEAN (true),
        ASN1EncodableBoolean systemLog = new ASN1EncodableBoolean(true, 1);
        //      auditLog [2] BOOLEAN (true)
        ASN1EncodableBoolean auditLog = new ASN1EncodableBoolean(true, 2);
        // ASN: }
        ArrayList<ASN1Encodable> arrayLogMessageTypes = new ArrayList<ASN1Encodable>();
        // Order gives tags 0, 1, 2. All three log types are always flagged true.
        arrayLogMessageTypes.add(transactionLog);
        arrayLogMessageTypes.add(systemLog);
        arrayLogMessageTypes.add(auditLog);
        // LogMessageTypes ::= SEQUENCE {
        ASN1EncodableSequence signedLogMessageType = new ASN1EncodableSequence(arrayLogMessageTypes);

        // A record is the serial number octet string followed by the log type flags.
        ArrayList<ASN1Encodable> arraySerialNumberRecord = new ArrayList<ASN1Encodable>();
        arraySerialNumberRecord.add(new ASN1EncodableOctetString(serialNumber));
        arraySerialNumberRecord.add(signedLogMessageType);
        // SerialNumberRecord ::= SEQUENCE {
        ASN1EncodableSequence serialNumberRecord = new ASN1EncodableSequence(arraySerialNumberRecord);

        ArrayList<ASN1Encodable> arraySetSerialNumbers = new ArrayList<ASN1Encodable>();
        // The outer sequence always holds exactly one record.
        arraySetSerialNumbers.add(serialNumberRecord);
        // SET ::= SEQUENCE {
        ASN1EncodableSequence setSerialNumbers = new ASN1EncodableSequence(arraySetSerialNumbers);
        return setSerialNumbers.encode().toByteArray();
    }
}

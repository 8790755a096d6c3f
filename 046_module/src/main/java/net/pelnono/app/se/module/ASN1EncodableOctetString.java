package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Encodes the ASN.1 type OctetString, which is backed by a byte array in this
 * implementation
 * 
 *
 */
public class ASN1EncodableOctetString extends ASN1Encodable {
	private static String isConstructedType = "0";
	private static String universalTypeBits = "00100";
	private String tagClass = universalTagClass;
	private String typeBits = universalTypeBits;
	private byte[] bytesValue;

	/**
	 * Returns the stored array itself, so changes to it show in later encodings.
	 */
	public byte[] getBytesValue() {
		return this.bytesValue;
	}

	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}

	@Override
	protected String getTagString() {
		return this.tagClass + isConstructedType + this.typeBits;
	}

	/**
	 * Constructs an OctetString encoding with a universal type tag whose value
	 * is given by the given byte array
	 * 
	 * @param bytes
	 *            The byte array to be encoded as an OctetString
	 */
	public ASN1EncodableOctetString(byte[] bytes) {
		// A null array gives zero-length content. Other arrays are copied, so later changes by the
		// caller do not alter the encoding.
		if (bytes == null) {
			this.bytesValue = new byte[0];
		} else {
			this.bytesValue = bytes.clone();
		}
	}

	/**
	 * Constructs an OctetString encoding with the given implicit tag whose
	 * value is given by the given byte stream
	 * 
	 * @param bytes
	 *            The byte stream to be encoded as a OctetString
	 */
	public ASN1EncodableOctetString(ByteArrayOutputStream bytes, int implicitEncodingNumber) {
		// toByteArray takes a snapshot, so later writes to the stream are not included.
		this.bytesValue = bytes.toByteArray();
		this.tagClass = contextSpecificTagClass;
		// Only implicit tag numbers 0 to 31 fit the five type bits.
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * Constructs an OctetString encoding with the given implicit tag whose
	 * value is given by the given byte array
	 * 
	 * @param bytes
	 *            The byte array to be encoded as an OctetString
	 */
	public ASN1EncodableOctetString(byte[] bytes, int implicitEncodingNumber) {
		if (bytes == null) {
			this.bytesValue = new byte[0];
		} else {
			this.bytesValue = bytes.clone();
		}

		this.tagClass = contextSpecificTagClass;
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * Constructs an OctetString encoding with a universal type tag and and the
	 * given byte stream as its value
	 * 
	 * @param bytes
	 *            The byte stream to be encoded as an OctetString
	 */
	public ASN1EncodableOctetString(ByteArrayOutputStream bytes) {
		this.bytesValue = bytes.toByteArray();
	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		try {
			// The catch only meets the checked exception declared by OutputStream.write(byte[]).
			result.write(this.bytesValue);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

}

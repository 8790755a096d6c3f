package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;

/**
 * Encodes the ASN.1 type Boolean. Can use both universal and implicit tags, but
 * not explicit tags.
 * 
 *
 */
public class ASN1EncodableBoolean extends ASN1Encodable {

	private static String isConstructedType = "0";
	private static String universalTypeBits = "00001";
	private String tagClass = universalTagClass;
	private String typeBits = universalTypeBits;
	private Boolean booleanValue;

	/**
	 * This is always the universal tag, whatever implicit tag an instance was built with.
	 */
	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}

	@Override
	protected String getTagString() {
		return this.tagClass + isConstructedType + this.typeBits;
	}

	/**
	 * Constructs a Boolean encoding whose value is the given boolean and which
	 * uses a universal tag
	 * 
	 * @param booleanValue
	 *            The boolean to be encoded as a Boolean
	 */
	ASN1EncodableBoolean(Boolean booleanValue) {
		this.booleanValue = booleanValue;
	}

	/**
	 * Constructs a Boolean encoding whose value is the given boolean and which
	 * uses the given implicit tag
	 * 
	 * @param booleanValue
	 *            The boolean to be encoded as a Boolean
	 */
	ASN1EncodableBoolean(Boolean booleanValue, int implicitEncodingNumber) {
		this.booleanValue = booleanValue;
		this.tagClass = contextSpecificTagClass;
		// The implicit tag number fills the five type bits, so only 0 to 31 fit; e.g. 3 becomes
		// "00011".
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * Constructs a Boolean encoding whose value is given by the given byte
	 * sequence
	 * 
	 * @param encodedValueBytes
	 *            The bytes to be encoded as a Boolean
	 * @throws ASN1ParsingException
	 *             If the given encodedValueBytes do not represent a valid ASN.1
	 *             Boolean encoded value
	 */
	ASN1EncodableBoolean(byte[] encodedValueBytes) throws ASN1ParsingException {
		if (encodedValueBytes.length != 1) {
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: The value of a Boolean encoding must be "
							+ "exactly one byte long!");
		}

		// Only the byte 0 decodes to false; every other single byte decodes to true.
		this.booleanValue = encodedValueBytes[0] != 0;

	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// Unboxing a null booleanValue here throws NullPointerException.
		result.write(this.booleanValue ? 1 : 0);

		return result;
	}

}

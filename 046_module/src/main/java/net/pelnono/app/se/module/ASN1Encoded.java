package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This class models an ASN.1 value that has already been encoded as a byte
 * array. Will not change the encoding of the encapsulated byte array
 *
 */
class ASN1Encoded extends ASN1Encodable {
	private ByteArrayOutputStream encodedValue = new ByteArrayOutputStream();

	/**
	 * Constructs an ASN1Encoded object whose inner value is the given byte
	 * sequence
	 * 
	 * @param bytes
	 *            The bytes to be encapsulated in this ASN1Encoded object
	 */
	ASN1Encoded(ByteArrayOutputStream bytes) {
		try {
			// The bytes are copied now, so later writes to the given stream are not included.
			bytes.writeTo(encodedValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public ByteArrayOutputStream encode() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		try {
			encodedValue.writeTo(result);

		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		return null;
	}

	@Override
	protected String getTagString() {
		return "";
	}

}

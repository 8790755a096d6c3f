package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;

/**
 * Models an ASN.1 element whose type is not known / not supported. Will give
 * the bytes as encoded, without changes
 *
 */
public class ASN1EncodableUnknownType extends ASN1Encodable {

	byte[] encodedBytes;

	/**
	 * Constructs an ASN1EncodableUnknownType whose value is given by the given
	 * byte array
	 * 
	 * @param encodedBytes
	 *            The bytes to be encapsulated in the ASN1EncodableUnknownType
	 */
	public ASN1EncodableUnknownType(byte[] encodedBytes) {
		// The array is kept as given, not copied, and getBytes returns this same array.
		this.encodedBytes = encodedBytes;
	}

	public byte[] getBytes() {
		return encodedBytes;
	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		// No value or tag is built here; the raw bytes are read through getBytes.
		return null;
	}

	@Override
	protected String getTagString() {
		return null;
	}

}

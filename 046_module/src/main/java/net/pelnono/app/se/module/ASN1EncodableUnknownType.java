package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;

/**
 * Models an ASN.1 element whose type is not known / not supported. Will give
 * the bytes as encoded, without changes, and the tag byte they were read with
 *
 */
public class ASN1EncodableUnknownType extends ASN1Encodable {

	byte[] encodedBytes;
	byte tagByte;

	/**
	 * Constructs an ASN1EncodableUnknownType whose value is given by the given
	 * byte array
	 * 
	 * @param encodedBytes
	 *            The bytes to be encapsulated in the ASN1EncodableUnknownType
	 * @param tagByte
	 *            The tag byte read before the bytes, so that a context-specific
	 *            element still tells its tag number
	 */
	public ASN1EncodableUnknownType(byte[] encodedBytes, byte tagByte) {
		// The array is kept as given, not copied, and getBytes returns this same array.
		this.encodedBytes = encodedBytes;
		this.tagByte = tagByte;
	}

	public byte[] getBytes() {
		return encodedBytes;
	}

	@Override
	protected Byte getTagByte() {
		return tagByte;
	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		// No value or tag is built here; the raw bytes are read through getBytes and the tag
		// byte through getTagByte.
		return null;
	}

	@Override
	protected String getTagString() {
		return null;
	}

}

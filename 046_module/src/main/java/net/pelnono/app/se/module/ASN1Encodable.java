package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * General abstract class for classes that model ASN.1 element encodings. Also
 * contains core functionality shared by all ASN.1 types
 *
 */
abstract class ASN1Encodable {
	/*
	 * Tag class bits of the leading byte: universal and context-specific
	 */
	static String universalTagClass = "00";
	static String contextSpecificTagClass = "10";

	/**
	 * Encodes the object, depending on the concrete ASN.1 type. This is
	 * implemented by all concrete ASN.1 types and is usually the only function
	 * that outside classes need. Writes the tag byte, the length and the
	 * content, so it can be used recursively for constructed element
	 * encodings.
	 *
	 * @return A byte stream consisting of the ASN.1 encoding of this object
	 */
	public ByteArrayOutputStream encode() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		// The content is encoded first because the length bytes written before it are derived from
		// its size in bytes.
		ByteArrayOutputStream valueEncoding = encodeValue();

		ByteArrayOutputStream lengthEncoding = ASN1LengthEncoder.encode(valueEncoding.size());

		// Write the ASN.1 type byte
		result.write(getTagByte());
		// Write the length starting from the second byte
		try {
			lengthEncoding.writeTo(result);
			// Write the contents
			valueEncoding.writeTo(result);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Encodes the content without a length, used to write the content of
	 * constructed encodings
	 */
	protected abstract ByteArrayOutputStream encodeValue();

	/**
	 * Returns a leading byte which is always one byte long (unlike the length,
	 * does not allow long forms). It is built from the binary tag string made
	 * of the tag class, the constructed flag and the type bits.
	 * 
	 * @return The Byte representing the first byte of a typical ASN.1 element
	 *         encoding
	 */
	protected Byte getTagByte() {
		String tagString = getTagString();

		// The tag string holds eight binary digits: two class bits, one constructed bit and five
		// type bits, e.g. "00"+"0"+"00010" gives 2. Values above 127 wrap into negative bytes,
		// e.g. "10100001" is 161 and becomes -95.
		Byte resultByte = (byte) Integer.parseInt(tagString, 2);

		return new Byte(resultByte);
	}

	protected abstract String getTagString();

	/**
	 * Pads with leading zeros up to desiredLength, e.g. ("101", 5) gives "00101". Longer strings
	 * are returned unchanged and never truncated.
	 */
	protected static String leftPadString(String binaryString, int desiredLength) {
		int lengthForPadding = desiredLength - binaryString.length();

		if (lengthForPadding > 0) {

			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < lengthForPadding; i++) {
				sb.append("0");
			}

			binaryString = sb.toString() + binaryString;

			return binaryString;
		} else {
			return binaryString;
		}
	}

}

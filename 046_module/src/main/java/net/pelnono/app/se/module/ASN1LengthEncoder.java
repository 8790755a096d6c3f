package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers only; a length is written as one byte below 128, or as 0x81 or 0x82 followed by
 * one or two bytes.
 */
public class ASN1LengthEncoder {

	/**
	 * Hide standard constructor from public
	 */
	private ASN1LengthEncoder() {

	}

	/**
	 * Encodes the given length into the ASN1 number representation (definite
	 * short form with up to two length bytes, byte encodings are big endian).
	 * 
	 * Lengths below 128 are encoded in a single byte. Otherwise the first
	 * length byte is equal to 10000000 + the number of following length bytes,
	 * which contain the length of the object contents as an unsigned integer.
	 * 
	 * 
	 * @param length
	 *            The length that will be encoded in ASN1 definite short form
	 * @return the encoded length in ASN1 definite short form
	 */
	public static ByteArrayOutputStream encode(int length) {
		// Holds only the length bytes; the content is not written here.
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// Single-byte form keeps the high bit clear, which is how decode tells it from the 0x81
		// and 0x82 prefixes.
		if (length < 128) {
			result.write(new Byte(new Integer(length).byteValue()));
		} else if (length < 256) {
			// One length byte follows, e.g. 200 gives 0x81 0xC8.
			result.write(new Byte((byte) 129));
			result.write(new Byte((byte) length));
		} else {
			result.write(new Byte((byte) 130));
			// From 256 on the binary string has at least nine digits, so both substrings are
			// non-empty. Example: 300 is "100101100", giving 0x82 0x01 0x2C.
			String lengthAsBitString = Integer.toBinaryString(length);
			String lastByteString = lengthAsBitString.substring(lengthAsBitString.length() - 8,
					lengthAsBitString.length());
			String firstByteString = lengthAsBitString.substring(0, lengthAsBitString.length() - 8);
			byte lastByte = (byte) Integer.parseInt(lastByteString, 2);
			byte firstByte = (byte) Integer.parseInt(firstByteString, 2);
			// High byte first, matching 256 * b1 + b2 in decode.
			result.write(new Byte(firstByte));
			result.write(new Byte(lastByte));
		}

		return result;
	}

	/**
	 * Decodes an ASN length value from the ASN1 number representation (definite
	 * short form with up to two length bytes, byte encodings are big endian).
	 * 
	 * Lengths below 128 are encoded in a single byte. Otherwise the first
	 * length byte is equal to 10000000 + the number of following length bytes,
	 * which contain the length of the object contents as an unsigned integer.
	 * 
	 * @param encodedLengthAndValue
	 *            includes an ASN1 number representation. The length byte is the
	 *            first byte.
	 * @return the decoded length in ASN1 definite short form
	 * @throws ASN1ParsingException
	 *             if the given encoding is invalid.
	 */
	public static int decode(byte[] encodedLengthAndValue) throws ASN1ParsingException {
		int result;

		if (encodedLengthAndValue.length < 1) {
			throw new ASN1ParsingException("Error during ASN1 decoding: No length byte given!");
		}

		// The byte is signed, so 0..127 means the high bit is clear and the byte is the length
		// itself.
		if (encodedLengthAndValue[0] >= 0 && encodedLengthAndValue[0] < 128) {
			result = encodedLengthAndValue[0];
		} else if (Byte.toUnsignedInt(encodedLengthAndValue[0]) == 129) {

			if (encodedLengthAndValue.length < 2) {
				throw new ASN1ParsingException(
						"Error during ASN1 decoding: If the first length byte is 10000001, then there must be further bytes!");
			}
			// Read unsigned, so 0xC8 decodes to 200, not -56.
			result = Byte.toUnsignedInt(encodedLengthAndValue[1]);
		} else if (Byte.toUnsignedInt(encodedLengthAndValue[0]) == 130) {
			if (encodedLengthAndValue.length < 3) {
				throw new ASN1ParsingException(
						"Error during ASN1 decoding: If the first length byte is 10000010, then there must be at least two further bytes!");
			}
			// e.g. 0x82 0x01 0x2C decodes to 256 * 1 + 44 = 300.
			result = 256 * Byte.toUnsignedInt(encodedLengthAndValue[1]) + Byte.toUnsignedInt(encodedLengthAndValue[2]);
		} else {
			throw new ASN1ParsingException("Error during ASN1 decoding: The length byte could not be decoded!");
		}
		return result;
	}
}

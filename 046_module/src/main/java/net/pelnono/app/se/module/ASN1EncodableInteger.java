package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;

/**
 * Encodes an ASN.1 value of type Integer, which is backed be a Java long in
 * this implementation. Can use either universal or implicit tags, but not
 * explicit tags.
 * 
 *
 */
public class ASN1EncodableInteger extends ASN1Encodable {
	private static String isConstructedType = "0";
	private static String universalTypeBits = "00010";
	/**
	 * Protected so that ASN1EncodableEnum can replace the type bits.
	 */
	protected String tagClass = universalTagClass;
	protected String typeBits = universalTypeBits;
	private long intValue;

	public long getIntValue() {
		return this.intValue;
	}

	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}

	@Override
	protected String getTagString() {
		return this.tagClass + isConstructedType + this.typeBits;
	}

	/**
	 * Constructs an Integer encoding with a universal type tag whose value is
	 * the given long
	 * 
	 * @param intValue
	 *            The long to be encoded as an Integer
	 */
	public ASN1EncodableInteger(long intValue) {
		this.intValue = intValue;
	}

	/**
	 * Constructs an Integer encoding with an implicit tag whose value is the
	 * given long
	 * 
	 * @param intValue
	 *            The long to be encoded as an Integer
	 */
	public ASN1EncodableInteger(long intValue, int implicitEncodingNumber) {
		this.intValue = intValue;
		this.tagClass = contextSpecificTagClass;
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * Constructs an Integer encoding whose value is given by the given byte
	 * sequence. Will assume universal type tag.
	 * 
	 * @throws ASN1ParsingException
	 *             If the given encodedValueBytes do not represent a valid ASN.1
	 *             Integer encoded value
	 */
	ASN1EncodableInteger(byte[] encodedValueBytes) throws ASN1ParsingException {
		if (encodedValueBytes.length < 1) {
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: The value of an integer encoding must be at least one byte long!");
		}

		// Save sign
		int sign = 1;

		// A leading byte with the top bit set marks a negative two's complement value.
		if (((int) encodedValueBytes[0]) < 0) {
			sign = -1;
		}

		int sum = 0;
		/**
		 * Currently, the decoding of negative values is not yet implemented
		 */
		if (sign == 1) {
			// sum from right to left: the last byte is the least significant
			for (int i = 0; i < encodedValueBytes.length; i++) {
				// Each byte weighs 256 times the one to its right, e.g. {0x01, 0x00} gives 256.
				// The compound assignment narrows to int, so sums of 2^31 or more clamp to
				// Integer.MAX_VALUE.
				sum += (int) (encodedValueBytes[encodedValueBytes.length - 1 - i] & 0xff) * Math.pow(2, 8 * i);
			}

			this.intValue = sum;
		} else {
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: The decoding of negative integer encodings has not yet been implemented!");
		}
	}

	/**
	 * @{inheritDoc}. Uses two's complement with at most 4 bytes, so values
	 *               outside the Java int range are not encoded correctly.
	 */
	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		int numberOfBytesNeeded = 1;

		// Picks the smallest length of 1 to 4 bytes whose signed range holds the value, e.g. 127
		// needs one byte and 128 needs two.
		for (int i = 1; i <= 4; i++) {
			// Java ints from -2^31 to 2^31-1. This calculates the ranges for
			// each byte length
			if (-1 * Math.pow(2, 8 * i - 1) <= this.intValue && this.intValue <= Math.pow(2, 8 * i - 1) - 1) {
				numberOfBytesNeeded = i;
				break;
			}
		}

		// Padding goes to whole bytes, so 128 gives "0000000010000000". The leading zero byte
		// keeps the value from reading back as negative.
		String intAsBinaryString = Long.toBinaryString(Math.abs(this.intValue));
		intAsBinaryString = leftPadString(intAsBinaryString, numberOfBytesNeeded * 8);

		if (this.intValue < 0) {
			intAsBinaryString = twosComplement(intAsBinaryString);
		}

		for (int j = 0; j < intAsBinaryString.length() / 8; j++) {
			result.write((byte) Integer.parseInt(intAsBinaryString.substring(j * 8, (j + 1) * 8), 2));
		}

		return result;

	}

	/**
	 * Inverts every digit, adds one and pads to the input width. For -128, "10000000" becomes
	 * "01111111" and then "10000000", i.e. 0x80.
	 */
	private String twosComplement(String binaryString) {
		StringBuilder sb = new StringBuilder();

		for (int j = 0; j < binaryString.length(); j++) {
			if (binaryString.charAt(j) == '0') {
				sb.append("1");
			} else if (binaryString.charAt(j) == '1') {
				sb.append("0");
			}
		}
		String invertedString = sb.toString();
		long value = Long.parseLong(invertedString, 2);
		value += 1;

		String result = leftPadString(Long.toBinaryString(value), binaryString.length());
		return result;
	}

}

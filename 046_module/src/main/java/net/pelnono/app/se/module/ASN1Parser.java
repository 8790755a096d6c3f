package net.pelnono.app.se.module;

import java.util.Arrays;

public class ASN1Parser {

	/**
	 * tagString is read as base-2 digits and compared as a signed byte, e.g. "00110000" matches
	 * tag byte 0x30.
	 */
	private static Boolean compareTagBytes(byte tagByte, String tagString) {
		byte stringAsByte = (byte) Integer.parseInt(tagString, 2);

		if (stringAsByte == tagByte) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Decodes the given byte array, if it is a encoded ASN1 expression.
	 * 
	 * @param encodedBytes
	 *            A byte array containing an ASN1 expression
	 * @return the ASN1 encodable object that was encoded in the given byte
	 *         array.
	 * @throws ASN1ParsingException
	 *             if encoded ASN1 expression could not be parsed.
	 * 
	 */
	public static ASN1Encodable decodeASN1(byte[] encodedBytes) throws ASN1ParsingException {
		PartiallyDecodedASN1Expression decodedExpressionAndRest = decodeNextASN1Element(encodedBytes);

		// Exactly one top-level element is allowed; trailing bytes are an error.
		if (decodedExpressionAndRest.remainingBytes.length > 0) {
			throw new ASN1ParsingException("Error during ASN1 decoding: ASN1 encoding could not be completely parsed!");
		}

		return decodedExpressionAndRest.parsedExpression;
	}

	/**
	 * Decodes the next ASN1 element, if some ASN1 elements encoding is
	 * contained at the begin of the given byte array.
	 * 
	 * @param encodedBytes
	 *            A byte array containing an ASN1 expression
	 * @return A helper object, also containing the remaining bytes, that were
	 *         not parsed.
	 * @throws ASN1ParsingException
	 *             if encoded ASN1 expression could not be parsed.
	 */
	public static PartiallyDecodedASN1Expression decodeNextASN1Element(byte[] encodedBytes)
			throws ASN1ParsingException {
		if (encodedBytes.length < 2) {
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: ASN1 encoding must have at least length 2 (tag byte + length byte)!");
		}

		byte tagByte = encodedBytes[0];

		// Always three bytes: the length byte and the two that may follow it. copyOfRange
		// zero-fills positions past the end of encodedBytes.
		int length = ASN1LengthEncoder.decode(Arrays.copyOfRange(encodedBytes, 1, 4));
		int lengthOfLength = 0;

		// The number of length bytes comes from the decoded value, as encode would write it: 100
		// takes 1 byte, 200 takes 2, 300 takes 3.
		if (length >= 0 && length < 128) {
			lengthOfLength = 1;
		} else if (length < 256) {
			lengthOfLength = 2;
		} else if (length < 256 * 256) {
			lengthOfLength = 3;
		} else {
			throw new ASN1ParsingException("Error during ASN1 decoding: The number " + length + " is not an allowed length!");
		}

		PartiallyDecodedASN1Expression decodedExpressionAndRest = new PartiallyDecodedASN1Expression();

		// The value starts after the tag and length bytes; everything past it is handed back for
		// the next call.
		if (1 + lengthOfLength + length > encodedBytes.length) {
			throw new ASN1ParsingException("Error during ASN1 decoding: The length " + length
					+ " exceeds the number of available bytes!");
		}
		byte[] valueBytes = Arrays.copyOfRange(encodedBytes, 1 + lengthOfLength, 1 + lengthOfLength + length);
		decodedExpressionAndRest.remainingBytes = Arrays
				.copyOfRange(encodedBytes, 1 + lengthOfLength + length, encodedBytes.length);

		if (compareTagBytes(tagByte, ASN1EncodableSequence.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableSequence(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableBoolean.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableBoolean(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableEnum.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableEnum(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableInteger.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableInteger(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableObjectIdentifier.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableObjectIdentifier(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableOctetString.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableOctetString(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodablePrintableString.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodablePrintableString(valueBytes);
		} else if (compareTagBytes(tagByte, ASN1EncodableTimestamp.tagString())) {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableTimestamp(valueBytes);
		} else if (tagByte >= 0 && tagByte <= 63) {
			throw new ASN1ParsingException("Error during ASN1 decoding: The byte " + encodedBytes[0]
					+ " seems to refer to an unknown ASN1 type or is not well-formed!");
		} else {
			decodedExpressionAndRest.parsedExpression = new ASN1EncodableUnknownType(valueBytes, tagByte);
		}

		return decodedExpressionAndRest;
	}
}

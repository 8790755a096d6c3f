package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Encodes the ASN.1 Type PrintableString, which is backed by a String in this
 * implementation
 * 
 *
 */
public class ASN1EncodablePrintableString extends ASN1Encodable {
	private static String CHAR_ENCODING = "ASCII";

	public static String isConstructedType = "0";
	public static String universalTypeBits = "10011";
	public String tagClass = universalTagClass;
	public String typeBits = universalTypeBits;

	private String stringValue;

	public String getStringValue() {
		return this.stringValue;
	}

	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}

	@Override
	protected String getTagString() {
		return this.tagClass + isConstructedType + this.typeBits;
	}

	/**
	 * Constructs a PrintableString encoding whose value is the given String
	 * 
	 * @param stringValue
	 *            String to be encoded as a PrintableString
	 */
	public ASN1EncodablePrintableString(String stringValue) {
		this.stringValue = stringValue;
	}

	/**
	 * Constructs a PrintableString encoding whose value is the given String
	 * 
	 * @param stringValue
	 *            String to be encoded as a PrintableString
	 */
	public ASN1EncodablePrintableString(String stringValue, int implicitEncodingNumber) {
		this.stringValue = stringValue;
		this.tagClass = contextSpecificTagClass;
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * Constructs a PrintableString encoding whose value is decoded from the
	 * given ASCII bytes
	 * 
	 * @param encodedValueBytes
	 *            The bytes to be decoded as a PrintableString
	 */
	ASN1EncodablePrintableString(byte[] encodedValueBytes) throws ASN1ParsingException {
		try {
			this.stringValue = new String(encodedValueBytes, CHAR_ENCODING);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// Only letters (a-zA-Z), numbers (0-9), space, apostrophe, round
		// brackets, plus and minus signs, full stops, commas, forward slash,
		// colon, equals sign and question mark are kept
		String simplifiedString = this.stringValue.replaceAll("[_[^\\w\\d\\+\\-\\?\\=:\\.,\\(\\)\'/ ]]", "");

		byte[] stringBytes;
		try {
			// After the filter every character is ASCII, so each one gives exactly one byte.
			stringBytes = simplifiedString.getBytes(CHAR_ENCODING);

			for (int i = 0; i < stringBytes.length; i++) {
				result.write(stringBytes[i]);
			}

			return result;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;

	}
}

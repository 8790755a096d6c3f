package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Encodes ASN.1 values of type UniversalTime
 * 
 *
 */
public class ASN1EncodableTimestamp extends ASN1Encodable {
	private static String CHAR_ENCODING = "ASCII";

	private static String isConstructedType = "0";
	private static String universalTypeBits = "10111";
	private String tagClass = universalTagClass;
	private String typeBits = universalTypeBits;
	/**
	 * "uu" prints the last two year digits, and parsing places them in the years 2000 to 2099.
	 * Seconds are always written and fractions of a second are dropped, so a value is twelve
	 * digits plus "Z".
	 */
	private DateTimeFormatter formatter = DateTimeFormatter.ofPattern("uuMMddHHmmss").withZone(ZoneOffset.UTC);
	private Instant timestamp;

	public Instant getTimestamp() {
		return this.timestamp;
	}

	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}

	@Override
	protected String getTagString() {
		return this.tagClass + isConstructedType + this.typeBits;
	}

	/**
	 * Constructs an UniversalTime encoding whose value is the given timestamp
	 * and which uses a universal type tag
	 * 
	 * @param timestamp
	 *            The timestamp to be encoded as a UniversalTime
	 */
	public ASN1EncodableTimestamp(Instant timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Constructs an UniversalTime encoding whose value is the given timestamp
	 * and which uses the given implicit tag
	 * 
	 * @param timestamp
	 *            The timestamp to be encoded as a UniversalTime
	 */
	public ASN1EncodableTimestamp(Instant timestamp, int implicitEncodingNumber) {
		this.timestamp = timestamp;
		this.tagClass = contextSpecificTagClass;
		this.typeBits = leftPadString(Integer.toBinaryString(implicitEncodingNumber), 5);
	}

	/**
	 * @{inheritDoc}
	 */
	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		
		// "Z" marks the time as UTC, which the formatter zone also uses. A null timestamp throws
		// NullPointerException here.
		String timeAsString = LocalDateTime.ofInstant(this.timestamp, ZoneOffset.UTC).format(formatter) + "Z";
		
		try {
			byte[] stringBytes = timeAsString.getBytes(CHAR_ENCODING);
			
			for (int i = 0; i < stringBytes.length; i++) {
				result.write(stringBytes[i]);
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Constructs an UniversalTime encoding whose value is parsed from the given
	 * ASCII bytes in the form yyMMddHHmmss, optionally followed by "Z"
	 * 
	 * @param encodedValueBytes
	 *            The bytes to be decoded as a UniversalTime
	 * @throws ASN1ParsingException
	 *             If the bytes cannot be parsed to a date and time
	 */
	ASN1EncodableTimestamp(byte[] encodedValueBytes) throws ASN1ParsingException {
		try {
			// Every "Z" is removed, and then exactly twelve digits must remain. Other forms fail,
			// e.g. one with an offset or without seconds.
			String timeString = new String(encodedValueBytes, CHAR_ENCODING).replace("Z", "");

			this.timestamp = LocalDateTime.parse(timeString, formatter).toInstant(ZoneOffset.UTC);
		} catch (Exception e) {
			// Any failure, whether in decoding or in parsing, is rethrown as ASN1ParsingException.
			throw new ASN1ParsingException("Error during ASN1 decoding: The bytes " + new String(encodedValueBytes)
					+ " could not be parsed to a date and time!");
		}

	}

}

/*
 * Converts object identifiers between dotted-decimal text such as "1.2.840" and their ASN.1
 * content bytes, always under the fixed universal primitive tag built from the static bits.
 * Encoding splits the text into integers, packs the first two arcs into one byte and writes each
 * later arc as base-128 groups. Decoding reverses this: it splits the first byte by 40, then
 * gathers bytes into one arc until a byte with the high bit clear, and turns each group back into
 * a number.
 */
package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Encodes the ASN.1 Type ObjectIdentifier, which is backed by a String
 * representation of numbers separated by periods in this implementation. Uses a
 * universal type tag
 * 
 *
 */
final class ASN1EncodableObjectIdentifier extends ASN1Encodable {
	private static String tagClass = "00";
	private static String isConstructedType = "0";
	private static String typeBits = "00110";
	private String objectID;

	public String getObjectID() {
		return this.objectID;
	}

	public static String tagString() {
		return tagClass + isConstructedType + typeBits;
	}

	@Override
	protected String getTagString() {
		return tagClass + isConstructedType + typeBits;
	}

	/**
	 * Constructs an ObjectIdentifier encoding whose value is the given object
	 * identifier string
	 * 
	 * @param objectID
	 *            The object identifier String to be encoded as an
	 *            EncodableObjectIdentifier
	 */
	ASN1EncodableObjectIdentifier(String objectID) {
		this.objectID = objectID;

	}

	/**
	 * Constructs an ObjectIdentifier encoding whose value is parsed from the
	 * given encoded value bytes
	 * 
	 * @param encodedValueBytes
	 *            The bytes to be decoded as an object identifier
	 * @throws ASN1ParsingException
	 *             If the bytes do not represent a valid object identifier
	 */
	ASN1EncodableObjectIdentifier(byte[] encodedValueBytes) throws ASN1ParsingException {
		this.objectID = "";
		if (encodedValueBytes.length < 1) {
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: The value of an object identifier encoding must be at least one byte long!");
		}

		// The first byte holds 40 * first arc + second arc, so 43 decodes to "1.3".
		this.objectID += encodedValueBytes[0] / 40 + "." + encodedValueBytes[0] % 40;

		Boolean nextNodeRead = false;
		int nextNodeValue = 0;
		ArrayList<Byte> nextNodeBytes = new ArrayList<>();

		for (int i = 1; i < encodedValueBytes.length; i++) {
			// An arc is appended only once the next byte starts, or after the loop, so the final
			// group is handled after the loop ends.
			if (nextNodeRead) {
				nextNodeValue = ASN1BytesToInt(nextNodeBytes);
				this.objectID += "." + nextNodeValue;
				nextNodeBytes.clear();
				nextNodeRead = false;
			}

			byte currentByte = encodedValueBytes[i];

			nextNodeBytes.add(currentByte);

			// A non-negative byte has its high bit clear and marks the last byte of the current
			// arc.
			if (currentByte >= 0) {
				nextNodeRead = true;
			}
		}

		if (nextNodeRead) {
			nextNodeValue = ASN1BytesToInt(nextNodeBytes);
			this.objectID += "." + nextNodeValue;
		} else {
			// Reached when the input ends inside a group whose bytes all have the high bit set,
			// including when the input holds only the first byte.
			throw new ASN1ParsingException(
					"Error during ASN1 decoding: The last byte of an object identifier encoding must start with a 0!");
		}
	}

	/**
	 * Reads the group from its last byte, weighting each by 128^i. For i > 0, subtracting 128
	 * wraps the signed byte down to its low seven bits: 0x82 (-126) becomes 2, so [0x82, 0x2C]
	 * gives 2*128 + 44 = 300.
	 */
	private int ASN1BytesToInt(ArrayList<Byte> encoding) {
		int result = 0;

		for (int i = 0; i < encoding.size(); i++) {
			byte curByte = encoding.get(encoding.size() - 1 - i);

			if (i > 0) {
				curByte -= 128;
			} else {
				curByte = encoding.get(encoding.size() - 1 - i);
			}

			result += curByte * Math.pow(2, 7 * i);
		}

		return result;
	}

	/**
	 * @{inheritDoc}
	 */
	@Override
	protected ByteArrayOutputStream encodeValue() {
		ArrayList<Integer> OIdAsIntegerList = parseOIDString(this.objectID);

		ByteArrayOutputStream result = new ByteArrayOutputStream();

		// The first two arcs share one byte, so "1.2.840" starts with 40*1 + 2 = 42.
		byte startByte = new Integer((40 * OIdAsIntegerList.get(0) + OIdAsIntegerList.get(1))).byteValue();
		result.write(new Byte(startByte));

		for (int i = 2; i < OIdAsIntegerList.size(); i++) {
			ArrayList<Byte> byteEncoding = intToASN1Bytes(OIdAsIntegerList.get(i));

			for (int j = 0; j < byteEncoding.size(); j++) {
				result.write(byteEncoding.get(j));
			}
		}

		return result;
	}

	private static ArrayList<Integer> parseOIDString(String OID) {
		ArrayList<Integer> result = new ArrayList<>();

		String[] arrayOfOIDSubstrings = OID.split("\\.");

		for (int i = 0; i < arrayOfOIDSubstrings.length; i++) {
			result.add(new Integer(arrayOfOIDSubstrings[i]));
		}

		return result;
	}

	private static ArrayList<Byte> intToASN1Bytes(int input) {
		ArrayList<Byte> result = new ArrayList<>();

		// Values below 128 fit in one byte with the high bit clear. Larger ones are cut into
		// seven-bit groups from the right, and each group is inserted at the front: 300
		// (100101100) gives 0x2C as the end byte, then 0x82.
		if (input >= 128) {
			String bitSequence = Integer.toBinaryString(input);

			Boolean isEnd = true;
			String remainingString = bitSequence;

			while (!remainingString.equals("")) {
				int startOfLastSept = Math.max(0, remainingString.length() - 7);
				String lastSevenBits = remainingString.substring(startOfLastSept, remainingString.length());

				remainingString = remainingString.substring(0, startOfLastSept);

				Byte encodedByte = sevenBitstringToByte(lastSevenBits, isEnd);

				result.add(0, encodedByte);

				remainingString = remainingString.substring(0, startOfLastSept);

				isEnd = false;
			}

		} else {
			result.add((byte) input);
		}

		return result;
	}

	private static Byte sevenBitstringToByte(String sevenBitString, Boolean isEnd) {
		// The bit string is read as a decimal number only so that %07d pads it with leading zeros,
		// which works because it has at most seven digits. The flag bit is 0 for the last byte of
		// an arc and 1 for every earlier byte.
		String fullLengthString = String.format("%07d", Integer.parseInt(sevenBitString));
		String firstBit = isEnd ? Integer.toString(0) : Integer.toString(1);
		Byte resultByte = (byte) Integer.parseInt(firstBit + fullLengthString, 2);

		return new Byte(resultByte);

	}

}

package net.pelnono.app.se.module;

/**
 * Encodes an ASN.1 element of type Enum, which is backed by a primitive
 * Long in this implementation. Uses a universal type tag.
 * 
 *
 */
class ASN1EncodableEnum extends ASN1EncodableInteger {
	private static String isConstructedType = "0";
	private static String universalTypeBits = "01010";
	
	public static String tagString() {
		return universalTagClass + isConstructedType + universalTypeBits;
	}
	
	/**
	 * Constructs an EnumType encoding whose value is given by the given long
	 * @param intValue the long to be encoded as an Enum
	 */
	public ASN1EncodableEnum(long intValue) {
		super(intValue);
		// The super constructor set the Integer type bits; replacing them gives the tag string
		// "00001010".
		this.typeBits = universalTypeBits;
	}
	
	/**
	 * Constructs an Enum encoding whose value is the given long
	 * @param intValue The long to be encoded as an Enum
	 * @param implicitEncodingNumber The number of the implicit encoding to be used
	 */
	public ASN1EncodableEnum(long intValue, int implicitEncodingNumber) {
		// Both the tag class and the type bits come from the implicit tag set in the super
		// constructor.
		super(intValue, implicitEncodingNumber);
	}
	
	/**
	 * Constructs an Enum encoding whose value is given by the given byte array
	 * @param encodedValueBytes The byte array to be parsed as an enum encoding
	 * @throws ASN1ParsingException Thrown if the given byte array does not represent a
	 * valid ASN.1 enum value
	 */
	public ASN1EncodableEnum(byte[] encodedValueBytes) throws ASN1ParsingException {
		// The Integer type bits set by the super class are replaced here, so re-encoding uses the
		// Enumerated tag.
		super(encodedValueBytes);
		this.typeBits = universalTypeBits;
	}
	
	@Override
	protected String getTagString() {
		return tagClass + isConstructedType + typeBits;
	}
}

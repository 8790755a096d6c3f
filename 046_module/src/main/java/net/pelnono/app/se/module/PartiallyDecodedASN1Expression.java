package net.pelnono.app.se.module;

/**
 * Helper object for decoding ASN1 expressions byte-wise. It abstracts the
 * representation of an encoded ASN expression, but possibly with some remaining
 * bytes. The structure is: tag byte, encoded length, encoded value
 */
class PartiallyDecodedASN1Expression {
	ASN1Encodable parsedExpression;
	/**
	 * Bytes after the parsed element; empty when the input held exactly one element.
	 */
	public byte[] remainingBytes;
}

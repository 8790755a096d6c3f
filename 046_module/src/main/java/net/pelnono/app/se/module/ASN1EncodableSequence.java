package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Encodes an ASN.1 element of type Sequence, which is backed by an array list
 * of Encodable in this implementation. Uses a universal type tag
 * 
 *
 */
public class ASN1EncodableSequence extends ASN1Encodable {
	private static String tagClass = "00";
	private static String isConstructedType = "1";
	private static String typeBits = "10000";
	private ArrayList<ASN1Encodable> sequenceParts;

	public static String tagString() {
		return tagClass + isConstructedType + typeBits;
	}

	public ArrayList<ASN1Encodable> getSequenceParts() {
		// Returns the live list, not a copy.
		return this.sequenceParts;
	}

	@Override
	protected String getTagString() {
		return tagClass + isConstructedType + typeBits;
	}

	/**
	 * Constructs a Sequence encoding whose value is given by the list of
	 * objects
	 * 
	 * @param sequenceParts
	 *            The list of objects to be encoded as a Sequence
	 */
	public ASN1EncodableSequence(ArrayList<ASN1Encodable> sequenceParts) {
		// The list is stored as given, so parts added to it later are encoded too.
		this.sequenceParts = sequenceParts;
	}

	ASN1EncodableSequence(byte[] encodedValueBytes) throws ASN1ParsingException {
		this.sequenceParts = new ArrayList<>();
		PartiallyDecodedASN1Expression decodedExpressionAndRest = new PartiallyDecodedASN1Expression();

		decodedExpressionAndRest.remainingBytes = encodedValueBytes;

		// Each round continues from the bytes the parser leaves over. An empty value gives an
		// empty sequence.
		while (decodedExpressionAndRest.remainingBytes.length > 0) {
			decodedExpressionAndRest = ASN1Parser.decodeNextASN1Element(decodedExpressionAndRest.remainingBytes);
			this.sequenceParts.add(decodedExpressionAndRest.parsedExpression);
		}

	}

	@Override
	protected ByteArrayOutputStream encodeValue() {
		ByteArrayOutputStream result = new ByteArrayOutputStream();

		for (int i = 0; i < sequenceParts.size(); i++) {

			try {
				// Each part writes its own tag and length, so the sequence length covers the whole
				// child encodings.
				sequenceParts.get(i).encode().writeTo(result);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return result;
	}

}

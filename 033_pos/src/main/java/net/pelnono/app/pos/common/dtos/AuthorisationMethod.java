package net.pelnono.app.pos.common.dtos;

/**
 * Describes the cardholder verification method used or suggested.
 */
public enum AuthorisationMethod {
	/** No cardholder verification is required. */
	NONE,
	
	/** Signature. */
	SIGNATURE,
	
	/** Online PIN. */
	ONLINE_PIN,
	
	/** Offline encrypted PIN. */
	OFFLINE_ENCRYPTED_PIN,
	
	/** Offline plaintext PIN. */
	OFFLINE_PLAIN_PIN,
	
	/** Offline encrypted PIN + signature. */
	OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE,
	
	/** Offline plaintext PIN + signature. */
	OFFLINE_PLAIN_PIN_PLUS_SIGNATURE,

	/** Offline PIN + signature. */
	OFFLINE_PIN_PLUS_SIGNATURE,
	
	/** Unknown CVM method. */
	UNKNOWN;
}

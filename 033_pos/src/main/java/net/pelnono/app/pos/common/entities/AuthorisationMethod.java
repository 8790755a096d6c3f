/*
 * Lists the authorisation methods: none, signature, online PIN, offline plain or encrypted PIN
 * with or without signature, and unknown.
 */
package net.pelnono.app.pos.common.entities;

public enum AuthorisationMethod {
	NONE, SIGNATURE, ONLINE_PIN, OFFLINE_ENCRYPTED_PIN, OFFLINE_PLAIN_PIN, OFFLINE_ENCRYPTED_PIN_PLUS_SIGNATURE, OFFLINE_PLAIN_PIN_PLUS_SIGNATURE, OFFLINE_PIN_PLUS_SIGNATURE, UNKNOWN
}

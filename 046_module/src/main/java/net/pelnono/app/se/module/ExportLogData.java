/*
 * Bundles one exported log entry: its signature counter, parsed message, signature value, encoded
 * bytes and target file, all set once by the constructor and read through getters.
 */
package net.pelnono.app.se.module;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ExportLogData {

	TSELogMessageData log;
	ByteArrayOutputStream logBytes;
	byte[] signatureValue;
	long signatureCounter;
	File filename;

	/**
	 * Package-private, so only classes in this package create instances; the array and stream are
	 * stored as given, not copied.
	 */
	ExportLogData(long signatureCounter, TSELogMessageData log, byte[] signatureValue,
			ByteArrayOutputStream logBytes, File filename) {
		this.signatureCounter = signatureCounter;
		this.signatureValue = signatureValue;
		this.log = log;
		this.logBytes = logBytes;
		this.filename = filename;
	}

	public ByteArrayOutputStream getLogBytes() {
		return this.logBytes;
	}

	public TSELogMessageData getLog() {
		return this.log;
	}

	public long getSignatureCounter() {
		return signatureCounter;
	}

	public byte[] getSignatureValue() {
		return signatureValue;
	}

	public File getFilename() {
		return filename;
	}
}

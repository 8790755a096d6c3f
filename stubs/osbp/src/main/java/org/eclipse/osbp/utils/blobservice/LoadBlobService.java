// Stand-in for the host platform's blob loader of the data interchanges: keeps the images and files an
// import hands over as Base64 under a new blob id, for the time the program runs, and gives them back.
package org.eclipse.osbp.utils.blobservice;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LoadBlobService {
	private static final LoadBlobService INSTANCE = new LoadBlobService();

	private final Map<String, byte[]> contents = new ConcurrentHashMap<>();
	private final Map<String, String> names = new ConcurrentHashMap<>();

	private LoadBlobService() {
	}

	public static LoadBlobService execute() {
		return INSTANCE;
	}

	/** Stores the Base64 content; returns its blob id, or null for no content. */
	public String createBlobMapping(String base64Data, String fileName, String mimeType) {
		if (base64Data == null || base64Data.isEmpty()) {
			return null;
		}
		String id = UUID.randomUUID().toString();
		contents.put(id, Base64.getMimeDecoder().decode(base64Data));
		names.put(id, (fileName == null ? "" : fileName) + ";" + (mimeType == null ? "" : mimeType));
		return id;
	}

	/** The stored content of the blob as Base64 (one resolution here), or null. */
	public String getBase64Image(String blobId, int resolution) {
		byte[] content = blobId == null ? null : contents.get(blobId);
		return content == null ? null : Base64.getEncoder().encodeToString(content);
	}

	public String getBlobFilename(String blobId) {
		String name = blobId == null ? null : names.get(blobId);
		return name == null ? null : name.substring(0, name.indexOf(';'));
	}

	public String getBlobMimeType(String blobId) {
		String name = blobId == null ? null : names.get(blobId);
		return name == null ? null : name.substring(name.indexOf(';') + 1);
	}
}

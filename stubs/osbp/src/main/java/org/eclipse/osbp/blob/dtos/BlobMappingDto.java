// Stand-in for the host platform's blob mapping DTO: the id under which a file is known, with its name and MIME type id; the blobs of its resolutions carry that id.
package org.eclipse.osbp.blob.dtos;

import java.io.Serializable;
import java.util.UUID;

public class BlobMappingDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id = UUID.randomUUID().toString();
	private String fileName;
	private int mimeTypeId;
	private String uniqueName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getMimeTypeId() {
		return mimeTypeId;
	}

	public void setMimeTypeId(int mimeTypeId) {
		this.mimeTypeId = mimeTypeId;
	}

	public String getUniqueName() {
		return uniqueName;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	/** Makes the blob one resolution of this mapping. */
	public void addToBlobsRef(BlobDto blob) {
		blob.setMappingId(id);
	}
}

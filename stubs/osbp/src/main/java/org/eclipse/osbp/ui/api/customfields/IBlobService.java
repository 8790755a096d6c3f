// Stand-in for the host platform's blob service API: stores and serves binary content (images, documents) by id.
package org.eclipse.osbp.ui.api.customfields;

public interface IBlobService {

	/** Stores the content as a blob with the file name and answers its id; kept in the platform's blob store. */
	default String createBlobMapping(java.io.InputStream content, String fileName, String mimeType, boolean persist) {
		return new org.eclipse.osbp.blob.service.BlobService().createBlobMapping(content, fileName, mimeType, persist);
	}

	/** The blob as a resource in the resolution; null when there is none. */
	default com.vaadin.server.StreamResource getResource(String blobId, int resolution, boolean download) {
		return new org.eclipse.osbp.blob.service.BlobService().getResource(blobId, resolution, download);
	}

	/** The blobs of the content, one per resolution (the content as it is), not yet stored. */
	default java.util.List<org.eclipse.osbp.blob.dtos.BlobDto> createBlobMappingBlobs(java.io.InputStream content, int mimeTypeId) {
		return new org.eclipse.osbp.blob.service.BlobService().createBlobMappingBlobs(content, mimeTypeId);
	}
}

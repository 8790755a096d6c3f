// Stand-in for the host platform's blob service: stores a file as a blob mapping with its content as Base64 text
// (resolution 0) through the blob DTO's service, and serves a blob as a Vaadin stream resource.
package org.eclipse.osbp.blob.service;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.UUID;

import org.eclipse.osbp.blob.dtos.BlobDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LJoinFilter;
import org.eclipse.osbp.ui.api.customfields.IBlobService;

import com.vaadin.server.StreamResource;

public class BlobService implements IBlobService {

	/** Stores the content under a new mapping id and answers the id. */
	@Override
	public String createBlobMapping(InputStream content, String fileName, String mimeType, boolean persist) {
		BlobDto blob = new BlobDto();
		blob.setMappingId(UUID.randomUUID().toString());
		blob.setFileName(fileName);
		blob.setMimeType(mimeType == null ? "application/octet-stream" : mimeType);
		try {
			blob.setData(Base64.getEncoder().encode(content.readAllBytes()));
		} catch (IOException e) {
			throw new UncheckedIOException("blob " + fileName + " can't be read", e);
		}
		DtoServiceAccess.getService(BlobDto.class).update(blob);
		return blob.getMappingId();
	}

	/** The content as the blob of resolution 0, not yet stored. */
	@Override
	public java.util.List<BlobDto> createBlobMappingBlobs(InputStream content, int mimeTypeId) {
		BlobDto blob = new BlobDto();
		try {
			blob.setData(Base64.getEncoder().encode(content.readAllBytes()));
		} catch (IOException e) {
			throw new UncheckedIOException("blob can't be read", e);
		}
		return java.util.Collections.singletonList(blob);
	}

	/** The blob of the mapping id in the resolution, else as stored, under its file name; null when there is none. */
	@Override
	public StreamResource getResource(String blobId, int resolution, boolean download) {
		BlobDto blob = find(blobId, resolution);
		if (blob == null && resolution != 0) {
			blob = find(blobId, 0);
		}
		if (blob == null) {
			return null;
		}
		byte[] data = Base64.getDecoder().decode(blob.getData());
		StreamResource resource = new StreamResource(() -> new ByteArrayInputStream(data), blob.getFileName());
		resource.setMIMEType(blob.getMimeType());
		return resource;
	}

	private static BlobDto find(String blobId, int resolution) {
		return DtoServiceAccess.getService(BlobDto.class).getFirst(new Query(new LAnd(
				new LJoinFilter("blobMapping", new LCompare.Equal("id", blobId)), new LCompare.Equal("resolutionId", resolution))));
	}
}

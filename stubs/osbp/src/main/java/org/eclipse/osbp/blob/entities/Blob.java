// Stand-in for the host platform's blob entity: the content of a mapped file in one resolution (0: as stored).
package org.eclipse.osbp.blob.entities;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "BLOB_DATA")
public class Blob implements IEntity {
	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@ManyToOne
	@JoinColumn(name = "BLOB_MAPPING_ID")
	private BlobMapping blobMapping;

	@Column(name = "RESOLUTION_ID")
	private int resolutionId;

	@Lob
	@Column(name = "DATA")
	private byte[] data;

	/** The persistence unit that holds the blobs. */
	public static String getPersistenceUnit() {
		return "blob";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BlobMapping getBlobMapping() {
		return blobMapping;
	}

	public void setBlobMapping(BlobMapping blobMapping) {
		this.blobMapping = blobMapping;
	}

	public int getResolutionId() {
		return resolutionId;
	}

	public void setResolutionId(int resolutionId) {
		this.resolutionId = resolutionId;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}

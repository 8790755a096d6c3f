// Stand-in for the host platform's blob mapping entity: the id under which a file is known, with its name and MIME type.
package org.eclipse.osbp.blob.entities;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;

@Entity
@Table(name = "BLOB_MAPPING")
public class BlobMapping implements IEntity {
	@Id
	@Column(name = "ID")
	private String id = UUID.randomUUID().toString();

	@Column(name = "FILE_NAME")
	private String fileName;

	@Column(name = "MIME_TYPE")
	private String mimeType;

	/** The persistence unit that holds the blob mappings. */
	public static String getPersistenceUnit() {
		return "blob";
	}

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

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
}

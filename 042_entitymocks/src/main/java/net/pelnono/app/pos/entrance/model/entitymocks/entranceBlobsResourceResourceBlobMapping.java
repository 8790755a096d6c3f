/*
 * Declares the mock blob mapping columns id, fileName, mimeTypeId and uniqueName, and adds no data
 * rows.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;

@SuppressWarnings("all")
public class entranceBlobsResourceResourceBlobMapping extends ABaseMockResource {

	public entranceBlobsResourceResourceBlobMapping() {
		setAttributes(new String[] { "id", "fileName", "mimeTypeId", "uniqueName" });
	}
}

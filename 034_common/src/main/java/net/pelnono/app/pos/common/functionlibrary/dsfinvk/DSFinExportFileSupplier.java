/*
 * Builds a downloadable zip on demand. It reads the selected closing id from the perspective
 * context of the table part, loads that closing and runs the export for it. It then registers the
 * bytes as a blob and returns that blob's resource.
 */
package net.pelnono.app.pos.common.functionlibrary.dsfinvk;

import com.vaadin.server.StreamResource;

import java.io.ByteArrayInputStream;
import java.nio.file.Paths;
import java.util.function.Supplier;

import net.pelnono.app.pos.common.dtos.DSFin_CloseDto;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.blob.service.BlobService;
import org.eclipse.osbp.runtime.common.event.SelectionStore;
import org.eclipse.osbp.ui.api.customfields.IBlobService;

/**
 * supplies a StreamResource containing the DSFinV-K export (zip) of the
 * closing currently selected in the given table part
 */
public class DSFinExportFileSupplier implements Supplier<StreamResource> {

	private MPart tablePartForSelection;

	public DSFinExportFileSupplier(MPart tablePartForSelection) {
		this.tablePartForSelection = tablePartForSelection;
	}

	@Override
	public StreamResource get() {
		String id = (String) SelectionStore.getSelectionFromPerspectiveContext(tablePartForSelection,
				"net.pelnono.app.pos.common.entities.DSFin_Close.id");
		DSFin_CloseDto closing = null;

		// An id equal to "xxx" is handled the same as no selection.
		if (id != null && !id.equals("xxx")) {
			closing = DSFinManager.getClosing(id);
		}

		// Callers must handle null, which is returned when nothing is selected or no closing is
		// found.
		if (closing == null) {
			return null;
		}

		DSFinExporter exporter = new DSFinExporter();
		// Passing the closing number as both bounds exports exactly one closing.
		byte[] dataForExport = exporter.runDSFinVKExport(Paths.get(""), closing.getRegisterGroup(),
				closing.getClosingNumber(), closing.getClosingNumber());

		ByteArrayInputStream fileStream = new ByteArrayInputStream(dataForExport);

		IBlobService blobService = new BlobService();
		// The file name joins the register group's client id and the closing number. For example,
		// client 7 and closing 12 give dsfinvk_kassenabschluss_7-12.zip.
		String blobId = blobService.createBlobMapping(fileStream,
				"dsfinvk_kassenabschluss_" + closing.getRegisterGroup().getClientID() + "-"
						+ closing.getClosingNumber() + ".zip",
				null, true);
		StreamResource resource = blobService.getResource(blobId, 0, true);

		return resource;
	}

}

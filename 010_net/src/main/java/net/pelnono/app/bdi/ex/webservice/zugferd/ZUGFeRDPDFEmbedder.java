/*
 * Adds files to a PDF with PDFBox: load reads the PDF into the document field,
 * PDFAttachGenericFile embeds one file per call, and export saves and closes it. The calls have to
 * come in that order, and after export the document is closed, so a further attachment needs a new
 * load. Each file goes into the catalog's embedded-files name tree and is also set as the
 * document's associated file.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

/**
 * Embeds files, such as the ZUGFeRD invoice XML, into an existing PDF, as the PDF/A-3 way of
 * carrying an invoice's data beside its print.
 */
public class ZUGFeRDPDFEmbedder {
	private PDDocument document;

	public void load(String pdfFilename) throws IOException {
		document = PDDocument.load(new File(pdfFilename));
	}

	/** Attaches the file under the name, as the invoice's alternative (data) representation. */
	public void PDFAttachGenericFile(String filename, String name, String description, String mimeType) throws IOException {
		// The whole file is read into memory; its bytes fill the embedded stream and its length
		// sets the size entry.
		byte[] data = Files.readAllBytes(new File(filename).toPath());
		String attachmentName = new File(filename).getName();
		PDComplexFileSpecification spec = new PDComplexFileSpecification();
		// The file specification shows the file's own name, while the name tree uses the name
		// argument as its key.
		spec.setFile(attachmentName);
		spec.setFileUnicode(attachmentName);
		spec.setFileDescription(description);
		// AFRelationship Alternative marks the file as another representation of the document's
		// content.
		spec.getCOSObject().setName(COSName.getPDFName("AFRelationship"), "Alternative");
		PDEmbeddedFile embedded = new PDEmbeddedFile(document, new ByteArrayInputStream(data));
		embedded.setSubtype(mimeType);
		embedded.setSize(data.length);
		embedded.setCreationDate(Calendar.getInstance());
		spec.setEmbeddedFile(embedded);
		spec.setEmbeddedFileUnicode(embedded);

		PDDocumentNameDictionary names = document.getDocumentCatalog().getNames();
		// A PDF without a names dictionary or an embedded-files tree gets new ones.
		if (names == null) {
			names = new PDDocumentNameDictionary(document.getDocumentCatalog());
			document.getDocumentCatalog().setNames(names);
		}
		PDEmbeddedFilesNameTreeNode tree = names.getEmbeddedFiles();
		if (tree == null) {
			tree = new PDEmbeddedFilesNameTreeNode();
			names.setEmbeddedFiles(tree);
		}
		// Existing entries are copied into a new map, so a second attachment under the same name
		// replaces the first.
		Map<String, PDComplexFileSpecification> files = tree.getNames() == null ? new HashMap<>() : new HashMap<>(tree.getNames());
		files.put(name, spec);
		tree.setNames(files);

		COSArray associated = new COSArray();
		associated.add(spec);
		// The AF entry is set to a new array holding only this specification, which replaces any
		// earlier AF array.
		document.getDocumentCatalog().getCOSObject().setItem(COSName.getPDFName("AF"), associated);
	}

	public void export(String pdfFilename) throws IOException {
		try {
			document.save(new File(pdfFilename));
		} finally {
			// The document is closed even when saving fails.
			document.close();
		}
	}
}

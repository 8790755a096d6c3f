// Stand-in for the platform's PDF export of a table: the title and the shown rows laid out in lines, with PDFBox.
package org.eclipse.osbp.xtext.table.common.export;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;

public class PdfExport extends TableExport {
	private static final float MARGIN = 40;
	private static final float LEADING = 12;

	public PdfExport(CellSetFilterTable table, IThemeResourceService themeResourceService) {
		super(table, themeResourceService);
	}

	/** The text as the standard font can write it. */
	private static String printable(String text) {
		return text.replaceAll("[^\\x20-\\x7E\\u00A0-\\u00FF]", "?");
	}

	@Override
	protected byte[] content() {
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			List<List<String>> lines = lines();
			PDRectangle size = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
			float columnWidth = (size.getWidth() - 2 * MARGIN) / Math.max(1, lines.get(0).size());
			int perPage = (int) ((size.getHeight() - 2 * MARGIN) / LEADING) - 2;
			for (int first = 1; first == 1 || first < lines.size(); first += perPage) {
				PDPage page = new PDPage(size);
				document.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(document, page)) {
					float y = size.getHeight() - MARGIN;
					content.beginText();
					content.setFont(PDType1Font.HELVETICA_BOLD, 12);
					content.newLineAtOffset(MARGIN, y);
					content.showText(printable(getReportTitle()));
					content.endText();
					for (int i = 0; i <= perPage && (i == 0 || first + i - 1 < lines.size()); i++) {
						List<String> line = i == 0 ? lines.get(0) : lines.get(first + i - 1);
						y -= LEADING;
						for (int column = 0; column < line.size(); column++) {
							String cell = printable(line.get(column));
							int chars = (int) (columnWidth / 5);
							content.beginText();
							content.setFont(i == 0 ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA, 8);
							content.newLineAtOffset(MARGIN + column * columnWidth, y - LEADING);
							content.showText(cell.length() > chars ? cell.substring(0, Math.max(0, chars)) : cell);
							content.endText();
						}
					}
				}
			}
			document.save(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	protected String extension() {
		return "pdf";
	}

	@Override
	protected String mimeType() {
		return "application/pdf";
	}
}

/*
 * Stand-in for the host's report engine (the design generator and the renderer): lays each data set of a report out as a
 * table of its rows, in an HTML document or, with PDFBox, in a PDF document.
 */
package org.eclipse.osbp.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public final class ReportRenderer {
	private static final float MARGIN = 40;
	private static final float LEADING = 12;
	private static final PDRectangle PAGE = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());

	/** One data set: its name, column captions and rows. */
	public static final class Table {
		private final String name;
		private final List<String> header;
		private final List<List<String>> rows;

		public Table(String name, List<String> header, List<List<String>> rows) {
			this.name = name;
			this.header = header;
			this.rows = rows;
		}
	}

	private ReportRenderer() {
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The title and each data set as an HTML table. */
	public static String html(String title, List<Table> tables) {
		StringBuilder html = new StringBuilder("<h2>").append(escape(title)).append("</h2>");
		for (Table table : tables) {
			html.append("<table class=\"report\" data-set=\"").append(escape(table.name)).append("\"><tr>");
			for (String caption : table.header) {
				html.append("<th>").append(escape(caption)).append("</th>");
			}
			html.append("</tr>");
			for (List<String> row : table.rows) {
				html.append("<tr>");
				for (String cell : row) {
					html.append("<td>").append(escape(cell)).append("</td>");
				}
				html.append("</tr>");
			}
			html.append("</table>");
		}
		return html.toString();
	}

	/** The text as the standard fonts can write it. */
	private static String printable(String text) {
		return text.replaceAll("[^\\x20-\\x7E\\u00A0-\\u00FF]", "?");
	}

	/** The title and each data set as a table on landscape A4 pages, a new page where one is full. */
	public static byte[] pdf(String title, List<Table> tables) {
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Writer writer = new Writer(document);
			writer.line(title, PDType1Font.HELVETICA_BOLD, 12, 0, 1);
			for (Table table : tables) {
				writer.y -= LEADING;
				writer.line(table.name, PDType1Font.HELVETICA_BOLD, 10, 0, 1);
				int columns = Math.max(1, table.header.size());
				for (int column = 0; column < table.header.size(); column++) {
					writer.cell(table.header.get(column), PDType1Font.HELVETICA_BOLD, column, columns);
				}
				writer.y -= LEADING;
				for (List<String> row : table.rows) {
					for (int column = 0; column < row.size(); column++) {
						writer.cell(row.get(column), PDType1Font.HELVETICA, column, columns);
					}
					writer.y -= LEADING;
				}
			}
			writer.close();
			document.save(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes lines from the top of a page down, and starts a new page below its bottom margin. */
	private static final class Writer {
		private final PDDocument document;
		private PDPageContentStream content;
		private float y;

		Writer(PDDocument document) {
			this.document = document;
		}

		private void page() throws IOException {
			close();
			PDPage page = new PDPage(PAGE);
			document.addPage(page);
			content = new PDPageContentStream(document, page);
			y = PAGE.getHeight() - MARGIN;
		}

		void line(String text, PDFont font, float size, int column, int columns) throws IOException {
			write(text, font, size, column, columns);
			y -= LEADING;
		}

		void cell(String text, PDFont font, int column, int columns) throws IOException {
			write(text, font, 8, column, columns);
		}

		private void write(String text, PDFont font, float size, int column, int columns) throws IOException {
			if (content == null || y < MARGIN + LEADING) {
				page();
			}
			float width = (PAGE.getWidth() - 2 * MARGIN) / columns;
			String shown = printable(text);
			while (shown.length() > 1 && font.getStringWidth(shown) / 1000 * size > width - 4) {
				shown = shown.substring(0, shown.length() - 1);
			}
			content.beginText();
			content.setFont(font, size);
			content.newLineAtOffset(MARGIN + column * width, y);
			content.showText(shown);
			content.endText();
		}

		void close() throws IOException {
			if (content != null) {
				content.close();
			}
		}
	}
}

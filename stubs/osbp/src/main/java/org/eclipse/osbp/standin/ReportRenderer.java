/*
 * Stand-in for the host's report engine (the design generator and the renderer): lays each data set of a report out as a
 * table of its rows, in an HTML document or, with PDFBox, in a PDF document.
 */
package org.eclipse.osbp.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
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

	/** The title and each data set as a table on landscape A4 pages, a cell's text wrapped within its column. */
	public static byte[] pdf(String title, List<Table> tables) {
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			Writer writer = new Writer(document);
			writer.row(Collections.singletonList(title), PDType1Font.HELVETICA_BOLD, 12);
			for (Table table : tables) {
				writer.y -= LEADING;
				writer.row(Collections.singletonList(table.name), PDType1Font.HELVETICA_BOLD, 10);
				writer.row(table.header, PDType1Font.HELVETICA_BOLD, 8);
				for (List<String> row : table.rows) {
					writer.row(row, PDType1Font.HELVETICA, 8);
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

		/** Writes the cells side by side in columns of equal width, each cell's text in as many lines as it needs. */
		void row(List<String> cells, PDFont font, float size) throws IOException {
			float width = (PAGE.getWidth() - 2 * MARGIN) / Math.max(1, cells.size());
			List<List<String>> lines = new ArrayList<>();
			int height = 1;
			for (String cell : cells) {
				lines.add(wrap(printable(cell), font, size, width - 4));
				height = Math.max(height, lines.get(lines.size() - 1).size());
			}
			if (content == null || y - height * LEADING < MARGIN) {
				page();
			}
			for (int column = 0; column < lines.size(); column++) {
				for (int line = 0; line < lines.get(column).size(); line++) {
					content.beginText();
					content.setFont(font, size);
					content.newLineAtOffset(MARGIN + column * width, y - line * LEADING);
					content.showText(lines.get(column).get(line));
					content.endText();
				}
			}
			y -= height * LEADING;
		}

		/** The text in lines that fit the width, broken after the last space that fits, else within the word. */
		private static List<String> wrap(String text, PDFont font, float size, float width) throws IOException {
			List<String> lines = new ArrayList<>();
			String rest = text;
			while (font.getStringWidth(rest) / 1000 * size > width && rest.length() > 1) {
				int end = rest.length() - 1;
				while (end > 1 && font.getStringWidth(rest.substring(0, end)) / 1000 * size > width) {
					end--;
				}
				int space = rest.lastIndexOf(' ', end);
				int cut = space > 0 ? space : end;
				lines.add(rest.substring(0, cut));
				rest = rest.substring(cut).trim();
			}
			lines.add(rest);
			return lines;
		}

		void close() throws IOException {
			if (content != null) {
				content.close();
			}
		}
	}
}

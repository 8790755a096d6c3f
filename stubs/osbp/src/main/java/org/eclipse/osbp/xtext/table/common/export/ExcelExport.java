// Stand-in for the platform's Excel export of a table: the shown rows as an Excel XML spreadsheet.
package org.eclipse.osbp.xtext.table.common.export;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;

public class ExcelExport extends TableExport {

	public ExcelExport(CellSetFilterTable table, IThemeResourceService themeResourceService) {
		super(table, themeResourceService);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	@Override
	protected byte[] content() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<?mso-application progid=\"Excel.Sheet\"?>\n"
				+ "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n");
		xml.append("<Worksheet ss:Name=\"").append(escape(getReportTitle().length() > 31 ? getReportTitle().substring(0, 31) : getReportTitle()))
				.append("\"><Table>\n");
		for (List<String> line : lines()) {
			xml.append("<Row>");
			for (String cell : line) {
				xml.append("<Cell><Data ss:Type=\"String\">").append(escape(cell)).append("</Data></Cell>");
			}
			xml.append("</Row>\n");
		}
		xml.append("</Table></Worksheet>\n</Workbook>\n");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected String extension() {
		return "xls";
	}

	@Override
	protected String mimeType() {
		return "application/vnd.ms-excel";
	}
}

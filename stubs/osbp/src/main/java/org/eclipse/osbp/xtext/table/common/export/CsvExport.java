// Stand-in for the platform's CSV export of a table: the shown rows, separated by semicolons, as UTF-8.
package org.eclipse.osbp.xtext.table.common.export;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;

public class CsvExport extends TableExport {

	public CsvExport(CellSetFilterTable table, IThemeResourceService themeResourceService) {
		super(table, themeResourceService);
	}

	@Override
	protected byte[] content() {
		StringBuilder csv = new StringBuilder();
		for (List<String> line : lines()) {
			for (int i = 0; i < line.size(); i++) {
				String cell = line.get(i);
				if (cell.contains(";") || cell.contains("\"") || cell.contains("\n")) {
					cell = "\"" + cell.replace("\"", "\"\"") + "\"";
				}
				csv.append(i > 0 ? ";" : "").append(cell);
			}
			csv.append("\r\n");
		}
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected String extension() {
		return "csv";
	}

	@Override
	protected String mimeType() {
		return "text/csv";
	}
}

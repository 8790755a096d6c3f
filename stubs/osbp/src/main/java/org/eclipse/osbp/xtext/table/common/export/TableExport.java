// Stand-in for the platform's table export base: the shown rows of the table's shown columns, as their cells show them, handed to the browser as a download.
package org.eclipse.osbp.xtext.table.common.export;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.xtext.table.common.CellSetFilterTable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.server.StreamResource;
import com.vaadin.ui.UI;

public abstract class TableExport {
	private static final Logger LOGGER = LoggerFactory.getLogger(TableExport.class);
	protected final CellSetFilterTable table;
	protected final IThemeResourceService themeResourceService;
	private boolean excludeCollapsedColumns;
	private String reportTitle = "export";

	protected TableExport(CellSetFilterTable table, IThemeResourceService themeResourceService) {
		this.table = table;
		this.themeResourceService = themeResourceService;
	}

	public void excludeCollapsedColumns() {
		excludeCollapsedColumns = true;
	}

	public void setReportTitle(String reportTitle) {
		if (reportTitle != null && !reportTitle.isEmpty()) {
			this.reportTitle = reportTitle;
		}
	}

	public String getReportTitle() {
		return reportTitle;
	}

	/** The columns to export, in the table's order. */
	protected List<Object> columns() {
		List<Object> columns = new ArrayList<>();
		for (Object column : table.getVisibleColumns()) {
			if (!excludeCollapsedColumns || !table.isColumnCollapsed(column)) {
				columns.add(column);
			}
		}
		return columns;
	}

	/** The header line and a line per shown row, each cell as the table shows it. */
	protected List<List<String>> lines() {
		List<List<String>> lines = new ArrayList<>();
		List<Object> columns = columns();
		List<String> header = new ArrayList<>();
		for (Object column : columns) {
			header.add(table.getColumnHeader(column));
		}
		lines.add(header);
		for (Object itemId : table.getItemIds()) {
			List<String> line = new ArrayList<>();
			for (Object column : columns) {
				Object value = table.getContainerProperty(itemId, column).getValue();
				line.add(table.getCellSetIndexedContainer() != null ? table.getCellSetIndexedContainer().format(column, value)
						: value == null ? "" : value.toString());
			}
			lines.add(line);
		}
		return lines;
	}

	protected abstract byte[] content();

	protected abstract String extension();

	protected abstract String mimeType();

	/** Hands the file to the browser of the table's UI. */
	public void export() {
		byte[] content = content();
		StreamResource resource = new StreamResource(() -> new ByteArrayInputStream(content),
				reportTitle.replaceAll("[^\\w.-]+", "_") + "." + extension());
		resource.setMIMEType(mimeType());
		resource.setCacheTime(0);
		UI ui = table.getUI() != null ? table.getUI() : UI.getCurrent();
		if (ui == null) {
			LOGGER.warn("no UI to download {} to", resource.getFilename());
			return;
		}
		ui.getPage().open(resource, "_blank", false);
	}
}

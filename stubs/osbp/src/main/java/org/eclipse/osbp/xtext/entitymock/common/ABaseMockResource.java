// Stand-in for the entity mock DSL's data resource: rows of named attributes, each row under its key.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ABaseMockResource {
	private List<String> attributes = Arrays.asList();
	private final Map<String, String[]> dataRows = new LinkedHashMap<>();

	protected void setAttributes(String[] attributes) {
		this.attributes = Arrays.asList(attributes);
	}

	protected void addDataRow(String key, String[] values) {
		dataRows.put(key, values);
	}

	/** The keys of the rows, in the order they were added. */
	public Set<String> getDataRows() {
		return dataRows.keySet();
	}

	/** The attribute's value in the row of the key; null where either is unknown. */
	public String getAttribute(String key, String attribute) {
		String[] row = dataRows.get(key);
		int index = attributes.indexOf(attribute);
		return row == null || index < 0 || index >= row.length ? null : row[index];
	}
}

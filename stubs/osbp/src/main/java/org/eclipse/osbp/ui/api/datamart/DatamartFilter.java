// Stand-in for the host platform's datamart filter: a #name# placeholder of a datamart's SQL, the
// items its own SQL offers, the user's selection and the condition computed from it.
package org.eclipse.osbp.ui.api.datamart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatamartFilter {

	public enum FilterType {
		SQL, BY_ID, BY_HISTUUID, BETWEEN, BETWEEN_DATE, SLICER
	}

	public enum MultipleType {
		NONE, SINGLE, MULTIPLE
	}

	/** An item offered for selection: its SQL value and whether the value is quoted in a condition. */
	public static class Item {
		private final String value;
		private final boolean quoted;

		Item(String value, boolean quoted) {
			this.value = value;
			this.quoted = quoted;
		}

		public String getValue() {
			return value;
		}

		public String getSqlValue() {
			return quoted ? "'" + value.replace("'", "''") + "'" : value;
		}
	}

	private final MultipleType multipleType;
	private final FilterType type;
	private final String name;
	private final String aliasName;
	private final String entityName;
	private final boolean optional;
	private final boolean selectbyid;
	private final Map<String, String> properties;
	private String sql;
	private String condition;
	private final Map<String, Item> items = new LinkedHashMap<>();
	private final List<Object> selectedData = new ArrayList<>();

	/** A filter by id: the name is alias-qualified, the entity name entity-qualified. */
	public DatamartFilter(MultipleType multipleType, FilterType type, String name, String entityQualifiedName, String sql,
			boolean optional, boolean selectbyid) {
		this.multipleType = multipleType;
		this.type = type;
		this.name = name;
		this.aliasName = qualifier(name);
		this.entityName = qualifier(entityQualifiedName);
		this.sql = sql;
		this.optional = optional;
		this.selectbyid = selectbyid;
		this.properties = new LinkedHashMap<>();
	}

	public DatamartFilter(MultipleType multipleType, FilterType type, String name, String entityQualifiedName, String sql,
			boolean optional) {
		this(multipleType, type, name, entityQualifiedName, sql, optional, false);
	}

	/** A filter whose items come from its SQL. */
	public DatamartFilter(MultipleType multipleType, FilterType type, String name, String sql, boolean optional) {
		this(multipleType, type, (Map<String, String>) null, name, sql, optional);
	}

	/** A date range filter with the attribute's properties (format, resolution). */
	public DatamartFilter(MultipleType multipleType, FilterType type, Map<String, String> properties, String name,
			String sql, boolean optional) {
		this.multipleType = multipleType;
		this.type = type;
		this.name = name;
		this.aliasName = qualifier(name);
		this.entityName = entityOf(aliasName);
		this.sql = sql;
		this.optional = optional;
		this.selectbyid = false;
		this.properties = properties != null ? properties : new LinkedHashMap<>();
	}

	private static String qualifier(String name) {
		return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
	}

	private static String entityOf(String alias) {
		return alias.contains("_") ? alias.substring(0, alias.indexOf('_')) : alias;
	}

	public MultipleType getMultipleType() {
		return multipleType;
	}

	public FilterType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	/** The placeholder of this filter in the datamart's statement. */
	public String getDecoratedName() {
		return "#" + name + "#";
	}

	public String getAliasName() {
		return aliasName;
	}

	public String getEntityName() {
		return entityName;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isSelectbyid() {
		return selectbyid;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getFormat() {
		return properties.get("format");
	}

	public String getResolution() {
		return properties.get("resolution");
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	/** The condition that keeps only the current versions of a historized entity. */
	public String getHistCondition(String currentAlias) {
		return currentAlias + " = 1";
	}

	public void addItem(String displayValue, String sqlValue, boolean quoted) {
		if (displayValue != null && sqlValue != null) {
			items.put(displayValue, new Item(sqlValue, quoted));
		}
	}

	public void addItem(String value, boolean quoted) {
		addItem(value, value, quoted);
	}

	/** An item of a cube slicer: shown by its unique name, which is also its value. */
	public void addOlapItem(String hierarchyName, String uniqueName) {
		addItem(uniqueName, uniqueName, false);
	}

	/** Forgets the items before the filter's SQL runs again; the selection stays. */
	public void clearData() {
		items.clear();
	}

	public Map<String, Item> getItems() {
		return items;
	}

	/** The selection: item names for an item filter, the lower and upper bound for a range filter. */
	public List<Object> getSelectedData() {
		return selectedData;
	}

	public void setSelectedData(List<?> selection) {
		selectedData.clear();
		selectedData.addAll(selection);
	}

	@Override
	public String toString() {
		return getDecoratedName() + (condition != null ? " = " + condition : "");
	}
}

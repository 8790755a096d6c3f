// Stand-in for the platform's table container over a datamart's cell set: a row per position of the row axis, a column per position of the column axis, the id columns collapsed.
package org.eclipse.osbp.xtext.table.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.bpm.api.BPMStatus;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedCellSet;
import org.eclipse.osbp.xtext.datamart.common.olap.DerivedPosition;

import com.vaadin.data.util.IndexedContainer;
import com.vaadin.ui.Component;

public class CellSetIndexedContainer extends IndexedContainer {
	private static final long serialVersionUID = 1L;
	private final IDSLMetadataService dslMetadataService;
	private final Map<String, PropertyLookup> lookups;
	private final ArrayList<Integer> coordinateSystem;
	private DerivedCellSet cellSet;
	private Locale locale;
	/** The name of each column, by its property id (its position on the column axis). */
	private final List<String> columnNames = new ArrayList<>();
	/** The columns whose cells are all components (a lookup's icons), as the last fill found them. */
	private final Set<Integer> componentColumns = new HashSet<>();

	public CellSetIndexedContainer(IEclipseContext context, HashMap<String, PropertyLookup> lookups, DerivedCellSet cellSet,
			ArrayList<Integer> coordinateSystem, boolean unused) {
		this.dslMetadataService = context.get(IDSLMetadataService.class);
		IUser user = context.get(IUser.class);
		this.locale = user != null ? user.getLocale() : Locale.getDefault();
		this.lookups = new HashMap<>();
		lookups.forEach((name, lookup) -> this.lookups.put(name.toUpperCase(), lookup));
		this.coordinateSystem = coordinateSystem;
		for (DerivedPosition column : cellSet.getAxes().get(0).getPositions()) {
			columnNames.add(column.getMembers().get(0).getCaption());
			addContainerProperty(columnNames.size() - 1, Object.class, null);
		}
		fill(cellSet);
	}

	@SuppressWarnings("unchecked")
	private void fill(DerivedCellSet cellSet) {
		this.cellSet = cellSet;
		removeAllItems();
		int rows = cellSet.getAxes().get(1).getPositions().size();
		componentColumns.clear();
		for (int column = 0; rows > 0 && column < columnNames.size(); column++) {
			componentColumns.add(column);
		}
		for (int row = 0; row < rows; row++) {
			com.vaadin.data.Item item = addItem(row);
			for (int column = 0; column < columnNames.size(); column++) {
				List<Integer> coordinates = new ArrayList<>(Arrays.asList(column, row));
				for (int axis = 2; axis < coordinateSystem.size(); axis++) {
					coordinates.add(coordinateSystem.get(axis));
				}
				Object value = cellSet.getCell(coordinates).getValue();
				PropertyLookup lookup = getLookup(column);
				Object shown = lookup != null ? lookup.getDisplayValue(value) : null;
				item.getItemProperty(column).setValue(shown instanceof Component ? shown : value);
				if (!(shown instanceof Component)) {
					componentColumns.remove(column);
				}
			}
		}
	}

	/** A column whose cells are all components (a lookup's icons) has the component type: the table renders them as components. */
	@Override
	public Class<?> getType(Object propertyId) {
		return componentColumns.contains(propertyId) ? Component.class : super.getType(propertyId);
	}

	private PropertyLookup getLookup(Object propertyId) {
		return propertyId instanceof Integer && (Integer) propertyId < columnNames.size()
				? lookups.get(columnNames.get((Integer) propertyId).toUpperCase())
				: null;
	}

	/** The column's title: an id column keeps its name, the others are translated. */
	public String getHeader(Object propertyId) {
		String name = columnNames.get((Integer) propertyId);
		if (name.endsWith("__ID__") || dslMetadataService == null) {
			return name;
		}
		return dslMetadataService.translate(locale.toLanguageTag(), name);
	}

	/** The value as its cell shows it. */
	public String format(Object propertyId, Object value) {
		PropertyLookup lookup = getLookup(propertyId);
		Object shown = lookup != null ? lookup.getDisplayValue(value) : value;
		return shown == null ? "" : shown.toString();
	}

	/** Gives the table its column titles, collapses the columns whose lookup asks for it and styles the cells. */
	public void addExtras(CellSetFilterTable table) {
		for (int column = 0; column < columnNames.size(); column++) {
			table.setColumnHeader(column, getHeader(column));
			PropertyLookup lookup = getLookup(column);
			if (lookup != null && lookup.isCollapseColumn()) {
				table.setColumnCollapsed(column, true);
			}
		}
		table.setCellStyleGenerator((source, itemId, propertyId) -> {
			PropertyLookup lookup = getLookup(propertyId);
			return lookup != null && propertyId != null ? lookup.getStyle(getContainerProperty(itemId, propertyId).getValue()) : null;
		});
	}

	/** Takes the new cell set's rows if it has the same columns; false when the table must be built anew. */
	public boolean updateContainer(DerivedCellSet newCellSet) {
		if (newCellSet == null || newCellSet.getAxes().size() < 2) {
			return false;
		}
		List<DerivedPosition> columns = newCellSet.getAxes().get(0).getPositions();
		if (columns.size() != columnNames.size()) {
			return false;
		}
		for (int column = 0; column < columns.size(); column++) {
			if (!columns.get(column).getMembers().get(0).getCaption().equals(columnNames.get(column))) {
				return false;
			}
		}
		fill(newCellSet);
		return true;
	}

	public DerivedCellSet getCellSet() {
		return cellSet;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	/** The position on the column axis of the column. */
	public DerivedPosition getColumnPosition(Object propertyId) {
		List<DerivedPosition> columns = cellSet.getAxes().get(0).getPositions();
		return propertyId instanceof Integer && (Integer) propertyId < columns.size() ? columns.get((Integer) propertyId) : null;
	}

	private Object valueByName(Integer itemId, String columnName) {
		for (int column = 0; column < columnNames.size(); column++) {
			if (columnNames.get(column).equalsIgnoreCase(columnName)) {
				return getContainerProperty(itemId, column).getValue();
			}
		}
		return null;
	}

	/** The row's value in the column of the name, as text; null when the row or column is absent. */
	public String getStringValueByProperty(Integer itemId, String columnName) {
		Object value = containsId(itemId) ? valueByName(itemId, columnName) : null;
		return value != null ? value.toString() : null;
	}

	/** The id of the task in the row of a task table. */
	public Long getTaskId(Integer itemId) {
		Object value = valueByName(itemId, "TaskId");
		return value instanceof Number ? ((Number) value).longValue() : value != null ? Long.valueOf(value.toString()) : null;
	}

	/** The status of the task in the row of a task table. */
	public BPMStatus getTaskStatus(Integer itemId) {
		Object value = valueByName(itemId, "Status");
		return value instanceof BPMStatus ? (BPMStatus) value : value != null ? BPMStatus.valueOf(value.toString()) : null;
	}

	@Override
	public List<Object> getAllItemIds() {
		return super.getAllItemIds();
	}

	/** Sorts the table by the column of the name. */
	public void setSort(CellSetFilterTable table, String columnName, boolean ascending) {
		int column = -1;
		for (int i = 0; i < columnNames.size(); i++) {
			if (columnNames.get(i).equalsIgnoreCase(columnName)) {
				column = i;
			}
		}
		if (column >= 0) {
			table.sort(new Object[] { column }, new boolean[] { ascending });
		}
	}
}

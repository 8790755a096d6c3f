// Stand-in for the platform's filtering table of a cell set: a filter field per shown column above the table filters its rows.
package org.eclipse.osbp.xtext.table.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.data.util.filter.SimpleStringFilter;
import com.vaadin.event.FieldEvents.TextChangeEvent;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.AbstractTextField.TextChangeEventMode;
import com.vaadin.ui.CustomTable;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.TextField;

public class CellSetFilterTable extends CustomTable {
	private static final long serialVersionUID = 1L;
	private TableFilterDecorator filterDecorator;
	private boolean filterBarVisible;
	private HorizontalLayout filterBar;
	private final Map<Object, Container.Filter> filters = new LinkedHashMap<>();

	public void setFilterDecorator(TableFilterDecorator filterDecorator) {
		this.filterDecorator = filterDecorator;
	}

	public void setFilterBarVisible(boolean filterBarVisible) {
		this.filterBarVisible = filterBarVisible;
		if (filterBar != null) {
			filterBar.setVisible(filterBarVisible);
		}
	}

	public CellSetIndexedContainer getCellSetIndexedContainer() {
		return getContainerDataSource() instanceof CellSetIndexedContainer ? (CellSetIndexedContainer) getContainerDataSource() : null;
	}

	/** Shows only the rows whose value in the column contains the text; an empty text shows all. */
	public void setFilterFieldValue(Object propertyId, String text) {
		if (!(getContainerDataSource() instanceof Container.Filterable)) {
			return;
		}
		Container.Filterable container = (Container.Filterable) getContainerDataSource();
		Container.Filter old = filters.remove(propertyId);
		if (old != null) {
			container.removeContainerFilter(old);
		}
		if (text != null && !text.isEmpty()) {
			Container.Filter filter = new SimpleStringFilter(propertyId, text, true, false);
			filters.put(propertyId, filter);
			container.addContainerFilter(filter);
		}
		sanitizeSelection();
	}

	/** Drops the selected rows that the container no longer shows. */
	public void sanitizeSelection() {
		Object value = getValue();
		if (value instanceof Collection) {
			Collection<?> selected = new ArrayList<>((Collection<?>) value);
			selected.removeIf(id -> !containsId(id));
			if (selected.size() != ((Collection<?>) value).size()) {
				setValue(selected);
			}
		} else if (value != null && !containsId(value)) {
			setValue(null);
		}
	}

	@Override
	public void setContainerDataSource(Container newDataSource) {
		// the table's constructor sets a container before this class's fields are set
		if (filters != null) {
			filters.clear();
		}
		super.setContainerDataSource(newDataSource);
		filterBar = null;
	}

	@Override
	protected String formatPropertyValue(Object rowId, Object colId, Property<?> property) {
		if (getCellSetIndexedContainer() != null) {
			return getCellSetIndexedContainer().format(colId, property.getValue());
		}
		return super.formatPropertyValue(rowId, colId, property);
	}

	/** Lays the filter bar above the table, in the layout that holds it, once the layout is attached. */
	@Override
	public void attach() {
		super.attach();
		if (filterBarVisible && filterBar == null && getParent() instanceof AbstractOrderedLayout) {
			filterBar = new HorizontalLayout();
			for (Object propertyId : getVisibleColumns()) {
				if (!isColumnCollapsed(propertyId)) {
					TextField field = new TextField();
					field.setInputPrompt(getColumnHeader(propertyId));
					field.setTextChangeEventMode(TextChangeEventMode.TIMEOUT);
					if (filterDecorator != null) {
						field.setTextChangeTimeout(filterDecorator.getTextChangeTimeout());
					}
					field.addTextChangeListener((TextChangeEvent event) -> setFilterFieldValue(propertyId, event.getText()));
					filterBar.addComponent(field);
				}
			}
			AbstractOrderedLayout layout = (AbstractOrderedLayout) getParent();
			HorizontalLayout bar = filterBar;
			// the layout is attaching its components now: the bar joins it after this request
			getUI().access(() -> layout.addComponent(bar, Math.max(0, layout.getComponentIndex(this))));
		}
	}
}

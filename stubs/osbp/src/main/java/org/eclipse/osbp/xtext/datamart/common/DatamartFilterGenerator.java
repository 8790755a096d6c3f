// Stand-in for the platform's filter widgets of a datamart: a selection box per item filter and a pair of fields per range
// filter above the view's data; a change sets the filter's selection and tells the listeners, which query anew.
package org.eclipse.osbp.xtext.datamart.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.FilterType;
import org.eclipse.osbp.ui.api.datamart.DatamartFilter.MultipleType;
import org.eclipse.osbp.ui.api.datamart.IDataMart;
import org.eclipse.osbp.ui.api.datamart.IDatamartFilterGenerator;
import org.eclipse.osbp.ui.api.layout.IViewLayoutManager;
import org.eclipse.osbp.ui.api.metadata.IDSLMetadataService;

import com.vaadin.shared.ui.datefield.Resolution;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.AbstractOrderedLayout;
import com.vaadin.ui.AbstractSelect;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.DateField;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.ListSelect;
import com.vaadin.ui.TextField;

public class DatamartFilterGenerator implements IDatamartFilterGenerator {
	/** The range of a required date filter until the user narrows it. */
	private static final Date FIRST_DAY = java.sql.Date.valueOf("1000-01-01");
	private static final Date LAST_DAY = java.sql.Date.valueOf("9999-12-31");

	private final IDataMart datamart;
	private final IEclipseContext context;
	private final boolean showCaption;
	private final int numMultiRows;
	private final Set<FilterChangeListener> listeners = new CopyOnWriteArraySet<>();

	public DatamartFilterGenerator(IDataMart datamart, IEclipseContext context, boolean showCaption, int numMultiRows) {
		this.datamart = datamart;
		this.context = context;
		this.showCaption = showCaption;
		this.numMultiRows = numMultiRows;
	}

	private static boolean isById(DatamartFilter filter) {
		return filter.getType() == FilterType.BY_ID || filter.getType() == FilterType.BY_HISTUUID;
	}

	private String caption(DatamartFilter filter) {
		IDSLMetadataService metadata = context.get(IDSLMetadataService.class);
		Locale locale = datamart.getUser() != null ? datamart.getUser().getLocale() : Locale.getDefault();
		String name = filter.getName().substring(filter.getName().lastIndexOf('.') + 1);
		return metadata != null ? metadata.translate(locale.toLanguageTag(), name) : name;
	}

	@Override
	public void createUIFilters(IViewLayoutManager layoutManager) {
		datamart.renderFilters();
		HorizontalLayout bar = new HorizontalLayout();
		bar.setSpacing(true);
		for (DatamartFilter filter : datamart.getFilters()) {
			if (isById(filter) || filter.getType() == FilterType.SLICER) {
				continue;
			}
			AbstractField<?>[] fields;
			if (filter.getType() == FilterType.BETWEEN_DATE || filter.getType() == FilterType.BETWEEN) {
				fields = rangeFields(filter);
			} else {
				fields = new AbstractField<?>[] { selectField(filter) };
			}
			fields[0].setCaption(showCaption ? caption(filter) : null);
			fields[0].setDescription(caption(filter));
			for (AbstractField<?> field : fields) {
				field.setImmediate(true);
				bar.addComponent(field);
			}
		}
		if (bar.getComponentCount() > 0 && layoutManager.getDataArea().getParent() instanceof AbstractOrderedLayout) {
			AbstractOrderedLayout parent = (AbstractOrderedLayout) layoutManager.getDataArea().getParent();
			parent.addComponent(bar, parent.getComponentIndex(layoutManager.getDataArea()));
		}
	}

	private AbstractField<?> selectField(DatamartFilter filter) {
		AbstractSelect select;
		if (filter.getMultipleType() == MultipleType.MULTIPLE) {
			select = new ListSelect();
			select.setMultiSelect(true);
			((ListSelect) select).setRows(Math.min(numMultiRows, Math.max(1, filter.getItems().size())));
		} else {
			select = new ComboBox();
			select.setNullSelectionAllowed(filter.isOptional());
		}
		for (String item : filter.getItems().keySet()) {
			select.addItem(item);
		}
		if (!filter.isOptional() && !filter.getItems().isEmpty() && filter.getSelectedData().isEmpty()) {
			filter.setSelectedData(Collections.singletonList(filter.getItems().keySet().iterator().next()));
		}
		select.setValue(filter.getMultipleType() == MultipleType.MULTIPLE ? new java.util.LinkedHashSet<>(filter.getSelectedData())
				: filter.getSelectedData().isEmpty() ? null : filter.getSelectedData().get(0));
		select.addValueChangeListener(event -> {
			Object value = select.getValue();
			filter.setSelectedData(value instanceof Collection ? new ArrayList<>((Collection<?>) value)
					: value == null ? Collections.emptyList() : Collections.singletonList(value));
			changed(filter);
		});
		return select;
	}

	private AbstractField<?>[] rangeFields(DatamartFilter filter) {
		AbstractField<?>[] fields;
		if (filter.getType() == FilterType.BETWEEN_DATE) {
			DateField from = new DateField();
			DateField until = new DateField();
			Resolution resolution = "SECOND".equalsIgnoreCase(filter.getResolution()) ? Resolution.SECOND : Resolution.DAY;
			for (DateField field : Arrays.asList(from, until)) {
				field.setResolution(resolution);
				if (filter.getFormat() != null) {
					field.setDateFormat(filter.getFormat());
				}
			}
			if (!filter.isOptional() && filter.getSelectedData().isEmpty()) {
				filter.setSelectedData(Arrays.asList(FIRST_DAY, LAST_DAY));
			}
			if (filter.getSelectedData().size() == 2) {
				from.setValue((Date) filter.getSelectedData().get(0));
				until.setValue((Date) filter.getSelectedData().get(1));
			}
			fields = new AbstractField<?>[] { from, until };
		} else {
			fields = new AbstractField<?>[] { new TextField(), new TextField() };
			if (filter.getSelectedData().size() == 2) {
				((TextField) fields[0]).setValue(String.valueOf(filter.getSelectedData().get(0)));
				((TextField) fields[1]).setValue(String.valueOf(filter.getSelectedData().get(1)));
			}
		}
		for (AbstractField<?> field : fields) {
			field.addValueChangeListener(event -> {
				Object lower = bound(filter, fields[0].getValue());
				Object upper = bound(filter, fields[1].getValue());
				filter.setSelectedData(lower != null && upper != null ? Arrays.asList(lower, upper) : Collections.emptyList());
				changed(filter);
			});
		}
		return fields;
	}

	/** A day as an SQL date, a point in time as it is, a number as its text. */
	private static Object bound(DatamartFilter filter, Object value) {
		if (value instanceof Date && !"SECOND".equalsIgnoreCase(filter.getResolution())) {
			return new java.sql.Date(((Date) value).getTime());
		}
		return value == null || value.toString().trim().isEmpty() ? null : value instanceof Date ? value : value.toString().trim();
	}

	private void changed(DatamartFilter filter) {
		for (FilterChangeListener listener : listeners) {
			listener.filterChanged(filter);
		}
	}

	/**
	 * A selection of an entity's id concerns the datamart when one of its by-id filters is on that entity (the view then
	 * reads the id from the selection store); a filter change of another view concerns it when it has a filter of that
	 * name, which takes the other view's selection.
	 */
	@Override
	public boolean selectItem(EventDispatcherEvent event, boolean byId) {
		String topic = event.getTopic();
		if (topic == null) {
			return false;
		}
		for (DatamartFilter filter : datamart.getFilters()) {
			if (isById(filter)) {
				String attribute = filter.getName().substring(filter.getName().lastIndexOf('.') + 1);
				if (byId && topic.endsWith("." + filter.getEntityName() + "." + attribute)) {
					return true;
				}
			} else if (topic.equals(filter.getName()) && event.getData().get(EventDispatcherDataTag.LIST) instanceof List) {
				filter.setSelectedData((List<?>) event.getData().get(EventDispatcherDataTag.LIST));
				return true;
			}
		}
		return false;
	}

	@Override
	public void addFilterChangeListener(FilterChangeListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeFilterChangeListener(FilterChangeListener listener) {
		listeners.remove(listener);
	}
}

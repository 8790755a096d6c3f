// Stand-in for the platform's grid of DTOs: the DTOs of the grid source (or the input data) in a table of their plain
// own properties, less the hidden ones and the DTO state; selecting a row stores its id in the perspective and sends the grid's selection events.
package org.eclipse.osbp.infogrid.vaaclipse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.osbp.infogrid.api.IGridSourceFacade;
import org.eclipse.osbp.runtime.common.annotations.Dirty;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherCommand;
import org.eclipse.osbp.runtime.common.event.EventDispatcherEvent.EventDispatcherDataTag;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.runtime.common.event.SelectionStore;

import com.vaadin.data.Container;
import com.vaadin.data.util.BeanItemContainer;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.ui.CustomComponent;
import com.vaadin.ui.Table;

public class SingleInfoGridComponent extends CustomComponent {
	private static final long serialVersionUID = 1L;

	@Inject
	private IEclipseContext context;
	@Inject
	private IGridSourceFacade gridSourceFacade;
	@Inject
	private IEventDispatcher eventDispatcher;
	@Inject
	@Named("gridSourceId")
	private String gridSourceId;
	@Inject
	@Optional
	@Named("selectionEvnt")
	private Map<String, EventDispatcherEvent> selectionEvents;
	@Inject
	@Optional
	@Named("inputdata")
	private List<?> inputData;

	private final Table table = new Table();
	private BeanItemContainer<Object> container;
	private Container.Filter containerFilter;
	private Container.Filter ownerFilter;

	@SuppressWarnings("unchecked")
	@PostConstruct
	public void createView() {
		Class<Object> dtoClass = (Class<Object>) gridSourceFacade.getDtoClass(gridSourceId);
		if (dtoClass == null) {
			throw new IllegalStateException("no grid source " + gridSourceId);
		}
		container = new BeanItemContainer<>(dtoClass);
		List<Object> columns = new ArrayList<>();
		for (Object propertyId : container.getContainerPropertyIds()) {
			if (isPlain(container.getType(propertyId)) && isShown(dtoClass, propertyId.toString())) {
				columns.add(propertyId);
			}
		}
		table.setContainerDataSource(container);
		table.setVisibleColumns(columns.toArray());
		table.setSelectable(true);
		table.setImmediate(true);
		table.setSizeFull();
		table.addValueChangeListener(event -> sendSelection(table.getValue()));
		setCompositionRoot(table);
		refreshData();
	}

	private static boolean isPlain(Class<?> type) {
		return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type)
				|| type == Boolean.class || type.isEnum();
	}

	/** A property of the DTO's own fields that is not hidden nor the DTO's dirty or disposed state. */
	private static boolean isShown(Class<?> dtoClass, String property) {
		for (Class<?> type = dtoClass; type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(property);
				return !field.isAnnotationPresent(Hidden.class) && !field.isAnnotationPresent(Dirty.class)
						&& !field.isAnnotationPresent(Dispose.class);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
		return false;
	}

	/** Reads the DTOs anew; the filters stay. */
	public void refreshData() {
		Collection<?> dtos = inputData != null ? inputData : gridSourceFacade.getDtos(gridSourceId);
		container.removeAllItems();
		container.addAll(dtos);
	}

	/** Whether a row is selected while the command is a selection. */
	public boolean isSelected(EventDispatcherCommand command) {
		return table.getValue() != null && command == EventDispatcherCommand.SELECT;
	}

	/** Shows only the rows the filter passes, in place of the last such filter. */
	public void setContainerFilter(Container.Filter filter) {
		containerFilter = replace(containerFilter, filter);
	}

	/** Shows only the rows of the owner the filter names, in place of the last owner. */
	public void setContainerOwnerFilter(Container.Filter filter) {
		ownerFilter = replace(ownerFilter, filter);
	}

	private Container.Filter replace(Container.Filter old, Container.Filter filter) {
		if (old != null) {
			container.removeContainerFilter(old);
		}
		if (filter instanceof Compare && ((Compare) filter).getPropertyId().toString().contains(".")
				&& !container.getContainerPropertyIds().contains(((Compare) filter).getPropertyId())) {
			container.addNestedContainerProperty(((Compare) filter).getPropertyId().toString());
		}
		if (filter != null) {
			container.addContainerFilter(filter);
		}
		return filter;
	}

	@Override
	public void focus() {
		table.focus();
	}

	private void sendSelection(Object dto) {
		if (selectionEvents == null) {
			return;
		}
		MPart part = context.get(MPart.class);
		for (Map.Entry<String, EventDispatcherEvent> entry : selectionEvents.entrySet()) {
			String topic = entry.getKey();
			Object id = null;
			if (dto != null) {
				String attribute = topic.substring(topic.lastIndexOf('.') + 1);
				com.vaadin.data.Property<?> property = container.getItem(dto).getItemProperty(attribute);
				id = property != null ? property.getValue() : null;
			}
			SelectionStore.putSelectionToPerspectiveContext(part, topic, id);
			EventDispatcherEvent template = entry.getValue();
			EventDispatcherEvent event = new EventDispatcherEvent(template.getPerspective(), template.getCommand(), template.getTopic(),
					template.getSender());
			event.addItem(EventDispatcherDataTag.ID, id);
			if (dto != null) {
				event.addItem(EventDispatcherDataTag.DTO, dto);
			}
			eventDispatcher.sendEvent(event);
		}
	}
}

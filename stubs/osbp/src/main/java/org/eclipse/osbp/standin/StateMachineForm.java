/*
 * Stand-in for the host platform's state machine screen (its generated UI model can't be had here): a plain form
 * generated from the machine's work beans. It shows their properties and follows their changes, and sends its keys,
 * typed text, scans and trigger buttons to the machine as MessageEvents; pad buttons set the pad's value as the
 * screen's buttons do. Each table datasource of a data provider (named ...tbl, tbl... or ...sel) is a table of the
 * DTOs that a DTO the machine keeps in memory holds for it (a product set's products), else of the rows of its DTO
 * service; a picked row goes to the provider's setter of that datasource, which sends the machine
 * its selection event. Any other datasource is a list to pick from, read when it is opened: the DTOs that another
 * datasource's DTO holds in a list (a currency's bills), else the rows of its DTO service, else (kept in memory only)
 * the one the machine holds. A table's or list's stored rows are
 * those that the filter its machine set last for them lets through, as on the host's screen. The properties that have
 * a setter of a text, number, flag or date can be typed in, among them the fields of the record that a datasource holds
 * (the provider's accountrecKostenstelle), shown while it holds one.
 */
package org.eclipse.osbp.standin;

import java.beans.PropertyChangeListener;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.abstractstatemachine.AbstractPeripheralService;
import org.eclipse.osbp.abstractstatemachine.AbstractStateMachine;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.message.MessageEvent.EventType;
import org.eclipse.osbp.ui.api.user.IUser;

import com.vaadin.data.Container;
import com.vaadin.data.Property;
import com.vaadin.data.util.ObjectProperty;
import com.vaadin.data.util.PropertysetItem;
import com.vaadin.data.util.filter.AbstractJunctionFilter;
import com.vaadin.data.util.filter.Not;
import com.vaadin.shared.ui.label.ContentMode;
import com.vaadin.ui.AbstractField;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.FormLayout;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.Table;
import com.vaadin.ui.TextField;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;

public class StateMachineForm extends VerticalLayout {
	private static final long serialVersionUID = 1L;
	private static final int MAX_ROWS = 200;
	private static final String[] KEYS = { "ENTER", "ESC", "DELETE", "BACKSPACE", "TAB", "UPARROW", "DOWNARROW",
			"LEFTARROW", "RIGHTARROW", "PGUP", "PGDOWN" };

	private final AbstractStateMachine machine;
	private final Label state = new Label();
	private final Label notifications = new Label("", ContentMode.PREFORMATTED);
	/** The shown properties: field -> bean and getter. */
	private final Map<AbstractField<?>, Object[]> fields = new LinkedHashMap<>();
	/** The tables: table -> data provider and datasource name. */
	private final Map<Table, Object[]> tables = new LinkedHashMap<>();
	/** The lists of the other datasources: list -> datasource name. */
	private final Map<ComboBox, String> lists = new LinkedHashMap<>();
	/** The data providers' filters as last seen, the one the machine set last at the end. */
	private final Map<String, Object> filters = new LinkedHashMap<>();
	private final AtomicBoolean refreshPending = new AtomicBoolean();
	/**
	 * The rows are read again on the next refresh: at the start, on a new state, when a "refresh" flag changes and once
	 * the machine is done with what the user did.
	 */
	private volatile boolean reloadRows = true;
	private volatile boolean acted;
	private String shownState;
	private final PropertyChangeListener listener = event -> {
		String name = event.getPropertyName();
		if (name != null && (name.startsWith("rfrsh") || name.startsWith("refresh"))) {
			reloadRows = true;
		}
		refreshLater();
	};
	private boolean refreshing;

	/**
	 * Creates the machine as the host does (user, host, port, initStatemachine, devices, start) and its form. Call it in
	 * the UI's thread.
	 */
	public static StateMachineForm open(Class<? extends AbstractStateMachine> type, IUser user, String hostName, int port)
			throws ReflectiveOperationException {
		AbstractStateMachine machine = type.getDeclaredConstructor().newInstance();
		machine.setUser(user);
		machine.setHostName(hostName);
		machine.setRemotePort(port);
		IEclipseContext context = Platform.get().service(IEclipseContext.class);
		if (context != null) {
			IEclipseContext child = context.createChild(type.getSimpleName());
			child.set(UI.class, UI.getCurrent());
			machine.setEclipseContext(child);
		}
		machine.initStatemachine();
		for (Object bean : machine.getBeanMap().values()) {
			if (bean instanceof AbstractPeripheralService) {
				for (Method method : bean.getClass().getMethods()) {
					if (method.getName().equals("initDevices") && method.getParameterCount() == 3) {
						method.invoke(bean, null, null, null);
					}
				}
			}
		}
		StateMachineForm form = new StateMachineForm(machine);
		machine.start();
		return form;
	}

	public StateMachineForm(AbstractStateMachine machine) {
		this.machine = machine;
		setSpacing(true);
		setMargin(true);
		addComponent(new Label(machine.getClass().getName()));
		addComponent(state);

		HorizontalLayout keys = new HorizontalLayout();
		keys.setSpacing(true);
		for (String key : KEYS) {
			keys.addComponent(new Button(key, click -> send(EventType.FUNCTIONALKEYBOARD, key)));
		}
		addComponent(keys);

		HorizontalLayout input = new HorizontalLayout();
		input.setSpacing(true);
		TextField text = new TextField();
		input.addComponent(text);
		input.addComponent(new Button("Type", click -> {
			for (char c : text.getValue().toCharArray()) {
				send(EventType.KEYBOARD, String.valueOf(c));
			}
			text.setValue("");
		}));
		input.addComponent(new Button("Scan", click -> {
			send(EventType.ID, text.getValue());
			text.setValue("");
		}));
		addComponent(input);

		CssLayout buttons = new CssLayout();
		addComponent(buttons);
		for (Map.Entry<String, Object> entry : new TreeMap<>(machine.getBeanMap()).entrySet()) {
			Object bean = entry.getValue();
			if (!(bean instanceof AbstractEventSource)) {
				continue;
			}
			((AbstractEventSource) bean).addPropertyChangeListener(listener);
			FormLayout form = new FormLayout();
			form.setCaption(entry.getKey());
			for (Method getter : getters(bean)) {
				String name = propertyName(getter);
				Method setter = setter(bean, name, getter.getReturnType());
				String record = bean instanceof AbstractDataProvider ? record((AbstractDataProvider) bean, name) : null;
				if (setter != null && setter.getParameterTypes()[0] == Number.class) {
					buttons.addComponent(new Button(name, click -> set(name, 1)));
				} else if (bean instanceof AbstractDataProvider && !IDto.class.isAssignableFrom(getter.getReturnType())
						&& (setter == null || record == null)) {
					continue;
				} else if (bean instanceof AbstractDataProvider && isTable((AbstractDataProvider) bean, name)) {
					tables.put(table(name), new Object[] { bean, name });
				} else if (bean instanceof AbstractDataProvider && ((AbstractDataProvider) bean).hasDatasource(name)) {
					form.addComponent(list((AbstractDataProvider) bean, name));
				} else {
					AbstractField<?> field = field(name, setter == null ? null : setter.getParameterTypes()[0]);
					fields.put(field, new Object[] { bean, getter, record });
					form.addComponent(field);
				}
			}
			for (Method method : bean.getClass().getMethods()) {
				String trigger = trigger(method);
				if (trigger != null) {
					buttons.addComponent(new Button(trigger, click -> send(EventType.TRIGGER, trigger)));
				}
			}
			if (form.getComponentCount() > 0) {
				addComponent(form);
			}
		}
		for (Table table : tables.keySet()) {
			addComponent(table);
		}
		addComponent(notifications);
		addAttachListener(event -> getUI().setPollInterval(500));
		addDetachListener(event -> {
			machine.stop();
			for (Object bean : machine.getBeanMap().values()) {
				if (bean instanceof AbstractEventSource) {
					((AbstractEventSource) bean).removePropertyChangeListener(listener);
				}
			}
		});
		refresh();
	}

	public AbstractStateMachine getMachine() {
		return machine;
	}

	/** A datasource that the screen shows as a table to pick from. */
	private static boolean isTable(AbstractDataProvider provider, String name) {
		return provider.hasDatasource(name) && (name.endsWith("tbl") || name.startsWith("tbl") || name.endsWith("sel"));
	}

	/**
	 * The rows to pick the datasource's DTO from: those that another datasource's DTO holds in a list now (for a table only
	 * a DTO that the machine keeps in memory), else the one the machine holds of a DTO kept in memory, else the stored ones.
	 */
	@SuppressWarnings("unchecked")
	private Collection<? extends IDto> pickable(AbstractDataProvider provider, String datasource, boolean table) {
		Class<?> type = datasourceType(provider, datasource);
		for (Method getter : type == null ? new ArrayList<Method>() : getters(provider)) {
			Object holder = IDto.class.isAssignableFrom(getter.getReturnType()) ? value(provider, propertyName(getter)) : null;
			for (Method listGetter : holder == null || table && !inMemory(holder.getClass()) ? new Method[0] : holder.getClass().getMethods()) {
				if (listGetter.getParameterCount() == 0 && List.class.isAssignableFrom(listGetter.getReturnType())
						&& listGetter.getGenericReturnType() instanceof ParameterizedType
						&& ((ParameterizedType) listGetter.getGenericReturnType()).getActualTypeArguments()[0] == type) {
					try {
						List<? extends IDto> rows = (List<? extends IDto>) listGetter.invoke(holder);
						if (rows != null && !rows.isEmpty()) {
							return rows;
						}
					} catch (ReflectiveOperationException | RuntimeException e) {
						continue;
					}
				}
			}
		}
		if (type != null && inMemory(type)) {
			Object held = machine.get(datasource);
			return held instanceof IDto ? Collections.singletonList((IDto) held) : Collections.<IDto>emptyList();
		}
		return filtered(provider, datasource, provider.findAll(datasource, new Query()));
	}

	/** Whether the DTO class has no DTO service, so that the machine keeps its DTOs in memory only (a product set). */
	private static boolean inMemory(Class<?> type) {
		return DtoServiceAccess.getService(type) == null;
	}

	/** The datasource whose record's field the provider's property is (accountrecKostenstelle: accountrec), else null. */
	private static String record(AbstractDataProvider provider, String name) {
		for (int i = 1; i < name.length(); i++) {
			if (Character.isUpperCase(name.charAt(i)) && provider.hasDatasource(name.substring(0, i))) {
				return name.substring(0, i);
			}
		}
		return null;
	}

	/**
	 * The rows that the filter the machine set last for the datasource lets through; all if it set none that fits. A filter
	 * fits if the datasource's DTO class has every property it tests (CloseDay's filterdayopen, drawer.id and finalClose,
	 * is the days', not the closes' whose drawer is a day).
	 */
	private Collection<? extends IDto> filtered(AbstractDataProvider provider, String datasource, Collection<? extends IDto> rows) {
		for (Method getter : provider.getClass().getMethods()) {
			if (getter.getParameterCount() == 0 && getter.getReturnType() == Container.Filter.class) {
				Object filter = value(provider, propertyName(getter));
				// the machine sets a filter anew as a new object
				if (filter != filters.get(propertyName(getter))) {
					filters.remove(propertyName(getter));
					if (filter != null) {
						filters.put(propertyName(getter), filter);
					}
				}
			}
		}
		List<String> names = new ArrayList<>(filters.keySet());
		for (int i = names.size() - 1; i >= 0; i--) {
			Container.Filter filter = (Container.Filter) filters.get(names.get(i));
			if (fits(filter, datasourceType(provider, datasource)) && !forAnother(provider, datasource, names.get(i))) {
				try {
					List<IDto> passed = new ArrayList<>();
					for (IDto row : rows) {
						if (filter.passesFilter(row, item(row))) {
							passed.add(row);
						}
					}
					return passed;
				} catch (RuntimeException e) {
					continue; // it can't test the rows' values (a Like on a value that is no text)
				}
			}
		}
		return rows;
	}

	/** Whether the DTO class has every property path that the filter tests: its parts' (And, Or, Not), else its own. */
	private static boolean fits(Container.Filter filter, Class<?> type) {
		if (filter instanceof Not) {
			return fits(((Not) filter).getFilter(), type);
		} else if (filter instanceof AbstractJunctionFilter) {
			for (Container.Filter part : ((AbstractJunctionFilter) filter).getFilters()) {
				if (!fits(part, type)) {
					return false;
				}
			}
			return true;
		}
		Object path = value(filter, "propertyId"); // Compare, Like, IsNull, SimpleStringFilter, Between
		for (String property : path == null ? new String[] { "" } : path.toString().split("\\.", -1)) {
			try {
				type = type.getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1)).getReturnType();
			} catch (ReflectiveOperationException | RuntimeException e) {
				return false; // no such getter, or no name (the always-false Like of an empty name)
			}
		}
		return true;
	}

	/** Whether the filter is named after another datasource of the same DTO class (safefilter: safedrawertbl, not cashdrawertbl). */
	private static boolean forAnother(AbstractDataProvider provider, String datasource, String filter) {
		String stem = filter.replace("filter", "");
		for (Method getter : datasource.contains(stem) ? new ArrayList<Method>() : getters(provider)) {
			String name = propertyName(getter);
			if (name.contains(stem) && provider.hasDatasource(name) && datasourceType(provider, name) == datasourceType(provider, datasource)) {
				return true;
			}
		}
		return false;
	}

	/** The row as an item whose properties are its values at their paths ("drawer.id"), for a filter to test. */
	private static PropertysetItem item(Object row) {
		return new PropertysetItem() {
			private static final long serialVersionUID = 1L;

			@Override
			public Property<?> getItemProperty(Object path) {
				Object value = row;
				for (String property : path.toString().split("\\.")) {
					try {
						value = value == null ? null : value.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1)).invoke(value);
					} catch (ReflectiveOperationException e) {
						throw new IllegalArgumentException(path.toString(), e);
					}
				}
				// a date read from the database compares as a date
				return new ObjectProperty<Object>(value instanceof Date ? new Date(((Date) value).getTime()) : value, Object.class);
			}
		};
	}

	/** The DTO class of the provider's datasource, as its field declares it. */
	private static Class<?> datasourceType(Object provider, String datasource) {
		for (Class<?> type = provider.getClass(); type != AbstractDataProvider.class; type = type.getSuperclass()) {
			try {
				return type.getDeclaredField(datasource).getType();
			} catch (NoSuchFieldException e) {
				continue;
			}
		}
		return null;
	}

	private Table table(String datasource) {
		Table table = new Table(datasource);
		table.setSelectable(true);
		table.setImmediate(true);
		table.setPageLength(8);
		table.addValueChangeListener(event -> {
			if (!refreshing) {
				pick(datasource, (IDto) table.getValue());
			}
		});
		return table;
	}

	/** A list of the datasource's rows, read when it gets the focus; a picked row goes to the machine as a table's. */
	private ComboBox list(AbstractDataProvider provider, String datasource) {
		ComboBox list = new ComboBox(datasource);
		list.setImmediate(true);
		list.setWidth("30em");
		list.addFocusListener(event -> {
			refreshing = true;
			try {
				Object current = list.getValue();
				list.removeAllItems();
				for (IDto row : pickable(provider, datasource, false)) {
					if (list.size() < MAX_ROWS) {
						list.addItem(row);
						list.setItemCaption(row, caption(row));
					}
				}
				show(list, current);
			} finally {
				refreshing = false;
			}
		});
		list.addValueChangeListener(event -> {
			if (!refreshing) {
				pick(datasource, (IDto) list.getValue());
			}
		});
		lists.put(list, datasource);
		return list;
	}

	/** Shows the DTO as the list's value, among its rows. */
	private static void show(ComboBox list, Object dto) {
		Object shown = null;
		for (Object row : list.getItemIds()) {
			if (same(row, dto)) {
				shown = row;
			}
		}
		if (shown == null && dto != null) {
			list.addItem(dto);
			list.setItemCaption(dto, caption(dto));
			shown = dto;
		}
		list.setValue(shown);
	}

	/** A DTO's text values (up to three, in name order) as its caption. */
	private static String caption(Object dto) {
		List<String> values = new ArrayList<>();
		for (Method getter : getters(dto)) {
			Object value = getter.getReturnType() == String.class && !"getId".equals(getter.getName()) ? value(dto, propertyName(getter)) : null;
			if (value != null && !value.toString().trim().isEmpty() && values.size() < 3) {
				values.add(value.toString());
			}
		}
		return String.join(" / ", values);
	}

	private static boolean same(Object row, Object dto) {
		return dto != null && (row.equals(dto) || row.getClass() == dto.getClass() && Objects.equals(id(row), id(dto)));
	}

	/** Hands the picked row to the machine as its screen does: through the data provider's setter of the datasource. */
	private void pick(String datasource, IDto row) {
		set(datasource, row);
	}

	/** A text field for the property; it can be typed in if the property has a setter of that type. */
	private AbstractField<?> field(String name, Class<?> type) {
		TextField field = new TextField(name);
		field.setNullRepresentation("");
		field.setImmediate(true);
		boolean editable = type == String.class || type == Date.class || type == Boolean.class || type == boolean.class
				|| Number.class.isAssignableFrom(type == null ? Object.class : box(type));
		field.setReadOnly(!editable);
		if (editable) {
			field.addValueChangeListener(event -> {
				if (!refreshing) {
					Object value = parse(field.getValue(), type);
					if (value != null || field.getValue() == null || field.getValue().isEmpty()) {
						set(name, value);
					}
				}
			});
		}
		return field;
	}

	/** The typed text as a value of the type, or null if it is empty or not one. */
	private static Object parse(String text, Class<?> type) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		String value = text.trim();
		try {
			Class<?> boxed = box(type);
			if (boxed == String.class) {
				return text;
			} else if (boxed == Boolean.class) {
				return Boolean.valueOf(value);
			} else if (boxed == Date.class) {
				return new SimpleDateFormat("yyyy-MM-dd").parse(value);
			} else if (boxed == Integer.class || boxed == Long.class) {
				return Long.valueOf(value);
			}
			return Double.valueOf(value);
		} catch (NumberFormatException | ParseException e) {
			return null;
		}
	}

	/** The class of the type's values: the wrapper of a primitive type. */
	private static Class<?> box(Class<?> type) {
		return MethodType.methodType(type).wrap().returnType();
	}

	private void send(EventType type, String id) {
		acted = true;
		machine.processEvent(machine, new MessageEvent(type, id));
		refresh();
	}

	private void set(String name, Object value) {
		acted = true;
		machine.set(name, value);
		refresh();
	}

	private void refreshLater() {
		UI ui = getUI();
		if (ui != null && ui.getSession() != null && refreshPending.compareAndSet(false, true)) {
			ui.access(() -> {
				refreshPending.set(false);
				refresh();
			});
		}
	}

	/** Shows the state, the notifications and every property's value as it is now. */
	private void refresh() {
		refreshing = true;
		try {
			String current = machine.getCurrentState();
			state.setValue("state: " + current);
			if (!Objects.equals(current, shownState)) {
				shownState = current;
				reloadRows = true;
			}
			notifications.setValue(String.join("\n", machine.getNotifications()));
			if (acted && !machine.isBusy()) {
				acted = false;
				reloadRows = true;
			}
			boolean reload = reloadRows;
			reloadRows = false;
			for (Map.Entry<Table, Object[]> entry : tables.entrySet()) {
				AbstractDataProvider provider = (AbstractDataProvider) entry.getValue()[0];
				String datasource = (String) entry.getValue()[1];
				showRows(entry.getKey(), reload ? pickable(provider, datasource, true) : null, datasource);
			}
			for (Map.Entry<ComboBox, String> entry : lists.entrySet()) {
				show(entry.getKey(), machine.get(entry.getValue()));
			}
			for (Map.Entry<AbstractField<?>, Object[]> entry : fields.entrySet()) {
				TextField field = (TextField) entry.getKey();
				Object value;
				try {
					value = ((Method) entry.getValue()[1]).invoke(entry.getValue()[0]);
				} catch (ReflectiveOperationException | RuntimeException e) {
					value = null;
				}
				field.setVisible(entry.getValue()[2] == null || value(entry.getValue()[0], (String) entry.getValue()[2]) != null);
				boolean readOnly = field.isReadOnly();
				field.setReadOnly(false);
				field.setValue(value == null ? null : value instanceof Date ? String.format("%tF", value) : value.toString());
				field.setReadOnly(readOnly);
			}
		} finally {
			refreshing = false;
		}
	}

	/** Shows the rows (if given) with the provider's current row of the datasource picked. */
	private void showRows(Table table, Collection<? extends IDto> rows, String datasource) {
		Object current = machine.get(datasource);
		if (rows != null) {
			table.removeAllItems();
			for (IDto row : rows) {
				if (table.size() == MAX_ROWS) {
					break;
				}
				if (table.getContainerPropertyIds().isEmpty()) {
					for (Method getter : getters(row)) {
						Class<?> type = getter.getReturnType();
						if (!IDto.class.isAssignableFrom(type) && type != Object.class && !"getId".equals(getter.getName())
								&& !"getVersion".equals(getter.getName())) {
							table.addContainerProperty(propertyName(getter), String.class, null);
						}
					}
				}
				table.addItem(row);
				for (Object column : table.getContainerPropertyIds()) {
					Object value = value(row, (String) column);
					table.getContainerProperty(row, column).setValue(value == null ? null
							: value instanceof Date ? String.format("%tF", value) : value.toString());
				}
			}
		}
		Object picked = null;
		for (Object row : table.getItemIds()) {
			if (same(row, current)) {
				picked = row;
			}
		}
		table.setValue(picked);
	}

	private static Object value(Object bean, String property) {
		try {
			return bean.getClass().getMethod("get" + Character.toUpperCase(property.charAt(0)) + property.substring(1)).invoke(bean);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return null;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object id(Object dto) {
		IDTOService service = DtoServiceAccess.getService(dto.getClass());
		// a DTO that the machine keeps in memory only (no DTO service) is its own id
		return service == null ? dto : service.getId(dto);
	}

	/** The bean's getters of values a form can show, in name order. */
	private static List<Method> getters(Object bean) {
		Map<String, Method> getters = new TreeMap<>();
		for (Method method : bean.getClass().getMethods()) {
			Class<?> type = method.getReturnType();
			if (method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers()) && method.getName().startsWith("get")
					&& method.getName().length() > 3 && method.getDeclaringClass() != Object.class
					&& (type == String.class || type == Boolean.class || type == boolean.class || Number.class.isAssignableFrom(type)
							|| type.isPrimitive() && type != void.class || type == Date.class || type == Object.class
							|| IDto.class.isAssignableFrom(type))) {
				getters.put(method.getName(), method);
			}
		}
		return new ArrayList<>(getters.values());
	}

	private static String propertyName(Method getter) {
		String name = getter.getName().substring(3);
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	private static Method setter(Object bean, String name, Class<?> type) {
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().equals(setter) && method.getParameterCount() == 1) {
				return method;
			}
		}
		return null;
	}

	/** The trigger that an event emitter's setOn...Event method sends, else null. */
	private static String trigger(Method method) {
		String name = method.getName();
		if (name.startsWith("setOn") && name.endsWith("Event") && method.getParameterCount() == 1) {
			return "on" + name.substring(5, name.length() - 5);
		}
		return null;
	}
}

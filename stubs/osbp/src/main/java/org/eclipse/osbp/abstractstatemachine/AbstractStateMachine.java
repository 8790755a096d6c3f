// Stand-in for the host platform's base of the generated state machines: the event queue that a transition blocks,
// scheduled triggers, the work beans' properties by name (set, get, enable, append, ...), the datasources of the
// data providers, the devices of the peripheral service, storage and notifications.
package org.eclipse.osbp.abstractstatemachine;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.user.IUser;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

public abstract class AbstractStateMachine implements IStateMachine {
	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractStateMachine.class);
	private static final Timer SCHEDULER = new Timer("statemachine-scheduler", true);

	protected Map<String, Object> beanMap = new HashMap<>();
	protected IUser user;
	protected IEclipseContext eclipseContext;
	private String hostName;
	private int remotePort;
	private UI ui;

	private final Deque<MessageEvent> queue = new ArrayDeque<>();
	private final ReentrantLock processing = new ReentrantLock();
	private final ExecutorService taker = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "statemachine-" + getClass().getSimpleName());
		thread.setDaemon(true);
		return thread;
	});
	private volatile boolean queueBlocked;
	private String lastTrigger;
	private volatile String currentState;
	private final Map<String, Map<String, Object>> storage = new ConcurrentHashMap<>();
	private final List<String> notifications = new ArrayList<>();

	/** Creates the work beans, hands them the machine, host and locale and registers the datasources. */
	public abstract void initStatemachine();

	/** Processes one event in the current state. */
	public abstract void doProcessEvent(IStateMachine statemachine, MessageEvent event);

	public abstract void setExternalState(String stateLiteral);

	public Map<String, Object> getBeanMap() {
		return beanMap;
	}

	/** Starts the machine: events taken from now on go to the UI it is started in, if any. */
	public void start() {
		ui = UI.getCurrent();
		LOGGER.debug("{} started", getClass().getName());
	}

	public void stop() {
		synchronized (queue) {
			queue.clear();
		}
		taker.shutdown();
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public void setEclipseContext(IEclipseContext eclipseContext) {
		this.eclipseContext = eclipseContext;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public String getHostName() {
		return hostName;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public int getRemotePort() {
		return remotePort;
	}

	/** The state the machine is in (its own state field), else the state last published by a transition. */
	public String getCurrentState() {
		for (Class<?> type = getClass(); type != AbstractStateMachine.class; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField("state");
				field.setAccessible(true);
				Object state = field.get(this);
				if (state instanceof Enum) {
					return ((Enum<?>) state).name();
				}
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				break;
			}
		}
		return currentState;
	}

	/** The notifications shown so far, oldest first. */
	public synchronized List<String> getNotifications() {
		return new ArrayList<>(notifications);
	}

	// events

	/** Sends the event to the machine after the delay in milliseconds. */
	public void schedule(IStateMachine statemachine, long delay, MessageEvent event) {
		SCHEDULER.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					statemachine.processEvent(statemachine, event);
				} catch (RuntimeException e) {
					LOGGER.error("scheduled {} not sent", event, e);
				}
			}
		}, delay);
	}

	/**
	 * Queues the event. The queue is taken in the machine's own thread (in its UI's session, when it has one), one event
	 * at a time and not while a transition blocks it, so an event is processed after the call that sent it is done.
	 */
	@Override
	public void processEvent(IStateMachine statemachine, MessageEvent event) {
		synchronized (queue) {
			queue.add(event);
		}
		takeQueue();
	}

	@Override
	public void blockQueueTaking(boolean block) {
		queueBlocked = block;
		if (!block) {
			takeQueue();
		}
	}

	/** Events wait in the queue or one is being processed. */
	public boolean isBusy() {
		synchronized (queue) {
			return !queue.isEmpty() && !queueBlocked || processing.isLocked();
		}
	}

	private void takeQueue() {
		if (taker.isShutdown()) {
			return;
		}
		taker.execute(() -> {
			if (ui != null && ui.getSession() != null) {
				ui.access(this::drain);
			} else {
				UI.setCurrent(ui);
				drain();
			}
		});
	}

	private void drain() {
		if (processing.isHeldByCurrentThread()) {
			return;
		}
		processing.lock();
		try {
			while (!queueBlocked) {
				MessageEvent event;
				synchronized (queue) {
					event = queue.poll();
				}
				if (event == null) {
					break;
				}
				try {
					doProcessEvent(this, event);
				} catch (RuntimeException e) {
					LOGGER.error("{} failed on {}", getClass().getSimpleName(), event, e);
					queueBlocked = false;
				}
				for (Object bean : beanMap.values()) {
					if (bean instanceof AbstractDataProvider) {
						((AbstractDataProvider) bean).fireQueued();
					}
				}
			}
		} finally {
			processing.unlock();
		}
	}

	@Override
	public void dispatchMessages(MessageEvent event) {
		if (event.getType() == MessageEvent.EventType.TRIGGER) {
			lastTrigger = event.getId();
		}
	}

	@Override
	public void notifyTransition(String state, boolean enter) {
		LOGGER.debug("{} {} {}", getClass().getSimpleName(), enter ? "enters" : "stays in", state);
		currentState = state;
	}

	@Override
	public String getLastTrigger() {
		return lastTrigger;
	}

	// the work beans' properties by name

	/**
	 * The property of the first work bean that has it, a bean where it can also be set coming first. Names are matched
	 * regardless of case, as the function libraries name some properties ("_Currency" for "_currency").
	 */
	@Override
	public Object get(String id) {
		String suffix = capitalize(id);
		Object readOnly = null;
		Method readOnlyGetter = null;
		for (Object bean : beanMap.values()) {
			if (bean instanceof IDto) {
				continue;
			}
			for (Method method : bean.getClass().getMethods()) {
				if (method.getParameterCount() == 0 && (method.getName().equalsIgnoreCase("get" + suffix) || method.getName().equalsIgnoreCase("is" + suffix))) {
					if (hasSetter(bean, "set" + suffix)) {
						return call(bean, method);
					} else if (readOnlyGetter == null) {
						readOnly = bean;
						readOnlyGetter = method;
					}
				}
			}
		}
		if (readOnlyGetter != null) {
			return call(readOnly, readOnlyGetter);
		}
		LOGGER.warn("{} has no property {}", getClass().getSimpleName(), id);
		return null;
	}

	private static boolean hasSetter(Object bean, String setter) {
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase(setter) && method.getParameterCount() == 1) {
				return true;
			}
		}
		return false;
	}

	/** A property set from outside the machine is set whole before the events that its setter sends are taken. */
	@Override
	public void set(String id, Object value) {
		processing.lock();
		try {
			setProperty("set" + capitalize(id), value);
		} finally {
			processing.unlock();
		}
	}

	@Override
	public void enable(String id, boolean enabled) {
		setProperty("set" + capitalize(id) + "Enabled", enabled);
	}

	@Override
	public void caption(String id, String caption) {
		setProperty("set" + capitalize(id) + "Caption", caption);
	}

	@Override
	public void image(String id, String imageName) {
		setProperty("set" + capitalize(id) + "Image", imageName);
	}

	@Override
	public void append(String id, String key) {
		Object value = get(id);
		set(id, (value == null ? "" : value.toString()) + key);
	}

	/** Removes the character at the index from the property's text; a negative index counts from its end. */
	@Override
	public void remove(String id, int index) {
		Object value = get(id);
		String text = value == null ? "" : value.toString();
		int at = index < 0 ? text.length() + index : index;
		if (at >= 0 && at < text.length()) {
			set(id, text.substring(0, at) + text.substring(at + 1));
		}
	}

	@Override
	public void clear(String id) {
		set(id, "");
	}

	/** Sets the property on every work bean that has it. */
	private void setProperty(String setter, Object value) {
		boolean found = false;
		for (Object bean : beanMap.values()) {
			if (bean instanceof IDto) {
				continue;
			}
			for (Method method : bean.getClass().getMethods()) {
				if (method.getName().equalsIgnoreCase(setter) && method.getParameterCount() == 1) {
					Class<?> type = method.getParameterTypes()[0];
					Object argument = convert(value, type);
					if (value == null ? !type.isPrimitive() : argument != null) {
						call(bean, method, argument);
						found = true;
						break;
					}
				}
			}
		}
		if (!found) {
			LOGGER.warn("{} has no property for {}", getClass().getSimpleName(), setter);
		}
	}

	/** The value as the parameter type takes it, or null if it can't be. */
	private static Object convert(Object value, Class<?> type) {
		if (value == null) {
			return null;
		}
		Class<?> boxed = box(type);
		if (boxed.isInstance(value)) {
			return value;
		}
		if (value instanceof Number) {
			Number number = (Number) value;
			if (boxed == Integer.class) {
				return number.intValue();
			} else if (boxed == Long.class) {
				return number.longValue();
			} else if (boxed == Double.class) {
				return number.doubleValue();
			}
		}
		if (boxed == String.class) {
			return value.toString();
		}
		return null;
	}

	private static Class<?> box(Class<?> type) {
		if (type == int.class) {
			return Integer.class;
		} else if (type == long.class) {
			return Long.class;
		} else if (type == double.class) {
			return Double.class;
		} else if (type == boolean.class) {
			return Boolean.class;
		}
		return type;
	}

	private static Object call(Object bean, Method method, Object... args) {
		try {
			return method.invoke(bean, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String capitalize(String id) {
		return id.isEmpty() ? id : Character.toUpperCase(id.charAt(0)) + id.substring(1);
	}

	// devices

	@Override
	public Object get(String id, Object device) {
		AbstractPeripheralService peripherals = peripherals();
		return peripherals == null ? null : peripherals.read(String.valueOf(device), id);
	}

	@Override
	public void set(String id, String device, Object value) {
		AbstractPeripheralService peripherals = peripherals();
		if (peripherals == null) {
			LOGGER.warn("{} has no peripheral service for {}.{}", getClass().getSimpleName(), device, id);
		} else {
			peripherals.send(device, id, value);
		}
	}

	private AbstractPeripheralService peripherals() {
		for (Object bean : beanMap.values()) {
			if (bean instanceof AbstractPeripheralService) {
				return (AbstractPeripheralService) bean;
			}
		}
		return null;
	}

	// datasources

	private AbstractDataProvider provider(String dtoName) {
		AbstractDataProvider provider = providerOrNull(dtoName);
		if (provider == null) {
			throw new IllegalArgumentException(getClass().getSimpleName() + " has no datasource " + dtoName);
		}
		return provider;
	}

	private AbstractDataProvider providerOrNull(String dtoName) {
		for (Object bean : beanMap.values()) {
			if (bean instanceof AbstractDataProvider && ((AbstractDataProvider) bean).hasDatasource(dtoName)) {
				return (AbstractDataProvider) bean;
			}
		}
		return null;
	}

	@Override
	public Boolean find(String dtoName, String fieldName, Object value) {
		return provider(dtoName).find(dtoName, AbstractDataProvider.equal(fieldName, value));
	}

	@Override
	public Boolean find(String dtoName, IQuery query) {
		return provider(dtoName).find(dtoName, query);
	}

	@Override
	public <T extends IDto> T findOne(Class<T> dtoClass, String fieldName, Object value) {
		return findOne(dtoClass, AbstractDataProvider.equal(fieldName, value));
	}

	@Override
	public <T extends IDto> T findOne(Class<T> dtoClass, IQuery query) {
		return DtoServiceAccess.getService(dtoClass).getFirst(query);
	}

	@Override
	public IDto findOne(String dtoName, String fieldName, Object value) {
		return provider(dtoName).findOne(dtoName, AbstractDataProvider.equal(fieldName, value));
	}

	@Override
	public IDto findOne(String dtoName, IQuery query) {
		return provider(dtoName).findOne(dtoName, query);
	}

	@Override
	public Collection<? extends IDto> findAll(String dtoName, IQuery query) {
		return provider(dtoName).findAll(dtoName, query);
	}

	/** A machine without the datasource finds nothing (null): the function libraries that several machines share, such as Price, read it so. */
	@Override
	public Collection<? extends IDto> findAll(String dtoName, String fieldName, Object value) {
		AbstractDataProvider provider = providerOrNull(dtoName);
		return provider == null ? null : provider.findAll(dtoName, AbstractDataProvider.equal(fieldName, value));
	}

	@Override
	public void update(String dtoName) {
		provider(dtoName).write("update", dtoName);
	}

	@Override
	public void reload(String dtoName) {
		provider(dtoName).write("reload", dtoName);
	}

	@Override
	public void delete(String dtoName) {
		provider(dtoName).write("delete", dtoName);
	}

	// storage

	@Override
	public void putStorage(String key, String attribute, Object content) {
		Map<String, Object> attributes = storage.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
		if (content == null) {
			attributes.remove(attribute);
		} else {
			attributes.put(attribute, content);
		}
	}

	@Override
	public Object getStorage(String key, String attribute) {
		Map<String, Object> attributes = storage.get(key);
		return attributes == null ? null : attributes.get(attribute);
	}

	// environment

	@Override
	public String getTranslation(String text) {
		return text;
	}

	@Override
	public DateTime getNow() {
		return new DateTime();
	}

	@Override
	public Locale getLocale() {
		return user == null ? Locale.getDefault() : user.getLocale();
	}

	@Override
	public IUser getUser() {
		return user;
	}

	@Override
	public IEclipseContext getEclipseContext() {
		return eclipseContext;
	}

	/** The print service chosen in the user's properties ("printService"). */
	@Override
	public String getUserPrintService() {
		Object printService = user == null ? null : user.getProperty("printService");
		return printService == null ? null : printService.toString();
	}

	@Override
	public String formatDouble(Double value, int length, int precision) {
		String text = String.format(getLocale(), "%." + precision + "f", value == null ? 0d : value);
		return String.format("%" + length + "s", text);
	}

	@Override
	public void openMessage(String message, boolean ok) {
		notificationShow(message, ok ? Notification.Type.HUMANIZED_MESSAGE : Notification.Type.ERROR_MESSAGE);
	}

	@Override
	public void notificationShow(String message) {
		notificationShow(message, Notification.Type.HUMANIZED_MESSAGE);
	}

	@Override
	public void notificationShow(String message, Notification.Type type) {
		notificationShow(message, null, type);
	}

	@Override
	public synchronized void notificationShow(String caption, String description, Notification.Type type) {
		notifications.add(description == null ? caption : caption + ": " + description);
		LOGGER.info("{} notification {}: {} {}", getClass().getSimpleName(), type, caption, description);
		if (UI.getCurrent() != null) {
			Notification.show(caption, description, type);
		}
	}
}

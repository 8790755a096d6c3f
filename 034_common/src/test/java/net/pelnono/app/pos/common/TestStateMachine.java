/*
 * Implements IStateMachine in memory for tests. set and get go through the public fields map; find
 * and findOne query the DTO service of a class, and the variants taking a DTO name look that class
 * up in providers, which the test must fill first. find stores its result in fields under the DTO
 * name, and update and delete take the DTO from there, so find or set must come before them.
 * Messages collect in notifications for assertions, and getNow returns the public now field. start
 * must run once before any DTO service is used.
 */
package net.pelnono.app.pos.common;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.standin.FunctionLibraryServices;
import org.eclipse.osbp.standin.MapperAccess;
import org.eclipse.osbp.standin.PersistenceService;
import org.eclipse.osbp.standin.PersistenceUnits;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.osbp.ui.api.user.IUser;
import org.joda.time.DateTime;

import com.vaadin.ui.Notification.Type;

/**
 * A state machine for the tests: its fields and storage are maps, its data providers read through the
 * DTO services, texts are not translated and refusals are recorded.
 */
public class TestStateMachine implements IStateMachine {
	/**
	 * Holds both plain field values and DTOs found by name, all in one map.
	 */
	public final Map<String, Object> fields = new HashMap<>();
	/**
	 * Must hold a class for every DTO name passed to findOne, findAll, update or delete by name.
	 */
	public final Map<String, Class<? extends IDto>> providers = new HashMap<>();
	/**
	 * Entries are keyed by key and attribute joined with a slash, e.g. "slip/sum".
	 */
	private final Map<String, Object> storage = new HashMap<>();
	/**
	 * Every message adds one line, so tests can compare the whole text.
	 */
	public final StringBuilder notifications = new StringBuilder();
	/**
	 * getNow returns this value, so tests do not depend on the clock and may change it.
	 */
	public DateTime now = new DateTime(2026, 3, 14, 10, 30);

	/** Opens the persistence units in a new folder, as the start does, and starts the function library service. */
	public static void start(String packagePrefix) {
		try {
			// Each call opens the persistence units in a fresh temporary folder, so every run
			// starts with empty data; an IOException becomes an IllegalStateException.
			System.setProperty(PersistenceUnits.DATA_DIR_PROPERTY, Files.createTempDirectory("pos").toString());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// The persistence and mapper services are registered before the platform starts with the
		// package prefix.
		Platform.get().register(IPersistenceService.class, new PersistenceService());
		Platform.get().register(IMapperAccess.class, new MapperAccess());
		FunctionLibraryServices.register(Platform.get());
		Platform.get().start(packagePrefix);
	}

	@Override
	public Object get(String id) {
		return fields.get(id);
	}

	@Override
	public Object get(String id, Object device) {
		// Values per device are not kept; this always returns null, and the matching set does
		// nothing.
		return null;
	}

	@Override
	public void set(String id, Object value) {
		fields.put(id, value);
	}

	@Override
	public void set(String id, String device, Object value) {
	}

	@Override
	public void enable(String id, boolean enabled) {
	}

	@Override
	public void caption(String id, String caption) {
	}

	@Override
	public void image(String id, String imageName) {
	}

	@Override
	public void append(String id, String key) {
	}

	@Override
	public void remove(String id, int index) {
	}

	@Override
	public void clear(String id) {
	}

	@Override
	public Boolean find(String dtoName, String fieldName, Object value) {
		// Builds an equality query on the field and defers to the query variant.
		return find(dtoName, new Query(new LCompare.Equal(fieldName, value)));
	}

	@Override
	public Boolean find(String dtoName, IQuery query) {
		IDto found = findOne(dtoName, query);
		// A miss stores null under the DTO name, replacing what was there.
		fields.put(dtoName, found);
		return found != null;
	}

	@Override
	public <T extends IDto> T findOne(Class<T> dtoClass, String fieldName, Object value) {
		return findOne(dtoClass, new Query(new LCompare.Equal(fieldName, value)));
	}

	@Override
	public <T extends IDto> T findOne(Class<T> dtoClass, IQuery query) {
		// Returns the first result in the order the query gives, or null when nothing matches.
		Iterator<T> found = DtoServiceAccess.getService(dtoClass).find(query).iterator();
		return found.hasNext() ? found.next() : null;
	}

	@Override
	public IDto findOne(String dtoName, String fieldName, Object value) {
		return findOne(providers.get(dtoName), fieldName, value);
	}

	@Override
	public IDto findOne(String dtoName, IQuery query) {
		return findOne(providers.get(dtoName), query);
	}

	@Override
	public Collection<? extends IDto> findAll(String dtoName, IQuery query) {
		// The query result is returned as the service gives it.
		return DtoServiceAccess.getService(providers.get(dtoName)).find(query);
	}

	@Override
	public Collection<? extends IDto> findAll(String dtoName, String fieldName, Object value) {
		return findAll(dtoName, new Query(new LCompare.Equal(fieldName, value)));
	}

	/**
	 * Writes back the DTO that find or set put under the name; the raw cast lets the Object from
	 * the map be passed. delete below works the same way.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void update(String dtoName) {
		((org.eclipse.osbp.runtime.common.filter.IDTOService) DtoServiceAccess.getService(providers.get(dtoName))).update(fields.get(dtoName));
	}

	@Override
	public void reload(String dtoName) {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void delete(String dtoName) {
		((org.eclipse.osbp.runtime.common.filter.IDTOService) DtoServiceAccess.getService(providers.get(dtoName))).delete(fields.get(dtoName));
	}

	@Override
	public void putStorage(String key, String attribute, Object content) {
		// getStorage must be called with the same key and attribute to read the value back.
		storage.put(key + "/" + attribute, content);
	}

	@Override
	public Object getStorage(String key, String attribute) {
		return storage.get(key + "/" + attribute);
	}

	@Override
	public void processEvent(IStateMachine statemachine, MessageEvent event) {
	}

	@Override
	public void dispatchMessages(MessageEvent event) {
	}

	@Override
	public void blockQueueTaking(boolean block) {
	}

	@Override
	public void notifyTransition(String state, boolean enter) {
	}

	@Override
	public String getLastTrigger() {
		return null;
	}

	@Override
	public String getTranslation(String text) {
		// Texts come back untranslated, so tests can compare against the keys themselves.
		return text;
	}

	@Override
	public DateTime getNow() {
		return now;
	}

	@Override
	public Locale getLocale() {
		return Locale.GERMANY;
	}

	@Override
	public IUser getUser() {
		return null;
	}

	@Override
	public IEclipseContext getEclipseContext() {
		return null;
	}

	@Override
	public String getHostName() {
		return "localhost";
	}

	@Override
	public String getUserPrintService() {
		return null;
	}

	@Override
	public String formatDouble(Double value, int length, int precision) {
		// Locale.ROOT always gives a decimal point, e.g. formatDouble(3.14159, 8, 2) yields "
		// 3.14".
		return String.format(Locale.ROOT, "%" + length + "." + precision + "f", value);
	}

	@Override
	public void openMessage(String message, boolean ok) {
		// The ok flag is ignored; only the message is recorded.
		notifications.append(message).append('\n');
	}

	@Override
	public void notificationShow(String message) {
		notifications.append(message).append('\n');
	}

	@Override
	public void notificationShow(String message, Type type) {
		notifications.append(message).append('\n');
	}

	@Override
	public void notificationShow(String caption, String description, Type type) {
		// Recorded as "caption: description"; the type is ignored, as in the other variants.
		notifications.append(caption).append(": ").append(description).append('\n');
	}
}

// Stand-in for the host platform's state machine interface: the data, storage, device and screen members that the function libraries and machines call.
package org.eclipse.osbp.ui.api.statemachine;

import java.util.Collection;
import java.util.Locale;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.standin.Platform;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.eclipse.osbp.ui.api.themes.IThemeResourceService;
import org.eclipse.osbp.ui.api.user.IUser;
import org.joda.time.DateTime;

import com.vaadin.ui.Notification;

public interface IStateMachine {

	/** The kinds of cash recycler a machine can drive. */
	enum CashRecyclerType {
		DEMO, PERFECTMONEY
	}

	// data: the beans and fields of the machine's screen, by name

	Object get(String id);

	/** Reads a value from a device, e.g. "ReadWeight" of a scale. */
	Object get(String id, Object device);

	void set(String id, Object value);

	/** Sends a value to a device, e.g. "printCut" to the "POSPrinter". */
	void set(String id, String device, Object value);

	void enable(String id, boolean enabled);

	void caption(String id, String caption);

	void image(String id, String imageName);

	void append(String id, String key);

	void remove(String id, int index);

	void clear(String id);

	// data providers: the DTO behind a name

	Boolean find(String dtoName, String fieldName, Object value);

	Boolean find(String dtoName, IQuery query);

	<T extends IDto> T findOne(Class<T> dtoClass, String fieldName, Object value);

	<T extends IDto> T findOne(Class<T> dtoClass, IQuery query);

	/** The first DTO of the named data provider's type that matches. */
	IDto findOne(String dtoName, String fieldName, Object value);

	IDto findOne(String dtoName, IQuery query);

	Collection<? extends IDto> findAll(String dtoName, IQuery query);

	Collection<? extends IDto> findAll(String dtoName, String fieldName, Object value);

	void update(String dtoName);

	void reload(String dtoName);

	void delete(String dtoName);

	// storage: values kept between calls, by key and attribute

	void putStorage(String key, String attribute, Object content);

	Object getStorage(String key, String attribute);

	// events

	void processEvent(IStateMachine statemachine, MessageEvent event);

	void dispatchMessages(MessageEvent event);

	void blockQueueTaking(boolean block);

	void notifyTransition(String state, boolean enter);

	String getLastTrigger();

	// environment

	String getTranslation(String text);

	DateTime getNow();

	Locale getLocale();

	IUser getUser();

	IEclipseContext getEclipseContext();

	String getHostName();

	String getUserPrintService();

	/** The theme's images, as the platform serves them. */
	default IThemeResourceService getThemeResourceService() {
		return Platform.get().service(IThemeResourceService.class);
	}

	String formatDouble(Double value, int length, int precision);

	void openMessage(String message, boolean ok);

	void notificationShow(String message);

	void notificationShow(String message, Notification.Type type);

	void notificationShow(String caption, String description, Notification.Type type);
}

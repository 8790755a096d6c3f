// Stand-in for the host platform's base of a state machine's data provider: each named datasource reads and writes
// its DTOs through the DTO service of its class, and the found DTO goes into the provider's property of that name.
package org.eclipse.osbp.abstractstatemachine;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.ui.api.statemachine.IDataProvider;

public abstract class AbstractDataProvider extends AbstractEventSource implements IDataProvider {
	protected final Map<String, IDTOService<?>> dtoServices = new HashMap<>();
	/** Property changes that wait until the machine has processed its event (when fireAsync is set). */
	protected final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
	protected boolean fireAsync;

	@Override
	public void addDatasource(String dtoName, Class<?> dtoClass) {
		dtoServices.put(dtoName, DtoServiceAccess.getService(dtoClass));
	}

	public boolean hasDatasource(String dtoName) {
		return dtoServices.containsKey(dtoName);
	}

	/** Runs the property changes queued so far. */
	public void fireQueued() {
		Runnable notification;
		while ((notification = queue.poll()) != null) {
			notification.run();
		}
	}

	static IQuery equal(String fieldName, Object value) {
		return new Query(new LCompare.Equal(fieldName, value));
	}

	/** Finds the first DTO that matches and puts it into the datasource's property; false if none matches. */
	public Boolean find(String dtoName, IQuery query) {
		IDto dto = findOne(dtoName, query);
		if (dto == null) {
			return false;
		}
		invoke("set", dtoName, dto);
		return true;
	}

	public IDto findOne(String dtoName, IQuery query) {
		return (IDto) service(dtoName).getFirst(query);
	}

	@SuppressWarnings("unchecked")
	public Collection<? extends IDto> findAll(String dtoName, IQuery query) {
		return (Collection<? extends IDto>) service(dtoName).find(query);
	}

	/** Writes the DTO held under the name through its service, by the provider's own update, reload or delete method. */
	public void write(String action, String dtoName) {
		Object dto = invoke("get", dtoName, null);
		invoke(action, dtoName, dto);
	}

	private IDTOService<?> service(String dtoName) {
		IDTOService<?> service = dtoServices.get(dtoName);
		if (service == null) {
			throw new IllegalArgumentException("no datasource " + dtoName);
		}
		return service;
	}

	private Object invoke(String prefix, String dtoName, Object dto) {
		String name = prefix + Character.toUpperCase(dtoName.charAt(0)) + dtoName.substring(1);
		try {
			if ("get".equals(prefix)) {
				return getClass().getMethod(name).invoke(this);
			}
			return getClass().getMethod(name, IDto.class).invoke(this, dto);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(getClass().getSimpleName() + " has no " + name, e);
		}
	}
}

// Stand-in for the host platform's lazy DTO child list: loads the children that point at the parent
// on first use, and maps its changes onto the parent entity.
package org.eclipse.osbp.dsl.dto.lib;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.runtime.common.filter.IDTOService;

public abstract class AbstractOppositeDtoList<D> extends AbstractList<D> implements IEntityMappingList<D>, Serializable {
	private static final long serialVersionUID = 1L;

	private final Class<D> dtoClass;
	private final String parentProperty;
	private final Supplier<Object> parentId;
	private final List<D> elements = new ArrayList<>();
	private final List<D> removed = new ArrayList<>();
	private boolean loaded;

	protected AbstractOppositeDtoList(Class<D> dtoClass, String parentProperty, Supplier<Object> parentId) {
		this.dtoClass = dtoClass;
		this.parentProperty = parentProperty;
		this.parentId = parentId;
	}

	/** Loads the stored children once: those whose parent property equals the parent's id. */
	private List<D> load() {
		if (!loaded) {
			loaded = true;
			Object id = parentId.get();
			if (id != null && !(id instanceof Number && ((Number) id).longValue() == 0)) {
				IDTOService<D> service = DtoServiceAccess.getService(dtoClass);
				if (service != null) {
					for (D dto : service.find(new Query(new LCompare.Equal(parentProperty, id)))) {
						if (!elements.contains(dto)) {
							elements.add(dto);
							attach(dto);
						}
					}
				}
			}
		}
		return elements;
	}

	/**
	 * Points a loaded child's back reference (the first part of the parent property, "slip" of
	 * "slip.id") at the given parent DTO, so that the parent and its children edit one graph.
	 */
	protected void attach(D child, Object parent) {
		if (parent == null) {
			return;
		}
		String property = parentProperty.split("\\.")[0];
		String setter = "internalSet" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (java.lang.reflect.Method method : child.getClass().getMethods()) {
			if (method.getName().equals(setter) && method.getParameterCount() == 1
					&& method.getParameterTypes()[0].isInstance(parent)) {
				try {
					method.invoke(child, parent);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Can't set " + property + " of " + child, e);
				}
				return;
			}
		}
	}

	/** Called for each child the list loads; the lists that know their parent attach it. */
	protected void attach(D child) {
	}

	/** A plain copy of the current children. */
	public List<D> copy() {
		return new ArrayList<>(load());
	}

	@Override
	public D get(int index) {
		return load().get(index);
	}

	@Override
	public int size() {
		return load().size();
	}

	@Override
	public void add(int index, D element) {
		load().add(index, element);
		removed.remove(element);
	}

	@Override
	public D set(int index, D element) {
		D old = load().set(index, element);
		removed.add(old);
		return old;
	}

	@Override
	public D remove(int index) {
		D old = load().remove(index);
		removed.add(old);
		return old;
	}

	@Override
	public <E> void mapToEntity(IMapper<D, E> mapper, Consumer<E> adder, Consumer<E> remover) {
		if (!loaded) {
			return;
		}
		MappingContext context = MappingContext.getCurrent();
		if (context == null) {
			context = new MappingContext(true);
		}
		for (D dto : new ArrayList<>(removed)) {
			if (!elements.contains(dto)) {
				E entity = findEntity(mapper, dto, context);
				if (entity != null) {
					// the removed child's cleared back reference is what the database keeps
					mapper.mapToEntity(dto, entity, context);
					remover.accept(entity);
				}
			}
		}
		for (D dto : new ArrayList<>(elements)) {
			E entity = context.get(mapper.createEntityHash(dto));
			if (entity == null) {
				entity = findEntity(mapper, dto, context);
				if (entity == null) {
					entity = mapper.createEntity();
				}
				mapper.mapToEntity(dto, entity, context);
			}
			adder.accept(entity);
		}
	}

	@SuppressWarnings("unchecked")
	private <E> E findEntity(IMapper<D, E> mapper, D dto, MappingContext context) {
		E known = context.get(mapper.createEntityHash(dto));
		if (known != null) {
			return known;
		}
		Object id = LazyManyToOneResolver.read(dto, "id");
		E probe = mapper.createEntity();
		return context.findEntityByEntityManager((Class<E>) probe.getClass(), id);
	}
}

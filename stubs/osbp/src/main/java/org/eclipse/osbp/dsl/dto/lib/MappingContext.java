// Stand-in for the host platform's MappingContext: the objects of one DTO<->entity mapping run, by key.
package org.eclipse.osbp.dsl.dto.lib;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

public class MappingContext {
	private static final ThreadLocal<MappingContext> CURRENT = new ThreadLocal<>();

	private final Map<String, Object> objects = new HashMap<>();
	private final Map<String, Object> mappingRoots = new HashMap<>();
	private final boolean toEntityMapping;
	private boolean mappingMode;
	/** The stand-in's services always map into new DTOs, so no run refills mapped ones. */
	private final boolean refresh = false;
	private int level;
	private EntityManager entityManager;

	public MappingContext() {
		this(false);
	}

	/** A context for a run towards entities (true) or towards DTOs (false). */
	public MappingContext(boolean toEntityMapping) {
		this.toEntityMapping = toEntityMapping;
	}

	/** The context made current on this thread, or null. */
	public static MappingContext getCurrent() {
		return CURRENT.get();
	}

	/** Whether a DTO service is mapping on this thread: DTO list changes then fire nothing. */
	public static boolean isMappingMode() {
		MappingContext current = CURRENT.get();
		return current != null && current.mappingMode;
	}

	public void makeCurrent() {
		CURRENT.set(this);
	}

	public void unmakeCurrent() {
		if (CURRENT.get() == this) {
			CURRENT.remove();
		}
	}

	public void setMappingMode(boolean mappingMode) {
		this.mappingMode = mappingMode;
	}

	public boolean isToEntityMapping() {
		return toEntityMapping;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void register(String key, Object object) {
		objects.put(key, object);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) objects.get(key);
	}

	/** Records the DTO from which the object under the key was mapped. */
	public void registerMappingRoot(String key, Object dto) {
		mappingRoots.put(key, dto);
	}

	/** Each DTO that was mapped to an entity in this run, with that entity. */
	public Map<Object, Object> getMappedEntities() {
		Map<Object, Object> result = new IdentityHashMap<>();
		for (Map.Entry<String, Object> root : mappingRoots.entrySet()) {
			Object entity = objects.get(root.getKey());
			if (entity != null) {
				result.put(root.getValue(), entity);
			}
		}
		return result;
	}

	/** Every distinct object registered in this run. */
	public Collection<Object> getRegistered() {
		Map<Object, Boolean> distinct = new IdentityHashMap<>();
		List<Object> result = new ArrayList<>();
		for (Object object : objects.values()) {
			if (distinct.put(object, Boolean.TRUE) == null) {
				result.add(object);
			}
		}
		return result;
	}

	public void increaseLevel() {
		level++;
	}

	public void decreaseLevel() {
		level--;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	/** The stored entity with the id, through the entity manager of this run, or null. */
	public <T> T findEntityByEntityManager(Class<T> entityClass, Object id) {
		if (entityManager == null || id == null) {
			return null;
		}
		return entityManager.find(entityClass, id);
	}
}

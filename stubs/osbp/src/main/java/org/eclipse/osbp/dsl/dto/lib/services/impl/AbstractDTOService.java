// Stand-in for the host platform's DTO service base: stores and reads the DTOs of one class through
// JPA on the service's persistence unit, mapping with the application's mappers.
package org.eclipse.osbp.dsl.dto.lib.services.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.FlushModeType;
import javax.persistence.LockModeType;
import javax.persistence.TypedQuery;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.annotations.Id;
import org.eclipse.osbp.runtime.common.annotations.Version;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.IQuery;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.standin.Platform;

public abstract class AbstractDTOService<A, B> implements IDTOService<A> {
	/** The open transactions, by the context that transactionBegin was given. */
	private static final Map<Object, EntityManager> TRANSACTIONS = new ConcurrentHashMap<>();
	/** The DTOs stored in each open transaction, by its context. */
	private static final Map<Object, Set<Object>> STORED = new ConcurrentHashMap<>();

	private String persistenceId;

	public abstract Class<A> getDtoClass();

	public abstract Class<B> getEntityClass();

	public void setPersistenceId(String persistenceId) {
		this.persistenceId = persistenceId;
	}

	public String getPersistenceId() {
		return persistenceId;
	}

	@Override
	public Object getId(A dto) {
		return property(dto, Id.class);
	}

	private volatile boolean sendEventNotifications = true;

	@Override
	public boolean isSendEventNotificationsSet() {
		return sendEventNotifications;
	}

	@Override
	public void setSendEventNotifications(boolean sendEventNotifications) {
		this.sendEventNotifications = sendEventNotifications;
	}

	@Override
	public A updateAndReload(A dto) {
		update(dto);
		return reload(dto);
	}

	@Override
	public A updateAndReload(A dto, Object transactionContext) {
		update(dto, transactionContext, LockModeType.NONE);
		return get(getId(dto), transactionContext, LockModeType.NONE);
	}

	protected EntityManagerFactory getEmf() {
		IPersistenceService service = Platform.get().service(IPersistenceService.class);
		if (service == null) {
			service = PersistenceServiceBinder.getPersistenceService();
		}
		if (service == null) {
			throw new DtoServiceException("No persistence service for unit " + persistenceId);
		}
		return service.getEntityManagerFactory(persistenceId);
	}

	private IMapperAccess mapperAccess() {
		IMapperAccess access = Platform.get().service(IMapperAccess.class);
		if (access == null) {
			throw new DtoServiceException("No mapper access registered");
		}
		return access;
	}

	@SuppressWarnings("unchecked")
	protected A toDto(B entity) {
		if (entity == null) {
			return null;
		}
		IMapper<A, B> mapper = (IMapper<A, B>) mapperAccess().getToDtoMapper(getDtoClass(), entity.getClass());
		if (mapper == null) {
			throw new DtoServiceException("No mapper for " + getDtoClass().getName());
		}
		MappingContext previous = MappingContext.getCurrent();
		MappingContext context = new MappingContext();
		context.setMappingMode(true);
		context.makeCurrent();
		try {
			A dto = mapper.createDto();
			mapper.mapToDTO(dto, entity, context);
			return dto;
		} finally {
			context.setMappingMode(false);
			context.unmakeCurrent();
			if (previous != null) {
				previous.makeCurrent();
			}
		}
	}

	/** Runs the work in the context's open transaction, or in one of its own that it commits. */
	private <T> T inTransaction(Object transactionContext, boolean write, Function<EntityManager, T> work) {
		EntityManager open = transactionContext == null ? null : TRANSACTIONS.get(transactionContext);
		if (open != null) {
			return work.apply(open);
		}
		EntityManager em = getEmf().createEntityManager();
		try {
			if (!write) {
				return work.apply(em);
			}
			em.getTransaction().begin();
			T result = work.apply(em);
			em.getTransaction().commit();
			return result;
		} catch (RuntimeException e) {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			throw e instanceof DtoServiceException ? e : new DtoServiceException(e.getMessage(), e);
		} finally {
			em.close();
		}
	}

	@Override
	public A get(Object id) {
		if (id == null) {
			return null;
		}
		return inTransaction(null, false, em -> toDto(em.find(getEntityClass(), id)));
	}

	@Override
	public A get(Object id, Object transactionContext, LockModeType lockMode) {
		if (id == null) {
			return null;
		}
		// This stub never uses lockMode here and finds the entity without a lock, while JPA's
		// EntityManager.find has an overload that takes a LockModeType.
		return inTransaction(transactionContext, false, em -> toDto(em.find(getEntityClass(), id)));
	}

	@Override
	public A reload(A dto) {
		return get(getId(dto));
	}

	@Override
	public Collection<A> find(IQuery query) {
		return find(query, null, null, Integer.MAX_VALUE);
	}

	@Override
	public Collection<A> find(IQuery query, Object transactionContext, LockModeType lockMode) {
		return find(query, transactionContext, lockMode, Integer.MAX_VALUE);
	}

	@Override
	public A getFirst(IQuery query) {
		Collection<A> found = find(query, null, null, 1);
		return found.isEmpty() ? null : found.iterator().next();
	}

	private Collection<A> find(IQuery query, Object transactionContext, LockModeType lockMode, int maxResults) {
		return inTransaction(transactionContext, false, em -> {
			List<Object> parameters = new ArrayList<>();
			String jpql = "SELECT e FROM " + entityName(em) + " e" + where(query, parameters) + orderBy(query);
			TypedQuery<B> typed = em.createQuery(jpql, getEntityClass());
			for (int i = 0; i < parameters.size(); i++) {
				Object value = parameters.get(i);
				Class<?> type = typed.getParameter(i + 1).getParameterType();
				if (value instanceof Enum && type != null && type.isEnum() && !type.isInstance(value)) {
					// a DTO's enum literal stands for the entity's literal of the same name
					value = Enum.valueOf(type.asSubclass(Enum.class), ((Enum<?>) value).name());
				} else if (value instanceof Number && (type == boolean.class || type == Boolean.class)) {
					// a flag compared with 1 or 0, as it is stored in the database
					value = ((Number) value).intValue() != 0;
				}
				typed.setParameter(i + 1, value);
			}
			if (lockMode != null && transactionContext != null && TRANSACTIONS.containsKey(transactionContext)) {
				typed.setLockMode(lockMode);
			}
			typed.setMaxResults(maxResults);
			List<A> result = new ArrayList<>();
			for (B entity : typed.getResultList()) {
				result.add(toDto(entity));
			}
			return result;
		});
	}

	private String entityName(EntityManager em) {
		return em.getMetamodel().entity(getEntityClass()).getName();
	}

	private static String where(IQuery query, List<Object> parameters) {
		if (query == null || query.getFilter() == null) {
			return "";
		}
		return " WHERE " + query.getFilter().toJpql("e", parameters);
	}

	private static String orderBy(IQuery query) {
		if (query == null || query.getSortOrder() == null || query.getSortOrder().getSortBy().isEmpty()) {
			return "";
		}
		List<String> parts = new ArrayList<>();
		for (SortBy sortBy : query.getSortOrder().getSortBy()) {
			parts.add("e." + sortBy.getPropertyId() + (sortBy.isAscending() ? " ASC" : " DESC"));
		}
		return " ORDER BY " + String.join(", ", parts);
	}

	@Override
	public void update(A dto) {
		update(dto, null, null);
	}

	@Override
	public void persist(A dto) {
		update(dto, null, null);
	}

	@Override
	public boolean insert(A dto, Object transactionContext, LockModeType lockMode) {
		update(dto, transactionContext, lockMode);
		return true;
	}

	@Override
	public void persist(A dto, Object transactionContext, LockModeType lockMode) {
		update(dto, transactionContext, lockMode);
	}

	/**
	 * Maps the DTO onto its stored entity, or a new one, with its references and child lists,
	 * stores every entity that the mapping created, and hands the generated ids and versions back
	 * to the DTOs that were mapped; the given DTO gets its id only.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean update(A dto, Object transactionContext, LockModeType lockMode) {
		// This stub never uses lockMode during the write, while JPA can apply one through
		// EntityManager.lock or the find overload that takes a LockModeType.
		Map<Object, Object> mapped = inTransaction(transactionContext, true, em -> {
			IMapper<A, B> mapper = (IMapper<A, B>) mapperAccess().getToEntityMapper(dto.getClass(), getEntityClass());
			if (mapper == null) {
				throw new DtoServiceException("No mapper for " + dto.getClass().getName());
			}
			MappingContext previous = MappingContext.getCurrent();
			MappingContext context = new MappingContext(true);
			context.setEntityManager(em);
			context.makeCurrent();
			try {
				Object id = getId(dto);
				B entity = id == null ? null : em.find(getEntityClass(), id);
				if (entity == null) {
					entity = mapper.createEntity();
				}
				mapper.mapToEntity(dto, entity, context);
				Set<Object> stored = transactionContext == null ? null : STORED.get(transactionContext);
				// a DTO stored before in this transaction holds the version it was read with, not the one stored
				boolean storedBefore = stored != null && !stored.add(dto);
				for (Map.Entry<Object, Object> pair : context.getMappedEntities().entrySet()) {
					if ((pair.getKey() != dto || storedBefore) && em.contains(pair.getValue())) {
						keepStoredVersion(em, pair.getKey(), pair.getValue());
					}
				}
				for (Object registered : context.getRegistered()) {
					if (isEntity(em, registered) && !em.contains(registered)) {
						em.persist(registered);
					}
				}
				em.flush();
				return context.getMappedEntities();
			} finally {
				context.unmakeCurrent();
				if (previous != null) {
					previous.makeCurrent();
				}
			}
		});
		for (Map.Entry<Object, Object> pair : mapped.entrySet()) {
			copyBack(pair.getValue(), pair.getKey(), Id.class);
			if (pair.getKey() != dto) {
				// the given DTO keeps the version it was read with; its reload holds the new one
				copyBack(pair.getValue(), pair.getKey(), Version.class);
			}
		}
		return true;
	}

	/** A stored entity beneath the given DTO keeps its stored version: its DTO may have been read before an earlier update. */
	private static void keepStoredVersion(EntityManager em, Object dto, Object entity) {
		Field version = annotated(dto.getClass(), Version.class);
		Field id = annotated(dto.getClass(), Id.class);
		if (version == null || id == null) {
			return;
		}
		TypedQuery<Object> query = em.createQuery("SELECT e." + version.getName() + " FROM "
				+ em.getMetamodel().entity(entity.getClass()).getName() + " e WHERE e." + id.getName() + " = ?1", Object.class);
		query.setFlushMode(FlushModeType.COMMIT);
		List<Object> stored = query.setParameter(1, em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity))
				.getResultList();
		if (!stored.isEmpty()) {
			try {
				entity.getClass().getMethod("set" + capitalized(version.getName()), version.getType()).invoke(entity, stored.get(0));
			} catch (ReflectiveOperationException e) {
				// an entity without that property keeps the DTO's value
			}
		}
	}

	private static boolean isEntity(EntityManager em, Object object) {
		try {
			em.getMetamodel().entity(object.getClass());
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public void delete(A dto) {
		inTransaction(null, true, em -> {
			B entity = em.find(getEntityClass(), getId(dto));
			if (entity != null) {
				em.remove(entity);
			}
			return null;
		});
	}

	@Override
	public void transactionBegin(Object transactionContext) {
		EntityManager em = getEmf().createEntityManager();
		em.getTransaction().begin();
		TRANSACTIONS.put(transactionContext, em);
		STORED.put(transactionContext, Collections.newSetFromMap(new IdentityHashMap<>()));
	}

	@Override
	public boolean transactionCommit(Object transactionContext) {
		EntityManager em = TRANSACTIONS.remove(transactionContext);
		STORED.remove(transactionContext);
		if (em != null) {
			try {
				em.getTransaction().commit();
			} finally {
				em.close();
			}
		}
		return true;
	}

	@Override
	public void transactionRollback(Object transactionContext) {
		EntityManager em = TRANSACTIONS.remove(transactionContext);
		STORED.remove(transactionContext);
		if (em != null) {
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} finally {
				em.close();
			}
		}
	}

	/** The value of the DTO's field that carries the annotation, through its getter. */
	private static Object property(Object dto, Class<? extends java.lang.annotation.Annotation> annotation) {
		Field field = annotated(dto.getClass(), annotation);
		if (field == null) {
			return null;
		}
		try {
			return dto.getClass().getMethod("get" + capitalized(field.getName())).invoke(dto);
		} catch (ReflectiveOperationException e) {
			throw new DtoServiceException("Can't read " + field.getName() + " of " + dto, e);
		}
	}

	/** Sets the DTO's annotated field, through its setter, to the entity's value of the same name. */
	private static void copyBack(Object entity, Object dto, Class<? extends java.lang.annotation.Annotation> annotation) {
		Field field = annotated(dto.getClass(), annotation);
		if (field == null || entity == null) {
			return;
		}
		String name = capitalized(field.getName());
		try {
			Object value = entity.getClass().getMethod("get" + name).invoke(entity);
			dto.getClass().getMethod("set" + name, field.getType()).invoke(dto, value);
		} catch (NoSuchMethodException e) {
			// an entity without that property keeps the DTO's value
		} catch (ReflectiveOperationException e) {
			throw new DtoServiceException("Can't set " + field.getName() + " of " + dto, e);
		}
	}

	private static Field annotated(Class<?> type, Class<? extends java.lang.annotation.Annotation> annotation) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(annotation)) {
					return field;
				}
			}
		}
		return null;
	}

	private static String capitalized(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}
}

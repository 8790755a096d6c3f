// Stand-in for the host platform's data interchange service: runs the workers' Smooks mapping files on
// files (import) and on covers or entities (export), and merges imported entities into the database.
package org.eclipse.osbp.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.CodeSource;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.datainterchange.api.IDataInterchangeListener;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.DomainKey;
import org.eclipse.osbp.runtime.common.entities.EntityUtils;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.system.configuration.api.DataInterchangeConfiguration;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.milyn.Smooks;
import org.milyn.container.ExecutionContext;
import org.milyn.event.report.HtmlReportGenerator;
import org.milyn.payload.JavaResult;
import org.milyn.payload.JavaSource;
import org.milyn.persistence.util.PersistenceUtil;
import org.milyn.scribe.Dao;
import org.milyn.scribe.Flushable;
import org.milyn.scribe.Queryable;
import org.milyn.scribe.register.SingleDaoRegister;
import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class DataInterchange implements IDataInterchange {
	private static final Logger LOGGER = LoggerFactory.getLogger(DataInterchange.class);
	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
	private static final int DEFAULT_BLOCKSIZE = 5000;

	private final ThreadLocal<IDataInterchangeListener> listener = new ThreadLocal<>();

	/** An opened mapping file with what its runs use. */
	private static final class Handle {
		final Smooks smooks;
		final String name;
		EntityManager em;
		String reportFile;

		Handle(Smooks smooks, String name) {
			this.smooks = smooks;
			this.name = name;
		}
	}

	/** The DAO through which the mapping files' persistence elements write and look up entities; a cover stands for its entity. */
	private final class JpaDao implements Dao<Object>, Flushable, Queryable {
		private final EntityManager em;

		JpaDao(EntityManager em) {
			this.em = em;
		}

		@Override
		public Object insert(Object bean) {
			Object entity = bean instanceof IEntityCover ? ((IEntityCover<?>) bean).getEntity() : bean;
			em.persist(entity);
			return entity;
		}

		@Override
		public Object update(Object bean) {
			if (bean instanceof IEntityCover) {
				mergeIntoExistingEntities(em, (IEntityCover<?>) bean);
				return ((IEntityCover<?>) bean).getEntity();
			}
			return em.merge(bean);
		}

		@Override
		public Object delete(Object bean) {
			Object entity = bean instanceof IEntityCover ? ((IEntityCover<?>) bean).getEntity() : bean;
			em.remove(em.contains(entity) ? entity : em.merge(entity));
			return entity;
		}

		@Override
		public void flush() {
			em.flush();
		}

		@Override
		public Object lookupByQuery(String query, Object... parameters) {
			javax.persistence.Query q = em.createQuery(query);
			for (int i = 0; i < parameters.length; i++) {
				q.setParameter(i + 1, parameters[i]);
			}
			return detached(q.getResultList());
		}

		@Override
		public Object lookupByQuery(String query, Map<String, ?> parameters) {
			javax.persistence.Query q = em.createQuery(query);
			for (Map.Entry<String, ?> parameter : parameters.entrySet()) {
				q.setParameter(parameter.getKey(), parameter.getValue());
			}
			return detached(q.getResultList());
		}

		/** A row looked up for a reference is handed out detached, so linking it leaves the stored row's lists as they are. */
		private List<?> detached(List<?> rows) {
			rows.forEach(em::detach);
			return rows;
		}
	}

	@Override
	public Object open(Bundle bundle, String configFile) throws IOException, SAXException {
		URL url = bundle == null ? null : bundle.getEntry(configFile);
		if (url == null) {
			// the worker that opens it: the first caller outside the host platform's stand-ins
			Class<?> worker = WALKER.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
					.filter(type -> !type.getName().startsWith("org.eclipse.osbp.")).findFirst().orElse(DataInterchange.class));
			url = resourceBeside(worker, configFile);
		}
		if (url == null) {
			throw new IOException("mapping file " + configFile + " not found");
		}
		try (InputStream in = url.openStream()) {
			return new Handle(new Smooks(in), configFile);
		}
	}

	/** The resource of the name that lies in the same folder or jar of the class path as the class. */
	static URL resourceBeside(Class<?> type, String name) throws IOException {
		ClassLoader loader = type.getClassLoader() == null ? ClassLoader.getSystemClassLoader() : type.getClassLoader();
		CodeSource source = type.getProtectionDomain().getCodeSource();
		String root = source == null || source.getLocation() == null ? null : source.getLocation().toString();
		URL first = null;
		for (Enumeration<URL> urls = loader.getResources(name); urls.hasMoreElements();) {
			URL url = urls.nextElement();
			if (root == null || url.toString().startsWith(root) || url.toString().startsWith("jar:" + root + "!")) {
				return url;
			}
			if (first == null) {
				first = url;
			}
		}
		return root == null ? first : null;
	}

	@Override
	public void close(Object handle) {
		if (handle != null) {
			((Handle) handle).smooks.close();
		}
		listener.remove();
	}

	@Override
	public void setEntityManager(Object handle, EntityManager em) {
		((Handle) handle).em = em;
	}

	@Override
	public void setEventListener(IDataInterchangeListener listener) {
		this.listener.set(listener);
	}

	@Override
	public void enableReport(Object handle, String filename) {
		((Handle) handle).reportFile = filename;
	}

	@Override
	public InputStream openStream(URL url) throws IOException {
		return url.openStream();
	}

	private ExecutionContext context(Handle handle, EntityManager em) throws IOException {
		ExecutionContext context = handle.smooks.createExecutionContext();
		EntityManager manager = em != null ? em : handle.em;
		if (manager != null) {
			PersistenceUtil.setDAORegister(context, new SingleDaoRegister<Object>(new JpaDao(manager)));
		}
		if (handle.reportFile != null) {
			context.setEventListener(new HtmlReportGenerator(handle.reportFile));
		}
		return context;
	}

	@Override
	public Object importSource(Object handle, InputStream in, String beanId, String encoding) {
		return importSource(null, handle, in, beanId, encoding);
	}

	@Override
	public Object importSource(Object handle, InputStream in, String beanId) {
		return importSource(null, handle, in, beanId, "UTF-8");
	}

	@Override
	public Object importSource(EntityManager em, Object handle, InputStream in, String beanId) {
		return importSource(em, handle, in, beanId, "UTF-8");
	}

	@Override
	public Object importSource(EntityManager em, Object handle, InputStream in, String beanId, String encoding) {
		Handle h = (Handle) handle;
		try {
			ExecutionContext context = context(h, em);
			JavaResult result = new JavaResult();
			h.smooks.filterSource(context, new StreamSource(new InputStreamReader(in, encoding == null ? "UTF-8" : encoding)), result);
			Object bean = beanId == null ? null : result.getBean(beanId);
			if (!(bean instanceof List) || ((List<?>) bean).isEmpty()) {
				return null;
			}
			List<?> list = (List<?>) bean;
			return list.toArray((Object[]) Array.newInstance(list.get(0).getClass(), list.size()));
		} catch (IOException e) {
			throw new IllegalStateException(h.name + ": " + e.getMessage(), e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				LOGGER.debug("close", e);
			}
		}
	}

	/**
	 * The export mapping finds the beans under the bean id of the list (the entity's name plus
	 * "List", as on import) and under "list".
	 */
	@Override
	public void exportSource(Object handle, List<?> beans, Writer writer) {
		Handle h = (Handle) handle;
		try {
			ExecutionContext context = context(h, null);
			Map<String, Object> source = new LinkedHashMap<>();
			source.put("list", beans);
			if (!beans.isEmpty()) {
				Object first = beans.get(0);
				Object entity = first instanceof IEntityCover ? ((IEntityCover<?>) first).getEntity() : first;
				source.put(entity.getClass().getSimpleName() + "List", beans);
			}
			JavaSource javaSource = new JavaSource();
			javaSource.setBeans(source);
			javaSource.setEventStreamRequired(false);
			h.smooks.filterSource(context, javaSource, new StreamResult(writer));
		} catch (IOException e) {
			throw new IllegalStateException(h.name + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Stores the entities of the covers the cover references, then the cover's own entity: a new one as it is (so the
	 * new entities of one import link to each other), into the stored entity with its id or its domain key, taking
	 * over only the properties the import set (the cover's "changed" flags).
	 */
	@Override
	public void mergeIntoExistingEntities(EntityManager em, IEntityCover<?> cover) {
		Map<IEntity, IEntityCover<? extends IEntity>> covers = new IdentityHashMap<>();
		cover.extendEntityToCoverMap(covers);
		IEntity imported = cover.getEntity();
		IEntity existing = findExisting(em, imported);
		for (IEntity entity : covers.keySet()) {
			if (entity != imported) {
				Object id = EntityUtils.getIdValue(entity);
				if (id == null || em.find(entity.getClass(), id) == null) {
					em.persist(entity);
				} else {
					em.merge(entity);
				}
			}
		}
		if (existing == null) {
			em.persist(imported);
			return;
		}
		for (Method flag : cover.getClass().getMethods()) {
			String name = flag.getName();
			if (flag.getParameterCount() == 0 && name.startsWith("get") && name.endsWith("Changed") && name.length() > 10) {
				String property = name.substring(3, name.length() - 7);
				try {
					if (Boolean.TRUE.equals(flag.invoke(cover)) && !"Id".equals(property) && !"Version".equals(property)) {
						copy(property, imported, existing);
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Can't merge " + property + " of " + imported.getClass().getSimpleName(), e);
				}
			}
		}
	}

	/** The stored entity with the id of the given one, else with its domain key, or null. */
	private static IEntity findExisting(EntityManager em, IEntity entity) {
		Object id = EntityUtils.getIdValue(entity);
		if (id != null && !(id instanceof Number && ((Number) id).longValue() == 0)) {
			IEntity stored = em.find(entity.getClass(), id);
			if (stored != null) {
				return stored;
			}
		}
		for (Class<?> type = entity.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (field.isAnnotationPresent(DomainKey.class)) {
					Object key = EntityUtils.getDomainKeyValue(entity);
					if (key == null) {
						return null;
					}
					List<?> stored = em.createQuery("select e from " + em.getMetamodel().entity(entity.getClass()).getName() + " e where e." + field.getName() + " = :key")
							.setParameter("key", key).setMaxResults(1).getResultList();
					return stored.isEmpty() ? null : (IEntity) stored.get(0);
				}
			}
		}
		return null;
	}

	private static void copy(String property, IEntity from, IEntity to) throws ReflectiveOperationException {
		Method getter;
		try {
			getter = from.getClass().getMethod("get" + property);
		} catch (NoSuchMethodException e) {
			getter = from.getClass().getMethod("is" + property);
		}
		to.getClass().getMethod("set" + property, getter.getReturnType()).invoke(to, getter.invoke(from));
	}

	/** Writes the entity over the stored one with its id, or stores it as new. */
	@Override
	public void mergeIntoExistingEntities(EntityManager em, IEntity entity) {
		em.merge(entity);
	}

	@Override
	public void notifyOfEntityCreation(String entityName) {
		IDataInterchangeListener current = listener.get();
		if (current != null) {
			current.entityCreated(entityName);
		}
	}

	private static DataInterchangeConfiguration configuration(String interchangeName) {
		return ConfigurationServiceBinder.getInterchangeConfiguration(interchangeName.toUpperCase(), null);
	}

	@Override
	public int getNumberOfEntriesToImport(String interchangeName) {
		DataInterchangeConfiguration configuration = configuration(interchangeName);
		return configuration == null || configuration.getImportBlocksize() <= 0 ? DEFAULT_BLOCKSIZE : configuration.getImportBlocksize();
	}

	@Override
	public String getReportfileDirectory(String interchangeName) {
		DataInterchangeConfiguration configuration = configuration(interchangeName);
		return configuration == null || configuration.getReportFileLocation() == null ? "" : configuration.getReportFileLocation();
	}

	@Override
	public boolean isOmitSuperindex(String interchangeName) {
		DataInterchangeConfiguration configuration = configuration(interchangeName);
		return configuration != null && configuration.isOmitSuperindex();
	}
}

/*
 * Stand-in for the host platform's persistence service: one EclipseLink unit per persistence unit
 * name, made from the entity classes of that unit (see PersistenceUnits) on the database that the
 * settings file names, its tables created or extended by EclipseLink.
 */
package org.eclipse.osbp.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.SharedCacheMode;
import javax.persistence.ValidationMode;
import javax.persistence.spi.ClassTransformer;
import javax.persistence.spi.PersistenceUnitInfo;
import javax.persistence.spi.PersistenceUnitTransactionType;
import javax.sql.DataSource;

import org.eclipse.osbp.core.api.persistence.ICustomEntityManager;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.descriptors.changetracking.DeferredChangeDetectionPolicy;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.jpa.PersistenceProvider;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersistenceService implements IPersistenceService {
	private static final Logger LOGGER = LoggerFactory.getLogger(PersistenceService.class);

	/** The entity manager's writes, after which an entity updates its superindexes. */
	private static final Map<String, PersistenceMode> WRITES = Map.of("persist", PersistenceMode.PERSIST, "merge", PersistenceMode.UPDATE,
			"remove", PersistenceMode.DELETE);

	private final Map<String, EntityManagerFactory> factories = new HashMap<>();

	@Override
	public synchronized EntityManagerFactory getEntityManagerFactory(String unit) {
		if (unit == null) {
			unit = PersistenceUnits.DEFAULT_UNIT;
		}
		EntityManagerFactory factory = factories.get(unit);
		if (factory == null || !factory.isOpen()) {
			factory = create(unit);
			factories.put(unit, factory);
		}
		return factory;
	}

	@Override
	public EntityManagerFactory getEMF(String unit) {
		return getEntityManagerFactory(unit);
	}

	@Override
	public Connection getPersistenceUnitConnection(String unit) throws SQLException {
		return SqlParameters.connection(DriverManager.getConnection(PersistenceUnits.setting(unit, "url"),
				PersistenceUnits.setting(unit, "user"), PersistenceUnits.setting(unit, "password")));
	}

	/** Opens every configured unit, creating its tables; a unit whose database can't be reached is logged. */
	public void openAll() {
		for (String unit : PersistenceUnits.names()) {
			try {
				getEntityManagerFactory(unit).createEntityManager().close();
			} catch (RuntimeException e) {
				LOGGER.warn("persistence unit {} can't be opened: {}", unit, e.toString());
			}
		}
	}

	private EntityManagerFactory create(String unit) {
		Map<String, Object> properties = new HashMap<>();
		properties.put("javax.persistence.jdbc.url", PersistenceUnits.setting(unit, "url"));
		properties.put("javax.persistence.jdbc.user", PersistenceUnits.setting(unit, "user"));
		properties.put("javax.persistence.jdbc.password", PersistenceUnits.setting(unit, "password"));
		String platform = PersistenceUnits.setting(unit, "platform");
		if (!platform.isEmpty()) {
			properties.put("eclipselink.target-database", platform);
		}
		properties.put("eclipselink.ddl-generation", "create-or-extend-tables");
		properties.put("eclipselink.ddl-generation.output-mode", "database");
		properties.put("eclipselink.weaving", "false");
		properties.put("eclipselink.session.name", "osbp-" + unit);
		properties.put("eclipselink.logging.level", System.getProperty("osbp.persistence.log", "WARNING"));
		properties.put("eclipselink.session.customizer", DeferredChanges.class.getName());
		return custom(new PersistenceProvider().createContainerEntityManagerFactory(new UnitInfo(unit), properties));
	}

	/**
	 * The factory whose entity managers are also ICustomEntityManagers: unless told otherwise,
	 * they have each entity that they persist, merge or remove update its superindexes.
	 */
	private static EntityManagerFactory custom(EntityManagerFactory factory) {
		ClassLoader loader = PersistenceService.class.getClassLoader();
		return (EntityManagerFactory) Proxy.newProxyInstance(loader, new Class<?>[] { EntityManagerFactory.class }, (self, method, args) -> {
			Object result = invoke(factory, method, args);
			if (result instanceof EntityManager) {
				return customManager((EntityManager) result);
			}
			return result;
		});
	}

	private static EntityManager customManager(EntityManager em) {
		boolean[] updateSuperindexes = { true };
		return (EntityManager) Proxy.newProxyInstance(PersistenceService.class.getClassLoader(),
				new Class<?>[] { EntityManager.class, ICustomEntityManager.class }, (self, method, args) -> {
					switch (method.getName()) {
					case "setUpdateSuperindexes":
						updateSuperindexes[0] = (Boolean) args[0];
						return null;
					case "equals":
						return self == args[0];
					case "hashCode":
						return System.identityHashCode(self);
					default:
						Object result = invoke(em, method, args);
						PersistenceMode mode = WRITES.get(method.getName());
						if (mode != null && updateSuperindexes[0] && args[0] instanceof IEntity) {
							((IEntity) (result instanceof IEntity ? result : args[0])).updateSuperindexes((EntityManager) self, mode);
						}
						return result;
					}
				});
	}

	private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * Treats the pre-woven entity classes as plain ones: compares each entity with its state as
	 * read when the transaction commits rather than following their change events (an id set
	 * again to an equal value is no change), and creates and copies them through their own
	 * constructors and shallow clones.
	 */
	public static final class DeferredChanges implements SessionCustomizer {
		@Override
		public void customize(Session session) {
			for (ClassDescriptor descriptor : session.getDescriptors().values()) {
				descriptor.setObjectChangePolicy(new DeferredChangeDetectionPolicy());
				descriptor.useDefaultConstructorInstantiationPolicy();
				if (PersistenceObject.class.isAssignableFrom(descriptor.getJavaClass())) {
					descriptor.useCloneCopyPolicy("_persistence_shallow_clone");
				}
			}
		}
	}

	/** The unit's description for EclipseLink, without a persistence.xml. */
	private static final class UnitInfo implements PersistenceUnitInfo {
		private final String unit;
		private final List<String> classes;

		UnitInfo(String unit) {
			this.unit = unit;
			this.classes = PersistenceUnits.entityNamesOf(unit);
		}

		@Override
		public String getPersistenceUnitName() {
			return unit;
		}

		@Override
		public String getPersistenceProviderClassName() {
			return PersistenceProvider.class.getName();
		}

		@Override
		public PersistenceUnitTransactionType getTransactionType() {
			return PersistenceUnitTransactionType.RESOURCE_LOCAL;
		}

		@Override
		public DataSource getJtaDataSource() {
			return null;
		}

		@Override
		public DataSource getNonJtaDataSource() {
			return null;
		}

		@Override
		public List<String> getMappingFileNames() {
			return new ArrayList<>();
		}

		@Override
		public List<URL> getJarFileUrls() {
			return new ArrayList<>();
		}

		@Override
		public URL getPersistenceUnitRootUrl() {
			return PersistenceService.class.getProtectionDomain().getCodeSource().getLocation();
		}

		@Override
		public List<String> getManagedClassNames() {
			return classes;
		}

		@Override
		public boolean excludeUnlistedClasses() {
			return true;
		}

		@Override
		public SharedCacheMode getSharedCacheMode() {
			return SharedCacheMode.NONE;
		}

		@Override
		public ValidationMode getValidationMode() {
			return ValidationMode.NONE;
		}

		@Override
		public Properties getProperties() {
			return new Properties();
		}

		@Override
		public String getPersistenceXMLSchemaVersion() {
			return "2.2";
		}

		@Override
		public ClassLoader getClassLoader() {
			return PersistenceService.class.getClassLoader();
		}

		@Override
		public void addTransformer(ClassTransformer transformer) {
			// classes are not woven here
		}

		/**
		 * The JPA contract asks for a new temporary class loader here; this returns the service's
		 * own loader instead.
		 */
		@Override
		public ClassLoader getNewTempClassLoader() {
			return PersistenceService.class.getClassLoader();
		}
	}
}

/*
 * Stand-in for the host platform's persistence-unit configuration: which unit each entity class
 * on the class path belongs to, and the JDBC settings of each unit from one settings file.
 */
package org.eclipse.osbp.standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.Embeddable;
import javax.persistence.Entity;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

public final class PersistenceUnits {
	/** Names the settings file that replaces the built-in one. */
	public static final String SETTINGS_PROPERTY = "osbp.persistence.settings";
	/** Names the folder of the file databases. */
	public static final String DATA_DIR_PROPERTY = "osbp.data.dir";
	public static final String DEFAULT_UNIT = "businessdata";

	private static Properties settings;
	private static Map<Class<?>, String> units;

	private PersistenceUnits() {
	}

	public static synchronized Properties settings() {
		if (settings == null) {
			Properties loaded = new Properties();
			String file = System.getProperty(SETTINGS_PROPERTY);
			try (InputStream in = file != null ? new FileInputStream(file)
					: PersistenceUnits.class.getResourceAsStream("persistence-units.properties")) {
				loaded.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Can't read the persistence settings " + file, e);
			}
			settings = loaded;
		}
		return settings;
	}

	/** The configured unit names. */
	public static List<String> names() {
		return Arrays.asList(settings().getProperty("units", DEFAULT_UNIT).split("\\s*,\\s*"));
	}

	/** The unit's setting (url, user or password), else the default one, with its placeholders filled. */
	public static String setting(String unit, String key) {
		String value = settings().getProperty(unit + "." + key, settings().getProperty("default." + key, ""));
		String dataDir = System.getProperty(DATA_DIR_PROPERTY, settings().getProperty("data.dir", "./data"));
		return value.replace("${data.dir}", dataDir).replace("${unit}", unit);
	}

	/** The unit of the entity class. */
	public static String unitOf(Class<?> entityClass) {
		String unit = units().get(entityClass);
		return unit != null ? unit : DEFAULT_UNIT;
	}

	/** The entity classes of the unit, with every entity they reference or extend. */
	public static Set<Class<?>> entitiesOf(String unit) {
		Set<Class<?>> result = new LinkedHashSet<>();
		for (Map.Entry<Class<?>, String> entry : units().entrySet()) {
			if (entry.getValue().equals(unit)) {
				addWithRelated(entry.getKey(), result);
			}
		}
		return result;
	}

	/** The entity class of a DTO class: <pkg>.dtos.XDto maps <pkg>.entities.X. */
	public static Class<?> entityClassOf(Class<?> dtoClass) {
		String pkg = dtoClass.getPackage().getName();
		String simple = dtoClass.getSimpleName();
		if (simple.endsWith("Dto")) {
			simple = simple.substring(0, simple.length() - 3);
		}
		String entityPkg = pkg.endsWith(".dtos") ? pkg.substring(0, pkg.length() - 5) + ".entities" : pkg;
		try {
			Class<?> type = Class.forName(entityPkg + "." + simple, false, dtoClass.getClassLoader());
			return type.isAnnotationPresent(Entity.class) ? type : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 * Each entity's unit: the one the settings give its package, else the one its static
	 * getPersistenceUnit() names, else the one its DTO
	 * service names, else the configured unit its name starts with (H2memoryPerson: h2memory),
	 * else the unit of most entities of its package, else the default unit.
	 */
	private static synchronized Map<Class<?>, String> units() {
		if (units != null) {
			return units;
		}
		Map<Class<?>, String> found = new HashMap<>();
		List<Class<?>> entities = new ArrayList<>();
		for (String prefix : new String[] { "net.pelnono", "org.eclipse.osbp" }) {
			for (String name : Platform.classNames(prefix)) {
				Class<?> type = load(name);
				if (type == null) {
					continue;
				}
				if (type.isAnnotationPresent(Entity.class)) {
					entities.add(type);
				} else if (AbstractDTOService.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
					try {
						AbstractDTOService<?, ?> service = (AbstractDTOService<?, ?>) type.getDeclaredConstructor().newInstance();
						if (service.getPersistenceId() != null && service.getEntityClass() != null) {
							found.put(service.getEntityClass(), service.getPersistenceId());
						}
					} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
						// a service that can't be made names no unit
					}
				}
			}
		}
		List<String> names = new ArrayList<>(names());
		names.sort((a, b) -> b.length() - a.length());
		for (Class<?> entity : entities) {
			String unit = settings().getProperty("package." + entity.getPackage().getName());
			if (unit == null) {
				unit = declaredUnit(entity);
			}
			if (unit != null) {
				found.put(entity, unit);
			} else if (!found.containsKey(entity)) {
				for (String candidate : names) {
					String simple = entity.getSimpleName();
					if (simple.length() > candidate.length() && simple.regionMatches(true, 0, candidate, 0, candidate.length())
							&& !Character.isLowerCase(simple.charAt(candidate.length())) && !Character.isDigit(simple.charAt(candidate.length()))) {
						found.put(entity, candidate);
						break;
					}
				}
			}
		}
		Map<String, Map<String, Integer>> byPackage = new HashMap<>();
		for (Map.Entry<Class<?>, String> entry : found.entrySet()) {
			byPackage.computeIfAbsent(entry.getKey().getPackage().getName(), k -> new HashMap<>()).merge(entry.getValue(), 1, Integer::sum);
		}
		for (Class<?> entity : entities) {
			if (!found.containsKey(entity)) {
				Map<String, Integer> counts = byPackage.get(entity.getPackage().getName());
				String unit = DEFAULT_UNIT;
				if (counts != null) {
					unit = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
				}
				found.put(entity, unit);
			}
		}
		units = found;
		return units;
	}

	private static String declaredUnit(Class<?> entity) {
		try {
			Method method = entity.getDeclaredMethod("getPersistenceUnit");
			if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == String.class) {
				method.setAccessible(true);
				return (String) method.invoke(null);
			}
		} catch (NoSuchMethodException e) {
			return null;
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			return null;
		}
		return null;
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name, false, PersistenceUnits.class.getClassLoader());
		} catch (Throwable e) {
			return null;
		}
	}

	private static void addWithRelated(Class<?> type, Set<Class<?>> result) {
		if (type == null || type == Object.class || !(type.isAnnotationPresent(Entity.class) || type.isAnnotationPresent(Embeddable.class))
				|| !result.add(type)) {
			return;
		}
		addWithRelated(type.getSuperclass(), result);
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				addWithRelated(field.getType(), result);
				Type generic = field.getGenericType();
				if (generic instanceof ParameterizedType) {
					for (Type argument : ((ParameterizedType) generic).getActualTypeArguments()) {
						if (argument instanceof Class) {
							addWithRelated((Class<?>) argument, result);
						}
					}
				}
			}
		}
	}

	/** The names of the entity classes of the unit, sorted. */
	public static List<String> entityNamesOf(String unit) {
		TreeSet<String> names = new TreeSet<>();
		for (Class<?> type : entitiesOf(unit)) {
			names.add(type.getName());
		}
		return new ArrayList<>(names);
	}
}

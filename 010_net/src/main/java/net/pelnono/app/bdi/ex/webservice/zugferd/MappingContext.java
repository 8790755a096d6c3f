/*
 * Carries the shared state of one mapping run: the entity and parent property being filled, the
 * dynamic JAXB context, the JSON mapping definitions, and the named sources, constant strings,
 * modifiers and helpers that ReflectionHelper reads while resolving each entry. Every field except
 * the helper cache can be replaced through a setter.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.persistence.dynamic.DynamicEntity;
import org.eclipse.persistence.jaxb.dynamic.DynamicJAXBContext;
import org.json.JSONObject;

public class MappingContext {

	private DynamicEntity currentEntity;
	private String parentProperty;
	private DynamicJAXBContext context;
	private JSONObject mappings;
	/**
	 * Source objects by name. ReflectionHelper binds all of them into condition scripts and calls
	 * field chains on them.
	 */
	private Map<String, Object> sources;
	/**
	 * Looked up by id when a default definition names the source "strings".
	 */
	private Map<String, String> constantStrings;
	/**
	 * Modifier objects, keyed by the part of a modifier string before its first dot.
	 */
	private Map<String, Object> modifiers;
	/**
	 * Values are Class objects, and each needs a public constructor taking its source's runtime
	 * class.
	 */
	private Map<String, Object> helpers;
	/**
	 * The helpers built during this run, by helper name, source class and source hash code.
	 */
	private final Map<String, Object> helperCache = new ConcurrentHashMap<>();

	
	public DynamicEntity getCurrentEntity() {
		return currentEntity;
	}
	public void setCurrentEntity(DynamicEntity currentEntity) {
		this.currentEntity = currentEntity;
	}
	public String getParentProperty() {
		return parentProperty;
	}
	public void setParentProperty(String parentProperty) {
		this.parentProperty = parentProperty;
	}
	public DynamicJAXBContext getContext() {
		return context;
	}
	public void setContext(DynamicJAXBContext context) {
		this.context = context;
	}
	public JSONObject getMappings() {
		return mappings;
	}
	public void setMappings(JSONObject mappings) {
		this.mappings = mappings;
	}
	public Map<String, Object> getSources() {
		return sources;
	}
	public void setSources(Map<String, Object> sources) {
		this.sources = sources;
	}
	public Map<String, String> getConstantStrings() {
		return constantStrings;
	}
	public void setConstantStrings(Map<String, String> constantStrings) {
		this.constantStrings = constantStrings;
	}
	public Map<String, Object> getModifiers() {
		return modifiers;
	}
	public void setModifiers(Map<String, Object> modifiers) {
		this.modifiers = modifiers;
	}
	public Map<String, Object> getHelpers() {
		return helpers;
	}
	public void setHelpers(Map<String, Object> helpers) {
		this.helpers = helpers;
	}
	public Map<String, Object> getHelperCache() {
		return helperCache;
	}
	
	/**
	 * The helper cache is not a parameter, so every new context starts with an empty cache.
	 */
	public MappingContext(DynamicEntity currentEntity, String parentProperty, DynamicJAXBContext context,
			JSONObject mappings, Map<String, Object> sources, Map<String, String> constantStrings,
			Map<String, Object> modifiers, Map<String, Object> helpers) {
		super();
		this.currentEntity = currentEntity;
		this.parentProperty = parentProperty;
		this.context = context;
		this.mappings = mappings;
		this.sources = sources;
		this.constantStrings = constantStrings;
		this.modifiers = modifiers;
		this.helpers = helpers;
	}
}

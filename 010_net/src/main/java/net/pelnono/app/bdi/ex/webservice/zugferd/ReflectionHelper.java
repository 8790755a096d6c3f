/*
 * Resolves the value for one mapping entry m in four steps. It evaluates the entry's optional
 * condition script, then reads its field chain from the named source, optionally through a cached
 * helper built from that source. When nothing is found it falls back to a constant-string default,
 * and it passes any non-null result through a modifier. Reflection calls go through
 * MethodChainInvoker, and most failures are logged and yield null or the unmodified value instead
 * of an exception.
 */
package net.pelnono.app.bdi.ex.webservice.zugferd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Optional;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectionHelper {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ReflectionHelper.class);
	
	public static Object getValueFromSource(MappingContext mappingContext, JSONObject m) {
		
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");
		Bindings bindings = engine.createBindings();
		// Every source is bound by name so that condition scripts can refer to it.
		mappingContext.getSources().forEach((k, v) -> bindings.put(k, v));
		// A false condition also skips the default and the modifier, so the entry maps to null.
		if(!checkCondition(engine, bindings, m))
			return null;
		
		Optional<String> function = JsonHelper.getObjectFromJson(m, "field").map(mjo -> (String) mjo);
		Optional<String> source = JsonHelper.getObjectFromJson(m, "source").map(mjo -> (String) mjo);
		Optional<String> helper = JsonHelper.getObjectFromJson(m, "helper").map(mjo -> (String)mjo);
		Class<?> helperClass = null;
		if(helper.isPresent()) {
			// An unknown helper name gives null here, and the field is then read from the source
			// directly.
			helperClass = (Class)mappingContext.getHelpers().get(helper.get());
		}
		
		Object value = null;
		if(source.isPresent() && function.isPresent()) {
			
			// "<POJO_CLASS>" is the placeholder MappingTemplateGenerator writes, so unfilled
			// entries return null before any default is tried.
			if(source.get().equals("<POJO_CLASS>"))
				return null;
			
			value = getValueFromSourceWithHelper(mappingContext, m, function, source, helper, helperClass, value);	
		}
		
		Optional<JSONObject> defaultDefinition = JsonHelper.getJSONObjectFromJson(m, "default");
		// The generated template writes "default": {}, which the isEmpty check treats as no
		// default.
		if((value == null) && defaultDefinition.isPresent() && !defaultDefinition.get().isEmpty()) {	 
			value = applyDefault(mappingContext, value, defaultDefinition);
		}
		
		Optional<String> mod = JsonHelper.getObjectFromJson(m, "modifier").map(mjo -> (String)mjo);
		if(value != null && mod.isPresent()) {
			value = modifyValueWithModifier(mappingContext, value, mod);
		}
		
		return value;
	}



	public static Object modifyValueWithModifier(MappingContext mappingContext, Object value, Optional<String> mod) {
		try {
			// A modifier string "x.a.b" picks the modifier stored under "x" and runs the chain
			// "a.b" with the value as the sole argument to b. Without a dot the chain is empty,
			// the invoker throws, and the original value is returned.
			Object modifier = mappingContext.getModifiers().get(StringUtils.substringBefore(mod.get(), "."));
			value = MethodChainInvoker.invokeChainedMethods(
					modifier, 
					StringUtils.substringAfter(mod.get(), "."), 
					ArrayUtils.add(ArrayUtils.EMPTY_OBJECT_ARRAY, value));
		}catch (Exception e) {
			LOGGER.error("Error executing modifier {} : {}", mod.toString(), e.getMessage());
		}
		return value;
	}



	public static Object getValueFromSourceWithHelper(MappingContext mappingContext, JSONObject m,
			Optional<String> function, Optional<String> source, Optional<String> helper, Class<?> helperClass,
			Object value) {
		Object o = mappingContext.getSources().get(source.get());
		if(helperClass != null) {
			try {
				Object helperInstance = getOrCreateHelper(mappingContext.getHelperCache(), helper.get(), helperClass, o);
				// The null argument array means every method in the chain must take no parameters.
				value = MethodChainInvoker.invokeChainedMethods(helperInstance, function.get(), null);
			}catch (Exception e) {
				LOGGER.error("Error getting value with helper {} from source object {} : {}", helper.get(), m.toString(), e.getMessage());
			}
		}else {
			try {
				value = MethodChainInvoker.invokeChainedMethods(o, function.get(), null);
			}catch (Exception e) {
				LOGGER.error("Error getting value from source object {} : {}", m.toString(), e.getMessage());
			}
		}
		return value;
	}

	private static Object getOrCreateHelper(Map<String, Object> helperCache, String helperClassName, Class<?> helperClass, Object o) throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// The key is helper name, source class and source hash code. Two sources of the same class
		// with equal hash codes share one helper. The cache lives as long as the mapping run.
		String helperCacheKey = new StringBuilder(helperClassName).append('#')
							.append(o.getClass().getCanonicalName()).append('#')
							.append(String.valueOf(o.hashCode())).toString();
		Object helperInstance = helperCache.get(helperCacheKey);
		if(helperInstance == null) {
			// getConstructor matches the exact runtime class of the source. A constructor declared
			// with a supertype parameter is therefore not found, and the caller logs the
			// NoSuchMethodException.
			Constructor<?> helperConstructor = helperClass.getConstructor(o.getClass());
			helperInstance = helperConstructor.newInstance(o);
			helperCache.put(helperCacheKey, helperInstance);
			LOGGER.info("Helper cache miss. Creating instance for cache key {}", helperCacheKey);
		}else {
			LOGGER.info("Helper cache hit. Found instance for cache key {}", helperCacheKey);
		}
		return helperInstance;
	}

	public static Object applyDefault(MappingContext mappingContext, Object value,
			Optional<JSONObject> defaultDefinition) {
		//apply default
		try {
			// Only defaults whose source is "strings" are handled, and other sources leave the
			// value unchanged. A missing "source" key throws JSONException, which is logged.
			if(defaultDefinition.get().get("source").equals("strings")) {
				// A missing id, or an id with no matching constant, yields an empty Optional, so
				// the value becomes null.
				Optional<Object> d = JsonHelper.getObjectFromJson(defaultDefinition.get(), "id")
						.map(djo -> mappingContext.getConstantStrings().get((String)djo));
				if(d.isPresent()) {
					value = d.get();
				} else {
					value = null;
				}
			}
		}catch (JSONException e) {
			LOGGER.error("Error getting default from definition {} : {}", defaultDefinition.get().toString(), e.getMessage());
		}
		return value;
	}

	private static boolean checkCondition(ScriptEngine engine, Bindings bindings, JSONObject m) {
		Optional<String> condition = JsonHelper.getObjectFromJson(m, "condition").map(mjo -> (String) mjo);
		if(condition.isPresent()) {
			String e = condition.get();
			if(!e.isEmpty()) {
				try {
					Object eval = engine.eval(e, bindings);
					// Non-Boolean results and script errors both count as passing, so only an
					// explicit false blocks the entry.
					if(eval instanceof Boolean) {
						if(!(Boolean) eval)
							return false;
					}
				} catch (ScriptException e1) {
					LOGGER.error("Error on executiong condition script {}", e, e1.getMessage());
				}
			}
		}
		return true;
	}
}

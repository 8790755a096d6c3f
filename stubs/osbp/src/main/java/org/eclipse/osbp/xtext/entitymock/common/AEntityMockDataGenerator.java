// Stand-in for the entity mock DSL's generator base: collects the generated DTOs as lists by DTO class, for the filler to store.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AEntityMockDataGenerator implements IEntityMockDataGenerator {
	protected Map<Class<?>, List<Object>> mockDataClassMap = new LinkedHashMap<>();
	private final Map<Object, Map<String, Object>> dtoMockData = new IdentityHashMap<>();
	private final FillerProvider fillerProvider = new FillerProvider();

	protected void initialize() {
		mockDataClassMap = new LinkedHashMap<>();
		dtoMockData.clear();
	}

	/** Adds the DTOs of the class generated under the name for the persistence unit. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void addMockObjects(String name, Class<?> dtoClass, String persistenceUnit, List objects) {
		mockDataClassMap.computeIfAbsent(dtoClass, key -> new ArrayList<>()).addAll(objects);
	}

	/** Keeps the attributes a DTO was generated from. */
	public void addDtoMockData(Object dto, Map<String, Object> mockData) {
		dtoMockData.put(dto, new LinkedHashMap<>(mockData));
	}

	public FillerProvider getFillerProvider() {
		return fillerProvider;
	}
}

// Stand-in for the host platform's holder of the operative DTOs of a result: the DTOs handed to a
// datamart whose ids appear in the result's rows.
package org.eclipse.osbp.xtext.datamart.common.sql;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;

public class OperativeDtoContainer {
	private final Class<?> operativeDtoClass;
	private final Map<Object, IDto> operativeDtos = new LinkedHashMap<>();

	public OperativeDtoContainer(Class<?> operativeDtoClass) {
		this.operativeDtoClass = operativeDtoClass;
	}

	public Class<?> getOperativeDtoClass() {
		return operativeDtoClass;
	}

	void put(Object id, IDto dto) {
		operativeDtos.put(id, dto);
	}

	public Map<Object, IDto> getOperativeDtos() {
		return operativeDtos;
	}
}

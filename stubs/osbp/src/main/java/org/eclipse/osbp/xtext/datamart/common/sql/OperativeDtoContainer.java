// Stand-in for the host platform's holder of the operative DTOs of a result: the DTOs handed to a
// datamart whose ids appear in the result's rows.
package org.eclipse.osbp.xtext.datamart.common.sql;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.osbp.dsl.common.datatypes.IDto;

public class OperativeDtoContainer {
	private final Class<?> operativeDtoClass;
	private final String operativeDtoIdColumn;
	private final Map<Object, IDto> operativeDtos = new LinkedHashMap<>();

	public OperativeDtoContainer(Class<?> operativeDtoClass, String operativeDtoIdColumn) {
		this.operativeDtoClass = operativeDtoClass;
		this.operativeDtoIdColumn = operativeDtoIdColumn;
	}

	public Class<?> getOperativeDtoClass() {
		return operativeDtoClass;
	}

	/** The result column holding the ids of the operative DTOs. */
	public String getOperativeDtoIdColumn() {
		return operativeDtoIdColumn;
	}

	void put(Object id, IDto dto) {
		operativeDtos.put(id, dto);
	}

	public IDto getOperativeDtoForId(Object id) {
		return operativeDtos.get(id);
	}

	public Map<Object, IDto> getOperativeDtos() {
		return operativeDtos;
	}
}

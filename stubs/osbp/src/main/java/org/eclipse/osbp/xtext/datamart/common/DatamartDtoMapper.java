// Stand-in for the host platform's tie between a datamart's hidden id columns and the DTOs they identify.
package org.eclipse.osbp.xtext.datamart.common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.osbp.ui.api.datamart.IDataMart.EType;

public class DatamartDtoMapper {

	/** One DTO class: the id attribute of the DTO and the result column that holds it. */
	public static class Mapping {
		private final String attributeName;
		private final EType type;
		private final String columnAlias;

		Mapping(String attributeName, EType type, String columnAlias) {
			this.attributeName = attributeName;
			this.type = type;
			this.columnAlias = columnAlias;
		}

		public String getAttributeName() {
			return attributeName;
		}

		public EType getType() {
			return type;
		}

		public String getColumnAlias() {
			return columnAlias;
		}
	}

	private final Map<String, Mapping> mappings = new LinkedHashMap<>();

	public DatamartDtoMapper add(String dtoClassName, String attributeName, EType type, String columnAlias) {
		mappings.put(dtoClassName, new Mapping(attributeName, type, columnAlias));
		return this;
	}

	/** The mapping of the DTO class, or null when the datamart holds no id column for it. */
	public Mapping get(String dtoClassName) {
		return mappings.get(dtoClassName);
	}
}

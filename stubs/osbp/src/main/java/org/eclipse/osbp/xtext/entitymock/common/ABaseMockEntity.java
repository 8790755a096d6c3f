// Stand-in for the entity mock DSL's mock entity: generates the attributes of one DTO of a persistence unit, also by copying them along a dotted path from the objects it generated.
package org.eclipse.osbp.xtext.entitymock.common;

import java.util.Map;

public abstract class ABaseMockEntity extends ABaseMockObject {
	protected final AEntityMockDataGenerator mockDataGenerator;
	protected final String persistenceUnit;
	protected Object entity;

	public ABaseMockEntity(AEntityMockDataGenerator mockDataGenerator, String persistenceUnit) {
		this.mockDataGenerator = mockDataGenerator;
		this.persistenceUnit = persistenceUnit;
	}

	/** Generates the DTO of the data row (a row key of a resource, or a row number). */
	public abstract Object generateEntity(Object dataRow);

	/** The value along the path, e.g. "customer.home_address.city". */
	@SuppressWarnings("rawtypes")
	protected void generateAttribute(String name, String path) {
		Object value = getMockData();
		for (String step : path.split("\\.")) {
			value = value instanceof Map ? ((Map) value).get(step) : null;
		}
		setFixAttribute(name, value);
	}
}

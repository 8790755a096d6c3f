/*
 * Stand-in for the entity mock DSL's mock object: generates one row of named attributes. Text
 * templates get a random digit for each '#' and the value of the attribute for each "[name]"
 * (an unknown name stays as it is); an object attribute holds the attributes the object generated.
 */
package org.eclipse.osbp.xtext.entitymock.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ABaseMockObject {
	private static final Pattern PLACEHOLDER = Pattern.compile("\\[([^\\]]+)\\]");
	protected static final Random RANDOM = new Random();

	private Map<String, Object> mockData = new LinkedHashMap<>();

	protected abstract void generateDataRow();

	public void reset() {
		mockData = new LinkedHashMap<>();
	}

	public void generateData() {
		generateDataRow();
	}

	public Map<String, Object> getMockData() {
		return mockData;
	}

	public Object getAttribute(String name) {
		return mockData.get(name);
	}

	protected void setFixAttribute(String name, Object value) {
		mockData.put(name, value);
	}

	protected void generateAttribute(String name, Object[] items) {
		mockData.put(name, fill(items[RANDOM.nextInt(items.length)]));
	}

	protected void generateAttribute(String name, int[] items) {
		mockData.put(name, items[RANDOM.nextInt(items.length)]);
	}

	/** A value from the items kept under the value of the key attribute. */
	@SuppressWarnings("rawtypes")
	protected void generateAttribute(String name, String keyAttribute, Map items) {
		Object[] values = (Object[]) items.get(String.valueOf(getAttribute(keyAttribute)));
		mockData.put(name, values == null || values.length == 0 ? null : fill(values[RANDOM.nextInt(values.length)]));
	}

	protected void generateAttribute(String name, ABaseMockObject object) {
		object.reset();
		object.generateData();
		mockData.put(name, object.getMockData());
	}

	/** A date between the years from today, e.g. -50 and -20. */
	protected void generateDateAttribute(String name, int fromYears, int toYears) {
		LocalDate from = LocalDate.now().plusYears(fromYears);
		LocalDate to = LocalDate.now().plusYears(toYears);
		LocalDate date = from.plusDays((long) (RANDOM.nextDouble() * (to.toEpochDay() - from.toEpochDay())));
		mockData.put(name, Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
	}

	/** A number from the lower to the upper bound in the steps, rounded to the decimals. */
	protected void generateUnsignedAttribute(String name, int decimals, double from, double to, double step) {
		long steps = (long) ((to - from) / step);
		double value = from + step * (long) (RANDOM.nextDouble() * (steps + 1));
		mockData.put(name, BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue());
	}

	protected String asString(Object value) {
		return value == null ? null : value.toString();
	}

	private Object fill(Object item) {
		if (!(item instanceof String)) {
			return item;
		}
		StringBuilder digits = new StringBuilder();
		for (char c : ((String) item).toCharArray()) {
			digits.append(c == '#' ? Character.forDigit(RANDOM.nextInt(10), 10) : c);
		}
		Matcher matcher = PLACEHOLDER.matcher(digits);
		StringBuffer filled = new StringBuffer();
		while (matcher.find()) {
			Object value = valueOf(matcher.group(1));
			matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value.toString()));
		}
		matcher.appendTail(filled);
		return filled.toString();
	}

	private Object valueOf(String name) {
		if (mockData.containsKey(name)) {
			return mockData.get(name);
		}
		for (Map.Entry<String, Object> entry : mockData.entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return null;
	}
}

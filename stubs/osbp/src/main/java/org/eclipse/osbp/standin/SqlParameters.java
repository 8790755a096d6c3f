// Stand-in support for the values that the platform's datamart runtime puts into a statement which the application
// runs as text (Statement.executeQuery): a value stands in the text as a marker, and the connection of a persistence
// unit runs a text that holds markers as a prepared statement, each marker a parameter bound to its value.
package org.eclipse.osbp.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SqlParameters {
	private static final Pattern MARKER = Pattern.compile("\\{\\{parameter:([ndts]):([A-Za-z0-9+/=]*)\\}\\}");

	private SqlParameters() {
	}

	/** The marker of the value in a statement: a number, a day, a point in time or a text. */
	public static String marker(Object value) {
		String type = value instanceof java.sql.Date ? "d" : value instanceof Date ? "t" : value instanceof Number ? "n" : "s";
		String text = "t".equals(type) ? Long.toString(((Date) value).getTime()) : value.toString();
		return "{{parameter:" + type + ":" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) + "}}";
	}

	/** The connection, whose statements run a text that holds markers as a prepared statement. */
	public static Connection connection(Connection connection) {
		return (Connection) Proxy.newProxyInstance(SqlParameters.class.getClassLoader(), new Class<?>[] { Connection.class },
				(self, method, args) -> {
					Object result = invoke(connection, method, args);
					return method.getName().equals("createStatement") ? statement(connection, (Statement) result, args) : result;
				});
	}

	private static Statement statement(Connection connection, Statement statement, Object[] options) {
		List<Statement> prepared = new ArrayList<>();
		return (Statement) Proxy.newProxyInstance(SqlParameters.class.getClassLoader(), new Class<?>[] { Statement.class },
				(self, method, args) -> {
					if (method.getName().equals("executeQuery") && MARKER.matcher((String) args[0]).find()) {
						PreparedStatement query = prepare(connection, (String) args[0], options);
						query.setMaxRows(statement.getMaxRows());
						query.setFetchSize(statement.getFetchSize());
						prepared.add(query);
						return query.executeQuery();
					}
					if (method.getName().equals("close")) {
						for (Statement query : prepared) {
							query.close();
						}
					}
					return invoke(statement, method, args);
				});
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object[] options) throws SQLException {
		Matcher matcher = MARKER.matcher(sql);
		List<String[]> values = new ArrayList<>();
		StringBuilder text = new StringBuilder();
		while (matcher.find()) {
			values.add(new String[] { matcher.group(1),
					new String(Base64.getDecoder().decode(matcher.group(2)), StandardCharsets.UTF_8) });
			matcher.appendReplacement(text, "?");
		}
		matcher.appendTail(text);
		PreparedStatement statement = options == null || options.length == 0 ? connection.prepareStatement(text.toString())
				: connection.prepareStatement(text.toString(), (Integer) options[0], (Integer) options[1]);
		for (int i = 0; i < values.size(); i++) {
			String value = values.get(i)[1];
			switch (values.get(i)[0]) {
			case "n":
				statement.setBigDecimal(i + 1, new BigDecimal(value));
				break;
			case "d":
				statement.setDate(i + 1, java.sql.Date.valueOf(value));
				break;
			case "t":
				statement.setTimestamp(i + 1, new Timestamp(Long.parseLong(value)));
				break;
			default:
				statement.setString(i + 1, value);
			}
		}
		return statement;
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}

/*
 * Wraps one Oracle JDBC connection to read, insert, update, delete and truncate rows and to read
 * column metadata. The connection settings are static and shared by all instances, while each
 * instance opens its own connection on first use and reopens it when the connection fails a
 * validity check. Reads build a SELECT from column descriptors and convert each column by its JDBC
 * type code. Writes build a prepared INSERT or UPDATE whose placeholders are filled by walking the
 * same assignment map in the same order. Most methods print SQL errors and rethrow them, but
 * delete and truncate only print them.
 */
package net.pelnono.app.se.module;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Map;

public class TSEDatabaseManager {
	/**
	 * These are static, so setParameters applies to every instance. Host, user and password stay
	 * null until it is called.
	 */
	private static String DB_HOST = null;
	private static String DB_PORT = "1521";
	private static String DB_SID = "CC360";
	private static String DB_USER = null;
	private static String DB_PW = null;

	/**
	 * Each instance has its own connection, which stays null until the first operation.
	 * connectIfNecessary is the only place that replaces it.
	 */
	Connection dbConnection = null;

	/**
	 * The new values only reach connections opened after this call. A connection that is still
	 * valid keeps its old target.
	 */
	public static void setParameters(String host, String port, String sid, String user, String pw) {
		DB_HOST = host;
		DB_PORT = port;
		DB_SID = sid;
		DB_USER = user;
		DB_PW = pw;
	}

	/**
	 * The current connection is reused when isValid answers within 10 seconds; otherwise it is
	 * closed and a new one is opened. The result is true or an exception, because connectToDB
	 * never returns false.
	 */
	private Boolean connectIfNecessary() throws SQLException {
		Boolean connected = false;
		connected = (dbConnection != null) && dbConnection.isValid(10);
		if (!connected) {
			if (dbConnection != null) {
				closeDBConnection();
			}
			connected = connectToDB();
		}
		return connected;
	}

	private Boolean connectToDB() throws SQLException {
		Boolean result = false;
		String usr = DB_USER;
		String pw = DB_PW;
		// For example, host db1, port 1521 and SID CC360 give jdbc:oracle:thin:@db1:1521:CC360.
		String url = String.format("jdbc:oracle:thin:@%s:%s:%s", DB_HOST, DB_PORT, DB_SID);
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver"); // Laden des Jdbc-Drivers
			dbConnection = DriverManager.getConnection(url, usr, pw); // Verbindung herstellen
			result = true;
		} catch (SQLException | ClassNotFoundException e) {
			System.err.println("Problems connecting to database " + url + " as user " + usr);
			System.err.println(e);
			// The new exception carries no message or cause, so the detail is only on stderr.
			throw new SQLException();
		}
		return result;
	}

	private void closeDBConnection() {
		try {
			// Close errors are ignored so that opening the replacement connection still goes
			// ahead.
			dbConnection.close();
		} catch (Exception e) {
			/* intentionally ignored */
		}
	}

	// Auslesen von Daten aus einer bestimmten Tabelle mit Hilfe von SQL-Queries
	public ArrayList<TableFieldValueAssignment> selectFromDB(String table, TableColumnData[] fields, String condition)
			throws SQLException {
		ArrayList<TableFieldValueAssignment> result = new ArrayList<TableFieldValueAssignment>();

		// Columns are read back by position i+1, so the order of this list must match the order of
		// fields.
		String field_string = "";
		for (int i = 0; i < fields.length; i++) {
			if (i > 0) {
				field_string = field_string + ",";
			}
			field_string = field_string + fields[i].getName();
		}
		// An empty condition turns into 1=1, which selects every row. A null condition throws
		// NullPointerException here.
		if (condition.equals("")) {
			condition = "1=1";
		}
		String query = "SELECT " + field_string + " FROM " + table + " WHERE " + condition;
		try {
			if (connectIfNecessary()) {
				try (Statement dbStatement = dbConnection.createStatement();) {
					// erzeugt SQL-Statement Objekt
					try (ResultSet resultSet = dbStatement.executeQuery(query);) {
						// führt gewünschte SQL-Abfrage durch; Ergebnis wird in
						// resultSet zurückgegeben
						while (resultSet.next()) { // Iteration durch die Ergebniszeilen.
							// Each row becomes one map keyed by the TableColumnData objects passed
							// in.
							TableFieldValueAssignment values = new TableFieldValueAssignment();
							for (int i = 0; i < fields.length; i++) {
								TableColumnData field = fields[i];
								if (field.getType() == java.sql.Types.DECIMAL) {
									// JDBC getLong and getInt return 0 for SQL NULL, so null
									// numbers arrive as 0 and not as absent.
									values.put(field, new TableFieldValue(resultSet.getLong(i + 1)));
								} else if (field.getType() == java.sql.Types.INTEGER) {
									values.put(field, new TableFieldValue(resultSet.getInt(i + 1)));
								} else if (field.getType() == java.sql.Types.VARCHAR) {
									values.put(field, new TableFieldValue(resultSet.getString(i + 1)));
								} else if (field.getType() == java.sql.Types.VARBINARY) {
									values.put(field, new TableFieldValue(resultSet.getBytes(i + 1)));
								} else if (field.getType() == java.sql.Types.BLOB) {
									// A null BLOB leaves the field out of the row's map. Otherwise
									// the whole content is copied, starting at position 1, which
									// is the first byte.
									java.sql.Blob blob = resultSet.getBlob(i + 1);
									if (blob != null) {
										values.put(field,
												new TableFieldValue(blob.getBytes(1, (int) blob.length())));
									}
								} else if (field.getType() == java.sql.Types.TIMESTAMP) {
									// A null timestamp gets TableFieldValue.defaultValues() and is
									// not left out.
									if (resultSet.getTimestamp(i + 1) != null) {
										values.put(field,
												new TableFieldValue(resultSet.getTimestamp(i + 1).toInstant()));
									} else {
										values.put(field, TableFieldValue.defaultValues());
									}
								} else {
									// Columns of any other type are reported and are missing from
									// the row's map.
									System.err.println("Unhandled field type " + Integer.toString(field.getType())
											+ " for field " + field.getName() + "!");
								}
							}
							result.add(values);
						}
					}
				}
			}
		} catch (SQLException e) {
			System.err.println("Executing the SQL statement " + query + " resulted in an error!");
			System.out.println(e);
			throw e;
		}
		return result;
	}

	/**
	 * The condition goes into the WHERE clause exactly as given.
	 */
	public Boolean updateDB(String table, TableFieldValueAssignment updateData, String condition) throws SQLException {
		return insertOrUpdateDB(SQLChangeMode.SQL_UPDATE, table, updateData, condition);
	}

	public Boolean insertInDB(String table, TableFieldValueAssignment insertData) throws SQLException {
		// The empty condition is never used, because the insert builder takes none.
		return insertOrUpdateDB(SQLChangeMode.SQL_INSERT, table, insertData, "");
	}

	private Boolean insertOrUpdateDB(SQLChangeMode mode, String table, TableFieldValueAssignment newData,
			String condition) throws SQLException {
		Boolean result = false;
		String query = "";
		if (mode == SQLChangeMode.SQL_INSERT) {
			// Both builders and the binding loop below iterate newData.entrySet(), so placeholder
			// n matches the nth entry. This holds only if the map is not changed in between.
			query = makePreparedInsertStatement(table, newData);
		} else if (mode == SQLChangeMode.SQL_UPDATE) {
			query = makePreparedUpdateStatement(table, newData, condition);
		}
		try {
			if (connectIfNecessary()) {
				try (PreparedStatement dbStatement = dbConnection.prepareStatement(query);) {
					// The counter is incremented before use, which gives the 1-based indexes 1..n
					// that JDBC expects.
					int fieldIndexInPrepStatement = 0;
					for (Map.Entry<TableColumnData, TableFieldValue> entry : newData.entrySet()) {
						fieldIndexInPrepStatement += 1;
						replacePreparedStatementVariableWithValue(dbStatement, fieldIndexInPrepStatement,
								entry.getKey(), entry.getValue());
					}
					dbStatement.executeUpdate();
				}
				// True only means the statement ran without error. An UPDATE that matches no rows
				// still returns true.
				result = true;
			}
		} catch (SQLException e) {
			System.err.println("Executing the SQL statement '" + query + "' resulted in an error!");
			System.out.println(e);
			throw e;
		}
		return result;
	}

	public Boolean deleteFromDB(String table, String condition) throws SQLException {
		Boolean result = false;

		String query = "DELETE FROM " + table + " WHERE " + condition;
		try {
			if (connectIfNecessary()) {
				try (PreparedStatement dbStatement = dbConnection.prepareStatement(query);) {
					dbStatement.executeUpdate();
					result = true;
				}
			}
		} catch (SQLException e) {
			// The error is not rethrown; the caller sees false instead.
			System.err.println("Executing the SQL statement '" + query + "' resulted in an error!");
			System.out.println(e);
		}
		return result;
	}

	private String makePreparedInsertStatement(String table, TableFieldValueAssignment insertData) {

		String fields_string = "";
		String values_string = "";
		for (Map.Entry<TableColumnData, TableFieldValue> entry : insertData.entrySet()) {
			String fieldname = entry.getKey().getName();
			// A comma goes before every entry except the first. For example, fields a and b give
			// INSERT INTO t(a,b) VALUES ( ? , ? ).
			if (!fields_string.equals("")) {
				fields_string = fields_string + ",";
				values_string = values_string + ",";
			}
			fields_string = fields_string + fieldname;
			values_string = values_string + " ? ";
		}
		String query = "INSERT INTO " + table + "(" + fields_string + ") VALUES (" + values_string + ")";
		return query;
	}

	private String makePreparedUpdateStatement(String table, TableFieldValueAssignment insertData, String condition) {
		String update_string = "";
		for (Map.Entry<TableColumnData, TableFieldValue> entry : insertData.entrySet()) {
			String fieldname = entry.getKey().getName();
			if (!update_string.equals("")) {
				update_string = update_string + ",";
			}
			// For example, fields a and b with the condition id=5 give UPDATE t SET a = ?,b = ?
			// WHERE id=5.
			update_string = update_string + fieldname + " = ?";
		}
		String query = "UPDATE " + table + " SET " + update_string + " WHERE " + condition;
		return query;
	}

	public void truncateTable(String table) {
		try {
			if (connectIfNecessary()) {
				try (Statement dbStatement = dbConnection.createStatement();) {
					dbStatement.executeUpdate("TRUNCATE TABLE " + table);
				}
			}
		} catch (SQLException e) {
			// The failure is only printed, so the caller cannot tell whether the table was
			// emptied.
			System.err.println("Error: Table " + table + " could not be truncated!");
			System.err.println(e);
		}
	}

	private void replacePreparedStatementVariableWithValue(PreparedStatement dbStatement,
			int fieldIndexInPrepStatement, TableColumnData field, TableFieldValue value) throws SQLException {
		// This dispatches on the same type codes that selectFromDB uses, so a value that is
		// written can be read back with the same descriptor.
		if (field.getType() == java.sql.Types.DECIMAL) {
			dbStatement.setLong(fieldIndexInPrepStatement, value.getLongValue());
		} else if (field.getType() == java.sql.Types.INTEGER) {
			dbStatement.setInt(fieldIndexInPrepStatement, value.getIntValue());
		} else if (field.getType() == java.sql.Types.VARCHAR) {
			dbStatement.setString(fieldIndexInPrepStatement, value.getStringValue());
		} else if (field.getType() == java.sql.Types.VARBINARY) {
			dbStatement.setBytes(fieldIndexInPrepStatement, value.getRawValue());
		} else if (field.getType() == java.sql.Types.BLOB) {
			byte[] rawValue = value.getRawValue();
			// A null byte array is stored as SQL NULL. Otherwise the bytes are passed as a stream.
			if (rawValue == null) {
				dbStatement.setNull(fieldIndexInPrepStatement, java.sql.Types.BLOB);
			} else {
				ByteArrayInputStream valueStream = new ByteArrayInputStream(rawValue);
				dbStatement.setBinaryStream(fieldIndexInPrepStatement, valueStream);
			}
		} else if (field.getType() == java.sql.Types.TIMESTAMP) {
			if (value != null) {
				// A null value binds a NULL timestamp instead of converting an Instant.
				dbStatement.setTimestamp(fieldIndexInPrepStatement, Timestamp.from(value.getInstantValue()));
			} else {
				dbStatement.setTimestamp(fieldIndexInPrepStatement, null);
			}
		} else {
			// For any other type the parameter at this index is not set in this method.
			System.err.println("Unhandled field type " + Integer.toString(field.getType()) + " for field "
					+ field.getName() + "!");
		}
	}

	public TableColumnHashMap getColumns(String table) throws SQLException {
		System.out.println("Get columns for table " + table);
		TableColumnHashMap result = new TableColumnHashMap();
		try {

			if (connectIfNecessary()) {
				DatabaseMetaData metadata = dbConnection.getMetaData();

				// Null catalog and schema match any. The table argument is used as a metadata name
				// pattern.
				ResultSet rs = metadata.getColumns(null, null, table, null);

				while (rs.next()) {
					TableColumnData columnData = new TableColumnData();
					columnData.setName(rs.getString("COLUMN_NAME"));
					columnData.setIndex(rs.getInt("ORDINAL_POSITION"));
					// DATA_TYPE is a java.sql.Types code, which the read and bind dispatches
					// compare against.
					columnData.setType(rs.getInt("DATA_TYPE"));
					result.put(columnData.getName(), columnData);
				}
			}
		} catch (SQLException e) {
			System.out.println(e);
			throw e;
		}
		return result;
	}
}

// Stand-in for the Oracle JDBC thin driver: hands jdbc:oracle:thin:@host:port:sid connections on to an H2 server in Oracle mode at host:port.
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {
	private static final String PREFIX = "jdbc:oracle:thin:@";

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		// Unlike Oracle's driver, which connects to an Oracle server and also takes
		// host:port/service forms, this accepts only host:port:sid and opens H2 in Oracle mode.
		String[] hostPortSid = url.substring(PREFIX.length()).split(":");
		if (hostPortSid.length != 3) {
			throw new SQLException("Expected jdbc:oracle:thin:@host:port:sid, got " + url);
		}
		return DriverManager.getConnection(
				"jdbc:h2:tcp://" + hostPortSid[0] + ":" + hostPortSid[1] + "/" + hostPortSid[2] + ";MODE=Oracle", info);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}

// Stand-in for the host platform's persistence service: the JPA units and their JDBC connections.
package org.eclipse.osbp.core.api.persistence;

import java.sql.Connection;
import java.sql.SQLException;

import javax.persistence.EntityManagerFactory;

import mondrian.rolap.RolapConnection;

import org.olap4j.CellSet;

public interface IPersistenceService {

	/** The factory of the persistence unit, created on first use; its entity managers are ICustomEntityManagers. */
	EntityManagerFactory getEntityManagerFactory(String persistenceUnitName);

	/** The same as getEntityManagerFactory. */
	EntityManagerFactory getEMF(String persistenceUnitName);

	/** A new JDBC connection to the unit's database; the caller closes it. */
	Connection getPersistenceUnitConnection(String persistenceUnitName) throws SQLException;

	/** A connection to the OLAP engine over the unit's cubes. No OLAP engine is served here: there is none. */
	default RolapConnection getMondrianConnection(String persistenceUnitName, String cubePackage) throws SQLException {
		throw new SQLException("no OLAP engine for the cubes of " + cubePackage + " on " + persistenceUnitName);
	}

	/** The result of the MDX query on the OLAP connection. */
	default CellSet sendQuery(RolapConnection connection, String mdx) {
		// Always throws in this stub, while the platform's service runs the MDX on the olap4j
		// connection and returns its cell set.
		throw new IllegalStateException("no OLAP engine to run " + mdx);
	}

	/** Forgets what the OLAP engine holds of the cube. */
	default void clearCubeCache(RolapConnection connection, String cubeName) {
	}
}

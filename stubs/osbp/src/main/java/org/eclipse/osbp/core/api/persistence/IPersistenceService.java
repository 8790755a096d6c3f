// Stand-in for the host platform's persistence service: the JPA units and their JDBC connections.
package org.eclipse.osbp.core.api.persistence;

import java.sql.Connection;
import java.sql.SQLException;

import javax.persistence.EntityManagerFactory;

public interface IPersistenceService {

	/** The factory of the persistence unit, created on first use; its entity managers are ICustomEntityManagers. */
	EntityManagerFactory getEntityManagerFactory(String persistenceUnitName);

	/** The same as getEntityManagerFactory. */
	EntityManagerFactory getEMF(String persistenceUnitName);

	/** A new JDBC connection to the unit's database; the caller closes it. */
	Connection getPersistenceUnitConnection(String persistenceUnitName) throws SQLException;
}

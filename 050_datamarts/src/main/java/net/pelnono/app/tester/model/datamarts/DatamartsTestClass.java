package net.pelnono.app.tester.model.datamarts;

import org.eclipse.osbp.user.User;
import org.junit.Test;

/**
 * There is one JUnit test per datamart, and each follows the same three steps: create the
 * datamart, set the user, then run the datamart's own test method. JUnit runs these methods in no
 * guaranteed order and on a fresh instance of this class each time. So no test may rely on another
 * having run first or on state left behind by it.
 */
public class DatamartsTestClass {


	/**
	 * The Start and Ende comments mark the body of each test. A new datamart gets a method of the
	 * same shape between its own pair of markers.
	 */
	@Test
	public void testTaskMenu() {
		// Start Scripts Code for Datamart for TaskMenu
		TaskMenuDatamart testClass = new TaskMenuDatamart();
		// Each test builds its own User with the same name, so no two tests share a user object.
		User user = new User("Administrator");
		// The user is set before the datamart's test method runs, so anything that run reads from
		// it is already in place. Keep this order when adding a datamart.
		testClass.setUser(user);
		// There is no assertion in this test, so JUnit fails it only if the datamart's own test
		// method throws. Any check lives inside that call.
		testClass.TestTaskMenu();
		// Ende Scripts Code for Datamart for TaskMenu	
	}
	

	@Test
	public void testUsersForSelektion() {
		// Start Scripts Code for Datamart for UsersForSelektion
		UsersForSelektionDatamart testClass = new UsersForSelektionDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestUsersForSelektion();
		// Ende Scripts Code for Datamart for UsersForSelektion	
	}
	

	@Test
	public void testH2memoryCompany() {
		// Start Scripts Code for Datamart for H2memoryCompany
		H2memoryCompanyDatamart testClass = new H2memoryCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestH2memoryCompany();
		// Ende Scripts Code for Datamart for H2memoryCompany	
	}
	

	@Test
	public void testH2memoryPerson() {
		// Start Scripts Code for Datamart for H2memoryPerson
		H2memoryPersonDatamart testClass = new H2memoryPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestH2memoryPerson();
		// Ende Scripts Code for Datamart for H2memoryPerson	
	}
	

	/**
	 * The datamarts come in Company and Person pairs for each database name. Each one is a
	 * separate test, so a failure in one is reported without stopping its partner.
	 */
	@Test
	public void testPostgreSQLCompany() {
		// Start Scripts Code for Datamart for PostgreSQLCompany
		PostgreSQLCompanyDatamart testClass = new PostgreSQLCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestPostgreSQLCompany();
		// Ende Scripts Code for Datamart for PostgreSQLCompany	
	}
	

	@Test
	public void testPostgreSQLPerson() {
		// Start Scripts Code for Datamart for PostgreSQLPerson
		PostgreSQLPersonDatamart testClass = new PostgreSQLPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestPostgreSQLPerson();
		// Ende Scripts Code for Datamart for PostgreSQLPerson	
	}
	

	@Test
	public void testDerbylocalfileCompany() {
		// Start Scripts Code for Datamart for DerbylocalfileCompany
		DerbylocalfileCompanyDatamart testClass = new DerbylocalfileCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbylocalfileCompany();
		// Ende Scripts Code for Datamart for DerbylocalfileCompany	
	}
	

	@Test
	public void testDerbylocalfilePerson() {
		// Start Scripts Code for Datamart for DerbylocalfilePerson
		DerbylocalfilePersonDatamart testClass = new DerbylocalfilePersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbylocalfilePerson();
		// Ende Scripts Code for Datamart for DerbylocalfilePerson	
	}
	

	@Test
	public void testDerbymemoryCompany() {
		// Start Scripts Code for Datamart for DerbymemoryCompany
		DerbymemoryCompanyDatamart testClass = new DerbymemoryCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbymemoryCompany();
		// Ende Scripts Code for Datamart for DerbymemoryCompany	
	}
	

	@Test
	public void testDerbymemoryPerson() {
		// Start Scripts Code for Datamart for DerbymemoryPerson
		DerbymemoryPersonDatamart testClass = new DerbymemoryPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbymemoryPerson();
		// Ende Scripts Code for Datamart for DerbymemoryPerson	
	}
	

	@Test
	public void testDerbyserverCompany() {
		// Start Scripts Code for Datamart for DerbyserverCompany
		DerbyserverCompanyDatamart testClass = new DerbyserverCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbyserverCompany();
		// Ende Scripts Code for Datamart for DerbyserverCompany	
	}
	

	@Test
	public void testDerbyserverPerson() {
		// Start Scripts Code for Datamart for DerbyserverPerson
		DerbyserverPersonDatamart testClass = new DerbyserverPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestDerbyserverPerson();
		// Ende Scripts Code for Datamart for DerbyserverPerson	
	}
	

	@Test
	public void testH2localfileCompany() {
		// Start Scripts Code for Datamart for H2localfileCompany
		H2localfileCompanyDatamart testClass = new H2localfileCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestH2localfileCompany();
		// Ende Scripts Code for Datamart for H2localfileCompany	
	}
	

	@Test
	public void testH2localfilePerson() {
		// Start Scripts Code for Datamart for H2localfilePerson
		H2localfilePersonDatamart testClass = new H2localfilePersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestH2localfilePerson();
		// Ende Scripts Code for Datamart for H2localfilePerson	
	}
	

	@Test
	public void testMysqlCompany() {
		// Start Scripts Code for Datamart for MysqlCompany
		MysqlCompanyDatamart testClass = new MysqlCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMysqlCompany();
		// Ende Scripts Code for Datamart for MysqlCompany	
	}
	

	@Test
	public void testMysqlPerson() {
		// Start Scripts Code for Datamart for MysqlPerson
		MysqlPersonDatamart testClass = new MysqlPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMysqlPerson();
		// Ende Scripts Code for Datamart for MysqlPerson	
	}
	

	@Test
	public void testMysql8Company() {
		// Start Scripts Code for Datamart for Mysql8Company
		Mysql8CompanyDatamart testClass = new Mysql8CompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMysql8Company();
		// Ende Scripts Code for Datamart for Mysql8Company	
	}
	

	@Test
	public void testMysql8Person() {
		// Start Scripts Code for Datamart for Mysql8Person
		Mysql8PersonDatamart testClass = new Mysql8PersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMysql8Person();
		// Ende Scripts Code for Datamart for Mysql8Person	
	}
	

	@Test
	public void testOracleCompany() {
		// Start Scripts Code for Datamart for OracleCompany
		OracleCompanyDatamart testClass = new OracleCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestOracleCompany();
		// Ende Scripts Code for Datamart for OracleCompany	
	}
	

	@Test
	public void testOraclePerson() {
		// Start Scripts Code for Datamart for OraclePerson
		OraclePersonDatamart testClass = new OraclePersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestOraclePerson();
		// Ende Scripts Code for Datamart for OraclePerson	
	}
	

	@Test
	public void testSqlserverCompany() {
		// Start Scripts Code for Datamart for SqlserverCompany
		SqlserverCompanyDatamart testClass = new SqlserverCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestSqlserverCompany();
		// Ende Scripts Code for Datamart for SqlserverCompany	
	}
	

	@Test
	public void testSqlserverPerson() {
		// Start Scripts Code for Datamart for SqlserverPerson
		SqlserverPersonDatamart testClass = new SqlserverPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestSqlserverPerson();
		// Ende Scripts Code for Datamart for SqlserverPerson	
	}
	

	@Test
	public void testMariadbCompany() {
		// Start Scripts Code for Datamart for MariadbCompany
		MariadbCompanyDatamart testClass = new MariadbCompanyDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMariadbCompany();
		// Ende Scripts Code for Datamart for MariadbCompany	
	}
	

	@Test
	public void testMariadbPerson() {
		// Start Scripts Code for Datamart for MariadbPerson
		MariadbPersonDatamart testClass = new MariadbPersonDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestMariadbPerson();
		// Ende Scripts Code for Datamart for MariadbPerson	
	}
	

	/**
	 * These last two datamarts have no Company or Person partner, but they are run the same way as
	 * the others.
	 */
	@Test
	public void testIdtest() {
		// Start Scripts Code for Datamart for Idtest
		IdtestDatamart testClass = new IdtestDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestIdtest();
		// Ende Scripts Code for Datamart for Idtest	
	}
	

	@Test
	public void testUuidtest() {
		// Start Scripts Code for Datamart for Uuidtest
		UuidtestDatamart testClass = new UuidtestDatamart();
		User user = new User("Administrator");
		testClass.setUser(user);
		testClass.TestUuidtest();
		// Ende Scripts Code for Datamart for Uuidtest	
	}
	
}

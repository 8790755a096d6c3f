/*
 * Starts the secure element service once per JVM for tests, together with an H2 TCP database it
 * needs, and hands back the HTTPS port it listens on. start is synchronized and caches the port in
 * a static field, so concurrent or repeated callers share one running service. It picks two free
 * ports, creates and fills the TSE database, then launches the service's main method on a daemon
 * thread. It polls that thread until it reaches its timeout-checking loop.
 */
package net.pelnono.app.se.service;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * Starts the service once in this JVM as its command line does, against an H2 server in Oracle mode standing
 * in for the database; the tests of the service and of the POS that signs call it over HTTPS.
 */
public final class TseService {
	/**
	 * Zero means the service has not been started yet; start sets it only after the service is
	 * known to be up.
	 */
	private static int port;

	private TseService() {
	}

	/** The port of the service at https://localhost:port/tse, started on the first call. */
	public static synchronized int start() throws Exception {
		if (port != 0) {
			return port;
		}
		// Both ports are chosen before anything starts so the database port can be passed on the
		// service's command line.
		String dbPort = Integer.toString(freePort());
		String wsPort = Integer.toString(freePort());
		String baseDir = Files.createTempDirectory(Paths.get("").toAbsolutePath(), "tse-db").toString();
		// The -ifNotExists flag lets the remote JDBC URL below create the TSE database; -tcpDaemon
		// keeps the server from holding the JVM open.
		Server.createTcpServer("-tcpPort", dbPort, "-tcpDaemon", "-ifNotExists", "-baseDir", baseDir).start();
		// The schema script must run before the service starts, since the service connects to the
		// same TSE database with user tse.
		RunScript.execute("jdbc:h2:tcp://127.0.0.1:" + dbPort + "/TSE;MODE=Oracle", "tse", "tse",
				"classpath:/tse-schema.sql", StandardCharsets.UTF_8, false);
		// the export folder the service names, relative to the working directory
		new File("C:\\Users\\example\\TSE").mkdirs();

		Thread service = new Thread(() -> SecureElementWSWrapper.main(new String[] { "-wsport", wsPort, "-dbip",
				"127.0.0.1", "-dbport", dbPort, "-dbsid", "TSE", "-dbuser", "tse", "-dbpw", "tse" }));
		// A daemon thread lets the test JVM exit without stopping the service explicitly.
		service.setDaemon(true);
		service.start();
		// the service is up once its main thread has gone on to check for timeouts
		while (Arrays.stream(service.getStackTrace())
				.noneMatch(e -> e.getClassName().endsWith("TSETimeoutChecker"))) {
			// If main returns or fails before reaching the checker, polling would never end, so a
			// dead thread is turned into an error.
			if (!service.isAlive()) {
				throw new IllegalStateException("the TSE service stopped");
			}
			Thread.sleep(50);
		}
		port = Integer.parseInt(wsPort);
		return port;
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			// The socket is closed on leaving the try block, which frees the port for the server
			// that is handed this number.
			return socket.getLocalPort();
		}
	}
}

/*
 * Runs the registration state machine for "terminal1" against a small HTTP server on a free local
 * port, which logs every request path and answers with a JSON result. start launches the server
 * and saves a registration entry pointing at its port before the test opens the machine; stop
 * shuts it down after all tests. The test types an id, confirms it with Enter and checks both the
 * request path the machine built and the state it ended in.
 */
package net.pelnono.app.pos.entrance.model.statemachines.registration;

import static net.pelnono.app.Machines.key;
import static net.pelnono.app.Machines.open;
import static net.pelnono.app.Machines.save;
import static net.pelnono.app.Machines.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import net.pelnono.app.Machines;
import net.pelnono.app.pos.common.dtos.RegistrationDto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Registering a visitor's id at the registration service of this terminal. */
public class RegistrationTest {
	private static HttpServer service;
	/**
	 * Collects every request path in arrival order, so the assertion can look at the last one.
	 */
	private static final StringBuilder requests = new StringBuilder();

	@BeforeClass
	public static void start() throws IOException {
		Machines.start();
		// the registration service on this machine: it has seen ids starting with "R" before
		service = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		service.createContext("/cgi-pelnono/cxsblht", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.append(path);
			// The result depends only on the path: "/ws_registration/RegistrationID=4711" has no
			// "=R", so the test's request is answered with result 1.
			byte[] answer = ("{\"response\":0,\"result\":" + (path.contains("=R") ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
			// The exact body length is sent, so the client reads the whole JSON answer.
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		service.start();
		RegistrationDto registration = new RegistrationDto();
		registration.setIp("terminal1");
		registration.setWsHost("localhost");
		registration.setWsPort(service.getAddress().getPort());
		// Saved after the server has started, so the port stored is the one it listens on.
		save(registration);
	}

	@AfterClass
	public static void stop() {
		// Stops at once, with no delay for open exchanges.
		service.stop(0);
	}

	@Test
	public void aScannedIdIsRegisteredAtTheService() {
		// The host name "terminal1" matches the ip saved in the registration entry.
		Registration registration = open(new Registration(), "terminal1");
		type(registration, "4711");
		key(registration, "ENTER");

		// The collected paths serve as the failure message, so a mismatch shows every request
		// made.
		assertTrue(requests.toString(), requests.toString().endsWith("/ws_registration/RegistrationID=4711"));
		assertEquals("Registrierung Anfang", registration.get("registrationId"));
		assertEquals("WELCOME", registration.getCurrentState());
	}
}

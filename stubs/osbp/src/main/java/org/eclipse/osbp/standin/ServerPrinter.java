/*
 * Stand-in for the server's printer, on which a report view prints its rendered PDF. The printer is a device that can't be
 * had here: it records each print job, the job's PDF as one file in the folder of the setting osbp.printer.dir (system
 * property; default "printer" in the temporary folder).
 */
package org.eclipse.osbp.standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ServerPrinter {
	private static final Logger LOGGER = LoggerFactory.getLogger(ServerPrinter.class);

	private ServerPrinter() {
	}

	/** Prints the PDF document as a job of the name; the job's file, or null when the printer can't take it. */
	public static Path print(String name, InputStream pdf) {
		Path folder = Paths.get(System.getProperty("osbp.printer.dir", Paths.get(System.getProperty("java.io.tmpdir"), "printer").toString()));
		try (InputStream in = pdf) {
			Files.createDirectories(folder);
			Path job = folder.resolve(name + "-" + UUID.randomUUID() + ".pdf");
			Files.copy(in, job);
			LOGGER.info("printed {}", job);
			return job;
		} catch (IOException e) {
			LOGGER.error("{} can't be printed: {}", name, e.toString());
			return null;
		}
	}
}

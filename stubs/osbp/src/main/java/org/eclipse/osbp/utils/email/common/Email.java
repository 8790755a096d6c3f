// Stand-in for the host platform's e-mail sender. No mail server can be had here, so send() hands the message to
// a pickup directory, as a mail server's pickup service reads it: one RFC 822 file per message in the folder of the
// setting org.eclipse.osbp.utils.email.outbox (system property; default "outbox" in the temporary folder).
package org.eclipse.osbp.utils.email.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

public class Email {
	private String from = System.getProperty("org.eclipse.osbp.utils.email.from", "admin@localhost");
	private String to;
	private String subject;
	private String body;

	public String getFrom() {
		return from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/** Writes the message as an HTML mail into the pickup directory; the file's path, or null when it can't be written. */
	public Path send() {
		Path outbox = Paths.get(System.getProperty("org.eclipse.osbp.utils.email.outbox",
				Paths.get(System.getProperty("java.io.tmpdir"), "outbox").toString()));
		String message = "From: " + from + "\r\nTo: " + to + "\r\nSubject: " + subject + "\r\nDate: "
				+ DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now())
				+ "\r\nMIME-Version: 1.0\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n" + body + "\r\n";
		try {
			Files.createDirectories(outbox);
			return Files.write(outbox.resolve(UUID.randomUUID() + ".eml"), message.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			return null;
		}
	}
}

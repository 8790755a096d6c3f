/*
 * Status block of a response: a numeric code, a message, a type and a correlation id.
 */
package net.pelnono.app.bdi.ex.webservice.entities;

public class Feedback {
	 public int Code;
	 public String Message;
	 public String type;
	 public String  CorrelationId;
}

/*
 * Parent of every response wrapper here, giving each the same BID_Feedback status field.
 */
package net.pelnono.app.bdi.ex.webservice.entities;

public class FeedbackBase {
	public Feedback BID_Feedback;
}

// Stand-in for the partner's schema type ErrorFeedbackCT (xjc-style JAXB class).
package de.garmebex.vss.vss2.schemas._2_3.errorfeedback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorFeedbackCT", propOrder = {"fileName", "failedMessage"})
public class ErrorFeedbackCT {
	@XmlElement(name = "FileName")
	protected String fileName;
	@XmlElement(name = "FailedMessage")
	protected List<FailedMessage> failedMessage;

	public String getFileName() {
		return fileName;
	}

	public List<FailedMessage> getFailedMessage() {
		if (failedMessage == null) {
			failedMessage = new ArrayList<FailedMessage>();
		}
		return failedMessage;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {"messageNumber", "errorItem"})
	public static class FailedMessage {
		@XmlElement(name = "MessageNumber")
		protected BigDecimal messageNumber;
		@XmlElement(name = "ErrorItem")
		protected List<ErrorItemCT> errorItem;

		public BigDecimal getMessageNumber() {
			return messageNumber;
		}

		public List<ErrorItemCT> getErrorItem() {
			if (errorItem == null) {
				errorItem = new ArrayList<ErrorItemCT>();
			}
			return errorItem;
		}
	}
}

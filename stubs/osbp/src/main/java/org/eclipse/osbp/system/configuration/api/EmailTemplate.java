// Stand-in for the host platform's e-mail template bean.
package org.eclipse.osbp.system.configuration.api;

public class EmailTemplate {
	private String subject;
	private String localeTag;
	private String body;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getLocaleTag() {
		return localeTag;
	}

	public void setLocaleTag(String localeTag) {
		this.localeTag = localeTag;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}

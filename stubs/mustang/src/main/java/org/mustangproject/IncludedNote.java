// Stand-in for the e-invoice library class IncludedNote, written from its callers: a note with its subject code.
package org.mustangproject;

public class IncludedNote {
	private final String content;
	private final String subjectCode;

	public IncludedNote(String content, String subjectCode) {
		this.content = content;
		this.subjectCode = subjectCode;
	}

	public String getContent() {
		return content;
	}

	public String getSubjectCode() {
		return subjectCode;
	}
}

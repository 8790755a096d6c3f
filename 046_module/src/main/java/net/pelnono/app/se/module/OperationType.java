/*
 * Lists operations, each with a full name used for lookup and a descriptor used in export
 * filenames; fromName turns a name string back into its constant.
 */
package net.pelnono.app.se.module;

enum OperationType {
	START_TRANSACTION("StartTransaction", "Start"), UPDATE_TRANSACTION("UpdateTransaction", "Update"),
	FINISH_TRANSACTION("FinishTransaction","Finish"), INITIALIZE("Initialize","Initialize"), UPDATE_TIME("UpdateTime","UpdateTime"),
	DISABLE_SECURE_ELEMENT("DisableSecureElement","DisableSecureElement"),
	AUTHENTICATE_USER("AuthenticateUser","AuthenticateUser"),
	LOG_OUT("LogOut","LogOut"), UNBLOCK_USER("UnblockUser","UnblockUser");

	private final String nameAsString;
	private final String exportFilenameDescriptor;

	/**
	 * Only the three transaction operations have a shorter descriptor, for example
	 * StartTransaction gives Start.
	 */
	OperationType(String name, String exportFilenameDescriptor) {
		this.nameAsString = name;
		this.exportFilenameDescriptor = exportFilenameDescriptor;
	}

	public String getName() {
		return this.nameAsString;
	}

	public String getExportFilenameDescriptor() {
		return this.exportFilenameDescriptor;
	}

	/**
	 * Matches the full name exactly and case-sensitively, never the descriptor; returns null when
	 * nothing matches.
	 */
	public static OperationType fromName(String name) {
		for (OperationType type : OperationType.values()) {
			if (type.nameAsString.equals(name)) {
				return type;
			}
		}
		return null;
	}
}

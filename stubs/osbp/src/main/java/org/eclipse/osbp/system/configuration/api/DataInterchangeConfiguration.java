// Stand-in for the host platform's settings of one data interchange: file names, block sizes, superindex and report location.
package org.eclipse.osbp.system.configuration.api;

public class DataInterchangeConfiguration {
	private String importFilename;
	private String exportFilename;
	private int importBlocksize;
	private int exportBlocksize;
	private boolean omitSuperindex;
	private String reportFileLocation;

	public String getImportFilename() {
		return importFilename;
	}

	public void setImportFilename(String importFilename) {
		this.importFilename = importFilename;
	}

	public String getExportFilename() {
		return exportFilename;
	}

	public void setExportFilename(String exportFilename) {
		this.exportFilename = exportFilename;
	}

	public int getImportBlocksize() {
		return importBlocksize;
	}

	public void setImportBlocksize(int importBlocksize) {
		this.importBlocksize = importBlocksize;
	}

	public int getExportBlocksize() {
		return exportBlocksize;
	}

	public void setExportBlocksize(int exportBlocksize) {
		this.exportBlocksize = exportBlocksize;
	}

	public boolean isOmitSuperindex() {
		return omitSuperindex;
	}

	public void setOmitSuperindex(boolean omitSuperindex) {
		this.omitSuperindex = omitSuperindex;
	}

	public String getReportFileLocation() {
		return reportFileLocation;
	}

	public void setReportFileLocation(String reportFileLocation) {
		this.reportFileLocation = reportFileLocation;
	}
}

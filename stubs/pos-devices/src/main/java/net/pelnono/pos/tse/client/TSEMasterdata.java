// Stand-in for the TSE client library's master data of a TSE.
package net.pelnono.pos.tse.client;

public class TSEMasterdata {
	private final String serialNumber;
	private final String signatureAlgorithm;
	private final String publicKeyBase64;
	private final String certificateBase64;

	TSEMasterdata(String serialNumber, String signatureAlgorithm, String publicKeyBase64, String certificateBase64) {
		this.serialNumber = serialNumber;
		this.signatureAlgorithm = signatureAlgorithm;
		this.publicKeyBase64 = publicKeyBase64;
		this.certificateBase64 = certificateBase64;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSignatureAlgorithm() {
		return signatureAlgorithm;
	}

	/** The TSE's log messages carry their time as ASN.1 UTCTime. */
	public String getTimeFormat() {
		return "utcTime";
	}

	public String getProcessDataEncoding() {
		return "UTF-8";
	}

	public String getPublicKeyBase64() {
		return publicKeyBase64;
	}

	public String getCertificateBase64() {
		return certificateBase64;
	}
}

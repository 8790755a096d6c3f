/*
 * Enumerates request verbs, including SOAP, file and FTP transfer variants.
 */
package net.pelnono.app.bdi.ex.model.dtos;

public enum EHTTPVerb {

	GET,
	PUT,
	POST,
	DELETE,
	SOAPPUT,
	FILEGET,
	FTPGET,
	FTPPUT
}

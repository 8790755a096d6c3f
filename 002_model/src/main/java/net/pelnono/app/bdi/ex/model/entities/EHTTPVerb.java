package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 * Describes the type of http request can be done
 */
public enum EHTTPVerb {
	//Get data
	GET,
	//Update the table on the server (SOAP Update )
	PUT,
	//Insert into table (SOAP Update) 
	POST,
	// Delete
	DELETE,
	// Update via SOAP
	SOAPPUT,
	// HTTP Get of File Content,
	FILEGET,
	//FTP Get of File Content,
	FTPGET,
	//FTP PUT of generated XML-Content
	FTPPUT
}

package net.pelnono.app.bdi.ex.model.entities;

/**
 * Kept on each OSInterchangeHead as requestType to say how much data a request transports.
 */
public enum ERequestType {
	//The content of the requested table will completely be sent (if the client-site has to complete clear the table first)
	COMPLETE,
	//only the changes after the last request (has be transported as a response to a request) will be sent
	DELTA,
	//like DELTA but without transporting the COMPLETE - use only in safe scenarios
	DELTA_WITHOUT_COMPLETE,
	
}

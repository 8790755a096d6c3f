package net.pelnono.app.bdi.ex.webservice;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

// Funktion zum Konvertieren von Liste im Payload ins DTO-Format
public interface ConvertFunction {
	/**
	 * Callback that maps one payload entry into a DTO; the result is typed Object, so the caller
	 * has to cast it.
	 */
	public Object convert2DTO(BIDBaseEntry payload, OSInterchangeHeadDto headData, Object payloadData);
}

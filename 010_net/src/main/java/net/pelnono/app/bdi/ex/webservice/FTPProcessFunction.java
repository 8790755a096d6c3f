/*
 * A callback that handles one fetched file's bytes and name for a journal head entry and returns
 * the resulting interchange status.
 */
package net.pelnono.app.bdi.ex.webservice;

import net.pelnono.app.bdi.ex.model.dtos.EInterchangeStatus;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;

// Funktion zum Verarbeiten von FTP-Dateien
public interface FTPProcessFunction {
	public EInterchangeStatus process(long journalID, OSInterchangeHeadDto headData, Object headEntry, byte[] fileContentByte,String fileName);
}

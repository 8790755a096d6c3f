/*
 * Single-method callback that persists a BIDBaseEntry together with an OSInterchangeHeadDto and an
 * untyped extra object.
 */
package net.pelnono.app.bdi.ex.webservice;

import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public interface PersistFunction {
	public void persist(BIDBaseEntry entry, OSInterchangeHeadDto so, Object obj);
}

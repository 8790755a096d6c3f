/*
 * Fits User2Dto and User2 into the generic DTO service, supplying both classes, the businessdata
 * unit and the id getter.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.User2Dto;
import net.pelnono.app.it.model.entities.User2;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link User2} on the "businessdata" persistence unit.
 */
public class User2DtoService extends AbstractDTOService<User2Dto, User2> {

	public User2DtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<User2Dto> getDtoClass() {
		return User2Dto.class;
	}

	@Override
	public Class<User2> getEntityClass() {
		return User2.class;
	}

	@Override
	public Object getId(User2Dto dto) {
		// The key is id, not userId.
		return dto.getId();
	}
}

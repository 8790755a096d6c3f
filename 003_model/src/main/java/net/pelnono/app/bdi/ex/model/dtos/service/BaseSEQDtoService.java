package net.pelnono.app.bdi.ex.model.dtos.service;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseSEQDto;
import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link BaseSEQ}.
 */
@SuppressWarnings("all")
public class BaseSEQDtoService extends AbstractDTOService<BaseSEQDto, BaseSEQ> {
	/**
	 * Returns the dto class for dto {@link BaseSEQDto}.
	 */
	@Override
	public Class<BaseSEQDto> getDtoClass() {
		return BaseSEQDto.class;
	}

	/**
	 * Returns the entity class for entity {@link BaseSEQ}.
	 */
	@Override
	public Class<BaseSEQ> getEntityClass() {
		return BaseSEQ.class;
	}

	/**
	 * Returns the id of the given dto specified by the dto's {@link BaseSEQDto}
	 * field {@link BaseSEQDto#id}.
	 */
	@Override
	public Object getId(BaseSEQDto dto) {
		// A null dto throws NullPointerException here. The id is returned exactly as the dto holds
		// it, so it may be null if the dto has no id yet.
		return dto.getId();
	}
}

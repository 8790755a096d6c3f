/*
 * Sets up the generic DTO service for SupplierDto and Supplier, naming their classes, the
 * businessdata unit and how an id is read.
 */
package net.pelnono.app.it.model.dtos.service;

import net.pelnono.app.it.model.dtos.SupplierDto;
import net.pelnono.app.it.model.entities.Supplier;

import org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService;

/**
 * Service class for entity {@link Supplier} on the "businessdata" persistence unit.
 */
public class SupplierDtoService extends AbstractDTOService<SupplierDto, Supplier> {

	public SupplierDtoService() {
		setPersistenceId("businessdata");
	}

	@Override
	public Class<SupplierDto> getDtoClass() {
		return SupplierDto.class;
	}

	@Override
	public Class<Supplier> getEntityClass() {
		return Supplier.class;
	}

	@Override
	public Object getId(SupplierDto dto) {
		// The DTO's id is used as the key, unchanged.
		return dto.getId();
	}
}

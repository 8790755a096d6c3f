/*
 * Pairs the Voucher entity with VoucherDto for the generic AbstractDTOService base, supplying both
 * class objects, the "businessdata" persistence id fixed at construction, and an id accessor for
 * DTOs.
 */
package net.pelnono.app.pos.common.dtos.service;

public class VoucherDtoService
		extends
		org.eclipse.osbp.dsl.dto.lib.services.impl.AbstractDTOService<net.pelnono.app.pos.common.dtos.VoucherDto, net.pelnono.app.pos.common.entities.Voucher> {

	public VoucherDtoService() {
		setPersistenceId("businessdata");
	}

	public java.lang.Class<net.pelnono.app.pos.common.dtos.VoucherDto> getDtoClass() {
		return net.pelnono.app.pos.common.dtos.VoucherDto.class;
	}

	public java.lang.Class<net.pelnono.app.pos.common.entities.Voucher> getEntityClass() {
		return net.pelnono.app.pos.common.entities.Voucher.class;
	}

	@Override
	public Object getId(net.pelnono.app.pos.common.dtos.VoucherDto dto) {
		// The id is taken from the DTO's own getter, so a null dto throws NullPointerException.
		return dto.getId();
	}

}

/*
 * Copies two long values, partnerId and partnerILN, between a BID_B_Seller entity and a
 * BID_B_SellerDto. mapToDTO writes them to the DTO and mapToEntity writes them to the entity, each
 * through a protected per-field method that returns the value unchanged. The IMapperAccess field
 * backs only the two mapper lookup helpers and is set and cleared by the bind and unbind methods.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_SellerDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_Seller;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

@SuppressWarnings("all")
public class BID_B_SellerDtoMapper<DTO extends BID_B_SellerDto, ENTITY extends BID_B_Seller> implements IMapper<DTO, ENTITY> {
	/**
	 * Null until bound and after unbinding; the lookup helpers throw NullPointerException in that
	 * state.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_B_Seller createEntity() {
		return new BID_B_Seller();
	}

	public BID_B_SellerDto createDto() {
		return new BID_B_SellerDto();
	}

	public void mapToDTO(final BID_B_SellerDto dto, final BID_B_Seller in, final MappingContext context) {

		// A null context stops the call with IllegalArgumentException before the DTO changes.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// A null dto fails here with NullPointerException, before any field is copied.
		dto.initialize(in);

		dto.setPartnerId(toDto_partnerId(in, context));

		dto.setPartnerILN(toDto_partnerILN(in, context));

	}

	public void mapToEntity(final BID_B_SellerDto dto, final BID_B_Seller in, final MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// Both ids are primitive longs read from the DTO, so each copy is by value and never null.
		in.setPartnerId(toEntity_partnerId(dto, in, context));

		in.setPartnerILN(toEntity_partnerILN(dto, in, context));

	}

	/**
	 ** target=partnerId, expression=java(in.getPartnerId())
	 **/
	protected long toDto_partnerId(final BID_B_Seller in, final MappingContext context) {

		return in.getPartnerId();

	}

	/**
	 ** target=partnerId, expression=java(in.getPartnerId())
	 **/
	protected long toEntity_partnerId(final BID_B_SellerDto in, final BID_B_Seller parentEntity,
			final MappingContext context) {

		return in.getPartnerId();

	}

	/**
	 ** target=partnerILN, expression=java(in.getPartnerILN())
	 **/
	protected long toDto_partnerILN(final BID_B_Seller in, final MappingContext context) {

		return in.getPartnerILN();

	}

	/**
	 ** target=partnerILN, expression=java(in.getPartnerILN())
	 **/
	protected long toEntity_partnerILN(final BID_B_SellerDto in, final BID_B_Seller parentEntity,
			final MappingContext context) {

		return in.getPartnerILN();

	}

	/**
	 * Always throws UnsupportedOperationException; with no id attribute there is nothing to hash.
	 */
	public String createDtoHash(Object dto) {
		throw new UnsupportedOperationException("No id attribute available");
	}

	public String createEntityHash(Object entity) {
		throw new UnsupportedOperationException("No id attribute available");
	}
}

/*
 * Copies eight values between a BID_B_ShipTo entity and a BID_B_ShipToDto: the long partnerId and
 * partnerILN, then two name lines, street, country code, postal code and city as strings. mapToDTO
 * fills the DTO from the entity and mapToEntity fills the entity from the DTO, in the same field
 * order. Each value passes unchanged through one protected toDto_ or toEntity_ method. The
 * IMapperAccess stored by bindMapperAccess and cleared by unbindMapperAccess is used only by the
 * two mapper lookup helpers, and both hash methods throw.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_ShipToDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_ShipTo;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

@SuppressWarnings("all")
public class BID_B_ShipToDtoMapper<DTO extends BID_B_ShipToDto, ENTITY extends BID_B_ShipTo> implements IMapper<DTO, ENTITY> {
	/**
	 * Null before binding and after unbinding, and in that state either lookup helper throws
	 * NullPointerException.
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

	/**
	 * Clears the field whatever access is passed in, so lookups fail until the next bind.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	/**
	 * Returns a new entity with no fields set by this mapper; mapToEntity is what fills it.
	 */
	public BID_B_ShipTo createEntity() {
		return new BID_B_ShipTo();
	}

	public BID_B_ShipToDto createDto() {
		return new BID_B_ShipToDto();
	}

	public void mapToDTO(final BID_B_ShipToDto dto, final BID_B_ShipTo in, final MappingContext context) {

		// Checked before initialize or any setter, so a null context raises
		// IllegalArgumentException with the DTO untouched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// The two ids are copied first as primitive longs, and the six string fields follow.
		dto.setPartnerId(toDto_partnerId(in, context));

		dto.setPartnerILN(toDto_partnerILN(in, context));

		dto.setName1(toDto_name1(in, context));

		dto.setName2(toDto_name2(in, context));

		dto.setStreet(toDto_street(in, context));

		dto.setCountryCode(toDto_countryCode(in, context));

		dto.setPostalCode(toDto_postalCode(in, context));

		dto.setCity(toDto_city(in, context));

	}

	/**
	 * Here in names the entity being written and dto the one being read, the reverse of the
	 * toEntity_ helpers, whose in is the DTO.
	 */
	public void mapToEntity(final BID_B_ShipToDto dto, final BID_B_ShipTo in, final MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// Every setter runs without a null check here, so a null string on the DTO is passed to
		// the entity setter as is.
		in.setPartnerId(toEntity_partnerId(dto, in, context));

		in.setPartnerILN(toEntity_partnerILN(dto, in, context));

		in.setName1(toEntity_name1(dto, in, context));

		in.setName2(toEntity_name2(dto, in, context));

		in.setStreet(toEntity_street(dto, in, context));

		in.setCountryCode(toEntity_countryCode(dto, in, context));

		in.setPostalCode(toEntity_postalCode(dto, in, context));

		in.setCity(toEntity_city(dto, in, context));

	}

	/**
	 ** target=partnerId, expression=java(in.getPartnerId())
	 **/
	protected long toDto_partnerId(final BID_B_ShipTo in, final MappingContext context) {

		return in.getPartnerId();

	}

	/**
	 ** target=partnerId, expression=java(in.getPartnerId())
	 **/
	protected long toEntity_partnerId(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		// Reads the DTO only; the entity arrives as parentEntity for an override to use.
		return in.getPartnerId();

	}

	/**
	 ** target=partnerILN, expression=java(in.getPartnerILN())
	 **/
	protected long toDto_partnerILN(final BID_B_ShipTo in, final MappingContext context) {

		return in.getPartnerILN();

	}

	/**
	 ** target=partnerILN, expression=java(in.getPartnerILN())
	 **/
	protected long toEntity_partnerILN(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getPartnerILN();

	}

	/**
	 ** target=name1, expression=java(in.getName1())
	 **/
	protected String toDto_name1(final BID_B_ShipTo in, final MappingContext context) {

		return in.getName1();

	}

	/**
	 ** target=name1, expression=java(in.getName1())
	 **/
	protected String toEntity_name1(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getName1();

	}

	/**
	 ** target=name2, expression=java(in.getName2())
	 **/
	protected String toDto_name2(final BID_B_ShipTo in, final MappingContext context) {

		return in.getName2();

	}

	/**
	 ** target=name2, expression=java(in.getName2())
	 **/
	protected String toEntity_name2(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getName2();

	}

	/**
	 ** target=street, expression=java(in.getStreet())
	 **/
	protected String toDto_street(final BID_B_ShipTo in, final MappingContext context) {

		return in.getStreet();

	}

	/**
	 ** target=street, expression=java(in.getStreet())
	 **/
	protected String toEntity_street(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getStreet();

	}

	/**
	 ** target=countryCode, expression=java(in.getCountryCode())
	 **/
	protected String toDto_countryCode(final BID_B_ShipTo in, final MappingContext context) {

		return in.getCountryCode();

	}

	/**
	 ** target=countryCode, expression=java(in.getCountryCode())
	 **/
	protected String toEntity_countryCode(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		// No trimming, case change or length check happens here; for example a country code "de"
		// reaches the entity as "de".
		return in.getCountryCode();

	}

	/**
	 ** target=postalCode, expression=java(in.getPostalCode())
	 **/
	protected String toDto_postalCode(final BID_B_ShipTo in, final MappingContext context) {

		return in.getPostalCode();

	}

	/**
	 ** target=postalCode, expression=java(in.getPostalCode())
	 **/
	protected String toEntity_postalCode(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getPostalCode();

	}

	/**
	 ** target=city, expression=java(in.getCity())
	 **/
	protected String toDto_city(final BID_B_ShipTo in, final MappingContext context) {

		return in.getCity();

	}

	/**
	 ** target=city, expression=java(in.getCity())
	 **/
	protected String toEntity_city(final BID_B_ShipToDto in, final BID_B_ShipTo parentEntity,
			final MappingContext context) {

		return in.getCity();

	}

	/**
	 * Always throws UnsupportedOperationException because the type has no id attribute to hash.
	 */
	public String createDtoHash(Object dto) {
		throw new UnsupportedOperationException("No id attribute available");
	}

	/**
	 * The entity variant throws the same way, so neither side can be keyed through this mapper.
	 */
	public String createEntityHash(Object entity) {
		throw new UnsupportedOperationException("No id attribute available");
	}
}

/*
 * Copies eight values between a BID_B_PT entity and a BID_B_PTDto: net and discount due days,
 * dates and times, plus a discount percentage and amount. mapToDTO fills the DTO from the entity
 * and mapToEntity fills the entity from the DTO, each after a null-context check and an initialize
 * call. Each value passes through one protected toDto_ or toEntity_ method that returns it
 * unchanged. The IMapperAccess, kept in one field between bindMapperAccess and unbindMapperAccess,
 * serves only the two lookup helpers. Both hash methods throw.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.math.BigDecimal;
import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_B_PTDto;
import net.pelnono.app.bdi.ex.model.entities.BID_B_PT;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;

@SuppressWarnings("all")
public class BID_B_PTDtoMapper<DTO extends BID_B_PTDto, ENTITY extends BID_B_PT> implements IMapper<DTO, ENTITY> {
	/**
	 * Must be bound before getToDtoMapper or getToEntityMapper is called; while it is null, either
	 * helper throws NullPointerException.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.<D, E>getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(final Class<D> dtoClass, final Class<E> entityClass) {
		return mapperAccess.<D, E>getToEntityMapper(dtoClass, entityClass);
	}

	/**
	 * A second bind simply replaces the first; nothing is released.
	 */
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	public BID_B_PT createEntity() {
		return new BID_B_PT();
	}

	public BID_B_PTDto createDto() {
		return new BID_B_PTDto();
	}

	public void mapToDTO(final BID_B_PTDto dto, final BID_B_PT in, final MappingContext context) {

		// A null context raises IllegalArgumentException before the DTO is initialized or any
		// field is set.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		// Values of three types cross here unchanged: BigDecimal for the day counts, percentage
		// and amount, Date for the two due dates, and int for the two due times.
		dto.setNetDueDays(toDto_netDueDays(in, context));

		dto.setNetDueDate(toDto_netDueDate(in, context));

		dto.setNetDueTime(toDto_netDueTime(in, context));

		dto.setDiscountDueDays(toDto_discountDueDays(in, context));

		dto.setDiscountDueDate(toDto_discountDueDate(in, context));

		dto.setDiscountDueTime(toDto_discountDueTime(in, context));

		dto.setDiscountPercentage(toDto_discountPercentage(in, context));

		dto.setDiscountAmount(toDto_discountAmount(in, context));

	}

	/**
	 * The target is the entity parameter named in and dto is only read; all eight setters run even
	 * when a DTO value is null.
	 */
	public void mapToEntity(final BID_B_PTDto dto, final BID_B_PT in, final MappingContext context) {

		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(in);

		in.setNetDueDays(toEntity_netDueDays(dto, in, context));

		in.setNetDueDate(toEntity_netDueDate(dto, in, context));

		in.setNetDueTime(toEntity_netDueTime(dto, in, context));

		in.setDiscountDueDays(toEntity_discountDueDays(dto, in, context));

		in.setDiscountDueDate(toEntity_discountDueDate(dto, in, context));

		in.setDiscountDueTime(toEntity_discountDueTime(dto, in, context));

		in.setDiscountPercentage(toEntity_discountPercentage(dto, in, context));

		in.setDiscountAmount(toEntity_discountAmount(dto, in, context));

	}

	/**
	 ** target=netDueDays, expression=java(in.getNetDueDays())
	 **/
	protected BigDecimal toDto_netDueDays(final BID_B_PT in, final MappingContext context) {

		// No rounding or rescaling happens here, so a value such as 30.00 keeps scale 2, and
		// BigDecimal.equals treats it as different from 30.
		return in.getNetDueDays();

	}

	/**
	 ** target=netDueDays, expression=java(in.getNetDueDays())
	 **/
	protected BigDecimal toEntity_netDueDays(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getNetDueDays();

	}

	/**
	 ** target=netDueDate, expression=java(in.getNetDueDate())
	 **/
	protected Date toDto_netDueDate(final BID_B_PT in, final MappingContext context) {

		// The Date reference the getter returns is handed straight to the DTO setter, with no
		// time-zone or truncation step in this method.
		return in.getNetDueDate();

	}

	/**
	 ** target=netDueDate, expression=java(in.getNetDueDate())
	 **/
	protected Date toEntity_netDueDate(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getNetDueDate();

	}

	/**
	 ** target=netDueTime, expression=java(in.getNetDueTime())
	 **/
	protected int toDto_netDueTime(final BID_B_PT in, final MappingContext context) {

		// A primitive int, so a due time can never be null in transit; 0 passes through as 0.
		return in.getNetDueTime();

	}

	/**
	 ** target=netDueTime, expression=java(in.getNetDueTime())
	 **/
	protected int toEntity_netDueTime(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getNetDueTime();

	}

	/**
	 ** target=discountDueDays, expression=java(in.getDiscountDueDays())
	 **/
	protected BigDecimal toDto_discountDueDays(final BID_B_PT in, final MappingContext context) {

		return in.getDiscountDueDays();

	}

	/**
	 ** target=discountDueDays, expression=java(in.getDiscountDueDays())
	 **/
	protected BigDecimal toEntity_discountDueDays(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getDiscountDueDays();

	}

	/**
	 ** target=discountDueDate, expression=java(in.getDiscountDueDate())
	 **/
	protected Date toDto_discountDueDate(final BID_B_PT in, final MappingContext context) {

		return in.getDiscountDueDate();

	}

	/**
	 ** target=discountDueDate, expression=java(in.getDiscountDueDate())
	 **/
	protected Date toEntity_discountDueDate(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getDiscountDueDate();

	}

	/**
	 ** target=discountDueTime, expression=java(in.getDiscountDueTime())
	 **/
	protected int toDto_discountDueTime(final BID_B_PT in, final MappingContext context) {

		return in.getDiscountDueTime();

	}

	/**
	 ** target=discountDueTime, expression=java(in.getDiscountDueTime())
	 **/
	protected int toEntity_discountDueTime(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getDiscountDueTime();

	}

	/**
	 ** target=discountPercentage, expression=java(in.getDiscountPercentage())
	 **/
	protected BigDecimal toDto_discountPercentage(final BID_B_PT in, final MappingContext context) {

		// Passed through as is; for example 2.5 stays 2.5 and is not turned into a fraction such
		// as 0.025 by this mapper.
		return in.getDiscountPercentage();

	}

	/**
	 ** target=discountPercentage, expression=java(in.getDiscountPercentage())
	 **/
	protected BigDecimal toEntity_discountPercentage(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getDiscountPercentage();

	}

	/**
	 ** target=discountAmount, expression=java(in.getDiscountAmount())
	 **/
	protected BigDecimal toDto_discountAmount(final BID_B_PT in, final MappingContext context) {

		// The amount is returned with no link to discountPercentage; neither value is derived from
		// the other here.
		return in.getDiscountAmount();

	}

	/**
	 ** target=discountAmount, expression=java(in.getDiscountAmount())
	 **/
	protected BigDecimal toEntity_discountAmount(final BID_B_PTDto in, final BID_B_PT parentEntity,
			final MappingContext context) {

		return in.getDiscountAmount();

	}

	/**
	 * Always throws UnsupportedOperationException, as the type has no id attribute from which a
	 * hash could be built.
	 */
	public String createDtoHash(Object dto) {
		throw new UnsupportedOperationException("No id attribute available");
	}

	public String createEntityHash(Object entity) {
		throw new UnsupportedOperationException("No id attribute available");
	}
}

/*
 * Converts sales report request extension fields between entity and transfer object; each carries
 * a name and value pair plus id, ccid and processed flag. Both directions check the context,
 * register the target under a hash key and copy the five scalar fields. Only mapToEntity also sets
 * the owning request item, and only if the DTO marks it resolved. That item comes from the
 * context, then from the entity manager by id, or is built by the item mapper taken from the bound
 * IMapperAccess.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestExtensionFieldDto;
import net.pelnono.app.bdi.ex.model.dtos.BID_SalesReportRequestItemDto;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestExtensionField;
import net.pelnono.app.bdi.ex.model.entities.BID_SalesReportRequestItem;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_SalesReportRequestExtensionFieldDtoMapper<DTO extends BID_SalesReportRequestExtensionFieldDto, ENTITY extends BID_SalesReportRequestExtensionField>
		implements IMapper<DTO, ENTITY> {

	/**
	 * Needed only when a resolved, non-null request item must be mapped; otherwise mapping runs
	 * with it unbound.
	 */
	private IMapperAccess mapperAccess;

	protected <D, E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}

	protected <D, E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}

	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}

	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BID_SalesReportRequestExtensionField createEntity() {
		return new BID_SalesReportRequestExtensionField();
	}

	@Override
	public BID_SalesReportRequestExtensionFieldDto createDto() {
		return new BID_SalesReportRequestExtensionFieldDto();
	}

	/**
	 * Copies only the five scalar fields; the DTO's request item is never set here. A null context
	 * throws before any change.
	 */
	@Override
	public void mapToDTO(BID_SalesReportRequestExtensionFieldDto dto, BID_SalesReportRequestExtensionField entity,
			MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		context.register(createDtoHash(entity), dto);

		dto.setId(toDto_id(entity, context));
		dto.setCcid(toDto_ccid(entity, context));
		dto.setProcessed(toDto_processed(entity, context));
		dto.setFieldName(toDto_fieldName(entity, context));
		dto.setFieldValue(toDto_fieldValue(entity, context));
	}

	@Override
	public void mapToEntity(BID_SalesReportRequestExtensionFieldDto dto, BID_SalesReportRequestExtensionField entity,
			MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registered before the request item is resolved, so if that nested mapping comes back to
		// this DTO it finds this entity under the same key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		entity.setId(toEntity_id(dto, entity, context));
		entity.setCcid(toEntity_ccid(dto, entity, context));
		entity.setProcessed(toEntity_processed(dto, entity, context));
		entity.setFieldName(toEntity_fieldName(dto, entity, context));
		entity.setFieldValue(toEntity_fieldValue(dto, entity, context));
		// An unresolved request item leaves the entity's current link alone and skips the mapper
		// lookup.
		if ((dto.is$$requestItemResolved())) {
			entity.setRequestItem(toEntity_requestItem(dto, entity, context));
		}
	}

	/**
	 * Each pair below returns the source value unchanged; parentEntity and context are unused by
	 * these copiers.
	 */
	protected String toDto_id(BID_SalesReportRequestExtensionField in, MappingContext context) {

		return in.getId();
	}

	protected String toEntity_id(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {

		return in.getId();
	}

	protected long toDto_ccid(BID_SalesReportRequestExtensionField in, MappingContext context) {

		return in.getCcid();
	}

	protected long toEntity_ccid(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {

		return in.getCcid();
	}

	protected boolean toDto_processed(BID_SalesReportRequestExtensionField in, MappingContext context) {

		return in.getProcessed();
	}

	protected boolean toEntity_processed(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {

		return in.getProcessed();
	}

	protected String toDto_fieldName(BID_SalesReportRequestExtensionField in, MappingContext context) {

		return in.getFieldName();
	}

	protected String toEntity_fieldName(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {

		return in.getFieldName();
	}

	protected String toDto_fieldValue(BID_SalesReportRequestExtensionField in, MappingContext context) {

		return in.getFieldValue();
	}

	protected String toEntity_fieldValue(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {

		return in.getFieldValue();
	}

	/**
	 * Returns null for a null request item, and mapToEntity then writes that null to the entity.
	 * Otherwise it reuses an entity registered in the context, then one loaded by id from the
	 * entity manager, and only as a last resort creates and fills a new one.
	 */
	protected BID_SalesReportRequestItem toEntity_requestItem(BID_SalesReportRequestExtensionFieldDto in,
			BID_SalesReportRequestExtensionField parentEntity, MappingContext context) {
		if (in.getRequestItem() != null) {
			// The mapper is chosen by the runtime class of the item DTO; none found raises an
			// IllegalStateException.
			IMapper<BID_SalesReportRequestItemDto, BID_SalesReportRequestItem> mapper = getToEntityMapper(
					(Class<BID_SalesReportRequestItemDto>) in.getRequestItem().getClass(), BID_SalesReportRequestItem.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			BID_SalesReportRequestItem entity = null;
			entity = (BID_SalesReportRequestItem) context.get(mapper.createEntityHash(in.getRequestItem()));
			if (entity != null) {
				return entity;
			}

			// A found entity is registered under the item DTO's key for later lookups in this run;
			// the item DTO's field values are not applied to it.
			entity = (BID_SalesReportRequestItem) context.findEntityByEntityManager(BID_SalesReportRequestItem.class,
					in.getRequestItem().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getRequestItem()), entity);
				return entity;
			}

			entity = (BID_SalesReportRequestItem) mapper.createEntity();

			// The item DTO's field values reach an entity only on this path, where it is newly
			// created.
			mapper.mapToEntity(in.getRequestItem(), entity, context);

			return entity;

		}
		return null;
	}

	/**
	 * Key from the DTO class and the given object; mapToDTO passes the entity.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SalesReportRequestExtensionFieldDto.class, in);
	}

	/**
	 * Key from the entity class and the given object; mapToEntity passes the DTO so its
	 * registration matches lookups made from a DTO.
	 */
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_SalesReportRequestExtensionField.class, in);
	}

}

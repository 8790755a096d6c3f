package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CustomersMandatoryGroupDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementDto;
import net.pelnono.app.pos.common.dtos.MandatorySupplementGroupDto;
import net.pelnono.app.pos.common.dtos.ProductsMandatoryGroupDto;
import net.pelnono.app.pos.common.entities.CustomersMandatoryGroup;
import net.pelnono.app.pos.common.entities.MandatorySupplement;
import net.pelnono.app.pos.common.entities.MandatorySupplementGroup;
import net.pelnono.app.pos.common.entities.ProductsMandatoryGroup;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The Class MandatorySupplementGroupDtoMapper. This class is used to convert a
 * MandatorySupplementGroupDto to a MandatorySupplementGroup and vice versa
 * inclusive all the DTO to entity references.
 * 
 * @param <DTO>
 *            The type of the MandatorySupplementGroupDto
 * @param <ENTITY>
 *            The type of the MandatorySupplementGroup
 * 
 */
public class MandatorySupplementGroupDtoMapper<DTO extends MandatorySupplementGroupDto, ENTITY extends MandatorySupplementGroup>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public MandatorySupplementGroup createEntity() {
		return new MandatorySupplementGroup();
	}

	@Override
	public MandatorySupplementGroupDto createDto() {
		return new MandatorySupplementGroupDto();
	}

	@Override
	public void mapToDTO(MandatorySupplementGroupDto dto, MandatorySupplementGroup entity, MappingContext context) {
		// The context carries the identity registry used below, so mapping cannot proceed without
		// it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The DTO is keyed by a hash of the entity and registered before the base attributes are
		// mapped, so a repeated visit to the same entity during this pass resolves to this DTO.
		context.register(createDtoHash(entity), dto);

		// map all the attributes
		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
		dto.setConditional(toDto_conditional(entity, context));
	}

	@Override
	public void mapToEntity(MandatorySupplementGroupDto dto, MandatorySupplementGroup entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// The entity is registered before the base class and the child collections are mapped. Any
		// nested mapping that asks the context for this DTO's entity hash then gets this same
		// instance instead of building a second one. The key is computed from the DTO, which
		// matches how referencing mappers look entities up: they hash the referenced DTO.
		context.register(createEntityHash(dto), entity);
		// The DTO is also recorded as the mapping root under the same key as the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);
		// map all the attributes
		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		entity.setConditional(toEntity_conditional(dto, entity, context));
		toEntity_members(dto, entity, context);
		toEntity_products(dto, entity, context);
		toEntity_customers(dto, entity, context);
	}

	/**
	 * To dto name.
	 *
	 * @param in
	 *            the MandatorySupplementGroup entity
	 * @param context
	 *            the context
	 * @return the java.lang. string
	 */
	protected java.lang.String toDto_name(net.pelnono.app.pos.common.entities.MandatorySupplementGroup in,
			MappingContext context) {
		return in.getName();
	}

	/**
	 * To entity name.
	 *
	 * @param in
	 *            the MandatorySupplementGroupDto
	 * @param parentEntity
	 *            the parent MandatorySupplementGroup entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.lang. string
	 */

	protected java.lang.String toEntity_name(MandatorySupplementGroupDto in, MandatorySupplementGroup parentEntity,
			MappingContext context) {
		return in.getName();
	}

	/**
	 * To dto conditional.
	 *
	 * @param in
	 *            the MandatorySupplementGroup entity
	 * @param context
	 *            the context
	 * @return the boolean
	 */
	protected boolean toDto_conditional(net.pelnono.app.pos.common.entities.MandatorySupplementGroup in,
			MappingContext context) {
		return in.getConditional();
	}

	/**
	 * To entity conditional.
	 *
	 * @param in
	 *            the MandatorySupplementGroupDto
	 * @param parentEntity
	 *            the parent MandatorySupplementGroup entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the boolean
	 */

	protected boolean toEntity_conditional(MandatorySupplementGroupDto in, MandatorySupplementGroup parentEntity,
			MappingContext context) {
		return in.getConditional();
	}

	/**
	 * To dto members.
	 *
	 * @param in
	 *            the MandatorySupplementGroup entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<MandatorySupplementDto> toDto_members(
			net.pelnono.app.pos.common.entities.MandatorySupplementGroup in, MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity members.
	 *
	 * @param in
	 *            the MandatorySupplementGroupDto
	 * @param parentEntity
	 *            the parent MandatorySupplementGroup entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<MandatorySupplement> toEntity_members(MandatorySupplementGroupDto in,
			MandatorySupplementGroup parentEntity, MappingContext context) {

		final IMapper<MandatorySupplementDto, MandatorySupplement> mapper;

		// The child mapper is looked up by the declared DTO class, not each child's runtime class,
		// so every member goes through the same mapper. A missing registration is treated as a
		// setup error.
		mapper = getToEntityMapper(MandatorySupplementDto.class, MandatorySupplement.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// The DTO's list is cast to IEntityMappingList without a check, so a list of another type
		// fails with ClassCastException. A null list leaves the entity's members as they are.
		// Children the list reports as added go through addToMembers, and removed ones go through
		// internalRemoveFromMembers.
		IEntityMappingList<MandatorySupplementDto> childsList = (IEntityMappingList) in.internalGetMembers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToMembers((MandatorySupplement) child1),
					child1 -> parentEntity.internalRemoveFromMembers((MandatorySupplement) child1));
		}

		// Always returns null. The result lives in the parent entity's collection, and mapToEntity
		// ignores the return value.
		return null;
	}

	/**
	 * To dto products.
	 *
	 * @param in
	 *            the MandatorySupplementGroup entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<ProductsMandatoryGroupDto> toDto_products(
			net.pelnono.app.pos.common.entities.MandatorySupplementGroup in, MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity products.
	 *
	 * @param in
	 *            the MandatorySupplementGroupDto
	 * @param parentEntity
	 *            the parent MandatorySupplementGroup entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<ProductsMandatoryGroup> toEntity_products(MandatorySupplementGroupDto in,
			MandatorySupplementGroup parentEntity, MappingContext context) {

		final IMapper<ProductsMandatoryGroupDto, ProductsMandatoryGroup> mapper;

		mapper = getToEntityMapper(ProductsMandatoryGroupDto.class, ProductsMandatoryGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Same handling as for members. A null list leaves products unchanged, and changes flow
		// through addToProducts and internalRemoveFromProducts.
		IEntityMappingList<ProductsMandatoryGroupDto> childsList = (IEntityMappingList) in.internalGetProducts();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToProducts((ProductsMandatoryGroup) child1),
					child1 -> parentEntity.internalRemoveFromProducts((ProductsMandatoryGroup) child1));
		}

		return null;
	}

	/**
	 * To dto customers.
	 *
	 * @param in
	 *            the MandatorySupplementGroup entity
	 * @param context
	 *            the context
	 * @return the java.util. list
	 */
	protected java.util.List<CustomersMandatoryGroupDto> toDto_customers(
			net.pelnono.app.pos.common.entities.MandatorySupplementGroup in, MappingContext context) {
		// NOT YET IMPLEMENTED
		return null;
	}

	/**
	 * To entity customers.
	 *
	 * @param in
	 *            the MandatorySupplementGroupDto
	 * @param parentEntity
	 *            the parent MandatorySupplementGroup entity
	 * @param context
	 *            the context in this the objects are transferred
	 * @return the java.util. list
	 */
	protected java.util.List<CustomersMandatoryGroup> toEntity_customers(MandatorySupplementGroupDto in,
			MandatorySupplementGroup parentEntity, MappingContext context) {

		final IMapper<CustomersMandatoryGroupDto, CustomersMandatoryGroup> mapper;

		mapper = getToEntityMapper(CustomersMandatoryGroupDto.class, CustomersMandatoryGroup.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		// Same handling as for members. A null list leaves customers unchanged, and changes flow
		// through addToCustomers and internalRemoveFromCustomers.
		IEntityMappingList<CustomersMandatoryGroupDto> childsList = (IEntityMappingList) in.internalGetCustomers();
		if (childsList != null) {
			childsList.mapToEntity(mapper, child1 -> parentEntity.addToCustomers((CustomersMandatoryGroup) child1),
					child1 -> parentEntity.internalRemoveFromCustomers((CustomersMandatoryGroup) child1));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		// In mapToDTO the DTO hash is built from the entity, while in mapToEntity the entity hash
		// is built from the DTO. Code that looks objects up in the context must pass the same kind
		// of argument for the lookup to hit.
		return HashUtil.createObjectWithIdHash(MandatorySupplementGroupDto.class, in);

	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(MandatorySupplementGroup.class, in);
	}
}

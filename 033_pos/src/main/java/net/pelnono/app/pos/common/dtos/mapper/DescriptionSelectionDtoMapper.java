/*
 * Copies DescriptionSelection data between entity and DTO form, building on BaseUUIDDtoMapper for
 * the inherited fields. Both directions first register the target object in the MappingContext
 * under a hash key, then let the superclass map the inherited properties, then copy the name.
 * Entity mapping also carries the DTO's sums list over to the entity. It uses the mapper
 * registered for the CashDrawerSumInOut pair and attaches or detaches each child through the
 * parent entity's own methods.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.DescriptionSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DescriptionSelectionDtoMapper<DTO extends DescriptionSelectionDto, ENTITY extends DescriptionSelection>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public DescriptionSelection createEntity() {
		return new DescriptionSelection();
	}

	@Override
	public DescriptionSelectionDto createDto() {
		return new DescriptionSelectionDto();
	}

	@Override
	public void mapToDTO(DescriptionSelectionDto dto, DescriptionSelection entity, MappingContext context) {
		// A null context is rejected before the DTO or the entity is touched.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		// Registered before the superclass and own fields are mapped, so anything reached in this
		// pass that looks up the same hash gets this dto instead of a second copy.
		context.register(createDtoHash(entity), dto);

		// mapping inherited properties
		super.mapToDTO(dto, entity, context);

		// begin mapping own properties
		dto.setName(toDto_name(entity, context));
	}

	@Override
	public void mapToEntity(DescriptionSelectionDto dto, DescriptionSelection entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);

		context.register(createEntityHash(dto), entity);
		// The same key also marks the DTO as a mapping root; both calls use createEntityHash(dto),
		// so the key is tied to the entity class.
		context.registerMappingRoot(createEntityHash(dto), dto);

		// mapping inherited properties
		super.mapToEntity(dto, entity, context);

		// begin mapping own properties
		entity.setName(toEntity_name(dto, entity, context));
		// Called only for its effect on the entity; the returned list is not assigned anywhere.
		toEntity_sums(dto, entity, context);
	}

	protected String toDto_name(DescriptionSelection in, MappingContext context) {

		String ret = null;
		ret = in.getName();
		return ret;
	}

	protected String toEntity_name(DescriptionSelectionDto in, DescriptionSelection parentEntity,
			MappingContext context) {

		String ret = null;
		ret = in.getName();
		return ret;
	}

	protected List<CashDrawerSumInOutDto> toDto_sums(DescriptionSelection in, MappingContext context) {

		return null;
	}

	protected List<CashDrawerSumInOut> toEntity_sums(DescriptionSelectionDto in, DescriptionSelection parentEntity,
			MappingContext context) {

		// Resolved by the fixed DTO and entity classes; a missing mapper stops the whole mapping
		// with IllegalStateException instead of skipping the children.
		IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = (IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut>) getToEntityMapper(
				CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}

		IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>) in
				.internalGetSums();
		// A null list leaves the entity's sums untouched; otherwise each child is mapped by the
		// child mapper and handed to the parent through the add or remove callback.
		if (childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToSums((CashDrawerSumInOut) child),
					child -> parentEntity.internalRemoveFromSums((CashDrawerSumInOut) child));
		}

		return null;
	}

	@Override
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(DescriptionSelectionDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(DescriptionSelection.class, in);
	}

}

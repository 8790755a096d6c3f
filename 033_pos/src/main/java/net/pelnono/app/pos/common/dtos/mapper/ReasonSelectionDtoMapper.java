/*
 * Copies a ReasonSelection between entity and DTO within a shared MappingContext. Each direction
 * registers its target under a class-and-id hash and runs the base mapper. It then copies name
 * through a hook. The entity direction also syncs the sums list of CashDrawerSumInOut children,
 * using the mapper registered for that pair and callbacks that add to or remove from the parent
 * entity. Sums are never copied toward the DTO by mapToDTO.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.common.dtos.ReasonSelectionDto;
import net.pelnono.app.pos.common.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.common.entities.ReasonSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ReasonSelectionDtoMapper<DTO extends net.pelnono.app.pos.common.dtos.ReasonSelectionDto, ENTITY extends net.pelnono.app.pos.common.entities.ReasonSelection> extends BaseUUIDDtoMapper<DTO, ENTITY>
		 {

	public  net.pelnono.app.pos.common.entities.ReasonSelection createEntity() {
		return new net.pelnono.app.pos.common.entities.ReasonSelection();
	}

	public  net.pelnono.app.pos.common.dtos.ReasonSelectionDto createDto() {
		return new net.pelnono.app.pos.common.dtos.ReasonSelectionDto();
	}

	public void mapToDTO(net.pelnono.app.pos.common.dtos.ReasonSelectionDto dto, net.pelnono.app.pos.common.entities.ReasonSelection entity, final MappingContext context) {
		// The context is required; without it nothing can be registered or resolved, so the call
		// stops before dto is changed.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Registered before copying so a nested lookup of the same entity hash finds this DTO
		// rather than mapping it again.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
	}

	public void mapToEntity(net.pelnono.app.pos.common.dtos.ReasonSelectionDto dto, net.pelnono.app.pos.common.entities.ReasonSelection entity, final MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// Entity and DTO share one key, derived from the ReasonSelection class and the DTO, so the
		// root of this mapping can be found again later in the same context.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		// Works by side effect on entity; the returned null is ignored.
		toEntity_sums(dto, entity, context);
	}

	protected String toDto_name(net.pelnono.app.pos.common.entities.ReasonSelection in, MappingContext context) {

		String result = in.getName();
		return result;
	}

	protected String toEntity_name(net.pelnono.app.pos.common.dtos.ReasonSelectionDto in, net.pelnono.app.pos.common.entities.ReasonSelection parentEntity, MappingContext context) {

		String result = in.getName();
		return result;
	}

	protected List<net.pelnono.app.pos.common.dtos.CashDrawerSumInOutDto> toDto_sums(net.pelnono.app.pos.common.entities.ReasonSelection in, MappingContext context) {
		return null;
	}

	protected List<net.pelnono.app.pos.common.entities.CashDrawerSumInOut> toEntity_sums(net.pelnono.app.pos.common.dtos.ReasonSelectionDto in, net.pelnono.app.pos.common.entities.ReasonSelection parentEntity,
			MappingContext context) {
		// Missing mapper for CashDrawerSumInOutDto to CashDrawerSumInOut is a setup error and
		// raises IllegalStateException.
		IMapper<CashDrawerSumInOutDto, net.pelnono.app.pos.common.entities.CashDrawerSumInOut> mapper = (IMapper<CashDrawerSumInOutDto, net.pelnono.app.pos.common.entities.CashDrawerSumInOut>) getToEntityMapper(
				CashDrawerSumInOutDto.class, net.pelnono.app.pos.common.entities.CashDrawerSumInOut.class);
		if (mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>) in.internalGetSums();
		// When the DTO holds no sums list, the entity's sums stay untouched; otherwise each change
		// is applied with addToSums or internalRemoveFromSums.
		if(childsList != null) {
			childsList.mapToEntity(mapper, child -> parentEntity.addToSums((CashDrawerSumInOut) child), child -> parentEntity.internalRemoveFromSums((CashDrawerSumInOut) child));
		}

		return null;
	}

	public String createDtoHash(Object in) {
		// DTO-side key: ReasonSelectionDto.class combined with the given object.
		String hash = HashUtil.createObjectWithIdHash(ReasonSelectionDto.class, in);
		return hash;
	}

	public String createEntityHash(Object in) {
		// Entity-side key: ReasonSelection.class combined with the given object.
		String hash = HashUtil.createObjectWithIdHash(ReasonSelection.class, in);
		return hash;
	}
}

/*
 * Copies a ClaimSelection entity into a ClaimSelectionDto and back, covering a nullable amount and
 * three single references: selection, claim and targep. Each reference is passed to the mapper
 * found for its type through the inherited getToDtoMapper or getToEntityMapper. The shared
 * MappingContext works as an identity cache. Each top-level map call registers its target under a
 * hash before it maps any child, and each reference helper checks that cache first, so an object
 * reached twice in one pass yields one copy. On the entity side, a reference not in the cache is
 * then looked up through the context's entity manager before a fresh entity is created.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashPositionDto;
import net.pelnono.app.pos.backoffice.dtos.CashSelectionDto;
import net.pelnono.app.pos.backoffice.dtos.ClaimDto;
import net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashPosition;
import net.pelnono.app.pos.backoffice.entities.CashSelection;
import net.pelnono.app.pos.backoffice.entities.Claim;
import net.pelnono.app.pos.backoffice.entities.ClaimSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class ClaimSelectionDtoMapper<DTO extends ClaimSelectionDto, ENTITY extends ClaimSelection> extends BaseUUIDDtoMapper<DTO, ENTITY> {
	public ClaimSelection createEntity() {
		return new net.pelnono.app.pos.backoffice.entities.ClaimSelection();
	}

	public ClaimSelectionDto createDto() {
		return new net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto();
	}

	public void mapToDTO(ClaimSelectionDto dto, ClaimSelection entity, MappingContext context) {
		// A null context fails here, before anything else runs, because every helper below uses
		// it.
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The DTO is registered before super and before any reference is mapped, so a nested
		// mapping that leads back to this entity finds it through context.get instead of building
		// a second DTO.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setSelection(toDto_selection(entity, context));
		dto.setClaim(toDto_claim(entity, context));
		dto.setAmount(toDto_amount(entity, context));
		dto.setTargep(toDto_targep(entity, context));

	}

	public void mapToEntity(ClaimSelectionDto dto, ClaimSelection entity, MappingContext context) {
		if (context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		// The entity is keyed by createEntityHash of the DTO. That is the same key a toEntity_
		// helper computes when it meets this DTO as a reference, so such a helper picks up this
		// entity instead of creating another.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		entity.setSelection(toEntity_selection(dto, entity, context));
		entity.setClaim(toEntity_claim(dto, entity, context));
		entity.setAmount(toEntity_amount(dto, entity, context));
		entity.setTargep(toEntity_targep(dto, entity, context));
	}

	/**
	 * Returns null when the entity has no selection. The mapper is chosen by the runtime class of
	 * the referenced entity, and if no mapper is found an IllegalStateException is thrown.
	 */
	protected CashSelectionDto toDto_selection(ClaimSelection in, MappingContext context) {

		if (in.getSelection() != null) {
			IMapper<CashSelectionDto, CashSelection> mapper = getToDtoMapper(CashSelectionDto.class,
					in.getSelection().getClass());

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashSelectionDto dto = null;

			// A DTO already registered in this pass is reused. With refresh on, it is first
			// remapped in place from the entity; otherwise it is returned unchanged.
			dto = (CashSelectionDto) context.get(mapper.createDtoHash(in.getSelection()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getSelection(), context);
				}
				return dto;
			}

			// Only a newly built DTO is mapped one context level deeper; the cached path above
			// leaves the level alone.
			context.increaseLevel();
			dto = (CashSelectionDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getSelection(), context);

			context.decreaseLevel();

			return dto;

		} else {
			return null;
		}

	}

	/**
	 * Resolves the selection in three steps: an entity already registered in this context, then a
	 * persisted entity found by the DTO's id, then a new entity filled from the DTO. A null
	 * reference gives null.
	 */
	protected CashSelection toEntity_selection(ClaimSelectionDto in, ClaimSelection parentEntity, MappingContext context) {

		if (in.getSelection() != null) {
			IMapper<CashSelectionDto, CashSelection> mapper = getToEntityMapper(in.getSelection().getClass(),
					CashSelection.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashSelection entity = null;

			entity = (CashSelection) context.get(mapper.createEntityHash(in.getSelection()));
			if (entity != null) {
				return entity;
			}

			// A persisted entity is registered under the mapper's key, so later references to the
			// same DTO in this pass skip the lookup. It is returned as loaded, without the DTO's
			// fields copied onto it.
			entity = (CashSelection) context.findEntityByEntityManager(CashSelection.class, in.getSelection().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getSelection()), entity);
				return entity;
			}

			// The DTO's state is copied only here, into a fresh entity, when neither lookup found
			// one.
			entity = (CashSelection) mapper.createEntity();

			mapper.mapToEntity(in.getSelection(), entity, context);

			return entity;

		} else {
			return null;
		}

	}

	/**
	 * Same cache-or-create path as toDto_selection, applied to the claim reference.
	 */
	protected ClaimDto toDto_claim(ClaimSelection in, MappingContext context) {

		if (in.getClaim() != null) {
			IMapper<ClaimDto, Claim> mapper = getToDtoMapper(ClaimDto.class, in.getClaim().getClass());

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			ClaimDto dto = null;

			dto = (ClaimDto) context.get(mapper.createDtoHash(in.getClaim()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getClaim(), context);
				}
				return dto;
			}

			context.increaseLevel();
			dto = (ClaimDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getClaim(), context);

			context.decreaseLevel();

			return dto;

		} else {
			return null;
		}

	}

	/**
	 * Same three-step resolution as toEntity_selection. A Claim found by id is returned without
	 * the ClaimDto fields applied.
	 */
	protected Claim toEntity_claim(ClaimSelectionDto in, ClaimSelection parentEntity, MappingContext context) {

		if (in.getClaim() != null) {
			IMapper<ClaimDto, Claim> mapper = getToEntityMapper(in.getClaim().getClass(), Claim.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			Claim entity = null;

			entity = (Claim) context.get(mapper.createEntityHash(in.getClaim()));
			if (entity != null) {
				return entity;
			}

			entity = (Claim) context.findEntityByEntityManager(Claim.class, in.getClaim().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getClaim()), entity);
				return entity;
			}

			entity = (Claim) mapper.createEntity();

			mapper.mapToEntity(in.getClaim(), entity, context);

			return entity;

		} else {
			return null;
		}

	}

	/**
	 * Amount is a Double and is passed through unchanged in both directions, so null stays null
	 * and no default is applied.
	 */
	protected Double toDto_amount(ClaimSelection in, MappingContext context) {
		return in.getAmount();
	}

	protected Double toEntity_amount(ClaimSelectionDto in, ClaimSelection parentEntity, MappingContext context) {
		return in.getAmount();
	}

	/**
	 * Same cache-or-create path as toDto_selection, applied to targep.
	 */
	protected CashPositionDto toDto_targep(ClaimSelection in, MappingContext context) {

		if (in.getTargep() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToDtoMapper(CashPositionDto.class,
					in.getTargep().getClass());

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashPositionDto dto = null;

			dto = (CashPositionDto) context.get(mapper.createDtoHash(in.getTargep()));
			if (dto != null) {
				if (context.isRefresh()) {
					mapper.mapToDTO(dto, in.getTargep(), context);
				}
				return dto;
			}

			context.increaseLevel();
			dto = (CashPositionDto) mapper.createDto();
			mapper.mapToDTO(dto, in.getTargep(), context);

			context.decreaseLevel();

			return dto;

		} else {
			return null;
		}

	}

	/**
	 * Same three-step resolution as toEntity_selection, applied to targep.
	 */
	protected CashPosition toEntity_targep(ClaimSelectionDto in, ClaimSelection parentEntity, MappingContext context) {

		if (in.getTargep() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getTargep().getClass(),
					CashPosition.class);

			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			CashPosition entity = null;

			entity = (CashPosition) context.get(mapper.createEntityHash(in.getTargep()));
			if (entity != null) {
				return entity;
			}

			entity = (CashPosition) context.findEntityByEntityManager(CashPosition.class, in.getTargep().getId());

			if (entity != null) {
				context.register(mapper.createEntityHash(in.getTargep()), entity);
				return entity;
			}

			entity = (CashPosition) mapper.createEntity();

			mapper.mapToEntity(in.getTargep(), entity, context);

			return entity;

		} else {
			return null;
		}

	}

	/**
	 * Takes Object because callers pass the entity here, while createEntityHash receives the DTO.
	 * This method passes the DTO class to HashUtil, and createEntityHash passes the entity class.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.dtos.ClaimSelectionDto.class, in);
	}

	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(net.pelnono.app.pos.backoffice.entities.ClaimSelection.class, in);
	}

}

/*
 * Copies a ClaimSelection between its entity and DTO forms in both directions, with the base class
 * handling the fields it inherits. mapToDTO copies only the scalar fields amount, enabled, type,
 * status and register. mapToEntity copies the scalars and also resolves the selection, claim and
 * targep references through the shared MappingContext. Each reference resolver looks in the
 * context first, then in the database by id, and otherwise builds a new entity with the referenced
 * type's own mapper. One MappingContext must therefore be passed through a whole mapping run so
 * that shared references come out as single instances.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSelectionDto;
import net.pelnono.app.pos.common.dtos.ClaimDto;
import net.pelnono.app.pos.common.dtos.ClaimSelectionDto;
import net.pelnono.app.pos.common.entities.CashPosition;
import net.pelnono.app.pos.common.entities.CashSelection;
import net.pelnono.app.pos.common.entities.Claim;
import net.pelnono.app.pos.common.entities.ClaimSelection;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class ClaimSelectionDtoMapper<DTO extends ClaimSelectionDto, ENTITY extends ClaimSelection>
		extends BaseUUIDDtoMapper<DTO, ENTITY> {

	@Override
	public ClaimSelection createEntity() {
		return new ClaimSelection();
	}

	@Override
	public ClaimSelectionDto createDto() {
		return new ClaimSelectionDto();
	}

	@Override
	public void mapToDTO(ClaimSelectionDto dto, ClaimSelection entity, MappingContext context) {
		// A context is mandatory because both registration and reference lookup depend on it, so
		// null fails with IllegalArgumentException before the dto is touched.
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The dto is registered under a key built from ClaimSelectionDto.class and the entity
		// before anything else is mapped, so nested mapping within this call can already find it
		// in the context.
		context.register(createDtoHash(entity), dto);
		super.mapToDTO(dto, entity, context);
		dto.setAmount(toDto_amount(entity, context));
		dto.setEnabled(toDto_enabled(entity, context));
		dto.setType(toDto_type(entity, context));
		dto.setStatus(toDto_status(entity, context));
		dto.setRegister(toDto_register(entity, context));
	}

	@Override
	public void mapToEntity(ClaimSelectionDto dto, ClaimSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}

		dto.initialize(entity);
		// Registering the entity before any reference is resolved means a resolver that reaches
		// this same dto again gets this instance back from context.get instead of building a
		// second one.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		super.mapToEntity(dto, entity, context);
		// A reference is written only when the dto reports it as resolved; otherwise the entity
		// keeps whatever it already references rather than being cleared to null.
		if(dto.is$$selectionResolved()) {
			entity.setSelection(toEntity_selection(dto, entity, context));
		}
		if(dto.is$$claimResolved()) {
			entity.setClaim(toEntity_claim(dto, entity, context));
		}
		entity.setAmount(toEntity_amount(dto, entity, context));
		if(dto.is$$targepResolved()) {
			entity.setTargep(toEntity_targep(dto, entity, context));
		}
		entity.setEnabled(toEntity_enabled(dto, entity, context));
		entity.setType(toEntity_type(dto, entity, context));
		entity.setStatus(toEntity_status(dto, entity, context));
	}

	protected CashSelection toEntity_selection(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {

		if(in.getSelection() != null) {
			// The mapper is chosen by the runtime class of the referenced dto, so a dto subclass
			// gets the mapper registered for that subclass; if none is found, an
			// IllegalStateException is thrown.
			IMapper<CashSelectionDto, CashSelection> mapper = getToEntityMapper(in.getSelection().getClass(),
					CashSelection.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// try to get entity from context
			CashSelection entity = null;
			// The key comes from the child mapper, so it matches what that mapper registers for
			// the same dto.
			entity = context.get(mapper.createEntityHash(in.getSelection()));
			if(entity != null) {
				return entity;
			}
	
			// try to get entity from DB by ID
			entity = context.findEntityByEntityManager(CashSelection.class, in.getSelection().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getSelection()), entity);
				return entity;
			}
			
			// The referenced entity was found in neither the context nor the database, so a new
			// one is created and filled by its own mapper using the same context.
			entity = mapper.createEntity();
			
			mapper.mapToEntity(in.getSelection(), entity, context);
			return entity;
		} else {
			return null;
		}
	
	}

	protected net.pelnono.app.pos.common.entities.Claim toEntity_claim(final ClaimSelectionDto in,
			final ClaimSelection parentEntity, final MappingContext context) {

		// The claim is resolved in the same order as the selection: context, then database by id,
		// then a new mapped entity.
		if(in.getClaim() != null) {
			IMapper<ClaimDto, Claim> mapper = getToEntityMapper(in.getClaim().getClass(),
					Claim.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// try to get entity from context
			Claim entity = null;
			entity = context.get(mapper.createEntityHash(in.getClaim()));
			if(entity != null) {
				return entity;
			}
	
			// try to get entity from DB by ID
			entity = context.findEntityByEntityManager(Claim.class, in.getClaim().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getClaim()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			
			mapper.mapToEntity(in.getClaim(), entity, context);
			return entity;
		} else {
			return null;
		}
	
	}

	protected Double toDto_amount(ClaimSelection in, MappingContext context) {
		return in.getAmount();
	}

	protected Double toEntity_amount(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {
		return in.getAmount();
	}

	protected CashPosition toEntity_targep(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {

		if(in.getTargep() != null) {
			IMapper<CashPositionDto, CashPosition> mapper = getToEntityMapper(in.getTargep().getClass(),
					CashPosition.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			// try to get entity from context
			CashPosition entity = null;
			entity = context.get(mapper.createEntityHash(in.getTargep()));
			if(entity != null) {
				return entity;
			}
	
			// try to get entity from DB by ID
			entity = context.findEntityByEntityManager(CashPosition.class, in.getTargep().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getTargep()), entity);
				return entity;
			}
			
			entity = mapper.createEntity();
			
			mapper.mapToEntity(in.getTargep(), entity, context);
			return entity;
		} else {
			return null;
		}
	
	}

	protected boolean toDto_enabled(ClaimSelection in, MappingContext context) {
		return in.getEnabled();
	}

	protected boolean toEntity_enabled(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {
		return in.getEnabled();
	}

	protected int toDto_type(ClaimSelection in, MappingContext context) {
		return in.getType();
	}

	protected int toEntity_type(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {
		return in.getType();
	}

	protected int toDto_status(ClaimSelection in, MappingContext context) {
		return in.getStatus();
	}

	protected int toEntity_status(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {
		return in.getStatus();
	}

	protected String toDto_register(ClaimSelection in, MappingContext context) {
		return in.getRegister();
	}

	protected String toEntity_register(final ClaimSelectionDto in, final ClaimSelection parentEntity,
			final MappingContext context) {
		return in.getRegister();
	}

	@Override
	public String createDtoHash(Object in) {
		// Dto keys use ClaimSelectionDto.class, so they never collide with the entity keys built
		// from the same object in createEntityHash.
		return HashUtil.createObjectWithIdHash(ClaimSelectionDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(ClaimSelection.class, in);
	}
}

package net.pelnono.app.pos.backoffice.dtos.mapper;

import net.pelnono.app.pos.backoffice.dtos.CashRegisterDto;
import net.pelnono.app.pos.backoffice.dtos.CashSlipParameterDto;
import net.pelnono.app.pos.backoffice.entities.CashRegister;
import net.pelnono.app.pos.backoffice.entities.CashSlipParameter;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Maps CashSlipParameter to and from its DTO. The text fields are copied as they are, nulls
 * included. The register association is resolved through the MappingContext so that shared
 * instances stay shared.
 */
@SuppressWarnings("all")
public class CashSlipParameterDtoMapper<DTO extends CashSlipParameterDto, ENTITY extends CashSlipParameter> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public CashSlipParameter createEntity() {
		return new CashSlipParameter();
	}

	public CashSlipParameterDto createDto() {
		return new CashSlipParameterDto();
	}

	/**
	 * Maps the entity attributes and associations into the DTO ones.
	 * The dto is registered in the context first, so that an associated dto
	 * that refers back to this entity can reuse it and a mapToDto cycle is avoided.
	 */
	public void mapToDTO(CashSlipParameterDto dto, CashSlipParameter entity, MappingContext context) {
		// The context is required because all reuse and cycle detection depends on it.
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before anything else is mapped. A nested mapping that reaches this entity
		// again finds this dto in the context instead of recursing without end.
		context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);

		// Plain string copies. A null on the entity becomes a null on the dto.
		dto.setHead1( toDto_head1(entity, context));
		dto.setHead2( toDto_head2(entity, context));
		dto.setHead3( toDto_head3(entity, context));
		dto.setHead4( toDto_head4(entity, context));
		dto.setHead5( toDto_head5(entity, context));
		dto.setFooter1( toDto_footer1(entity, context));
		dto.setFooter2( toDto_footer2(entity, context));
		dto.setFooter3( toDto_footer3(entity, context));
		dto.setFooter4( toDto_footer4(entity, context));
		dto.setFooter5( toDto_footer5(entity, context));
		dto.setProductarea1( toDto_productarea1(entity, context));
		dto.setProductarea2( toDto_productarea2(entity, context));
		dto.setSubtotal( toDto_subtotal(entity, context));
	dto.setRegister( toDto_register(entity, context));
	}
	
	/**
	 * Maps the dto attributes and associations into the entity ones.
	 * The entity is registered in the context first, so that an associated entity
	 * that refers back to this dto can reuse it and a mapToEntity cycle is avoided.
	 * Associated entities are looked up in the mapping context first, then
	 * through the entity manager, and only created if neither has them, so the
	 * entity manager never holds two different instances with the same id.
	 */
	public void mapToEntity(CashSlipParameterDto dto, CashSlipParameter entity, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		// Registered before the associations are mapped. A nested dto pointing back here then
		// resolves to this same entity instance.
		context.register(createEntityHash(dto), entity);
		// Records this dto as the mapping root under the same key as the entity.
		context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);

		// Plain string copies. A null on the dto overwrites the entity value with null.
		entity.setHead1( toEntity_head1(dto, entity, context));
		entity.setHead2( toEntity_head2(dto, entity, context));
		entity.setHead3( toEntity_head3(dto, entity, context));
		entity.setHead4( toEntity_head4(dto, entity, context));
		entity.setHead5( toEntity_head5(dto, entity, context));
		entity.setFooter1( toEntity_footer1(dto, entity, context));
		entity.setFooter2( toEntity_footer2(dto, entity, context));
		entity.setFooter3( toEntity_footer3(dto, entity, context));
		entity.setFooter4( toEntity_footer4(dto, entity, context));
		entity.setFooter5( toEntity_footer5(dto, entity, context));
		entity.setProductarea1( toEntity_productarea1(dto, entity, context));
		entity.setProductarea2( toEntity_productarea2(dto, entity, context));
		entity.setSubtotal( toEntity_subtotal(dto, entity, context));
	entity.setRegister( toEntity_register(dto, entity, context));	}

	/**
	 * Map for CashSlipParameter (head1): head1
	 */
	protected String toDto_head1(CashSlipParameter in, MappingContext context) {
		return in.getHead1();
	}

	/**
	 * Map for CashSlipParameter (head1): head1
	 */
	protected String toEntity_head1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getHead1();

	}

	/**
	 * Map for CashSlipParameter (head2): head2
	 */
	protected String toDto_head2(CashSlipParameter in, MappingContext context) {
		return in.getHead2();
	}

	/**
	 * Map for CashSlipParameter (head2): head2
	 */
	protected String toEntity_head2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getHead2();

	}

	/**
	 * Map for CashSlipParameter (head3): head3
	 */
	protected String toDto_head3(CashSlipParameter in, MappingContext context) {
		return in.getHead3();
	}

	/**
	 * Map for CashSlipParameter (head3): head3
	 */
	protected String toEntity_head3(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getHead3();

	}

	/**
	 * Map for CashSlipParameter (head4): head4
	 */
	protected String toDto_head4(CashSlipParameter in, MappingContext context) {
		return in.getHead4();
	}

	/**
	 * Map for CashSlipParameter (head4): head4
	 */
	protected String toEntity_head4(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getHead4();

	}

	/**
	 * Map for CashSlipParameter (head5): head5
	 */
	protected String toDto_head5(CashSlipParameter in, MappingContext context) {
		return in.getHead5();
	}

	/**
	 * Map for CashSlipParameter (head5): head5
	 */
	protected String toEntity_head5(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getHead5();

	}

	/**
	 * Map for CashSlipParameter (footer1): footer1
	 */
	protected String toDto_footer1(CashSlipParameter in, MappingContext context) {
		return in.getFooter1();
	}

	/**
	 * Map for CashSlipParameter (footer1): footer1
	 */
	protected String toEntity_footer1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getFooter1();

	}

	/**
	 * Map for CashSlipParameter (footer2): footer2
	 */
	protected String toDto_footer2(CashSlipParameter in, MappingContext context) {
		return in.getFooter2();
	}

	/**
	 * Map for CashSlipParameter (footer2): footer2
	 */
	protected String toEntity_footer2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getFooter2();

	}

	/**
	 * Map for CashSlipParameter (footer3): footer3
	 */
	protected String toDto_footer3(CashSlipParameter in, MappingContext context) {
		return in.getFooter3();
	}

	/**
	 * Map for CashSlipParameter (footer3): footer3
	 */
	protected String toEntity_footer3(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getFooter3();

	}

	/**
	 * Map for CashSlipParameter (footer4): footer4
	 */
	protected String toDto_footer4(CashSlipParameter in, MappingContext context) {
		return in.getFooter4();
	}

	/**
	 * Map for CashSlipParameter (footer4): footer4
	 */
	protected String toEntity_footer4(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getFooter4();

	}

	/**
	 * Map for CashSlipParameter (footer5): footer5
	 */
	protected String toDto_footer5(CashSlipParameter in, MappingContext context) {
		return in.getFooter5();
	}

	/**
	 * Map for CashSlipParameter (footer5): footer5
	 */
	protected String toEntity_footer5(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getFooter5();

	}

	/**
	 * Map for CashSlipParameter (productarea1): productarea1
	 */
	protected String toDto_productarea1(CashSlipParameter in, MappingContext context) {
		return in.getProductarea1();
	}

	/**
	 * Map for CashSlipParameter (productarea1): productarea1
	 */
	protected String toEntity_productarea1(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getProductarea1();

	}

	/**
	 * Map for CashSlipParameter (productarea2): productarea2
	 */
	protected String toDto_productarea2(CashSlipParameter in, MappingContext context) {
		return in.getProductarea2();
	}

	/**
	 * Map for CashSlipParameter (productarea2): productarea2
	 */
	protected String toEntity_productarea2(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getProductarea2();

	}

	/**
	 * Map for CashSlipParameter (subtotal): subtotal
	 */
	protected String toDto_subtotal(CashSlipParameter in, MappingContext context) {
		return in.getSubtotal();
	}

	/**
	 * Map for CashSlipParameter (subtotal): subtotal
	 */
	protected String toEntity_subtotal(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		return in.getSubtotal();

	}

	/**
	 * Map for CashSlipParameter (register): 
	 */
	protected CashRegisterDto toDto_register(CashSlipParameter in, MappingContext context) {
		// A null register maps to null, so the dto's register is cleared as well.
		if (in.getRegister() != null) {
			IMapper<CashRegisterDto,CashRegister> mapper = getToDtoMapper(CashRegisterDto.class, in.getRegister().getClass());
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegisterDto dto = null;
			// A register already mapped in this context is reused. A CashRegister reached twice
			// then yields one dto.
			dto = (CashRegisterDto) context.get(mapper.createDtoHash(in.getRegister()));
			if (dto != null) {
				// In refresh mode the cached dto is mapped again in place. Holders of that
				// instance see the current entity values.
				if(context.isRefresh()) {
					mapper.mapToDTO(dto, in.getRegister(), context);
				}
				return dto;
			}
			// The level is raised only around the nested mapping of a newly created dto, not
			// around cache hits.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getRegister(), context);
			context.decreaseLevel();
			return dto;
		}
		return null;
	}
	/**
	 * Map for CashSlipParameter (register): 
	 */
	protected CashRegister toEntity_register(CashSlipParameterDto in, CashSlipParameter parentEntity, MappingContext context) {
		// A null register on the dto maps to null and clears the association on the entity.
		if (in.getRegister() != null) {
			// The mapper is chosen by the runtime class of the dto, so subclasses get their own
			// mapper.
			IMapper<CashRegisterDto,CashRegister> mapper = getToEntityMapper(in.getRegister().getClass(), CashRegister.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			CashRegister entity = null;
			// Lookup order is context, then entity manager, then a new instance.
			entity = (CashRegister) context.get(mapper.createEntityHash(in.getRegister()));
			if (entity != null) {
				return entity;
			}
			// An entity that already exists is returned without copying the dto's values onto it.
			// Only a newly created register is filled from the dto.
			entity = context.findEntityByEntityManager(CashRegister.class,in.getRegister().getId());
			if (entity != null) {
				// Registered so later references to the same id in this mapping reuse this
				// instance.
				context.register(mapper.createEntityHash(in.getRegister()), entity);
				return entity;
			}
			// Reached only when neither the context nor the entity manager knows the id.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getRegister(), entity, context);
			return entity;
		}
		return null;
	}


	@Override
	public String createDtoHash(Object in) {
		// The DTO class is part of the key, so the dto key is distinct from the entity key for the
		// same object.
		return HashUtil.createObjectWithIdHash(CashSlipParameterDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(CashSlipParameter.class, in);
	}
}

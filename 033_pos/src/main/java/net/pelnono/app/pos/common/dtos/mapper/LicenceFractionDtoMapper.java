/*
 * Copies LicenceFraction data between entity and DTO through a shared MappingContext. mapToDTO
 * sets only fraction and scale after the base mapping. mapToEntity also resolves the product and
 * licence references and syncs the licences child collection. Both directions register their
 * target in the context before mapping any field, so nested mappers given the same context can
 * find it. References are looked up in the context first, then loaded by id through the entity
 * manager, and only then created and mapped.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.entities.Licence;
import net.pelnono.app.pos.common.entities.LicenceFraction;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mproduct;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * The type parameters narrow the base mapper, while the overridden methods take the concrete
 * LicenceFraction types directly.
 */
public class LicenceFractionDtoMapper <DTO extends LicenceFractionDto, ENTITY extends LicenceFraction>  extends BaseUUIDDtoMapper<DTO, ENTITY>  {
	
	
	@Override
	public LicenceFraction createEntity() {
		return new LicenceFraction();
	}
	
	@Override
	public LicenceFractionDto createDto() {
		return new LicenceFractionDto();
	}
	
	@Override
	public void mapToDTO(LicenceFractionDto dto, LicenceFraction entity, MappingContext context) {
		
		// Every later step registers or looks up objects in the context, so a null one fails at
		// once, before the DTO is touched.
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The DTO is registered before the base mapping and the field copies, so a mapping that
		// reaches this same entity again through the context gets this DTO instead of building a
		// second one.
		context.register(createDtoHash(entity), dto);
		
		super.mapToDTO(dto, entity, context);
		
		// Only fraction and scale reach the DTO here; product, licence and licences are not set by
		// this method.
		dto.setFraction(toDto_fraction(entity, context));
		
		dto.setScale(toDto_scale(entity, context));
	}
	
	@Override
	public void mapToEntity(LicenceFractionDto dto, LicenceFraction entity, MappingContext context) {
		
		if( context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(entity);
		// The entity is registered under a key computed from the DTO, the same kind of key the
		// resolvers build for references, so a later reference to this DTO within the context
		// resolves to this entity.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto); 
		
		super.mapToEntity(dto, entity, context);
		
		// The product is overwritten only when the DTO reports it as resolved; otherwise the
		// entity keeps the product it already had.
		if(dto.is$$productResolved()) {
			entity.setProduct(toEntity_product(dto, entity, context));
		}
		
		if(dto.is$$licenceResolved()) {
			entity.setLicence(toEntity_licence(dto, entity, context));
		}
		
		entity.setFraction(toEntity_fraction(dto, entity, context));
		
		entity.setScale(toEntity_scale(dto, entity, context));
		
		// Runs last and returns null; its only effect is the add and remove calls it makes on the
		// entity's licences.
		toEntity_licences(dto, entity, context);
	}
	
	/**
	 * Example: two fractions share a product with one id in one context. The first finds it
	 * through the entity manager and registers it. The second gets it straight from the context. A
	 * null product yields null, which clears the entity's product.
	 */
	protected Mproduct toEntity_product(final LicenceFractionDto in, final LicenceFraction parentEntity, final MappingContext context) {
		if(in.getProduct() != null) {
			// The mapper is chosen by the runtime class of the product DTO; when none exists, that
			// is an error and not a null result.
			final IMapper<MproductDto, Mproduct> mapper = getToEntityMapper(in.getProduct().getClass(), Mproduct.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			Mproduct entity = null;
			entity = (Mproduct) context.get(mapper.createEntityHash(in.getProduct()));
		    if(entity != null) {
		    	return entity;
		    }
		
		    entity = (Mproduct) context.findEntityByEntityManager(Mproduct.class, in.getProduct().getId());
		    if(entity != null) {
		    	context.register(mapper.createEntityHash(in.getProduct()), entity);
		    	return entity;
		    }
		
		    // Found nowhere, so a new entity is filled using the same context, and its own
		    // references share that cache.
		    entity = (Mproduct) mapper.createEntity();
		    mapper.mapToEntity(in.getProduct(), entity, context);
			return entity;
		}
			return null;
	}
	
	
	/**
	 * Same three-step lookup as toEntity_product, producing the LicenceType stored in the licence
	 * field.
	 */
	protected LicenceType toEntity_licence(final LicenceFractionDto in, final LicenceFraction parentEntity, final MappingContext context) {
		if(in.getLicence() != null) {
			final IMapper<LicenceTypeDto, LicenceType> mapper = getToEntityMapper(in.getLicence().getClass(), LicenceType.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			
			LicenceType entity = null;
			entity = (LicenceType) context.get(mapper.createEntityHash(in.getLicence()));
		    if(entity != null) {
		    	return entity;
		    }
		
		    entity = (LicenceType) context.findEntityByEntityManager(LicenceType.class, in.getLicence().getId());
		    if(entity != null) {
		    	context.register(mapper.createEntityHash(in.getLicence()), entity);
		    	return entity;
		    }
		
		    entity = (LicenceType) mapper.createEntity();
		    mapper.mapToEntity(in.getLicence(), entity, context);
			return entity;
		}
			return null;
	}
	
	/**
	 * Fraction and scale are doubles copied unchanged in both directions; for example, fraction
	 * 0.25 with scale 100 stays 0.25 and 100.
	 */
	protected double toDto_fraction(final LicenceFraction in, final MappingContext context) {
		return in.getFraction();
	}
	
	protected double toEntity_fraction(final LicenceFractionDto in, final LicenceFraction parentEntity, final MappingContext context) {
		return in.getFraction();
	}
	
	protected double toDto_scale(final LicenceFraction in, final MappingContext context) {
		return in.getScale();
	}
	
	protected double toEntity_scale(final LicenceFractionDto in, final LicenceFraction parentEntity, final MappingContext context) {
		return in.getScale();
	}
	
	
	protected List<LicenceDto> toDto_licences(final LicenceFraction in, final MappingContext context) {
		return null;
	}
	
	/**
	 * Uses the mapper registered for the LicenceDto class itself, not the runtime class of each
	 * item. The DTO's licences must be an IEntityMappingList, or the cast fails. When they are
	 * null, the entity's licences are left unchanged. Otherwise the list applies its items through
	 * addToLicences and internalRemoveFromLicences on the parent.
	 */
	protected List<Licence> toEntity_licences(final LicenceFractionDto in, final LicenceFraction parentEntity, final MappingContext context) {
		final IMapper<LicenceDto, Licence> mapper = getToEntityMapper(LicenceDto.class, Licence.class);
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		
		final IEntityMappingList<LicenceDto> childsList = (IEntityMappingList<LicenceDto>)in.internalGetLicences();
		if(childsList != null) {
			childsList.mapToEntity(mapper,
					   item -> parentEntity.addToLicences(item), 
					   item -> parentEntity.internalRemoveFromLicences(item));
		}
		return null;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// createEntityHash is called with DTOs, both in mapToEntity and in the resolvers, so each
		// hash is built from the passed object plus a fixed class. That class keeps the DTO key
		// and the entity key for the same object apart within one context.
		return HashUtil.createObjectWithIdHash(LicenceFractionDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(LicenceFraction.class, in);
	}
}

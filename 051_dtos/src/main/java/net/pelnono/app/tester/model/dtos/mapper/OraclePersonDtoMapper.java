/*
 * Maps OraclePerson entities to OraclePersonDto objects and back over a shared MappingContext.
 * Each direction checks for a context, registers its target under a hash of the source, lets the
 * superclass copy its fields, and then sets seven person fields through per-field hooks. The
 * company hooks resolve the nested company through the mapper for its runtime class. Toward DTOs
 * they reuse a DTO cached in the context. Toward entities they try the context, then the entity
 * manager by id, and only then create and map a new company with OracleCompanyDtoMapper-style
 * logic.
 */
package net.pelnono.app.tester.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.tester.model.dtos.OracleCompanyDto;
import net.pelnono.app.tester.model.dtos.OraclePersonDto;
import net.pelnono.app.tester.model.entities.OracleCompany;
import net.pelnono.app.tester.model.entities.OraclePerson;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

/**
 * Unlike the MySQL person mapper, there is no long runtime attribute here. Only rtAttribute and
 * rtshortAttribute are copied.
 */
public class OraclePersonDtoMapper<DTO extends OraclePersonDto,ENTITY extends OraclePerson> extends BaseUUIDDtoMapper<DTO,ENTITY>  {
	
	public OraclePersonDtoMapper() {
	}
	
	/**
	 * Factory used by callers that resolve a person and then fill it through mapToEntity.
	 */
	public OraclePerson createEntity() {
		return new OraclePerson();
	}
	
	public OraclePersonDto createDto() {
		return new OraclePersonDto();
	}
	
	@Override
	public void mapToDTO(OraclePersonDto dto, OraclePerson in, MappingContext context) {
			
		// The context is required because registration and every nested lookup go through it.
		if (context==null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// Done before any field is mapped, so a nested mapping that reaches this person again by
		// its hash gets this DTO instead of recursing.
		context.register(createDtoHash(in), dto);

		// Base-class fields first, then the person fields in declaration order.
		super.mapToDTO(dto, in, context);
	
		dto.setFirstName(toDto_firstName(in, context));
		dto.setLastName(toDto_lastName(in, context));
		dto.setBirthdate(toDto_birthdate(in, context));
		dto.setAnotherDate(toDto_anotherDate(in, context));
		// May call another mapper and one context level down. All other setters copy values
		// directly.
		dto.setCompany(toDto_company(in, context));
		dto.setRtAttribute(toDto_rtAttribute(in, context));
		dto.setRtshortAttribute(toDto_rtshortAttribute(in, context));
	}
	
	@Override
	public void mapToEntity(OraclePersonDto dto, OraclePerson in, MappingContext context) {
		// Same precondition as mapToDTO, checked before the context is touched.
		if (context==null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		// register this mapping for avoiding duplicate mappings in recursive scenarios
		context.register(createEntityHash(dto), in);
		context.registerMappingRoot(createEntityHash(dto), dto);
		
				
		// By now the entity is registered, so the nested company mapping below can see it.
		super.mapToEntity(dto, in, context);
		
		in.setFirstName(toEntity_firstName(dto, in, context));
		in.setLastName(toEntity_lastName(dto, in, context));
		in.setBirthdate(toEntity_birthdate(dto, in, context));
		in.setAnotherDate(toEntity_anotherDate(dto, in, context));
		// The result is a cached, loaded or new company entity, or null when the DTO has no
		// company.
		in.setCompany(toEntity_company(dto, in, context));
		in.setRtAttribute(toEntity_rtAttribute(dto, in, context));
		in.setRtshortAttribute(toEntity_rtshortAttribute(dto, in, context));
	}
	
	/**
	 * These plain hooks return the source getter's value untouched. Overriding one changes that
	 * single field in its direction only.
	 */
	protected String toDto_firstName(OraclePerson in, MappingContext context){
		
		String firstName = in.getFirstName();
		
		return firstName;
	}
	
	protected String toEntity_firstName(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		String firstName = in.getFirstName();
		
		return firstName;
	}
	
	protected String toDto_lastName(OraclePerson in, MappingContext context){
		
		String lastName = in.getLastName();
		
		return lastName;
	}
	
	protected String toEntity_lastName(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		String lastName = in.getLastName();
		
		return lastName;
	}
	
	protected Date toDto_birthdate(OraclePerson in, MappingContext context){
		
		Date birthdate = in.getBirthdate();
		
		return birthdate;
	}
	
	protected Date toEntity_birthdate(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		Date birthdate = in.getBirthdate();
		
		return birthdate;
	}
	
	protected Date toDto_anotherDate(OraclePerson in, MappingContext context){
		
		Date anotherDate = in.getAnotherDate();
		
		return anotherDate;
	}
	
	protected Date toEntity_anotherDate(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		Date anotherDate = in.getAnotherDate();
		
		return anotherDate;
	}
	
	protected OracleCompanyDto toDto_company(OraclePerson in, MappingContext context){
		
		// No company on the entity means a null company DTO, and no mapper is needed.
		if (in.getCompany() != null){
			
			// The mapper is resolved from the company's concrete class. When none is registered
			// this fails fast instead of leaving the company unset.
			IMapper<OracleCompanyDto, OracleCompany> mapper = getToDtoMapper(OracleCompanyDto.class, in.getCompany().getClass());
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			OracleCompanyDto dto = null;
			
			// OracleCompanyDtoMapper.mapToDTO registers its DTO under this same createDtoHash of
			// the entity, so a company already mapped in this run is found here.
			dto = context.get(mapper.createDtoHash(in.getCompany()));
			
			if (dto != null){
				// Refresh re-copies the entity's fields into the cached DTO. The cached instance
				// is returned whether or not refresh is set.
				if (context.isRefresh()){
					mapper.mapToDTO(dto, in.getCompany(), context);
				}
				return dto;
			}
			
			// The nested company is mapped one level deeper, and decreaseLevel restores the level
			// after mapToDTO returns.
			context.increaseLevel();
			dto = mapper.createDto();
			mapper.mapToDTO(dto, in.getCompany(), context);	
			context.decreaseLevel();		
			return dto;
			
		}else{
			return null;
		}
	}
	
	protected OracleCompany toEntity_company(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		// A DTO with no company clears the entity's company to null.
		if (in.getCompany() != null){
			
			IMapper<OracleCompanyDto, OracleCompany> mapper = getToEntityMapper(in.getCompany().getClass(), OracleCompany.class);
			if (mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}

			OracleCompany entity = null;
			
			// OracleCompanyDtoMapper.mapToEntity registers its entity under createEntityHash of
			// the DTO, the key looked up here.
			entity = context.get(mapper.createEntityHash(in.getCompany()));
			if (entity != null) {
				return entity;
			} else {
				final Class<OracleCompany> persistanceType = OracleCompany.class;
				// Falls back to the stored company with the DTO's id. A found entity is returned
				// without copying the DTO's company fields into it.
				entity = context.findEntityByEntityManager(persistanceType, in.getCompany().getId());
				if (entity != null) {
					// Later lookups in this run for the same company DTO then return this entity
					// from the context.
					context.register(mapper.createEntityHash(in.getCompany()), entity);					
					return entity;
				}
				
			}
			// Only when neither source has the company is a new one created. Its mapper's
			// mapToEntity also maps the company's people list.
			entity = mapper.createEntity();
			mapper.mapToEntity(in.getCompany(), entity, context);			
			return entity;
			
		}else{
			return null;
		}
	}
	
	protected String toDto_rtAttribute(OraclePerson in, MappingContext context){
		
		String rtAttribute = in.getRtAttribute();
		
		return rtAttribute;
	}
	
	protected String toEntity_rtAttribute(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		String rtAttribute = in.getRtAttribute();
		
		return rtAttribute;
	}
	
	/**
	 * Like rtAttribute, this is a plain pass-through in both directions.
	 */
	protected String toDto_rtshortAttribute(OraclePerson in, MappingContext context){
		
		String rtshortAttribute = in.getRtshortAttribute();
		
		return rtshortAttribute;
	}
	
	protected String toEntity_rtshortAttribute(OraclePersonDto in, OraclePerson parentEntity, MappingContext context){
		
		String rtshortAttribute = in.getRtshortAttribute();
		
		return rtshortAttribute;
	}
	
	@Override
	public String createDtoHash(Object in) {
		// The key is built from OraclePersonDto.class and the object passed. mapToDTO passes the
		// entity, so lookups must hash the entity too.
		return HashUtil.createObjectWithIdHash(OraclePersonDto.class, in);
	}
	
	@Override
	public String createEntityHash(Object in) {
		// Entity-side key built from OraclePerson.class. mapToEntity passes the DTO here, so the
		// same person DTO always maps to the same registered entity within a context.
		return HashUtil.createObjectWithIdHash(OraclePerson.class, in);
	}
	
}

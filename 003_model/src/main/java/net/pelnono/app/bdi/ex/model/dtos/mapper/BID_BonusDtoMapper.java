/*
 * Copies a BID_Bonus entity to a BID_BonusDto and back, one field at a time, through protected
 * per-field hooks that a subclass can override. Both directions require a MappingContext and call
 * dto.initialize(entity). Each then registers its target in the context under a hash before
 * setting any field. Mapping to an entity can also resolve the referenced OSInterchangeHead
 * through a mapper taken from the bound IMapperAccess, so bindMapperAccess must run before that
 * reference can be followed. The DTO direction copies no head entry.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.dtos.BID_BonusDto;
import net.pelnono.app.bdi.ex.model.dtos.EChangeType;
import net.pelnono.app.bdi.ex.model.dtos.OSInterchangeHeadDto;
import net.pelnono.app.bdi.ex.model.entities.BID_Bonus;
import net.pelnono.app.bdi.ex.model.entities.OSInterchangeHead;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BID_BonusDtoMapper<DTO extends BID_BonusDto, ENTITY extends BID_Bonus> implements IMapper<DTO, ENTITY> {

	/**
	 * Set by bindMapperAccess and set to null by unbindMapperAccess whatever its argument.
	 * toEntity_headEntry reaches it through getToEntityMapper.
	 */
	private IMapperAccess mapperAccess;
	
	protected <D,E> IMapper<D, E> getToDtoMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToDtoMapper(dtoClass, entityClass);
	}
		
	protected <D,E> IMapper<D, E> getToEntityMapper(Class<D> dtoClass, Class<E> entityClass) {
		return mapperAccess.getToEntityMapper(dtoClass, entityClass);
	}
	
	protected void bindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = mapperAccess;
	}
	
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}
	
	public BID_Bonus createEntity() {
		return new BID_Bonus();
	}
	
	public BID_BonusDto createDto() {
		return new BID_BonusDto();
	}
	
	public void mapToDTO(BID_BonusDto dto, BID_Bonus entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The DTO is registered before its fields are copied, so a context lookup with this hash
		// returns this instance even while mapping is still under way.
		context.register(createDtoHash(entity), dto);
		dto.setId( toDto_id(entity, context));
		dto.setVersion( toDto_version(entity, context));
		dto.setCreationDate( toDto_creationDate(entity, context));
		dto.setCreationTime( toDto_creationTime(entity, context));
		dto.setSeq( toDto_seq(entity, context));
		dto.setCcid( toDto_ccid(entity, context));
		dto.setProcessed( toDto_processed(entity, context));
		dto.setChangeType( toDto_changeType(entity, context));
		dto.setBonusCode( toDto_bonusCode(entity, context));
		dto.setBonusDescription( toDto_bonusDescription(entity, context));
	}
	
	public void mapToEntity(BID_BonusDto dto, BID_Bonus entity, MappingContext context) {
		if(context == null) {	
			throw new IllegalArgumentException("Please pass a context!");
		}
		dto.initialize(entity);
		// The key is createEntityHash(dto), which has the same form toEntity_headEntry computes
		// with another mapper's createEntityHash on a DTO. This means the entity can be found in
		// the context before its fields are filled. The DTO is also recorded as a mapping root
		// under that key.
		context.register(createEntityHash(dto), entity);
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId( toEntity_id(dto, entity, context));
		entity.setVersion( toEntity_version(dto, entity, context));
		entity.setCreationDate( toEntity_creationDate(dto, entity, context));
		entity.setCreationTime( toEntity_creationTime(dto, entity, context));
		entity.setSeq( toEntity_seq(dto, entity, context));
		entity.setCcid( toEntity_ccid(dto, entity, context));
		entity.setProcessed( toEntity_processed(dto, entity, context));
		entity.setChangeType( toEntity_changeType(dto, entity, context));
		// A head entry is mapped only when the DTO marks it as resolved; otherwise the entity's
		// current head entry is left untouched. A resolved null head sets it to null, because
		// toEntity_headEntry returns null.
		if(dto.is$$headEntryResolved()) {
			entity.setHeadEntry( toEntity_headEntry(dto, entity, context));
		}
		entity.setBonusCode( toEntity_bonusCode(dto, entity, context));
		entity.setBonusDescription( toEntity_bonusDescription(dto, entity, context));
	}
	
	protected String toDto_id(BID_Bonus in, MappingContext context){
		return in.getId();
	}
	
	protected String toEntity_id(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getId();
	}
		
	protected int toDto_version(BID_Bonus in, MappingContext context){
		return in.getVersion();
	}
	
	protected int toEntity_version(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getVersion();
	}
		
	protected Date toDto_creationDate(BID_Bonus in, MappingContext context){
		return in.getCreationDate();
	}
	
	protected Date toEntity_creationDate(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getCreationDate();
	}
		
	protected int toDto_creationTime(BID_Bonus in, MappingContext context){
		return in.getCreationTime();
	}
	
	protected int toEntity_creationTime(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getCreationTime();
	}
		
	protected int toDto_seq(BID_Bonus in, MappingContext context){
		return in.getSeq();
	}
	
	protected int toEntity_seq(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getSeq();
	}
		
	protected long toDto_ccid(BID_Bonus in, MappingContext context){
		return in.getCcid();
	}
	
	protected long toEntity_ccid(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getCcid();
	}
		
	protected boolean toDto_processed(BID_Bonus in, MappingContext context){
		return in.getProcessed();
	}
	
	protected boolean toEntity_processed(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getProcessed();
	}
		
	/**
	 * Converts between the DTO and entity EChangeType enums by constant name, so a constant named
	 * X becomes the constant named X on the other side. Null stays null, and Enum.valueOf throws
	 * IllegalArgumentException when the target enum has no constant with that name.
	 */
	protected EChangeType toDto_changeType(BID_Bonus in, MappingContext context){
		if(in.getChangeType() != null) {
			return EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
	
	protected net.pelnono.app.bdi.ex.model.entities.EChangeType toEntity_changeType(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
		if(in.getChangeType() != null) {
			return net.pelnono.app.bdi.ex.model.entities.EChangeType.valueOf(in.getChangeType().name());
		}
		return null;
	}
		
	/**
	 * Resolves the head DTO in three steps. It first looks for an entity already registered in the
	 * context under the head's entity hash, then for one found by the entity manager using the
	 * head's id. Failing both, it creates a new entity and fills it with the head mapper's
	 * mapToEntity. An entity found by the entity manager is registered, so the next bonus that
	 * names the same head in this context gets it from the first step.
	 */
	protected OSInterchangeHead toEntity_headEntry(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
		if(in.getHeadEntry() != null) {
			// The mapper is chosen by the head DTO's runtime class. A missing mapper raises an
			// error instead of silently dropping the reference.
			final IMapper<OSInterchangeHeadDto, OSInterchangeHead> mapper = (IMapper<OSInterchangeHeadDto, OSInterchangeHead>) getToEntityMapper(in.getHeadEntry().getClass(), OSInterchangeHead.class);
			if(mapper == null) {
				throw new IllegalStateException("Mapper must not be null!");
			}
			OSInterchangeHead entity = null;
			entity = (OSInterchangeHead) context.get(mapper.createEntityHash(in.getHeadEntry()));	
			if(entity != null) {
				return entity;
			}
			entity = (OSInterchangeHead) context.findEntityByEntityManager(OSInterchangeHead.class, in.getHeadEntry().getId());
			if(entity != null) {
				context.register(mapper.createEntityHash(in.getHeadEntry()), entity);
				return entity;
			}		
			entity = (OSInterchangeHead) mapper.createEntity();
			mapper.mapToEntity(in.getHeadEntry(), entity, context);
			return entity;
		}
		return null;
	}
		
	protected String toDto_bonusCode(BID_Bonus in, MappingContext context){
		return in.getBonusCode();
	}
	
	protected String toEntity_bonusCode(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getBonusCode();
	}
		
	protected String toDto_bonusDescription(BID_Bonus in, MappingContext context){
		return in.getBonusDescription();
	}
	
	protected String toEntity_bonusDescription(BID_BonusDto in, BID_Bonus parentEntity, MappingContext context){
	return in.getBonusDescription();
	}
		
	/**
	 * Both hash methods accept any object and pass HashUtil a fixed class. mapToEntity calls
	 * createEntityHash with a DTO.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_BonusDto.class, in);
	}
	
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BID_Bonus.class, in);
	}
	
}

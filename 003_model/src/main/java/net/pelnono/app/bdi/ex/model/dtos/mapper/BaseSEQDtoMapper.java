/*
 * Maps BaseSEQ to and from BaseSEQDto by copying id, version, creationDate and creationTime. It
 * also gives mapper code access to other mappers through an injected IMapperAccess. It implements
 * IMapper directly and makes no superclass call, so its mapToDTO and mapToEntity only register the
 * objects and copy these four fields. getToDtoMapper and getToEntityMapper work only after
 * bindMapperAccess has supplied the access object.
 */
package net.pelnono.app.bdi.ex.model.dtos.mapper;

import java.util.Date;

import net.pelnono.app.bdi.ex.model.base.dtos.BaseSEQDto;
import net.pelnono.app.bdi.ex.model.base.entities.BaseSEQ;

import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.IMapperAccess;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class BaseSEQDtoMapper<DTO extends BaseSEQDto, ENTITY extends BaseSEQ> implements IMapper<DTO, ENTITY> {

	/**
	 * Null until bindMapperAccess runs, and null again after unbindMapperAccess. The two lookup
	 * methods dereference it directly, so calling them while unbound throws NullPointerException.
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

	/**
	 * Clears the field whatever argument is passed, even one other than the bound instance.
	 */
	protected void unbindMapperAccess(IMapperAccess mapperAccess) {
		this.mapperAccess = null;
	}

	@Override
	public BaseSEQ createEntity() {
		return new BaseSEQ();
	}

	@Override
	public BaseSEQDto createDto() {
		return new BaseSEQDto();
	}

	@Override
	public void mapToDTO(BaseSEQDto dto, BaseSEQ entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		// The DTO is registered before the four copies. createDtoHash is virtual, so in a subclass
		// instance the key uses that subclass's DTO class.
		context.register(createDtoHash(entity), dto);
		dto.setId(toDto_id(entity, context));
		dto.setVersion(toDto_version(entity, context));
		dto.setCreationDate(toDto_creationDate(entity, context));
		dto.setCreationTime(toDto_creationTime(entity, context));
	}
	
	@Override
	public void mapToEntity(BaseSEQDto dto, BaseSEQ entity, final MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		} 
		dto.initialize(entity);
		context.register(createEntityHash(dto), entity);
		// The entity and the DTO share one key, built by createEntityHash from the DTO. The DTO is
		// stored as the mapping root.
		context.registerMappingRoot(createEntityHash(dto), dto);
		entity.setId(toEntity_id(dto, entity, context));
		entity.setVersion(toEntity_version(dto, entity, context));
		entity.setCreationDate(toEntity_creationDate(dto, entity, context));
		entity.setCreationTime(toEntity_creationTime(dto, entity, context));
	}

	protected String toDto_id(BaseSEQ in, final MappingContext context){
		return in.getId();
	}
	protected String toEntity_id(BaseSEQDto in, BaseSEQ parentEntity, final MappingContext context){
		return in.getId();
	}
	/**
	 * version and creationTime are ints, and creationDate is a Date. The hooks return the getter
	 * value unchanged and make no copy of the Date here.
	 */
	protected int toDto_version(BaseSEQ in, final MappingContext context){
		return in.getVersion();
	}
	protected int toEntity_version(BaseSEQDto in, BaseSEQ parentEntity, final MappingContext context){
		return in.getVersion();
	}
	protected Date toDto_creationDate(BaseSEQ in, final MappingContext context){
		return in.getCreationDate();
	}
	protected Date toEntity_creationDate(BaseSEQDto in, BaseSEQ parentEntity, final MappingContext context){
		return in.getCreationDate();
	}
	protected int toDto_creationTime(BaseSEQ in, final MappingContext context){
		return in.getCreationTime();
	}
	protected int toEntity_creationTime(BaseSEQDto in, BaseSEQ parentEntity, final MappingContext context){
		return in.getCreationTime();
	}
	
	/**
	 * The key combines BaseSEQDto.class with the given object. Subclasses override this method to
	 * put their own DTO class into the key.
	 */
	public String createDtoHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseSEQDto.class, in);
	}

	@Override
	public String createEntityHash(Object in) {
		return HashUtil.createObjectWithIdHash(BaseSEQ.class, in);
	}


}

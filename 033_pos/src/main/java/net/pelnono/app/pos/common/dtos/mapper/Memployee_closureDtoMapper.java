/*
 * Copies the two int fields supervisor_id and distance between a Memployee_closure entity and its
 * DTO, after the base class maps the inherited fields. No references are resolved in either
 * direction. Each direction requires a non-null MappingContext and registers the target object
 * under a hash before copying anything.
 */
package net.pelnono.app.pos.common.dtos.mapper;

import net.pelnono.app.pos.common.dtos.Memployee_closureDto;
import net.pelnono.app.pos.common.entities.Memployee_closure;

import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

@SuppressWarnings("all")
public class Memployee_closureDtoMapper<DTO extends Memployee_closureDto, ENTITY extends Memployee_closure> extends BaseUUIDDtoMapper<DTO, ENTITY> {

	public Memployee_closure createEntity() {
		return new net.pelnono.app.pos.common.entities.Memployee_closure();
	}

	public Memployee_closureDto createDto() {
		return new net.pelnono.app.pos.common.dtos.Memployee_closureDto();
	}

    /**
     * Because the DTO is registered before the base call, the hash of this entity already resolves
     * to this DTO while the inherited fields are mapped.
     */
    public void mapToDTO(Memployee_closureDto dto, Memployee_closure  memployee_closure, MappingContext context) {
        if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
        dto.initialize(memployee_closure);
        context.register(createDtoHash(memployee_closure), dto);
		
        super.mapToDTO(dto, memployee_closure, context);
        
        {
        	// attribute map	
            dto.setSupervisor_id(toDto_supervisor_id(memployee_closure, context));
            dto.setDistance(toDto_distance(memployee_closure, context));
        }

    }

	/**
	 * The entity is registered, and the DTO is recorded as the mapping root, under the same
	 * DTO-based hash, before any field is copied.
	 */
	public void mapToEntity(Memployee_closureDto dto, Memployee_closure memployee_closure, MappingContext context) {
		if(context == null){
			throw new IllegalArgumentException("Please pass a context!");
		}
		
		dto.initialize(memployee_closure);
        context.register(createEntityHash(dto), memployee_closure);
        context.registerMappingRoot(createEntityHash(dto), dto);
        
        super.mapToEntity(dto, memployee_closure, context);        
		
		{
			// attribute map	
			memployee_closure.setSupervisor_id(toEntity_supervisor_id(dto, memployee_closure, context));
			memployee_closure.setDistance(toEntity_distance(dto, memployee_closure, context));
		}
	}

    /**
     * Direct int copies: a value is carried over unchanged in both directions, and the context
     * parameter is not read.
     */
    protected int toDto_supervisor_id(final Memployee_closure in, final MappingContext context){
        return in.getSupervisor_id();
    }    
    protected int toEntity_supervisor_id(final Memployee_closureDto in, Memployee_closure memployee_closure, final MappingContext context){       
        return in.getSupervisor_id();
    }    
    
    protected int toDto_distance(final Memployee_closure in, final MappingContext context){
        return in.getDistance();
    }    
    protected int toEntity_distance(final Memployee_closureDto in, Memployee_closure memployee_closure, final MappingContext context){       
        return in.getDistance();
    }    
    
    /**
     * mapToDTO hashes the entity and mapToEntity hashes the DTO, each paired with the class named
     * here.
     */
    @Override
    public String createDtoHash(Object in){
    	return HashUtil.createObjectWithIdHash(Memployee_closureDto.class, in);
    }

    @Override
    public String createEntityHash(Object in){
    	return HashUtil.createObjectWithIdHash(Memployee_closure.class, in);
    }
}

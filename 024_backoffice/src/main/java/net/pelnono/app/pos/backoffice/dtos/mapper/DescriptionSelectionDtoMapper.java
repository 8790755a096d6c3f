/*
 * Maps DescriptionSelection entities to DescriptionSelectionDto and back, copying the name. In the
 * entity direction it also reconciles the sums collection of CashDrawerSumInOut children. Like the
 * other mappers, each direction rejects a null context and registers the target in the
 * MappingContext before mapping fields. mapToDTO sets no sums, so sums flow only from dto to
 * entity.
 */
package net.pelnono.app.pos.backoffice.dtos.mapper;

import java.util.List;

import net.pelnono.app.pos.backoffice.dtos.CashDrawerSumInOutDto;
import net.pelnono.app.pos.backoffice.dtos.DescriptionSelectionDto;
import net.pelnono.app.pos.backoffice.entities.CashDrawerSumInOut;
import net.pelnono.app.pos.backoffice.entities.DescriptionSelection;

import org.eclipse.osbp.dsl.dto.lib.IEntityMappingList;
import org.eclipse.osbp.dsl.dto.lib.IMapper;
import org.eclipse.osbp.dsl.dto.lib.MappingContext;
import org.eclipse.osbp.runtime.common.hash.HashUtil;

public class DescriptionSelectionDtoMapper<DTO extends DescriptionSelectionDto, ENTITY extends DescriptionSelection> extends BaseUUIDDtoMapper<DTO, ENTITY> {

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
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        // Registered before the base mapping so that any nested mapping reaching this selection
        // gets this dto from the context.
        context.register(createDtoHash(entity), dto);

		super.mapToDTO(dto, entity, context);
		dto.setName(toDto_name(entity, context));
	}

	@Override
	public void mapToEntity(DescriptionSelectionDto dto, DescriptionSelection entity, MappingContext context) {
		if(context == null) {
			throw new IllegalArgumentException("Please pass a context!");
		}
        context.register(createEntityHash(dto), entity);
        context.registerMappingRoot(createEntityHash(dto), dto);

		super.mapToEntity(dto, entity, context);
		entity.setName(toEntity_name(dto, entity, context));
		// Runs after the name is set and its return value is ignored; the method edits the
		// entity's sums through callbacks instead.
		toEntity_sums(dto, entity, context);
	}

	protected String toDto_name(DescriptionSelection in, MappingContext context){

		return 	in.getName();
	}

	protected String toEntity_name(DescriptionSelectionDto in, DescriptionSelection parentEntity, MappingContext context){

		return 	in.getName();
	}

	protected List<CashDrawerSumInOutDto> toDto_sums(DescriptionSelection in, MappingContext context){

		// unmapped eireq dto type 'CashDrawerSumInOutDto' 
		return null;
	}

	protected List<CashDrawerSumInOut> toEntity_sums(DescriptionSelectionDto in, DescriptionSelection parentEntity, MappingContext context){

		// collection
		
		IMapper<CashDrawerSumInOutDto, CashDrawerSumInOut> mapper = getToEntityMapper(CashDrawerSumInOutDto.class, CashDrawerSumInOut.class);
		// Fails before the dto's list is touched when no mapper is registered for the
		// CashDrawerSumInOut pair.
		if(mapper == null) {
			throw new IllegalStateException("Mapper must not be null!");
		}
		// The cast throws ClassCastException unless the dto keeps its sums in an
		// IEntityMappingList. That list maps its children with the given mapper and drives
		// addToSums and internalRemoveFromSums on the parent, so the entity's own add and remove
		// methods apply.
		IEntityMappingList<CashDrawerSumInOutDto> childsList = (IEntityMappingList<CashDrawerSumInOutDto>) in.internalGetSums();
		childsList.mapToEntity(mapper, child -> parentEntity.addToSums((CashDrawerSumInOut) child), child -> parentEntity.internalRemoveFromSums((CashDrawerSumInOut) child));
		return null;
	}

	/**
	* A DTO should always have an hash based on its id and type for caching purpose.
	* The hash is an string that is unique across all DTO and Entity classes.
	*/
    @Override
    public String createDtoHash(Object in){
        return HashUtil.createObjectWithIdHash(DescriptionSelectionDto.class, in);
    } 
    
	/**
	* Hashes are used for caching, so that object identity persists also for not yet persisted objects of the same persistent class.
	*/
    @Override
    public String createEntityHash(Object in){
        return HashUtil.createObjectWithIdHash(DescriptionSelection.class, in);
    }

}

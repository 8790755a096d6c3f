package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashDrawerClose;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumn;
import net.pelnono.app.pos.common.entities.DrawerCurrencyColumns;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class that helps to convert managed entities into exchange types and vice versa.
 * 
 * @generated
 */
public class DrawerCurrencyColumnsCover implements IEntityCover<DrawerCurrencyColumns> {
	 

	public DrawerCurrencyColumnsCover() {
		log.debug("instantiated");
		setEntity(new DrawerCurrencyColumns());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerCurrencyColumns");
		}
	}

	public DrawerCurrencyColumnsCover(DrawerCurrencyColumns entity) {
		log.debug("instantiated");				
		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("DrawerCurrencyColumns");
		}
	}

	/**
	 * The Logger for this class.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(DrawerCurrencyColumnsCover.class);

	/**
	 * The entity.
	 */
	protected DrawerCurrencyColumns entity;
		
	/**
	 * The list of referenced entity covers that need to be transformed to references for manipulation by the entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;	
	

	/**
	 * The dirty state flags.	  
     * @generated
  	 */
  	protected Boolean idChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean versionChanged;
  	@SuppressWarnings("unused") 	
  	protected Boolean columnsChanged;
  	@SuppressWarnings("unused") 	
  	protected Boolean closeChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");			
	}

	@Override
	public void setEntity(DrawerCurrencyColumns entity){	  	
			this.entity = entity;	  		
	}

	
	@Override
	public DrawerCurrencyColumns getEntity(){	  	
		return entity;		
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		  	

	
	
	
	//--- CRUD: columns ---------------------------------------------------------	

	
		
	
	public void setColumnsFromCover(List<DrawerCurrencyColumnCover> columns) {			
		List<DrawerCurrencyColumn> reflist = new ArrayList<>();
		for (DrawerCurrencyColumnCover e : columns) {
			reflist.add(e.entity);	
		}		
		entity.setColumns(reflist);		
		columnsChanged = true;		
	}

	public void setColumns(List<DrawerCurrencyColumn> columns) {		
		entity.setColumns(columns);		
		columnsChanged = true;		
	}


	public void addToColumns(DrawerCurrencyColumnCover refCover) {		
		entity.addToColumns(refCover.entity);	
		referencedEntityCovers.add(refCover);	
		columnsChanged = true;			
	}	
	
	public void addToColumnsFromEntity(DrawerCurrencyColumn ref) {		
		entity.addToColumns(ref);		
	}

	
	public List<DrawerCurrencyColumnCover> getColumns() {		  		
		List<DrawerCurrencyColumnCover> coverlist = new ArrayList<>();
		for (DrawerCurrencyColumn e : entity.getColumns()) {
			coverlist.add(new DrawerCurrencyColumnCover(e));
		}
		return coverlist;
	}


		
	
	
	
	//--- CRUD: close ---------------------------------------------------------	

	
		
	
	public void setCloseFromCover(List<CashDrawerCloseCover> close) {			
		List<CashDrawerClose> reflist = new ArrayList<>();
		for (CashDrawerCloseCover e : close) {
			reflist.add(e.entity);	
		}		
		entity.setClose(reflist);		
		closeChanged = true;		
	}

	public void setClose(List<CashDrawerClose> close) {		
		entity.setClose(close);		
		closeChanged = true;		
	}


	public void addToClose(CashDrawerCloseCover refCover) {		
		entity.addToClose(refCover.entity);	
		referencedEntityCovers.add(refCover);	
		closeChanged = true;			
	}	
	
	public void addToCloseFromEntity(CashDrawerClose ref) {		
		entity.addToClose(ref);		
	}

	
	public List<CashDrawerCloseCover> getClose() {		  		
		List<CashDrawerCloseCover> coverlist = new ArrayList<>();
		for (CashDrawerClose e : entity.getClose()) {
			coverlist.add(new CashDrawerCloseCover(e));
		}
		return coverlist;
	}


		
	
	  	
  	/**
	 *  
	 * @generated
	 */  	
    public void setId(String id) {  
    	entity.setId(id);        
        idChanged = true;        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public String getId() {  	
		return entity.getId();
    }
    
  	
  	
	/**
	 *  
	 * @generated
	 */  	
    public void setVersion(Integer version) {  
    	
        entity.setVersion(version);                
       
        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public Integer getVersion() {  	
		return entity.getVersion();        	
    }
  	

	
	
    
    
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getIdChanged() {
		return idChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
	public Boolean getVersionChanged() {
		return versionChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getColumnsChanged() {
		return columnsChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getCloseChanged() {
		return closeChanged;
	}

    @Override
	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
        for(IEntityCover refCover: referencedEntityCovers) {
        	refCover.extendEntityToCoverMap(entityToCoverMap);        			
        }    
		entityToCoverMap.put(entity, this);
		
	}
    
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		return result.toString();
	}

	
			
			
}

package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.ExcludedLicence;
import net.pelnono.app.pos.common.entities.LicenceType;
import net.pelnono.app.pos.common.entities.Mcustomer;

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
public class ExcludedLicenceCover implements IEntityCover<ExcludedLicence> {
	 

	public ExcludedLicenceCover() {
		log.debug("instantiated");
		setEntity(new ExcludedLicence());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExcludedLicence");
		}
	}

	public ExcludedLicenceCover(ExcludedLicence entity) {
		log.debug("instantiated");				
		
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("ExcludedLicence");
		}
	}

	/**
	 * The Logger for this class.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(ExcludedLicenceCover.class);

	/**
	 * The entity.
	 */
	protected ExcludedLicence entity;
		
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
  	protected Boolean licenceChanged;
  	@SuppressWarnings("unused") 	
  	protected Boolean customerChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");			
	}

	@Override
	public void setEntity(ExcludedLicence entity){	  	
			this.entity = entity;	  		
	}

	
	@Override
	public ExcludedLicence getEntity(){	  	
		return entity;		
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		  	

	
	

	//--- CRUD: licence ---------------------------------------------------------	
	
		
   	/**
	 *  
	 * @generated
	 */ 
	public void setLicenceFromCover(LicenceTypeCover licence) {
		entity.setLicence(licence.entity);			
		licenceChanged = true;		
	}

	public void setLicence(LicenceType licence) {
		entity.setLicence(licence);			
		licenceChanged = true;		
	}

	public LicenceTypeCover getLicence() {	
		if(entity.getLicence() != null) {
			return new LicenceTypeCover(entity.getLicence());
		}
		return null;
	}	
	

		
	
	

	//--- CRUD: customer ---------------------------------------------------------	
	
		
   	/**
	 *  
	 * @generated
	 */ 
	public void setCustomerFromCover(McustomerCover customer) {
		entity.setCustomer(customer.entity);			
		customerChanged = true;		
	}

	public void setCustomer(Mcustomer customer) {
		entity.setCustomer(customer);			
		customerChanged = true;		
	}

	public McustomerCover getCustomer() {	
		if(entity.getCustomer() != null) {
			return new McustomerCover(entity.getCustomer());
		}
		return null;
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
    public Boolean getLicenceChanged() {
		return licenceChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getCustomerChanged() {
		return customerChanged;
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

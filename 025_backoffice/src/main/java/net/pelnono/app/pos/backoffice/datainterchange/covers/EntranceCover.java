package net.pelnono.app.pos.backoffice.datainterchange.covers;

import java.util.ArrayList;
import java.util.Map;

import net.pelnono.app.pos.common.entities.CashSlipParameter;
import net.pelnono.app.pos.common.entities.Entrance;
import net.pelnono.app.pos.common.entities.Mstore;

import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.utils.blobservice.LoadBlobService;
import org.eclipse.osbp.xtext.datainterchange.common.WorkerThreadServiceBinder;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cover class that helps to convert managed entities into exchange types and vice versa.
 * 
 * @generated
 */
public class EntranceCover implements IEntityCover<Entrance> {
	 

	public EntranceCover() {
		log.debug("instantiated");
		setEntity(new Entrance());
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Entrance");
		}
	}

	public EntranceCover(Entrance entity) {
		log.debug("instantiated");				
		 companylogoDataBase64 = null;
		welcomeImageDataBase64 = null;
		pelnonoImageDataBase64 = null;
		setEntity(entity);
		referencedEntityCovers = new ArrayList<>();
		IDataInterchange datainterchange = getDataInterchangeService();
		if (datainterchange != null) {
			datainterchange.notifyOfEntityCreation("Entrance");
		}
	}

	/**
	 * The Logger for this class.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(EntranceCover.class);

	/**
	 * The entity.
	 */
	protected Entrance entity;
		
	/**
	 * The list of referenced entity covers that need to be transformed to references for manipulation by the entity.
	 */
	protected ArrayList<IEntityCover> referencedEntityCovers;	
	

	/**
	 * BLOB handling for 'Company logo'
	 * 
     * @generated
  	 */
  	  // helper field keeps Base64 coded data 
  	protected String companylogoDataBase64;

	/**
	 * BLOB handling for 'Welcome image'
	 * 
     * @generated
  	 */
  	  // helper field keeps Base64 coded data 
  	protected String welcomeImageDataBase64;

	/**
	 * BLOB handling for 'pelnonoImage'
	 * 
     * @generated
  	 */
  	  // helper field keeps Base64 coded data 
  	protected String pelnonoImageDataBase64;

			
	/**
	 * The filename for the Blob file on client side.
	 */
	protected String companylogoFilename;

	/**
	 * The mime type for the Blob file on client side.
	 */
	protected String companylogoMimeType;
	
			
	/**
	 * The filename for the Blob file on client side.
	 */
	protected String welcomeImageFilename;

	/**
	 * The mime type for the Blob file on client side.
	 */
	protected String welcomeImageMimeType;
	
			
	/**
	 * The filename for the Blob file on client side.
	 */
	protected String pelnonoImageFilename;

	/**
	 * The mime type for the Blob file on client side.
	 */
	protected String pelnonoImageMimeType;
	
	
	/**
	 * The dirty state flags.	  
     * @generated
  	 */
  	protected Boolean idChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean versionChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean numChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean locationChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean ipChanged;
  	@SuppressWarnings("unused") 	
  	protected Boolean storeChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean companylogoChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean welcomeImageChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean pelnonoImageChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean protocolChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean openDrawerChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean waitForClosingChanged;
  	@SuppressWarnings("unused") 
  	protected Boolean configurationChanged;
  	@SuppressWarnings("unused") 	
  	protected Boolean orderPrintChanged;

	@Override
	protected void finalize() {
		referencedEntityCovers.clear();
		log.debug("finalize called");			
	}

	@Override
	public void setEntity(Entrance entity){	  	
			this.entity = entity;	  		
	}

	
	@Override
	public Entrance getEntity(){	  	
		if(this.companylogoDataBase64 != null) {
			if(!this.companylogoDataBase64.isEmpty()) {
				this.entity.setCompanylogo(LoadBlobService.execute().createBlobMapping(this.companylogoDataBase64, this.companylogoFilename, this.companylogoMimeType));
			}  			
			this.companylogoDataBase64 = null;
		}
		if(this.welcomeImageDataBase64 != null) {
			if(!this.welcomeImageDataBase64.isEmpty()) {
				this.entity.setWelcomeImage(LoadBlobService.execute().createBlobMapping(this.welcomeImageDataBase64, this.welcomeImageFilename, this.welcomeImageMimeType));
			}  			
			this.welcomeImageDataBase64 = null;
		}
		if(this.pelnonoImageDataBase64 != null) {
			if(!this.pelnonoImageDataBase64.isEmpty()) {
				this.entity.setPelnonoImage(LoadBlobService.execute().createBlobMapping(this.pelnonoImageDataBase64, this.pelnonoImageFilename, this.pelnonoImageMimeType));
			}  			
			this.pelnonoImageDataBase64 = null;
		}
		return entity;		
	}
	
	
	public IDataInterchange getDataInterchangeService() {
		return WorkerThreadServiceBinder.getDataInterchangeService();
	}
		  	

	
	  	
  	/**
	 *  
	 * @generated
	 */  	
    public void setNum(String num) {  
    	entity.setNum(num);        
        numChanged = true;        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public String getNum() {  	
		return entity.getNum();
    }
    
  	
  	
  	
	/**
	 *  
	 * @generated
	 */  	
    public void setLocation(String location) {  
    	entity.setLocation(location);        
        locationChanged = true;        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public String getLocation() {  	
		return entity.getLocation();
    }
    
  	
  	
  	
	/**
	 *  
	 * @generated
	 */  	
    public void setIp(String ip) {  
    	entity.setIp(ip);        
        ipChanged = true;        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public String getIp() {  	
		return entity.getIp();
    }
    
  	
	
	
	

	//--- CRUD: store ---------------------------------------------------------	
	
		
   	/**
	 *  
	 * @generated
	 */ 
	public void setStoreFromCover(MstoreCover store) {
		entity.setStore(store.entity);			
		storeChanged = true;		
	}

	public void setStore(Mstore store) {
		entity.setStore(store);			
		storeChanged = true;		
	}

	public MstoreCover getStore() {	
		if(entity.getStore() != null) {
			return new MstoreCover(entity.getStore());
		}
		return null;
	}	
	

		
	
	  	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getCompanylogoDataBase64() {
		final String blobId = entity.getCompanylogo();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBase64Image(blobId, 0);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getCompanylogoFilename() {
		final String blobId = entity.getCompanylogo();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobFilename(blobId);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getCompanylogoMimeType() {
		final String blobId = entity.getCompanylogo();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setCompanylogoDataBase64(String companylogoDataBase64) {
	    this.companylogoDataBase64 = companylogoDataBase64;
        companylogoChanged = true;				
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setCompanylogoFilename(String companylogoFilename) {
	    this.companylogoFilename  = companylogoFilename;
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setCompanylogoMimeType(String companylogoMimeType) {
	    this.companylogoMimeType  = companylogoMimeType;
	}

			
	  	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getWelcomeImageDataBase64() {
		final String blobId = entity.getWelcomeImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBase64Image(blobId, 0);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getWelcomeImageFilename() {
		final String blobId = entity.getWelcomeImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobFilename(blobId);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getWelcomeImageMimeType() {
		final String blobId = entity.getWelcomeImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setWelcomeImageDataBase64(String welcomeImageDataBase64) {
	    this.welcomeImageDataBase64 = welcomeImageDataBase64;
        welcomeImageChanged = true;				
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setWelcomeImageFilename(String welcomeImageFilename) {
	    this.welcomeImageFilename  = welcomeImageFilename;
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setWelcomeImageMimeType(String welcomeImageMimeType) {
	    this.welcomeImageMimeType  = welcomeImageMimeType;
	}

			
	  	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getPelnonoImageDataBase64() {
		final String blobId = entity.getPelnonoImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBase64Image(blobId, 0);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getPelnonoImageFilename() {
		final String blobId = entity.getPelnonoImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobFilename(blobId);
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public String getPelnonoImageMimeType() {
		final String blobId = entity.getPelnonoImage();
		if (blobId == null) {
			return null;
		}
        return LoadBlobService.execute().getBlobMimeType(blobId);
	}

	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setPelnonoImageDataBase64(String pelnonoImageDataBase64) {
	    this.pelnonoImageDataBase64 = pelnonoImageDataBase64;
        pelnonoImageChanged = true;				
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setPelnonoImageFilename(String pelnonoImageFilename) {
	    this.pelnonoImageFilename  = pelnonoImageFilename;
	}
	
	/**
	 * BLOB specific handling.
	 * 
	 * @generated
	 */  	
	public void setPelnonoImageMimeType(String pelnonoImageMimeType) {
	    this.pelnonoImageMimeType  = pelnonoImageMimeType;
	}

			
	  	
    public void setProtocol(boolean protocol) {  
    	entity.setProtocol(protocol);        
        protocolChanged = true;        
    }
    
    public boolean getProtocol() {  	
		return entity.getProtocol();        	
    }
  	

	
	
  	
    public void setOpenDrawer(boolean openDrawer) {  
    	entity.setOpenDrawer(openDrawer);        
        openDrawerChanged = true;        
    }
    
    public boolean getOpenDrawer() {  	
		return entity.getOpenDrawer();        	
    }
  	

	
	
  	
    public void setWaitForClosing(boolean waitForClosing) {  
    	entity.setWaitForClosing(waitForClosing);        
        waitForClosingChanged = true;        
    }
    
    public boolean getWaitForClosing() {  	
		return entity.getWaitForClosing();        	
    }
  	

	
	
	
	
	/**
	 *  
	 * @generated
	 */  	
    public void setConfiguration(String configuration) {  
    	entity.setConfiguration(configuration);        
        configurationChanged = true;        
    }
    
	/**
	 * 
	 * @generated
	 */  	
    public String getConfiguration() {  	
		return entity.getConfiguration();
    }
    
  	
  	
	
	

	//--- CRUD: orderPrint ---------------------------------------------------------	
	
		
   	/**
	 *  
	 * @generated
	 */ 
	public void setOrderPrintFromCover(CashSlipParameterCover orderPrint) {
		entity.setOrderPrint(orderPrint.entity);			
		orderPrintChanged = true;		
	}

	public void setOrderPrint(CashSlipParameter orderPrint) {
		entity.setOrderPrint(orderPrint);			
		orderPrintChanged = true;		
	}

	public CashSlipParameterCover getOrderPrint() {	
		if(entity.getOrderPrint() != null) {
			return new CashSlipParameterCover(entity.getOrderPrint());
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
    public Boolean getNumChanged() {
		return numChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getLocationChanged() {
		return locationChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getIpChanged() {
		return ipChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getStoreChanged() {
		return storeChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getCompanylogoChanged() {
		return companylogoChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getWelcomeImageChanged() {
		return welcomeImageChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getPelnonoImageChanged() {
		return pelnonoImageChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getProtocolChanged() {
		return protocolChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getOpenDrawerChanged() {
		return openDrawerChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getWaitForClosingChanged() {
		return waitForClosingChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getConfigurationChanged() {
		return configurationChanged;
	}
  	/**
	 * 
	 * @generated
	 */  	
    public Boolean getOrderPrintChanged() {
		return orderPrintChanged;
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

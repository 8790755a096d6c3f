package net.pelnono.app.bdi.ex.model.entities;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Index;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostPersist;
import javax.persistence.PostUpdate;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import net.pelnono.app.bdi.ex.model.base.entities.BaseUUID;

import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.core.api.persistence.PersistenceServiceBinder;
import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.dsl.common.datatypes.PersistenceMode;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.UIGroup;
import org.eclipse.osbp.system.monitoring.api.IMonitoringService;
import org.eclipse.osbp.system.monitoring.api.MonitoringServiceBinder;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name="ACCESS_DATA", indexes={@Index(name="ACCESS_DATAI1", columnList="PARTNER")})
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="DISC", discriminatorType=DiscriminatorType.STRING)
@DiscriminatorValue("ACCESS_DATA")
public class AccessData extends BaseUUID implements IEntity, PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 996936841014946750L;

	private static Logger log = LoggerFactory.getLogger(AccessData.class);

	private static IPersistenceService persistenceService;

	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Dispose
	@Override
	public void dispose() {
		if(isDisposed()) return;
		super.dispose();
	}
	

	
	@Column(name="PARTNER")
	@UIGroup(name = "CommonSettings")
	private String partner;
	
	@Column(name="ACTIVE")
	@UIGroup(name = "CommonSettings")
	private boolean active;
	
	public static String getPersistenceUnit(){
		return "businessdata";
	}
	
	// default constructor
	public AccessData() {
		super();
	}
	
	
	
	/**
	 * getter of the field <code>partner</code>
	 * 
	 * @generated
	 */
		
	public String getPartner(){
		this.checkDisposed();
		return this._persistence_get_partner();
	}
	
	/**
	 * setter of the field <code>partner</code>
	 * 
	 * @param partner
	 * @generated
	 */
	
	public void setPartner(String partner)  {
		this.checkDisposed();
		this._persistence_set_partner(partner);
	}
	/**
	 * getter of the field <code>active</code>
	 * 
	 * @generated
	 */
	public boolean getActive(){
		this.checkDisposed();						
		return this._persistence_get_active();
		
	}
	
	/**
	 * setter of the field <code>active</code>
	 * 
	 * @param active
	 * @generated
	 */
	public void setActive(boolean active)  {
		this.checkDisposed();						
		this._persistence_set_active(active);
	}
	
	public void workaroundToBeRemoved(){
	}

	@Override
	@PreRemove
	protected void preRemove() {
	}
	
	@Override
	public List<Class<? extends IEntity>> getSuperindexEntities() {
		ArrayList<Class<? extends IEntity>> superindexes = new ArrayList<Class<? extends IEntity>>();
		return superindexes;
	}

	@Override
	public void updateSuperindexes(EntityManager entityManager,	PersistenceMode persistenceMode) {
	}
	
	public static void fullyRebuildSuperindexes(EntityManager entityManager) {
	}
	
	@PrePersist
	protected void prePersistHook() {
		try {
			workaroundToBeRemoved();
		} catch (Exception ex) {
			log.error("exception in prePersistHook: ",ex);
			throw ex;
		}
	}
	
	@PreUpdate
	protected void preUpdateHook() {
		try {
			workaroundToBeRemoved();
		} catch (Exception ex) {
			log.error("exception in preRemove: ",ex);
			throw ex;
		}
	}
	
	@PostPersist
	protected void postPersistHook() {
		class PostPersistRun implements Runnable {
			public void run() {
				try {
					synchronized (this) {
						if (persistenceService == null) {
							persistenceService = PersistenceServiceBinder.getPersistenceService();
						}
						if (persistenceService != null) {
							EntityManager entityManager = persistenceService.getEMF(AccessData.getPersistenceUnit())
									.createEntityManager();
							try {
								AccessData.this.updateSuperindexes(entityManager, PersistenceMode.UPDATE);
							} finally {
								entityManager.close();
							}
						}
					}
				} catch (Exception ex) {
					List<String> messages = new ArrayList<String>();
					messages.add("Exception while updateing superindex after persist:");
					messages.add("");
					messages.add(ex.getLocalizedMessage());
					for (StackTraceElement element : ex.getStackTrace()) {
						messages.add(element.toString());
					}
					
					MonitoringServiceBinder.updateMonitor("Application","Superindex", "synchronous Update", 
							"AccessData", IMonitoringService.MonitorStatus.ERROR, messages);
					
					log.error("exception in postPersistHook: ", ex);
					throw ex;
				}
			}
		}
		Runnable task = new PostPersistRun();
		Thread thread = new Thread(task);
		thread.start();
	}
	
	@PostUpdate
	protected void postUpdateHook() {
		class PostUpdateRun implements Runnable {
			public void run() {
				try {
					synchronized (this) {
						if (persistenceService == null) {
							persistenceService = PersistenceServiceBinder.getPersistenceService();
						}
						if (persistenceService != null) {
							EntityManager entityManager = persistenceService.getEMF(AccessData.getPersistenceUnit())
									.createEntityManager();
							try {
								AccessData.this.updateSuperindexes(entityManager, PersistenceMode.UPDATE);
							} finally {
								entityManager.close();
							}
						}
					}
				} catch (Exception ex) {
					List<String> messages = new ArrayList<String>();
					messages.add("Exception while updateing superindex after update:");
					messages.add("");
					messages.add(ex.getLocalizedMessage());
					for (StackTraceElement element : ex.getStackTrace()) {
						messages.add(element.toString());
					}
					
					MonitoringServiceBinder.updateMonitor("Application","Superindex", "synchronous Update", 
							"AccessData", IMonitoringService.MonitorStatus.ERROR, messages);
					
					log.error("exception in postUpdateHook: ", ex);
					throw ex;
				}
			}
		}
		Runnable task = new PostUpdateRun();
		Thread thread = new Thread(task);
		thread.start();
	}

  public Object _persistence_post_clone() {
	  super._persistence_post_clone();
      this._persistence_listener = null;
      this._persistence_fetchGroup = null;
      this._persistence_session = null;
      this._persistence_primaryKey = null;
      return this;
  }
  
	public Object _persistence_new(PersistenceObject parent) {
		return new AccessData();
	}
	  
	public Object _persistence_get(String attibuteName) {
		if(attibuteName == "partner") {
			return this.partner;
		}
		if(attibuteName == "active") {
			return this.active;
		}
		return super._persistence_get(attibuteName);	
	}
			   
	public void _persistence_set(String attibuteName, Object value) {
		if(attibuteName == "partner") {
			this.partner = (String)value;
		}
		else if(attibuteName == "active") {
			this.active = (Boolean)value;
		} 
		else { 
			super._persistence_set(attibuteName, value); 
		}
	}
	
	
	public String _persistence_get_partner() {
		this._persistence_checkFetched("partner");
		return this.partner;
	}
	
	public void _persistence_set_partner(String object) {
		this._persistence_checkFetchedForSet("partner");
		_persistence_propertyChange("partner", this.partner, object);
		this.partner = object;
		
	}
	
	public boolean _persistence_get_active() {
		this._persistence_checkFetched("active");
		return this.active;
	}
	
	public void _persistence_set_active(boolean object) {
		this._persistence_checkFetchedForSet("active");
		_persistence_propertyChange("active", new Boolean(this.active), new Boolean(object));
		this.active = object;
		
	}
}

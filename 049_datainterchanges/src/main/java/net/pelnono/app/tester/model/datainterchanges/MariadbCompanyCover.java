package net.pelnono.app.tester.model.datainterchanges;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.pelnono.app.tester.model.entities.MariadbCompany;
import net.pelnono.app.tester.model.entities.MariadbPerson;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.xtext.datainterchange.common.api.IEntityCover;

/**
 * Wraps a MariadbCompany. Each setter writes through to the entity and sets its matching Changed
 * flag, while getters read the entity directly. The flags are Boolean objects: null means never
 * set through this cover and true means set at least once. Nothing here resets a flag to false.
 */
public class MariadbCompanyCover implements IEntityCover<MariadbCompany> {

  protected MariadbCompany entity;

  /**
   * Filled only by addToPeople and walked by extendEntityToCoverMap.
   */
  protected ArrayList<IEntityCover> referencedEntityCovers; 
  
  /**
   * prepersistChanged has no setter in this class, so it stays null here.
   */
  protected Boolean cnameChanged;
  protected Boolean subTitleChanged;
  protected Boolean peopleChanged;
  protected Boolean prepersistChanged;
  protected Boolean idChanged;
  protected Boolean versionChanged;
  protected Boolean createdByChanged;
  protected Boolean createdChanged;
  protected Boolean updatedByChanged;
  protected Boolean updatedChanged;
  protected Boolean domkeyChanged;
  
  
  public MariadbCompanyCover() {
    super();
    setEntity(new MariadbCompany());
    referencedEntityCovers = new ArrayList<IEntityCover>();
  }
  
  /**
  * constructor with entity parameter
  */
  public MariadbCompanyCover(MariadbCompany entity) {
    super();
    setEntity(entity);
    referencedEntityCovers = new ArrayList<IEntityCover>();
  }

  public void setEntity(MariadbCompany entity) {
    this.entity = entity;
  }
  public MariadbCompany getEntity() {
    return this.entity;
  }

/* Attribute cname */
  
	/**
    		* Setter for cname
    		*
    		* @param cname the new value for cname
    		*/
	public void setCname(String cname) {
	     entity.setCname(cname);
	     cnameChanged=true;
	}
  
	/**
    		* Getter for cname
    		*/
	public String getCname() {
	     return entity.getCname();
	}
  
  
/* Attribute subTitle */
  
	/**
    		* Setter for subTitle
    		*
    		* @param subTitle the new value for subTitle
    		*/
	public void setSubTitle(String subTitle) {
	     entity.setSubTitle(subTitle);
	     subTitleChanged=true;
	}
  
	/**
    		* Getter for subTitle
    		*/
	public String getSubTitle() {
	     return entity.getSubTitle();
	}
  
  
/* Reference people */
  
  	/**
    		* Setter for people
     * @param people is a List<MariadbPersonCover> type which has to be converted internally to
     *   the used by entity List<MariadbPerson> type 
     *
     */
    public void setPeopleFromCover(List<MariadbPersonCover> people) {
        List<MariadbPerson> reflist = new ArrayList<MariadbPerson>();
		for (MariadbPersonCover e:people) {
		    reflist.add(e.entity);
		}
        entity.setPeople(reflist);
        peopleChanged=true;
    }
  	/**
    		* Setter for people
    		*
    		* @param people the new value for people
    		*/
	public void setPeople(List<MariadbPerson> people) {
	     entity.setPeople(people);
	     peopleChanged=true;
	}
	
  	/**
    		* Add method for cover class MariadbPersonCover for the LIST type attribute people
    		*
    		* @param refCover the cover of the new MariadbPerson for list people 
    		*/
	public void addToPeople(MariadbPersonCover refCover) {
	     entity.addToPeople(refCover.entity);
		   referencedEntityCovers.add(refCover);
	}

  	/**
    		* Add method for entity class MariadbPerson for the LIST type attribute people
    		*
    		* @param ref the new MariadbPerson for list people 
    		*/
	public void addToPeopleFromEntity(MariadbPerson ref) {
	     entity.addToPeople(ref);
	}
	
  	/**
    		* Getter for people
     * @return people  as a List<MariadbPersonCover> type built up individually from
     * the used by entity List<MariadbPerson> type
     *
    	*/
	public List<MariadbPersonCover> getPeople() {
	     List<MariadbPersonCover> coverlist = new ArrayList<MariadbPersonCover>();
		for (MariadbPerson e:entity.getPeople()) {
		    coverlist.add(new MariadbPersonCover(e));
		}
			  return coverlist;
	}
  
  
/* Attribute id */
  
	/**
    		* Setter for id
    		*
    		* @param id the new value for id
    		*/
	public void setId(int id) {
	     entity.setId(id);
	     idChanged=true;
	}
  
	/**
    		* Getter for id
    		*/
	public int getId() {
	     return entity.getId();
	}
  
  
/* Attribute version */
  
	/**
    		* Setter for version
    		*
    		* @param version the new value for version
    		*/
	public void setVersion(int version) {
	     entity.setVersion(version);
	     versionChanged=true;
	}
  
	/**
    		* Getter for version
    		*/
	public int getVersion() {
	     return entity.getVersion();
	}
  
  
/* Attribute createdBy */
  
	/**
    		* Setter for createdBy
    		*
    		* @param createdBy the new value for createdBy
    		*/
	public void setCreatedBy(String createdBy) {
	     entity.setCreatedBy(createdBy);
	     createdByChanged=true;
	}
  
	/**
    		* Getter for createdBy
    		*/
	public String getCreatedBy() {
	     return entity.getCreatedBy();
	}
  
  
/* Attribute created */
  
	/**
    		* Setter for created
    		*
    		* @param created the new value for created
    		*/
	public void setCreated(Date created) {
	     entity.setCreated(created);
	     createdChanged=true;
	}
  
	/**
    		* Getter for created
    		*/
	public Date getCreated() {
	     return entity.getCreated();
	}
  
  
/* Attribute updatedBy */
  
	/**
    		* Setter for updatedBy
    		*
    		* @param updatedBy the new value for updatedBy
    		*/
	public void setUpdatedBy(String updatedBy) {
	     entity.setUpdatedBy(updatedBy);
	     updatedByChanged=true;
	}
  
	/**
    		* Getter for updatedBy
    		*/
	public String getUpdatedBy() {
	     return entity.getUpdatedBy();
	}
  
  
/* Attribute updated */
  
	/**
    		* Setter for updated
    		*
    		* @param updated the new value for updated
    		*/
	public void setUpdated(Date updated) {
	     entity.setUpdated(updated);
	     updatedChanged=true;
	}
  
	/**
    		* Getter for updated
    		*/
	public Date getUpdated() {
	     return entity.getUpdated();
	}
  
  
/* Attribute domkey */
  
	/**
    		* Setter for domkey
    		*
    		* @param domkey the new value for domkey
    		*/
	public void setDomkey(String domkey) {
	     entity.setDomkey(domkey);
	     domkeyChanged=true;
	}
  
	/**
    		* Getter for domkey
    		*/
	public String getDomkey() {
	     return entity.getDomkey();
	}
  
  
  
	/**
     * Getter for cname changed
     */
    public Boolean getCnameChanged() {
        return this.cnameChanged;
    }
  			
	/**
     * Getter for subTitle changed
     */
    public Boolean getSubTitleChanged() {
        return this.subTitleChanged;
    }
  			
	/**
     * Getter for people changed
     */
    public Boolean getPeopleChanged() {
        return this.peopleChanged;
    }
  			
	/**
     * Getter for prepersist changed
     */
    public Boolean getPrepersistChanged() {
        return this.prepersistChanged;
    }
  			
	/**
     * Getter for id changed
     */
    public Boolean getIdChanged() {
        return this.idChanged;
    }
  			
	/**
     * Getter for version changed
     */
    public Boolean getVersionChanged() {
        return this.versionChanged;
    }
  			
	/**
     * Getter for createdBy changed
     */
    public Boolean getCreatedByChanged() {
        return this.createdByChanged;
    }
  			
	/**
     * Getter for created changed
     */
    public Boolean getCreatedChanged() {
        return this.createdChanged;
    }
  			
	/**
     * Getter for updatedBy changed
     */
    public Boolean getUpdatedByChanged() {
        return this.updatedByChanged;
    }
  			
	/**
     * Getter for updated changed
     */
    public Boolean getUpdatedChanged() {
        return this.updatedChanged;
    }
  			
	/**
     * Getter for domkey changed
     */
    public Boolean getDomkeyChanged() {
        return this.domkeyChanged;
    }
  

  	/**
  	 * Referenced covers are added first and this cover last. If a referenced cover maps this same
  	 * entity, the entry for this cover is the one that stays.
  	 */
  	public void extendEntityToCoverMap(Map<IEntity, IEntityCover<? extends IEntity>> entityToCoverMap) {
        for (IEntityCover refCover:referencedEntityCovers) {
         	refCover.extendEntityToCoverMap(entityToCoverMap);
        }
    	entityToCoverMap.put(entity, this);
	}

}

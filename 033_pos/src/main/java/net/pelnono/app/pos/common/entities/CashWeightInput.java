/*
 * JPA entity recording one scales response during calibration, with its calibration id, timestamp,
 * a lazily loaded link to CashScales and two child lists, weighings and tares, each mapped by the
 * child's "input" field. Links are bidirectional: setScales updates the scales' collection on both
 * ends, while the addTo/removeFrom methods only call the child's setInput, and the lists here
 * change through the internalAddTo/internalRemoveFrom methods. Most public methods call
 * checkDisposed first, so a disposed instance throws on use. Before deletion, preRemove detaches
 * every child.
 */
package net.pelnono.app.pos.common.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.PreRemove;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IEntity;
import org.eclipse.osbp.runtime.common.annotations.Dispose;

/**
 * The class <b>CashWeightInput</b> represents the response of the scales during
 * calibration together with its weighings and tares.
 * 
 */
@Entity
@Table(name = "CASH_WEIGHT_INPUT")
@SuppressWarnings("all")
public class CashWeightInput extends BaseUUID implements IEntity {
  public CashWeightInput() {
  }

  /**
   * During destruction nobody is allowed to access me anymore.
   * 
   */
  private void checkDisposed() {
    if (this.isDisposed()) {
    	// The message appends this object's toString, so the failing instance can be identified in
    	// logs.
    	throw new RuntimeException("Object already disposed: " + this);
    }
  }
  
  @Override
  @Dispose
  public void dispose() {
    // Disposal is idempotent: a second call returns early and never reaches super.dispose.
    if (this.isDisposed()) {
    	return;
    }
    super.dispose();
  }

  /**
   * The data of the scales.
   * 
   */
  @ManyToOne(
      fetch = FetchType.LAZY)
  @JoinColumn(
      name = "SCALES_ID")
  private CashScales scales;


  public CashScales getScales() {
  	checkDisposed();
    return this.scales;
  }
  
  public void setScales(final CashScales scales) {
  	checkDisposed();
    // Order matters: the old scales drop this input before the field changes, then the new scales
    // add it. Passing null clears the link on both ends.
    if (this.scales != null)
    	this.scales.internalRemoveFromWeightinput(this);
    internalSetScales(scales);
    if (this.scales != null)
    	this.scales.internalAddToWeightinput(this);
  	 	
  }
  
  /**
   * Sets only this side, with no disposal check and no update of the scales' collection; the
   * caller must keep both ends consistent.
   */
  public void internalSetScales(final CashScales scales) {
    this.scales = scales;
  }

  /**
   * The response of the scales.
   * 
   */
  @Column(
      name = "SCALES_RESPONSE")
  private String scalesResponse;


  public String getScalesResponse() {
  	checkDisposed();
    return this.scalesResponse;
  }
  
  public void setScalesResponse(final String scalesResponse) {
  	checkDisposed();
    this.scalesResponse = scalesResponse;
  }

  /**
   * The id of the current calibration.
   * 
   */
  @Column(
      name = "CALIBRATION_ID")
  private String calibrationId;


  public String getCalibrationId() {
  	checkDisposed();
    return this.calibrationId;
  }
  
  
  public void setCalibrationId(final String calibrationId) {
  	checkDisposed();
    this.calibrationId = calibrationId;
  }

  /**
   * The creation time of this input.
   * 
   */
  @Column(
      name = "NOW")
  @Temporal(
      value = TemporalType.TIMESTAMP)
  @Valid
  private Date now;


  public Date getNow() {
  	checkDisposed();
    return this.now;
  }
  
  
  public void setNow(final Date now) {
  	checkDisposed();
    this.now = now;
  }

  @JoinColumn(
      name = "WEIGHINGS_ID")
  @OneToMany(
      mappedBy = "input")
  private List<WeighingPosition> weighings;


  public List<WeighingPosition> getWeighings() {
  	checkDisposed();
  		// The list is a read-only view, so add or remove on it throws
  		// UnsupportedOperationException; changes must go through addToWeighings or
  		// removeFromWeighings.
  		return java.util.Collections.unmodifiableList(internalGetWeighings());
  }
  
  public void setWeighings(final List<WeighingPosition> weighings) {
    // Iterates over a copy because detaching a child may remove it from this same list during the
    // loop. A null argument throws at the second loop, after the old elements are already
    // detached.
    for(net.pelnono.app.pos.common.entities.WeighingPosition oldElement : new java.util.ArrayList<net.pelnono.app.pos.common.entities.WeighingPosition>(this.internalGetWeighings())) {
    	removeFromWeighings(oldElement);
    }
    for(net.pelnono.app.pos.common.entities.WeighingPosition newElement : weighings) {
    	addToWeighings(newElement);
    }
  }
  
  public List<WeighingPosition> internalGetWeighings() {
  	// Lazy creation means this never returns null, even before the list is loaded or set.
  	if(weighings == null) {    
    		weighings = new java.util.ArrayList<WeighingPosition>();
  	}
  	return weighings;
  }
  
  public void addToWeighings(final WeighingPosition weighingPosition) {
    checkDisposed();
    // Does not touch the list here directly.
    weighingPosition.setInput(this);
  }
  
  public void removeFromWeighings(final WeighingPosition weighingPosition) {
    checkDisposed();
  	weighingPosition.setInput(null);
  }
          
  
  public void internalAddToWeighings(final WeighingPosition weighingPosition) {
    // Null is silently ignored, but duplicates are not checked: adding the same position twice
    // stores it twice.
    if(weighingPosition == null) {
    	return;	
    }
  	this.internalGetWeighings().add(weighingPosition);
  }
  
  
  public void internalRemoveFromWeighings(final WeighingPosition weighingPosition) {
  	// Removes only the first equal element; an element not in the list is a no-op.
  	this.internalGetWeighings().remove(weighingPosition);
  }

  @JoinColumn(
      name = "TARES_ID")
  @OneToMany(
      mappedBy = "input")
  private List<TareContribution> tares;


  public List<TareContribution> getTares() {
  	checkDisposed();
  		return java.util.Collections.unmodifiableList(internalGetTares());
  }
  
  /**
   * Works like setWeighings: detach every current tare via a copy, then attach each new one.
   */
  public void setTares(final List<TareContribution> tares) {
    for(net.pelnono.app.pos.common.entities.TareContribution oldElement : new java.util.ArrayList<net.pelnono.app.pos.common.entities.TareContribution>(this.internalGetTares())) {
    	removeFromTares(oldElement);
    }
    for(net.pelnono.app.pos.common.entities.TareContribution newElement : tares) {
    	addToTares(newElement);
    }
  }
  
  public List<TareContribution> internalGetTares() {
  	if(tares == null) {    
    		tares = new java.util.ArrayList<TareContribution>();
  	}
  	return tares;
  }
  
  public void addToTares(final TareContribution tareContribution) {
    checkDisposed();
    tareContribution.setInput(this);
  }
  
  public void removeFromTares(final TareContribution tareContribution) {
    checkDisposed();
  	tareContribution.setInput(null);
  }
          
  
  public void internalAddToTares(final TareContribution tareContribution) {
    // As with weighings, null is ignored and duplicates are appended.
    if(tareContribution == null) {
    	return;	
    }
  	this.internalGetTares().add(tareContribution);
  }
  
  
  public void internalRemoveFromTares(final TareContribution tareContribution) {
  	this.internalGetTares().remove(tareContribution);
  }
            
  @Override
  @PreRemove
  protected void preRemove() {
    for(net.pelnono.app.pos.common.entities.WeighingPosition oldElement : new java.util.ArrayList<net.pelnono.app.pos.common.entities.WeighingPosition>(this.internalGetWeighings())) {
    	removeFromWeighings(oldElement);
  	}
    for(net.pelnono.app.pos.common.entities.TareContribution oldElement : new java.util.ArrayList<net.pelnono.app.pos.common.entities.TareContribution>(this.internalGetTares())) {
    	removeFromTares(oldElement);
  	}
  } 
}

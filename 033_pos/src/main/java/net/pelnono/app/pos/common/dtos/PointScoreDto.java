/*
 * Holds one point score as an observable transfer object for the PointScore entity: an int score,
 * a refreshed date and a reference to a customer DTO. The scalar setters follow the same pattern
 * as the other DTOs: reject use after disposal, store the value, then fire a property change. The
 * customer is loaded lazily on the first getCustomer call from the detached entity. The
 * $$customerResolved flag records that the customer has been loaded or explicitly set, so it is
 * not loaded again.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;

import net.pelnono.app.pos.common.entities.PointScore;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class PointScoreDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {
	private static Logger log = LoggerFactory.getLogger(PointScoreDto.class);
	@DomainReference
	@FilterDepth(depth = 0)
	private McustomerDto customer;
	
	/**
	 * This becomes true after a successful lazy load or any setCustomer call, and it stops
	 * getCustomer from resolving again, even when the result was null.
	 */
	@Hidden
	private boolean $$customerResolved;
	
	private int score;	
	@Valid
	private Date refreshed;	
	
	
	public ArrayList<String> getSubtypes() {
		ArrayList<String> result = new ArrayList<String>();
		result.add("net.pelnono.app.pos.common.dtos.PointScoreDto");
		return result;
	}
	public PointScoreDto() {
		super();
		installLazyCollections();
	}
	
	protected void installLazyCollections() {
		super.installLazyCollections();
		
		
	}
	
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}
	
	@Dispose
	public void dispose(){
		if(isDisposed()) {
			return;
		}
		super.dispose();
	}
	
	public Class<?> getEntityClass() {
		return PointScore.class;
	}
	
	
	public McustomerDto getCustomer() {
			checkDisposed();
				if (!$$customerResolved && customer == null) {
					// now load the opposite
					if (!$$customerResolved && this.entityDetached != null && !getMappingContext().isToEntityMapping()) {
						LazyManyToOneResolver resolver = new LazyManyToOneResolver(getMappingContext(), this.entityDetached, this.getClass(), McustomerDto.class,"customer");
						this.customer = (net.pelnono.app.pos.common.dtos.McustomerDto) resolver.resolve();
						// The flag is set even if the resolver returned null, so a customer that
						// is missing is not looked up on every call.
						$$customerResolved = true;
					}
				}
			return customer;
	}
	
	public void setCustomer(McustomerDto customer) {
		checkDisposed();
		if (log.isTraceEnabled() && this.customer != customer) {
			log.trace(
					"firePropertyChange(\"customer\", {}, {}, {} ) to {} listeners",
					hashCode(), this.customer, customer,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		McustomerDto oldCustomer = this.customer;
		this.customer = customer;
		firePropertyChange("customer", oldCustomer, customer);
		// Marking the customer resolved after an explicit set, including a set to null, keeps a
		// later getCustomer from replacing that value with a lazily loaded one.
		$$customerResolved = true;
	}
	
	public boolean is$$customerResolved() {
		return $$customerResolved;
	}
	
	public int getScore() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return score;
	}
	
	public void setScore(int score) {
		checkDisposed();
		if (log.isTraceEnabled() && this.score != score) {
			log.trace(
					"firePropertyChange(\"score\", {}, {}, {} ) to {} listeners",
					hashCode(), this.score, score,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		// For example, changing score from 10 to 15 fires ("score", 10, 15), with both values
		// boxed to Integer.
		Integer oldScore = this.score;
		this.score = score;
		firePropertyChange("score", oldScore, score);
	}
				
		
	public Date getRefreshed() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return refreshed;
	}
	
	public void setRefreshed(Date refreshed) {
		checkDisposed();
		if (log.isTraceEnabled() && this.refreshed != refreshed) {
			log.trace(
					"firePropertyChange(\"refreshed\", {}, {}, {} ) to {} listeners",
					hashCode(), this.refreshed, refreshed,
					propertyChangeSupport.getPropertyChangeListeners().length);
		}
		Date oldRefreshed = this.refreshed;
		this.refreshed = refreshed;
		firePropertyChange("refreshed", oldRefreshed, refreshed);
	}
		
		

	public void propertyChange(PropertyChangeEvent event) {
		event.getSource();
		super.propertyChange(event);
	}

}

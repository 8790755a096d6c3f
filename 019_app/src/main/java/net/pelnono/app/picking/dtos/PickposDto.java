/*
 * Holds one pick position (num, gtin, product, spot, quantity, soll, full, colorcode, ordering) on
 * top of BaseIDDto, whose propertyChangeSupport, firePropertyChange, isDisposed and dispose it
 * relies on. Each setter calls the local checkDisposed, logs at trace level when the value differs
 * by !=, then fires an event named after the field. Getters only log at debug level when disposed.
 * PickDto collects these objects in its positions list.
 */
package net.pelnono.app.picking.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import net.pelnono.app.pos.common.dtos.BaseIDDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.eclipse.osbp.runtime.common.annotations.Properties;
import org.eclipse.osbp.runtime.common.annotations.Property;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@IsDto
public class PickposDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {

	private static Logger log = LoggerFactory.getLogger(PickposDto.class);

	/**
	 * initializes new instance links and collections
	 */
	public PickposDto() {
		// installs lazy collections
		installLazyCollections();
	}

	/**
	 * Delegates to the base class, this class has no own collections
	 */
	@Override
	protected void installLazyCollections() {

		// Adds nothing of its own; all lazy-collection setup comes from BaseIDDto.
		super.installLazyCollections();
	}
	
	
	/**
	 * Throws a RuntimeException naming this object once isDisposed() reports true; called first by
	 * every setter.
	 */
	private void checkDisposed() {
		if(isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	@Override
	@Dispose
	public void dispose() {
		// The guard means super.dispose() runs only for a live instance, so a second call does
		// nothing.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	
	public Class<?> getEntityClass() {
		return null;
	}
	

			private int num;

		public int getNum() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return num;
					}

		public void setNum(int num) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.num != num) {
				log.trace("firePropertyChange(\"num\", {}, {}, {} ) to {} listeners", hashCode(), this.num, num, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								// Boxing gives PropertyChangeSupport objects to compare, so
								// setting the same number again fires no event.
								Integer oldNum = this.num;
							this.num = num;
						firePropertyChange("num", oldNum, num);
						
		   	}
		   
					private String gtin;

		public String getGtin() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return gtin;
					}

		public void setGtin(String gtin) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.gtin != gtin) {
				log.trace("firePropertyChange(\"gtin\", {}, {}, {} ) to {} listeners", hashCode(), this.gtin, gtin, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldGtin = this.gtin;
							this.gtin = gtin;
						firePropertyChange("gtin", oldGtin, gtin);
						
		   	}
		   
					private String product;

		public String getProduct() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return product;
					}

		public void setProduct(String product) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.product != product) {
				log.trace("firePropertyChange(\"product\", {}, {}, {} ) to {} listeners", hashCode(), this.product, product, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldProduct = this.product;
							this.product = product;
						firePropertyChange("product", oldProduct, product);
						
		   	}
		   
					private String spot;

		public String getSpot() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return spot;
					}

		public void setSpot(String spot) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.spot != spot) {
				log.trace("firePropertyChange(\"spot\", {}, {}, {} ) to {} listeners", hashCode(), this.spot, spot, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldSpot = this.spot;
							this.spot = spot;
						firePropertyChange("spot", oldSpot, spot);
						
		   	}
		   
					private double quantity;

		public double getQuantity() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return quantity;
					}

		public void setQuantity(double quantity) {
						checkDisposed();			
									// For doubles, == and Double.equals differ: NaN to NaN is
									// traced here (NaN != NaN) but fires no event because the
									// boxed values are equal, while 0.0 to -0.0 is not traced yet
									// still fires because Double.equals tells them apart.
									if(log.isTraceEnabled() && this.quantity != quantity) {
				log.trace("firePropertyChange(\"quantity\", {}, {}, {} ) to {} listeners", hashCode(), this.quantity, quantity, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								Double oldQuantity = this.quantity;
							this.quantity = quantity;
						firePropertyChange("quantity", oldQuantity, quantity);
						
		   	}
		   
					private double soll;

		public double getSoll() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return soll;
					}

		public void setSoll(double soll) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.soll != soll) {
				log.trace("firePropertyChange(\"soll\", {}, {}, {} ) to {} listeners", hashCode(), this.soll, soll, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								Double oldSoll = this.soll;
							this.soll = soll;
						firePropertyChange("soll", oldSoll, soll);
						
		   	}
		   
					private Boolean full;

		public Boolean getFull() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return full;
					}

		public void setFull(Boolean full) {
						checkDisposed();			
									// != compares Boolean references; full may be null, and
									// setting null over null still fires an event because
									// PropertyChangeSupport only suppresses equal non-null values.
									if(log.isTraceEnabled() && this.full != full) {
				log.trace("firePropertyChange(\"full\", {}, {}, {} ) to {} listeners", hashCode(), this.full, full, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								Boolean oldFull = this.full;
							this.full = full;
						firePropertyChange("full", oldFull, full);
						
		   	}
		   
					@Properties(
						properties = 					@Property(key="Blob",value="0")
			)
				private String colorcode;

		public String getColorcode() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return colorcode;
					}

		public void setColorcode(String colorcode) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.colorcode != colorcode) {
				log.trace("firePropertyChange(\"colorcode\", {}, {}, {} ) to {} listeners", hashCode(), this.colorcode, colorcode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								String oldColorcode = this.colorcode;
							this.colorcode = colorcode;
						firePropertyChange("colorcode", oldColorcode, colorcode);
						
		   	}
		   
					private int ordering;

		public int getOrdering() {
						if(this.isDisposed()) {
				log.debug("!!!!{} isDisposed!!!", this);
			}
						return ordering;
					}

		public void setOrdering(int ordering) {
						checkDisposed();			
									if(log.isTraceEnabled() && this.ordering != ordering) {
				log.trace("firePropertyChange(\"ordering\", {}, {}, {} ) to {} listeners", hashCode(), this.ordering, ordering, propertyChangeSupport.getPropertyChangeListeners().length);
			}
								Integer oldOrdering = this.ordering;
							this.ordering = ordering;
						firePropertyChange("ordering", oldOrdering, ordering);
						
		   	}
		   
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Object source = event.getSource();
		// After reading the source, the event is passed on to BaseIDDto's handling.
		super.propertyChange(event);
	}
	
}

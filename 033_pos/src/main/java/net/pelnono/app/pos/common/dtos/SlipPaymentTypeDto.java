/*
 * Holds one slip payment type as a listenable DTO with plain values only: a type number, a name, a
 * barcode format string, a trailer-printing flag and a remark. Each setter rejects disposed
 * instances, records the old value, assigns, and fires a property change under the field's name;
 * having no relations, it needs no lazy loading or pairing.
 */
package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@IsDto
public class SlipPaymentTypeDto extends BaseIDDto implements IDto, Serializable, PropertyChangeListener {
	
	private static Logger log = LoggerFactory.getLogger(SlipPaymentTypeDto.class);
	
	private int typeNo;
	
	private String name;
	
	private String formatForBarcode;

	private boolean printPaymentTrailer;

	private String remark;

	
	public SlipPaymentTypeDto() {
		super();
		installLazyCollections();
	}
	
	@Override
	protected void installLazyCollections() {
		// Only the base collections are installed; this DTO adds none.
		super.installLazyCollections();
	}
	
	/**
	 * Throws an unchecked exception naming the object if a setter runs after dispose.
	 */
	private void checkDisposed(){
		if(isDisposed()){
			throw new RuntimeException("Object already disposed: "+toString());
		}
	}
	@Dispose
	@Override
	public void dispose(){
		// Later dispose calls return early, so super.dispose runs once.
		if(this.isDisposed()){
			return;
		}
		super.dispose();
	}
	
	
	public int getTypeNo() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return typeNo;
	}
	
	public void setTypeNo(int typeNo) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// The primitives compare by value here, so the debug line appears only for a real
			// change, such as 1 to 2.
			if(this.typeNo != typeNo){
				log.debug("firePropertyChange(\"typeNo\", {}, {}, {} ) to {} listeners",
						hashCode(), this.typeNo, typeNo, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		// The int is boxed so old and new values can travel as objects in the event.
		Integer oldTypeNo = this.typeNo;
		this.typeNo = typeNo;
		firePropertyChange("typeNo", oldTypeNo, typeNo);
	}
	
	public String getName() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return name;
	}
	
	public void setName(String name) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			// Strings compare by identity, so equal text held in distinct instances still produces
			// the debug line.
			if(this.name != name){
				log.debug("firePropertyChange(\"name\", {}, {}, {} ) to {} listeners",
						hashCode(), this.name, name, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}
	
	public String getFormatForBarcode() {
		if(isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
		return formatForBarcode;
	}
	
	public void setFormatForBarcode(String formatForBarcode) {
		checkDisposed();
		if(log.isDebugEnabled()) {
			if(this.formatForBarcode != formatForBarcode){
				log.debug("firePropertyChange(\"formatForBarcode\", {}, {}, {} ) to {} listeners",
						hashCode(), this.formatForBarcode, formatForBarcode, propertyChangeSupport.getPropertyChangeListeners().length);
			}
		}
		String oldFormatForBarcode = this.formatForBarcode;
		this.formatForBarcode = formatForBarcode;
		firePropertyChange("formatForBarcode", oldFormatForBarcode, formatForBarcode);
	}

	public boolean getPrintPaymentTrailer() {
		return printPaymentTrailer;
	}

	public void setPrintPaymentTrailer(boolean printPaymentTrailer) {
		checkDisposed();
		// Boxing to Boolean serves the event the same way as for typeNo.
		Boolean oldPrintPaymentTrailer = this.printPaymentTrailer;
		this.printPaymentTrailer = printPaymentTrailer;
		firePropertyChange("printPaymentTrailer", oldPrintPaymentTrailer, printPaymentTrailer);
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		checkDisposed();
		String oldRemark = this.remark;
		this.remark = remark;
		firePropertyChange("remark", oldRemark, remark);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Events are passed straight to the base class.
		Object source = event.getSource();
		super.propertyChange(event);
	}
}

/*
 * Holds the state behind a slip-analysis screen. That state is a key target, three numbered sets
 * of criteria (a com, style and val value each) and an enabled flag for every one of those fields
 * plus three groups. Each setter stores its value and passes the old and new values under the
 * field's own name to the inherited pcs, so anything listening on this event source hears about
 * every change, and it writes a debug line first. init runs the inherited setup, then turns all
 * thirteen enabled flags to false, raising one change per flag and leaving every value field as it
 * was.
 */
package net.pelnono.app.pos.slipanalysis.statemachines.slipanalysis;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every property name passed to pcs is spelled exactly like its field, so listeners match on these
 * strings; renaming a field without its string, or the reverse, changes the name listeners
 * receive.
 */
public class SlAnaUiControl extends AbstractEventSource{
	/**
	 * The logger name is the class name with a "datacontrol." prefix, so logging settings must
	 * target that prefixed name to show or hide these debug lines.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."+SlAnaUiControl.class.getName());

    /**
     * Key target value; unlike the criteria fields it has no number suffix, and init never resets
     * it.
     */
    private String keytgt;
    
 	/**
 	 * The enabled flags are Boolean objects, not primitives, so they stay null until init or a
 	 * setter assigns them; unboxing a getter result before then throws a NullPointerException.
 	 */
 	private Boolean keytgtEnabled;
    
    private String comCrit1;
    
 	private Boolean comCrit1Enabled;
    
    private String styleCrit1;
    
 	private Boolean styleCrit1Enabled;
    
    /**
     * The first val criterion is held as a String, while valCrit2 and valCrit3 below are Dates, so
     * the three sets are not interchangeable.
     */
    private String valCrit1;
    
 	private Boolean valCrit1Enabled;
    
    private String comCrit2;
    
 	private Boolean comCrit2Enabled;
    
    private String styleCrit2;
    
 	private Boolean styleCrit2Enabled;
    
    /**
     * Date-typed criterion; its setter keeps the very Date object passed in, so changing that
     * object afterwards changes this value without raising any event.
     */
    private Date valCrit2;
    
 	private Boolean valCrit2Enabled;
    
    private String comCrit3;
    
 	private Boolean comCrit3Enabled;
    
    private String styleCrit3;
    
 	private Boolean styleCrit3Enabled;
    
    private Date valCrit3;
    
 	private Boolean valCrit3Enabled;

	/**
	 * The three group flags have no matching value field; they only carry an enabled state.
	 */
	private Boolean storesgrpEnabled;
	
	private Boolean selecgrpEnabled;

	private Boolean slipgrpEnabled;


	public String getKeytgt() {
		return keytgt;
	}

	/**
	 * The arguments are evaluated left to right, so this.keytgt is read as the old value before
	 * the assignment expression stores and yields the new one. For example, with keytgt "A" and a
	 * call with "B", pcs gets ("keytgt", "A", "B") and the field then holds "B".
	 */
	public void setKeytgt(String keytgt) {
		log.debug("firePropertyChange(keytgt,{},{}",this.keytgt,keytgt);
		pcs.firePropertyChange("keytgt", this.keytgt, this.keytgt = keytgt);
	}

	public Boolean getKeytgtEnabled() {
		return keytgtEnabled;
	}

	/**
	 * Same read-old-then-assign pattern as the value setters, applied to the enabled flag; passing
	 * null is accepted and stored as is.
	 */
	public void setKeytgtEnabled(Boolean keytgtEnabled) {
		log.debug("firePropertyChange(\"keytgtEnabled\",{},{}",this.keytgtEnabled,keytgtEnabled);
		pcs.firePropertyChange("keytgtEnabled", this.keytgtEnabled, this.keytgtEnabled = keytgtEnabled);
	}

	public String getComCrit1() {
		return comCrit1;
	}

	public void setComCrit1(String comCrit1) {
		log.debug("firePropertyChange(comCrit1,{},{}",this.comCrit1,comCrit1);
		pcs.firePropertyChange("comCrit1", this.comCrit1, this.comCrit1 = comCrit1);
	}

	public Boolean getComCrit1Enabled() {
		return comCrit1Enabled;
	}

	public void setComCrit1Enabled(Boolean comCrit1Enabled) {
		log.debug("firePropertyChange(\"comCrit1Enabled\",{},{}",this.comCrit1Enabled,comCrit1Enabled);
		pcs.firePropertyChange("comCrit1Enabled", this.comCrit1Enabled, this.comCrit1Enabled = comCrit1Enabled);
	}

	public String getStyleCrit1() {
		return styleCrit1;
	}

	public void setStyleCrit1(String styleCrit1) {
		log.debug("firePropertyChange(styleCrit1,{},{}",this.styleCrit1,styleCrit1);
		pcs.firePropertyChange("styleCrit1", this.styleCrit1, this.styleCrit1 = styleCrit1);
	}

	public Boolean getStyleCrit1Enabled() {
		return styleCrit1Enabled;
	}

	public void setStyleCrit1Enabled(Boolean styleCrit1Enabled) {
		log.debug("firePropertyChange(\"styleCrit1Enabled\",{},{}",this.styleCrit1Enabled,styleCrit1Enabled);
		pcs.firePropertyChange("styleCrit1Enabled", this.styleCrit1Enabled, this.styleCrit1Enabled = styleCrit1Enabled);
	}

	public String getValCrit1() {
		return valCrit1;
	}

	/**
	 * Takes the val criterion of the first set as text; whatever string the caller gives is stored
	 * and reported unchanged.
	 */
	public void setValCrit1(String valCrit1) {
		log.debug("firePropertyChange(valCrit1,{},{}",this.valCrit1,valCrit1);
		pcs.firePropertyChange("valCrit1", this.valCrit1, this.valCrit1 = valCrit1);
	}

	public Boolean getValCrit1Enabled() {
		return valCrit1Enabled;
	}

	public void setValCrit1Enabled(Boolean valCrit1Enabled) {
		log.debug("firePropertyChange(\"valCrit1Enabled\",{},{}",this.valCrit1Enabled,valCrit1Enabled);
		pcs.firePropertyChange("valCrit1Enabled", this.valCrit1Enabled, this.valCrit1Enabled = valCrit1Enabled);
	}

	public String getComCrit2() {
		return comCrit2;
	}

	public void setComCrit2(String comCrit2) {
		log.debug("firePropertyChange(comCrit2,{},{}",this.comCrit2,comCrit2);
		pcs.firePropertyChange("comCrit2", this.comCrit2, this.comCrit2 = comCrit2);
	}

	public Boolean getComCrit2Enabled() {
		return comCrit2Enabled;
	}

	public void setComCrit2Enabled(Boolean comCrit2Enabled) {
		log.debug("firePropertyChange(\"comCrit2Enabled\",{},{}",this.comCrit2Enabled,comCrit2Enabled);
		pcs.firePropertyChange("comCrit2Enabled", this.comCrit2Enabled, this.comCrit2Enabled = comCrit2Enabled);
	}

	public String getStyleCrit2() {
		return styleCrit2;
	}

	public void setStyleCrit2(String styleCrit2) {
		log.debug("firePropertyChange(styleCrit2,{},{}",this.styleCrit2,styleCrit2);
		pcs.firePropertyChange("styleCrit2", this.styleCrit2, this.styleCrit2 = styleCrit2);
	}

	public Boolean getStyleCrit2Enabled() {
		return styleCrit2Enabled;
	}

	public void setStyleCrit2Enabled(Boolean styleCrit2Enabled) {
		log.debug("firePropertyChange(\"styleCrit2Enabled\",{},{}",this.styleCrit2Enabled,styleCrit2Enabled);
		pcs.firePropertyChange("styleCrit2Enabled", this.styleCrit2Enabled, this.styleCrit2Enabled = styleCrit2Enabled);
	}

	public Date getValCrit2() {
		return valCrit2;
	}

	/**
	 * Takes a Date where setValCrit1 takes a String, so callers must convert before setting the
	 * second set's val criterion.
	 */
	public void setValCrit2(Date valCrit2) {
		log.debug("firePropertyChange(valCrit2,{},{}",this.valCrit2,valCrit2);
		pcs.firePropertyChange("valCrit2", this.valCrit2, this.valCrit2 = valCrit2);
	}

	public Boolean getValCrit2Enabled() {
		return valCrit2Enabled;
	}

	public void setValCrit2Enabled(Boolean valCrit2Enabled) {
		log.debug("firePropertyChange(\"valCrit2Enabled\",{},{}",this.valCrit2Enabled,valCrit2Enabled);
		pcs.firePropertyChange("valCrit2Enabled", this.valCrit2Enabled, this.valCrit2Enabled = valCrit2Enabled);
	}

	public String getComCrit3() {
		return comCrit3;
	}

	public void setComCrit3(String comCrit3) {
		log.debug("firePropertyChange(comCrit3,{},{}",this.comCrit3,comCrit3);
		pcs.firePropertyChange("comCrit3", this.comCrit3, this.comCrit3 = comCrit3);
	}

	public Boolean getComCrit3Enabled() {
		return comCrit3Enabled;
	}

	public void setComCrit3Enabled(Boolean comCrit3Enabled) {
		log.debug("firePropertyChange(\"comCrit3Enabled\",{},{}",this.comCrit3Enabled,comCrit3Enabled);
		pcs.firePropertyChange("comCrit3Enabled", this.comCrit3Enabled, this.comCrit3Enabled = comCrit3Enabled);
	}

	public String getStyleCrit3() {
		return styleCrit3;
	}

	public void setStyleCrit3(String styleCrit3) {
		log.debug("firePropertyChange(styleCrit3,{},{}",this.styleCrit3,styleCrit3);
		pcs.firePropertyChange("styleCrit3", this.styleCrit3, this.styleCrit3 = styleCrit3);
	}

	public Boolean getStyleCrit3Enabled() {
		return styleCrit3Enabled;
	}

	public void setStyleCrit3Enabled(Boolean styleCrit3Enabled) {
		log.debug("firePropertyChange(\"styleCrit3Enabled\",{},{}",this.styleCrit3Enabled,styleCrit3Enabled);
		pcs.firePropertyChange("styleCrit3Enabled", this.styleCrit3Enabled, this.styleCrit3Enabled = styleCrit3Enabled);
	}

	public Date getValCrit3() {
		return valCrit3;
	}

	/**
	 * Same Date handling as setValCrit2, for the third set.
	 */
	public void setValCrit3(Date valCrit3) {
		log.debug("firePropertyChange(valCrit3,{},{}",this.valCrit3,valCrit3);
		pcs.firePropertyChange("valCrit3", this.valCrit3, this.valCrit3 = valCrit3);
	}

	public Boolean getValCrit3Enabled() {
		return valCrit3Enabled;
	}

	public void setValCrit3Enabled(Boolean valCrit3Enabled) {
		log.debug("firePropertyChange(\"valCrit3Enabled\",{},{}",this.valCrit3Enabled,valCrit3Enabled);
		pcs.firePropertyChange("valCrit3Enabled", this.valCrit3Enabled, this.valCrit3Enabled = valCrit3Enabled);
	}

	public Boolean getStoresgrpEnabled() {
		return storesgrpEnabled;
	}

	/**
	 * Group flag setters follow the same pattern; the group's fields keep their own flags, since
	 * none of these setters touches them.
	 */
	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}",this.storesgrpEnabled,storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	public Boolean getSelecgrpEnabled() {
		return selecgrpEnabled;
	}

	public void setSelecgrpEnabled(Boolean selecgrpEnabled) {
		log.debug("firePropertyChange(\"selecgrpEnabled\",{},{}",this.selecgrpEnabled,selecgrpEnabled);
		pcs.firePropertyChange("selecgrpEnabled", this.selecgrpEnabled, this.selecgrpEnabled = selecgrpEnabled);
	}

	public Boolean getSlipgrpEnabled() {
		return slipgrpEnabled;
	}

	/**
	 * Last group flag; like the others it is forced back to false by init.
	 */
	public void setSlipgrpEnabled(Boolean slipgrpEnabled) {
		log.debug("firePropertyChange(\"slipgrpEnabled\",{},{}",this.slipgrpEnabled,slipgrpEnabled);
		pcs.firePropertyChange("slipgrpEnabled", this.slipgrpEnabled, this.slipgrpEnabled = slipgrpEnabled);
	}

	/**
	 * Overrides the inherited init. Host and port are only handed to the superclass; this class
	 * keeps neither of them.
	 */
	@Override
	public void init(String host, int port) {
		// The inherited setup runs before any flag is touched, so the events below go out through
		// pcs only after the superclass has finished initialising.
		super.init(host, port);
    	log.debug("firePropertyChange(\"keytgtEnabled\",{},{}",keytgtEnabled,keytgtEnabled);
    	// On a first call the flag is still null, so this raises ("keytgtEnabled", null, false);
    	// on a later call it is raised with the flag's current value as the old value.
    	pcs.firePropertyChange("keytgtEnabled", keytgtEnabled, keytgtEnabled= false);
    	
    	log.debug("firePropertyChange(\"comCrit1Enabled\",{},{}",comCrit1Enabled,comCrit1Enabled);
    	// The criteria flags are reset in set order, com then style then val for set 1, then sets
    	// 2 and 3; listeners receive the events in that order.
    	pcs.firePropertyChange("comCrit1Enabled", comCrit1Enabled, comCrit1Enabled= false);
    	
    	log.debug("firePropertyChange(\"styleCrit1Enabled\",{},{}",styleCrit1Enabled,styleCrit1Enabled);
    	pcs.firePropertyChange("styleCrit1Enabled", styleCrit1Enabled, styleCrit1Enabled= false);
    	
    	log.debug("firePropertyChange(\"valCrit1Enabled\",{},{}",valCrit1Enabled,valCrit1Enabled);
    	pcs.firePropertyChange("valCrit1Enabled", valCrit1Enabled, valCrit1Enabled= false);
    	
    	log.debug("firePropertyChange(\"comCrit2Enabled\",{},{}",comCrit2Enabled,comCrit2Enabled);
    	pcs.firePropertyChange("comCrit2Enabled", comCrit2Enabled, comCrit2Enabled= false);
    	
    	log.debug("firePropertyChange(\"styleCrit2Enabled\",{},{}",styleCrit2Enabled,styleCrit2Enabled);
    	pcs.firePropertyChange("styleCrit2Enabled", styleCrit2Enabled, styleCrit2Enabled= false);
    	
    	log.debug("firePropertyChange(\"valCrit2Enabled\",{},{}",valCrit2Enabled,valCrit2Enabled);
    	pcs.firePropertyChange("valCrit2Enabled", valCrit2Enabled, valCrit2Enabled= false);
    	
    	log.debug("firePropertyChange(\"comCrit3Enabled\",{},{}",comCrit3Enabled,comCrit3Enabled);
    	pcs.firePropertyChange("comCrit3Enabled", comCrit3Enabled, comCrit3Enabled= false);
    	
    	log.debug("firePropertyChange(\"styleCrit3Enabled\",{},{}",styleCrit3Enabled,styleCrit3Enabled);
    	pcs.firePropertyChange("styleCrit3Enabled", styleCrit3Enabled, styleCrit3Enabled= false);
    	
    	log.debug("firePropertyChange(\"valCrit3Enabled\",{},{}",valCrit3Enabled,valCrit3Enabled);
    	pcs.firePropertyChange("valCrit3Enabled", valCrit3Enabled, valCrit3Enabled= false);
    	
    	log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}",storesgrpEnabled,storesgrpEnabled);
    	// The three group flags are reset after all the field flags.
    	pcs.firePropertyChange("storesgrpEnabled", storesgrpEnabled, storesgrpEnabled= false);
    	
    	log.debug("firePropertyChange(\"selecgrpEnabled\",{},{}",selecgrpEnabled,selecgrpEnabled);
    	pcs.firePropertyChange("selecgrpEnabled", selecgrpEnabled, selecgrpEnabled= false);
    	
    	log.debug("firePropertyChange(\"slipgrpEnabled\",{},{}",slipgrpEnabled,slipgrpEnabled);
    	// After this line all thirteen flags are false, while keytgt and every criterion value
    	// still hold whatever was set before init.
    	pcs.firePropertyChange("slipgrpEnabled", slipgrpEnabled, slipgrpEnabled= false);
	}

}

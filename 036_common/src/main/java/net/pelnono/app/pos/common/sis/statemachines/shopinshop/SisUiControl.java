/*
 * Holds the state that a set of shop-in-shop controls are bound to: a value and an enabled flag
 * for each control, plus enabled flags for four control groups. Every change is announced through
 * the pcs object inherited from AbstractEventSource. Each setter logs the old and new value at
 * debug level, then passes the property name, the prior value and the newly assigned value to
 * pcs.firePropertyChange. init first runs the parent's init with the given host and port, then
 * forces every enabled flag to false and reports each one, leaving value fields as they were.
 */
package net.pelnono.app.pos.common.sis.statemachines.shopinshop;

import java.util.Date;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractEventSource to use its pcs and its host and port setup. It adds no constructor,
 * so every field starts as null until a setter or init assigns it.
 */
public class SisUiControl extends AbstractEventSource {
		/**
		 * The category name puts a datacontrol prefix ahead of the class's full name, so the debug
		 * output of these setters is configured under that prefix rather than under the plain
		 * package.
		 */
		private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.common.sis.statemachines.shopinshop.SisUiControl");
		
		/**
		 * Boxed Boolean rather than boolean, so null, true and false are three distinct states. A
		 * flag stays null until it is set, which callers that unbox a getter's result must allow
		 * for.
		 */
		private Boolean rfrshpostab;
		private Boolean rfrshpostabEnabled;
		private Boolean sisrfrsh;
		private Boolean sisrfrshEnabled;
		/**
		 * Value fields for text, date and style properties. init never resets them, so they keep
		 * whatever the last setter stored.
		 */
		private String customer;
		private Boolean customerEnabled;
		private String input;
		private Boolean inputEnabled;
		private Date businessday;
		private Boolean businessdayEnabled;
		private String custstyles;
		private Boolean custstylesEnabled;
		private String bdaystyles;
		private Boolean bdaystylesEnabled;
		private String tgtkeypad;
		private Boolean tgtkeypadEnabled;
		private String alphatarget;
		private Boolean alphatargetEnabled;
		/**
		 * Group flags have only an enabled property and no value counterpart. init sets them to
		 * false along with the per-control flags.
		 */
		private Boolean registersgrpEnabled;
		private Boolean sisgrpEnabled;
		private Boolean positionsgrpEnabled;
		private Boolean customergrpEnabled;

		public Boolean getRfrshpostab() {
			return rfrshpostab;
		}

		public void setRfrshpostab(Boolean rfrshpostab) {
			log.debug("firePropertyChange(rfrshpostab,{},{}",this.rfrshpostab,rfrshpostab);
			// Java evaluates arguments left to right, so this.rfrshpostab is read as the old value
			// before the assignment stores the new one and yields it as the new value. Swapping
			// the last two arguments would report the new value as both old and new.
			pcs.firePropertyChange("rfrshpostab", this.rfrshpostab, this.rfrshpostab=rfrshpostab);
		}
		public Boolean getRfrshpostabEnabled() {
			return rfrshpostabEnabled;
		}

		public void setRfrshpostabEnabled(Boolean rfrshpostabEnabled) {
			log.debug("firePropertyChange(\"rfrshpostabEnabled\",{},{}",this.rfrshpostabEnabled,rfrshpostabEnabled);
			pcs.firePropertyChange("rfrshpostabEnabled", this.rfrshpostabEnabled, this.rfrshpostabEnabled=rfrshpostabEnabled);
		}

		public Boolean getSisrfrsh() {
			return sisrfrsh;
		}

		public void setSisrfrsh(Boolean sisrfrsh) {
			log.debug("firePropertyChange(sisrfrsh,{},{}",this.sisrfrsh,sisrfrsh);
			pcs.firePropertyChange("sisrfrsh", this.sisrfrsh, this.sisrfrsh=sisrfrsh);
		}
		public Boolean getSisrfrshEnabled() {
			return sisrfrshEnabled;
		}

		public void setSisrfrshEnabled(Boolean sisrfrshEnabled) {
			log.debug("firePropertyChange(\"sisrfrshEnabled\",{},{}",this.sisrfrshEnabled,sisrfrshEnabled);
			pcs.firePropertyChange("sisrfrshEnabled", this.sisrfrshEnabled, this.sisrfrshEnabled=sisrfrshEnabled);
		}

		public String getCustomer() {
			return customer;
		}

		public void setCustomer(String customer) {
			log.debug("firePropertyChange(customer,{},{}",this.customer,customer);
			// The field is updated even when no listener is registered, because the store happens
			// inside the argument list rather than after the fire call.
			pcs.firePropertyChange("customer", this.customer, this.customer=customer);
		}
		public Boolean getCustomerEnabled() {
			return customerEnabled;
		}

		public void setCustomerEnabled(Boolean customerEnabled) {
			log.debug("firePropertyChange(\"customerEnabled\",{},{}",this.customerEnabled,customerEnabled);
			pcs.firePropertyChange("customerEnabled", this.customerEnabled, this.customerEnabled=customerEnabled);
		}

		public String getInput() {
			return input;
		}

		public void setInput(String input) {
			log.debug("firePropertyChange(input,{},{}",this.input,input);
			// There is no null or format check: any String, including null, is stored and passed
			// on as given.
			pcs.firePropertyChange("input", this.input, this.input=input);
		}
		public Boolean getInputEnabled() {
			return inputEnabled;
		}

		public void setInputEnabled(Boolean inputEnabled) {
			log.debug("firePropertyChange(\"inputEnabled\",{},{}",this.inputEnabled,inputEnabled);
			pcs.firePropertyChange("inputEnabled", this.inputEnabled, this.inputEnabled=inputEnabled);
		}

		public Date getBusinessday() {
			return businessday;
		}

		public void setBusinessday(Date businessday) {
			log.debug("firePropertyChange(businessday,{},{}",this.businessday,businessday);
			// The Date reference itself is stored, not a copy. A caller that later mutates that
			// Date object changes this field without any change event being fired.
			pcs.firePropertyChange("businessday", this.businessday, this.businessday=businessday);
		}
		public Boolean getBusinessdayEnabled() {
			return businessdayEnabled;
		}

		public void setBusinessdayEnabled(Boolean businessdayEnabled) {
			log.debug("firePropertyChange(\"businessdayEnabled\",{},{}",this.businessdayEnabled,businessdayEnabled);
			pcs.firePropertyChange("businessdayEnabled", this.businessdayEnabled, this.businessdayEnabled=businessdayEnabled);
		}

		public String getCuststyles() {
			return custstyles;
		}

		public void setCuststyles(String custstyles) {
			log.debug("firePropertyChange(custstyles,{},{}",this.custstyles,custstyles);
			pcs.firePropertyChange("custstyles", this.custstyles, this.custstyles=custstyles);
		}
		public Boolean getCuststylesEnabled() {
			return custstylesEnabled;
		}

		public void setCuststylesEnabled(Boolean custstylesEnabled) {
			log.debug("firePropertyChange(\"custstylesEnabled\",{},{}",this.custstylesEnabled,custstylesEnabled);
			pcs.firePropertyChange("custstylesEnabled", this.custstylesEnabled, this.custstylesEnabled=custstylesEnabled);
		}

		public String getBdaystyles() {
			return bdaystyles;
		}

		public void setBdaystyles(String bdaystyles) {
			log.debug("firePropertyChange(bdaystyles,{},{}",this.bdaystyles,bdaystyles);
			pcs.firePropertyChange("bdaystyles", this.bdaystyles, this.bdaystyles=bdaystyles);
		}
		public Boolean getBdaystylesEnabled() {
			return bdaystylesEnabled;
		}

		public void setBdaystylesEnabled(Boolean bdaystylesEnabled) {
			log.debug("firePropertyChange(\"bdaystylesEnabled\",{},{}",this.bdaystylesEnabled,bdaystylesEnabled);
			pcs.firePropertyChange("bdaystylesEnabled", this.bdaystylesEnabled, this.bdaystylesEnabled=bdaystylesEnabled);
		}

		public String getTgtkeypad() {
			return tgtkeypad;
		}

		public void setTgtkeypad(String tgtkeypad) {
			log.debug("firePropertyChange(tgtkeypad,{},{}",this.tgtkeypad,tgtkeypad);
			// Property names passed to pcs are literal strings. Renaming a field or getter without
			// changing this string would leave listeners bound to the old name.
			pcs.firePropertyChange("tgtkeypad", this.tgtkeypad, this.tgtkeypad=tgtkeypad);
		}
		public Boolean getTgtkeypadEnabled() {
			return tgtkeypadEnabled;
		}

		public void setTgtkeypadEnabled(Boolean tgtkeypadEnabled) {
			log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}",this.tgtkeypadEnabled,tgtkeypadEnabled);
			pcs.firePropertyChange("tgtkeypadEnabled", this.tgtkeypadEnabled, this.tgtkeypadEnabled=tgtkeypadEnabled);
		}

		public String getAlphatarget() {
			return alphatarget;
		}

		public void setAlphatarget(String alphatarget) {
			log.debug("firePropertyChange(alphatarget,{},{}",this.alphatarget,alphatarget);
			// The same pattern as the other value setters: old value read first, then the
			// assignment's result passed as the new value.
			pcs.firePropertyChange("alphatarget", this.alphatarget, this.alphatarget=alphatarget);
		}
		public Boolean getAlphatargetEnabled() {
			return alphatargetEnabled;
		}

		public void setAlphatargetEnabled(Boolean alphatargetEnabled) {
			log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}",this.alphatargetEnabled,alphatargetEnabled);
			pcs.firePropertyChange("alphatargetEnabled", this.alphatargetEnabled, this.alphatargetEnabled=alphatargetEnabled);
		}

		public Boolean getRegistersgrpEnabled() {
			return registersgrpEnabled;
		}

		public void setRegistersgrpEnabled(Boolean registersgrpEnabled) {
			log.debug("firePropertyChange(\"registersgrpEnabled\",{},{}",this.registersgrpEnabled,registersgrpEnabled);
			// Group setters work exactly like the per-control ones. A caller must set the group
			// flag and each control flag separately, because nothing here links them.
			pcs.firePropertyChange("registersgrpEnabled", this.registersgrpEnabled, this.registersgrpEnabled=registersgrpEnabled);
		}

		public Boolean getSisgrpEnabled() {
			return sisgrpEnabled;
		}

		public void setSisgrpEnabled(Boolean sisgrpEnabled) {
			log.debug("firePropertyChange(\"sisgrpEnabled\",{},{}",this.sisgrpEnabled,sisgrpEnabled);
			pcs.firePropertyChange("sisgrpEnabled", this.sisgrpEnabled, this.sisgrpEnabled=sisgrpEnabled);
		}

		public Boolean getPositionsgrpEnabled() {
			return positionsgrpEnabled;
		}

		public void setPositionsgrpEnabled(Boolean positionsgrpEnabled) {
			log.debug("firePropertyChange(\"positionsgrpEnabled\",{},{}",this.positionsgrpEnabled,positionsgrpEnabled);
			pcs.firePropertyChange("positionsgrpEnabled", this.positionsgrpEnabled, this.positionsgrpEnabled=positionsgrpEnabled);
		}

		public Boolean getCustomergrpEnabled() {
			return customergrpEnabled;
		}

		public void setCustomergrpEnabled(Boolean customergrpEnabled) {
			log.debug("firePropertyChange(\"customergrpEnabled\",{},{}",this.customergrpEnabled,customergrpEnabled);
			pcs.firePropertyChange("customergrpEnabled", this.customergrpEnabled, this.customergrpEnabled=customergrpEnabled);
		}

		@Override
		public void init(String host, int port) {
			// The parent's init runs first with host and port, so any setup it performs happens
			// before the flag resets below.
			super.init(host, port);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"rfrshpostabEnabled\",{},{}",rfrshpostabEnabled,rfrshpostabEnabled);
			// Written as the same three-part call as the setters, with the assignment inside the
			// argument list, so the old value is captured and the flag becomes false in one step.
			// Example: a flag still null is reported as null to false, and calling init a second
			// time reports false to false.
			pcs.firePropertyChange("rfrshpostabEnabled", rfrshpostabEnabled, rfrshpostabEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"sisrfrshEnabled\",{},{}",sisrfrshEnabled,sisrfrshEnabled);
			pcs.firePropertyChange("sisrfrshEnabled", sisrfrshEnabled, sisrfrshEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"customerEnabled\",{},{}",customerEnabled,customerEnabled);
			pcs.firePropertyChange("customerEnabled", customerEnabled, customerEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"inputEnabled\",{},{}",inputEnabled,inputEnabled);
			pcs.firePropertyChange("inputEnabled", inputEnabled, inputEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"businessdayEnabled\",{},{}",businessdayEnabled,businessdayEnabled);
			pcs.firePropertyChange("businessdayEnabled", businessdayEnabled, businessdayEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"custstylesEnabled\",{},{}",custstylesEnabled,custstylesEnabled);
			pcs.firePropertyChange("custstylesEnabled", custstylesEnabled, custstylesEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"bdaystylesEnabled\",{},{}",bdaystylesEnabled,bdaystylesEnabled);
			pcs.firePropertyChange("bdaystylesEnabled", bdaystylesEnabled, bdaystylesEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}",tgtkeypadEnabled,tgtkeypadEnabled);
			pcs.firePropertyChange("tgtkeypadEnabled", tgtkeypadEnabled, tgtkeypadEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}",alphatargetEnabled,alphatargetEnabled);
			pcs.firePropertyChange("alphatargetEnabled", alphatargetEnabled, alphatargetEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"registersgrpEnabled\",{},{}",registersgrpEnabled,registersgrpEnabled);
			// The group flags are reset after the per-control flags, in the same manner.
			pcs.firePropertyChange("registersgrpEnabled", registersgrpEnabled, registersgrpEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"sisgrpEnabled\",{},{}",sisgrpEnabled,sisgrpEnabled);
			pcs.firePropertyChange("sisgrpEnabled", sisgrpEnabled, sisgrpEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"positionsgrpEnabled\",{},{}",positionsgrpEnabled,positionsgrpEnabled);
			pcs.firePropertyChange("positionsgrpEnabled", positionsgrpEnabled, positionsgrpEnabled=false);
			//initial state of all enabled fields	
			log.debug("firePropertyChange(\"customergrpEnabled\",{},{}",customergrpEnabled,customergrpEnabled);
			// Last reset. When init returns, all thirteen enabled flags hold false, while value
			// fields such as customer and businessday keep their earlier contents.
			pcs.firePropertyChange("customergrpEnabled", customergrpEnabled, customergrpEnabled=false);
		}
}

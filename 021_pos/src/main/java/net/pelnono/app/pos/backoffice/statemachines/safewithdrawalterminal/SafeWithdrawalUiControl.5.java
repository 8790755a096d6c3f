package net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal;

import java.beans.PropertyChangeSupport;

import org.eclipse.osbp.abstractstatemachine.AbstractEventSource;
import org.eclipse.osbp.ecview.core.extension.model.extension.YSuggestTextFieldEvents;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the values, enable flags and style names of the safe withdrawal terminal's fields. Every
 * setter fires a property change named exactly like its field, so a rename must change the field,
 * the string literal and the accessor names together.
 */
public class SafeWithdrawalUiControl extends AbstractEventSource {
	/**
	 * The logger category is this fixed string, not the class name, so logging configuration has
	 * to use this name.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol.net.pelnono.app.pos.backoffice.statemachines.safewithdrawalterminal.SafeWithdrawalUiControl");

										/* UI Control */

	private Boolean com_reasonEnabled;

	private String com_remark;
	private Boolean com_remarkEnabled;

	private String com_newcashonhand;
	private Boolean com_newcashonhandEnabled;

	private String com_bordero;
	private Boolean com_borderoEnabled;

	private String style_amount;
	private Boolean style_amountEnabled;

	private String style_reason;
	private Boolean style_reasonEnabled;

	private String style_remark;
	private Boolean style_remarkEnabled;

	private String style_bodero;
	private Boolean style_boderoEnabled;

	/**
	 * Plain text field. Unlike prodname and prodclass, setting it drives no suggest event.
	 */
	private String prodsku;

	private Boolean prodskuEnabled;
	private String prodname;

	/**
	 * Driven by setProdname and by the suggest field itself. Its value decides whether the popup
	 * opens, clears, or a selection is reported to the state machine.
	 */
	private YSuggestTextFieldEvents prodnameEvent;

	private Boolean prodnameEnabled;
	private String prodbrand;

	private Boolean prodbrandEnabled;
	private String prodclass;

	/**
	 * Driven by setProdclass and by the suggest field. It follows the same rules as prodnameEvent.
	 */
	private YSuggestTextFieldEvents prodclassEvent;

	private Boolean prodclassEnabled;
	private String prdnm;

	private Boolean prdnmEnabled;
	private String plulabel;

	private Boolean plulabelEnabled;
	private String tgtkeypad;

	private Boolean tgtkeypadEnabled;
	private String alphatarget;

	private Boolean alphatargetEnabled;
	/**
	 * The group flags below have no value field, only an enabled state.
	 */
	private Boolean storesgrpEnabled;

	private Boolean sbackgrpEnabled;


	public void setCom_reasonEnabled(Boolean com_reasonEnabled) {
		log.debug("firePropertyChange(\"com_reasonEnabled\",{},{}", this.com_reasonEnabled, com_reasonEnabled);
		// Java evaluates the arguments left to right, so the old value is read before the
		// assignment inside the call replaces it. PropertyChangeSupport drops the event when old
		// and new are equal and non-null, so setting the same value again notifies no one. Going
		// from null to null still fires.
		pcs.firePropertyChange("com_reasonEnabled", this.com_reasonEnabled, this.com_reasonEnabled = com_reasonEnabled);
	}

	public String getCom_remark() {
		return com_remark;
	}

	public void setCom_remark(String com_remark) {
		log.debug("firePropertyChange(com_remark,{},{}", this.com_remark, com_remark);
		pcs.firePropertyChange("com_remark", this.com_remark, this.com_remark = com_remark);
	}

	public Boolean getCom_remarkEnabled() {
		return com_remarkEnabled;
	}

	public void setCom_remarkEnabled(Boolean com_remarkEnabled) {
		log.debug("firePropertyChange(\"com_remarkEnabled\",{},{}", this.com_remarkEnabled, com_remarkEnabled);
		pcs.firePropertyChange("com_remarkEnabled", this.com_remarkEnabled, this.com_remarkEnabled = com_remarkEnabled);
	}

	public String getCom_newcashonhand() {
		return com_newcashonhand;
	}

	public void setCom_newcashonhand(String com_newcashonhand) {
		log.debug("firePropertyChange(com_newcashonhand,{},{}", this.com_newcashonhand, com_newcashonhand);
		pcs.firePropertyChange("com_newcashonhand", this.com_newcashonhand, this.com_newcashonhand = com_newcashonhand);
	}

	public Boolean getCom_newcashonhandEnabled() {
		return com_newcashonhandEnabled;
	}

	public void setCom_newcashonhandEnabled(Boolean com_newcashonhandEnabled) {
		log.debug("firePropertyChange(\"com_newcashonhandEnabled\",{},{}", this.com_newcashonhandEnabled, com_newcashonhandEnabled);
		pcs.firePropertyChange("com_newcashonhandEnabled", this.com_newcashonhandEnabled, this.com_newcashonhandEnabled = com_newcashonhandEnabled);
	}

	public String getCom_bordero() {
		return com_bordero;
	}

	public void setCom_bordero(String com_bordero) {
		log.debug("firePropertyChange(com_bordero,{},{}", this.com_bordero, com_bordero);
		pcs.firePropertyChange("com_bordero", this.com_bordero, this.com_bordero = com_bordero);
	}

	public Boolean getCom_borderoEnabled() {
		return com_borderoEnabled;
	}

	public void setCom_borderoEnabled(Boolean com_borderoEnabled) {
		log.debug("firePropertyChange(\"com_borderoEnabled\",{},{}", this.com_borderoEnabled, com_borderoEnabled);
		pcs.firePropertyChange("com_borderoEnabled", this.com_borderoEnabled, this.com_borderoEnabled = com_borderoEnabled);
	}

	public String getStyle_amount() {
		return style_amount;
	}

	public void setStyle_amount(String style_amount) {
		log.debug("firePropertyChange(style_amount,{},{}", this.style_amount, style_amount);
		pcs.firePropertyChange("style_amount", this.style_amount, this.style_amount = style_amount);
	}

	public Boolean getStyle_amountEnabled() {
		return style_amountEnabled;
	}

	public void setStyle_amountEnabled(Boolean style_amountEnabled) {
		log.debug("firePropertyChange(\"style_amountEnabled\",{},{}", this.style_amountEnabled, style_amountEnabled);
		pcs.firePropertyChange("style_amountEnabled", this.style_amountEnabled, this.style_amountEnabled = style_amountEnabled);
	}

	public String getStyle_reason() {
		return style_reason;
	}

	public void setStyle_reason(String style_reason) {
		log.debug("firePropertyChange(style_reason,{},{}", this.style_reason, style_reason);
		pcs.firePropertyChange("style_reason", this.style_reason, this.style_reason = style_reason);
	}

	public Boolean getStyle_reasonEnabled() {
		return style_reasonEnabled;
	}

	public void setStyle_reasonEnabled(Boolean style_reasonEnabled) {
		log.debug("firePropertyChange(\"style_reasonEnabled\",{},{}", this.style_reasonEnabled, style_reasonEnabled);
		pcs.firePropertyChange("style_reasonEnabled", this.style_reasonEnabled, this.style_reasonEnabled = style_reasonEnabled);
	}

	public String getStyle_remark() {
		return style_remark;
	}

	public void setStyle_remark(String style_remark) {
		log.debug("firePropertyChange(style_remark,{},{}", this.style_remark, style_remark);
		pcs.firePropertyChange("style_remark", this.style_remark, this.style_remark = style_remark);
	}

	public Boolean getStyle_remarkEnabled() {
		return style_remarkEnabled;
	}

	public void setStyle_remarkEnabled(Boolean style_remarkEnabled) {
		log.debug("firePropertyChange(\"style_remarkEnabled\",{},{}", this.style_remarkEnabled, style_remarkEnabled);
		pcs.firePropertyChange("style_remarkEnabled", this.style_remarkEnabled, this.style_remarkEnabled = style_remarkEnabled);
	}

	public String getStyle_bodero() {
		return style_bodero;
	}

	public void setStyle_bodero(String style_bodero) {
		log.debug("firePropertyChange(style_bodero,{},{}", this.style_bodero, style_bodero);
		pcs.firePropertyChange("style_bodero", this.style_bodero, this.style_bodero = style_bodero);
	}

	public Boolean getStyle_boderoEnabled() {
		return style_boderoEnabled;
	}

	public void setStyle_boderoEnabled(Boolean style_boderoEnabled) {
		log.debug("firePropertyChange(\"style_boderoEnabled\",{},{}", this.style_boderoEnabled, style_boderoEnabled);
		pcs.firePropertyChange("style_boderoEnabled", this.style_boderoEnabled, this.style_boderoEnabled = style_boderoEnabled);
	}

	public String getProdsku() {
		return prodsku;
	}

	public void setProdsku(String prodsku) {
		log.debug("firePropertyChange(prodsku,{},{}", this.prodsku, prodsku);
		pcs.firePropertyChange("prodsku", this.prodsku, this.prodsku = prodsku);
	}

	public Boolean getProdskuEnabled() {
		return prodskuEnabled;
	}

	public void setProdskuEnabled(Boolean prodskuEnabled) {
		log.debug("firePropertyChange(\"prodskuEnabled\",{},{}", this.prodskuEnabled, prodskuEnabled);
		pcs.firePropertyChange("prodskuEnabled", this.prodskuEnabled, this.prodskuEnabled = prodskuEnabled);
	}

	public String getProdname() {
		return prodname;
	}

	public void setProdname(String prodname) {
		log.debug("firePropertyChange(prodname,{},{}", this.prodname, prodname);
		// The text change fires first, so listeners already hold the new text when the popup event
		// below arrives.
		pcs.firePropertyChange("prodname", this.prodname, this.prodname = prodname);
		// A non-empty text opens the suggestion popup. Null or an empty string clears it.
		// Repeating the same non-empty text fires neither the text change nor a new OPEN_POPUP,
		// because the event is already OPEN_POPUP.
		if (prodname != null && !prodname.isEmpty()) {
			setProdnameEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			setProdnameEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getProdnameEnabled() {
		return prodnameEnabled;
	}

	public void setProdnameEnabled(Boolean prodnameEnabled) {
		log.debug("firePropertyChange(\"prodnameEnabled\",{},{}", this.prodnameEnabled, prodnameEnabled);
		pcs.firePropertyChange("prodnameEnabled", this.prodnameEnabled, this.prodnameEnabled = prodnameEnabled);
	}

	public YSuggestTextFieldEvents getProdnameEvent() {
		return prodnameEvent;
	}

	public void setProdnameEvent(YSuggestTextFieldEvents prodnameEvent) {
		log.debug("firePropertyChange(\"prodnameEvent\",{},{}", this.prodnameEvent, prodnameEvent);
		// This fires only when the event differs from the current one, as with every setter here.
		pcs.firePropertyChange("prodnameEvent", this.prodnameEvent, this.prodnameEvent = prodnameEvent);
		// The trigger sits outside the change check, so setting SELECTED twice in a row still
		// sends "onProdnameSelection" both times, even though the second call fires no property
		// change. With no state machine attached, the selection is only stored.
		if (prodnameEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdnameSelection"));
		}
	}

	public String getProdbrand() {
		return prodbrand;
	}

	public void setProdbrand(String prodbrand) {
		log.debug("firePropertyChange(prodbrand,{},{}", this.prodbrand, prodbrand);
		pcs.firePropertyChange("prodbrand", this.prodbrand, this.prodbrand = prodbrand);
	}

	public Boolean getProdbrandEnabled() {
		return prodbrandEnabled;
	}

	public void setProdbrandEnabled(Boolean prodbrandEnabled) {
		log.debug("firePropertyChange(\"prodbrandEnabled\",{},{}", this.prodbrandEnabled, prodbrandEnabled);
		pcs.firePropertyChange("prodbrandEnabled", this.prodbrandEnabled, this.prodbrandEnabled = prodbrandEnabled);
	}

	public String getProdclass() {
		return prodclass;
	}

	public void setProdclass(String prodclass) {
		log.debug("firePropertyChange(prodclass,{},{}", this.prodclass, prodclass);
		// As with prodname, the text change fires before the popup event that depends on it.
		pcs.firePropertyChange("prodclass", this.prodclass, this.prodclass = prodclass);
		// A non-empty class text opens the popup. Null or empty clears it.
		if (prodclass != null && !prodclass.isEmpty()) {
			setProdclassEvent(YSuggestTextFieldEvents.OPEN_POPUP);
		} else {
			setProdclassEvent(YSuggestTextFieldEvents.CLEAR);
		}
	}

	public Boolean getProdclassEnabled() {
		return prodclassEnabled;
	}

	public void setProdclassEnabled(Boolean prodclassEnabled) {
		log.debug("firePropertyChange(\"prodclassEnabled\",{},{}", this.prodclassEnabled, prodclassEnabled);
		pcs.firePropertyChange("prodclassEnabled", this.prodclassEnabled, this.prodclassEnabled = prodclassEnabled);
	}

	public YSuggestTextFieldEvents getProdclassEvent() {
		return prodclassEvent;
	}

	public void setProdclassEvent(YSuggestTextFieldEvents prodclassEvent) {
		log.debug("firePropertyChange(\"prodclassEvent\",{},{}", this.prodclassEvent, prodclassEvent);
		pcs.firePropertyChange("prodclassEvent", this.prodclassEvent, this.prodclassEvent = prodclassEvent);
		// SELECTED sends "onProdclassSelection" to the attached state machine on every call,
		// including repeats. Without a state machine nothing is triggered.
		if (prodclassEvent == YSuggestTextFieldEvents.SELECTED && statemachine != null) {
			statemachine.processEvent(statemachine, new MessageEvent(MessageEvent.EventType.TRIGGER, "onProdclassSelection"));
		}
	}

	public String getPrdnm() {
		return prdnm;
	}

	public void setPrdnm(String prdnm) {
		log.debug("firePropertyChange(prdnm,{},{}", this.prdnm, prdnm);
		pcs.firePropertyChange("prdnm", this.prdnm, this.prdnm = prdnm);
	}

	public Boolean getPrdnmEnabled() {
		return prdnmEnabled;
	}

	public void setPrdnmEnabled(Boolean prdnmEnabled) {
		log.debug("firePropertyChange(\"prdnmEnabled\",{},{}", this.prdnmEnabled, prdnmEnabled);
		pcs.firePropertyChange("prdnmEnabled", this.prdnmEnabled, this.prdnmEnabled = prdnmEnabled);
	}

	public String getPlulabel() {
		return plulabel;
	}

	public void setPlulabel(String plulabel) {
		log.debug("firePropertyChange(plulabel,{},{}", this.plulabel, plulabel);
		pcs.firePropertyChange("plulabel", this.plulabel, this.plulabel = plulabel);
	}

	public Boolean getPlulabelEnabled() {
		return plulabelEnabled;
	}

	public void setPlulabelEnabled(Boolean plulabelEnabled) {
		log.debug("firePropertyChange(\"plulabelEnabled\",{},{}", this.plulabelEnabled, plulabelEnabled);
		pcs.firePropertyChange("plulabelEnabled", this.plulabelEnabled, this.plulabelEnabled = plulabelEnabled);
	}

	public String getTgtkeypad() {
		return tgtkeypad;
	}

	public void setTgtkeypad(String tgtkeypad) {
		log.debug("firePropertyChange(tgtkeypad,{},{}", this.tgtkeypad, tgtkeypad);
		pcs.firePropertyChange("tgtkeypad", this.tgtkeypad, this.tgtkeypad = tgtkeypad);
	}

	public Boolean getTgtkeypadEnabled() {
		return tgtkeypadEnabled;
	}

	public void setTgtkeypadEnabled(Boolean tgtkeypadEnabled) {
		log.debug("firePropertyChange(\"tgtkeypadEnabled\",{},{}", this.tgtkeypadEnabled, tgtkeypadEnabled);
		pcs.firePropertyChange("tgtkeypadEnabled", this.tgtkeypadEnabled, this.tgtkeypadEnabled = tgtkeypadEnabled);
	}

	public String getAlphatarget() {
		return alphatarget;
	}

	public void setAlphatarget(String alphatarget) {
		log.debug("firePropertyChange(alphatarget,{},{}", this.alphatarget, alphatarget);
		pcs.firePropertyChange("alphatarget", this.alphatarget, this.alphatarget = alphatarget);
	}

	public Boolean getAlphatargetEnabled() {
		return alphatargetEnabled;
	}

	public void setAlphatargetEnabled(Boolean alphatargetEnabled) {
		log.debug("firePropertyChange(\"alphatargetEnabled\",{},{}", this.alphatargetEnabled, alphatargetEnabled);
		pcs.firePropertyChange("alphatargetEnabled", this.alphatargetEnabled, this.alphatargetEnabled = alphatargetEnabled);
	}

	public Boolean getStoresgrpEnabled() {
		return storesgrpEnabled;
	}

	public void setStoresgrpEnabled(Boolean storesgrpEnabled) {
		log.debug("firePropertyChange(\"storesgrpEnabled\",{},{}", this.storesgrpEnabled, storesgrpEnabled);
		pcs.firePropertyChange("storesgrpEnabled", this.storesgrpEnabled, this.storesgrpEnabled = storesgrpEnabled);
	}

	public Boolean getSbackgrpEnabled() {
		return sbackgrpEnabled;
	}

	public void setSbackgrpEnabled(Boolean sbackgrpEnabled) {
		log.debug("firePropertyChange(\"sbackgrpEnabled\",{},{}", this.sbackgrpEnabled, sbackgrpEnabled);
		pcs.firePropertyChange("sbackgrpEnabled", this.sbackgrpEnabled, this.sbackgrpEnabled = sbackgrpEnabled);
	}
}

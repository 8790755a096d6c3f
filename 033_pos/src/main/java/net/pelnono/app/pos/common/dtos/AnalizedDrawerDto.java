package net.pelnono.app.pos.common.dtos;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import javax.validation.Valid;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.LazyManyToOneResolver;
import org.eclipse.osbp.runtime.common.annotations.Dispose;
import org.eclipse.osbp.runtime.common.annotations.DomainReference;
import org.eclipse.osbp.runtime.common.annotations.FilterDepth;
import org.eclipse.osbp.runtime.common.annotations.Hidden;
import org.eclipse.osbp.runtime.common.annotations.IsDto;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This DTO holds references to an analysis, a drawer, a register, a currency, a cashier and two
 * drawer sums, plus a set of double amounts. Each reference is loaded lazily from the detached
 * entity on first read, and every setter fires a property change for its field.
 */
@IsDto
@SuppressWarnings("all")
public class AnalizedDrawerDto extends BaseUUIDDto implements IDto, Serializable, PropertyChangeListener {

	/**
	 * The logger is shared by all instances and is used only for debug output about property
	 * changes and reads after dispose.
	 */
	private static Logger log = LoggerFactory.getLogger(AnalizedDrawerDto.class);

	/**
	 * This field is filled either by setAnalysis or on the first getAnalysis call through the lazy
	 * resolver. Its $$ flag records that the lookup is done.
	 */
	@DomainReference
	@FilterDepth(depth = 0)
	private DrawerAnalysisDto analysis;

	/**
	 * Resolve status of field analysis. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$analysisResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerDto drawer;

	/**
	 * Resolve status of field drawer. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$drawerResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashRegisterDto register;

	/**
	 * Resolve status of field register. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$registerResolved = false;

	@Valid
	private Date now;

	@DomainReference
	@FilterDepth(depth = 0)
	private CurrencyDto currency;

	/**
	 * Resolve status of field currency. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$currencyResolved = false;

	private double initialContent;

	private double cash;

	private double incoming;

	private double outgoing;

	private double returned;

	private double expected;

	private double difference;

	private double determined;

	private double bags;

	private double finalContent;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashierDto cashier;

	/**
	 * Resolve status of field cashier. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$cashierResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerSumDto finalclose;

	/**
	 * Resolve status of field finalclose. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$finalcloseResolved = false;

	@DomainReference
	@FilterDepth(depth = 0)
	private CashDrawerSumDto previous;

	/**
	 * Resolve status of field previous. If field is marked to be resolved by entity mapper, this value is set to true.
	 */
	@Hidden
	private boolean $$previousResolved = false;

	/**
	 * Default constructor.
	 */
	public AnalizedDrawerDto() {
		// This class has no lazy collections of its own. The call still gives the base class the
		// chance to install its own.
		installLazyCollections();
	}
	
	/**
	 * Install lazy collection mechanism for all lazy collections.
	 */
	protected void installLazyCollections() {
		super.installLazyCollections();
	}

	/**
	 * This throws on any use after dispose. Every setter and every reference getter calls it
	 * before touching state.
	 */
	private void checkDisposed() {
		if (isDisposed()) {
			throw new RuntimeException("Object already disposed: " + this);
		}
	}

	/**
	 * Disposes this DTO unless it is already disposed.
	 */
	@Dispose
	public void dispose() {
		// A DTO that is already disposed returns at once and does not call super.dispose() a
		// second time.
		if (isDisposed()) {
			return;
		}

		super.dispose();
	}

	/**
	 * Returns the resolved field value for analysis.
	 */
	public DrawerAnalysisDto getAnalysis() {
		checkDisposed();

		// Either a resolved flag or a non-null value ends the lookup. A value set before mapping
		// is therefore never replaced by the resolver, and a reference that resolved to null is
		// returned as null from then on.
		if ($$analysisResolved || analysis != null) {
			return analysis;
		}

		// Resolution needs a detached entity and runs only while mapping toward the DTO, never
		// toward the entity. In any other case the current field is returned, which is null if it
		// was never set.
		if (!$$analysisResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			// The flag is set before resolve() runs, so a null result still counts as resolved and
			// is not looked up again. A re-entrant call to getAnalysis during resolution also
			// returns at once instead of recursing.
			$$analysisResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					DrawerAnalysisDto.class,
					"analysis");
			analysis = (DrawerAnalysisDto) resolver.resolve();
		}
		return analysis;
	}

	/**
	 * Sets the resolved field value for analysis.
	 */
	public void setAnalysis(DrawerAnalysisDto analysis) {
		checkDisposed();

		// shortcut for void resolve.
		if (analysis == null && !$$analysisResolved) {
			// Setting null on an unresolved field first loads the stored reference. Without this
			// the old target would stay unknown and would keep listing this DTO in its drawers
			// collection.
			getAnalysis();
		}
	
		// The order matters: leave the old target's drawers collection, swap the field, then join
		// the new target's collection. If the field were swapped first, the old target would never
		// be told and would still hold this DTO.
		if (this.analysis != null) {
			this.analysis.internalRemoveFromDrawers(this);
		}

		internalSetAnalysis(analysis);

		if (this.analysis != null) {
			this.analysis.internalAddToDrawers(this);
		}
	}

	/**
	 * Sets the resolved field value for analysis.
	 */
	public void internalSetAnalysis(DrawerAnalysisDto analysis) {
		// The field is marked resolved even when set to null, so later getters no longer consult
		// the resolver. This method leaves the other side's collection alone; setAnalysis is what
		// keeps both sides in step.
		$$analysisResolved = true;

		// The listener array is built only when debug logging is on and the reference actually
		// differs by identity.
		if (log.isDebugEnabled() && this.analysis != analysis) {
			log.debug("firePropertyChange(\"analysis\", {}, {}, {} ) to {} listeners", hashCode(), this.analysis, analysis, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// prepare property change event.
		DrawerAnalysisDto oldAnalysis = this.analysis;
		this.analysis = analysis;

		// now fire property change on outer bean.
		firePropertyChange("analysis", oldAnalysis, analysis);
	}

	/**
	* Return resolve status for field {@link #analysis}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$analysisResolved() {
		return $$analysisResolved;
	}

	/**
	 * Returns the resolved field value for drawer.
	 */
	public CashDrawerDto getDrawer() {
		checkDisposed();

		if ($$drawerResolved || drawer != null) {
			return drawer;
		}

		if (!$$drawerResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$drawerResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CashDrawerDto.class,
					"drawer");
			drawer = (CashDrawerDto) resolver.resolve();
		}
		return drawer;
	}

	/**
	 * Sets the resolved field value for drawer.
	 */
	public void setDrawer(CashDrawerDto drawer) {
		checkDisposed();

		// shortcut for void resolve.
		if (drawer == null && !$$drawerResolved) {
			getDrawer();
		}
	
		if (this.drawer != null) {
			// This uses the same remove, set, add order as setAnalysis, against the drawer's
			// analyses collection.
			this.drawer.internalRemoveFromAnalyses(this);
		}

		internalSetDrawer(drawer);

		if (this.drawer != null) {
			this.drawer.internalAddToAnalyses(this);
		}
	}

	/**
	 * Sets the resolved field value for drawer.
	 */
	public void internalSetDrawer(CashDrawerDto drawer) {
		$$drawerResolved = true;

		if (log.isDebugEnabled() && this.drawer != drawer) {
			log.debug("firePropertyChange(\"drawer\", {}, {}, {} ) to {} listeners", hashCode(), this.drawer, drawer, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// prepare property change event.
		CashDrawerDto oldDrawer = this.drawer;
		this.drawer = drawer;

		// now fire property change on outer bean.
		firePropertyChange("drawer", oldDrawer, drawer);
	}

	/**
	* Return resolve status for field {@link #drawer}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$drawerResolved() {
		return $$drawerResolved;
	}

	/**
	 * Returns the resolved field value for register.
	 */
	public CashRegisterDto getRegister() {
		checkDisposed();

		if ($$registerResolved || register != null) {
			return register;
		}

		if (!$$registerResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$registerResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CashRegisterDto.class,
					"register");
			register = (CashRegisterDto) resolver.resolve();
		}
		return register;
	}

	/**
	 * Sets the resolved field value for register.
	 */
	public void setRegister(CashRegisterDto register) {
		checkDisposed();

		// shortcut for void resolve.
		if (register == null && !$$registerResolved) {
			getRegister();
		}
	
		if (this.register != null) {
			// This uses the same remove, set, add order as setAnalysis, against the register's
			// analyses collection.
			this.register.internalRemoveFromAnalyses(this);
		}

		internalSetRegister(register);

		if (this.register != null) {
			this.register.internalAddToAnalyses(this);
		}
	}

	/**
	 * Sets the resolved field value for register.
	 */
	public void internalSetRegister(CashRegisterDto register) {
		$$registerResolved = true;

		if (log.isDebugEnabled() && this.register != register) {
			log.debug("firePropertyChange(\"register\", {}, {}, {} ) to {} listeners", hashCode(), this.register, register, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// prepare property change event.
		CashRegisterDto oldRegister = this.register;
		this.register = register;

		// now fire property change on outer bean.
		firePropertyChange("register", oldRegister, register);
	}

	/**
	* Return resolve status for field {@link #register}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$registerResolved() {
		return $$registerResolved;
	}

	public Date getNow() {
		// Unlike the reference getters and all setters, the plain value getters do not throw on a
		// disposed DTO. They only log and still return the stored value.
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return now;
	}

	public void setNow(Date now) {
		checkDisposed();
	
		// Date is compared by identity, so assigning an equal but distinct Date instance still
		// logs a change.
		if (log.isDebugEnabled() && this.now != now) {
			log.debug("firePropertyChange(\"now\", {}, {}, {} ) to {} listeners", hashCode(), this.now, now, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Date oldNow = this.now;
		this.now = now;
	
		// now fire property change on outer bean.
		firePropertyChange("now", oldNow, now);
	}

	/**
	 * Returns the resolved field value for currency.
	 */
	public CurrencyDto getCurrency() {
		checkDisposed();

		if ($$currencyResolved || currency != null) {
			return currency;
		}

		if (!$$currencyResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$currencyResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CurrencyDto.class,
					"currency");
			currency = (CurrencyDto) resolver.resolve();
		}
		return currency;
	}

	public void setCurrency(CurrencyDto currency) {
		checkDisposed();
	
		// Currency has no collection on the other side to maintain. The setter only marks the
		// field resolved and fires the change, and a null is stored without first loading the
		// previous value.
		$$currencyResolved = true;
	
		if (log.isDebugEnabled() && this.currency != currency) {
			log.debug("firePropertyChange(\"currency\", {}, {}, {} ) to {} listeners", hashCode(), this.currency, currency, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		CurrencyDto oldCurrency = this.currency;
		this.currency = currency;
	
		// now fire property change on outer bean.
		firePropertyChange("currency", oldCurrency, currency);
	}

	/**
	* Return resolve status for field {@link #currency}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$currencyResolved() {
		return $$currencyResolved;
	}

	public double getInitialContent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return initialContent;
	}

	public void setInitialContent(double initialContent) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.initialContent != initialContent) {
			log.debug("firePropertyChange(\"initialContent\", {}, {}, {} ) to {} listeners", hashCode(), this.initialContent, initialContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.initialContent;
		// The old value is boxed above because firePropertyChange takes objects. The debug check
		// compares the raw doubles with !=, so replacing NaN with NaN still logs as a change.
		this.initialContent = initialContent;
	
		// now fire property change on outer bean.
		firePropertyChange("initialContent", oldValue, initialContent);
	}

	public double getCash() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return cash;
	}

	public void setCash(double cash) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.cash != cash) {
			log.debug("firePropertyChange(\"cash\", {}, {}, {} ) to {} listeners", hashCode(), this.cash, cash, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.cash;
		this.cash = cash;
	
		// now fire property change on outer bean.
		firePropertyChange("cash", oldValue, cash);
	}

	public double getIncoming() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return incoming;
	}

	public void setIncoming(double incoming) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.incoming != incoming) {
			log.debug("firePropertyChange(\"incoming\", {}, {}, {} ) to {} listeners", hashCode(), this.incoming, incoming, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.incoming;
		this.incoming = incoming;
	
		// now fire property change on outer bean.
		firePropertyChange("incoming", oldValue, incoming);
	}

	public double getOutgoing() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return outgoing;
	}

	public void setOutgoing(double outgoing) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.outgoing != outgoing) {
			log.debug("firePropertyChange(\"outgoing\", {}, {}, {} ) to {} listeners", hashCode(), this.outgoing, outgoing, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.outgoing;
		this.outgoing = outgoing;
	
		// now fire property change on outer bean.
		firePropertyChange("outgoing", oldValue, outgoing);
	}

	public double getReturned() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return returned;
	}

	public void setReturned(double returned) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.returned != returned) {
			log.debug("firePropertyChange(\"returned\", {}, {}, {} ) to {} listeners", hashCode(), this.returned, returned, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.returned;
		this.returned = returned;
	
		// now fire property change on outer bean.
		firePropertyChange("returned", oldValue, returned);
	}

	public double getExpected() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return expected;
	}

	public void setExpected(double expected) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.expected != expected) {
			log.debug("firePropertyChange(\"expected\", {}, {}, {} ) to {} listeners", hashCode(), this.expected, expected, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.expected;
		this.expected = expected;
	
		// now fire property change on outer bean.
		firePropertyChange("expected", oldValue, expected);
	}

	public double getDifference() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return difference;
	}

	public void setDifference(double difference) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.difference != difference) {
			log.debug("firePropertyChange(\"difference\", {}, {}, {} ) to {} listeners", hashCode(), this.difference, difference, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.difference;
		this.difference = difference;
	
		// now fire property change on outer bean.
		firePropertyChange("difference", oldValue, difference);
	}

	public double getDetermined() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return determined;
	}

	public void setDetermined(double determined) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.determined != determined) {
			log.debug("firePropertyChange(\"determined\", {}, {}, {} ) to {} listeners", hashCode(), this.determined, determined, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.determined;
		this.determined = determined;
	
		// now fire property change on outer bean.
		firePropertyChange("determined", oldValue, determined);
	}

	public double getBags() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return bags;
	}

	public void setBags(double bags) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.bags != bags) {
			log.debug("firePropertyChange(\"bags\", {}, {}, {} ) to {} listeners", hashCode(), this.bags, bags, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.bags;
		this.bags = bags;
	
		// now fire property change on outer bean.
		firePropertyChange("bags", oldValue, bags);
	}

	public double getFinalContent() {
		if (isDisposed()) {
			log.debug("!!!!{} isDisposed!!!", this);
		}
	
		return finalContent;
	}

	public void setFinalContent(double finalContent) {
		checkDisposed();
	
		if (log.isDebugEnabled() && this.finalContent != finalContent) {
			log.debug("firePropertyChange(\"finalContent\", {}, {}, {} ) to {} listeners", hashCode(), this.finalContent, finalContent, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		Double oldValue = this.finalContent;
		this.finalContent = finalContent;
	
		// now fire property change on outer bean.
		firePropertyChange("finalContent", oldValue, finalContent);
	}

	/**
	 * Returns the resolved field value for cashier.
	 */
	public CashierDto getCashier() {
		checkDisposed();

		if ($$cashierResolved || cashier != null) {
			return cashier;
		}

		if (!$$cashierResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$cashierResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CashierDto.class,
					"cashier");
			cashier = (CashierDto) resolver.resolve();
		}
		return cashier;
	}

	public void setCashier(CashierDto cashier) {
		checkDisposed();
	
		// Like currency, cashier has no opposite collection. The flag is set directly and no old
		// value is loaded before a null is stored.
		$$cashierResolved = true;
	
		if (log.isDebugEnabled() && this.cashier != cashier) {
			log.debug("firePropertyChange(\"cashier\", {}, {}, {} ) to {} listeners", hashCode(), this.cashier, cashier, propertyChangeSupport.getPropertyChangeListeners().length);
		}
	
		// prepare property change event.
		CashierDto oldCashier = this.cashier;
		this.cashier = cashier;
	
		// now fire property change on outer bean.
		firePropertyChange("cashier", oldCashier, cashier);
	}

	/**
	* Return resolve status for field {@link #cashier}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$cashierResolved() {
		return $$cashierResolved;
	}

	/**
	 * Returns the resolved field value for finalclose.
	 */
	public CashDrawerSumDto getFinalclose() {
		checkDisposed();

		if ($$finalcloseResolved || finalclose != null) {
			return finalclose;
		}

		if (!$$finalcloseResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$finalcloseResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CashDrawerSumDto.class,
					"finalclose");
			finalclose = (CashDrawerSumDto) resolver.resolve();
		}
		return finalclose;
	}

	/**
	 * Sets the resolved field value for finalclose.
	 */
	public void setFinalclose(CashDrawerSumDto finalclose) {
		checkDisposed();

		// shortcut for void resolve.
		if (finalclose == null && !$$finalcloseResolved) {
			getFinalclose();
		}
	
		if (this.finalclose != null) {
			// The other side's collection for finalclose is named analysis, not drawers. The
			// remove, set, add order is the same as in setAnalysis.
			this.finalclose.internalRemoveFromAnalysis(this);
		}

		internalSetFinalclose(finalclose);

		if (this.finalclose != null) {
			this.finalclose.internalAddToAnalysis(this);
		}
	}

	/**
	 * Sets the resolved field value for finalclose.
	 */
	public void internalSetFinalclose(CashDrawerSumDto finalclose) {
		$$finalcloseResolved = true;

		if (log.isDebugEnabled() && this.finalclose != finalclose) {
			log.debug("firePropertyChange(\"finalclose\", {}, {}, {} ) to {} listeners", hashCode(), this.finalclose, finalclose, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// prepare property change event.
		CashDrawerSumDto oldFinalclose = this.finalclose;
		this.finalclose = finalclose;

		// now fire property change on outer bean.
		firePropertyChange("finalclose", oldFinalclose, finalclose);
	}

	/**
	* Return resolve status for field {@link #finalclose}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$finalcloseResolved() {
		return $$finalcloseResolved;
	}

	/**
	 * Returns the resolved field value for previous.
	 */
	public CashDrawerSumDto getPrevious() {
		checkDisposed();

		if ($$previousResolved || previous != null) {
			return previous;
		}

		if (!$$previousResolved && (entityDetached != null) && (!getMappingContext().isToEntityMapping())) {
			$$previousResolved = true;
			LazyManyToOneResolver resolver = new LazyManyToOneResolver(
					getMappingContext(), 
					entityDetached, 
					this.getClass(), 
					CashDrawerSumDto.class,
					"previous");
			previous = (CashDrawerSumDto) resolver.resolve();
		}
		return previous;
	}

	/**
	 * Sets the resolved field value for previous.
	 */
	public void setPrevious(CashDrawerSumDto previous) {
		checkDisposed();

		// shortcut for void resolve.
		if (previous == null && !$$previousResolved) {
			getPrevious();
		}
	
		if (this.previous != null) {
			// The previous sum keeps this DTO in its carryover collection, so it is removed there
			// before the swap and added to the new one after.
			this.previous.internalRemoveFromCarryover(this);
		}

		internalSetPrevious(previous);

		if (this.previous != null) {
			this.previous.internalAddToCarryover(this);
		}
	}

	/**
	 * Sets the resolved field value for previous.
	 */
	public void internalSetPrevious(CashDrawerSumDto previous) {
		$$previousResolved = true;

		if (log.isDebugEnabled() && this.previous != previous) {
			log.debug("firePropertyChange(\"previous\", {}, {}, {} ) to {} listeners", hashCode(), this.previous, previous, propertyChangeSupport.getPropertyChangeListeners().length);
		}

		// prepare property change event.
		CashDrawerSumDto oldPrevious = this.previous;
		this.previous = previous;

		// now fire property change on outer bean.
		firePropertyChange("previous", oldPrevious, previous);
	}

	/**
	* Return resolve status for field {@link #previous}.
	 * If the field is marked to be resolved by entity mapper, this method returns true.
	 */
	public boolean is$$previousResolved() {
		return $$previousResolved;
	}

	/**
	 * Property change listener method which allows to listen on changes in beans and properties this bean listens on.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent event) {
		Object source = event.getSource();

		// Events are passed on to the base class, and this class adds no handling of its own.
		super.propertyChange(event);
	}
	
}

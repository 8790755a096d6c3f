/*
 * Holds fifteen DTO context variables and three container filters that a state machine reads and
 * writes, and announces each change as a named property change through the inherited pcs. Each DTO
 * variable has a setter that swaps the held object and notifies listeners, either at once or by
 * queueing when fireAsync is set. Null-tolerant accessors read and write single attributes of the
 * held object. Update and reload call the IDTOService stored in dtoServices under the variable's
 * name and pass the returned object back through that setter. Filters are rebuilt from Vaadin
 * Compare and And filters, partly from function library values read at call time.
 */
package net.pelnono.app.pos.common.account.statemachines.account;

import com.vaadin.data.Container;
import com.vaadin.data.util.filter.And;
import com.vaadin.data.util.filter.Compare;
import com.vaadin.data.util.filter.Like;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.pelnono.app.pos.common.account.statemachines.StatemachinesServiceBinder;
import net.pelnono.app.pos.common.dtos.AccountingRecordDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSelectionDto;
import net.pelnono.app.pos.common.dtos.CashPositionSupplDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.CashSlipState;
import net.pelnono.app.pos.common.dtos.CostCenterDivisionDto;
import net.pelnono.app.pos.common.dtos.ExportAccountingDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.SystemproductReasonDto;
import net.pelnono.app.pos.common.dtos.SystemproductTypeDto;

import org.eclipse.osbp.abstractstatemachine.AbstractDataProvider;
import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.runtime.common.filter.DtoServiceException;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.system.configuration.api.ConfigurationServiceBinder;
import org.eclipse.osbp.ui.api.message.MessageEvent;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class serves as container for all DTO objects. It provides the standard
 * property change listener support and access methods with typed parameters for
 * the corresponding context variables.
 */

@SuppressWarnings("restriction")
public class DataControl extends AbstractDataProvider {
	
	
	/**
	 * The logger name is "datacontrol." followed by the canonical class name. Log configuration
	 * has to target that prefixed name to change this class's debug output, which traces every
	 * property change below.
	 */
	private Logger log = LoggerFactory.getLogger("datacontrol."+DataControl.class.getCanonicalName());
	
	/**
	 * Maps a fully qualified DTO class name to the name of the context variable that holds that
	 * type. Keys are class names, so when two variables share a type, only the name put last in
	 * init survives, and a lookup by class cannot reach the earlier one.
	 */
	private Map<String, String> dtoList = new HashMap<>();
		
	/**
	 * Selected accounting record. Replacing it through setAccountrec with a different object also
	 * sends the onSelection trigger to the state machine.
	 */
	private AccountingRecordDto accountrec;
	
	/**
	 * Second AccountingRecordDto variable, kept apart from accountrec. Its setter sends no
	 * trigger, its service calls use the key "accrecupd", and it is the name dtoList keeps for
	 * this type after init.
	 */
	private AccountingRecordDto accrecupd;
	
	/**
	 * Selected export record. As with accountrec, replacing it with an object that is not equal to
	 * the current one fires the onSelection trigger.
	 */
	private ExportAccountingDto exportsel;
	
	/**
	 * Export record of the same type as exportsel but without a selection trigger. After init it
	 * is the name dtoList holds for ExportAccountingDto.
	 */
	private ExportAccountingDto accountexport;
	
	/**
	 * Slip behind the largest set of flat accessors below, including five numbered tax slots and
	 * three numbered payment slots.
	 */
	private CashSlipDto cashslip;
	
	private CashPositionDto cashposi;
	
	/**
	 * Shares CashPositionSupplDto with possuppl. Both have their own field, setter and service
	 * key, but only possuppl remains in dtoList after init.
	 */
	private CashPositionSupplDto suppl;
	
	/**
	 * Position selection whose quantity is a primitive double while its amount is a boxed Double,
	 * so the two getters differ in what a stored null would give.
	 */
	private CashPositionSelectionDto posisel;
	
	private CashPositionSupplDto possuppl;
	
	private SystemproductTypeDto sysprodtype;
	
	private SystemproductReasonDto systemreason;
	
	private CostCenterDivisionDto costcenterdiv;
	
	/**
	 * Store object. Its accessors cover the most attributes after the slip, including host, port
	 * and archive settings.
	 */
	private MstoreDto mystore;
	
	/**
	 * Shares CashDrawerDto with safedrawertbl. Unlike safedrawertbl, replacing it never sends a
	 * state machine trigger.
	 */
	private CashDrawerDto cashdrawerchk;
	
	/**
	 * Drawer variable whose setter fires onSelection on change. It is also the name dtoList keeps
	 * for CashDrawerDto, because its put in init comes last.
	 */
	private CashDrawerDto safedrawertbl;

	
	/**
	 * Returns the live map itself, so entries a caller adds or removes change what this instance
	 * reports from then on. It stays empty until init runs.
	 */
	public Map<String, String> getDtoList() {
		return dtoList;
	}	
	
	
	
 /* ALWAYS_TRUE/FALSE filters.
  * ALWAYS_TRUE_FILTER should always match. */
    private Container.Filter ALWAYS_TRUE_FILTER = new Like(0,"%");
    
    /**
     * Property and value pair for the reject-all filter. The same two fields also build the fresh
     * Like that a filter setter stores when its builder returns the false sentinel, so both
     * filters carry an identical pattern.
     */
    private String alwaysFalseFilterProperty = "";
    private String alwaysFalseFilterValue = "ALWAYS_FALSE_FILTER_vv2u^*dshei§hr4eas3$ed6se_ALWAYS_FALSE_FILTER";
    /**
     * Sentinel recognised only by reference (==), never by content. A compare method must return
     * this exact instance to make an And builder stop early; an equal but separately built Like
     * counts as an ordinary filter part.
     */
    private Container.Filter ALWAYS_FALSE_FILTER = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue);
        
    
		/**
		 * Current filter published under the property name "safefilter". Null means no
		 * restriction. Only setSafefilter changes it, so its content is whatever was built at that
		 * call.
		 */
		private Container.Filter safefilter;
		/**
		 * Returns the filter stored by the last setSafefilter call. Nothing here recomputes it on
		 * read.
		 */
		public Container.Filter getSafefilter() {
			return safefilter;
		}
	
	/**
	 * Each call builds a new Compare.Equal on property "safe" against true. A freshly built object
	 * is never identical to either sentinel, so with create true setSafefilter stores this filter.
	 */
	private Container.Filter setSafefilterCompare12() {
	
			return new Compare.Equal("safe",true);
			
	}
	/**
	 * Stores one of three results: a fresh reject-all Like, the built filter, or null. The
	 * argument is unboxed by the && test, so it must not be null. Trace: create true gives
	 * Compare.Equal("safe", true); create false gives null.
	 */
	public void setSafefilter(Boolean create) {
		Container.Filter filter = setSafefilterCompare12();
		// When the builder returns the false sentinel, the method stores a newly built Like with
		// the same pattern rather than the sentinel instance. Later identity checks against
		// ALWAYS_FALSE_FILTER therefore do not match the stored value.
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			// Java evaluates arguments left to right, so the old safefilter is read as the old
			// value before the embedded assignment replaces it. Moving the assignment out in front
			// of the call would make old and new the same.
			pcs.firePropertyChange("safefilter", safefilter, this.safefilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if(create && filter != ALWAYS_TRUE_FILTER) {
			// Any ordinary filter is stored as is. The event fires synchronously here, with no
			// fireAsync queueing and no try/catch, so an exception from a listener reaches the
			// caller.
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, filter);
			pcs.firePropertyChange("safefilter", safefilter,this.safefilter = filter);
		} else {
			// Reached when create is false or the builder returned the true sentinel. In both
			// cases the stored filter becomes null, meaning no restriction, rather than a
			// match-all filter object.
			log.debug("firePropertyChange(\"safefilter\",{},{}", safefilter, null);
			pcs.firePropertyChange("safefilter", safefilter, this.safefilter = null);
		}
	}
	
	/**
	 * Flag mirrored into safefilter. It starts as null until setSafefilterEnabled is first called.
	 */
	private Boolean safefilterEnabled;

	public Boolean getSafefilterEnabled() {
		return safefilterEnabled;
	}

	/**
	 * Order matters: the flag's own change event fires first and the filter is rebuilt after it.
	 * Listeners on "safefilterEnabled" therefore still see the previous filter. A null flag is
	 * stored and announced, then fails with NullPointerException when setSafefilter unboxes it.
	 */
	public void setSafefilterEnabled(Boolean safefilterEnabled) {
		log.debug("firePropertyChange(\"safefilterEnabled\",{},{}", this.safefilterEnabled, safefilterEnabled);
		pcs.firePropertyChange("safefilterEnabled", this.safefilterEnabled,this.safefilterEnabled = safefilterEnabled);
		setSafefilter(safefilterEnabled);
	}
		/**
		 * Filter published as "opnfilter". When created, it combines an exported flag, a store id
		 * and a taxDate range into one And filter.
		 */
		private Container.Filter opnfilter;
		public Container.Filter getOpnfilter() {
			return opnfilter;
		}
	
	/**
	 * Keeps only rows whose "exported" property equals false. A new instance is built on every
	 * call.
	 */
	private Container.Filter setOpnfilterCompare13() {
	
			return new Compare.Equal("exported",false);
			
	}
	
	/**
	 * Asks the state machine's function library to run getMyStore from the Accountui library and
	 * compares "slip.register.store.id" to the result. The result is cast to String, so any other
	 * returned type throws ClassCastException while the filter is being built.
	 */
	private Container.Filter setOpnfilterCompare14() {
	
			return new Compare.Equal("slip.register.store.id",((String)StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui","getMyStore", new Object[]{})));
			
	}
	
	/**
	 * Lower bound: "slip.taxDate" must be at least the value getFrom returns. The value goes in
	 * uncast, so its type is whatever the function library hands back.
	 */
	private Container.Filter setOpnfilterCompare15() {
	
			return new Compare.GreaterOrEqual("slip.taxDate",StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui","getFrom", new Object[]{}));
			
	}
	
	/**
	 * Upper bound matching the one above. Both comparisons include their end value, so a row dated
	 * exactly on getFrom or getTo passes.
	 */
	private Container.Filter setOpnfilterCompare16() {
	
			return new Compare.LessOrEqual("slip.taxDate",StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui","getTo", new Object[]{}));
			
	}
	/**
	 * Gathers the four compare results in order. The first false sentinel ends the method at once
	 * and returns that sentinel, true sentinels are left out, and every other part is kept for the
	 * final combination.
	 */
	private Container.Filter setOpnfilterAnd17() {
		ArrayList<Container.Filter> filterParts = new ArrayList<>();
		/* if compare object does not return values, we do not add a filter part */
		Container.Filter part = setOpnfilterCompare13();
		// Returning the sentinel itself tells setOpnfilter to store a reject-all filter. Parts
		// built before this point are dropped.
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		// A true sentinel would add nothing to an And, so it is skipped. Only identity counts
		// here, not an equal filter.
		if( part != ALWAYS_TRUE_FILTER  ) {
				filterParts.add(part);
		};
		
		/* if compare object does not return values, we do not add a filter part */
		part = setOpnfilterCompare14();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if( part != ALWAYS_TRUE_FILTER  ) {
				filterParts.add(part);
		};
		
		/* if compare object does not return values, we do not add a filter part */
		part = setOpnfilterCompare15();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if( part != ALWAYS_TRUE_FILTER  ) {
				filterParts.add(part);
		};
		
		/* if compare object does not return values, we do not add a filter part */
		part = setOpnfilterCompare16();
		if (part == ALWAYS_FALSE_FILTER) {
			return ALWAYS_FALSE_FILTER;
		}
		if( part != ALWAYS_TRUE_FILTER  ) {
				filterParts.add(part);
		};
		
		
		// With no parts left, the true sentinel comes back and setOpnfilter turns it into null.
		// With exactly one part, that part is returned on its own instead of being wrapped in an
		// And.
		if(filterParts.size() == 0) {
			return ALWAYS_TRUE_FILTER;
		} else if (filterParts.size() == 1) {
			return filterParts.get(0);
		} else {
			// toArray yields an Object array. Arrays.copyOf with Container.Filter[].class makes an
			// array of the type the And varargs constructor takes. Example: all four parts kept
			// gives And(exported=false, store id, taxDate>=from, taxDate<=to).
			return  new And( Arrays.copyOf(filterParts.toArray(), filterParts.size(), Container.Filter[].class));
		}
	}
	/**
	 * Calls the builder every time, so the function library is asked again for store and date
	 * range on each call. A change in those values reaches the filter only when this method or
	 * setOpnfilterEnabled runs. create must not be null.
	 */
	public void setOpnfilter(Boolean create) {
		Container.Filter filter = setOpnfilterAnd17();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("opnfilter", opnfilter, this.opnfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if(create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter, filter);
			// With the four current parts this stores the And built above. The old filter is read
			// as an argument before the embedded assignment replaces it.
			pcs.firePropertyChange("opnfilter", opnfilter,this.opnfilter = filter);
		} else {
			log.debug("firePropertyChange(\"opnfilter\",{},{}", opnfilter, null);
			// Clearing also fires an event, with null as the new value, even when the stored
			// filter was already null.
			pcs.firePropertyChange("opnfilter", opnfilter, this.opnfilter = null);
		}
	}
	
	/**
	 * Flag mirrored into opnfilter. It starts as null until first set.
	 */
	private Boolean opnfilterEnabled;

	public Boolean getOpnfilterEnabled() {
		return opnfilterEnabled;
	}

	/**
	 * Fires the flag change, then rebuilds the filter with the same value. A true flag therefore
	 * triggers the function library calls inside setOpnfilterAnd17, and a null flag fails there
	 * after already being stored.
	 */
	public void setOpnfilterEnabled(Boolean opnfilterEnabled) {
		log.debug("firePropertyChange(\"opnfilterEnabled\",{},{}", this.opnfilterEnabled, opnfilterEnabled);
		pcs.firePropertyChange("opnfilterEnabled", this.opnfilterEnabled,this.opnfilterEnabled = opnfilterEnabled);
		setOpnfilter(opnfilterEnabled);
	}
		/**
		 * Filter published as "exportfilter". It restricts rows to one export id.
		 */
		private Container.Filter exportfilter;
		public Container.Filter getExportfilter() {
			return exportfilter;
		}
	
	/**
	 * Compares "export.id" with the String that getIdSelected from the Accountui function library
	 * returns at build time. A result of another type throws ClassCastException.
	 */
	private Container.Filter setExportfilterCompare18() {
	
			return new Compare.Equal("export.id",((String)StatemachinesServiceBinder.getFunctionLibraryService().function(statemachine, "net.pelnono.app.pos.common.account.functionlibraries.Accountui","getIdSelected", new Object[]{})));
			
	}
	/**
	 * Same three-way choice as the other filter setters. With create true the Compare.Equal on
	 * export.id is stored, and with false the filter is cleared to null.
	 */
	public void setExportfilter(Boolean create) {
		Container.Filter filter = setExportfilterCompare18();
		if (create && filter == ALWAYS_FALSE_FILTER) {
			log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter,"new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue))");
			pcs.firePropertyChange("exportfilter", exportfilter, this.exportfilter = new Like(alwaysFalseFilterProperty, alwaysFalseFilterValue));
		} else if(create && filter != ALWAYS_TRUE_FILTER) {
			log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter, filter);
			pcs.firePropertyChange("exportfilter", exportfilter,this.exportfilter = filter);
		} else {
			log.debug("firePropertyChange(\"exportfilter\",{},{}", exportfilter, null);
			pcs.firePropertyChange("exportfilter", exportfilter, this.exportfilter = null);
		}
	}
	
	private Boolean exportfilterEnabled;

	public Boolean getExportfilterEnabled() {
		return exportfilterEnabled;
	}

	/**
	 * The flag event goes out before the filter event. A null flag is announced and then fails
	 * with NullPointerException when unboxed inside setExportfilter.
	 */
	public void setExportfilterEnabled(Boolean exportfilterEnabled) {
		log.debug("firePropertyChange(\"exportfilterEnabled\",{},{}", this.exportfilterEnabled, exportfilterEnabled);
		pcs.firePropertyChange("exportfilterEnabled", this.exportfilterEnabled,this.exportfilterEnabled = exportfilterEnabled);
		setExportfilter(exportfilterEnabled);
	}
	
		 /**
		  * Exposes the held record only as IDto, so callers cast it themselves. The result is null
		  * until a record has been set.
		  */
		 public IDto getAccountrec() {
		 return accountrec;
		 }
		 
		 /**
		  * Unlike the attribute getters below, this has no null check and throws
		  * NullPointerException when no record is held.
		  */
		 public String getAccountrecId() {
		 return accountrec.getId();
		 }
		 	 		 /**
		 	 		  * Attribute getters for accountrec return null, 0 or false when no record is
		 	 		  * held. Callers cannot tell an empty attribute from an absent record by the
		 	 		  * value alone.
		 	 		  */
		 	 		 public String getAccountrecFirmaNr() {
				if(accountrec != null) {
					return accountrec.getFirmaNr();
				}
				return null;
			}
			
			/**
			 * Attribute setters change only the held object and fire no property change. With no
			 * record held, the value is dropped and only a debug line is written.
			 */
			public void setAccountrecFirmaNr(String firmaNr) {
				if(accountrec != null) {
					this.accountrec.setFirmaNr(firmaNr);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBelegart() {
				if(accountrec != null) {
					return accountrec.getBelegart();
				}
				return null;
			}
			
			public void setAccountrecBelegart(String belegart) {
				if(accountrec != null) {
					this.accountrec.setBelegart(belegart);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBelegnummer() {
				if(accountrec != null) {
					return accountrec.getBelegnummer();
				}
				return null;
			}
			
			public void setAccountrecBelegnummer(String belegnummer) {
				if(accountrec != null) {
					this.accountrec.setBelegnummer(belegnummer);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecReferenznummer() {
				if(accountrec != null) {
					return accountrec.getReferenznummer();
				}
				return null;
			}
			
			public void setAccountrecReferenznummer(String referenznummer) {
				if(accountrec != null) {
					this.accountrec.setReferenznummer(referenznummer);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBelegdatum() {
				if(accountrec != null) {
					return accountrec.getBelegdatum();
				}
				return null;
			}
			
			public void setAccountrecBelegdatum(String belegdatum) {
				if(accountrec != null) {
					this.accountrec.setBelegdatum(belegdatum);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBelegwaehrung() {
				if(accountrec != null) {
					return accountrec.getBelegwaehrung();
				}
				return null;
			}
			
			public void setAccountrecBelegwaehrung(String belegwaehrung) {
				if(accountrec != null) {
					this.accountrec.setBelegwaehrung(belegwaehrung);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBruttoErfassung() {
				if(accountrec != null) {
					return accountrec.getBruttoErfassung();
				}
				return null;
			}
			
			public void setAccountrecBruttoErfassung(String bruttoErfassung) {
				if(accountrec != null) {
					this.accountrec.setBruttoErfassung(bruttoErfassung);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBuchungstext() {
				if(accountrec != null) {
					return accountrec.getBuchungstext();
				}
				return null;
			}
			
			public void setAccountrecBuchungstext(String buchungstext) {
				if(accountrec != null) {
					this.accountrec.setBuchungstext(buchungstext);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecArchivNr() {
				if(accountrec != null) {
					return accountrec.getArchivNr();
				}
				return null;
			}
			
			public void setAccountrecArchivNr(String archivNr) {
				if(accountrec != null) {
					this.accountrec.setArchivNr(archivNr);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecBuchungsschluessel() {
				if(accountrec != null) {
					return accountrec.getBuchungsschluessel();
				}
				return null;
			}
			
			public void setAccountrecBuchungsschluessel(String buchungsschluessel) {
				if(accountrec != null) {
					this.accountrec.setBuchungsschluessel(buchungsschluessel);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecKontonummer() {
				if(accountrec != null) {
					return accountrec.getKontonummer();
				}
				return null;
			}
			
			public void setAccountrecKontonummer(String kontonummer) {
				if(accountrec != null) {
					this.accountrec.setKontonummer(kontonummer);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 /**
		 		 		  * Returns 0 with no record. A stored amount of zero and a missing record
		 		 		  * give the same result here.
		 		 		  */
		 		 		 public double getAccountrecBetrag() {
				if(accountrec != null) {
					return accountrec.getBetrag();
				}
				return 0;
			}
			
			public void setAccountrecBetrag(double betrag) {
				if(accountrec != null) {
					this.accountrec.setBetrag(betrag);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecSteuerschluessel() {
				if(accountrec != null) {
					return accountrec.getSteuerschluessel();
				}
				return null;
			}
			
			public void setAccountrecSteuerschluessel(String steuerschluessel) {
				if(accountrec != null) {
					this.accountrec.setSteuerschluessel(steuerschluessel);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecPositionstext() {
				if(accountrec != null) {
					return accountrec.getPositionstext();
				}
				return null;
			}
			
			public void setAccountrecPositionstext(String positionstext) {
				if(accountrec != null) {
					this.accountrec.setPositionstext(positionstext);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecOpNr() {
				if(accountrec != null) {
					return accountrec.getOpNr();
				}
				return null;
			}
			
			public void setAccountrecOpNr(String opNr) {
				if(accountrec != null) {
					this.accountrec.setOpNr(opNr);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecOpText() {
				if(accountrec != null) {
					return accountrec.getOpText();
				}
				return null;
			}
			
			public void setAccountrecOpText(String opText) {
				if(accountrec != null) {
					this.accountrec.setOpText(opText);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecKostenart() {
				if(accountrec != null) {
					return accountrec.getKostenart();
				}
				return null;
			}
			
			public void setAccountrecKostenart(String kostenart) {
				if(accountrec != null) {
					this.accountrec.setKostenart(kostenart);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecKostenstelle() {
				if(accountrec != null) {
					return accountrec.getKostenstelle();
				}
				return null;
			}
			
			public void setAccountrecKostenstelle(String kostenstelle) {
				if(accountrec != null) {
					this.accountrec.setKostenstelle(kostenstelle);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public double getAccountrecNettobetrag() {
				if(accountrec != null) {
					return accountrec.getNettobetrag();
				}
				return 0;
			}
			
			public void setAccountrecNettobetrag(double nettobetrag) {
				if(accountrec != null) {
					this.accountrec.setNettobetrag(nettobetrag);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public double getAccountrecSteuerbetrag() {
				if(accountrec != null) {
					return accountrec.getSteuerbetrag();
				}
				return 0;
			}
			
			public void setAccountrecSteuerbetrag(double steuerbetrag) {
				if(accountrec != null) {
					this.accountrec.setSteuerbetrag(steuerbetrag);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boolean.FALSE is unboxed into the primitive return, so callers get
		 		 		  * false both when no record is held and when the flag is off.
		 		 		  */
		 		 		 public boolean getAccountrecLocked() {
				if(accountrec != null) {
					return accountrec.getLocked();
				}
				return Boolean.FALSE;
			}
			
			public void setAccountrecLocked(boolean locked) {
				if(accountrec != null) {
					this.accountrec.setLocked(locked);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public boolean getAccountrecExported() {
				if(accountrec != null) {
					return accountrec.getExported();
				}
				return Boolean.FALSE;
			}
			
			public void setAccountrecExported(boolean exported) {
				if(accountrec != null) {
					this.accountrec.setExported(exported);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 /**
		 		 		  * No null check here, unlike the attribute setters. With no record held
		 		 		  * this throws NullPointerException, and an argument that is not a
		 		 		  * CashPositionDto throws ClassCastException.
		 		 		  */
		 		 		 public void setAccountrecPos(IDto pos) {
				this.accountrec.setPos((CashPositionDto)pos);
			}
			
		 		 		 /**
		 		 		  * Links a slip to the held record. It needs a non-null record and a
		 		 		  * CashSlipDto argument, like the other reference setters.
		 		 		  */
		 		 		 public void setAccountrecSlip(IDto slip) {
				this.accountrec.setSlip((CashSlipDto)slip);
			}
			
		 		 		 /**
		 		 		  * Primitive int getter, so a missing record gives 0.
		 		 		  */
		 		 		 public int getAccountrecRunningno() {
				if(accountrec != null) {
					return accountrec.getRunningno();
				}
				return 0;
			}
			
			public void setAccountrecRunningno(int runningno) {
				if(accountrec != null) {
					this.accountrec.setRunningno(runningno);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public String getAccountrecOrdering() {
				if(accountrec != null) {
					return accountrec.getOrdering();
				}
				return null;
			}
			
			public void setAccountrecOrdering(String ordering) {
				if(accountrec != null) {
					this.accountrec.setOrdering(ordering);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 public int getAccountrecGroupKey() {
				if(accountrec != null) {
					return accountrec.getGroupKey();
				}
				return 0;
			}
			
			public void setAccountrecGroupKey(int groupKey) {
				if(accountrec != null) {
					this.accountrec.setGroupKey(groupKey);
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 /**
		 		 		  * Wraps the stored java.util.Date in a Joda DateTime. Joda treats a null
		 		 		  * Object argument as the current instant, so a record with no date yields
		 		 		  * the time of this call, not null.
		 		 		  */
		 		 		 public DateTime getAccountrecNow() {
				if(accountrec != null) {
					return new DateTime(accountrec.getNow());
				}
				return null;
			}
			
			/**
			 * now.toDate() runs only when a record is held. A null argument then throws
			 * NullPointerException rather than clearing the date.
			 */
			public void setAccountrecNow(DateTime now) {
				if(accountrec != null) {
					this.accountrec.setNow(now.toDate());
				} else {
					log.debug("accountrecService is null!");
				}
			}
		 		 		 /**
		 		 		  * Attaches an export record to the held record. The cast requires an
		 		 		  * ExportAccountingDto, and a null record throws.
		 		 		  */
		 		 		 public void setAccountrecExport(IDto export) {
				this.accountrec.setExport((ExportAccountingDto)export);
			}
			
			/**
			 * Swaps the selected record. When the selection really changes, the onSelection
			 * trigger goes to the state machine first, and listeners are notified after the field
			 * holds the new record.
			 */
			public void setAccountrec(IDto accountrec) {
				// Trigger cases: null to X fires, X to null fires because X.equals(null) is false,
				// X to an equal record does not fire, and null to null does not fire. The cast
				// inside equals throws ClassCastException for a non-record argument before any
				// state changes.
				if(statemachine != null && (this.accountrec != null || accountrec != null) && (this.accountrec == null || !this.accountrec.equals((AccountingRecordDto)accountrec))) {
					// The trigger is handed to the state machine before the field is reassigned,
					// so anything it reads during processing through this object still sees the
					// previous record.
					statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
				}
		
				log.debug("firePropertyChange(\"accountrec\",{},{}", this.accountrec, (AccountingRecordDto)accountrec);
				// old is captured before reassignment so the queued or immediate event can report
				// the previous value.
				final AccountingRecordDto old = this.accountrec;
				this.accountrec = (AccountingRecordDto)accountrec;
				// Inside run, accountrec names the method parameter, not the field. A queued event
				// therefore carries the value passed to this call even if the field is replaced
				// again before the runnable executes.
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("accountrec",old,accountrec);
						log.debug("firePropertyChange(\"accountrec\",{},{} - done ", old, accountrec);
					}
				};	
				// With fireAsync the notification is added to queue and not run in this call.
				// Otherwise it runs now, and a listener exception is logged and swallowed, leaving
				// the new record in place.
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * Writes the record through the service registered under "accountrec", reloads it and
			 * sets the reloaded instance, which can fire onSelection if it is not equal to the
			 * held one. If update throws, nothing is reloaded or set. A missing service entry
			 * gives NullPointerException.
			 */
			public void updateAccountrec(IDto accountrec) throws DtoServiceException {
				((IDTOService<AccountingRecordDto>)dtoServices.get("accountrec")).update((AccountingRecordDto)accountrec);
				final IDto dto = ((IDTOService<AccountingRecordDto>)dtoServices.get("accountrec")).reload((AccountingRecordDto)accountrec);
				setAccountrec((AccountingRecordDto)dto);
			}
			
			/**
			 * Replaces the held record with the service's reloaded copy through setAccountrec.
			 * Listeners are notified and the trigger rule applies.
			 */
			public void reloadAccountrec(IDto accountrec) throws DtoServiceException {				
				final IDto dto = ((IDTOService<AccountingRecordDto>)dtoServices.get("accountrec")).reload((AccountingRecordDto)accountrec);
				setAccountrec((AccountingRecordDto)dto);
			}
			
			/**
			 * Deletes through the "accountrec" service only. The field keeps the deleted object
			 * and no property change is fired.
			 */
			public void deleteAccountrec(IDto accountrec) throws DtoServiceException {				
				((IDTOService<AccountingRecordDto>)dtoServices.get("accountrec")).delete((AccountingRecordDto)accountrec);
			}
			 
		 /**
		  * Same DTO type as accountrec, but this variable has a separate setter without a state
		  * machine trigger.
		  */
		 public IDto getAccrecupd() {
		 return accrecupd;
		 }
		 
		 /**
		  * No null check. Throws NullPointerException when accrecupd is unset.
		  */
		 public String getAccrecupdId() {
		 return accrecupd.getId();
		 }
		 	 		 /**
		 	 		  * Attribute accessors for accrecupd mirror the accountrec ones: defaults when
		 	 		  * no record is held, and setters that only log when it is absent.
		 	 		  */
		 	 		 public String getAccrecupdFirmaNr() {
				if(accrecupd != null) {
					return accrecupd.getFirmaNr();
				}
				return null;
			}
			
			public void setAccrecupdFirmaNr(String firmaNr) {
				if(accrecupd != null) {
					this.accrecupd.setFirmaNr(firmaNr);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBelegart() {
				if(accrecupd != null) {
					return accrecupd.getBelegart();
				}
				return null;
			}
			
			public void setAccrecupdBelegart(String belegart) {
				if(accrecupd != null) {
					this.accrecupd.setBelegart(belegart);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBelegnummer() {
				if(accrecupd != null) {
					return accrecupd.getBelegnummer();
				}
				return null;
			}
			
			public void setAccrecupdBelegnummer(String belegnummer) {
				if(accrecupd != null) {
					this.accrecupd.setBelegnummer(belegnummer);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdReferenznummer() {
				if(accrecupd != null) {
					return accrecupd.getReferenznummer();
				}
				return null;
			}
			
			public void setAccrecupdReferenznummer(String referenznummer) {
				if(accrecupd != null) {
					this.accrecupd.setReferenznummer(referenznummer);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBelegdatum() {
				if(accrecupd != null) {
					return accrecupd.getBelegdatum();
				}
				return null;
			}
			
			public void setAccrecupdBelegdatum(String belegdatum) {
				if(accrecupd != null) {
					this.accrecupd.setBelegdatum(belegdatum);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBelegwaehrung() {
				if(accrecupd != null) {
					return accrecupd.getBelegwaehrung();
				}
				return null;
			}
			
			public void setAccrecupdBelegwaehrung(String belegwaehrung) {
				if(accrecupd != null) {
					this.accrecupd.setBelegwaehrung(belegwaehrung);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBruttoErfassung() {
				if(accrecupd != null) {
					return accrecupd.getBruttoErfassung();
				}
				return null;
			}
			
			public void setAccrecupdBruttoErfassung(String bruttoErfassung) {
				if(accrecupd != null) {
					this.accrecupd.setBruttoErfassung(bruttoErfassung);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBuchungstext() {
				if(accrecupd != null) {
					return accrecupd.getBuchungstext();
				}
				return null;
			}
			
			public void setAccrecupdBuchungstext(String buchungstext) {
				if(accrecupd != null) {
					this.accrecupd.setBuchungstext(buchungstext);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdArchivNr() {
				if(accrecupd != null) {
					return accrecupd.getArchivNr();
				}
				return null;
			}
			
			public void setAccrecupdArchivNr(String archivNr) {
				if(accrecupd != null) {
					this.accrecupd.setArchivNr(archivNr);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdBuchungsschluessel() {
				if(accrecupd != null) {
					return accrecupd.getBuchungsschluessel();
				}
				return null;
			}
			
			public void setAccrecupdBuchungsschluessel(String buchungsschluessel) {
				if(accrecupd != null) {
					this.accrecupd.setBuchungsschluessel(buchungsschluessel);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdKontonummer() {
				if(accrecupd != null) {
					return accrecupd.getKontonummer();
				}
				return null;
			}
			
			public void setAccrecupdKontonummer(String kontonummer) {
				if(accrecupd != null) {
					this.accrecupd.setKontonummer(kontonummer);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 /**
		 		 		  * Primitive double, so 0 when accrecupd is null.
		 		 		  */
		 		 		 public double getAccrecupdBetrag() {
				if(accrecupd != null) {
					return accrecupd.getBetrag();
				}
				return 0;
			}
			
			public void setAccrecupdBetrag(double betrag) {
				if(accrecupd != null) {
					this.accrecupd.setBetrag(betrag);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdSteuerschluessel() {
				if(accrecupd != null) {
					return accrecupd.getSteuerschluessel();
				}
				return null;
			}
			
			public void setAccrecupdSteuerschluessel(String steuerschluessel) {
				if(accrecupd != null) {
					this.accrecupd.setSteuerschluessel(steuerschluessel);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdPositionstext() {
				if(accrecupd != null) {
					return accrecupd.getPositionstext();
				}
				return null;
			}
			
			public void setAccrecupdPositionstext(String positionstext) {
				if(accrecupd != null) {
					this.accrecupd.setPositionstext(positionstext);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdOpNr() {
				if(accrecupd != null) {
					return accrecupd.getOpNr();
				}
				return null;
			}
			
			public void setAccrecupdOpNr(String opNr) {
				if(accrecupd != null) {
					this.accrecupd.setOpNr(opNr);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdOpText() {
				if(accrecupd != null) {
					return accrecupd.getOpText();
				}
				return null;
			}
			
			public void setAccrecupdOpText(String opText) {
				if(accrecupd != null) {
					this.accrecupd.setOpText(opText);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdKostenart() {
				if(accrecupd != null) {
					return accrecupd.getKostenart();
				}
				return null;
			}
			
			public void setAccrecupdKostenart(String kostenart) {
				if(accrecupd != null) {
					this.accrecupd.setKostenart(kostenart);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdKostenstelle() {
				if(accrecupd != null) {
					return accrecupd.getKostenstelle();
				}
				return null;
			}
			
			public void setAccrecupdKostenstelle(String kostenstelle) {
				if(accrecupd != null) {
					this.accrecupd.setKostenstelle(kostenstelle);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public double getAccrecupdNettobetrag() {
				if(accrecupd != null) {
					return accrecupd.getNettobetrag();
				}
				return 0;
			}
			
			public void setAccrecupdNettobetrag(double nettobetrag) {
				if(accrecupd != null) {
					this.accrecupd.setNettobetrag(nettobetrag);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public double getAccrecupdSteuerbetrag() {
				if(accrecupd != null) {
					return accrecupd.getSteuerbetrag();
				}
				return 0;
			}
			
			public void setAccrecupdSteuerbetrag(double steuerbetrag) {
				if(accrecupd != null) {
					this.accrecupd.setSteuerbetrag(steuerbetrag);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public boolean getAccrecupdLocked() {
				if(accrecupd != null) {
					return accrecupd.getLocked();
				}
				return Boolean.FALSE;
			}
			
			public void setAccrecupdLocked(boolean locked) {
				if(accrecupd != null) {
					this.accrecupd.setLocked(locked);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public boolean getAccrecupdExported() {
				if(accrecupd != null) {
					return accrecupd.getExported();
				}
				return Boolean.FALSE;
			}
			
			public void setAccrecupdExported(boolean exported) {
				if(accrecupd != null) {
					this.accrecupd.setExported(exported);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 /**
		 		 		  * Direct reference setter with no null check on accrecupd. The argument
		 		 		  * must be a CashPositionDto.
		 		 		  */
		 		 		 public void setAccrecupdPos(IDto pos) {
				this.accrecupd.setPos((CashPositionDto)pos);
			}
			
		 		 		 public void setAccrecupdSlip(IDto slip) {
				this.accrecupd.setSlip((CashSlipDto)slip);
			}
			
		 		 		 public int getAccrecupdRunningno() {
				if(accrecupd != null) {
					return accrecupd.getRunningno();
				}
				return 0;
			}
			
			public void setAccrecupdRunningno(int runningno) {
				if(accrecupd != null) {
					this.accrecupd.setRunningno(runningno);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public String getAccrecupdOrdering() {
				if(accrecupd != null) {
					return accrecupd.getOrdering();
				}
				return null;
			}
			
			public void setAccrecupdOrdering(String ordering) {
				if(accrecupd != null) {
					this.accrecupd.setOrdering(ordering);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public int getAccrecupdGroupKey() {
				if(accrecupd != null) {
					return accrecupd.getGroupKey();
				}
				return 0;
			}
			
			public void setAccrecupdGroupKey(int groupKey) {
				if(accrecupd != null) {
					this.accrecupd.setGroupKey(groupKey);
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 /**
		 		 		  * Joda conversion again, so a null stored date gives the current time
		 		 		  * instead of null.
		 		 		  */
		 		 		 public DateTime getAccrecupdNow() {
				if(accrecupd != null) {
					return new DateTime(accrecupd.getNow());
				}
				return null;
			}
			
			public void setAccrecupdNow(DateTime now) {
				if(accrecupd != null) {
					this.accrecupd.setNow(now.toDate());
				} else {
					log.debug("accrecupdService is null!");
				}
			}
		 		 		 public void setAccrecupdExport(IDto export) {
				this.accrecupd.setExport((ExportAccountingDto)export);
			}
			
			/**
			 * Plain swap and notification with no onSelection trigger, so replacing accrecupd
			 * never sends an event to the state machine.
			 */
			public void setAccrecupd(IDto accrecupd) {
		
				log.debug("firePropertyChange(\"accrecupd\",{},{}", this.accrecupd, (AccountingRecordDto)accrecupd);
				final AccountingRecordDto old = this.accrecupd;
				this.accrecupd = (AccountingRecordDto)accrecupd;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						// The parameter accrecupd shadows the field here, so the event reports the
						// value passed in.
						pcs.firePropertyChange("accrecupd",old,accrecupd);
						log.debug("firePropertyChange(\"accrecupd\",{},{} - done ", old, accrecupd);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * Uses the service entry "accrecupd", separate from "accountrec" although both handle
			 * AccountingRecordDto. update, reload and set run in that order, and an exception
			 * stops the sequence.
			 */
			public void updateAccrecupd(IDto accrecupd) throws DtoServiceException {
				((IDTOService<AccountingRecordDto>)dtoServices.get("accrecupd")).update((AccountingRecordDto)accrecupd);
				final IDto dto = ((IDTOService<AccountingRecordDto>)dtoServices.get("accrecupd")).reload((AccountingRecordDto)accrecupd);
				setAccrecupd((AccountingRecordDto)dto);
			}
			
			/**
			 * Reloads through the "accrecupd" service and passes the result to setAccrecupd, which
			 * fires the change without a trigger.
			 */
			public void reloadAccrecupd(IDto accrecupd) throws DtoServiceException {				
				final IDto dto = ((IDTOService<AccountingRecordDto>)dtoServices.get("accrecupd")).reload((AccountingRecordDto)accrecupd);
				setAccrecupd((AccountingRecordDto)dto);
			}
			
			/**
			 * Deletes via the service only. The accrecupd field and its listeners are left
			 * untouched.
			 */
			public void deleteAccrecupd(IDto accrecupd) throws DtoServiceException {				
				((IDTOService<AccountingRecordDto>)dtoServices.get("accrecupd")).delete((AccountingRecordDto)accrecupd);
			}
			 
		 /**
		  * Selected export record as IDto. Null until set.
		  */
		 public IDto getExportsel() {
		 return exportsel;
		 }
		 
		 /**
		  * Throws NullPointerException when no export record is selected.
		  */
		 public String getExportselId() {
		 return exportsel.getId();
		 }
		 	 		 public String getExportselFilename() {
				if(exportsel != null) {
					return exportsel.getFilename();
				}
				return null;
			}
			
			public void setExportselFilename(String filename) {
				if(exportsel != null) {
					this.exportsel.setFilename(filename);
				} else {
					log.debug("exportselService is null!");
				}
			}
		 		 		 /**
		 		 		  * A null timeOf in the record becomes the current time through Joda's
		 		 		  * DateTime(Object) constructor.
		 		 		  */
		 		 		 public DateTime getExportselTimeOf() {
				if(exportsel != null) {
					return new DateTime(exportsel.getTimeOf());
				}
				return null;
			}
			
			/**
			 * The Joda value is turned into java.util.Date before storing. A null argument throws
			 * when a record is held.
			 */
			public void setExportselTimeOf(DateTime timeOf) {
				if(exportsel != null) {
					this.exportsel.setTimeOf(timeOf.toDate());
				} else {
					log.debug("exportselService is null!");
				}
			}
		 		 		 /**
		 		 		  * Primitive int, giving 0 when no export record is held.
		 		 		  */
		 		 		 public int getExportselNum() {
				if(exportsel != null) {
					return exportsel.getNum();
				}
				return 0;
			}
			
			public void setExportselNum(int num) {
				if(exportsel != null) {
					this.exportsel.setNum(num);
				} else {
					log.debug("exportselService is null!");
				}
			}
		 		 		 public String getExportselFirmaNr() {
				if(exportsel != null) {
					return exportsel.getFirmaNr();
				}
				return null;
			}
			
			public void setExportselFirmaNr(String firmaNr) {
				if(exportsel != null) {
					this.exportsel.setFirmaNr(firmaNr);
				} else {
					log.debug("exportselService is null!");
				}
			}
		 		 		 public int getExportselNofRows() {
				if(exportsel != null) {
					return exportsel.getNofRows();
				}
				return 0;
			}
			
			public void setExportselNofRows(int nofRows) {
				if(exportsel != null) {
					this.exportsel.setNofRows(nofRows);
				} else {
					log.debug("exportselService is null!");
				}
			}
		 		 		 /**
		 		 		  * Sets the slip on the selected export. No null check, and the argument
		 		 		  * must be a CashSlipDto.
		 		 		  */
		 		 		 public void setExportselSlip(IDto slip) {
				this.exportsel.setSlip((CashSlipDto)slip);
			}
			
			/**
			 * Like setAccountrec, this sends onSelection to the state machine only when the export
			 * selection changes to a non-equal object, before the field is reassigned.
			 */
			public void setExportsel(IDto exportsel) {
				if(statemachine != null && (this.exportsel != null || exportsel != null) && (this.exportsel == null || !this.exportsel.equals((ExportAccountingDto)exportsel))) {
					statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
				}
		
				log.debug("firePropertyChange(\"exportsel\",{},{}", this.exportsel, (ExportAccountingDto)exportsel);
				final ExportAccountingDto old = this.exportsel;
				this.exportsel = (ExportAccountingDto)exportsel;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("exportsel",old,exportsel);
						log.debug("firePropertyChange(\"exportsel\",{},{} - done ", old, exportsel);
					}
				};	
				// Queued when fireAsync is set. Otherwise run now, with listener exceptions logged
				// at warn and ignored.
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * Writes through the "exportsel" service, reloads and sets the result, so an
			 * onSelection trigger can follow an update when the reloaded object is not equal to
			 * the held one.
			 */
			public void updateExportsel(IDto exportsel) throws DtoServiceException {
				((IDTOService<ExportAccountingDto>)dtoServices.get("exportsel")).update((ExportAccountingDto)exportsel);
				final IDto dto = ((IDTOService<ExportAccountingDto>)dtoServices.get("exportsel")).reload((ExportAccountingDto)exportsel);
				setExportsel((ExportAccountingDto)dto);
			}
			
			/**
			 * Reload through the "exportsel" service, then the setter with its trigger check.
			 */
			public void reloadExportsel(IDto exportsel) throws DtoServiceException {				
				final IDto dto = ((IDTOService<ExportAccountingDto>)dtoServices.get("exportsel")).reload((ExportAccountingDto)exportsel);
				setExportsel((ExportAccountingDto)dto);
			}
			
			/**
			 * Service delete only. The field still refers to the deleted export afterwards.
			 */
			public void deleteExportsel(IDto exportsel) throws DtoServiceException {				
				((IDTOService<ExportAccountingDto>)dtoServices.get("exportsel")).delete((ExportAccountingDto)exportsel);
			}
			 
		 /**
		  * Export record without a selection trigger. After init it is the variable name dtoList
		  * keeps for ExportAccountingDto.
		  */
		 public IDto getAccountexport() {
		 return accountexport;
		 }
		 
		 public String getAccountexportId() {
		 return accountexport.getId();
		 }
		 	 		 public String getAccountexportFilename() {
				if(accountexport != null) {
					return accountexport.getFilename();
				}
				return null;
			}
			
			public void setAccountexportFilename(String filename) {
				if(accountexport != null) {
					this.accountexport.setFilename(filename);
				} else {
					log.debug("accountexportService is null!");
				}
			}
		 		 		 /**
		 		 		  * Joda wrapping, so a record with no timeOf reports the current instant.
		 		 		  */
		 		 		 public DateTime getAccountexportTimeOf() {
				if(accountexport != null) {
					return new DateTime(accountexport.getTimeOf());
				}
				return null;
			}
			
			public void setAccountexportTimeOf(DateTime timeOf) {
				if(accountexport != null) {
					this.accountexport.setTimeOf(timeOf.toDate());
				} else {
					log.debug("accountexportService is null!");
				}
			}
		 		 		 public int getAccountexportNum() {
				if(accountexport != null) {
					return accountexport.getNum();
				}
				return 0;
			}
			
			public void setAccountexportNum(int num) {
				if(accountexport != null) {
					this.accountexport.setNum(num);
				} else {
					log.debug("accountexportService is null!");
				}
			}
		 		 		 public String getAccountexportFirmaNr() {
				if(accountexport != null) {
					return accountexport.getFirmaNr();
				}
				return null;
			}
			
			public void setAccountexportFirmaNr(String firmaNr) {
				if(accountexport != null) {
					this.accountexport.setFirmaNr(firmaNr);
				} else {
					log.debug("accountexportService is null!");
				}
			}
		 		 		 public int getAccountexportNofRows() {
				if(accountexport != null) {
					return accountexport.getNofRows();
				}
				return 0;
			}
			
			public void setAccountexportNofRows(int nofRows) {
				if(accountexport != null) {
					this.accountexport.setNofRows(nofRows);
				} else {
					log.debug("accountexportService is null!");
				}
			}
		 		 		 /**
		 		 		  * No null guard. Throws NullPointerException if accountexport is unset,
		 		 		  * and ClassCastException for a non-slip argument.
		 		 		  */
		 		 		 public void setAccountexportSlip(IDto slip) {
				this.accountexport.setSlip((CashSlipDto)slip);
			}
			
			/**
			 * Swaps accountexport and notifies listeners, with no state machine trigger.
			 */
			public void setAccountexport(IDto accountexport) {
		
				log.debug("firePropertyChange(\"accountexport\",{},{}", this.accountexport, (ExportAccountingDto)accountexport);
				final ExportAccountingDto old = this.accountexport;
				this.accountexport = (ExportAccountingDto)accountexport;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("accountexport",old,accountexport);
						log.debug("firePropertyChange(\"accountexport\",{},{} - done ", old, accountexport);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload and set through the service keyed "accountexport". A failing update
			 * leaves the field unchanged.
			 */
			public void updateAccountexport(IDto accountexport) throws DtoServiceException {
				((IDTOService<ExportAccountingDto>)dtoServices.get("accountexport")).update((ExportAccountingDto)accountexport);
				final IDto dto = ((IDTOService<ExportAccountingDto>)dtoServices.get("accountexport")).reload((ExportAccountingDto)accountexport);
				setAccountexport((ExportAccountingDto)dto);
			}
			
			public void reloadAccountexport(IDto accountexport) throws DtoServiceException {				
				final IDto dto = ((IDTOService<ExportAccountingDto>)dtoServices.get("accountexport")).reload((ExportAccountingDto)accountexport);
				setAccountexport((ExportAccountingDto)dto);
			}
			
			/**
			 * Deletes without touching the held field or firing a change.
			 */
			public void deleteAccountexport(IDto accountexport) throws DtoServiceException {				
				((IDTOService<ExportAccountingDto>)dtoServices.get("accountexport")).delete((ExportAccountingDto)accountexport);
			}
			 
		 /**
		  * Held slip as IDto. Null until setCashslip runs.
		  */
		 public IDto getCashslip() {
		 return cashslip;
		 }
		 
		 /**
		  * No null check. NullPointerException when no slip is held.
		  */
		 public String getCashslipId() {
		 return cashslip.getId();
		 }
		 	 		 public String getCashslipCurrentDay() {
				if(cashslip != null) {
					return cashslip.getCurrentDay();
				}
				return null;
			}
			
			public void setCashslipCurrentDay(String currentDay) {
				if(cashslip != null) {
					this.cashslip.setCurrentDay(currentDay);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Joda DateTime from the slip's stored date. A null date yields the
		 		 		  * current time.
		 		 		  */
		 		 		 public DateTime getCashslipNow() {
				if(cashslip != null) {
					return new DateTime(cashslip.getNow());
				}
				return null;
			}
			
			public void setCashslipNow(DateTime now) {
				if(cashslip != null) {
					this.cashslip.setNow(now.toDate());
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipCashier() {
				if(cashslip != null) {
					return cashslip.getCashier();
				}
				return null;
			}
			
			public void setCashslipCashier(String cashier) {
				if(cashslip != null) {
					this.cashslip.setCashier(cashier);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boxed Double getter. It returns 0.0 when no slip is held, but passes
		 		 		  * through whatever the slip returns, including null.
		 		 		  */
		 		 		 public Double getCashslipTotal() {
				if(cashslip != null) {
					return cashslip.getTotal();
				}
				return 0.0;
			}
			
			public void setCashslipTotal(Double total) {
				if(cashslip != null) {
					this.cashslip.setTotal(total);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public double getCashslipWeight() {
				if(cashslip != null) {
					return cashslip.getWeight();
				}
				return 0;
			}
			
			public void setCashslipWeight(double weight) {
				if(cashslip != null) {
					this.cashslip.setWeight(weight);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Primitive long, so a missing slip gives 0.
		 		 		  */
		 		 		 public long getCashslipSerial() {
				if(cashslip != null) {
					return cashslip.getSerial();
				}
				return 0;
			}
			
			public void setCashslipSerial(long serial) {
				if(cashslip != null) {
					this.cashslip.setSerial(serial);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * The primitive return unboxes Boolean.FALSE, so a missing slip reads as
		 		 		  * not paid.
		 		 		  */
		 		 		 public boolean getCashslipPayed() {
				if(cashslip != null) {
					return cashslip.getPayed();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipPayed(boolean payed) {
				if(cashslip != null) {
					this.cashslip.setPayed(payed);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public boolean getCashslipPrinted() {
				if(cashslip != null) {
					return cashslip.getPrinted();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipPrinted(boolean printed) {
				if(cashslip != null) {
					this.cashslip.setPrinted(printed);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public boolean getCashslipExported() {
				if(cashslip != null) {
					return cashslip.getExported();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipExported(boolean exported) {
				if(cashslip != null) {
					this.cashslip.setExported(exported);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public boolean getCashslipAccounting() {
				if(cashslip != null) {
					return cashslip.getAccounting();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipAccounting(boolean accounting) {
				if(cashslip != null) {
					this.cashslip.setAccounting(accounting);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public boolean getCashslipTaxIncluded() {
				if(cashslip != null) {
					return cashslip.getTaxIncluded();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipTaxIncluded(boolean taxIncluded) {
				if(cashslip != null) {
					this.cashslip.setTaxIncluded(taxIncluded);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipRebate() {
				if(cashslip != null) {
					return cashslip.getRebate();
				}
				return 0.0;
			}
			
			public void setCashslipRebate(Double rebate) {
				if(cashslip != null) {
					this.cashslip.setRebate(rebate);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Collection helpers work directly on the held slip with no null check.
		 		 		  * Arguments are cast to CashPositionDto.
		 		 		  */
		 		 		 public void addToCashslipPassedon(IDto passedon) {
				this.cashslip.addToPassedon((CashPositionDto)passedon);
			}
			
			public void removeFromCashslipPassedon(IDto passedon) {
				this.cashslip.removeFromPassedon((CashPositionDto)passedon);
			}
			
		 		 		 /**
		 		 		  * Adds to the slip's positions collection. A null slip throws
		 		 		  * NullPointerException, and a non-position argument throws
		 		 		  * ClassCastException.
		 		 		  */
		 		 		 public void addToCashslipPositions(IDto positions) {
				this.cashslip.addToPositions((CashPositionDto)positions);
			}
			
			public void removeFromCashslipPositions(IDto positions) {
				this.cashslip.removeFromPositions((CashPositionDto)positions);
			}
			
		 		 		 /**
		 		 		  * Returned as java.util.Date without Joda conversion, unlike the now
		 		 		  * getter, so a missing value stays null.
		 		 		  */
		 		 		 public Date getCashslipTaxDate() {
				if(cashslip != null) {
					return cashslip.getTaxDate();
				}
				return null;
			}
			
			public void setCashslipTaxDate(Date taxDate) {
				if(cashslip != null) {
					this.cashslip.setTaxDate(taxDate);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Returns the CashSlipState enum value, or null when no slip is held.
		 		 		  */
		 		 		 public CashSlipState getCashslipStatus() {
				if(cashslip != null) {
					return cashslip.getStatus();
				}
				return null;
			}
			
			public void setCashslipStatus(CashSlipState status) {
				if(cashslip != null) {
					this.cashslip.setStatus(status);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public int getCashslipReceipt() {
				if(cashslip != null) {
					return cashslip.getReceipt();
				}
				return 0;
			}
			
			public void setCashslipReceipt(int receipt) {
				if(cashslip != null) {
					this.cashslip.setReceipt(receipt);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public int getCashslipTransferState() {
				if(cashslip != null) {
					return cashslip.getTransferState();
				}
				return 0;
			}
			
			public void setCashslipTransferState(int transferState) {
				if(cashslip != null) {
					this.cashslip.setTransferState(transferState);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public boolean getCashslipChargeLicences() {
				if(cashslip != null) {
					return cashslip.getChargeLicences();
				}
				return Boolean.FALSE;
			}
			
			public void setCashslipChargeLicences(boolean chargeLicences) {
				if(cashslip != null) {
					this.cashslip.setChargeLicences(chargeLicences);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipExtClass() {
				if(cashslip != null) {
					return cashslip.getExtClass();
				}
				return null;
			}
			
			public void setCashslipExtClass(String extClass) {
				if(cashslip != null) {
					this.cashslip.setExtClass(extClass);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * First of five numbered tax slots. Each has a primitive double rate
		 		 		  * giving 0 when no slip is held, and boxed sum, tax, net and total values
		 		 		  * giving 0.0.
		 		 		  */
		 		 		 public double getCashslipTaxRate_1() {
				if(cashslip != null) {
					return cashslip.getTaxRate_1();
				}
				return 0;
			}
			
			public void setCashslipTaxRate_1(double taxRate_1) {
				if(cashslip != null) {
					this.cashslip.setTaxRate_1(taxRate_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTax_1() {
				if(cashslip != null) {
					return cashslip.getTaxTax_1();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax_1(Double taxTax_1) {
				if(cashslip != null) {
					this.cashslip.setTaxTax_1(taxTax_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxSum_1() {
				if(cashslip != null) {
					return cashslip.getTaxSum_1();
				}
				return 0.0;
			}
			
			public void setCashslipTaxSum_1(Double taxSum_1) {
				if(cashslip != null) {
					this.cashslip.setTaxSum_1(taxSum_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet_1() {
				if(cashslip != null) {
					return cashslip.getTaxNet_1();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet_1(Double taxNet_1) {
				if(cashslip != null) {
					this.cashslip.setTaxNet_1(taxNet_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTot_1() {
				if(cashslip != null) {
					return cashslip.getTaxTot_1();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTot_1(Double taxTot_1) {
				if(cashslip != null) {
					this.cashslip.setTaxTot_1(taxTot_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Second tax slot. Same defaults as slot 1.
		 		 		  */
		 		 		 public double getCashslipTaxRate_2() {
				if(cashslip != null) {
					return cashslip.getTaxRate_2();
				}
				return 0;
			}
			
			public void setCashslipTaxRate_2(double taxRate_2) {
				if(cashslip != null) {
					this.cashslip.setTaxRate_2(taxRate_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxSum_2() {
				if(cashslip != null) {
					return cashslip.getTaxSum_2();
				}
				return 0.0;
			}
			
			public void setCashslipTaxSum_2(Double taxSum_2) {
				if(cashslip != null) {
					this.cashslip.setTaxSum_2(taxSum_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTax_2() {
				if(cashslip != null) {
					return cashslip.getTaxTax_2();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax_2(Double taxTax_2) {
				if(cashslip != null) {
					this.cashslip.setTaxTax_2(taxTax_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet_2() {
				if(cashslip != null) {
					return cashslip.getTaxNet_2();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet_2(Double taxNet_2) {
				if(cashslip != null) {
					this.cashslip.setTaxNet_2(taxNet_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTot_2() {
				if(cashslip != null) {
					return cashslip.getTaxTot_2();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTot_2(Double taxTot_2) {
				if(cashslip != null) {
					this.cashslip.setTaxTot_2(taxTot_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Third tax slot, read and written through the held slip with the same
		 		 		  * null handling.
		 		 		  */
		 		 		 public double getCashslipTaxRate_3() {
				if(cashslip != null) {
					return cashslip.getTaxRate_3();
				}
				return 0;
			}
			
			public void setCashslipTaxRate_3(double taxRate_3) {
				if(cashslip != null) {
					this.cashslip.setTaxRate_3(taxRate_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxSum_3() {
				if(cashslip != null) {
					return cashslip.getTaxSum_3();
				}
				return 0.0;
			}
			
			public void setCashslipTaxSum_3(Double taxSum_3) {
				if(cashslip != null) {
					this.cashslip.setTaxSum_3(taxSum_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTax_3() {
				if(cashslip != null) {
					return cashslip.getTaxTax_3();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax_3(Double taxTax_3) {
				if(cashslip != null) {
					this.cashslip.setTaxTax_3(taxTax_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet_3() {
				if(cashslip != null) {
					return cashslip.getTaxNet_3();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet_3(Double taxNet_3) {
				if(cashslip != null) {
					this.cashslip.setTaxNet_3(taxNet_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTot_3() {
				if(cashslip != null) {
					return cashslip.getTaxTot_3();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTot_3(Double taxTot_3) {
				if(cashslip != null) {
					this.cashslip.setTaxTot_3(taxTot_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Fourth tax slot.
		 		 		  */
		 		 		 public double getCashslipTaxRate_4() {
				if(cashslip != null) {
					return cashslip.getTaxRate_4();
				}
				return 0;
			}
			
			public void setCashslipTaxRate_4(double taxRate_4) {
				if(cashslip != null) {
					this.cashslip.setTaxRate_4(taxRate_4);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxSum_4() {
				if(cashslip != null) {
					return cashslip.getTaxSum_4();
				}
				return 0.0;
			}
			
			public void setCashslipTaxSum_4(Double taxSum_4) {
				if(cashslip != null) {
					this.cashslip.setTaxSum_4(taxSum_4);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTax_4() {
				if(cashslip != null) {
					return cashslip.getTaxTax_4();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax_4(Double taxTax_4) {
				if(cashslip != null) {
					this.cashslip.setTaxTax_4(taxTax_4);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet_4() {
				if(cashslip != null) {
					return cashslip.getTaxNet_4();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet_4(Double taxNet_4) {
				if(cashslip != null) {
					this.cashslip.setTaxNet_4(taxNet_4);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTot_4() {
				if(cashslip != null) {
					return cashslip.getTaxTot_4();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTot_4(Double taxTot_4) {
				if(cashslip != null) {
					this.cashslip.setTaxTot_4(taxTot_4);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Fifth and last numbered tax slot.
		 		 		  */
		 		 		 public double getCashslipTaxRate_5() {
				if(cashslip != null) {
					return cashslip.getTaxRate_5();
				}
				return 0;
			}
			
			public void setCashslipTaxRate_5(double taxRate_5) {
				if(cashslip != null) {
					this.cashslip.setTaxRate_5(taxRate_5);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxSum_5() {
				if(cashslip != null) {
					return cashslip.getTaxSum_5();
				}
				return 0.0;
			}
			
			public void setCashslipTaxSum_5(Double taxSum_5) {
				if(cashslip != null) {
					this.cashslip.setTaxSum_5(taxSum_5);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTax_5() {
				if(cashslip != null) {
					return cashslip.getTaxTax_5();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax_5(Double taxTax_5) {
				if(cashslip != null) {
					this.cashslip.setTaxTax_5(taxTax_5);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet_5() {
				if(cashslip != null) {
					return cashslip.getTaxNet_5();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet_5(Double taxNet_5) {
				if(cashslip != null) {
					this.cashslip.setTaxNet_5(taxNet_5);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxTot_5() {
				if(cashslip != null) {
					return cashslip.getTaxTot_5();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTot_5(Double taxTot_5) {
				if(cashslip != null) {
					this.cashslip.setTaxTot_5(taxTot_5);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Unnumbered tax and net totals follow the five slots. They are boxed
		 		 		  * Doubles with a 0.0 default.
		 		 		  */
		 		 		 public Double getCashslipTaxTax() {
				if(cashslip != null) {
					return cashslip.getTaxTax();
				}
				return 0.0;
			}
			
			public void setCashslipTaxTax(Double taxTax) {
				if(cashslip != null) {
					this.cashslip.setTaxTax(taxTax);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipTaxNet() {
				if(cashslip != null) {
					return cashslip.getTaxNet();
				}
				return 0.0;
			}
			
			public void setCashslipTaxNet(Double taxNet) {
				if(cashslip != null) {
					this.cashslip.setTaxNet(taxNet);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipNetSum() {
				if(cashslip != null) {
					return cashslip.getNetSum();
				}
				return 0.0;
			}
			
			public void setCashslipNetSum(Double netSum) {
				if(cashslip != null) {
					this.cashslip.setNetSum(netSum);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipSales() {
				if(cashslip != null) {
					return cashslip.getSales();
				}
				return 0.0;
			}
			
			public void setCashslipSales(Double sales) {
				if(cashslip != null) {
					this.cashslip.setSales(sales);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipClaims() {
				if(cashslip != null) {
					return cashslip.getClaims();
				}
				return 0.0;
			}
			
			public void setCashslipClaims(Double claims) {
				if(cashslip != null) {
					this.cashslip.setClaims(claims);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipPostponed() {
				if(cashslip != null) {
					return cashslip.getPostponed();
				}
				return 0.0;
			}
			
			public void setCashslipPostponed(Double postponed) {
				if(cashslip != null) {
					this.cashslip.setPostponed(postponed);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public int getCashslipScore() {
				if(cashslip != null) {
					return cashslip.getScore();
				}
				return 0;
			}
			
			public void setCashslipScore(int score) {
				if(cashslip != null) {
					this.cashslip.setScore(score);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public int getCashslipUpdcnt() {
				if(cashslip != null) {
					return cashslip.getUpdcnt();
				}
				return 0;
			}
			
			public void setCashslipUpdcnt(int updcnt) {
				if(cashslip != null) {
					this.cashslip.setUpdcnt(updcnt);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * First of three payment slots, each pairing a method String (null
		 		 		  * default) with a boxed total (0.0 default).
		 		 		  */
		 		 		 public String getCashslipPayMeth_1() {
				if(cashslip != null) {
					return cashslip.getPayMeth_1();
				}
				return null;
			}
			
			public void setCashslipPayMeth_1(String payMeth_1) {
				if(cashslip != null) {
					this.cashslip.setPayMeth_1(payMeth_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipPayTot_1() {
				if(cashslip != null) {
					return cashslip.getPayTot_1();
				}
				return 0.0;
			}
			
			public void setCashslipPayTot_1(Double payTot_1) {
				if(cashslip != null) {
					this.cashslip.setPayTot_1(payTot_1);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipPayMeth_2() {
				if(cashslip != null) {
					return cashslip.getPayMeth_2();
				}
				return null;
			}
			
			public void setCashslipPayMeth_2(String payMeth_2) {
				if(cashslip != null) {
					this.cashslip.setPayMeth_2(payMeth_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipPayTot_2() {
				if(cashslip != null) {
					return cashslip.getPayTot_2();
				}
				return 0.0;
			}
			
			public void setCashslipPayTot_2(Double payTot_2) {
				if(cashslip != null) {
					this.cashslip.setPayTot_2(payTot_2);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipPayMeth_3() {
				if(cashslip != null) {
					return cashslip.getPayMeth_3();
				}
				return null;
			}
			
			public void setCashslipPayMeth_3(String payMeth_3) {
				if(cashslip != null) {
					this.cashslip.setPayMeth_3(payMeth_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public Double getCashslipPayTot_3() {
				if(cashslip != null) {
					return cashslip.getPayTot_3();
				}
				return 0.0;
			}
			
			public void setCashslipPayTot_3(Double payTot_3) {
				if(cashslip != null) {
					this.cashslip.setPayTot_3(payTot_3);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boxed Double with a 0.0 default when no slip is held.
		 		 		  */
		 		 		 public Double getCashslipPayRet() {
				if(cashslip != null) {
					return cashslip.getPayRet();
				}
				return 0.0;
			}
			
			public void setCashslipPayRet(Double payRet) {
				if(cashslip != null) {
					this.cashslip.setPayRet(payRet);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSignature() {
				if(cashslip != null) {
					return cashslip.getSignature();
				}
				return null;
			}
			
			public void setCashslipSignature(String signature) {
				if(cashslip != null) {
					this.cashslip.setSignature(signature);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipArchiveId() {
				if(cashslip != null) {
					return cashslip.getArchiveId();
				}
				return null;
			}
			
			public void setCashslipArchiveId(String archiveId) {
				if(cashslip != null) {
					this.cashslip.setArchiveId(archiveId);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipBarcode() {
				if(cashslip != null) {
					return cashslip.getBarcode();
				}
				return null;
			}
			
			public void setCashslipBarcode(String barcode) {
				if(cashslip != null) {
					this.cashslip.setBarcode(barcode);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSdId() {
				if(cashslip != null) {
					return cashslip.getSdId();
				}
				return null;
			}
			
			public void setCashslipSdId(String sdId) {
				if(cashslip != null) {
					this.cashslip.setSdId(sdId);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSdCode() {
				if(cashslip != null) {
					return cashslip.getSdCode();
				}
				return null;
			}
			
			public void setCashslipSdCode(String sdCode) {
				if(cashslip != null) {
					this.cashslip.setSdCode(sdCode);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSdCounter() {
				if(cashslip != null) {
					return cashslip.getSdCounter();
				}
				return null;
			}
			
			public void setCashslipSdCounter(String sdCounter) {
				if(cashslip != null) {
					this.cashslip.setSdCounter(sdCounter);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSdData() {
				if(cashslip != null) {
					return cashslip.getSdData();
				}
				return null;
			}
			
			public void setCashslipSdData(String sdData) {
				if(cashslip != null) {
					this.cashslip.setSdData(sdData);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Unix time values are primitive longs, so 0 stands for a missing slip.
		 		 		  */
		 		 		 public long getCashslipTimestampStartUnixTime() {
				if(cashslip != null) {
					return cashslip.getTimestampStartUnixTime();
				}
				return 0;
			}
			
			public void setCashslipTimestampStartUnixTime(long timestampStartUnixTime) {
				if(cashslip != null) {
					this.cashslip.setTimestampStartUnixTime(timestampStartUnixTime);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public long getCashslipTimestampEndUnixTime() {
				if(cashslip != null) {
					return cashslip.getTimestampEndUnixTime();
				}
				return 0;
			}
			
			public void setCashslipTimestampEndUnixTime(long timestampEndUnixTime) {
				if(cashslip != null) {
					this.cashslip.setTimestampEndUnixTime(timestampEndUnixTime);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 public String getCashslipSdQr() {
				if(cashslip != null) {
					return cashslip.getSdQr();
				}
				return null;
			}
			
			public void setCashslipSdQr(String sdQr) {
				if(cashslip != null) {
					this.cashslip.setSdQr(sdQr);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Sets the export reference directly on the slip. It needs a held slip
		 		 		  * and an ExportAccountingDto argument.
		 		 		  */
		 		 		 public void setCashslipExport(IDto export) {
				this.cashslip.setExport((ExportAccountingDto)export);
			}
			
		 		 		 /**
		 		 		  * Primitive int read straight from the slip, 0 when absent. It is kept
		 		 		  * apart from the enum status above.
		 		 		  */
		 		 		 public int getCashslipStatusIndex() {
				if(cashslip != null) {
					return cashslip.getStatusIndex();
				}
				return 0;
			}
			
			public void setCashslipStatusIndex(int statusIndex) {
				if(cashslip != null) {
					this.cashslip.setStatusIndex(statusIndex);
				} else {
					log.debug("cashslipService is null!");
				}
			}
		 		 		 /**
		 		 		  * Replaces the slip and notifies listeners, with no state machine
		 		 		  * trigger. The event carries the passed value even if queued.
		 		 		  */
		 		 		 public void setCashslip(IDto cashslip) {
		
				log.debug("firePropertyChange(\"cashslip\",{},{}", this.cashslip, (CashSlipDto)cashslip);
				final CashSlipDto old = this.cashslip;
				this.cashslip = (CashSlipDto)cashslip;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("cashslip",old,cashslip);
						log.debug("firePropertyChange(\"cashslip\",{},{} - done ", old, cashslip);
					}
				};	
				// Queued under fireAsync. Otherwise fired now, with listener exceptions only
				// logged.
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * Update via the "cashslip" service, then reload and set. The listeners receive the
			 * reloaded instance, not the argument.
			 */
			public void updateCashslip(IDto cashslip) throws DtoServiceException {
				((IDTOService<CashSlipDto>)dtoServices.get("cashslip")).update((CashSlipDto)cashslip);
				final IDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslip")).reload((CashSlipDto)cashslip);
				setCashslip((CashSlipDto)dto);
			}
			
			/**
			 * Reload through the "cashslip" service and publish the result through setCashslip.
			 */
			public void reloadCashslip(IDto cashslip) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashSlipDto>)dtoServices.get("cashslip")).reload((CashSlipDto)cashslip);
				setCashslip((CashSlipDto)dto);
			}
			
			/**
			 * Service delete only. The cashslip field keeps the deleted object.
			 */
			public void deleteCashslip(IDto cashslip) throws DtoServiceException {				
				((IDTOService<CashSlipDto>)dtoServices.get("cashslip")).delete((CashSlipDto)cashslip);
			}
			 
		 /**
		  * Held cash position as IDto. Null until set.
		  */
		 public IDto getCashposi() {
		 return cashposi;
		 }
		 
		 /**
		  * No null check. NullPointerException when cashposi is unset.
		  */
		 public String getCashposiId() {
		 return cashposi.getId();
		 }
		 	 		 public int getCashposiNum() {
				if(cashposi != null) {
					return cashposi.getNum();
				}
				return 0;
			}
			
			public void setCashposiNum(int num) {
				if(cashposi != null) {
					this.cashposi.setNum(num);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Joda conversion, so a null stored date gives the current time.
		 		 		  */
		 		 		 public DateTime getCashposiNow() {
				if(cashposi != null) {
					return new DateTime(cashposi.getNow());
				}
				return null;
			}
			
			public void setCashposiNow(DateTime now) {
				if(cashposi != null) {
					this.cashposi.setNow(now.toDate());
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boxed Double getter with a 0.0 default. A null from the position itself
		 		 		  * passes through.
		 		 		  */
		 		 		 public Double getCashposiQuantity() {
				if(cashposi != null) {
					return cashposi.getQuantity();
				}
				return 0.0;
			}
			
			public void setCashposiQuantity(Double quantity) {
				if(cashposi != null) {
					this.cashposi.setQuantity(quantity);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public Double getCashposiPrice() {
				if(cashposi != null) {
					return cashposi.getPrice();
				}
				return 0.0;
			}
			
			public void setCashposiPrice(Double price) {
				if(cashposi != null) {
					this.cashposi.setPrice(price);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Primitive double, so a missing position and a zero rebate both read as
		 		 		  * 0.
		 		 		  */
		 		 		 public double getCashposiRebate() {
				if(cashposi != null) {
					return cashposi.getRebate();
				}
				return 0;
			}
			
			public void setCashposiRebate(double rebate) {
				if(cashposi != null) {
					this.cashposi.setRebate(rebate);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public int getCashposiPoints() {
				if(cashposi != null) {
					return cashposi.getPoints();
				}
				return 0;
			}
			
			public void setCashposiPoints(int points) {
				if(cashposi != null) {
					this.cashposi.setPoints(points);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public int getCashposiPointsNeeded() {
				if(cashposi != null) {
					return cashposi.getPointsNeeded();
				}
				return 0;
			}
			
			public void setCashposiPointsNeeded(int pointsNeeded) {
				if(cashposi != null) {
					this.cashposi.setPointsNeeded(pointsNeeded);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public int getCashposiScored() {
				if(cashposi != null) {
					return cashposi.getScored();
				}
				return 0;
			}
			
			public void setCashposiScored(int scored) {
				if(cashposi != null) {
					this.cashposi.setScored(scored);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public int getCashposiScoreScale() {
				if(cashposi != null) {
					return cashposi.getScoreScale();
				}
				return 0;
			}
			
			public void setCashposiScoreScale(int scoreScale) {
				if(cashposi != null) {
					this.cashposi.setScoreScale(scoreScale);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public double getCashposiLicenceFee() {
				if(cashposi != null) {
					return cashposi.getLicenceFee();
				}
				return 0;
			}
			
			public void setCashposiLicenceFee(double licenceFee) {
				if(cashposi != null) {
					this.cashposi.setLicenceFee(licenceFee);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public Double getCashposiAmount() {
				if(cashposi != null) {
					return cashposi.getAmount();
				}
				return 0.0;
			}
			
			public void setCashposiAmount(Double amount) {
				if(cashposi != null) {
					this.cashposi.setAmount(amount);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public Double getCashposiTax() {
				if(cashposi != null) {
					return cashposi.getTax();
				}
				return 0.0;
			}
			
			public void setCashposiTax(Double tax) {
				if(cashposi != null) {
					this.cashposi.setTax(tax);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Slip reference setter with no null guard. The argument must be a
		 		 		  * CashSlipDto.
		 		 		  */
		 		 		 public void setCashposiSlip(IDto slip) {
				this.cashposi.setSlip((CashSlipDto)slip);
			}
			
		 		 		 /**
		 		 		  * Also casts to CashSlipDto, the same type as the slip reference. A null
		 		 		  * cashposi throws.
		 		 		  */
		 		 		 public void setCashposiShop(IDto shop) {
				this.cashposi.setShop((CashSlipDto)shop);
			}
			
		 		 		 /**
		 		 		  * The targets and source collections both take CashPositionSelectionDto.
		 		 		  * There is no null check on cashposi.
		 		 		  */
		 		 		 public void addToCashposiTargets(IDto targets) {
				this.cashposi.addToTargets((CashPositionSelectionDto)targets);
			}
			
			public void removeFromCashposiTargets(IDto targets) {
				this.cashposi.removeFromTargets((CashPositionSelectionDto)targets);
			}
			
		 		 		 /**
		 		 		  * Adds to source. Throws NullPointerException when no position is held.
		 		 		  */
		 		 		 public void addToCashposiSource(IDto source) {
				this.cashposi.addToSource((CashPositionSelectionDto)source);
			}
			
			public void removeFromCashposiSource(IDto source) {
				this.cashposi.removeFromSource((CashPositionSelectionDto)source);
			}
			
		 		 		 public int getCashposiKind() {
				if(cashposi != null) {
					return cashposi.getKind();
				}
				return 0;
			}
			
			public void setCashposiKind(int kind) {
				if(cashposi != null) {
					this.cashposi.setKind(kind);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public boolean getCashposiTaxIncluded() {
				if(cashposi != null) {
					return cashposi.getTaxIncluded();
				}
				return Boolean.FALSE;
			}
			
			public void setCashposiTaxIncluded(boolean taxIncluded) {
				if(cashposi != null) {
					this.cashposi.setTaxIncluded(taxIncluded);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiRebatecode() {
				if(cashposi != null) {
					return cashposi.getRebatecode();
				}
				return null;
			}
			
			public void setCashposiRebatecode(String rebatecode) {
				if(cashposi != null) {
					this.cashposi.setRebatecode(rebatecode);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public double getCashposiCoderebate() {
				if(cashposi != null) {
					return cashposi.getCoderebate();
				}
				return 0;
			}
			
			public void setCashposiCoderebate(double coderebate) {
				if(cashposi != null) {
					this.cashposi.setCoderebate(coderebate);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiPayfree_id() {
				if(cashposi != null) {
					return cashposi.getPayfree_id();
				}
				return null;
			}
			
			public void setCashposiPayfree_id(String payfree_id) {
				if(cashposi != null) {
					this.cashposi.setPayfree_id(payfree_id);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public Double getCashposiSliprebate() {
				if(cashposi != null) {
					return cashposi.getSliprebate();
				}
				return 0.0;
			}
			
			public void setCashposiSliprebate(Double sliprebate) {
				if(cashposi != null) {
					this.cashposi.setSliprebate(sliprebate);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public int getCashposiRebateControl() {
				if(cashposi != null) {
					return cashposi.getRebateControl();
				}
				return 0;
			}
			
			public void setCashposiRebateControl(int rebateControl) {
				if(cashposi != null) {
					this.cashposi.setRebateControl(rebateControl);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public boolean getCashposiNoRebate() {
				if(cashposi != null) {
					return cashposi.getNoRebate();
				}
				return Boolean.FALSE;
			}
			
			public void setCashposiNoRebate(boolean noRebate) {
				if(cashposi != null) {
					this.cashposi.setNoRebate(noRebate);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Supplements are CashPositionSupplDto objects. Adding or removing them
		 		 		  * requires a held position.
		 		 		  */
		 		 		 public void addToCashposiSupplements(IDto supplements) {
				this.cashposi.addToSupplements((CashPositionSupplDto)supplements);
			}
			
			public void removeFromCashposiSupplements(IDto supplements) {
				this.cashposi.removeFromSupplements((CashPositionSupplDto)supplements);
			}
			
		 		 		 /**
		 		 		  * Boxed Double default 0.0 when cashposi is null.
		 		 		  */
		 		 		 public Double getCashposiGesamtbetrag() {
				if(cashposi != null) {
					return cashposi.getGesamtbetrag();
				}
				return 0.0;
			}
			
			public void setCashposiGesamtbetrag(Double gesamtbetrag) {
				if(cashposi != null) {
					this.cashposi.setGesamtbetrag(gesamtbetrag);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public Double getCashposiNetAmount() {
				if(cashposi != null) {
					return cashposi.getNetAmount();
				}
				return 0.0;
			}
			
			public void setCashposiNetAmount(Double netAmount) {
				if(cashposi != null) {
					this.cashposi.setNetAmount(netAmount);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiReference() {
				if(cashposi != null) {
					return cashposi.getReference();
				}
				return null;
			}
			
			public void setCashposiReference(String reference) {
				if(cashposi != null) {
					this.cashposi.setReference(reference);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiDescription() {
				if(cashposi != null) {
					return cashposi.getDescription();
				}
				return null;
			}
			
			public void setCashposiDescription(String description) {
				if(cashposi != null) {
					this.cashposi.setDescription(description);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiVoucher() {
				if(cashposi != null) {
					return cashposi.getVoucher();
				}
				return null;
			}
			
			public void setCashposiVoucher(String voucher) {
				if(cashposi != null) {
					this.cashposi.setVoucher(voucher);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiUnit() {
				if(cashposi != null) {
					return cashposi.getUnit();
				}
				return null;
			}
			
			public void setCashposiUnit(String unit) {
				if(cashposi != null) {
					this.cashposi.setUnit(unit);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiClaimSelectionsReference() {
				if(cashposi != null) {
					return cashposi.getClaimSelectionsReference();
				}
				return null;
			}
			
			public void setCashposiClaimSelectionsReference(String claimSelectionsReference) {
				if(cashposi != null) {
					this.cashposi.setClaimSelectionsReference(claimSelectionsReference);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiClaimSelectionsClaimId() {
				if(cashposi != null) {
					return cashposi.getClaimSelectionsClaimId();
				}
				return null;
			}
			
			public void setCashposiClaimSelectionsClaimId(String claimSelectionsClaimId) {
				if(cashposi != null) {
					this.cashposi.setClaimSelectionsClaimId(claimSelectionsClaimId);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 public String getCashposiClaimSelectionsTargetProductId() {
				if(cashposi != null) {
					return cashposi.getClaimSelectionsTargetProductId();
				}
				return null;
			}
			
			public void setCashposiClaimSelectionsTargetProductId(String claimSelectionsTargetProductId) {
				if(cashposi != null) {
					this.cashposi.setClaimSelectionsTargetProductId(claimSelectionsTargetProductId);
				} else {
					log.debug("cashposiService is null!");
				}
			}
		 		 		 /**
		 		 		  * Swaps the position and notifies listeners without a state machine
		 		 		  * trigger.
		 		 		  */
		 		 		 public void setCashposi(IDto cashposi) {
		
				log.debug("firePropertyChange(\"cashposi\",{},{}", this.cashposi, (CashPositionDto)cashposi);
				final CashPositionDto old = this.cashposi;
				this.cashposi = (CashPositionDto)cashposi;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("cashposi",old,cashposi);
						log.debug("firePropertyChange(\"cashposi\",{},{} - done ", old, cashposi);
					}
				};	
				// Queued or run at once depending on fireAsync. Listener exceptions are swallowed
				// only in the immediate path.
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set through the "cashposi" service. A DtoServiceException from
			 * update leaves the field unchanged.
			 */
			public void updateCashposi(IDto cashposi) throws DtoServiceException {
				((IDTOService<CashPositionDto>)dtoServices.get("cashposi")).update((CashPositionDto)cashposi);
				final IDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposi")).reload((CashPositionDto)cashposi);
				setCashposi((CashPositionDto)dto);
			}
			
			/**
			 * Reloads through the "cashposi" service and passes the result to setCashposi.
			 */
			public void reloadCashposi(IDto cashposi) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashPositionDto>)dtoServices.get("cashposi")).reload((CashPositionDto)cashposi);
				setCashposi((CashPositionDto)dto);
			}
			
			/**
			 * Deletes only. The field is not cleared and no event fires.
			 */
			public void deleteCashposi(IDto cashposi) throws DtoServiceException {				
				((IDTOService<CashPositionDto>)dtoServices.get("cashposi")).delete((CashPositionDto)cashposi);
			}
			 
		 /**
		  * Supplement held under "suppl". It has the same type as possuppl but is a separate
		  * variable with its own service key.
		  */
		 public IDto getSuppl() {
		 return suppl;
		 }
		 
		 /**
		  * Throws NullPointerException when suppl is null.
		  */
		 public String getSupplId() {
		 return suppl.getId();
		 }
		 	 		 public String getSupplParameterValue() {
				if(suppl != null) {
					return suppl.getParameterValue();
				}
				return null;
			}
			
			public void setSupplParameterValue(String parameterValue) {
				if(suppl != null) {
					this.suppl.setParameterValue(parameterValue);
				} else {
					log.debug("supplService is null!");
				}
			}
		 		 		 /**
		 		 		  * Position reference setter with no null check. The argument must be a
		 		 		  * CashPositionDto.
		 		 		  */
		 		 		 public void setSupplPosition(IDto position) {
				this.suppl.setPosition((CashPositionDto)position);
			}
			
		 		 		 /**
		 		 		  * Primitive int ordering, so 0 when no supplement is held.
		 		 		  */
		 		 		 public int getSupplOrdering() {
				if(suppl != null) {
					return suppl.getOrdering();
				}
				return 0;
			}
			
			public void setSupplOrdering(int ordering) {
				if(suppl != null) {
					this.suppl.setOrdering(ordering);
				} else {
					log.debug("supplService is null!");
				}
			}
		 		 		 /**
		 		 		  * Plain swap and notification for suppl, with no trigger.
		 		 		  */
		 		 		 public void setSuppl(IDto suppl) {
		
				log.debug("firePropertyChange(\"suppl\",{},{}", this.suppl, (CashPositionSupplDto)suppl);
				final CashPositionSupplDto old = this.suppl;
				this.suppl = (CashPositionSupplDto)suppl;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("suppl",old,suppl);
						log.debug("firePropertyChange(\"suppl\",{},{} - done ", old, suppl);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload and set via the "suppl" service entry.
			 */
			public void updateSuppl(IDto suppl) throws DtoServiceException {
				((IDTOService<CashPositionSupplDto>)dtoServices.get("suppl")).update((CashPositionSupplDto)suppl);
				final IDto dto = ((IDTOService<CashPositionSupplDto>)dtoServices.get("suppl")).reload((CashPositionSupplDto)suppl);
				setSuppl((CashPositionSupplDto)dto);
			}
			
			/**
			 * Reload then setSuppl.
			 */
			public void reloadSuppl(IDto suppl) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashPositionSupplDto>)dtoServices.get("suppl")).reload((CashPositionSupplDto)suppl);
				setSuppl((CashPositionSupplDto)dto);
			}
			
			/**
			 * Service delete only. The suppl field is unchanged.
			 */
			public void deleteSuppl(IDto suppl) throws DtoServiceException {				
				((IDTOService<CashPositionSupplDto>)dtoServices.get("suppl")).delete((CashPositionSupplDto)suppl);
			}
			 
		 /**
		  * Held position selection. Null until set.
		  */
		 public IDto getPosisel() {
		 return posisel;
		 }
		 
		 /**
		  * Throws NullPointerException when posisel is null.
		  */
		 public String getPosiselId() {
		 return posisel.getId();
		 }
		 	 		 /**
		 	 		  * Sets the selection's cash position directly. It requires a held selection
		 	 		  * and a CashPositionDto.
		 	 		  */
		 	 		 public void setPosiselCashposition(IDto cashposition) {
				this.posisel.setCashposition((CashPositionDto)cashposition);
			}
			
		 		 		 /**
		 		 		  * Primitive double, 0 when no selection is held.
		 		 		  */
		 		 		 public double getPosiselQuantity() {
				if(posisel != null) {
					return posisel.getQuantity();
				}
				return 0;
			}
			
			public void setPosiselQuantity(double quantity) {
				if(posisel != null) {
					this.posisel.setQuantity(quantity);
				} else {
					log.debug("posiselService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boxed amount with a 0.0 default.
		 		 		  */
		 		 		 public Double getPosiselAmount() {
				if(posisel != null) {
					return posisel.getAmount();
				}
				return 0.0;
			}
			
			public void setPosiselAmount(Double amount) {
				if(posisel != null) {
					this.posisel.setAmount(amount);
				} else {
					log.debug("posiselService is null!");
				}
			}
		 		 		 /**
		 		 		  * Target reference setter, again without a null check on posisel.
		 		 		  */
		 		 		 public void setPosiselTarget(IDto target) {
				this.posisel.setTarget((CashPositionDto)target);
			}
			
			/**
			 * Swaps posisel and notifies listeners. No state machine trigger.
			 */
			public void setPosisel(IDto posisel) {
		
				log.debug("firePropertyChange(\"posisel\",{},{}", this.posisel, (CashPositionSelectionDto)posisel);
				final CashPositionSelectionDto old = this.posisel;
				this.posisel = (CashPositionSelectionDto)posisel;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("posisel",old,posisel);
						log.debug("firePropertyChange(\"posisel\",{},{} - done ", old, posisel);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload and set through the "posisel" service.
			 */
			public void updatePosisel(IDto posisel) throws DtoServiceException {
				((IDTOService<CashPositionSelectionDto>)dtoServices.get("posisel")).update((CashPositionSelectionDto)posisel);
				final IDto dto = ((IDTOService<CashPositionSelectionDto>)dtoServices.get("posisel")).reload((CashPositionSelectionDto)posisel);
				setPosisel((CashPositionSelectionDto)dto);
			}
			
			/**
			 * Reload via "posisel" and publish through setPosisel.
			 */
			public void reloadPosisel(IDto posisel) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashPositionSelectionDto>)dtoServices.get("posisel")).reload((CashPositionSelectionDto)posisel);
				setPosisel((CashPositionSelectionDto)dto);
			}
			
			/**
			 * Service delete only.
			 */
			public void deletePosisel(IDto posisel) throws DtoServiceException {				
				((IDTOService<CashPositionSelectionDto>)dtoServices.get("posisel")).delete((CashPositionSelectionDto)posisel);
			}
			 
		 /**
		  * Second CashPositionSupplDto variable. Its put in init is the later one for that type,
		  * so dtoList maps the type to possuppl.
		  */
		 public IDto getPossuppl() {
		 return possuppl;
		 }
		 
		 /**
		  * No null check. NullPointerException when possuppl is null.
		  */
		 public String getPossupplId() {
		 return possuppl.getId();
		 }
		 	 		 public String getPossupplParameterValue() {
				if(possuppl != null) {
					return possuppl.getParameterValue();
				}
				return null;
			}
			
			public void setPossupplParameterValue(String parameterValue) {
				if(possuppl != null) {
					this.possuppl.setParameterValue(parameterValue);
				} else {
					log.debug("possupplService is null!");
				}
			}
		 		 		 /**
		 		 		  * Requires a held possuppl and a CashPositionDto argument.
		 		 		  */
		 		 		 public void setPossupplPosition(IDto position) {
				this.possuppl.setPosition((CashPositionDto)position);
			}
			
		 		 		 public int getPossupplOrdering() {
				if(possuppl != null) {
					return possuppl.getOrdering();
				}
				return 0;
			}
			
			public void setPossupplOrdering(int ordering) {
				if(possuppl != null) {
					this.possuppl.setOrdering(ordering);
				} else {
					log.debug("possupplService is null!");
				}
			}
		 		 		 /**
		 		 		  * Swap and notify for possuppl, with no trigger.
		 		 		  */
		 		 		 public void setPossuppl(IDto possuppl) {
		
				log.debug("firePropertyChange(\"possuppl\",{},{}", this.possuppl, (CashPositionSupplDto)possuppl);
				final CashPositionSupplDto old = this.possuppl;
				this.possuppl = (CashPositionSupplDto)possuppl;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("possuppl",old,possuppl);
						log.debug("firePropertyChange(\"possuppl\",{},{} - done ", old, possuppl);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * Uses the "possuppl" service key, separate from "suppl" despite the shared type.
			 */
			public void updatePossuppl(IDto possuppl) throws DtoServiceException {
				((IDTOService<CashPositionSupplDto>)dtoServices.get("possuppl")).update((CashPositionSupplDto)possuppl);
				final IDto dto = ((IDTOService<CashPositionSupplDto>)dtoServices.get("possuppl")).reload((CashPositionSupplDto)possuppl);
				setPossuppl((CashPositionSupplDto)dto);
			}
			
			/**
			 * Reload then setPossuppl.
			 */
			public void reloadPossuppl(IDto possuppl) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashPositionSupplDto>)dtoServices.get("possuppl")).reload((CashPositionSupplDto)possuppl);
				setPossuppl((CashPositionSupplDto)dto);
			}
			
			/**
			 * Delete through the service only.
			 */
			public void deletePossuppl(IDto possuppl) throws DtoServiceException {				
				((IDTOService<CashPositionSupplDto>)dtoServices.get("possuppl")).delete((CashPositionSupplDto)possuppl);
			}
			 
		 /**
		  * Held system product type. Null until set.
		  */
		 public IDto getSysprodtype() {
		 return sysprodtype;
		 }
		 
		 /**
		  * Throws NullPointerException when sysprodtype is null.
		  */
		 public String getSysprodtypeId() {
		 return sysprodtype.getId();
		 }
		 	 		 /**
		 	 		  * Returns null when no type is held.
		 	 		  */
		 	 		 public String getSysprodtypeName() {
				if(sysprodtype != null) {
					return sysprodtype.getName();
				}
				return null;
			}
			
			public void setSysprodtypeName(String name) {
				if(sysprodtype != null) {
					this.sysprodtype.setName(name);
				} else {
					log.debug("sysprodtypeService is null!");
				}
			}
		 		 		 public String getSysprodtypeDescription() {
				if(sysprodtype != null) {
					return sysprodtype.getDescription();
				}
				return null;
			}
			
			public void setSysprodtypeDescription(String description) {
				if(sysprodtype != null) {
					this.sysprodtype.setDescription(description);
				} else {
					log.debug("sysprodtypeService is null!");
				}
			}
		 		 		 /**
		 		 		  * Swap and notify for sysprodtype, without a trigger.
		 		 		  */
		 		 		 public void setSysprodtype(IDto sysprodtype) {
		
				log.debug("firePropertyChange(\"sysprodtype\",{},{}", this.sysprodtype, (SystemproductTypeDto)sysprodtype);
				final SystemproductTypeDto old = this.sysprodtype;
				this.sysprodtype = (SystemproductTypeDto)sysprodtype;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("sysprodtype",old,sysprodtype);
						log.debug("firePropertyChange(\"sysprodtype\",{},{} - done ", old, sysprodtype);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via "sysprodtype". A failure in update stops before reload.
			 */
			public void updateSysprodtype(IDto sysprodtype) throws DtoServiceException {
				((IDTOService<SystemproductTypeDto>)dtoServices.get("sysprodtype")).update((SystemproductTypeDto)sysprodtype);
				final IDto dto = ((IDTOService<SystemproductTypeDto>)dtoServices.get("sysprodtype")).reload((SystemproductTypeDto)sysprodtype);
				setSysprodtype((SystemproductTypeDto)dto);
			}
			
			/**
			 * Reload via "sysprodtype" then setSysprodtype.
			 */
			public void reloadSysprodtype(IDto sysprodtype) throws DtoServiceException {				
				final IDto dto = ((IDTOService<SystemproductTypeDto>)dtoServices.get("sysprodtype")).reload((SystemproductTypeDto)sysprodtype);
				setSysprodtype((SystemproductTypeDto)dto);
			}
			
			/**
			 * Delete only. The field keeps the deleted object.
			 */
			public void deleteSysprodtype(IDto sysprodtype) throws DtoServiceException {				
				((IDTOService<SystemproductTypeDto>)dtoServices.get("sysprodtype")).delete((SystemproductTypeDto)sysprodtype);
			}
			 
		 /**
		  * Held system product reason. Null until set.
		  */
		 public IDto getSystemreason() {
		 return systemreason;
		 }
		 
		 /**
		  * No null check. NullPointerException when systemreason is null.
		  */
		 public String getSystemreasonId() {
		 return systemreason.getId();
		 }
		 	 		 /**
		 	 		  * Returns null when no reason is held.
		 	 		  */
		 	 		 public String getSystemreasonDescriptn() {
				if(systemreason != null) {
					return systemreason.getDescriptn();
				}
				return null;
			}
			
			public void setSystemreasonDescriptn(String descriptn) {
				if(systemreason != null) {
					this.systemreason.setDescriptn(descriptn);
				} else {
					log.debug("systemreasonService is null!");
				}
			}
		 		 		 /**
		 		 		  * Swap and notify, with no trigger.
		 		 		  */
		 		 		 public void setSystemreason(IDto systemreason) {
		
				log.debug("firePropertyChange(\"systemreason\",{},{}", this.systemreason, (SystemproductReasonDto)systemreason);
				final SystemproductReasonDto old = this.systemreason;
				this.systemreason = (SystemproductReasonDto)systemreason;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("systemreason",old,systemreason);
						log.debug("firePropertyChange(\"systemreason\",{},{} - done ", old, systemreason);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via the "systemreason" service.
			 */
			public void updateSystemreason(IDto systemreason) throws DtoServiceException {
				((IDTOService<SystemproductReasonDto>)dtoServices.get("systemreason")).update((SystemproductReasonDto)systemreason);
				final IDto dto = ((IDTOService<SystemproductReasonDto>)dtoServices.get("systemreason")).reload((SystemproductReasonDto)systemreason);
				setSystemreason((SystemproductReasonDto)dto);
			}
			
			/**
			 * Reload then setSystemreason.
			 */
			public void reloadSystemreason(IDto systemreason) throws DtoServiceException {				
				final IDto dto = ((IDTOService<SystemproductReasonDto>)dtoServices.get("systemreason")).reload((SystemproductReasonDto)systemreason);
				setSystemreason((SystemproductReasonDto)dto);
			}
			
			/**
			 * Service delete only.
			 */
			public void deleteSystemreason(IDto systemreason) throws DtoServiceException {				
				((IDTOService<SystemproductReasonDto>)dtoServices.get("systemreason")).delete((SystemproductReasonDto)systemreason);
			}
			 
		 /**
		  * Cost center division. Its only attribute accessor is the store reference setter below.
		  */
		 public IDto getCostcenterdiv() {
		 return costcenterdiv;
		 }
		 
		 /**
		  * Throws NullPointerException when costcenterdiv is null.
		  */
		 public String getCostcenterdivId() {
		 return costcenterdiv.getId();
		 }
		 	 		 /**
		 	 		  * Casts to MstoreDto. It has no null check on costcenterdiv.
		 	 		  */
		 	 		 public void setCostcenterdivStore(IDto store) {
				this.costcenterdiv.setStore((MstoreDto)store);
			}
			
			/**
			 * Swap and notify for costcenterdiv, with no trigger.
			 */
			public void setCostcenterdiv(IDto costcenterdiv) {
		
				log.debug("firePropertyChange(\"costcenterdiv\",{},{}", this.costcenterdiv, (CostCenterDivisionDto)costcenterdiv);
				final CostCenterDivisionDto old = this.costcenterdiv;
				this.costcenterdiv = (CostCenterDivisionDto)costcenterdiv;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("costcenterdiv",old,costcenterdiv);
						log.debug("firePropertyChange(\"costcenterdiv\",{},{} - done ", old, costcenterdiv);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via "costcenterdiv".
			 */
			public void updateCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {
				((IDTOService<CostCenterDivisionDto>)dtoServices.get("costcenterdiv")).update((CostCenterDivisionDto)costcenterdiv);
				final IDto dto = ((IDTOService<CostCenterDivisionDto>)dtoServices.get("costcenterdiv")).reload((CostCenterDivisionDto)costcenterdiv);
				setCostcenterdiv((CostCenterDivisionDto)dto);
			}
			
			/**
			 * Reload then setCostcenterdiv.
			 */
			public void reloadCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CostCenterDivisionDto>)dtoServices.get("costcenterdiv")).reload((CostCenterDivisionDto)costcenterdiv);
				setCostcenterdiv((CostCenterDivisionDto)dto);
			}
			
			/**
			 * Delete only.
			 */
			public void deleteCostcenterdiv(IDto costcenterdiv) throws DtoServiceException {				
				((IDTOService<CostCenterDivisionDto>)dtoServices.get("costcenterdiv")).delete((CostCenterDivisionDto)costcenterdiv);
			}
			 
		 /**
		  * Held store as IDto. Null until set.
		  */
		 public IDto getMystore() {
		 return mystore;
		 }
		 
		 /**
		  * Throws NullPointerException when mystore is null.
		  */
		 public String getMystoreId() {
		 return mystore.getId();
		 }
		 	 		 /**
		 	 		  * Primitive int, 0 when no store is held.
		 	 		  */
		 	 		 public int getMystoreStore_number() {
				if(mystore != null) {
					return mystore.getStore_number();
				}
				return 0;
			}
			
			public void setMystoreStore_number(int store_number) {
				if(mystore != null) {
					this.mystore.setStore_number(store_number);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_type() {
				if(mystore != null) {
					return mystore.getStore_type();
				}
				return null;
			}
			
			public void setMystoreStore_type(String store_type) {
				if(mystore != null) {
					this.mystore.setStore_type(store_type);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_name() {
				if(mystore != null) {
					return mystore.getStore_name();
				}
				return null;
			}
			
			public void setMystoreStore_name(String store_name) {
				if(mystore != null) {
					this.mystore.setStore_name(store_name);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreExternalId() {
				if(mystore != null) {
					return mystore.getExternalId();
				}
				return null;
			}
			
			public void setMystoreExternalId(String externalId) {
				if(mystore != null) {
					this.mystore.setExternalId(externalId);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreCompanyExtension() {
				if(mystore != null) {
					return mystore.getCompanyExtension();
				}
				return null;
			}
			
			public void setMystoreCompanyExtension(String companyExtension) {
				if(mystore != null) {
					this.mystore.setCompanyExtension(companyExtension);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_phone() {
				if(mystore != null) {
					return mystore.getStore_phone();
				}
				return null;
			}
			
			public void setMystoreStore_phone(String store_phone) {
				if(mystore != null) {
					this.mystore.setStore_phone(store_phone);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_fax() {
				if(mystore != null) {
					return mystore.getStore_fax();
				}
				return null;
			}
			
			public void setMystoreStore_fax(String store_fax) {
				if(mystore != null) {
					this.mystore.setStore_fax(store_fax);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_mail() {
				if(mystore != null) {
					return mystore.getStore_mail();
				}
				return null;
			}
			
			public void setMystoreStore_mail(String store_mail) {
				if(mystore != null) {
					this.mystore.setStore_mail(store_mail);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_url() {
				if(mystore != null) {
					return mystore.getStore_url();
				}
				return null;
			}
			
			public void setMystoreStore_url(String store_url) {
				if(mystore != null) {
					this.mystore.setStore_url(store_url);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_manager() {
				if(mystore != null) {
					return mystore.getStore_manager();
				}
				return null;
			}
			
			public void setMystoreStore_manager(String store_manager) {
				if(mystore != null) {
					this.mystore.setStore_manager(store_manager);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_bearbeiter() {
				if(mystore != null) {
					return mystore.getStore_bearbeiter();
				}
				return null;
			}
			
			public void setMystoreStore_bearbeiter(String store_bearbeiter) {
				if(mystore != null) {
					this.mystore.setStore_bearbeiter(store_bearbeiter);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_bank() {
				if(mystore != null) {
					return mystore.getStore_bank();
				}
				return null;
			}
			
			public void setMystoreStore_bank(String store_bank) {
				if(mystore != null) {
					this.mystore.setStore_bank(store_bank);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_bic() {
				if(mystore != null) {
					return mystore.getStore_bic();
				}
				return null;
			}
			
			public void setMystoreStore_bic(String store_bic) {
				if(mystore != null) {
					this.mystore.setStore_bic(store_bic);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_blz() {
				if(mystore != null) {
					return mystore.getStore_blz();
				}
				return null;
			}
			
			public void setMystoreStore_blz(String store_blz) {
				if(mystore != null) {
					this.mystore.setStore_blz(store_blz);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_iban() {
				if(mystore != null) {
					return mystore.getStore_iban();
				}
				return null;
			}
			
			public void setMystoreStore_iban(String store_iban) {
				if(mystore != null) {
					this.mystore.setStore_iban(store_iban);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_konto() {
				if(mystore != null) {
					return mystore.getStore_konto();
				}
				return null;
			}
			
			public void setMystoreStore_konto(String store_konto) {
				if(mystore != null) {
					this.mystore.setStore_konto(store_konto);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * String host setting, null when no store is held.
		 		 		  */
		 		 		 public String getMystoreWs_Host() {
				if(mystore != null) {
					return mystore.getWs_Host();
				}
				return null;
			}
			
			public void setMystoreWs_Host(String ws_Host) {
				if(mystore != null) {
					this.mystore.setWs_Host(ws_Host);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * Primitive int port, so a missing store reads as 0.
		 		 		  */
		 		 		 public int getMystoreWs_Port() {
				if(mystore != null) {
					return mystore.getWs_Port();
				}
				return 0;
			}
			
			public void setMystoreWs_Port(int ws_Port) {
				if(mystore != null) {
					this.mystore.setWs_Port(ws_Port);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreWs_Service() {
				if(mystore != null) {
					return mystore.getWs_Service();
				}
				return null;
			}
			
			public void setMystoreWs_Service(String ws_Service) {
				if(mystore != null) {
					this.mystore.setWs_Service(ws_Service);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreWs_Separator() {
				if(mystore != null) {
					return mystore.getWs_Separator();
				}
				return null;
			}
			
			public void setMystoreWs_Separator(String ws_Separator) {
				if(mystore != null) {
					this.mystore.setWs_Separator(ws_Separator);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public int getMystoreEarliestAutoSwitchDay() {
				if(mystore != null) {
					return mystore.getEarliestAutoSwitchDay();
				}
				return 0;
			}
			
			public void setMystoreEarliestAutoSwitchDay(int earliestAutoSwitchDay) {
				if(mystore != null) {
					this.mystore.setEarliestAutoSwitchDay(earliestAutoSwitchDay);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public int getMystoreNextDaysEarliestStart() {
				if(mystore != null) {
					return mystore.getNextDaysEarliestStart();
				}
				return 0;
			}
			
			public void setMystoreNextDaysEarliestStart(int nextDaysEarliestStart) {
				if(mystore != null) {
					this.mystore.setNextDaysEarliestStart(nextDaysEarliestStart);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public int getMystorePreviousDaysLatestEnd() {
				if(mystore != null) {
					return mystore.getPreviousDaysLatestEnd();
				}
				return 0;
			}
			
			public void setMystorePreviousDaysLatestEnd(int previousDaysLatestEnd) {
				if(mystore != null) {
					this.mystore.setPreviousDaysLatestEnd(previousDaysLatestEnd);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * The primitive return unboxes Boolean.FALSE, so a missing store reads as
		 		 		  * false.
		 		 		  */
		 		 		 public boolean getMystoreBundlePricesScale() {
				if(mystore != null) {
					return mystore.getBundlePricesScale();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreBundlePricesScale(boolean bundlePricesScale) {
				if(mystore != null) {
					this.mystore.setBundlePricesScale(bundlePricesScale);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public boolean getMystoreScaleBundlePrice() {
				if(mystore != null) {
					return mystore.getScaleBundlePrice();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreScaleBundlePrice(boolean scaleBundlePrice) {
				if(mystore != null) {
					this.mystore.setScaleBundlePrice(scaleBundlePrice);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public boolean getMystoreRebateScanPerItem() {
				if(mystore != null) {
					return mystore.getRebateScanPerItem();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreRebateScanPerItem(boolean rebateScanPerItem) {
				if(mystore != null) {
					this.mystore.setRebateScanPerItem(rebateScanPerItem);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public boolean getMystoreCheck_BBD() {
				if(mystore != null) {
					return mystore.getCheck_BBD();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreCheck_BBD(boolean check_BBD) {
				if(mystore != null) {
					this.mystore.setCheck_BBD(check_BBD);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public boolean getMystoreLicenceConfirmation() {
				if(mystore != null) {
					return mystore.getLicenceConfirmation();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreLicenceConfirmation(boolean licenceConfirmation) {
				if(mystore != null) {
					this.mystore.setLicenceConfirmation(licenceConfirmation);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public boolean getMystoreExternalArchive() {
				if(mystore != null) {
					return mystore.getExternalArchive();
				}
				return Boolean.FALSE;
			}
			
			public void setMystoreExternalArchive(boolean externalArchive) {
				if(mystore != null) {
					this.mystore.setExternalArchive(externalArchive);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreArchive() {
				if(mystore != null) {
					return mystore.getArchive();
				}
				return null;
			}
			
			public void setMystoreArchive(String archive) {
				if(mystore != null) {
					this.mystore.setArchive(archive);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreArchiveDescription() {
				if(mystore != null) {
					return mystore.getArchiveDescription();
				}
				return null;
			}
			
			public void setMystoreArchiveDescription(String archiveDescription) {
				if(mystore != null) {
					this.mystore.setArchiveDescription(archiveDescription);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreExportAccounting() {
				if(mystore != null) {
					return mystore.getExportAccounting();
				}
				return null;
			}
			
			public void setMystoreExportAccounting(String exportAccounting) {
				if(mystore != null) {
					this.mystore.setExportAccounting(exportAccounting);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreImportInvoice() {
				if(mystore != null) {
					return mystore.getImportInvoice();
				}
				return null;
			}
			
			public void setMystoreImportInvoice(String importInvoice) {
				if(mystore != null) {
					this.mystore.setImportInvoice(importInvoice);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreImportShop() {
				if(mystore != null) {
					return mystore.getImportShop();
				}
				return null;
			}
			
			public void setMystoreImportShop(String importShop) {
				if(mystore != null) {
					this.mystore.setImportShop(importShop);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * Boxed Double with a 0.0 default, null passed through from the store.
		 		 		  */
		 		 		 public Double getMystoreMaxDepositForStaff() {
				if(mystore != null) {
					return mystore.getMaxDepositForStaff();
				}
				return 0.0;
			}
			
			public void setMystoreMaxDepositForStaff(Double maxDepositForStaff) {
				if(mystore != null) {
					this.mystore.setMaxDepositForStaff(maxDepositForStaff);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * Plain java.util.Date, not converted to Joda, so it stays null when
		 		 		  * unset.
		 		 		  */
		 		 		 public Date getMystoreTotalizeWithdrawalsUntil() {
				if(mystore != null) {
					return mystore.getTotalizeWithdrawalsUntil();
				}
				return null;
			}
			
			public void setMystoreTotalizeWithdrawalsUntil(Date totalizeWithdrawalsUntil) {
				if(mystore != null) {
					this.mystore.setTotalizeWithdrawalsUntil(totalizeWithdrawalsUntil);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStoresalutation() {
				if(mystore != null) {
					return mystore.getStoresalutation();
				}
				return null;
			}
			
			public void setMystoreStoresalutation(String storesalutation) {
				if(mystore != null) {
					this.mystore.setStoresalutation(storesalutation);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStorepayement() {
				if(mystore != null) {
					return mystore.getStorepayement();
				}
				return null;
			}
			
			public void setMystoreStorepayement(String storepayement) {
				if(mystore != null) {
					this.mystore.setStorepayement(storepayement);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreIfsNumber() {
				if(mystore != null) {
					return mystore.getIfsNumber();
				}
				return null;
			}
			
			public void setMystoreIfsNumber(String ifsNumber) {
				if(mystore != null) {
					this.mystore.setIfsNumber(ifsNumber);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreBioControl() {
				if(mystore != null) {
					return mystore.getBioControl();
				}
				return null;
			}
			
			public void setMystoreBioControl(String bioControl) {
				if(mystore != null) {
					this.mystore.setBioControl(bioControl);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreVerterinaryControlNo() {
				if(mystore != null) {
					return mystore.getVerterinaryControlNo();
				}
				return null;
			}
			
			public void setMystoreVerterinaryControlNo(String verterinaryControlNo) {
				if(mystore != null) {
					this.mystore.setVerterinaryControlNo(verterinaryControlNo);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreAuthorizedExporter() {
				if(mystore != null) {
					return mystore.getAuthorizedExporter();
				}
				return null;
			}
			
			public void setMystoreAuthorizedExporter(String authorizedExporter) {
				if(mystore != null) {
					this.mystore.setAuthorizedExporter(authorizedExporter);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreCertifiedExporter() {
				if(mystore != null) {
					return mystore.getCertifiedExporter();
				}
				return null;
			}
			
			public void setMystoreCertifiedExporter(String certifiedExporter) {
				if(mystore != null) {
					this.mystore.setCertifiedExporter(certifiedExporter);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_logo() {
				if(mystore != null) {
					return mystore.getStore_logo();
				}
				return null;
			}
			
			public void setMystoreStore_logo(String store_logo) {
				if(mystore != null) {
					this.mystore.setStore_logo(store_logo);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_footer() {
				if(mystore != null) {
					return mystore.getStore_footer();
				}
				return null;
			}
			
			public void setMystoreStore_footer(String store_footer) {
				if(mystore != null) {
					this.mystore.setStore_footer(store_footer);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_ustid() {
				if(mystore != null) {
					return mystore.getStore_ustid();
				}
				return null;
			}
			
			public void setMystoreStore_ustid(String store_ustid) {
				if(mystore != null) {
					this.mystore.setStore_ustid(store_ustid);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_managing_director() {
				if(mystore != null) {
					return mystore.getStore_managing_director();
				}
				return null;
			}
			
			public void setMystoreStore_managing_director(String store_managing_director) {
				if(mystore != null) {
					this.mystore.setStore_managing_director(store_managing_director);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_hrb() {
				if(mystore != null) {
					return mystore.getStore_hrb();
				}
				return null;
			}
			
			public void setMystoreStore_hrb(String store_hrb) {
				if(mystore != null) {
					this.mystore.setStore_hrb(store_hrb);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_street_address() {
				if(mystore != null) {
					return mystore.getStore_street_address();
				}
				return null;
			}
			
			public void setMystoreStore_street_address(String store_street_address) {
				if(mystore != null) {
					this.mystore.setStore_street_address(store_street_address);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_postal_code() {
				if(mystore != null) {
					return mystore.getStore_postal_code();
				}
				return null;
			}
			
			public void setMystoreStore_postal_code(String store_postal_code) {
				if(mystore != null) {
					this.mystore.setStore_postal_code(store_postal_code);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_city() {
				if(mystore != null) {
					return mystore.getStore_city();
				}
				return null;
			}
			
			public void setMystoreStore_city(String store_city) {
				if(mystore != null) {
					this.mystore.setStore_city(store_city);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_state() {
				if(mystore != null) {
					return mystore.getStore_state();
				}
				return null;
			}
			
			public void setMystoreStore_state(String store_state) {
				if(mystore != null) {
					this.mystore.setStore_state(store_state);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 public String getMystoreStore_country() {
				if(mystore != null) {
					return mystore.getStore_country();
				}
				return null;
			}
			
			public void setMystoreStore_country(String store_country) {
				if(mystore != null) {
					this.mystore.setStore_country(store_country);
				} else {
					log.debug("mystoreService is null!");
				}
			}
		 		 		 /**
		 		 		  * Drawer collection helpers. They require a held store and a
		 		 		  * CashDrawerDto argument.
		 		 		  */
		 		 		 public void addToMystoreDrawers(IDto drawers) {
				this.mystore.addToDrawers((CashDrawerDto)drawers);
			}
			
			public void removeFromMystoreDrawers(IDto drawers) {
				this.mystore.removeFromDrawers((CashDrawerDto)drawers);
			}
			
		 		 		 /**
		 		 		  * Swap and notify for mystore. No trigger.
		 		 		  */
		 		 		 public void setMystore(IDto mystore) {
		
				log.debug("firePropertyChange(\"mystore\",{},{}", this.mystore, (MstoreDto)mystore);
				final MstoreDto old = this.mystore;
				this.mystore = (MstoreDto)mystore;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("mystore",old,mystore);
						log.debug("firePropertyChange(\"mystore\",{},{} - done ", old, mystore);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via the "mystore" service.
			 */
			public void updateMystore(IDto mystore) throws DtoServiceException {
				((IDTOService<MstoreDto>)dtoServices.get("mystore")).update((MstoreDto)mystore);
				final IDto dto = ((IDTOService<MstoreDto>)dtoServices.get("mystore")).reload((MstoreDto)mystore);
				setMystore((MstoreDto)dto);
			}
			
			/**
			 * Reload then setMystore.
			 */
			public void reloadMystore(IDto mystore) throws DtoServiceException {				
				final IDto dto = ((IDTOService<MstoreDto>)dtoServices.get("mystore")).reload((MstoreDto)mystore);
				setMystore((MstoreDto)dto);
			}
			
			/**
			 * Delete only. mystore keeps its reference.
			 */
			public void deleteMystore(IDto mystore) throws DtoServiceException {				
				((IDTOService<MstoreDto>)dtoServices.get("mystore")).delete((MstoreDto)mystore);
			}
			 
		 /**
		  * Drawer checked under "cashdrawerchk". Null until set.
		  */
		 public IDto getCashdrawerchk() {
		 return cashdrawerchk;
		 }
		 
		 /**
		  * Throws NullPointerException when cashdrawerchk is null.
		  */
		 public String getCashdrawerchkId() {
		 return cashdrawerchk.getId();
		 }
		 	 		 public String getCashdrawerchkDrawerNumber() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getDrawerNumber();
				}
				return null;
			}
			
			public void setCashdrawerchkDrawerNumber(String drawerNumber) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setDrawerNumber(drawerNumber);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public String getCashdrawerchkDrawerDescription() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getDrawerDescription();
				}
				return null;
			}
			
			public void setCashdrawerchkDrawerDescription(String drawerDescription) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setDrawerDescription(drawerDescription);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public String getCashdrawerchkBarcode() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getBarcode();
				}
				return null;
			}
			
			public void setCashdrawerchkBarcode(String barcode) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setBarcode(barcode);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 /**
		 		 		  * Store reference setter. It needs a held drawer and an MstoreDto
		 		 		  * argument.
		 		 		  */
		 		 		 public void setCashdrawerchkStore(IDto store) {
				this.cashdrawerchk.setStore((MstoreDto)store);
			}
			
		 		 		 public String getCashdrawerchkCurrentRegister() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getCurrentRegister();
				}
				return null;
			}
			
			public void setCashdrawerchkCurrentRegister(String currentRegister) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setCurrentRegister(currentRegister);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 /**
		 		 		  * Returned as java.util.Date without conversion. Null when no drawer is
		 		 		  * held.
		 		 		  */
		 		 		 public Date getCashdrawerchkCurrentBusinessDay() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getCurrentBusinessDay();
				}
				return null;
			}
			
			public void setCashdrawerchkCurrentBusinessDay(Date currentBusinessDay) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setCurrentBusinessDay(currentBusinessDay);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 /**
		 		 		  * false when no drawer is held, through unboxing of Boolean.FALSE.
		 		 		  */
		 		 		 public boolean getCashdrawerchkSafe() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getSafe();
				}
				return Boolean.FALSE;
			}
			
			public void setCashdrawerchkSafe(boolean safe) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setSafe(safe);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public boolean getCashdrawerchkUnrelatable() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getUnrelatable();
				}
				return Boolean.FALSE;
			}
			
			public void setCashdrawerchkUnrelatable(boolean unrelatable) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setUnrelatable(unrelatable);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public boolean getCashdrawerchkAutoAdaptionDay() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getAutoAdaptionDay();
				}
				return Boolean.FALSE;
			}
			
			public void setCashdrawerchkAutoAdaptionDay(boolean autoAdaptionDay) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setAutoAdaptionDay(autoAdaptionDay);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public boolean getCashdrawerchkDeviationInClose() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getDeviationInClose();
				}
				return Boolean.FALSE;
			}
			
			public void setCashdrawerchkDeviationInClose(boolean deviationInClose) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setDeviationInClose(deviationInClose);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 public String getCashdrawerchkDkname() {
				if(cashdrawerchk != null) {
					return cashdrawerchk.getDkname();
				}
				return null;
			}
			
			public void setCashdrawerchkDkname(String dkname) {
				if(cashdrawerchk != null) {
					this.cashdrawerchk.setDkname(dkname);
				} else {
					log.debug("cashdrawerchkService is null!");
				}
			}
		 		 		 /**
		 		 		  * Swaps cashdrawerchk and notifies listeners without sending onSelection,
		 		 		  * unlike safedrawertbl of the same type.
		 		 		  */
		 		 		 public void setCashdrawerchk(IDto cashdrawerchk) {
		
				log.debug("firePropertyChange(\"cashdrawerchk\",{},{}", this.cashdrawerchk, (CashDrawerDto)cashdrawerchk);
				final CashDrawerDto old = this.cashdrawerchk;
				this.cashdrawerchk = (CashDrawerDto)cashdrawerchk;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("cashdrawerchk",old,cashdrawerchk);
						log.debug("firePropertyChange(\"cashdrawerchk\",{},{} - done ", old, cashdrawerchk);
					}
				};	
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via the "cashdrawerchk" service.
			 */
			public void updateCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {
				((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).update((CashDrawerDto)cashdrawerchk);
				final IDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk);
				setCashdrawerchk((CashDrawerDto)dto);
			}
			
			/**
			 * Reload then setCashdrawerchk.
			 */
			public void reloadCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).reload((CashDrawerDto)cashdrawerchk);
				setCashdrawerchk((CashDrawerDto)dto);
			}
			
			/**
			 * Delete only.
			 */
			public void deleteCashdrawerchk(IDto cashdrawerchk) throws DtoServiceException {				
				((IDTOService<CashDrawerDto>)dtoServices.get("cashdrawerchk")).delete((CashDrawerDto)cashdrawerchk);
			}
			 
		 /**
		  * Drawer held under "safedrawertbl". Changing it triggers onSelection.
		  */
		 public IDto getSafedrawertbl() {
		 return safedrawertbl;
		 }
		 
		 /**
		  * Throws NullPointerException when safedrawertbl is null.
		  */
		 public String getSafedrawertblId() {
		 return safedrawertbl.getId();
		 }
		 	 		 public String getSafedrawertblDrawerNumber() {
				if(safedrawertbl != null) {
					return safedrawertbl.getDrawerNumber();
				}
				return null;
			}
			
			public void setSafedrawertblDrawerNumber(String drawerNumber) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setDrawerNumber(drawerNumber);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public String getSafedrawertblDrawerDescription() {
				if(safedrawertbl != null) {
					return safedrawertbl.getDrawerDescription();
				}
				return null;
			}
			
			public void setSafedrawertblDrawerDescription(String drawerDescription) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setDrawerDescription(drawerDescription);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public String getSafedrawertblBarcode() {
				if(safedrawertbl != null) {
					return safedrawertbl.getBarcode();
				}
				return null;
			}
			
			public void setSafedrawertblBarcode(String barcode) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setBarcode(barcode);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 /**
		 		 		  * No null guard on safedrawertbl. The argument is cast to MstoreDto.
		 		 		  */
		 		 		 public void setSafedrawertblStore(IDto store) {
				this.safedrawertbl.setStore((MstoreDto)store);
			}
			
		 		 		 public String getSafedrawertblCurrentRegister() {
				if(safedrawertbl != null) {
					return safedrawertbl.getCurrentRegister();
				}
				return null;
			}
			
			public void setSafedrawertblCurrentRegister(String currentRegister) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setCurrentRegister(currentRegister);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public Date getSafedrawertblCurrentBusinessDay() {
				if(safedrawertbl != null) {
					return safedrawertbl.getCurrentBusinessDay();
				}
				return null;
			}
			
			public void setSafedrawertblCurrentBusinessDay(Date currentBusinessDay) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setCurrentBusinessDay(currentBusinessDay);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public boolean getSafedrawertblSafe() {
				if(safedrawertbl != null) {
					return safedrawertbl.getSafe();
				}
				return Boolean.FALSE;
			}
			
			public void setSafedrawertblSafe(boolean safe) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setSafe(safe);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public boolean getSafedrawertblUnrelatable() {
				if(safedrawertbl != null) {
					return safedrawertbl.getUnrelatable();
				}
				return Boolean.FALSE;
			}
			
			public void setSafedrawertblUnrelatable(boolean unrelatable) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setUnrelatable(unrelatable);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public boolean getSafedrawertblAutoAdaptionDay() {
				if(safedrawertbl != null) {
					return safedrawertbl.getAutoAdaptionDay();
				}
				return Boolean.FALSE;
			}
			
			public void setSafedrawertblAutoAdaptionDay(boolean autoAdaptionDay) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setAutoAdaptionDay(autoAdaptionDay);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public boolean getSafedrawertblDeviationInClose() {
				if(safedrawertbl != null) {
					return safedrawertbl.getDeviationInClose();
				}
				return Boolean.FALSE;
			}
			
			public void setSafedrawertblDeviationInClose(boolean deviationInClose) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setDeviationInClose(deviationInClose);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 public String getSafedrawertblDkname() {
				if(safedrawertbl != null) {
					return safedrawertbl.getDkname();
				}
				return null;
			}
			
			public void setSafedrawertblDkname(String dkname) {
				if(safedrawertbl != null) {
					this.safedrawertbl.setDkname(dkname);
				} else {
					log.debug("safedrawertblService is null!");
				}
			}
		 		 		 /**
		 		 		  * Sends onSelection first when the drawer changes to a non-equal object,
		 		 		  * or to or from null. An equal drawer only fires the property change. The
		 		 		  * cast throws for non-drawer arguments.
		 		 		  */
		 		 		 public void setSafedrawertbl(IDto safedrawertbl) {
				if(statemachine != null && (this.safedrawertbl != null || safedrawertbl != null) && (this.safedrawertbl == null || !this.safedrawertbl.equals((CashDrawerDto)safedrawertbl))) {
					statemachine.processEvent(statemachine,new MessageEvent(MessageEvent.EventType.TRIGGER,"onSelection"));
				}
		
				log.debug("firePropertyChange(\"safedrawertbl\",{},{}", this.safedrawertbl, (CashDrawerDto)safedrawertbl);
				final CashDrawerDto old = this.safedrawertbl;
				this.safedrawertbl = (CashDrawerDto)safedrawertbl;
				Runnable r = new Runnable() {
					@Override
					public void run() {
						pcs.firePropertyChange("safedrawertbl",old,safedrawertbl);
						log.debug("firePropertyChange(\"safedrawertbl\",{},{} - done ", old, safedrawertbl);
					}
				};	
				// Queued under fireAsync. Otherwise run now, with listener exceptions logged and
				// ignored.
				if(fireAsync){
					queue.add(r);
				} else {
					try{
						r.run();
					} catch (Exception e) { 
						log.warn("exception in notification ignored!", e);
					}
				}
			}
			
			/**
			 * update, reload, set via "safedrawertbl". The reloaded drawer passes the trigger
			 * check in setSafedrawertbl.
			 */
			public void updateSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {
				((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).update((CashDrawerDto)safedrawertbl);
				final IDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl);
				setSafedrawertbl((CashDrawerDto)dto);
			}
			
			/**
			 * Reload then setSafedrawertbl, which can fire onSelection.
			 */
			public void reloadSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {				
				final IDto dto = ((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).reload((CashDrawerDto)safedrawertbl);
				setSafedrawertbl((CashDrawerDto)dto);
			}
			
			/**
			 * Delete through the service only. The field and listeners are unchanged.
			 */
			public void deleteSafedrawertbl(IDto safedrawertbl) throws DtoServiceException {				
				((IDTOService<CashDrawerDto>)dtoServices.get("safedrawertbl")).delete((CashDrawerDto)safedrawertbl);
			}
			
	/**
	 * Reads the notification mode from configuration and fills dtoList. Setters called before this
	 * use whatever fireAsync already held.
	 */
	public void init(String host, int port){
			// Reads "statemachineFireAsync-DataControl" from the "ApplicationContext"
			// configuration, defaulting to true. Unless configured otherwise, DTO setters queue
			// their notifications instead of running them.
			fireAsync = ConfigurationServiceBinder.getConfigurationBoolean("ApplicationContext", "statemachineFireAsync-DataControl",true);	
				// Fifteen puts over eleven distinct class names. Because HashMap.put replaces the
				// value for a repeated key, the map ends with eleven entries.
				dtoList.put("net.pelnono.app.pos.common.dtos.AccountingRecordDto", "accountrec");
				// Same key as the line above, so AccountingRecordDto now maps to "accrecupd" and
				// the "accountrec" value is gone.
				dtoList.put("net.pelnono.app.pos.common.dtos.AccountingRecordDto", "accrecupd");
				dtoList.put("net.pelnono.app.pos.common.dtos.ExportAccountingDto", "exportsel");
				// Replaces "exportsel", leaving ExportAccountingDto mapped to "accountexport".
				dtoList.put("net.pelnono.app.pos.common.dtos.ExportAccountingDto", "accountexport");
				dtoList.put("net.pelnono.app.pos.common.dtos.CashSlipDto", "cashslip");
				dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionDto", "cashposi");
				dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSupplDto", "suppl");
				dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSelectionDto", "posisel");
				// Replaces "suppl", leaving CashPositionSupplDto mapped to "possuppl".
				dtoList.put("net.pelnono.app.pos.common.dtos.CashPositionSupplDto", "possuppl");
				dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductTypeDto", "sysprodtype");
				dtoList.put("net.pelnono.app.pos.common.dtos.SystemproductReasonDto", "systemreason");
				dtoList.put("net.pelnono.app.pos.common.dtos.CostCenterDivisionDto", "costcenterdiv");
				dtoList.put("net.pelnono.app.pos.common.dtos.MstoreDto", "mystore");
				dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "cashdrawerchk");
				// Replaces "cashdrawerchk", so CashDrawerDto maps to "safedrawertbl".
				dtoList.put("net.pelnono.app.pos.common.dtos.CashDrawerDto", "safedrawertbl");
				
	}
}

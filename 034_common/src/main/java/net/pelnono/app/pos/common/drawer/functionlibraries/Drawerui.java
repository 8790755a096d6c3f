/*
 * Drives a drawer maintenance screen through a state machine, where four form fields in a fixed
 * order (barcode, cashier, register, business day) are styled active or inactive and the stored
 * "actfld" index under "drawerui" marks the one being edited. init must run first, because every
 * other method reads the field list and the style strings it stores; initKeytbl then activates the
 * barcode field, checkIdentified finds the drawer by barcode and initDattbl loads that drawer into
 * the state variables and moves on to the cashier field. canSwitchActFld checks the active field's
 * entry against the drawer before switchActFld or switchToPrvFld moves the index, and
 * canStoreChange writes cashier, business day and any register release back in one transaction.
 * The "cashier", "register" and "businessday" state variables act as back buffers shared by all
 * these steps.
 */
package net.pelnono.app.pos.common.drawer.functionlibraries;

import com.google.common.base.Objects;
import com.vaadin.ui.UI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.persistence.LockModeType;

import net.pelnono.app.pos.common.dtos.CashDrawerDayDto;
import net.pelnono.app.pos.common.dtos.CashDrawerDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDrawersDto;
import net.pelnono.app.pos.common.dtos.CashRegisterDto;
import net.pelnono.app.pos.common.dtos.CashierDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;

import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final public class Drawerui implements IFunctionLibraryGroup {

	private static Logger log = LoggerFactory
			.getLogger("functiongroup." + Drawerui.class.getName());

	/**
	 * Sets the translated captions, stores both style strings and the field list, and marks all
	 * four fields inactive; no actfld is stored yet, so initKeytbl or initDattbl must follow
	 * before anything reads it.
	 */
	public static final boolean init(IStateMachine methodApi) {
		methodApi.set("comBarcode", methodApi.getTranslation("barcode"));
		methodApi.set("comBday", methodApi.getTranslation("businessday"));
		methodApi.set("comCashier", methodApi.getTranslation("cashier"));
		methodApi.set("comRegister", methodApi.getTranslation("register"));


		String _inactive = "os-group os-color-13";
		methodApi.putStorage("drawerui", "styleInact", _inactive);
		String _activ = "os-group os-color-2";
		methodApi.putStorage("drawerui", "styleActiv", _activ);

		// The list order defines the actfld indexes: 0 barcode, 1 cashier, 2 register, 3 business
		// day; the switch methods step through it by index.
		ArrayList<String> _fields = new ArrayList<String>();
		_fields.add("styleBarcode");
		_fields.add("styleCashier");
		_fields.add("styleRegister");
		_fields.add("styleBday");
		methodApi.putStorage("drawerui", "fields", _fields);

		for (String _fld : _fields) {
			methodApi.set(_fld, _inactive);
		}
		return true;
	}

	/**
	 * Clears all entry values and back buffers and restyles the active field as inactive, but only
	 * for indexes above 0, so an active barcode field keeps its style; actfld itself is left
	 * unchanged.
	 */
	public static final boolean reset(IStateMachine methodApi) {
		Object _act = methodApi.getStorage("drawerui", "actfld");
		if (((Integer) _act).intValue() > 0) {
			Object _fields = methodApi.getStorage("drawerui", "fields");
			ArrayList<String> _fiel = (ArrayList<String>) _fields;
			String _fldname = _fiel.get(((Integer) _act).intValue());
			Object _inStyle = methodApi.getStorage("drawerui", "styleInact");
			methodApi.set(_fldname, (String) _inStyle);
		}

		methodApi.set("dscDrawer", "");

		methodApi.set("keytgt", "");

		methodApi.set("cashier", null);
		methodApi.set("keyCashier", "");
		methodApi.set("dscCashier", "");

		methodApi.set("businessday", null);

		methodApi.set("keyRegister", "");
		methodApi.set("dscRegister", "");

		return true;
	}

	/**
	 * With actfld 1 the shown cashier key gets one star per typed character, e.g. input "4711"
	 * gives "****", while the real input stays in keytgt for canSwitchActFld; indexes 0 and 3 copy
	 * nothing.
	 */
	public static final boolean cpyInputToTarget(IStateMachine methodApi) {
		// copy the typed input into the active field, masking cashier input
		Object _input = methodApi.get("keytgt");
		String _inp = (String) _input;

		Object _act = methodApi.getStorage("drawerui", "actfld");
		
		String _stars;
		if (Objects.equal(_inp, null)) {
			_inp = "";
		}

		if (_act != null) {
			switch (((Integer) _act).intValue()) {
				case 1: { // cashier
					// mask input chars with stars
					_stars = "";
					for (int i = _inp.length(); i > 0; i--) {
						_stars += "*";
					}
					methodApi.set("keyCashier", _stars);
				}
					break;
				case 2: { // register
					// simple copy from input field to target field directly
					methodApi.set("keyRegister", _inp);
				}
					break;
			}
		}
		return true;
	}

	/**
	 * Marks the barcode field (index 0) active and stores actfld 0; it does not restyle a field
	 * that was active before.
	 */
	public static final boolean initKeytbl(IStateMachine methodApi) {
		// activate the barcode field
		Object _fields = methodApi.getStorage("drawerui", "fields");
		ArrayList<String> _fiel = (ArrayList<String>) _fields;
		String _fldname = _fiel.get(0);
		Object _actStyle = methodApi.getStorage("drawerui", "styleActiv");
		methodApi.set(_fldname, (String) _actStyle);
		methodApi.putStorage("drawerui", "actfld", 0);
		return true;
	}

	/**
	 * Loads the drawer returned by Drawer.theChosenOne into the state variables, keeping the
	 * cashier, business day and register objects as back buffers for canSwitchActFld and
	 * canStoreChange, then moves the active field from barcode to cashier.
	 */
	public static final boolean initDattbl(IStateMachine methodApi) {
		// get drawer
		CashDrawerDto _drawer = Drawer.theChosenOne(methodApi);
		// set dscDrawer
		String _drawerDs = (_drawer.getDrawerNumber() + " ") + _drawer.getDrawerDescription();
		methodApi.set("dscDrawer", _drawerDs);

		// copy cashier to backbuffer
		methodApi.set("cashier", _drawer.getCasheer());

		// copy last cashier (if any) as input
		// show masked cashier
		Object _cashier = _drawer.getCasheer();
		Boolean _isNull = Objects.equal(_cashier, null);
		if ((_isNull).booleanValue()) {
			methodApi.set("keyCashier", "");
			methodApi.set("dscCashier", "");
		} else {
			// A known cashier is shown as a single star, so the password length is not revealed
			// and keytgt is not filled from the drawer.
			methodApi.set("keyCashier", "*");
			methodApi.set("dscCashier", _drawer.getCasheer().getName());
		}

		// copy bday to backbuffer
		methodApi.set("businessday", _drawer.getCurrentBusinessDay());

		// copy last register (if any) as input
		Object _register = _drawer.getCurrentRegister();
		Boolean _isNull_1 = Objects.equal(_register, null);
		if ((_isNull_1).booleanValue()) {
			methodApi.set("keyRegister", "");
			methodApi.set("dscRegister", "");
			methodApi.set("register", null);
		} else {
			// The lookup uses the register id stored at the drawer; when it succeeds the code
			// reads the matched register from the "register" variable just below.
			boolean _found = ((Boolean) methodApi.find("register", "id", _drawer.getCurrentRegister())).booleanValue();
			if (_found) {
				CashRegisterDto _abstractVar = (CashRegisterDto) methodApi.get("register");
				methodApi.set("keyRegister", _abstractVar.getNum());
				methodApi.set("dscRegister", _abstractVar.getLocation());
			} else {
				methodApi.set("keyRegister", _drawer.getCurrentRegister());
				// An unmatched id of a single blank is shown as "lock by close", any other
				// unmatched id as "unknown", and the raw id is put in the key field in both cases.
				boolean _equals = _drawer.getCurrentRegister().equals(" ");
				if ((_equals)) {
					methodApi.set("dscRegister", "lock by close");
				} else {
					methodApi.set("dscRegister", "unknown");
				}
				methodApi.set("register", null);
			}
		}

		// actfld becomes 1 (cashier): the barcode style is reset and the cashier style activated
		// to match.
		methodApi.putStorage("drawerui", "actfld", 1);
		Object _fields = methodApi.getStorage("drawerui", "fields");
		ArrayList<String> _fiel = (ArrayList<String>) _fields;
		String _fldname = _fiel.get(0);
		Object _inStyle = methodApi.getStorage("drawerui", "styleInact");
		methodApi.set(_fldname, (String) _inStyle);

		_fldname = _fiel.get(1);
		Object _actStyle = methodApi.getStorage("drawerui", "styleActiv");
		methodApi.set(_fldname, (String) _actStyle);

		return true;
	}

	public static final boolean actfldIsCashier(IStateMachine methodApi) {
		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		// Casts the stored actfld, so init plus initKeytbl or initDattbl must have stored an index
		// before this is called.
		boolean _ident = 1 == ((Integer) _actVar).intValue();
		if (_ident) {
			return true;
		}
		return false;
	}

	/**
	 * True only when the cashier field is active and no cashier object is held yet, meaning a
	 * cashier still has to be picked.
	 */
	public static final boolean callCashier(IStateMachine methodApi) {
		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		Integer _act = (Integer) _actVar;

		boolean _ident = _act.intValue() != 1;
		if (_ident) {
			return false;
		} else {
			Object _cashier = methodApi.get("cashier");
			return Objects.equal(_cashier, null);
		}
	}

	/**
	 * With the cashier field active, takes the cashier picked in "cashiertbl": its password goes
	 * to keytgt so canSwitchActFld recognises it by password, and the key shows one star; for
	 * other fields nothing is taken but true is still returned.
	 */
	public static final boolean canTakeSelection(IStateMachine methodApi) {
		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		Integer _act = (Integer) _actVar;

		if (_act != null) {
			switch (((Integer) _act).intValue()) {
				case 1: { // cashier

					// cashier selected from tbl
					CashierDto cashier = (CashierDto) methodApi.get("cashiertbl");
					methodApi.set("keytgt", cashier.getPassword());
					methodApi.set("keyCashier", "*");
					methodApi.set("dscCashier", cashier.getName());
					methodApi.set("cashier", cashier);
				}
					break;
			}
		}
		return true;
	}

	public static final boolean checkIdentified(IStateMachine methodApi) {
		// look up the drawer of this store by the scanned barcode
		Object _mystore = methodApi.get("mystore");

		Object _barcode = methodApi.get("barcode");
		return Drawer.theOneByBarcode(methodApi, (MstoreDto) _mystore, (String) _barcode);
	}

	// confirms the content of the active field (cashier, register or businessday)
	// against the current drawer and issues a refusal message where a change is not allowed
	public static final boolean canSwitchActFld(IStateMachine methodApi) {

		// get drawer
		CashDrawerDto theDrawer = Drawer.theChosenOne(methodApi);
		// Each case returns its own verdict; the register case can fall to the final true, and a
		// null or unknown index also ends there.
		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		Integer _act = (Integer) _actVar;

		boolean _ident;
		if (_act != null) {
			switch (((Integer) _act).intValue()) {
				case 1: {// cashier

					Object _kycash = methodApi.get("keyCashier");
					String _kycas = (String) _kycash;
					
					// cashier field is empty
					if (Objects.equal(_kycas, null) || (_kycas).equals("")) {
						
						// An empty shown key means the cashier is to be removed from the drawer.
						CashierDto theCashier = theDrawer.getCasheer();
						boolean _isNull = Objects.equal(theCashier, null);
						if ((_isNull)) {
							// no cashier at drawer, nothing to confirm
							return true;
						} else {
						
							// removing the cashier is only allowed without an open day
							CashDrawerDayDto _theday = Drawer.findDayForDrawer(methodApi, theDrawer, theDrawer.getCurrentBusinessDay());
							boolean _isNull_1 = Objects.equal(_theday, null);
							if ((_isNull_1)) {
								methodApi.set("cashier", null);
								return true;
							} else {
								// Removal is refused while a day record exists for the drawer's
								// current business day; restoring the star brings the field back
								// to its unchanged look, and the held "cashier" object was not
								// touched.
								PosBase.refusal(methodApi, "change not allowed : a close is needed");
								// un-change the cashier in the input (go to try again)
								methodApi.set("keyCashier", "*");
								return false;
							}
						}
					} else {

						// try to find cashier by password
						_kycas = (String) methodApi.get("keytgt");
						if (Objects.equal(_kycas, null) || (_kycas).equals("")) {
							// nothing to check further
							return true;
						} else {
							
							CashierDto theCashier = (CashierDto) methodApi.get("cashier");
							boolean _isNull_1 = Objects.equal(theCashier, null);
							// Input that matches the password of the cashier already held passes
							// without a lookup.
							if ((!_isNull_1) && ((theCashier).getPassword()).equals(_kycas)) {
								return true;
							} else {
								// When the password lookup succeeds, the code reads the matched
								// cashier from the "cashier" variable on the next line.
								_ident = ((Boolean) methodApi.find("cashier", "password", _kycas)).booleanValue();
								if (_ident) {
									theCashier = (CashierDto) methodApi.get("cashier");
									// valid cashier for password
									// but does cashier belong to another drawer ?
									CashDrawerDto _theOldDrawer = Drawer.toCashierRelatedDrawer(methodApi, theCashier);
									boolean _isNull_2 = Objects.equal(_theOldDrawer, null);
									if ((_isNull_2) || (_theOldDrawer.getId()).equals(theDrawer.getId())) {
										// cashier is 
										// a) member of nothing
										// b) only member of current drawer
										methodApi.set("dscCashier", theCashier.getName());
										return true;
									} else {
										PosBase.refusal(methodApi, "change not allowed : cashier is related to other drawer");
									}
								} else {
									PosBase.refusal(methodApi, "change not allowed : unknown cashier");
								}
								// un-change the cashier
								methodApi.set("cashier", null);
								methodApi.set("keyCashier", "");
								methodApi.set("keytgt", "");
								return false;
							}
						}
					}
				}
				case 2: {// register
					Object _keyReg = methodApi.get("keyRegister");
					String _regnum = (String) _keyReg;
					Object _theReg = methodApi.get("register");
					CashRegisterDto _aReg = (CashRegisterDto) _theReg;
					// Register key: null, empty or a single blank (the "lock by close" marker) all
					// count as no register.
					boolean _idReg = (((_regnum == null) || (_regnum).equals("")) || (_regnum).equals(" "));

					if (_idReg) {
						// register-field was not assigned
						boolean _isNull = Objects.equal(_aReg, null);
						if ((_isNull)) {
							// no register, nothing to confirm
							return true;
						} else {
							// With a cashier on the drawer, a cleared register is simply dropped
							// from the back buffer; canStoreChange then carries out the release.
							CashierDto _theCashier = theDrawer.getCasheer();
							boolean _isNotNull = _theCashier != null;
							if ((_isNotNull)) {
								methodApi.set("register", null);
								return true;
							} else {
								// check if the drawer was at this register today
								Boolean _atPosToDay = Drawer.drawersLastRegister(methodApi, theDrawer, true, true);
								boolean _andit = ((_atPosToDay).booleanValue() && 
										_aReg.getId().equals(
												Register.getDrawer(methodApi).getRegister().getId()));
								if ((_andit)) {
									PosBase.refusal(methodApi, "change not allowed : must be done at register");
									return false;
								}
								return true;
							}
						}
					} else {
						// a register number can only be kept, not changed here
						if (Objects.equal(_aReg, null) || !_regnum.equals(_aReg.getNum())) {
							PosBase.refusal(methodApi, "change not allowed : done at pos only");
							return false;
						}
					}
					
				}
					// A kept register number reaches this break and so the final true.
					break;
				case 3: {// businessday

					Object _bdValVar = methodApi.get("businessday");
					Date _bday = (Date) _bdValVar;
					Date _today = theDrawer.getCurrentBusinessDay();
					boolean _ident_1 = Objects.equal(_today, null);
					if ((_ident_1)) {
						// drawer has no businessday yet, one must be given
						if ((Objects.equal(_bday, null))) {
							return false;
						} else {
							return true;
						}
					}
					// Dates are compared to the millisecond, so the same calendar day with a
					// different time of day counts as a change.
					int _compareTo = _bday.compareTo(theDrawer.getCurrentBusinessDay());
					boolean _ident_2 = (_compareTo == 0);
					if (_ident_2) {
						return true;
					}

					// a different businessday needs the drawer released from its register
					// and no open day of the current cashier
					Object _keyReg = methodApi.get("keyRegister");
					String _regnum = (String) _keyReg;
					boolean _idReg = (((_regnum == null) || (_regnum).equals("")) || (_regnum).equals(" "));
					// Any register key blocks the change, including one only shown by initDattbl
					// for a stored register.
					if (!_idReg) {
						PosBase.refusal(methodApi, "change not allowed : release drawer from register first");
						return false;
					}
					// Without a drawer cashier, or with one but no day record for the current
					// business day, the new day is accepted.
					CashierDto _theCashier = theDrawer.getCasheer();
					boolean _isNull_2 = Objects.equal(_theCashier, null);
					if (_isNull_2) {
						return true;
					} else {
						CashDrawerDayDto _theday = Drawer.findDayForDrawer(methodApi, theDrawer, theDrawer.getCurrentBusinessDay());
						boolean _isNull_3 = Objects.equal(_theday, null);
						if (_isNull_3) {
							return true;
						} else {
							PosBase.refusal(methodApi, "change not allowed : a close is needed");
							return false;
						}
					}
				}
			}
		}
		// other tabs
		return true;
	}

	/**
	 * Writes the form's cashier and business day into the chosen drawer and, when the register was
	 * cleared in the form while the drawer still names one, first releases it; the drawer update
	 * and an optional transit slip share one transaction, after which the drawer is read again and
	 * compared with the request.
	 */
	public static final boolean canStoreChange(IStateMachine methodApi) {
		// get drawer
		CashDrawerDto _theOne = Drawer.theChosenOne(methodApi);

		// get cashier
		Object _keyCashier = methodApi.get("keyCashier");
		String _keyCashee = (String) _keyCashier;

		// get businessday
		Object _nowbday = methodApi.get("businessday");
		Date _theDay = (Date) _nowbday;

		// get register
		Object _keyRegister = methodApi.get("keyRegister");
		String _regnum = (String) _keyRegister;

		// get cashee
		Object _theCashee = methodApi.get("cashier");
		CashierDto _cashee = (CashierDto) _theCashee;

		// get register 
		Object _reg1 = methodApi.get("register");
		CashRegisterDto _reg = (CashRegisterDto) _reg1;

		// transit slip from register to drawer, if any
		HashMap<String, Object> _aday = null;
		// only if register was cleared while the drawer still holds one
		boolean _isNull = Objects.equal(_reg, null);
		// The release path runs only when the held register is null and the drawer still has a
		// register id; with a register held, or no id at the drawer, nothing is released.
		if (!(_isNull) || (Objects.equal(_theOne.getCurrentRegister(), null))) {
			// ok, nothing to do here
		} else {

			// Empty or single-blank ids skip the lookup but still go through the cashier check and
			// register clearing below.
			if (!(_theOne.getCurrentRegister()).equals("") && !(_theOne.getCurrentRegister()).equals(" ")) {
					
				// lets find the register by its id
				boolean _found = ((Boolean) methodApi.find("register", "id", _theOne.getCurrentRegister())).booleanValue();
				if (_found) {
					_reg1 = methodApi.get("register");
					_reg = (CashRegisterDto) _reg1;
					// Only registers with the drawer flag get a slip transfer; the found register
					// is dropped from the state variable afterwards either way.
					boolean _drawer = _reg.getDrawer();
					if (_drawer) {
						Boolean _atPosToDay = Drawer.drawersLastRegister(methodApi, _theOne, 
								true, true);

						if (_atPosToDay) {
							// get the register the drawer is attached to
							CashRegisterDrawersDto _cregdrw = Drawer.getDrawersRegister(methodApi);
							CashRegisterDto _remreg = _cregdrw.getRegister();
							boolean _equals = _remreg.getId().equals(_reg.getId());
							if (_equals) {
								// The slip data from transitSlipR2D is inserted inside the
								// transaction below; a mismatch or a missing attachment is only
								// logged and the release goes on without a slip.
								_aday = Drawer.transitSlipR2D(methodApi, _cregdrw);
							} else {
								log.error("DATA INC: drawer related to register but attached to other: {} {} {}",
										_theOne.getDrawerNumber(), _reg.getNum(), _remreg.getNum());
							}
						} else {
							log.error(
									"DATA INC: drawer related to register but never attached during b-day: {} {} {}",
									_theOne.getDrawerNumber(), _reg.getNum(), _theOne.getCurrentBusinessDay());
						}						
					}
					methodApi.set("register", null);
				}
			}
			
			CashierDto _theCashier = _theOne.getCasheer();
			boolean _isNull_1 = Objects.equal(_theCashier, null);
			// Without a drawer cashier, the picked cashier is required; the drawer is then marked
			// unrelatable and the day record for its current business day is obtained so its close
			// time can be set to now.
			if (!(_isNull_1)) {
				// ok
			} else {
				// a cashier is needed to release the drawer from the register
				boolean _isNull_2 = Objects.equal(_cashee, null);
				if (_isNull_2) {
					PosBase.refusal(methodApi, "cashier needed to derelate drawer from register");
					return false;
				}
				_theOne.setUnrelatable(true);

				CashDrawerDayDto _acday = Drawer.obtainDayForDrawer(methodApi, _theOne, _theOne.getCurrentBusinessDay());
				// force close
				_acday.setCloseCalled(methodApi.getNow().toDate());
			}
			
			// no register anymore at drawer
			_theOne.setCurrentRegister(null);
		}

		// Cashier and day are taken from the form as they are, so a null cashier removes the
		// drawer's cashier and a null day clears its business day.
		_theOne.setCasheer(_cashee);
		_theOne.setCurrentBusinessDay(_theDay);

		UI _ui = (UI) methodApi.getEclipseContext().get(UI.class);
		IDTOService<CashDrawerDto> _drawsrv = DtoServiceAccess.getService(CashDrawerDto.class);

		// The update and the slip insert share this transaction: a failed update or slip insert
		// rolls back and returns false, and a failed commit returns false too.
		_drawsrv.transactionBegin(_ui);

		boolean _update = ((Boolean) _drawsrv.update(_theOne, _ui, LockModeType.OPTIMISTIC)).booleanValue();
		if (_update && ((Objects.equal(_aday, null)) || (((Boolean) Drawer.slipinsert(methodApi, _aday, _ui,
				LockModeType.OPTIMISTIC)).booleanValue()))) {
			// fine
		} else {
			_drawsrv.transactionRollback(_ui);
			return false;
		}

		boolean _transactionCommit = _drawsrv.transactionCommit(_ui);
		if (!(_transactionCommit)) {
			return false;
		}
		
		// re-read the drawer into the state machine
		Drawer.readTheOne(methodApi,_theOne);
		
		// verify the stored drawer matches the requested change
		{
			// A difference in cashier id, in business day (null on one side only, or compareTo not
			// 0), or a register still set although cleared in the form gives a refusal message,
			// yet true is returned because the commit already succeeded.
			boolean _aa = false;

			_theOne = Drawer.theChosenOne(methodApi);
			
			boolean _cashNull = Objects.equal(_cashee,null);
			if (((_cashNull) && (!(Objects.equal(_theOne.getCasheer(),null)))) || 
				(!(_cashNull) && (Objects.equal(_theOne.getCasheer(),null))) ||
				(!(_cashNull) && (!(Objects.equal(_theOne.getCasheer(),null))) && !(_cashee.getId().equals(_theOne.getCasheer().getId())))) {
				_aa = true;
			} else if ((Objects.equal(_theOne.getCurrentBusinessDay(),null) != Objects.equal(_theDay,null)) ||
				(!(Objects.equal(_theDay,null)) && _theOne.getCurrentBusinessDay().compareTo(_theDay) != 0)) {
				_aa = true;
			} else if ((Objects.equal(_reg,null)) && (!(Objects.equal(_theOne.getCurrentRegister(),null))) && !(_theOne.getCurrentRegister().equals(""))) {
				_aa = true;
			}
			
			if (_aa) {
				PosBase.refusal(methodApi, "change not successfull");
			}
		}
		
		return true;
	}

	/**
	 * Moves the active field one index forward, restyling the old and the new field; from the
	 * business day (3) there is no next field and false is returned, while from barcode (0) it
	 * moves to cashier (1).
	 */
	public static final boolean switchActFld(IStateMachine methodApi) {

		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		Integer _act = (Integer) _actVar;

		if (((Integer) _act).intValue() == 3) {
			return false;
		}

		// deactivate current field
		Object _fields = methodApi.getStorage("drawerui", "fields");
		ArrayList<String> _fiel = (ArrayList<String>) _fields;
		String _fldname = _fiel.get(_act);
		Object _inStyle = methodApi.getStorage("drawerui", "styleInact");
		methodApi.set(_fldname, (String) _inStyle);

		// Unboxed, increased and boxed again, e.g. 1 becomes 2 (register), which is stored back as
		// the new actfld.
		_act += 1;

		// activate
		_fldname = _fiel.get(_act);
		Object _actStyle = methodApi.getStorage("drawerui", "styleActiv");
		methodApi.set(_fldname, (String) _actStyle);
		// store actfld in sm
		methodApi.putStorage("drawerui", "actfld", _act);

		return true;
	}

	/**
	 * Moves one field back but never below the cashier (1), so the barcode field can't be reached
	 * this way: e.g. 2 goes to 1, while 1 returns false and nothing is restyled.
	 */
	public static final boolean switchToPrvFld(IStateMachine methodApi) {

		Object _actVar = methodApi.getStorage("drawerui", "actfld");
		Integer _act = (Integer) _actVar;
		// from first returns no action
		if (((Integer) _act).intValue() == 1) {
			return false;
		}

		// deactivate current field
		Object _fields = methodApi.getStorage("drawerui", "fields");
		ArrayList<String> _fiel = (ArrayList<String>) _fields;
		String _fldname = _fiel.get(_act);
		Object _inStyle = methodApi.getStorage("drawerui", "styleInact");
		methodApi.set(_fldname, (String) _inStyle);

		_act -= 1;

		// activate
		_fldname = _fiel.get(_act);
		Object _actStyle = methodApi.getStorage("drawerui", "styleActiv");
		methodApi.set(_fldname, (String) _actStyle);
		// store actfld in sm
		methodApi.putStorage("drawerui", "actfld", _act);

		return true;
	}

}

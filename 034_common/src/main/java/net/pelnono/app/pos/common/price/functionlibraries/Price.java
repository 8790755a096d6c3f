/*
 * Works out prices, rebates, licence fees, pay-free quantities and tax for the positions of a cash
 * slip in a point-of-sale state machine. A PriceInfoDto buffer kept in the machine's storage under
 * "price"/"buf" carries one pricing at a time. posToBuf fills it from a position and its slip,
 * drawForSlipsPosition and drawPriceOfProductForCustomer pick the cheapest applicable price and
 * its rebates, getLicences attaches licence fees, and posFromBuf copies the result back using the
 * slip customer's tax flags. computePosition then derives amount and tax. Other storage entries
 * cache countries, group types, rebates and pay-free offers between calls.
 */
package net.pelnono.app.pos.common.price.functionlibraries;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.pelnono.app.pos.common.dtos.CashPositionDto;
import net.pelnono.app.pos.common.dtos.CashSlipDto;
import net.pelnono.app.pos.common.dtos.ChangeReasonDto;
import net.pelnono.app.pos.common.dtos.CountryDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupHeadDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupMemberDto;
import net.pelnono.app.pos.common.dtos.CustomerGroupTypeDto;
import net.pelnono.app.pos.common.dtos.CustomerMultiGroupDto;
import net.pelnono.app.pos.common.dtos.ExcludedLicenceDto;
import net.pelnono.app.pos.common.dtos.FreightFeeCode;
import net.pelnono.app.pos.common.dtos.FreightFeeDto;
import net.pelnono.app.pos.common.dtos.GeneralRebateDto;
import net.pelnono.app.pos.common.dtos.GroupLicenceDto;
import net.pelnono.app.pos.common.dtos.GroupRebateDto;
import net.pelnono.app.pos.common.dtos.LicenceDto;
import net.pelnono.app.pos.common.dtos.LicenceFeeDto;
import net.pelnono.app.pos.common.dtos.LicenceFractionDto;
import net.pelnono.app.pos.common.dtos.LicenceTypeDto;
import net.pelnono.app.pos.common.dtos.MbundleDto;
import net.pelnono.app.pos.common.dtos.McustomerDto;
import net.pelnono.app.pos.common.dtos.McustomerPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupPriceDto;
import net.pelnono.app.pos.common.dtos.MgroupRebateDto;
import net.pelnono.app.pos.common.dtos.MpayFreeRebateDto;
import net.pelnono.app.pos.common.dtos.MpriceGroupDto;
import net.pelnono.app.pos.common.dtos.MproductDto;
import net.pelnono.app.pos.common.dtos.MrebateGroupDto;
import net.pelnono.app.pos.common.dtos.MstoreDto;
import net.pelnono.app.pos.common.dtos.PriceTypeDto;
import net.pelnono.app.pos.common.dtos.ProductGroupDto;
import net.pelnono.app.pos.common.dtos.ProductGroupHeadDto;
import net.pelnono.app.pos.common.dtos.ProductGroupTypeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxCodeDto;
import net.pelnono.app.pos.common.dtos.SalesTaxDto;
import net.pelnono.app.pos.common.dtos.SelectionTypeDto;
import net.pelnono.app.pos.common.dtos.StoreGroupDto;
import net.pelnono.app.pos.common.dtos.TypeFWeight;
import net.pelnono.app.pos.common.posbase.functionlibraries.PosBase;
import net.pelnono.app.pos.common.register.functionlibraries.Register;
import net.pelnono.app.pos.commonman.dtos.LLicenceDto;
import net.pelnono.app.pos.commonman.dtos.PayFreeSeqDto;
import net.pelnono.app.pos.commonman.dtos.PriceInfoDto;

import org.eclipse.osbp.dsl.common.datatypes.IDto;
import org.eclipse.osbp.dsl.dto.lib.impl.DtoServiceAccess;
import org.eclipse.osbp.jpa.services.Query;
import org.eclipse.osbp.jpa.services.filters.LAnd;
import org.eclipse.osbp.jpa.services.filters.LCompare;
import org.eclipse.osbp.jpa.services.filters.LOr;
import org.eclipse.osbp.runtime.common.filter.IDTOService;
import org.eclipse.osbp.runtime.common.filter.SortBy;
import org.eclipse.osbp.runtime.common.filter.SortOrder;
import org.eclipse.osbp.ui.api.functionlibrary.IFunctionLibraryGroup;
import org.eclipse.osbp.ui.api.statemachine.IStateMachine;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.DoubleExtensions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static and the class holds no state of its own apart from the logger. Everything
 * shared between calls lives in the state machine's storage, keyed by a group name and a key.
 */
@SuppressWarnings("all")
public final class Price implements IFunctionLibraryGroup {
  /**
   * The logger name carries a "functiongroup." prefix; getType uses it to report at debug level
   * whether a price type name resolved.
   */
  private static Logger log = LoggerFactory.getLogger("functiongroup.".concat(Price.class.getName()));
  
  /**
   * Returns whatever is stored under "price"/"buf" and creates nothing. Callers that write into
   * the result, such as posToBuf and adaptPriceToTaxFlags, therefore need newBuf or setBuf to have
   * stored a buffer first.
   */
  public static final PriceInfoDto getBuf(final IStateMachine sm) {
    PriceInfoDto _xblockexpression = null;
    {
      PriceInfoDto p = ((PriceInfoDto) null);
      Object _storage = sm.getStorage("price", "buf");
      p = ((PriceInfoDto) _storage);
      _xblockexpression = p;
    }
    return _xblockexpression;
  }
  
  public static final void setBuf(final IStateMachine sm, final PriceInfoDto pi) {
    sm.putStorage("price", "buf", pi);
  }
  
  /**
   * Replaces the shared buffer with an empty PriceInfoDto, dropping any customer, drawn price,
   * group price, rebates or licence chain left by an earlier draw.
   */
  public static final void newBuf(final IStateMachine sm) {
    PriceInfoDto pi = new PriceInfoDto();
    Price.setBuf(sm, pi);
  }
  
  /**
   * Keeps a single country in storage as a one-entry cache. A request for the cached name returns
   * it without a query. Any other name replaces the entry with the result of findOne, and that
   * result is stored even when it is null.
   */
  public static final CountryDto getCountryNamed(final IStateMachine sm, final String name) {
    CountryDto _xblockexpression = null;
    {
      Object _storage = sm.getStorage("price", "country");
      CountryDto country = ((CountryDto) _storage);
      boolean _notEquals = (!Objects.equal(country, null));
      if (_notEquals) {
        String _name = country.getName();
        boolean _equals = name.equals(_name);
        if (_equals) {
          return country;
        }
      }
      country = ((CountryDto) sm.findOne(CountryDto.class, "name", name));
      sm.putStorage("price", "country", country);
      _xblockexpression = country;
    }
    return _xblockexpression;
  }
  
  /**
   * Resolves the store's country through the store_country name, so it goes through the same
   * one-entry cache.
   */
  public static final CountryDto getStoresCountry(final IStateMachine sm, final MstoreDto store) {
    String _store_country = store.getStore_country();
    return Price.getCountryNamed(sm, _store_country);
  }
  
  /**
   * Resolves the country of the store returned by Register.get_store for this machine.
   */
  public static final CountryDto getHostsCountry(final IStateMachine sm) {
    MstoreDto _get_store = Register.get_store(sm);
    return Price.getStoresCountry(sm, _get_store);
  }
  
  /**
   * Resolves the country of the store of the register that issued the slip.
   */
  public static final CountryDto getSlipsCountry(final IStateMachine sm, final CashSlipDto slip) {
    MstoreDto _store = slip.getRegister().getStore();
    return Price.getStoresCountry(sm, _store);
  }
  
  /**
   * Caches the product group types of one subset under "pgTypes"/subset. Only a missing or null
   * entry triggers findAll, so a stored empty collection is reused without another query.
   */
  public static final Collection<ProductGroupTypeDto> getProductGroupTypes(final IStateMachine sm, final String subset) {
    Collection<ProductGroupTypeDto> _xblockexpression = null;
    {
      Object _storage = sm.getStorage("pgTypes", subset);
      Collection<ProductGroupTypeDto> types = ((Collection<ProductGroupTypeDto>) _storage);
      if ((types == null)) {
        types = ((Collection<ProductGroupTypeDto>) (Collection) sm.findAll("productgrouptype", subset, Boolean.valueOf(true)));
        sm.putStorage("pgTypes", subset, types);
      }
      _xblockexpression = types;
    }
    return _xblockexpression;
  }
  
  /**
   * Same caching as getProductGroupTypes, for customer group types under "cgTypes"/subset.
   */
  public static final Collection<CustomerGroupTypeDto> getCustomerGroupTypes(final IStateMachine sm, final String subset) {
    Collection<CustomerGroupTypeDto> _xblockexpression = null;
    {
      Object _storage = sm.getStorage("cgTypes", subset);
      Collection<CustomerGroupTypeDto> types = ((Collection<CustomerGroupTypeDto>) _storage);
      if ((types == null)) {
        types = ((Collection<CustomerGroupTypeDto>) (Collection) sm.findAll("customergrouptype", subset, Boolean.valueOf(true)));
        sm.putStorage("cgTypes", subset, types);
      }
      _xblockexpression = types;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the first price row of customer that also meets condition in the order of the four
   * sort keys, or null when none match. Callers pass quantity, validity and product or bundle
   * conditions, so these sort keys decide which of several matching rows wins, for instance when
   * two quantity tiers both lie below the ordered quantity.
   */
  public static final McustomerPriceDto readCustomerPrice(final IStateMachine sm, final McustomerDto customer, final LAnd condition) {
    McustomerPriceDto _xblockexpression = null;
    {
      String id = customer.getId();
      LCompare.Equal forcustomer = new LCompare.Equal("customer.id", id);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("quantity", false);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("promotion", false);
      ordby.add(_sortBy_1);
      SortBy _sortBy_2 = new SortBy("valid_to", true);
      ordby.add(_sortBy_2);
      SortBy _sortBy_3 = new SortBy("valid_from", false);
      ordby.add(_sortBy_3);
      // Reads through the DTO service directly rather than through the machine's find, so the
      // result is not left in any of the machine's named entries that the group reads below use.
      IDTOService<McustomerPriceDto> pricesrv = DtoServiceAccess.<McustomerPriceDto>getService(McustomerPriceDto.class);
      LAnd _lAnd = new LAnd(forcustomer, condition);
      Query query = new Query(_lAnd, ordby);
      Collection<McustomerPriceDto> prices = pricesrv.find(query);
      int _size = prices.size();
      boolean _lessEqualsThan = (_size <= 0);
      if (_lessEqualsThan) {
        return null;
      }
      // The collection is turned into an array only to take its first element in iteration order.
      McustomerPriceDto _first = ((McustomerPriceDto[]) Conversions.unwrapArray(prices, McustomerPriceDto.class))[0];
      _xblockexpression = _first;
    }
    return _xblockexpression;
  }
  
  /**
   * Looks up a price of the customer's price group, matched on pgroup.id, that meets condition,
   * and returns null when the customer has no price group or no row matches. The hit is read back
   * with sm.get("groupprice"), so find leaves its first result in that named entry, and a later
   * find under the same name replaces it.
   */
  public static final MgroupPriceDto readGroupPrice(final IStateMachine sm, final McustomerDto customer, final LAnd condition) {
    MgroupPriceDto _xblockexpression = null;
    {
      MpriceGroupDto _price_group = customer.getPrice_group();
      boolean _equals = Objects.equal(_price_group, null);
      if (_equals) {
        return null;
      }
      String _id = customer.getPrice_group().getId();
      LCompare.Equal forgroup = new LCompare.Equal("pgroup.id", _id);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("quantity", false);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("valid_to", true);
      ordby.add(_sortBy_1);
      SortBy _sortBy_2 = new SortBy("valid_from", false);
      ordby.add(_sortBy_2);
      LAnd _lAnd = new LAnd(forgroup, condition);
      Query query = new Query(_lAnd, ordby);
      boolean _find = sm.find("groupprice", query);
      if (_find) {
        Object _get = sm.get("groupprice");
        return ((MgroupPriceDto) _get);
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Looks up a rebate of the customer's rebate group, matched on rgroup.id, under condition, and
   * returns null without a rebate group or a match. The hit is read back from the machine's
   * "grouprebate" entry, which getGroupRebate also inspects.
   */
  public static final MgroupRebateDto readGroupRebate(final IStateMachine sm, final McustomerDto customer, final LAnd condition) {
    MgroupRebateDto _xblockexpression = null;
    {
      MrebateGroupDto _rebate_group = customer.getRebate_group();
      boolean _equals = Objects.equal(_rebate_group, null);
      if (_equals) {
        return null;
      }
      String _id = customer.getRebate_group().getId();
      LCompare.Equal forgroup = new LCompare.Equal("rgroup.id", _id);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("quantity", false);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("valid_to", true);
      ordby.add(_sortBy_1);
      SortBy _sortBy_2 = new SortBy("valid_from", false);
      ordby.add(_sortBy_2);
      LAnd _lAnd = new LAnd(forgroup, condition);
      Query query = new Query(_lAnd, ordby);
      boolean _find = sm.find("grouprebate", query);
      if (_find) {
        Object _get = sm.get("grouprebate");
        return ((MgroupRebateDto) _get);
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Finds the rebate a scanned code grants for product at the buffer's quantity and validity date.
   * It searches first in the buffer customer's rebate group, then in the store's cash customer's
   * group. The sign of the quantity is dropped, so a return of 3 units matches the same quantity
   * tiers as a sale of 3.
   */
  public static final MgroupRebateDto findRebateScanned(final IStateMachine sm, final MproductDto product, final MbundleDto bndl) {
    MgroupRebateDto _xblockexpression = null;
    {
      PriceInfoDto pi = Price.getBuf(sm);
      double absqty = pi.getQuantity();
      boolean _lessThan = (absqty < 0);
      if (_lessThan) {
        absqty = (absqty * (-1));
      }
      String _id = product.getId();
      LCompare.Equal productEq = new LCompare.Equal("product.id", _id);
      LCompare.LessOrEqual qtyLe = new LCompare.LessOrEqual("quantity", Double.valueOf(absqty));
      Date _valid = pi.getValid();
      LCompare.LessOrEqual validFromLe = new LCompare.LessOrEqual("valid_from", _valid);
      Date _valid_1 = pi.getValid();
      LCompare.GreaterOrEqual validToGe = new LCompare.GreaterOrEqual("valid_to", _valid_1);
      LAnd ofproductandvalid = new LAnd(productEq, qtyLe, validFromLe, validToGe);
      LAnd _xifexpression = null;
      // The bundle narrows the search only when it is a bundle of this very product. A bundle of
      // another product leaves the condition on product, quantity and dates only.
      if (((bndl != null) && product.getId().equals(bndl.getProduct().getId()))) {
        LAnd _xblockexpression_1 = null;
        {
          String _id_1 = bndl.getId();
          LCompare.Equal bundleEq = new LCompare.Equal("bundle.id", _id_1);
          _xblockexpression_1 = new LAnd(ofproductandvalid, bundleEq);
        }
        _xifexpression = _xblockexpression_1;
      } else {
        _xifexpression = ofproductandvalid;
      }
      ofproductandvalid = _xifexpression;
      MgroupRebateDto grawn = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid);
      if ((grawn != null)) {
        return grawn;
      }
      MstoreDto _store = pi.getStore();
      McustomerDto cash = _store.getCash_customer();
      // When the buffer customer is the cash customer, the second lookup would repeat the first,
      // so the null result is returned at once.
      String _id_2 = pi.getCustomer().getId();
      String _id_3 = cash.getId();
      boolean _equals = _id_2.equals(_id_3);
      if (_equals) {
        return grawn;
      }
      _xblockexpression = Price.readGroupRebate(sm, cash, ofproductandvalid);
    }
    return _xblockexpression;
  }
  
  /**
   * Resolves a group rebate by id with two caches in front of the query. The first is the rebate
   * last returned here, kept under "price"/"grpreb". The second is whatever entity the machine
   * currently holds under "grouprebate", which readGroupRebate may have loaded. Each is used only
   * when its id equals id; otherwise find by id runs. When that find fails, null is returned and
   * the storage cache keeps its old entry.
   */
  public static final MgroupRebateDto getGroupRebate(final IStateMachine stateMachine, final String id) {
    Object _storage = stateMachine.getStorage("price", "grpreb");
    MgroupRebateDto greb = ((MgroupRebateDto) _storage);
    if (((!Objects.equal(greb, null)) && greb.getId().equals(id))) {
      return greb;
    }
    Object _get = stateMachine.get("grouprebate");
    greb = ((MgroupRebateDto) _get);
    if ((Objects.equal(greb, null) || (!greb.getId().equals(id)))) {
      Boolean _find = stateMachine.find("grouprebate", "id", id);
      boolean _not = (!(_find).booleanValue());
      if (_not) {
        return null;
      }
      Object _get_1 = stateMachine.get("grouprebate");
      greb = ((MgroupRebateDto) _get_1);
    }
    stateMachine.putStorage("price", "grpreb", greb);
    return greb;
  }
  
  /**
   * Searches the group rebate table for the buffer's customer, product and store by walking three
   * group hierarchies, and returns the highest rebate found across the members of the customer's
   * multigroup chain, or null. Both the product's group and the store's group must be set. Every
   * query also requires the quantity tier and the buffer's validity date to match.
   */
  public static final GroupRebateDto readLeadRebate(final IStateMachine sm, final PriceInfoDto pi) {
    GroupRebateDto _xblockexpression = null;
    {
      GroupRebateDto rebate = ((GroupRebateDto) null);
      ProductGroupDto pgrpf = pi.getProduct().getProductGroup();
      StoreGroupDto sgrpf = pi.getStore().getStore_group();
      boolean _or = false;
      boolean _equals = Objects.equal(pgrpf, null);
      if (_equals) {
        _or = true;
      } else {
        boolean _equals_1 = Objects.equal(sgrpf, null);
        _or = _equals_1;
      }
      if (_or) {
        return rebate;
      }
      String cfld = "customer.id";
      String pfld = "product.id";
      String sfld = "store.id";
      CustomerGroupHeadDto head = null;
      // Only the first customer group type of subset "groupRebate" is used. If the customer has a
      // head of that type, its multigroup applies. If other customers have heads of that type but
      // this one has none, the customer gets no lead rebate. If no head of that type exists at
      // all, the code falls through to a synthetic head built from the customer's own group.
      Collection<CustomerGroupTypeDto> ctypes = Price.getCustomerGroupTypes(sm, "groupRebate");
      int _size = ctypes.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        CustomerGroupTypeDto cgt = ((CustomerGroupTypeDto[]) Conversions.unwrapArray(ctypes, CustomerGroupTypeDto.class))[0];
        if ((cgt != null)) {
          {
            String _id = pi.getCustomer().getId();
            LCompare.Equal cstmr = new LCompare.Equal("customer.id", _id);
            String _id_1 = cgt.getId();
            LCompare.Equal _equal = new LCompare.Equal("type.id", _id_1);
            LAnd _lAnd = new LAnd(_equal, cstmr);
            Query query = new Query(_lAnd);
            head = ((CustomerGroupHeadDto) sm.findOne("customergrouphead", query));
            if ((head == null)) {
              IDto _findOne = sm.findOne(CustomerGroupHeadDto.class, "type.id", cgt.getId());
              boolean _tripleNotEquals = (_findOne != null);
              if (_tripleNotEquals) {
                return rebate;
              } else {
                ((CustomerGroupTypeDto[]) Conversions.unwrapArray(ctypes, CustomerGroupTypeDto.class))[0] = null;
              }
            } else {
              // A head without a multigroup yields no rebate.
              CustomerMultiGroupDto _multiGroup = head.getMultiGroup();
              boolean _tripleEquals = (_multiGroup == null);
              if (_tripleEquals) {
                return rebate;
              }
            }
          }
        }
      }
      {
        // The synthetic head is built once and cached under "price"/"customerhead". It has
        // useFirst set, and its member follows the master chain of its customer group. On later
        // calls only that member's customer group is replaced with the current customer's group.
        if ((head == null)) {
          CustomerGroupMemberDto mmbr = null;
          Object _storage = sm.getStorage("price", "customerhead");
          head = ((CustomerGroupHeadDto) _storage);
          if ((head == null)) {
            head = new CustomerGroupHeadDto();
            sm.putStorage("price", "customerhead", head);
            head.setUseFirst(true);
            CustomerMultiGroupDto _customerMultiGroupDto = new CustomerMultiGroupDto();
            head.setMultiGroup(_customerMultiGroupDto);
            CustomerGroupMemberDto _customerGroupMemberDto = new CustomerGroupMemberDto();
            mmbr = _customerGroupMemberDto;
            CustomerMultiGroupDto _multiGroup_1 = head.getMultiGroup();
            mmbr.setMultigroup(_multiGroup_1);
            mmbr.setFollowHierarchy(true);
          } else {
            CustomerMultiGroupDto _multiGroup_1 = head.getMultiGroup();
            List<CustomerGroupMemberDto> _groups = _multiGroup_1.getGroups();
            CustomerGroupMemberDto _get = _groups.get(0);
            mmbr = _get;
          }
          McustomerDto _customer = pi.getCustomer();
          CustomerGroupDto _customerGroup = _customer.getCustomerGroup();
          mmbr.setCgroup(_customerGroup);
        }
        // Bundle content scales the quantity tier. For example, 2 units of a 6-item bundle are
        // searched with quantity up to 12, and a return of 2 is searched the same way.
        double fac = Price.bundleContent(pi.getBundle());
        double absqty = pi.getQuantity();
        boolean _lessThan = (absqty < 0);
        if (_lessThan) {
          absqty = (absqty * (-1));
        }
        SortOrder ordby = new SortOrder();
        SortBy _sortBy = new SortBy("quantity", false);
        ordby.add(_sortBy);
        SortBy _sortBy_1 = new SortBy("valid_to", true);
        ordby.add(_sortBy_1);
        SortBy _sortBy_2 = new SortBy("valid_from", false);
        ordby.add(_sortBy_2);
        LCompare.LessOrEqual qtyLe = new LCompare.LessOrEqual("quantity", Double.valueOf((absqty * fac)));
        Date _valid = pi.getValid();
        LCompare.LessOrEqual validFromLe = new LCompare.LessOrEqual("valid_from", _valid);
        Date _valid_1 = pi.getValid();
        LCompare.GreaterOrEqual validToGe = new LCompare.GreaterOrEqual("valid_to", _valid_1);
        LAnd wher = new LAnd(qtyLe, validFromLe, validToGe);
        boolean frst = true;
        CustomerMultiGroupDto cmgrp = head.getMultiGroup();
        String cmslv = "";
        // cmslv holds the previous multigroup id, so a multigroup that names itself as master ends
        // the walk. mof counts levels for the loop check at the end of each pass.
        int mof = 0;
        // the counters guard against cyclic master chains
        while (((cmgrp != null) && 
          (!cmgrp.getId().equals(cmslv)))) {
          {
            // When there are several members and the first has a non-zero ordering, the members
            // are reloaded by a query sorted on ordering. The member sequence then follows that
            // field rather than the list order.
            List<CustomerGroupMemberDto> cgroups = cmgrp.getGroups();
            int ln = cgroups.size();
            if ((ln > 0)) {
              {
                if (((ln > 1) && 
                  (cgroups.get(0).getOrdering() != 0))) {
                  SortOrder cordby = new SortOrder();
                  SortBy _sortBy_3 = new SortBy("ordering", true);
                  cordby.add(_sortBy_3);
                  String _id = cmgrp.getId();
                  LCompare.Equal _equal = new LCompare.Equal("multigroup.id", _id);
                  LAnd _lAnd = new LAnd(_equal);
                  Query query = new Query(_lAnd, cordby);
                  Collection<CustomerGroupMemberDto> cgrps = ((Collection<CustomerGroupMemberDto>) (Collection) sm.findAll("customergroupmemb", query));
                  ArrayList<CustomerGroupMemberDto> _arrayList = new ArrayList<CustomerGroupMemberDto>();
                  cgroups = _arrayList;
                  for (final CustomerGroupMemberDto cgrm : cgrps) {
                    cgroups.add(cgrm);
                  }
                }
                int i = 0;
                while ((i < ln)) {
                  {
                    CustomerGroupMemberDto cgrpm = cgroups.get(i);
                    GroupRebateDto rebat = ((GroupRebateDto) null);
                    // A member that does not follow the hierarchy tests its own customer group
                    // only. Otherwise the walk climbs the group's masters until a master is
                    // missing or equals the group just visited.
                    boolean cfolhier = cgrpm.getFollowHierarchy();
                    CustomerGroupDto cgrp = cgrpm.getCgroup();
                    String cslv = "";
                    int cof = 0;
                    while (((cgrp != null) && 
                      (!cgrp.getId().equals(cslv)))) {
                      {
                        String _id = cgrp.getId();
                        cslv = _id;
                        if (cfolhier) {
                          {
                            CustomerGroupDto _master = cgrp.getMaster();
                            cgrp = _master;
                            cof++;
                          }
                        } else {
                          cgrp = null;
                        }
                        // The customer group id goes into the rebate's customer.id field.
                        // Likewise, the product and store group ids go into product.id and
                        // store.id below, so rebates are stored against groups in these fields.
                        LCompare.Equal isCgroup = new LCompare.Equal(cfld, cslv);
                        ProductGroupDto pgrp = pgrpf;
                        String pslv = "";
                        int pof = 0;
                        // The nesting order sets precedence. For each customer group level, every
                        // product group level is tried, and for each of those every store group
                        // level, from specific to general. A rebate on the customer's own group
                        // with a master product group therefore beats one on a master customer
                        // group.
                        while (((pgrp != null) && 
                          (!pgrp.getId().equals(pslv)))) {
                          {
                            String _id_1 = pgrp.getId();
                            pslv = _id_1;
                            ProductGroupDto _master_1 = pgrp.getMaster();
                            pgrp = _master_1;
                            pof++;
                            LCompare.Equal isPgroup = new LCompare.Equal(pfld, pslv);
                            StoreGroupDto sgrp = sgrpf;
                            String sslv = "";
                            int sof = 0;
                            while (((sgrp != null) && 
                              (!sgrp.getId().equals(sslv)))) {
                              {
                                String _id_2 = sgrp.getId();
                                sslv = _id_2;
                                StoreGroupDto _master_2 = sgrp.getMaster();
                                sgrp = _master_2;
                                sof++;
                                LCompare.Equal isSgroup = new LCompare.Equal(sfld, sslv);
                                LAnd allOf = new LAnd(isCgroup, isPgroup, isSgroup, wher);
                                Query query = new Query(allOf, ordby);
                                GroupRebateDto fnd = ((GroupRebateDto) sm.findOne(GroupRebateDto.class, query));
                                // With frst set, the first hit ends all three walks at once, so
                                // the most specific combination found wins for this member.
                                if ((fnd != null)) {
                                  if (frst) {
                                    rebat = fnd;
                                    sgrp = null;
                                    pgrp = null;
                                    cgrp = null;
                                  } else {
                                    if (((rebat == null) || 
                                      (rebat.getRebate() < fnd.getRebate()))) {
                                      rebat = fnd;
                                    } else {
                                      if (((sof > 10) && (sgrp != null))) {
                                        StoreGroupDto s = sgrpf;
                                        while (((s != null) && 
                                          (!s.getId().equals(sslv)))) {
                                          {
                                            boolean _equals_2 = s.getId().equals(sgrp.getId());
                                            if (_equals_2) {
                                              sgrp = null;
                                              s = null;
                                            } else {
                                              StoreGroupDto _master_3 = s.getMaster();
                                              s = _master_3;
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                            // After more than ten product levels the chain is checked for a loop.
                            // It is walked again from the product's own group up to the level just
                            // processed, and if the next master already appeared there, the walk
                            // stops.
                            if (((pof > 10) && (pgrp != null))) {
                              ProductGroupDto p = pgrpf;
                              while (((p != null) && 
                                (!p.getId().equals(pslv)))) {
                                {
                                  boolean _equals_2 = p.getId().equals(pgrp.getId());
                                  if (_equals_2) {
                                    pgrp = null;
                                    p = null;
                                  } else {
                                    ProductGroupDto _master_2 = p.getMaster();
                                    p = _master_2;
                                  }
                                }
                              }
                            }
                          }
                        }
                        // The same loop check guards the customer group chain, starting from the
                        // member's own group.
                        if (((cof > 10) && (cgrp != null))) {
                          CustomerGroupDto c = cgrpm.getCgroup();
                          while (((c != null) && 
                            (!c.getId().equals(cslv)))) {
                            {
                              boolean _equals_2 = c.getId().equals(cgrp.getId());
                              if (_equals_2) {
                                cgrp = null;
                                c = null;
                              } else {
                                CustomerGroupDto _master_2 = c.getMaster();
                                c = _master_2;
                              }
                            }
                          }
                        }
                      }
                    }
                    // Across members the higher rebate wins. A member whose goon flag is false
                    // ends the member list as soon as any rebate has been found, so later members
                    // are not tried.
                    if (((rebat != null) && (
                      ((rebate == null) || 
                        (rebate.getRebate() < rebat.getRebate()))))) {
                      rebate = rebat;
                    }
                    if (((rebate != null) && (!cgrpm.getGoon()))) {
                      i = ln;
                    }
                  }
                  i++;
                }
              }
            }
            // With useFirst on the head, a rebate found in this multigroup stops the climb.
            // Otherwise the master multigroup is searched as well, and since the maximum is kept,
            // it can only raise the result.
            boolean _and = false;
            boolean _equals_2 = Objects.equal(rebate, null);
            boolean _not = (!_equals_2);
            if (!_not) {
              _and = false;
            } else {
              Boolean _useFirst = head.getUseFirst();
              _and = (_not && (_useFirst).booleanValue());
            }
            if (_and) {
              cmgrp = null;
            } else {
              String _id = cmgrp.getId();
              cmslv = _id;
              CustomerMultiGroupDto _master = cmgrp.getMaster();
              cmgrp = _master;
              mof++;
              // Same loop check as for the group chains, applied to the multigroup masters after
              // more than ten levels.
              if (((mof > 10) && (cmgrp != null))) {
                CustomerMultiGroupDto m = head.getMultiGroup();
                while (((m != null) && 
                  (!m.getId().equals(cmslv)))) {
                  {
                    boolean _equals_3 = m.getId().equals(cmgrp.getId());
                    if (_equals_3) {
                      cmgrp = null;
                      m = null;
                    } else {
                      CustomerMultiGroupDto _master_1 = m.getMaster();
                      m = _master_1;
                    }
                  }
                }
              }
            }
          }
        }
      }
      _xblockexpression = rebate;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the highest general rebate that applies to the buffer's product on its validity date
   * and time of day, or null. For each group type of subset "generalRebate", the product group
   * heads whose product.id is the product supply starting groups, and each starting group's master
   * chain is searched.
   */
  public static final GeneralRebateDto readSpecialRebate(final IStateMachine sm, final PriceInfoDto pi) {
    GeneralRebateDto _xblockexpression = null;
    {
      GeneralRebateDto rebate = ((GeneralRebateDto) null);
      Collection<ProductGroupTypeDto> types = Price.getProductGroupTypes(sm, "generalRebate");
      boolean _or = false;
      boolean _equals = Objects.equal(types, null);
      if (_equals) {
        _or = true;
      } else {
        int _size = types.size();
        boolean _equals_1 = (_size == 0);
        _or = _equals_1;
      }
      if (_or) {
        return rebate;
      }
      Date _valid = pi.getValid();
      LCompare.LessOrEqual validFromLe = new LCompare.LessOrEqual("valid_from", _valid);
      Date _valid_1 = pi.getValid();
      LCompare.GreaterOrEqual validToGe = new LCompare.GreaterOrEqual("valid_to", _valid_1);
      // A rule with startt and endt both 0 applies all day. Any other rule applies only when
      // itime, the buffer's second of the day, lies between them inclusive; for example startt
      // 28800 and endt 43200 match an itime of 36000.
      LCompare.Equal _equal = new LCompare.Equal("startt", Integer.valueOf(0));
      LCompare.Equal _equal_1 = new LCompare.Equal("endt", Integer.valueOf(0));
      LAnd noTimes = new LAnd(_equal, _equal_1);
      int _itime = pi.getItime();
      LCompare.LessOrEqual _lessOrEqual = new LCompare.LessOrEqual("startt", Integer.valueOf(_itime));
      int _itime_1 = pi.getItime();
      LCompare.GreaterOrEqual _greaterOrEqual = new LCompare.GreaterOrEqual("endt", Integer.valueOf(_itime_1));
      LAnd inTime = new LAnd(_lessOrEqual, _greaterOrEqual);
      LOr timeOr = new LOr(noTimes, inTime);
      LAnd wher = new LAnd(validFromLe, validToGe, timeOr);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("valid_to", true);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("valid_from", false);
      ordby.add(_sortBy_1);
      SortBy _sortBy_2 = new SortBy("startt", false);
      ordby.add(_sortBy_2);
      SortBy _sortBy_3 = new SortBy("endt", true);
      ordby.add(_sortBy_3);
      String _id = pi.getProduct().getId();
      LCompare.Equal prdct = new LCompare.Equal("product.id", _id);
      for (final ProductGroupTypeDto pgtype : types) {
        {
          String _id_1 = pgtype.getId();
          LCompare.Equal _equal_2 = new LCompare.Equal("type.id", _id_1);
          LAnd _lAnd = new LAnd(_equal_2, prdct);
          Query query = new Query(_lAnd);
          Collection<ProductGroupHeadDto> heads = ((Collection<ProductGroupHeadDto>) (Collection) sm.findAll("productgrouphead", query));
          // Special case: exactly one group type, no head for this product, and a product group on
          // the product. Then the product's own group stands in as a head, but only if no head of
          // that type exists for any product. Otherwise a product without a head of this type gets
          // nothing from that type.
          boolean _or_1 = false;
          boolean _equals_2 = Objects.equal(heads, null);
          if (_equals_2) {
            _or_1 = true;
          } else {
            int _size_1 = heads.size();
            boolean _equals_3 = (_size_1 == 0);
            _or_1 = _equals_3;
          }
          boolean _and = false;
          if (!_or_1) {
            _and = false;
          } else {
            ProductGroupDto _productGroup = pi.getProduct().getProductGroup();
            boolean _tripleNotEquals = (_productGroup != null);
            if (!_tripleNotEquals) {
              _and = false;
            } else {
              int _size_2 = types.size();
              boolean _equals_4 = (_size_2 == 1);
              _and = (_or_1 && _equals_4);
            }
          }
          if (_and) {
            IDto _findOne = sm.findOne(ProductGroupHeadDto.class, "type.id", pgtype.getId());
            boolean _tripleEquals = (_findOne == null);
            if (_tripleEquals) {
              {
                ProductGroupHeadDto head = new ProductGroupHeadDto();
                ProductGroupDto _productGroup_1 = pi.getProduct().getProductGroup();
                head.setPgroup(_productGroup_1);
                ArrayList<ProductGroupHeadDto> _arrayList = new ArrayList<ProductGroupHeadDto>();
                heads = _arrayList;
                heads.add(head);
              }
            }
          }
          for (final ProductGroupHeadDto hed : heads) {
            {
              ProductGroupDto pg = hed.getPgroup();
              boolean _notEquals = (!Objects.equal(pg, null));
              boolean _while = _notEquals;
              while (_while) {
                {
                  // Every level of the chain is queried and the largest rebate is kept, so a
                  // higher rebate on a master group overrides a lower one on the product's own
                  // group. The group id is matched against the rule's product.id field.
                  String _id_2 = pg.getId();
                  LCompare.Equal _equal_3 = new LCompare.Equal("product.id", _id_2);
                  LAnd _lAnd_1 = new LAnd(_equal_3, wher);
                  Query query_1 = new Query(_lAnd_1, ordby);
                  boolean _find = sm.find("generalrebate", query_1);
                  if (_find) {
                    {
                      Object _get = sm.get("generalrebate");
                      GeneralRebateDto _generalRebateDto = (GeneralRebateDto) _get;
                      GeneralRebateDto gr = _generalRebateDto;
                      if (((rebate == null) || 
                        (rebate.getRebate() < gr.getRebate()))) {
                        rebate = gr;
                      }
                    }
                  }
                }
                ProductGroupDto _master = pg.getMaster();
                pg = _master;
                boolean _notEquals_1 = (!Objects.equal(pg, null));
                _while = _notEquals_1;
              }
            }
          }
        }
      }
      _xblockexpression = rebate;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the first fraction of the product whose licence type has licence's id, or null when
   * the product lists none for it.
   */
  public static final LicenceFractionDto getLicenceFraction(final MproductDto product, final LicenceTypeDto licence) {
    LicenceFractionDto _xblockexpression = null;
    {
      String licid = licence.getId();
      List<LicenceFractionDto> _licences = product.getLicences();
      for (final LicenceFractionDto fraction : _licences) {
        String _id = fraction.getLicence().getId();
        boolean _equals = licid.equals(_id);
        if (_equals) {
          return fraction;
        }
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * A customer owes a licence unless one of its exclusions names the same licence type; a null
   * licence never applies.
   */
  public static final boolean applyLicenceForCustomer(final McustomerDto customer, final LicenceTypeDto licence) {
    boolean _xblockexpression = false;
    {
      boolean _equals = Objects.equal(licence, null);
      if (_equals) {
        return false;
      }
      String licid = licence.getId();
      List<ExcludedLicenceDto> _excludedLicences = customer.getExcludedLicences();
      for (final ExcludedLicenceDto excl : _excludedLicences) {
        String _id = excl.getLicence().getId();
        boolean _equals_1 = licid.equals(_id);
        if (_equals_1) {
          return false;
        }
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Rebuilds the buffer's licence chain for its product. Starting at the product's group and
   * climbing its masters, each group licence qualifies when the customer owes it, may settle it,
   * and a fee valid on the buffer date exists for it. Each qualifying licence is appended as a new
   * LLicenceDto node. A licence type already in the chain is skipped, so the lowest group that
   * carries it decides the fee.
   */
  public static final void getLicences(final IStateMachine sm, final PriceInfoDto pi) {
    pi.setLicence(null);
    List<ExcludedLicenceDto> _excludedLicences = pi.getCustomer().getExcludedLicences();
    // An exclusion entry without a licence type ends the method, leaving the chain empty.
    for (final ExcludedLicenceDto excl : _excludedLicences) {
      LicenceTypeDto _licence = excl.getLicence();
      boolean _equals = Objects.equal(_licence, null);
      if (_equals) {
        return;
      }
    }
    LCompare.Equal iscust = null;
    LCompare.Equal islic = null;
    LAnd iscustprod = null;
    // active selects how settlement is checked. It is 1 for a customer without restricted
    // settlement, so every owed licence settles. For a restricted customer it is set per group
    // level: 2 when a settlement row with no licence exists for the customer's group and that
    // product group, covering all licences, otherwise 0, which needs a row for each licence.
    int active = 0;
    Boolean _restrictedLicenceSettlement = pi.getCustomer().getRestrictedLicenceSettlement();
    if ((_restrictedLicenceSettlement).booleanValue()) {
      CustomerGroupDto _customerGroup = pi.getCustomer().getCustomerGroup();
      boolean _equals_1 = Objects.equal(_customerGroup, null);
      if (_equals_1) {
        return;
      }
      String _id = pi.getCustomer().getCustomerGroup().getId();
      // Restriction rows are keyed by the customer's group, stored in their customer.id field.
      LCompare.Equal _equal = new LCompare.Equal("customer.id", _id);
      iscust = _equal;
    } else {
      active = 1;
    }
    LLicenceDto licence = pi.getLicence();
    SortOrder ordby = new SortOrder();
    SortBy _sortBy = new SortBy("validFrom", false);
    ordby.add(_sortBy);
    ProductGroupDto grp = pi.getProduct().getProductGroup();
    String slv = "";
    while (((!Objects.equal(grp, null)) && 
      (!grp.getId().equals(slv)))) {
      {
        if ((active != 1)) {
          {
            String _id_2 = grp.getId();
            LCompare.Equal _equal_1 = new LCompare.Equal("product.id", _id_2);
            LAnd _lAnd = new LAnd(iscust, _equal_1);
            iscustprod = _lAnd;
            LCompare.Equal _equal_2 = new LCompare.Equal("licence", null);
            LAnd _lAnd_1 = new LAnd(iscustprod, _equal_2);
            Query query = new Query(_lAnd_1);
            Boolean _find = sm.find("custlicensettle", query);
            if ((_find).booleanValue()) {
              active = 2;
            } else {
              active = 0;
            }
          }
        }
        List<GroupLicenceDto> _licences = grp.getLicences();
        for (final GroupLicenceDto lic : _licences) {
          {
            boolean _applyLicenceForCustomer = Price.applyLicenceForCustomer(pi.getCustomer(), lic.getLicence());
            if (_applyLicenceForCustomer) {
              {
                String _id_3 = lic.getLicence().getId();
                LCompare.Equal _equal_3 = new LCompare.Equal("licence.id", _id_3);
                islic = _equal_3;
                // iscustprod is null only while active is 1, so the short-circuit keeps that null
                // condition out of the settlement query. The fee query takes the first licenceFee
                // row in validFrom sort order with this licence, the group licence's fee and
                // validFrom not after the buffer date. sm.get("licenceFee") reads that row back
                // below.
                if (((((active != 0) || 
                  (sm.find("custlicensettle", new Query(new LAnd(iscustprod, islic)))).booleanValue())) && 
                  (sm.find("licenceFee", new Query(new LAnd(islic, new LCompare.Equal("fee.id", lic.getFee().getId()), new LCompare.LessOrEqual("validFrom", pi.getValid())), ordby)).booleanValue()))) {
                  {
                    boolean include = true;
                    LLicenceDto llic = pi.getLicence();
                    while ((!Objects.equal(llic, null))) {
                      {
                        String _id_4 = llic.getFee().getLicence().getId();
                        boolean _equals_2 = _id_4.equals(lic.getLicence().getId());
                        if (_equals_2) {
                          include = false;
                        }
                        LLicenceDto _licence_1 = llic.getLicence();
                        llic = _licence_1;
                      }
                    }
                    // licence always points at the tail of the chain, so each new node is linked
                    // behind the previous one.
                    if (include) {
                      boolean _equals_3 = Objects.equal(licence, null);
                      if (_equals_3) {
                        LLicenceDto _lLicenceDto = new LLicenceDto();
                        pi.setLicence(_lLicenceDto);
                        LLicenceDto _licence_1 = pi.getLicence();
                        licence = _licence_1;
                      } else {
                        LLicenceDto _lLicenceDto_1 = new LLicenceDto();
                        licence.setLicence(_lLicenceDto_1);
                        LLicenceDto _licence_2 = licence.getLicence();
                        licence = _licence_2;
                      }
                      Object _get = sm.get("licenceFee");
                      licence.setFee(((LicenceFeeDto) _get));
                      // A fraction is attached only to fees that are neither absolute nor price
                      // based; computeLicenceFee multiplies such fees by it.
                      boolean _and = false;
                      Boolean _absolut = licence.getFee().getAbsolut();
                      boolean _not = (!(_absolut).booleanValue());
                      if (!_not) {
                        _and = false;
                      } else {
                        Boolean _price = licence.getFee().getPrice();
                        boolean _not_1 = (!(_price).booleanValue());
                        _and = (_not && _not_1);
                      }
                      if (_and) {
                        LicenceFractionDto _licenceFraction = Price.getLicenceFraction(pi.getProduct(), lic.getLicence());
                        licence.setFraction(_licenceFraction);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        slv = grp.getId();
        grp = grp.getMaster();
      }
    }
  }
  
  /**
   * Finds the freight fee with code fcode for the buffer's customer, product and store, and needs
   * all three groups to be set. Customer groups form the outer walk, product groups the middle and
   * store groups the inner, each climbing from the item's own group through its masters. The first
   * row found ends all three walks; the result is null when no combination has a row.
   */
  public static final FreightFeeDto getFreightFee(final IStateMachine sm, final PriceInfoDto pi, final FreightFeeCode fcode) {
    FreightFeeDto _xblockexpression = null;
    {
      FreightFeeDto freightfee = ((FreightFeeDto) null);
      CustomerGroupDto cgrpf = pi.getCustomer().getCustomerGroup();
      ProductGroupDto pgrpf = pi.getProduct().getProductGroup();
      StoreGroupDto sgrpf = pi.getStore().getStore_group();
      boolean _or = false;
      boolean _equals = Objects.equal(cgrpf, null);
      if (_equals) {
        _or = true;
      } else {
        boolean _equals_1 = Objects.equal(pgrpf, null);
        _or = _equals_1;
      }
      boolean _or_1 = false;
      if (_or) {
        _or_1 = true;
      } else {
        boolean _equals_2 = Objects.equal(sgrpf, null);
        _or_1 = _equals_2;
      }
      if (_or_1) {
        return freightfee;
      }
      // A row matches only when its quantity is at most the absolute quantity times the bundle
      // content and the buffer date lies within its validity.
      double fac = Price.bundleContent(pi.getBundle());
      double absqty = pi.getQuantity();
      boolean _lessThan = (absqty < 0);
      if (_lessThan) {
        absqty = (absqty * (-1));
      }
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("quantity", false);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("valid_to", true);
      ordby.add(_sortBy_1);
      SortBy _sortBy_2 = new SortBy("valid_from", false);
      ordby.add(_sortBy_2);
      LCompare.Equal codeEq = new LCompare.Equal("code", fcode);
      LCompare.LessOrEqual qtyLe = new LCompare.LessOrEqual("quantity", Double.valueOf((absqty * fac)));
      Date _valid = pi.getValid();
      LCompare.LessOrEqual validFromLe = new LCompare.LessOrEqual("valid_from", _valid);
      Date _valid_1 = pi.getValid();
      LCompare.GreaterOrEqual validToGe = new LCompare.GreaterOrEqual("valid_to", _valid_1);
      LAnd wher = new LAnd(codeEq, qtyLe, validFromLe, validToGe);
      boolean fnd = false;
      CustomerGroupDto cgrp = cgrpf;
      String cslv = "";
      // cslv, pslv and sslv hold the id last visited, so a group that is its own master stops its
      // walk instead of repeating the same query.
      while (((!Objects.equal(cgrp, null)) && 
        (!cgrp.getId().equals(cslv)))) {
        {
          String _id = cgrp.getId();
          LCompare.Equal isCgroup = new LCompare.Equal("customer.id", _id);
          ProductGroupDto pgrp = pgrpf;
          String pslv = "";
          while (((!Objects.equal(pgrp, null)) && 
            (!pgrp.getId().equals(pslv)))) {
            {
              String _id_1 = pgrp.getId();
              LCompare.Equal isPgroup = new LCompare.Equal("product.id", _id_1);
              StoreGroupDto sgrp = sgrpf;
              String sslv = "";
              while (((!Objects.equal(sgrp, null)) && 
                (!sgrp.getId().equals(sslv)))) {
                {
                  String _id_2 = sgrp.getId();
                  LCompare.Equal isSgroup = new LCompare.Equal("store.id", _id_2);
                  LAnd allOf = new LAnd(isCgroup, isPgroup, isSgroup, wher);
                  Query query = new Query(allOf, ordby);
                  boolean _find = sm.find("freightfee", query);
                  fnd = _find;
                  if (fnd) {
                    {
                      Object _get = sm.get("freightfee");
                      freightfee = ((FreightFeeDto) _get);
                      sgrp = null;
                    }
                  } else {
                    String _id_3 = sgrp.getId();
                    sslv = _id_3;
                    StoreGroupDto _master = sgrp.getMaster();
                    sgrp = _master;
                  }
                }
              }
              if (fnd) {
                pgrp = null;
              } else {
                String _id_2 = pgrp.getId();
                pslv = _id_2;
                ProductGroupDto _master = pgrp.getMaster();
                pgrp = _master;
              }
            }
          }
          if (fnd) {
            cgrp = null;
          } else {
            String _id_1 = cgrp.getId();
            cslv = _id_1;
            CustomerGroupDto _master = cgrp.getMaster();
            cgrp = _master;
          }
        }
      }
      _xblockexpression = freightfee;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the query for sales tax rows of country that meet cmp and became valid on or before
   * dat. findOne in the callers takes the first row of the valid_from ordering.
   */
  public static final Query validSalestax(final CountryDto country, final LCompare cmp, final Date dat) {
    Query _xblockexpression = null;
    {
      String _id = country.getId();
      LCompare.Equal country_eq = new LCompare.Equal("country.id", _id);
      LCompare.LessOrEqual valid = new LCompare.LessOrEqual("valid_from", dat);
      LAnd wher = new LAnd(country_eq, cmp, valid);
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("valid_from", false);
      ordby.add(_sortBy);
      _xblockexpression = new Query(wher, ordby);
    }
    return _xblockexpression;
  }
  
  /**
   * Tax row for code in country valid at valid_at; callers treat a null result as no rate
   * available.
   */
  public static final SalesTaxDto getSalesTax(final IStateMachine sm, final CountryDto country, final SalesTaxCodeDto code, final Date valid_at) {
    String _id = code.getId();
    LCompare.Equal code_eq = new LCompare.Equal("code.id", _id);
    return ((SalesTaxDto) sm.findOne(SalesTaxDto.class, Price.validSalestax(country, code_eq, valid_at)));
  }
  
  /**
   * Zero-rate row for the country valid at valid_at, or null for a null country.
   */
  public static final SalesTaxDto getZeroTax(final IStateMachine sm, final CountryDto country, final Date valid_at) {
    boolean _equals = Objects.equal(country, null);
    if (_equals) {
      return null;
    }
    LCompare.Equal zero = new LCompare.Equal("rate", Double.valueOf(0.0));
    return ((SalesTaxDto) sm.findOne(SalesTaxDto.class, Price.validSalestax(country, zero, valid_at)));
  }
  
  /**
   * The customer's own prices count only when its priceleadIsFallback flag is set; otherwise this
   * returns null and only the price lead's prices are considered.
   */
  public static final McustomerPriceDto readCustomersOwnPrice(final IStateMachine sm, final McustomerDto customer, final LAnd condition) {
    McustomerPriceDto _xifexpression = null;
    Boolean _priceleadIsFallback = customer.getPriceleadIsFallback();
    if ((_priceleadIsFallback).booleanValue()) {
      _xifexpression = Price.readCustomerPrice(sm, customer, condition);
    } else {
      _xifexpression = null;
    }
    return _xifexpression;
  }
  
  /**
   * Price of the customer's price lead under condition, or null when the customer has no price
   * lead.
   */
  public static final McustomerPriceDto readCustomersLeadPrice(final IStateMachine sm, final McustomerDto customer, final LAnd condition) {
    McustomerPriceDto _xblockexpression = null;
    {
      McustomerDto _pricelead = customer.getPricelead();
      boolean _equals = Objects.equal(_pricelead, null);
      if (_equals) {
        return null;
      }
      McustomerDto _pricelead_1 = customer.getPricelead();
      _xblockexpression = Price.readCustomerPrice(sm, _pricelead_1, condition);
    }
    return _xblockexpression;
  }
  
  /**
   * Chooses the price and rebates for the buffer's product, bundle, quantity and customer and
   * writes them into pi. Candidates are the customer's own and lead prices, the price group's
   * price and the cash customer's own and lead prices. Each candidate is reduced by its applicable
   * rebate and the cheapest is kept once tax bases agree; a taken excluding price stops the
   * search. Without any candidate the product's srp is used. Returns pi, or null when a needed
   * sales tax row is missing.
   */
  public static final PriceInfoDto drawPriceOfProductForCustomer(final IStateMachine sm, final PriceInfoDto pi) {
    // With bundle price scaling on, prices are read per single item and multiplied by the bundle
    // content fac; for example content 6 and an item price of 1.50 give 9.00. Otherwise prices are
    // read for the bundle itself, unless there is no bundle or its content is 0, in which case the
    // item price is used with fac 1.
    boolean priceOfItem = pi.getStore().getBundlePricesScale();
    double fac = 1.0;
    if (priceOfItem) {
      fac = Price.bundleContent(pi.getBundle());
    } else if (((pi.getBundle() == null) || (pi.getBundle().getContent() == 0.0))) {
      priceOfItem = true;
    }
    double absqty = pi.getQuantity();
    if ((absqty < 0.0)) {
      absqty *= (-1.0);
    }
    LCompare.LessOrEqual qtyLe = new LCompare.LessOrEqual("quantity", Double.valueOf((absqty * fac)));
    Date _valid = pi.getValid();
    LCompare.LessOrEqual validFromLe = new LCompare.LessOrEqual("valid_from", _valid);
    Date _valid_1 = pi.getValid();
    LCompare.GreaterOrEqual validToGe = new LCompare.GreaterOrEqual("valid_to", _valid_1);
    LAnd ofproductandvalid = new LAnd(qtyLe, validFromLe, validToGe);
    if (priceOfItem) {
      String _id = pi.getProduct().getId();
      LCompare.Equal productEq = new LCompare.Equal("product.id", _id);
      ofproductandvalid = new LAnd(ofproductandvalid, productEq);
    } else {
      String _id_1 = pi.getBundle().getId();
      LCompare.Equal bundleEq = new LCompare.Equal("bundle.id", _id_1);
      ofproductandvalid = new LAnd(ofproductandvalid, bundleEq);
    }
    // Lead rebates are considered only when the store's company enables the rebate hierarchy. The
    // three fnd variables hold the group, lead and special rebate reads across the candidates
    // below, since none of those queries depends on the candidate.
    boolean rabhrchy = pi.getStore().getCompany().getRebateHierarchy();
    GroupRebateDto fndlead = null;
    MgroupRebateDto fndgroup = null;
    GeneralRebateDto fndspec = null;
    // After this block there are three cases. An excluding own price stands alone in pi's drawn
    // with drawn null. If a lead price exists, pi's drawn holds it and drawn holds the own price,
    // which may be null. Otherwise pi's drawn holds the own price or null, and drawn is null.
    McustomerPriceDto drawn = Price.readCustomersOwnPrice(sm, pi.getCustomer(), ofproductandvalid);
    if (((drawn != null) && drawn.getExcluding())) {
      pi.setDrawn(drawn);
      drawn = null;
    } else {
      pi.setDrawn(Price.readCustomersLeadPrice(sm, pi.getCustomer(), ofproductandvalid));
      boolean _equals = Objects.equal(pi.getDrawn(), null);
      if (_equals) {
        pi.setDrawn(drawn);
        drawn = null;
      }
    }
    // Any customer price clears a group price left in the buffer.
    if ((pi.getDrawn() != null)) {
      pi.setGroup(null);
      // The comparison runs unless the only candidate is an excluding price; that one is applied
      // directly after this block.
      if (((drawn != null) || (!pi.getDrawn().getExcluding()))) {
        double compare = 0.0;
        double rebated = 0.0;
        boolean tak = false;
        McustomerPriceDto drawnlead = pi.getDrawn();
        pi.setDrawn(drawn);
        int i = 0;
        // Four candidates are tried in turn: the own price, the lead's price, then the cash
        // customer's own and lead prices. tak starts true, so the first non-null candidate is
        // taken without comparison. Each later one replaces it only when its rebated price is
        // lower, and a taken excluding price ends the loop by setting i to 4.
        while ((i < 4)) {
          i++;
          switch (i) {
            case 1:
              drawn = pi.getDrawn();
              tak = true;
              break;
            case 2:
              drawn = drawnlead;
              break;
            case 3:
              drawn = Price.readCustomersOwnPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
              break;
            case 4:
              drawn = Price.readCustomersLeadPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
              break;
            default:
              break;
          }
          if ((drawn != null)) {
            int rbtcntrl = drawn.getRebateControl();
            GroupRebateDto leadRebate = null;
            MgroupRebateDto groupRebate = null;
            GeneralRebateDto specRebate = null;
            double rebate = 0.0;
            // bit 0 clear or bit 2 set: group and lead rebates apply
            if ((((rbtcntrl % 2) == 0) || ((rbtcntrl % 8) >= 4))) {
              // A rebate of the customer's rebate group takes precedence. Only when there is none
              // does the lead rebate from the group hierarchy apply.
              if (((fndgroup == null) && ((fndgroup = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid)) == null))) {
                if ((rabhrchy && ((fndlead != null) || ((fndlead = Price.readLeadRebate(sm, pi)) != null)))) {
                  leadRebate = fndlead;
                  rebate = leadRebate.getRebate();
                }
              } else {
                groupRebate = fndgroup;
                rebate = groupRebate.getRebate();
              }
            }
            // bit 11 clear: special rebates apply
            if ((((rbtcntrl % 4096) < 2048) && ((fndspec != null) || ((fndspec = Price.readSpecialRebate(sm, pi)) != null)))) {
              // The special rebate counts only when it is higher than the group or lead rebate;
              // rebates never add up, so a group rebate of 5 and a special rebate of 8 give 8.
              specRebate = fndspec;
              double _rebate = specRebate.getRebate();
              if ((rebate < _rebate)) {
                rebate = specRebate.getRebate();
              }
            }
            // Example: a price of 20.00 with a 15 % rebate gives 20.00 - 3.00 = 17.00.
            rebated = Price.computeDiscountedPrice(drawn.getPrice(), Double.valueOf(rebate));
            if ((!tak)) {
              boolean _tax = drawn.getTax();
              boolean _tax_1 = pi.getDrawn().getTax();
              // When one price includes tax and the other does not, they are first brought to the
              // same basis with the product's sales tax. Without a tax row for the product's code
              // the whole draw returns null.
              if ((_tax ^ _tax_1)) {
                if ((Objects.equal(pi.getSalestax(), null) || (!pi.getSalestax().getCode().getId().equals(pi.getProduct().getTaxcode().getId())))) {
                  pi.setSalestax(Price.getSalesTax(sm, Price.getStoresCountry(sm, pi.getStore()), pi.getProduct().getTaxcode(), pi.getValid()));
                }
                if (Objects.equal(pi.getSalestax(), null)) {
                  return null;
                }
                boolean _tax_2 = drawn.getTax();
                // A gross candidate is compared with compare plus its tax, and a net candidate
                // with compare minus the tax on the candidate. At 19 %, a kept gross 11.90 against
                // a net candidate of 10.00 gives 11.90 - 1.90 = 10.00, which is not lower, so the
                // kept price stays.
                if (_tax_2) {
                  Double _compute_tax = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(compare), pi.getSalestax(), Double.valueOf(0.0));
                  double _plus = (compare + (_compute_tax).doubleValue());
                  if ((rebated < _plus)) {
                    tak = true;
                  }
                } else {
                  Double _compute_tax_1 = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(rebated), pi.getSalestax(), Double.valueOf(0.0));
                  double _minus = (compare - (_compute_tax_1).doubleValue());
                  if ((rebated < _minus)) {
                    tak = true;
                  }
                }
              } else if ((rebated < compare)) {
                tak = true;
              }
            }
            // compare keeps the rebated price of the kept candidate for the next comparison. The
            // rebate value and the group, lead and special rebate objects are stored together with
            // it.
            if (tak) {
              compare = rebated;
              pi.setDrawn(drawn);
              pi.setRebate(rebate);
              pi.setGroupRebate(groupRebate);
              pi.setLeadRebate(leadRebate);
              pi.setSpecRebate(specRebate);
              tak = false;
              boolean _excluding = drawn.getExcluding();
              if (_excluding) {
                i = 4;
              }
            }
          }
        }
        // The final price is the kept candidate's price times fac; an exception here, such as one
        // from a null price, sets the price to 0.
        pi.setTaxIncluded(pi.getDrawn().getTax());
        try {
          Double _price = pi.getDrawn().getPrice();
          pi.setPrice((fac * (_price).doubleValue()));
        } catch (final Throwable _t) {
          if (_t instanceof Exception) {
            pi.setPrice(0.0);
          } else {
            throw Exceptions.sneakyThrow(_t);
          }
        }
        // check_dep marks a price that has pay-free offers. Its id is stored as payfree, and
        // validPayFreeOptions queries offers by it.
        boolean _check_dep = pi.getDrawn().getCheck_dep();
        if (_check_dep) {
          pi.setPayfree(pi.getDrawn().getId());
        } else {
          pi.setPayfree(null);
        }
        pi.setRebateControl(pi.getDrawn().getRebateControl());
        // For a customer other than the cash customer, the price group's price can still undercut
        // the kept customer price under the same rebate rules and tax alignment. If it wins, the
        // group price replaces drawn, and price, pay-free id and rebate control follow it.
        boolean _isCash = pi.getCustomer().getId().equals(pi.getStore().getCash_customer().getId());
        if ((!_isCash)) {
          MgroupPriceDto groupp = Price.readGroupPrice(sm, pi.getCustomer(), ofproductandvalid);
          if ((groupp != null)) {
            double prc = groupp.getPrice();
            int rbtcntrl = groupp.getRebateControl();
            boolean txincl = groupp.getTax();
            GroupRebateDto leadRebate = null;
            MgroupRebateDto groupRebate = null;
            GeneralRebateDto specRebate = null;
            double rebate = 0.0;
            if ((((rbtcntrl % 2) == 0) || ((rbtcntrl % 8) >= 4))) {
              if (((fndgroup == null) && ((fndgroup = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid)) == null))) {
                if ((rabhrchy && ((fndlead != null) || ((fndlead = Price.readLeadRebate(sm, pi)) != null)))) {
                  leadRebate = fndlead;
                  rebate = leadRebate.getRebate();
                }
              } else {
                groupRebate = fndgroup;
                rebate = groupRebate.getRebate();
              }
            }
            if ((((rbtcntrl % 4096) < 2048) && ((fndspec != null) || ((fndspec = Price.readSpecialRebate(sm, pi)) != null)))) {
              specRebate = fndspec;
              double _rebate = specRebate.getRebate();
              if ((rebate < _rebate)) {
                rebate = specRebate.getRebate();
              }
            }
            rebated = Price.computeDiscountedPrice(Double.valueOf(prc), Double.valueOf(rebate));
            tak = false;
            boolean _taxIncluded = pi.getTaxIncluded();
            if ((txincl ^ _taxIncluded)) {
              SalesTaxCodeDto ptxcd = pi.getProduct().getTaxcode();
              if ((Objects.equal(pi.getSalestax(), null) || (!pi.getSalestax().getCode().getId().equals(ptxcd.getId())))) {
                pi.setSalestax(Price.getSalesTax(sm, Price.getStoresCountry(sm, pi.getStore()), ptxcd, pi.getValid()));
              }
              if (Objects.equal(pi.getSalestax(), null)) {
                return null;
              }
              if (txincl) {
                Double _compute_tax = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(compare), pi.getSalestax(), Double.valueOf(0.0));
                double _plus = (compare + (_compute_tax).doubleValue());
                if ((rebated < _plus)) {
                  tak = true;
                }
              } else {
                Double _compute_tax_1 = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(rebated), pi.getSalestax(), Double.valueOf(0.0));
                double _minus = (compare - (_compute_tax_1).doubleValue());
                if ((rebated < _minus)) {
                  tak = true;
                }
              }
            } else if ((rebated < compare)) {
              tak = true;
            }
            if (tak) {
              pi.setGroup(groupp);
              pi.setDrawn(null);
              pi.setRebate(rebate);
              pi.setGroupRebate(groupRebate);
              pi.setLeadRebate(leadRebate);
              pi.setSpecRebate(specRebate);
              pi.setTaxIncluded(txincl);
              try {
                pi.setPrice((fac * prc));
              } catch (final Throwable _t_1) {
                if (_t_1 instanceof Exception) {
                  pi.setPrice(0.0);
                } else {
                  throw Exceptions.sneakyThrow(_t_1);
                }
              }
              boolean _check_dep_1 = groupp.getCheck_dep();
              if (_check_dep_1) {
                pi.setPayfree(groupp.getId());
              } else {
                pi.setPayfree(null);
              }
              pi.setRebateControl(rbtcntrl);
            }
          }
        }
        // This path returns before the rebate block at the end, so it keeps the rebates chosen
        // together with the price.
        Price.getLicences(sm, pi);
        return pi;
      }
      // A lone excluding price is applied without comparison; its rebates are worked out by the
      // block at the end from its rebate control.
      pi.setTaxIncluded(pi.getDrawn().getTax());
      Double _price = pi.getDrawn().getPrice();
      pi.setPrice((fac * (_price).doubleValue()));
      boolean _check_dep = pi.getDrawn().getCheck_dep();
      if (_check_dep) {
        pi.setPayfree(pi.getDrawn().getId());
      } else {
        pi.setPayfree(null);
      }
      pi.setRebateControl(pi.getDrawn().getRebateControl());
    } else {
      // No customer price. For a non-cash customer the price group's price is tried first and
      // rebated; the cash customer's prices may then undercut it as above.
      boolean _isCash = pi.getCustomer().getId().equals(pi.getStore().getCash_customer().getId());
      if ((!_isCash)) {
        pi.setGroup(Price.readGroupPrice(sm, pi.getCustomer(), ofproductandvalid));
        if ((pi.getGroup() != null)) {
          pi.setTaxIncluded(pi.getGroup().getTax());
          try {
            double _price_2 = pi.getGroup().getPrice();
            pi.setPrice((fac * _price_2));
          } catch (final Throwable _t_2) {
            if (_t_2 instanceof Exception) {
              pi.setPrice(0.0);
            } else {
              throw Exceptions.sneakyThrow(_t_2);
            }
          }
          boolean _check_dep_3 = pi.getGroup().getCheck_dep();
          if (_check_dep_3) {
            pi.setPayfree(pi.getGroup().getId());
          } else {
            pi.setPayfree(null);
          }
          int rbtcntrl = pi.getGroup().getRebateControl();
          GroupRebateDto leadRebate = null;
          MgroupRebateDto groupRebate = null;
          GeneralRebateDto specRebate = null;
          double rebate = 0.0;
          if ((((rbtcntrl % 2) == 0) || ((rbtcntrl % 8) >= 4))) {
            if (((fndgroup == null) && ((fndgroup = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid)) == null))) {
              if ((rabhrchy && ((fndlead != null) || ((fndlead = Price.readLeadRebate(sm, pi)) != null)))) {
                leadRebate = fndlead;
                rebate = leadRebate.getRebate();
              }
            } else {
              groupRebate = fndgroup;
              rebate = groupRebate.getRebate();
            }
          }
          if ((((rbtcntrl % 4096) < 2048) && ((fndspec != null) || ((fndspec = Price.readSpecialRebate(sm, pi)) != null)))) {
            specRebate = fndspec;
            double _rebate = specRebate.getRebate();
            if ((rebate < _rebate)) {
              rebate = specRebate.getRebate();
            }
          }
          pi.setDrawn(null);
          pi.setRebate(rebate);
          pi.setGroupRebate(groupRebate);
          pi.setLeadRebate(leadRebate);
          pi.setSpecRebate(specRebate);
          pi.setRebateControl(rbtcntrl);
          // compare starts as the group price after its rebate.
          Double compare = Price.computeDiscountedPrice(pi.getGroup().getPrice(), Double.valueOf(rebate));
          boolean tak = false;
          double rebated = 0.0;
          int i = 0;
          // Two candidates follow, the cash customer's own and lead prices; setting i to 4 after a
          // taken excluding price ends the loop.
          while ((i < 2)) {
            i++;
            switch (i) {
              case 1:
                drawn = Price.readCustomersOwnPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
                break;
              case 2:
                drawn = Price.readCustomersLeadPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
                break;
              default:
                break;
            }
            if ((!Objects.equal(drawn, null))) {
              rbtcntrl = drawn.getRebateControl();
              leadRebate = null;
              rebate = 0.0;
              // The rebate test appears here in negated form: with bit 0 set and bit 2 clear, the
              // group rebate is dropped.
              if ((((rbtcntrl % 2) != 0) && ((rbtcntrl % 8) < 4))) {
                groupRebate = null;
              } else if (((fndgroup == null) && ((fndgroup = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid)) == null))) {
                if ((rabhrchy && ((fndlead != null) || ((fndlead = Price.readLeadRebate(sm, pi)) != null)))) {
                  leadRebate = fndlead;
                  rebate = leadRebate.getRebate();
                }
              } else {
                groupRebate = fndgroup;
                rebate = groupRebate.getRebate();
              }
              if ((((rbtcntrl % 4096) < 2048) && ((fndspec != null) || ((fndspec = Price.readSpecialRebate(sm, pi)) != null)))) {
                specRebate = fndspec;
                rebate = specRebate.getRebate();
              } else {
                specRebate = null;
              }
              rebated = Price.computeDiscountedPrice(drawn.getPrice(), Double.valueOf(rebate));
              if ((!tak)) {
                boolean _tax = drawn.getTax();
                boolean _taxIncluded_1 = pi.getTaxIncluded();
                if ((_tax ^ _taxIncluded_1)) {
                  if ((Objects.equal(pi.getSalestax(), null) || (!pi.getSalestax().getCode().getId().equals(pi.getProduct().getTaxcode().getId())))) {
                    pi.setSalestax(Price.getSalesTax(sm, Price.getStoresCountry(sm, pi.getStore()), pi.getProduct().getTaxcode(), pi.getValid()));
                  }
                  if (Objects.equal(pi.getSalestax(), null)) {
                    return null;
                  }
                  boolean _tax_1 = drawn.getTax();
                  if (_tax_1) {
                    Double _compute_tax_2 = Price.compute_tax(Double.valueOf(1.0), compare, pi.getSalestax(), Double.valueOf(0.0));
                    double _plus_1 = DoubleExtensions.operator_plus(compare, _compute_tax_2);
                    if ((rebated < _plus_1)) {
                      tak = true;
                    }
                  } else {
                    Double _compute_tax_3 = Price.compute_tax(Double.valueOf(1.0), Double.valueOf(rebated), pi.getSalestax(), Double.valueOf(0.0));
                    double _minus_1 = DoubleExtensions.operator_minus(compare, _compute_tax_3);
                    if ((rebated < _minus_1)) {
                      tak = true;
                    }
                  }
                } else if ((rebated < (compare).doubleValue())) {
                  tak = true;
                }
              }
              if (tak) {
                compare = Double.valueOf(rebated);
                pi.setGroup(null);
                pi.setDrawn(drawn);
                pi.setRebate(rebate);
                pi.setGroupRebate(groupRebate);
                pi.setLeadRebate(leadRebate);
                pi.setSpecRebate(specRebate);
                pi.setTaxIncluded(drawn.getTax());
                try {
                  Double _price_3 = drawn.getPrice();
                  pi.setPrice((fac * (_price_3).doubleValue()));
                } catch (final Throwable _t_3) {
                  if (_t_3 instanceof Exception) {
                    pi.setPrice(0.0);
                  } else {
                    throw Exceptions.sneakyThrow(_t_3);
                  }
                }
                boolean _check_dep_4 = drawn.getCheck_dep();
                if (_check_dep_4) {
                  pi.setPayfree(drawn.getId());
                } else {
                  pi.setPayfree(null);
                }
                pi.setRebateControl(rbtcntrl);
                tak = false;
                boolean _excluding = drawn.getExcluding();
                if (_excluding) {
                  i = 4;
                }
              }
            }
          }
          Price.getLicences(sm, pi);
          return pi;
        }
        // Neither a customer nor a group price exists. The cash customer's own and then lead price
        // are tried in turn: the first non-null one is taken unconditionally, and the second only
        // when its rebated price is lower, with the same tax alignment.
        boolean tak_1 = false;
        int i_1 = 0;
        while ((i_1 < 2)) {
          i_1++;
          if ((i_1 == 1)) {
            drawn = Price.readCustomersOwnPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
          } else {
            drawn = Price.readCustomersLeadPrice(sm, pi.getStore().getCash_customer(), ofproductandvalid);
          }
          if ((!Objects.equal(drawn, null))) {
            GroupRebateDto leadRebate_1 = null;
            MgroupRebateDto groupRebate_1 = null;
            GeneralRebateDto specRebate_1 = null;
            double rebate_1 = 0.0;
            int rbtcntrl_1 = drawn.getRebateControl();
            if ((((rbtcntrl_1 % 2) == 0) || ((rbtcntrl_1 % 8) >= 4))) {
              if (((groupRebate_1 = Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid)) != null)) {
                rebate_1 = groupRebate_1.getRebate();
              } else if ((rabhrchy && ((leadRebate_1 = Price.readLeadRebate(sm, pi)) != null))) {
                rebate_1 = leadRebate_1.getRebate();
              }
            }
            if (((((rbtcntrl_1 % 4096) < 2048) && ((specRebate_1 = Price.readSpecialRebate(sm, pi)) != null)) && 
              (rebate_1 < specRebate_1.getRebate()))) {
              rebate_1 = specRebate_1.getRebate();
            }
            if (Objects.equal(pi.getDrawn(), null)) {
              tak_1 = true;
            } else {
              // Here the kept price is rebated again from the stored price and rebate, not taken
              // from a running compare value.
              Double compare_1 = Price.computeDiscountedPrice(pi.getDrawn().getPrice(), pi.getRebate());
              Double rebated_1 = Price.computeDiscountedPrice(drawn.getPrice(), Double.valueOf(rebate_1));
              boolean _tax = drawn.getTax();
              boolean _tax_1 = pi.getDrawn().getTax();
              if ((_tax ^ _tax_1)) {
                if ((Objects.equal(pi.getSalestax(), null) || (!pi.getSalestax().getCode().getId().equals(pi.getProduct().getTaxcode().getId())))) {
                  pi.setSalestax(Price.getSalesTax(sm, Price.getStoresCountry(sm, pi.getStore()), pi.getProduct().getTaxcode(), pi.getValid()));
                }
                if (Objects.equal(pi.getSalestax(), null)) {
                  return null;
                }
                boolean _tax_2 = drawn.getTax();
                if (_tax_2) {
                  Double _compute_tax_2 = Price.compute_tax(Double.valueOf(1.0), compare_1, pi.getSalestax(), Double.valueOf(0.0));
                  double _plus_1 = DoubleExtensions.operator_plus(compare_1, _compute_tax_2);
                  tak_1 = ((rebated_1).doubleValue() < _plus_1);
                } else {
                  Double _compute_tax_3 = Price.compute_tax(Double.valueOf(1.0), rebated_1, pi.getSalestax(), Double.valueOf(0.0));
                  double _minus_1 = DoubleExtensions.operator_minus(compare_1, _compute_tax_3);
                  tak_1 = ((rebated_1).doubleValue() < _minus_1);
                }
              } else {
                tak_1 = (rebated_1.compareTo(compare_1) < 0);
              }
            }
            if (tak_1) {
              pi.setDrawn(drawn);
              pi.setRebate(rebate_1);
              pi.setGroupRebate(groupRebate_1);
              pi.setLeadRebate(leadRebate_1);
              pi.setSpecRebate(specRebate_1);
              boolean _excluding = drawn.getExcluding();
              if (_excluding) {
                i_1 = 4;
              }
            }
          }
        }
        // A cash customer price was found: its price, pay-free id and rebate control are copied
        // and the method returns before the trailing rebate block.
        if ((!Objects.equal(pi.getDrawn(), null))) {
          pi.setTaxIncluded(pi.getDrawn().getTax());
          try {
            Double _price_3 = pi.getDrawn().getPrice();
            pi.setPrice((fac * (_price_3).doubleValue()));
          } catch (final Throwable _t_4) {
            if (_t_4 instanceof Exception) {
              pi.setPrice(0.0);
            } else {
              throw Exceptions.sneakyThrow(_t_4);
            }
          }
          boolean _check_dep_4 = pi.getDrawn().getCheck_dep();
          if (_check_dep_4) {
            pi.setPayfree(pi.getDrawn().getId());
          } else {
            pi.setPayfree(null);
          }
          pi.setRebateControl(pi.getDrawn().getRebateControl());
          Price.getLicences(sm, pi);
          return pi;
        }
        // List price fallback. The product's srp is scaled by the bundle's own content, not the
        // constituent chain, when that content is neither 0 nor 1. It is taken as tax included
        // with rebate control 0, so the block below applies every kind of rebate.
        pi.setPrice(pi.getProduct().getSrp());
        if ((((pi.getBundle() != null) && (pi.getBundle().getContent() != 0.0)) && (pi.getBundle().getContent() != 1.0))) {
          double _content = pi.getBundle().getContent();
          Double _price_4 = pi.getPrice();
          pi.setPrice(PosBase.round((_content * (_price_4).doubleValue()), 3));
        }
        pi.setTaxIncluded(true);
        pi.setPayfree(null);
        pi.setRebateControl(0);
      } else {
        // The cash customer, whose own and lead prices gave nothing, gets the list price directly
        // without looking at a group price.
        pi.setGroup(null);
        if ((((!Objects.equal(pi.getBundle(), null)) && (pi.getBundle().getContent() != 0.0)) && (pi.getBundle().getContent() != 1.0))) {
          double _content_1 = pi.getBundle().getContent();
          double _srp = pi.getProduct().getSrp();
          pi.setPrice(PosBase.round((_content_1 * _srp), 3));
        } else {
          pi.setPrice(pi.getProduct().getSrp());
        }
        pi.setTaxIncluded(true);
        pi.setPayfree(null);
        pi.setRebateControl(0);
      }
    }
    // The rebate control rules apply to the excluding and list price paths here. Control 2049 has
    // bit 0 set and bit 2 clear, so no group or lead rebate, and bit 11 set, so no special rebate
    // either; control 5 still gets group rebates.
    if ((((pi.getRebateControl() % 2) != 0) && ((pi.getRebateControl() % 8) < 4))) {
      pi.setGroupRebate(null);
      pi.setRebate(0.0);
      pi.setLeadRebate(null);
    } else {
      pi.setGroupRebate(Price.readGroupRebate(sm, pi.getCustomer(), ofproductandvalid));
      if ((!Objects.equal(pi.getGroupRebate(), null))) {
        pi.setRebate(pi.getGroupRebate().getRebate());
        pi.setLeadRebate(null);
      } else {
        boolean _rebateHierarchy = pi.getStore().getCompany().getRebateHierarchy();
        if (_rebateHierarchy) {
          pi.setLeadRebate(Price.readLeadRebate(sm, pi));
          if ((!Objects.equal(pi.getLeadRebate(), null))) {
            pi.setRebate(pi.getLeadRebate().getRebate());
          } else {
            pi.setRebate(0.0);
          }
        } else {
          pi.setRebate(0.0);
          pi.setLeadRebate(null);
        }
      }
    }
    if (((pi.getRebateControl() % 4096) < 2048)) {
      pi.setSpecRebate(Price.readSpecialRebate(sm, pi));
      if (((!Objects.equal(pi.getSpecRebate(), null)) && (pi.getRebate() < pi.getSpecRebate().getRebate()))) {
        pi.setRebate(pi.getSpecRebate().getRebate());
      }
    } else {
      pi.setSpecRebate(null);
    }
    // Every path that reaches here or returns earlier with a result calls getLicences, which
    // rebuilds the licence chain for the chosen product.
    Price.getLicences(sm, pi);
    return pi;
  }
  
  /**
   * Looks up a price type by name and logs at debug level whether it exists; returns null when it
   * is not found.
   */
  public static final PriceTypeDto getType(final IStateMachine sm, final String pricetype) {
    Object _findOne = sm.findOne(PriceTypeDto.class, "name", pricetype);
    final PriceTypeDto pt = ((PriceTypeDto) _findOne);
    Price.log.debug("found priceType \'{}\': {}", pricetype, Boolean.valueOf((pt != null)));
    return pt;
  }
  
  /**
   * Names the price type of the draw held in pi, or "manuel" for a null pi. The base name is group
   * or product when no customer price was drawn. Otherwise it is the drawn price's own source,
   * promotion, or depends on whose price it is. A non-zero rebate adds the prefix "rebated", then
   * "s" when the special rebate equals the total, or else "g" when a group rebate is set.
   */
  public static final PriceTypeDto drawnType(final IStateMachine sm, final PriceInfoDto pi) {
    boolean _equals = Objects.equal(pi, null);
    if (_equals) {
      return Price.getType(sm, "manuel");
    }
    String pricetype = "normal";
    McustomerPriceDto cPrice = pi.getDrawn();
    if (Objects.equal(cPrice, null)) {
      if ((!Objects.equal(pi.getGroup(), null))) {
        pricetype = "group";
      } else {
        pricetype = "product";
      }
    } else {
      // A non-empty source names the type directly, before promotion or owner are considered, and
      // no rebate prefix is added.
      if (((!Objects.equal(cPrice.getSource(), null)) && (!cPrice.getSource().equals("")))) {
        return Price.getType(sm, cPrice.getSource());
      }
      boolean _promotion = cPrice.getPromotion();
      if (_promotion) {
        pricetype = "promotion";
      } else {
        String cusid = cPrice.getCustomer().getId();
        McustomerDto cash = pi.getStore().getCash_customer();
        String pash = "";
        if ((!Objects.equal(cash.getPricelead(), null))) {
          pash = cash.getPricelead().getId();
        }
        // A price owned by the cash customer's price lead keeps the name normal. The cash
        // customer's own price is general, the buffer customer's own price is individual, and any
        // other owner's price is customer.
        if ((!cusid.equals(pash))) {
          if (cusid.equals(cash.getId())) {
            pricetype = "general";
          } else if (cusid.equals(pi.getCustomer().getId())) {
            pricetype = "individual";
          } else {
            pricetype = "customer";
          }
        }
      }
    }
    double _rebate = pi.getRebate();
    if ((_rebate != 0.0)) {
      pricetype = ("rebated" + pricetype);
      // For example, a group price with rebate 8 where the special rebate is also 8 gives
      // "srebatedgroup", and the customer's own price with a group rebate gives
      // "grebatedindividual".
      if (((!Objects.equal(pi.getSpecRebate(), null)) && (pi.getRebate() == pi.getSpecRebate().getRebate()))) {
        pricetype = ("s" + pricetype);
      } else {
        MgroupRebateDto _groupRebate = pi.getGroupRebate();
        boolean _notEquals = (!Objects.equal(_groupRebate, null));
        if (_notEquals) {
          pricetype = ("g" + pricetype);
        }
      }
    }
    return Price.getType(sm, pricetype);
  }
  
  public static final PriceTypeDto scanType(final IStateMachine sm) {
    return Price.getType(sm, "rebatecode");
  }
  
  /**
   * Loads the shared buffer from a position and its slip: the store of the slip's register, the
   * slip tax date as validity date, and the position's product, quantity, bundle, sales tax, time
   * of day and rebate control. With normal true the store's cash customer is priced even when the
   * slip names a customer; with false the slip customer is used when present. Fields not set here,
   * such as drawn, group and rebates, keep their values from the last use of the buffer.
   */
  public static final PriceInfoDto posToBuf(final IStateMachine stateMachine, final CashPositionDto pos, final CashSlipDto slip, final boolean normal) {
    PriceInfoDto pi = Price.getBuf(stateMachine);
    pi.setStore(slip.getRegister().getStore());
    pi.setValid(slip.getTaxDate());
    pi.setProduct(pos.getProduct());
    pi.setQuantity(pos.getQuantity());
    pi.setBundle(pos.getBundle());
    pi.setSalestax(pos.getSalestax());
    // Hour, minute and second are read from the calendar of PosBase's date formatter after setting
    // it to the position's time stamp; 10:15:30 gives 36930.
    final Calendar cal = PosBase.getDateFormatter(stateMachine).getCalendar();
    cal.setTime(pos.getNow());
    final int seconds = cal.get(Calendar.SECOND);
    final int minutes = cal.get(Calendar.MINUTE);
    final int hours = cal.get(Calendar.HOUR_OF_DAY);
    // time of day in seconds
    pi.setItime(((((hours * 60) + minutes) * 60) + seconds));
    // The position's licences that have a fee are copied in order into a fresh linked chain, with
    // pic pointing at its tail.
    LLicenceDto pic = null;
    pi.setLicence(pic);
    List<LicenceDto> _licences = pos.getLicences();
    for (final LicenceDto lic : _licences) {
      {
        LicenceFeeDto _fee = lic.getFee();
        boolean _notEquals = (!Objects.equal(_fee, null));
        if (_notEquals) {
          {
            boolean _equals = Objects.equal(pic, null);
            if (_equals) {
              LLicenceDto _lLicenceDto = new LLicenceDto();
              pic = _lLicenceDto;
              pi.setLicence(pic);
            } else {
              LLicenceDto _lLicenceDto_1 = new LLicenceDto();
              pic.setLicence(_lLicenceDto_1);
              LLicenceDto _licence = pic.getLicence();
              pic = _licence;
            }
            LicenceFeeDto _fee_1 = lic.getFee();
            pic.setFee(_fee_1);
            LicenceFractionDto _fraction = lic.getFraction();
            pic.setFraction(_fraction);
          }
        }
      }
    }
    pi.setRebateControl(pos.getRebateControl());
    // A slip without a customer is priced for the store's cash customer whatever normal says.
    if (((!Objects.equal(slip.getCustomer(), null)) && (!normal))) {
      pi.setCustomer(slip.getCustomer());
    } else {
      pi.setCustomer(pi.getStore().getCash_customer());
    }
    return pi;
  }
  
  /**
   * Prices the buffer while taking price leads of the bundle or product into account. With the
   * company's priceleadIsFallback set, the item's own prices are drawn first and the price lead
   * only when neither a customer nor a group price was found. Otherwise the price lead is drawn
   * first and the item itself only in that case. The buffer's product and bundle are left at
   * whatever was priced last.
   */
  public static final void drawForSlipsPosition(final IStateMachine stateMachine, final PriceInfoDto pia) {
    boolean dd = false;
    double fac = (-1.0);
    MbundleDto bas = null;
    PriceInfoDto pi = pia;
    final MbundleDto bndl = pi.getBundle();
    final MproductDto prdct = pi.getProduct();
    boolean _priceleadIsFallback = pi.getStore().getCompany().getPriceleadIsFallback();
    if (_priceleadIsFallback) {
      // Fallback mode only records in dd that a price lead exists; the first draw uses the item
      // itself.
      if (((!Objects.equal(pi.getBundle(), null)) && (!Objects.equal(pi.getBundle().getPricelead(), null)))) {
        dd = true;
      } else if ((!Objects.equal(pi.getProduct().getPricelead(), null))) {
        dd = true;
      }
    } else if (((!Objects.equal(pi.getBundle(), null)) && (!Objects.equal(pi.getBundle().getPricelead(), null)))) {
      pi.setBundle(pi.getBundle().getPricelead());
      dd = true;
      pi.setProduct(pi.getBundle().getProduct());
    } else if ((!Objects.equal(pi.getProduct().getPricelead(), null))) {
      // Switching to the product's price lead keeps the pack size. The lead's bundle with the same
      // content is used, else its bundle of content 1. fac remembers the original bundle content
      // for scaling at the end.
      pi.setProduct(pi.getProduct().getPricelead());
      dd = true;
      if ((!Objects.equal(pi.getBundle(), null))) {
        fac = Price.bundleContent(pi.getBundle());
        pi.setBundle(null);
        List<MbundleDto> _bundles = pi.getProduct().getBundles();
        for (final MbundleDto bdl : _bundles) {
          double ctnt = Price.bundleContent(bdl);
          if ((ctnt == fac)) {
            pi.setBundle(bdl);
          } else if ((ctnt == 1.0)) {
            bas = bdl;
          }
        }
        if (Objects.equal(pi.getBundle(), null)) {
          pi.setBundle(bas);
        }
      }
    }
    pi = Price.drawPriceOfProductForCustomer(stateMachine, pi);
    // The second draw runs only when a price lead is involved and the first draw found neither a
    // customer nor a group price, that is, it used the list price.
    if (((Objects.equal(pi.getDrawn(), null) && 
      Objects.equal(pi.getGroup(), null)) && dd)) {
      boolean _priceleadIsFallback_1 = pi.getStore().getCompany().getPriceleadIsFallback();
      if (_priceleadIsFallback_1) {
        if (((!Objects.equal(bndl, null)) && (!Objects.equal(bndl.getPricelead(), null)))) {
          pi.setBundle(bndl.getPricelead());
          pi.setProduct(pi.getBundle().getProduct());
        } else {
          pi.setProduct(prdct.getPricelead());
          if ((!Objects.equal(bndl, null))) {
            fac = Price.bundleContent(bndl);
            pi.setBundle(null);
            List<MbundleDto> _bundles_1 = pi.getProduct().getBundles();
            for (final MbundleDto bdl_1 : _bundles_1) {
              double ctnt = Price.bundleContent(bdl_1);
              if ((ctnt == fac)) {
                pi.setBundle(bdl_1);
              } else if ((ctnt == 1.0)) {
                bas = bdl_1;
              }
            }
            if (Objects.equal(pi.getBundle(), null)) {
              pi.setBundle(bas);
            }
          }
        }
      } else {
        pi.setProduct(prdct);
        pi.setBundle(bndl);
        // The original product and bundle are priced again here, so fac is reset and no content
        // scaling follows.
        fac = (-1.0);
      }
      pi = Price.drawPriceOfProductForCustomer(stateMachine, pi);
    }
    // A positive fac, set by a switch to the product's price lead with a bundle, multiplies the
    // drawn price by the original bundle's content; fac stays -1 otherwise.
    boolean _greaterThan = (fac > 0);
    if (_greaterThan) {
      Double _price = pi.getPrice();
      double _multiply = (fac * (_price).doubleValue());
      pi.setPrice(Double.valueOf(_multiply));
    }
  }
  
  /**
   * Net unit price after rebate for product p in bundle b sold to customer c in store s on date d.
   * The product is priced in a fresh buffer, which discards any buffer still being used for a
   * position. A gross price is converted to net with the product's tax on d before the rebate is
   * applied: gross 11.90 at 19 % is net 10.00, and a 10 % rebate gives 9.00. A price of 0 returns
   * 0.
   */
  public static final Double getRebatedNetPrice(final IStateMachine sm, final MproductDto p, final MbundleDto b, final McustomerDto c, final MstoreDto s, final Date d) {
    Double _xblockexpression = null;
    {
      Price.newBuf(sm);
      PriceInfoDto pi = Price.getBuf(sm);
      pi.setStore(s);
      pi.setValid(d);
      pi.setBundle(b);
      pi.setProduct(p);
      pi.setCustomer(c);
      Price.drawForSlipsPosition(sm, pi);
      Double price = pi.getPrice();
      boolean _equals = (price.doubleValue() == 0);
      if (_equals) {
        return Double.valueOf(0);
      }
      Boolean _taxIncluded = pi.getTaxIncluded();
      if ((_taxIncluded).booleanValue()) {
        MstoreDto _store = pi.getStore();
        CountryDto _storesCountry = Price.getStoresCountry(sm, _store);
        SalesTaxCodeDto _taxcode = p.getTaxcode();
        SalesTaxDto _salesTax = Price.getSalesTax(sm, _storesCountry, _taxcode, d);
        pi.setSalestax(_salesTax);
        Double _computeNetto = Price.computeNetto(price, pi.getSalestax());
        price = _computeNetto;
      }
      double _rebate = pi.getRebate();
      boolean _tripleNotEquals = (_rebate != 0);
      if (_tripleNotEquals) {
        Double _rebate_1 = pi.getRebate();
        Double _computeDiscountedPrice = Price.computeDiscountedPrice(price, _rebate_1);
        price = _computeDiscountedPrice;
      }
      _xblockexpression = price;
    }
    return _xblockexpression;
  }
  
  /**
   * Prices a position fully: fill the buffer, draw the price, name its price type, and copy the
   * result into the position. Returns posFromBuf's result, which is false when a needed tax row is
   * missing.
   */
  public static final Boolean drawForSlipsPosition(final IStateMachine stateMachine, final CashPositionDto pos, final CashSlipDto slip, final boolean normal) {
    Boolean _xblockexpression = null;
    {
      PriceInfoDto pi = Price.posToBuf(stateMachine, pos, slip, normal);
      Price.drawForSlipsPosition(stateMachine, pi);
      PriceTypeDto _drawnType = Price.drawnType(stateMachine, pi);
      final PriceTypeDto ptype = _drawnType;
      if ((ptype != null)) {
        SelectionTypeDto _reasons = ptype.getReasons();
        final SelectionTypeDto stype = _reasons;
        // A change reason is preset only when the price type's selection offers exactly one
        // reason.
        if (((stype != null) && (stype.getReasons().size() == 1))) {
          pos.setPricechange(((ChangeReasonDto) stype.getReasons().get(0)));
        }
      }
      pos.setPriceType(ptype);
      _xblockexpression = Price.posFromBuf(stateMachine, pos, slip, pi);
    }
    return _xblockexpression;
  }
  
  /**
   * Writes price, tax flag, rebate, pay-free id, rebate control and licences from pi into pos,
   * adapted to the slip customer. A tax-exempt customer always gets the net price and the zero tax
   * stored under "tax"/"zero". Otherwise a gross-flag customer gets a gross price and any other
   * customer a net one. When pi's tax row has a different code from the product, the converting
   * paths first load the row for the product's code and return false if none exists.
   */
  public static final Boolean posFromBuf(final IStateMachine stateMachine, final CashPositionDto pos, final CashSlipDto slip, final PriceInfoDto pi) {
    boolean _taxexempt = slip.getCustomer().getTaxexempt();
    if (_taxexempt) {
      boolean _taxIncluded = pi.getTaxIncluded();
      if (_taxIncluded) {
        SalesTaxCodeDto _code = pi.getSalestax().getCode();
        SalesTaxCodeDto _taxcode = pi.getProduct().getTaxcode();
        if ((!Objects.equal(_code, _taxcode))) {
          pi.setSalestax(Price.getSalesTax(stateMachine, Price.getStoresCountry(stateMachine, pi.getStore()), pi.getProduct().getTaxcode(), slip.getTaxDate()));
          if (Objects.equal(pi.getSalestax(), null)) {
            return Boolean.valueOf(false);
          }
        }
        pos.setPrice(Price.computeNetto(pi.getPrice(), pi.getSalestax()));
      } else {
        pos.setPrice(pi.getPrice());
      }
      pos.setTaxIncluded(false);
      Object _storage = stateMachine.getStorage("tax", "zero");
      pos.setSalestax(((SalesTaxDto) _storage));
    } else {
      boolean _taxIncluded_1 = pi.getTaxIncluded();
      if (_taxIncluded_1) {
        boolean _grossflag = slip.getCustomer().getGrossflag();
        if (_grossflag) {
          pos.setPrice(pi.getPrice());
          pos.setTaxIncluded(true);
        } else {
          SalesTaxCodeDto _code_1 = pi.getSalestax().getCode();
          SalesTaxCodeDto _taxcode_1 = pi.getProduct().getTaxcode();
          if ((!Objects.equal(_code_1, _taxcode_1))) {
            pi.setSalestax(Price.getSalesTax(stateMachine, Price.getStoresCountry(stateMachine, pi.getStore()), pi.getProduct().getTaxcode(), slip.getTaxDate()));
            if (Objects.equal(pi.getSalestax(), null)) {
              return Boolean.valueOf(false);
            }
          }
          pos.setPrice(Price.computeNetto(pi.getPrice(), pi.getSalestax()));
          pos.setTaxIncluded(false);
        }
      } else {
        boolean _grossflag_1 = slip.getCustomer().getGrossflag();
        if (_grossflag_1) {
          // A net price for a gross-flag customer has the tax of one unit added, so 10.00 at 19 %
          // becomes 11.90.
          pi.setTax(Price.compute_tax(Double.valueOf(1.0), pi.getPrice(), pi.getSalestax(), Double.valueOf(0.0)));
          Double _price = pi.getPrice();
          Double _tax = pi.getTax();
          double _plus = DoubleExtensions.operator_plus(_price, _tax);
          pos.setPrice(_plus);
          pos.setTaxIncluded(true);
        } else {
          pos.setPrice(pi.getPrice());
          pos.setTaxIncluded(false);
        }
      }
    }
    pos.setRebate(pi.getRebate());
    pos.setPayfree_id(pi.getPayfree());
    pos.setRebateControl(pi.getRebateControl());
    // The position's licence entries are overwritten in order from pi's chain. Entries beyond the
    // chain's length get no fee or fraction, and chain nodes left over are appended as new
    // licences, skipping nodes without a fee.
    LLicenceDto pic = pi.getLicence();
    List<LicenceDto> _licences = pos.getLicences();
    for (final LicenceDto lic : _licences) {
      boolean _equals_4 = Objects.equal(pic, null);
      if (_equals_4) {
        {
          lic.setFraction(null);
          lic.setFee(null);
        }
      } else {
        {
          LicenceFractionDto _fraction = pic.getFraction();
          lic.setFraction(_fraction);
          LicenceFeeDto _fee = pic.getFee();
          lic.setFee(_fee);
          LLicenceDto _licence = pic.getLicence();
          pic = _licence;
        }
      }
    }
    boolean _notEquals = (!Objects.equal(pic, null));
    boolean fnd = _notEquals;
    while (fnd) {
      {
        LicenceFeeDto _fee_1 = pic.getFee();
        boolean _notEquals_1 = (!Objects.equal(_fee_1, null));
        if (_notEquals_1) {
          {
            LicenceDto _licenceDto = new LicenceDto();
            LicenceDto lic_1 = _licenceDto;
            LicenceFractionDto _fraction_1 = pic.getFraction();
            lic_1.setFraction(_fraction_1);
            LicenceFeeDto _fee_2 = pic.getFee();
            lic_1.setFee(_fee_2);
            pos.addToLicences(lic_1);
          }
        }
        LLicenceDto _licence_1 = pic.getLicence();
        pic = _licence_1;
        boolean _notEquals_2 = (!Objects.equal(pic, null));
        fnd = _notEquals_2;
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * Reapplies the slip customer's tax handling to a position priced earlier, without drawing
   * again. The position's own price, tax flag, rebate, pay-free id and rebate control are put into
   * the shared buffer and passed through posFromBuf, and the price type is cleared.
   */
  public static final Boolean adaptPriceToTaxFlags(final IStateMachine stateMachine, final CashPositionDto pos, final CashSlipDto slip) {
    PriceInfoDto pi = Price.getBuf(stateMachine);
    MstoreDto _store = slip.getRegister().getStore();
    pi.setStore(_store);
    Date _taxDate = slip.getTaxDate();
    pi.setValid(_taxDate);
    MproductDto _product = pos.getProduct();
    pi.setProduct(_product);
    SalesTaxDto _salestax = pos.getSalestax();
    pi.setSalestax(_salestax);
    Double _price = pos.getPrice();
    pi.setPrice(_price);
    Boolean _taxIncluded = pos.getTaxIncluded();
    pi.setTaxIncluded(_taxIncluded);
    Double _rebate = pos.getRebate();
    pi.setRebate(_rebate);
    String _payfree_id = pos.getPayfree_id();
    pi.setPayfree(_payfree_id);
    Integer _rebateControl = pos.getRebateControl();
    pi.setRebateControl(_rebateControl);
    pos.setPriceType(null);
    return Price.posFromBuf(stateMachine, pos, slip, pi);
  }
  
  public static final Double get_salesprice(final IStateMachine stateMachine) {
    Object _get = stateMachine.get("productSrp");
    return ((Double) _get);
  }
  
  /**
   * Returns the net amount contained in gross amount b at the tax row's rate, chosen so that net
   * plus its rounded tax reaches b. The start is the exact quotient minus 0.0065, and the loop
   * raises it in steps of 0.001 until the sum is no more than 0.0005 below b. For 11.90 at 19 % it
   * starts from 9.9935 and ends at 10.000, where 10.00 + 1.90 reaches 11.90.
   */
  public static final Double computeNetto(final Double b, final SalesTaxDto salestax) {
    try {
      final double rat = salestax.getRate();
      Double net = PosBase.round((((100.0 * (b).doubleValue()) / (100.0 + rat)) - 0.0065), 3);
      Double tax = PosBase.round((((net).doubleValue() * rat) / 100.0), 2);
      // raise the net amount until net plus tax reaches the gross amount
      while ((DoubleExtensions.operator_plus(net, tax) < ((b).doubleValue() - 0.0005))) {
        net = Double.valueOf(((net).doubleValue() + 0.001));
        tax = PosBase.round((((net).doubleValue() * rat) / 100.0), 2);
      }
      return PosBase.round((net).doubleValue(), 3);
    } catch (final Throwable _t) {
      // On any exception, such as one from a null tax row, the result is b rounded to 3 places, or
      // 0 for a null b.
      if (_t instanceof Exception) {
        boolean _equals = Objects.equal(b, null);
        if (_equals) {
          return Double.valueOf(0.0);
        }
        return PosBase.round((b).doubleValue(), 3);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Tax on qty units at price. A positive unit taxes per tax unit: the tax on one unit's amount,
   * price times unit, is rounded and then multiplied by the number of units qty / unit. A unit of
   * 0 rounds the whole amount first, and a negative unit leaves it unrounded. For example qty 3,
   * price 2.00, unit 1 at 10 % gives 0.20 per unit and 0.60 in total.
   */
  public static final Double compute_tax(final Double qty, final Double price, final SalesTaxDto salestax, final Double unit) {
    try {
      Double qnty = qty;
      double _rate = salestax.getRate();
      double tax = (_rate / 100.0);
      if (((unit).doubleValue() > 0.0)) {
        double amt = DoubleExtensions.operator_multiply(price, unit);
        qnty = Double.valueOf(DoubleExtensions.operator_divide(qnty, unit));
        amt = (PosBase.round(amt, 2)).doubleValue();
        Double _round = PosBase.round((tax * amt), 2);
        tax = DoubleExtensions.operator_multiply(_round, qnty);
      } else {
        double amt_1 = DoubleExtensions.operator_multiply(price, qnty);
        if (((unit).doubleValue() == 0.0)) {
          amt_1 = (PosBase.round(amt_1, 2)).doubleValue();
        }
        tax = (tax * amt_1);
      }
      return PosBase.round(tax, 2);
    } catch (final Throwable _t) {
      // The fallback applies the rate to the rounded product of price and qty, so a null unit
      // still yields a tax; a null qty, price or tax row gives 0.
      if (_t instanceof Exception) {
        if ((((!Objects.equal(qty, null)) && (!Objects.equal(price, null))) && (!Objects.equal(salestax, null)))) {
          double _multiply = DoubleExtensions.operator_multiply(price, qty);
          Double _round_1 = PosBase.round(_multiply, 2);
          double _rate_1 = salestax.getRate();
          return PosBase.round((((_round_1).doubleValue() * _rate_1) / 100.0), 2);
        }
        return Double.valueOf(0.0);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Line amount of qty times price, taking the smaller of two roundings: of the exact product, and
   * of qty times the price rounded to 2 places. A third decimal in the price therefore never
   * raises the amount. An exception, such as one from a null input, gives 0.
   */
  public static final Double compute_amount(final Double qty, final Double price) {
    try {
      double _operator_multiply = DoubleExtensions.operator_multiply(qty, price);
      Double amt = PosBase.round(_operator_multiply, 2);
      Double _round_1 = PosBase.round((price).doubleValue(), 2);
      double _operator_multiply_1 = DoubleExtensions.operator_multiply(qty, _round_1);
      final Double alt = PosBase.round(_operator_multiply_1, 2);
      boolean _greaterThan = (amt.compareTo(alt) > 0);
      if (_greaterThan) {
        amt = alt;
      }
      return amt;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        return Double.valueOf(0.0);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * A negative quantity is taxed as its absolute value and the result negated, so a return of 3
   * units gets exactly the negated tax of a sale of 3.
   */
  public static final Double computeTax(final Double qty, final Double price, final SalesTaxDto salestax, final Double unit) {
    boolean _lessThan = ((qty).doubleValue() < 0);
    if (_lessThan) {
      Double _compute_tax = Price.compute_tax(Double.valueOf(((-1) * (qty).doubleValue())), price, salestax, unit);
      return Double.valueOf(((-1) * (_compute_tax).doubleValue()));
    }
    return Price.compute_tax(qty, price, salestax, unit);
  }
  
  /**
   * Mirrors computeTax for amounts; an exception such as one from a null qty gives 0.
   */
  public static final Double computeAmount(final Double qty, final Double price) {
    try {
      boolean _lessThan = ((qty).doubleValue() < 0);
      if (_lessThan) {
        Double _compute_amount = Price.compute_amount(Double.valueOf(((-1) * (qty).doubleValue())), price);
        return Double.valueOf(((-1) * (_compute_amount).doubleValue()));
      }
      return Price.compute_amount(qty, price);
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        return Double.valueOf(0);
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Subtracts rebate percent of price, with the discount rounded to 3 places; 20.00 at 15 gives
   * 17.00. A null rebate returns price unchanged, and a null price returns 0.
   */
  public static final Double computeDiscountedPrice(final Double price, final Double rebate) {
    try {
      double _operator_multiply = DoubleExtensions.operator_multiply(price, rebate);
      double _divide = (_operator_multiply / 100.0);
      Double _round = PosBase.round(_divide, 3);
      return Double.valueOf(DoubleExtensions.operator_minus(price, _round));
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        boolean _equals = Objects.equal(price, null);
        if (_equals) {
          return Double.valueOf(0.0);
        }
        return price;
      } else {
        throw Exceptions.sneakyThrow(_t);
      }
    }
  }
  
  /**
   * Tax base of amount for pos: the net part when the position's price includes tax, otherwise
   * amount itself.
   */
  public static final double taxbase_for_position(final CashPositionDto pos, final double amount) {
    Boolean _taxIncluded = pos.getTaxIncluded();
    if ((_taxIncluded).booleanValue()) {
      Double _computeNetto = Price.computeNetto(Double.valueOf(amount), pos.getSalestax());
      return (_computeNetto).doubleValue();
    }
    return amount;
  }
  
  /**
   * Returns the pay-free offers whose price_id is the position's payfree id, in ratio order and
   * then pay order. The last non-empty result is cached with its id under "price"/"payfreeid" and
   * "payfreeset", so positions with the same price id skip the query. An empty result is not
   * cached.
   */
  public static final Collection<MpayFreeRebateDto> validPayFreeOptions(final IStateMachine stateMachine, final CashPositionDto pos, final double qty) {
    Object _storage = stateMachine.getStorage("price", "payfreeid");
    final String pid = ((String) _storage);
    Collection<MpayFreeRebateDto> pfc = null;
    if (((!Objects.equal(pid, null)) && pid.equals(pos.getPayfree_id()))) {
      Object _storage_1 = stateMachine.getStorage("price", "payfreeset");
      pfc = ((Collection<MpayFreeRebateDto>) _storage_1);
    }
    boolean _equals = Objects.equal(pfc, null);
    if (_equals) {
      SortOrder ordby = new SortOrder();
      SortBy _sortBy = new SortBy("ratio", false);
      ordby.add(_sortBy);
      SortBy _sortBy_1 = new SortBy("pay", true);
      ordby.add(_sortBy_1);
      String _payfree_id = pos.getPayfree_id();
      LCompare.Equal mypay = new LCompare.Equal("price_id", _payfree_id);
      Query query = new Query(mypay, ordby);
      pfc = ((Collection<MpayFreeRebateDto>) (Collection) stateMachine.findAll("mpayfreerebate", query));
      int _size = pfc.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        {
          String _payfree_id_1 = pos.getPayfree_id();
          stateMachine.putStorage("price", "payfreeid", _payfree_id_1);
          stateMachine.putStorage("price", "payfreeset", pfc);
        }
      }
    }
    return pfc;
  }
  
  /**
   * Finds the cheapest way to pay for orq units under the offers in pfc. In the result, pay is the
   * quantity charged, starting at qty, which means no offer; pf is the offer used, nof the number
   * of complete pay-plus-free groups, and rest the sequence for the remainder, if any. Offers are
   * considered only when their pay part is below orq.
   */
  public static final PayFreeSeqDto quantityToBePayed(final Double orq, final Double qty, final Collection<MpayFreeRebateDto> pfc) {
    PayFreeSeqDto pfs = new PayFreeSeqDto();
    pfs.setPay(qty);
    pfs.setPf(null);
    for (final MpayFreeRebateDto pf : pfc) {
      double _pay = pf.getPay();
      if ((_pay < (orq).doubleValue())) {
        // q is the group size, r the units left after complete groups, and s the number of
        // complete groups. With pay 2 and free 1 for 7 units: q is 3, r is 1 and s is 2, so 2 × 2
        // + 1 = 5 units are charged.
        double q = (pf.getFree() + pf.getPay());
        double r = ((orq).doubleValue() % q);
        Double s = PosBase.round(((((orq).doubleValue() - r) / q) - 0.1), 0);
        PayFreeSeqDto rfs = null;
        if ((r > 0.0)) {
          double rop = r;
          // The remainder is charged at most the offer's pay part, so 4 units left under pay 3
          // free 2 are charged as 3. When the remainder is below the best charge so far, the
          // offers are tried on it recursively, and that result is kept as rest if it charges
          // less.
          if ((rop > pf.getPay())) {
            rop = pf.getPay();
          }
          if ((r >= pfs.getPay())) {
            r = rop;
          } else {
            rfs = Price.quantityToBePayed(Double.valueOf(r), Double.valueOf(rop), pfc);
            if ((rfs.getPay() < rop)) {
              r = rfs.getPay();
            } else {
              r = rop;
              rfs = null;
            }
          }
        }
        q = (((s).doubleValue() * pf.getPay()) + r);
        // An offer replaces the current best only when it charges strictly fewer units, so among
        // equal charges the earlier offer in pfc order stays.
        if ((q < pfs.getPay())) {
          pfs.setPay(q);
          pfs.setNof(s);
          pfs.setPf(pf);
          pfs.setRest(rfs);
        }
      }
    }
    return pfs;
  }
  
  /**
   * Applies pay-free offers to the position's quantity and returns null without a payfree id. With
   * obj true it returns the PayFreeSeqDto describing the split; otherwise it returns the quantity
   * to charge, with the position's sign. Offers are computed on the absolute quantity, so a return
   * of 7 units under pay 2 free 1 gives -5.
   */
  public static final Object drawPayFree(final IStateMachine stateMachine, final CashPositionDto pos, final Boolean obj) {
    if (((!Objects.equal(pos.getPayfree_id(), null)) && (!pos.getPayfree_id().equals("")))) {
      Double qty = pos.getQuantity();
      if (((qty).doubleValue() < 0.0)) {
        qty = Double.valueOf(((-1.0) * (qty).doubleValue()));
      }
      Collection<MpayFreeRebateDto> pfc = Price.validPayFreeOptions(stateMachine, pos, (qty).doubleValue());
      if ((pfc.size() > 0)) {
        PayFreeSeqDto pfs = Price.quantityToBePayed(qty, qty, pfc);
        if ((obj).booleanValue()) {
          return pfs;
        }
        qty = pfs.getPay();
      } else {
        // Without any offer, the position's payfree id is cleared and the full quantity is
        // charged.
        pos.setPayfree_id(null);
        if ((obj).booleanValue()) {
          return Price.quantityToBePayed(qty, qty, pfc);
        }
      }
      Double _quantity = pos.getQuantity();
      if (((_quantity).doubleValue() < 0.0)) {
        qty = Double.valueOf(((-1.0) * (qty).doubleValue()));
      }
      return qty;
    }
    return null;
  }
  
  /**
   * Number of single items in a bundle: the product of the contents along its constituent chain,
   * where a content of 0 counts as 1. A bundle of 6 whose constituent holds 4 gives 24; null gives
   * 1.
   */
  public static final double bundleContent(final MbundleDto bndl) {
    double cnt = 1.0;
    MbundleDto bundle = bndl;
    while ((!Objects.equal(bundle, null))) {
      double _content = bundle.getContent();
      if ((_content != 0.0)) {
        cnt *= bundle.getContent();
      }
      bundle = bundle.getConstituent();
    }
    return cnt;
  }
  
  /**
   * Quantity that a position's unit price is multiplied by. Kind 1 yields -1 and kind 4 yields 1
   * whatever the quantity. Other kinds use the quantity after pay-free offers.
   */
  public static final double getPricequantity(final IStateMachine sm, final CashPositionDto pos) {
    if ((pos.getKind() == 1)) {
      return (-1.0);
    }
    if ((pos.getKind() == 4)) {
      return 1.0;
    }
    Double qty = pos.getQuantity();
    if ((!Objects.equal(pos.getPayfree_id(), null))) {
      Object moq = Price.drawPayFree(sm, pos, Boolean.valueOf(false));
      if ((!Objects.equal(moq, null))) {
        qty = ((Double) moq);
      }
    }
    // For products whose f_weight is FWEIGHT, the quantity is divided by the bundle content, so
    // quantity 12 with bundle content 6 gives 2.
    TypeFWeight _f_weight = pos.getProduct().getF_weight();
    if ((!Objects.equal(_f_weight, TypeFWeight.FWEIGHT))) {
      return (qty).doubleValue();
    }
    double cnt = Price.bundleContent(pos.getBundle());
    if ((cnt == 1.0)) {
      return (qty).doubleValue();
    }
    return ((qty).doubleValue() / cnt);
  }
  
  /**
   * Unit price of the position after its rebate plus any rebate code. While a non-empty
   * "attentive"/"rebateid" is stored, the code's rebate comes from "attentive"/"rebatescanned";
   * otherwise it comes from the group rebate whose id is the code. The two percentages are added,
   * not compounded: 10 % plus a 5 % code on 20.00 gives 17.00.
   */
  public static final double computeRebate(final IStateMachine stateMachine, final CashPositionDto pos) {
    double coderebate = 0;
    String _rebatecode = pos.getRebatecode();
    boolean _tripleNotEquals = (_rebatecode != null);
    if (_tripleNotEquals) {
      {
        Object _storage = stateMachine.getStorage("attentive", "rebateid");
        final String rebateid = ((String) _storage);
        boolean _and = false;
        boolean _tripleNotEquals_1 = (rebateid != null);
        if (!_tripleNotEquals_1) {
          _and = false;
        } else {
          boolean _notEquals = (!rebateid.equals(""));
          _and = (_tripleNotEquals_1 && _notEquals);
        }
        if (_and) {
          {
            Object _storage_1 = stateMachine.getStorage("attentive", "rebatescanned");
            coderebate = ((Double) _storage_1);
          }
        } else {
          {
            String _rebatecode_1 = pos.getRebatecode();
            final MgroupRebateDto grpreb = Price.getGroupRebate(stateMachine, _rebatecode_1);
            boolean _tripleNotEquals_2 = (grpreb != null);
            if (_tripleNotEquals_2) {
              double _rebate = grpreb.getRebate();
              coderebate = _rebate;
            }
          }
        }
      }
    }
    Double _price = pos.getPrice();
    double _rebate_1 = pos.getRebate();
    double _plus = (_rebate_1 + coderebate);
    double _computeDiscountedPrice = Price.computeDiscountedPrice(_price, Double.valueOf(_plus));
    return _computeDiscountedPrice;
  }
  
  /**
   * Sums the position's licence fees per priced unit and stores each licence's own amount on it. A
   * fee amount is first divided by its scale when the scale is set. Licences without a fee get
   * amount 0, and deduction fees are negated.
   */
  public static final Double computeLicenceFee(final CashPositionDto pos, final double amt, final double qty) {
    double tot = 0;
    MbundleDto _bundle = pos.getBundle();
    final double cnt = Price.bundleContent(_bundle);
    List<LicenceDto> _licences = pos.getLicences();
    for (final LicenceDto licence : _licences) {
      {
        LicenceFeeDto _fee = licence.getFee();
        boolean _equals = Objects.equal(_fee, null);
        if (_equals) {
          licence.setAmount(0.0);
        } else {
          double fee = licence.getFee().getAmount();
          double _scale = licence.getFee().getScale();
          boolean _tripleNotEquals = (_scale != 0);
          if (_tripleNotEquals) {
            double _scale_1 = licence.getFee().getScale();
            fee /= _scale_1;
          }
          double c2b = 1;
          boolean _price = licence.getFee().getPrice();
          // A price-based fee is a per-position amount and is turned into a per-unit one by 1 /
          // qty. Absolute fees take the sign of qty; others are that percentage of qty times the
          // tax base of amt. A 2 % fee with qty 4 and tax base 5.00 is 0.40 on the licence and
          // 0.10 per unit in the total.
          if (_price) {
            {
              c2b = (1 / qty);
              boolean _absolut = licence.getFee().getAbsolut();
              if (_absolut) {
                if ((qty < 0)) {
                  fee *= (-1);
                }
              } else {
                double _taxbase_for_position = Price.taxbase_for_position(pos, amt);
                double _multiply = (qty * _taxbase_for_position);
                double _multiply_1 = (_multiply * fee);
                double _divide = (_multiply_1 / 100);
                fee = _divide;
              }
            }
          } else {
            {
              // Other fees are per item and multiplied by the bundle content, so an absolute 0.05
              // in a 6-item bundle adds 0.30. Non-absolute ones need the product's fraction,
              // giving fee times fraction divided by the fraction's scale, and are 0 without it.
              c2b = cnt;
              boolean _absolut_1 = licence.getFee().getAbsolut();
              if ((!_absolut_1)) {
                LicenceFractionDto _fraction = licence.getFraction();
                boolean _notEquals = (!Objects.equal(_fraction, null));
                if (_notEquals) {
                  {
                    double _fraction_1 = licence.getFraction().getFraction();
                    double _multiply_2 = (fee * _fraction_1);
                    fee = _multiply_2;
                    double _scale_2 = licence.getFraction().getScale();
                    boolean _tripleNotEquals_1 = (_scale_2 != 0);
                    if (_tripleNotEquals_1) {
                      double _scale_3 = licence.getFraction().getScale();
                      fee /= _scale_3;
                    }
                  }
                } else {
                  fee = 0;
                }
              }
            }
          }
          boolean _deduction = licence.getFee().getDeduction();
          if (_deduction) {
            fee *= (-1);
          }
          licence.setAmount(fee);
          double _amount = licence.getAmount();
          tot += (_amount * c2b);
        }
      }
    }
    return Double.valueOf(tot);
  }
  
  /**
   * Returns the freight fee of the requested code for the position, based on the rebated price.
   * @return the fee rounded to 2 decimal places
   */
  public static final double computeFreightFee(final IStateMachine stateMachine, final CashPositionDto pos, final FreightFeeCode fcode) {
    // The price quantity already reflects pay-free offers and fixed-weight bundles, and the
    // rebated unit price includes any rebate code.
    final double qty = Price.getPricequantity(stateMachine, pos);
    final double amt = Price.computeRebate(stateMachine, pos);
    // The shared buffer is refilled from the position with normal false, so the slip customer,
    // when set, selects the freight row.
    PriceInfoDto _posToBuf = Price.posToBuf(stateMachine, pos, pos.getSlip(), false);
    final PriceInfoDto pi = _posToBuf;
    FreightFeeDto _freightFee = Price.getFreightFee(stateMachine, pi, fcode);
    final FreightFeeDto ff = _freightFee;
    final double fee = ff.getFee();
    final double rate = ff.getRate();
    // The freight price per priced unit is the fixed fee plus rate percent of the rebated unit
    // price. Fee 0.50 and rate 2 on 10.00 give 0.70, and 3 units give 2.10.
    Double _round = PosBase.round(((amt * rate) / (100)), (3));
    final double prc = (fee + _round);
    double _multiply = (qty * prc);
    double _round_1 = PosBase.round(_multiply, (2));
    return _round_1;
  }
  
  /**
   * Gross amount of the position: the amount itself when it includes tax, otherwise amount plus
   * tax rounded to 2 places.
   */
  public static final double computeTotalContribution(final CashPositionDto pos) {
    boolean _taxIncluded = pos.getTaxIncluded();
    if (_taxIncluded) {
      Double _amount = pos.getAmount();
      return (_amount).doubleValue();
    }
    Double _amount_1 = pos.getAmount();
    Double _tax = pos.getTax();
    double _plus = DoubleExtensions.operator_plus(_amount_1, _tax);
    return (PosBase.round(_plus, 2)).doubleValue();
  }
  
  /**
   * Describes the pay-free split as text. For each step of the sequence that uses an offer, it
   * appends offs, then "n x " when more than one group applies, then pattern filled with the
   * offer's pay and free quantities as doubles. Steps without an offer add nothing, and a position
   * without a payfree id gives an empty string.
   */
  public static final String getPayFreeInfo(final IStateMachine stateMachine, final CashPositionDto position, final String pattern, final String offs) {
    Object _drawPayFree = Price.drawPayFree(stateMachine, position, Boolean.valueOf(true));
    PayFreeSeqDto pfs = ((PayFreeSeqDto) _drawPayFree);
    String ifo = "";
    boolean _notEquals = (!Objects.equal(pfs, null));
    while (_notEquals) {
      {
        MpayFreeRebateDto pf = pfs.getPf();
        boolean _notEquals_1 = (!Objects.equal(pf, null));
        if (_notEquals_1) {
          {
            ifo = (ifo + offs);
            double _nof = pfs.getNof();
            boolean _greaterThan = (_nof > 1);
            if (_greaterThan) {
              double _nof_1 = pfs.getNof();
              String _format = String.format("%.0f x ", Double.valueOf(_nof_1));
              ifo = (ifo + _format);
            }
            double _pay = pfs.getPf().getPay();
            double _free = pfs.getPf().getFree();
            String _format_1 = String.format(pattern, Double.valueOf(_pay), Double.valueOf(_free));
            ifo = (ifo + _format_1);
          }
        }
        PayFreeSeqDto _rest = pfs.getRest();
        pfs = _rest;
        boolean _notEquals_2 = (!Objects.equal(pfs, null));
        _notEquals = _notEquals_2;
      }
    }
    return ifo;
  }
  
  /**
   * Lists every offer for the position's payfree id, each formatted with pattern from its pay and
   * free quantities and concatenated in query order; empty without an id.
   */
  public static final String getPayFreeOptions(final IStateMachine stateMachine, final CashPositionDto pos, final String pattern) {
    if (((!Objects.equal(pos.getPayfree_id(), null)) && (!pos.getPayfree_id().equals("")))) {
      Collection<MpayFreeRebateDto> pfc = Price.validPayFreeOptions(stateMachine, pos, (-1.0));
      String ifo = "";
      for (final MpayFreeRebateDto pf : pfc) {
        double _pay = pf.getPay();
        double _free = pf.getFree();
        String _format = String.format(pattern, Double.valueOf(_pay), Double.valueOf(_free));
        ifo = (ifo + _format);
      }
      return ifo;
    }
    return "";
  }
  
  /**
   * Prices pos within slip for the slip's customer, since normal is false.
   */
  public static final boolean drawForPositionInSlip(final IStateMachine sm, final CashPositionDto pos, final CashSlipDto slip) {
    Boolean _drawForSlipsPosition = Price.drawForSlipsPosition(sm, pos, slip, false);
    return (_drawForSlipsPosition).booleanValue();
  }
  
  /**
   * Prices pos within its own slip for the slip's customer.
   */
  public static final boolean drawForPosition(final IStateMachine sm, final CashPositionDto pos) {
    CashSlipDto _slip = pos.getSlip();
    Boolean _drawForSlipsPosition = Price.drawForSlipsPosition(sm, pos, _slip, false);
    return (_drawForSlipsPosition).booleanValue();
  }
  
  /**
   * Computes the position's amount and tax from its rebated unit price, licence fees and slip
   * rebate, and always returns true.
   */
  public static final boolean computePosition(final IStateMachine stateMachine, final CashPositionDto pos) {
    double qty = Price.getPricequantity(stateMachine, pos);
    // The tax unit is the bundle's own tax unit when set, otherwise the product's tax unit divided
    // by the bundle content; a product unit of 12 in a 6-item bundle gives 2.
    double tun = pos.getProduct().getTaxUnit();
    if ((!Objects.equal(pos.getBundle(), null))) {
      double _taxUnit = pos.getBundle().getTaxUnit();
      if ((_taxUnit != 0.0)) {
        tun = pos.getBundle().getTaxUnit();
      } else {
        tun = (tun / Price.bundleContent(pos.getBundle()));
      }
    }
    double amt = Price.computeRebate(stateMachine, pos);
    // Licence fees are added to the unit price. For a gross position they are first raised by
    // their tax so that both are on the same basis.
    if ((pos.getLicences().size() == 0)) {
      pos.setLicenceFee(0.0);
    } else {
      pos.setLicenceFee(Price.computeLicenceFee(pos, amt, qty));
      double _licenceFee = pos.getLicenceFee();
      if ((_licenceFee != 0.0)) {
        boolean _taxIncluded = pos.getTaxIncluded();
        if (_taxIncluded) {
          double _licenceFee_1 = pos.getLicenceFee();
          Double _compute_tax = Price.compute_tax(Double.valueOf(1.0), pos.getLicenceFee(), pos.getSalestax(), Double.valueOf(0.0));
          pos.setLicenceFee((_licenceFee_1 + (_compute_tax).doubleValue()));
        }
        double _licenceFee_2 = pos.getLicenceFee();
        amt = (amt + _licenceFee_2);
      }
    }
    // Amount and tax are computed on the absolute quantity and then negated, so a return gives
    // exactly the negated values of the same sale.
    boolean sgnd = (qty < 0.0);
    if (sgnd) {
      qty *= (-1.0);
    }
    pos.setAmount(Price.compute_amount(Double.valueOf(qty), Double.valueOf(amt)));
    // The tax base is the net part of the unit price when the position includes tax.
    pos.setTax(Price.compute_tax(Double.valueOf(qty), Double.valueOf(Price.taxbase_for_position(pos, amt)), pos.getSalestax(), Double.valueOf(tun)));
    if (sgnd) {
      Double _amount = pos.getAmount();
      pos.setAmount(((-1.0) * (_amount).doubleValue()));
      Double _tax = pos.getTax();
      pos.setTax(((-1.0) * (_tax).doubleValue()));
    }
    // A slip rebate is taken off the amount in the position's own tax basis, and the tax drops by
    // the rebate's tax share. On a gross position that is the part above its net, so 1.19 at 19 %
    // lowers the tax by 0.19; on a net position it is the tax on the rebate.
    if (((!Objects.equal(pos.getSliprebate(), null)) && (pos.getSliprebate().doubleValue() != 0.0))) {
      Double _amount_1 = pos.getAmount();
      Double _sliprebate = pos.getSliprebate();
      double _minus = DoubleExtensions.operator_minus(_amount_1, _sliprebate);
      pos.setAmount(PosBase.round(_minus, 2));
      boolean _taxIncluded_1 = pos.getTaxIncluded();
      if (_taxIncluded_1) {
        Double _tax_1 = pos.getTax();
        Double _sliprebate_1 = pos.getSliprebate();
        Double _computeNetto = Price.computeNetto(pos.getSliprebate(), pos.getSalestax());
        double _minus_1 = DoubleExtensions.operator_minus(_sliprebate_1, _computeNetto);
        pos.setTax(PosBase.round(((_tax_1).doubleValue() - _minus_1), 2));
      } else {
        Double _tax_2 = pos.getTax();
        Double _compute_tax_1 = Price.compute_tax(Double.valueOf(1.0), pos.getSliprebate(), pos.getSalestax(), Double.valueOf(0.0));
        double _minus_3 = DoubleExtensions.operator_minus(_tax_2, _compute_tax_1);
        pos.setTax(PosBase.round(_minus_3, 2));
      }
    }
    return true;
  }
  
  /**
   * Changes the position's tax row and recomputes the position. A gross price is reduced to net
   * under the old rate and grossed up under the new one, so the net price stays the same: 11.90 at
   * 19 % is 10.00 net and becomes 10.70 at 7 %. A net price is kept as it is.
   */
  public static final boolean switchTax(final IStateMachine stateMachine, final CashPositionDto pos, final SalesTaxDto salestax) {
    Boolean _taxIncluded = pos.getTaxIncluded();
    if ((_taxIncluded).booleanValue()) {
      {
        Double _price = pos.getPrice();
        SalesTaxDto _salestax = pos.getSalestax();
        final Double prc = Price.computeNetto(_price, _salestax);
        Double _compute_tax = Price.compute_tax(Double.valueOf(1), prc, salestax, Double.valueOf(0));
        double _operator_plus = DoubleExtensions.operator_plus(prc, _compute_tax);
        pos.setPrice(Double.valueOf(_operator_plus));
      }
    }
    pos.setSalestax(salestax);
    return Price.computePosition(stateMachine, pos);
  }
  
  /**
   * True for the store's cash customer, and for any customer whose price lead is also the cash
   * customer's price lead.
   */
  public static final boolean customerIsCash(final McustomerDto customer, final MstoreDto store) {
    boolean _or = false;
    String _id = customer.getId();
    McustomerDto _cash_customer = store.getCash_customer();
    String _id_1 = _cash_customer.getId();
    boolean _equals = _id.equals(_id_1);
    if (_equals) {
      _or = true;
    } else {
      boolean _and = false;
      McustomerDto _pricelead = customer.getPricelead();
      boolean _tripleNotEquals = (_pricelead != null);
      if (!_tripleNotEquals) {
        _and = false;
      } else {
        McustomerDto _cash_customer_1 = store.getCash_customer();
        McustomerDto _pricelead_1 = _cash_customer_1.getPricelead();
        boolean _tripleNotEquals_1 = (_pricelead_1 != null);
        _and = (_tripleNotEquals && _tripleNotEquals_1);
      }
      if (_and) {
        boolean _xblockexpression = false;
        {
          String _id_2 = customer.getPricelead().getId();
          McustomerDto _cash_customer_2 = store.getCash_customer();
          McustomerDto _pricelead_2 = _cash_customer_2.getPricelead();
          String _id_3 = _pricelead_2.getId();
          _xblockexpression = _id_2.equals(_id_3);
        }
        _or = (_and && _xblockexpression);
      }
    }
    return _or;
  }
  
  /**
   * The price type of manually entered prices, as drawnType gives it for no price info.
   */
  public static final PriceTypeDto getManType(final IStateMachine sm) {
    return Price.getType(sm, "manuel");
  }
}

/*
 * Builds UserAccountDto mock records from a fixed resource, one per row key that getDataRows
 * returns. generateEntity sets dataRow to the key, runs the base class's data generation, and
 * registers the DTO with the generator. It then copies user name, password, position, enabled flag
 * and locale tag from the mock data map into the DTO. generateDataRow reads the resource
 * attributes for whatever key dataRow holds at that moment.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import java.util.Set;

import org.eclipse.osbp.authentication.account.dtos.UserAccountDto;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockEntity;
import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One UserAccountDto per row of the entranceUsersResourceResourceUserAccounts resource, its fields copied from the row's attributes.
 */
@SuppressWarnings("all")
public class entranceUsersEntityMockUserAccount extends ABaseMockEntity {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  public entranceUsersEntityMockUserAccount(final AEntityMockDataGenerator mockDataGenerator) {
    super(mockDataGenerator, "authentication");
  }
  
  /**
   * Static, so every instance reads the same resource object.
   */
  private static ABaseMockResource userAccounts_resource = new entranceUsersResourceResourceUserAccounts();
  
  /**
   * The current row key. It must be set by generateEntity before generateDataRow runs, because it
   * is dereferenced there.
   */
  private Object dataRow;
  
  /**
   * The keys of the resource's rows; generateEntity is called once with each.
   */
  public Set<String> getDataRows() {
    return userAccounts_resource.getDataRows();
  }
  
  protected final void generateDataRow() {
    // The attribute is named "user_name", while the DTO property is userName. generateEntity maps
    // one onto the other.
    setFixAttribute("user_name", userAccounts_resource.getAttribute(dataRow.toString(), "user_name"));
    setFixAttribute("password", userAccounts_resource.getAttribute(dataRow.toString(), "password"));
    setFixAttribute("position", userAccounts_resource.getAttribute(dataRow.toString(), "position"));
    setFixAttribute("enabled", userAccounts_resource.getAttribute(dataRow.toString(), "enabled"));
    setFixAttribute("localeTag", userAccounts_resource.getAttribute(dataRow.toString(), "localeTag"));
  }
  
  public final Object generateEntity(final Object dataRow) {
    reset();
    this.dataRow = dataRow;
    UserAccountDto e = new UserAccountDto();
    entity = e;
    generateData();
    // The generator gets the DTO and its mock data before any field is set below.
    mockDataGenerator.addDtoMockData(e, getMockData());
    try {
      e.setUserName(
        (java.lang.String)asString(getMockData().get("user_name")));
      e.setPassword(
        (java.lang.String)asString(getMockData().get("password")));
      e.setPosition(
        (java.lang.String)asString(getMockData().get("position")));
      // Boolean.valueOf gives true only for the text "true" in any letter case. Any other text,
      // and null, gives false rather than an exception.
      e.setEnabled(
        Boolean.valueOf(asString(getMockData().get("enabled"))));
      e.setLocaleTag(
        (java.lang.String)asString(getMockData().get("localeTag")));
    }
    catch (Exception ex) {
       // Any setter failure is logged, the fields after it stay unset, and the DTO is returned all
       // the same.
       log.error(ex.getLocalizedMessage() + ex.getCause());
    } 
    return entity;
  }
}

/*
 * Builds BlobMappingDto mock records from a fixed resource, one per row key that getDataRows
 * returns. generateEntity is called with one key at a time: it stores the key in dataRow, runs the
 * base class's data generation, and hands the DTO to the generator. It then fills the DTO's fields
 * from the mock data map. generateDataRow reads its attributes for whatever key dataRow currently
 * holds.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import java.util.Set;

import org.eclipse.osbp.blob.dtos.BlobMappingDto;

import org.eclipse.osbp.xtext.entitymock.common.ABaseMockEntity;
import org.eclipse.osbp.xtext.entitymock.common.ABaseMockResource;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One BlobMappingDto per row of the entranceBlobsResourceResourceBlobMapping resource, its fields copied from the row's attributes.
 */
@SuppressWarnings("all")
public class entranceBlobsEntityMockedBlobMapping extends ABaseMockEntity {
  
  private static Logger log = LoggerFactory.getLogger("mock");
  
  public entranceBlobsEntityMockedBlobMapping(final AEntityMockDataGenerator mockDataGenerator) {
    super(mockDataGenerator, "blob");
  }
  
  /**
   * Static, so all instances share one resource object.
   */
  private static ABaseMockResource blobMapping_resource = new entranceBlobsResourceResourceBlobMapping();
  
  /**
   * The key of the row being built. generateEntity sets it, and generateDataRow needs it already
   * set, since it calls dataRow.toString().
   */
  private Object dataRow;
  
  /**
   * The keys of the resource's rows; generateEntity is called once with each.
   */
  public Set<String> getDataRows() {
    return blobMapping_resource.getDataRows();
  }
  
  protected final void generateDataRow() {
    // Each attribute is copied unchanged as a fixed attribute under the same name that
    // generateEntity later reads back from getMockData.
    setFixAttribute("id", blobMapping_resource.getAttribute(dataRow.toString(), "id"));
    setFixAttribute("fileName", blobMapping_resource.getAttribute(dataRow.toString(), "fileName"));
    setFixAttribute("mimeTypeId", blobMapping_resource.getAttribute(dataRow.toString(), "mimeTypeId"));
    setFixAttribute("uniqueName", blobMapping_resource.getAttribute(dataRow.toString(), "uniqueName"));
  }
  
  public final Object generateEntity(final Object dataRow) {
    reset();
    this.dataRow = dataRow;
    BlobMappingDto e = new BlobMappingDto();
    entity = e;
    generateData();
    // The DTO and its mock data go to the generator before the setters below run.
    mockDataGenerator.addDtoMockData(e, getMockData());
    try {
      e.setId(
        (java.lang.String)asString(getMockData().get("id")));
      e.setFileName(
        (java.lang.String)asString(getMockData().get("fileName")));
      // mimeTypeId is parsed with Integer.valueOf. Text that is not a number throws, and the catch
      // below skips the rest, so uniqueName stays unset while the entity is still returned.
      e.setMimeTypeId(
        Integer.valueOf(asString(getMockData().get("mimeTypeId"))));
      e.setUniqueName(
        (java.lang.String)asString(getMockData().get("uniqueName")));
    }
    catch (Exception ex) {
       // The failure is only logged, and the partly filled DTO is returned as usual.
       log.error(ex.getLocalizedMessage() + ex.getCause());
    } 
    return entity;
  }
}

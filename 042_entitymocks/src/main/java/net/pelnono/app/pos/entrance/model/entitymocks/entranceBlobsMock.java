/*
 * Generates mock blob mapping records and their blob contents as an OSGi IEntityMockDataGenerator
 * component. getMockData first turns every data row of entranceBlobsEntityMockedBlobMapping into
 * an entity and registers that list. Then, for each BlobMappingDto, it loads a classpath resource
 * named by the DTO's file name, has the blob service turn it into BlobDto objects, and registers
 * those as well. Progress goes to the filler through notifyInitializationStep, and no data
 * interchange runs.
 */
package net.pelnono.app.pos.entrance.model.entitymocks;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.osbp.blob.dtos.BlobDto;
import org.eclipse.osbp.blob.dtos.BlobMappingDto;
import org.eclipse.osbp.core.api.persistence.IPersistenceService;
import org.eclipse.osbp.datainterchange.api.IDataInterchange;
import org.eclipse.osbp.runtime.common.event.IEventDispatcher;
import org.eclipse.osbp.ui.api.customfields.IBlobService;
import org.eclipse.osbp.xtext.entitymock.common.AEntityMockDataGenerator;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataDbFiller;
import org.eclipse.osbp.xtext.entitymock.common.IEntityMockDataGenerator;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = IEntityMockDataGenerator.class, immediate = true)
@SuppressWarnings("all")
public final class entranceBlobsMock extends AEntityMockDataGenerator {
  private final static Logger log = LoggerFactory.getLogger("mock");
  
  public int getRunWithPriority() {
    return 2;
  }
  
  public int getDataInterchangeSteps() {
    return 0;
  }
  
  public int getEntityMockSteps() {
    return 1;
  }
  
  public void runDataInterchanges(final IPersistenceService persistenceService, final IDataInterchange dataInterchange, final IEventDispatcher eventDispatcher, final IBlobService blobService, final IEntityMockDataDbFiller entityMockDbFiller) {
  }
  
  public Map getMockData(final IEntityMockDataDbFiller entityMockDbFiller, final IPersistenceService persistenceService, final IBlobService blobService) {
    // Called before any generation on each run; the method ends by returning the inherited
    // mockDataClassMap.
    this.initialize();
    // The second argument is 1 only on this first call; the third rises 0.3, 0.6, 1.0 for the
    // mappings and 0.93, 0.96, 1.0 for the blobs.
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMapping", 1, 0.3);
    entranceBlobsEntityMockedBlobMapping entitymockedBlobMapping = new entranceBlobsEntityMockedBlobMapping(this);
    Iterator iteratormockedBlobMapping = entitymockedBlobMapping.getDataRows().iterator();
    List listmockedBlobMapping = new ArrayList();
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMapping", 0, 0.6);
    while (iteratormockedBlobMapping.hasNext()) {
    	// Each row becomes one generated entity, in iteration order; with no rows, an empty list
    	// is still registered below.
    	listmockedBlobMapping.add(entitymockedBlobMapping.generateEntity(iteratormockedBlobMapping.next()));
    }
    
    addMockObjects("mockedBlobMapping", BlobMappingDto.class, "blob", listmockedBlobMapping);
    
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMapping", 0, 1.0);
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMappingBlobs", 0, 0.93);
    List listmockedBlobMappingBlobs = new ArrayList();
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMappingBlobs", 0, 0.96);
    for (Object obj : listmockedBlobMapping) {
      if (obj instanceof BlobMappingDto) {
        BlobMappingDto dto = (BlobMappingDto) obj;
        try {
          // The path is a fixed prefix plus the mapping's file name; exceptions here or in the
          // blob service are caught below, so one bad file only loses that mapping's blobs.
          InputStream inputStream = new BufferedInputStream(this.getClass().getClassLoader().getResourceAsStream(("/resources/entitymock/" + dto.getFileName())));
          if ((inputStream != null)) {
            List blobs = blobService.createBlobMappingBlobs(inputStream, dto.getMimeTypeId());
            for (Object blob : blobs) {
              // Each blob is linked to its mapping and also collected into the flat list
              // registered as mockedBlobMappingBlobs.
              dto.addToBlobsRef(((BlobDto)blob));
              listmockedBlobMappingBlobs.add(((BlobDto)blob));
            }
          }
        } catch (Exception e) {
          // Logs the message joined with the cause's string form, which reads null when there is
          // no cause, then continues with the next mapping.
          entranceBlobsMock.log.error((e.getLocalizedMessage() + e.getCause()));
        }
        
      }
    }
    
    // Registered once, after all mappings are processed, so it holds every loaded blob from every
    // mapping, or nothing if none loaded.
    addMockObjects("mockedBlobMappingBlobs", BlobDto.class, "blob", listmockedBlobMappingBlobs);
    
    entityMockDbFiller.notifyInitializationStep("generate net.pelnono.app.pos.entrance.model.entitymocks.entranceBlobsEntityMockedBlobMappingBlobs", 0, 1.0);
    return mockDataClassMap;
  }
}

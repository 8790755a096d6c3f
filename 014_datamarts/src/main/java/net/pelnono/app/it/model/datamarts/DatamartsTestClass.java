/*
 * Runs JUnit 4 smoke tests over the datamart classes of this package, one test method per
 * datamart. Each test creates a fresh datamart, gives it a User named Administrator through
 * setUser, and then calls that datamart's own Test method. No assertions are made here, so a test
 * fails only when construction, setUser or the Test call throws. The tests share no state and need
 * no particular order.
 */
package net.pelnono.app.it.model.datamarts;

import org.eclipse.osbp.user.User;
import org.junit.Test;

/**
 * No fields are declared, and JUnit creates a new instance of this class for every test method, so
 * nothing carries over between tests.
 */
public class DatamartsTestClass {
  
	
	@Test
    public void testUser2() {
            // A new datamart per test keeps one test's setup out of another's.
            User2Datamart instance = new User2Datamart();
 
            // The user is attached before the Test call, so that call runs on an instance that
            // already holds it; every test here uses the same user name.
            instance.setUser(new User("Administrator"));
            
            // Any exception thrown here escapes the test method and JUnit reports a failure; a
            // normal return counts as a pass.
            instance.TestUser2();
    }
	@Test
    public void testDevicetype() {
            DevicetypeDatamart instance = new DevicetypeDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestDevicetype();
    }
	@Test
    public void testManufacturer() {
            ManufacturerDatamart instance = new ManufacturerDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestManufacturer();
    }
	@Test
    public void testSupplier() {
            SupplierDatamart instance = new SupplierDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestSupplier();
    }
	@Test
    public void testTimeline() {
            TimelineDatamart instance = new TimelineDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestTimeline();
    }
	@Test
    public void testMeasure() {
            MeasureDatamart instance = new MeasureDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestMeasure();
    }
	@Test
    public void testPartitions() {
            PartitionsDatamart instance = new PartitionsDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestPartitions();
    }
	@Test
    public void testFirm() {
            FirmDatamart instance = new FirmDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestFirm();
    }
	@Test
    public void testDevices() {
            DevicesDatamart instance = new DevicesDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestDevices();
    }
	@Test
    public void testMeasurement() {
            MeasurementDatamart instance = new MeasurementDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestMeasurement();
    }	
	@Test
    public void testProcie() {
            ProcieDatamart instance = new ProcieDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestProcie();
    }	
	@Test
    public void testValueCheck() {
            ValueCheckDatamart instance = new ValueCheckDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestValueCheck();
    }	
	@Test
    public void testProcieStatus() {
            ProcieStatusDatamart instance = new ProcieStatusDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestProcieStatus();
    }	
	@Test
    public void testProcieTable() {
            ProcieTableDatamart instance = new ProcieTableDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestProcieTable();
    }	
	@Test
    public void testMeasurementCube() {
            MeasurementCubeDatamart instance = new MeasurementCubeDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestMeasurementCube();
    }	
	@Test
    public void testDiskSpace() {
            DiskSpaceDatamart instance = new DiskSpaceDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestDiskSpace();
    }	
	@Test
    public void testTaskMenu() {
            TaskMenuDatamart instance = new TaskMenuDatamart();
 
            instance.setUser(new User("Administrator"));
            
            instance.TestTaskMenu();
    }	
}

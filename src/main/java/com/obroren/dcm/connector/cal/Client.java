/*
 * A command-line driver that exercises the FCR facade against a live connection. main reads
 * optional connection settings, then calls setUp to open the Connection, test to run the query
 * sequence, and tearDown to close it. test builds a facade on the open connection and, in each
 * iteration, logs a step and calls a fabric, LSAN zone, LSAN device or EX port query. The results
 * are iterated or discarded, never checked. tearDown clears the field after closing, so the extra
 * call in main's finally block does nothing once the connection is already closed.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.cal.dto.FCPort;
import com.obroren.dcm.connector.cal.dto.Fabric;
import com.obroren.dcm.connector.cal.dto.LSANDevice;
import com.obroren.dcm.connector.cal.dto.LSANZone;
import com.obroren.dcm.connector.cal.facade.FCRFacade;
import com.obroren.dcm.connector.cal.factory.CALFacadeFactory;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

public class Client {	
	private static String address = "10.32.150.11";
	private static String username = "admin";
	private static String password = "password";
   /**
    * conn is shared by setUp, test and tearDown and stays null until setUp succeeds.
    */
   private Connection conn = null;
   static Logger log = LoggerFactory.getLogger(Client.class.getName());
   public Client() {
   }
    
   public void setUp() throws Exception {          
       conn = CALConnector.getConnection(address, username, password);
   }   
   
   public void tearDown() throws Exception {
       if(conn!= null) {
           conn.close();
           // Clearing the field makes tearDown safe to call twice; main calls it once after test
           // and again in finally.
           conn = null;
       }
   }

   public void test(int numIterations) throws Exception {
       // setUp must have run first, since the facade is built on whatever conn holds at this
       // point.
       FCRFacade facade = CALFacadeFactory.createFCRFacade(conn);
       // The counter starts at 1 only so the logged iteration numbers read 1..numIterations.
       for (int iter = 1; iter <= numIterations; iter++) {
           log.info("Iteration # " + iter);
           
           log.info("Enumerate Fabrics...");
           List <Fabric> fabrics = facade.getFabrics();
           for (Fabric fabric : fabrics) {
               // results are only enumerated, not printed
           }   

           log.info("Get Fabric instance...");
           // The returned instance is discarded; the call only checks that the lookup completes
           // without throwing.
           facade.getFabric(1);
           
           log.info("Getting LSAN Zones...");
           List <LSANZone> zones = facade.getLSANZones();
           for (LSANZone zone : zones) {
           }                

           log.info("Get LSAN Zone instance...");
           facade.getLSANZone(1, "LSAN_Zone_On_149_111_1");

           log.info("Getting LSAN Zones in Fabric...");
           List <LSANZone> zif = facade.getLSANZones(5);
           for (LSANZone zone1 : zif) {
           }                

           log.info("Getting LSAN Devices...");
           List <LSANDevice> devices = facade.getLSANDevices();
           for (LSANDevice device : devices) {
           }                
           
           log.info("Getting LSAN Devices in a Fabric...");
           List <LSANDevice> dif = facade.getLSANDevices(1);
           for (LSANDevice device : dif) {
           }                

           log.info("Getting LSAN Devices in a Zone...");
           List <LSANDevice> diz = facade.getLSANDevices(1, "LSAN_Zone_On_149_111_1");
           for (LSANDevice device : diz) {
           }                
           
           log.info("Getting EX ports...");           
           List <FCPort> ports = facade.getEXPorts();
           for (FCPort port : ports) {
           }                           
           
       }
   }
    
   public static void main( String[] args )
   {
	   // Only exactly three arguments replace the defaults; any other count keeps all three static
	   // values.
	   if (args != null && args.length == 3) {
		   address = args[0];
		   username = args[1];
		   password = args[2];
	   }
       Client client = new Client();
       try
       {
           client.setUp();
           // Each iteration repeats the whole query sequence on the same connection, so two
           // iterations issue every query twice.
           client.test(2);                        
           client.tearDown();
       } catch( Exception e ) {
           e.printStackTrace();
       } finally {
           try {
               // Errors from this second close are ignored so they do not hide an exception
               // already printed from the try block.
               client.tearDown();
           } catch( Exception e ) {  
           }
       }   
   }
}

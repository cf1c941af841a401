/*
 * Validates a user-supplied backup location and supports the backup workflow around it: zipping
 * and deleting directories, copying through a container, raising application events and turning
 * REST errors into responses. Validation runs as a chain. validateBackupLocation checks characters
 * for the host OS, then handleDockerValidation hands off to handleBackupLocationValidation, which
 * mounts the location in a temporary container, checks writability and free space through shell
 * scripts, and then kills the container. Scripts after the mount step run through triggerScript,
 * whose callers read only the first output line. Shared state is the OS name, read once at class
 * load, and the ResponseCodes constants, whose messages are set just before a response is built.
 */
package com.obroren.dcm.backuprestore.util;

import com.obroren.dcm.backuprestore.constants.CommonConstants;
import com.obroren.dcm.backuprestore.util.BackupRestoreResponseCodes.ResponseCodes;
import com.obroren.dcm.domain.model.event.AppEvents;
import com.obroren.dcm.domain.repositories.fault.AppEventsRepository;
import com.obroren.dcm.exception.UniqueKeyConflictException;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.EventCategory;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.EventSeverity;
import com.obroren.dcm.fault.shared.util.EventTypeConstants.Module;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientResponseException;
import org.zeroturnaround.zip.ZipUtil;

/**
 * This class will be used for backup directory compression and cleanup after activity
 * 
 *
 */
public class BackupUtility {

  private static final Logger LOGGER = LoggerFactory.getLogger(BackupUtility.class);
  /**
   * The name is lowercased once when the class loads, so isWindows and isUnix can match plain
   * lowercase substrings, e.g. "Windows Server" becomes "windows server" and contains "win".
   */
  private static  String OS = System.getProperty("os.name").toLowerCase();


  /**
   * This function will validate backupLocation provided by user.
   * 
   * @param backupLocation - location for validation.
   */
  public static ResponseEntity validateBackupLocation(String backupLocation, int validationType) {

    // Returning here keeps a null location away from Pattern.matches, which would throw on null
    // input.
    if (backupLocation == null) {
      LOGGER.error("Backup location is null");
      return new ResponseEntity(ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(),
          HttpStatus.FORBIDDEN);
    }


    if (isWindows()) {
      LOGGER.info("Windows OS");
      // Pattern.matches must match the whole string, so a single forbidden character fails the
      // check. Forward slash is in the excluded set, so "C:\bk" passes while "C:/bk" is rejected.
      // An empty string matches the star and passes.
      String restrictedWindowsCharacter = "[^/\"*?<>|]*";
      boolean windowsValidation = Pattern.matches(restrictedWindowsCharacter, backupLocation);
      if (!windowsValidation) {
        LOGGER.error("Invalid characters present windows validation status {0}",
            windowsValidation);
        return new ResponseEntity(ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(),
            HttpStatus.FORBIDDEN);
      }
    } else if (isUnix()) {
      LOGGER.info("Linux/Unix OS");

      // Validates Unix file-names and file-paths
      String restrictedUnixLinuxCharacter = "[^\"'&<>|]*";
      // The whole-string match rejects any of the excluded characters, e.g. "/data/bk&1" fails on
      // the ampersand.
      boolean linuxUnixValidation = Pattern.matches(restrictedUnixLinuxCharacter, backupLocation);
      // Doubled slashes are rejected separately, so "/data//bk" fails even though every character
      // in it is allowed.
      if (!linuxUnixValidation || backupLocation.contains("//")) {
        LOGGER.error("Invalid characters present linux validation status {0}", linuxUnixValidation);
        return new ResponseEntity(ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(),
            HttpStatus.FORBIDDEN);
      }
    }

    // When the OS is neither Windows nor Unix-like, no character check runs and the location goes
    // straight to container validation.
    return handleDockerValidation(backupLocation, validationType);
  }

  /**
   * Runs the write-check script with only the container name as its argument, so the check applies
   * to whatever that container has mounted. The location parameter appears only in the error log.
   * The result is true only when the first output line is exactly WRITABLE; any other output,
   * empty output or an exception gives false.
   */
  public static final boolean checkWritePermission(String containerName, String location) {


    LOGGER.info("Going to check the external location is writable...");

    boolean isWritableLocation = false;
    String writeCheckScript = CommonConstants.DCM_BIN_DIR
        .concat(CommonConstants.CHECK_BACKUP_LOCATION_WRITABLE_SCRIPT);

    String[] writeArguments = new String[2];
    writeArguments[0] = writeCheckScript;
    writeArguments[1] = containerName;

    try {

      ProcessBuilder processBuilder = new ProcessBuilder(writeArguments);
      StringBuilder builderResponse = BackupUtility.triggerScript(processBuilder);
      // For empty output, split returns one empty string, so index 0 is always present and the
      // comparison below simply fails.
      String response = builderResponse.toString().split("\n")[0];

      LOGGER.info("RESPONSE from write check operation: {0}", response);

      if ("WRITABLE".equals(response)) {
        isWritableLocation = true;
      }

    } catch (Exception e) {
      LOGGER.error("Write check failed. Location {0} ", e, location);
    }

    return isWritableLocation;
  }

  public static boolean isWindows() {
    return (OS.indexOf("win") >= 0);
  }

  public static boolean isUnix() {
    // True for names containing "nix" or "nux", e.g. "linux". validateBackupLocation tests
    // isWindows first, so this branch is reached only when "win" is absent.
    return (OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0 || OS.indexOf("aix") > 0);
  }

  /**
   * This function will be used to execute any script given in params.
   * 
   * @param params -- parameters to run a script
   * @return stringBuilder ContainerOutputBuilder
   */
  public static StringBuilder triggerScript(ProcessBuilder params) throws Exception {
    LOGGER.info("Trigger started for {0}", params.command().get(0));
    StringBuilder stringBuilder = new StringBuilder();
    try {
      ProcessBuilder builder = params;
      // Merging stderr into stdout means one reader drains both streams, so the child cannot stall
      // on a full error buffer. Error text therefore appears in the returned output and can become
      // the first line that callers inspect.
      builder.redirectErrorStream(true);

      Process p = builder.start();
      BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));

      while (true) {
        String line = r.readLine();
        // readLine returns null only once the process has closed its output, so this loop blocks
        // until the script finishes writing.
        if (line == null) {
          break;
        }
        stringBuilder.append(line + "\n");

      }
      LOGGER.debug("Trigger progress output : {0}", stringBuilder.toString());
    } catch (Exception e) {
      LOGGER.error("Exception in executing the given command - {0}", e);
    }
    LOGGER.info("Trigger script completed for {0}", params.command().get(0));
    return stringBuilder;
  }

  /**
   * This function will use given directory to create zip file
   * 
   * @param directory - directory to zip
   * @param folderName - backup name
   */
  public static void zipDirectory(File directory, String folderName) {
    try {

      long sizeOfDirectory = FileUtils.sizeOfDirectory(directory);
      if (sizeOfDirectory != 0) {
        File finalFile = new File(
            CommonConstants.DCM_BACKUP_DIR + folderName + ".zip");
        ZipUtil.pack(directory, finalFile);
        LOGGER.debug("Backup directory compression successfull for : {0}", finalFile.getPath());
      } else {
        LOGGER.warn("Backup directory {0} size id zero", directory.getPath());
      }
    } catch (Exception e) {
      LOGGER.error("Exception in zip directory {0}", e);
    }


  }

  /**
   * This function will delete the given directory recursively
   * 
   * @param directory - directory to delete
   */
  public static void cleanup(File directory) {

    LOGGER.debug("Executing cleanup for : {0}", directory.getPath());
    try {
      FileUtils.deleteDirectory(directory);
      LOGGER.debug("Deleted directory : {0}", directory.getPath());
    } catch (IOException e) {
      LOGGER.error("Error in clean up folder {0}", e);
    }
  }

  /**
   * Builds an event fixed to module BACKUP, source type OTHERS and no source GUID, stamps it with
   * the current time in epoch milliseconds, and passes it to the ApplicationEventUtil singleton.
   */
  public static void raiseEvents(int userId, String messageId, String description,
      EventSeverity eventSeverity, EventCategory eventCategory) {

    ApplicationEventDetails event = new ApplicationEventDetails();
    Date date = new Date();
    event.setUserID(userId);
    event.setSeverity(eventSeverity);
    event.setDescription(description);
    event.setEventCategory(eventCategory);
    event.setModule(Module.BACKUP);
    event.setSourceType(SourceType.OTHERS);
    event.setSourceGuid(null);
    event.setEventOccurenceTime(date.getTime());
    event.setMessageId(messageId);
    ApplicationEventUtil.getInstance().raiseEvent(event);
  }

  /**
   * Fetches the repository bean from the Spring context at call time instead of through injection,
   * which lets a static method reach it. It returns "NA" when no event row exists for the id or
   * when the lookup throws. The do* helpers pass this result to MessageFormat; "NA" has no
   * placeholders, so any format arguments are dropped.
   */
  public static String getEventMessage(String messageId) {

    String message = "NA";
    try {
      AppEventsRepository appEventsRepository = (AppEventsRepository) SpringContextManager
          .getAppContext().getBean(AppEventsRepository.class);
      AppEvents event = appEventsRepository.findByMessageId(messageId);
      if (event != null) {
        message = event.getDescription();
      }
    } catch (Exception e) {
      LOGGER.error("Error during get Event message", e);
    }
    return message;
  }

  public static void doOnDemandInitiatedEvent(int userId) {
    String messageId = "SSMP-BKRS-1001";
    String messageDescription = getEventMessage(messageId);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.INFO,
        EventCategory.USER_ACTION_EVENT);


  }

  public static void doOnDemandSuccessEvent(int userId) {
    String messageId = "SSMP-BKRS-1002";
    String messageDescription = getEventMessage(messageId);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.INFO,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  public static void doOnDemandFailureEvent(int userId, String reason) {
    String messageId = "SSMP-BKRS-1003";
    // The reason is passed as format argument 0 of the stored template.
    String messageDescription = MessageFormat.format(getEventMessage(messageId), reason);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.ERROR,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  public static void doScheduledEvent(int userId, String backupName, String type) {
    String messageId = "SSMP-BKRS-1004";
    // backupName and type are format arguments 0 and 1.
    String messageDescription = MessageFormat.format(getEventMessage(messageId), backupName, type);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.INFO,
        EventCategory.USER_ACTION_EVENT);
  }

  public static void doFailureScheduleEvent(int userId, String backupName) {
    String failedMessageId = "SSMP-BKRS-1008";
    // The second format argument is a fixed text rather than a caller-supplied reason.
    String failedMessageDescription =
        MessageFormat.format(getEventMessage(failedMessageId), backupName, "due to async service.");
    raiseEvents(userId, failedMessageId, failedMessageDescription, EventSeverity.ERROR,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  public static void doScheduledInitiatedEvent(int userId, String backupName) {
    String messageId = "SSMP-BKRS-1005";
    String messageDescription = MessageFormat.format(getEventMessage(messageId), backupName);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.INFO,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  public static void doScheduledSuccessEvent(int userId, String backupName) {
    String messageId = "SSMP-BKRS-1006";
    String messageDescription = MessageFormat.format(getEventMessage(messageId), backupName);
    raiseEvents(userId, messageId, messageDescription, EventSeverity.INFO,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  public static void doScheduledFailureEvent(int userId, String backupName, String reason) {
    String messageId = "SSMP-BKRS-1007";
    // Name and reason are wrapped in brackets before formatting, e.g. backupName "nightly" and
    // reason "disk full" give "[Schedule: nightly]" and " [Reason: disk full]" as arguments 0 and
    // 1.
    String Description = "[Schedule: " + backupName + "]";
    String Reason = " [Reason: " + reason + "]";
    String failedMessageDescription = MessageFormat.format(getEventMessage(messageId), Description, Reason);
    raiseEvents(userId, messageId, failedMessageDescription, EventSeverity.ERROR,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }


  public static void doInsufficientSpaceEvent(String backupLocation, String backupName) {
    String messageId = "SSMP-BKRS-1009";
    String messageDescription =
        MessageFormat.format(getEventMessage(messageId), backupLocation, backupName);
    // User id 0 is passed because this event takes no user from its caller.
    raiseEvents(0, messageId, messageDescription, EventSeverity.ERROR,
        EventCategory.MANAGEMENT_SERVER_EVENT);
  }

  /**
   * This function will start the new docker container and will mount the given directory.
   * 
   * @param backupLocation - backup location to save the backup file.
   * @return ResponseEntity validation result
   */
  public static final ResponseEntity handleDockerValidation(String backupLocation,
      int validationType) {
    LOGGER.debug("Directory validation task started");
    // The container name is fixed to "validatebkcontainer". checkBackupLocationSpaceAvailablity
    // also hardcodes that name when it queries destination space.
    return handleBackupLocationValidation(backupLocation, "validatebkcontainer",
        validationType);
  }

  /**
   * This function will start temp container to validate backup location
   * 
   * @param backupLocation
   * @param containerName
   * @return boolean isDockerContainerStarted
   */
  public static boolean startTempContainer(String backupLocation, String containerName) {

    LOGGER.info("Going to start a temp container...");

    boolean isContainerStarted = false;
    String validateScript = CommonConstants.DCM_BIN_DIR.concat(CommonConstants.VALIDATE_SCRIPT);
    String killScript = CommonConstants.DCM_BIN_DIR.concat(CommonConstants.KILL_SCRIPT);

    try {
      String[] validateArguments = new String[] {validateScript, backupLocation, containerName};

      ProcessBuilder processBuilder = new ProcessBuilder(validateArguments);
      LOGGER.info("Going to mount the given directory {0}", backupLocation);

      // Only the error stream of the launched process is read here. It is passed to a background
      // thread so its lines reach the log while this thread continues.
      final InputStream stream = processBuilder.start().getErrorStream();
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.submit(new Runnable() {
        @Override
        public void run() {
          try {
            BufferedReader br = new BufferedReader(new InputStreamReader(stream));
            while (true) {
              String errorLine = br.readLine();
              if (errorLine == null) {
                LOGGER.info("Going to break out of error stream thread!!!.");
                return;
              }
              LOGGER.error(errorLine);
            }
          } catch (Exception e) {
            LOGGER.error("Error in reading error stream from container.", e);
          }
        }
      });

      // Wait for the mount process to complete
      LOGGER.info("Starting wait time 2 seconds");
      // The fixed two-second pause gives the container time to start before its id is queried. If
      // it starts later, the query returns nothing and the location is reported invalid.
      TimeUnit.SECONDS.sleep(2);
      LOGGER.info("Wait time completed");

      // Querying the temp container id through the kill script without killing it
      String[] getContainerIdargs = new String[] {killScript, containerName, "false"};
      ProcessBuilder getContainerIdBuilderArgs = new ProcessBuilder(getContainerIdargs);
      // Flag "false" makes the kill script return the id without stopping the container.
      // killDockerContainer passes "true" to stop it.
      StringBuilder containerOutputBuilder = BackupUtility.triggerScript(getContainerIdBuilderArgs);
      LOGGER.info("Temp container ID for container: {0} is= {1}", containerName,
          containerOutputBuilder.toString());

      // A non-empty output means the container id was returned, so the container started.
      if (!containerOutputBuilder.toString().isEmpty()) {
        LOGGER.info("The given directory {0} is valid.", backupLocation);
        isContainerStarted = true;
      }

    } catch (Exception e) {
      LOGGER.error("startTempContainer failed due to ", e);
    }
    return isContainerStarted;
  }

  /**
   * This function is using docker utility to validate the given directory.
   * <p>
   * It will check write permission and the required space for the temp and the destination
   * location and will return result upon completion
   * </p>
   * 
   * @param backupLocation
   * @return ResponseEntity validation result
   */
  public static ResponseEntity handleBackupLocationValidation(String backupLocation,
      String containerName, int validationType) {

    // validationType 1 only checks that the location can be mounted and returns success. Any other
    // value goes on to the write check and then the space check. When write access is denied, 2
    // selects the schedule response code and 3 the on-demand one; for any other value the response
    // stays null.
    ResponseEntity response = null;

    try {
      boolean isTempcontainerStarted = startTempContainer(backupLocation, containerName);

      if (isTempcontainerStarted) {

        LOGGER.info("Validate location: The given directory {0} is valid.", backupLocation);

        if (validationType != 1) {
          // write check
          if (checkWritePermission(containerName, backupLocation)) {

            // space check
            response = checkBackupLocationSpaceAvailablity(backupLocation, containerName,
                validationType);
          } else {
            if (validationType == 2) {
              response = new ResponseEntity(
                  ResponseCodes.SCHEDULE_WRITE_PERMISSION_DENIED.getResponse(),
                  HttpStatus.NOT_ACCEPTABLE);
            }
            if (validationType == 3) {
              response = new ResponseEntity(
                  ResponseCodes.WRITE_PERMISSION_DENIED.getResponse(),
                  HttpStatus.NOT_ACCEPTABLE);
            }
          }
        } else {
          response = new ResponseEntity(
              ResponseCodes.VALIDATE_LOCATION_SUCCESS.getResponse(), HttpStatus.OK);
        }

        // Runs whenever the temp container started, whatever the outcome of the checks, so the
        // next validation can reuse the same container name.
        killDockerContainer(containerName);
      } else {
        // A container that did not start is reported with the same FORBIDDEN invalid-directory
        // response used for bad characters.
        response = new ResponseEntity(
            ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(), HttpStatus.FORBIDDEN);
      }
    } catch (Exception e) {
      LOGGER.error("handleBackupLocationValidation failed due to ", e);
      response = new ResponseEntity(
          ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(), HttpStatus.FORBIDDEN);
    }
    return response;
  }

  /**
   * This function will check the required backup location space with destination and temp location.
   * 
   * @param backupLocation
   * @param containerName
   * @return ResponseEntity checkResponseStatus
   */
  private static ResponseEntity checkBackupLocationSpaceAvailablity(String backupLocation,
      String containerName, int validationType) {

    // All sizes are compared in MB. The data-size script reports the backup size, the temp
    // directory must hold twice that, and the destination must hold it once. Both comparisons are
    // strict, so equal space fails. Non-numeric script output throws NumberFormatException, which
    // ends in the FAILURE response with status 500.
    ResponseEntity response = null;
    String checkDataSizeScript =
        CommonConstants.DCM_BIN_DIR.concat(CommonConstants.CHECK_DATA_SIZE_SCRIPT);
    String checkBackupLocationSizeScript = CommonConstants.DCM_BIN_DIR
        .concat(CommonConstants.CHECK_BACKUP_LOCATION_SPACE_SCRIPT);

    try {

      // Validating temp location space
      String[] checkDataSizeArgs = new String[] {checkDataSizeScript};
      ProcessBuilder checkDataSizeProcessBuilder = new ProcessBuilder(checkDataSizeArgs);
      LOGGER.info("Going to calculate temp location, destination location and data size.");

      StringBuilder dataSizeBuilder = BackupUtility.triggerScript(checkDataSizeProcessBuilder);
      // Only the first output line is parsed as the size in MB.
      String dataSize = dataSizeBuilder.toString().split("\n")[0];
      LOGGER.info("Approximate backup data size is {0} Mb.", dataSize);
      // The temp requirement doubles the data size, e.g. "500" gives 1000 MB.
      long backupDataSizeForTempLocation = Long.parseLong(dataSize) * 2;
      File tempDirectory = new File(CommonConstants.DCM_BACKUP_DIR);
      // getFreeSpace returns bytes, and two divisions by 1024 convert to whole MB, e.g. 2147483648
      // bytes become 2048 MB. It returns 0 for a path that does not exist, which fails the check
      // below.
      long tempDirectoryAvailableSpace = tempDirectory.getFreeSpace() / 1024 / 1024;
      LOGGER.info(
          "Available space in temp location is {0} MB. And required space in temp location ({1} * 2) is {2} MB",
          tempDirectoryAvailableSpace, dataSize, backupDataSizeForTempLocation);

      if (tempDirectoryAvailableSpace > backupDataSizeForTempLocation) {

        // Checking backup location disk space
        String[] args = {checkBackupLocationSizeScript, "validatebkcontainer"};
        // Queries the space of the mount inside the fixed "validatebkcontainer" container, not the
        // containerName parameter.
        ProcessBuilder processBuilderArgs = new ProcessBuilder(args);
        StringBuilder builderOutput = BackupUtility.triggerScript(processBuilderArgs);
        String availableSpace = builderOutput.toString().split("\n")[0];

        long backupDataSizeForDestination = Long.parseLong(dataSize);
        long backupLocationSpace = Long.parseLong(availableSpace);
        LOGGER.info(
            "Available space in destination location is {0} MB. And required space in destination location is {1} MB",
            backupLocationSpace, backupDataSizeForDestination);

        // Example: destination 800 MB against data 500 MB passes; 500 against 500 does not.
        if (backupLocationSpace > backupDataSizeForDestination) {
          response = new ResponseEntity(
              ResponseCodes.VALIDATE_LOCATION_SUCCESS.getResponse(), HttpStatus.OK);

        } else {
          // Integer division rounds down, e.g. 2500 MB gives "2 GB", while exactly 1024 stays
          // "1024 MB".
          String size = backupDataSizeForDestination > 1024
              ? backupDataSizeForDestination / 1024 + " GB"
              : backupDataSizeForDestination + " MB";
          if (validationType == 2) {
            // The message is set on the shared constant before getResponse reads it, so the
            // response carries the computed size.
            ResponseCodes.SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE
                .setResponseMessage("Failed to save schedule. Not enough disk space to store backup. At least "
                    + size + " is required.");
            response = new ResponseEntity(
                ResponseCodes.SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE.getResponse(),
                HttpStatus.INSUFFICIENT_STORAGE);
          }
          if (validationType == 3) {
            ResponseCodes.INSUFFICIENT_DIRECTORY_SPACE
                .setResponseMessage("Backup failed. Not enough disk space to store backup. At least "
                    + size + " is required.");
            response = new ResponseEntity(
                ResponseCodes.INSUFFICIENT_DIRECTORY_SPACE.getResponse(),
                HttpStatus.INSUFFICIENT_STORAGE);
          }
        }

      } else {
        // Uses the doubled temp requirement, e.g. 1500 MB of data needs 3000 MB, reported as "2
        // GB".
        String size = backupDataSizeForTempLocation > 1024
            ? backupDataSizeForTempLocation / 1024 + " GB"
            : backupDataSizeForTempLocation + " MB";
        if (validationType == 2) {
          ResponseCodes.SCHEDULE_INSUFFICIENT_TEMP_DIRECTORY_SPACE
              .setResponseMessage("Failed to save schedule. Not enough disk space to process. At least "
                  + size + " is required.");
          response = new ResponseEntity(
              ResponseCodes.SCHEDULE_INSUFFICIENT_TEMP_DIRECTORY_SPACE.getResponse(),
              HttpStatus.INSUFFICIENT_STORAGE);
        }
        if (validationType == 3) {
          ResponseCodes.INSUFFICIENT_TEMP_DIRECTORY_SPACE
              .setResponseMessage("Backup failed. Not enough disk space to process. At least " + size
                  + " is required.");
          response = new ResponseEntity(
              ResponseCodes.INSUFFICIENT_TEMP_DIRECTORY_SPACE.getResponse(),
              HttpStatus.INSUFFICIENT_STORAGE);
        }
      }

    } catch (Exception e) {
      LOGGER.error("checkBackupLocationSpaceAvailablity failed due to ", e);
      response =
          new ResponseEntity(ResponseCodes.FAILURE.getResponse(), HttpStatus.INTERNAL_SERVER_ERROR);
    }
    return response;
  }


  /**
   * This function will kill the docker container
   */
  public static void killDockerContainer(String containerName) {

    // Flag "true" tells the kill script to stop the container. The script output is discarded, and
    // failures are only logged.
    String killDockerScript = CommonConstants.DCM_BIN_DIR.concat(CommonConstants.KILL_SCRIPT);

    try {

      String[] killArguments =
          new String[] {killDockerScript, containerName, "true"};
      ProcessBuilder processBuilder = new ProcessBuilder(killArguments);
      BackupUtility.triggerScript(processBuilder);
      LOGGER.info("Docker container kill completed");

    } catch (Exception e) {
      LOGGER.error("killDocker failed due to ", e);
    }

  }

  /**
   * This function will copy the given file using the docker container.
   */
  public static void copyFileUsingDockerContainer(String backupZipFileName, String containerName) {

    // Passes the zip file name and container name to the copy script. The completion message is
    // logged whatever the script printed, because triggerScript catches its own failures.
    String copyScript = CommonConstants.DCM_BIN_DIR.concat(CommonConstants.COPY_SCRIPT);

    String[] copyArguments = new String[] {copyScript, backupZipFileName, containerName};

    try {
      ProcessBuilder processBuilder = new ProcessBuilder(copyArguments);

      StringBuilder response = BackupUtility.triggerScript(processBuilder);

      LOGGER.info("RESPONSE from copy operation: {0}", response.toString());
      LOGGER.info("Copying file - {0} has been completed successfully.", backupZipFileName);

    } catch (Exception e) {
      LOGGER.error("HandleDockerCopy failed due to ", e);
    }
  }

  /**
   * This function will handle exception thrown by restTemplate
   * 
   * @param e - exception to handle
   */
  public static ResponseEntity handleRestException(Exception e) {

    LOGGER.error("Error occurs while invoking service through rest template message. {0}",
        e.getMessage());
    String messageBody = null;
    HttpStatus statusCode = HttpStatus.INTERNAL_SERVER_ERROR;

    // More specific types must be tested first. HttpClientErrorException is a subtype of
    // HttpStatusCodeException, so it must be checked before it.
    if (e instanceof UniqueKeyConflictException) {

      LOGGER.debug(" Unique key error");
      statusCode = HttpStatus.CONFLICT;
      messageBody = e.getMessage();

    } else if (e instanceof HttpClientErrorException) {

      HttpClientErrorException hc = (HttpClientErrorException) e;
      messageBody = hc.getResponseBodyAsString();
      statusCode = hc.getStatusCode();

    } else if (e instanceof HttpStatusCodeException) {

      HttpStatusCodeException httpEx = (HttpStatusCodeException) e;
      statusCode = httpEx.getStatusCode();
      messageBody = httpEx.getResponseBodyAsString();

    } else if (e instanceof ResourceAccessException) {

      // ResourceAccessException covers I/O failures reaching the service, such as connection
      // refused, and is mapped to 504.
      statusCode = HttpStatus.GATEWAY_TIMEOUT;
      messageBody = e.getMessage();

    } else {

      messageBody = e.getMessage();
    }

    String responseCode = ResponseCodes.FAILURE.getResponseCode();
    String responseMessage = "Failed due to internal server error";

    if (messageBody != null && messageBody.contains("<ResponseCode>")) {

      // Takes the text between the tags, e.g. a body holding ResponseCode X and ResponseMessage Y
      // gives code "X" and message "Y".
      responseCode = messageBody.split("<ResponseCode>")[1].split("</ResponseCode>")[0];
      responseMessage =
          messageBody.split("<ResponseMessage>")[1].split("</ResponseMessage>")[0];
    }

    LOGGER.info("Response message from middleware is : {0}", responseMessage);

    ResponseEntity resultResponse = null;

    if (statusCode == HttpStatus.INSUFFICIENT_STORAGE) {
      if (ResponseCodes.INSUFFICIENT_DIRECTORY_SPACE.getResponseCode().equals(responseCode)) {

        // The middleware's message is copied into the shared constant, so the 507 response shows
        // the remote text. The 406 branches below keep the constants' own messages.
        ResponseCodes.INSUFFICIENT_DIRECTORY_SPACE.setResponseMessage(responseMessage);
        resultResponse = new ResponseEntity(
            ResponseCodes.INSUFFICIENT_DIRECTORY_SPACE.getResponse(), statusCode);

      } else if (ResponseCodes.SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE.getResponseCode()
          .equals(responseCode)) {

        ResponseCodes.SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE.setResponseMessage(responseMessage);
        resultResponse = new ResponseEntity(
            ResponseCodes.SCHEDULE_INSUFFICIENT_DIRECTORY_SPACE.getResponse(), statusCode);
      }
    } else if (statusCode == HttpStatus.NOT_ACCEPTABLE) {
      if (ResponseCodes.WRITE_PERMISSION_DENIED.getResponseCode().equals(responseCode)) {
        resultResponse = new ResponseEntity(
            ResponseCodes.WRITE_PERMISSION_DENIED.getResponse(), statusCode);
      } else if (ResponseCodes.SCHEDULE_WRITE_PERMISSION_DENIED.getResponseCode()
          .equals(responseCode)) {
        resultResponse = new ResponseEntity(
            ResponseCodes.SCHEDULE_WRITE_PERMISSION_DENIED.getResponse(), statusCode);
      }
    } else if (statusCode == HttpStatus.FORBIDDEN) {

      resultResponse = new ResponseEntity(
          ResponseCodes.INVALID_CHARACTERS_OR_DIRECTORY.getResponse(), statusCode);
    } else {

      // Every other status, including 409 from UniqueKeyConflictException, 404 or 504, becomes the
      // generic FAILURE response with status 500.
      resultResponse = new ResponseEntity(ResponseCodes.FAILURE.getResponse(),
          HttpStatus.INTERNAL_SERVER_ERROR);
    }

    return resultResponse;
  }
}

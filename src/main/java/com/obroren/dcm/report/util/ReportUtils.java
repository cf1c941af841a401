/*
 * Builds, submits and delivers report jobs for dashboard templates. A report request gets a dated
 * name, a sanitized output directory under the container's report root, and a POST of the template
 * to the report middleware with the run options as query parameters. Scheduled runs first rebuild
 * the full template from the database with its preferences and network scope, applying the sharing
 * and ownership rules. Delivery gathers the generated files for the requested formats and emails
 * them, zipping several files into a temporary folder that is deleted afterwards. The only shared
 * mutable state is the temp-folder counter used by the email path.
 */
package com.obroren.dcm.report.util;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.util.EmailSender;
import com.obroren.dcm.dashboard.shared.DashboardSharedConstants;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.dashboard.ReportOutputInfoMapper;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplate;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferences;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesScopeMapKey;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfo;
import com.obroren.dcm.domain.model.dashboard.ReportOutputInfoExample;
import com.obroren.dcm.domain.model.dashboard.TemplateOutputDetails;
import com.obroren.dcm.domain.model.event.EmailSetup;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.repositories.fault.EmailSettingsRepository;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustomImpl;
import com.obroren.dcm.exception.InternalServerErrorException;
import com.obroren.dcm.exception.NoDataFoundException;
import com.obroren.dcm.exception.UnAuthorizedException;
import com.obroren.dcm.report.model.response.ReportsMiddlewareResponse;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.template.Preference;
import com.obroren.swagger.model.template.Template;
import com.obroren.swagger.model.template.TemplatePreference;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.commons.io.FileUtils;
import org.postgresql.util.PGobject;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class ReportUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReportUtils.class);
    private static final String EXPORT_FORMAT_HTML = "HTML";
    private static final String EXPORT_FORMAT_PDF = "PDF";
    private static final String EXPORT_FORMAT_CSV = "CSV";
    /**
     * Base URL of the report middleware, read once from the environment when the class loads; the
     * request URL is built by appending a query string to it.
     */
    public static final String REPORT_END_POINT = System.getenv("REPORT_ENDPOINT");
    /**
     * Template id that marks a template which has never been saved; it selects the generated
     * "REPORT_" naming in the naming methods.
     */
    public static final int UNSAVED_TEMPLATE_ID = -1;
    /**
     * Shared pattern of year-month-day-hour-minute-second followed by an underscore and the zone
     * abbreviation; callers clone it through newDateFormat instead of formatting with it directly.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss_zzz");
    /**
     * Root for temporary email zip folders, computed at class load; DCM_CONTAINER_HOME must be set
     * by then, because concat is called on the value it returns.
     */
    private static final String EMAIl_ZIP_ATTACHMENT_DIR = System.getenv("DCM_CONTAINER_HOME").concat(File.separator).concat("temp").concat(File.separator).concat("report");
    private static final String EMAIl_ZIP_ATTACHMENT_FILE = "report.zip";
    /**
     * Number of numbered temp folders that getTempFolderName cycles through.
     */
    private static  int CONCURRENT_REPORTS_JOB = 3;
    /**
     * Last folder number handed out; starts at 0, so the first call returns "1".
     */
    private static int tempfolderName = 0;

    /**
     * Computes the output directory, sends the template to the middleware and returns a response
     * holding the middleware's reply and the directory path. Failures are logged rather than
     * thrown, so callers must check the contained status. If an exception occurs before the reply
     * arrives, the returned object has neither field set.
     */
    public static ReportsMiddlewareResponse prepareSubmitAndUpdateReportGeneration(String authorization, int userId, Template template,
                                          Boolean byScheduler, long scheduleTime, String emails, List<String> attachmentFormats, String reportTimeZoneId, String scheduleInfo ) {
        ReportsMiddlewareResponse reportResponse = new ReportsMiddlewareResponse();

        try {
            // A positive scheduleTime is the scheduled run time in epoch millis. Zero or a
            // negative value means the run uses the current time.
            Date reportRequestSubmissionTime = (scheduleTime > 0 ? new Date(scheduleTime) : new Date());
            // The directory name is computed before an unsaved template is renamed, so it always
            // comes from the "REPORT_" branch of constructOutputName in that case.
            String templateDirectoryName = constructOutputName(template.getId(), template.getName(), reportRequestSubmissionTime, reportTimeZoneId);
            LOGGER.info(" request submission time " + reportRequestSubmissionTime );
            //give an unsaved template a generated name
            int templateId = template.getId();
            if (templateId == UNSAVED_TEMPLATE_ID) {
                DateFormat dateFormat = newDateFormat();
                //if timeZone is not null , convert date to this timezone else consider the default
                if(null != reportTimeZoneId && !(reportTimeZoneId.isEmpty()) ) {
                    TimeZone timeZone = TimeZone.getTimeZone(reportTimeZoneId);
                    // The time zone is set on a formatter local to this call.
                    dateFormat.setTimeZone(timeZone);
                }
                String formattedDate = dateFormat.format(reportRequestSubmissionTime).toString();
                // Only the unsaved template's display name changes here. The name sent to the
                // middleware is REPORT_ followed by the zone-adjusted timestamp.
                String unsavedTemplateName = "REPORT_" + formattedDate;
                template.setName(unsavedTemplateName);
                LOGGER.info( "unsaved template name " + unsavedTemplateName );
            }

            // Sanitizing strips spaces and other characters outside the allowed set. For example,
            // a saved name "Weekly Load_<timestamp>" becomes "WeeklyLoad_<timestamp>".
            templateDirectoryName = sanitizeName(templateDirectoryName);
            String reportLocation = getReportTemplateDirectoryName(templateDirectoryName);
            // This check stops a name whose dots and slashes survive sanitizing, such as
            // "../other", from resolving outside the report root. It also stops an empty name,
            // which would resolve to the root itself.
            if (!isInsideReportDirectory(reportLocation)) {
                throw new IllegalArgumentException("Report location is outside the report directory: " + templateDirectoryName);
            }
            // After the call, the directory is checked for existence. If it is still missing,
            // outputFilePath stays null and the middleware receives the text "null" as
            // reportLocation.
            DashboardUtils.createWritableDirectory(reportLocation);
            File reportTemplateDirectory =  new File(reportLocation);
            String outputFilePath  = null;
            if(reportTemplateDirectory.exists()) {
                outputFilePath = reportTemplateDirectory.getAbsolutePath();
            }

            //set request param for preview purpose
            String previewValue = "false";
            StringBuilder attachmentFormatsBuilder = new StringBuilder();
            Map<String, String> uriVariables = new HashMap<>();
            // Each format adds its own repeated parameter. For example, [PDF, CSV] becomes
            // "&attachmentFormats=PDF&attachmentFormats=CSV" in the request. A null list adds nothing.
            if(null != attachmentFormats) {
               for(String format : attachmentFormats) {
                   // Keys are numbered by the map's current size. Because the formats are added
                   // before any other variable, they get keys attachmentFormat0, attachmentFormat1
                   // and so on, with no collisions.
                   String formatKey = "attachmentFormat" + uriVariables.size();
                   attachmentFormatsBuilder.append("&");
                   attachmentFormatsBuilder.append("attachmentFormats=");
                   attachmentFormatsBuilder.append("{").append(formatKey).append("}");
                   uriVariables.put(formatKey, String.valueOf(format));
               }
            }
            //Generate the Report output
            String reportEndPointWithRequestParam = String.format("%1$s?reportTimeZoneId={reportTimeZoneId}&reportLocation={reportLocation}&viewAsHtmlForPreview=%2$s&byScheduler=%3$s&scheduleTime=%4$s&emails={emails}%5$s&scheduleInfo={scheduleInfo}",
                                                                  REPORT_END_POINT, previewValue, byScheduler.toString(), reportRequestSubmissionTime.getTime(), attachmentFormatsBuilder.toString());
            // String.valueOf turns a null argument into the literal text "null". For a manual run,
            // that means emails and scheduleInfo are sent as "null".
            uriVariables.put("reportTimeZoneId", String.valueOf(reportTimeZoneId));
            uriVariables.put("reportLocation", String.valueOf(outputFilePath));
            uriVariables.put("emails", String.valueOf(emails));
            uriVariables.put("scheduleInfo", String.valueOf(scheduleInfo));

            LOGGER.info( " generate report url" + reportEndPointWithRequestParam );
            HttpHeaders httpHeaders = new HttpHeaders();
            // The middleware reads the caller's session string from the sessionId header and the
            // numeric user from the userId header.
            httpHeaders.set("sessionId", authorization);
            httpHeaders.set( "userId", String.valueOf(userId) );
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);

            HttpEntity<Template> request = new HttpEntity<Template>(template, httpHeaders);
            // The named bean is fetched from the Spring context on every call, because this class
            // is static and is not itself a managed bean.
            RestTemplate restTemplate = (RestTemplate) SpringContextManager.getAppContext().getBean("restTemplatePure");
            ResponseEntity responseEntity = restTemplate.exchange(reportEndPointWithRequestParam, HttpMethod.POST, request, String.class, uriVariables);
            HttpStatus  httpStatus = responseEntity.getStatusCode();
            LOGGER.debug("Middleware http status " + httpStatus.value());

            reportResponse.setMiddlewareResponseEntity(responseEntity);
            reportResponse.setReportLocation(reportLocation);

            // Only HTTP 200 counts as success. Any other status falls through to the error log,
            // and the same response object is still returned so the caller can inspect it.
            if (httpStatus.value() == HttpStatus.OK.value()) {
                return reportResponse;
            }
            LOGGER.error("Call to report middleware failed {0}", responseEntity.getBody());
        } catch (Exception e) {
            LOGGER.error("HandleGenerateReport failed {0}", e);
            return reportResponse;
        }
        return reportResponse;
    }

    /**
     * Runs a report immediately for the session's user, without emails, attachments or schedule
     * details. Because scheduleTime is 0, the run time is the current time.
     */
    public static void generateReportFromUser(String authorization, Template template, String reportTimeZoneId) {
        UserSessionDetailsInfo user = getUserFromSession(authorization);
        prepareSubmitAndUpdateReportGeneration(authorization, user.getUserId(), template, false, 0, null, null, reportTimeZoneId, null);
    }

    /**
     * Persists one output row through DashboardDbUtil and maps its integer result to a boolean.
     */
    public static boolean insertReportOutput(TemplateOutputDetails output) {
        int persisted = DashboardDbUtil.insertTemplateOutputDetails(output);
        if(persisted != -1) {
            return false;
        }
        return true;
    }

    /**
     * Assembles an output record in memory without saving it. The detailed status starts as an
     * empty string, and the caller decides whether to pass the result to insertReportOutput.
     */
    public static TemplateOutputDetails getReportOutput(int templateId, int userId, String outputName, String outputPath, String reportTimeZoneId, Date requestSubmissionDate) {
        TemplateOutputDetails outputDetails = new TemplateOutputDetails();
        outputDetails.setName(outputName);
        outputDetails.setTemplateId(templateId);
        outputDetails.setOutputFilePath(outputPath);
        outputDetails.setGeneratedBy(userId);
        outputDetails.setGeneratedTime(requestSubmissionDate);
        outputDetails.setDetailedStatus("");
        return outputDetails;
    }

    /**
     * Names a report run as template name plus timestamp. The template name is trimmed and each
     * run of whitespace becomes one space, so "  Weekly   Load " gives "Weekly Load_<timestamp>".
     * Unsaved or nameless templates give "REPORT_<timestamp>" with spaces turned into underscores.
     */
    public static String constructOutputName(int templateId, String templateName,Date generateReportRequestSubmissionTime, String reportTimeZoneId) {
        String name = "";
        DateFormat dateFormat = newDateFormat();

        //if timeZone is not null , convert date to this timezone else consider the default
        if(null != reportTimeZoneId && !(reportTimeZoneId.isEmpty()) ) {
            // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so a
            // mistyped zone still formats, but in GMT.
            TimeZone timeZone = TimeZone.getTimeZone(reportTimeZoneId);
            dateFormat.setTimeZone(timeZone);
        }

        if (templateId != UNSAVED_TEMPLATE_ID && templateName != null && !templateName.isEmpty()) {
            String formattedDate = dateFormat.format(generateReportRequestSubmissionTime).toString();
            formattedDate.replace(' ', '_');
            String sanitizedTemplateName = templateName.trim().replaceAll("\\s+", " ");
            LOGGER.debug("sanitized saved TemplateName {0}",sanitizedTemplateName);
            name = sanitizedTemplateName + "_" + formattedDate;
        } else {
            String formattedDate = dateFormat.format(generateReportRequestSubmissionTime).toString();
            name = "REPORT_" + formattedDate;
            name = name.replaceAll(" ","_");
        }
        return name;
    }

    /**
     * Returns "REPORT" for unsaved templates and for a null or empty name. Otherwise the given
     * name is returned unchanged.
     */
    public static String getTemplateName(int templateId, String templateName) {
        if (templateId == UNSAVED_TEMPLATE_ID || templateName == null || templateName.isEmpty()) {
            templateName = "REPORT";
        }
        return templateName;
    }

    /**
     * Variant that stamps the current time in the JVM default zone using a 12-hour clock with an
     * AM/PM marker. All spaces, including those between the time, the marker and the zone, become
     * underscores, so "Weekly Load" gives "Weekly_Load_<date-time>_PM_<zone>".
     */
    public static String constructOutputName(String templateName) {
        Date currentDate = new Date();
        String name = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss a zzz");
        if (templateName != null && !templateName.isEmpty()) {
            String formattedDate = dateFormat.format(currentDate).toString();
            formattedDate.replace(' ', '_');
            name = templateName.concat("_").concat(formattedDate);
            name = name.replaceAll(" ","_");
        } else {
            String formattedDate = dateFormat.format(currentDate).toString();
            name = "REPORT_" + formattedDate;
            name = name.replaceAll(" ","_");
        }
        return name;
    }

    /**
     * Joins the container home, the shared report path constant, a separator and the given name,
     * without normalising. An empty name therefore yields the report root with a trailing
     * separator, which isInsideReportDirectory uses as its base.
     */
    public static String getReportTemplateDirectoryName(String templateDirectoryName) {
        StringBuilder reportTemplateDirectory = new StringBuilder();
        reportTemplateDirectory = reportTemplateDirectory.
                append(System.getenv("DCM_CONTAINER_HOME")).
                append(DashboardSharedConstants.REPORT_GLOBAL_PATH).
                append(File.separator).
                append(templateDirectoryName);
        return reportTemplateDirectory.toString();
    }

    private static boolean isInsideReportDirectory(String location) {
        // Both paths are made absolute and normalised before comparing, so ".." segments are
        // resolved first. Path.startsWith compares whole name elements, so a sibling such as
        // "reports2" does not count as inside "reports".
        Path base = Paths.get(getReportTemplateDirectoryName("")).toAbsolutePath().normalize();
        Path target = Paths.get(location).toAbsolutePath().normalize();
        // Equality is excluded so that a run can never write directly into the report root.
        return target.startsWith(base) && !target.equals(base);
    }

    // Each call gets its own formatter, since SimpleDateFormat is not thread-safe.
    private static DateFormat newDateFormat() {
        // The clone keeps the shared pattern and zone but is a separate object, so setTimeZone on
        // it leaves DATE_FORMAT unchanged.
        return (DateFormat) DATE_FORMAT.clone();
    }

    /**
     * Rebuilds a complete template for report generation. For a shared template, the user's own
     * preferences win, with the creator's preferences as a fallback. A template that is not shared
     * is available only to its creator; anyone else gets UnAuthorizedException.
     */
    public static Template getTemplate(int userId, int templateId) {
        //reuse saved template methods
        Template template = getDashBoardTemplate(templateId);
        DashboardTemplatePreferences dashboardTemplatePreferences = null;
        if(template.getShared() == 1){
            if(DashboardDbUtil.isUserPreferenceAvailable(userId, templateId)) {
                // get user preference if available as it might have been updated by user. else get the template creator preference.
                dashboardTemplatePreferences = getDashBoardTemplatePreferences(userId, templateId);
            } else {
                // Template.createdBy holds the creator's user name (see getDashBoardTemplate), so
                // it is mapped back to a numeric id before the preferences are looked up.
                int templateCreatedBy = DashboardDbUtil.getUserID(template.getCreatedBy());
                dashboardTemplatePreferences = getDashBoardTemplatePreferences(templateCreatedBy, templateId);
            }
        } else {
            boolean isAuthorizedUser = isAuthorized(userId,templateId);
            if(isAuthorizedUser) {
                dashboardTemplatePreferences = getDashBoardTemplatePreferences(userId, templateId);
            } else {
                throw new UnAuthorizedException("Template is not shared, User not permitted to view the template details.");
            }
        }
        // The network scope is resolved for the requesting user, not the creator, even when the
        // creator's preferences were used.
        NetworkScope templateNetworkScope = getDashBoardTemplatePreferencesScopeMap(userId, dashboardTemplatePreferences.getId());
        PGobject dataObject = (PGobject) dashboardTemplatePreferences.getPreferences();
        TemplatePreference templatePreference = null;
        // The preferences column is stored as a PostgreSQL JSONB object and deserialised into the
        // Swagger model here.
        templatePreference = (TemplatePreference) DashboardUtils.convertFromJSONB(dataObject, new TypeReference<TemplatePreference>() {});

        //now set preferences and network scope
        Preference pref = new Preference();
        pref.setTemplatePreference(templatePreference);
        pref.setNetworkScope(templateNetworkScope);
        template.setPreferences(pref);
        return template;
    }

    /**
     * Copies a template row into the API model, converting JSONB tags to a list, the creator id to
     * a user name and the creation time to epoch millis. Every failure, including the
     * NoDataFoundException thrown for a missing id, is caught below and rethrown as
     * InternalServerErrorException.
     */
    public static Template getDashBoardTemplate(int templateId) {
        DashboardTemplate dashboardTemplate = null;
        Template template = null;
        try {
            boolean templateIdEntryFound = DashboardDbUtil.isTemplateEntryFound(templateId);
            if(!templateIdEntryFound) {
                throw new NoDataFoundException("No template entry found.");
            }

            dashboardTemplate = DashboardDbUtil.getDashboardTemplate(templateId);
            PGobject dataObject = (PGobject) dashboardTemplate.getTags();
            List<String> tags = (List<String>) DashboardUtils.convertFromJSONB(dataObject, new TypeReference<List<String>>() {});
            String username = DashboardDbUtil.getUserName(dashboardTemplate.getCreatedBy());

            template = new Template();
            template.setId(dashboardTemplate.getId());
            template.setName(dashboardTemplate.getName());
            template.setDescription(dashboardTemplate.getDescription());
            template.setCreatedBy(username);
            template.setCreationTime(dashboardTemplate.getCreationTime().getTime());
            template.setTemplateType(dashboardTemplate.getTemplateType());
            template.setShared((int)dashboardTemplate.getIsShared());
            template.setTags(tags);
            template.setIsSystem((int) dashboardTemplate.getIsSystem());
        }
        catch (Exception e) {
            LOGGER.error("Exception in DashboardRestServiceHelper - getTemplate {0}", e);
            throw new InternalServerErrorException("Error while querying data from DB.");
        }
        return template;
    }

    /**
     * Returns every preference row stored for the template. Any database failure becomes a checked
     * Exception with a fixed message.
     */
    public static List<DashboardTemplatePreferences>  getDashBoardTemplatePreferences(int templateId) throws Exception {
        List<DashboardTemplatePreferences> dashboardTemplatePreferences = null;
        try{
            dashboardTemplatePreferences = DashboardDbUtil.getDashBoardTemplatePreference(templateId);
        } catch(Exception e) {
            throw new Exception("Error while querying data from DB.");
        }
        return dashboardTemplatePreferences;
    }

    /**
     * Returns one user's preference row for a template and turns any database failure into
     * InternalServerErrorException.
     */
    public static DashboardTemplatePreferences  getDashBoardTemplatePreferences(int userId, int templateId) {
        //This method will get called in report generation as well.
        DashboardTemplatePreferences dashboardTemplatePreferences = null;
        try{
            dashboardTemplatePreferences = DashboardDbUtil.getDashBoardTemplatePreference(userId, templateId);
        } catch(Exception e) {
            throw new InternalServerErrorException("Error while querying data from DB.");
        }
        return dashboardTemplatePreferences;
    }

    /**
     * Looks up which network scope a preference row points to, then asks NetworkScopeService to
     * resolve that scope for the user. A missing mapping row raises NoDataFoundException, which
     * the catch below turns into InternalServerErrorException like every other failure.
     */
    public static NetworkScope getDashBoardTemplatePreferencesScopeMap(int userId, int templatePreferenceId) {
        NetworkScope templateNetworkScope = null;
        try
        {
            DashboardTemplatePreferencesScopeMapKey dashboardTemplatePreferencesScopeMapKey = DashboardDbUtil.getDashboardTemplatePreferencesScopeMapKey(templatePreferenceId);
            if(dashboardTemplatePreferencesScopeMapKey == null) {
                throw new NoDataFoundException("Error while querying data for DashboardTemplatePreferencesScopeMapKey from DB.No entry found");
            }
            NetworkScopeKey networkScopeKey = new NetworkScopeKey(dashboardTemplatePreferencesScopeMapKey.getNetworkScopeId(), dashboardTemplatePreferencesScopeMapKey.getNetworkScopeTypeId());
            NetworkScopeService nsService = SpringContextManager.getAppContext().getBean(NetworkScopeService.class);
            templateNetworkScope = nsService.getNetworkScope(userId, networkScopeKey);
        } catch(Exception e) {
            LOGGER.error( "getDashBoardTemplatePreferencesScopeMap :: failed to fetch networkscope {0}" , e);
            throw new InternalServerErrorException("Error while querying data from DB.");
        }
        return templateNetworkScope;
    }

    /**
     * Grants access only when the user is the template's creator. It compares numeric ids taken
     * directly from the template row.
     */
    public static boolean isAuthorized(int userId, int templateId) {
        if(userId != getCreatedBy(templateId)) {
            return false;
        }
        return true;
    }

    public static int getCreatedBy(int templateId) {
        DashboardTemplate dashboardtemplate = DashboardDbUtil.getDashboardTemplate(templateId);
        return dashboardtemplate.getCreatedBy();
    }

    /**
     * Returns epoch millis for the date, or for the current moment when the date is null. The
     * Calendar round trip does not change the instant.
     */
    public static final long convertDateToTimestamp(Date date){
        Calendar calendar = Calendar.getInstance();
        if(date == null ) {
          date = new Date();
        }
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }

    /**
     * Reads the email server settings row with id 1; sendEmail treats a null result as "not
     * configured".
     */
    public static EmailSetup getEmailSettings()
    {
        EmailSettingsRepository emailSettingsRepository = SpringContextManager.getAppContext().getBean(EmailSettingsRepository.class);
        return emailSettingsRepository.findOne(1);
    }

    /**
     * Decrypts the stored SMTP password. A null or empty password, or any decryption failure,
     * results in null, with the failure logged; no exception reaches the caller.
     */
    private static String getDecryptedPassword(String  password) {
        String decryptedPasswd = null;
        if(password != null && !password.isEmpty()) {
            try {
                decryptedPasswd = CryptoUtil.decrypt(password.toString());
            } catch (NoSuchAlgorithmException e) {
                LOGGER.error("SMTP Password decryption fails. NoSuchAlgorithmException: " + e);
            } catch (NoSuchPaddingException e) {
                LOGGER.error("SMTP Password decryption fails. NoSuchPaddingException: " + e);
            } catch (InvalidKeyException e) {
                LOGGER.error("SMTP Password decryption fails. InvalidKeyException: " + e);
            } catch (IllegalBlockSizeException e) {
                LOGGER.error("SMTP Password decryption fails. IllegalBlockSizeException: " + e);
            } catch (BadPaddingException e) {
                LOGGER.error("SMTP Password decryption fails. BadPaddingException: " + e);
            } catch (Exception e) {
                LOGGER.error("SMTP Password decryption Fails : " + e);
            }
        }
        return decryptedPasswd;
    }

    /**
     * Entry point for scheduled runs. It loads the template for the user, submits it with the
     * scheduled start time and recipients, and returns true only when the middleware answers HTTP
     * 200. Every exception is logged and reported as false.
     */
    public static boolean generateReportFromSchedule(String authorization, int userId, int templateId,
                                                     String emails, List<String> attachmentFormatList, long startDateTime, String reportTimeZoneId, String scheduleInfo) {
        boolean jobStatus = false;
        try {
            Template template = getTemplate(userId, templateId);
            LOGGER.info(" start time" + startDateTime );
            ReportsMiddlewareResponse reportResponse = prepareSubmitAndUpdateReportGeneration(authorization, userId, template, true, startDateTime, emails, attachmentFormatList, reportTimeZoneId, scheduleInfo);

            ResponseEntity responseEntity = reportResponse.getMiddlewareResponseEntity();
            int reportResponseStatus = responseEntity.getStatusCode().value();

            if (reportResponseStatus != HttpStatus.OK.value()) {
                return jobStatus;
            }
            jobStatus = true;
        } catch (Exception e) {
            LOGGER.error("HandleScheduledReport failed ", e, e);
            return jobStatus;
        } finally {
            LOGGER.info("Exiting handleScheduledReport");
        }
        return jobStatus;
    }

    public static String createEmailBody(String templateName, long startDateTime) {
        StringBuilder emailBody = new StringBuilder();
        // Date.toString renders the start time in the JVM default zone, not in the report's zone.
        Date startDate = new Date(startDateTime);
        emailBody.append("Report ").append(templateName).append(" for the period ").append(startDate).append(" has been generated and attached with this mail.");
        return emailBody.toString();
    }

    /**
     * Recursively collects absolute paths of all non-zip files under the directory, including
     * files in subdirectories. Callers pass an existing directory, because listFiles returns null
     * for anything else.
     */
    public static List<String> addDirectoryTree (String directoryName) {
        File directory = new File(directoryName);
        List<String>  fileNames = new ArrayList<>();
        File[] fList = directory.listFiles();
        for (File file : fList) {
            if (file.isFile()) {
                if(!file.getName().endsWith(".zip"))// leave zip files out of the attachments
                    fileNames.add(file.getAbsolutePath());
            } else if (file.isDirectory()) {
                fileNames.addAll(addDirectoryTree(file.getAbsolutePath()));
            }
        }
        return fileNames;
    }

    /**
     * Maps each requested format to files in the report directory. HTML and PDF give report.html
     * and report.pdf; CSV gives every non-zip file under the CSV subfolder. Missing files are
     * logged and skipped, unknown formats are ignored, and an empty location yields an empty list.
     */
    public static List<String> addReportAttachmentFiles(List<String> attachmentFormatList, String reportLocation) {
        List<String> attachmentFileNames = new ArrayList<>();
        if (!reportLocation.isEmpty()) {
            for (String attachmentFormat : attachmentFormatList) {
                switch (attachmentFormat) {
                    case "HTML":
                        String html = "report.html";
                        String reportHtmlLocation = String.format("%1$s%2$s%3$s", reportLocation, File.separator, "report.html");
                        File reportHtml = new File(reportHtmlLocation);
                        if (reportHtml.exists()) {
                            attachmentFileNames.add(reportHtml.getAbsolutePath());
                        } else {
                            LOGGER.error("Attachment report.html not found during scheduling");
                        }
                        break;
                    case "PDF":
                        String pdf = "report.pdf";
                        String reportPdfLocation = String.format("%1$s%2$s%3$s", reportLocation, File.separator, "report.pdf");
                        File reportPdf = new File(reportPdfLocation);
                        if (reportPdf.exists()) {
                            attachmentFileNames.add(reportPdf.getAbsolutePath());
                        } else {
                            LOGGER.error("Attachment report.pdf not found during scheduling");
                        }
                        break;
                    case "CSV":
                        String reportTemplateCsvDirectoryName = String.format("%1$s%2$s%3$s", reportLocation, File.separator, "CSV");
                        File reportTemplateCsvDirectory = new File(reportTemplateCsvDirectoryName);
                        if (reportTemplateCsvDirectory.exists()) {
                            List<String> fileNames = addDirectoryTree(reportTemplateCsvDirectoryName);
                            attachmentFileNames.addAll(fileNames);
                        } else {
                            LOGGER.error("Attachments not found in " + reportTemplateCsvDirectoryName + " during scheduling");
                        }
                        break;
                }
            }
        }
        return attachmentFileNames;
    }

    /**
     * Sends one email through EmailSender. It returns quietly if settings are missing or disabled
     * and logs, rather than throws, any send failure. The emails argument must not be null,
     * because it is read before the try block.
     */
    public static void sendEmail (EmailSetup emailSetup, String emails, String emailMessageBody, String subject, List<String> attachmentFileNames) {
        if (emailSetup == null) {
            LOGGER.error("EmailServerSetup is not configured.");
            return;
        }

        // A status of 0 means email is switched off in the settings.
        if (emailSetup.getStatus() == 0) {
            LOGGER.error("EmailServerSetup configuration is not enabled.");
            return;
        }

        String smtpServer = emailSetup.getServerName();
        String userName = emailSetup.getUserName();
        boolean isSSLEnabled = emailSetup.getSslEnabled() == (short)1;
        boolean isTLSEnabled = emailSetup.getTlsEnabled() == (short)1;
        int portNumber = emailSetup.getSmtpPort();
        String smtpPortNumber = Integer.toString(portNumber);
        String replyEmailAddress = emailSetup.getReplyAddress();
        String recipients = emails;
        // Recipients may be separated by semicolons; they are converted to commas, so "a;b" is
        // passed on as "a,b".
        if(recipients.contains(";")) {
            recipients = recipients.replaceAll(";", ",");
        }
        String decryptedPasswd = getDecryptedPassword(emailSetup.getPassword());
        String zipFileDir = null;
        try {
            // several attachments are sent as a single zip file
            if(attachmentFileNames.size() > 1) {
                zipFileDir = EMAIl_ZIP_ATTACHMENT_DIR + File.separator + getTempFolderName();
                createDirectory(zipFileDir);
                String zipFilePath = zipFileDir + File.separator + EMAIl_ZIP_ATTACHMENT_FILE;
                zip(zipFilePath, attachmentFileNames);
                attachmentFileNames.clear();
                attachmentFileNames.add(zipFilePath);
            }
            if (isSSLEnabled) {
                // The SSL overload takes no TLS flag, so the TLS setting matters only when SSL is
                // off.
                EmailSender.send(smtpServer, isSSLEnabled, smtpPortNumber, userName, decryptedPasswd, replyEmailAddress, subject,
                                 emailMessageBody, attachmentFileNames, recipients, replyEmailAddress);
            } else {
                EmailSender.send(smtpServer, isSSLEnabled, isTLSEnabled, smtpPortNumber, userName, decryptedPasswd, replyEmailAddress, subject,
                                 emailMessageBody, attachmentFileNames, recipients, replyEmailAddress);
            }
        } catch (Exception exception) {
            LOGGER.error("Failed to send email smtpServer-{0} userName-{1} isSSLEnabled-{2} isTLSEnabled-{3} smtpPortNumber-{4} recipients-{5}",
                         exception, smtpServer, userName, isSSLEnabled, isTLSEnabled, smtpPortNumber, recipients);
        } finally {
            // zipFileDir is set only when a zip was made, so the numbered temp folder is removed
            // after every send attempt, whether it succeeded or failed.
            if(zipFileDir != null) {
                try {
                    FileUtils.deleteDirectory(new File(zipFileDir));
                    LOGGER.debug("Cleared report attachement zip temp directory {0}", zipFileDir);
                } catch (IOException e) {
                   LOGGER.error("Error deleting temp report directory {0}", e, zipFileDir);
                }
            }
        }
    }

    /**
     * createDirectories also creates missing parents and does nothing if the folder already
     * exists, so a reused temp folder number does not fail here.
     */
    private static void createDirectory(String dir) throws IOException{
        Path path = Paths.get(dir);
        // creates zip directory if not exists
        Files.createDirectories(path);
    }

    /**
     * Resolves the caller's session string to session details through the session repository bean.
     */
    public static UserSessionDetailsInfo getUserFromSession(String authorization){
        SessionRepositoryCustomImpl session = SpringContextManager.getAppContext().getBean(SessionRepositoryCustomImpl.class);
        return session.getSessionDetailsByWebSocketId(authorization);
    }

    /**
     * Deletes the tree depth-first, so children go before their parent. It stops and returns false
     * at the first entry that cannot be deleted, and entries already removed stay deleted.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            LOGGER.debug("Delete Dir length {0}" , children.length);
            for (int i=0; i<children.length; i++) {
                LOGGER.debug("Delete Iteration " + i + " {0}" ,children[i].toString());
                boolean success = deleteDirectory(children[i]);
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Keeps only ASCII letters, digits, dot, hyphen, underscore, forward slash, backslash and
     * colon, and drops everything else, including spaces. For example, "Q1 Sales#2" becomes
     * "Q1Sales2".
     */
    public static String sanitizeName(String name) {
        return name.replaceAll("[^a-zA-Z0-9\\.\\-_/\\\\:]","");
    }


    /**
     * Lists every report output row whose generatedBy column equals the user id.
     */
    public static List<ReportOutputInfo> getReportOutputs(int userId) {
        List<ReportOutputInfo> reports = new ArrayList<>();
        ReportOutputInfoMapper reportMapper = MapperConfig.getMapper(ReportOutputInfoMapper.class);
        ReportOutputInfoExample reportExample = new ReportOutputInfoExample();
        reportExample.createCriteria().andGeneratedByEqualTo(userId);
        reports = reportMapper.selectByExample(reportExample);
        return reports;
    }

    /**
     * Formats the instant in the given zone as month name, day, year, 24-hour time and zone
     * abbreviation. An unrecognised zone id formats in GMT, and a null millis fails when it is
     * unboxed.
     */
    public static final String getTimezonedDateTime(String reportTimeZoneId, Long millis){
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(reportTimeZoneId));
        calendar.setTimeInMillis(millis);
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss zzz");
        dateFormat.setTimeZone(TimeZone.getTimeZone(reportTimeZoneId));
        return dateFormat.format(new Date(millis));
    }


    /**
     * Writes each listed file into a new zip at the given path. IO failures are logged, not
     * thrown, so the email may still be sent with whatever was written.
     */
    public static final void zip(String zipFileName, List<String> fileAttachments){
        LOGGER.debug("email zip process started");
            try
            {
                FileOutputStream zipFile = new FileOutputStream(zipFileName);
                ZipOutputStream zipOutput = new ZipOutputStream(zipFile);
                for(String srcFile : fileAttachments){
                   File fileToZip = new File(srcFile);
                   FileInputStream fileStream = new FileInputStream(fileToZip);
                   // Entries use only the file's base name, so folder structure is flattened.
                   // ZipOutputStream rejects a repeated name with a ZipException, which is caught
                   // and logged below.
                   ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
                   zipOutput.putNextEntry(zipEntry);
                   byte[] bytes = new byte[1024];
                   int length;
                   // read returns -1 at end of stream, which ends the loop; a read of 0 bytes just
                   // writes nothing.
                   while((length = fileStream.read(bytes)) >= 0) {
                       zipOutput.write(bytes, 0, length);
                   }
                   fileStream.close();
                }
                zipOutput.close();
                zipFile.close();
            }catch(IOException ioException)
            {
                LOGGER.error("Error occcured during zip file creation", ioException);
            }
        LOGGER.debug("email zip process completed");
    }

    // cycles through a fixed number of temp folders, one per concurrent report job
    private synchronized static String getTempFolderName() {
        if ( tempfolderName < CONCURRENT_REPORTS_JOB) {
            tempfolderName++;
        }else {
            tempfolderName = 1;
        }
        return String.valueOf(tempfolderName);
    }
}

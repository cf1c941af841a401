/*
 * Runs the report utilities inside the full application context on a random port, with an Ignite
 * server node, a local report middleware server and, in one test, a GreenMail SMTP server as
 * hosts. Template data is put straight into the Ignite caches, then loaded back as an API
 * template, checked for access and submitted for generation, with the middleware server recording
 * each request it gets. The mail test puts e-mail settings into the cache and checks what reaches
 * the SMTP server. Class teardown removes the reports and temp directories under the container
 * home.
 */
package com.obroren.dcm.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.dashboard.common.model.TimeScopeTypeEnum;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplate;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferences;
import com.obroren.dcm.domain.model.dashboard.DashboardTemplatePreferencesScopeMapKey;
import com.obroren.dcm.domain.model.event.EmailSetup;
import com.obroren.dcm.domain.model.rbac.User;
import com.obroren.dcm.exception.UnAuthorizedException;
import com.obroren.dcm.report.util.ReportUtils;
import com.obroren.swagger.model.template.Template;
import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.apache.commons.io.FileUtils;
import org.apache.ignite.IgniteSpringBean;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.postgresql.util.PGobject;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.reportmiddleware.ReportMiddlewareStandIn;

/**
 * ReportUtils in the running program: a saved template loaded with its preferences and network scope (dashboard
 * caches and NetworkScopeService on the Ignite server node), report generation submitted to the report
 * middleware (its stand-in at REPORT_ENDPOINT), and the finished files e-mailed (GreenMail).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ReportUtilsTest {

    /**
     * new File throws on a null path, so DCM_CONTAINER_HOME must be set when the class loads.
     */
    private static final File HOME = new File(System.getenv("DCM_CONTAINER_HOME"));
    private static ReportMiddlewareStandIn middleware;

    @BeforeClass
    public static void startHosts() throws Exception {
        IgniteTestServer.start();
        middleware = new ReportMiddlewareStandIn();
        // Listens on the port of the REPORT_ENDPOINT URI; URI.getPort gives -1 when the value
        // names none.
        middleware.start(URI.create(System.getenv("REPORT_ENDPOINT")).getPort());
        // the report root is made up front (DashboardUtils.createWritableDirectory makes one level only)
        new File(HOME, "reports").mkdir();
    }

    @AfterClass
    public static void stopHosts() throws Exception {
        middleware.stop();
        FileUtils.deleteDirectory(new File(HOME, "reports"));
        FileUtils.deleteDirectory(new File(HOME, "temp"));
    }

    /**
     * Wraps JSON text as a Postgres jsonb value, the type the template's tags and preferences
     * fields take.
     */
    private static PGobject jsonb(String json) throws Exception {
        PGobject value = new PGobject();
        value.setType("jsonb");
        value.setValue(json);
        return value;
    }

    /**
     * Puts into the Ignite caches user 42, template 5 created by that user and not shared,
     * preferences 9 tying template 5 to user 42, and a network scope entry for preferences 9.
     */
    private static void seedTemplate() throws Exception {
        IgniteSpringBean ignite = ContextProvider.getBean(IgniteSpringBean.class);
        User user = new User();
        user.setId(42);
        user.setUserAlias("alice");
        ignite.cache("UserCache").put(42, user);
        DashboardTemplate template = new DashboardTemplate();
        template.setId(5);
        template.setName("Fabric health");
        template.setDescription("weekly");
        template.setCreatedBy(42);
        template.setCreationTime(new Date(1514764800000L));
        template.setTemplateType(1);
        // Not shared, which is why user 43 is refused in the test.
        template.setIsShared((short) 0);
        template.setIsSystem((short) 0);
        template.setTags(jsonb("[\"daily\",\"fabric\"]"));
        ignite.cache("DashboardTemplateCache").put(5, template);
        DashboardTemplatePreferences preferences = new DashboardTemplatePreferences();
        preferences.setId(9);
        preferences.setTemplateId(5);
        preferences.setUserId(42);
        // The ONEDAY id is read back as TimeScopeTypeEnum.ONEDAY in the test.
        preferences.setPreferences(jsonb("{\"timeScope\":{\"timeScopeType\":0,\"timeScopeId\":\"ONEDAY\"},\"csv\":true}"));
        ignite.cache("DashboardTemplatePreferencesCache").put(9, preferences);
        DashboardTemplatePreferencesScopeMapKey scope = new DashboardTemplatePreferencesScopeMapKey();
        scope.setTemplatePreferenceId(9);
        scope.setNetworkScopeId(-1);
        // The loaded template is expected to report this ALL scope type.
        scope.setNetworkScopeTypeId(NetworkScopeType.ALL.getId());
        ignite.cache("DashboardTemplatePreferencesScopeMapCache").put(9, scope);
    }

    @Test
    public void savedTemplateIsLoadedAndItsReportGeneratedByTheMiddleware() throws Exception {
        seedTemplate();
        Template template = ReportUtils.getTemplate(42, 5);
        assertEquals("Fabric health", template.getName());
        // The cache holds creator id 42, but the template reports the alias alice of that user
        // from UserCache.
        assertEquals("alice", template.getCreatedBy());
        // The jsonb tag array comes back as a list of strings in the same order.
        assertEquals(Arrays.asList("daily", "fabric"), template.getTags());
        assertEquals(TimeScopeTypeEnum.ONEDAY, template.getPreferences().getTemplatePreference().getTimeScope().getTimeScopeId());
        assertEquals(NetworkScopeType.ALL.getId(), template.getPreferences().getNetworkScope().getScopeType().getId());
        try {
            // User 43 is neither the creator nor covered by sharing, so loading the template
            // throws.
            ReportUtils.getTemplate(43, 5);
            fail("a template that is not shared is its creator's only");
        } catch (UnAuthorizedException expected) {
        }

        // Recipients go as one string split by ';' and formats as a list; for this seeded template
        // the call is expected to report success.
        assertTrue(ReportUtils.generateReportFromSchedule("session-1", 42, 5, "a@example.com;b@example.com",
                Arrays.asList("HTML", "CSV"), 1514764800000L, "UTC", "weekly"));
        // The middleware server keeps every request body it receives; the last one belongs to this
        // job.
        JsonNode generated = middleware.getRequests().get(middleware.getRequests().size() - 1);
        assertEquals("Fabric health", generated.path("template").asText());
        // asText turns numbers and booleans alike into text, so these checks hold whichever JSON
        // type the fields have.
        assertEquals("42", generated.path("userId").asText());
        assertEquals("true", generated.path("byScheduler").asText());
        String location = generated.path("reportLocation").asText();
        assertTrue(location.startsWith(new File(HOME, "reports").getAbsolutePath()));
        // Three formats are asked for, and two attachment paths are expected for this location.
        assertEquals(2, ReportUtils.addReportAttachmentFiles(Arrays.asList("HTML", "CSV", "PDF"), location).size());

        // an unknown template is a failed job, with nothing sent to the middleware
        int sent = middleware.getRequests().size();
        assertFalse(ReportUtils.generateReportFromSchedule("session-1", 42, 99, "a@example.com", Arrays.asList("HTML"), 0, "UTC", null));
        assertEquals(sent, middleware.getRequests().size());
    }

    @Test
    public void outputNameWithoutAZoneIsInTheDefaultZoneAfterOneWithAZone() throws Exception {
        Date time = new Date(1514764800000L);
        // The result is discarded; this call only has to come first, so the next one shows whether
        // a zone given here carries over into later calls.
        ReportUtils.constructOutputName(5, "Weekly", time, "Pacific/Chatham");
        assertEquals("Weekly_" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss_zzz").format(time),
                ReportUtils.constructOutputName(5, "Weekly", time, null));
    }

    @Test
    public void finishedReportFilesAreMailedZippedWhenMoreThanOne() throws Exception {
        // Port 0 is passed, and the port actually in use is read back from the running SMTP
        // server.
        GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
        try {
            EmailSetup setup = new EmailSetup();
            // Status 1 enables sending; the third mail switches it to 0 and must not arrive.
            setup.setStatus((short) 1);
            setup.setServerName("127.0.0.1");
            setup.setSmtpPort(smtp.getSmtp().getPort());
            setup.setSslEnabled((short) 0);
            setup.setTlsEnabled((short) 0);
            setup.setReplyAddress("reports@example.com");
            // getEmailSettings reads the settings back from this cache entry.
            ContextProvider.getBean(IgniteSpringBean.class).cache("EmailSettingsCache").put(1, setup);
            File dir = Files.createTempDirectory("report").toFile();
            File html = new File(dir, "report.html");
            File csv = new File(dir, "report.csv");
            Files.write(html.toPath(), "<html/>".getBytes(StandardCharsets.UTF_8));
            Files.write(csv.toPath(), "a,b".getBytes(StandardCharsets.UTF_8));

            // Two recipients and two files: each recipient gets one message, with the files zipped
            // into report.zip.
            ReportUtils.sendEmail(ReportUtils.getEmailSettings(), "a@example.com;b@example.com", "body", "Report",
                    new ArrayList<String>(Arrays.asList(html.getPath(), csv.getPath())));
            ReportUtils.sendEmail(ReportUtils.getEmailSettings(), "a@example.com", "body", "Single", new ArrayList<String>(Arrays.asList(html.getPath())));
            setup.setStatus((short) 0);
            // Sent with settings whose status is 0, so no message may reach the server.
            ReportUtils.sendEmail(setup, "a@example.com", "body", "Disabled", new ArrayList<String>(Arrays.asList(html.getPath())));

            MimeMessage[] received = smtp.getReceivedMessages();
            assertEquals(3, received.length); // two recipients of the first mail, one of the second
            for (MimeMessage mail : received) {
                // Part 0 is the body text and part 1 the attachment in each message received.
                String attachment = ((Multipart) mail.getContent()).getBodyPart(1).getFileName();
                assertEquals(mail.getSubject().equals("Report") ? "report.zip" : "report.html", attachment);
                assertNotEquals("Disabled", mail.getSubject());
                // The settings' reply address becomes each message's Reply-To.
                assertEquals("reports@example.com", mail.getReplyTo()[0].toString());
            }
            FileUtils.deleteDirectory(dir);
        } finally {
            // In finally so the SMTP port is released even when an assertion fails.
            smtp.stop();
        }
    }
}

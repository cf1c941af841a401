package com.obroren.dcm.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

public class EmailSenderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GreenMail smtp;

    @Before
    public void startSmtp() {
        // Port 0 lets the server take a free port, which the tests read back through
        // getSmtp().getPort() and pass to the sender as a string.
        smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        smtp.start();
    }

    @After
    public void stopSmtp() {
        smtp.stop();
    }

    @Test
    public void mailWithAttachmentReachesTheServer() throws Exception {
        File report = tmp.newFile("report.csv");
        Files.write(report.toPath(), "port,util\n1,40\n".getBytes());

        // This overload takes a single boolean, here false, and sends to the plain SMTP server;
        // the attachment list holds the temp file's absolute path.
        EmailSender.send("127.0.0.1", false, String.valueOf(smtp.getSmtp().getPort()), "dcm@example.com",
                "Daily report", "see attached", Collections.singletonList(report.getAbsolutePath()), "admin@example.com");

        // Waits up to 5000 ms for one message; false means nothing arrived in time, so the later
        // reads would have no message to check.
        assertTrue(smtp.waitForIncomingEmail(5000, 1));
        MimeMessage mail = smtp.getReceivedMessages()[0];
        assertEquals("Daily report", mail.getSubject());
        assertEquals("admin@example.com", mail.getAllRecipients()[0].toString());
        Multipart parts = (Multipart) mail.getContent();
        // Two parts are expected, the body text first and the attachment second, which is why the
        // file name is read from part 1.
        assertEquals(2, parts.getCount());
        assertEquals("report.csv", parts.getBodyPart(1).getFileName());
    }

    /**
     * The 20 s timeout fails the test instead of letting it hang if the SSL connection or delivery
     * never completes.
     */
    @Test(timeout = 20000)
    public void tlsAwareSendHonoursTheSslFlag() throws Exception {
        GreenMail smtps = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
        smtps.start();
        try {
            // The two-boolean overload with true first is sent to the SMTPS port, and the
            // attachment list is null, so only the subject is checked.
            EmailSender.send("127.0.0.1", true, false, String.valueOf(smtps.getSmtps().getPort()), "dcm@example.com",
                    "Over SSL", "sent over SSL", null, "admin@example.com");

            assertTrue(smtps.waitForIncomingEmail(5000, 1));
            assertEquals("Over SSL", smtps.getReceivedMessages()[0].getSubject());
        } finally {
            smtps.stop();
        }
    }

    @Test(expected = MessagingException.class)
    public void sslSendWithoutAPortTriesTheSslDefaultPort() throws Exception {
        // nothing listens on 127.0.0.1:465, so the send ends in a connection failure
        EmailSender.send("127.0.0.1", true, false, "dcm@example.com", "No port", "body", null, "admin@example.com");
    }
}

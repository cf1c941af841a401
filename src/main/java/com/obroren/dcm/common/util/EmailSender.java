/*
 * Sends email over SMTP through JavaMail: plain-text messages with file attachments, and HTML
 * messages that carry one inline image. Every public path builds a fresh Properties set (host, a
 * port with a per-mode default, SSL or STARTTLS settings and timeouts). It then opens a Session
 * that has an authenticator only when usable credentials are given, and passes a built MimeMessage
 * to Transport.send. When a send fails with an authentication error, the class probes the server
 * with an unauthenticated connect and, if that succeeds, resends without credentials; any other
 * failure is rethrown. The many overloads only fill in a null port or null credentials and forward
 * to the full-argument forms.
 */
package com.obroren.dcm.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Every member is static and the only fields are constants and the logger, so callers need no
 * setup and calls need no particular order.
 */
public class EmailSender {

    private static final Logger log = LoggerFactory.getLogger(EmailSender.class);

    /**
     * Standard SMTP ports used when smtpPort is null: 25 for plain SMTP, 465 for implicit SSL and
     * 587 for STARTTLS; getSmtpProperties and getProperties pick one from the SSL and TLS flags.
     */
    private static final String DEFAULT_SMTP_PORT = "25";
    private static final String DEFAULT_SMTP_SSL_PORT = "465";
    private static final String DEFAULT_SMTP_TLS_PORT = "587";

    private static final String SMTP_PROTOCOL = "smtp";
    private static final String SMTPS_PROTOCOL = "smtps";

    /**
     * JavaMail property keys written into the Properties that back each Session.
     */
    private static final String SMTP_SOCKET_PORT_FACTORY_PROPERTY = "mail.smtp.socketFactory.port";
    private static final String SMTP_PORT_PROPERTY = "mail.smtp.port";
    private static final String SMTP_HOST_PROPERTY = "mail.smtp.host";
    /**
     * JavaMail reads both timeouts as milliseconds, so a connect may take up to 10 seconds and
     * each socket read up to 10 minutes before it fails; the values are strings because they are
     * stored in Properties.
     */
    private static final String SMTP_CONNECTION_TIMEOUT_PROPERTY = "mail.smtp.connectiontimeout";
    private static final String CONNECTION_TIMEOUT_VALUE = "10000";
    private static final String SMTP_TIMEOUT_PROPERTY = "mail.smtp.timeout";
    private static final String TIMEOUT_VALUE = "600000";
    private static final String SMTP_PROTOCOL_PROPERTY = "mail.transport.protocol";
    private static final String SMTP_SOCKET_FACTORY_PROPERTY = "mail.smtp.socketFactory.class";
    /**
     * Fully qualified class name that JavaMail loads by name as its socket factory in the SSL and
     * STARTTLS settings, so that class must be on the classpath.
     */
    private static final String SOCKET_CLASS = "com.obroren.dcm.http.ssl.CustomSSLSocketFactory";
    private static final String SMTP_SSL_ENABLE_PROPERTY = "mail.smtp.ssl.enable";
    private static final String SMTP_TLS_ENABLE_PROPERTY = "mail.smtp.starttls.enable";
    private static final String SMTP_AUTH_PROPERTY = "mail.smtp.auth";
    /**
     * Flag values are stored as strings, matching how the other property values are stored.
     */
    private static final String TRUE = "true";
    private static final String FALSE = "false";

    /**
     * Plain or SSL send on an explicit port without credentials; the null username and password
     * make the full form build a Session with no authenticator.
     */
    public static void send(String mailServer, boolean isSSLEnabled, String smtpPort, String mailFrom, String subject, String message,
            List<String> attachments, String recipients) throws AddressException, MessagingException {
        send(mailServer, isSSLEnabled, smtpPort, null, null, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Port and credentials are both null, so the port falls back to 465 when isSSLEnabled is true,
     * otherwise to 25.
     */
    public static void send(String mailServer, boolean isSSLEnabled, String mailFrom, String subject, String message, List<String> attachments,
            String recipients) throws AddressException, MessagingException {
        send(mailServer, isSSLEnabled, null, null, null, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Authenticated plain or SSL send on the default port for the chosen mode.
     */
    public static void send(String mailServer, boolean isSSLEnabled, String username, String password, String mailFrom, String subject,
            String message, List<String> attachments, String recipients) throws AddressException, MessagingException {
        send(mailServer, isSSLEnabled, null, username, password, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * STARTTLS-capable send on an explicit port without credentials; if both flags are true,
     * getProperties applies the SSL settings and ignores TLS.
     */
    public static void send(String mailServer, boolean isSSLEnabled, boolean isTLSEnabled, String smtpPort, String mailFrom, String subject,
            String message, List<String> attachments, String recipients) throws AddressException, MessagingException {
        // This and the overloads below delegate to the TLS-aware send.
        send(mailServer, isSSLEnabled, isTLSEnabled, smtpPort, null, null, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * With a null port, getProperties chooses 465, 587 or 25 depending on which flag is checked
     * first and set.
     */
    public static void send(String mailServer, boolean isSSLEnabled, boolean isTLSEnabled, String mailFrom, String subject, String message, List<String> attachments,
            String recipients) throws AddressException, MessagingException {
        send(mailServer, isSSLEnabled, isTLSEnabled, null, null, null, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Authenticated STARTTLS-capable send on the default port.
     */
    public static void send(String mailServer, boolean isSSLEnabled, boolean isTLSEnabled, String username, String password, String mailFrom, String subject,
            String message, List<String> attachments, String recipients) throws AddressException, MessagingException {
        send(mailServer, isSSLEnabled, isTLSEnabled, null, username, password, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Embedded-HTML send on the default port; attachments here is one path to the HTML file whose
     * contents become the body, not a list of attachments.
     */
    public static void SendEmbededEmail(String mailServer, boolean isSSLEnabled, String username, String password, String mailFrom, String subject,
            String message, String attachments, String recipients, String replyTo, String imagePath) throws AddressException, MessagingException, IOException {
        SendEmbededEmail(mailServer, isSSLEnabled, null, username, password, mailFrom, subject, message, attachments, recipients, replyTo,
                imagePath);
    }

    /**
     * Credentials are used only when username and password are both non-null and the trimmed
     * username is not empty; an empty password still counts. On an AuthenticationFailedException,
     * or any MessagingException whose message contains the quoted text, the method probes for
     * unauthenticated access and resends without credentials; every other exception propagates
     * unchanged.
     */
    public static void send(String mailServer, boolean isSSLEnabled, String smtpPort, String username, String password, String mailFrom, String subject,
            String message, List<String> attachments, String recipients) throws AddressException, MessagingException {
        // Properties is built anew on each call, so setting the auth flag below cannot affect
        // another send.
        Properties props = getSmtpProperties(mailServer, smtpPort, isSSLEnabled);
        try {
            // Create the email session
            Session emailSession = null;
            // For example, username "  " with password "x" trims to an empty name, so the else
            // branch runs and the Session is built with mail.smtp.auth set to false.
            if (username != null && password != null && !"".equals(username.trim())) {
                props.put(SMTP_AUTH_PROPERTY, TRUE);
                Authenticator auth = new SMTPAuthenticator(username, password);
                emailSession = Session.getInstance(props, auth);
            } else {
                props.put(SMTP_AUTH_PROPERTY, FALSE);
                emailSession = Session.getInstance(props);
            }
            log.info("Trying to send mail with authentication  to {0}", recipients);
            sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients);
        } catch (MessagingException mex) {
            log.warn("Failed to sent mail {0}", mex.toString());
            // The text match also catches a rejected login that arrives as a plain
            // MessagingException instead of the dedicated subclass.
            if (mex instanceof AuthenticationFailedException
                    || (mex.getMessage().indexOf("Client was not authenticated") != -1)) {
                // Authentication was rejected: retry without credentials if the server accepts that
                boolean connected = isMailServerRunningUnauthenticated(mailServer, isSSLEnabled, smtpPort);
                // When the probe cannot connect, the caller receives the original authentication
                // error; the probe's own failure is only logged.
                if (!connected) {
                    throw mex;
                } else {
                    try {
                        // The resend builds its own Session from new properties; if it fails, its
                        // exception replaces the original one.
                        sendUnauthenticated(mailServer, isSSLEnabled, smtpPort, mailFrom, subject, message, attachments, recipients);
                    } catch (MessagingException ex) {
                        log.warn("Failed to sent mail in unauthenticated way {0}", ex.toString());
                        throw ex;
                    }
                }
            } else {
                throw mex;
            }
        }
    }

    /**
     * Same flow as the plain/SSL core send, but built with getProperties so STARTTLS is available.
     * The probe and the resend use the TLS helpers, which pass false for SSL, so a request made
     * with SSL alone is retried with plain settings.
     */
    public static void send(String mailServer, boolean isSSLEnabled, boolean isTLSEnabled, String smtpPort, String username, String password, String mailFrom,
            String subject, String message, List<String> attachments, String recipients) throws AddressException, MessagingException {
        Properties props = getProperties(mailServer, smtpPort, isSSLEnabled, isTLSEnabled);
        try {
            // Create the email session
            Session emailSession = null;
            if (username != null && password != null && !"".equals(username.trim())) {
                props.put(SMTP_AUTH_PROPERTY, TRUE);
                Authenticator auth = new SMTPAuthenticator(username, password);
                emailSession = Session.getInstance(props, auth);
            } else {
                props.put(SMTP_AUTH_PROPERTY, FALSE);
                emailSession = Session.getInstance(props);
            }
            log.info("Trying to send mail with authentication  to {0}", recipients);
            sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients);
        } catch (MessagingException mex) {
            log.warn("Failed to sent mail {0}", mex.toString());
            // Same authentication test as in the plain/SSL form; other errors skip the fallback.
            if (mex instanceof AuthenticationFailedException
                    || (mex.getMessage().indexOf("Client was not authenticated") != -1)) {
                // Authentication was rejected: retry without credentials if the server accepts that
                boolean connected = isMailServerRunningUnauthenticatedByTLS(mailServer, isTLSEnabled, smtpPort);
                if (!connected) {
                    throw mex;
                } else {
                    try {
                        // The resend builds a fresh Session with auth disabled, using the STARTTLS
                        // or plain settings.
                        sendUnauthenticatedByTLS(mailServer, isTLSEnabled, smtpPort, mailFrom, subject, message, attachments, recipients);
                    } catch (MessagingException ex) {
                        log.warn("Failed to sent mail in unauthenticated way {0}", ex.toString());
                        throw ex;
                    }
                }
            } else {
                throw mex;
            }
        }
    }

    /**
     * Adds a Reply-To header to the plain/SSL send. Its fallback resend goes through
     * sendUnauthenticated, which builds a message without Reply-To.
     */
    public static void send(String mailServer, boolean isSSLEnabled, String smtpPort, String username, String password, String mailFrom, String subject,
            String message, List<String> attachments, String recipients, String replyTo) throws AddressException, MessagingException {
        Properties props = getSmtpProperties(mailServer, smtpPort, isSSLEnabled);
        try {
            // Create the email session
            Session emailSession = null;
            if (username != null && password != null && !"".equals(username.trim())) {
                props.put(SMTP_AUTH_PROPERTY, TRUE);
                Authenticator auth = new SMTPAuthenticator(username, password);
                emailSession = Session.getInstance(props, auth);
            } else {
                props.put(SMTP_AUTH_PROPERTY, FALSE);
                emailSession = Session.getInstance(props);
            }
            log.info("Trying to send mail with authentication  to {0}", recipients);
            // A malformed replyTo raises AddressException, a MessagingException subclass, so it
            // lands in the catch below and is rethrown because it is not an authentication
            // failure.
            sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients, replyTo);
        } catch (MessagingException mex) {
            log.warn("Failed to sent mail {0}", mex.toString());
            if (mex instanceof AuthenticationFailedException
                    || (mex.getMessage().indexOf("Client was not authenticated") != -1)) {
                // Authentication was rejected: retry without credentials if the server accepts that
                boolean connected = isMailServerRunningUnauthenticated(mailServer, isSSLEnabled, smtpPort);
                if (!connected) {
                    throw mex;
                } else {
                    try {
                        sendUnauthenticated(mailServer, isSSLEnabled, smtpPort, mailFrom, subject, message, attachments, recipients);
                    } catch (MessagingException ex) {
                        log.warn("Failed to sent mail in unauthenticated way {0}", ex.toString());
                        throw ex;
                    }
                }
            } else {
                throw mex;
            }
        }
    }

    /**
     * STARTTLS-capable form with Reply-To; like the other Reply-To form, its fallback resend sets
     * no Reply-To header.
     */
    public static void send(String mailServer, boolean isSSLEnabled, boolean isTLSEnabled, String smtpPort, String username, String password, String mailFrom,
            String subject, String message, List<String> attachments, String recipients, String replyTo) throws AddressException, MessagingException {
        Properties props = getProperties(mailServer, smtpPort, isSSLEnabled, isTLSEnabled);
        try {
            // Create the email session
            Session emailSession = null;
            if (username != null && password != null && !"".equals(username.trim())) {
                props.put(SMTP_AUTH_PROPERTY, TRUE);
                Authenticator auth = new SMTPAuthenticator(username, password);
                emailSession = Session.getInstance(props, auth);
            } else {
                props.put(SMTP_AUTH_PROPERTY, FALSE);
                emailSession = Session.getInstance(props);
            }
            log.info("Trying to send mail with authentication  to {0}", recipients);
            sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients, replyTo);
        } catch (MessagingException mex) {
            log.warn("Failed to sent mail {0}", mex.toString());
            if (mex instanceof AuthenticationFailedException
                    || (mex.getMessage().indexOf("Client was not authenticated") != -1)) {
                // Authentication was rejected: retry without credentials if the server accepts that
                boolean connected = isMailServerRunningUnauthenticatedByTLS(mailServer, isTLSEnabled, smtpPort);
                if (!connected) {
                    throw mex;
                } else {
                    try {
                        sendUnauthenticatedByTLS(mailServer, isTLSEnabled, smtpPort, mailFrom, subject, message, attachments, recipients);
                    } catch (MessagingException ex) {
                        log.warn("Failed to sent mail in unauthenticated way {0}", ex.toString());
                        throw ex;
                    }
                }
            } else {
                throw mex;
            }
        }
    }

    /**
     * Sends an HTML body read from the file at attachments, with the image at imagePath embedded
     * inline and referenced by cid. An IOException from reading the HTML file is not caught here
     * and reaches the caller.
     */
    public static void SendEmbededEmail(String mailServer, boolean isSSLEnabled, String smtpPort, String username, String password, String mailFrom, String subject,
            String message, String attachments, String recipients, String replyTo, String imagePath) throws AddressException, MessagingException, IOException {
        Properties props = getSmtpProperties(mailServer, smtpPort, isSSLEnabled);
        try {
            // Create the email session
            Session emailSession = null;
            if (username != null && password != null && !"".equals(username.trim())) {
                props.put(SMTP_AUTH_PROPERTY, TRUE);
                Authenticator auth = new SMTPAuthenticator(username, password);
                emailSession = Session.getInstance(props, auth);
            } else {
                props.put(SMTP_AUTH_PROPERTY, FALSE);
                emailSession = Session.getInstance(props);
            }
            log.info("Trying to send mail with authentication  to {0}", recipients);
            embeddedEmail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients, replyTo, imagePath);
        } catch (MessagingException mex) {
            log.warn("Failed to sent Embedded HTML mail {0}", mex.toString());
            if (mex instanceof AuthenticationFailedException
                    || (mex.getMessage().indexOf("Client was not authenticated") != -1)) {
                // Authentication was rejected: retry without credentials if the server accepts that
                boolean connected = isMailServerRunningUnauthenticated(mailServer, isSSLEnabled, smtpPort);
                if (!connected) {
                    throw mex;
                } else {
                    try {
                        // The fallback wraps the HTML file path in a one-element list, so it goes
                        // out as an ordinary attachment below a plain-text body holding message;
                        // no inline image or Reply-To is set on this path.
                        List<String> attachment = new ArrayList<String>();
                        attachment.add(attachments);
                        sendUnauthenticated(mailServer, isSSLEnabled, smtpPort, mailFrom, subject, message, attachment, recipients);
                    } catch (MessagingException ex) {
                        log.warn("Failed to sent Embedde HTML mail in unauthenticated way {0}", ex.toString());
                        throw ex;
                    }
                }
            } else {
                throw mex;
            }
        }
    }

    /**
     * Always disables auth and builds a new Session, so besides serving as the fallback it can be
     * called directly to send without credentials.
     */
    public static void sendUnauthenticated(String mailServer, boolean isSSLEnabled, String smtpPort, String mailFrom, String subject, String message,
            List<String> attachments, String recipients) throws AddressException, MessagingException {
        log.info("Trying to send mail unauthenticated way  to {0}", recipients);
        Properties props = getSmtpProperties(mailServer, smtpPort, isSSLEnabled);
        props.put(SMTP_AUTH_PROPERTY, FALSE);
        Session emailSession = Session.getInstance(props);
        sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Passes false for SSL to getProperties, so only the STARTTLS or plain settings can apply
     * here.
     */
    public static void sendUnauthenticatedByTLS(String mailServer, boolean isTLSEnabled, String smtpPort, String mailFrom, String subject, String message,
            List<String> attachments, String recipients) throws AddressException, MessagingException {
        log.info("Trying to send mail unauthenticated way  to {0}", recipients);
        Properties props = getProperties(mailServer, smtpPort, false, isTLSEnabled);
        props.put(SMTP_AUTH_PROPERTY, FALSE);
        Session emailSession = Session.getInstance(props);
        sendMail(emailSession, mailServer, smtpPort, mailFrom, subject, message, attachments, recipients);
    }

    /**
     * Builds a multipart message with a plain-text part holding message first and then one part
     * per attachment path, and sends it through Transport.send using the given Session's
     * properties and authenticator.
     */
    private static void sendMail(Session emailSession, String mailServer, String smtpPort, String mailFrom, String subject, String message,
            List<String> attachments, String recipients) throws AddressException, MessagingException {
        // Create a default MimeMessage object.
        MimeMessage emailMessage = new MimeMessage(emailSession);
        // Set To: header field of the header.
        InternetAddress[] addresses = InternetAddress.parse(recipients);
        emailMessage.addRecipients(Message.RecipientType.TO, addresses);
        // Set Subject: header field
        emailMessage.setSubject(subject);
        emailMessage.setFrom(new InternetAddress(mailFrom));

        // Create a multipart message
        Multipart multipart = new MimeMultipart();

        // Set text message part
        BodyPart text = new MimeBodyPart();

        text.setText(message);
        multipart.addBodyPart(text);

        log.debug("attachments= {0}", attachments);
        // With a null list only the text part is sent, and an empty list gives the same result.
        if (attachments != null) {

            for (String attachment : attachments) {

                BodyPart attach = new MimeBodyPart();

                DataSource source = new FileDataSource(attachment);
                attach.setDataHandler(new DataHandler(source));

                // Only the last path segment becomes the attachment name shown to recipients, e.g.
                // /data/out/report.pdf is sent as report.pdf.
                String fileName = new File(attachment).getName();
                attach.setFileName(fileName);

                log.debug("file name = {0}", fileName);

                multipart.addBodyPart(attach);
            }
        }
        // Send the complete message parts
        emailMessage.setContent(multipart);
        // Transport.send saves the message changes, connects with the Session's settings, delivers
        // to all recipients and closes the connection in one call.
        Transport.send(emailMessage);
        log.info("Sent the mail to message  to {0}", recipients);
    }

    /**
     * Same steps as the other sendMail, plus a single Reply-To address and a log line naming the
     * server and port the caller supplied.
     */
    private static void sendMail(Session emailSession, String mailServer, String smtpPort, String mailFrom, String subject, String message,
            List<String> attachments, String recipients, String replyTo) throws AddressException, MessagingException {
        log.info("*** send email configurations mailServer-{0} smtpPort-{1} ***", mailServer, smtpPort);
        // Create a default MimeMessage object.
        MimeMessage emailMessage = new MimeMessage(emailSession);
        // Set To: header field of the header.
        InternetAddress[] addresses = InternetAddress.parse(recipients);
        emailMessage.addRecipients(Message.RecipientType.TO, addresses);

        // Set Subject: header field
        emailMessage.setSubject(subject);
        emailMessage.setFrom(new InternetAddress(mailFrom));

        // Create a multipart message
        Multipart multipart = new MimeMultipart();

        // replyTo must be a single address; a malformed value throws AddressException here and
        // nothing is sent.
        InternetAddress[] replyToArr = { new InternetAddress(replyTo) };
        emailMessage.setReplyTo(replyToArr);

        // Set text message part
        BodyPart text = new MimeBodyPart();

        text.setText(message);
        multipart.addBodyPart(text);

        log.debug("attachments= {0}", attachments);
        if (attachments != null) {

            for (String attachment : attachments) {

                BodyPart attach = new MimeBodyPart();

                DataSource source = new FileDataSource(attachment);
                attach.setDataHandler(new DataHandler(source));

                String fileName = new File(attachment).getName();
                attach.setFileName(fileName);

                log.debug("file name = {0}", fileName);

                multipart.addBodyPart(attach);
            }
        }
        // Send the complete message parts
        emailMessage.setContent(multipart);
        Transport.send(emailMessage);
        log.info("Sent the mail to message  to {0}", recipients);
    }

    /**
     * Builds a two-part message, an HTML part read from the file at attachment and an image part
     * with a Content-ID, rewrites the image reference in the HTML to point at that part, then
     * sends it.
     */
    private static void embeddedEmail(Session emailSession, String mailServer, String smtpPort, String mailFrom, String subject, String message,
            String attachment, String recipients, String replyTo, String imagepath) throws AddressException, MessagingException, IOException {
        // Create a default MimeMessage object.
        MimeMessage emailMessage = new MimeMessage(emailSession);
        // Set To: header field of the header.
        InternetAddress[] addresses = InternetAddress.parse(recipients);
        emailMessage.addRecipients(Message.RecipientType.TO, addresses);

        // Set Subject: header field
        emailMessage.setSubject(subject);
        emailMessage.setFrom(new InternetAddress(mailFrom));

        InternetAddress[] replyToArr = { new InternetAddress(replyTo) };
        emailMessage.setReplyTo(replyToArr);
        // Create a multipart message
        MimeMultipart multipart = new MimeMultipart();

        // Set text message part
        MimeBodyPart bodyPart = new MimeBodyPart();
        // FileReader decodes with the platform default charset, and each line is appended with the
        // platform line separator, so the body's line endings follow the running system.
        FileReader htmlReader = new FileReader(attachment);
        BufferedReader reader = new BufferedReader(htmlReader);
        String line = null;
        StringBuilder stringBuilder = new StringBuilder();
        String ls = System.getProperty("line.separator");

        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(ls);
            }
        } finally {
            // The finally block closes the reader even when a read fails; the IOException still
            // reaches the caller.
            reader.close();
        }

        String htmlContent = stringBuilder.toString();

        MimeBodyPart mbp2 = new MimeBodyPart();
        File fp = new File(imagepath);
        String fname = fp.getName();
        FileDataSource fds = new FileDataSource(fp);
        mbp2.setFileName(fds.getName());
        mbp2.setDataHandler(new DataHandler(fds));
        // The Content-ID is the image file name in angle brackets, e.g. "<logo.png>", which is
        // what the "cid:logo.png" reference written into the HTML points to.
        mbp2.setHeader("Content-ID", "<" + fname + ">");
        // The rewrite must happen before setContent so the HTML part carries the cid reference; it
        // requires imagepath to appear verbatim in the HTML.
        htmlContent = FormattedHtmlContent(htmlContent, imagepath, fname);
        bodyPart.setContent(htmlContent, "text/html");
        multipart.addBodyPart(bodyPart);
        // The HTML part is added first and the image second; the image part also keeps its file
        // name from the FileDataSource.
        multipart.addBodyPart(mbp2);
        // Send the complete message parts
        emailMessage.setContent(multipart);

        Transport.send(emailMessage);

    }

    /**
     * Probes the server with the plain/SSL settings and no credentials: a successful connect
     * returns true, while any MessagingException is logged and yields false.
     */
    private static boolean isMailServerRunningUnauthenticated(String host, boolean isSSLEnabled, String port) {
        Properties props = getSmtpProperties(host, port, isSSLEnabled);
        props.put(SMTP_AUTH_PROPERTY, FALSE);
        Session session = Session.getInstance(props, null);
        Address fromAddr = null;
        // The transport is chosen from the type of this local sender address, not from the
        // mail.transport.protocol property.
        fromAddr = InternetAddress.getLocalAddress(session);
        try {
            Transport _transport = session.getTransport(fromAddr);
            _transport.connect();
            return true;
        } catch (MessagingException me) {
            log.warn("Failed to contact in Unauthenticated way also {0}", me.toString());
        }
        return false;
    }

    /**
     * TLS probe: passes false for SSL to getProperties, so only the STARTTLS or plain settings are
     * tried, and the result follows the same true/false rule as the plain/SSL probe.
     */
    private static boolean isMailServerRunningUnauthenticatedByTLS(String host, boolean isTLSEnabled, String port) {
        Properties props = getProperties(host, port, false, isTLSEnabled);
        props.put(SMTP_AUTH_PROPERTY, FALSE);
        Session session = Session.getInstance(props, null);
        Address fromAddr = null;
        fromAddr = InternetAddress.getLocalAddress(session);
        try {
            Transport _transport = session.getTransport(fromAddr);
            _transport.connect();
            return true;
        } catch (MessagingException me) {
            log.warn("Failed to contact in Unauthenticated way also {0}", me.toString());
        }
        return false;
    }

    /**
     * Supplies the configured credentials when the SMTP server requires
     * authentication.
     */
    private static class SMTPAuthenticator extends javax.mail.Authenticator {
        /**
         * Empty-string defaults mean a null argument becomes "" in the returned
         * PasswordAuthentication rather than null.
         */
        private String username = "";
        private String password = "";

        public SMTPAuthenticator(String username, String password) {
            if (username != null)
                this.username = username;
            if (password != null)
                this.password = password;
        }

        /**
         * JavaMail calls this when the server asks for credentials; the same pair is returned each
         * time.
         */
        public PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(username, password);
        }
    }

    /**
     * Builds the settings for plain SMTP or implicit SSL. For example, SSL with a null port sets
     * protocol smtps, ssl.enable true and both the port and the socket factory port to 465;
     * without SSL and with port "2525", only port 2525 and protocol smtp are set, with no socket
     * factory.
     */
    private static Properties getSmtpProperties(String hostName, String smtpPort, boolean isSSLEnabled) {
        Properties props = new Properties();
        props.put(SMTP_HOST_PROPERTY, hostName);

        if (isSSLEnabled) {
            props.put(SMTP_PROTOCOL_PROPERTY, SMTPS_PROTOCOL);
            props.put(SMTP_SSL_ENABLE_PROPERTY, TRUE);
            // The socket factory port is set from smtpPort, falling back to the SSL default
            // port when it is null.
            props.put(SMTP_SOCKET_PORT_FACTORY_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_SSL_PORT);
            props.put(SMTP_SOCKET_FACTORY_PROPERTY, SOCKET_CLASS);
            props.setProperty(SMTP_PORT_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_SSL_PORT);
        } else {
            props.setProperty(SMTP_PORT_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_PORT);
            props.put(SMTP_PROTOCOL_PROPERTY, SMTP_PROTOCOL);
        }

        // Both timeouts are set in every mode, after the mode-specific keys.
        props.put(SMTP_CONNECTION_TIMEOUT_PROPERTY, CONNECTION_TIMEOUT_VALUE);
        props.put(SMTP_TIMEOUT_PROPERTY, TIMEOUT_VALUE);

        return props;
    }

    /**
     * Like getSmtpProperties, plus a STARTTLS branch; the flags are tested in order, so SSL wins
     * when both are true. For example, SSL false, TLS true and a null port give protocol smtps,
     * starttls.enable true, and 587 for both the port and the socket factory port.
     */
    private static Properties getProperties(String hostName, String smtpPort, boolean isSSLEnabled, boolean isTLSEnabled) {
        Properties props = new Properties();
        props.put(SMTP_HOST_PROPERTY, hostName);

        if (isSSLEnabled) {
            props.put(SMTP_PROTOCOL_PROPERTY, SMTPS_PROTOCOL);
            props.put(SMTP_SSL_ENABLE_PROPERTY, TRUE);
            props.put(SMTP_SOCKET_PORT_FACTORY_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_SSL_PORT);
            props.put(SMTP_SOCKET_FACTORY_PROPERTY, SOCKET_CLASS);
            props.setProperty(SMTP_PORT_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_SSL_PORT);
        } else if (isTLSEnabled) {
            props.put(SMTP_PROTOCOL_PROPERTY, SMTPS_PROTOCOL);
            props.put(SMTP_TLS_ENABLE_PROPERTY, TRUE);
            // If smtpPort is null, the socket factory port falls back to the TLS default port.
            props.put(SMTP_SOCKET_PORT_FACTORY_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_TLS_PORT);
            props.put(SMTP_SOCKET_FACTORY_PROPERTY, SOCKET_CLASS);
            props.setProperty(SMTP_PORT_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_TLS_PORT);
        } else {
            // Neither flag is set: plain SMTP on the given port, or 25, with no socket factory.
            log.info("Properties for SendEmail NONE Option configured");
            props.setProperty(SMTP_PORT_PROPERTY, smtpPort != null ? smtpPort : DEFAULT_SMTP_PORT);
            props.put(SMTP_PROTOCOL_PROPERTY, SMTP_PROTOCOL);
        }

        props.put(SMTP_CONNECTION_TIMEOUT_PROPERTY, CONNECTION_TIMEOUT_VALUE);
        props.put(SMTP_TIMEOUT_PROPERTY, TIMEOUT_VALUE);

        return props;
    }

    /**
     * Replaces the first occurrence of imagepath in htmlContent with "cid:" plus fname. For
     * example, "<img src=\"/tmp/logo.png\">" with imagepath "/tmp/logo.png" and fname "logo.png"
     * becomes "<img src=\"cid:logo.png\">".
     */
    private static String FormattedHtmlContent(String htmlContent, String imagepath, String fname) {
        String beforeUnescape;
        String beforekey;
        String afterKey;

        String replaceStr = "cid:" + fname;
        // If imagepath is absent, indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException, so the HTML must contain the exact path.
        int index = htmlContent.indexOf(imagepath);
        beforekey = htmlContent.substring(0, index);

        // Everything after the first match is copied unchanged, so later occurrences of the path
        // stay as they were.
        afterKey = htmlContent.substring(index + imagepath.length(), htmlContent.length());

        beforeUnescape = beforekey + replaceStr;
        htmlContent = beforeUnescape + afterKey;
        return htmlContent;
    }

}

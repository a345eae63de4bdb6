/*
 * Starts a GreenMail SMTP server on a free port and points a Spring mail sender at it. It then
 * sends one message to two recipients and checks the copies that arrived.
 */
package com.el.core.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import jakarta.mail.internet.MimeMessage;
import org.junit.jupiter.api.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

class SimpleMailerTest {

    @Test
    void sendsToEachRecipient() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        server.start();
        try {
            JavaMailSenderImpl sender = new JavaMailSenderImpl();
            sender.setHost("127.0.0.1");
            sender.setPort(server.getSmtp().getPort());
            new SimpleMailer(sender, "noreply@el.test").send("Hello", "Body text", Set.of("ann@one.test", "bob@two.test"));

            MimeMessage[] received = server.getReceivedMessages();
            // One message addressed to two recipients is counted once per recipient mailbox.
            assertEquals(2, received.length);
            for (MimeMessage message : received) {
                // The To header is joined with commas, and the regex splits on a comma with or
                // without a following space. Both addresses appear on each copy, so they came from
                // one message.
                assertEquals(Set.of("ann@one.test", "bob@two.test"), Set.of(message.getHeader("To", ",").split(", ?")));
                assertEquals("Hello", message.getSubject());
                assertEquals("Body text", GreenMailUtil.getBody(message).trim());
                assertEquals("noreply@el.test", message.getFrom()[0].toString());
                assertEquals("noreply@el.test", message.getReplyTo()[0].toString());
            }
        } finally {
            // Runs even when an assertion fails, so the server and its port are always released.
            server.stop();
        }
    }
}

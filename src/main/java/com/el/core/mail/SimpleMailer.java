/*
 * Sends plain-text mail through Spring's JavaMailSender, using one configured address as both
 * sender and reply-to.
 */
package com.el.core.mail;

import java.util.Calendar;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;

@Slf4j
@AllArgsConstructor
public class SimpleMailer implements Mailer {

    private final JavaMailSender sender;

    private final String mailer;

    @Override
    public void send(String subject, String content, Set<String> recipients) {
        SimpleMailMessage msg = new SimpleMailMessage();
        msg.setSentDate(Calendar.getInstance().getTime());
        msg.setFrom(mailer);
        msg.setReplyTo(mailer);
        // The recipient set is copied into an array, and each entry becomes a To address.
        msg.setTo(recipients.toArray(new String[recipients.size()]));
        msg.setSubject(subject);
        msg.setText(content);
        sender.send(msg);

        // The log line runs only after send returns, so a sender exception skips it.
        log.trace("[CORE-MAIL] mail sent to {}", recipients);
    }
}

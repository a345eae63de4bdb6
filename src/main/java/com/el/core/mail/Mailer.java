/*
 * Single-method contract for sending one text mail with a subject to a set of recipients.
 */
package com.el.core.mail;

import java.util.Set;

@FunctionalInterface
public interface Mailer {
    void send(String subject, String content, Set<String> recipients);
}

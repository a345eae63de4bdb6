/*
 * Demo entry point that runs the library end to end. It prints a SHA-256 digest, signs a request
 * map and verifies it before and after changing a value, and prints SQL and Mongo sort strings. It
 * then sends one mail through an SMTP sender configured from system properties.
 */
package com.el.core;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.el.core.domain.SortOption;
import com.el.core.mail.SimpleMailer;
import com.el.core.util.HashUtil;
import com.el.core.util.SignProperties;
import com.el.core.util.SignUtil;
import org.springframework.mail.javamail.JavaMailSenderImpl;

public class Example {

    public static void main(String[] args) {
        System.out.println("sha256(hello) = " + HashUtil.sha256("hello".getBytes(StandardCharsets.UTF_8)));

        SignProperties props = new SignProperties();
        props.setPrivateKey("secret");
        props.setExpiration(60_000);
        props.setReqExpName("exp");
        props.setReqSigName("sig");
        // The copy into a LinkedHashMap is needed because Map.of returns an immutable map.
        Map<String, String> request = new LinkedHashMap<>(Map.of("user", "alice", "amount", "10"));
        Map<String, String> signed = SignUtil.sign(request, props);
        System.out.println("signed = " + signed + ", verified = " + SignUtil.verify(signed, props));
        // Changing a value after signing should make the second verify print false.
        signed.put("amount", "1000");
        System.out.println("tampered verified = " + SignUtil.verify(signed, props));

        SortOption sort = SortOption.of("createdAt", "desc");
        System.out.println("sql sort = " + sort.toSqlSort() + ", mongo sort = " + sort.toMongoSort());

        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost(System.getProperty("smtp.host", "localhost"));
        // Falls back to localhost and port 3025 when the smtp.host and smtp.port properties are
        // unset.
        sender.setPort(Integer.getInteger("smtp.port", 3025));
        new SimpleMailer(sender, "noreply@el.test").send("Hello", "Sent by the example", Set.of("ann@el.test"));
        System.out.println("mail sent to ann@el.test");
    }
}

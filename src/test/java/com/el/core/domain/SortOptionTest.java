/*
 * Checks that SortOption turns a field and direction into SQL and Mongo sort strings, both from
 * the factory and from JSON, and that the SQL form stays a single word.
 */
package com.el.core.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;

class SortOptionTest {

    @Test
    void buildsSqlAndMongoSorts() throws Exception {
        SortOption desc = SortOption.of("createdAt", "desc");
        assertEquals("created_at DESC", desc.toSqlSort());
        assertEquals("-createdAt", desc.toMongoSort());
        // A null or unrecognized direction falls back to ascending: ASC in SQL and no minus prefix
        // in Mongo.
        assertEquals("last_login_time ASC", SortOption.of("lastLoginTime", (String) null).toSqlSort());
        assertEquals("name", SortOption.of("name", "sideways").toMongoSort());

        ObjectMapper mapper = new ObjectMapper();
        SortOption read = mapper.readValue("{\"by\":\"updatedAt\",\"dir\":\"DESC\"}", SortOption.class);
        assertEquals("updated_at DESC", read.toSqlSort());
        assertEquals("name", mapper.readValue("{\"by\":\"name\"}", SortOption.class).toMongoSort());
        String json = mapper.writeValueAsString(desc);
        assertTrue(json.contains("\"by\":\"createdAt\"") && json.contains("\"dir\":\"DESC\""), json);
    }

    @Test
    void keepsSqlSortOneWord() {
        // Spaces, semicolons and dashes are stripped before snake-casing, so the whole text
        // collapses into one lowercase token.
        assertEquals("namedroptableusers ASC", SortOption.of("name; drop table users--", "asc").toSqlSort());
    }
}

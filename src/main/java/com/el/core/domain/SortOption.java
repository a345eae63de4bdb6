/*
 * Holds a sort field and direction, read from the JSON keys "by" and "dir", and renders them as an
 * SQL fragment or a Mongo-style sort string.
 */
package com.el.core.domain;

import com.el.core.util.SqlUtil;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = "sortBy")
public class SortOption {

    @JsonProperty("by")
    private String sortBy;

    @JsonProperty("dir")
    private Direction sortDirection = Direction.ASC;

    public static SortOption of(String sortBy, String sortDir) {
        SortOption so = new SortOption();
        so.sortBy = sortBy;
        so.sortDirection = Direction.of(sortDir);
        return so;
    }

    public String toSqlSort() {
        return SqlUtil.toSqlWord(sortBy) + " " + sortDirection.name();
    }

    public String toMongoSort() {
        // Descending is marked by a leading minus, e.g. "name" becomes "-name".
        return sortDirection.asc() ? sortBy : "-" + sortBy;
    }

    public static SortOption of(String by, Direction direction) {
        SortOption opt = new SortOption();
        opt.setSortBy(by);
        opt.setSortDirection(direction);
        return opt;
    }

    enum Direction {

        ASC, DESC;

        public static Direction of(String direction) {
            // Matching ignores case, so "desc" gives DESC; null or any other text falls back to
            // ASC.
            return (direction != null && direction.toUpperCase().equals(DESC.name())) ? DESC : ASC;
        }

        public boolean asc() {
            return this == ASC;
        }
    }
}

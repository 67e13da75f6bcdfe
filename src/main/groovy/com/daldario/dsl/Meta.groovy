/*
 * Base node of the DSL: holds its name and the extend, stem and properties values that calls in
 * its closure set.
 */
package com.daldario.dsl

class Meta {

    private String name
    private String extend
    private String stem
    private Map<String, ?> properties

    Meta(String name) {
        this.name = name
    }

    void extend(String extend) {
        this.extend = extend
    }

    /**
     * Keeps the given map; a second call replaces it rather than merging.
     */
    void properties(Map<String, ?> properties) {
        this.properties = properties
    }

    void stem(String stem) {
        this.stem = stem
    }
}

/*
 * Records one step of a MetaObject; the step's closure runs against it to set when and with.
 */
package com.daldario.dsl

class CrudSpec {

    private String lifecycle
    private String objectName

    private String when
    private String with

    CrudSpec(String lifecycle, String objectName) {
        this.lifecycle = lifecycle
        this.objectName = objectName
    }

    /**
     * A later call replaces the earlier value rather than adding to it.
     */
    void when(String where) {
        this.when = where
    }
    void with(String with) {
        this.with = with
    }
}

/*
 * Meta node built by LangV1.list, adding a contains string set from its closure.
 */
package com.daldario.dsl

class MetaList extends Meta {

    private String contains

    MetaList(String name) {
        super(name)
    }

    void contains(String contains) {
        this.contains = contains
    }
}

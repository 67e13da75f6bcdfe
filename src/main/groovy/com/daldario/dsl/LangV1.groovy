/*
 * Entry points of the DSL: each builds a named MetaObject or MetaList, runs the closure against it
 * and returns it typed as Meta.
 */
package com.daldario.dsl

class LangV1 {

    static Meta object(String name, @DelegatesTo(strategy = Closure.DELEGATE_ONLY, value=MetaObject) Closure cl) {
        MetaObject metaObject = new MetaObject(name)
        // Rehydrate returns a copy with the new node as delegate, so the caller's closure itself
        // is not changed.
        def code = cl.rehydrate( metaObject, LangV1, LangV1 )
        // With DELEGATE_ONLY, a name the node lacks raises an error instead of reaching the owner.
        code.resolveStrategy = Closure.DELEGATE_ONLY
        code()

        return metaObject
    }

    static Meta list(String name, @DelegatesTo(strategy = Closure.DELEGATE_ONLY, value=MetaList) Closure cl) {
        MetaList metaList = new MetaList(name)
        def code = cl.rehydrate( metaList, LangV1, LangV1 )
        code.resolveStrategy = Closure.DELEGATE_ONLY
        code()

        return metaList
    }

}

/*
 * Meta node built by LangV1.object that can hold a create, an update and a finish step. Each step
 * method builds a CrudSpec from its arguments, stores it in the matching field, then runs the
 * closure against that spec so calls there fill its when and with.
 */
package com.daldario.dsl

class MetaObject extends Meta{

    private CrudSpec create
    private CrudSpec update
    private CrudSpec finish

    MetaObject(String name) {
        super(name)
    }

    void create(String lifecycle, String objectName, @DelegatesTo(strategy = Closure.DELEGATE_ONLY, value=CrudSpec) Closure cl) {
        create = new CrudSpec(lifecycle, objectName)
        // Owner and this are this MetaObject, but DELEGATE_ONLY keeps calls on the spec; calling
        // create again replaces the stored spec.
        def code = cl.rehydrate(create, this, this)
        code.resolveStrategy = Closure.DELEGATE_ONLY
        code()
    }

    void update(String lifecycle, String objectName, @DelegatesTo(strategy = Closure.DELEGATE_ONLY, value=CrudSpec) Closure cl) {
        update = new CrudSpec(lifecycle, objectName)
        def code = cl.rehydrate(update, this, this)
        code.resolveStrategy = Closure.DELEGATE_ONLY
        code()
    }

    void finish(String lifecycle, String objectName, @DelegatesTo(strategy = Closure.DELEGATE_ONLY, value=CrudSpec) Closure cl) {
        finish = new CrudSpec(lifecycle, objectName)
        def code = cl.rehydrate(finish, this, this)
        code.resolveStrategy = Closure.DELEGATE_ONLY
        code()
    }

}

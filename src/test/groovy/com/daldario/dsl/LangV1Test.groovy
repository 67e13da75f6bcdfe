/*
 * Checks that LangV1.object and LangV1.list build MetaObject and MetaList nodes from a configuring
 * closure, by reading their fields back through meta and their steps through spec. The tests also
 * show that repeated calls replace earlier values, that unknown names throw rather than reach an
 * outer scope, and that the caller's closure is left unchanged.
 */
package com.daldario.dsl

import com.daldario.dsl.property.IpAddress
import com.daldario.dsl.property.MacAddress
import com.daldario.dsl.property.Text
import org.junit.jupiter.api.Test

import static org.junit.jupiter.api.Assertions.assertThrows

class LangV1Test {

    /**
     * Reads the stored field through Meta's metaclass, the same route the example script uses to
     * reach properties.
     */
    static meta(Meta node, String field) { Meta.metaClass.getAttribute(node, field) }

    /**
     * Flattens a step into lifecycle, object name, when and with, so one list comparison checks
     * all four.
     */
    static spec(CrudSpec spec) { [spec.lifecycle, spec.objectName, spec.when, spec.with] }

    @Test
    void objectKeepsNameExtendStemPropertiesAndEachStep() {
        def o = LangV1.object('host') {
            extend 'device'
            stem 'hosts'
            properties ip: new IpAddress(value: '192.0.2.10'), mac: new MacAddress(value: '00:00:5E:00:53:01'),
                    note: new Text(value: ' rack 4 ')
            create('new', 'host') { when 'booked'; with 'form' }
            update('live', 'host') { when 'moved'; with 'ticket' }
            finish('old', 'host') { when 'retired'; with 'audit' }
        }
        assert o instanceof MetaObject
        assert ['name', 'extend', 'stem'].collect { meta(o, it) } == ['host', 'device', 'hosts']
        // Values come back exactly as given: the upper-case MAC and the spaces around ' rack 4 '
        // show nothing is trimmed or case-folded.
        assert meta(o, 'properties').collectEntries { k, v -> [k, v.value] } ==
                [ip: '192.0.2.10', mac: '00:00:5E:00:53:01', note: ' rack 4 ']
        assert spec(o.create) == ['new', 'host', 'booked', 'form']
        assert spec(o.update) == ['live', 'host', 'moved', 'ticket']
        assert spec(o.finish) == ['old', 'host', 'retired', 'audit']
    }

    @Test
    void laterCallsReplaceEarlierOnes() {
        def o = LangV1.object('host') {
            properties a: 1
            properties b: 2
            create('new', 'host') { with 'form' }
            create('again', 'host') { when 'booked'; when 'paid' }
        }
        // The second properties call replaces the whole map, so a is gone instead of merging into
        // [a: 1, b: 2].
        assert meta(o, 'properties') == [b: 2]
        // The second create builds a fresh spec: its last when, 'paid', wins, and with is null
        // because 'form' belonged to the discarded first spec.
        assert spec(o.create) == ['again', 'host', 'paid', null]
    }

    @Test
    void listKeepsNameContainsExtendStemAndProperties() {
        def l = LangV1.list('hosts') {
            contains 'host'
            extend 'inventory'
            stem 'lists'
            properties owner: 'ops'
        }
        assert l instanceof MetaList
        assert l.contains == 'host'
        assert ['name', 'extend', 'stem', 'properties'].collect { meta(l, it) } == ['hosts', 'inventory', 'lists', [owner: 'ops']]
    }

    @Test
    void nameTheNodeLacksRaisesAndStaysOffTheCaller() {
        assertThrows(MissingMethodException) { LangV1.object('host') { contains 'x' } }
        assertThrows(MissingMethodException) { LangV1.list('hosts') { create('new', 'host') {} } }
        // LangV1 itself has object and list, yet inside a node they are names the node lacks.
        assertThrows(MissingMethodException) { LangV1.object('host') { list('hosts') {} } }
        assertThrows(MissingMethodException) { LangV1.list('hosts') { object('host') {} } }
        MetaObject o
        // Inside create the delegate is the step spec, which has no stem, so the call throws
        // instead of falling back to the enclosing object.
        assertThrows(MissingMethodException) { LangV1.object('host') { o = delegate; create('new', 'host') { stem 'x' } } }
        // The object captured through delegate still has stem null, so the failed inner call never
        // touched it.
        assert meta(o, 'stem') == null

        def cl = { extend 'device' }
        LangV1.object('host', cl)
        // After building, the passed closure still has the test instance as delegate and the
        // default OWNER_FIRST strategy.
        assert cl.delegate.is(this) && cl.resolveStrategy == Closure.OWNER_FIRST
    }
}

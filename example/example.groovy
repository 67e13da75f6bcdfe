/*
 * Builds one object and one list with the DSL on made-up values and prints what was built.
 */
import com.daldario.dsl.LangV1
import com.daldario.dsl.Meta
import com.daldario.dsl.property.IpAddress
import com.daldario.dsl.property.MacAddress
import com.daldario.dsl.property.Text

// Builds a MetaObject whose three steps each record a lifecycle name, object name and their when
// and with values.
def host = LangV1.object('host') {
    extend 'device'
    stem 'hosts'
    properties ip: new IpAddress(value: '192.0.2.10'), mac: new MacAddress(value: '00:00:5e:00:53:01'),
            note: new Text(value: 'rack 4')
    create('new', 'host') { when 'booked'; with 'form' }
    update('live', 'host') { when 'moved'; with 'ticket' }
    finish('old', 'host') { when 'retired'; with 'audit' }
}
// The contains value names 'host', the object built above.
def hosts = LangV1.list('hosts') {
    contains 'host'
    extend 'inventory'
    stem 'lists'
    properties owner: new Text(value: 'ops')
}

// dump prints each node's class and fields, including the three step specs reached through host.
[host, host.create, host.update, host.finish, hosts].each { println it.dump() }
// properties is read as a field through the metaclass, and each entry's value field is printed.
[host, hosts].each { node -> Meta.metaClass.getAttribute(node, 'properties').each { k, v -> println "$k: $v.value" } }

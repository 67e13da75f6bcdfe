/*
 * Holds an IP address as one string property, with Groovy-generated getter and setter.
 */
package com.daldario.dsl.property

class IpAddress {
	String value
}

/*
 * Holds a MAC address as a single string property, stored exactly as given.
 */
package com.daldario.dsl.property

class MacAddress {
	String value
}

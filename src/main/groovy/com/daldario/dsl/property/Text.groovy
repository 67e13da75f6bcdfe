/*
 * Holds free text as one string property, which Groovy exposes through generated accessors.
 */
package com.daldario.dsl.property

class Text {
	String value
}

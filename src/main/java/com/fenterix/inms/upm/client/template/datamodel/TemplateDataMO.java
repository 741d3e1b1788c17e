/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.fenterix.inms.upm.client.template.datamodel;

public class TemplateDataMO
{
}

/*
 * Holds four public String fields: phone, name, family and organ.
 */
package org.dradebex.biderang.models;

public class ExcelPhones
{
    public String phone,name,family,organ;
}

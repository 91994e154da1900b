/*
 * Holds id, name and code, all kept as strings.
 */
package org.dradebex.biderang.models;

public class ProvinceAndCity {

    public String id,name,code;
}

/*
 * Holds title, type, ids, excel and city fields plus an is_active flag.
 */
package org.dradebex.biderang.models;

public class TargetPhoneRecord
{

    public String title,type,id,excel,city,city_code;
    public int city_id,city_code_id;
    public boolean is_active;
}

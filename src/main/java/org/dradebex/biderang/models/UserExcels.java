/*
 * Holds a title, an id and an excel string, plus an is_active flag.
 */
package org.dradebex.biderang.models;

public class UserExcels
{
    public String title,id,excel;
    public boolean is_active;
}

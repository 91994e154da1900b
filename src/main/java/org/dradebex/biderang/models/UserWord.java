/*
 * Holds one word entry with its level, wrong count, ignore flag and next date.
 */
package org.dradebex.biderang.models;

import java.util.Date;

public class UserWord
{
    public int pk,level,wrong_number;
    public String word__word,word__wordpersianmeaning__meaning;
    public boolean is_ignore;
    public Date next_date;
}

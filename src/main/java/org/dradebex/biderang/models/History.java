/*
 * Holds an id with phone and date strings; the no-argument constructor leaves all three null.
 */
package org.dradebex.biderang.models;

public class History
{

    public Integer id;
    public String phone,date;

    public History(Integer id, String phone, String date) {
        this.id = id;
        this.phone = phone;
        this.date = date;
    }
    public History(){

    }
}

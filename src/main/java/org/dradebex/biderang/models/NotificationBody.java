/*
 * Holds a type string and an int id, which defaults to zero.
 */
package org.dradebex.biderang.models;

public class NotificationBody
{
    public String type;
    public int id;
}

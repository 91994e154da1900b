/*
 * Holds a type and content, which default to "text" and an empty string.
 */
package org.dradebex.biderang.models;

public class Block
{
    public  String type = "text";
    public  String content = "";
}

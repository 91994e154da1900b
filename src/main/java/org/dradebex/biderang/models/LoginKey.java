/*
 * Holds a login key with its id and its expiration date as text; the no-argument constructor
 * leaves all three fields null.
 */
package org.dradebex.biderang.models;

public class LoginKey
{
    public Integer id;
    public String key,date_expiration;

    public LoginKey(Integer id, String key, String date_expiration) {
        this.id = id;
        this.key = key;
        this.date_expiration = date_expiration;
    }

    public LoginKey() {
    }
}

/*
 * Holds username, email and password strings, all public and null at first.
 */
package org.dradebex.biderang.models;

public class SignUp {

    public String username,email,password;
}

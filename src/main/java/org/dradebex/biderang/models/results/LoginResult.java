package org.dradebex.biderang.models.results;

public class LoginResult {
    public String status;
    public String message;
    public String text;
    public String type;
    public int user_id;
    public String token;
    public String phone_number;
}

/*
 * Holds one page of results: paging counters and a list of PhoneNumber entries, each a phone
 * string and an id.
 */
package org.dradebex.biderang.models;

import java.util.List;

public class ContactListOfUsers
{
    public int total_pages,total_results,page;

    public List<PhoneNumber>results;


    public class PhoneNumber
    {

        public String phone_number;
        public int id;

    }
}

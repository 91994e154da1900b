/*
 * Holds nine public String fields about the active excel, city, tpr, expiry and bot key.
 */
package org.dradebex.biderang.models;

public class BaseUserData
{

    public String active_excel_url,active_city_code_code,active_city_code,active_tpr_title,active_tpr_type,active_city_name,active_city,date_expire,whats_app_bot_key;

}

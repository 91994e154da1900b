package org.dradebex.biderang.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.dradebex.biderang.models.BaseUserData;
import org.dradebex.biderang.models.CheckLoginKey;
import org.dradebex.biderang.models.ContactListOfUsers;
import org.dradebex.biderang.models.HelloAPI;
import org.dradebex.biderang.models.History;
import org.dradebex.biderang.models.LoginKey;
import org.dradebex.biderang.models.ProvinceAndCity;
import org.dradebex.biderang.models.TargetPhoneRecord;
import org.dradebex.biderang.models.UserExcels;
import org.dradebex.biderang.models.results.BaseResult;
import org.dradebex.biderang.models.results.LoginResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AlefService {

    @GET("accounts/api/v1/login")
    Call<LoginResult> sendPhoneNumber(@Query("phone_number") String phoneNumber);
    @GET("accounts/api/v1/check_identify")
    Call<LoginResult> check_identify(@Query("phone_number") String phoneNumber,@Query("identify_code") String identifyCode);
    @GET("accounts/api/v1/get_login_key/")
    Call<LoginKey> getLoginKey();
    @GET("accounts/api/v1/check_login_key/")
    Call<CheckLoginKey> checkLoginKey(@Query("key") String key);

    @GET("accounts/api/v1/check")
    Call<HelloAPI> check_token();

    @GET("accounts/api/v1/check_version")
    Call<HelloAPI> check_version();

    @GET("accounts/api/v2/get_data")
    Call<BaseUserData> get_last_data();

    @GET("data/api/v1/get_excels/")
    Call<List<UserExcels>> getExcels();

    @GET("data/api/v1/delete_excel/")
    Call<BaseResult> deleteExcel(@Query("field_id") String fieldId);

    @GET("data/api/v1/get_cities/")
    Call<List<ProvinceAndCity>> getCities();

    @GET("data/api/v1/get_city_codes/")
    Call<List<ProvinceAndCity>> getCityCodes(@Query("city_id") String cityId);

    @Multipart
    @POST("data/api/v1/generate_tpr/")
    Call<ResponseBody> generateTpr(@Part MultipartBody.Part excelFile, @Query("title") String title,@Query("type") String type,@Query("city_id") String city_id,@Query("city_code_id") String city_code_id);

    @POST("data/api/v1/generate_tpr/")
    Call<ResponseBody> generateTpr(@Query("title") String title, @Query("type") String type, @Query("city_id") String city_id, @Query("city_code_id") String city_code_id);

    @GET("data/api/v1/set_selected_exel/")
    Call<BaseResult> setSelectedExcel(@Query("field_id") String field_id);

    @GET("data/api/v1/set_city/")
    Call<BaseResult> setCity(@Query("id") String id);

    @GET("data/api/v1/set_city_code/")
    Call<BaseResult> setCityCode(@Query("id") String id);

    @GET("data/api/v1/get_tprs/")
    Call<List<TargetPhoneRecord>> getTprs();

    @GET("data/api/v1/get_phone_numbers_by_city_for_phone/")
    Call<ContactListOfUsers> get_phone_number_page_by_page(@Query("page") int page);

    @GET("data/api/v1/delete_tpr/")
    Call<BaseResult> deleteTpr(@Query("id") String tpr_id);

    @GET("data/api/v1/activate_tpr/")
    Call<BaseResult> activateTpr(@Query("id") String tpr_id);

    @GET("histories/api/v1/get_histories/")
    Call<List<History>> getHistories();

    @FormUrlEncoded
    @POST("data/api/v1/save_message/")
    Call<BaseResult> saveMessage(@Field("text") String message);
    @Multipart
    @POST("data/api/v1/save_media/")
    Call<ResponseBody> saveMedia(@Part MultipartBody.Part mediaFile);

    @GET("data/api/v1/get_message/")
    Call<BaseResult> getMessage();
}

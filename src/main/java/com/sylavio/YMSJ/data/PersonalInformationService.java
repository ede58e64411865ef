/*
 * Declares Retrofit endpoints for profile work: patching the user record, uploading a business
 * licence, head or general image as multipart, changing the password with form fields, and loading
 * ambassador info.
 */
package com.sylavio.YMSJ.data;

import com.sylavio.YMSJ.data.beans.ForgetPassResponseBean;
import com.sylavio.YMSJ.data.beans.HealthBean;
import com.sylavio.YMSJ.data.beans.PersonnalInformationBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface PersonalInformationService {

    /**
     * Sends the whole PersonnalInformationBean as a JSON body with PATCH.
     */
    @PATCH("/api/app/user")
    Observable<Response<ProductExpansionInfoPageBean>> uphead2(@Body PersonnalInformationBean  updateInformationBean);



    @Multipart
    @POST("/api/app/distributor/businessLicenseImage")
    Observable<Response<ProductExpansionInfoPageBean>> upCompany(@Part MultipartBody.Part part);

    /**
     * Takes a prebuilt MultipartBody.Part, which carries its own part name and filename.
     */
    @Multipart
    @POST("/api/app/user/head")
    Observable<Response<String>> upHead(@Part MultipartBody.Part part);

    /**
     * Posts to the same head path as upHead, but sends a plain RequestBody as a part named image.
     */
    @Multipart
    @POST("/api/app/user/head")
    Observable<Response<String>> upHead1(@Part("image") RequestBody imageUrl);

    /**
     * The int token is converted to text and sent in the kNetworkAccessToken header alongside the
     * file part.
     */
    @Multipart
    @POST("/api/open/common/upload/single")
    Observable<Response<ProductExpansionInfoPageBean>> upLoadPicture(@Part MultipartBody.Part part, @Header("kNetworkAccessToken") int token);

    /**
     * Sends the three values as URL-encoded form fields, and Retrofit leaves out any field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("/api/app/user/modifypwd")
    Observable<Response<ForgetPassResponseBean>> foegetpass(@Field("oldPassword")String  oldPassword,
                                                            @Field("password")String password,
                                                            @Field("confirmPassword")String  confirmPassword);

    @GET("/api/app/user/ambassador")
    Observable<Response<HealthBean>> health(@Query("userId")String  userId);

}
